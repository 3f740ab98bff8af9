/*
 * Holds one booking record as public fields, plus two tables of string resource ids used as status
 * filter labels. No parsing is done here. Several values appear twice, as a numeric code and as
 * display text (orderState/orderStateStr, payState/payStateStr, payType/payTypeStr, port/portStr,
 * half/halfStr, date/dateString, insertTime/insertTimeDate). Nothing in this class keeps each pair
 * in step, so whoever fills one must fill the other.
 */
package cn.vallario.app.gym.model;

import cn.vallario.app.R;
import cn.vallario.app.common.model.BaseItem;

public class ItemGymRecord extends BaseItem {
	/**
	 * Five order-status filter labels; index 0 is the "all" entry and indexes 1 to 4 are the
	 * specific states. The trailing comma adds no element.
	 */
	public static final int[]	ORDER_STATUSES	= { R.string.all, R.string.txt_gym_record_order_status1,
			R.string.txt_gym_record_order_status2,
			R.string.txt_gym_record_order_status3,
			R.string.txt_gym_record_order_status4, };
	/**
	 * Seven payment-status filter labels; index 0 is "all" and indexes 1 to 6 are the specific
	 * states.
	 */
	public static final int[]	PAY_STATUSES	= { R.string.all, R.string.txt_gym_record_pay_status1,
			R.string.txt_gym_record_pay_status2,
			R.string.txt_gym_record_pay_status3,
			R.string.txt_gym_record_pay_status4,
			R.string.txt_gym_record_pay_status5,
			R.string.txt_gym_record_pay_status6, };
	public boolean				canTeam;
	public String				avatar;
	public String				cardNumber;
	/**
	 * Stored as an int, unlike the long millisecond times used elsewhere in this package.
	 */
	public int					cancelTime;
	public String				courtId;
	public String				courtName;
	public String				courtProjectId;
	public String				courtProjectName;
	public String				courtTime;
	public long					date;
	public String				dateString;
	public String				day;
	public int					half;
	public String				halfStr;
	public double				price;
	public String				detailMongoId;
	public int					isPermanent;
	public int					payType;
	public int					payState;
	public int					port;
	public String				portStr;
	public String				endTime;
	public long					insertTime;
	public String				insertTimeDate;
	public boolean				isCanCancel;
	public boolean				isCanChange;
	public double				money;
	public String				name;
	public int					userId;
	public int					orderState;
	public int					opeUserId;
	public String				opeUserName;
	public String				orderSn;
	public String				orderStateStr;
	public String				payStateStr;
	public String				payTypeStr;
	public String				permanentMongoId;
	public String				phone;
	public String				remark;
	public String				startTime;
	public int					vipId;
	public long					updateTime;
	public String				siteAndTime;
	public String				subscribeId;
	public int					status;
	public String				storeValueName;
	public String				teamMate;
	public int					teamMateCount;
	public int					wholeTeamMate;
	public String				ticketUrl;
	public String				weekDay;
	public int					isVip;
	public double				originalPrice;
	public double				discount;

}
