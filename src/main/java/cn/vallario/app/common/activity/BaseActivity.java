/*
 * Base class for the app's screens; it runs shared setup and teardown around the activity
 * lifecycle. onCreate enables edge-to-edge drawing, registers the screen with a shared activity
 * container and EventBus, locks portrait and applies bottom insets. onDestroy undoes the
 * registration and clears the Rx subscriptions it holds. Each onResume brings the
 * location-sharing, keep-alive and phone-call-state services back in line with their saved
 * settings. An activity type set by subclasses lets entry screens skip the service checks and the
 * transition animations, and subclasses share a lazily created wait dialog and a disposable
 * container.
 */
package cn.vallario.app.common.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import cn.vallario.app.ActivitiesContainer;
import cn.vallario.app.App;
import cn.vallario.app.R;
import cn.vallario.app.common.model.event.EventEmpty;
import cn.vallario.app.common.service.ServiceKeepAlive;
import cn.vallario.app.common.service.ServicePhoneCallState;
import cn.vallario.app.common.util.LanguageUtils;
import cn.vallario.app.common.util.PermissionUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.util.location.LocationUtils;
import cn.vallario.app.entry.activity.ActivityEntryAgreement;
import cn.vallario.app.common.view.dialog.DialogConfirm;
import cn.vallario.app.common.view.dialog.DialogWait;
import cn.vallario.app.crm.service.ServiceMembershipLocation;
import cn.vallario.app.home.activity.ActivityHome;
import cn.vallario.app.home.activity.ActivitySetting;

import com.beetle.im.IMService;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.umeng.message.PushAgent;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Extra keys shared by subclasses for passing an id, a single item or a list.
     */
    protected static final String INTENT_ID = "intent_id";
    protected static final String INTENT_ITEM = "intent_item";
    protected static final String INTENT_ITEMS = "intent_items";

    protected BaseActivity mActivity;
    /**
     * Read in onResume, startActivity, startActivityForResult and finish; Entry skips the
     * keep-alive and phone-call service checks and the custom transitions.
     */
    protected ActivityType mActivityType = ActivityType.Normal;
    /**
     * True from onResume until onStop, so it stays true while the screen is only paused.
     */
    protected boolean mIsShowing;
    private DialogWait dialogWait;
    private CompositeDisposable mDisposables;

    @Override
    protected void attachBaseContext(Context newBase) {
        // 绑定语言
        super.attachBaseContext(LanguageUtils.getInstance().setAppLanguage(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach the share SDK only after the user agreement has been accepted.
        if (ActivityEntryAgreement.getAgreed()) {
            UMShareAPI.get(mActivity).onActivityResult(requestCode, resultCode, data);
        }
    }

    private void init() {
        mActivity = this;
        // 管理每个activity
        ActivitiesContainer.getInstance().addActivity(mActivity);
        // 界面锁定为竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // 初始化事件订阅
        mDisposables = new CompositeDisposable();

        // Unregistered again in onDestroy; EventBus throws if an object registers twice, and this
        // is the only register call in this class.
        EventBus.getDefault().register(mActivity);

        // 统计应用启动数据
        PushAgent.getInstance(mActivity).onAppStart();

        // 沉浸式
        ScreenUtils.setFullScreen(mActivity);

        ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), (v, insets) -> {
            // Pads the decor view's bottom by the navigation-bar height, so a 48 px bar gives 48
            // px of padding. Returning CONSUMED means child views get no further insets.
            v.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom);
            return WindowInsetsCompat.CONSUMED;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Every resumed screen tells the messaging service the app is in the foreground; onStop
        // reports background only when the app as a whole is no longer in front.
        IMService.getInstance().enterForeground();

        if (ActivityEntryAgreement.getAgreed()) {
            checkMembershipLocation();
        }
        checkKeepAliveService();
        checkPhoneCallStateService();

        mIsShowing = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        mIsShowing = false;

        // App在后台
        if (!App.isAppOnForeground()) {
            IMService.getInstance().enterBackground();
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown mirrors init: the container entry is removed, subscriptions are disposed, any
        // wait dialog is dismissed and the EventBus registration is dropped, all before the
        // superclass destroy.
        ActivitiesContainer.getInstance().removeActivity(mActivity);
        mDisposables.clear();
        dismissWaitDialog();
        EventBus.getDefault().unregister(mActivity);
        super.onDestroy();
    }

    public boolean isActivityForeground() {
        return mIsShowing;
    }

    protected void checkMembershipLocation() {
        // Setting on but service stopped: a dialog that cannot be cancelled asks whether to resume
        // sharing. Setting off but service running: the service is stopped. The other combinations
        // need nothing.
        if (LocationUtils.getInstance().isShareLocation() && !ServiceMembershipLocation.isRunning()) { // 开了共享位置但服务未运行
            DialogConfirm dialogConfirm = new DialogConfirm(mActivity,
                    getString(R.string.txt_membership_location_continue_dialog_content),
                    new DialogConfirm.OnDialogButtonClickListener() {

                        @Override
                        public boolean onConfirm(DialogConfirm dialog) {
                            // Confirming requests fine location. When it is granted the service
                            // starts, and the home screen refreshes its membership location if it
                            // is the current screen. Otherwise the setting is switched off, so the
                            // dialog does not come back on the next resume.
                            PermissionUtils.performPermissions(mActivity, null, true, allGranted -> {
                                if (allGranted) { // 已授予定位权限
                                    ServiceMembershipLocation.startService(mActivity);
                                    if (mActivity instanceof ActivityHome) {
                                        ((ActivityHome) mActivity).refreshMembershipLocation();
                                    }
                                } else { // 无权限
                                    ToastUtils.show(R.string.toast_membership_location_no_permission);
                                    LocationUtils.getInstance().setShareLocation(false);
                                }
                            }, new IPermission[]{PermissionLists.getAccessFineLocationPermission()});
                            return false;
                        }

                        @Override
                        public void onCancel(DialogConfirm dialog) {
                            // Declining also clears the setting, so later resumes stop asking.
                            LocationUtils.getInstance().setShareLocation(false);
                        }
                    });
            dialogConfirm.setCancelable(false);
            dialogConfirm.show();
        } else if (!LocationUtils.getInstance().isShareLocation() && ServiceMembershipLocation.isRunning()) { // 没开共享位置但服务在运行
            ServiceMembershipLocation.stopService(mActivity);
        }
    }

    protected void checkKeepAliveService() {
        if (mActivityType == ActivityType.Entry) {
            return;
        }

        // If the service cannot be started, the setting is turned off and a toast reports the
        // missing permission, so later resumes do not retry.
        if (ActivitySetting.canKeepAlive() && !ServiceKeepAlive.isRunning()) { // 保活消息连接开关已打开并且当前无消息连接在运行
            if (!ServiceKeepAlive.startService(mActivity)) {
                ActivitySetting.setKeepAlive(false);
                ToastUtils.show(R.string.toast_setting_keep_alive_no_permission);
            }
        } else if (!ActivitySetting.canKeepAlive() && ServiceKeepAlive.isRunning()) { // 保活消息连接开关已关闭并且当前有消息连接在运行
            ServiceKeepAlive.stopService(mActivity);
        }
    }

    protected void checkPhoneCallStateService() {
        if (mActivityType == ActivityType.Entry) {
            return;
        }
        // Started on every resume of a non-entry screen, whether or not it is already running.
        ServicePhoneCallState.startService(mActivity);
    }

    public void showWaitDialog() {
        getWaitDialog().show();
    }

    public void dismissWaitDialog() {
        if (dialogWait != null) {
            dialogWait.dismiss();
        }
    }

    public DialogWait getWaitDialog() {
        // Created on first use and then reused, so dismissWaitDialog has nothing to do when no
        // dialog was ever created.
        if (dialogWait == null) {
            dialogWait = new DialogWait(mActivity);
        }
        return dialogWait;
    }

    public CompositeDisposable getDisposables() {
        return mDisposables;
    }

    public void removeDisposable(Disposable disposable) {
        if (disposable != null) {
            // delete only drops the disposable from the container without disposing it, so it is
            // disposed here separately if still active.
            mDisposables.delete(disposable);
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    public void addDisposable(Disposable disposable) {
        if (disposable != null) {
            // Added disposables are disposed when the screen is destroyed, through the clear call
            // in onDestroy.
            mDisposables.add(disposable);
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // The custom animations replace the default transition only for non-entry screens; the
        // override comes after the start call so it applies to that transition.
        if (mActivityType != ActivityType.Entry) {
            overridePendingTransition(R.anim.activity_entry_in, R.anim.activity_entry_out);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        if (mActivityType != ActivityType.Entry) {
            overridePendingTransition(R.anim.activity_entry_in, R.anim.activity_entry_out);
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (mActivityType != ActivityType.Entry) {
            // Exit animations are set after super.finish, so the override applies to the closing
            // transition.
            overridePendingTransition(R.anim.activity_exit_in, R.anim.activity_exit_out);
        }
    }

    /*
     * 空事件，EventBus注册的类至少需要一个订阅方法
     */
    @Subscribe
    public void emptyEvent(EventEmpty event) {

    }

    /**
     * Entry marks screens that skip the service checks and custom transitions; Normal is the
     * default.
     */
    public enum ActivityType {
        Entry, Normal
    }
}
