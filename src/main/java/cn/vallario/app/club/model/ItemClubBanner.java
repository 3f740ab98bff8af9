/*
 * Parses club theme banners from a JSON array and compares two banner lists item by item, so a
 * refreshed list can be checked against the one already held.
 */
package cn.vallario.app.club.model;

import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemClubBanner extends BaseItem {
	public int id;
	public String image;
	public String url;

	public static ArrayList<ItemClubBanner> parseList(JSONArray array) throws JSONException {
		ArrayList<ItemClubBanner> list = new ArrayList<>();
		for (int i = 0, size = array.length(); i < size; i++) {
			JSONObject json = array.getJSONObject(i);
			ItemClubBanner item = new ItemClubBanner();
			item.id = getInt(json, "id");
			item.image = getStringNoneNull(json, "image");
			item.url = getStringNoneNull(json, "url");
			list.add(item);
		}
		return list;
	}

	/**
	 * Order matters: the lists match only with the same size and the same id, image and url at
	 * each position, and two empty lists give true. The old items' image and url must not be null,
	 * because equals is called on them.
	 */
	public static boolean checkIsSame(List<ItemClubBanner> oldList, List<ItemClubBanner> newList) {
		if (oldList.size() == newList.size()) {
			for (int i = 0; i < oldList.size(); i++) {
				ItemClubBanner item1 = oldList.get(i);
				ItemClubBanner item2 = newList.get(i);
				if (!(item1.id == item2.id && item1.image.equals(item2.image) && item1.url.equals(item2.url))) {
					return false;
				}
			}
			return true;
		}
		return false;
	}
}
