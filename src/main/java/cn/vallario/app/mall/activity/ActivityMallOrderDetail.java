/*
 * Shows one shop order: the screen first renders the order passed in the launching Intent, then
 * fetches the current copy from the server and re-renders every section from it. refreshView fans
 * out to per-section methods that read only mItem, so each successful reply just replaces mItem
 * and calls it again; pull-to-refresh and a successful confirm-receipt request both trigger
 * another fetch. The order status decides which action buttons and menu entries appear, and clicks
 * route to payment, tracking, refund, cancel, store or phone screens. Requests share one Volley
 * queue that is stopped in onDestroy.
 */
package cn.vallario.app.mall.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.ItemDialogMenu;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.DialogUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.DialogMenu;
import cn.vallario.app.crm.view.DialogCrmCallMenu;
import cn.vallario.app.mall.model.ItemCart;
import cn.vallario.app.mall.model.ItemOrder;
import cn.vallario.app.mall.model.ItemPay;
import cn.vallario.app.mall.view.MallTitleView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class ActivityMallOrderDetail extends BaseActivity implements View.OnClickListener, DialogInterface.OnDismissListener, SwipeRefreshLayout.OnRefreshListener {

	/**
	 * Tag put on the action requests from handleButtonClick so onDismiss can cancel them with
	 * cancelAll; the order fetch in getDataFromServer is posted without it.
	 */
	private final String VOLLEY_TAG = "volley_tag_order_detail";

	private static final String INTENT_ORDER_ITEM = "intent_order_item";

	private Activity         mActivity;
	/**
	 * The order being shown: it starts as the Intent's copy and is replaced by each successfully
	 * parsed server response, and every refresh method reads from it.
	 */
	private ItemOrder        mItem;
	/**
	 * Built lazily the first time a non-canceled order is rendered and reused afterwards; only its
	 * items are reset on each refresh.
	 */
	private DialogMenu       dialogMenu;
	private Dialog           dialogWait;
	private RequestQueue     mQueue;
	/**
	 * Order id captured once from the Intent item and sent with the fetch, cancel and refund
	 * requests, independent of later mItem replacements.
	 */
	private int              mOrderId;
	private SwipeRefreshLayout swipeOrder;
	private View      layBack;
	private View      layMenu;
	private TextView  tvStatus;
	private TextView  tvStatusDetail;
	private View      layButtons;
	private View      btnPay;
	private View      btnShipping;
	private View      btnFinish;
	private View      layRefund;
	private TextView  tvRefundStatus;
	private TextView  tvRefundAmount;
	private TextView  tvAddressName;
	private TextView  tvAddressPhone;
	private TextView  tvAddress;
	private TextView  tvStoreName;
	private LinearLayout layCart;
	private View      btnContactService;
	private TextView  tvGoodsPrice;
	private TextView  tvShippingFee;
	private TextView  tvTotalPrice;
	private View      layCustomerMsg;
	private TextView  tvCustomerMsg;
	private TextView  tvOrderId;
	private TextView  tvCreateTime;
	private TextView  tvPayType;
	private TextView  tvPaySn;
	private TextView  tvPayTime;
	private TextView  tvShippingTime;
	private TextView  tvFinishTime;

	/**
	 * Passes the order as a Serializable extra; FLAG_ACTIVITY_NEW_TASK lets callers start the
	 * screen from a non-Activity context.
	 */
	public static void redirectToActivity(Context context, ItemOrder orderItem) {
		Intent intent = new Intent(context, ActivityMallOrderDetail.class);
		intent.putExtra(INTENT_ORDER_ITEM, orderItem);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	@SuppressLint("CutPasteId")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mall_order_detail);

		// Order matters: views must be found before listeners attach, and bindData reads mItem,
		// which initVariable sets.
		initVariable();
		initView();
		initListener();
		bindData();
	}

	@Override
	protected void onDestroy() {
		// Stops the queue's dispatchers so no further queued requests are sent once the screen
		// goes away.
		mQueue.stop();
		super.onDestroy();
	}

	private void initVariable() {
		mActivity = this;
		mQueue = Volley.newRequestQueue(this);

		// The extra is required: its orderId is read straight away and its storeId by every
		// request.
		mItem = (ItemOrder) getIntent().getSerializableExtra(INTENT_ORDER_ITEM);
		mOrderId = mItem.orderId;
	}

	private void initView() {
		MallTitleView layTitle = findViewById(R.id.lay_title);
		layBack = layTitle.getBackButton();
		layMenu = layTitle.addImageButton(
				false,
				R.drawable.selector_mall_title_menu,
				false
		);

		swipeOrder = findViewById(R.id.swipe_mall_order_detail);
		swipeOrder.setColorSchemeResources(R.color.mall_base_red);

		tvStatus = findViewById(R.id.tv_mall_order_status);
		tvStatusDetail = findViewById(R.id.tv_mall_order_status_detail);
		layButtons = findViewById(R.id.lay_mall_order_buttons);
		btnPay = findViewById(R.id.tv_mall_order_button_pay);
		btnShipping = findViewById(R.id.tv_mall_order_button_shipping);
		btnFinish = findViewById(R.id.tv_mall_order_button_confirm);
		layRefund = findViewById(R.id.lay_mall_order_detail_refund);
		tvRefundStatus = findViewById(R.id.tv_mall_order_detail_refund_status);
		tvRefundAmount = findViewById(R.id.tv_mall_order_detail_refund_amount);
		tvAddressName = findViewById(R.id.tv_mall_order_address_name);
		tvAddressPhone = findViewById(R.id.tv_mall_order_address_phone);
		tvAddress = findViewById(R.id.tv_mall_order_address);
		tvStoreName = findViewById(R.id.tv_mall_order_store_name);
		layCart = findViewById(R.id.lay_mall_order_cart);
		btnContactService = findViewById(R.id.lay_mall_order_contact_service);
		tvGoodsPrice = findViewById(R.id.tv_mall_order_goods_price);
		tvShippingFee = findViewById(R.id.tv_mall_order_shipping_fee);
		tvTotalPrice = findViewById(R.id.tv_mall_order_total_price);
		layCustomerMsg = findViewById(R.id.lay_mall_order_customer_msg);
		tvCustomerMsg = findViewById(R.id.tv_mall_order_customer_msg);
		tvOrderId = findViewById(R.id.tv_mall_order_order_id);
		tvCreateTime = findViewById(R.id.tv_mall_order_create_time);
		tvPayType = findViewById(R.id.tv_mall_order_pay_type);
		tvPaySn = findViewById(R.id.tv_mall_order_pay_sn);
		tvPayTime = findViewById(R.id.tv_mall_order_pay_time);

		tvShippingTime = findViewById(R.id.tv_mall_order_shipping_time);
		tvFinishTime = findViewById(R.id.tv_mall_order_finish_time);

		// The activity is passed along with the context; it implements OnDismissListener, whose
		// onDismiss cancels the tagged requests.
		dialogWait = DialogUtils.createMallWaitProgressDialog(mActivity, this);
	}

	private void initListener() {
		swipeOrder.setOnRefreshListener(this);

		layBack.setOnClickListener(this);
		layMenu.setOnClickListener(this);

		btnPay.setOnClickListener(this);
		btnShipping.setOnClickListener(this);
		btnFinish.setOnClickListener(this);
		layRefund.setOnClickListener(this);
		btnContactService.setOnClickListener(this);
	}

	private void bindData() {
		// Renders the passed-in order at once so the screen isn't blank while the fresh copy
		// loads.
		if (mItem != null) refreshView();
		getDataFromServer(true);
	}

	private void getDataFromServer(boolean hasWait) {
		// The blocking wait dialog appears only on the initial load and only when there is no
		// order to show yet; pull-to-refresh relies on the swipe spinner instead.
		final boolean showWait = hasWait && mItem == null;
		if (showWait) dialogWait.show();

		HashMap<String, String> params = VolleyUtils.getBaseParams();
		params.put("storeId", String.valueOf(mItem.storeId));
		params.put("orderId", String.valueOf(mOrderId));
		VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/shop/order/getOne", params, new VolleyUtils.OnResponseListener() {
			@Override
			public void onSuccess(String response) {
				if (showWait) dialogWait.dismiss();
				// Both the dialog and the swipe spinner are cleared before parsing, so they stop
				// even when parsing fails.
				swipeOrder.setRefreshing(false);
				try {
					ItemResponseBase responseBase = ItemResponseBase.parse(response);
					// cn 0 is the success code; any other value shows the server's message and
					// keeps the current view.
					if (responseBase.cn == 0) {
						// Replaces the whole order, then re-renders every section from it.
						mItem = ItemOrder.parseItem(responseBase.data.getJSONObject("order"));
						refreshView();
					} else ToastUtils.show(responseBase.message);
				} catch (JSONException e) {
					e.printStackTrace();
					ToastUtils.show(R.string.toast_mall_order_get_data_fail);
				}
			}

			@Override
			public void onError(VolleyError error) {
				// On a network or server error the last rendered order stays on screen.
				swipeOrder.setRefreshing(false);
				ToastUtils.show(R.string.toast_mall_order_get_data_fail);
			}
		});
	}

	private void refreshView() {
		// Each section reads only mItem, so the order of these calls doesn't change the result.
		refreshMenu();
		refreshStatus();
		refreshRefund();
		refreshAddress();
		refreshCart();
		refreshPrice();
		refreshDetail();
	}

	private void refreshMenu() {
		// status 10: canceled
		if (mItem.status != ItemOrder.STATUS_CANCELED) {
			layMenu.setVisibility(View.VISIBLE);
			if (dialogMenu == null) {
				dialogMenu = DialogMenu.build(mActivity)
						.setLayoutAttributes(Gravity.END | Gravity.TOP, -1, ScreenUtils.dp2px(49), -1, ScreenUtils.dp2px(10))
						.setOnItemClickListener(position -> {
							if (position == 0) {
								ActivityMallHome.redirectToActivity(mActivity, mItem.storeId, mItem.storeName, mItem.storePhone);
							} else if (position == 1) {
								// status 20: waiting for payment
								if (mItem.status == ItemOrder.STATUS_PAYING) {
									ActivityMallOrderCancel.redirectToActivity(mActivity, mItem.storeId, mOrderId);
								} else {
									// A nonzero refundId means a refund already exists, so the
									// refund list opens instead of a new refund request.
									if (mItem.refundId != 0) {
										ActivityMallOrderRefundList.redirectToActivity(mActivity, mItem.storeId, mOrderId, mItem.totalAmount);
									} else {
										ActivityMallOrderRefund.redirectToActivity(mActivity, mItem.storeId, mOrderId, mItem.totalAmount);
									}
								}
							}
						});
			}
			// Rebuilt on every refresh, so the entry at position 1 turns from cancel into refund
			// once the order leaves status 20.
			List<ItemDialogMenu> menuItems = new ArrayList<>();
			menuItems.add(new ItemDialogMenu(getString(R.string.txt_mall_order_menu_go_to_store), 0, false));
			if (mItem.status == ItemOrder.STATUS_PAYING) {
				menuItems.add(new ItemDialogMenu(getString(R.string.txt_mall_order_menu_cancel_order), 0, false));
			} else {
				menuItems.add(new ItemDialogMenu(getString(mItem.refundId != 0 ? R.string.txt_mall_order_refund_list_title : R.string.txt_mall_order_refund_title), 0, false));
			}
			dialogMenu.setData(menuItems);
		} else layMenu.setVisibility(View.GONE);
	}

	private void refreshStatus() {
		// A status outside these five cases leaves the previous texts and button visibility
		// unchanged.
		switch (mItem.status) {
			case ItemOrder.STATUS_CANCELED: // canceled
				// Canceled orders show the cancel time and no action buttons.
				tvStatus.setTextColor(Color.parseColor("#333333"));
				tvStatus.setText(R.string.txt_mall_order_status_canceled);
				tvStatusDetail.setText(getString(
						R.string.txt_mall_order_status_canceled_detail,
						DateUtils.formatDate(mItem.cancelTime, "yyyy-MM-dd HH:mm")
				));
				layButtons.setVisibility(View.GONE);
				break;
			case ItemOrder.STATUS_PAYING: // waiting for payment
				tvStatus.setTextColor(getResources().getColor(R.color.mall_base_red));
				tvStatus.setText(R.string.txt_mall_order_status_paying);
				tvStatusDetail.setText(R.string.txt_mall_order_status_paying_detail);
				layButtons.setVisibility(View.VISIBLE);
				btnPay.setVisibility(View.VISIBLE);
				btnShipping.setVisibility(View.GONE);
				btnFinish.setVisibility(View.GONE);
				break;
			case ItemOrder.STATUS_PRE_SHIPPING: // paid, waiting for shipping
				tvStatus.setTextColor(getResources().getColor(R.color.mall_base_red));
				// Elapsed time since payment, shown in the largest whole unit: 30 h is 108,000,000
				// ms, above 86,400,000, so 108,000,000 / 86,400,000 = 1 day. The checks are
				// strict, so exactly 24 h reads as 24 hours, and anything up to one minute uses
				// the fixed one-minute text.
				long timeOut = System.currentTimeMillis() - mItem.payTime;
				String time;
				if (timeOut > 24 * 60 * 60 * 1000) {
					time = timeOut / (24 * 60 * 60 * 1000) + getString(R.string.txt_mall_order_status_time_days);
				} else if (timeOut > 60 * 60 * 1000) {
					time = timeOut / (60 * 60 * 1000) + getString(R.string.txt_mall_order_status_time_hours);
				} else if (timeOut > 60 * 1000) {
					time = timeOut / (60 * 1000) + getString(R.string.txt_mall_order_status_time_minutes);
				} else {
					time = getString(R.string.txt_mall_order_status_time_1_minute);
				}
				tvStatus.setText(R.string.txt_mall_order_status_pre_shipping);
				tvStatusDetail.setText(getString(
						R.string.txt_mall_order_status_pre_shipping_detail,
						time
				));
				layButtons.setVisibility(View.GONE);
				break;
			case ItemOrder.STATUS_SHIPPING: // shipping
				tvStatus.setTextColor(getResources().getColor(R.color.mall_base_red));
				tvStatus.setText(R.string.txt_mall_order_status_shipping);
				tvStatusDetail.setText(getString(
						R.string.txt_mall_order_status_shipping_detail,
						mItem.shippingComName,
						mItem.shippingNum
				));
				// Shipping orders offer tracking and confirm receipt; finished ones keep only
				// tracking.
				layButtons.setVisibility(View.VISIBLE);
				btnPay.setVisibility(View.GONE);
				btnShipping.setVisibility(View.VISIBLE);
				btnFinish.setVisibility(View.VISIBLE);
				break;
			case ItemOrder.STATUS_FINISHED: // finished
				tvStatus.setTextColor(getResources().getColor(R.color.mall_base_red));
				tvStatus.setText(R.string.txt_mall_order_status_finished);
				tvStatusDetail.setText(getString(
						R.string.txt_mall_order_status_finished_detail,
						mItem.shippingComName,
						mItem.shippingNum
				));
				layButtons.setVisibility(View.VISIBLE);
				btnPay.setVisibility(View.GONE);
				btnShipping.setVisibility(View.VISIBLE);
				btnFinish.setVisibility(View.GONE);
				break;
		}
	}

	private void refreshRefund() {
		if (mItem.refundId != 0) {
			layRefund.setVisibility(View.VISIBLE);
			tvRefundStatus.setText(mItem.refundStatusName);
			// "#.##" drops trailing zeros and keeps at most two decimals, e.g. 12.50 shows as
			// ¥12.5 and 8.0 as ¥8.
			tvRefundAmount.setText(String.format(
					"¥%s",
					new DecimalFormat("#.##").format(mItem.refundAmount)
			));
		} else {
			layRefund.setVisibility(View.GONE);
		}
	}

	private void refreshAddress() {
		tvAddressName.setText(mItem.receiveUsername);
		tvAddressPhone.setText(mItem.receivePhone);
		tvAddress.setText(mItem.addressString);
	}

	@SuppressLint("InflateParams")
	private void refreshCart() {
		tvStoreName.setText(mItem.storeName);
		List<ItemCart> goodsItems = mItem.goodsItems;
		// Child views are reused by index: extra rows are removed from the end, missing ones
		// inflated, and every kept row is overwritten; e.g. 5 rows and 3 goods removes rows 3 and
		// 4.
		if (layCart.getChildCount() > goodsItems.size()) {
			layCart.removeViews(goodsItems.size(), layCart.getChildCount() - goodsItems.size());
		}
		for (int i = 0; i < goodsItems.size(); i++) {
			ItemCart itemCart = goodsItems.get(i);
			View itemView;
			if (i >= layCart.getChildCount()) {
				// Inflated without a parent and then added, so the row takes the LinearLayout's
				// default layout params.
				itemView = View.inflate(mActivity, R.layout.item_mall_checkout_cart, null);
				layCart.addView(itemView);
			} else {
				itemView = layCart.getChildAt(i);
			}

			ImageUtils.loadImage(
					mActivity,
					itemCart.goodsImage,
					itemView.findViewById(R.id.iv_mall_checkout_cart_item),
					R.drawable.default_img
			);
			((TextView) itemView.findViewById(R.id.tv_mall_checkout_cart_item_name)).setText(itemCart.goodsName);
			((TextView) itemView.findViewById(R.id.tv_mall_checkout_cart_item_count)).setText(String.format("x %s", itemCart.goodsCount));
			((TextView) itemView.findViewById(R.id.tv_mall_checkout_cart_item_attribute)).setText(itemCart.attributeName);
			((TextView) itemView.findViewById(R.id.tv_mall_checkout_cart_item_price)).setText(String.format("¥%s", itemCart.goodsPrice * itemCart.goodsCount));
		}
	}

	private void refreshPrice() {
		tvGoodsPrice.setText(String.format("¥%s", new DecimalFormat("#.##").format(mItem.goodsAmount)));
		tvShippingFee.setText(String.format("¥%s", new DecimalFormat("#.##").format(mItem.freight)));
		tvTotalPrice.setText(String.format("¥%s", new DecimalFormat("#.##").format(mItem.totalAmount)));

		// The buyer-message row is hidden for a null or empty message.
		if (TextUtils.isEmpty(mItem.buyerMessage)) layCustomerMsg.setVisibility(View.GONE);
		else {
			layCustomerMsg.setVisibility(View.VISIBLE);
			tvCustomerMsg.setText(mItem.buyerMessage);
		}
	}

	private void refreshDetail() {
		tvOrderId.setText(mItem.orderSn);
		tvCreateTime.setText(DateUtils.formatDate(mItem.insertTime, "yyyy-MM-dd HH:mm"));

		// A zero timestamp means the step hasn't happened, so a placeholder text replaces the
		// date; the same rule holds for the shipping and receive times below.
		if (mItem.payTime == 0) {
			tvPayType.setText(R.string.txt_mall_order_no_pay_time);
			tvPaySn.setText(R.string.txt_mall_order_no_pay_time);
			tvPayTime.setText(R.string.txt_mall_order_no_pay_time);
		} else {
			tvPayType.setText(mItem.payTypeName);
			tvPaySn.setText(mItem.paySn);
			tvPayTime.setText(DateUtils.formatDate(mItem.payTime, "yyyy-MM-dd HH:mm"));
		}

		if (mItem.shippingTime == 0) {
			tvShippingTime.setText(R.string.txt_mall_order_no_shipping_time);
		} else {
			tvShippingTime.setText(DateUtils.formatDate(mItem.shippingTime, "yyyy-MM-dd HH:mm"));
		}

		if (mItem.receiveTime == 0) {
			tvFinishTime.setText(R.string.txt_mall_order_no_finish_time);
		} else {
			tvFinishTime.setText(DateUtils.formatDate(mItem.receiveTime, "yyyy-MM-dd HH:mm"));
		}
	}

	private void handleButtonClick(int pos) {
		// Dismissing this dialog cancels the request below through VOLLEY_TAG.
		dialogWait.show();

		String url = Constant.getBaseUrl();
		// 0 posts to the remove endpoint and 1 to receive; btnFinish passes 1.
		switch (pos) {
			case 0:
				url += "app/shop/order/remove";
				break;
			case 1:
				url += "app/shop/order/receive";
				break;
		}

		HashMap<String, String> params = VolleyUtils.getBaseParams();
		params.put("storeId", String.valueOf(mItem.storeId));
		params.put("orderId", String.valueOf(mItem.orderId));

		VolleyUtils.post(mQueue, url, params, new VolleyUtils.OnResponseListener() {
			@Override
			public void onSuccess(String response) {
				dialogWait.dismiss();
				try {
					ItemResponseBase responseBase = ItemResponseBase.parse(response);
					if (responseBase.cn == 0) {
						// After success the order is fetched again without the wait dialog so the
						// new status is rendered.
						getDataFromServer(false);
						ToastUtils.show(R.string.toast_mall_order_list_success);
					} else ToastUtils.show(responseBase.message);
				} catch (JSONException e) {
					ToastUtils.show(R.string.toast_mall_order_list_fail);
					e.printStackTrace();
				}
			}

			@Override
			public void onError(VolleyError error) {
				dialogWait.dismiss();
				ToastUtils.show(R.string.toast_mall_order_list_fail);
			}
		}, VOLLEY_TAG);
	}

	@Override
	public void onClick(View v) {
		if (v == layBack) finish();
		else if (v == layMenu) dialogMenu.show();
		else if (v == btnPay) {
			// Hands the order's store, id, total and name to the payment screen and closes this
			// one.
			ItemPay payItem = new ItemPay();
			payItem.storeId = mItem.storeId;
			payItem.orderId = mItem.orderId;
			payItem.orderAmount = mItem.totalAmount;
			payItem.orderName = mItem.orderName;
			ActivityMallPay.redirectToActivity(mActivity, payItem);
			finish();
		} else if (v == btnShipping) {
			// Opens the order's tracking URL in ActivityWeb.
			ActivityWeb.start(mActivity, mItem.shippingViewUrl, "");
		} else if (v == btnFinish) {
			handleButtonClick(1);
		} else if (v == layRefund) {
			ActivityMallOrderRefundList.redirectToActivity(mActivity, mItem.storeId, mOrderId, mItem.totalAmount);
		} else if (v == btnContactService) {
			DialogCrmCallMenu.systemCall(mActivity, mItem.storePhone);
		}
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// Cancels every request tagged VOLLEY_TAG whenever a dialog using this listener is
		// dismissed.
		mQueue.cancelAll(VOLLEY_TAG);
	}

	@Override
	public void onRefresh() {
		// Re-fetches without the blocking dialog; the swipe spinner is cleared in both response
		// callbacks.
		getDataFromServer(false);
	}
}
