/*
 * Turns a server response into a list of time periods, each with an id, a from and to value and an
 * integer limit. The String overload parses the envelope and throws with the server message when
 * cn is non-zero. Otherwise it hands the data object to the JSONObject overload, which walks the
 * "periods" array in order.
 */
package cn.vallario.app.club.model;

import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemCoachSetTime extends BaseItem {

    public String id;
    public String from;
    public String to;
    public int limit;

    public static List<ItemCoachSetTime> parseList(String jsonStr) throws JSONException {
        ItemResponseBase responseBase = ItemResponseBase.parse(jsonStr);
        // A non-zero cn never reaches the list parser, so callers get server errors as the same
        // JSONException type as malformed JSON.
        if (responseBase.cn != 0) {
            throw new JSONException(responseBase.message);
        }
        return parseList(responseBase.data);
    }

    public static List<ItemCoachSetTime> parseList(JSONObject jsonResult) throws JSONException {
        JSONArray jsonArr = getJSONArray(jsonResult, "periods");

        List<ItemCoachSetTime> arrList = new ArrayList<>();
        for (int i = 0; i < jsonArr.length(); ++i) {
            JSONObject json = jsonArr.getJSONObject(i);

            ItemCoachSetTime item = new ItemCoachSetTime();
            item.id = getString(json, "id");
            item.from = getString(json, "from");
            item.to = getString(json, "to");
            item.limit = getInt(json, "limit");

            arrList.add(item);
        }
        return arrList;
    }
}
