/*
 * Builds and shows a bottom-sheet picker with one column of strings, set up through chained
 * setters before show is called. show builds the library options picker with a custom layout,
 * binds and scales that layout, and applies the stored title, subtitle and button labels. Each
 * scroll reports the first wheel's index and string to the optional change listener. Confirm reads
 * the wheel's current index, passes it and its string to the chooser, then dismisses. The static
 * helpers turn design units into pixels by multiplying by a shared ratio.
 */
package cn.vallario.app.common.view.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import cn.vallario.app.App;
import cn.vallario.app.R;
import cn.vallario.app.common.util.PickerViewUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.databinding.DialogBottomPickerBinding;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

public class DialogBottomPicker {

    /**
     * Read once when the class loads, and each size helper multiplies design units by it:
     * realPx(12) at a ratio of 1.5 gives 18 pixels.
     */
    protected static final float mRatio = App.getInstance().viewRatio();

    private final Context mContext;
    /**
     * The list is final and refilled in place, so the lambdas in show read whatever it holds when
     * they run.
     */
    private final ArrayList<String> mOptions = new ArrayList<>();

    /**
     * Defaults to 0. A negative or out-of-range value is stored as is, but show ignores it and
     * makes no preselection.
     */
    private int mSelectIndex;
    private String mCancel;
    private String mConfirm;
    private String mTitle;
    private String mSubtitle;

    private OptionsPickerView<String> mPickerView;
    /**
     * Assigned only inside the layout callback during show, so it is null until the picker has
     * been built.
     */
    private DialogBottomPickerBinding b;

    private OnOptionChangeListener mOnOptionChangeListener;

    public DialogBottomPicker(Context activity) {
        mContext = activity;
    }

    /**
     * 设置按钮名称
     *
     * @param cancel  取消按钮名称
     * @param confirm 确认按钮名称
     */
    public DialogBottomPicker setBtnName(String cancel, String confirm) {
        mCancel = cancel;
        mConfirm = confirm;
        return this;
    }

    /**
     * 设置标题
     *
     */
    public DialogBottomPicker setTitle(@StringRes int text) {
        return setTitle(mContext.getString(text), "");
    }
    public DialogBottomPicker setTitle(String title) {
        return setTitle(title, "");
    }
    public DialogBottomPicker setTitle(String title, String subtitle) {
        mTitle = title;
        mSubtitle = subtitle;
        return this;
    }

    /**
     * 设置选项
     *
     * @param options 可选列表
     */
    public DialogBottomPicker setOptions(List<String> options) {
        // Clearing first means a null argument leaves an empty list, not the previous options.
        mOptions.clear();
        if (options != null) {
            mOptions.addAll(options);
        }
        return this;
    }

    public DialogBottomPicker setSelected(String value) {
        // indexOf returns the first match, or -1 for a value that is absent or set before
        // setOptions; show then skips preselection.
        return setSelectedIndex(mOptions.indexOf(value));
    }

    public DialogBottomPicker setSelectedIndex(int index) {
        mSelectIndex = index;
        return this;
    }

    /**
     * 选项改变监听
     */
    public DialogBottomPicker setOnOptionChangeListener(OnOptionChangeListener l) {
        mOnOptionChangeListener = l;
        return this;
    }

    /**
     * 弹出底部
     *
     * @param l 选择结果
     */
    public void show(OnChooseListener l) {
        (mPickerView = new OptionsPickerBuilder(mContext, null).setOptionsSelectChangeListener((options1, options2, options3) -> {
            // The library reports three wheel indexes, but only the first is used because a single
            // list is set.
            if (mOnOptionChangeListener != null) {
                mOnOptionChangeListener.onOptionChanged(options1, mOptions.get(options1), b);
            }
        }).setLayoutRes(R.layout.dialog_bottom_picker, view -> {
            FrameLayout content = view.findViewById(R.id.content_container);
            // The custom layout is the first child of the content container frame, so binding that
            // child reaches the title, buttons and wheel.
            b = DialogBottomPickerBinding.bind(content.getChildAt(0));
            resizeView(b);

            // An empty title or label keeps the text defined in the layout.
            if (!TextUtils.isEmpty(mTitle)) {
                b.tvTitle.setText(mTitle);
            }
            if (TextUtils.isEmpty(mSubtitle)) {
                b.tvSubtitle.setVisibility(View.GONE);
            }
            else {
                b.tvSubtitle.setVisibility(View.VISIBLE);
                b.tvSubtitle.setText(mSubtitle);
            }
            if (!TextUtils.isEmpty(mCancel)) {
                b.tvCancel.setText(mCancel);
            }
            if (!TextUtils.isEmpty(mConfirm)) {
                b.tvConfirm.setText(mConfirm);
            }

            b.tvCancel.setOnClickListener(v -> {
                // Cancel only dismisses and calls no listener.
                mPickerView.dismiss();
            });

            b.tvConfirm.setOnClickListener(v -> {
                // The index is read from the wheel at click time, so it is right even if no scroll
                // event fired. The range check skips the callback when the list is empty.
                int index = b.options1.getCurrentItem();
                if (index >= 0 && index < mOptions.size()) {
                    l.onSuccess(index, mOptions.get(index));
                }
                mPickerView.dismiss();
            });
        }).setContentTextSize(ScreenUtils.px2dp(realPx(20))).isDialog(true).build()).setPicker(mOptions);

        // Checked against the current list, so the -1 from setSelected, or an index past the end,
        // is ignored.
        if (mSelectIndex >= 0 && mSelectIndex < mOptions.size()) {
            mPickerView.setSelectOptions(mSelectIndex);
        }

        PickerViewUtils.show(mPickerView);
    }

    private void resizeView(DialogBottomPickerBinding b) {
        b.layDialog.setSpecialCorner(realPx(12), realPx(12), 0, 0);

        resizeHeight(b.tvCancel, 52);
        resizePadding(b.tvCancel, 20, 0, 20, 0);
        resizeText(b.tvCancel, 14);

        resizeHeight(b.tvTitle, 52);
        resizeText(b.tvTitle, 16);

        resizeText(b.tvSubtitle, 13);
        resizeMargin(b.tvSubtitle, 0, 40, 0, 0);

        resizeHeight(b.tvConfirm, 28);
        resizeMargin(b.tvConfirm, 17, 12, 17, 12);
        resizePadding(b.tvConfirm, 10, 0, 10, 0);
        resizeText(b.tvConfirm, 14);
        b.tvConfirm.getShapeDrawableBuilder()
                .setRadius(realPx(4))
                .intoBackground();

        // Unlike the other sizes, this minimum height is passed as raw pixels, not through realPx.
        b.optionspicker.setMinimumHeight(250);
        resizeMargin(b.optionspicker, 14, 0, 14, 0);
    }

    // TOOL
    public static int realPx(double pt) {
        // The cast truncates toward zero: 20 units at a ratio of 0.9 give 18, and 1 unit at 0.5
        // gives 0.
        return (int) (pt * mRatio);
    }

    public static void resizeText(TextView tv, float size) {
        // The text size is given in pixel units, so the system does not apply its own density
        // scaling on top of the ratio.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size * mRatio);
    }

    public static void resizeView(View v, float width, float height) {
        // Changes the view's existing params and sets them back, so the view requests a new
        // layout.
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        lp.width = (int) (width * mRatio);
        lp.height = (int) (height * mRatio);
        v.setLayoutParams(lp);
    }

    public static void resizeHeight(View v, float height) {
        // Writes into the existing params without calling setLayoutParams, so the change takes
        // effect at the next layout pass.
        v.getLayoutParams().height = realPx(height);
    }

    public static void resizeWidth(View v, float width) {
        v.getLayoutParams().width = realPx(width);
    }

    public static void resizeMargin(View v, float left, float top, float right, float bottom) {
        // The cast fails with ClassCastException if the view's params are not margin params.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        lp.setMargins(realPx(left), realPx(top), realPx(right), realPx(bottom));
        v.setLayoutParams(lp);
    }

    public static void resizePadding(View v, float left, float top, float right, float bottom) {
        v.setPadding(realPx(left), realPx(top), realPx(right), realPx(bottom));
    }

    /**
     * Gets the confirmed index and string, only for an index inside the list.
     */
    public interface OnChooseListener {
        void onSuccess(int index, String value);
    }

    public interface OnOptionChangeListener {
        /**
         * Also gets the binding, so the caller can update the dialog's views as the selection
         * moves.
         */
        void onOptionChanged(int index, String value, DialogBottomPickerBinding b);
    }

}
