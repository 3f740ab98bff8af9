/*
 * Parses the "list" array into title and description pairs, taking the description from each
 * entry's "message" key.
 */
package cn.vallario.app.club.model;

import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemPointGetPoint extends BaseItem {
    public String title;
    public String des;

    public static List<ItemPointGetPoint> parseList(JSONObject jsonObject) throws JSONException {
        List<ItemPointGetPoint> list = new ArrayList<>();
        JSONArray listArray = getJSONArray(jsonObject, "list");
        for (int i = 0; i < listArray.length(); i++) {
            ItemPointGetPoint item = new ItemPointGetPoint();
            JSONObject itemObject = listArray.getJSONObject(i);
            item.title = getString(itemObject, "title");
            item.des = getString(itemObject, "message");
            list.add(item);
        }
        return list;
    }
}
