/*
 * Shows a month-picker popup with a pager of month pages from AdapterCalendarMonths, arrows that
 * step one page, a title that follows the shown month and a shortcut for today. Callers chain
 * setTopMargin, setListener and setData before show. setData fixes the selected day's month at the
 * pager's middle position, and onPageSelected works out every other page's month from it. Picking
 * a day in a page, or tapping today, reports a time to the listener and dismisses the popup, while
 * a tap outside the content only dismisses it.
 */
package cn.vallario.app.common.view.calendar;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import cn.vallario.app.R;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.view.dialog.BaseBindingDialog;
import cn.vallario.app.databinding.DialogCalendarBinding;

import java.util.Calendar;

/**
 * 选择月历的弹框
 */
public class DialogCalendar extends BaseBindingDialog<DialogCalendarBinding> {
    private final AdapterCalendarMonths mAdapter;
    private OnDaySelectedListener mListener;
    private Calendar mDefaultMonth, mMonth;

    public DialogCalendar(@NonNull Context context) {
        super(context, R.style.CustomDialogNoDim);
        getWindow().setWindowAnimations(R.style.Animation_AppCompat_Tooltip);
        mAdapter = new AdapterCalendarMonths(mContext);
        // Listeners are wired before the adapter is attached; the page callback still needs
        // mDefaultMonth, which only setData sets.
        initListener();
        b.vpCalendar.setAdapter(mAdapter);
    }

    private void initListener() {
        //点击空白关闭
        b.getRoot().setOnClickListener(v -> dismiss());
        //拦截点击
        b.layContent.setOnClickListener(v -> {
        });
        //上一个月
        b.ivLastMonth.setOnClickListener(v -> b.vpCalendar.setCurrentItem(b.vpCalendar.getCurrentItem() - 1));
        //下一个月
        b.ivNextMonth.setOnClickListener(v -> b.vpCalendar.setCurrentItem(b.vpCalendar.getCurrentItem() + 1));
        //选中今天
        b.tvToday.setOnClickListener(v -> {
            // Today's day start goes out directly, without moving the pager.
            mListener.onDaySelected(DateUtils.getTodayStartTimeMillis());
            dismiss();
        });
        //切换月历后，更新顶部月份文字
        b.vpCalendar.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                mMonth = Calendar.getInstance();
                mMonth.setTimeInMillis(mDefaultMonth.getTimeInMillis());
                // Same offset rule as the adapter: position minus Integer.MAX_VALUE / 2 months
                // from mDefaultMonth, so one page right of the middle shows the following month,
                // and day 1 keeps the addition from clamping.
                mMonth.add(Calendar.MONTH, position - Integer.MAX_VALUE / 2);
                b.tvMonth.setText(DateUtils.formatDate(mMonth.getTimeInMillis(), mContext.getString(R.string.time_format_date_yyyy_MM)));
            }
        });
        //选择日期后，关闭本弹框
        mAdapter.setListener(time -> {
            // The time is the clicked cell's day, which can belong to a neighboring month shown in
            // a leading or trailing row.
            mListener.onDaySelected(time);
            dismiss();
        });
    }

    /**
     * The pager's 250 height is the total that ViewCalendarMonth divides among its visible week
     * rows.
     */
    @Override
    protected void resizeView() {
        /**************************************************    背景框     **************************************************/
        resizeWidth(b.getRoot(), 360);
        b.layContent.getShapeDrawableBuilder().setRadius(0, 0, realPx(10), realPx(10)).intoBackground();


        /**************************************************    顶部     **************************************************/
        resizeHeight(b.layTop, 53);
        resizePadding(b.layTop, 2, 15, 11, 15);

        //上一个月
        resizeWidth(b.ivLastMonth, 24);
        resizePadding(b.ivLastMonth, 9, 0, 9, 0);
        //下一个月
        resizeWidth(b.ivNextMonth, 24);
        resizePadding(b.ivNextMonth, 9, 0, 9, 0);
        //月份
        resizeText(b.tvMonth, 14);
        b.tvMonth.setMinWidth(realPx(80));
        //今天
        resizePadding(b.tvToday, 13, 0, 13, 0);
        resizeText(b.tvToday, 13);


        /**************************************************    中部     **************************************************/
        //周一->周日 所在行
        resizeHeight(b.layWeek, 26);
        // Sizes every label in the weekday header row, whatever number the layout holds.
        for (int i = 0; i < b.layWeek.getChildCount(); i++) {
            resizeText((TextView) b.layWeek.getChildAt(i), 12);
        }
        //月历部分
        resizeView(b.vpCalendar, 360, 250);
        //底部留白
        resizeMargin(b.vpCalendar, 0, 0, 0, 24);
    }

    public DialogCalendar setData(long time) {
        mDefaultMonth = Calendar.getInstance();
        mDefaultMonth.setTimeInMillis(time);
        // Day 1 here matches the adapter's own mDefaultMonth, so page titles and page contents
        // agree month for month.
        mDefaultMonth.set(Calendar.DAY_OF_MONTH, 1);
        mAdapter.setData(time);
        // Jumping without animation to the middle position puts the selected day's month on
        // screen, with room to page either way.
        b.vpCalendar.setCurrentItem(Integer.MAX_VALUE / 2, false);
        // The title is set directly instead of waiting for onPageSelected, so it is right even if
        // no page-change callback fires for this jump.
        b.tvMonth.setText(DateUtils.formatDate(mDefaultMonth.getTimeInMillis(), mContext.getString(R.string.time_format_date_yyyy_MM)));
        return this;
    }

    public DialogCalendar setListener(OnDaySelectedListener listener) {
        this.mListener = listener;
        return this;
    }

    /**
     * 设置月开始显示的位置，用来展示在指定的View的合适位置
     */
    public DialogCalendar setTopMargin(int topMargin) {
        // Only the content block moves down; the root around it still fills the window and
        // dismisses on tap.
        resizeMargin(b.layContent, 0, topMargin, 0, 0);
        return this;
    }

    //当某天被点击时的回调
    public interface OnDaySelectedListener {
        void onDaySelected(Long dayTime);
    }
}
