/*
 * Holds the full detail of one booking record as public fields, with a nested ItemOneGround for
 * each booked court slot. The slot list starts empty rather than null, so it can be iterated at
 * once. Several values are kept both as numeric codes and as display text (payType/payTypeStr),
 * and nothing here keeps them consistent.
 */
package cn.vallario.app.gym.model;

import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;

public class ItemGymRecordDetail extends BaseItem {
	public int											opeUserId;
	public double										discount;
	public int											printCount;
	public int											cancelTime;
	public String										orderSn;
	public int											orderState;
	public String										opeUserName;
	public int											banksure;
	public int											payState;
	public double										actualMoney;
	public String										remark;
	public String										storeValueId;
	public String										name;
	public String										cardNumber;
	public String										courtProjectId;
	public int											isChildOrder;
	public long											updateTime;
	public double										money;
	public int											vipId;
	public int											status;
	public String										storeValueName;
	public int											payPort;
	public int											payType;
	public int											isPermanent;
	public long											insertTime;
	public String										remarkby;
	public int											userId;
	public String										phone;
	public String										payTypeStr;
	public String										projectName;
	/**
	 * Created empty, so it is null only if reassigned.
	 */
	public ArrayList<ItemOneGround>						courtWeek	= new ArrayList<ItemOneGround>();
	/**
	 * One booked court slot in an order; here half is text, defaulting to an empty string, unlike
	 * the int used in ItemGymOrderCourt.
	 */
	public static class ItemOneGround {
		public String	courtName;
		public String	courtProjectName		= "";
		public long		date;
		public String	day;
		public String	half					= "";
		public double	price;
		public String	name;
		public String	endTime;
		public String	courtId;
		public double	money;
		public String	startTime;
	}
}
