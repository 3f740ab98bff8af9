/*
 * Turns three history feeds, each under a "list" array, into one flat row type tagged with Type.
 * The liked feed nests the moment under "data" and the liker under "user". The moment and comment
 * feeds are flat and map the same keys. All three parsers convert seconds to milliseconds, and
 * formatDate renders that millisecond time.
 */
package cn.vallario.app.moments.model;

import android.content.Context;

import cn.vallario.app.R;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemMomentsHistory extends BaseItem {


    public enum Type {

        Moment,

        Comment,

        Liked
    }


    /**
     * Set by the parser that built the row: Liked, Moment or Comment.
     */
    public Type type;

    public long time;

    public String avatar;

    public String name;

    public String image;

    public String text;

    /**
     * Filled only by the moment and comment parsers, from "content", while text holds the moment's
     * own content.
     */
    public String commentText;

    public int clubId;

    public int momentId;

    public int userId;

    /**
     * Read from "unReadCount" by the moment and comment parsers; liked rows leave it 0, as they do
     * userId.
     */
    public int unreadCount;

    /**
     * obj is reassigned for each entry and then to its "user" object, so name and avatar come from
     * the liker while clubId, momentId and text come from "data". org.json's getJSONObject throws
     * JSONException if "data" is missing.
     */
    public static List<ItemMomentsHistory> parseLikedList(JSONObject obj) throws JSONException {

        List<ItemMomentsHistory> result = new ArrayList<>();

        JSONArray array = getJSONArray(obj, "list");

        for (int i = 0; i < array.length(); ++i) {

            obj = array.getJSONObject(i);

            ItemMomentsHistory item = new ItemMomentsHistory();

            item.type = Type.Liked;

            item.time = getLong(obj, "insertTime") * 1000;

            JSONObject json = obj.getJSONObject("data");

            item.clubId = getInt(json, "clubId");

            item.momentId = getInt(json, "circleId");

            item.text = getString(json, "content");

            obj = getJSONObject(obj, "user");

            item.name = getString(obj, "nickname");

            item.avatar = getString(obj, "avatar");

            // Only the first image is kept; an absent or empty images array leaves image null.
            if (json.has("images")) {

                JSONArray imageArray = json.getJSONArray("images");

                if (imageArray.length() > 0) {

                    item.image = imageArray.get(0).toString();
                }
            }

            result.add(item);
        }

        return result;
    }

    /**
     * The key mapping is identical to parseCommentsList; only the Type tag differs.
     */
    public static List<ItemMomentsHistory> parseMomentsList(JSONObject obj) throws JSONException {

        List<ItemMomentsHistory> result = new ArrayList<>();

        JSONArray array = getJSONArray(obj, "list");

        for (int i = 0; i < array.length(); ++i) {

            obj = array.getJSONObject(i);

            ItemMomentsHistory item = new ItemMomentsHistory();

            item.type = Type.Moment;

            item.time = getLong(obj, "publishTime") * 1000;

            item.clubId = getInt(obj, "clubId");

            item.momentId = getInt(obj, "circleId");

            item.userId = getInt(obj, "userId");

            item.name = getString(obj, "userName");

            item.avatar = getString(obj, "userAvatar");

            item.text = getString(obj, "circleContent");

            item.image = getString(obj, "image");

            item.commentText = getString(obj, "content");

            item.unreadCount = getInt(obj, "unReadCount");

            result.add(item);
        }

        return result;
    }


    /**
     * Same flat mapping as parseMomentsList, tagged Comment: circleContent is the moment text and
     * content is the comment text.
     */
    public static List<ItemMomentsHistory> parseCommentsList(JSONObject obj) throws JSONException {

        List<ItemMomentsHistory> result = new ArrayList<>();

        JSONArray array = getJSONArray(obj, "list");

        for (int i = 0; i < array.length(); ++i) {

            obj = array.getJSONObject(i);

            ItemMomentsHistory item = new ItemMomentsHistory();

            item.type = Type.Comment;

            item.time = getLong(obj, "publishTime") * 1000;

            item.clubId = getInt(obj, "clubId");

            item.momentId = getInt(obj, "circleId");

            item.userId = getInt(obj, "userId");

            item.name = getString(obj, "userName");

            item.avatar = getString(obj, "userAvatar");

            item.text = getString(obj, "circleContent");

            item.image = getString(obj, "image");

            item.commentText = getString(obj, "content");

            item.unreadCount = getInt(obj, "unReadCount");

            result.add(item);
        }

        return result;
    }

    /**
     * Follows the same branches as ItemMoments.formatDateForMoments, with its own string
     * resources, except for a non-zero day offset. Within the same day and hour, 0 minutes gives
     * the just-now text and 12 minutes gives "12" plus the minutes-ago text. Other hours of the
     * same day give the today text plus HH:mm. Any non-zero day offset gives the date in
     * yyyy/MM/dd form instead of a day count.
     */
    public static String formatDate(Context context, long time) {

        Calendar nowCalendar = Calendar.getInstance();

        Calendar publishCalendar = Calendar.getInstance();

        nowCalendar.setTime(new Date());

        publishCalendar.setTime(new Date(time));

        int days = DateUtils.getOffsetDay(nowCalendar.getTimeInMillis(), publishCalendar.getTimeInMillis());

        if (days == 0) {

            if (DateUtils.getOffsetHour(nowCalendar.getTimeInMillis(), publishCalendar.getTimeInMillis()) == 0) {

                int minutes = DateUtils.getOffsetMinutes(nowCalendar.getTimeInMillis(), publishCalendar.getTimeInMillis());

                if (minutes == 0) {

                    return context.getString(R.string.txt_moments_history_list_time_just_now);
                }

                return minutes + context.getString(R.string.txt_moments_history_list_time_just_minutes_ago);
            }

            return context.getString(R.string.txt_moments_history_list_time_just_today)
                    + DateUtils.formatDate(time, "HH:mm");
        }

        return DateUtils.formatDate(time, "yyyy/MM/dd");
    }
}
