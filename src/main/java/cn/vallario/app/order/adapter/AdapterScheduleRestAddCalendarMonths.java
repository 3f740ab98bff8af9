/*
 * Shows two month grids, starting with the current month, for choosing rest days. One set of
 * selected day-start timestamps is shared by both months. A tap on a day adds or removes it, and
 * days before today cannot be added. Each tap rebinds every month so the selection draws the same
 * everywhere. Past days in a month are drawn grey, and getSelectedDays returns the choice in
 * sorted order.
 */
package cn.vallario.app.order.adapter;

import android.content.Context;
import android.graphics.Color;

import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.databinding.ItemDialogCalendarMonthBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;

/**
 * 添加休息日月视图适配器
 */
public class AdapterScheduleRestAddCalendarMonths extends BaseBindingAdapter<Integer, ItemDialogCalendarMonthBinding> {
    /**
     * A scratch calendar reused by every bind. It is reset from mDefaultMonth at the start of each
     * bind, so earlier binds leave nothing in it.
     */
    private final Calendar mOneMonth = Calendar.getInstance();
    /**
     * Holds the day values reported by the month view. They are compared with mTodayStartTime, a
     * day-start value in milliseconds.
     */
    private final HashSet<Long> mSelectedDays = new HashSet<>();
    /**
     * Fixed when the adapter is created, and used as the cut-off for both rejecting and greying
     * days.
     */
    private final long mTodayStartTime = DateUtils.getDayStartTimeMillis(System.currentTimeMillis());
    private final Calendar mDefaultMonth = Calendar.getInstance();

    {
        // Sets the first day of the current month at day start, the base month for index 0.
        mDefaultMonth.setTimeInMillis(DateUtils.getDayStartTimeMillis(System.currentTimeMillis()));
        mDefaultMonth.set(Calendar.DAY_OF_MONTH, 1);
        notifyDataSetChanged();
    }

    public AdapterScheduleRestAddCalendarMonths(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(ItemDialogCalendarMonthBinding b, Integer item, int index) {
        // Index 0 is the current month and index 1 the next month. Calendar.add carries the year
        // over when the month passes the year's last month. The item value is not read, since the
        // month comes from the index alone.
        mOneMonth.setTimeInMillis(mDefaultMonth.getTimeInMillis());
        mOneMonth.add(Calendar.MONTH, index);
        b.layMonth.setData(mOneMonth.getTimeInMillis(), mSelectedDays, 0);
        // A selected day is always removable, even a past one. An unselected day before today is
        // refused with a toast. notifyDataSetChanged rebinds both months so each shows the new
        // selection.
        b.layMonth.setListener(day -> {
            if (mSelectedDays.contains(day)) {
                mSelectedDays.remove(day);
            } else {
                if (day < mTodayStartTime) {
                    ToastUtils.show("请选择今天及以后的日期");
                    return;
                }
                mSelectedDays.add(day);
            }
            notifyDataSetChanged();
        });
        // Only cells that belong to the shown month are restyled. Days before today get grey
        // background, text and dot colours, and later days keep the month view's styling.
        b.layMonth.setDayViewListener((bDay, day, inThisMonth) -> {
            if (!inThisMonth) {
                return;
            }
            if (day < mTodayStartTime) {
                // 设置不可选日期，灰色显示
                bDay.layDay.getShapeDrawableBuilder().setSolidSelectedColor(Color.parseColor("#D6D7DE")).intoBackground();
                bDay.tvDay.getTextColorBuilder().setTextColor(Color.parseColor("#D6D7DE")).intoTextColor();
                bDay.layDot.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#D6D7DE")).intoBackground();
            }
        });
    }

    /**
     * 获取选择的日期
     *
     * @return 日期时间戳
     */
    public ArrayList<Long> getSelectedDays() {
        // Copies the set into a new list sorted from earliest to latest, so changes to the list do
        // not affect the selection.
        ArrayList<Long> days = new ArrayList<>(mSelectedDays);
        Collections.sort(days);
        return days;
    }

    /**
     * Always two months, whatever list data the adapter holds.
     */
    @Override
    public int getItemCount() {
        // 展示两个月
        return 2;
    }
}
