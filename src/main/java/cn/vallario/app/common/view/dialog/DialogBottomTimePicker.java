/*
 * Shows a bottom-sheet date and time picker whose visible fields, range and starting date are set
 * through chained setters before show. show builds the library time picker with a custom layout,
 * binds and scales that layout, and applies the stored title, subtitle and button labels. The
 * Calendar given as the current date is shared state. Each wheel change writes the new time into
 * that same object and reports it together with the binding. Confirm hands that object to the
 * listener, whose return value decides whether the dialog closes.
 */
package cn.vallario.app.common.view.dialog;

import android.content.Context;
import android.graphics.Color;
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
import cn.vallario.app.databinding.DialogBottomTimePickerBinding;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class DialogBottomTimePicker {

    protected static final float mRatio = App.getInstance().viewRatio();

    private final Context mContext;
    private final OnTimePickerListener mListener;

    /**
     * The flags follow the library's order of year, month, day, hour, minute and second, so by
     * default only the three date wheels are shown.
     */
    public boolean[] mType = new boolean[]{true, true, true, false, false, false};
    /**
     * The current date must be non-null before show, because it seeds the wheels and receives
     * every change.
     */
    public Calendar mStartDate, mEndDate, mCurrentDate;

    private String mCancel;
    private String mConfirm;
    private String mTitle;
    private String mSubtitle;

    private TimePickerView mPickerView;
    private DialogBottomTimePickerBinding b;

    public DialogBottomTimePicker(Context activity, OnTimePickerListener l) {
        mContext = activity;
        mListener = l;
    }

    /**
     * 设置按钮名称
     *
     * @param cancel  取消按钮名称
     * @param confirm 确认按钮名称
     */
    public DialogBottomTimePicker setBtnName(String cancel, String confirm) {
        mCancel = cancel;
        mConfirm = confirm;
        return this;
    }

    /**
     * 设置类型
     */
    public DialogBottomTimePicker setType(boolean[] type) {
        // The array is stored as given, so later changes by the caller show up if made before
        // show.
        mType = type;
        return this;
    }

    /**
     * 设置时间范围
     */
    public DialogBottomTimePicker setRangDate(Calendar startDate, Calendar endDate, Calendar currentDate) {
        // The calendars are kept by reference, so the caller's current-date object is changed in
        // place as the wheels move.
        mStartDate = startDate;
        mEndDate = endDate;
        mCurrentDate = currentDate;
        return this;
    }

    /**
     * 设置标题
     *
     */
    public DialogBottomTimePicker setTitle(@StringRes int text) {
        return setTitle(mContext.getString(text), "");
    }
    public DialogBottomTimePicker setTitle(String title) {
        return setTitle(title, "");
    }
    public DialogBottomTimePicker setTitle(String title, String subtitle) {
        mTitle = title;
        mSubtitle = subtitle;
        return this;
    }

    /**
     * 弹出底部
     *
     */
    public void show() {
        (mPickerView = new TimePickerBuilder(mContext, null).setLayoutRes(R.layout.dialog_bottom_time_picker, view -> {
            FrameLayout content = view.findViewById(R.id.content_container);
            // The custom layout is the first child of the content container frame. Binding it
            // gives access to the title, buttons and wheels.
            b = DialogBottomTimePickerBinding.bind(content.getChildAt(0));
            resizeView(b);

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
                // Cancel dismisses without calling the listener.
                mPickerView.dismiss();
            });

            b.tvConfirm.setOnClickListener(v -> {
                // Passes the last value written by the change listener. Returning false keeps the
                // dialog open, which is the reverse of the confirm dialog's rule.
                if (mListener.onDateSelected(mCurrentDate)) {
                    mPickerView.dismiss();
                }
            });
        }).setTimeSelectChangeListener(date -> {
            // setTime mutates the shared Calendar rather than replacing it, so the listener
            // receives the same object on every change.
            mCurrentDate.setTime(date);
            mListener.onDateChanged(mCurrentDate, b);
        }).setTextColorCenter(Color.parseColor("#028A89")).setType(mType).setRangDate(mStartDate, mEndDate).setContentTextSize(20).isDialog(true).build()).setDate(mCurrentDate);

        PickerViewUtils.show(mPickerView);
    }

    private static void resizeView(DialogBottomTimePickerBinding b) {
        b.layDialog.setSpecialCorner(realPx(12), realPx(12), 0, 0);

        resizePadding(b.tvCancel, 17, 17, 17, 17);
        resizeText(b.tvCancel, 14);

        resizeText(b.tvTitle, 16);

        resizeMargin(b.tvConfirm, 17, 12, 17, 12);
        resizePadding(b.tvConfirm, 10, 6, 10, 6);
        resizeText(b.tvConfirm, 14);
        b.tvConfirm.getShapeDrawableBuilder()
                .setRadius(realPx(4))
                .intoBackground();

        resizeText(b.tvSubtitle, 13);
        resizeMargin(b.tvSubtitle, 0, 0, 0, 15);

        // This minimum height is raw pixels, while the margins below are scaled.
        b.timepicker.setMinimumHeight(250);
        resizeMargin(b.timepicker, 7, 0, 7, 10);
    }

    // TOOL
    public static int realPx(double pt) {
        // Same truncating conversion as the option picker: 14 units at a ratio of 1.5 give 21
        // pixels.
        return (int) (pt * mRatio);
    }

    public static void resizeText(TextView tv, float size) {
        // Pixel units keep the system from scaling the already scaled size a second time.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size * mRatio);
    }

    public static void resizeView(View v, float width, float height) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        lp.width = (int) (width * mRatio);
        lp.height = (int) (height * mRatio);
        v.setLayoutParams(lp);
    }

    public static void resizeHeight(View v, float height) {
        // Mutates the params without setLayoutParams, so the change applies at the next layout
        // pass.
        v.getLayoutParams().height = realPx(height);
    }

    public static void resizeWidth(View v, float width) {
        v.getLayoutParams().width = realPx(width);
    }

    public static void resizeMargin(View v, float left, float top, float right, float bottom) {
        // Throws ClassCastException if the view's params do not support margins.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        lp.setMargins(realPx(left), realPx(top), realPx(right), realPx(bottom));
        v.setLayoutParams(lp);
    }

    public static void resizePadding(View v, float left, float top, float right, float bottom) {
        v.setPadding(realPx(left), realPx(top), realPx(right), realPx(bottom));
    }

    public interface OnTimePickerListener {
        /**
         * Return true to close the dialog after confirming, or false to keep it open.
         */
        boolean onDateSelected(Calendar date);
        /**
         * Called on every wheel change with the updated calendar and the binding, before any
         * confirm.
         */
        void onDateChanged(Calendar date, DialogBottomTimePickerBinding b);
    }

}
