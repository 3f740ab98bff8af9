/*
 * Holds one exercise action read from server JSON through BaseItem's getInt, getString and
 * getJSONArray helpers. parseItem maps server keys onto fields, for example "title" to name,
 * "cover" to icon, "explain" to description and "label" to tags, and it sorts the image paths.
 * Both parseList overloads read the "list" array. One reads it from a single object, optionally
 * nested under a name. The other joins the lists of several named sub-objects in key order.
 */
package cn.vallario.app.plan.model;

import android.text.TextUtils;

import cn.vallario.app.R;
import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemAction extends BaseItem {

	public int id;
	/**
	 * The defaults of 1 only last on instances not built by parseItem, which overwrites both
	 * fields.
	 */
	public int type = 1;
	public String name = "";
	public String icon = "";
	public String url;
	public int difficulty = 1;

	public String part = "";
	public String weapon = "";
	public String description = "";

	public List<String> images = new ArrayList<String>();

	public List<String> tags = new ArrayList<String>();

	public int insertTime;
	public int updateTime;

	/**
	 * Any difficulty outside 1 to 3 returns 0 in place of a drawable id.
	 */
	public int getDifficultyGrayRes() {
		switch (difficulty) {
		case 1:
			return R.drawable.ic_make_plan_gray_difficulty1;
		case 2:
			return R.drawable.ic_make_plan_gray_difficulty2;
		case 3:
			return R.drawable.ic_make_plan_gray_difficulty3;
		default:
			break;
		}
		return 0;
	}

	public static ItemAction parseItem(JSONObject jsonObject) throws JSONException {
		ItemAction item = new ItemAction();

		item.id = getInt(jsonObject, "id");
		item.type = getInt(jsonObject, "type");
		item.name = getString(jsonObject, "title");
		item.icon = getString(jsonObject, "cover");
		item.url = getString(jsonObject, "url");

		item.difficulty = getInt(jsonObject, "difficulty");

		item.part = getString(jsonObject, "part");
		item.weapon = getString(jsonObject, "weapon");
		item.description = getString(jsonObject, "explain");

		item.insertTime = getInt(jsonObject, "insertTime");
		item.updateTime = getInt(jsonObject, "updateTime");

		// images starts empty on a new instance, so clearing it keeps only what this JSON
		// supplies.
		item.images.clear();
		JSONArray imgs = getJSONArray(jsonObject, "images");
		for (int i = 0; i < imgs.length(); i++) {
			item.images.add(imgs.getString(i));
		}
		// This is plain string order, so "img10" sorts before "img2".
		Collections.sort(item.images, new Comparator<String>() {
			@Override
			public int compare(String lhs, String rhs) {
				return lhs.compareTo(rhs);
			}
		});

		item.tags.clear();
		JSONArray labels = getJSONArray(jsonObject, "label");
		for (int i = 0; i < labels.length(); i++) {
			item.tags.add(labels.getString(i));
		}

		return item;
	}

	public static List<ItemAction> parseList(JSONObject jsonObject, String name) throws JSONException {
		// A null or empty name means jsonObject itself holds the "list" array.
		if (!TextUtils.isEmpty(name)) {
			jsonObject = jsonObject.getJSONObject(name);
		}
		List<ItemAction> list = new ArrayList<>();

		JSONArray array = jsonObject.getJSONArray("list");
		for (int i = 0; i < array.length(); i++) {
			JSONObject object = array.getJSONObject(i);
			ItemAction item = parseItem(object);
			list.add(item);
		}

		return list;
	}

	/**
	 * Lists are joined in the order of keys. The org.json getters throw JSONException if any key
	 * or its "list" is missing.
	 */
	public static List<ItemAction> parseList(JSONObject jsonObject, String[] keys) throws JSONException {
		List<ItemAction> list = new ArrayList<>();

		for (String key : keys) {
			JSONArray array = jsonObject.getJSONObject(key).getJSONArray("list");
			for (int i = 0; i < array.length(); i++) {
				JSONObject object = array.getJSONObject(i);
				ItemAction item = parseItem(object);
				list.add(item);
			}
		}

		return list;
	}
}
