/*
 * Represents one selectable region, an id plus a name, and parses a "list" array of regions into a
 * list in array order.
 */
package cn.vallario.app.mall.model;

import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemAddressArea extends BaseItem {
    public int      id;
    public String   name;

    public static List<ItemAddressArea> parseList(JSONObject json) throws JSONException {
        JSONArray array = getJSONArray(json, "list");
        List<ItemAddressArea> items = new ArrayList<>();
        ItemAddressArea item;
        JSONObject jo;
        for (int i = 0; i < array.length(); i++) {
            jo = array.getJSONObject(i);
            item = new ItemAddressArea();
            item.id = getInt(jo, "id");
            item.name = getString(jo, "name");
            items.add(item);
        }
        return items;
    }

    /**
     * Returns only the name, so an area concatenated into a string contributes just its label.
     * ItemAddress.getFullAddress relies on this for city and area.
     */
    @Override
    public String toString() {
        return name;
    }
}
