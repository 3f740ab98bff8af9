/*
 * Parses a goods listing from the "list" array into summary items, keeping array order.
 */
package cn.vallario.app.mall.model;

import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemGoods extends BaseItem {
    public int goodsId;
    public String goodsName;
    public double goodsPrice;
    public String goodsImgUrl;
    public String goodsIntroduce;

    public static List<ItemGoods> parseList(JSONObject json) throws JSONException {
        List<ItemGoods> items = new ArrayList<>();
        JSONArray array = getJSONArray(json, "list");
        JSONObject jo;
        ItemGoods item;

        for (int i = 0; i < array.length(); i++) {
            jo = array.getJSONObject(i);
            item = new ItemGoods();
            item.goodsId = getInt(jo, "goodsId");
            // This response uses short keys ("name", "price", "image", "adWord") unlike the
            // goods-prefixed keys of cart entries, so this mapping fits only this response shape.
            item.goodsName = getString(jo, "name");
            item.goodsPrice = getDouble(jo, "price");
            item.goodsImgUrl = getString(jo, "image");
            item.goodsIntroduce = getString(jo, "adWord");
            items.add(item);
        }

        return items;
    }
}
