/*
 * Holds one member group (id, title and group number) and builds a list of them from a JSON array,
 * one item per array element, kept in array order.
 */
package cn.vallario.app.crm.model;

import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemCrmMemberGroup extends BaseItem {
    public int id;
    public String title;
    public int group;

    public ItemCrmMemberGroup() {
    }

    public ItemCrmMemberGroup(String title, int group, int id) {
        this.title = title;
        this.group = group;
        this.id = id;
    }

    /**
     * Reads "title", "group" and "id" from each element and passes them to the constructor, whose
     * parameter order is title, group, id. An empty array yields an empty list.
     */
    public static ArrayList<ItemCrmMemberGroup> parseList(JSONArray jsonArray) throws JSONException {
        ArrayList<ItemCrmMemberGroup> res = new ArrayList<>();

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject o = jsonArray.getJSONObject(i);
            ItemCrmMemberGroup item = new ItemCrmMemberGroup(getString(o, "title"), getInt(o, "group"), getInt(o, "id"));
            res.add(item);
        }

        return res;
    }
}
