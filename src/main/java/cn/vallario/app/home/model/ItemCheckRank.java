/*
 * Parses a ranking response into ItemCheckRank objects. parseList takes the "list" array and hands
 * each element to parseItem, which copies its fields and renames the server keys (nickname, score,
 * sort, status) to the field names used here.
 */
package cn.vallario.app.home.model;

import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemCheckRank extends BaseItem {

    public int id;
    public String name;
    public String avatar;
    public int count;
    public int rank;
    public int trend;

    public static List<ItemCheckRank> parseList(JSONObject jsonObject) throws JSONException {
        List<ItemCheckRank> list = new ArrayList<>();
        // Elements keep the server's order, because nothing here sorts them by rank.
        JSONArray array = getJSONArray(jsonObject, "list");
        for (int i = 0; i < array.length(); i++)
            list.add(parseItem(array.getJSONObject(i)));
        return list;
    }

    public static ItemCheckRank parseItem(JSONObject jsonObject) throws JSONException {
        ItemCheckRank item = new ItemCheckRank();
        item.id = getInt(jsonObject, "id");
        item.name = getString(jsonObject, "nickname");
        item.avatar = getString(jsonObject, "avatar");
        item.count = getInt(jsonObject, "score");
        item.rank = getInt(jsonObject, "sort");
        item.trend = getInt(jsonObject, "status");
        return item;
    }

}
