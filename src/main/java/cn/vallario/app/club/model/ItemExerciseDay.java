/*
 * Parses the "header" array into daily calorie totals. It marks each day's position relative to
 * today by comparing its "day" string with today's date formatted as yyyy-MM-dd.
 */
package cn.vallario.app.club.model;

import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemExerciseDay extends BaseItem {
    public String date;
    public String formatDate;
    public double cal;
    public int isToday;

    public static List<ItemExerciseDay> parseList(JSONObject jsonResult) throws JSONException {
        JSONArray jsonArr = getJSONArray(jsonResult, "header");
        List<ItemExerciseDay> arrList = new ArrayList<>();
        String today = DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
        boolean isTodayFound = false;
        for (int i = 0; i < jsonArr.length(); ++i) {
            JSONObject json = jsonArr.getJSONObject(i);
            ItemExerciseDay item = new ItemExerciseDay();

            item.date = json.getString("day");
            // Drops the first five characters (the year and its dash), so a "yyyy-MM-dd" value
            // becomes "MM/dd". A string shorter than five characters throws
            // StringIndexOutOfBoundsException.
            item.formatDate = item.date.substring(5).replace('-', '/');

            // isToday is -1 before today's entry, 0 on it, and 1 for every later entry in array
            // order. If today never appears, every entry stays -1.
            if (isTodayFound) {
                item.isToday = 1;
            } else if (today.equals(item.date)) {
                item.isToday = 0;
                isTodayFound = true;
            } else {
                item.isToday = -1;
            }

            item.cal = getDouble(json, "sum_cal");

            arrList.add(item);
        }
        return arrList;
    }
}
