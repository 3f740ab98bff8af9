/*
 * Turns permission objects from the XXPermissions library into readable names and descriptions,
 * using two static lookup tables that the static initializer fills once. A permission is looked up
 * first by its own name and then by its group key. The name string resource id that results is
 * also the key into the description table. The list methods drop empty and repeated results, so
 * permissions that share a group collapse into one entry. The string methods join those lists for
 * dialogs and toasts, and every method is static and uses the Context only to resolve resources.
 */
package cn.vallario.app.common.util.permission;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import cn.vallario.app.R;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 权限转名称工具
 */
public final class PermissionConverter {

    /**
     * Keys are either a single permission name or a group key as reported by getPermissionGroup;
     * values are name string resource ids.
     */
    private static final Map<String, Integer> PERMISSION_NAME_MAP = new HashMap<>();
    /**
     * Keyed by the name resource id rather than by permission name, so everything that resolves to
     * the same name shares one description.
     */
    private static final Map<Integer, Integer> PERMISSION_DESCRIPTION_MAP = new HashMap<>();

    static {
        {
            // 放置在【媒体（分组）】的这里
            PERMISSION_NAME_MAP.put("storage_group", R.string.common_permission_storage);
            PERMISSION_DESCRIPTION_MAP.put(R.string.common_permission_storage, R.string.common_permission_storage_description);

            PERMISSION_NAME_MAP.put("image_and_video_media_group", R.string.common_permission_image_and_video);
            PERMISSION_DESCRIPTION_MAP.put(R.string.common_permission_image_and_video, R.string.common_permission_image_and_video_description);
        }

        {
            // 放置在【通知设置（分组）】的这里
            PERMISSION_NAME_MAP.put("android.permission.POST_NOTIFICATIONS", R.string.common_permission_post_notifications);
            PERMISSION_DESCRIPTION_MAP.put(R.string.common_permission_post_notifications, R.string.common_permission_post_notifications_description);

            // NOTIFICATION_SERVICE has its own "allow notifications" name, so it is listed
            // separately from POST_NOTIFICATIONS.
            PERMISSION_NAME_MAP.put("android.permission.NOTIFICATION_SERVICE", R.string.common_permission_allow_notifications);
            PERMISSION_DESCRIPTION_MAP.put(R.string.common_permission_allow_notifications, R.string.common_permission_allow_notifications_description);
        }

        {
            // 放置在【位置信息（分组）】的这里
            PERMISSION_NAME_MAP.put("location_group", R.string.common_permission_location);
            PERMISSION_DESCRIPTION_MAP.put(R.string.common_permission_location, R.string.common_permission_location_description);
        }

        {
            // 通讯录 联系人
            PERMISSION_NAME_MAP.put("contacts_group", R.string.common_permission_contacts);
            PERMISSION_DESCRIPTION_MAP.put(R.string.common_permission_contacts, R.string.common_permission_contacts_description);
        }

        {
            //短信
            PERMISSION_NAME_MAP.put("sms_group", R.string.common_permission_sms);
            PERMISSION_DESCRIPTION_MAP.put(R.string.common_permission_sms, R.string.common_permission_sms_description);
        }

        {
            // 放置在【麦克风（分组）】的这里
            PERMISSION_NAME_MAP.put("android.permission.RECORD_AUDIO", R.string.common_permission_microphone);
            PERMISSION_DESCRIPTION_MAP.put(R.string.common_permission_microphone, R.string.common_permission_microphone_description);
        }

        {
            // 放置在【相机（分组）】的这里
            PERMISSION_NAME_MAP.put("android.permission.CAMERA", R.string.common_permission_camera);
            PERMISSION_DESCRIPTION_MAP.put(R.string.common_permission_camera, R.string.common_permission_camera_description);
        }

        {
            // 放置在【附近设备（分组）】的这里
            PERMISSION_NAME_MAP.put("nearby_devices_group", R.string.common_permission_nearby_devices);
            PERMISSION_DESCRIPTION_MAP.put(R.string.common_permission_nearby_devices, R.string.common_permission_nearby_devices_description);
        }
    }

    /**
     * Static-only utility; never instantiated.
     */
    private PermissionConverter() {
    }

    /**
     * Joins the version-filtered, de-duplicated names with "、", for example two permissions mapped
     * to camera and microphone give "Camera、Microphone" in the current locale. Never returns an
     * empty string: when nothing maps, it falls back to the "unknown" string.
     */
    public static String getNickNamesByPermissions(Context context, List<IPermission> permissions) {

        List<String> permissionNames = getNickNameListByPermissions(context, permissions, true);
        StringBuilder builder = new StringBuilder();

        for (String permissionName : permissionNames) {
            if (TextUtils.isEmpty(permissionName)) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append("、");
            }
            builder.append(permissionName);

        }

        if (builder.length() > 0) {
            return builder.toString();
        }

        return context.getString(R.string.common_permission_unknown);
    }

    /**
     * Keeps the order of first appearance and adds each name once, so two location permissions
     * that both resolve to location_group yield a single entry. Permissions with no mapped name
     * are dropped.
     */
    public static List<String> getNickNameListByPermissions(Context context, List<IPermission> permissions, boolean isAfterSysVersion) {

        List<String> permissionNames = new ArrayList<>();
        for (IPermission permission : permissions) {
            if (isAfterSysVersion) {
                // 跳过当前系统版本尚未引入的权限
                if (permission.getFromAndroidVersion(context) > Build.VERSION.SDK_INT) {
                    continue;
                }
            }
            String permissionName = getNickNameByPermission(context, permission);
            if (TextUtils.isEmpty(permissionName)) {
                continue;
            }

            if (!permissionNames.contains(permissionName)) {
                permissionNames.add(permissionName);
            }
        }
        return permissionNames;
    }

    /**
     * Returns "" for an unmapped permission, which every list method treats as "skip".
     */
    public static String getNickNameByPermission(Context context, IPermission permission) {
        Integer stringRes = getPermissionNickNameStringId(context, permission);

        // Null when neither the permission name nor its group key is in the table.
        if (stringRes == null || stringRes == 0) {
            return "";
        }
        return context.getString(stringRes);
    }

    /**
     * Puts one description per line and, unlike the name join, has no fallback and no version
     * filter. It can therefore return "", which PermissionDescription reads as "nothing to
     * explain".
     */
    public static String getDescriptionsByPermissions(Context context, List<IPermission> permissions) {
        List<String> permissionNames = getDescriptionListByPermissions(context, permissions);
        StringBuilder builder = new StringBuilder();

        for (String permissionName : permissionNames) {
            if (TextUtils.isEmpty(permissionName)) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append("\n");
            }
            builder.append(permissionName);
        }
        return builder.toString();
    }

    /**
     * Same de-duplication as the name list, applied to whole "name：description" strings, so a
     * group shared by several permissions is described once.
     */
    public static List<String> getDescriptionListByPermissions(Context context, List<IPermission> permissions) {

        List<String> permissionDescriptions = new ArrayList<>();
        for (IPermission permission : permissions) {

            String description = getDescriptionByPermission(context, permission);
            if (TextUtils.isEmpty(description)) {
                continue;
            }

            if (!permissionDescriptions.contains(description)) {
                permissionDescriptions.add(description);
            }

        }
        return permissionDescriptions;
    }

    /**
     * Produces "Name：Description". If the name is mapped but has no description resource, it still
     * returns "Name：" with an empty tail rather than "".
     */
    public static String getDescriptionByPermission(Context context, IPermission permission) {
        String description = "";

        Integer stringRes = getPermissionNickNameStringId(context, permission);
        if (stringRes == null || stringRes == 0) {
            return "";
        }
        String permissionName = context.getString(stringRes);

        Integer descRes = getPermissionDescriptionStringId(stringRes);
        if (descRes != null && descRes != 0) {
            description = context.getString(descRes);
        }

        return permissionName + "：" + description;
    }

    /**
     * A direct per-permission entry wins; the group key is consulted only when that lookup misses
     * or gives a non-positive id. For example RECORD_AUDIO matches directly, while a permission
     * whose name is not a key falls back to the group key, such as "location_group". If both miss,
     * the null from the first lookup is returned.
     */
    public static Integer getPermissionNickNameStringId(Context context, IPermission permission) {
        String permissionName = permission.getPermissionName();

        Integer stringRes = PERMISSION_NAME_MAP.get(permissionName);// 单个权限获取

        // 单个权限获取失败，则使用权限组的名字
        if (stringRes == null || stringRes <= 0) {
            Integer groupRes = PERMISSION_NAME_MAP.get(permission.getPermissionGroup(context));
            if (groupRes != null && groupRes > 0) {
                return groupRes;
            }
        }
        return stringRes;
    }

    /**
     * The int is boxed to match the Integer keys; returns null when the name has no description.
     */
    public static Integer getPermissionDescriptionStringId(int stringRes) {
        return PERMISSION_DESCRIPTION_MAP.get(stringRes);
    }
}
