package cn.vallario.app.device.model;

import cn.vallario.app.common.model.BaseItem;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A device category: "door", "light" or "cabinet" open their control screens.
 */
public class ItemDeviceType extends BaseItem {
    public String type;
    public String name;
    public String img;
    public String desc;

    public static List<ItemDeviceType> parseList(JSONArray array) throws JSONException {
        List<ItemDeviceType> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            ItemDeviceType item = JSON.parseObject(array.getJSONObject(i).toString(), ItemDeviceType.class);
            list.add(item);
        }
        return list;
    }
}
