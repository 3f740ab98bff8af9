/*
 * Waits for a QR micro-payment on a draft order. A 30-second countdown runs from creation, and
 * while the screen is resumed a heartbeat posts checkDraftOrderStatus for the order. A success
 * response opens the returned URL and finishes. An error before the countdown ends schedules
 * another check, while an error after it reports expiry and opens the URL passed at start. One
 * disposable holds either the pending check or the in-flight request: each check stops the
 * previous one, onResume restarts the heartbeat and onStop disposes it.
 */
package cn.vallario.app.crm.activity;

import android.content.Context;
import android.content.Intent;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.activity.OnBackPressedCallback;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.RxSchedulerUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.databinding.ActivityCrmAddCardPayQrBinding;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;

import org.json.JSONException;

public class ActivityCrmAddCardPayQr extends BaseBindingActivity<ActivityCrmAddCardPayQrBinding> {
    /**
     * Key of the fallback URL, opened on back press before expiry and on an error after expiry.
     */
    public static final String INTENT_URL = "intent_url";

    private String mOrderId;
    private String mUrl;
    /**
     * Set when the countdown ends; it turns a failed check from a retry into giving up, and makes
     * back presses do nothing.
     */
    private boolean mOverdue;
    /**
     * Taken in initData, so the countdown and its end are measured from activity creation rather
     * than from when bindData starts the loop.
     */
    private long mStartTime;
    /**
     * Time the last check was sent, given with 5000 to runOnUiThreadBaseTime when scheduling the
     * next check; it stays 0 until the first request.
     */
    private long mLastLoadTime;
    /**
     * Holds either the scheduled heartbeat or the in-flight status request, so stopHeartBeat
     * cancels whichever is current.
     */
    private Disposable mDisposable;

    /****************************************************************
     *                            静态方法
     ****************************************************************/

    /**
     * 打开
     *
     * @param context 上下文
     * @param orderId 订单ID
     * @param url     返回的URL
     */
    public static void start(Context context, String orderId, String url) {
        Intent intent = new Intent(context, ActivityCrmAddCardPayQr.class);

        intent.putExtra("intent_id", orderId);
        intent.putExtra(INTENT_URL, url);

        context.startActivity(intent);
    }

    /****************************************************************
     *                            初始化
     ****************************************************************/

    @Override
    protected void initData() {
        // 获取意图传入的值
        mOrderId = getIntent().getStringExtra("intent_id");
        mUrl = getIntent().getStringExtra(INTENT_URL);

        mStartTime = System.currentTimeMillis();
    }

    @Override
    protected void initView() {
        resizeMargin(b.layLoading, 0, 86, 0, 32);
        resizeView(b.ivLoading, 28, 28);
        resizeMargin(b.tvLoading, 10, 0, 0, 0);
        resizeText(b.tvLoading, 21);

        resizeText(b.tvCountdown, 14);

        // 开启旋转动画
        RotateAnimation animation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setDuration(1000);
        animation.setInterpolator(new LinearInterpolator());
        b.ivLoading.startAnimation(animation);
    }

    @Override
    protected void onListener() {
        // Because this callback is enabled, the default back action never runs; after expiry the
        // press is swallowed and the page waits for the next check's result.
        getOnBackPressedDispatcher().addCallback(mActivity, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!mOverdue) {
                    ActivityWeb.start(mActivity, mUrl, "");

                    finish();
                }
            }
        });
    }

    @Override
    protected void bindData() {
        startCountdown();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Polling restarts on every resume, so returning from the background picks the checks up
        // again.
        startHeartBeat();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Stops checks, including an in-flight request, while the page is not visible.
        stopHeartBeat();
    }

    /****************************************************************
     *                            公共方法
     ****************************************************************/

    public void startCountdown() {
        addDisposable(RxSchedulerUtils.loop(100, new RxSchedulerUtils.OnRxLoopListener() {
            @Override
            public boolean takeWhile() {
                // Integer seconds keep this true while at most 30 whole seconds have passed: at
                // 30.9 s, 30 - 30 = 0 > -1, but at 31.0 s, -1 > -1 fails, so 0 stays shown for
                // about a second before onFinish.
                return 30 - (System.currentTimeMillis() - mStartTime) / 1000 > -1;
            }

            @Override
            public void onExecute() {
                refreshCountdown();
            }

            @Override
            public void onFinish() {
                // 启用等待
                showWaitDialog();

                // 二维码过期
                mOverdue = true;
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }));
    }

    /**
     * 停止心跳
     */
    public void stopHeartBeat() {
        // Nulling the field lets repeated calls from startHeartBeat, getResultFromServer and
        // onStop do nothing extra.
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    /**
     * 开始心跳监测
     */
    public void startHeartBeat() {
        // 首先停止之前的心跳
        stopHeartBeat();

        // Schedules getResultFromServer on the UI thread with a 5000 interval based on
        // mLastLoadTime.
        mDisposable = RxSchedulerUtils.runOnUiThreadBaseTime(
                this::getResultFromServer, mLastLoadTime, 5000);
    }

    /****************************************************************
     *                            私有方法
     ****************************************************************/

    /**
     * 从服务端获取结果
     */
    private void getResultFromServer() {
        // 获取结果时，先停止后开启
        stopHeartBeat();

        // Adds the draft order id from the intent and the current role's worker type to the base
        // request params.
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();

        // 查询和支付主信息
        params.put("draftOrderId", mOrderId);
        params.put("workType", GlobalModels.getCurrentRole().workerType);

        // Recorded before posting, so the next scheduled check is based on when this request
        // began.
        mLastLoadTime = System.currentTimeMillis();

        // Stored in mDisposable so onStop or a later startHeartBeat can cancel this request.
        mDisposable = RxHttpUtils.post("app/page/vipUser/checkDraftOrderStatus", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase itemResponseBase, String msg) throws JSONException {
                ToastUtils.show(msg);

                ActivityWeb.start(mActivity, BaseItem.getString(itemResponseBase.data, "returnUrl"), "");

                finish();
            }

            @Override
            public void onError(int errCode, String error) {
                // 如果是等待时的错误
                if (mOverdue) {
                    ToastUtils.show(R.string.toast_crm_add_card_pay_qr_overdue);

                    ActivityWeb.start(mActivity, mUrl, "");

                    finish();
                } else {
                    // Before expiry a failed check just schedules the next one through the
                    // heartbeat.
                    startHeartBeat();
                }
            }
        });
    }

    /**
     * 刷新计时器
     */
    private void refreshCountdown() {
        // Example: 12.7 s after start, 30 - 12 gives 18; past 30 s the number goes negative and is
        // clamped to 0 for display.
        int num = 30 - (int) ((System.currentTimeMillis() - mStartTime) / 1000);

        b.tvCountdown.setText(getString(R.string.txt_crm_add_card_pay_qr_countdown, Math.max(0, num)));
    }
}
