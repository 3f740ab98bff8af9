/*
 * Hosts a floating window for an ongoing sales call as a started and bound service. onCreate
 * builds the view and gives it a callback that returns to ActivitySaleCall, and each start request
 * shows it. A bound client receives this instance through the binder and toggles or updates the
 * window. onDestroy dismisses the window and clears the shared isStart flag.
 */
package cn.vallario.app.crm.service;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import cn.vallario.app.common.service.BaseService;
import cn.vallario.app.crm.activity.ActivitySaleCall;
import cn.vallario.app.crm.view.ViewSaleCallFloatingWindow;

public class ServiceSaleCallFloatingWindow extends BaseService{
    /**
     * Whether to open
     */
    public static boolean isStart = false;

    private ViewSaleCallFloatingWindow layFloating;

    @Override
    public void onCreate() {
        super.onCreate();

        isStart = true;
        // The view is built once per service instance; repeated start requests only call show() on
        // it again.
        layFloating = new ViewSaleCallFloatingWindow(this, () -> ActivitySaleCall.backToActivity(ServiceSaleCallFloatingWindow.this));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (layFloating != null) {
            layFloating.show();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        if (layFloating != null) {
            layFloating.dismiss();
            layFloating = null;
        }
        isStart = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns a new binder per bind; getService gives the caller this instance directly, so
        // its methods run in the caller's process.
        return new FloatingWindowBinder();
    }

    /**
     * The null checks make this and updateTime do nothing once onDestroy has released the window.
     */
    public void showFloating(boolean isShow) {
        if (layFloating != null) {
            if (isShow) {
                layFloating.show();
            } else {
                layFloating.dismiss();
            }
        }
    }

    public void updateTime(String time) {
        if (layFloating != null) {
            layFloating.updateTime(time);
        }
    }

    /**
     * FloatingWindowService Binder
     */
    public class FloatingWindowBinder extends Binder {
        public ServiceSaleCallFloatingWindow getService() {
            return ServiceSaleCallFloatingWindow.this;
        }
    }
}
