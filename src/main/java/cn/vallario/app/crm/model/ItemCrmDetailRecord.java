/*
 * Parses task progress records from JSON. parseList hands each array element to parseItem, which
 * reads the top-level task fields, then the photo, text and voice note from the nested "detail"
 * object.
 */
package cn.vallario.app.crm.model;

import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemCrmDetailRecord extends BaseItem {
    public int id;
    public int taskId;

    /**
     * 完成时间或创建时间
     */
    public long time;

    /**
     * 标题
     */
    public String title;

    /**
     * 详情——完成方式
     */
    public int completeWay;
    /**
     * 详情——行动
     */
    public int action;
    /**
     * 详情——上课指定学员列表
     */
    public int uploadId;
    /**
     * 详情——页面地址配置，仅web前端使用
     */
    public String jumpUrl;
    /**
     * 详情——照片
     */
    public String imgUrl;
    public int imgWidth;
    public int imgHeight;

    /**
     * 详情——文本备注
     */
    public String content;
    /**
     * 详情——语音备注
     */
    public String soundRecordUrl;

    public int soundRecordExpire;

    public static ArrayList<ItemCrmDetailRecord> parseList(JSONArray jsonArray) throws JSONException {
        ArrayList<ItemCrmDetailRecord> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            list.add(parseItem(jsonObject));
        }
        return list;
    }

    /**
     * The top-level fields and the detail fields come from two objects, so a record without
     * "detail" still depends on how the helpers treat that missing object.
     */
    public static ItemCrmDetailRecord parseItem(JSONObject jsonObject) throws JSONException {
        ItemCrmDetailRecord item = new ItemCrmDetailRecord();
        item.id = BaseItem.getInt(jsonObject, "id");
        item.taskId = BaseItem.getInt(jsonObject, "taskId");
        // The server sends seconds; multiplying by 1000L gives milliseconds, so 60 becomes 60000.
        item.time = BaseItem.getLong(jsonObject, "time")*1000L;
        item.title = BaseItem.getString(jsonObject, "title");
        item.completeWay = BaseItem.getInt(jsonObject, "completeWay");
        item.action = BaseItem.getInt(jsonObject, "action");
        item.uploadId = BaseItem.getInt(jsonObject, "uploadId");
        item.jumpUrl = BaseItem.getString(jsonObject, "jumpUrl");

        JSONObject detail = BaseItem.getJSONObject(jsonObject, "detail");
        ArrayList<String> imgList = BaseItem.parseStringList(BaseItem.getJSONArray(detail, "images"));
        // Only the first image is kept, and imgInfo is read only when an image exists; with no
        // images imgUrl stays null and the size stays 0.
        if (imgList.size() > 0) {
            JSONObject imgInfo = BaseItem.getJSONObject(detail, "imgInfo");
            item.imgUrl = imgList.get(0);
            item.imgWidth = BaseItem.getInt(imgInfo, "width");
            item.imgHeight = BaseItem.getInt(imgInfo, "height");
        }
        item.content = BaseItem.getString(detail, "content");
        item.soundRecordUrl = BaseItem.getString(detail, "soundRecordUrl");
        item.soundRecordExpire = BaseItem.getInt(detail, "soundRecordExpire");

        return item;
    }
}
