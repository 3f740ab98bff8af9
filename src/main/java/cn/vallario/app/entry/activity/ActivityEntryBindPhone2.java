/*
 * Binds a phone number to a WeChat sign-in and then logs the user in. The WeChat data arrives as
 * an intent extra, and the screen never changes it. Getting an SMS code starts with a phone-format
 * check and an image captcha. The captcha result drives the verify-tel request, whose success
 * starts a 60-second countdown on a Timer. Submitting the phone, the SMS code, the WeChat data and
 * the area code to reg-tel stores the returned user as current and opens the home screen; back
 * navigation returns to the login screen instead.
 */
package cn.vallario.app.entry.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.activity.OnBackPressedCallback;

import cn.vallario.app.App;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.club.model.ItemClubRole;
import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.ItemUser;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.MD5Utils;
import cn.vallario.app.common.util.RegexUtils;
import cn.vallario.app.common.util.SPUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.databinding.ActivityEntryBindPhoneBinding;
import cn.vallario.app.entry.model.ItemCountryCode;
import cn.vallario.app.entry.view.DialogCountryCode;
import cn.vallario.app.entry.view.DialogImgCaptcha;
import cn.vallario.app.home.activity.ActivityHome;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;

public class ActivityEntryBindPhone2 extends BaseBindingActivity<ActivityEntryBindPhoneBinding> {
    /**
     * 获取验证码的剩余时间
     */
    private int mRemainingGetCodeTime;
    /**
     * 计时器
     */
    private Timer mTimer;
    /**
     * 计时器执行任务
     */
    private TaskUpdateGetValidCodeTime mTimerTask;

    /**
     * WeChat data read from the intent in initData; it is sent unchanged as "wxdata" to reg-tel.
     */
    private String mWechatData;
    /**
     * Selected area code, initialised from ItemCountryCode.getCurrentCountryCode() and replaced by
     * the country dialog; its code is sent as "areaNum" in both requests and shown in
     * tvCountryCode.
     */
    private ItemCountryCode mCurrentCountryCode;
    /**
     * Kept as a field so the verify-tel callbacks can dismiss it on success or refresh its captcha
     * on failure.
     */
    private DialogImgCaptcha mDialogCaptcha;

    private static final String INTENT_WECHAT_DATA = "intent_wechat_data";

    public static void start(Context context, String wechatData) {
        Intent intent = new Intent(context, ActivityEntryBindPhone2.class);
        // NEW_TASK allows callers holding a non-activity Context to start this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INTENT_WECHAT_DATA, wechatData);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        mWechatData = this.getIntent().getStringExtra(INTENT_WECHAT_DATA);
        mCurrentCountryCode = ItemCountryCode.getCurrentCountryCode();
    }

    @Override
    protected void initView() {
        //top
        resizeHeight(b.layTop, 240);
        resizePadding(b.layTop, 0, 47, 0, 0);

        //slogan
        resizeView(b.ivTip1, 60, 60);
        resizeText(b.tvTip1, 12);
        resizeMargin(b.tvTip1, 0, 16, 0, 0);

        resizeView(b.ivTip2, 60, 60);
        resizeText(b.tvTip2, 12);
        resizeMargin(b.tvTip2, 0, 16, 0, 0);

        resizeView(b.ivTip3, 60, 60);
        resizeText(b.tvTip3, 12);
        resizeMargin(b.tvTip3, 0, 16, 0, 0);

        //main content
        resizeMargin(b.layBottom, 12, -48, 12, 0);
        b.layBottom.getShapeDrawableBuilder().setRadius(realPx(14.0)).intoBackground();

        resizeView(b.layPhone, 288, 42);
        resizeMargin(b.layPhone, 0, 38, 0, 0);

        resizeWidth(b.layCountryCode, 63);
        resizeText(b.tvCountryCode, 14);
        resizeView(b.ivCountryCode, 8, 8);
        resizeMargin(b.ivCountryCode, 4, 0, 0, 0);

        resizeView(b.layPhoneDivider, 0.5f, 32);

        resizeText(b.etPhone, 14);
        resizePadding(b.etPhone, 12, 0, 12, 0);

        resizeView(b.layValidate, 288, 42);
        resizeMargin(b.layValidate, 0, 17, 0, 0);
        resizeText(b.etValidate, 14);
        resizePadding(b.etValidate, 14, 0, 14, 0);

        resizeText(b.tvValidate, 14);
        resizePadding(b.tvValidate, 14, 0, 14, 0);

        resizeView(b.tvConfirm, 288, 42);
        resizeMargin(b.tvConfirm, 0, 17, 0, 0);
        resizeText(b.tvConfirm, 14);
    }

    @Override
    protected void onListener() {
        // 选择国家和地区
        b.layCountryCode.setOnClickListener(v -> {
            if (!App.isFastClick())
                showCountryCodeDialog();
        });

        // Enter (or an unknown key code) on the code field submits the form on key-up, and both
        // down and up are consumed so the field does not handle the key itself.
        b.etValidate.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_UNKNOWN || keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    loginToServer();
                }
                return true;
            }

            return false;
        });

        // 获取验证码
        b.tvValidate.setOnClickListener(v -> {
            if (!App.isFastClick())
                showImgCaptchaDialog();
        });
        // 确定
        b.tvConfirm.setOnClickListener(v -> {
            if (!App.isFastClick())
                loginToServer();
        });

        // The title back button and the system back both open the login screen and finish this
        // one, so leaving never falls back to the previous activity.
        b.layTitle.getBackButton().setOnClickListener(v -> {
            if (!App.isFastClick()) {
                ActivityEntryLogin.start(mActivity);
                this.finish();
            }
        });

        getOnBackPressedDispatcher().addCallback(mActivity, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                ActivityEntryLogin.start(mActivity);
                finish();
            }
        });
    }

    @Override
    protected void bindData() {
        // Needs initData to have run first, since mCurrentCountryCode is read here.
        b.tvCountryCode.setText(mCurrentCountryCode.code);
        b.etPhone.clearFocus();
    }

    @Override
    protected void onDestroy() {
        //停止计时器
        cancelTimer();

        // The timer is cancelled before teardown so no countdown tick touches views of a destroyed
        // activity.
        super.onDestroy();
    }

    /**
     * Validates the phone with RegexUtils before anything is requested; an invalid number only
     * shows a toast and no captcha dialog is created.
     */
    private void showImgCaptchaDialog() {
        String phone = b.etPhone.getText().toString();
        if (!RegexUtils.checkPhone(phone)) {
            ToastUtils.show(R.string.toast_login_phone_format_error);
            return;
        }

        // On a true result, message carries the captcha the user entered and is forwarded to
        // getValidateFromServer; on false it is an error text, with the network-error string used
        // as the fallback.
        mDialogCaptcha = new DialogImgCaptcha(mActivity, phone, mCurrentCountryCode.code, (result, message) -> {
            if (result) {
                getValidateFromServer(message);
            } else {
                ToastUtils.show(message, R.string.toast_network_error);
            }
        });

        mDialogCaptcha.refreshCaptchaFromServer(true);
    }

    /**
     * 从服务器获取验证码
     */
    private void getValidateFromServer(String captchaCode) {
        //判断是否还需要等待
        if (mRemainingGetCodeTime > 0) {
            // While a countdown is running, for example 42 seconds left, the request is refused
            // and the remaining seconds are shown instead.
            ToastUtils.show(this.getString(R.string.toast_login_validate_delay, String.valueOf(mRemainingGetCodeTime)));
            return;
        }

        String phone = b.etPhone.getText().toString();
        // The get-code button stays disabled until either the countdown finishes or the request
        // fails.
        b.tvValidate.setEnabled(false);
        showWaitDialog();

        HashMap<String, Object> param = RxHttpUtils.getBaseParams();
        param.put("phone", phone);
        // The checksum is the MD5 of the phone, "&" and a fixed salt string, so the value depends
        // only on the phone number.
        param.put("checkSum", MD5Utils.md5(phone + "&" + "YOUR_CHECK_SUM_SALT"));
        param.put("areaNum", mCurrentCountryCode.code);
        // captchaNum is only sent when a captcha text is present.
        if (!TextUtils.isEmpty(captchaCode)) {
            param.put("captchaNum", captchaCode);
        }

        RxHttpUtils.post("app/users/verify-tel", param, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase responseBase, String resultMessage) {
                // Success closes the captcha dialog, then the wait dialog, and starts the
                // 60-second countdown before moving focus to the code field.
                if (mDialogCaptcha.isShowing()) {
                    mDialogCaptcha.dismiss();
                }

                dismissWaitDialog();
                ToastUtils.show(responseBase.message);
                //开启倒计时
                startGetValidCodeTimer();
                b.etValidate.requestFocus();
            }

            @Override
            public void onError(int code, String message) {
                // If the captcha dialog is still open, it loads a new captcha so the user can
                // retry; otherwise only the wait dialog is closed.
                if (mDialogCaptcha.isShowing()) {
                    mDialogCaptcha.refreshCaptchaFromServer(false);
                } else {
                    dismissWaitDialog();
                }

                // Re-enabled on every failure, because no countdown was started.
                b.tvValidate.setEnabled(true);
                ToastUtils.show(message, R.string.toast_network_error);
            }
        });
    }

    /**
     * 向服务器发送手机号和验证码
     */
    private void loginToServer() {
        String phone = b.etPhone.getText().toString();
        // Only emptiness and a minimum length of 6 are checked here, a looser rule than the regex
        // used before requesting a code.
        if (TextUtils.isEmpty(phone) || phone.length() < 6) {
            ToastUtils.show(R.string.toast_login_phone_format_error);
            return;
        }

        String validCode = b.etValidate.getText().toString();
        //判断验证码是否为空
        if (TextUtils.isEmpty(validCode)) {
            ToastUtils.show(R.string.toast_login_validate_format_error);
            return;
        }

        showWaitDialog();

        HashMap<String, Object> param = RxHttpUtils.getBaseParams();
        param.put("phone", phone);
        // Field names are sent exactly as the server expects them, including the spelling
        // "verfiyCode".
        param.put("verfiyCode", validCode);
        param.put("wxdata", mWechatData);
        param.put("areaNum", mCurrentCountryCode.code);
        RxHttpUtils.post("app/users/reg-tel", param, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase responseBase, String resultMessage) throws JSONException {
                dismissWaitDialog();
                // The parsed user becomes the global current user before the role check, since
                // checkCurrentUserHasRole reads that user.
                ItemUser itemUser = ItemUser.parseItem(responseBase.data);
                GlobalModels.setCurrentUser(itemUser);
                // Users holding the Director role get the club page as their home default and
                // Director as their active role before the home screen opens.
                if (ItemClubRole.checkCurrentUserHasRole(RoleType.Director)) {
                    SPUtils.getInstance().saveHomeDefaultShowClubPage(true);
                    GlobalModels.setCurrentRole(RoleType.Director);
                }
                ActivityHome.start(mActivity);
                finish();
            }

            @Override
            public void onError(int code, String message) {
                dismissWaitDialog();
                ToastUtils.show(message, R.string.toast_network_error);
            }
        });
    }

    /**
     * Runs on the Timer thread, so every read and write of the counter and the views is posted to
     * the UI thread.
     */
    private class TaskUpdateGetValidCodeTime extends TimerTask {
        @Override
        public void run() {
            mActivity.runOnUiThread(() -> {
                // Starting from 60, the first tick shows 60 and leaves 59; after 60 ticks the
                // label shows 1 and the counter is 0. The 61st tick, about 60 s after start, stops
                // the timer and restores the button.
                if (mRemainingGetCodeTime == 0) {
                    mTimer.cancel();
                    mTimer = null;

                    b.tvValidate.setEnabled(true);
                    b.tvValidate.setText(R.string.txt_bind_phone_validate_get);
                } else {
                    // The post-decrement shows the current value and then lowers it, so the label
                    // counts 60 down to 1.
                    b.tvValidate.setText(getString(R.string.txt_bind_phone_validate_time, String.valueOf(mRemainingGetCodeTime--)));
                }
            });
        }
    }

    /**
     * 开始倒计时获取验证码
     */
    private void startGetValidCodeTimer() {
        //开始倒计时
        mRemainingGetCodeTime = 60;
        //开启计时器, 立即执行，每隔一秒钟执行一次
        if (mTimer == null) {
            // The Timer is reused if one exists; the task runs first at delay 0 and then every
            // 1000 ms.
            mTimer = new Timer();
        }
        mTimerTask = new TaskUpdateGetValidCodeTime();
        mTimer.schedule(mTimerTask, 0, 1000);
    }

    private void cancelTimer() {
        // The task and the timer are cancelled, but only the task reference is cleared here.
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    /**
     * 显示国际区号弹出框
     */
    private void showCountryCodeDialog() {
        // Cached and fresh country lists are loaded. Picking an item replaces mCurrentCountryCode
        // and updates the label, so later requests use the new area code.
        DialogCountryCode.build(mActivity, mCurrentCountryCode)
                .loadCache()
                .loadData()
                .setOnItemClickListener(itemCountryCode -> {
                    mCurrentCountryCode = itemCountryCode;
                    b.tvCountryCode.setText(mCurrentCountryCode.code);
                })
                .show();
    }

}
