package cn.vallario.app.common.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;

/**
 * Base of the app's services.
 */
public abstract class BaseService extends Service {

    /**
     * Whether a service with this class name is running. getRunningServices still lists the
     * caller's own services, which is all this asks about.
     */
    @SuppressWarnings("deprecation")
    protected static boolean checkServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }
}
