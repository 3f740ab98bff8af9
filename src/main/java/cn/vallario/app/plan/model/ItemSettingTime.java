package cn.vallario.app.plan.model;

import android.text.TextUtils;

import cn.vallario.app.common.model.BaseItem;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The training reminder: on or off, the time "H:mm", and the training days. Keys are those that
 * set-setting sends: "enabled", "time" and "days".
 */
public class ItemSettingTime extends BaseItem {

	private static final long serialVersionUID = -6016936800553436587L;

	public int isRemind;
	public String remindTime = "";

	/**
	 * Day cells 0 to 6 of the plan screen. The server counts Sunday as 7, the cells as 0.
	 */
	public Set<Integer> trainingDays = new HashSet<Integer>();

	/**
	 * "days" is a comma-separated list such as "1,3,7,"; empty parts and parts that are not days
	 * are skipped.
	 */
	public static ItemSettingTime parseItem(JSONObject jsonObject) throws JSONException {
		ItemSettingTime item = new ItemSettingTime();
		item.isRemind = getInt(jsonObject, "enabled");
		item.remindTime = getStringNoneNull(jsonObject, "time");

		String days = getStringNoneNull(jsonObject, "days");
		for (String part : days.split(",")) {
			part = part.trim();
			if (TextUtils.isEmpty(part) || !TextUtils.isDigitsOnly(part)) {
				continue;
			}
			int day = Integer.parseInt(part);
			if (day == 7) {
				day = 0;
			}
			if (day >= 0 && day < 7) {
				item.trainingDays.add(day);
			}
		}
		return item;
	}
}
