/*
 * Reads the nested "warning" object into a banner model that holds body text, secondary text and a
 * background colour.
 */
package cn.vallario.app.home.model;

import cn.vallario.app.common.model.BaseItem;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemClubWarning extends BaseItem {

    public String warning; // body
    public String warningSmall; // other
    public String bgColor;

    public static ItemClubWarning parseItem(JSONObject jsonObject) throws JSONException {
        jsonObject = getJSONObject(jsonObject, "warning");
        ItemClubWarning item = new ItemClubWarning();
        item.warning = getString(jsonObject, "body");
        item.warningSmall = getString(jsonObject, "other");
        item.bgColor = getStringNoneNull(jsonObject, "backgroundColor");
        // A bare six-digit hex value gets a leading "#", so "FF8800" becomes "#FF8800". Values of
        // any other length, such as the seven-character "#FF8800", are kept as they are.
        if (item.bgColor.length() == 6)
            item.bgColor = "#" + item.bgColor;
        return item;
    }

}
