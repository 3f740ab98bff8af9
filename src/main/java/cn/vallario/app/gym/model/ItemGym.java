/*
 * Turns gym JSON from the server into ItemGym objects: parseList builds one per entry of the
 * "list" array, while parseItem fills the fewer fields found in a single club record. The two
 * parsers read different keys for the same field, so where address came from depends on which
 * parser made the object.
 */
package cn.vallario.app.gym.model;

import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemGym extends BaseItem {

    public int     id;
    public String  name;
    public String  logo;
    public String  address;
    public String  distance;
    public boolean isMember;
    public double  price;
    public String  img;
    public boolean canBook;

    public static List<ItemGym> parseList(JSONObject json) throws JSONException{
        List<ItemGym> list = new ArrayList<>();

        JSONArray arr = getJSONArray(json, "list");
        for(int i = 0; i < arr.length(); i++) {
            ItemGym item = new ItemGym();

            JSONObject j = arr.getJSONObject(i);
            item.id = getInt(j, "id");
            item.name = getString(j, "name");
            item.logo = getString(j, "logo");
            // The picture shown for a gym comes from the clubTheme key.
            item.img = getString(j, "clubTheme");
            item.price = getDouble(j, "price");
            item.address = getString(j, "address");
            item.distance = getString(j, "distance");
            // Only a status of exactly 1 allows booking; any other value leaves canBook false.
            item.canBook = getInt(j, "status") == 1;

            list.add(item);
        }

        return list;
    }

    public static ItemGym parseItem(JSONObject json) throws JSONException{
        ItemGym item = new ItemGym();
        item.id = getInt(json, "id");
        item.name = getString(json, "name");
        item.logo = getString(json, "logo");
        // A single club record keeps its address under clubAddress, unlike the list entries.
        item.address = getString(json, "clubAddress");

        return item;
    }

}
