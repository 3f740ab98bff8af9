/*
 * Parses a "list" of bookable days into ItemGymProjectDay items. Each item gets a millisecond
 * time, a date label, a weekday label and an availability status. Today's date is formatted once
 * with the same pattern, and a day whose label matches it is shown as "today" instead of its
 * weekday.
 */
package cn.vallario.app.gym.model;

import android.content.Context;

import cn.vallario.app.R;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemGymProjectDay extends BaseItem {
	public enum Status {
		Normal, Full, Empty
	}

	public long		time;
	public String	date;
	public String	week;

	public Status	status;

	/**
	 * Needs a Context to resolve the date format and the weekday and "today" strings.
	 */
	public static List<ItemGymProjectDay> parseList(Context context, JSONObject json) throws JSONException {
		JSONArray ja = getJSONArray(json, "list");
		List<ItemGymProjectDay> list = new ArrayList<>();

		String format = context.getString(R.string.time_format_date_MM_dd);
		// Formatted once before the loop so that every item is compared with the same "now".
		String formatNow = DateUtils.formatDate(System.currentTimeMillis(), format);

		for (int i = 0; i < ja.length(); i++) {
			ItemGymProjectDay item = new ItemGymProjectDay();
			JSONObject jo = ja.getJSONObject(i);
			item.time = getLong(jo, "time") * 1000;
			item.date = DateUtils.formatDate(item.time, format);
			// The match is only as precise as the format pattern, because both sides are formatted
			// the same way.
			if (item.date.equals(formatNow)) {
				item.week = context.getString(R.string.time_today);
			} else {
				item.week = DateUtils.getWeek(context, item.time);
			}
			// Codes 0, 1 and 2 map to Normal, Full and Empty; any other code leaves status null.
			switch (getInt(jo, "status")) {
				case 0:
					item.status = Status.Normal;
					break;
				case 1:
					item.status = Status.Full;
					break;
				case 2:
					item.status = Status.Empty;
					break;
			}
			list.add(item);
		}
		return list;
	}
}
