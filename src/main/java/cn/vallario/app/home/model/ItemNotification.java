/*
 * Parses the "list" array of notifications into ItemNotification objects. It converts the insert
 * time from seconds to milliseconds and splits one formatted string into separate date and clock
 * parts. Title, content, icon, link and model use getStringNoneNull, while clubName and data use
 * the plain getters.
 */
package cn.vallario.app.home.model;

import android.content.Context;

import cn.vallario.app.R;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemNotification extends BaseItem {

    public String title;
    public String content;
    public String dateStr; // 04-16
    public String timeStr; // 12:23
    public String image;
    public String link;
    public long time;
    public String type;
    public int clubId;
    public String clubName;
    public JSONObject data;

    public static List<ItemNotification> parseList(Context context, JSONObject jsonObject) throws JSONException {
        List<ItemNotification> list = new ArrayList<>();
        JSONArray array = getJSONArray(jsonObject, "list");
        for (int i = 0; i < array.length(); i++) {
            ItemNotification item = new ItemNotification();
            jsonObject = array.getJSONObject(i);
            item.title = getStringNoneNull(jsonObject, "title");
            item.content = getStringNoneNull(jsonObject, "content");
            // The 1000L factor makes the product a long, so large second counts do not overflow
            // int arithmetic; 1500 seconds becomes 1500000 ms.
            item.time = getInt(jsonObject, "insertTime")*1000L;
            // The pattern is the resource's month-day format followed by " HH:mm". Splitting on
            // the space puts the date part in times[0] and the clock time, for example "12:23", in
            // times[1].
            String[] times = DateUtils.formatDate(item.time, context.getString(R.string.time_format_date_MM_dd) + " HH:mm").split(" ");
            item.dateStr = times[0];
            item.timeStr = times[1];
            item.image = getStringNoneNull(jsonObject, "icon");
            item.link = getStringNoneNull(jsonObject, "link");
            item.type = getStringNoneNull(jsonObject, "model");
            item.clubId = getInt(jsonObject, "clubId");
            item.clubName = getString(jsonObject, "clubName");
            item.data = getJSONObject(jsonObject, "data");
            list.add(item);
        }
        return list;
    }

}
