/*
 * Shows a bottom-sheet dialog that explains a permission request with an optional title, a
 * message, an icon and a confirm button. Both constructors fill the bound views once, and the
 * caller's listener decides what happens next. Confirm asks the listener whether to stay open. The
 * close icon and any system cancel both report onCancel. The chainable setters can adjust the
 * confirm text or touch-outside cancelling after construction.
 */
package cn.vallario.app.common.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.vallario.app.R;
import cn.vallario.app.databinding.DialogPermissionTipBinding;

public class DialogPermissionTip extends BaseBindingDialog<DialogPermissionTipBinding> {
    public interface OnDialogPermissionTipClickListener {
        /**
         * 确定
         *
         * @param dialog
         * @return true,不关闭对话框，false, 关闭对话框
         */
        boolean onConfirm(DialogPermissionTip dialog);

        /**
         * Called after the close icon dismisses the dialog, and also when the dialog is cancelled
         * by the system, through the cancel listener set in the constructor.
         */
        void onCancel(DialogPermissionTip dialog);
    }

    public DialogPermissionTip(Context context, String title, String content, OnDialogPermissionTipClickListener listener) {
        // Uses the camera icon, and passes an empty confirm text so the button keeps its layout
        // text.
        this(context, title, content, R.drawable.ic_permission_camera, "", listener);
    }

    public DialogPermissionTip(Context context, String title, String content
            , int iconResId, String confirmText, OnDialogPermissionTipClickListener listener) {
        super(context);

        if (TextUtils.isEmpty(title)) {
            b.tvTitle.setVisibility(View.GONE);
        } else {
            b.tvTitle.setVisibility(View.VISIBLE);
            b.tvTitle.setText(title);
        }
        b.tvContent.setText(content);
        // A value of 0 leaves whatever icon the layout already shows.
        if (iconResId != 0) {
            b.ivIcon.setImageResource(iconResId);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            b.btnConfirm.setText(confirmText);
        }

        b.btnConfirm.setOnClickListener(v -> {
            if (!listener.onConfirm(DialogPermissionTip.this)) {
                dismiss();
            }
        });
        // dismiss() does not fire the OnCancelListener, so tapping close reaches onCancel exactly
        // once.
        b.ivClose.setOnClickListener(v -> {
            dismiss();
            listener.onCancel(DialogPermissionTip.this);
        });
        this.setOnCancelListener(dialog -> listener.onCancel(DialogPermissionTip.this));
    }

    @Override
    protected boolean isBottomDialog() {
        return true;
    }

    @Override
    protected void resizeView() {
        resizeView(b.ivClose, 49.f, 49.f);
        resizeView(b.layIcon, 76.f, 76.f);
        resizeView(b.ivIcon, 44.f, 44.f);
        resizeText(b.tvTitle, 20.f);
        resizeText(b.tvContent, 14.f);
        resizeHeight(b.btnConfirm, 50.f);
        resizeText(b.btnConfirm, 16.f);
        // The radius of 25 is half of the 50 used for the button height, which rounds the ends
        // fully.
        b.btnConfirm.getShapeDrawableBuilder().setRadius(realPx(25.0)).intoBackground();
    }

    /**
     * Only touch-outside cancelling changes here; the back key is not affected.
     */
    public DialogPermissionTip setDialogCancelable(boolean canceledOnTouchOutside) {
        this.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    public DialogPermissionTip setConfirmText(String text) {
        b.btnConfirm.setText(text);
        return this;
    }
}
