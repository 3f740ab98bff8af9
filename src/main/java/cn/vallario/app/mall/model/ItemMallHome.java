/*
 * Parses the mall home page into sections: each "list" element gives a title, a numeric homeType
 * and its entries from ItemMallHomeSub.parseList. The store passed in is forwarded to every entry
 * so that click handling can later read its id.
 */
package cn.vallario.app.mall.model;

import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemMallHome extends BaseItem {
    public List<ItemMallHomeSub>    subItems;
    public String   title;
    public int  type;

    public static List<ItemMallHome> parseList(JSONObject json, ItemStore store)
            throws JSONException {
        List<ItemMallHome> items = new ArrayList<>();
        JSONArray ja = getJSONArray(json, "list");
        ItemMallHome item;
        JSONObject jo;
        for (int i = 0; i < ja.length(); i++) {
            jo = ja.getJSONObject(i);
            item = new ItemMallHome();
            item.title = getString(jo, "title");
            item.type = getInt(jo, "homeType");
            // Each section object carries its own "node" array, which the sub-parser reads.
            item.subItems = ItemMallHomeSub.parseList(jo, store);
            items.add(item);
        }

        return items;
    }
}
