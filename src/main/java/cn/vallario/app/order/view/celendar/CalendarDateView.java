/*
 * Month calendar on a ViewPager of 2401 pages, where page 1200 is the month of the construction
 * day and each page step is one month, so it reaches 100 years each way. mSelectedDay holds the
 * selection as day-start millis, and each change refreshes every live page kept in mPages, which
 * the inner adapter fills and empties as pages are created and destroyed. Page moves made by this
 * class set mSilent, so the page listener skips them; other page changes, such as swipes, run
 * onMonthPageSelected.
 */
package cn.vallario.app.order.view.celendar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.vallario.app.common.util.DateUtils;

import java.util.Calendar;
import java.util.List;

/**
 * Month calendar that pages one month a swipe. It keeps one selected day: a tapped cell becomes
 * it and is reported with its view; a swipe moves it to the same day of the new month (the last
 * day where that month is shorter), and setSelectedDayPageData sets it, both reported with a
 * null view.
 */
public class CalendarDateView extends ViewPager {

    private static final int PAGE_COUNT = 2401;
    private static final int CENTER_PAGE = PAGE_COUNT / 2;

    /**
     * Month index is year*12 plus the zero-based month, and is decoded with /12 and %12: year 3,
     * month 11 gives 47, and 47/12 = 3, 47%12 = 11.
     */
    private final int mCenterMonthIndex;
    private final SparseArray<CalendarView> mPages = new SparseArray<>();
    private CalendarAdapter mCalendarAdapter;
    private CalendarView.OnItemClickListener mOnItemClickListener;
    /**
     * Start-of-day millis of the selected day; it starts at today.
     */
    private long mSelectedDay = DateUtils.getTodayStartTimeMillis();
    /**
     * -1 until setCourseRemind runs; together with mRemindList, it tells each page which week gets
     * the dots.
     */
    private long mRemindWeekStart = -1;
    private List<Boolean> mRemindList;
    /**
     * True while this class changes the page itself, so the listener neither moves nor reports the
     * selection.
     */
    private boolean mSilent;

    public CalendarDateView(Context context) {
        this(context, null);
    }

    public CalendarDateView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Set once, so the mapping from page to month stays fixed for the life of the view.
        mCenterMonthIndex = getMonthIndex(mSelectedDay);

        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (!mSilent) {
                    onMonthPageSelected(position);
                }
            }
        });
    }

    public void setAdapter(CalendarAdapter adapter) {
        // Stored before super.setAdapter, so pages built while the adapter is being set already
        // have the cell adapter.
        mCalendarAdapter = adapter;

        mSilent = true;
        super.setAdapter(new MonthPagerAdapter());
        // Opens on the selected day's month, which is page 1200 when nothing has changed the
        // selection since construction.
        setCurrentItem(getPageOfDay(mSelectedDay), false);
        mSilent = false;
    }

    public void setOnItemClickListener(CalendarView.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Selects the day of date, shows its month and reports it with a null view.
     */
    public void setSelectedDayPageData(long date) {
        mSelectedDay = DateUtils.getDayStartTimeMillis(date);
        // moveToPage is silent, so notifySelectedDay below is the only report.
        moveToPage(getPageOfDay(mSelectedDay));
        refreshPages();
        notifySelectedDay();
    }

    /**
     * Selects today and shows its month without reporting it.
     */
    public void toBackTodayPageItem() {
        mSelectedDay = DateUtils.getTodayStartTimeMillis();
        moveToPage(getPageOfDay(mSelectedDay));
        refreshPages();
    }

    /**
     * Shows the page of moth (1–12) nearest the current page, without reporting anything.
     */
    public void resetSelectedPageIndex(int moth) {
        int current = getCurrentItem();
        // Searches outward from the current page, trying the earlier page first at each distance;
        // 12 steps cover every month. From a June page, moth 12 is found six pages back, on the
        // December before.
        for (int distance = 0; distance < 12; distance++) {
            for (int page : new int[]{current - distance, current + distance}) {
                // Pages outside 0 to 2400 are skipped.
                if (page >= 0 && page < PAGE_COUNT && getMonthIndexOfPage(page) % 12 + 1 == moth) {
                    moveToPage(page);
                    return;
                }
            }
        }
    }

    /**
     * Shows the remind dots of the selected day's week, one entry a day from Monday.
     */
    public void setCourseRemind(List<Boolean> dayHasCourseList) {
        // The remind week is the week of the day selected at this call, and later selection
        // changes do not move it until this method runs again.
        mRemindWeekStart = DateUtils.getWeekStartTime(mSelectedDay);
        mRemindList = dayHasCourseList;
        refreshPages();
    }

    private void onMonthPageSelected(int position) {
        int monthIndex = getMonthIndexOfPage(position);
        Calendar selected = Calendar.getInstance();
        selected.setTimeInMillis(mSelectedDay);
        int day = selected.get(Calendar.DAY_OF_MONTH);

        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // The day is first set to 1, so getActualMaximum measures the new month; the old day is
        // then clamped, turning 31 into 30 in a 30-day month.
        calendar.set(monthIndex / 12, monthIndex % 12, 1);
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        mSelectedDay = calendar.getTimeInMillis();

        refreshPages();
        notifySelectedDay();
    }

    private void onCellClick(View view, int position, CalendarBean bean) {
        // Cells from the neighbouring months can be tapped too; the selection moves to that day,
        // but the page does not change.
        mSelectedDay = bean.getDayStartTimeMillis();
        refreshPages();
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, position, bean);
        }
    }

    /**
     * Rebuilds the 42 cells of the selected month and reports, with a null view, the own-month
     * cell whose day start equals mSelectedDay. Without a listener, nothing is built or reported.
     */
    private void notifySelectedDay() {
        if (mOnItemClickListener == null) {
            return;
        }
        int monthIndex = getMonthIndex(mSelectedDay);
        List<CalendarBean> beans = CalendarBean.getMonthBeans(monthIndex / 12, monthIndex % 12 + 1);
        for (int i = 0; i < beans.size(); i++) {
            if (beans.get(i).mothFlag == 0 && beans.get(i).getDayStartTimeMillis() == mSelectedDay) {
                mOnItemClickListener.onItemClick(null, i, beans.get(i));
                return;
            }
        }
    }

    /**
     * Only pages held in mPages are refreshed; a page built later calls refresh itself in
     * instantiateItem.
     */
    private void refreshPages() {
        for (int i = 0; i < mPages.size(); i++) {
            mPages.valueAt(i).refresh(mSelectedDay, mRemindWeekStart, mRemindList);
        }
    }

    private void moveToPage(int page) {
        mSilent = true;
        setCurrentItem(page, false);
        mSilent = false;
    }

    private int getMonthIndex(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH);
    }

    private int getMonthIndexOfPage(int page) {
        return mCenterMonthIndex + page - CENTER_PAGE;
    }

    private int getPageOfDay(long time) {
        int page = CENTER_PAGE + getMonthIndex(time) - mCenterMonthIndex;
        // Clamped to the page range, so a day more than 1200 months from the centre shows the
        // first or the last page.
        return Math.max(0, Math.min(PAGE_COUNT - 1, page));
    }

    private class MonthPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page is built new from its month; no view is reused between destroy and a later
            // instantiate.
            int monthIndex = getMonthIndexOfPage(position);
            CalendarView page = new CalendarView(container.getContext());
            page.setData(CalendarBean.getMonthBeans(monthIndex / 12, monthIndex % 12 + 1), mCalendarAdapter,
                    CalendarDateView.this::onCellClick);
            page.refresh(mSelectedDay, mRemindWeekStart, mRemindList);
            container.addView(page);
            mPages.put(position, page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
            // Dropping the page from mPages keeps refreshPages away from views that are no longer
            // in the pager.
            mPages.remove(position);
        }
    }
}
