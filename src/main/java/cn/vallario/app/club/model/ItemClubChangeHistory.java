/*
 * Parses the clubs the user has been certified in from the "clubData" array of a response and adds
 * a formatted join date to each.
 */
package cn.vallario.app.club.model;

import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemClubChangeHistory extends BaseItem {
	public int id;
	public String name;
	public String slogan;
	public String desc;
	public String logo;
	public String authCode;
	public String clubAddress;
	public long joinTime;
	public String joinTimeStr;

	public static List<ItemClubChangeHistory> parseList(JSONObject json) throws JSONException {
		List<ItemClubChangeHistory> list = new ArrayList<>();
		JSONArray array = getJSONArray(json, "clubData");
		for (int i = 0; i < array.length(); i++) {
			ItemClubChangeHistory item = new ItemClubChangeHistory();
			// The json parameter is reused for each entry; the array was read from it before the
			// loop, so overwriting it does not affect the iteration.
			json = array.getJSONObject(i);
			item.id = getInt(json, "id");
			item.name = getString(json, "name");
			item.slogan = getString(json, "slogan");
			item.desc = getString(json, "desc");
			item.logo = getString(json, "logo");
			item.authCode = getString(json, "authCode");
			item.clubAddress = getString(json, "clubAddress");

			// certTime is in seconds and is multiplied by 1000 to get milliseconds before being
			// formatted as "yyyy.MM.dd"; for example, 1500 becomes 1500000.
			item.joinTime = getLong(json, "certTime") * 1000;
			item.joinTimeStr = DateUtils.formatDate(item.joinTime, "yyyy.MM.dd");
			list.add(item);
		}
		return list;
	}
}
