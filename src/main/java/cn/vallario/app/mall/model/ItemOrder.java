/*
 * Models an order and parses it from JSON, either singly or from the "list" array of an order
 * page. parseItem reads the flat order fields and multiplies every timestamp by 1000. It rebuilds
 * each purchased line as an ItemCart from "goods", then reads refund fields from the nested
 * "refund" object. Because json is reassigned to that nested object, the refund block must stay
 * last.
 */
package cn.vallario.app.mall.model;

import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemOrder extends BaseItem {
    /**
     * STATUS_CANCELED is 10 and the later codes step by 10 up to STATUS_FINISHED at 50. Any other
     * value, such as 0, matches none of them.
     */
    public static final int STATUS_CANCELED     = 10;
    public static final int STATUS_PAYING       = 20;
    public static final int STATUS_PRE_SHIPPING = 30;
    public static final int STATUS_SHIPPING     = 40;
    public static final int STATUS_FINISHED     = 50;

    public int orderId;
    public String orderSn;
    public String orderName;

    public int storeId;
    public String storeName;
    public String storePhone;

    public int buyerId;
    public String buyerName;

    public double totalAmount;
    public double freight;
    public double goodsAmount;
    public double totalDiscount;

    public String buyerMessage;
    public String addressString;
    public String receiveUsername;
    public String receivePhone;

    public String cancelReason;
    public long cancelTime;

    public long updateTime;
    public long insertTime;
    public long payTime;
    public long receiveTime;
    public long shippingTime;

    /**
     * Raw server code, comparable with the STATUS_ constants; statusName is the name the server
     * sends alongside it.
     */
    public int status;
    public String statusName;

    public String shippingCom;
    public String shippingComName;
    public String shippingNum;
    public String shippingViewUrl;

    public String paySn;
    public String payType;
    public String payTypeName;
    public String payStatus;

    public List<ItemCart> goodsItems;

    /**
     * Refund fields are read from the nested "refund" object, not from the order's top level.
     */
    public int refundId;
    public String refundStatusName;
    public int refundStatusId;
    public double refundAmount;

    /**
     * Each element goes through parseItem; a JSONException in any element aborts the whole list.
     */
    public static List<ItemOrder> parseList(JSONObject json) throws JSONException {
        JSONArray ja = getJSONArray(json, "list");
        List<ItemOrder> items = new ArrayList<>();
        for (int i = 0; i < ja.length(); i++) {
            items.add(parseItem(ja.getJSONObject(i)));
        }

        return items;
    }

    public static ItemOrder parseItem(JSONObject json) throws JSONException {
        ItemOrder order = new ItemOrder();
        order.orderId = getInt(json, "id");
        order.orderSn = getString(json, "orderSn");
        order.orderName = getString(json, "orderName");
        order.storeId = getInt(json, "storeId");
        order.storeName = getString(json, "storeName");
        order.storePhone = getString(json, "storePhone");
        order.buyerId = getInt(json, "buyerId");
        order.buyerName = getString(json, "buyerName");
        order.totalAmount = getDouble(json, "totalAmount");
        order.freight = getDouble(json, "freight");
        order.goodsAmount = getDouble(json, "goodsAmount");
        order.totalDiscount = getDouble(json, "totalDicount");
        order.buyerMessage = getString(json, "buyerMessage");
        order.addressString = getString(json, "addressString");
        order.receiveUsername = getString(json, "receiveUsername");
        order.receivePhone = getString(json, "receivePhone");
        order.status = getInt(json, "status");
        order.statusName = getString(json, "statusName");
        order.cancelReason = getString(json, "cancelReason");
        // Each timestamp is multiplied by 1000 into a long, so 1700000000 becomes 1700000000000
        // without int overflow. A server 0 stays 0, so an unset time remains 0.
        order.cancelTime = getLong(json, "cancelTime") * 1000;
        order.updateTime = getLong(json, "updateTime") * 1000;
        order.shippingCom = getString(json, "shippingCom");
        order.shippingComName = getString(json, "shippingComName");
        order.shippingNum = getString(json, "shippingNum");
        order.shippingViewUrl = getString(json, "shippingViewUrl");
        order.insertTime = getLong(json, "insertTime") * 1000;
        order.receiveTime = getLong(json, "receiveTime") * 1000;
        order.shippingTime = getLong(json, "shippingTime") * 1000;
        order.paySn = getString(json, "paySn");
        order.payType = getString(json, "payType");
        order.payTypeName = getString(json, "payTypeName");
        order.payTime = getLong(json, "payTime") * 1000;
        order.payStatus = getString(json, "payStatus");

        // Order lines reuse ItemCart but read different keys (goodsAttributeId,
        // goodsAttributeName). They leave cartId, storeId, status and allowMaxNum at their
        // defaults, and isChecked stays true. Building them here rather than through
        // ItemCart.parseList means the stored cart count is not updated.
        JSONArray ja = getJSONArray(json, "goods");
        ItemCart item;
        JSONObject jo;
        order.goodsItems = new ArrayList<>();
        for (int i = 0; i < ja.length(); i++) {
            item = new ItemCart();
            jo = ja.getJSONObject(i);
            item.goodsId = getInt(jo, "goodsId");
            item.attributeId = getInt(jo, "goodsAttributeId");
            item.attributeName = getString(jo, "goodsAttributeName");
            item.goodsName = getString(jo, "goodsName");
            item.goodsPrice = getDouble(jo, "goodsPrice");
            item.goodsCount = getInt(jo, "goodsNum");
            item.goodsImage = getString(jo, "goodsImage");
            order.goodsItems.add(item);
        }

        // json now points at the nested refund object, so any order-level field read after this
        // line would come from the wrong object; new order fields belong above. The refund's
        // "status" key here is separate from the order status read earlier.
        json = getJSONObject(json, "refund");
        order.refundId = getInt(json, "refundId");
        order.refundStatusId = getInt(json, "status");
        order.refundStatusName = getString(json, "statusName");
        order.refundAmount = getDouble(json, "amount");

        return order;
    }
}
