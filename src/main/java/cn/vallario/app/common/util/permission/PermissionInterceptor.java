/*
 * Global XXPermissions interceptor that runs at the end of every request. It first passes the
 * result to the caller's callback, then tells the user about any denial. If any denied permission
 * is marked do-not-ask-again, a confirm dialog leads to the system settings page. On return the
 * whole request is checked again, and the dialog reappears until nothing is denied or the user
 * cancels. Ordinary denials get only a toast with the joined names.
 */
package cn.vallario.app.common.util.permission;

import android.app.Activity;

import cn.vallario.app.R;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.dialog.DialogConfirm;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionInterceptor;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

/**
 * 全局权限请求拦截器
 */
public final class PermissionInterceptor implements OnPermissionInterceptor {

    @Override
    public void onRequestPermissionEnd(Activity activity, boolean allGranted, List<IPermission> requestList,
                                       List<IPermission> grantedList, List<IPermission> deniedList, OnPermissionCallback callback) {

        // 回调权限授权结果给外层监听器
        if (callback != null) {
            // The result is reported before any UI is shown. After a trip to settings the callback
            // can therefore fire a second time, once everything is granted.
            callback.onPermissionResult(grantedList, deniedList);
        }

        // 不需要 Toast 或 Dialog
        if (deniedList.isEmpty()) {
            // An empty denied list means every requested permission was granted.
            return;
        }

        // 是否存在一些权限被永久拒绝了
        if (XXPermissions.isDoNotAskAgainPermissions(activity, deniedList)) {

            // One permanently denied permission is enough to send the whole denied list to the
            // settings dialog instead of a toast.
            showPermissionSettingDialog(activity, requestList, deniedList, callback);
            return;
        }

        // 显示没有授予的权限和分组（已经禁止下次询问的权限除外）
        ToastUtils.show(activity.getString(R.string.common_permission_fail_toast,
                PermissionConverter.getNickNamesByPermissions(activity, deniedList)));

    }

    /**
     * Returns silently if the activity is gone. Cancelling the dialog does nothing further, so the
     * callback then receives no second result.
     */
    private void showPermissionSettingDialog(Activity activity, List<IPermission> requestList, List<IPermission> deniedList, OnPermissionCallback callback) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        String permissionNames = PermissionConverter.getNickNamesByPermissions(activity, deniedList);
        String message = activity.getString(R.string.common_permission_fail_dialog_content, permissionNames);

        DialogConfirm dialog = new DialogConfirm(activity, "",
                message, activity.getString(R.string.common_permission_fail_dialog_cancel),
                activity.getString(R.string.common_permission_fail_dialog_confirm), new DialogConfirm.OnDialogButtonClickListener() {
            @Override
            public boolean onConfirm(DialogConfirm dialog) {
                // 跳转到系统的权限设置页
                XXPermissions.startPermissionActivity(activity, deniedList, (grantedList2, deniedList2) -> {
                    // 返回后再次检查请求的权限中仍被拒绝的部分
                    List<IPermission> deniedList3 = XXPermissions.getDeniedPermissions(activity, requestList);
                    if (!deniedList3.isEmpty()) {
                        // The dialog is shown again with only the permissions that are still
                        // denied, which repeats the loop.
                        showPermissionSettingDialog(activity, requestList, deniedList3, callback);
                        return;
                    }

                    // 回调给外层，告知权限申请结果
                    if (callback != null) {
                        // Reached only when deniedList3 is empty, so the whole request is reported
                        // as granted with an empty denied list.
                        callback.onPermissionResult(requestList, deniedList3);
                    }
                });
                return false;
            }

            @Override
            public void onCancel(DialogConfirm dialog) {
            }
        }).setDialogCancelable(true);

        dialog.show();
        // Bound to the activity so the dialog is closed along with it.
        PermissionWindowLifecycle.bindDialogLifecycle(activity, dialog);
    }
}
