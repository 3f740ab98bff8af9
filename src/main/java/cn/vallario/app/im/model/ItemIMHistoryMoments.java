/*
 * Parses one comment-history summary. Every field is read from the nested comment object, not from
 * the top level.
 */
package cn.vallario.app.im.model;

import cn.vallario.app.common.model.BaseItem;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemIMHistoryMoments extends BaseItem {
    public int unreadCount;
    public int userId;
    public String userName;
    public long time;
    public boolean isRecomment;

    public static ItemIMHistoryMoments parseItem(JSONObject jsonObject) throws JSONException{
        JSONObject js = BaseItem.getJSONObject(jsonObject, "comment");
        ItemIMHistoryMoments item = new ItemIMHistoryMoments();
        item.unreadCount = BaseItem.getInt(js, "unreadCount");
        item.userName = BaseItem.getStringNoneNull(js, "author");
        item.userId = BaseItem.getInt(js, "userId");
        item.time = BaseItem.getLong(js, "publishTime") * 1000;
        // Marks a reply to another comment: any non-zero reCommentId, such as 7, sets this to
        // true, and 0 leaves it false.
        item.isRecomment = BaseItem.getInt(js, "reCommentId") != 0;
        return item;
    }
}
