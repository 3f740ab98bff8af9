/*
 * Waits for a card payment after a QR code is shown. It polls the server for the draft order's
 * status while a 30-second countdown runs, and system back is blocked. The countdown loop and the
 * polling heartbeat run independently: the heartbeat starts in onResume and stops in onStop, while
 * the countdown measures from mStartTime, which is set once in initData. When the countdown ends
 * it sets mOverdue, and the next failed poll then shows the failure state instead of polling
 * again. A successful poll leaves the screen, going either to a web page or to the success screen
 * depending on mPayInfo.operate.
 */
package cn.vallario.app.card.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.activity.OnBackPressedCallback;

import cn.vallario.app.Constant;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.card.model.ItemCardPayInfo;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.RxSchedulerUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.BottomArcDrawable;
import cn.vallario.app.databinding.ActivityCardPayQrCheckResultBinding;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;

import org.json.JSONException;

public class ActivityCardPayQrCheckResult extends BaseBindingActivity<ActivityCardPayQrCheckResultBinding> {

    /**
     * Countdown length in seconds, compared against the whole seconds elapsed since mStartTime.
     */
    private static final int MAX_WAIT_TIME = 30;
    private ItemCardPayInfo mPayInfo;

    /**
     * Holds either the pending scheduled poll or the in-flight status request, one at a time, so
     * stopHeartBeat cancels whichever is current.
     */
    private Disposable mDisposable;
    private long mStartTime;
    private boolean mOverdue;
    /**
     * Time the last status request was sent. It stays 0 until the first request and is passed to
     * the scheduler each time polling restarts.
     */
    private long mLastLoadTime;

    public static void start(Context context, ItemCardPayInfo model) {
        Intent intent = new Intent(context, ActivityCardPayQrCheckResult.class);
        intent.putExtra("intent_item", model);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        mPayInfo = (ItemCardPayInfo) getIntent().getSerializableExtra("intent_item");
        mStartTime = System.currentTimeMillis();
    }

    @Override
    protected void initView() {
        resizeHeight(b.layTop, 200);
        resizeView(b.ivLoading, 30, 30);
        resizeMargin(b.ivLoading, 0, 60, 0, 12);
        resizeText(b.tvLoading, 17);
        resizeView(b.btn, 216, 42);
        resizeMargin(b.btn, 0, 0, 0, 40);
        resizeText(b.btn, 14);
        b.layTop.setBackground(new BottomArcDrawable(Constant.BASE_COLOR_1, realPx(32)));
        resizeText(b.tvCountdown, 14);
        resizeMargin(b.tvCountdown, 0, 10, 0, 0);

        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        b.ivLoading.startAnimation(rotateAnimation);
    }

    @Override
    protected void onListener() {
        // Registered as enabled with an empty handler, so the system back action is consumed and
        // does nothing. The only exits are the success paths and the button that showFail reveals.
        getOnBackPressedDispatcher().addCallback(mActivity, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // back is blocked while waiting for the payment result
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
        startHeartBeat();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopHeartBeat();
    }

    public void startCountdown() {
        addDisposable(RxSchedulerUtils.loop(100, new RxSchedulerUtils.OnRxLoopListener() {
            @Override
            public boolean takeWhile() {
                // Elapsed time is truncated to whole seconds. With MAX_WAIT_TIME 30 this stays
                // true through 30.999 s (30 - 30 = 0 > -1) and turns false at 31 s (30 - 31 = -1),
                // one second after the label reaches 0.
                return MAX_WAIT_TIME - (System.currentTimeMillis() - mStartTime) / 1000 > -1;
            }

            @Override
            public void onExecute() {
                refreshCountdown();
            }

            @Override
            public void onFinish() {
                // This only marks the wait as overdue; the failure screen appears on the next poll
                // that reports an error.
                showWaitDialog();
                mOverdue = true;
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    private void refreshCountdown() {
        // Clamped at 0 so the label never shows a negative value; at 12.4 s elapsed it shows 30 -
        // 12 = 18.
        int countdown = Math.max(0, MAX_WAIT_TIME - (int) ((System.currentTimeMillis() - mStartTime) / 1000));
        b.tvCountdown.setText(getString(R.string.txt_card_pay_qr_countdown, countdown));

    }

    public void stopHeartBeat() {
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    public void startHeartBeat() {
        // Cancels any earlier schedule or request first, so repeated onResume calls cannot leave
        // two polling chains running.
        stopHeartBeat();
        mDisposable = RxSchedulerUtils.runOnUiThreadBaseTime(this::getResultFromServer, mLastLoadTime, 1000 * 3);
    }

    private void getResultFromServer() {
        // Releases the scheduled handle before mDisposable is reused for the request below.
        stopHeartBeat();

        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("draftOrderId", mPayInfo.draftOrderId);
        params.put("workType", GlobalModels.getCurrentRole().workerType);

        mLastLoadTime = System.currentTimeMillis();
        mDisposable = RxHttpUtils.post("app/page/vipUser/checkDraftOrderStatus", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String message) throws JSONException {
                String returnUrl = BaseItem.getString(response.data, "returnUrl");

                // With operate 0 the screen shows the server message and opens the returnUrl page;
                // any other value goes to the success screen. Both paths finish this screen.
                if (mPayInfo.operate == 0) {
                    ToastUtils.show(message);
                    ActivityWeb.start(mActivity, BaseItem.getString(response.data, "returnUrl"), "");
                } else {
                    ActivityCardSuccess.start(mActivity);
                }
                finish();
            }

            @Override
            public void onError(int code, String message) {
                // An error also means "not paid yet": before the deadline it just schedules
                // another poll, and after the deadline it ends polling and shows the failure
                // state.
                if (mOverdue) {
                    showFail();
                } else {
                    startHeartBeat();
                }
            }
        });
    }

    private void showFail() {
        b.ivLoading.clearAnimation();
        b.ivLoading.setImageResource(R.drawable.ic_card_pay_qr_result_fail);
        b.tvLoading.setText(R.string.txt_card_pay_qr_fail);
        b.btn.setVisibility(View.VISIBLE);
        // Reveals the title back button alongside the action button, giving a way out now that
        // system back is consumed.
        b.layTitle.getBackButton().setVisibility(View.VISIBLE);
        b.tvCountdown.setText("");

        b.btn.setOnClickListener(v -> {
            if (mPayInfo.operate == 0) {
                // With operate 0 the user is sent to the card's web page before closing; otherwise
                // the button only closes the screen.
                ActivityWeb.start(mActivity, mPayInfo.vipCardUrl, "");
                finish();
            } else {
                finish();
            }
        });
    }
}
