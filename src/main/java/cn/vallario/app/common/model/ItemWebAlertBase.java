/*
 * Parses the JSON a web page sends to ask the app for an alert or action, keeping the
 * type-specific fields in the raw data object.
 */
package cn.vallario.app.common.model;

import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemWebAlertBase extends BaseItem {
    public String type;
    public int closePage;
    public int needResult;
    public String resultJs;
    public JSONObject data;

    /**
     * Malformed JSON or a failing getter is logged and returns null, so callers must check for
     * null before reading fields; pageClose and needResult are kept as ints rather than booleans.
     */
    public static ItemWebAlertBase parse(String json) {
        try {
            final JSONObject jsonObject = new JSONObject(json);
            final ItemWebAlertBase itemWebAlertBase = new ItemWebAlertBase();
            itemWebAlertBase.type = getString(jsonObject, "type");
            itemWebAlertBase.closePage = getInt(jsonObject, "pageClose");
            itemWebAlertBase.needResult = getInt(jsonObject, "needResult");
            itemWebAlertBase.resultJs = getString(jsonObject, "resultJs");
            itemWebAlertBase.data = getJSONObject(jsonObject, "data");
            return itemWebAlertBase;
        } catch (JSONException e) {
            Logger.e(e, e.getMessage());
            return null;
        }
    }
}
