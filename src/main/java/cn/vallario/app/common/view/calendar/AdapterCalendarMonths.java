/*
 * Backs a month pager that looks unbounded: it reports Integer.MAX_VALUE items and turns each
 * position into a month offset from the middle one. setData must run before any bind, because
 * onBindItem reads mDefaultMonth, the first day of the selected day's month. Each page is a month
 * view that gets that month, the selected day and the current week start. The adapter passes that
 * view's day clicks and per-day view hooks on to its own listeners.
 */
package cn.vallario.app.common.view.calendar;

import android.content.Context;

import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.databinding.ItemDialogCalendarDayBinding;
import cn.vallario.app.databinding.ItemDialogCalendarMonthBinding;

import java.util.Calendar;

/**
 * 可滑动无限月份的Adapter
 */
public class AdapterCalendarMonths extends BaseBindingAdapter<Integer, ItemDialogCalendarMonthBinding> {
    /**
     * Reused scratch calendar; each bind resets it from mDefaultMonth before offsetting, so no
     * page inherits another page's month.
     */
    private final Calendar mOneMonth = Calendar.getInstance();
    private Calendar mDefaultMonth;
    private long mSelectedDayTime;
    private long mCurrentWeekStartTime;
    private OnDaySelectedListener mListener;
    private ChangeDayViewListener mDayViewListener;

    public AdapterCalendarMonths(Context context) {
        super(context);
    }

    public void setData(long selectedDayTime) {
        mSelectedDayTime = selectedDayTime;
        mCurrentWeekStartTime = DateUtils.getCurrentWeekStartTime();
        mDefaultMonth = Calendar.getInstance();
        mDefaultMonth.setTimeInMillis(mSelectedDayTime);
        // Pinning to day 1 keeps month arithmetic from clamping: the 31st plus one month would
        // fall back to a shorter month's last day instead of staying on the first.
        mDefaultMonth.set(Calendar.DAY_OF_MONTH, 1);
        notifyDataSetChanged();
    }

    @Override
    protected void onBindItem(ItemDialogCalendarMonthBinding v, Integer item, int position) {
        mOneMonth.setTimeInMillis(mDefaultMonth.getTimeInMillis());
        // Position Integer.MAX_VALUE / 2 is the selected day's month, one position higher is the
        // next month and one lower is the previous month.
        mOneMonth.add(Calendar.MONTH, position - Integer.MAX_VALUE / 2);
        v.layMonth.setData(mOneMonth.getTimeInMillis(), mSelectedDayTime, mCurrentWeekStartTime);
        v.layMonth.setListener(time -> mListener.onDaySelected(time));
        v.layMonth.setDayViewListener((dayView, dayTime, isInCurrentMonth) -> {
            if (mDayViewListener != null) {
                mDayViewListener.changeDayView(dayView, dayTime, isInCurrentMonth);
            }
        });
    }

    public void setListener(OnDaySelectedListener listener) {
        this.mListener = listener;
    }

    public void setDayViewListener(ChangeDayViewListener listener) {
        this.mDayViewListener = listener;
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    //当某天被点击时的回调
    public interface OnDaySelectedListener {
        void onDaySelected(Long dayTime);
    }

    //当天的View被改变时的回调
    public interface ChangeDayViewListener {
        void changeDayView(ItemDialogCalendarDayBinding dayView, Long dayTime, boolean isInCurrentMonth);
    }
}
