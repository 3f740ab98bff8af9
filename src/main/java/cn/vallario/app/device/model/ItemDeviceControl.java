package cn.vallario.app.device.model;

import android.text.TextUtils;

import cn.vallario.app.common.model.BaseItem;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * One controllable device (a gate or a light) of the device-control list.
 */
public class ItemDeviceControl extends BaseItem {
    public String id;
    public String type;
    public String name;
    public String desc;
    public String mac;
    /**
     * Lights: 0 off, 1 on.
     */
    public int state;
    /**
     * Lights: the timers set on this device.
     */
    public List<ItemDeviceTimer> timers = new ArrayList<>();

    /**
     * Set while a control request for this device is under way.
     */
    @JSONField(serialize = false, deserialize = false)
    public boolean isLoading;

    public static List<ItemDeviceControl> parseList(JSONArray array) throws JSONException {
        List<ItemDeviceControl> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            ItemDeviceControl item = JSON.parseObject(array.getJSONObject(i).toString(), ItemDeviceControl.class);
            if (item.timers == null) {
                item.timers = new ArrayList<>();
            }
            list.add(item);
        }
        return list;
    }

    /**
     * The devices' macs joined by commas, e.g. "A1,B2"; devices without a mac are left out.
     */
    public static String getMacs(List<ItemDeviceControl> items) {
        List<String> macs = new ArrayList<>();
        for (ItemDeviceControl item : items) {
            if (!TextUtils.isEmpty(item.mac)) {
                macs.add(item.mac);
            }
        }
        return TextUtils.join(",", macs);
    }
}
