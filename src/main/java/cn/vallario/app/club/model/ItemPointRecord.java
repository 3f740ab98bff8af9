/*
 * Parses the points history in the "list" array into signed amounts with their source, time and
 * remark.
 */
package cn.vallario.app.club.model;

import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemPointRecord extends BaseItem {
    public long time;
    public String description;
    public int amount;
    public String remark;


    public static List<ItemPointRecord> parseList(JSONObject jsonObject) throws JSONException {
        JSONArray recordArray = getJSONArray(jsonObject, "list");
        List<ItemPointRecord> records = new ArrayList<>();
        for (int i = 0; i < recordArray.length(); i++) {
            ItemPointRecord item = new ItemPointRecord();
            JSONObject recordObject = recordArray.getJSONObject(i);

            item.description = getString(recordObject, "source");
            item.amount = getInt(recordObject, "points");
            // A type of 0 turns the amount negative: 20 points with type 0 becomes -20; every
            // other type stays positive.
            int type = getInt(recordObject, "type");//0:减分
            if (type == 0) {
                item.amount *= -1;
            }
            // "insertTime" is stored as received, without the seconds-to-milliseconds step the
            // other items apply.
            item.time = getLong(recordObject, "insertTime");
            item.remark = getString(recordObject, "remark");
            records.add(item);
        }
        return records;
    }

}
