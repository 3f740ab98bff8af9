/*
 * Hooks into XXPermissions' OnPermissionDescription to explain permissions before the system
 * prompt appears. askWhetherRequestPermission builds the text through PermissionConverter and
 * shows a DialogPermissionTip. Confirming opens a non-interactive top banner with the same text
 * and continues the request, while cancelling closes both dialogs and breaks it. Both dialogs are
 * kept in fields so that a new tip or onRequestPermissionEnd can dismiss them, and each is bound
 * to the activity's lifecycle through PermissionWindowLifecycle.
 */
package cn.vallario.app.common.util.permission;

import android.app.Activity;
import android.text.TextUtils;

import cn.vallario.app.R;
import cn.vallario.app.common.view.dialog.DialogPermissionTip;

import com.hjq.permissions.OnPermissionDescription;
import com.hjq.permissions.permission.PermissionPageType;
import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

/**
 * 权限描述对话框
 */
public final class PermissionDescription implements OnPermissionDescription {

    // 权限描述对话框
    private PermissionDescriptionDialog mPermissionDialog;
    /**
     * Confirmation dialog shown before the system request; replaced on every showTipDialog call.
     */
    private DialogPermissionTip mTipDialog;

    /**
     * Optional override: when set and non-empty, it replaces the library's requestList for the
     * title, text and icon.
     */
    private List<IPermission> mRequestList;

    /**
     * Returns this so it can be chained when the hook is registered.
     */
    public PermissionDescription setRequestList(List<IPermission> requestList) {
        this.mRequestList = requestList;
        return this;
    }

    @Override
    public void askWhetherRequestPermission(Activity activity, List<IPermission> requestList, Runnable continueRequestRunnable, Runnable breakRequestRunnable) {

        // A dying activity cannot show a dialog, so the request continues without any explanation.
        if (activity.isFinishing() || activity.isDestroyed()) {
            continueRequestRunnable.run();
            return;
        }

        // 需要跳转到不透明页面申请的权限，不显示说明弹窗
        boolean isTransferWindowRequest = false;
        for (IPermission permission : requestList) {
            // One permission that opens an opaque page is enough to skip the explanation for the
            // whole batch.
            if (permission != null && permission.getPermissionPageType(activity) == PermissionPageType.OPAQUE_ACTIVITY) {
                isTransferWindowRequest = true;
            }
        }
        if (isTransferWindowRequest) {
            continueRequestRunnable.run();
            return;
        }

        // requestList: 权限请求信息
        // mRequestList: 列表中申请的权限信息

        List<IPermission> currentPermissionsList = (mRequestList == null || mRequestList.isEmpty()) ? requestList : mRequestList;

        // Empty when no permission in the list maps to a name.
        String permissionTip = PermissionConverter.getDescriptionsByPermissions(activity, currentPermissionsList);
        if (TextUtils.isEmpty(permissionTip)) {
            continueRequestRunnable.run();
            return;
        }

        // 权限解释接口和权限授权弹窗同时使用
        showTipDialog(activity, currentPermissionsList, permissionTip, continueRequestRunnable, breakRequestRunnable);
    }

    @Override
    public void onRequestPermissionStart(Activity activity, List<IPermission> permissions) {
    }

    @Override
    public void onRequestPermissionEnd(Activity activity, List<IPermission> permissions) {
        // 权限申请已经结束

        dismissPermissionDialog();

        dismissTipDialog();
    }

    /**
     * Any earlier tip is closed first, so at most one tip is tracked in mTipDialog.
     */
    private void showTipDialog(Activity activity, List<IPermission> requestList, String message, Runnable continueRequestRunnable, Runnable breakRequestRunnable) {
        // 覆盖原有的权限提示弹窗
        dismissTipDialog();

        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            continueRequestRunnable.run();
            return;
        }

        // The title embeds the joined names, which fall back to the "unknown" string and so are
        // never empty.
        String title = activity.getString(R.string.common_permission_tip_title, PermissionConverter.getNickNamesByPermissions(activity, requestList));

        // 根据是否申请相机权限显示不同的图标
        int iconRes = isRequestCamera(requestList) ? R.drawable.ic_permission_camera : R.drawable.ic_permission_generic;

        mTipDialog = new DialogPermissionTip(activity, title, message, iconRes, activity.getString(R.string.common_permission_tip_confirm), new DialogPermissionTip.OnDialogPermissionTipClickListener() {

            @Override
            public boolean onConfirm(DialogPermissionTip dialog) {
                // The banner is shown before the request continues, so it is already on screen
                // when the system prompt appears.
                showPermissionDialog(activity, message);
                continueRequestRunnable.run();
                return false;
            }

            @Override
            public void onCancel(DialogPermissionTip dialog) {
                // Both dialogs are closed before the break runnable runs, so nothing stays on
                // screen after a cancel.
                dismissPermissionDialog();
                dismissTipDialog();
                breakRequestRunnable.run();
            }
        }).setDialogCancelable(false);
        mTipDialog.show();
        PermissionWindowLifecycle.bindDialogLifecycle(activity, mTipDialog);
    }


    /**
     * Replaces any existing banner. It does nothing if the activity is gone, but onConfirm still
     * runs continueRequestRunnable afterwards.
     */
    private void showPermissionDialog(Activity activity, String message) {

        dismissPermissionDialog();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        mPermissionDialog = new PermissionDescriptionDialog(activity);
        mPermissionDialog.setContent(message);
        mPermissionDialog.show();
        PermissionWindowLifecycle.bindDialogLifecycle(activity, mPermissionDialog);
    }


    /**
     * The field is cleared after dismissal, so repeated calls, for example from both onCancel and
     * onRequestPermissionEnd, are no-ops.
     */
    private void dismissPermissionDialog() {
        if (mPermissionDialog != null) {
            if (mPermissionDialog.isShowing()) {
                mPermissionDialog.dismiss();
            }
            mPermissionDialog = null;
        }
    }


    private void dismissTipDialog() {
        if (mTipDialog != null) {
            if (mTipDialog.isShowing()) {
                mTipDialog.dismiss();
            }
            mTipDialog = null;
        }
    }

    /**
     * Only the exact CAMERA permission name counts; a match selects the camera icon for the tip.
     */
    private boolean isRequestCamera(List<IPermission> requestList) {
        for (IPermission request : requestList) {
            if (request != null && "android.permission.CAMERA".equals(request.getPermissionName())) {
                // 相机权限申请
                return true;
            }
        }
        return false;
    }
}
