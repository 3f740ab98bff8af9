/*
 * Builds coach models in three ways: from a scanned-code JSON string, by copying an
 * ItemCoachDetail, or in bulk from a response's "coachesData" array. Each path fills a different
 * subset of fields and leaves the rest at Java defaults. None of them sets clubId or
 * isUserOrderedCoach, which stay 0 and false until a caller assigns them.
 */
package cn.vallario.app.club.model;

import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 教练
 */
public class ItemCoach extends BaseItem {

    public int id;
    public int userId;
    public String nickname;
    public String phone;
    public int role;
    public int gender; // 性别
    public String avatar;
    public String goodAt;
    public String desc;
    public boolean isMyCoach; // 教练是否为我的教练
    public boolean isUserOrderedCoach; // 该教练的私教课是否售罄，若为 true，则无法再购买该教练的私教课

    // 扫码获取教练时，接口并未返回教练对应的俱乐部
    public int clubId;

    public int order; // 排序
    public long insertTime; // 入库时间
    public String url;

    public static ItemCoach parseWebAlertItem(String json, String qrCodeUrl) throws JSONException {
        // Reads the top-level "data" object. org.json's getJSONObject throws JSONException when
        // that object is absent, so a response without it fails the whole call.
        JSONObject jsonObject = new JSONObject(json).getJSONObject("data");

        ItemCoach coach = new ItemCoach();
        coach.id = getInt(jsonObject, "id");
        coach.userId = getInt(jsonObject, "userId");
        coach.nickname = getString(jsonObject, "nickname");
        coach.role = getInt(jsonObject, "role");
        // Only the avatar goes through getStringNoneNull here, while parseList reads it with
        // getString.
        coach.avatar = getStringNoneNull(jsonObject, "avatar");
        coach.gender = getInt(jsonObject, "gender");
        coach.goodAt = getString(jsonObject, "goodAt");
        coach.phone = getString(jsonObject, "phone");
        coach.desc = getString(jsonObject, "desc");
        // The url comes from the caller's code link, not from the response.
        coach.url = qrCodeUrl;

        return coach;
    }


    /**
     * Copies renamed fields across: coachId becomes id, name becomes nickname and des becomes
     * desc. Role, order, insertTime, url and isMyCoach stay at their defaults.
     */
    public static ItemCoach parseItem(ItemCoachDetail detail) {
        ItemCoach coach = new ItemCoach();
        coach.id = detail.coachId;
        coach.userId = detail.userId;
        coach.nickname = detail.name;
        coach.avatar = detail.avatar;
        coach.gender = detail.gender;
        coach.goodAt = detail.goodAt;
        coach.phone = detail.phone;
        coach.desc = detail.des;

        return coach;
    }

    public static List<ItemCoach> parseList(JSONObject json) throws JSONException {
        List<ItemCoach> list = new ArrayList<>();

        JSONArray arr = getJSONArray(json, "coachesData");
        for (int i = 0; i < arr.length(); i++) {
            JSONObject obj = arr.getJSONObject(i);

            ItemCoach coach = new ItemCoach();
            coach.id = getInt(obj, "id");
            coach.userId = getInt(obj, "userId");
            coach.nickname = getString(obj, "nickname");
            coach.role = getInt(obj, "role");
            coach.avatar = getString(obj, "avatar");
            coach.gender = getInt(obj, "gender");
            coach.goodAt = getString(obj, "goodAt");
            coach.order = getInt(obj, "order");
            coach.insertTime = getLong(obj, "insertTime");
            coach.phone = getString(obj, "phone");
            coach.desc = getString(obj, "desc");
            coach.url = getString(obj, "url");
            // Only a value of 1 marks the coach as the user's own; 0 or any other value gives
            // false.
            coach.isMyCoach = getInt(obj, "isMyCoach") == 1;

            list.add(coach);
        }

        return list;
    }
}
