/*
 * Turns a JSON response into refund records: parseList walks the "refund" array, copies each
 * entry's fields into a new ItemOrderRefund through the BaseItem getters, scales its three time
 * values by 1000 and gathers its "images" strings into a list of its own.
 */
package cn.vallario.app.mall.model;

import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemOrderRefund extends BaseItem {

    public String refundSn;

    public int orderId;

    public String orderSn;

    public double orderAmount;

    public int status;

    public String statusName;

    public double amount;

    public String reason;

    public long insertTime;

    public List<String> images;

    /**
     * Output keeps the order of the "refund" array; the merchant and platform fields it fills are
     * declared further down the class.
     */
    public static List<ItemOrderRefund> parseList(JSONObject object) throws JSONException {
        List<ItemOrderRefund> refundList = new ArrayList<>();
        JSONArray list = getJSONArray(object, "refund");
        for (int i = 0; i < list.length(); ++i) {
            JSONObject obj = list.getJSONObject(i);
            ItemOrderRefund item = new ItemOrderRefund();
            item.refundSn = getString(obj, "refundSn");
            item.orderId = getInt(obj, "orderId");
            item.orderSn = getString(obj, "orderSn");
            item.orderAmount = getDouble(obj, "orderAmount");
            item.status = getInt(obj, "status");
            item.statusName = getString(obj, "statusName");
            item.amount = getDouble(obj, "amount");
            item.reason = getString(obj, "reason");
            // Each time read from JSON is multiplied by 1000, so 1600 becomes 1600000;
            // merchantStatusTime and platformStatusTime below are scaled the same way.
            item.insertTime = getLong(obj, "insertTime") * 1000;

            item.passReason = getString(obj, "passReason");
            item.refuseReason = getString(obj, "refuseReason");

            item.platformPassReason = getString(obj, "platformPassReason");
            item.platformRefuseReason = getString(obj, "platformRefuseReason");

            item.merchantStatusName = getString(obj, "merchantStatusName");
            item.merchantStatusTime = getLong(obj, "merchantStatusTime") * 1000;

            item.platformStatusName = getString(obj, "platformStatusName");
            item.platformStatusTime = getLong(obj, "platformStatusTime") * 1000;

            // A new list is made for every record, so records never share one; image strings keep
            // the order of the JSON array.
            item.images = new ArrayList<>();
            JSONArray picList = getJSONArray(obj, "images");
            for (int j = 0; j < picList.length(); j++) {
                item.images.add(picList.getString(j));
            }

            refundList.add(item);
        }
        return refundList;
    }

    /**
     * Filled by parseList with the value already multiplied by 1000, like insertTime and
     * platformStatusTime.
     */
    public long merchantStatusTime;

    public String merchantStatusName;

    public long platformStatusTime;

    public String platformStatusName;

    /**
     * 商家同意退款原因
     */
    public String passReason;

    /**
     * 商家拒绝退款原因
     */
    public String refuseReason;

    /**
     * 平台同意退款原因
     */
    public String platformPassReason;

    /**
     * 平台拒绝退款原因
     */
    public String platformRefuseReason;
}
