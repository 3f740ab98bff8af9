/*
 * Parses the "postsData" array of home feed posts into ItemHomeMain objects, converting
 * publishTime from seconds to milliseconds. It then builds a short display time: clock time for
 * posts from today and month-day for older ones. Both date formats are created once per call and
 * reused for every item.
 */
package cn.vallario.app.home.model;

import cn.vallario.app.common.model.BaseItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemHomeMain extends BaseItem {

    public int id;
    public String title;
    public String content;
    public String image;
    public String url;
    public long time;
    public String timeStr; // today HH:mm, otherwise MM-dd
    public int style;

    public static List<ItemHomeMain> parseList(JSONObject jsonObject) throws JSONException {
        List<ItemHomeMain> list = new ArrayList<>();

        JSONArray array = getJSONArray(jsonObject, "postsData");
        // Today's date is taken once before the loop, so every item is compared against the
        // same date.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        for (int i = 0; i < array.length(); i++) {
            ItemHomeMain item = new ItemHomeMain();
            // The parameter is reassigned to the current element, since the outer object is no
            // longer needed once the array has been fetched.
            jsonObject = array.getJSONObject(i);
            item.id = getInt(jsonObject, "id");
            item.title = getString(jsonObject, "title");
            item.content = getString(jsonObject, "textDes");
            item.image = getString(jsonObject, "image");
            item.url = getString(jsonObject, "url");
            item.time = getLong(jsonObject, "publishTime") * 1000;
            // style is the raw recommendPostType number, passed through unchanged.
            item.style = getInt(jsonObject, "recommendPostType");
            // Formatting to full date plus time lets the prefix check below compare against the
            // today string, which uses the same date pattern.
            item.timeStr = timeFormat.format(new Date(item.time));
            // Posts from today show "今天 HH:mm"; others keep only the "MM-dd" part, e.g. "2016-04-16
            // 12:23" becomes "04-16".
            if (item.timeStr.startsWith(today))
                item.timeStr = item.timeStr.replace(today, "今天");
            else
                item.timeStr = item.timeStr.substring(5, 10);
            list.add(item);
        }
        return list;
    }

}
