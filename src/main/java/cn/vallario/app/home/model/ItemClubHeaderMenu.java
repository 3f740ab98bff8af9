/*
 * Turns a JSON array of header menu entries into ItemClubHeaderMenu objects, one per element in
 * array order, copying name, count and type.
 */
package cn.vallario.app.home.model;

import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemClubHeaderMenu extends BaseItem {

    public String name;
    public int count;
    public String type;

    public static List<ItemClubHeaderMenu> parseList(JSONArray nodes) throws JSONException {
        List<ItemClubHeaderMenu> list = new ArrayList<>();
        // An empty array gives an empty list. getJSONObject throws JSONException if an element is
        // not an object, and that ends the whole parse.
        for (int i = 0; i < nodes.length(); i++) {
            JSONObject jsonObject = nodes.getJSONObject(i);
            ItemClubHeaderMenu item = new ItemClubHeaderMenu();
            item.name = getString(jsonObject, "name");
            item.count = getInt(jsonObject, "count");
            item.type = getString(jsonObject, "type");
            list.add(item);
        }
        return list;
    }

}
