/*
 * Holds one shipping address parsed from JSON: parseList walks the "list" array and passes each
 * element to parseItem. parseItem always creates the province, city and area parts, so
 * getFullAddress can read them without null checks on any address it built. The display string
 * uses the server's full address and otherwise joins the parts.
 */
package cn.vallario.app.mall.model;

import android.text.TextUtils;

import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemAddress extends BaseItem {
    public int          id;
    public String       name;
    public String       phone;
    public String       detail;
    public String       fullAddress;
    public boolean      isDefault;
    public ItemAddressArea province;
    public ItemAddressArea city;
    public ItemAddressArea area;

    /**
     * Returns addressString when it is non-empty. Otherwise it concatenates the parts: city and
     * area are appended as objects, so ItemAddressArea.toString supplies their names. For example,
     * province "A", city "B", area "C" and detail "5 Road" give "ABC5 Road".
     */
    public String getFullAddress() {
        if (!TextUtils.isEmpty(fullAddress)) {
            return fullAddress;
        }
        return province.name + city + area + detail;
    }

    public static List<ItemAddress> parseList(JSONObject json) throws JSONException {
        JSONArray array = getJSONArray(json, "list");
        List<ItemAddress> items = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            items.add(parseItem(array.getJSONObject(i)));
        }
        return items;
    }

    public static ItemAddress parseItem(JSONObject json) throws JSONException {
        ItemAddress itemAddress = new ItemAddress();
        itemAddress.id = getInt(json, "addressId");
        itemAddress.name = getStringNoneNull(json, "userName");
        itemAddress.phone = getStringNoneNull(json, "phone");
        itemAddress.detail = getStringNoneNull(json, "detail");
        itemAddress.fullAddress = getStringNoneNull(json, "addressString");
        // Only the value 1 marks the default address; 0, 2 or any other number gives false.
        itemAddress.isDefault = getInt(json, "isDefault") == 1;
        // Each area part is a fresh object filled from flat keys of this same JSON object, not
        // from a nested object.
        itemAddress.province = new ItemAddressArea();
        itemAddress.province.id = getInt(json, "proviceId");
        itemAddress.province.name = getStringNoneNull(json, "proviceName");
        itemAddress.city = new ItemAddressArea();
        itemAddress.city.id = getInt(json, "cityId");
        itemAddress.city.name = getStringNoneNull(json, "cityName");
        itemAddress.area = new ItemAddressArea();
        itemAddress.area.id = getInt(json, "countyId");
        itemAddress.area.name = getStringNoneNull(json, "countyName");
        return itemAddress;
    }
}
