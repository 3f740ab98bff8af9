/*
 * Parses a JSON array of clubs offered for selection into ItemHomeClubChoose objects. Each keeps
 * its id, name, description and auth code, and each club's "banners" array of objects is flattened
 * into a list of their "image" strings.
 */
package cn.vallario.app.home.model;

import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemHomeClubChoose extends BaseItem {
    public int id;
    public String name;
    public String desc;
    public String authCode;
    public List<String> banners;

    public static List<ItemHomeClubChoose> parseList(JSONArray nodes) throws JSONException {
        List<ItemHomeClubChoose> list = new ArrayList<>();
        for (int i = 0; i < nodes.length(); i++) {
            ItemHomeClubChoose item = new ItemHomeClubChoose();
            JSONObject jsonObject = nodes.getJSONObject(i);
            item.id = getInt(jsonObject, "id");
            item.name = getString(jsonObject, "name");
            item.desc = getString(jsonObject, "desc");
            item.authCode = getString(jsonObject, "authCode");
            // Each banner element must be a JSON object, and only its "image" value is kept, in
            // array order. An empty array yields an empty banners list.
            JSONArray bannerArray = getJSONArray(jsonObject, "banners");
            item.banners = new ArrayList<>();
            for (int j = 0; j < bannerArray.length(); j++)
                item.banners.add(getString(bannerArray.getJSONObject(j), "image"));
            list.add(item);
        }
        return list;
    }

}
