/*
 * Bottom sheet listing string options as tappable rows under an optional title, with a cancel row.
 * The constructor sets bottom gravity on the window itself rather than through isBottomDialog(),
 * then fills the title and options. setTitle and setOptions return this and can be called again to
 * rebuild. Tapping a row reports its text and index to mListener, then dismisses.
 */
package cn.vallario.app.common.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.vallario.app.R;
import cn.vallario.app.databinding.DialogBottomMenuBinding;

import java.util.ArrayList;
import java.util.List;

public class DialogBottomMenu extends BaseBindingDialog<DialogBottomMenuBinding> {
    public interface OnOptionClickListener {
        void onOptionClick(String option, int position);
    }

    /**
     * Copy of the current options. The row views are rebuilt from it on each setOptions call.
     */
    public List<String> mOptions = new ArrayList<>();
    /**
     * Must be non-null by the time a row is tapped, because the click handler calls it without a
     * check.
     */
    public OnOptionClickListener mListener;

    public DialogBottomMenu(@NonNull Context context, String title, List<String> tabs, OnOptionClickListener listener) {
        super(context);
        mListener = listener;
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.DialogBottomAnimation);
        setCancelable(true);
        b.tvCancel.setOnClickListener(v -> dismiss());
        setTitle(title).setOptions(tabs);
        resizeText(b.tvTitle, 14);
        resizePadding(b.tvTitle, 16, 10, 16, 10);
        resizeText(b.tvCancel, 16);
        resizePadding(b.tvCancel, 16, 10, 16, 10);
    }

    public DialogBottomMenu setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            b.tvTitle.setVisibility(View.GONE);
        } else {
            b.tvTitle.setVisibility(View.VISIBLE);
            b.tvTitle.setText(title);
        }
        return this;
    }

    public DialogBottomMenu setOptions(List<String> options) {
        // Null is treated as an empty list, which leaves only the title and cancel rows.
        if (options == null) options = new ArrayList<>();
        mOptions.clear();
        mOptions.addAll(options);
        // Old rows are removed first, so repeated calls do not stack duplicate rows.
        b.layOptions.removeAllViews();
        for (int i = 0; i < mOptions.size(); i++) {
            addOptionView(options.get(i), i);
        }
        return this;
    }

    private void addOptionView(String option, int position) {
        TextView textView = new TextView(mContext);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. Adding the view first gives it
        // layout params from layOptions, which resizeMargin below casts to margin params.
        b.layOptions.addView(textView, -1, -2);
        textView.setText(option);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setBackgroundResource(R.drawable.selector_clickable_bg_white);
        resizeText(textView, 15);
        resizePadding(textView, 16, 10, 16, 10);
        // A one-unit bottom margin separates consecutive rows.
        resizeMargin(textView, 0, 0, 0, 1);
        textView.setTag(position);
        textView.setOnClickListener(it -> {
            // Each row captures its own option and position, so the third row reports index 2.
            mListener.onOptionClick(option, position);
            dismiss();
        });
    }
}
