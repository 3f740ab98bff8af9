/*
 * Parses the full detail of one goods item: basic fields, images, store info, flags, a status
 * mapped from a number, and the variants built by ItemGoodsAttribute.parseItem. Two adjustments
 * follow parsing. An empty image list gets one empty-string entry, and a single variant is
 * preselected with count 1. Otherwise chosenAttribute stays null and count stays 0.
 */
package cn.vallario.app.mall.model;

import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemGoodsDetail extends BaseItem {
    /**
     * Same three constants as ItemCart.Status but a separate type, so values of the two enums are
     * not interchangeable.
     */
    public enum Status {
        Normal,
        Unavailable,
        Illegal
    }

    public int id;
    public String name;
    public double originalPrice;
    public double price;
    public List<String> images;
    public double shippingFee;

    public List<ItemGoodsAttribute> attributes;
    public ItemGoodsAttribute chosenAttribute;
    public int count;
    public String description;
    public String detailUrl;
    public int storeId;
    public String storeName;
    public String storePhone;
    public boolean isVirtual;
    public boolean isMember;
    public boolean isCollected;
    public Status status;

    public static ItemGoodsDetail parseItem(JSONObject json) throws JSONException {
        ItemGoodsDetail item = new ItemGoodsDetail();
        item.id = getInt(json, "id");
        item.name = getString(json, "name");
        item.originalPrice = getDouble(json, "disablePrice");
        item.price = getDouble(json, "salePrice");
        item.images = new ArrayList<>();

        JSONArray array = getJSONArray(json, "images");
        for (int i = 0; i < array.length(); i++) {
            item.images.add(array.getString(i));
        }
        // Ensures images is never empty after parsing, so index 0 always exists, holding "" when
        // the server sent no images.
        if (item.images.size() == 0) {
            item.images.add("");
        }

        item.shippingFee = getDouble(json, "freight");
        item.description = getString(json, "adWord");
        item.detailUrl = getString(json, "contentUrl");
        item.storeId = getInt(json, "storeId");
        item.storeName = getString(json, "storeName");
        item.storePhone = getString(json, "storePhone");
        item.isVirtual = getInt(json, "isVirtualGoods") == 1;
        item.isCollected = getInt(json, "isFavorite") == 1;
        int status = getInt(json, "status");
        // 10 maps to Illegal, 0 to Unavailable, and any other value to Normal.
        if (status == 10) {
            item.status = Status.Illegal;
        } else if (status == 0) {
            item.status = Status.Unavailable;
        } else {
            item.status = Status.Normal;
        }

        item.attributes = new ArrayList<>();
        array = getJSONArray(json, "attribute");
        JSONObject jo;
        for (int i = 0; i < array.length(); i++) {
            jo = array.getJSONObject(i);
            item.attributes.add(ItemGoodsAttribute.parseItem(jo));
        }

        // With no variants or with two or more, nothing is preselected.
        if (item.attributes.size() == 1) {
            item.chosenAttribute = item.attributes.get(0);
            item.count = 1;
        }

        return item;
    }
}
