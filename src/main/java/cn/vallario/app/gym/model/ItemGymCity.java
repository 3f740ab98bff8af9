/*
 * Builds city lists for a picker: parseList walks an object of per-letter arrays, tagging each
 * city with its capital letter, and parseHotList reads a flat hotCity array whose cities get no
 * sort key.
 */
package cn.vallario.app.gym.model;

import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemGymCity extends BaseItem {

    public String sortKey;
    public String name;

    public static List<ItemGymCity> parseList(JSONObject json) throws JSONException{
        JSONObject listData = getJSONObject(json, "list");
        List<ItemGymCity> list = new ArrayList<>();
        // Keys are looked up for each lowercase letter from a to z, so cities come out grouped and
        // ordered by letter.
        for (int i = (int) 'a'; i <= (int) 'z'; i++) {
            JSONArray listUnit = getJSONArray(listData, (char) i + "");
            for(int j = 0; j < listUnit.length(); j++){
                ItemGymCity item = new ItemGymCity();
                item.name = getString(listUnit.getJSONObject(j), "name");
                // Subtracting 32 turns the lowercase ASCII code into its capital, e.g. 'b' (98)
                // becomes 'B' (66).
                item.sortKey = (char) (i - 32) + "";
                list.add(item);
            }
        }

        return list;
    }

    public static List<ItemGymCity> parseHotList(JSONObject json) throws JSONException{
        JSONArray json_list = getJSONArray(json, "hotCity");
        List<ItemGymCity> list = new ArrayList<>();
        for(int i = 0; i < json_list.length(); i++){
            ItemGymCity item = new ItemGymCity();
            item.name = getString(json_list.getJSONObject(i), "name");
            list.add(item);
        }

        return list;
    }

}
