/*
 * Parses the reply entries of a complaint into author name, avatar, text and a formatted time.
 * parseList maps each array element through parseItem, and ItemComplaint uses both methods.
 */
package cn.vallario.app.im.model;

import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.util.DateUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemComplaintComment extends BaseItem {
    public String name;
    public String avatar;
    public String content;
    public String time;

    public static ArrayList<ItemComplaintComment> parseList(JSONArray jsonArray) throws JSONException{
        ArrayList<ItemComplaintComment> list = new ArrayList<>();
        for(int i = 0, length = jsonArray.length(); i < length; i++){
            JSONObject js = jsonArray.getJSONObject(i);
            list.add(parseItem(js));
        }
        return list;
    }

    public static ItemComplaintComment parseItem(JSONObject js) throws JSONException {
        ItemComplaintComment item = new ItemComplaintComment();
        item.name = BaseItem.getString(js, "replyUserName");
        item.avatar = BaseItem.getString(js, "replyUserAvatar");
        item.content = BaseItem.getString(js, "replyContent");
        // replyInsertTime is in seconds; multiplying by 1000 gives milliseconds, which are
        // formatted as year-month-day hour:minute.
        item.time = DateUtils.formatDate(BaseItem.getLong(js, "replyInsertTime") * 1000, "yyyy-MM-dd HH:mm");
        return item;
    }
}
