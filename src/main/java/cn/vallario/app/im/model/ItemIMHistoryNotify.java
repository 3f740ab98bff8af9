/*
 * Parses the message-center notification list. parseList walks the messageCenter array and builds
 * each entry with parseItem.
 */
package cn.vallario.app.im.model;

import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemIMHistoryNotify extends BaseItem {
    public String title;
    public String content;
    public String type;
    public int clubId;
    public String logo;

    public int unreadCount;

    public static List<ItemIMHistoryNotify> parseList(JSONObject jsonObject) throws JSONException{
        List<ItemIMHistoryNotify> list = new ArrayList<>();
        JSONArray arr = BaseItem.getJSONArray(jsonObject, "messageCenter");
        for(int i = 0, length = arr.length(); i < length; i++){
            list.add(parseItem(arr.getJSONObject(i)));
        }
        return list;
    }

    public static ItemIMHistoryNotify parseItem(JSONObject jsonObject) throws JSONException{
        ItemIMHistoryNotify item = new ItemIMHistoryNotify();
        item.title = BaseItem.getString(jsonObject, "title");
        // The preview text comes from topMS and the unread count from newMSCount, not from keys
        // that match the field names.
        item.content = BaseItem.getString(jsonObject, "topMS");
        item.type = BaseItem.getString(jsonObject, "type");
        item.clubId = BaseItem.getInt(jsonObject, "clubId");
        item.unreadCount = BaseItem.getInt(jsonObject, "newMSCount");
        item.logo = BaseItem.getString(jsonObject, "logo");
        return item;
    }
}
