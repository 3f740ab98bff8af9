/*
 * Models one cart line and parses a store's cart from the "list" array, mapping the numeric
 * goodsStatus onto Status. Parsing also has a side effect: once the list is built, it sums
 * goodsCount over all lines and stores the total in SPUtils under a key suffixed with the store
 * id. getCartGoodsCount(int) later reads back the total from the latest parse or explicit save for
 * that store.
 */
package cn.vallario.app.mall.model;

import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemCart extends BaseItem {
    /**
     * Prefix of the per-store preference key; the store id is appended, so store 7 uses
     * "sp_key_cart_goods_number7".
     */
    private static final String SP_KEY_CART_GOODS_NUMBER = "sp_key_cart_goods_number";

    public int cartId;
    public int storeId;
    public int goodsId;

    public String goodsName;
    public String attributeName;
    public String goodsImage;

    public int goodsCount;
    public int attributeId;
    public double goodsPrice;
    public Status status;
    public int allowMaxNum;
    /**
     * New lines start selected; parseList never changes this.
     */
    public boolean isChecked = true;

    public enum Status {
        Normal,
        Unavailable,
        Illegal
    }

    public static List<ItemCart> parseList(JSONObject json, int storeId) throws JSONException {
        JSONArray array = getJSONArray(json, "list");
        List<ItemCart> items = new ArrayList<>();
        JSONObject jo;
        ItemCart item;
        for (int i = 0; i < array.length(); i++) {
            jo = array.getJSONObject(i);
            item = new ItemCart();
            item.cartId = getInt(jo, "cartId");
            item.storeId = getInt(jo, "storeId");
            item.goodsId = getInt(jo, "goodsId");
            item.attributeId = getInt(jo, "attributeId");
            item.attributeName = getString(jo, "attributeName");
            item.goodsCount = getInt(jo, "goodsNum");
            item.goodsImage = getString(jo, "goodsImage");
            item.goodsName = getString(jo, "goodsName");
            item.goodsPrice = getDouble(jo, "goodsPrice");
            item.allowMaxNum = getInt(jo, "allowMaxNum");
            // 10 maps to Illegal, 0 to Unavailable, and every other value, such as 1 or 20, to
            // Normal.
            int status = getInt(jo, "goodsStatus");
            if (status == 10) {
                item.status = Status.Illegal;
            } else if (status == 0) {
                item.status = Status.Unavailable;
            } else {
                item.status = Status.Normal;
            }
            items.add(item);
        }

        // Runs only after every element has parsed, so a JSONException midway leaves the stored
        // count unchanged. An empty list stores 0.
        saveCartGoodsCount(getCartGoodsCount(items), storeId);
        return items;
    }

    /**
     * Sums units, not lines: two lines with quantities 2 and 3 give 5. An empty list gives 0.
     */
    public static int getCartGoodsCount(List<ItemCart> items) {
        int count = 0;
        for (ItemCart item : items) {
            count += item.goodsCount;
        }
        return count;
    }

    public static void saveCartGoodsCount(int count, int storeId) {
        SPUtils.getInstance().putInt(SP_KEY_CART_GOODS_NUMBER + storeId, count);
    }

    /**
     * Reads the value written by saveCartGoodsCount for the same storeId. What it returns before
     * any save is up to SPUtils.getInt.
     */
    public static int getCartGoodsCount(int storeId) {
        return SPUtils.getInstance().getInt(SP_KEY_CART_GOODS_NUMBER + storeId);
    }
}
