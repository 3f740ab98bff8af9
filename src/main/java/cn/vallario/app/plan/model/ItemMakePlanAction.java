/*
 * Holds one action inside a plan, read and written as JSON by two package-private static methods
 * that use the same keys. The server names differ from the fields: "motion" is id, "motionType" is
 * type, "company" is unit, "count" is repeat and "workar" is restTime. The helpers turn unit and
 * difficulty codes into a label or a drawable.
 */
package cn.vallario.app.plan.model;

import cn.vallario.app.R;
import cn.vallario.app.common.model.BaseItem;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemMakePlanAction extends BaseItem {

	private static final long serialVersionUID = -2344974739000598014L;

	public int id;
	public int type;

	public String name = "";
	public int difficulty;

	public String icon;
	public String description = "";

	public int number;
	public int unit;

	public int repeat;
	public int restTime;

	/**
	 * Codes 1 to 3 map to their own suffixes; any other value, including the default 0, returns
	 * "个".
	 */
	public String getUnitName() {
		switch (unit) {
		case 1:
			return "秒";
		case 2:
			return "RM";
		case 3:
			return "次";
		}
		return "个";
	}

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

	static ItemMakePlanAction parserPlanAction(JSONObject jsonObject) throws JSONException {
		ItemMakePlanAction item = new ItemMakePlanAction();
		item.id = getInt(jsonObject, "motion");
		item.type = getInt(jsonObject, "motionType");
		item.name = getString(jsonObject, "title");
		item.difficulty = getInt(jsonObject, "difficulty");
		item.icon = getString(jsonObject, "icon");
		item.description = getString(jsonObject, "explain");

		item.number = getInt(jsonObject, "number");
		item.unit = getInt(jsonObject, "company");
		item.repeat = getInt(jsonObject, "count");
		item.restTime = getInt(jsonObject, "workar");
		return item;
	}

	/**
	 * Writes the same keys parserPlanAction reads, so an action survives a write and read round
	 * trip.
	 */
	static JSONObject compoundPlanAction(ItemMakePlanAction item) throws JSONException {
		JSONObject json = new JSONObject();
		json.put("motion", item.id);
		json.put("motionType", item.type);
		json.put("title", item.name);
		json.put("difficulty", item.difficulty);
		json.put("icon", item.icon);
		json.put("explain", item.description);

		json.put("number", item.number);
		json.put("company", item.unit);
		json.put("count", item.repeat);
		json.put("workar", item.restTime);
		return json;
	}
}
