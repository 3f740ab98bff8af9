// Stand-in for XXPermissions' OnPermissionDescription (com.hjq:xxpermissions).
package com.hjq.permissions;

import android.app.Activity;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

public interface OnPermissionDescription {

    void askWhetherRequestPermission(Activity activity, List<IPermission> requestList,
                                     Runnable continueRequestRunnable, Runnable breakRequestRunnable);

    default void onRequestPermissionStart(Activity activity, List<IPermission> requestList) {
    }

    default void onRequestPermissionEnd(Activity activity, List<IPermission> requestList) {
    }
}
