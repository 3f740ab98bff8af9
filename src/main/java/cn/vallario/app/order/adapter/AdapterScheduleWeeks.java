/*
 * Pages through weeks without end using only three pages: page 1 holds the week being viewed, page
 * 0 the week before and page 2 the week after. When a swipe settles on page 0 or 2,
 * onPageScrollStateChanged shifts the stored week start by 604800000 ms (7 × 24 × 3600 × 1000, one
 * week). It then reloads the pages that need it and jumps back to page 1 without animation, and
 * onPageSelected refreshes the page left behind. mCurrentWeekStartTime is the state every method
 * reads, and mFragments caches the pages so they can be updated directly.
 */
package cn.vallario.app.order.adapter;

import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.order.fragment.FragmentScheduleWeek;

public class AdapterScheduleWeeks extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {

    private ViewPager mViewPager;
    /**
     * Stays -1 until page 1 is first selected, which tells onPageSelected to load all three weeks
     * once.
     */
    private int mCurrentPosition = -1;
    private long mCurrentWeekStartTime;

    private final FragmentScheduleWeek[] mFragments;
    public AdapterScheduleWeeks(FragmentManager fm, ViewPager pager) {
        super(fm);
        mViewPager = pager;
        // The array is sized from getCount, so it has three slots; a slot stays null until getItem
        // or instantiateItem fills it.
        mFragments = new FragmentScheduleWeek[getCount()];
        mViewPager.setAdapter(this);
        mViewPager.addOnPageChangeListener(this);
        // A limit far above three keeps every week page alive, so the setTime calls below reach
        // pages that have been created.
        mViewPager.setOffscreenPageLimit(1000);
        // The pager starts on page 0; the delayed move to page 1 triggers onPageSelected, which
        // does the first load of all three weeks.
        mViewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                mViewPager.setCurrentItem(1, false);
            }
        }, 500);
    }

    @Override
    public FragmentScheduleWeek getItem(int position) {
        // -1 is the unset mCurrentPosition, so refreshCurrentPage gets null before the first
        // selection instead of an index error.
        if (position == -1) {
            return null;
        }
        if (mFragments[position] == null) {
            mFragments[position] = FragmentScheduleWeek.getFragment(position);
        }
        return mFragments[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The pager may reuse a fragment restored by the fragment manager without calling getItem.
        FragmentScheduleWeek fragment = (FragmentScheduleWeek) super.instantiateItem(container, position);
        mFragments[position] = fragment;
        return fragment;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // After a jump back from page 0, page 0 must now show the week before; after a jump from
        // page 2, page 2 must show the week after. The idle handler has already updated the other
        // two pages.
        if (position == 1) {
            if (mCurrentPosition == -1) {
                mCurrentWeekStartTime = DateUtils.getCurrentWeekStartTime();
                getItem(0).setTime(mCurrentWeekStartTime - 604800000L);
                getItem(1).setTime(mCurrentWeekStartTime);
                getItem(2).setTime(mCurrentWeekStartTime + 604800000L);
            } else if (mCurrentPosition == 0) {
                getItem(0).setTime(mCurrentWeekStartTime - 604800000L);
            } else if (mCurrentPosition == 2) {
                getItem(2).setTime(mCurrentWeekStartTime + 604800000L);
            }
            mCurrentPosition = position;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            mCurrentPosition = mViewPager.getCurrentItem();
            //切换到上一周
            if (mCurrentPosition == 0) {
                mCurrentWeekStartTime -= 604800000L;
                getItem(1).setTime(mCurrentWeekStartTime);
                getItem(2).setTime(mCurrentWeekStartTime + 604800000L);
            }
            //切换到下一周
            else if (mCurrentPosition == 2) {
                // Example: settling on page 2 with week start W moves it to W + 604800000, loads W
                // into page 0 and W + 604800000 into page 1. The jump back to page 1 then lets
                // onPageSelected load W + 1209600000 into page 2.
                mCurrentWeekStartTime += 604800000L;
                getItem(0).setTime(mCurrentWeekStartTime - 604800000L);
                getItem(1).setTime(mCurrentWeekStartTime);
            } else {
                // Settling on page 1 needs no shift, so no jump is scheduled.
                return;
            }
            // The jump to page 1 waits so the scroll can finish first; without it the pager would
            // stay on an edge page, and the next swipe past that edge would have nowhere to go.
            mViewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mViewPager.setCurrentItem(1, false);
                }
            }, 150);
        }
    }

    public long getCurrentWeekStartTime() {
        return mCurrentWeekStartTime;
    }
    @Override
    public int getCount() {
        return 3;
    }


    public void backToToday() {
        goToTime(DateUtils.getCurrentWeekStartTime());
    }

    public void goToTime(long weekStartTime) {
        // An unchanged week returns early instead of reloading all three pages.
        if (mCurrentWeekStartTime == weekStartTime) {
            return;
        }
        mCurrentWeekStartTime = weekStartTime;
        getItem(0).setTime(mCurrentWeekStartTime - 604800000L);
        getItem(1).setTime(mCurrentWeekStartTime);
        getItem(2).setTime(mCurrentWeekStartTime + 604800000L);
    }

    public void refreshCurrentPage() {
        // Before the first selection mCurrentPosition is -1 and getItem returns null, so nothing
        // is refreshed.
        FragmentScheduleWeek fragment = getItem(mCurrentPosition);
        if (fragment != null) {
            fragment.setTime(mCurrentWeekStartTime);
        }
    }

    public void scrollTo(ScrollView scrollView, int scrollY) {
        // Passes the same scroll position to every cached week page.
        for (FragmentScheduleWeek fragment : mFragments) {
            fragment.scrollTo(scrollView, scrollY);
        }
    }

    public void refreshTimeRange() {
        for (FragmentScheduleWeek fragment : mFragments) {
            fragment.refreshTimeRange();
        }
    }
}
