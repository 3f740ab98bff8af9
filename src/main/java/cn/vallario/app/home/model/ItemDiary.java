/*
 * Converts diary entries from JSON into ItemDiary objects for display. The numeric typeFlag picks
 * one of three entry types. The publish time arrives in seconds, is scaled to milliseconds and is
 * then rendered twice: as a relative day label from getDateString and as an HH:mm clock time. The
 * image URLs are copied into a fresh list. The Context is needed only to load the day-label
 * strings and the date pattern from resources.
 */
package cn.vallario.app.home.model;

import android.content.Context;

import cn.vallario.app.R;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemDiary extends BaseItem {

    // image
    public int id;
    public int imageWidth;
    public int imageHeight;
    public List<String> images;
    public int clubId;
    public String clubName;
    // text
    public String content;
    public String dayTime;// 今天，昨天，n月n日
    public String accurateTime; // hh:mm
    public long publishTime;

    public Type type;

    public enum Type { Check, CheckPost, MomentsPost }

    public static List<ItemDiary> parseList(Context context, JSONObject jsonObject) throws JSONException {
        return parseList(context, getJSONArray(jsonObject, "diarys"));
    }

    public static List<ItemDiary> parseList(Context context, JSONArray nodes) throws JSONException {
        List<ItemDiary> list = new ArrayList<>();
        for (int i = 0; i < nodes.length(); i++) {
            ItemDiary item = new ItemDiary();
            JSONObject jsonObject = nodes.getJSONObject(i);

            item.id = getInt(jsonObject, "id");
            int typeFlag = getInt(jsonObject, "typeFlag"); // 0 checkin, 1, chekcinPost 2 mom post
            // Any typeFlag other than 0, 1 or 2 leaves type null.
            if (typeFlag == 0)
                item.type = Type.Check;
            else if (typeFlag == 1)
                item.type = Type.CheckPost;
            else if (typeFlag == 2)
                item.type = Type.MomentsPost;

            // The server gives seconds, so 1500 becomes 1500000 ms; both formatted times below
            // rely on the millisecond value.
            item.publishTime = getLong(jsonObject, "publishTime") * 1000;

            item.dayTime = getDateString(item.publishTime, context); // 今天，昨天，n月n日
            item.accurateTime = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(item.publishTime));

            item.content = getString(jsonObject, "content");

            JSONArray array = getJSONArray(jsonObject, "images");
            // A new list is made even when the array is empty, so every parsed item has an images
            // list, empty when no URLs were sent.
            item.images = new ArrayList<>();
            for (int j = 0; j < array.length(); j++) {
                item.images.add(array.getString(j));
            }
            item.imageHeight = getInt(jsonObject, "height");
            item.imageWidth = getInt(jsonObject, "width");
            item.clubId = getInt(jsonObject, "clubId");
            item.clubName = getString(jsonObject, "clubName");

            list.add(item);
        }
        return list;
    }

    /**
     * DateUtils.daysFromToday gives 0 for today and -1 for yesterday, and these map to the
     * localized labels. Any other offset falls back to the resource's month-day pattern in the
     * default locale.
     */
    private static String getDateString(long time, Context context) {
        int days = DateUtils.daysFromToday(time);
        if (days == 0)
            return context.getString(R.string.time_today);
        else if (days == -1)
            return context.getString(R.string.time_yesterday);
        else
            return new SimpleDateFormat(context.getString(R.string.time_format_date_MM_dd), Locale.getDefault()).format(new Date(time));
    }

}
