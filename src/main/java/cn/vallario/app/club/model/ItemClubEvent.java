/*
 * Parses club event invitations from the "inviteData" array of a response into items with a start
 * time in milliseconds and a "yyyy-MM-dd" date string.
 */
package cn.vallario.app.club.model;

import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemClubEvent extends BaseItem {
    public String cover;
    public String type;
    public String url;
    public String title;
    public long startTime;
    public String timeStr;
    public int status;

    public static List<ItemClubEvent> parseList(JSONObject json) throws JSONException {
        List<ItemClubEvent> list = new ArrayList<>();
        JSONArray array = getJSONArray(json, "inviteData");
        for (int i = 0; i < array.length(); i++) {
            // The parameter is overwritten with each array entry; the array was already taken from
            // it, so the loop is unaffected.
            json = array.getJSONObject(i);
            ItemClubEvent item = new ItemClubEvent();
            item.cover = getString(json, "cover");
            item.type = getString(json, "type");
            item.url = getString(json, "url");

            item.title = getString(json, "title");
            item.status = getInt(json, "status");
            // Server seconds times 1000 give milliseconds; a startTime of 0 stays 0.
            item.startTime = getLong(json, "startTime") * 1000;
            item.timeStr = DateUtils.formatDate(item.startTime, "yyyy-MM-dd");

            list.add(item);
        }
        return list;
    }
}
