/*
 * Turns a response object's "newsData" array into ItemClubNews items, one per element in array
 * order, copying id, title, abstract, cover, url and publish time through BaseItem's typed
 * getters.
 */
package cn.vallario.app.club.model;

import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 俱乐部的新闻动态
 */
public class ItemClubNews extends BaseItem {

    private static final long serialVersionUID = -7602553587132283234L;

    public int id;
    public String title;
    /**
     * Filled from the response key "abstract".
     */
    public String abstrac;
    public String cover;
    public String url;
    public long publishTime; // 发布时间

    public static List<ItemClubNews> parseList(JSONObject json) throws JSONException {
        List<ItemClubNews> list = new ArrayList<>();

        JSONArray arr = getJSONArray(json, "newsData");
        for (int i = 0; i < arr.length(); i++) {
            ItemClubNews model = new ItemClubNews();

            JSONObject map = arr.getJSONObject(i);
            model.id = getInt(map, "id");
            model.title = getString(map, "title");
            model.abstrac = getString(map, "abstract");
            model.cover = getString(map, "cover");
            model.url = getString(map, "url");
            // The response value is multiplied by 1000 before it is stored, so 1234 becomes
            // 1234000; anything reading publishTime sees the scaled number.
            model.publishTime = getLong(map, "publishTime") * 1000;
            list.add(model);
        }

        return list;
    }
}
