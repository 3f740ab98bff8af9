/*
 * Represents one tappable entry in a home section and turns a click on it into navigation.
 * parseList reads a section's "node" array and attaches the caller's store to each entry.
 * handleClickItem then dispatches on type, opening goods detail, a category page or a web page,
 * using the id of that attached store.
 */
package cn.vallario.app.mall.model;

import android.content.Context;

import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.mall.activity.ActivityMallCategory;
import cn.vallario.app.mall.activity.ActivityMallGoodsDetail;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemMallHomeSub extends BaseItem {
    /**
     * Type codes that handleClickItem recognises; for any other value a click does nothing.
     */
    public static final int TYPE_GOODS = 1;
    public static final int TYPE_CATEGORY = 2;
    public static final int TYPE_WEB = 3;

    public ItemStore store;
    public int  type;
    public String   name;
    public String   image;
    public String   description;
    public double   price;
    public String   url;
    public int  goodsId;
    public int  categoryId;

    public static List<ItemMallHomeSub> parseList(JSONObject json, ItemStore store)
            throws JSONException {
        List<ItemMallHomeSub> items = new ArrayList<>();
        JSONArray ja = getJSONArray(json, "node");
        ItemMallHomeSub item;
        JSONObject jo;
        for (int i = 0; i < ja.length(); i++) {
            jo = ja.getJSONObject(i);
            item = new ItemMallHomeSub();
            item.name = getString(jo, "name");
            item.image = getString(jo, "image");
            item.type = getInt(jo, "type");
            item.goodsId = getInt(jo, "goodsId");
            item.categoryId = getInt(jo, "categoryId");
            item.price = getDouble(jo, "price");
            item.description = getString(jo, "adWord");
            item.url = getString(jo, "url");
            // Every entry shares the one store reference from the caller. handleClickItem
            // dereferences it for goods and category entries, so it must be non-null for those
            // types.
            item.store = store;
            items.add(item);
        }

        return items;
    }

    /**
     * Uses only the fields that match the type: goodsId for goods, name and categoryId for
     * categories, url for web. The remaining fields are ignored.
     */
    public static void handleClickItem(Context context, ItemMallHomeSub item) {
        if (item.type == TYPE_GOODS) {
            ActivityMallGoodsDetail.redirectToActivity(context, item.store.id, item.goodsId);
        } else if (item.type == TYPE_CATEGORY) {
            ActivityMallCategory.redirectToActivity(context, item.name, item.store.id, item.categoryId);
        } else if (item.type == TYPE_WEB) {
            ActivityWeb.start(context, item.url, "");
        }
    }
}
