/*
 * Parses a user menu array whose key the caller passes in, so the same parser serves any array of
 * entries with img, title, type, url and data fields.
 */
package cn.vallario.app.home.model;

import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemHomeUserMenu extends BaseItem {

    public String image;
    public String title;
    public String type;
    public String url;
    public JSONObject data;

    public static List<ItemHomeUserMenu> parseList(JSONObject jsonObject, String list) throws JSONException {
        List<ItemHomeUserMenu> list1 = new ArrayList<>();

        // The array is looked up before the loop reassigns jsonObject to each element, so the
        // reassignment does not change which array is read.
        JSONArray array = getJSONArray(jsonObject, list);
        for (int i = 0; i < array.length(); i++) {
            ItemHomeUserMenu item = new ItemHomeUserMenu();
            jsonObject = array.getJSONObject(i);
            item.image = getString(jsonObject, "img");
            item.title = getString(jsonObject, "title");
            item.type = getString(jsonObject, "type");
            item.url = getString(jsonObject, "url");
            // data stays raw JSON, so its keys are read by whatever consumes the item.
            item.data = getJSONObject(jsonObject, "data");
            list1.add(item);
        }
        return list1;
    }

}
