/*
 * Parses a member, who may be a formal or potential student, from JSON. parseList runs parseItem
 * over the "list" array with one shared isVipUser flag. parseItem sets identity fields one of two
 * ways, then profile fields, and then a fresh tags list from "tags".
 */
package cn.vallario.app.order.model;

import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 可以是正式学员，也可能是潜在学员。
public class ItemScheduleVipUser extends BaseItem {
    public int id;
    public int clubId;
    public boolean isVip;
    public boolean isPersonal;
    public int vipUserId;
    public boolean isPotential;          // 表示是不是 潜在学员

    public String realName;
    public String avatar;
    public int gender;
    public int role;
    public String nickname;
    public String phone;
    public long recentlyCourseTime;       // 上次上课时间
    public ArrayList<String> tags = new ArrayList<>();    // 客户标签


    public static List<ItemScheduleVipUser> parseList(JSONObject jObj, boolean isVipUser) throws JSONException {
        List<ItemScheduleVipUser> list = new ArrayList<>();

        JSONArray jArray = getJSONArray(jObj, "list");

        for (int i = 0; i < jArray.length(); i++) {
            list.add(parseItem(jArray.getJSONObject(i), isVipUser));
        }

        return list;
    }


    public static ItemScheduleVipUser parseItem(JSONObject jObj, boolean isVipUser) throws JSONException {
        ItemScheduleVipUser item = new ItemScheduleVipUser();

        // isVipUser 时 id 与 vipUserId 对调
        if (isVipUser) {
            item.id = getInt(jObj, "vipUserId");
            item.vipUserId = getInt(jObj, "id");
            item.isVip = getInt(jObj, "vip") == 1;
            item.isPotential = getInt(jObj, "isPotential") == 1;
        } else {
            // ItemScheduleRow.parseRow calls this with false, so a schedule row's student is
            // marked vip and not potential whatever the JSON holds.
            item.id = getInt(jObj, "id");
            item.vipUserId = getInt(jObj, "vipUserId");
            item.isVip = true;
            item.isPotential = false;
        }

        item.isPersonal = getInt(jObj, "isPersonal") == 1;
        item.role = getInt(jObj, "role");
        item.avatar = getString(jObj, "avatar");
        item.phone = getString(jObj, "phone");
        item.realName = getString(jObj, "realname");
        item.nickname = getString(jObj, "nickname");
        item.role = getInt(jObj, "role");
        item.gender = getInt(jObj, "gender");
        item.clubId = getInt(jObj, "clubId");
        // "spendTime" is in seconds, so it is scaled to milliseconds.
        item.recentlyCourseTime = getLong(jObj, "spendTime") * 1000L;
        // A fresh list per item keeps tags from being shared with the field default or with other
        // items.
        item.tags = new ArrayList<>();

        JSONArray jArr = getJSONArray(jObj, "tags");

        for (int j = 0; j < jArr.length(); j++) {
            item.tags.add(jArr.getString(j));
        }

        return item;
    }
}
