/*
 * Parses the "list" array into BMI points sorted from oldest to newest, each with a month-day
 * label for charting.
 */
package cn.vallario.app.club.model;

import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.util.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemPhysicalTestBMI extends BaseItem {
    public float bmi;
    public long time;
    public String date;//只取月份和日

    public static List<ItemPhysicalTestBMI> parseList(JSONObject jsonObject) throws JSONException {
        JSONArray listArray = getJSONArray(jsonObject, "list");

        List<ItemPhysicalTestBMI> list = new ArrayList<>();
        for (int i = 0; i < listArray.length(); i++) {
            ItemPhysicalTestBMI item = new ItemPhysicalTestBMI();
            JSONObject itemObject = listArray.getJSONObject(i);
            // "physicalTime" is in seconds; the long multiply gives milliseconds for both the sort
            // key and the "MM-dd" label.
            item.time = 1000L * getLong(itemObject, "physicalTime");
            item.date = DateUtils.formatDate(item.time, "MM-dd");
            item.bmi = (float) getDouble(itemObject, "bmi");
            list.add(item);
        }
        // Compares the two longs explicitly instead of subtracting, so far-apart times cannot
        // overflow an int result; equal times keep their relative order because the list sort is
        // stable.
        Collections.sort(list, new Comparator<ItemPhysicalTestBMI>() {
            @Override
            public int compare(ItemPhysicalTestBMI o1, ItemPhysicalTestBMI o2) {
                return o1.time > o2.time ? 1 : (o1.time < o2.time ? -1 : 0);
            }
        });
        return list;
    }

}
