/*
 * Second step of phone login: the phone number and area number arrive in a serializable map in the
 * intent, the number is shown, and a 60-second countdown starts before another code can be
 * requested. Requesting a code goes through the image-captcha dialog, whose success callback posts
 * to verify-tel and restarts the countdown. Confirming posts the typed code to reg-tel, stores the
 * returned user and role, and moves on to the next screen. initData must run before bindData and
 * the listeners, since they all read the fields it fills. mRestGetCodeTime is shared between the
 * countdown and the guard on code requests.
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
import cn.vallario.app.common.util.SPUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.databinding.ActivityEntryLoginValidateBinding;
import cn.vallario.app.entry.view.DialogImgCaptcha;
import cn.vallario.app.home.activity.ActivityHome;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public class ActivityEntryLoginValidate extends BaseBindingActivity<ActivityEntryLoginValidateBinding> {

    /**
     * Intent extra key; start writes the map under it and initData reads it back.
     */
    private static final String INTENT_GET_VALIDATE_PARAMS = "intent_get_validate_params";

    private HashMap<String, Object> mGetValidateParams;
    private String mPhone;
    private String mCountryCode;

    private DialogImgCaptcha mDialogCaptcha;
    private long mRestGetCodeTime;

    /**
     * The map must hold String values under "phone" and "areaNum", because initData casts them
     * directly; FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the screen.
     */
    public static void start(Context context, HashMap<String, Object> getValidateParams) {
        Intent intent = new Intent(context, ActivityEntryLoginValidate.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INTENT_GET_VALIDATE_PARAMS, getValidateParams);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // A missing extra leaves the map null, and the next line would then throw.
        mGetValidateParams = (HashMap<String, Object>) getIntent().getSerializableExtra(INTENT_GET_VALIDATE_PARAMS);
        mPhone = (String) mGetValidateParams.get("phone");
        mCountryCode = (String) mGetValidateParams.get("areaNum");
    }

    @Override
    protected void initView() {
        resizeHeight(b.layTop, 240);
        resizeMargin(b.tvTop1, 29, 94, 0, 0);
        resizeText(b.tvTop1, 24);
        resizeMargin(b.tvTop2, 29, 0, 0, 0);
        resizeText(b.tvTop2, 17);
        resizeMargin(b.layBottom, 12, -48, 12, 0);
        b.layBottom.getShapeDrawableBuilder().setRadius(realPx(12 + 2)).intoBackground();
        resizeView(b.layValidate, 288, 42);
        resizeMargin(b.layValidate, 0, 38, 0, 0);
        resizeText(b.etValidate, 14);
        resizePadding(b.etValidate, 14, 0, 14, 0);
        resizeText(b.tvValidate, 14);
        resizePadding(b.tvValidate, 14, 0, 14 , 0);
        resizeView(b.tvConfirm, 288, 42);
        resizeMargin(b.tvConfirm, 0, 17, 0, 0);
        resizeText(b.tvConfirm, 14);
        resizeView(b.tvBack, 288, 42);
        resizeMargin(b.tvBack, 0, 17, 0, 0);
        resizeText(b.tvBack, 14);
    }

    @Override
    protected void onListener() {
        b.tvValidate.setOnClickListener(v -> showImgCaptchaDialog());
        b.tvConfirm.setOnClickListener(v -> loginToServer());
        // The back link and system back both reopen the first login screen and close this one;
        // isFastClick drops rapid repeats.
        b.tvBack.setOnClickListener(v -> {
            if (App.isFastClick()) return;

            ActivityEntryLogin2.start(mActivity);
            finish();
        });
        b.etValidate.setOnKeyListener((v, keyCode, event) -> {
            // Submit on enter (or an unknown key code sent by some soft keyboards)
            if (keyCode == KeyEvent.KEYCODE_UNKNOWN || keyCode == KeyEvent.KEYCODE_ENTER) {
                // Acting only on ACTION_UP sends one login per key press, while returning true for
                // both down and up stops the editor from handling the key itself.
                if (event.getAction() == KeyEvent.ACTION_UP) loginToServer();
                return true;
            }

            return false;
        });
        // Back is routed the same way as the back link, instead of simply popping to the screen
        // below.
        getOnBackPressedDispatcher().addCallback(mActivity, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (App.isFastClick()) return;

                ActivityEntryLogin2.start(mActivity);
                finish();
            }
        });
    }

    @Override
    protected void bindData() {
        b.tvTop2.setText((String) mGetValidateParams.get("phone"));

        // The request link starts disabled with the countdown running and is re-enabled only when
        // the countdown completes.
        b.tvValidate.setEnabled(false);
        startGetValidCodeTimer();
    }

    private void startGetValidCodeTimer() {
        // intervalRange emits 0 to 60 one second apart, starting at once, and map turns these into
        // 60, 59 … 0; after 15 ticks the label shows 45 and mRestGetCodeTime is 45. The last value
        // leaves mRestGetCodeTime at 0 before completion re-enables the link.
        addDisposable(Observable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .map(value -> 60 - value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    mRestGetCodeTime = value;
                    b.tvValidate.setText(getString(R.string.txt_login2_validate_time, String.valueOf(value)));
                }, throwable -> {
                }, () -> {
                    b.tvValidate.setEnabled(true);
                    b.tvValidate.setText(R.string.txt_login2_validate_get);
                }));
    }

    private void showImgCaptchaDialog() {
        // On success the callback receives the captcha text and requests a code with it; on
        // failure it shows msg, with the network-error string passed as the second argument.
        mDialogCaptcha = new DialogImgCaptcha(mActivity, mPhone, mCountryCode, (success, msg) -> {
            if (success) {
                getValidateFromServer(msg);
            } else {
                ToastUtils.show(msg, R.string.toast_network_error);
            }
        });
        // A new dialog is built on each tap; the field keeps the latest one, which the verify-tel
        // callbacks read.
        mDialogCaptcha.refreshCaptchaFromServer(true);
    }

    private void getValidateFromServer(String captcha) {
        if (App.isFastClick()) return;

        // Blocks requests while the countdown runs; with 12 seconds left, the toast reports 12 and
        // nothing is sent.
        if (mRestGetCodeTime > 0) {
            ToastUtils.show(getString(R.string.toast_login2_validate_delay, String.valueOf(mRestGetCodeTime)));
            return;
        }

        // The link stays disabled until a response arrives, so a second tap cannot send a
        // duplicate request.
        b.tvValidate.setEnabled(false);
        showWaitDialog();

        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("phone", mPhone);
        // The checksum is the MD5 of the phone number followed by a fixed suffix.
        params.put("checkSum", MD5Utils.md5(mPhone + "&CHECKSUM_SALT_PLACEHOLDER"));
        params.put("areaNum", mCountryCode);
        // The captcha is sent only when non-empty.
        if (!TextUtils.isEmpty(captcha)) {
            params.put("captchaNum", captcha);
        }

        RxHttpUtils.post("app/users/verify-tel", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase base, String msg) {
                // Success closes a still-open captcha dialog and restarts the countdown from 60;
                // the link disabled above is re-enabled when that countdown completes.
                if (mDialogCaptcha.isShowing()) {
                    mDialogCaptcha.dismiss();
                }

                dismissWaitDialog();
                ToastUtils.show(msg);

                startGetValidCodeTimer();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // On failure an open captcha dialog loads a new captcha so the user can retry in
                // place; otherwise only the wait dialog is closed. The link is re-enabled in both
                // cases.
                if (mDialogCaptcha.isShowing()) {
                    mDialogCaptcha.refreshCaptchaFromServer(false);
                } else {
                    dismissWaitDialog();
                }

                b.tvValidate.setEnabled(true);

                ToastUtils.show(errorMsg, R.string.toast_network_error);
            }
        });
    }

    private void loginToServer() {
        if (App.isFastClick()) return;

        String validate = b.etValidate.getText().toString();
        // Only emptiness is checked here; the server judges the code itself.
        if (TextUtils.isEmpty(validate)) {
            ToastUtils.show(R.string.toast_login_validate_format_error);
            return;
        }

        showWaitDialog();
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("phone", mPhone);
        // This endpoint takes the area number under countryCode, where verify-tel uses areaNum.
        params.put("verfiyCode", validate);
        params.put("countryCode", mCountryCode);
        RxHttpUtils.post("app/users/reg-tel", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase base, String msg) throws JSONException {
                // The user is stored globally first; a Director role then makes the club page the
                // home default and sets the current role.
                ItemUser itemUser = ItemUser.parseItem(base.data);
                GlobalModels.setCurrentUser(itemUser);

                if (ItemClubRole.checkCurrentUserHasRole(RoleType.Director)) {
                    SPUtils.getInstance().saveHomeDefaultShowClubPage(true);
                    GlobalModels.setCurrentRole(RoleType.Director);
                }

                // Users without a linked WeChat go to the binding screen instead of home; either
                // way this screen finishes.
                if (itemUser.hasBindWechat) {
                    ActivityHome.start(mActivity);
                } else {
                    ActivityEntryBindWechat.redirectToActivity(mActivity);
                }
                finish();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // On failure the user stays here with the typed code kept.
                dismissWaitDialog();
                ToastUtils.show(errorMsg, R.string.toast_network_error);
            }
        });
    }
}
