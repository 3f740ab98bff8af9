/*
 * Models a user-built plan as a tree whose weeks are ItemMakePlanWeek objects read from the "loop"
 * array. parseItem and compoundPlan use the same JSON keys, so a plan written by compoundPlan can
 * be read back by parseItem. parseList reads the plans held in the "customPlan" array. isExpanded
 * is neither read nor written by these JSON methods.
 */
package cn.vallario.app.plan.model;

import cn.vallario.app.R;
import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemMakePlan extends BaseItem {

	/**
	 * Fixed serialization id for this class.
	 */
	private static final long serialVersionUID = -7441492543297359403L;

	public int id;
	public int userId;

	public String title = "";
	public int difficulty = 1;
	/**
	 * Stored under the JSON key "cycle".
	 */
	public int period = 0;
	/**
	 * Stored under the JSON key "explain".
	 */
	public String description = "";

	public String cover = "";
	public String icon = "";
	public int subscribed;
	public int subscribedId;

	public String password = "";
	public String url = "";

	public boolean isExpanded;

	public List<ItemMakePlanWeek> weeks = new ArrayList<ItemMakePlanWeek>();

	/**
	 * Any difficulty outside 1 to 3 returns 0 in place of a drawable id.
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

	public static List<ItemMakePlan> parseList(JSONObject jsonObject) throws JSONException {
		List<ItemMakePlan> list = new ArrayList<ItemMakePlan>();
		JSONArray array = getJSONArray(jsonObject, "customPlan");
		for (int i = 0; i < array.length(); i++) {
			JSONObject object = array.getJSONObject(i);
			ItemMakePlan item = parseItem(object);
			list.add(item);
		}
		return list;
	}

	public static ItemMakePlan parseItem(JSONObject jsonObject) throws JSONException {
		ItemMakePlan item = new ItemMakePlan();
		item.title = getString(jsonObject, "title");
		item.difficulty = getInt(jsonObject, "difficulty");
		item.period = getInt(jsonObject, "cycle");
		item.description = getString(jsonObject, "explain");

		item.id = getInt(jsonObject, "id");
		item.userId = getInt(jsonObject, "userId");
		item.cover = getString(jsonObject, "cover");
		item.icon = getString(jsonObject, "icon");
		item.subscribed = getInt(jsonObject, "subscribed");
		item.subscribedId = getInt(jsonObject, "subscribedId");
		item.password = getString(jsonObject, "password");
		item.url = getString(jsonObject, "url");

		item.weeks.clear();
		// "loop" is optional; when it is absent, weeks stays empty.
		if (jsonObject.has("loop")) {
			JSONArray weeks = jsonObject.getJSONArray("loop");
			for (int i = 0; i < weeks.length(); i++) {
				JSONObject object = weeks.getJSONObject(i);
				ItemMakePlanWeek planWeek = ItemMakePlanWeek.parserPlanWeek(object);
				item.weeks.add(planWeek);
			}
		}
		return item;
	}

	/**
	 * Writes every field parseItem reads, under the same keys. "loop" is always written, as an
	 * empty array when the plan has no weeks.
	 */
	public static JSONObject compoundPlan(ItemMakePlan plan) throws JSONException {
		JSONObject json = new JSONObject();
		json.put("title", plan.title);
		json.put("difficulty", plan.difficulty);
		json.put("cycle", plan.period);
		json.put("explain", plan.description);

		json.put("id", plan.id);
		json.put("userId", plan.userId);
		json.put("cover", plan.cover);
		json.put("icon", plan.icon);
		json.put("subscribed", plan.subscribed);
		json.put("subscribedId", plan.subscribedId);
		json.put("url", plan.url);
		json.put("password", plan.password);

		JSONArray array = new JSONArray();
		for (int i = 0; i < plan.weeks.size(); i++) {
			ItemMakePlanWeek planWeek = plan.weeks.get(i);
			JSONObject item = ItemMakePlanWeek.compoundPlanWeek(planWeek);
			array.put(item);
		}
		json.put("loop", array);
		return json;
	}
}
