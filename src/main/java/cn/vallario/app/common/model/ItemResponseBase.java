/*
 * Parses a raw response body into a status code, a message, an optional notify object and a data
 * payload sorted by its JSON shape.
 */
package cn.vallario.app.common.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemResponseBase extends BaseItem {
    public int cn;
    public String message;
    public JSONObject data;
    public JSONObject notify;
    public JSONArray dataArray;
    public String dataString;

    /**
     * cn uses org.json getInt, so a body without a numeric cn throws. An object data fills data
     * plus its "list" in dataArray; an array fills dataArray with an empty data; any other value
     * is kept as text in dataString with data and dataArray left null. Missing data yields empty
     * data and dataArray.
     */
    public static ItemResponseBase parse(String body) throws JSONException {
        final JSONObject jsonObject = new JSONObject(body);
        final ItemResponseBase itemResponseBase = new ItemResponseBase();
        itemResponseBase.cn = jsonObject.getInt("cn");
        itemResponseBase.message = getString(jsonObject, "message");
        if (jsonObject.has("data")) {
            if (isJSONObject(jsonObject.get("data").toString())) {
                itemResponseBase.data = getJSONObject(jsonObject, "data");
                itemResponseBase.dataArray = getJSONArray(itemResponseBase.data, "list");
            } else if (isJSONArray(jsonObject.get("data").toString())) {
                itemResponseBase.dataArray = getJSONArray(jsonObject, "data");
                itemResponseBase.data = new JSONObject();
            } else {
                itemResponseBase.dataString = jsonObject.get("data").toString();
            }
        } else {
            itemResponseBase.dataArray = new JSONArray();
            itemResponseBase.data = new JSONObject();
        }
        itemResponseBase.notify = getJSONObject(jsonObject, "notify");
        return itemResponseBase;
    }
}
