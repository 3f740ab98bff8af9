// Stand-in for XXPermissions' PermissionLists (com.hjq:xxpermissions): the permission objects of the android.permission names.
package com.hjq.permissions.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.hjq.permissions.permission.base.IPermission;

public final class PermissionLists {

    private PermissionLists() {
    }

    public static IPermission getAccessFineLocationPermission() {
        return new DangerousPermission(Manifest.permission.ACCESS_FINE_LOCATION, "location_group", Build.VERSION_CODES.M, null);
    }

    public static IPermission getBluetoothScanPermission() {
        return new DangerousPermission(Manifest.permission.BLUETOOTH_SCAN, "nearby_devices_group", Build.VERSION_CODES.S,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public static IPermission getBluetoothConnectPermission() {
        return new DangerousPermission(Manifest.permission.BLUETOOTH_CONNECT, "nearby_devices_group", Build.VERSION_CODES.S, null);
    }

    public static IPermission getCallPhonePermission() {
        return new DangerousPermission(Manifest.permission.CALL_PHONE, "phone_group", Build.VERSION_CODES.M, null);
    }

    public static IPermission getReadPhoneNumbersPermission() {
        return new DangerousPermission(Manifest.permission.READ_PHONE_NUMBERS, "phone_group", Build.VERSION_CODES.O,
                Manifest.permission.READ_PHONE_STATE);
    }

    public static IPermission getReadCallLogPermission() {
        return new DangerousPermission(Manifest.permission.READ_CALL_LOG, "call_log_group", Build.VERSION_CODES.M, null);
    }

    public static IPermission getReadContactsPermission() {
        return new DangerousPermission(Manifest.permission.READ_CONTACTS, "contacts_group", Build.VERSION_CODES.M, null);
    }

    public static IPermission getReadSmsPermission() {
        return new DangerousPermission(Manifest.permission.READ_SMS, "sms_group", Build.VERSION_CODES.M, null);
    }

    public static IPermission getCameraPermission() {
        return new DangerousPermission(Manifest.permission.CAMERA, "camera_group", Build.VERSION_CODES.M, null);
    }

    public static IPermission getRecordAudioPermission() {
        return new DangerousPermission(Manifest.permission.RECORD_AUDIO, "microphone_group", Build.VERSION_CODES.M, null);
    }

    public static IPermission getReadExternalStoragePermission() {
        return new DangerousPermission(Manifest.permission.READ_EXTERNAL_STORAGE, "storage_group", Build.VERSION_CODES.M, null);
    }

    public static IPermission getReadMediaImagesPermission() {
        return new DangerousPermission(Manifest.permission.READ_MEDIA_IMAGES, "image_and_video_media_group", Build.VERSION_CODES.TIRAMISU,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static IPermission getNotificationServicePermission() {
        return new NotificationServicePermission();
    }

    /**
     * A runtime permission the system asks for in a dialog. Below the version that brought it in,
     * the older permission that covered it (if any) is checked and asked for instead.
     */
    private static final class DangerousPermission implements IPermission {
        private final String mName;
        private final String mGroup;
        private final int mFromVersion;
        private final String mOldName;

        DangerousPermission(String name, String group, int fromVersion, String oldName) {
            mName = name;
            mGroup = group;
            mFromVersion = fromVersion;
            mOldName = oldName;
        }

        @Override
        public String getPermissionName() {
            return mName;
        }

        @Override
        public String getPermissionGroup(Context context) {
            return mGroup;
        }

        @Override
        public int getFromAndroidVersion(Context context) {
            return mFromVersion;
        }

        @Override
        public boolean isGrantedPermission(Context context) {
            String name = getRequestPermissionName(context);
            if (name == null) {
                return true;
            }
            return ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED;
        }

        @Override
        public PermissionPageType getPermissionPageType(Context context) {
            return PermissionPageType.TRANSPARENT_ACTIVITY;
        }

        @Override
        public String getRequestPermissionName(Context context) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return null;
            }
            return Build.VERSION.SDK_INT >= mFromVersion ? mName : mOldName;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof IPermission && mName.equals(((IPermission) o).getPermissionName());
        }

        @Override
        public int hashCode() {
            return mName.hashCode();
        }

        @Override
        public String toString() {
            return mName;
        }
    }

    /**
     * Whether the app may post notifications; the user switches it on the app's notification
     * settings page.
     */
    private static final class NotificationServicePermission implements IPermission {
        static final String NAME = "android.permission.NOTIFICATION_SERVICE";

        @Override
        public String getPermissionName() {
            return NAME;
        }

        @Override
        public String getPermissionGroup(Context context) {
            return "notification_group";
        }

        @Override
        public int getFromAndroidVersion(Context context) {
            return Build.VERSION_CODES.KITKAT;
        }

        @Override
        public boolean isGrantedPermission(Context context) {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }

        @Override
        public PermissionPageType getPermissionPageType(Context context) {
            return PermissionPageType.OPAQUE_ACTIVITY;
        }

        @Override
        public String getRequestPermissionName(Context context) {
            return null;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof IPermission && NAME.equals(((IPermission) o).getPermissionName());
        }

        @Override
        public int hashCode() {
            return NAME.hashCode();
        }

        @Override
        public String toString() {
            return NAME;
        }
    }
}
