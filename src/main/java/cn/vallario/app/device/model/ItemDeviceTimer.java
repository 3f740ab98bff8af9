/*
 * Timer entry parsed with fastjson by matching field names. In the light timer adapter, a type of
 * 1 selects the on text, and deviceId is assigned there after a successful delete.
 */
package cn.vallario.app.device.model;

import cn.vallario.app.common.model.BaseItem;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ItemDeviceTimer extends BaseItem {
    public String id;
    public String time;
    public int type;
    public long timestamp;
    public String deviceId;

    public static List<ItemDeviceTimer> parseList(JSONArray array) throws JSONException {
        List<ItemDeviceTimer> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            ItemDeviceTimer item = JSON.parseObject(array.getJSONObject(i).toString(), ItemDeviceTimer.class);
            list.add(item);
        }
        return list;
    }
}
