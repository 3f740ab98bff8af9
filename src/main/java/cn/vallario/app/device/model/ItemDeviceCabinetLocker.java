/*
 * Locker entry parsed with fastjson, where JSON areaId fills cabinetId and cabinetNum fills the
 * int lockerId. parseList converts each element of an org.json array to its string form and parses
 * it. It returns an empty list for an empty array and throws JSONException for a non-object
 * element.
 */
package cn.vallario.app.device.model;

import cn.vallario.app.common.model.BaseItem;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class ItemDeviceCabinetLocker extends BaseItem {

    @JSONField(name = "areaId")
    public String cabinetId;
    @JSONField(name = "cabinetNum")
    public int lockerId;
    // 存包柜名称
    public String name;

    //锁状态
    public int status;

    public int overdue;

    public static ArrayList<ItemDeviceCabinetLocker> parseList(JSONArray array) throws JSONException {
        ArrayList<ItemDeviceCabinetLocker> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            ItemDeviceCabinetLocker item = JSON.parseObject(array.getJSONObject(i).toString(), ItemDeviceCabinetLocker.class);
            list.add(item);
        }
        return list;
    }
}
