/*
 * Parses one member record from JSON into display fields. Numeric flags become booleans, a gender
 * code becomes an enum and second timestamps become milliseconds. lastSignTime, vipUserType,
 * potentialUserId and labelLevel are not read here and keep Java defaults.
 */
package cn.vallario.app.crm.model;

import cn.vallario.app.common.model.BaseItem;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemMemberUser extends BaseItem {

    public boolean isSignIn;//今日是否已经签到
    public long lastSignTime;//最近签到时间

    public boolean isAppUser;//是否为APP用户
    public long lastMaintainTime;//最近维护时间

    public int isDue; //会员是否要到期
    public boolean isTodayBirthday;//今日是否为会员生日

    public int coachId;
    public long birthdayDate;//生日

    public int userId;
    public String avatar;//用户头像

    public String phone;//电话
    public String cardNumber;//卡号
    public int vipUserId;

    public String name;
    public ItemManageMember.UserGender gender;
    public String coachName;
    public int vipUserType;//当前用户VIP类型
    public int potentialUserId;//潜在用户Id

    public int labelLevel; //等级

    public static ItemMemberUser parseItem(JSONObject jsonObject) throws JSONException {

        ItemMemberUser itemMyMember = new ItemMemberUser();
        itemMyMember.userId = getInt(jsonObject, "userId");
        itemMyMember.avatar = getString(jsonObject, "avatar");
        itemMyMember.name = getString(jsonObject, "realname");
        itemMyMember.phone = getString(jsonObject, "phone");
        itemMyMember.cardNumber = getString(jsonObject, "cardNumber");
        itemMyMember.vipUserId = getInt(jsonObject, "id");
        // Any nonzero value counts as signed in, not only 1.
        itemMyMember.isSignIn = (getInt(jsonObject, "isSign") != 0);
        itemMyMember.coachId = getInt(jsonObject, "coachId");
        itemMyMember.coachName = getString(jsonObject, "coachName");
        String genderValue = getString(jsonObject, "gender");
        // Gender arrives as text: "1" is male, "2" female, and anything else, null included,
        // unknown.
        if ("1".equals(genderValue)) {
            itemMyMember.gender = ItemManageMember.UserGender.Male;
        } else if ("2".equals(genderValue)) {
            itemMyMember.gender = ItemManageMember.UserGender.Female;
        } else {
            itemMyMember.gender = ItemManageMember.UserGender.UnKnown;
        }
        // Seconds to milliseconds; getLong already yields a long, so the product cannot overflow
        // int.
        itemMyMember.lastMaintainTime = getLong(jsonObject, "lastMaintainTime") * 1000;
        itemMyMember.isTodayBirthday = (getInt(jsonObject, "isTodayBirthday") != 0);
        // The 1000L literal widens to long before multiplying; with an int 1000, a time such as
        // 1,600,000,000 seconds would overflow.
        itemMyMember.birthdayDate = getInt(jsonObject, "birthday") * 1000L;
        itemMyMember.isAppUser = (getInt(jsonObject, "isAppUser") != 0);
        // Kept as the raw integer from "isSoonDue" rather than turned into a boolean.
        itemMyMember.isDue = (getInt(jsonObject, "isSoonDue"));
        return itemMyMember;
    }
}
