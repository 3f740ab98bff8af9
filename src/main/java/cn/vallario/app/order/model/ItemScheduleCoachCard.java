/*
 * Maps a coach card JSON object to its id, title and lesson counts. parseList applies parseSingle
 * to each element of the "list" array, keeping server order.
 */
package cn.vallario.app.order.model;

import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemScheduleCoachCard extends BaseItem {
    public int id;
    public String title;
    public int totalCounts;    // 总课时
    public int usedCounts;     // 已上课时


    public static List<ItemScheduleCoachCard> parseList(JSONObject jObj) throws JSONException {
        List<ItemScheduleCoachCard> list = new ArrayList<>();

        JSONArray jArray = getJSONArray(jObj, "list");

        for (int i = 0; i < jArray.length(); i++) {
            list.add(parseSingle(jArray.getJSONObject(i)));
        }

        return list;
    }


    public static ItemScheduleCoachCard parseSingle(JSONObject jObj) throws JSONException {
        ItemScheduleCoachCard item = new ItemScheduleCoachCard();

        item.id = getInt(jObj, "id");
        item.title = getString(jObj, "title");

        // The total comes from the key "counts", not "totalCounts".
        item.totalCounts = getInt(jObj, "counts");
        item.usedCounts = getInt(jObj, "usedCounts");

        return item;
    }
}
