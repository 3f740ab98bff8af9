/*
 * Reads per-day counts from the "subList" array. Each entry holds a day start "time" in seconds
 * and a "count", and each entry becomes one item in the same order.
 */
package cn.vallario.app.order.model;

import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemScheduleConfirming extends BaseItem {
    public int count;   // 数量
    public long dayStartTime; // 这天的开始时间


    public static List<ItemScheduleConfirming> parseList(JSONObject jObj) throws JSONException {
        JSONArray jArrays = getJSONArray(jObj, "subList");

        List<ItemScheduleConfirming> list = new ArrayList<>();

        for (int i = 0; i < jArrays.length(); i++) {
            JSONObject o = jArrays.getJSONObject(i);

            ItemScheduleConfirming item = new ItemScheduleConfirming();
            // Seconds times 1000 gives milliseconds, the same unit ItemScheduleRow uses for its
            // times.
            item.dayStartTime = getLong(o, "time") * 1000L;
            item.count = getInt(o, "count");

            list.add(item);
        }

        return list;
    }
}
