/*
 * Wraps runtime permission requests with optional prompt and failure dialogs, and reports one
 * yes/no outcome through a callback. showAskPermissionDialog may first show an explanatory confirm
 * dialog, then hands off to the five-argument performPermissions; the shorter performPermissions
 * overloads also feed into it. performPermissions drops null permissions and asks XXPermissions
 * for the rest. A denial is handled in one of three ways: a dialog that can open the system
 * app-details page, a plain alert, or a silent false result. checkPermissionGranted and the two
 * settings openers are standalone helpers.
 */
package cn.vallario.app.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import cn.vallario.app.R;
import cn.vallario.app.common.view.dialog.DialogAlert;
import cn.vallario.app.common.view.dialog.DialogConfirm;

import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    /**
     * The callback receives true only when every non-null permission was granted, or when nothing
     * was left to request after nulls were dropped; denial and cancel give false.
     */
    public interface PermissionCallback{
        void result(boolean granted);
    }

    /**
     * 提示用户 准备发起 权限申请
     * 用户确定授权请求后，真正发起权限请求，并获取权限结果
     *
     * @param context         Context
     * @param permissionTip   权限提示文案
     * @param failTipContent  如果权限申请失败，展示失败原因的提示文案
     * @param openSysSettings 如果权限申请失败，是否直接展示系统应用详情页面
     * @param callback        获取权限结果
     * @param permissions     需要申请的权限们
     */
    public static void showAskPermissionDialog(Context context, String permissionTip, String failTipContent, boolean openSysSettings, PermissionCallback callback, IPermission... permissions) {
        // The tip dialog appears only when a tip text exists and at least one non-null permission
        // is missing. Otherwise the request starts at once, so if everything is already granted
        // the tip is skipped and the library request still runs.
        if (!TextUtils.isEmpty(permissionTip) && !checkPermissionGranted(context, permissions)) {
            new DialogConfirm(context, permissionTip, new DialogConfirm.OnDialogButtonClickListener() {
                @Override
                public boolean onConfirm(DialogConfirm dialog) {
                    // Confirming starts the real request, passing the same failure text, settings
                    // flag and callback on.
                    performPermissions(context, failTipContent, openSysSettings, callback, permissions);
                    return false;
                }

                @Override
                public void onCancel(DialogConfirm dialog) {
                    // Cancelling the tip reports false without asking the system for anything.
                    if (callback != null) {
                        callback.result(false);
                    }
                }
            }).setDialogCancelable(false).show();
        } else {
            performPermissions(context, failTipContent, openSysSettings, callback, permissions);
        }
    }

    /**
     * This overload always uses the settings-page failure dialog.
     */
    public static void performPermissions(Context context, String failTipContent, PermissionCallback callback, IPermission... permissions) {
        performPermissions(context, failTipContent, true, callback, permissions);
    }

    /**
     * Passing a null tip makes the failure dialog use the default string, formatted with the app
     * name.
     */
    public static void performPermissions(Context context, PermissionCallback callback, IPermission... permissions) {
        performPermissions(context, null, callback, permissions);
    }

    /**
     * 直接发起权限申请
     * 
     * @param context Context
     * @param permissionFailTipContent 如果权限申请失败，展示失败原因的提示文案
     * @param openSysSettings 如果权限申请失败，是否直接展示系统应用详情页面
     * @param callback  获取权限结果
     * @param permissions  需要申请的权限们
     */
    public static void performPermissions(Context context, String permissionFailTipContent, boolean openSysSettings, PermissionCallback callback, IPermission... permissions) {
        // Null entries are dropped. If none remain, for example when called with (null, null), the
        // callback gets true and no request is made.
        List<IPermission> permissionList = new ArrayList<>();
        for (IPermission permission : permissions) {
            if (permission != null) {
                permissionList.add(permission);
            }
        }
        if (permissionList.isEmpty()) {
            if (callback != null) {
                callback.result(true);
            }
            return;
        }

        XXPermissions.with(context)
                .permissions(permissionList)
                .unchecked()
                .request((grantedList, deniedList) -> {
                    // A single denied permission makes the whole request a failure, even when
                    // others in the list were granted.
                    if (!deniedList.isEmpty()) {
                        if (openSysSettings) {
                            new DialogConfirm(context, ""
                                    , TextUtils.isEmpty(permissionFailTipContent) ? context.getString(R.string.txt_get_permission_fail_dialog_content, context.getString(R.string.app_name)) : permissionFailTipContent
                                    , context.getString(R.string.txt_get_permission_fail_dialog_cancel)
                                    , context.getString(R.string.txt_get_permission_fail_dialog_confirm)
                                    , new DialogConfirm.OnDialogButtonClickListener() {
                                @Override
                                public boolean onConfirm(DialogConfirm dialog) {
                                    // The settings page is opened and false is reported at once,
                                    // so a grant made later on that page does not reach this
                                    // callback.
                                    openAppSystemSetting(context);
                                    if (callback != null) {
                                        callback.result(false);
                                    }
                                    return false;
                                }

                                @Override
                                public void onCancel(DialogConfirm dialog) {
                                    if (callback != null) {
                                        callback.result(false);
                                    }
                                }
                            }).setDialogCancelable(false).show();
                        } else if (!TextUtils.isEmpty(permissionFailTipContent)) {
                            // With a tip but no settings redirect, false is reported through the
                            // alert's listener instead of immediately.
                            new DialogAlert(context, permissionFailTipContent, () -> {
                                if (callback != null) {
                                    callback.result(false);
                                }
                            }).show();
                        } else if (callback != null) {
                            // With no settings redirect and no tip, the denial is reported
                            // silently.
                            callback.result(false);
                        }
                    } else {
                        if (callback != null) {
                            callback.result(true);
                        }
                    }
                });
    }
    /**
     * 检测是否权限已授权
     */
    public static boolean checkPermissionGranted(Context context, IPermission... permissions) {
        // Null entries are skipped, so an empty or all-null array counts as granted.
        for (IPermission permission : permissions) {
            if (permission != null && !permission.isGrantedPermission(context)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 打开应用系统设置页面
     */
    public static void openAppSystemSetting(Context context) {
        // Opens this app's details page, chosen by a "package:" URI built from the context's
        // package name.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }



    /**
     * 打开通知服务设置页面
     */
    public static void openAppNotificationSetting(Context context) {
        // Opening the notification settings screen is left to XXPermissions, keyed by its
        // notification service permission.
        XXPermissions.startPermissionActivity(context, PermissionLists.getNotificationServicePermission());
    }



}
