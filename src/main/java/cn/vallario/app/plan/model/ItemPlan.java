package cn.vallario.app.plan.model;

import cn.vallario.app.R;
import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A plan as the plan lists show it: one of the user's plan records (get-records) or a system plan
 * (get-system-list). id is the record, planId the plan itself.
 */
public class ItemPlan extends BaseItem {

	private static final long serialVersionUID = 2630815617330436184L;

	public int id;
	public int planId;
	public int type;

	public String title = "";
	public String subTitle = "";
	public String icon = "";
	public String url = "";
	public int difficulty;

	public int subscribed;
	public int totalDays;
	public int completedDays;

	/**
	 * State of the list row only; never read from JSON.
	 */
	public boolean isExpanded;

	/**
	 * Returns 0 for any difficulty outside 1 to 3.
	 */
	public int getDifficultyRes() {
		switch (difficulty) {
		case 1:
			return R.drawable.ic_make_plan_difficulty1;
		case 2:
			return R.drawable.ic_make_plan_difficulty2;
		case 3:
			return R.drawable.ic_make_plan_difficulty3;
		default:
			break;
		}
		return 0;
	}

	/**
	 * The user's plans, from the "list" array.
	 */
	public static List<ItemPlan> parseList(JSONObject jsonObject) throws JSONException {
		return parseArray(getJSONArray(jsonObject, "list"));
	}

	/**
	 * One page of system plans, from the "list" array.
	 */
	public static List<ItemPlan> parseSystemPlanList(JSONObject jsonObject) throws JSONException {
		return parseArray(getJSONArray(jsonObject, "list"));
	}

	private static List<ItemPlan> parseArray(JSONArray array) throws JSONException {
		List<ItemPlan> list = new ArrayList<ItemPlan>();
		for (int i = 0; i < array.length(); i++) {
			list.add(parseItem(array.getJSONObject(i)));
		}
		return list;
	}

	public static ItemPlan parseItem(JSONObject jsonObject) throws JSONException {
		ItemPlan item = new ItemPlan();
		item.id = getInt(jsonObject, "id");
		item.planId = getInt(jsonObject, "planId");
		item.type = getInt(jsonObject, "type");
		item.title = getStringNoneNull(jsonObject, "title");
		item.subTitle = getStringNoneNull(jsonObject, "subTitle");
		item.icon = getStringNoneNull(jsonObject, "icon");
		item.url = getStringNoneNull(jsonObject, "url");
		item.difficulty = getInt(jsonObject, "difficulty");
		item.subscribed = getInt(jsonObject, "subscribed");
		item.totalDays = getInt(jsonObject, "totalDays");
		item.completedDays = getInt(jsonObject, "completedDays");
		return item;
	}
}
