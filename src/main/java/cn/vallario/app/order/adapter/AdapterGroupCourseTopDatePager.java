/*
 * Drives an endless week-by-week date strip with only three pages. The pager is parked on the
 * middle page, which shows the week starting at mCurrentWeekStartDate, with the previous and next
 * weeks on either side. When a swipe settles on an edge page, the start shifts by one week, the
 * other pages are relabeled and the pager jumps back to the middle without animation. The first
 * selection of the middle page seeds all three weeks from today or from a notification's day.
 */
package cn.vallario.app.order.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.crm.fragment.FragmentGroupCourseDateOneWeek;
import cn.vallario.app.order.view.ViewGroupCourseDateOneWeek;

import java.util.List;

public class AdapterGroupCourseTopDatePager extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {
    /**
     * 7 × 86,400,000 ms, one week; adding or subtracting it steps between week starts as a fixed
     * millisecond offset.
     */
    private static final long MILLIS_WEEK = 604800000L;

    /**
     * Page the pager last settled on; -1 until the first selection of page 1, which is how
     * onPageSelected knows to do the initial fill.
     */
    private int lastPageIndex = -1;
    private FragmentGroupCourseDateOneWeek[] mFragments;
    private long mCurrentWeekStartDate;
    private ViewPager vpDate;
    /**
     * 0 means no day was passed in, so the current week is shown.
     */
    private long mDayTimeFromNotification;

    public AdapterGroupCourseTopDatePager(FragmentManager fm, ViewPager viewpager, long dayTimeFromNotification) {
        super(fm);
        this.mFragments = new FragmentGroupCourseDateOneWeek[3];
        this.mDayTimeFromNotification = dayTimeFromNotification;
        this.vpDate = viewpager;

        vpDate.setAdapter(this);
        vpDate.addOnPageChangeListener(this);
        // A limit of 3 keeps all three pages attached, so side pages can be relabeled while
        // offscreen.
        vpDate.setOffscreenPageLimit(3);

        // A pager starts on page 0, and this delayed jump to page 1 fires the first
        // onPageSelected(1), the only place the three weeks are first filled.
        vpDate.postDelayed(new Runnable() {
            @Override
            public void run() {
                vpDate.setCurrentItem(1, false);
            }
        }, 100);
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public FragmentGroupCourseDateOneWeek getItem(int position) {
        // Creates the fragment for a slot lazily and caches it, so later calls return the same
        // instance.
        if (mFragments[position] == null) {
            mFragments[position] = FragmentGroupCourseDateOneWeek.getFragment(position);
        }
        return mFragments[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Stores the instance the FragmentManager actually returns, which after state restoration
        // can differ from one getItem made, so mFragments tracks the fragments on screen.
        Object item = super.instantiateItem(container, position);
        mFragments[position] = (FragmentGroupCourseDateOneWeek) item;
        return item;
    }

    @Override
    public void onPageSelected(int position) {
        // Only landing on the middle page matters: the first time it fills all three weeks; after
        // a jump back from an edge page it refills the page just vacated with its neighbouring
        // week.
        if (position == 1) {
            if (lastPageIndex == -1) {
                // Week start comes from the notification's day when one was given, otherwise from
                // the current week.
                mCurrentWeekStartDate = mDayTimeFromNotification == 0L ? DateUtils.getCurrentWeekStartTime()
                        : DateUtils.getWeekStartTime(mDayTimeFromNotification);
                getItem(0).setCourseTopDateData(mCurrentWeekStartDate - MILLIS_WEEK, true, mDayTimeFromNotification);
                getItem(1).setCourseTopDateData(mCurrentWeekStartDate, true, mDayTimeFromNotification);
                getItem(2).setCourseTopDateData(mCurrentWeekStartDate + MILLIS_WEEK, true, mDayTimeFromNotification);
            } else if (lastPageIndex == 0) {
                getItem(0).setCourseTopDateAndContent(mCurrentWeekStartDate - MILLIS_WEEK);
            } else if (lastPageIndex == 2) {
                getItem(2).setCourseTopDateAndContent(mCurrentWeekStartDate + MILLIS_WEEK);
            }

            lastPageIndex = position;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // When a swipe settles on an edge page, the week moves one step and the pager snaps back
        // to page 1. E.g. settling on page 0 with start S: start becomes S − 1 week, page 1 shows
        // S − 1 week, page 2 shows S, and the jump fires onPageSelected(1) with lastPageIndex 0,
        // which sets page 0 to S − 2 weeks.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            lastPageIndex = vpDate.getCurrentItem();

            // 滑动到上一页，最左侧
            if (lastPageIndex == 0) {
                mCurrentWeekStartDate = mCurrentWeekStartDate - MILLIS_WEEK;
                getItem(1).setCourseTopDateAndContent(mCurrentWeekStartDate);
                getItem(2).setCourseTopDateAndContent(mCurrentWeekStartDate + MILLIS_WEEK);
                vpDate.setCurrentItem(1, false);
            }
            // 滑动到下一页，最右侧
            else if (lastPageIndex == 2) {
                mCurrentWeekStartDate = mCurrentWeekStartDate + MILLIS_WEEK;
                getItem(0).setCourseTopDateAndContent(mCurrentWeekStartDate - MILLIS_WEEK);
                getItem(1).setCourseTopDateAndContent(mCurrentWeekStartDate);
                vpDate.setCurrentItem(1, false);
            }
        }
    }

    /**
     * Moves the displayed week by exactly one step when the middle fragment judges selectedDate to
     * lie after or before its week, relabeling all three pages; a date inside the week changes
     * nothing. Does nothing until the middle fragment exists.
     */
    public void updateDateView(long selectedDate) {
        if (mFragments[1] != null) {
            ViewGroupCourseDateOneWeek.WeekDateCompareResult weekDateCompareResult = mFragments[1].getSelectedCourseDateCompareResult(selectedDate);
            if (weekDateCompareResult == ViewGroupCourseDateOneWeek.WeekDateCompareResult.BiggerThanWeekMaxDay) {
                mCurrentWeekStartDate = mCurrentWeekStartDate + MILLIS_WEEK;
                getItem(0).setCourseTopDateAndContent(mCurrentWeekStartDate - MILLIS_WEEK);
                getItem(1).setCourseTopDateAndContent(mCurrentWeekStartDate);
                getItem(2).setCourseTopDateAndContent(mCurrentWeekStartDate + MILLIS_WEEK);
            } else if (weekDateCompareResult == ViewGroupCourseDateOneWeek.WeekDateCompareResult.LessThanWeekMinDay) {
                mCurrentWeekStartDate = mCurrentWeekStartDate - MILLIS_WEEK;
                getItem(0).setCourseTopDateAndContent(mCurrentWeekStartDate - MILLIS_WEEK);
                getItem(1).setCourseTopDateAndContent(mCurrentWeekStartDate);
                getItem(2).setCourseTopDateAndContent(mCurrentWeekStartDate + MILLIS_WEEK);
            } else if (weekDateCompareResult == ViewGroupCourseDateOneWeek.WeekDateCompareResult.BetweenWeek) {
            }
        }
    }

    public void setGroupCourseHasCourseRemind(List<Boolean> courseHasRemind) {
        if (mFragments[1] != null) {
            mFragments[1].setGroupCourseHasCourseRemind(courseHasRemind);
        }
    }

    /**
     * Jumps straight to the week containing selectedDate, however far away, and relabels the three
     * pages with dates only.
     */
    public void updateCourseTopDateByCalender(long selectedDate) {
        mCurrentWeekStartDate = DateUtils.getWeekStartTime(selectedDate);
        getItem(0).setCourseTopDateOnly(mCurrentWeekStartDate - MILLIS_WEEK);
        getItem(1).setCourseTopDateOnly(mCurrentWeekStartDate);
        getItem(2).setCourseTopDateOnly(mCurrentWeekStartDate + MILLIS_WEEK);
        getItem(1).getSelectedCourseDateCompareResult(selectedDate);
    }

    /**
     * Returns the first and last dates of the middle page's week as a two-element array, or null
     * before that fragment exists; for a 7-day list the indices read are 0 and 6.
     */
    public long[] getCourseDateRange() {
        if (mFragments[1] != null) {
            List<Long> dateList = mFragments[1].getOneWeekDates();
            return new long[]{dateList.get(0), dateList.get(Math.max(dateList.size(), 1) - 1)};
        }
        return null;
    }
}
