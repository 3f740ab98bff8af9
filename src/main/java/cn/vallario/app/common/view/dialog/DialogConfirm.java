/*
 * Builds a confirm dialog with an optional title, HTML content and two buttons whose labels
 * default to the layout's text. The constructor fills every view at once. After that, the chained
 * setters only restyle the buttons or change outside-touch cancelling. Cancel closes the dialog
 * and then notifies the listener. Confirm asks the listener first and closes only when it returns
 * false.
 */
package cn.vallario.app.common.view.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import cn.vallario.app.databinding.DialogConfirmBinding;

public class DialogConfirm extends BaseBindingDialog<DialogConfirmBinding> {

    public DialogConfirm(Context context, String content, OnDialogButtonClickListener listener) {
        // Title and button labels are left null, so the title view is hidden and the layout's
        // button labels stay.
        this(context, null, content, null, null, listener);
    }

    public DialogConfirm(Context context, String title, String content, OnDialogButtonClickListener listener) {
        this(context, title, content, null, null, listener);
    }

    public DialogConfirm(Context context, String title, String content, String cancel, String confirm, OnDialogButtonClickListener listener) {
        super(context);

        // Null or empty text hides the view with GONE, so it takes no space in the layout.
        if (TextUtils.isEmpty(title)) {
            b.tvTitle.setVisibility(View.GONE);
        }
        else {
            b.tvTitle.setVisibility(View.VISIBLE);
            b.tvTitle.setText(title);
        }

        if (TextUtils.isEmpty(content)) {
            b.tvContent.setVisibility(View.GONE);
        }
        else {
            b.tvContent.setVisibility(View.VISIBLE);
            // The content is parsed as HTML, so tags are rendered, and a caller showing literal
            // angle brackets or ampersands must escape them.
            b.tvContent.setText(Html.fromHtml(content));
        }

        if (!TextUtils.isEmpty(cancel)) {
            b.btnCancel.setText(cancel);
        }

        if (!TextUtils.isEmpty(confirm)) {
            b.btnConfirm.setText(confirm);
        }

        b.btnCancel.setOnClickListener(v -> {
            // Dismissal comes before the callback, so the listener runs with the dialog already
            // closed.
            this.dismiss();
            listener.onCancel(this);
        });
        b.btnConfirm.setOnClickListener(v -> {
            // A true return keeps the dialog open, for example to show a validation message. False
            // closes it.
            if (!listener.onConfirm(this)) {
                this.dismiss();
            }
        });
    }

    @Override
    protected void resizeView() {
        ViewGroup.LayoutParams lp = b.getRoot().getLayoutParams();
        // Fixes the width at 230 design units while the height still comes from the layout.
        lp.width = realPx(230);
        b.getRoot().setLayoutParams(lp);
        resizePadding(b.getRoot(), 17, 14, 17, 14);
        b.getRoot().getShapeDrawableBuilder()
                .setRadius(realPx(5))
                .intoBackground();

        resizeText(b.tvTitle, 15);

        resizeMargin(b.tvContent, 0, 7, 0, 20);
        resizeText(b.tvContent, 14);

        resizeView(b.btnCancel, 92, 30);
        resizeText(b.btnCancel, 13);
        b.btnCancel.getShapeDrawableBuilder()
                .setRadius(realPx(3))
                .setStrokeSize(realPx(1))
                .intoBackground();

        resizeView(b.btnConfirm, 92, 30);
        resizeText(b.btnConfirm, 13);
        b.btnConfirm.getShapeDrawableBuilder()
                .setRadius(realPx(3))
                .intoBackground();
    }

    //////////////////////////////////////////////////////////////////////////////////

    public DialogConfirm setConfirmButtonColor(@DrawableRes int background, @ColorInt int textColor) {
        // Replaces the button's current background with the given drawable resource and sets its
        // text color.
        b.btnConfirm.setBackgroundResource(background);
        b.btnConfirm.setTextColor(textColor);
        return this;
    }

    public DialogConfirm setCancelButtonColor(@DrawableRes int background, @ColorInt int textColor) {
        b.btnCancel.setBackgroundResource(background);
        b.btnCancel.setTextColor(textColor);
        return this;
    }

    public DialogConfirm setDialogCancelable(boolean cancelable) {
        // Only touches outside the window are affected. Back-key cancelling is controlled
        // separately by Dialog's setCancelable.
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public interface OnDialogButtonClickListener {
        /**
         * @param dialog 弹窗
         * @return true：保持弹窗 false：关闭弹窗
         */
        boolean onConfirm(DialogConfirm dialog);
        void onCancel(DialogConfirm dialog);
    }

}
