/*
 * Cabinet area entry parsed with fastjson, where JSON areaId fills id and count fills des.
 * parseList turns each element of an org.json array back into text and parses it. An empty array
 * gives an empty list, and a non-object element throws JSONException.
 */
package cn.vallario.app.device.model;

import cn.vallario.app.common.model.BaseItem;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ItemDeviceCabinet extends BaseItem {

    @JSONField(name = "areaId")
    public String id;
    public String name;
    @JSONField(name = "count")
    public String des;

    public static List<ItemDeviceCabinet> parseList(JSONArray array) throws JSONException {
        List<ItemDeviceCabinet> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            ItemDeviceCabinet item = JSON.parseObject(array.getJSONObject(i).toString(), ItemDeviceCabinet.class);
            list.add(item);
        }
        return list;
    }
}
