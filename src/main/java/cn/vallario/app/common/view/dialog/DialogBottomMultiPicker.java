/*
 * Configures and shows a bottom picker dialog with up to three dependent option wheels, using
 * OptionsPickerView with the custom dialog_bottom_picker layout. Setters store the title, button
 * labels, option lists and initial indexes and return this for chaining. show() then builds a
 * fresh picker and binds the custom layout in its layout callback, where it scales the views, sets
 * the labels and wires cancel and confirm. It loads the two- or three-level data, selects the
 * stored indexes and displays the picker. The binding b is shared between the layout callback and
 * the change listener. The static resize helpers mirror those of BaseBindingDialog, since this
 * class is not a Dialog.
 */
package cn.vallario.app.common.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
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

public class DialogBottomMultiPicker {
    public interface OnOptionChangeListener {
        void onOptionChanged(int[] selectedIndexes, String[] selectedOptions, DialogBottomPickerBinding b);
    }

    public interface OnChooseListener {
        void onSuccess(int[] selectedIndexes, String[] selectedOptions);
    }

    private final Context mContext;
    /**
     * Read once when the class is initialised, so App.getInstance() must be ready before first
     * use. All the static resize helpers share it.
     */
    protected static final float mRatio = App.getInstance().viewRatio();
    private OnOptionChangeListener mOnOptionChangeListener;
    /**
     * Assigned only inside the layout callback in show(). The change listener passes it on, so it
     * is null until the picker layout has been built.
     */
    private DialogBottomPickerBinding b;
    private String mCancel;
    private String mConfirm;
    private String mTitle;
    private String mSubtitle;
    /**
     * Level two is indexed by the level-one index and level three by both. For example,
     * mOptions3.get(i).get(j) lists the third column when the first two wheels show i and j.
     */
    private final List<String> mOptions1 = new ArrayList<>();
    private final List<List<String>> mOptions2 = new ArrayList<>();
    private final List<List<List<String>>> mOptions3 = new ArrayList<>();
    /**
     * Starts as {0,0,0}.
     */
    private final int[] mSelectIndexes = new int[3];
    private OptionsPickerView<String> mPickerView;

    public DialogBottomMultiPicker(Context context) {
        mContext = context;
    }

    public DialogBottomMultiPicker setBtnName(String cancel, String confirm) {
        mCancel = cancel;
        mConfirm = confirm;
        return this;
    }

    public DialogBottomMultiPicker setTitle(@StringRes int title) {
        // Each setTitle overload resets the subtitle, so call the two-argument form last when a
        // subtitle is wanted.
        return setTitle(mContext.getString(title), "");
    }

    public DialogBottomMultiPicker setTitle(String title) {
        return setTitle(title,"");
    }

    public DialogBottomMultiPicker setTitle(String title, String subtitle) {
        mTitle = title;
        mSubtitle = subtitle;
        return this;
    }

    /**
     * Copies the lists. A null level becomes empty, and an empty mOptions3 makes show() build a
     * two-column picker.
     */
    public DialogBottomMultiPicker setOptions(List<String> options1, List<List<String>> options2, List<List<List<String>>> options3) {
        mOptions1.clear();
        if (options1 != null) {
            mOptions1.addAll(options1);
        }
        mOptions2.clear();
        if (options2 != null) {
            mOptions2.addAll(options2);
        }
        mOptions3.clear();
        if (options3 != null) {
            mOptions3.addAll(options3);
        }
        return this;
    }

    /**
     * Only the first three values are used, and any missing ones keep their earlier values. For
     * example, after setSelectedIndex(2,1,3) and then setSelectedIndex(4), the indexes are
     * {4,1,3}.
     */
    public DialogBottomMultiPicker setSelectedIndex(int... selectedIndexes) {
        for (int i = 0; i < mSelectIndexes.length; i++) {
            if (selectedIndexes.length > i) {
                mSelectIndexes[i] = selectedIndexes[i];
            }
        }
        return this;
    }

    public DialogBottomMultiPicker setOnOptionChangeListener(OnOptionChangeListener listener) {
        mOnOptionChangeListener = listener;
        return this;
    }

    public void show(OnChooseListener listener) {
        // A new picker is built on each call. The builder gets no select listener because the
        // custom tvConfirm handler below handles confirmation.
        mPickerView = new OptionsPickerBuilder(mContext, null)
                .setOptionsSelectChangeListener((o1, o2, o3) -> {
                    if (mOnOptionChangeListener != null) {
                        // An empty level reports an empty string instead of being indexed. With no
                        // third level, for example, the third entry is an empty string whatever o3
                        // is.
                        mOnOptionChangeListener.onOptionChanged(new int[]{o1, o2, o3}, new String[]{
                                mOptions1.isEmpty() ? "" : mOptions1.get(o1),
                                mOptions2.isEmpty() ? "" : mOptions2.get(o1).get(o2),
                                mOptions3.isEmpty() ? "" : mOptions3.get(o1).get(o2).get(o3)
                        }, b);
                    }
                })
                .setLayoutRes(R.layout.dialog_bottom_picker, view -> {
                    FrameLayout dialogContentContainer = view.findViewById(R.id.content_container);
                    // Binds to the first child of the view with id content_container inside the
                    // inflated picker layout.
                    b = DialogBottomPickerBinding.bind(dialogContentContainer.getChildAt(0));
                    resizeView(b);
                    // An empty title keeps the layout's default text, while an empty subtitle
                    // hides its view.
                    if (!TextUtils.isEmpty(mTitle)) {
                        b.tvTitle.setText(mTitle);
                    }
                    if (TextUtils.isEmpty(mSubtitle)) {
                        b.tvSubtitle.setVisibility(View.GONE);
                    } else {
                        b.tvSubtitle.setVisibility(View.VISIBLE);
                        b.tvSubtitle.setText(mSubtitle);
                    }
                    if (!TextUtils.isEmpty(mCancel)) {
                        b.tvCancel.setText(mCancel);
                    }
                    if (!TextUtils.isEmpty(mConfirm)) {
                        b.tvConfirm.setText(mConfirm);
                    }
                    // Cancel dismisses without calling the choose listener.
                    b.tvCancel.setOnClickListener(v -> mPickerView.dismiss());
                    b.tvConfirm.setOnClickListener(v -> {
                        int[] selectedIndex = new int[3];
                        // Reads the wheels directly at click time, so the indexes match what is
                        // shown even if no change event fired.
                        selectedIndex[0] = b.options1.getCurrentItem();
                        selectedIndex[1] = b.options2.getCurrentItem();
                        selectedIndex[2] = b.options3.getCurrentItem();
                        // Maps indexes to strings the same way as the change callback. The
                        // listener passed to show() must be non-null.
                        listener.onSuccess(selectedIndex, new String[]{
                                mOptions1.isEmpty() ? "" : mOptions1.get(selectedIndex[0]),
                                mOptions2.isEmpty() ? "" : mOptions2.get(selectedIndex[0]).get(selectedIndex[1]),
                                mOptions3.isEmpty() ? "" : mOptions3.get(selectedIndex[0]).get(selectedIndex[1]).get(selectedIndex[2])
                        });
                        mPickerView.dismiss();
                    });
                })
                .setContentTextSize(ScreenUtils.px2dp(realPx(20)))
                .isDialog(true)
                .build();
        // With an empty third level, the two-level setPicker is used so the third wheel gets no
        // data.
        if (mOptions3.isEmpty()) {
            mPickerView.setPicker(mOptions1, mOptions2);
        } else {
            mPickerView.setPicker(mOptions1, mOptions2, mOptions3);
        }
        // Passes one, two or three indexes. It stops at the first deeper level that is empty or
        // whose index is not below the size of the list selected by the earlier indexes.
        if (mOptions2.isEmpty() || mSelectIndexes[0] >= mOptions2.size()
                || mSelectIndexes[1] >= mOptions2.get(mSelectIndexes[0]).size()) {
            // Example: with mOptions2 = [[a,b],[c]] and indexes {1,1,0}, row 1 holds one entry, so
            // 1 is not below 1 and only index 1 is passed.
            mPickerView.setSelectOptions(mSelectIndexes[0]);
        } else if (mOptions3.isEmpty() || mSelectIndexes[0] >= mOptions3.size()
                || mSelectIndexes[1] >= mOptions3.get(mSelectIndexes[0]).size()
                || mSelectIndexes[2] >= mOptions3.get(mSelectIndexes[0]).get(mSelectIndexes[1]).size()) {
            mPickerView.setSelectOptions(mSelectIndexes[0], mSelectIndexes[1]);
        } else {
            mPickerView.setSelectOptions(mSelectIndexes[0], mSelectIndexes[1], mSelectIndexes[2]);
        }
        PickerViewUtils.show(mPickerView);
    }

    private void resizeView(DialogBottomPickerBinding b) {
        // The first two corner arguments are rounded by 12 design units and the last two are left
        // square.
        b.layDialog.setSpecialCorner(realPx(12),
                realPx(12), 0, 0);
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
        b.tvConfirm.getShapeDrawableBuilder().setRadius(realPx(4)).intoBackground();
        // The minimum height is 250 raw pixels and does not go through realPx.
        b.optionspicker.setMinimumHeight(250);
        resizeMargin(b.optionspicker, 14, 0, 14, 0);
    }

    public static int realPx(double value) {
        // Same truncating scale as the base dialog. For example, 1.5 × 52 gives 78.
        return (int) (value * mRatio);
    }

    public static void resizeText(TextView view, float size) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size * mRatio);
    }

    public static void resizeView(View view, float width, float height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = (int) (width * mRatio);
        layoutParams.height = (int) (height * mRatio);
        view.setLayoutParams(layoutParams);
    }

    public static void resizeHeight(View view, float height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = realPx(height);
    }

    public static void resizeWidth(View view, float width) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = realPx(width);
    }

    public static void resizeMargin(View view, float start, float top, float end, float bottom) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // setMargins applies start and end as left and right, so they do not swap in right-to-left
        // layouts.
        layoutParams.setMargins(realPx(start), realPx(top), realPx(end), realPx(bottom));
        view.setLayoutParams(layoutParams);
    }

    public static void resizePadding(View view, float start, float top, float end, float bottom) {
        view.setPadding(realPx(start), realPx(top), realPx(end), realPx(bottom));
    }
}
