/*
 * Modal alert with an optional title, HTML content and one confirm button. The base constructor
 * inflates the binding and calls resizeView() before the text setup here runs. Back and outside
 * touches cannot close it, and every dismissal reaches the caller's listener.
 */
package cn.vallario.app.common.view.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.vallario.app.databinding.DialogAlertBinding;

public class DialogAlert extends BaseBindingDialog<DialogAlertBinding> {
    public interface OnAlertDismissListener {
        void onDismiss();
    }

    public DialogAlert(@NonNull Context context, String content, OnAlertDismissListener listener) {
        this(context, null, content, null, listener);
    }

    public DialogAlert(@NonNull Context context, String title, String content, OnAlertDismissListener listener) {
        this(context, title, content, null, listener);
    }

    public DialogAlert(@NonNull Context context, String title, String content, String confirmText, OnAlertDismissListener listener) {
        super(context);
        // An empty or null title hides the title view instead of leaving a blank line.
        if (TextUtils.isEmpty(title)) {
            b.tvTitle.setVisibility(View.GONE);
        } else {
            b.tvTitle.setVisibility(View.VISIBLE);
            b.tvTitle.setText(title);
        }
        if (TextUtils.isEmpty(content)) {
            b.tvContent.setVisibility(View.GONE);
        } else {
            b.tvContent.setVisibility(View.VISIBLE);
            // Content is parsed as HTML, so markup in it is rendered rather than shown literally.
            b.tvContent.setText(Html.fromHtml(content));
        }
        // An empty confirmText keeps the button label from the layout.
        if (!TextUtils.isEmpty(confirmText)) {
            b.btnConfirm.setText(confirmText);
        }
        b.btnConfirm.setOnClickListener(v -> dismiss());
        // The listener hangs on the dialog's dismiss event, so it fires however dismiss() is
        // reached, not only from the button.
        this.setOnDismissListener(dialog -> {
            if (listener != null) {
                listener.onDismiss();
            }
        });
        this.setCancelable(false);
    }

    @Override
    protected void resizeView() {
        ViewGroup.LayoutParams params = b.getRoot().getLayoutParams();
        // Fixes the dialog width at 230 design units, for example 345 px at a ratio of 1.5.
        params.width = realPx(230);
        b.getRoot().setLayoutParams(params);
        resizePadding(b.layFrame, 17, 14, 17, 14);
        b.layFrame.getShapeDrawableBuilder().setRadius(realPx(5)).intoBackground();
        resizeText(b.tvTitle, 15);
        resizeMargin(b.tvContent, 0, 7, 0, 20);
        resizeText(b.tvContent, 14);
        resizeView(b.btnConfirm, 92, 30);
        resizeText(b.btnConfirm, 13);
        b.btnConfirm.getShapeDrawableBuilder().setRadius(realPx(3))
                .setStrokeSize(realPx(1)).intoBackground();
    }

    public void setConfirmButtonColor(int backgroundRes, int textColor) {
        // Replaces the rounded background built in resizeView() with the given resource.
        b.btnConfirm.setBackgroundResource(backgroundRes);
        b.btnConfirm.setTextColor(textColor);
    }
}
