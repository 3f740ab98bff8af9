/*
 * Parses three kinds of director statistics lists: members with membership binding, members who
 * entered the school, and course consumption. Each parser fills its own subset of fields, and
 * fields it doesn't set keep the Java defaults of null, 0 or false. Screens must read only the
 * fields set by the parser that built the list. All three parsers take userType from the server,
 * except that the enter list overrides it for potential customers.
 */
package cn.vallario.app.crm.model;

import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemCrmDirectorStatistics extends BaseItem  {
    /** 会员信息*/
    public String avatar;
    public String userName;
    public int userId;
    public String membershipName;
    public boolean bindMembership;// 是否绑定会籍
    public String dueTime;
    public String coachName;
    public int potentialUserId;//潜在用户id（仅“入校”统计的新潜在客户才有此字段）
    public int userType;//1-新会员，2-老会员， 3-体验学员 | 为4是即将到期会员，5是学员课程不足,"客户类型"
    /**
     * Set only by parserEnterList from the "expiring" flag; other lists leave it false.
     */
    public boolean expiring;
    /**
     * Set only by parserEnterList from the "noEnough" flag.
     */
    public boolean noEnough;
    
    /** 入校时间*/
    public long enterTime;
    
    /** 销卡时间*/
    public long eliminateCourseTime;
    /** 销卡个数*/
    public int eliminateCourseTimes;

    /**
     * 解析未绑定信息列表
     * @param jsonArray
     * @return
     * @throws JSONException
     */
    public static List<ItemCrmDirectorStatistics> parserNewList(JSONArray jsonArray) throws JSONException {
        // Fills name, avatar, membership, expiry text, member id, binding flag and userType; time
        // fields stay 0.
        List<ItemCrmDirectorStatistics> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            ItemCrmDirectorStatistics item = new ItemCrmDirectorStatistics();
            item.userName = BaseItem.getStringNoneNull(jsonObject, "name");
            item.avatar = BaseItem.getString(jsonObject, "realavatar");
            item.membershipName = BaseItem.getStringNoneNull(jsonObject, "membershipName");
            item.dueTime = BaseItem.getStringNoneNull(jsonObject, "expireTime");
            item.userId = BaseItem.getInt(jsonObject, "vipUserId");
            // Any nonzero value counts as bound, so 1 and also 2 give true, and 0 gives false.
            item.bindMembership = BaseItem.getInt(jsonObject, "isBindMembership") != 0;//1 已绑定 0 未绑定
            item.userType = BaseItem.getInt(jsonObject, "userType");
            list.add(item);
        }
        return list;
    }

    /**
     * 入校会员信息表
     * @param jsonArray
     * @return
     * @throws JSONException
     */
    public static List<ItemCrmDirectorStatistics> parserEnterList(JSONArray jsonArray) throws JSONException {
        // Fills name, avatar, entry time, ids, the two alert flags and userType.
        List<ItemCrmDirectorStatistics> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            ItemCrmDirectorStatistics item = new ItemCrmDirectorStatistics();
            item.userName = BaseItem.getStringNoneNull(jsonObject, "name");
            item.avatar = BaseItem.getString(jsonObject, "realavatar");
            // insertTime is in seconds; ×1000 gives milliseconds, so 3600 becomes 3600000.
            item.enterTime = BaseItem.getLong(jsonObject, "insertTime")*1000L;
            item.userId = BaseItem.getInt(jsonObject, "vipUserId");
            item.potentialUserId = BaseItem.getInt(jsonObject, "potentialUserId");
            item.expiring = BaseItem.getBoolean(jsonObject, "expiring");
            item.noEnough = BaseItem.getBoolean(jsonObject, "noEnough");
            // A positive potentialUserId means a new potential customer, so userType is forced to
            // 3 and the server's userType is ignored. For example, potentialUserId 57 gives 3,
            // while 0 keeps the server value.
            if (item.potentialUserId > 0) {
                item.userType = 3;
            } else {
                item.userType = BaseItem.getInt(jsonObject, "userType");
            }
            list.add(item);
        }
        return list;
    }

    /**
     * 解析销卡会员信息列表
     * @param jsonArray
     * @return
     * @throws JSONException
     */
    public static List<ItemCrmDirectorStatistics> parserEliminateCourseList(JSONArray jsonArray) throws JSONException {
        // Fills avatar, coach name, member name, consumption time, consumed count and userType;
        // ids stay 0.
        List<ItemCrmDirectorStatistics> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            ItemCrmDirectorStatistics item = new ItemCrmDirectorStatistics();
            item.avatar = BaseItem.getString(jsonObject, "realavatar");
            item.coachName = BaseItem.getStringNoneNull(jsonObject, "coachName");
            item.userName = BaseItem.getStringNoneNull(jsonObject, "vipUserName");
            // spendTime arrives in seconds and is stored in milliseconds.
            item.eliminateCourseTime = BaseItem.getLong(jsonObject, "spendTime") * 1000L;
            item.eliminateCourseTimes = BaseItem.getInt(jsonObject, "costs");
            item.userType = BaseItem.getInt(jsonObject, "userType");
            list.add(item);
        }
        return list;
    }
}
