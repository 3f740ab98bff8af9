/*
 * Holds one to-do entry as public fields that fastjson fills by matching JSON keys to field names.
 * The static parser turns an org.json array of such objects into a list in the same order.
 */
package cn.vallario.app.crm.model;

import cn.vallario.app.common.model.BaseItem;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ItemCrmTodo extends BaseItem {
    public int id;
    public int type;
    public int potentialUserId;
    public String dateFormat;
    public String timeFormat;
    public String content;
    public int status;
    public long insertTime;
    public long time;
    public int membershipId;
    public int vipUserId;
    public int role;
    public int vipUserType;
    public String username;
    public String avatar;

    public static List<ItemCrmTodo> parseList(JSONArray jsonArray) throws JSONException {
        List<ItemCrmTodo> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            // Each element is turned back into a string and parsed again by fastjson; an element
            // that is not a JSON object makes getJSONObject throw JSONException, and an empty
            // array yields an empty list.
            ItemCrmTodo bean = JSON.parseObject(jsonArray.getJSONObject(i).toString(), ItemCrmTodo.class);
            list.add(bean);
        }
        return list;
    }
}
