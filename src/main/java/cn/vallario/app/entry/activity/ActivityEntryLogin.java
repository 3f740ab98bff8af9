/*
 * Drives a two-step sign-in screen: the user enters a phone number, passes an image captcha to get
 * a text code, then slides to a second panel to enter that code, or signs in through WeChat.
 * onListener wires the taps and keys to these flows, and keyboard visibility to a vertical
 * animation. The mIsUp and mIsRight flags track which position the layout is in so the animations
 * don't repeat. mCurrentCountryCode and mRestGetCodeTime are shared between the requests. A
 * successful server reply stores the user globally, opens the next screen and finishes this one.
 */
package cn.vallario.app.entry.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.activity.OnBackPressedCallback;

import cn.vallario.app.App;
import cn.vallario.app.Constant;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.club.model.ItemClubRole;
import cn.vallario.app.common.activity.ActivityWebSys;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.ItemUser;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.network.VersionUtils;
import cn.vallario.app.common.util.MD5Utils;
import cn.vallario.app.common.util.RegexUtils;
import cn.vallario.app.common.util.SPUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ShortcutUtils;
import cn.vallario.app.common.util.StatusBarUtils;
import cn.vallario.app.common.util.SwitchServerUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.util.WindowSoftModeAdjustResizeExecutor;
import cn.vallario.app.common.util.keyboard.KeyboardUtil;
import cn.vallario.app.databinding.ActivityEntryLoginBinding;
import cn.vallario.app.entry.model.ItemCountryCode;
import cn.vallario.app.entry.view.DialogCountryCode;
import cn.vallario.app.entry.view.DialogImgCaptcha;
import cn.vallario.app.home.activity.ActivityHome;

import com.orhanobut.logger.Logger;
import com.umeng.message.PushAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityEntryLogin extends BaseBindingActivity<ActivityEntryLoginBinding> {
    /**
     * Area code sent with each request; it starts from ItemCountryCode.getCurrentCountryCode() and
     * is replaced when an entry is picked in the country dialog.
     */
    private ItemCountryCode mCurrentCountryCode;

    /**
     * Set on each captcha request; the verification-code callbacks read it to dismiss or refresh
     * the dialog.
     */
    private DialogImgCaptcha mDialogCaptcha;
    /**
     * Whether the agreement box is ticked; both sign-in paths refuse to start while it is false.
     */
    private boolean mIsChecked;
    /**
     * True while the keyboard is up and the top image has been moved to mFinalTopMargin.
     */
    private boolean mIsUp;
    /**
     * True while the phone panel is slid off to the left and the code panel is showing; the back
     * button uses it.
     */
    private boolean mIsRight;
    /**
     * Seconds left before another code may be requested; the countdown ends at 0, which releases
     * the guard in getValidateFromServer.
     */
    private long mRestGetCodeTime;
    /**
     * JSON text of the WeChat profile map, sent to the server and passed on to phone binding if
     * the server asks for it.
     */
    private String mWechatData;

    /**
     * The two ends of the keyboard animation for the top image; the validate container follows at
     * this value plus 90.
     */
    private static final int mFinalTopMargin = -30;
    private static final int mInitTopMargin = 100;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this from a non-activity context. On the dev
     * server with UNIQUE_NAME "wefit", ActivityEntryLogin2 is started instead.
     */
    public static void start(Context context) {
        Intent intent;

        if (SwitchServerUtils.getIsDevServer() && Constant.UNIQUE_NAME.equals("wefit")) {
            intent = new Intent(context, ActivityEntryLogin2.class);
        } else {
            intent = new Intent(context, ActivityEntryLogin.class);
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the type is already set when the base class's
        // creation code runs.
        mActivityType = BaseActivity.ActivityType.Entry;

        super.onCreate(savedInstanceState);

        ScreenUtils.setFullScreen(this);
        StatusBarUtils.setStatusBarIconColor(mActivity, false);
        WindowSoftModeAdjustResizeExecutor.assistActivity(mActivity);
    }

    @Override
    protected void initData() {
        mCurrentCountryCode = ItemCountryCode.getCurrentCountryCode();
    }

    @Override
    protected void initView() {
        // The validate container is given the full screen width, unlike the phone container, and
        // both start at the same top margin as the top image.
        resizeWidth(b.layPhoneContainer, 360);
        b.layValidateContainer.getLayoutParams().width = ScreenUtils.getScreenWidth();

        resizeMargin(b.layValidateContainer, 0, mInitTopMargin, 0, 0);

        resizeView(b.ivTop, 200, 150);
        resizeMargin(b.ivTop, 0, mInitTopMargin, 0, 0);

        // A transparent highlight stops the tapped span from flashing. LinkMovementMethod is
        // needed for the ClickableSpans in getCheckedSpan to receive taps.
        b.tvCheck.setHighlightColor(Color.TRANSPARENT);
        b.tvCheck.setMovementMethod(LinkMovementMethod.getInstance());
        b.tvCheck.setText(getCheckedSpan());

        resizeView(b.ivCheck, 21, 46);
        resizePadding(b.ivCheck, 0, 15, 5, 15);
        resizeText(b.tvCheck, 13);
    }

    @Override
    protected void onListener() {
        // The switch callback updates the two confirm labels the same way checkDevService does at
        // start-up.
        b.laySwitchServer.setOnClickListener(v -> SwitchServerUtils.onSwitchClick(isDev -> {
            b.tvPhoneConfirm.setText(String.format("%s%s", getString(R.string.txt_login_phone_confirm), isDev ? "(DEV)" : ""));
            b.tvValidateConfirm.setText(String.format("%s%s", getString(R.string.txt_login_validate_confirm), isDev ? "(DEV)" : ""));
        }));
        b.layCheck.setOnClickListener(v -> setChecked(!mIsChecked));
        b.layCountryCode.setOnClickListener(v -> showCountryCodeDialog());
        b.tvPhoneConfirm.setOnClickListener(v -> showImgCaptchaDialog());
        b.tvWechat.setOnClickListener(v -> getSSOWechat());
        b.tvValidateRetry.setOnClickListener(v -> showImgCaptchaDialog());
        b.tvValidateConfirm.setOnClickListener(v -> loginToServer());
        b.tvBackToPhone.setOnClickListener(v -> moveToRight(false));
        // Enter (or an unknown key code) is consumed on both down and up, but the action runs only
        // on ACTION_UP, so one press sends one request.
        b.etPhone.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_UNKNOWN || keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.getAction() == KeyEvent.ACTION_UP) showImgCaptchaDialog();
                return true;
            }

            return false;
        });
        b.etValidate.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_UNKNOWN || keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.getAction() == KeyEvent.ACTION_UP) loginToServer();
                return true;
            }

            return false;
        });

        // The keyboard listener calls moveUp(true) or moveUp(false), which shifts the header to
        // make room for the fields.
        KeyboardUtil.attach(mActivity, this::moveUp);

        // Back first slides the code panel away and returns to phone entry; only on the phone
        // panel does it close the activity.
        getOnBackPressedDispatcher().addCallback(mActivity, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (mIsRight) {
                    moveToRight(false);
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected void bindData() {
        b.tvCountryCode.setText(mCurrentCountryCode.code);

        // The false flag is passed through to VersionUtils.checkVersion. checkDevService then
        // marks the confirm buttons if the dev server is selected.
        VersionUtils.checkVersion(mActivity, false);
        checkDevService();

        b.tvVersion.setText(String.format("V %s", "1.12.58_build2606011031"));

        ShortcutUtils.check(mActivity);

        // Push is disabled with a null callback while the user is signed out.
        PushAgent.getInstance(App.getInstance()).disable(null);
    }

    /**
     * Returns early when the state hasn't changed, because the keyboard listener may report the
     * same state more than once. Example: going up animates the image margin from 100 to -30 and
     * the validate container from 190 to 60 over 100 ms.
     */
    private void moveUp(boolean isUp) {
        if (isUp == mIsUp) {
            return;
        }
        mIsUp = isUp;

        ValueAnimator anim = new ValueAnimator();
        anim.setDuration(100);

        if (isUp) {
            anim.setFloatValues(mInitTopMargin, mFinalTopMargin);
        } else {
            anim.setFloatValues(mFinalTopMargin, mInitTopMargin);

            // When the keyboard hides, focus goes to the code field, and on the phone panel the
            // keyboard is also closed through the phone field.
            b.etValidate.requestFocus();
            if (!mIsRight) {
                ScreenUtils.closeSoftInput(b.etPhone, mActivity);
            }
        }

        anim.addUpdateListener(animation -> {
            resizeMargin(b.ivTop, 0, (float) animation.getAnimatedValue(), 0, 0);
            resizeMargin(b.layValidateContainer, 0, (float) animation.getAnimatedValue() + 90.0F, 0, 0);
        });
        anim.start();
    }

    /**
     * Slides the phone container by animating its left margin between 0 and minus the screen width
     * over 300 ms. The focus changes are posted with the same 300 ms delay, so the keyboard opens
     * once the code panel has arrived.
     */
    private void moveToRight(boolean isRight) {
        if (isRight == mIsRight) {
            return;
        }
        mIsRight = isRight;

        ValueAnimator anim = new ValueAnimator();
        anim.setDuration(300);

        if (isRight) {
            anim.setFloatValues(0, -ScreenUtils.getScreenWidth());

            b.etValidate.postDelayed(() -> {
                b.etValidate.requestFocus();
                ScreenUtils.openSoftInput(b.etValidate, mActivity);
            }, 300);
        } else {
            anim.setFloatValues(-ScreenUtils.getScreenWidth(), 0);

            b.etPhone.postDelayed(() -> b.etPhone.requestFocus(), 300);
        }

        anim.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) b.layPhoneContainer.getLayoutParams();
            params.leftMargin = (int) value;
            b.layPhoneContainer.setLayoutParams(params);
        });

        anim.start();
    }

    /**
     * Builds the agreement sentence with up to three clickable regions: the text before the
     * agreement name toggles the box, and each name opens its page. A name that isn't found
     * (indexOf returns -1) gets no span.
     */
    private SpannableString getCheckedSpan() {
        String content = getString(R.string.txt_user_agreement_dialog_check);

        SpannableString spanStr = new SpannableString(content);

        ClickableSpan clickSp = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                setChecked(!mIsChecked);
            }
        };
        // The links are found by their names, whose place in the sentence differs between languages.
        String agreement = getString(R.string.txt_login_check_agreement);
        String privacy = getString(R.string.txt_login_check_privacy);
        int agreementStart = content.indexOf(agreement);
        int privacyStart = content.indexOf(privacy);
        // Only a positive start gets the toggle span. Example: if the agreement name starts at
        // index 12, characters 0 to 11 toggle the check box; if it starts at 0, no text toggles
        // it.
        if (agreementStart > 0) {
            spanStr.setSpan(clickSp, 0, agreementStart, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        if (agreementStart >= 0) {
            String agreementUrl = "https://portal-a.example/app/pages/posts/0/1492";
            ClickableSpan agreementSp = new RedirectClickableSpan(agreementUrl);
            spanStr.setSpan(agreementSp, agreementStart, agreementStart + agreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (privacyStart >= 0) {
            String privacyUrl = "https://portal-b.example/app/pages/posts/0/209";
            ClickableSpan privacySp = new RedirectClickableSpan(privacyUrl);
            spanStr.setSpan(privacySp, privacyStart, privacyStart + privacy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spanStr;
    }

    /**
     * Keeps the flag and the icon in step; every toggle goes through here.
     */
    private void setChecked(boolean isChecked) {
        mIsChecked = isChecked;

        if (isChecked) {
            b.ivCheck.setImageResource(R.drawable.ic_setting_checked);
        } else {
            b.ivCheck.setImageResource(R.drawable.ic_setting_check_not);
        }
    }

    /**
     * Both the confirm button and the retry button go through this check, so every code request
     * needs a valid phone number, a ticked box and a solved captcha.
     */
    private void showImgCaptchaDialog() {
        String phone = b.etPhone.getText().toString().trim();
        if (!RegexUtils.checkPhone(phone)) {
            ToastUtils.show(R.string.toast_login_phone_format_error);
            return;
        }

        if (!mIsChecked) {
            b.layCheck.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.anim_shake));
            ToastUtils.show(R.string.toast_user_agreement_dialog_not_check);
            return;
        }

        // The dialog reports either a solved captcha, which triggers the code request, or a
        // failure, whose text is shown with the network-error string as a second argument.
        mDialogCaptcha = new DialogImgCaptcha(mActivity, phone, mCurrentCountryCode.code, (isSuccess, captcha) -> {
            if (isSuccess) {
                getValidateFromServer(captcha);
            } else {
                ToastUtils.show(captcha, R.string.toast_network_error);
            }
        });
        mDialogCaptcha.refreshCaptchaFromServer(true);
    }

    /**
     * intervalRange(0, 61, 0, 1 s) emits 0 to 60, one per second starting at once, and map turns
     * them into 60 down to 0. That is 61 updates ending on 0. Completion re-enables the retry
     * button that getValidateFromServer disabled. addDisposable keeps the subscription with the
     * activity.
     */
    private void startGetValidCodeTimer() {
        addDisposable(
                Observable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                        .map(l -> 60 - l)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.<Long>mainThread())
                        .subscribe(
                                restTime -> {
                                    mRestGetCodeTime = restTime;

                                    b.tvValidateRetry.setText(getString(R.string.txt_login_validate_time, String.valueOf(restTime)));
                                },
                                throwable -> {
                                },
                                () -> {
                                    b.tvValidateRetry.setEnabled(true);
                                    b.tvValidateRetry.setText(R.string.txt_login_validate_retry);
                                }
                        )
        );
    }

    /**
     * The phone check is repeated because this runs later, from the captcha callback, and the
     * field may have been edited in the meantime.
     */
    private void getValidateFromServer(String captcha) {
        String phone = b.etPhone.getText().toString().trim();
        if (!RegexUtils.checkPhone(phone)) {
            ToastUtils.show(R.string.toast_login_phone_format_error);
            return;
        }

        // While the countdown is above 0, no request is made and the remaining seconds are shown.
        if (mRestGetCodeTime > 0) {
            ToastUtils.show(getString(R.string.toast_login_validate_delay, String.valueOf(mRestGetCodeTime)));
            return;
        }

        // The retry button stays disabled from here until the countdown completes or the request
        // fails.
        b.tvValidateRetry.setEnabled(false);
        showWaitDialog();

        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("phone", phone);
        // The checksum is the MD5 of the phone number, "&" and a fixed string; the captcha is only
        // added when it is not empty.
        params.put("checkSum", MD5Utils.md5(phone + "&" + "CHECKSUM_SALT_PLACEHOLDER"));
        params.put("areaNum", mCurrentCountryCode.code);
        if (!TextUtils.isEmpty(captcha)) {
            params.put("captchaNum", captcha);
        }

        RxHttpUtils.post("app/users/verify-tel", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase item, String msg) {
                // On success the captcha dialog is closed, the code panel is shown and the
                // 60-second countdown starts.
                if (mDialogCaptcha.isShowing()) {
                    mDialogCaptcha.dismiss();
                }

                dismissWaitDialog();
                ToastUtils.show(msg);
                moveToRight(true);
                startGetValidCodeTimer();
            }

            @Override
            public void onError(int errType, String msg) {
                // While the captcha dialog is still open, a fresh captcha is loaded for another
                // try instead of dismissing the wait dialog.
                if (mDialogCaptcha.isShowing()) {
                    mDialogCaptcha.refreshCaptchaFromServer(false);
                } else {
                    dismissWaitDialog();
                }

                b.tvValidateRetry.setEnabled(true);
                ToastUtils.show(msg, R.string.toast_network_error);
            }
        });
    }

    /**
     * Only the code field is checked for emptiness. The phone value is whatever the field holds
     * now, and it was checked when the code was requested.
     */
    private void loginToServer() {
        String phone = b.etPhone.getText().toString().trim();
        String verifyCode = b.etValidate.getText().toString();
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.show(R.string.toast_login_validate_format_error);
            return;
        }

        showWaitDialog();

        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("phone", phone);
        params.put("verfiyCode", verifyCode);
        params.put("countryCode", mCurrentCountryCode.code);

        RxHttpUtils.post("app/users/reg-tel", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase item, String msg) throws JSONException {
                // The parsed user is stored globally before the role check, which reads the
                // current user.
                ItemUser itemUser = ItemUser.parseItem(item.data);
                GlobalModels.setCurrentUser(itemUser);

                // Directors have the club page saved as the home default and the Director role set
                // as current.
                if (ItemClubRole.checkCurrentUserHasRole(RoleType.Director)) {
                    SPUtils.getInstance().saveHomeDefaultShowClubPage(true);
                    GlobalModels.setCurrentRole(RoleType.Director);
                }

                // Users without a linked WeChat account are sent to bind one instead of going
                // home. Either way this activity finishes.
                if (itemUser.hasBindWechat) {
                    ActivityHome.start(mActivity);
                } else {
                    ActivityEntryBindWechat.redirectToActivity(mActivity);
                }
                finish();
            }

            @Override
            public void onError(int errType, String msg) {
                dismissWaitDialog();
                ToastUtils.show(msg, R.string.toast_network_error);
            }
        });
    }

    /**
     * Requires the agreement box, like the phone path. The keyboard is closed before the WeChat
     * authorisation starts.
     */
    private void getSSOWechat() {
        if (!mIsChecked) {
            b.layCheck.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.anim_shake));
            ToastUtils.show(R.string.toast_user_agreement_dialog_not_check);
            return;
        }

        ScreenUtils.closeSoftInput(b.etPhone, mActivity);

        showWaitDialog();
        UMShareAPI.get(mActivity).getPlatformInfo(mActivity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // A null profile map counts as a failure. Otherwise every entry is copied into a
                // JSONObject, and its string form is kept in mWechatData for loginWechatToServer.
                if (data == null) {
                    dismissWaitDialog();
                    ToastUtils.show(R.string.toast_login_wechat_fail);
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        for (String key : data.keySet()) {
                            jsonObject.put(key, data.get(key));
                        }
                        mWechatData = jsonObject.toString();
                    } catch (JSONException e) {
                        Logger.e(e, e.getMessage());
                    }
                    loginWechatToServer();
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                dismissWaitDialog();
                ToastUtils.show(R.string.toast_login_wechat_fail);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                dismissWaitDialog();
                ToastUtils.show(R.string.toast_login_wechat_cancel);
            }
        });
    }

    /**
     * Posts the stored WeChat profile. A successful reply does the same user and role setup as
     * loginToServer, then always goes home.
     */
    private void loginWechatToServer() {
        showWaitDialog();

        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("wxdata", mWechatData);

        RxHttpUtils.post("app/users/login-wx", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase item, String msg) throws JSONException {
                dismissWaitDialog();

                GlobalModels.setCurrentUser(ItemUser.parseItem(item.data));

                if (ItemClubRole.checkCurrentUserHasRole(RoleType.Director)) {
                    SPUtils.getInstance().saveHomeDefaultShowClubPage(true);
                    GlobalModels.setCurrentRole(RoleType.Director);
                }

                ActivityHome.start(mActivity);
                finish();
            }

            @Override
            public void onError(int errType, String msg) {
                dismissWaitDialog();

                // Error type 1 sends the WeChat data to the phone-binding screen and closes this
                // one; any other error only shows a message.
                if (errType == 1) {
                    ActivityEntryBindPhone2.start(mActivity, mWechatData);
                    finish();
                    return;
                }

                ToastUtils.show(msg, R.string.toast_network_error);
            }
        });
    }

    /**
     * The dialog loads cached codes and then fresh data; picking one replaces mCurrentCountryCode,
     * which later requests read, and updates the label.
     */
    private void showCountryCodeDialog() {
        DialogCountryCode dialog = DialogCountryCode.build(mActivity, mCurrentCountryCode);

        dialog.loadCache()
                .loadData()
                .setOnItemClickListener(item -> {
                    mCurrentCountryCode = item;
                    b.tvCountryCode.setText(item.code);
                })
                .show();
    }

    /**
     * Span for the agreement and privacy names; it is an inner class so onClick can start the web
     * page from mActivity.
     */
    class RedirectClickableSpan extends ClickableSpan {
        private final String mUrl;

        public RedirectClickableSpan(String url) {
            mUrl = url;
        }

        @Override
        public void onClick(View widget) {
            ActivityWebSys.start(mActivity, mUrl, null);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Drawn without shadow or underline in a fixed blue, which sets the links apart from
            // the rest of the sentence.
            ds.clearShadowLayer();
            ds.setUnderlineText(false);
            ds.setColor(Color.parseColor("#6666FF"));
        }
    }

    /**
     * Appends "(DEV)" to both confirm labels when the dev server is selected, matching the labels
     * set by the switch listener.
     */
    private void checkDevService() {
        boolean isDevServer = SwitchServerUtils.getIsDevServer();

        b.tvPhoneConfirm.setText(String.format("%s%s", getString(R.string.txt_login_phone_confirm), isDevServer ? "(DEV)" : ""));
        b.tvValidateConfirm.setText(String.format("%s%s", getString(R.string.txt_login_validate_confirm), isDevServer ? "(DEV)" : ""));
    }
}
