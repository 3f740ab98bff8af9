/*
 * Parses the "findList" array into discovery menu entries, mapping cover to image and model to
 * type.
 */
package cn.vallario.app.home.model;

import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemHomeMainMenu extends BaseItem {

    public String image;
    public String title;
    public String type;
    public JSONObject data;

    public static List<ItemHomeMainMenu> parseList(JSONObject jsonObject) throws JSONException {
        List<ItemHomeMainMenu> list = new ArrayList<>();

        JSONArray array = getJSONArray(jsonObject, "findList");
        for (int i = 0; i < array.length(); i++) {
            ItemHomeMainMenu item = new ItemHomeMainMenu();
            jsonObject = array.getJSONObject(i);
            item.image = getString(jsonObject, "cover");
            item.title = getString(jsonObject, "title");
            item.type = getString(jsonObject, "model");
            // The nested "data" object is kept as raw JSON rather than parsed into fields, so
            // reading its keys is left to whatever uses the item.
            item.data = getJSONObject(jsonObject, "data");
            list.add(item);
        }
        return list;
    }

}
