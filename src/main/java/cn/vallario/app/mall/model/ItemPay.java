/*
 * Holds what is needed to pay for an order: parseItem copies the order and payment ids, amount,
 * name and pay link from one JSON object.
 */
package cn.vallario.app.mall.model;

import cn.vallario.app.common.model.BaseItem;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemPay extends BaseItem {

    public int storeId;

    public int orderId;

    public String orderSn;

    public int orderPayId;

    public String orderPaySn;

    public double orderAmount;

    public String orderName;

    public String payLink;

    public static ItemPay parseItem(JSONObject obj, int storeId) throws JSONException {
        ItemPay item = new ItemPay();
        // storeId is not read from the JSON; it comes from the caller.
        item.storeId = storeId;
        item.orderId = getInt(obj, "orderId");
        item.orderSn = getString(obj, "orderSn");
        item.orderPayId = getInt(obj, "orderPayId");
        item.orderPaySn = getString(obj, "orderPaySn");
        item.orderAmount = getDouble(obj, "orderAmount");
        item.orderName = getString(obj, "orderName");
        item.payLink = getString(obj, "payLink");
        return item;
    }
}
