/*
 * Holds a launch advertisement parsed from JSON and keeps one instance in KVUtils under the fixed
 * KV_ENTRY_AD key. saveEntryAd stores it and getEntryAd reads it back under the same key.
 */
package cn.vallario.app.home.model;

import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.util.KVUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemEntryAd extends BaseItem {

    public final static String KV_ENTRY_AD = "KV_ENTRY_AD_)D*";

    public String img;
    public String url;
    public long startTime;
    public long endTime;

    public static void saveEntryAd(ItemEntryAd item) {
        KVUtils.putItem(KV_ENTRY_AD, item);
    }

    public static ItemEntryAd getEntryAd() {
        return KVUtils.getItem(KV_ENTRY_AD, ItemEntryAd.class);
    }

    public static ItemEntryAd parseItem(JSONObject jsonObject) throws JSONException {
        ItemEntryAd item = new ItemEntryAd();
        item.img = getString(jsonObject, "image");
        item.url = getString(jsonObject, "link");
        // Start and end times arrive in seconds and are stored in milliseconds, so 60 becomes
        // 60000.
        item.startTime = getLong(jsonObject, "startTime") * 1000;
        item.endTime = getLong(jsonObject, "endTime") * 1000;
        return item;
    }

}
