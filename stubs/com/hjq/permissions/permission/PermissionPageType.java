// Stand-in for XXPermissions' PermissionPageType (com.hjq:xxpermissions).
package com.hjq.permissions.permission;

public enum PermissionPageType {
    /** The system asks in a dialog over the current screen. */
    TRANSPARENT_ACTIVITY,
    /** The user grants it on a settings page. */
    OPAQUE_ACTIVITY
}
