/*
 * Builds the settings screen: a bound layout whose rows open notification settings, the version
 * check, the language screen, account cancellation and several web pages, plus a keep-alive
 * switch. The keep-alive choice is stored per signed-in user through canKeepAlive and
 * setKeepAlive, and OnKeepLiveSwitchChange starts or stops ServiceKeepAlive as the user moves the
 * switch. onResume reconciles the stored choice with the system notification state and turns it
 * off when notifications are disabled. Account cancellation passes through a typed-phrase dialog
 * and a yes/no confirm before logoffToServer posts the request and logs out on success.
 */
package cn.vallario.app.home.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import cn.vallario.app.ActivitiesContainer;
import cn.vallario.app.App;
import cn.vallario.app.Constant;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.network.VersionUtils;
import cn.vallario.app.common.service.ServiceKeepAlive;
import cn.vallario.app.common.util.KVUtils;
import cn.vallario.app.common.util.LanguageUtils;
import cn.vallario.app.common.util.PermissionUtils;
import cn.vallario.app.common.util.SwitchServerUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.DialogEditOne;
import cn.vallario.app.common.view.dialog.DialogAlert;
import cn.vallario.app.common.view.dialog.DialogConfirm;
import cn.vallario.app.databinding.ActivitySettingBinding;

public class ActivitySetting extends BaseBindingActivity<ActivitySettingBinding> {
    /**
     * Key prefix only; the current user id is appended, so each account keeps its own flag, e.g.
     * user id 42 reads and writes this prefix followed by 42.
     */
    private static final String SP_SETTING_KEEP_ALIVE = "kv_setting_keep_alive";
    /**
     * Created in initView; onListener and bindData both dereference it, so they rely on initView
     * having run before them.
     */
    private TextView tvSwitchServer;

    /**
     * The NEW_TASK flag lets startActivity succeed when the caller passes a non-activity Context
     * such as the application.
     */
    public static void start(Context context) {
        //消除之前打开的页面
        ActivitiesContainer.getInstance().finishSpecialActivities(ActivitySetting.class);

        Intent intent = new Intent(context, ActivitySetting.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        tvSwitchServer = b.layTitle.addTextButton(false, "DEV");
    }

    @Override
    protected void onListener() {
        tvSwitchServer.setOnClickListener(v -> {
            // The server switch ends in a logout of the current session once SwitchServerUtils
            // calls back; the callback's result value is ignored.
            SwitchServerUtils.onSwitchClick(result -> App.getInstance().logout());
        });

        // The switch is seeded from the stored flag before the listener is attached, so this
        // initial setChecked neither starts the service nor shows a dialog.
        b.switchKeepAlive.setChecked(canKeepAlive());
        b.switchKeepAlive.setOnCheckedChangeListener(new OnKeepLiveSwitchChange());

        b.layNotify.setOnClickListener(v -> PermissionUtils.openAppNotificationSetting(mActivity));

        b.layVersion.setOnClickListener(v -> VersionUtils.checkVersion(mActivity, true));
        b.layLanguage.setOnClickListener(v -> ActivitySettingLanguage.redirectToActivity(mActivity));
        b.layLogoff.setOnClickListener(v -> showLogoffDialog());

        b.layAbout.setOnClickListener(v -> ActivityWeb.start(mActivity,
                "http://www.vendor-one.example/m/about/?from=androidApp", null));
        b.layAgreement.setOnClickListener(v -> ActivityWeb.start(mActivity,
                "https://app.vendor-one.example/app/pages/posts/0/1492", null));
        b.layPrivate.setOnClickListener(v -> ActivityWeb.start(mActivity,
                "https://app.vendor-two.example/app/pages/posts/0/209", null));
        b.layUserInfo.setOnClickListener(v -> ActivityWeb.start(mActivity,
                "https://app.vendor-one.example/app/pages/posts/0/2118", null));
        b.laySdk.setOnClickListener(v -> ActivityWeb.start(mActivity,
                "https://app.vendor-one.example/app/pages/posts/0/2119", null));

        // For one specific Constant.UNIQUE_NAME value the About row and its divider are both
        // hidden; every other value keeps them visible.
        if (Constant.UNIQUE_NAME.equals("Iron")) {
            b.layAbout.setVisibility(View.GONE);
            b.layDividerAbout.setVisibility(View.GONE);
        }
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void bindData() {
        b.tvLanguage.setText(LanguageUtils.getInstance().getCurrentLanguage().mNameRes);
        b.tvNotifyTip.setText(getString(R.string.txt_setting_notify_tip, getString(R.string.app_name)));
        // The hard-coded build string is split on its underscore: index 0, the dotted version
        // number, fills the version row and index 1, the build tag, fills the footer.
        b.tvVersion.setText(getString(R.string.txt_setting_version_current, "1.12.58_build2606011031".split("_")[0]));
        b.tvBottomVersion.setText("1.12.58_build2606011031".split("_")[1]);

        // Only opacity changes here; the button keeps its click listener in both cases, since a
        // view with alpha 0 still receives touches.
        if (SwitchServerUtils.getIsDevServer()) {
            tvSwitchServer.setAlpha(1);
        } else {
            tvSwitchServer.setAlpha(0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume, so coming back from the notification settings opened by
        // layNotify refreshes the on/off label.
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(App.getInstance());
        boolean enabled = notificationManagerCompat.areNotificationsEnabled();
        b.tvNotify.setText(enabled ? R.string.txt_setting_notify_on : R.string.txt_setting_notify_off);

        //判断通知权限是否关闭
        if (canKeepAlive() && enabled == false) {
            // The listener is detached while unchecking so OnKeepLiveSwitchChange does not fire,
            // which would stop the service a second time and show the turned-off alert on top of
            // the toast; a fresh listener is attached afterwards.
            b.switchKeepAlive.setOnCheckedChangeListener(null);
            b.switchKeepAlive.setChecked(false);
            ServiceKeepAlive.stopService(mActivity);
            setKeepAlive(false);
            ToastUtils.show(R.string.toast_setting_keep_alive_no_permission);
            b.switchKeepAlive.setOnCheckedChangeListener(new OnKeepLiveSwitchChange());
        }
    }

    /**
     * The first dialog asks the user to type the phrase from txt_setting_logoff_input_check; only
     * an exact, case-sensitive match opens the second DialogConfirm, whose confirm calls
     * logoffToServer. Any other text, empty included, shows a toast and returns true instead of
     * false.
     */
    private void showLogoffDialog() {
        DialogEditOne dialog = DialogEditOne.build(mActivity);
        dialog.setData(getString(R.string.txt_setting_logoff_input_title),
                        getString(R.string.txt_setting_logoff_input_content),
                        getString(R.string.txt_setting_logoff_input_hint),
                        "", 15)
                .setOnClickListener(new DialogEditOne.OnDialogButtonClickListener() {
                    @Override
                    public boolean onConfirm(String text) {
                        String check = getString(R.string.txt_setting_logoff_input_check);
                        if (check.equals(text)) {
                            DialogConfirm dialog1 = new DialogConfirm(mActivity, "", getString(R.string.txt_setting_logoff_content), new DialogConfirm.OnDialogButtonClickListener() {
                                @Override
                                public boolean onConfirm(DialogConfirm dialog) {
                                    logoffToServer();
                                    return false;
                                }

                                @Override
                                public void onCancel(DialogConfirm dialog) {

                                }
                            });
                            dialog1.show();
                        } else {
                            ToastUtils.show(R.string.toast_setting_logoff_input_empty);
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
    }

    /**
     * Posts the account-cancellation request with no body while the wait dialog is shown, and both
     * callbacks dismiss it. Success toasts the server message and logs out through App; an error
     * passes the server message and a generic failure string to ToastUtils.
     */
    private void logoffToServer() {
        showWaitDialog();
        RxHttpUtils.post("app/club/user/cancel-account", null, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase data, String message) {
                dismissWaitDialog();
                ToastUtils.show(message);
                App.getInstance().logout();
            }

            @Override
            public void onError(int code, String message) {
                dismissWaitDialog();
                ToastUtils.show(message, R.string.toast_data_load_get_data_fail);
            }
        });
    }

    /**
     * Reacts to the user toggling keep-alive. Turning on asks ServiceKeepAlive.startService: a
     * false result shows a dialog that offers the notification settings and puts the switch back
     * off, while true stores the flag and shows an info alert. Turning off stops the service,
     * clears the flag and shows an info alert.
     */
    private class OnKeepLiveSwitchChange implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                //已打开
                //判断通知权限是否关闭
                if (ServiceKeepAlive.startService(mActivity) == false) {
                    DialogConfirm dialog = new DialogConfirm(mActivity, getString(R.string.txt_setting_keep_alive_no_permission_dialog_content), new DialogConfirm.OnDialogButtonClickListener() {

                        @Override
                        public boolean onConfirm(DialogConfirm dialog) {
                            PermissionUtils.openAppNotificationSetting(mActivity);
                            return false;
                        }

                        @Override
                        public void onCancel(DialogConfirm dialog) {
                        }
                    });
                    dialog.show();

                    // Same detach, set, reattach pattern as onResume, reusing this instance, so
                    // reverting to unchecked does not recurse into the off branch with its stop
                    // call and alert.
                    b.switchKeepAlive.setOnCheckedChangeListener(null);
                    b.switchKeepAlive.setChecked(false);
                    b.switchKeepAlive.setOnCheckedChangeListener(this);
                } else {
                    // The flag is saved only after the service has started, so a refused start
                    // leaves the stored value unchanged.
                    setKeepAlive(true);
                    DialogAlert dialog = new DialogAlert(mActivity, getString(R.string.txt_setting_keep_alive_on_dialog_title), getString(R.string.txt_setting_keep_alive_on_dialog_content), null);
                    dialog.show();
                }
            } else {
                ServiceKeepAlive.stopService(mActivity);
                setKeepAlive(false);
                DialogAlert dialog = new DialogAlert(mActivity, getString(R.string.txt_setting_keep_alive_off_dialog_title), getString(R.string.txt_setting_keep_alive_off_dialog_content), null);
                dialog.show();
            }
        }
    }

    /**
     * Reads the key for whichever user GlobalModels reports at call time and defaults to false, so
     * after switching accounts each user sees only their own setting.
     */
    public static boolean canKeepAlive() {
        return KVUtils.getBoolean(SP_SETTING_KEEP_ALIVE + GlobalModels.getCurrentUserId(), false);
    }

    /**
     * Writes under the current user's key; a call made after the user id changes updates the new
     * user's entry, not the previous one's.
     */
    public static void setKeepAlive(boolean flag) {
        KVUtils.putBoolean(SP_SETTING_KEEP_ALIVE + GlobalModels.getCurrentUserId(), flag);
    }
}
