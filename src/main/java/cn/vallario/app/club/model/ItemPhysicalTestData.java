/*
 * Parses one body-measurement record, or a "list" of them, from server JSON. parseList hands each
 * element to parseItem. parseItem first unwraps a nested record object when one is present, then
 * copies the scalar measurements and the custom fields (through ItemPhysicalTestLine) and appends
 * the image strings.
 */
package cn.vallario.app.club.model;

import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemPhysicalTestData extends BaseItem {
    public int id;//体测id
    public int userId;
    public int vipId;
    public long physicalTime;//体测时间
    public String date;
    public int type;//体测类型

    public double height;//身高
    public double weight;//体重
    public double bmi;
    public int bmiStatus;//bmi状态
    public double fatRate;//体脂率
    public int fatRateStatus;//体脂率状态
    public double fat;//脂肪
    public double metabolicRate;//代谢率
    public double whr;//腰臀比
    public double water;//水分
    public double muscle;//肌肉
    public double bicepsLeft;//左上臂
    public double bicepsRight;//右上臂
    public double chest;//胸围
    public double waistLine;//腰围
    public double hipLines;//臀围
    public double thighLeft;//左大腿
    public double thighRight;//右大腿
    public double calfLeft;//左小腿
    public double calfRight;//右小腿
    public List<String> images;//体测图片
    public ArrayList<ItemPhysicalTestLine> customLines;
    public String url;


    /**
     * images starts as an empty list so parseItem can append to it directly.
     */
    public ItemPhysicalTestData() {
        images = new ArrayList<>();
    }

    public static List<ItemPhysicalTestData> parseList(JSONObject jsonObject) throws JSONException {
        List<ItemPhysicalTestData> list = new ArrayList<>();
        JSONArray jsonArray = getJSONArray(jsonObject, "list");
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject object = jsonArray.getJSONObject(i);
            list.add(parseItem(object));
        }
        return list;
    }

    public static ItemPhysicalTestData parseItem(JSONObject jsonObject) throws JSONException {
        // "physicalRecordData" wins when both wrapper keys are present; with neither key, the
        // object passed in is read as the record itself.
        if (jsonObject.has("physicalRecordData")) {
            jsonObject = getJSONObject(jsonObject, "physicalRecordData");
        } else if (jsonObject.has("oneData")) {
            jsonObject = getJSONObject(jsonObject, "oneData");
        }

        ItemPhysicalTestData data = new ItemPhysicalTestData();
        data.id = getInt(jsonObject, "id");
        data.userId = getInt(jsonObject, "userId");
        data.vipId = getInt(jsonObject, "vipId");
        // Measurement time in milliseconds also feeds the "yyyy-MM-dd" date string, so
        // 1,700,000,000 s becomes 1,700,000,000,000 ms before formatting.
        data.physicalTime = 1000L * getLong(jsonObject, "physicalTime");//秒数要转成毫秒
        data.date = DateUtils.formatDate(data.physicalTime, "yyyy-MM-dd");
        // The type comes from the key "soure", spelled as the server sends it.
        data.type = getInt(jsonObject, "soure");
        data.url = getString(jsonObject, "jumpUrl");

        data.height = getDouble(jsonObject, "height");
        data.weight = getDouble(jsonObject, "weight");
        data.bmi = getDouble(jsonObject, "bmi");
        data.bmiStatus = getInt(jsonObject, "bmiStatus");
        data.fatRate = getDouble(jsonObject, "physicalFat");
        data.fatRateStatus = getInt(jsonObject, "physicalFatStatus");
        // These short keys are read exactly as the server names them and mapped onto the
        // descriptive fields.
        data.fat = getDouble(jsonObject, "tz");
        data.metabolicRate = getDouble(jsonObject, "dxl");
        data.whr = getDouble(jsonObject, "ytb");
        data.water = getDouble(jsonObject, "sfhl");
        data.muscle = getDouble(jsonObject, "jrhl");
        data.bicepsLeft = getDouble(jsonObject, "bicepsLeft");
        data.bicepsRight = getDouble(jsonObject, "bicepsRight");
        data.chest = getDouble(jsonObject, "chest");
        data.waistLine = getDouble(jsonObject, "waistline");
        data.hipLines = getDouble(jsonObject, "hiplines");
        data.thighLeft = getDouble(jsonObject, "thighLeft");
        data.thighRight = getDouble(jsonObject, "thighRight");
        data.calfLeft = getDouble(jsonObject, "calfLeft");
        data.calfRight = getDouble(jsonObject, "calfRight");

        // Server-defined extra rows are parsed separately, one ItemPhysicalTestLine per array
        // entry, keeping their order.
        data.customLines = ItemPhysicalTestLine.parseList(getJSONArray(jsonObject, "customFieldData"));

        // Image entries are appended as plain strings in array order.
        JSONArray jsonArray = getJSONArray(jsonObject, "realavatar");
        for (int i = 0; i < jsonArray.length(); i++) {
            data.images.add(jsonArray.getString(i));
        }

        return data;
    }

}
