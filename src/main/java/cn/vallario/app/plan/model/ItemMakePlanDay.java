/*
 * Holds one day of a plan as a title, a description, a lock flag and a list of stages read from
 * "list" through ItemMakePlanStage. compoundPlanDay writes the same keys back. weekIndex, dayIndex
 * and password are not part of the JSON and are set only by code outside these two methods.
 */
package cn.vallario.app.plan.model;

import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemMakePlanDay extends BaseItem {

	private static final long serialVersionUID = -401243401015034823L;

	/**
	 * Kept as the raw int from "lockStatus" and written back unchanged.
	 */
	public int isLocked;
	public String title = "";
	public String description = "";

	public List<ItemMakePlanStage> stages = new ArrayList<ItemMakePlanStage>();

	public int weekIndex;
	public int dayIndex;

	public String password = "";

	static ItemMakePlanDay parserPlanDay(JSONObject jsonObject) throws JSONException {
		ItemMakePlanDay item = new ItemMakePlanDay();
		item.title = getString(jsonObject, "title");
		item.description = getString(jsonObject, "explain");
		item.isLocked = getInt(jsonObject, "lockStatus");

		JSONArray stages = getJSONArray(jsonObject, "list");
		// Replaced with a new list, so parsed stages never mix with earlier contents.
		item.stages = new ArrayList<ItemMakePlanStage>();
		for (int i = 0; i < stages.length(); i++) {
			JSONObject object = stages.getJSONObject(i);
			ItemMakePlanStage stage = ItemMakePlanStage.parserPlanStage(object);
			item.stages.add(stage);
		}
		return item;
	}

	static JSONObject compoundPlanDay(ItemMakePlanDay item) throws JSONException {
		JSONObject json = new JSONObject();
		json.put("title", item.title);
		json.put("explain", item.description);
		json.put("lockStatus", item.isLocked);

		JSONArray array = new JSONArray();
		for (int i = 0; i < item.stages.size(); i++) {
			ItemMakePlanStage stage = item.stages.get(i);
			JSONObject stageJSON = ItemMakePlanStage.compoundPlanStage(stage);
			array.put(stageJSON);
		}
		// The stages go back under "list", the key parserPlanDay reads.
		json.put("list", array);
		return json;
	}
}
