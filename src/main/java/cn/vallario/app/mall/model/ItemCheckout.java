/*
 * Builds the checkout summary for one store from a JSON response. Totals and the logistics flag
 * come from the top level, then reading switches to the nested "defaultAddress" object for the
 * recipient fields. goodsItems starts empty and is not filled here.
 */
package cn.vallario.app.mall.model;

import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.mall.activity.ActivityMallCheckout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemCheckout extends BaseItem {
    public int  storeId;
    public String   address;
    public String   userName;
    public String   userPhone;
    public double   shipping;
    public double   discount;
    public double   amount;
    public boolean  isDefault;
    public boolean  withoutAddress;
    public ActivityMallCheckout.Type type;
    public List<ItemCart>   goodsItems;
    public int  addressId;

    public static ItemCheckout parseItem(JSONObject json, int storeId) throws JSONException {
        ItemCheckout itemCheckout = new ItemCheckout();
        itemCheckout.storeId = storeId;
        itemCheckout.discount = getDouble(json, "totalDiscount");
        itemCheckout.shipping = getDouble(json, "totalFreight");
        itemCheckout.amount = getDouble(json, "totalAmount");
        // True only when isLogistics equals 1.
        itemCheckout.withoutAddress = getInt(json, "isLogistics") == 1;
        // From here on, json refers to the nested address object. The totals above must therefore
        // be read before this reassignment.
        json = getJSONObject(json, "defaultAddress");
        // Joins province, city, county and detail with no separator, so "P", "C", "D" and "No. 3"
        // give "PCDNo. 3".
        itemCheckout.address = getStringNoneNull(json, "proviceName")
                + getStringNoneNull(json, "cityName")
                + getStringNoneNull(json, "countyName")
                + getStringNoneNull(json, "detail");
        itemCheckout.addressId = getInt(json, "addressId");
        itemCheckout.userName = getString(json, "userName");
        itemCheckout.userPhone = getString(json, "phone");
        itemCheckout.isDefault = getInt(json, "isDefault") == 1;
        itemCheckout.goodsItems = new ArrayList<>();
        return itemCheckout;
    }
}
