/*
 * Parses a member's cards from the array named by the caller. It maps the server type string to
 * Type and a string resource, converts timestamps to milliseconds, and turns integer flags into
 * booleans. The same coachText and memberShipText are attached to every card. The finished list is
 * reordered so lockers come first.
 */
package cn.vallario.app.club.model;

import cn.vallario.app.R;
import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemMemberCard extends BaseItem {
    /**
     * None covers any type string that parseList does not match.
     */
    public enum Type {
        TimeCard, TimesCard, PrepaidCard, CoachCard, Locker, None
    }

    public int id;
    public String title;
    public Type type;
    public String typeName;
    /**
     * Stays 0 for Locker and None, because only the four other types set a resource.
     */
    public int typeNameRes;
    public long startUseTime;
    public long expireTime;
    public int coachId;
    public String coachName;
    public String memberShipName;
    public String memberShipText;
    public String coachText;
    public String url;
    public String bgImage;
    public String textColor;
    public boolean hideRemain;
    public boolean isUnitedCard;
    public boolean isFrontMoneyCard;
    public boolean isBanFrontMoneyCard;
    public boolean isDisabled;
    public boolean isOut;
    public String renewUrl;
    public long expires;
    public boolean isTimeCardOff;
    public int counts;
    public int usedCounts;
    public String encryptId;
    public boolean showShare;
    public int shareMaxCount;
    public int pwdType;
    public boolean isTimesInfinity;
    public double sumMoney;
    public double usedMoney;
    public String lockerName;
    public String lockerStartTime;
    public String lockerEndTime;
    public boolean isOff;
    public int isExistNoSignContract;
    public String signContractUrl;
    // 充值加速器
    public boolean isBoost;
    public boolean isBoostActived;
    public String boostUrl;
    public int boostForCount;

    /**
     * Returns an empty list when the array is empty. An array element that is not an object makes
     * getJSONObject throw JSONException.
     */
    public static List<ItemMemberCard> parseList(JSONObject jsonResult, String arrKey, String coachText, String memberShipText) throws JSONException {
        JSONArray jsonArr = getJSONArray(jsonResult, arrKey);
        List<ItemMemberCard> list = new ArrayList<>();
        for (int i = 0; i < jsonArr.length(); ++i) {
            JSONObject json = jsonArr.getJSONObject(i);
            ItemMemberCard item = new ItemMemberCard();

            item.id = getInt(json, "id");
            item.title = getString(json, "title");
            // The four card strings and "cabinet" map to a type; any other value, including an
            // empty one, becomes None.
            String sType = getStringNoneNull(json, "type");
            switch (sType) {
                case "timeCard":
                    item.type = Type.TimeCard;
                    item.typeNameRes = R.string.txt_member_card_type_time_card;
                    break;
                case "onceCard":
                    item.type = Type.TimesCard;
                    item.typeNameRes = R.string.txt_member_card_type_times_card;
                    break;
                case "storeCard":
                    item.type = Type.PrepaidCard;
                    item.typeNameRes = R.string.txt_member_card_type_prepaid_card;
                    break;
                case "personalTrainerCard":
                    item.type = Type.CoachCard;
                    item.typeNameRes = R.string.txt_member_card_type_coach_card;
                    break;
                case "cabinet":
                    item.type = Type.Locker;
                    break;
                default:
                    item.type = Type.None;
                    break;
            }
            item.typeName = getString(json, "typeName");
            // startUseTime, expireTime and expires are all scaled by 1000 into milliseconds, so a
            // zero value stays zero.
            item.startUseTime = getLong(json, "startUseTime") * 1000;
            item.expireTime = getLong(json, "expireTime") * 1000;
            item.coachId = getInt(json, "coachId");
            item.coachName = getString(json, "coachName");
            item.memberShipName = getString(json, "membership");
            item.url = getString(json, "url");
            item.bgImage = getString(json, "cardFace");
            item.textColor = getString(json, "fontColor");
            // Turns a value of the form "0xRRGGBB" into "#RRGGBB". replace acts on every
            // occurrence, and a null colour is left null.
            if (item.textColor != null) {
                item.textColor = item.textColor.replace("0x", "#");
            }
            // Each of these flags is true only for the exact value 1; 0 or any other number gives
            // false.
            item.hideRemain = getInt(json, "overHidden") == 1;
            item.isUnitedCard = getInt(json, "isUnitedCard") == 1;
            item.isFrontMoneyCard = getInt(json, "isFrontMoneyCard") == 1;
            item.isBanFrontMoneyCard = getInt(json, "banFrontMoney") == 1;
            item.isDisabled = getInt(json, "enabled") == 1;
            item.isOut = getInt(json, "isOut") == 1;
            item.renewUrl = getString(json, "renewUrl");
            // Read once here and used only further down to set isTimesInfinity.
            int cardTypeTag = getInt(json, "cardTypeTag");// timeCard： 0：普通的会籍卡，1：通兑次卡
            item.expires = getLong(json, "expires") * 1000;
            item.isTimeCardOff = getInt(json, "leaveRecord") == 1;
            // counts and usedCounts are stored as given; no remaining count is derived in this
            // parser.
            item.counts = getInt(json, "counts");
            item.usedCounts = getInt(json, "usedCounts");
            item.encryptId = getString(json, "encryptId");
            // Sharing is shown only when shareRestrict is 0; any other value hides it.
            item.showShare = getInt(json, "shareRestrict") == 0;
            item.shareMaxCount = getInt(json, "shareMaxCount");
            item.pwdType = getInt(json, "passType");
            // Only status 2 marks the card as off; 1 and every other value leave isOff false.
            item.isOff = getInt(json, "status") == 2;// 1：可用 2：停用
            item.isTimesInfinity = cardTypeTag == 1;// 次卡判断是否次数无限卡
            item.sumMoney = getDouble(json, "sumMoney");
            item.usedMoney = getDouble(json, "useMoney");
            item.lockerName = getString(json, "otherName");
            item.lockerStartTime = getString(json, "formatRentStartTime");
            item.lockerEndTime = getString(json, "formatRentEndTime");
            item.isBoost = getInt(json, "isBooster") == 1;
            item.isBoostActived = getInt(json, "activation") == 1;
            item.boostUrl = getString(json, "jumpUrl");
            item.boostForCount = getInt(json, "lackNum");
            // Kept as the raw int so callers can tell 1 from 2; any other value passes through
            // unchanged.
            item.isExistNoSignContract = getInt(json, "isExistNoSignContract");// 1是未签合同，2是已签合同
            item.signContractUrl = getString(json, "signContractUrl");

            item.coachText = coachText;
            item.memberShipText = memberShipText;
            list.add(item);
        }
        // 储物柜排在最前
        Collections.sort(list, (lhs, rhs) -> {
            if (lhs.type == Type.Locker && rhs.type != Type.Locker) {
                return -1;
            }
            if (lhs.type != Type.Locker && rhs.type == Type.Locker) {
                return 1;
            }
            return 0;
        });
        return list;
    }
}
