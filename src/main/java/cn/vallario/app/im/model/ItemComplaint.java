/*
 * Parses complaint reports from server JSON for both a list screen and a detail screen. The two
 * parsers read the same report fields but handle the reply differently. List items keep a single
 * reply in bossComment, while the detail keeps every reply in comments.
 */
package cn.vallario.app.im.model;

import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.util.DateUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemComplaint extends BaseItem {
    public String time;
    public String content;
    public ArrayList<String> images = new ArrayList<>();
    public int id;
    public ItemComplaintComment bossComment;
    public ArrayList<ItemComplaintComment> comments = new ArrayList<>();

    public static ArrayList<ItemComplaint> parseList(JSONArray jsonArray) throws JSONException{
        ArrayList<ItemComplaint> list = new ArrayList<>();
        for(int i = 0, length = jsonArray.length(); i < length; i++){
            ItemComplaint item = new ItemComplaint();
            JSONObject js = jsonArray.getJSONObject(i);
            item.id = BaseItem.getInt(js, "id");
            // reportInsertTime is in seconds and is multiplied by 1000 to get milliseconds before
            // formatting, so 60 becomes 60000 ms.
            item.time = DateUtils.formatDate(BaseItem.getLong(js, "reportInsertTime") * 1000, "yyyy-MM-dd HH:mm");
            item.content = BaseItem.getString(js, "reportContent");
            JSONArray arr = BaseItem.getJSONArray(js, "reportImages");
            for(int j = 0, size = arr.length(); j < size; j++){
                // Image entries are plain strings, added in the order the server sends them.
                item.images.add(arr.getString(j));
            }
            // In the list form, reply is a single object, and comments stays empty.
            item.bossComment = ItemComplaintComment.parseItem(BaseItem.getJSONObject(js, "reply"));
            list.add(item);
        }
        return list;
    }

    public static ItemComplaint parseDetail(JSONObject jsonObject) throws JSONException {
        // The detail report is nested under the list key of the given object.
        JSONObject js = BaseItem.getJSONObject(jsonObject, "list");
        ItemComplaint item = new ItemComplaint();
        item.id = BaseItem.getInt(js, "id");
        item.time = DateUtils.formatDate(BaseItem.getLong(js, "reportInsertTime") * 1000, "yyyy-MM-dd HH:mm");
        item.content = BaseItem.getString(js, "reportContent");
        JSONArray arr = BaseItem.getJSONArray(js, "reportImages");
        for(int i = 0, size = arr.length(); i < size; i++){
            item.images.add(arr.getString(i));
        }
        // In the detail form, reply is an array, and bossComment stays null.
        item.comments = ItemComplaintComment.parseList(BaseItem.getJSONArray(js, "reply"));
        return item;
    }
}
