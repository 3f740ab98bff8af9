/*
 * Pays a group course order through the Alipay SDK. The order id and price come from the launching
 * intent. Tapping the Alipay row posts the id to the server for an aliData string, and payV2 runs
 * with it on a new thread. Its result comes back through mHandler, which swaps the paying panel
 * for the success or failure panel. The wait dialog spans both the request and the payment, and
 * dismissing it cancels any pending request under the Volley tag.
 */
package cn.vallario.app.order.activity;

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
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.view.dialog.DialogConfirm;

import com.alipay.sdk.app.PayTask;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.orhanobut.logger.Logger;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class ActivityGroupCourseOrderPay extends BaseActivity implements View.OnClickListener
        , DialogInterface.OnDismissListener {

    private static final String INTENT_ORDER_ID = "intent_order_id";
    private static final String INTENT_PRICE = "intent_price";

    /**
     * Tag shared by the pay-data request and the cancel call in onDismiss.
     */
    private final String VOLLEY_TAG_GET_PAY_DATA = "volley_tag_get_pay_data";

    /**
     * Message code the pay thread uses to hand its result to mHandler.
     */
    private static final int MSG_ALIPAY = 1002;

    private String mOrderId;
    private double mPrice;

    private TextView tvOrderPrice;
    private View layPaying;
    private View layAlipay;
    private View laySuccess;
    private View tvSuccessBack;
    private View layFail;
    private View tvFailRepay;

    private View layBack;

    private Dialog dialogWait;
    private Dialog dialogQuit;

    private RequestQueue mQueue;

    public static void redirectToActivity(Context context, String orderId, double price) {
        Intent intent = new Intent(context, ActivityGroupCourseOrderPay.class);
        intent.putExtra(INTENT_ORDER_ID, orderId);
        intent.putExtra(INTENT_PRICE, price);
        // FLAG_ACTIVITY_NEW_TASK lets the page be started from a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_course_order_pay_alipay);

        // Order matters: initListener needs the views found by initView, and bindData needs mPrice
        // from initVariable.
        initVariable();
        initView();
        initListener();
        bindData();
    }

    private void initVariable() {
        // The page owns its request queue and stops it in onDestroy.
        mQueue = Volley.newRequestQueue(mActivity);

        mOrderId = getIntent().getStringExtra(INTENT_ORDER_ID);
        // The price falls back to 0 when the extra is missing, which shows as "¥0".
        mPrice = getIntent().getDoubleExtra(INTENT_PRICE, 0);
    }

    private void initView() {
        TitleView title = findViewById(R.id.lay_title);
        layBack = title.getBackButton();

        tvOrderPrice = findViewById(R.id.tv_mall_pay_order_price);
        layPaying = findViewById(R.id.lay_group_course_order_pay_paying);
        layAlipay = findViewById(R.id.lay_group_course_order_pay_alipay);
        laySuccess = findViewById(R.id.lay_group_course_order_pay_success);
        tvSuccessBack = findViewById(R.id.tv_group_course_order_pay_success_back);
        layFail = findViewById(R.id.lay_group_course_order_pay_fail);
        tvFailRepay = findViewById(R.id.tv_group_course_order_pay_fail_repay);

        // This activity is passed as the dismiss listener, so every dismissal of the wait dialog
        // runs onDismiss.
        dialogWait = DialogUtils.createMallWaitProgressDialog(mActivity, this);
        dialogQuit = new DialogConfirm(mActivity,
                getString(R.string.txt_mall_pay_quit_title), getString(R.string.txt_mall_pay_quit_content),
                getString(R.string.txt_mall_pay_quit_cancel), getString(R.string.txt_mall_pay_quit_confirm),
                new DialogConfirm.OnDialogButtonClickListener() {
                    @Override
                    public boolean onConfirm(DialogConfirm dialog) {
                        // Confirming the quit dialog closes the page.
                        finish();
                        return false;
                    }

                    @Override
                    public void onCancel(DialogConfirm dialog) {

                    }
                });
    }

    private void initListener() {
        layBack.setOnClickListener(this);

        layAlipay.setOnClickListener(this);
        tvSuccessBack.setOnClickListener(this);
        tvFailRepay.setOnClickListener(this);

        // A back press toggles the quit dialog whichever panel is showing, unlike the title back
        // button.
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
        // "#.##" keeps at most two decimals and drops trailing zeros. For example, 12.5 gives
        // "¥12.5", 30.0 gives "¥30" and 9.999 rounds to "¥10".
        tvOrderPrice.setText(String.format("¥%s", new DecimalFormat("#.##").format(mPrice)));
    }

    @Override
    public void onClick(View view) {
        if (view == layBack) {
            // The title back button asks for confirmation only while the paying panel is visible;
            // once success or failure is shown it closes directly.
            if (layPaying.getVisibility() == View.VISIBLE) {
                dialogQuit.show();
            } else {
                finish();
            }
        } else if (view == layAlipay) {
            getDataFromServer();
        } else if (view == tvSuccessBack) {
            finish();
        } else if (view == tvFailRepay) {
            // Retrying only returns to the paying panel; nothing is sent until the Alipay row is
            // tapped again.
            layFail.setVisibility(View.GONE);
            layPaying.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The Handler is created while the activity is constructed on the main thread, so results from
     * the pay thread are handled on that thread, where the views can be changed.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_ALIPAY) {
                dialogWait.dismiss();
                // The map's keys are scanned for "resultStatus". Only the exact value "9000" leads
                // to the success panel; any other value, or a missing key that leaves result null,
                // leads to the failure panel.
                Map<String, String> resultMap = (Map<String, String>) msg.obj;
                String result = null;
                //遍历map
                for (String key : resultMap.keySet()) {
                    if (TextUtils.equals(key, "resultStatus")) {
                        result = resultMap.get(key);
                        /**
                         * 判断resultStatus 为9000则代表支付成功
                         */
                    }
                }
                if ("9000".equals(result)) {
                    layPaying.setVisibility(View.GONE);
                    laySuccess.setVisibility(View.VISIBLE);
                } else {
                    layPaying.setVisibility(View.GONE);
                    layFail.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /**
     * 获取支付宝支付数据并发起支付
     */
    private void getDataFromServer() {
        dialogWait.show();
        HashMap<String, String> param = VolleyUtils.getBaseParams();
        // The order id is sent as recordId, with fixed source and channel values.
        param.put("recordId", mOrderId + "");
        param.put("source", "onlinePay");
        param.put("channel", "alipay");
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/wechat/create", param, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ItemResponseBase itemResponseBase = ItemResponseBase.parse(response);
                    // A cn of 0 counts as success; any other value shows the server's message and
                    // closes the wait dialog.
                    if (itemResponseBase.cn == 0) {
                        final String aliData = BaseItem.getString(itemResponseBase.data, "aliData");
                        // payV2 blocks until the payment flow returns, so it runs on its own
                        // thread and posts the result map back as a Message.
                        Runnable payRunnable = () -> {
                            PayTask alipay = new PayTask(mActivity);
                            Map<String, String> result = alipay.payV2(aliData, true);

                            Message msg = new Message();
                            msg.what = MSG_ALIPAY;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                        // the wait dialog stays until the pay result arrives
                        return;
                    } else {
                        ToastUtils.show(itemResponseBase.message);
                    }
                } catch (JSONException e) {
                    // A reply that cannot be parsed is logged and reported with the generic
                    // failure toast.
                    Logger.e(e, e.getMessage());
                    ToastUtils.show(R.string.toast_mall_pay_get_data_fail);
                }
                dialogWait.dismiss();
            }

            @Override
            public void onError(VolleyError error) {
                dialogWait.dismiss();
                ToastUtils.show(R.string.toast_mall_pay_get_data_fail);
            }
        }, VOLLEY_TAG_GET_PAY_DATA);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Dismissing the wait dialog cancels the pay-data request if it is still pending; after a
        // reply has arrived, this has no effect.
        mQueue.cancelAll(VOLLEY_TAG_GET_PAY_DATA);
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue when the page is destroyed ends its dispatch threads.
        mQueue.stop();
        super.onDestroy();
    }
}
