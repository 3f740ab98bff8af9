/*
 * Turns the server's "cardList" array into card items for choosing how to pay for a course order.
 * Each entry's "type" string is matched against the typeValue of PayChargesCardType, which picks
 * the charging rule. The rule text is then built from the localized strings and the entry's "num"
 * value. The status flags are read the same way for every card, whatever its type.
 */
package cn.vallario.app.club.model;

import android.app.Activity;

import cn.vallario.app.R;
import cn.vallario.app.common.model.BaseItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 选择课程支付点卡项目
 */
public class ItemPayCourseOrderCard extends BaseItem {
    public int cardId;
    public String cardName;//点卡名称
    public PayChargesCardType cardType;//计费规则
    public String cardPayChargesRule;//规则说明
    public int cardRemainTimes;//剩余次数,接口返回的lastCounts
    public boolean isTimesInfinity;//上课时是否不限次数,API返回的 cardTypeTag == 1，代表不限次数
    public long cardDueTime;//到期时间,毫秒数
    public boolean isCardEnableUse;//能否使用点卡,--0：可以，1:不可以
    public boolean isNotOpen;//是否未开通
    public String cardDisableUsePrompt;//点卡不能使用需要附上的提示语
    public boolean isOnLeave;//是否停卡中
    public boolean isSelected;


    /**
     * 解析可使用点卡列表
     *
     * @param jsonObject
     * @param context
     * @return 注意：如果没有可使用点卡，返回空List,而不是null
     * @throws JSONException
     */
    public static List<ItemPayCourseOrderCard> parseEnableUseOrderCards(JSONObject jsonObject, Activity context) throws JSONException {
        // The list starts empty and grows one card per array entry, so an empty "cardList" yields
        // an empty list; getJSONArray throws JSONException when the key is absent, so the
        // empty-list promise holds only when the key exists.
        List<ItemPayCourseOrderCard> cards = new ArrayList<>();

        JSONArray cardListArray = jsonObject.getJSONArray("cardList");//这些都是可用的点卡列表，里面包含了一些不可使用的，见cardDisableUsePrompt
        for (int i = 0; i < cardListArray.length(); i++) {
            JSONObject cardObject = cardListArray.getJSONObject(i);

            ItemPayCourseOrderCard card = new ItemPayCourseOrderCard();
            card.cardId = getInt(cardObject, "id");
            card.cardName = getString(cardObject, "title");
            card.isSelected = false;
            // A "status" of 2 marks the card as on leave; for a time card a "status" of 0 also
            // preselects it below.
            card.isOnLeave = (getInt(cardObject, "status") == 2);

            // "num" is read for every card but only used by the count and money types; time cards
            // ignore it.
            double cardTypeParam = getDouble(cardObject, "num");
            String type = getString(cardObject, "type");
            //multiCard--月卡，personalTrainerCard--私教卡，onceCard--次卡，storeValueCard--储值卡
            if (PayChargesCardType.TimeCard.typeValue.equals(type)) {//时间点卡
                card.cardType = PayChargesCardType.TimeCard;
                card.isSelected = getInt(cardObject, "status") == 0;
                card.cardPayChargesRule = context.getString(R.string.txt_course_order_pay_un_need_pay);
                // "expireTime" arrives in seconds; multiplying by 1000L widens to long before the
                // product is formed, so 1,700,000,000 s becomes 1,700,000,000,000 ms instead of
                // overflowing int.
                card.cardDueTime = getInt(cardObject, "expireTime") * 1000L;

            } else if (PayChargesCardType.PersonalCoachCard.typeValue.equals(type)) {//私教卡
                card.cardType = PayChargesCardType.PersonalCoachCard;
                // The cast truncates the count, so a "num" of 3.9 shows as "3".
                card.cardPayChargesRule = String.format(context.getString(R.string.txt_course_order_pay_times_count), String.valueOf((int) cardTypeParam));

            } else if (PayChargesCardType.TimesCard.typeValue.equals(type)) {//次卡
                card.cardType = PayChargesCardType.TimesCard;
                card.cardPayChargesRule = String.format(context.getString(R.string.txt_course_order_pay_times_count), String.valueOf((int) cardTypeParam));

            } else if (PayChargesCardType.StoreCard.typeValue.equals(type)) {//储值卡
                card.cardType = PayChargesCardType.StoreCard;
                // "#.##" drops trailing zeros and keeps at most two decimals: 100.0 shows as "100"
                // and 12.5 as "12.5".
                card.cardPayChargesRule = String.format(context.getString(R.string.txt_course_order_pay_money), new DecimalFormat("#.##").format(cardTypeParam));
            }
            // A type matching no enum value leaves cardType and cardPayChargesRule null, but the
            // card still gets these flags and is added to the list.
            card.cardRemainTimes = getInt(cardObject, "lastCounts");
            card.isNotOpen = getInt(cardObject, "isOpen") == 1;
            card.isCardEnableUse = (getInt(cardObject, "isUseCard") == 0);
            card.cardDisableUsePrompt = getString(cardObject, "frontMoneyRemark");
            card.isTimesInfinity = (getInt(cardObject, "cardTypeTag") == 1);
            cards.add(card);
        }

        return cards;
    }

    /**
     * Description:计费规则的类型
     */
    public enum PayChargesCardType {
        StoreCard("storeValueCard"),//储值卡，按钱算
        TimesCard("onceCard"),//次卡，按次数算
        TimeCard("multiCard"),//月卡，按时间算
        PersonalCoachCard("personalTrainerCard");//私教卡，按多少节课算

        PayChargesCardType(String typeValue) {
            this.typeValue = typeValue;
        }

        /**
         * Compared with String.equals against the API's "type" field; the field is public and not
         * final, so writing to it changes matching for every later parse.
         */
        public String typeValue;//API 返回的type的值。
    }
}
