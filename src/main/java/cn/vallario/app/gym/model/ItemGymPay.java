/*
 * Carries the payment details of one gym order. It is built either from explicit values through
 * the public constructor or from a JSON response through parseItem.
 */
package cn.vallario.app.gym.model;

import cn.vallario.app.common.model.BaseItem;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemGymPay extends BaseItem {
	public String	orderId;
	public String	orderSn;
	public long		orderTime;
	public double	orderAmount;
	public String	orderName;
	public int		gymId;

	public ItemGymPay(String orderId, String orderSn, long orderTime, double orderAmount, String orderName, int gymId) {
		this.orderId = orderId;
		this.orderSn = orderSn;
		this.orderTime = orderTime;
		this.orderAmount = orderAmount;
		this.orderName = orderName;
		this.gymId = gymId;
	}

	/**
	 * Private, so the only no-argument route to an instance is parseItem.
	 */
	private ItemGymPay() {}

	/**
	 * The order id comes from the "subscribeId" key, and gymId comes from the caller rather than
	 * the JSON. insertTime is converted from seconds to milliseconds.
	 */
	public static ItemGymPay parseItem(JSONObject json, int gymId) throws JSONException {
		ItemGymPay i = new ItemGymPay();
		i.orderId = getString(json, "subscribeId");
		i.orderSn = getString(json, "orderSn");
		i.orderTime = getLong(json, "insertTime") * 1000;
		i.orderAmount = getDouble(json, "orderAmount");
		i.orderName = getString(json, "orderName");
		i.gymId = gymId;
		return i;
	}
}
