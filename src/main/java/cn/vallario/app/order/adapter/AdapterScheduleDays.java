/*
 * Runs a day-by-day schedule pager with three fragment pages held on the middle one, which shows
 * mCurrentDayStartTime while pages 0 and 2 show the day before and after. A swipe that settles on
 * an edge page moves the day by one and jumps back to page 1 after a short delay; the first
 * selection of page 1 seeds the days from today. goToTime, backToToday and refreshCurrentPage
 * relabel pages from outside, and scrollTo and refreshTimeRange forward to every fragment.
 */
package cn.vallario.app.order.adapter;

import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.order.fragment.FragmentScheduleDay;

public class AdapterScheduleDays extends FragmentPagerAdapter implements
        ViewPager.OnPageChangeListener {
    /**
     * 24 × 3,600,000 ms; day starts are stepped by this fixed offset.
     */
    private static final long MILLIS_DAY = 86400000L;

    private FragmentScheduleDay[] mFragments;
    private ViewPager mViewPager;
    private long mCurrentDayStartTime;
    /**
     * -1 until the first onPageSelected(1) triggers the initial fill; afterwards the page last
     * settled on.
     */
    private int mCurrentPosition = -1;

    public AdapterScheduleDays(FragmentManager fm, ViewPager vp) {
        super(fm);

        mViewPager = vp;
        mFragments = new FragmentScheduleDay[3];

        mViewPager.setAdapter(this);
        mViewPager.addOnPageChangeListener(this);
        // A limit far above three keeps all three fragments attached.
        mViewPager.setOffscreenPageLimit(1000);

        // The delayed move to page 1 fires onPageSelected(1), the only place the first fill from
        // today happens.
        mViewPager.postDelayed(() -> mViewPager.setCurrentItem(1, false), 500);
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public FragmentScheduleDay getItem(int position) {
        // -1 is mCurrentPosition before the first fill, so refreshCurrentPage gets null instead of
        // an index error.
        if (position == -1) {
            return null;
        }

        if (mFragments[position] == null) {
            mFragments[position] = FragmentScheduleDay.getFragment(position);
        }
        return mFragments[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Restored fragments come back from the FragmentManager without getItem being called.
        FragmentScheduleDay fragment = (FragmentScheduleDay) super.instantiateItem(container, position);
        mFragments[position] = fragment;
        return fragment;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int position) {
        // After settling on page 2 with day D, onPageScrollStateChanged makes D + 1 current and
        // sets pages 0 and 1; the jump back then reaches here with mCurrentPosition 2 and sets
        // page 2 to D + 2.
        if (position == 1) {
            if (mCurrentPosition == -1) {
                mCurrentDayStartTime = DateUtils.getTodayStartTimeMillis();
                getItem(0).setTime(mCurrentDayStartTime - MILLIS_DAY);
                getItem(1).setTime(mCurrentDayStartTime);
                getItem(2).setTime(mCurrentDayStartTime + MILLIS_DAY);
            } else if (mCurrentPosition == 0) {
                getItem(0).setTime(mCurrentDayStartTime - MILLIS_DAY);
            } else if (mCurrentPosition == 2) {
                getItem(2).setTime(mCurrentDayStartTime + MILLIS_DAY);
            }
            mCurrentPosition = position;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state != ViewPager.SCROLL_STATE_IDLE) {
            return;
        }

        // The default case covers page 1: nothing moved, so no jump is posted.
        mCurrentPosition = mViewPager.getCurrentItem();
        switch (mCurrentPosition) {
            case 0:
                mCurrentDayStartTime -= MILLIS_DAY;
                getItem(1).setTime(mCurrentDayStartTime);
                getItem(2).setTime(mCurrentDayStartTime + MILLIS_DAY);
                break;
            case 2:
                mCurrentDayStartTime += MILLIS_DAY;
                getItem(0).setTime(mCurrentDayStartTime - MILLIS_DAY);
                getItem(1).setTime(mCurrentDayStartTime);
                break;
            default:
                return;
        }

        // The jump back is posted 150 ms later and fires onPageSelected(1), which fills the page
        // just vacated.
        mViewPager.postDelayed(() -> mViewPager.setCurrentItem(1, false), 150);
    }

    public long getCurrentDayStartTime() {
        return mCurrentDayStartTime;
    }

    public void backToToday() {
        goToTime(DateUtils.getTodayStartTimeMillis());
    }

    public void goToTime(long time) {
        // Returning early for the current day means passing it again does not reload the pages.
        if (mCurrentDayStartTime == time) {
            return;
        }

        mCurrentDayStartTime = time;
        // 布局3天
        getItem(0).setTime(mCurrentDayStartTime - MILLIS_DAY);
        getItem(1).setTime(mCurrentDayStartTime);
        getItem(2).setTime(mCurrentDayStartTime + MILLIS_DAY);
    }

    public void refreshCurrentPage() {
        // Before the first fill mCurrentPosition is -1, getItem returns null, and nothing is
        // refreshed.
        FragmentScheduleDay fragment = getItem(mCurrentPosition);
        if (fragment != null) {
            fragment.setTime(mCurrentDayStartTime);
        }
    }

    public void scrollTo(ScrollView scrollView, int y) {
        for (FragmentScheduleDay fragment : mFragments) {
            fragment.scrollTo(scrollView, y);
        }
    }

    public void refreshTimeRange() {
        for (FragmentScheduleDay fragment : mFragments) {
            fragment.refreshTimeRange();
        }
    }

}
