/*
 * Shows a gym order's price and name, counts down the ten minutes the order stays locked, and lets
 * the user pay either by club card or through Alipay. The card path fetches the club name and
 * balance, then opens ActivityGymPayCard for a result that onActivityResult turns into a success
 * or fail page. The Alipay path asks the server for a payment string, runs the Alipay SDK on a
 * worker thread, and posts the result map back to mHandler, which picks the result page. mHandler
 * also drives the countdown, and both payment buttons read mRemainingTime to refuse payment once
 * the order is overdue.
 */
package cn.vallario.app.gym.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.ServerTimeUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.dialog.DialogConfirm;
import cn.vallario.app.gym.model.ItemGymPay;
import cn.vallario.app.gym.view.TitleView;

import com.alipay.sdk.app.PayTask;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.orhanobut.logger.Logger;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * 支付页面
 */

public class ActivityGymPay extends BaseActivity implements View.OnClickListener, DialogInterface.OnDismissListener {
    /**
     * Countdown tick; each tick recomputes the remaining time and reposts itself one second later
     * while time is left.
     */
    private final int MSG_REFRESH_TIME = 0x0800;
    /**
     * Carries the Alipay result map from the worker thread. It shares the value 1002 with
     * REQUEST_CODE_PAYMENT_CARD, but handler messages and activity request codes never meet, so
     * they do not collide.
     */
    private static final int MSG_ALIPAY = 1002;

    private final int REQUEST_CODE_PAYMENT_CARD = 1002;

    //我的所有网络请求的的VolleyTag
    private final String VOLLEY_TAG_GET_PAY_DATA = "volley_tag_get_pay_data";

    private View layBack;
    private View layCardPay, layAlipay;

    private TextView tvOrderPrice, tvOrderName, tvOrderTime, tvOrderOverdue;
    private View layOrderTime;

    private RequestQueue mQueue;
    private ItemGymPay mItem;

    /**
     * Seconds left before the order lock expires; a negative value means overdue. It holds its
     * default of 0 until the first tick runs.
     */
    private long mRemainingTime;
    /**
     * Reused on every tick and cleared first, so no new builder is made each second.
     */
    private final StringBuilder mTimeSb = new StringBuilder();

    /**
     * Built lazily on the first quit request and reused after that.
     */
    private Dialog dialogQuit;

    /**
     * A Handler made without a Looper binds to the thread that builds the activity, so both
     * messages are handled on the UI thread where views may be touched.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_ALIPAY:
                    @SuppressWarnings("unchecked")
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    String resultStatus = null;
                    // If no "resultStatus" key is present, resultStatus stays null and the code
                    // falls into the failure branch.
                    for (String key : result.keySet()) {
                        if (TextUtils.equals(key, "resultStatus")) {
                            resultStatus = result.get(key);
                        }
                    }
                    // Only the exact string "9000" counts as success; any other status, including
                    // null, opens the fail page. Both branches finish this page, so a retry from
                    // the result page starts a fresh instance.
                    if ("9000".equals(resultStatus)) {
                        //支付成功
                        //跳转到支付成功页面
                        ActivityGymPayResult.redirectToActivitySuccess(mActivity, mItem);
                        finish();
                    } else {
                        //支付失败
                        //跳转到支付失败的页面
                        ActivityGymPayResult.redirectToActivityFail(mActivity, mItem);
                        finish();
                    }
                    break;
                case MSG_REFRESH_TIME:
                    // 订单锁定 10 分钟
                    mRemainingTime = (mItem.orderTime + 600000L - ServerTimeUtils.getCurrentServerTime()) / 1000;
                    // Integer division truncates toward zero, so up to 999 ms past the deadline
                    // still yields 0 and shows "00:00". The overdue state appears only from -1
                    // second onward.
                    if (mRemainingTime < 0) {
                        tvOrderOverdue.setVisibility(View.VISIBLE);
                        layOrderTime.setVisibility(View.GONE);
                        // No new tick is scheduled here. onResume restarts the countdown, so the
                        // toast shows again on each resume while the order is overdue.
                        ToastUtils.show(R.string.toast_gym_pay_time_overdue);
                    } else {
                        tvOrderOverdue.setVisibility(View.GONE);
                        layOrderTime.setVisibility(View.VISIBLE);

                        int minute = (int) (mRemainingTime / 60);
                        int second = (int) (mRemainingTime % 60);
                        mTimeSb.delete(0, mTimeSb.length());
                        // Pads each part to two digits, e.g. 6 minutes 5 seconds becomes "06:05".
                        mTimeSb.append(minute < 10 ? "0" + minute : minute).append(":").append(second < 10 ? "0" + second : second);
                        tvOrderTime.setText(mTimeSb);

                        sendEmptyMessageDelayed(MSG_REFRESH_TIME, 1000);
                    }


                    break;
            }
        }
    };

    public static void redirectToActivity(Context context, ItemGymPay item) {
        Intent intent = new Intent(context, ActivityGymPay.class);
        intent.putExtra("intent_item", item);
        // Lets a non-Activity context start the page; the result page uses this method to reopen
        // it for a retry.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Clears any wait dialog left over from the card-info request before acting on the card
        // page's outcome.
        dismissWaitDialog();

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_PAYMENT_CARD:
                    //跳转到支付成功页面
                    ActivityGymPayResult.redirectToActivitySuccess(mActivity, mItem);
                    finish();
                    break;
            }
        } else if (resultCode == RESULT_CANCELED) {
            switch (requestCode) {
                case REQUEST_CODE_PAYMENT_CARD:
                    //跳转到支付失败的页面
                    ActivityGymPayResult.redirectToActivityFail(mActivity, mItem);
                    finish();
                    break;
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gym_pay);

        // The order matters. initVariable loads mItem and the queue that bindData and the requests
        // use, and initListener needs the views found by initView.
        initVariable();
        initView();
        initListener();
        bindData();
    }

    @Override
    protected void onResume() {
        // The countdown restarts on every resume, so time spent on another screen is reflected as
        // soon as the user returns.
        super.onResume();

        //启动订单倒计时
        startCountDown();
    }

    @Override
    protected void onDestroy() {
        // Stops the tick chain so the handler no longer updates views of a destroyed activity.
        mHandler.removeMessages(MSG_REFRESH_TIME);
        mQueue.stop();
        super.onDestroy();
    }

    private void initVariable() {
        //初始化请求队列
        mQueue = Volley.newRequestQueue(mActivity);
        // bindData, the countdown and both payment requests dereference mItem, so the extra must
        // be present.
        mItem = (ItemGymPay) getIntent().getSerializableExtra("intent_item");
    }

    private void initView() {
        layBack = ((TitleView) findViewById(R.id.lay_title)).getBackButton();

        tvOrderPrice = (TextView) findViewById(R.id.tv_gym_pay_order_price);
        tvOrderName = (TextView) findViewById(R.id.tv_gym_pay_order_name);

        layOrderTime = findViewById(R.id.lay_gym_pay_order_time);
        tvOrderTime = (TextView) findViewById(R.id.tv_gym_pay_order_time);
        tvOrderOverdue = (TextView) findViewById(R.id.tv_gym_pay_overdue);

        layCardPay = findViewById(R.id.lay_gym_pay_card);
        layAlipay = findViewById(R.id.lay_gym_pay_alipay);
    }

    private void initListener() {
        layBack.setOnClickListener(this);
        layCardPay.setOnClickListener(this);
        layAlipay.setOnClickListener(this);

        // Back presses are intercepted. They close the quit dialog if it is showing and open it
        // otherwise, so back alone never leaves the page.
        getOnBackPressedDispatcher().addCallback(mActivity, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (dialogQuit != null && dialogQuit.isShowing()) {
                    dialogQuit.dismiss();
                } else {
                    showQuitDialog();
                }
            }
        });
    }

    private void bindData() {
        // "#.##" keeps at most two decimals and drops trailing zeros, e.g. 30.0 shows as "¥30" and
        // 8.5 as "¥8.5".
        tvOrderPrice.setText(String.format("¥%s", new DecimalFormat("#.##").format(mItem.orderAmount)));
        tvOrderName.setText(mItem.orderName);
    }

    /**
     * Removes any pending tick before posting a new one, so repeated onResume calls keep a single
     * one-second chain instead of stacking several.
     */
    private void startCountDown() {
        //启动倒计时
        mHandler.removeMessages(MSG_REFRESH_TIME);
        mHandler.sendEmptyMessage(MSG_REFRESH_TIME);
    }

    @Override
    public void onClick(View v) {
        if (v == layBack) {
            showQuitDialog();
        } else if (v == layCardPay) {
            // Both payment buttons are refused once the lock has expired.
            if (mRemainingTime < 0) {
                ToastUtils.show(R.string.toast_gym_pay_time_overdue);
                return;
            }

            getCardDataFromServer();
        } else if (v == layAlipay) {
            if (mRemainingTime < 0) {
                ToastUtils.show(R.string.toast_gym_pay_time_overdue);
                return;
            }

            // The Alipay button sends channel 2 to the create-payment call.
            getDataFromServer(2);
        }
    }

    private void getDataFromServer(int channel) {
        showWaitDialog();

        HashMap<String, String> map = VolleyUtils.getBaseParams();
        map.put("subscribeId", mItem.orderId);
        map.put("clubId", String.valueOf(mItem.gymId));
        map.put("channel", String.valueOf(channel));

        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/court/pay/create", map, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String responseStr) {
                dismissWaitDialog();

                try {
                    ItemResponseBase response = ItemResponseBase.parse(responseStr);
                    if (response.cn == 0) {
                        // The "data" string from the response payload goes unchanged to payV2.
                        final String payData = BaseItem.getString(response.data, "data");

                        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its
                        // result returns to the UI thread through mHandler as MSG_ALIPAY.
                        Runnable payRunnable = () -> {
                            PayTask alipay = new PayTask(mActivity);
                            Map<String, String> result = alipay.payV2(payData, true);

                            Message msg = new Message();
                            msg.what = MSG_ALIPAY;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        };

                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } else {
                        // A non-zero cn shows the server's own message and keeps the user on this
                        // page.
                        ToastUtils.show(response.message);
                    }
                } catch (JSONException e) {
                    Logger.e(e, e.getMessage());
                    ToastUtils.show(R.string.toast_gym_pay_get_data_fail);
                }
            }

            @Override
            public void onError(VolleyError error) {
                dismissWaitDialog();

                ToastUtils.show(R.string.toast_gym_pay_get_data_fail);
            }
        }, VOLLEY_TAG_GET_PAY_DATA);
    }

    /**
     * Fetches the club name and card balance for this gym, then hands them to the card payment
     * page.
     */
    private void getCardDataFromServer() {
        showWaitDialog();

        HashMap<String, String> map = VolleyUtils.getBaseParams();
        map.put("clubId", String.valueOf(mItem.gymId));

        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/court/pay/getRechargeInfo", map, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String responseStr) {
                dismissWaitDialog();

                try {
                    ItemResponseBase response = ItemResponseBase.parse(responseStr);
                    if (response.cn == 0) {
                        String clubName = BaseItem.getString(response.data, "clubName");
                        double cardBalance = BaseItem.getDouble(response.data, "money");

                        // The card page's outcome comes back in onActivityResult under
                        // REQUEST_CODE_PAYMENT_CARD.
                        ActivityGymPayCard.redirectToActivity(mActivity, mItem, clubName, cardBalance, REQUEST_CODE_PAYMENT_CARD);
                    } else {
                        ToastUtils.show(response.message);
                    }
                } catch (JSONException e) {
                    Logger.e(e, e.getMessage());
                    ToastUtils.show(R.string.toast_gym_pay_get_data_fail);
                }
            }

            @Override
            public void onError(VolleyError error) {
                dismissWaitDialog();

                ToastUtils.show(R.string.toast_gym_pay_get_data_fail);
            }
        });
    }

    private void showQuitDialog() {
        if (dialogQuit == null) {
            dialogQuit = new DialogConfirm(mActivity, getString(R.string.txt_gym_pay_quit_title), getString(R.string
                    .txt_gym_pay_quit_content), getString(R.string.txt_gym_pay_quit_confirm), getString(R.string
                    .txt_gym_pay_quit_cancel), new DialogConfirm.OnDialogButtonClickListener() {
                @Override
                public void onCancel(DialogConfirm dialog) {
                    // The cancel button leaves the page. The confirm button just returns false and
                    // takes no action here.
                    finish();
                }

                @Override
                public boolean onConfirm(DialogConfirm dialog) {
                    return false;
                }
            });
        }

        dialogQuit.show();
    }

    /**
     * Cancels only requests tagged VOLLEY_TAG_GET_PAY_DATA, i.e. the create-payment call; the
     * recharge-info request is untouched.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        //取消所有网络请求
        mQueue.cancelAll(VOLLEY_TAG_GET_PAY_DATA);
    }
}
