// Stand-in for XXPermissions' OnPermissionCallback (com.hjq:xxpermissions).
package com.hjq.permissions;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

public interface OnPermissionCallback {

    void onPermissionResult(List<IPermission> grantedList, List<IPermission> deniedList);
}
