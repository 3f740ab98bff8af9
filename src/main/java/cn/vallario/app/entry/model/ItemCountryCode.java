/*
 * Turns a server response into country dialing-code entries and stores the user's chosen entry as
 * a JSON string in key-value storage. parseList builds one item per element of the "list" array.
 * getCurrentCountryCode reads back what saveCurrentCountryCode wrote, and falls back to a bare
 * "+86" item when nothing is stored.
 */
package cn.vallario.app.entry.model;

import android.text.TextUtils;

import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.util.KVUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemCountryCode extends BaseItem {
    public String code;
    public String country;
    public String flagImg;

    /**
     * Both the getter and the saver use this key, so renaming it leaves earlier choices unread and
     * the "+86" default comes back.
     */
    private static final String KV_COUNTRY_CODE = "country_code_dh#)9";

    /**
     * 解析国家代码列表
     */
    public static List<ItemCountryCode> parseList(JSONObject data) throws JSONException {
        List<ItemCountryCode> list = new ArrayList<>();
        JSONArray array = getJSONArray(data, "list");
        for (int i = 0; i < array.length(); i++) {
            JSONObject jo = array.getJSONObject(i);
            ItemCountryCode item = new ItemCountryCode();
            item.code = getString(jo, "areaNum");
            item.country = getString(jo, "name");
            item.flagImg = getString(jo, "flag");
            list.add(item);
        }
        return list;
    }

    /**
     * 获取当前国家代码，未保存时默认 +86
     */
    public static ItemCountryCode getCurrentCountryCode() {
        String itemStr = KVUtils.getString(KV_COUNTRY_CODE, "");
        if (TextUtils.isEmpty(itemStr)) {
            ItemCountryCode item = new ItemCountryCode();
            // Only code is set here, so country and flagImg stay null in this default item.
            item.code = "+86";
            return item;
        }
        // fastjson fills the public fields by their names, so renaming code, country or flagImg
        // breaks entries that were saved earlier.
        return JSON.parseObject(itemStr, ItemCountryCode.class);
    }

    /**
     * 保存当前国家代码
     */
    public static void saveCurrentCountryCode(ItemCountryCode item) {
        KVUtils.putString(KV_COUNTRY_CODE, JSON.toJSONString(item));
    }
}
