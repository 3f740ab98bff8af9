/*
 * Reads the "circlesViewData" array of a response into a list of banners, each holding name, image
 * and link strings copied as they are, in array order.
 */
package cn.vallario.app.moments.model;

import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemMomentsHeaderBanner extends BaseItem {

    public String name;
    public String image;
    public String link;

    /**
     * An empty array yields an empty list; each value is copied as a string without further
     * checks.
     */
    public static List<ItemMomentsHeaderBanner> parseList(JSONObject obj) throws JSONException {

        JSONArray array = getJSONArray(obj, "circlesViewData");

        List<ItemMomentsHeaderBanner> result = new ArrayList<>();

        for (int i = 0; i < array.length(); ++i) {

            ItemMomentsHeaderBanner banner = new ItemMomentsHeaderBanner();

            JSONObject json = array.getJSONObject(i);

            banner.name = getString(json, "name");
            banner.image = getString(json, "image");
            banner.link = getString(json, "link");

            result.add(banner);
        }

        return result;
    }
}
