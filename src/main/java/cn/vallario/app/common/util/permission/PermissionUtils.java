/*
 * Requests Android runtime permissions through XXPermissions and reports one combined result.
 * performPermissions drops null entries and answers true at once when none remain. Otherwise it
 * hands the list to the library with a PermissionDescription and, when intercept is set, a
 * PermissionInterceptor. The callback gets true only when the denied list is empty.
 * checkPermissionGranted reads the current grant state without prompting.
 */
package cn.vallario.app.common.util.permission;

import android.content.Context;

import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    public interface PermissionCallback {
        void result(boolean allGranted);
    }

    public static void performPermissions(Context context, PermissionCallback callback, IPermission... perms) {
        // Uses the interceptor by default.
        performPermissions(context, true, callback, perms);
    }

    public static void performPermissions(Context context, boolean intercept, PermissionCallback callback, IPermission... perms) {
        List<IPermission> list = new ArrayList<>();
        for (IPermission perm : perms) {
            if (perm != null) {
                list.add(perm);
            }
        }
        // With nothing to ask for, a non-null callback still gets true, so the caller is answered
        // without any request being made.
        if (list.isEmpty()) {
            if (callback != null) {
                callback.result(true);
            }
            return;
        }
        XXPermissions.with(context)
                .permissions(list)
                .unchecked()
                .description(new PermissionDescription())
                .interceptor(intercept ? new PermissionInterceptor() : null)
                .request((granted, denied) -> {
                    if (callback != null) {
                        // A partial grant, such as one of two permissions, reports false.
                        callback.result(denied.isEmpty());
                    }
                });
    }

    /**
     * Null entries are skipped, so an empty or all-null argument returns true.
     */
    public static boolean checkPermissionGranted(Context context, IPermission... permissions) {
        for (IPermission permission : permissions) {
            if (permission != null) {
                if (!permission.isGrantedPermission(context)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 打开应用通知设置
     */
    public static void openAppNotificationSetting(Context context) {
        XXPermissions.startPermissionActivity(context, PermissionLists.getNotificationServicePermission());
    }
}
