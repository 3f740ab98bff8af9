/*
 * Turns a JSON array of card-type records from the server into ItemAddMemberCardType objects, one
 * per element, in array order. Each field is read through the inherited BaseItem getters,
 * sometimes under a key that differs from the field name. Second-based timestamps are scaled to
 * milliseconds, and a positive expiry time also fills a Date.
 */
package cn.vallario.app.crm.model.addmember;

import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemAddMemberCardType extends BaseItem {

	public int cardType;
	public int id;
	public String name;
	public double sellPrice;
	public int isUnitedCard;//是否允许小于1天时展示,已实名和联票卡的次卡不支持(0不支持,1支持)
	public int timeRechargeStatus;//期限卡违章续费状态(1是违章续费卡,0不是)
	public int expireDay;//天数控制，0表示永久，N天表示N天后过期
	public long cardOpenTime;//创建卡时间戳
	public long expireTime;//过期时间戳
	public int expires;
	public Date coachExpireDate;
	public boolean isMonthCoachCard;
	public int deadline;//月线上授权卡有效天数
	public int useAuth;//月线上授权卡购卡时直销卡自动授权
	public int valueAuth;//月线上授权卡直销卡授权次数
	public int timeAuth;//月线上授权卡直销卡授权天数
	public int unitPriceAuth;//月线上授权卡授权直销卡的课单价
	public int counts;
	public int spendDaysCounts;//不到1天所消耗总次数
	public double prepaidMoney;

	public int openCardSet;//1是签到开卡,2是线上开卡

	/**
	 * Walks the array by index, so an empty array gives an empty list. JSONArray.getJSONObject
	 * throws JSONException for any element that is not an object, which aborts the whole parse and
	 * returns nothing.
	 */
	public static ArrayList<ItemAddMemberCardType> parseList(JSONArray list) throws JSONException {
		ArrayList<ItemAddMemberCardType> list1 = new ArrayList<>();
		for (int i = 0; i < list.length(); i++) {
			JSONObject obj = list.getJSONObject(i);
			ItemAddMemberCardType item = new ItemAddMemberCardType();

			item.id = getInt(obj, "id");
			item.cardType = getInt(obj, "cardType");
			// The display name comes from the "title" key, not from "name".
			item.name = getString(obj, "title");
			item.sellPrice = getDouble(obj, "sellPrice");
			item.isUnitedCard = getInt(obj, "isUnitedCard");// 是否允许小于1天时展示(0不支持,1支持)
			item.timeRechargeStatus = getInt(obj, "timeRechargeStatus");// 期限卡违章续费状态(1是违章续费卡,0不是)
			item.expireDay = getInt(obj, "expireDay");// 天数控制，0表示永久，N天表示N天后过期
			// Seconds are turned into milliseconds in long arithmetic, so there is no int
			// overflow; for example, 86,400 becomes 86,400,000.
			item.cardOpenTime = getLong(obj, "cardOpenTime") * 1000;// 创建卡时间戳
			item.expireTime = getLong(obj, "expireTime") * 1000;// 过期时间戳
			item.expires = getInt(obj, "expires");
			// The Date is built only for an expiry above zero, so a zero expiry leaves
			// coachExpireDate null.
			item.coachExpireDate = item.expireTime > 0 ? new Date(item.expireTime) : null;
			// The flag is true only when cardTypeTag is exactly 1. Any other value, such as 0 or
			// 2, gives false.
			item.isMonthCoachCard = getInt(obj, "cardTypeTag") == 1;// 月线上授权卡(0普通,1月线上授权卡)
			// The "value" key feeds both counts, read as an int, and prepaidMoney, read as a
			// double, on the next line.
			item.counts = getInt(obj, "value");
			item.prepaidMoney = getDouble(obj, "value");
			item.useAuth = getInt(obj, "useAuth");// 月线上授权卡购卡时直销卡自动授权
			item.valueAuth = getInt(obj, "valueAuth");// 月线上授权卡直销卡授权次数
			item.timeAuth = getInt(obj, "timeAuth");// 月线上授权卡直销卡授权天数
			item.unitPriceAuth = getInt(obj, "unitPriceAuth");// 月线上授权卡授权直销卡的课单价
			item.spendDaysCounts = getInt(obj, "spendDaysCounts");// 不到1天所消耗总次数
			item.openCardSet = getInt(obj, "openCardSet");
			item.deadline = getInt(obj, "deadline");// 有效天数
			list1.add(item);
		}
		return list1;
	}
}
