/*
 * Parses a store's two-level category tree from the "category" array. Each top-level entry becomes
 * an ItemCategory, and its "child" array becomes that category's list of ItemCategorySub. The
 * store id is not read from JSON; the caller's value is stamped onto every top-level category.
 */
package cn.vallario.app.mall.model;

import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemCategory extends BaseItem {
    public int  storeId;
    public int  categoryId;
    public String   categoryName;
    public List<ItemCategorySub>    categorySubs;

    public static List<ItemCategory> parseList(JSONObject json, int storeId) throws JSONException {
        List<ItemCategory> items = new ArrayList<>();
        JSONArray array = getJSONArray(json, "category");
        JSONObject jo, jo2;
        JSONArray ja;
        ItemCategory item;
        List<ItemCategorySub> subs;
        ItemCategorySub sub;
        for (int i = 0; i < array.length(); i++) {
            item = new ItemCategory();
            jo = array.getJSONObject(i);
            item.storeId = storeId;
            item.categoryId = getInt(jo, "id");
            item.categoryName = getString(jo, "name");
            subs = new ArrayList<>();
            ja = getJSONArray(jo, "child");
            for (int j = 0; j < ja.length(); j++) {
                jo2 = ja.getJSONObject(j);
                sub = new ItemCategorySub();
                sub.categorySubId = getInt(jo2, "id");
                sub.categorySubName = getString(jo2, "name");
                // The parent id comes from the child's own "pid" key, not from the enclosing
                // category's id, so nothing forces the two to match.
                sub.categoryId = getInt(jo2, "pid");
                subs.add(sub);
            }
            // Each category gets its own new list; a "child" array with no elements yields an
            // empty list rather than null.
            item.categorySubs = subs;
            items.add(item);
        }

        return items;
    }
}
