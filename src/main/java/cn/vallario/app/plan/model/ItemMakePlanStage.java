package cn.vallario.app.plan.model;

import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemMakePlanStage extends BaseItem {

	private static final long serialVersionUID = -3093262536453520981L;

	public String title = "";

	public List<ItemMakePlanAction> actions = new ArrayList<ItemMakePlanAction>();

	/**
	 * The stage's actions are under "list", as a day's stages are. compoundPlanStage writes the
	 * same keys.
	 */
	static ItemMakePlanStage parserPlanStage(JSONObject jsonObject) throws JSONException {
		ItemMakePlanStage item = new ItemMakePlanStage();
		item.title = getStringNoneNull(jsonObject, "title");

		JSONArray actions = getJSONArray(jsonObject, "list");
		for (int i = 0; i < actions.length(); i++) {
			item.actions.add(ItemMakePlanAction.parserPlanAction(actions.getJSONObject(i)));
		}
		return item;
	}

	static JSONObject compoundPlanStage(ItemMakePlanStage item) throws JSONException {
		JSONObject json = new JSONObject();
		json.put("title", item.title);

		JSONArray array = new JSONArray();
		for (int i = 0; i < item.actions.size(); i++) {
			array.put(ItemMakePlanAction.compoundPlanAction(item.actions.get(i)));
		}
		json.put("list", array);
		return json;
	}
}
