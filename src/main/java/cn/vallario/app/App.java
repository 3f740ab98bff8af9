package cn.vallario.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import cn.vallario.app.common.greendao.DBManager;
import cn.vallario.app.common.service.ServiceKeepAlive;
import cn.vallario.app.common.util.LanguageUtils;
import cn.vallario.app.common.util.SPUtils;
import cn.vallario.app.common.util.location.LocationUtils;
import cn.vallario.app.crm.service.ServiceMembershipLocation;
import cn.vallario.app.entry.activity.ActivityEntryAgreement;
import cn.vallario.app.entry.activity.ActivityEntryLogin;
import cn.vallario.app.im.utils.IMUtils;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

public class App extends Application {
    /**
     * Width of the design, in its units; view sizes given in those units are multiplied by
     * viewRatio().
     */
    private static final float DESIGN_WIDTH = 360f;
    private static final long FAST_CLICK_INTERVAL = 500;

    private static App sInstance;
    private static long sLastClickTime;
    private static int sStartedActivityCount;

    private boolean mIsDelayInitDone;

    public static App getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        sStartedActivityCount = 0;
        sLastClickTime = 0;

        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter());
        SPUtils.init(this);
        LanguageUtils.getInstance().init(this);
        DBManager.initialize();

        registerActivityLifecycleCallbacks(new ForegroundCounter());

        // 已同意用户协议时才初始化涉及隐私的SDK
        if (ActivityEntryAgreement.getAgreed()) {
            delayInit();
        }
    }

    /**
     * What may only start after the user accepted the agreement: the IM service, which reads the
     * device id. Runs once.
     */
    public void delayInit() {
        if (mIsDelayInitDone) {
            return;
        }
        mIsDelayInitDone = true;

        IMUtils.getInstance().initIM(this);
    }

    /**
     * 退出登录：断开IM、停止后台服务、清除当前用户，回到登录页
     */
    public void logout() {
        IMUtils.getInstance().logout();
        LocationUtils locationUtils = LocationUtils.getInstance();
        if (locationUtils != null) {
            locationUtils.logout();
        }
        if (ServiceMembershipLocation.isRunning()) {
            ServiceMembershipLocation.stopService(this);
        }
        ServiceKeepAlive.stopService(this);

        GlobalModels.setCurrentUser(null);

        ActivitiesContainer.getInstance().finishAllActivities();
        ActivityEntryLogin.start(this);
    }

    /**
     * Screen width over the design width: for example 720 px wide gives 2.0.
     */
    public float viewRatio() {
        return getResources().getDisplayMetrics().widthPixels / DESIGN_WIDTH;
    }

    /**
     * True when called again within 500 ms of the last call that returned false.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (sLastClickTime != 0 && now - sLastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }

    /**
     * True while at least one of the app's activities is started.
     */
    public static boolean isAppOnForeground() {
        return sStartedActivityCount > 0;
    }

    private static class ForegroundCounter implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            sStartedActivityCount++;
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            sStartedActivityCount--;
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
        }
    }
}
