/*
 * Parses one liked-history summary. The unread count, total count and time come from the top-level
 * object, and the liker's nickname comes from its nested user object.
 */
package cn.vallario.app.im.model;

import cn.vallario.app.common.model.BaseItem;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemIMHistoryLiked extends BaseItem {
    public int unreadCount;
    public String userName;
    public long time;
    public int totalCount;

    public static ItemIMHistoryLiked parseItem(JSONObject jsonObject) throws JSONException{
        ItemIMHistoryLiked item = new ItemIMHistoryLiked();
        item.unreadCount = BaseItem.getInt(jsonObject, "upCount");
        JSONObject js = BaseItem.getJSONObject(jsonObject, "user");
        item.userName = BaseItem.getString(js, "nickname");
        // Converts seconds to milliseconds, so 5 becomes 5000.
        item.time = BaseItem.getLong(jsonObject, "insertTime") * 1000;
        item.totalCount = BaseItem.getInt(jsonObject, "upTotalCount");
        return item;
    }
}
