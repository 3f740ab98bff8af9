/*
 * Holds a card option as id and title, built from JSON by parseList or directly through the
 * two-argument constructor.
 */
package cn.vallario.app.crm.model;

import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemCrmCourseRecordCard extends BaseItem {
    public int id;
    public String title;

    public ItemCrmCourseRecordCard() {
    }

    public ItemCrmCourseRecordCard(int id, String title) {
        this.id = id;
        this.title = title;
    }

    /**
     * Reads the array under the given key and builds one card per element from its id and title,
     * keeping server order.
     */
    public static ArrayList<ItemCrmCourseRecordCard> parseList(JSONObject json, String key) throws JSONException {
        JSONArray jsonArray = BaseItem.getJSONArray(json, key);
        ArrayList<ItemCrmCourseRecordCard> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            list.add(new ItemCrmCourseRecordCard(BaseItem.getInt(jsonObject, "id"), BaseItem.getString(jsonObject, "title")));
        }
        return list;
    }

    /**
     * Anything that shows the card through toString displays its title; a null title yields null.
     */
    @Override
    public String toString() {
        return title;
    }
}
