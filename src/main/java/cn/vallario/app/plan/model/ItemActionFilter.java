/*
 * Holds muscle or apparatus filter entries parsed from JSON, with each entry tagged with the
 * FilterType it came from. parseList reads a "list" array under the type the caller gives.
 * parseSearchList joins the "muscleList" entries and then the "apparatusList" entries from one
 * search reply.
 */
package cn.vallario.app.plan.model;

import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemActionFilter extends BaseItem {

	public String name;
	public int id;
	public String image;
	public String headerImage;
	public String headerLink;
	public String desc;
	public int difficulty;

	public ItemActionFilter.FilterType filterType;

	public static List<ItemActionFilter> parseList(JSONObject jsonObject, ItemActionFilter.FilterType type) throws JSONException {
		List<ItemActionFilter> list = new ArrayList<>();

		JSONArray array = getJSONArray(jsonObject, "list");
		for (int i = 0; i < array.length(); i++) {
			JSONObject object = array.getJSONObject(i);
			ItemActionFilter item = parseItem(object, type);
			list.add(item);
		}

		return list;
	}

	public static List<ItemActionFilter> parseSearchList(JSONObject jsonObject) throws JSONException {
		List<ItemActionFilter> list = new ArrayList<>();

		// Muscle entries come first in the result, followed by apparatus entries.
		list.addAll(parseSearchList(jsonObject, ItemActionFilter.FilterType.Muscle));
		list.addAll(parseSearchList(jsonObject, ItemActionFilter.FilterType.Apparatus));
		return list;
	}

	private static List<ItemActionFilter> parseSearchList(JSONObject jsonObject, ItemActionFilter.FilterType type) throws JSONException {
		List<ItemActionFilter> list = new ArrayList<>();

		// Muscle reads "muscleList"; any other type reads "apparatusList".
		JSONArray array = getJSONArray(jsonObject, type == FilterType.Muscle ? "muscleList" : "apparatusList");
		for (int i = 0; i < array.length(); i++) {
			JSONObject object = array.getJSONObject(i);
			ItemActionFilter item = parseItem(object, type);
			list.add(item);
		}

		return list;
	}

	/**
	 * filterType is not read from the JSON; it is copied from the argument so callers can tell
	 * mixed search results apart.
	 */
	public static ItemActionFilter parseItem(JSONObject object, ItemActionFilter.FilterType type) throws JSONException {
		ItemActionFilter item = new ItemActionFilter();

		item.id = getInt(object, "id");
		item.name = getString(object, "name");
		item.image = getString(object, "img");
		item.headerLink = getString(object, "link");
		item.headerImage = getString(object, "headImg");
		item.desc = getString(object, "desc");
		item.difficulty = getInt(object, "difficulty");

		item.filterType = type;
		return item;
	}

	public enum FilterType {
		Muscle, Apparatus;
	}

}
