/*
 * Parses an array of server-defined extra measurement rows, one per array entry, keeping their
 * type, unit, name and value.
 */
package cn.vallario.app.club.model;

import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemPhysicalTestLine extends BaseItem {
    public int id;
    public int filedType;
    public String unit;
    public String filedName;
    public String value;

    /**
     * Returns a new list even for an empty array; the value is kept as a string so each row can
     * carry any unit or format.
     */
    public static ArrayList<ItemPhysicalTestLine> parseList(JSONArray jsonArray) throws JSONException {
        ArrayList<ItemPhysicalTestLine> customLineList = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            ItemPhysicalTestLine line = new ItemPhysicalTestLine();
            line.id = getInt(jsonObject, "id");
            line.filedType = getInt(jsonObject, "filedType");
            line.unit = getString(jsonObject, "unit");
            line.filedName = getString(jsonObject, "filedName");
            line.value = getString(jsonObject, "value");
            customLineList.add(line);
        }
        return customLineList;
    }

}
