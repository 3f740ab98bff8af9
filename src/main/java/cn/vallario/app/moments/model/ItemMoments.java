/*
 * Turns moment feed JSON into ItemMoments objects and formats their publish times for display.
 * parseList walks an array and, for each entry, reads counters, an optional link preview
 * (ItemMomentsUrl), image URLs, one image's size, inline recent comments and the author
 * (ItemMomentsUser). parseItem does the same for a single object but skips recentComments, so its
 * comments list stays empty. Both parsers store publishTime in milliseconds, which is what
 * formatDateForMoments expects. The expansion and text-length flags are not touched by parsing and
 * start false.
 */
package cn.vallario.app.moments.model;

import android.content.Context;
import android.text.TextUtils;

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

public class ItemMoments extends BaseItem {

    private static final long serialVersionUID = -7602553587132283234L;

    public int id;

    public int clubId;

    /**
     * Starts as an empty user so it is non-null before parsing; both parsers replace it with the
     * result of ItemMomentsUser.parseItem.
     */
    public ItemMomentsUser user = new ItemMomentsUser();

    public String content;

    public List<String> images = new ArrayList<>();

    /**
     * Only filled when the moment has exactly one image; with zero or several images it stays 0,
     * as does imageHeight.
     */
    public int imageWidth;

    public int imageHeight;

    public int upCount;

    public int commentCount;

    public int hasUp;

    public long publishTime;

    public int pin;

    /**
     * Null when the JSON has no "text" object or its url is empty; otherwise holds cover, title
     * and url.
     */
    public ItemMomentsUrl urlData;

    public boolean isExpanded;

    public boolean isTextExpanded;

    public boolean isCheckedTextLength;

    public boolean isTextExpandable;

    public String postCity;

    public String postClub;

    public boolean isSystemImage;

    public List<ItemMomentsComment> comments = new ArrayList<>();

    /**
     * clubId acts as an override: a non-zero value is stamped on every item, while 0 makes each
     * item take its own "clubId" from the JSON. Entries are parsed in array order, so the list
     * keeps the server order.
     */
    public static List<ItemMoments> parseList(JSONArray array, int clubId) throws JSONException {

        List<ItemMoments> items = new ArrayList<>();

        for (int i = 0; i < array.length(); ++i) {

            JSONObject obj = array.getJSONObject(i);

            ItemMoments item = new ItemMoments();

            item.id = getInt(obj, "id");

            item.clubId = clubId == 0 ? getInt(obj, "clubId") : clubId;

            item.content = getString(obj, "content");

            item.upCount = getInt(obj, "upCount");

            item.commentCount = getInt(obj, "commentCount");

            item.hasUp = getInt(obj, "hasUp");

            // The server sends seconds; multiplying by 1000 gives milliseconds, e.g. 60 becomes
            // 60000.
            item.publishTime = getLong(obj, "publishTime") * 1000;

            item.pin = getInt(obj, "pin");

            if (obj.has("text")) {

                item.urlData = new ItemMomentsUrl();

                JSONObject textJson = obj.getJSONObject("text");

                item.urlData.cover = getString(textJson, "cover");

                item.urlData.title = getString(textJson, "title");

                item.urlData.url = getString(textJson, "url");

                // TextUtils.isEmpty is true for null or "", so a preview without a url is dropped
                // entirely rather than kept half-filled.
                if (TextUtils.isEmpty(item.urlData.url)) {

                    item.urlData = null;
                }
            }

            if (obj.has("images")) {

                JSONArray imageJson = obj.getJSONArray("images");

                for (int j = 0; j < imageJson.length(); ++j) {

                    item.images.add(imageJson.getString(j));

                }
            }

            // Size and imageType are read only when exactly one image was collected; isSystemImage
            // is true only when imageType is 1, and any other value gives false.
            if (item.images.size() == 1) {

                item.imageWidth = getInt(obj, "width");
                item.imageHeight = getInt(obj, "height");
                item.isSystemImage = (getInt(obj, "imageType") == 1);

            }

            if (obj.has("recentComments")) {

                JSONArray commentJson = obj.getJSONArray("recentComments");

                for (int j = 0; j < commentJson.length(); ++j) {

                    JSONObject commentObj = commentJson.getJSONObject(j);

                    ItemMomentsComment comment = new ItemMomentsComment();

                    comment.id = getInt(commentObj, "id");

                    comment.user = new ItemMomentsUser();

                    // org.json's getJSONObject throws JSONException when "user" is absent, which
                    // aborts the whole list; only id and nickname are copied into the comment's
                    // user.
                    comment.user.id = getInt(commentObj.getJSONObject("user"), "id");

                    comment.user.name = getString(commentObj.getJSONObject("user"), "nickname");

                    comment.content = getString(commentObj, "content");

                    comment.publishTime = getLong(commentObj, "publishTime") * 1000;

                    item.comments.add(comment);
                }
            }

            // Parsed after the comments and replaces the placeholder user created with the field.
            item.user = ItemMomentsUser.parseItem(getJSONObject(obj, "user"));

            item.postCity = getStringNoneNull(obj, "belongCity");
            item.postClub = getStringNoneNull(obj, "clubName");

            items.add(item);
        }

        return items;
    }

    /**
     * Same field mapping as parseList for one object, including the clubId override, but
     * recentComments are not read.
     */
    public static ItemMoments parseItem(JSONObject obj, int clubId) throws JSONException {

        ItemMoments item = new ItemMoments();

        item.id = getInt(obj, "id");

        item.clubId = clubId == 0 ? getInt(obj, "clubId") : clubId;

        item.content = getString(obj, "content");

        item.upCount = getInt(obj, "upCount");

        item.commentCount = getInt(obj, "commentCount");

        item.hasUp = getInt(obj, "hasUp");

        item.publishTime = getLong(obj, "publishTime") * 1000;

        item.pin = getInt(obj, "pin");

        if (obj.has("text")) {

            item.urlData = new ItemMomentsUrl();

            JSONObject textJson = obj.getJSONObject("text");

            item.urlData.cover = getString(textJson, "cover");

            item.urlData.title = getString(textJson, "title");

            item.urlData.url = getString(textJson, "url");

            if (TextUtils.isEmpty(item.urlData.url)) {

                item.urlData = null;
            }

        }

        if (obj.has("images")) {

            JSONArray imageJson = obj.getJSONArray("images");

            for (int j = 0; j < imageJson.length(); ++j) {

                item.images.add(imageJson.getString(j));

            }
        }

        if (item.images.size() == 1) {

            item.imageWidth = getInt(obj, "width");
            item.imageHeight = getInt(obj, "height");
            item.isSystemImage = (getInt(obj, "imageType") == 1);

        }

        item.user = ItemMomentsUser.parseItem(getJSONObject(obj, "user"));

        item.postCity = getStringNoneNull(obj, "belongCity");
        item.postClub = getStringNoneNull(obj, "clubName");

        return item;
    }

    /**
     * time must be in milliseconds, as stored in publishTime; the Calendars only round-trip both
     * instants into millis for DateUtils. With a day offset of 0 and an hour offset of 0, 0
     * minutes gives the just-now text and 5 minutes gives "5" followed by the minutes-ago text.
     * With a day offset of 0 and a non-zero hour offset, it gives the today text plus HH:mm. Any
     * non-zero day offset gives the day count followed by the days-ago text.
     */
    public static String formatDateForMoments(Context context, long time) {

        Calendar nowCalendar = Calendar.getInstance();

        Calendar publishCalendar = Calendar.getInstance();

        nowCalendar.setTime(new Date());

        publishCalendar.setTime(new Date(time));

        int days = DateUtils.getOffsetDay(nowCalendar.getTimeInMillis(), publishCalendar.getTimeInMillis());

        if (days == 0) {

            if (DateUtils.getOffsetHour(nowCalendar.getTimeInMillis(), publishCalendar.getTimeInMillis()) == 0) {

                int minutes = DateUtils.getOffsetMinutes(nowCalendar.getTimeInMillis(), publishCalendar.getTimeInMillis());

                if (minutes == 0) {

                    return context.getString(R.string.txt_moments_item_time_just_now);
                }
                return minutes + context.getString(R.string.txt_moments_item_time_minutes_ago);
            }

            return context.getString(R.string.txt_moments_item_time_today)
                    + DateUtils.formatDate(time, "HH:mm");
        }

        return days + context.getString(R.string.txt_moments_item_time_days_ago);
    }
}
