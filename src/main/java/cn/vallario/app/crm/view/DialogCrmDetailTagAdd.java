/*
 * Lets the user type a new tag label in a dialog marked as a bottom dialog; confirming passes the
 * trimmed text to OnAddListener and closes it. A text watcher drives the clear button and a length
 * warning and trims surrounding spaces once the text reaches ten characters. Confirm rejects blank
 * input with a warning. The soft keyboard is opened shortly after show and closed on any
 * dismissal.
 */
package cn.vallario.app.crm.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import cn.vallario.app.R;
import cn.vallario.app.common.util.RxSchedulerUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.view.dialog.BaseBindingDialog;
import cn.vallario.app.databinding.DialogCrmMemberTagAddBinding;

public class DialogCrmDetailTagAdd extends BaseBindingDialog<DialogCrmMemberTagAddBinding> {
    private final OnAddListener mListener;

    public DialogCrmDetailTagAdd(Context context, OnAddListener listener) {
        super(context);
        setCancelable(true);

        mListener = listener;
        initListener();
    }

    private void initListener() {
        b.et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Text is trimmed only at exactly ten characters, so " abcdefghi" becomes
                // "abcdefghi", nine characters, with the caret moved to the end.
                if(s.length() == 10) {
                    String newStr = s.toString().trim();
                    if(newStr.length() != s.length()) {
                        // setText fires this watcher again with the trimmed text, and that pass
                        // updates the views, so this pass returns without touching them.
                        b.et.setText(newStr);
                        b.et.setSelection(newStr.length());
                        return;
                    }
                }
                b.ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                b.tvWarning.setVisibility(s.length() == 10 ? View.VISIBLE : View.INVISIBLE);
                // This runs on every edit, so an earlier empty-input message is replaced by the
                // length message, which is visible only at ten characters.
                b.tvWarning.setText(R.string.txt_crm_detail_tag_add_dialog_warning_length);
            }
        });

        b.ivClear.setOnClickListener(v -> b.et.setText(""));

        b.ivClose.setOnClickListener(v -> dismiss());

        b.tvConfirm.setOnClickListener(v -> {
            String content = b.et.getText().toString().trim();
            // The check uses the trimmed text, so input of only spaces counts as empty and the
            // dialog stays open.
            if(TextUtils.isEmpty(content)) {
                b.tvWarning.setText(R.string.txt_crm_detail_tag_add_dialog_warning_empty);
                b.tvWarning.setVisibility(View.VISIBLE);
                return;
            }
            mListener.onLabelAdd(content);
            dismiss();
        });

        // Closes the keyboard on every dismissal path: close icon, confirm or cancel.
        setOnDismissListener(dialog -> ScreenUtils.closeSoftInput(b.et, mContext));
    }

    @Override
    public void show() {
        super.show();
        // Opening the keyboard is posted to the UI thread 150 ms after super.show().
        RxSchedulerUtils.runOnUiThreadDelay(() -> ScreenUtils.openSoftInput2(b.et, mContext), 150);
    }

    @Override
    protected boolean isBottomDialog() {
        return true;
    }

    @Override
    protected void resizeView() {
        b.layDialog.setSpecialCorner(realPx(14), realPx(14), 0, 0);

        resizeText(b.tvTitle, 15);

        resizeView(b.ivClose, 44, 58);
        resizePadding(b.ivClose, 17, 24, 17, 24);

        resizeHeight(b.layEt, 43);
        resizeMargin(b.layEt, 17, 0, 17, 5);
        b.layEt.getShapeDrawableBuilder().setRadius(realPx(4)).intoBackground();
        resizeText(b.et, 15);
        resizePadding(b.et, 10, 0, 0, 0);
        resizeView(b.ivClear, 42, 42);
        resizePadding(b.ivClear, 12, 12, 12, 12);
        resizeText(b.tvWarning, 12);

        resizeText(b.tvConfirm, 15);
        resizeView(b.tvConfirm, 158, 38);
        b.tvConfirm.getShapeDrawableBuilder().setRadius(realPx(4)).intoBackground();
        resizeMargin(b.tvConfirm, 0, 16, 0, 13);
    }

    public interface OnAddListener {
        void onLabelAdd(String s);
    }
}
