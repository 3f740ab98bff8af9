/*
 * Lets the user pick one of four cancellation reasons for an order and submit a refund request to
 * the server. redirectToActivity puts the store and order ids into the intent, and onCreate reads
 * them back. onCreate then binds the views and registers this activity as the click listener.
 * Tapping a reason row records its index and redraws the check icons. Confirm posts the ids and
 * the reason text through a Volley queue that this activity owns, shows a wait dialog during the
 * request, and closes the screen only when the server reports success.
 */
package cn.vallario.app.mall.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.DialogUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.mall.view.MallTitleView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;

import org.json.JSONException;

/**
 * 订单-取消订单
 */
public class ActivityMallOrderCancel extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Both extra keys are written by redirectToActivity and read in initVariable, so the two
	 * places must use the same strings.
	 */
	private static final String INTENT_STORE_ID = "intent_store_id";
	private static final String INTENT_ORDER_ID = "intent_order_id";

	private Activity mActivity;

	/**
	 * The queue is created in initVariable and stopped in onDestroy, so requests live no longer
	 * than the screen.
	 */
	private RequestQueue mQueue;

	/**
	 * 请求对话框
	 */
	private Dialog dialogWait;

	/**
	 * 跳转到取消订单页面
	 * 
	 * @param context
	 */
	public static void redirectToActivity(final Context context,
			final int storeId, final int orderId) {
		Intent intent = new Intent(context, ActivityMallOrderCancel.class);
		intent.putExtra(INTENT_STORE_ID, storeId);
		intent.putExtra(INTENT_ORDER_ID, orderId);
		// FLAG_ACTIVITY_NEW_TASK lets a Context that is not an Activity start this screen without
		// Android throwing an exception.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	private View layBack;

	/**
	 * 订单ID
	 */
	private int mOrderId;
	/**
	 * 门店ID
	 */
	private int mStoreId;

	/**
	 * 选择的原因控件
	 */
	private View[] layReasons;
	/**
	 * 选择的原因控件
	 */
	private TextView[] tvReasons;
	/**
	 * 选择的原因控件
	 */
	private ImageView[] ivReasons;

	/**
	 * 当前选择的项
	 */
	private int mCurrentReasonPosition = -1;

	/**
	 * 确定取消
	 */
	private View layConfirm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mall_order_cancel);

		// The order matters: initVariable sets mActivity before initView uses it to build the
		// dialog, and initView fills the views before initListener attaches listeners to them.
		initVariable();
		initView();
		initListener();
	}

	@Override
	protected void onDestroy() {
		mQueue.stop();
		super.onDestroy();
	}

	private void initVariable() {
		mActivity = this;
		mQueue = Volley.newRequestQueue(this);
		// If an extra is missing, the id defaults to 0 and is still sent to the server as "0".
		mOrderId = getIntent().getIntExtra(INTENT_ORDER_ID, 0);
		mStoreId = getIntent().getIntExtra(INTENT_STORE_ID, 0);
	}

	private void initView() {
		MallTitleView titleView = (MallTitleView) findViewById(R.id.lay_title);
		layBack = titleView.getBackButton();

		// The layReasons, tvReasons and ivReasons arrays run in parallel: index i in each refers
		// to the same reason row, and all three have length 4.
		layReasons = new View[4];
		layReasons[0] = findViewById(R.id.lay_mall_order_cancel_reason0);
		layReasons[1] = findViewById(R.id.lay_mall_order_cancel_reason1);
		layReasons[2] = findViewById(R.id.lay_mall_order_cancel_reason2);
		layReasons[3] = findViewById(R.id.lay_mall_order_cancel_reason3);

		tvReasons = new TextView[4];
		tvReasons[0] = (TextView) findViewById(R.id.tv_mall_order_cancel_reason0);
		tvReasons[1] = (TextView) findViewById(R.id.tv_mall_order_cancel_reason1);
		tvReasons[2] = (TextView) findViewById(R.id.tv_mall_order_cancel_reason2);
		tvReasons[3] = (TextView) findViewById(R.id.tv_mall_order_cancel_reason3);

		ivReasons = new ImageView[4];
		ivReasons[0] = (ImageView) findViewById(R.id.iv_mall_order_cancel_reason0);
		ivReasons[1] = (ImageView) findViewById(R.id.iv_mall_order_cancel_reason1);
		ivReasons[2] = (ImageView) findViewById(R.id.iv_mall_order_cancel_reason2);
		ivReasons[3] = (ImageView) findViewById(R.id.iv_mall_order_cancel_reason3);

		layConfirm = findViewById(R.id.tv_mall_order_cancel_confirm);

		dialogWait = DialogUtils.createMallWaitProgressDialog(mActivity, null);
	}

	private void initListener() {
		layBack.setOnClickListener(this);

		for (View view : layReasons)
			view.setOnClickListener(this);

		layConfirm.setOnClickListener(this);

	}

	/**
	 * Checks exactly one icon when a reason is selected (index 0 to 3), and clears every icon
	 * while the index is still -1.
	 */
	private void refreshCheck() {
		for (int i = 0; i < ivReasons.length; i++) {
			if (i == mCurrentReasonPosition)
				ivReasons[i].setImageResource(R.drawable.ic_mall_cart_item_checked);
			else
				ivReasons[i].setImageResource(R.drawable.ic_mall_cart_item_not_checked);
		}
	}

	/**
	 * 提交退款申请至服务器
	 */
	private void commitCancelToServer() {
		// -1 means no reason has been tapped yet, so nothing is sent.
		if (mCurrentReasonPosition == -1) {
			ToastUtils.show(R.string.toast_mall_order_cancel_reason_empty);
			return;
		}

		// The dialog is dismissed in both onSuccess and onError, so every outcome closes it.
		dialogWait.show();

		HashMap<String, String> params = VolleyUtils.getBaseParams();
		params.put("storeId", String.valueOf(mStoreId));
		params.put("orderId", String.valueOf(mOrderId));
		// Sends the displayed text of the chosen row, not its index; picking row 2 sends the text
		// of tvReasons[2].
		params.put("reason", tvReasons[mCurrentReasonPosition].getText().toString());
		VolleyUtils.post(mQueue, Constant.getBaseUrl()
				+ "app/shop/refund/apply", params,
				new VolleyUtils.OnResponseListener() {

					@Override
					public void onSuccess(String content) {
						dialogWait.dismiss();

						try {
							ItemResponseBase response = ItemResponseBase
									.parse(content);
							// A cn of 0 means success. Any other value shows the server's message
							// and keeps the screen open so the user can try again.
							if (response.cn == 0) {
								ToastUtils
										.show(R.string.toast_mall_order_cancel_success);
								finish();
							} else {
								ToastUtils.show(response.message);
							}
						} catch (JSONException e) {
							// A response that cannot be parsed is reported to the user as a
							// network error.
							e.printStackTrace();
							ToastUtils.show(R.string.toast_mall_network_error);
						}
					}

					@Override
					public void onError(VolleyError error) {
						dialogWait.dismiss();
						ToastUtils.show(R.string.toast_mall_network_error);
					}
				});
	}

	@Override
	public void onClick(View view) {
		if (view == layBack)
			finish();
		else if (view == layConfirm)
			commitCancelToServer();
		else {
			// Finds which reason row was tapped; tapping the third row sets the position to 2 and
			// redraws the icons.
			for (int i = 0; i < layReasons.length; i++) {
				if (view == layReasons[i]) {
					mCurrentReasonPosition = i;
					refreshCheck();
					break;
				}
			}
		}
	}
}
