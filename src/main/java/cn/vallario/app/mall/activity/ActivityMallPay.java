/*
 * Lets the user pay for an order, either from a card balance or through a payment channel handled
 * by the Alipay SDK, and routes the outcome to ActivityMallPayResult. The card route fetches the
 * balance from the server, then opens ActivityMallPayCard for a result, which onActivityResult
 * turns into a success or fail screen. The channel route posts to pay/create and hands the
 * returned pay string to PayTask.payV2 on a worker thread. mHandler receives that SDK result back
 * on the main thread. Each route finishes this screen once it has redirected. dialogWait covers
 * every request, and leaving is guarded by dialogQuit.
 */
package cn.vallario.app.mall.activity;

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
import cn.vallario.app.common.util.DialogUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.dialog.DialogConfirm;
import cn.vallario.app.mall.model.ItemPay;
import cn.vallario.app.mall.view.MallTitleView;

import com.alipay.sdk.app.PayTask;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.text.DecimalFormat;
import java.util.Map;

import org.json.JSONException;

public class ActivityMallPay extends BaseActivity implements View.OnClickListener, DialogInterface.OnDismissListener {
    /**
     * The request code given to the card screen; onActivityResult acts only on results that carry
     * it.
     */
    private static final int REQUEST_CODE_PAYMENT_CARD = 1002;
    /**
     * Marks the SDK result message that the payment thread posts; handleMessage ignores any other
     * what value.
     */
    private static final int MSG_ALIPAY = 1002;

    private View layBack;
    private TextView tvOrderPrice;
    private TextView tvOrderName;
    private View layCardPay;
    private View layWechat;
    private View layAlipay;
    private ItemPay mItem;

    private RequestQueue mQueue;
    /**
     * Only the pay/create request carries this tag, so onDismiss cancels that request but never
     * the recharge-info request.
     */
    private static final String VOLLEY_TAG_GET_PAY_DATA = "volley_tag_get_pay_data";

    private Dialog dialogWait;
    private Dialog dialogQuit;

    /**
     * Built during construction on the main thread, so results posted from the payment thread are
     * handled where starting activities and finish() can run.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_ALIPAY) {
                Map<String, String> map = (Map<String, String>) msg.obj;
                String resultStatus = null;
                // Scans the SDK result map for the resultStatus key; if the key is absent,
                // resultStatus stays null and the branch below treats the payment as failed.
                for (String tempKey : map.keySet()) {
                    if (TextUtils.equals(tempKey, "resultStatus")) {
                        resultStatus = map.get(tempKey);
                    }
                }

                // resultStatus "9000" is a successful payment
                if (!"9000".equals(resultStatus)) {
                    // Both branches open the result screen and then finish, so this pay screen is
                    // not left in the back stack behind the result.
                    ActivityMallPayResult.redirectToActivityFail(mActivity, mItem);
                    finish();
                } else {
                    ActivityMallPayResult.redirectToActivitySuccess(mActivity, mItem);
                    finish();
                }
            }
        }
    };

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the caller be any Context, not only an Activity.
     */
    public static void redirectToActivity(Context activity, ItemPay item) {
        Intent intent = new Intent(activity, ActivityMallPay.class);
        intent.putExtra("intent_item", item);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The wait dialog is dismissed for any returning result before the outcome is routed.
        dialogWait.dismiss();
        // Only the card request code is routed. RESULT_OK shows success and RESULT_CANCELED shows
        // fail, which includes the card screen being closed without a result; any other code
        // leaves this screen open.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_PAYMENT_CARD) {
                ActivityMallPayResult.redirectToActivitySuccess(mActivity, mItem);
                finish();
            }
        } else if (resultCode == RESULT_CANCELED) {
            if (requestCode == REQUEST_CODE_PAYMENT_CARD) {
                ActivityMallPayResult.redirectToActivityFail(mActivity, mItem);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_pay);
        // initVariable must run before bindData, which reads mItem, and initView must run before
        // initListener, which attaches listeners to the views it looks up.
        initVariable();
        initView();
        initListener();
        bindData();
    }

    private void initVariable() {
        mQueue = Volley.newRequestQueue(mActivity);
        mItem = (ItemPay) getIntent().getSerializableExtra("intent_item");
    }

    private void initView() {
        layBack = ((MallTitleView) findViewById(R.id.lay_title)).getBackButton();
        tvOrderPrice = findViewById(R.id.tv_mall_pay_order_price);
        tvOrderName = findViewById(R.id.tv_mall_pay_order_name);
        layCardPay = findViewById(R.id.lay_mall_pay_card);
        layWechat = findViewById(R.id.lay_mall_pay_wechat);
        layAlipay = findViewById(R.id.lay_mall_pay_alipay);
        dialogWait = DialogUtils.createMallWaitProgressDialog(mActivity, this);
        dialogQuit = new DialogConfirm(mActivity, getString(R.string.txt_mall_pay_quit_title),
                getString(R.string.txt_mall_pay_quit_content), getString(R.string.txt_mall_pay_quit_cancel),
                getString(R.string.txt_mall_pay_quit_confirm), new DialogConfirm.OnDialogButtonClickListener() {
            @Override
            public void onCancel(DialogConfirm dialog) {
            }

            @Override
            public boolean onConfirm(DialogConfirm dialog) {
                finish();
                return false;
            }
        });
    }

    private void initListener() {
        layBack.setOnClickListener(this);
        layCardPay.setOnClickListener(this);
        layWechat.setOnClickListener(this);
        layAlipay.setOnClickListener(this);
        // Back presses toggle the quit dialog instead of closing, so the screen closes only
        // through the dialog's confirm button.
        getOnBackPressedDispatcher().addCallback(mActivity, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!dialogQuit.isShowing()) {
                    dialogQuit.show();
                } else {
                    dialogQuit.dismiss();
                }
            }
        });
    }

    private void bindData() {
        // "#.##" keeps at most two decimals and drops trailing zeros: 20.0 shows as "¥20", 12.50
        // as "¥12.5" and 3.456 as "¥3.46".
        tvOrderPrice.setText(String.format("¥%s", new DecimalFormat("#.##").format(mItem.orderAmount)));
        tvOrderName.setText(mItem.orderName);
    }

    @Override
    public void onClick(View v) {
        if (v == layBack) {
            dialogQuit.show();
        } else if (v == layCardPay) {
            getCardDataFromServer();
        } else if (v == layWechat) {
            // The channel string is sent to pay/create as is; both channel buttons share the rest
            // of the flow.
            getDataFromServer("wx");
        } else if (v == layAlipay) {
            getDataFromServer("alipay");
        }
    }

    /**
     * Shows the wait dialog, posts the base params plus storeId, orderId and channel, and on a cn
     * of 0 starts SDK payment with the "data" string taken from the response data.
     */
    private void getDataFromServer(String channel) {
        dialogWait.show();
        Map<String, String> params = VolleyUtils.getBaseParams();
        params.put("storeId", String.valueOf(mItem.storeId));
        params.put("orderId", mItem.orderId + "");
        params.put("channel", channel);

        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/shop/pay/create", params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ItemResponseBase item = ItemResponseBase.parse(response);
                    if (item.cn == 0) {
                        String payInfo = BaseItem.getString(item.data, "data");

                        // payV2 blocks until the SDK returns its result map, so it runs on its own
                        // thread and passes the map to mHandler.
                        Runnable payRunnable = () -> {
                            PayTask alipay = new PayTask(mActivity);
                            Map<String, String> result = alipay.payV2(payInfo, true);
                            Message msg = new Message();
                            msg.what = MSG_ALIPAY;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        };

                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                        // Returning here keeps the wait dialog showing while the SDK payment runs;
                        // mHandler then finishes this screen.
                        return;
                    } else {
                        ToastUtils.show(item.message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show(R.string.toast_mall_pay_get_data_fail);
                }
                // Reached only when cn is non-zero or parsing fails, after the toast has been
                // shown.
                dialogWait.dismiss();
            }

            @Override
            public void onError(VolleyError error) {
                dialogWait.dismiss();
                ToastUtils.show(R.string.toast_mall_pay_get_data_fail);
            }
        }, VOLLEY_TAG_GET_PAY_DATA);
    }

    /**
     * Fetches the club name and card balance for the store, then opens the card screen for a
     * result; the request is untagged, so dismissing the wait dialog does not cancel it.
     */
    private void getCardDataFromServer() {
        dialogWait.show();
        Map<String, String> params = VolleyUtils.getBaseParams();
        params.put("storeId", String.valueOf(mItem.storeId));
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/shop/pay/getRechargeInfo", params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                dialogWait.dismiss();
                try {
                    ItemResponseBase item = ItemResponseBase.parse(response);
                    if (item.cn == 0) {
                        String club = BaseItem.getString(item.data, "clubName");
                        double balance = BaseItem.getDouble(item.data, "money");
                        ActivityMallPayCard.redirectToActivity(mActivity, mItem, club, balance, REQUEST_CODE_PAYMENT_CARD);
                    } else {
                        ToastUtils.show(item.message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show(R.string.toast_mall_pay_get_data_fail);
                }
            }

            @Override
            public void onError(VolleyError error) {
                dialogWait.dismiss();
                ToastUtils.show(R.string.toast_mall_pay_get_data_fail);
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Any dismissal of the wait dialog cancels the pending pay/create request, so its response
        // is never delivered.
        mQueue.cancelAll(VOLLEY_TAG_GET_PAY_DATA);
    }

    @Override
    protected void onDestroy() {
        // Stops the queue's dispatchers so no more requests are sent once the screen is destroyed.
        mQueue.stop();
        super.onDestroy();
    }
}
