/*
 * Holds one timeline entry of a task and parses a list of them from JSON, flattening the nested
 * "uploadRecord" object into the entry's content and a single image.
 */
package cn.vallario.app.crm.model;

import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemCrmTaskTimeline extends BaseItem {
    public String time;
    public String action;
    public String way;
    public String jumpUrl;
    public String content;
    public String img;

    public static ArrayList<ItemCrmTaskTimeline> parseList(JSONArray jsonArray) throws JSONException {
        ArrayList<ItemCrmTaskTimeline> res = new ArrayList<>();

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject o = jsonArray.getJSONObject(i);
            ItemCrmTaskTimeline item = new ItemCrmTaskTimeline();
            item.time = getString(o, "time");
            item.action = getString(o, "action");
            item.way = getString(o, "way");
            item.jumpUrl = getString(o, "jumpUrl");
            // content and images are read from this nested object, not from the entry itself.
            JSONObject taskDetail = getJSONObject(o, "uploadRecord");
            item.content = getString(taskDetail, "content");
            ArrayList<String> images = parseStringList(getJSONArray(taskDetail, "images"));
            // Only the first image is kept, and with no images img stays null. For example, images
            // ["a.jpg", "b.jpg"] give img "a.jpg".
            if (images.size() > 0) {
                item.img = images.get(0);
            }

            res.add(item);
        }

        return res;
    }
}
