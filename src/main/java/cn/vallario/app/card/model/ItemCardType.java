/*
 * Turns a JSON array of card types into ItemCardType objects, one per element and in array order.
 * Second timestamps become milliseconds, the "cardTypeTag" code becomes a boolean, and the single
 * "value" key fills both the count and the prepaid amount.
 */
package cn.vallario.app.card.model;

import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemCardType extends BaseItem {
    // id，卡种id，在下单的时候传给服务端恢复卡种信息
    public int id;
    // 卡名称
    public String name;
    public double sellPrice;// 售价 Double 是
    public int isUnitedCard;// 是否统一卡 Int 是
    public int timeRechargeStatus; // 是否可以续费
    public int expireDay;// 调试卡开卡时长,单位为天，不需要减一 Int 是
    public long cardOpenTime;// 开卡时间，对应调试卡中开卡时长（expireDay）
    public boolean isMonthCoachCard;// 是私教卡，允许输入时长
    public long expireTime;// 开卡到期时间
    // 时长，卡种接口：消费次数，消费时长，储值
    public int counts;
    public int useAuth;// 消费权限 Int 是
    // <p/>for the prepaid card <br>
    public double prepaidMoney;
    public int valueAuth;
    public int timeAuth;
    public int unitPriceAuth;
    public int spendDaysCounts;
    public int spendMonthCounts;
    public int openCardSet;
    public int deadline;

    /**
     * An empty array gives an empty list; getJSONObject throws JSONException when an element is
     * not an object.
     */
    public static ArrayList<ItemCardType> parseList(JSONArray array) throws JSONException {
        ArrayList<ItemCardType> list = new ArrayList<>();
        for (int k = 0; k < array.length(); k++) {
            JSONObject object = array.getJSONObject(k);
            ItemCardType item = new ItemCardType();
            item.id = getInt(object, "id");
            // The display name comes from the "title" key.
            item.name = getString(object, "title");
            item.sellPrice = getDouble(object, "sellPrice");
            item.isUnitedCard = getInt(object, "isUnitedCard");
            item.timeRechargeStatus = getInt(object, "timeRechargeStatus");
            item.expireDay = getInt(object, "expireDay");
            // Seconds to milliseconds, e.g. 86400 becomes 86400000; expireTime on the next line is
            // treated the same way.
            item.cardOpenTime = getLong(object, "cardOpenTime") * 1000;
            item.expireTime = getLong(object, "expireTime") * 1000;
            // Only a tag of exactly 1 marks the coach card that lets the user enter a duration.
            item.isMonthCoachCard = getInt(object, "cardTypeTag") == 1;
            // The same "value" key is read twice, as int and as double, so count cards and prepaid
            // cards can each use their own field.
            item.counts = getInt(object, "value");
            item.prepaidMoney = getDouble(object, "value");

            item.useAuth = getInt(object, "useAuth");

            item.valueAuth = getInt(object, "valueAuth");
            item.timeAuth = getInt(object, "timeAuth");
            item.unitPriceAuth = getInt(object, "unitPriceAuth");

            item.spendDaysCounts = getInt(object, "spendDaysCounts");
            item.spendMonthCounts = getInt(object, "spendMonthCounts");

            item.openCardSet = getInt(object, "openCardSet"); //0:可以；1：不可
            item.deadline = getInt(object, "deadline");

            list.add(item);
        }
        return list;
    }


}
