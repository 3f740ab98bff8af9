/*
 * Parses the "courtWeek" array of an order into court-slot items, one per element and in array
 * order. It converts each date to milliseconds, formats it with the yyyy-MM-dd pattern, and
 * reduces the day number modulo 7.
 */
package cn.vallario.app.gym.model;

import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemGymOrderCourt extends BaseItem {
	public String	id;

	public String	name;
	public long		date;
	public String	dateStr;
	public int		weekIndex;
	public String	startTime;
	public String	endTime;
	public double	price;
	public int		half;

	/**
	 * Package-private; ItemGymOrder.parseItem calls it for each order's booked courts.
	 */
	static List<ItemGymOrderCourt> parseList(JSONArray json) throws JSONException {
		List<ItemGymOrderCourt> list = new ArrayList<>();
		for (int i = 0; i < json.length(); i++) {
			ItemGymOrderCourt item = new ItemGymOrderCourt();
			JSONObject sub = json.getJSONObject(i);
			item.id = getString(sub, "courtId");
			// The court name uses getStringNoneNull, while the other string fields use getString.
			item.name = getStringNoneNull(sub, "courtName");
			item.date = getLong(sub, "date") * 1000;
			item.dateStr = DateUtils.formatDate(item.date, "yyyy-MM-dd");
			// The day number is folded into the range 0 to 6 for non-negative input: day 7 gives 0
			// and day 3 gives 3.
			item.weekIndex = getInt(sub, "day") % 7;
			item.startTime = getString(sub, "startTime");
			item.endTime = getString(sub, "endTime");
			item.price = getDouble(sub, "price");
			item.half = getInt(sub, "half");
			list.add(item);
		}
		return list;
	}
}
