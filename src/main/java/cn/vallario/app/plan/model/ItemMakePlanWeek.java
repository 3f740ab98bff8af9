package cn.vallario.app.plan.model;

import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemMakePlanWeek extends BaseItem {

	private static final long serialVersionUID = 5146300318727062139L;

	public String title = "";
	public String description = "";

	public List<ItemMakePlanDay> days = new ArrayList<ItemMakePlanDay>();

	/**
	 * Keys as in the other levels of a plan: "explain" is the description and "list" holds the
	 * days. compoundPlanWeek writes the same keys.
	 */
	static ItemMakePlanWeek parserPlanWeek(JSONObject jsonObject) throws JSONException {
		ItemMakePlanWeek item = new ItemMakePlanWeek();
		item.title = getStringNoneNull(jsonObject, "title");
		item.description = getStringNoneNull(jsonObject, "explain");

		JSONArray days = getJSONArray(jsonObject, "list");
		for (int i = 0; i < days.length(); i++) {
			item.days.add(ItemMakePlanDay.parserPlanDay(days.getJSONObject(i)));
		}
		return item;
	}

	static JSONObject compoundPlanWeek(ItemMakePlanWeek item) throws JSONException {
		JSONObject json = new JSONObject();
		json.put("title", item.title);
		json.put("explain", item.description);

		JSONArray array = new JSONArray();
		for (int i = 0; i < item.days.size(); i++) {
			array.put(ItemMakePlanDay.compoundPlanDay(item.days.get(i)));
		}
		json.put("list", array);
		return json;
	}
}
