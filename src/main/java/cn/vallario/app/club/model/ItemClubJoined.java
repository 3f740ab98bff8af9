/*
 * Parses the clubs a user has joined from a JSON array, mapping server keys to differently named
 * fields.
 */
package cn.vallario.app.club.model;

import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemClubJoined extends BaseItem {
	public int id;
	public String name;
	public String image;
	public String des;
	public String authCode;
	public long joinTime;

	public static List<ItemClubJoined> parseList(JSONArray array) throws JSONException {
		List<ItemClubJoined> list = new ArrayList<>();
		for (int i = 0; i < array.length(); i++) {
			ItemClubJoined item = new ItemClubJoined();
			JSONObject json = array.getJSONObject(i);
			// Keys differ from the fields: "clubId" goes to id, "logo" to image and "clubName" to
			// name.
			item.id = getInt(json, "clubId");
			item.image = getString(json, "logo");
			item.name = getString(json, "clubName");
			item.des = getString(json, "des");
			item.authCode = getString(json, "authCode");

			// insertTime is in seconds; multiplying by 1000 stores milliseconds, and no display
			// string is built here.
			item.joinTime = getLong(json, "insertTime") * 1000;

			list.add(item);
		}
		return list;
	}
}
