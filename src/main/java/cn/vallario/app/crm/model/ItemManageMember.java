/*
 * Parses the member list of a management screen. Each element of "list" becomes one member with
 * its times converted to milliseconds and its gender mapped to an enum, and the response-level
 * chargeId is copied onto every item.
 */
package cn.vallario.app.crm.model;

import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemManageMember extends BaseItem {
    public boolean isTodayBirthday;
    public long birthdayDate;
    public boolean isAppUser;
    public String avatar;
    public int isDue;
    public long lastMaintainTime;
    public long lastSignTime;
    public long addTime;
    public long allotTime;
    public String realName;
    public int vipUserId;
    public int potentialUserId;
    public int coachMembershipId;
    public UserGender gender;
    public int chargeId;
    public String remark;
    public String userPhone;
    public String userLabel;
    public String userMemberCardNumber;
    public boolean isCanAdd;
    public boolean isSelected;

    public static List<ItemManageMember> parseList(JSONObject jsonObject) throws JSONException {
        // Read once from the outer object and shared by all items, because it is not read from the
        // elements themselves.
        int chargeId = getInt(jsonObject, "chargeId");
        List<ItemManageMember> items = new ArrayList<>();
        JSONArray dataList = getJSONArray(jsonObject, "list");
        for (int j = 0; j < dataList.length(); j++) {
            JSONObject data = dataList.getJSONObject(j);
            ItemManageMember item = new ItemManageMember();
            item.chargeId = chargeId;
            item.avatar = getString(data, "avatar");
            // Any non-zero value counts as true here, while isCanAdd below accepts only exactly 1.
            item.isTodayBirthday = getInt(data, "isTodayBirthday") != 0;
            // Converts seconds to milliseconds. birthday is read with getInt before widening,
            // while the other times are read with getLong.
            item.birthdayDate = getInt(data, "birthday") * 1000L;
            item.isAppUser = getInt(data, "isAppUser") != 0;
            item.isDue = getInt(data, "isSoonDue");
            item.lastMaintainTime = getLong(data, "lastMaintainTime") * 1000L;
            item.lastSignTime = getLong(data, "lastSignTime") * 1000L;
            item.addTime = getLong(data, "insertTime") * 1000L;
            item.allotTime = getLong(data, "allotTime") * 1000L;
            item.realName = getString(data, "realname");
            item.vipUserId = getInt(data, "vipUserId");
            item.potentialUserId = getInt(data, "potentialUserId");
            // The key is read as "coacheMembershipId" and must match the response's spelling
            // exactly.
            item.coachMembershipId = getInt(data, "coacheMembershipId");
            item.remark = getString(data, "remark");
            item.userPhone = getString(data, "phone");
            item.userLabel = getString(data, "userLabel");
            item.userMemberCardNumber = getString(data, "cardNumber");
            // 1 maps to Male and 2 to Female. Any other value, including 0, maps to UnKnown.
            int gender = getInt(data, "gender");
            if (gender == 1) {
                item.gender = UserGender.Male;
            } else if (gender == 2) {
                item.gender = UserGender.Female;
            } else {
                item.gender = UserGender.UnKnown;
            }
            item.isCanAdd = getInt(data, "isBindStatus") == 1;
            // Every parsed member starts unselected, because selection is set later, not taken
            // from the response.
            item.isSelected = false;
            items.add(item);
        }
        return items;
    }

    public enum UserGender {
        Male,
        Female,
        UnKnown,
    }
}
