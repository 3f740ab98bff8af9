/*
 * Parses the club page into rows, each with a layout type and its buttons, and picks the button
 * parser by type. Type 8 rows are split into rows of four buttons instead of being kept.
 */
package cn.vallario.app.club.model;

import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemClubLayout extends BaseItem {
	//布局类型：1--4个按钮，2--3个按钮，3--2个按钮,4---1个按钮,5----2个按钮带公告,6-----多个横向按钮
	public int type;

	public ArrayList<ItemClubBtn> btns;

	public static ArrayList<ItemClubLayout> parseList(JSONArray array) throws JSONException {
		ArrayList<ItemClubLayout> list = new ArrayList<>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject json = array.getJSONObject(i);
			ItemClubLayout item = new ItemClubLayout();
			item.type = BaseItem.getInt(json, "layoutType");
			// For type 5, "line" wins over "warning" when both are present; with neither, btns
			// stays null.
			if (item.type == 5) {
				if (json.has("line")) {
					item.btns = ItemClubBtn.parseDue(BaseItem.getJSONObject(json, "line"));
				} else if (json.has("warning")) {
					item.btns = ItemClubBtn.parseDue(BaseItem.getJSONObject(json, "warning"));
				}
			} else if (item.type == 6) {
                item.btns = ItemClubBtn.parseNumbers(BaseItem.getJSONArray(json, "list"));
            } else if (item.type == 8) {//拆分为每行4个按钮的布局
				item.btns = ItemClubBtn.parseOldMenuList(BaseItem.getJSONArray(json, "list"));
				list.addAll(btnsToLine(item.btns));
				// The continue skips the list.add below, so the type 8 row never appears in the
				// result, only the type 1 rows built from it.
				continue;
			} else {
				item.btns = ItemClubBtn.parseList(BaseItem.getJSONArray(json, "list"));
			}
			list.add(item);
		}
		return list;
	}

	private static ArrayList<ItemClubLayout> btnsToLine(ArrayList<ItemClubBtn> btns) {
		ArrayList<ItemClubLayout> list = new ArrayList<>();
		int column = 4;
		// This is ceiling division: 10 buttons give 10/4 = 2 plus 1 for the remainder, so 3 rows
		// hold buttons 0–3, 4–7 and 8–9. An empty list gives no rows.
		int lineCount = btns.size() / column + (btns.size() % column == 0 ? 0 : 1);
		for (int i = 0; i < lineCount; i++) {
			ItemClubLayout item = new ItemClubLayout();
			item.type = 1;
			item.btns = new ArrayList<>();
			item.btns.addAll(btns.subList(i * column, Math.min((i * column + column), btns.size())));
			list.add(item);
		}
		return list;
	}
}
