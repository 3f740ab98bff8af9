/*
 * Reads the online-payment prices for a group course from cardInfo.onlinePay. It returns null
 * unless classRemind equals 1, so callers must check for null.
 */
package cn.vallario.app.club.model;

import cn.vallario.app.common.model.BaseItem;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemGroupCourseOrderAlipay extends BaseItem {
    /**
     * Not set by parseItem, so it starts false.
     */
    public boolean isSelected;
    public double priceNormal;
    public double priceMember;

    public static ItemGroupCourseOrderAlipay parseItem(JSONObject jsonResult) throws JSONException {
        JSONObject jsonCardInfo = getJSONObject(jsonResult, "cardInfo");
        JSONObject jsonClass = getJSONObject(jsonCardInfo, "onlinePay");
        if (getInt(jsonClass, "classRemind") == 1) {
            ItemGroupCourseOrderAlipay item = new ItemGroupCourseOrderAlipay();
            item.priceNormal = getDouble(jsonClass, "priceForNomal");
            item.priceMember = getDouble(jsonClass, "priceForVip");
            // A member price of 0 falls back to the normal price; e.g. normal 50 and member 0 give
            // a member price of 50.
            if (item.priceMember == 0) {
                item.priceMember = item.priceNormal;
            }
            return item;
        }
        return null;
    }
}
