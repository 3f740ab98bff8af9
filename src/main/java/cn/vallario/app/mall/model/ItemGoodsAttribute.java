/*
 * Holds one purchasable variant of a goods item, parsed from a single attribute object.
 * ItemGoodsDetail calls parseItem for each element of its "attribute" array.
 */
package cn.vallario.app.mall.model;

import cn.vallario.app.common.model.BaseItem;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemGoodsAttribute extends BaseItem {
    public int id;
    public String name;
    public int salesVolume;
    public int stock;
    public double originalPrice;
    public double price;

    public static ItemGoodsAttribute parseItem(JSONObject json) throws JSONException {
        ItemGoodsAttribute item = new ItemGoodsAttribute();
        item.id = getInt(json, "attributeId");
        item.name = getString(json, "attribute");
        item.stock = getInt(json, "stock");
        item.salesVolume = getInt(json, "saleNum");
        // salePrice becomes price and disablePrice becomes originalPrice, the same pairing
        // ItemGoodsDetail uses for the goods as a whole.
        item.price = getDouble(json, "salePrice");
        item.originalPrice = getDouble(json, "disablePrice");
        return item;
    }
}
