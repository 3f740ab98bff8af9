/*
 * Phone-number login screen that also offers one-tap number authentication and WeChat sign-in. For
 * the phone path, the confirm button or the Enter key calls showImgCaptchaDialog, which checks the
 * number and the agreement box and then opens a captcha dialog. That dialog's success callback
 * passes the captcha to getValidateFromServer, which posts to verify-tel and then moves to
 * ActivityEntryLoginValidate. For the WeChat path, getSSOWechat fetches the platform profile and
 * stores it as JSON in mWechatData, and loginWechatToServer sends it on. mIsChecked gates both
 * paths, and mCurrentCountryCode is shared by the picker, the label and the requests.
 */
package cn.vallario.app.entry.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import cn.vallario.app.App;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.club.model.ItemClubRole;
import cn.vallario.app.common.activity.ActivityWebSys;
import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.ItemUser;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.MD5Utils;
import cn.vallario.app.common.util.RegexUtils;
import cn.vallario.app.common.util.SPUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.StatusBarUtils;
import cn.vallario.app.common.util.SwitchServerUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.util.WindowSoftModeAdjustResizeExecutor;
import cn.vallario.app.databinding.ActivityEntryLogin2Binding;
import cn.vallario.app.entry.model.ItemCountryCode;
import cn.vallario.app.entry.view.DialogCountryCode;
import cn.vallario.app.entry.view.DialogImgCaptcha;
import cn.vallario.app.entry.view.NumAuthUtils;
import cn.vallario.app.home.activity.ActivityHome;

import com.binaryfork.spanny.Spanny;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityEntryLogin2 extends BaseBindingActivity<ActivityEntryLogin2Binding> {

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the application, start this
     * screen.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ActivityEntryLogin2.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    /**
     * Wrapper for one-tap number authentication; checkEnv answers through a (result, info)
     * callback, and openPage is only called after a true result.
     */
    private NumAuthUtils mNumAuthUtils;
    /**
     * Whether the user agreement box is ticked; it starts false, so phone and WeChat login are
     * both refused until the user toggles it through setChecked.
     */
    private boolean mIsChecked;
    /**
     * The selected dialling code; its code is shown in tvCountryCode and sent to the server as
     * areaNum.
     */
    private ItemCountryCode mCurrentCountryCode;

    @Override
    protected void onCreate(Bundle savedIns) {
        // Assigned before super.onCreate so the value is already in place when the base class
        // setup runs.
        mActivityType = ActivityType.Entry;
        super.onCreate(savedIns);

        ScreenUtils.setFullScreen(this);
        StatusBarUtils.setStatusBarIconColor(mActivity, false);
        WindowSoftModeAdjustResizeExecutor.assistActivity(mActivity);
    }

    @Override
    protected void initData() {
        mNumAuthUtils = new NumAuthUtils(mActivity);
        mCurrentCountryCode = ItemCountryCode.getCurrentCountryCode();
    }

    @Override
    protected void initView() {
        resizeHeight(b.layTop, 240f);
        resizeMargin(b.tvTop, 29f, 94f, 0f, 0f);
        resizeText(b.tvTop, 24f);
        resizeView(b.laySwitchServer, 100f, 70f);

        // The negative top margin of -48 pulls the bottom card up so it overlaps the top area by
        // that amount.
        resizeMargin(b.layBottom, 12f, -48f, 12f, 0f);
        b.layBottom.getShapeDrawableBuilder()
                .setRadius(realPx(14))
                .intoBackground();

        resizeView(b.layPhone, 288f, 42f);
        resizeMargin(b.layPhone, 0f, 38f, 0f, 0f);

        resizeWidth(b.layCountryCode, 63f);
        resizeText(b.tvCountryCode, 14f);

        resizeView(b.ivCountryCode, 8f, 8f);
        resizeMargin(b.ivCountryCode, 4f, 0f, 0f, 0f);

        resizeView(b.layPhoneDivider, 0.5f, 32f);
        resizeText(b.etPhone, 14f);
        resizePadding(b.etPhone, 12f, 0f, 12f, 0f);

        resizeView(b.tvConfirm, 288f, 42f);
        resizeMargin(b.tvConfirm, 0f, 17f, 0f, 10f);
        resizeText(b.tvConfirm, 14f);

        resizeView(b.layTypes, 304f, 39f);

        resizeView(b.ivNumAuth, 21f, 21f);
        resizeText(b.tvNumAuth, 12f);
        resizeMargin(b.tvNumAuth, 5f, 0f, 0f, 0f);

        resizeView(b.ivWechat, 21f, 21f);
        resizeText(b.tvWechat, 12f);
        resizeMargin(b.tvWechat, 5f, 0f, 0f, 0f);

        // A 22 by 22 view with 5 of padding on every side leaves a 12 by 12 icon while keeping the
        // larger tap area.
        resizeView(b.ivCheck, 22f, 22f);
        resizePadding(b.ivCheck, 5f, 5f, 5f, 5f);
        resizeText(b.tvCheck, 11f);

        resizeText(b.tvVersion, 11f);
        resizePadding(b.tvVersion, 12f, 12f, 12f, 12f);
    }

    @Override
    protected void onListener() {
        // Switching servers relabels the confirm button and appends "(DEV)" when the callback
        // reports the development server, so the label matches the one set in bindData.
        b.laySwitchServer.setOnClickListener(v -> SwitchServerUtils.onSwitchClick(isDevServer ->
                b.tvConfirm.setText(String.format("%s%s", getString(R.string.txt_login_phone_confirm), isDevServer ? "(DEV)" : ""))));
        b.layCountryCode.setOnClickListener(v -> showCountryCodeDialog());
        b.etPhone.setOnKeyListener((v, keyCode, event) -> {
            // The captcha flow starts only on ACTION_UP, so one key press opens it once rather
            // than on both down and up. Returning true consumes both events, so the field does not
            // handle Enter itself.
            if (keyCode == KeyEvent.KEYCODE_UNKNOWN || keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.getAction() == KeyEvent.ACTION_UP) showImgCaptchaDialog();
                return true;
            }
            return false;
        });
        b.tvConfirm.setOnClickListener(v -> showImgCaptchaDialog());
        // The environment is checked again on every tap; if one-tap login is unavailable, the
        // reason in info is shown instead of opening the page.
        b.layNumAuth.setOnClickListener(v -> mNumAuthUtils.checkEnv((result, info) -> {
            if (result) {
                mNumAuthUtils.openPage();
            } else {
                ToastUtils.show(info);
            }
        }));
        b.layWechat.setOnClickListener(v -> getSSOWechat());
        // The box and its text both toggle the same flag, so tapping either one flips the state.
        b.layCheck.setOnClickListener(v -> setChecked(!mIsChecked));
        b.tvCheck.setOnClickListener(v -> setChecked(!mIsChecked));
    }

    @Override
    protected void bindData() {
        b.tvCountryCode.setText(mCurrentCountryCode.code);
        b.tvConfirm.setText(String.format("%s%s", getString(R.string.txt_login_phone_confirm), SwitchServerUtils.getIsDevServer() ? "(DEV)" : ""));
        makeCheckSpan();
        b.tvVersion.setText(String.format("V %s", "1.12.58_build2606011031"));
        // When the environment allows it, the one-tap page opens automatically once at bind time;
        // a failure here is silent, unlike the button path.
        mNumAuthUtils.checkEnv((result, info) -> {
            if (result) {
                mNumAuthUtils.openPage();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Visibility is re-evaluated on every resume, so the one-tap option shows or hides to
        // match the current environment.
        mNumAuthUtils.checkEnv((result, info) -> {
            if (result) {
                b.layNumAuth.setVisibility(View.VISIBLE);
            } else {
                b.layNumAuth.setVisibility(View.GONE);
            }
        });
    }

    private void makeCheckSpan() {
        // Highlight colour 0 is transparent and hides the tap flash on the links;
        // LinkMovementMethod is needed for the ClickableSpan clicks to be delivered.
        b.tvCheck.setHighlightColor(0);
        b.tvCheck.setMovementMethod(LinkMovementMethod.getInstance());
        Spanny spanny = new Spanny();
        spanny.append(getString(R.string.txt_login2_bottom_read));
        // The text is built as the read prefix, then the first link, then the joining word, then
        // the second link; each link is coloured, has its underline removed in updateDrawState and
        // opens its page in ActivityWebSys.
        spanny.append(getString(R.string.txt_login2_bottom_read1),
                new ForegroundColorSpan(Color.parseColor("#134BE7")),
                new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(View widget) {
                        ActivityWebSys.start(mActivity, "https://app.service.example/app/pages/posts/0/1492", null);
                    }
                });
        spanny.append(getString(R.string.txt_login2_bottom_read_and));
        spanny.append(getString(R.string.txt_login2_bottom_read2),
                new ForegroundColorSpan(Color.parseColor("#134BE7")),
                new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(View widget) {
                        ActivityWebSys.start(mActivity, "https://app.portal.example/app/pages/posts/0/209", null);
                    }
                });
        b.tvCheck.setText(spanny);
    }

    private void setChecked(boolean isChecked) {
        mIsChecked = isChecked;
        if (mIsChecked) {
            b.ivCheck.setImageResource(R.drawable.ic_setting_checked);
        } else {
            b.ivCheck.setImageResource(R.drawable.ic_setting_check_not);
        }
    }

    private void showCountryCodeDialog() {
        DialogCountryCode.build(mActivity, mCurrentCountryCode)
                .loadCache()
                .loadData()
                .setOnItemClickListener(countryCode -> {
                    mCurrentCountryCode = countryCode;
                    b.tvCountryCode.setText(countryCode.code);
                })
                .show();
    }

    private void showImgCaptchaDialog() {
        // Rapid repeat taps are dropped first. After that, a bad phone format is reported before a
        // missing agreement tick, and the first check that fails returns with its toast.
        if (App.isFastClick()) return;
        String phoneNum = b.etPhone.getText().toString().trim();
        if (!RegexUtils.checkPhone(phoneNum)) {
            ToastUtils.show(R.string.toast_login_phone_format_error);
            return;
        }
        if (!mIsChecked) {
            Animation shake = AnimationUtils.loadAnimation(mActivity, R.anim.anim_shake);
            b.layCheck.startAnimation(shake);
            ToastUtils.show(R.string.toast_user_agreement_dialog_not_check);
            return;
        }
        // The dialog is kept in a field because the verify-tel callbacks later dismiss it or
        // refresh it. A true result carries the entered captcha in info; a false result shows
        // info, or the network-error text as a fallback.
        mDialogCaptcha = new DialogImgCaptcha(mActivity, phoneNum, mCurrentCountryCode.code, (result, info) -> {
            if (result) {
                getValidateFromServer(info);
            } else {
                ToastUtils.show(info, R.string.toast_network_error);
            }
        });
        // The captcha is loaded with true here; the verify-tel error path calls the same method
        // with false.
        mDialogCaptcha.refreshCaptchaFromServer(true);
    }

    private DialogImgCaptcha mDialogCaptcha;

    private void getValidateFromServer(String captcha) {
        // The phone number is read and validated again because the field may have changed while
        // the captcha dialog was open.
        String phone = b.etPhone.getText().toString().trim();
        if (!RegexUtils.checkPhone(phone)) {
            ToastUtils.show(R.string.toast_login_phone_format_error);
            return;
        }
        showWaitDialog();
        // This same map is handed to ActivityEntryLoginValidate on success, so the next screen
        // receives the phone, checkSum, areaNum and any captcha.
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("phone", phone);
        // checksum is the MD5 of the phone number joined with a fixed salt
        String tempStr = String.format("%s&YOUR_CHECKSUM_SALT", phone);
        params.put("checkSum", MD5Utils.md5(tempStr));
        params.put("areaNum", mCurrentCountryCode.code);
        // A null or empty captcha leaves captchaNum out of the request entirely.
        if (!TextUtils.isEmpty(captcha)) {
            params.put("captchaNum", captcha);
        }

        RxHttpUtils.post("app/users/verify-tel", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase responseData, String message) {
                // On success the captcha dialog and the wait dialog are closed, and finish removes
                // this screen so Back does not return to it.
                if (mDialogCaptcha.isShowing()) {
                    mDialogCaptcha.dismiss();
                }
                dismissWaitDialog();
                ToastUtils.show(message);
                ActivityEntryLoginValidate.start(mActivity, params);
                finish();
            }

            @Override
            public void onError(int code, String message) {
                // If the captcha dialog is still open, a fresh captcha is fetched so the user can
                // retry, and the wait dialog is not dismissed on this branch; otherwise only the
                // wait dialog is dismissed.
                if (mDialogCaptcha.isShowing()) {
                    mDialogCaptcha.refreshCaptchaFromServer(false);
                } else {
                    dismissWaitDialog();
                }
                ToastUtils.show(message, R.string.toast_network_error);
            }
        });
    }

    private String mWechatData;

    private void getSSOWechat() {
        // This is the same agreement gate as the phone path, but WeChat login needs no phone
        // number.
        if (!mIsChecked) {
            Animation shake = AnimationUtils.loadAnimation(mActivity, R.anim.anim_shake);
            b.layCheck.startAnimation(shake);
            ToastUtils.show(R.string.toast_user_agreement_dialog_not_check);
            return;
        }
        // The keyboard is closed before the WeChat authorisation screen takes over.
        ScreenUtils.closeSoftInput(b.etPhone, mActivity);
        showWaitDialog();
        UMAuthListener umAuthListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // A null profile map counts as a failed login and ends the flow here.
                if (map == null) {
                    dismissWaitDialog();
                    ToastUtils.show(R.string.toast_login_wechat_fail);
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        // Each profile entry is copied into a JSON object as a string. If a
                        // JSONException occurs, mWechatData keeps its previous value, which is
                        // null on the first attempt, and loginWechatToServer still runs.
                        for (String key : map.keySet()) {
                            jsonObject.put(key, map.get(key));
                        }
                        mWechatData = jsonObject.toString();
                    } catch (JSONException e) {
                        Logger.e(e, e.getMessage());
                    }
                    loginWechatToServer();
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                dismissWaitDialog();
                ToastUtils.show(R.string.toast_login_wechat_fail);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                dismissWaitDialog();
                ToastUtils.show(R.string.toast_login_wechat_cancel);
            }
        };
        // getPlatformInfo reports its outcome through exactly one of onComplete, onError or
        // onCancel, and each of these clears the wait dialog on its failure branches.
        UMShareAPI.get(mActivity).getPlatformInfo(mActivity, SHARE_MEDIA.WEIXIN, umAuthListener);
    }

    private void loginWechatToServer() {
        showWaitDialog();
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("wxdata", mWechatData);
        RxHttpUtils.post("app/users/login-wx", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase responseData, String message) throws JSONException {
                dismissWaitDialog();
                // The returned user is stored first. The Director check then decides whether home
                // opens on the club page by default and sets Director as the current role; other
                // users go to home unchanged.
                GlobalModels.setCurrentUser(ItemUser.parseItem(responseData.data));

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
                // Error code 1 is not shown as an error: the WeChat data is forwarded to
                // ActivityEntryBindPhone2 and this screen closes. Any other code shows the server
                // message, or the network-error text as a fallback.
                if (code == 1) {
                    ActivityEntryBindPhone2.start(mActivity, mWechatData);
                    finish();
                } else {
                    ToastUtils.show(message, R.string.toast_network_error);
                }
            }
        });
    }
}
