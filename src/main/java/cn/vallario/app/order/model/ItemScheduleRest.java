/*
 * Turns a JSON array of rest periods into ItemScheduleRest objects. Each org.json object is
 * serialised to text and bound with fastjson, which matches the JSON keys to the public field
 * names. The times are then scaled to milliseconds.
 */
package cn.vallario.app.order.model;

import cn.vallario.app.common.model.BaseItem;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemScheduleRest extends BaseItem {

    public int type;
    public String color;
    public long fromTime;
    public long toTime;
    public String restStr;
    public String dateStr;

    public static ArrayList<ItemScheduleRest> parseList(JSONArray jArr) throws JSONException {
        ArrayList<ItemScheduleRest> list = new ArrayList<>();

        for (int i = 0; i < jArr.length(); i++) {
            JSONObject j = jArr.getJSONObject(i);

            // fastjson parses text, not org.json objects, which is why toString is used as a
            // bridge.
            ItemScheduleRest item = JSON.parseObject(j.toString(), ItemScheduleRest.class);

            // 秒转为毫秒
            item.fromTime = item.fromTime * 1000L;
            item.toTime = item.toTime * 1000L;

            list.add(item);
        }

        return list;
    }
}
