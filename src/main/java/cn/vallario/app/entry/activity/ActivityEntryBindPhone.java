/*
 * Binds a phone number to the data string passed in the intent: the user picks a country code,
 * requests a verification code, then submits phone, code and that data to register. A successful
 * code request starts a 60-second cooldown run by a Timer task. The cooldown counter and the
 * selected country code are shared across the request methods, the timer task and the country
 * dialog. A successful register call stores the returned user globally and opens the home screen,
 * while both back paths return to login.
 */
package cn.vallario.app.entry.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.club.model.ItemClubRole;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.ItemUser;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.MD5Utils;
import cn.vallario.app.common.util.RegexUtils;
import cn.vallario.app.common.util.SPUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.entry.model.ItemCountryCode;
import cn.vallario.app.entry.view.DialogCountryCode;
import cn.vallario.app.home.activity.ActivityHome;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;

public class ActivityEntryBindPhone extends BaseActivity implements View.OnClickListener, View.OnKeyListener {
    /**
     * FLAG_ACTIVITY_NEW_TASK lets the caller pass a non-Activity context, such as the application
     * context.
     */
    public static void redirectToActivity(Context context, String wechatData) {
        Intent intent = new Intent(context, ActivityEntryBindPhone.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INTENT_WECHAT_DATA, wechatData);
        context.startActivity(intent);
    }

    private final static String INTENT_WECHAT_DATA = "intent_wechat_data";

    private TitleView layTitle;
    private View layCountryCode;
    private TextView tvCountryCode;
    private EditText etPhone;
    private EditText etValidate;
    private TextView tvValidate;
    private View tvConfirm;

    private Timer mTimer;
    private TaskUpdateGetValidCodeTime mTimerTask;
    /**
     * Seconds left before another code may be requested. It is set to 60 on success, counted down
     * on the UI thread, and checked by getValidateFromServer; zero means no cooldown.
     */
    private int mRemainingGetCodeTime;
    private String mWechatData;

    /**
     * Its code string is both shown in tvCountryCode and sent as areaNum in each request, so the
     * dialog callback updates both together.
     */
    private ItemCountryCode mCurrentCountryCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the value is already in place while the base class
        // runs its own onCreate.
        mActivityType = ActivityType.Entry;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entry_bind_phone);
        // Order matters: bindData reads mCurrentCountryCode set in initVariable, and initListener
        // needs the views found in initView.
        initVariable();
        initView();
        initListener();
        bindData();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so the timer thread no longer posts UI updates to a destroyed
        // activity.
        cancelTimer();
        super.onDestroy();
    }

    private void initVariable() {
        mWechatData = getIntent().getStringExtra(INTENT_WECHAT_DATA);
        mCurrentCountryCode = ItemCountryCode.getCurrentCountryCode();
    }

    private void initView() {
        layTitle = findViewById(R.id.lay_title);
        layCountryCode = findViewById(R.id.lay_bind_phone_country_code);
        tvCountryCode = findViewById(R.id.tv_bind_phone_country_code);
        etPhone = findViewById(R.id.et_bind_phone_phone);
        tvValidate = findViewById(R.id.tv_bind_phone_get_validate);
        etValidate = findViewById(R.id.et_bind_phone_validate);
        tvConfirm = findViewById(R.id.tv_entry_bind_phone_confirm);
    }

    private void initListener() {
        layCountryCode.setOnClickListener(this);
        etValidate.setOnKeyListener(this);
        tvValidate.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        layTitle.getBackButton().setOnClickListener(v -> {
            ActivityEntryLogin.start(mActivity);
            finish();
        });
    }

    private void bindData() {
        tvCountryCode.setText(mCurrentCountryCode.code);
        etPhone.clearFocus();
    }

    /**
     * Rejects a phone that fails RegexUtils.checkPhone, and refuses while the cooldown runs. For
     * example, with 42 seconds left the toast reports 42 and nothing is sent.
     */
    private void getValidateFromServer() {
        final String phone = etPhone.getText().toString();
        if (!RegexUtils.checkPhone(phone)) {
            ToastUtils.show(R.string.toast_login_phone_format_error);
            return;
        }
        if (mRemainingGetCodeTime > 0) {
            ToastUtils.show(getString(R.string.toast_login_validate_delay, String.valueOf(mRemainingGetCodeTime)));
            return;
        }

        // The button stays disabled until either the countdown reaches zero or the request fails.
        tvValidate.setEnabled(false);
        showWaitDialog();
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("phone", phone);
        // The checksum is the MD5 of the phone followed by a fixed suffix, so it differs per phone
        // number.
        params.put("checkSum", MD5Utils.md5(phone + "&YOUR_CHECKSUM_SALT"));
        params.put("areaNum", mCurrentCountryCode.code);
        RxHttpUtils.post("app/users/verify-tel", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase model, String resultMessage) {
                dismissWaitDialog();
                ToastUtils.show(model.message);
                // Only a successful send starts the cooldown; on error the button is re-enabled at
                // once for a retry.
                startGetValidCodeTimer();
            }

            @Override
            public void onError(int httpCode, String msg) {
                dismissWaitDialog();
                tvValidate.setEnabled(true);
                ToastUtils.show(msg, R.string.toast_network_error);
            }
        });
    }

    private void loginToServer() {
        String phone = etPhone.getText().toString();
        // This check only rejects empty input or fewer than 6 characters, unlike the regex used
        // when requesting a code.
        if (TextUtils.isEmpty(phone) || phone.length() < 6) {
            ToastUtils.show(R.string.toast_login_phone_format_error);
            return;
        }
        String validate = etValidate.getText().toString();
        if (TextUtils.isEmpty(validate)) {
            ToastUtils.show(R.string.toast_login_validate_format_error);
            return;
        }

        showWaitDialog();
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("phone", phone);
        params.put("verfiyCode", validate);
        params.put("wxdata", mWechatData);
        params.put("areaNum", mCurrentCountryCode.code);
        RxHttpUtils.post("app/users/reg-tel", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase model, String resultMessage) throws JSONException {
                dismissWaitDialog();
                GlobalModels.setCurrentUser(ItemUser.parseItem(model.data));
                // A user holding the Director role also gets the club page as home default and
                // Director as current role before home opens.
                if (ItemClubRole.checkCurrentUserHasRole(RoleType.Director)) {
                    SPUtils.getInstance().saveHomeDefaultShowClubPage(true);
                    GlobalModels.setCurrentRole(RoleType.Director);
                }
                ActivityHome.start(mActivity);
                finish();
            }

            @Override
            public void onError(int httpCode, String msg) {
                dismissWaitDialog();
                ToastUtils.show(msg, R.string.toast_network_error);
            }
        });
    }

    private void startGetValidCodeTimer() {
        // Delay 0 and period 1000 ms: the first tick shows 60 at once, then 59 down to 1. The
        // following tick finds 0 and restores the button, about 60 seconds in all.
        mRemainingGetCodeTime = 60;
        // An existing timer is reused. The task nulls mTimer when the countdown ends, so the next
        // request creates a fresh one.
        if (mTimer == null) {
            mTimer = new Timer();
        }
        mTimerTask = new TaskUpdateGetValidCodeTime();
        mTimer.schedule(mTimerTask, 0, 1000);
    }

    private void cancelTimer() {
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    private void showCountryCodeDialog() {
        DialogCountryCode.build(mActivity, mCurrentCountryCode)
                .loadCache()
                .loadData()
                .setOnItemClickListener(item -> {
                    mCurrentCountryCode = item;
                    tvCountryCode.setText(item.code);
                })
                .show();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // On the code field, Enter or an unknown key code submits on ACTION_DOWN only. Returning
        // true for both down and up consumes the pair, so one press sends a single request.
        if (keyCode == KeyEvent.KEYCODE_UNKNOWN || keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                loginToServer();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the three click listeners set in initListener; any
        // other view does nothing.
        if (v == tvValidate) {
            getValidateFromServer();
        } else if (v == tvConfirm) {
            loginToServer();
        } else if (v == layCountryCode) {
            showCountryCodeDialog();
        }
    }

    /**
     * run executes on the Timer's background thread, so every counter and view access is posted to
     * the UI thread.
     */
    private class TaskUpdateGetValidCodeTime extends TimerTask {
        @Override
        public void run() {
            mActivity.runOnUiThread(() -> {
                if (mRemainingGetCodeTime == 0) {
                    mTimer.cancel();
                    mTimer = null;
                    tvValidate.setEnabled(true);
                    tvValidate.setText(R.string.txt_bind_phone_validate_get);
                } else {
                    // The post-decrement shows the current value, then lowers it: it displays 60
                    // and leaves 59.
                    tvValidate.setText(getString(R.string.txt_bind_phone_validate_time, String.valueOf(mRemainingGetCodeTime--)));
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Reopens login before the default back handling closes this screen, matching the title
        // bar's back button.
        ActivityEntryLogin.start(mActivity);
        super.onBackPressed();
    }
}
