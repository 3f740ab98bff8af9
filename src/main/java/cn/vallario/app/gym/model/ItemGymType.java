/*
 * Reads the "list" array of a response into gym-type items in array order. Each item copies id and
 * name, and takes its image from "typeCover".
 */
package cn.vallario.app.gym.model;

import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemGymType extends BaseItem {
	public String	id;
	public String	name;
	public String	img;

	public static List<ItemGymType> parseList(JSONObject json) throws JSONException {
		List<ItemGymType> list = new ArrayList<>();
		JSONArray ja = getJSONArray(json, "list");
		for (int i = 0; i < ja.length(); i++) {
			ItemGymType item = new ItemGymType();
			JSONObject sub = ja.getJSONObject(i);
			item.id = getString(sub, "id");
			item.name = getString(sub, "name");
			item.img = getString(sub, "typeCover");
			list.add(item);
		}
		return list;
	}
}
