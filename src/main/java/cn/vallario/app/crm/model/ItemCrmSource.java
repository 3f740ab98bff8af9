/*
 * Holds one source entry (id and name) and turns a JSON array into a list of them, in array order.
 */
package cn.vallario.app.crm.model;

import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemCrmSource extends BaseItem {
    public int id;
    public String name;

    public ItemCrmSource() {
    }

    public ItemCrmSource(String name, int id) {
        this.id = id;
        this.name = name;
    }

    /**
     * Each element must be a JSON object, otherwise getJSONObject throws a JSONException to the
     * caller. Note that the constructor takes name first, then id.
     */
    public static ArrayList<ItemCrmSource> parseList(JSONArray jsonArray) throws JSONException {
        ArrayList<ItemCrmSource> res = new ArrayList<>();

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject o = jsonArray.getJSONObject(i);
            ItemCrmSource item = new ItemCrmSource(getString(o, "name"), getInt(o, "id"));
            res.add(item);
        }

        return res;
    }
}
