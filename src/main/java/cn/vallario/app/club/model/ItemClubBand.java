/*
 * Turns the ring-list block of a club response into a small band record, or into null when that
 * block carries no "listStr" text.
 */
package cn.vallario.app.club.model;

import android.text.TextUtils;

import cn.vallario.app.common.model.BaseItem;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemClubBand extends BaseItem {
	public String desc;
	public boolean isEnterRoom;
	public String detailUrl;

	public static ItemClubBand parseItem(JSONObject json) throws JSONException {
		ItemClubBand band = new ItemClubBand();
		band.desc = getString(json, "listStr");
		// Status 0 sets isEnterRoom to true; any other status gives false.
		band.isEnterRoom = getInt(json, "status") == 0;
		band.detailUrl = getString(json, "url");
		return TextUtils.isEmpty(band.desc) ? null : band;
	}
}
