/*
 * Parses a member's cards from a JSON object into ItemMemberCard items. parseList reads the named
 * array, runs parseItem on each element with the same coach and membership label texts, then moves
 * locker rentals to the front. parseItem maps the server's type string to Type and a string
 * resource, converts second timestamps to milliseconds, turns 0/1 codes into booleans, and parses
 * the nested "leaveData" object through Leave.
 */
package cn.vallario.app.card.model;

import cn.vallario.app.R;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemMemberCard extends BaseItem {
    public boolean hideRemain;// 卡面是否展示剩余时长次数
    /**
     * Filled from the "sumMoney" and "useMoney" keys.
     */
    public double sumMoney, usedMoney;
    public String lockerName, lockerStartTime, lockerEndTime;
    /**
     * Each is true only when its code ("isBooster", "activation") equals 1.
     */
    public boolean isBoost, isBoostActived;
    public String boostUrl;
    /**
     * Taken from the "lackNum" key.
     */
    public int boostForCount;
    /**
     * Kept as the raw int from the server, not turned into a boolean.
     */
    public int isExistNoSignContract;
    public String signContractUrl;

    public static List<ItemMemberCard> parseList(JSONObject object, String arrayName, String coachText, String memberShipText) throws JSONException {
        JSONArray array = getJSONArray(object, arrayName);
        List<ItemMemberCard> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++)
            list.add(parseItem(array.getJSONObject(i), coachText, memberShipText));

        // 租柜排在最前
        list.sort((item0, item1) -> {
            if (item0.type == Type.Locker && item1.type != Type.Locker) return -1;
            else if (item0.type != Type.Locker && item1.type == Type.Locker) return 1;
            return 0;
        });
        return list;
    }

    public static ItemMemberCard parseItem(JSONObject object, String coachText, String memberShipText) throws JSONException {
        ItemMemberCard item = new ItemMemberCard();
        item.id = getInt(object, "id");
        item.vipId = getInt(object, "vipId");
        item.title = getString(object, "title");
        item.cardName = getString(object, "cardName");

        // Strings matching no case fall to None, and typeNameRes keeps its default of 0.
        String type = getStringNoneNull(object, "type");
        switch (type) {
            case "timeCard":
                item.type = Type.TimeCard;
                item.typeNameRes = R.string.txt_member_card_type_time_card;
                break;

            case "onceCard":
                item.type = Type.TimesCard;
                item.typeNameRes = R.string.txt_member_card_type_times_card;
                break;

            case "personalTrainerCard":
                item.type = Type.CoachCard;
                item.typeNameRes = R.string.txt_member_card_type_coach_card;
                break;

            case "storeCard":
                item.type = Type.PrepaidCard;
                item.typeNameRes = R.string.txt_member_card_type_prepaid_card;
                break;

            case "cabinet":
                // A locker gets no typeNameRes, so it stays 0 like None.
                item.type = Type.Locker;
                break;

            default:
                item.type = Type.None;
                break;
        }
        item.typeName = getString(object, "typeName");
        item.currentStatus = getInt(object, "currentStatus");
        // Server seconds become milliseconds.
        item.startUseTime = getLong(object, "startUseTime") * 1000;
        // After the same seconds-to-milliseconds step, expireTime, unlike startUseTime, is passed
        // through DateUtils.getDayStartTimeMillis.
        item.expireTime = DateUtils.getDayStartTimeMillis(getLong(object, "expireTime") * 1000);
        item.expireDays = getInt(object, "expireDays");
        item.coachId = getInt(object, "coachId");
        item.coachName = getString(object, "coachName");
        item.memberShipId = getInt(object, "membershipId");
        item.memberShipName = getString(object, "membership");
        item.url = getString(object, "url");
        item.bgImage = getString(object, "cardFace");
        item.textColor = getString(object, "fontColor");
        // Every "0x" is replaced with "#", e.g. "0xFF3366" becomes "#FF3366"; a null colour is
        // left as it is.
        if (item.textColor != null) item.textColor = item.textColor.replace("0x", "#");
        item.hideRemain = getInt(object, "overHidden") == 1;
        item.isUnitedCard = getInt(object, "isUnitedCard") == 1;
        item.isFrontMoneyCard = getInt(object, "isFrontMoneyCard") == 1;
        item.isBanFrontMoneyCard = getInt(object, "banFrontMoney") == 1;
        item.isDisabled = getInt(object, "enabled") == 1;
        item.isOut = getInt(object, "isOut") == 1;
        item.renewUrl = getString(object, "renewUrl");

        // 是否倒计时卡
        int tag = getInt(object, "cardTypeTag");
        // The tag read above is used only further down, where it sets isTimesInfinity.
        item.balanceDays = getInt(object, "balanceDays");

        item.isTimeCardOff = getInt(object, "leaveRecord") == 1;
        item.expires = getInt(object, "expires");

        item.counts = getInt(object, "counts");
        item.usedCounts = getInt(object, "usedCounts");

        item.encryptId = getString(object, "encryptId");
        // Sharing is shown only when "shareRestrict" is 0; any other value hides it.
        item.showShare = getInt(object, "shareRestrict") == 0;
        item.shareMaxCount = getInt(object, "shareMaxCount");
        item.pwdType = getInt(object, "passType");

        // A cardTypeTag of exactly 1 marks the card as unlimited-use.
        item.isTimesInfinity = tag == 1;

        item.spendDaysCounts = getInt(object, "spendDaysCounts");
        item.spendMonthCounts = getInt(object, "spendMonthCounts");

        item.usedDayCounts = getInt(object, "usedDayCounts");
        item.usedMonthCounts = getInt(object, "usedMonthCounts");
        item.unitPrice = getDouble(object, "unitPrice");
        item.sumMoney = getDouble(object, "sumMoney");

        item.usedMoney = getDouble(object, "useMoney");
        // The locker name and rental period come from "otherName" and the preformatted start and
        // end strings.
        item.lockerName = getString(object, "otherName");
        item.lockerStartTime = getString(object, "formatRentStartTime");
        item.lockerEndTime = getString(object, "formatRentEndTime");

        item.isBoost = getInt(object, "isBooster") == 1;
        item.isBoostActived = getInt(object, "activation") == 1;
        item.boostUrl = getString(object, "jumpUrl");
        item.boostForCount = getInt(object, "lackNum");

        item.isExistNoSignContract = getInt(object, "isExistNoSignContract");
        item.signContractUrl = getString(object, "signContractUrl");

        // Every item in one parseList call gets the same two label texts.
        item.coachText = coachText;
        item.memberShipText = memberShipText;

        // Reads the nested "leaveData" object and hands it to Leave.parse.
        item.leave = Leave.parse(getJSONObject(object, "leaveData"));

        item.leftValue = getDouble(object, "leftValue");

        item.enableRemark = getString(object, "enableRemark");
        item.openCardTimeStr = getString(object, "openCardTimeStr");
        item.closeCardTimeStr = getString(object, "closeCardTimeStr");

        item.vipCoachId = getInt(object, "vipCoachId");
        item.vipCoachName = getString(object, "vipCoachName");
        item.vipMembershipId = getInt(object, "vipMembershipId");
        item.vipMembershipName = getString(object, "vipMembershipName");
        return item;
    }

    /**
     * Each constant carries a numeric code; ItemCardPayInfo sends it as "cardType" for suspend and
     * exchange requests.
     */
    public enum Type {
        TimeCard(4),
        TimesCard(1),
        CoachCard(2),
        PrepaidCard(3),
        Locker(-1),
        None(-2);
        public final int type;

        Type(int type) {
            this.type = type;
        }
    }

    public static class Leave extends BaseItem {
        public int usedDays;
        public int totalDays;
        public int usedCount;
        public int totalCount;
        public int hasCountPower;

        /**
         * Missing "totalDays" or "totalCount" comes out as -1 through the "-1" string default. A
         * non-numeric string makes Integer.parseInt throw NumberFormatException, which is not a
         * JSONException. usedDays defaults to 0.
         */
        public static Leave parse(JSONObject object) throws JSONException {
            Leave item = new Leave();
            item.usedDays = getInt(object, "usedDays", 0);
            item.totalDays = Integer.parseInt(getString(object, "totalDays", "-1"));
            item.usedCount = getInt(object, "usedCount");
            item.totalCount = Integer.parseInt(getString(object, "totalCount", "-1"));
            item.hasCountPower = getInt(object, "hasCountPower");
            return item;
        }
    }

    public int id;//方案id
    public int vipId;//会员id
    public String title;
    public String cardName;//卡名
    public Type type;
    /**
     * String resource for the type name; 0 for Locker and None.
     */
    public int typeNameRes;
    public String typeName;
    public String url;
    public String bgImage;
    public String textColor;

    //    0 等待确认
    //    1 待开卡
    //    2 使用中
    //    3 冻结中
    //    4 已过期
    //    6 签署
    //    8 完成
    //    9 待签
    //    10 未完成
    //    11 已退卡
    //    14 休业
    //    15 离馆
    public int currentStatus;//状态
    public String renewUrl;// 续卡链接
    public int counts, usedCounts;
    public String encryptId;
    public long startUseTime;// 使用中时生效时间
    /**
     * Stored exactly as parsed, with no factor of 1000, unlike startUseTime and expireTime.
     */
    public long expires;// 冻结时间， 单位：秒
    /**
     * Milliseconds, passed through DateUtils.getDayStartTimeMillis during parsing.
     */
    public long expireTime;// 卡到期时间
    public int expireDays;// 到期剩余天数
    public int coachId;// 教练ID 非私教卡时0
    public String coachName;// 教练名
    public String coachText;
    public int memberShipId;// 经理ID
    public int pwdType;
    public String memberShipText;
    public String memberShipName;
    public boolean isUnitedCard;// 通用卡标识
    // 是否是预收卡，开卡后在实际扣费
    public boolean isFrontMoneyCard;
    public int shareMaxCount;
    // 是否禁止预收款，作用于预收卡，开卡后扣费
    public boolean isBanFrontMoneyCard;
    public boolean showShare;
    /**
     * Set from cardTypeTag == 1.
     */
    public boolean isTimesInfinity;// 是无限次时长卡
    // 是离馆/休业状态
    public boolean isOut;
    public boolean isOff;
    public boolean isDisabled;// 是否是不可续费的卡 不能显示续费按钮
    //暂停功能的卡
    public boolean isTimeCardOff;

    public String openCardTimeStr;// 开卡时间
    public String closeCardTimeStr;// 关账时间

    public int spendDaysCounts;
    public int spendMonthCounts;
    public int balanceDays; // 倒计时天数
    public int usedDayCounts;
    public int usedMonthCounts;
    public double unitPrice;

    public Leave leave;

    public double leftValue;// 租柜 退款金额==剩余金额
    public String enableRemark;

    public int vipCoachId;
    public String vipCoachName;
    public int vipMembershipId;
    public String vipMembershipName;
}
