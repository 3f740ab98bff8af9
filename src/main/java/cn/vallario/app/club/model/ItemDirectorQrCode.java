/*
 * Parses a code page's title, its "wxacode" value into qrCode, and the "description" array into a
 * list of tip strings.
 */
package cn.vallario.app.club.model;

import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemDirectorQrCode extends BaseItem {
    public String title;
    public String qrCode;
    public ArrayList<String> tips;

    public static ItemDirectorQrCode parseItem(JSONObject jsonResult) throws JSONException {
        ItemDirectorQrCode item = new ItemDirectorQrCode();
        item.title = getString(jsonResult, "title");
        item.qrCode = getString(jsonResult, "wxacode");
        item.tips = parseStringList(getJSONArray(jsonResult, "description"));
        return item;
    }
}
