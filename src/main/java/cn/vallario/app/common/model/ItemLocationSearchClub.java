/*
 * Builds a club entry from a location search response by reading the fields of its nested "club"
 * object.
 */
package cn.vallario.app.common.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地理位置查询获取的Item
 */
public class ItemLocationSearchClub extends BaseItem {
    public int id;
    public String name, desc;
    public String logo, background;
    public String message;
    public String authCode;

    /**
     * If "club" is missing or is not an object, getJSONObject returns an empty object, so id
     * becomes 0 and the string fields null. message is taken from the argument, not from the JSON.
     */
    public static ItemLocationSearchClub parseItem(JSONObject json, String message) throws JSONException {
        ItemLocationSearchClub item = new ItemLocationSearchClub();
        JSONObject club = getJSONObject(json, "club");
        item.id = getInt(club, "id");
        item.name = getString(club, "name");
        item.desc = getString(club, "desc");
        item.logo = getString(club, "logo");
        item.background = getString(club, "background");
        item.authCode = getString(club, "authCode");
        item.message = message;
        return item;
    }
}
