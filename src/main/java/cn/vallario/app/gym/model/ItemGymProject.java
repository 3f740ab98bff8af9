/*
 * Parses a JSON array of a gym's bookable projects into ItemGymProject items. Each item gets its
 * display colours and a half-court flag. The entries of its "facility" array are joined into one
 * newline-separated description.
 */
package cn.vallario.app.gym.model;

import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemGymProject extends BaseItem {
	public String					id;
	public String					name;
	public String					img;

	public String					colorStart;
	public String					colorEnd;

	public List<ItemGymProjectDay>	days;
	public String					des;
	public boolean					isHalf;

	/**
	 * Package-private; the days list of each project is left empty here.
	 */
	static List<ItemGymProject> parseList(JSONArray json) throws JSONException {
		List<ItemGymProject> list = new ArrayList<>();
		for (int i = 0; i < json.length(); i++) {
			ItemGymProject item = new ItemGymProject();
			JSONObject mongoJson = json.getJSONObject(i);

			item.id = getString(mongoJson, "id");
			item.name = getString(mongoJson, "name");
			item.img = getString(mongoJson, "projectCover");
			item.colorStart = getString(mongoJson, "startColor");
			item.colorEnd = getString(mongoJson, "endColor");
			// Only the value 1 counts as half-court; 0 or any other value gives false.
			item.isHalf = getInt(mongoJson, "half") == 1;
			StringBuilder sb = new StringBuilder();
			JSONArray facilityJson = getJSONArray(mongoJson, "facility");
			// A newline goes between entries but not after the last one, so ["a","b"] becomes
			// "a\nb" and an empty array gives "".
			for (int j = 0; j < facilityJson.length(); j++) {
				sb.append(facilityJson.getString(j));
				if (j != facilityJson.length() - 1) {
					sb.append("\n");
				}
			}
			item.des = sb.toString();

			item.days = new ArrayList<>();
			list.add(item);
		}
		return list;
	}
}
