// Stand-in for XXPermissions' IPermission (com.hjq:xxpermissions).
package com.hjq.permissions.permission.base;

import android.content.Context;

import com.hjq.permissions.permission.PermissionPageType;

public interface IPermission {

    String getPermissionName();

    String getPermissionGroup(Context context);

    int getFromAndroidVersion(Context context);

    boolean isGrantedPermission(Context context);

    PermissionPageType getPermissionPageType(Context context);

    /**
     * The platform permission to ask the system for on this device, or null when there is none
     * to ask for (a settings-page permission, or one this Android version does not have).
     */
    String getRequestPermissionName(Context context);
}
