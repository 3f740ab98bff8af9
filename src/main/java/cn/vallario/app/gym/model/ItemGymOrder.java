/*
 * Turns one gym booking-order JSON object into an ItemGymOrder, and turns a response's "list"
 * array into a filtered list of them. parseItem copies the plain fields, builds the booked court
 * slots through ItemGymOrderCourt.parseList, and then converts the numeric payState, orderState
 * and payType codes into enums and string resource ids. The payment switch has to run before the
 * order-state switch, because order state 1 is split by the payment status. parseList calls
 * parseItem for each element and keeps only the orders that got a display status.
 */
package cn.vallario.app.gym.model;

import cn.vallario.app.R;
import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemGymOrder extends BaseItem {
	public enum PayStatus {
		Paying, Paid, Refund, RefundFail, Refunding
	}

	public enum Status {
		Paying, Paid, Paid2, Started, Finished, Canceled
	}

	public String				orderId;
	public String				orderSn;
	public String				orderName;

	public int					gymId;
	public String				gymName;
	public String				gymLogo;
	public String				gymImage;
	public String				gymPhone;

	public String				projectId;
	public String				projectName;

	public List<ItemGymOrderCourt>	courts;

	public double				price;
	public int					payStatusInt;
	public PayStatus			payStatus;
	public int					payStatusRes;
	public Status				status;

	public int					payType;
	public String				statusImage;
	public int					statusRes;
	public int					payTypeRes;

	public long					cancelTime;

	public long					payTime;

	public long					insertTime;
	public String				refundDes;
	public double				refundMoney;
	public long					refundTime;
	public String				detailUrl;
	public String				payUrl;

	/**
	 * Drops any order whose statusRes stayed 0, meaning no orderState branch set it. For example,
	 * orderState 1 with payState 3 (Refund) sets neither Paying nor Paid, so that order is left
	 * out of the returned list.
	 */
	public static List<ItemGymOrder> parseList(JSONObject json) throws JSONException {
		JSONArray ja = getJSONArray(json, "list");
		List<ItemGymOrder> list = new ArrayList<>();
		for (int i = 0; i < ja.length(); i++) {
			ItemGymOrder item = parseItem(ja.getJSONObject(i));
			if (item.statusRes != 0) {
				list.add(item);
			}
		}
		return list;
	}

	/**
	 * Builds one order from a single JSON object; codes not covered by a switch leave the matching
	 * enum null and its resource id 0.
	 */
	public static ItemGymOrder parseItem(JSONObject json) throws JSONException {
		ItemGymOrder item = new ItemGymOrder();
		item.orderId = getString(json, "id");
		item.orderSn = getString(json, "orderSn");
		item.orderName = getString(json, "orderName");
		item.gymId = getInt(json, "clubId");
		item.gymName = getString(json, "clubName");
		item.gymLogo = getString(json, "clubLogo");
		item.gymPhone = getString(json, "clubPhone");
		item.gymImage = getString(json, "clubTheme");
		item.projectId = getString(json, "courtProjectId");
		item.projectName = getString(json, "courtProjectName");
		item.courts = ItemGymOrderCourt.parseList(getJSONArray(json, "courtWeek"));
		item.price = getDouble(json, "actualMoney");
		// Codes 1 and 7 both map to Paying, and 2 and 6 both map to Paid; any other code leaves
		// payStatus null.
		item.payStatusInt = getInt(json, "payState");
		switch (item.payStatusInt) {
			case 1:
			case 7:
				item.payStatus = PayStatus.Paying;
				item.payStatusRes = R.string.txt_gym_order_pay_status_paying;
				break;
			case 2:
			case 6:
				item.payStatus = PayStatus.Paid;
				item.payStatusRes = R.string.txt_gym_order_pay_status_paid;
				break;
			case 3:
				item.payStatus = PayStatus.Refund;
				item.payStatusRes = R.string.txt_gym_order_pay_status_refund;
				break;
			case 4:
				item.payStatus = PayStatus.RefundFail;
				item.payStatusRes = R.string.txt_gym_order_pay_status_refund_fail;
				break;
			case 5:
				item.payStatus = PayStatus.Refunding;
				item.payStatusRes = R.string.txt_gym_order_pay_status_refunding;
				break;
		}
		// Case 1 reads item.payStatus, so it depends on the payment switch above having already
		// run.
		switch (getInt(json, "orderState")) {
			case 1:
				// An unpaid order (payStatus Paying) shows as Paying and a paid one as Paid; any
				// other payment state sets no status here.
				if (item.payStatus == PayStatus.Paying) {
					item.status = Status.Paying;
					item.statusRes = R.string.txt_gym_order_status_paying;
				} else if (item.payStatus == PayStatus.Paid) {
					item.status = Status.Paid;
					item.statusRes = R.string.txt_gym_order_status_paid;
				}
				break;
			case 2:
				item.status = Status.Canceled;
				item.statusRes = R.string.txt_gym_order_status_canceled;
				break;
			case 3:
				item.status = Status.Finished;
				item.statusRes = R.string.txt_gym_order_status_finished;
				break;
			case 4:
				item.status = Status.Started;
				item.statusRes = R.string.txt_gym_order_status_started;
				break;
			case 5:
				item.status = Status.Paid2;
				item.statusRes = R.string.txt_gym_order_status_paid2;
				break;
		}
		item.statusImage = getString(json, "orderStateImage");
		item.payType = getInt(json, "payType");
		// Cash, Alipay, WeChat, bank and card map to codes 1 through 5; any other code leaves
		// payTypeRes 0.
		switch (item.payType) {
			case 1:
				item.payTypeRes = R.string.txt_gym_order_pay_type_cash;
				break;
			case 2:
				item.payTypeRes = R.string.txt_gym_order_pay_type_alipay;
				break;
			case 3:
				item.payTypeRes = R.string.txt_gym_order_pay_type_wechat;
				break;
			case 4:
				item.payTypeRes = R.string.txt_gym_order_pay_type_bank;
				break;
			case 5:
				item.payTypeRes = R.string.txt_gym_order_pay_type_card;
				break;
		}

		// The server's times are multiplied by 1000 to get milliseconds, so 1 becomes 1000.
		item.insertTime = getLong(json, "insertTime") * 1000;
		// payTime is filled from the "updateTime" key, not from a separate pay-time key.
		item.payTime = getLong(json, "updateTime") * 1000;
		item.cancelTime = getLong(json, "cancelTime") * 1000;
		// The refund remark, amount and time are read from the nested "refundUserInfo" object, not
		// from the top-level order.
		JSONObject rf = getJSONObject(json, "refundUserInfo");
		item.refundDes = getString(rf, "remark");
		item.refundMoney = getDouble(rf, "refundMoney");
		item.refundTime = getLong(rf, "refundTime") * 1000;
		item.detailUrl = getString(json, "detailUrl");
		item.payUrl = getString(json, "payUrl");
		return item;
	}
}
