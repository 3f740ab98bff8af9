/*
 * Single-line text input dialog on a view-binding dialog base. build creates it, chained setters
 * fill the title, description, hint, content and length limit, and show or showWithSoftInput
 * displays it. The text watcher keeps the clear icon in step with the field. Button clicks go to
 * an OnDialogButtonClickListener, and the result of onConfirm decides whether the dialog closes.
 * resizeView scales every size through realPx.
 */
package cn.vallario.app.common.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.StringRes;

import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.view.dialog.BaseBindingDialog;
import cn.vallario.app.databinding.DialogEditOneBinding;

public class DialogEditOne extends BaseBindingDialog<DialogEditOneBinding> implements View.OnClickListener,
        TextWatcher {

    private OnDialogButtonClickListener mListener;
    /**
     * When false, afterTextChanged leaves the clear icon alone, and showClearBtn hides it.
     */
    private boolean mShowClearBtn = true;

    private DialogEditOne(Context context) {
        super(context);
        // The watcher also fires on programmatic setText, so setContent and the clear button
        // update the clear icon too.
        initListener();
    }

    @Override
    protected void resizeView() {
        // Sizes are in units scaled by realPx: a 230-wide card with a 30-high field and two 92 by
        // 30 buttons.
        ViewGroup.LayoutParams lp = b.getRoot().getLayoutParams();
        lp.width = realPx(230);
        b.getRoot().setLayoutParams(lp);

        resizePadding(b.layFrame, 17, 14, 17, 14);
        b.layFrame.getShapeDrawableBuilder().setRadius(realPx(5)).intoBackground();

        resizeText(b.tvTitle, 15);

        resizeMargin(b.tvDes, 0, 14, 0, 0);
        resizeText(b.tvDes, 12);

        // The height is changed in place without setLayoutParams, so it takes effect at the next
        // layout pass.
        b.layEt.getLayoutParams().height = realPx(30);
        b.layEt.getShapeDrawableBuilder().setRadius(realPx(3))
                .setStrokeSize(realPx(1)).intoBackground();
        resizeMargin(b.layEt, 0, 14, 0, 20);

        resizeText(b.et, 14);
        resizeMargin(b.et, 8, 0, 8, 0);

        resizeView(b.ivClear, 26, 30);
        resizePadding(b.ivClear, 4, 8, 8, 8);

        resizeView(b.btnCancel, 92, 30);
        resizeText(b.btnCancel, 13);
        b.btnCancel.getShapeDrawableBuilder().setRadius(realPx(3))
                .setStrokeSize(realPx(1)).intoBackground();

        resizeView(b.btnConfirm, 92, 30);
        resizeText(b.btnConfirm, 13);
        b.btnConfirm.getShapeDrawableBuilder().setRadius(realPx(3))
                .setStrokeSize(realPx(1)).intoBackground();
    }

    private void initListener() {
        b.et.addTextChangedListener(this);
        b.ivClear.setOnClickListener(this);
        b.btnCancel.setOnClickListener(this);
        b.btnConfirm.setOnClickListener(this);
    }

    /**
     * The constructor is private, so this is the only way to create the dialog.
     */
    public static DialogEditOne build(Context context) {
        return new DialogEditOne(context);
    }

    public DialogEditOne setOnClickListener(OnDialogButtonClickListener listener) {
        mListener = listener;
        return this;
    }

    public DialogEditOne setData(String title, String des, String hint, String content, int maxLength) {
        // setMaxLength runs first so the length filter is already in place when setContent inserts
        // the initial text, trimming it to maxLength.
        return setMaxLength(maxLength).setTitle(title).setDescription(des).setHint(hint).setContent(content);
    }

    public DialogEditOne setTitleRes(@StringRes int title) {
        // A resource id of 0 hides the title instead of showing text.
        if (title == 0) {
            b.tvTitle.setVisibility(View.GONE);
        } else {
            b.tvTitle.setVisibility(View.VISIBLE);
            b.tvTitle.setText(title);
        }
        return this;
    }

    public DialogEditOne setTitle(String title) {
        // Null or empty hides the title.
        if (TextUtils.isEmpty(title)) {
            b.tvTitle.setVisibility(View.GONE);
        } else {
            b.tvTitle.setVisibility(View.VISIBLE);
            b.tvTitle.setText(title);
        }
        return this;
    }

    public DialogEditOne setDescription(@StringRes int des) {
        // A resource id of 0 hides the description.
        if (des == 0) {
            b.tvDes.setVisibility(View.GONE);
        } else {
            b.tvDes.setVisibility(View.VISIBLE);
            b.tvDes.setText(des);
        }
        return this;
    }

    public DialogEditOne setDescription(String des) {
        if (TextUtils.isEmpty(des)) {
            b.tvDes.setVisibility(View.GONE);
        } else {
            b.tvDes.setVisibility(View.VISIBLE);
            b.tvDes.setText(des);
        }
        return this;
    }

    public DialogEditOne setHint(@StringRes int id) {
        b.et.setHint(id);
        return this;
    }

    public DialogEditOne setHint(String hint) {
        b.et.setHint(hint);
        return this;
    }

    public DialogEditOne setContent(@StringRes int content) {
        b.et.setText(content);
        // Moves the cursor to the end of the new text so typing appends.
        b.et.setSelection(b.et.getText().length());
        return this;
    }

    public DialogEditOne setContent(String content) {
        b.et.setText(content);
        b.et.setSelection(b.et.getText().length());
        return this;
    }

    public DialogEditOne setMaxLength(int maxLength) {
        // Zero or negative leaves the existing filters untouched; a positive value replaces all
        // filters with a single length limit.
        if (maxLength > 0) {
            b.et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        return this;
    }

    public DialogEditOne setInputType(int type) {
        b.et.setInputType(type);
        return this;
    }

    public DialogEditOne showClearBtn(boolean show) {
        mShowClearBtn = show;
        // Showing makes the icon visible only when text exists; with an empty field the current
        // visibility stays until the next text change.
        if (show) {
            if (b.et.getText().length() > 0) {
                b.ivClear.setVisibility(View.VISIBLE);
            }
        } else {
            b.ivClear.setVisibility(View.GONE);
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v == b.ivClear) {
            // Clearing triggers afterTextChanged, which hides the icon when mShowClearBtn is set.
            b.et.setText("");
        } else if (v == b.btnCancel) {
            // Cancel always dismisses before notifying the listener.
            dismiss();
            if (mListener != null) {
                mListener.onCancel();
            }
        } else if (v == b.btnConfirm) {
            if (mListener == null) {
                dismiss();
            } else {
                // onConfirm returning true keeps the dialog open; false closes it.
                if (!mListener.onConfirm(b.et.getText().toString())) {
                    dismiss();
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mShowClearBtn) {
            b.ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    public void showWithSoftInput() {
        super.show();
        b.et.requestFocus();
        // ScreenUtils.openSoftInput2 runs at least 100 ms later on the field's message queue,
        // after show and requestFocus have run.
        b.et.postDelayed(() -> ScreenUtils.openSoftInput2(b.et, mContext), 100);
    }

    public interface OnDialogButtonClickListener {
        void onCancel();

        /**
         * Return true to keep the dialog open after confirm, false to let it dismiss.
         */
        boolean onConfirm(String content);
    }
}
