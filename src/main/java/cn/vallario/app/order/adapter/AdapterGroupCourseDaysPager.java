/*
 * Shows one day's course list per page on a three-page ViewPager (previous day, current day, next
 * day) and makes it scroll without end by recentering. Fragments are cached in a fixed array.
 * mCurrentDayDate holds the day on the middle page, and lastPageIndex records where the pager last
 * came to rest. A swipe that settles on an edge page shifts the day and refills two pages. When
 * scrolling goes idle the pager jumps back to page 1, and onPageSelected refills the page just
 * left.
 */
package cn.vallario.app.order.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.crm.fragment.FragmentGroupCourseDayList;
import cn.vallario.app.crm.model.ItemGroupCourseDay;

public class AdapterGroupCourseDaysPager extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {
    /**
     * -1 means no page has been selected yet, and onPageSelected treats that as the signal to fill
     * all three pages.
     */
    private int lastPageIndex = -1;

    private FragmentGroupCourseDayList[] mFragments = new FragmentGroupCourseDayList[3];
    private long mIndexDayTime;
    private ViewPager vpDays;
    private long mCurrentDayDate;
    private ItemGroupCourseDay.GroupCoursePageType mPageType;

    /**
     * Registers itself on vpDays as both adapter and page listener, and the offscreen limit of 3
     * keeps every page alive. The jump to page 1 is posted 100 ms later. The onPageSelected(1) it
     * triggers, with lastPageIndex still -1, fills all pages, and a defDayTime of 0 means today.
     */
    public AdapterGroupCourseDaysPager(FragmentManager fm, ViewPager vpDays,
                                       ItemGroupCourseDay.GroupCoursePageType pageType, long defDayTime) {
        super(fm);
        mIndexDayTime = defDayTime;
        mPageType = pageType;
        this.vpDays = vpDays;
        vpDays.setAdapter(this);
        this.vpDays.addOnPageChangeListener(this);
        this.vpDays.setOffscreenPageLimit(3);
        this.vpDays.postDelayed(()-> {
            this.vpDays.setCurrentItem(1, false);
        },100);
    }

    @Override
    public FragmentGroupCourseDayList getItem(int position) {
        if (mFragments[position] == null) {
            mFragments[position] = FragmentGroupCourseDayList.getFragment(position, mPageType);
        }
        return mFragments[position];
    }

    @Override
    public int getCount() {
        return 3;
    }

    //滑动到某个 page 页面之后
    @Override
    public void onPageSelected(int position) {
        if (position == 1) {
            // Coming back from page 0 after a backward swipe, page 0 still shows the day now on
            // page 1, so it gets that day minus one.
            if (lastPageIndex == 0) {
                getItem(0).setCourseContent(mCurrentDayDate - 86400000L, true);
            }else if (lastPageIndex == 2) {
                // Example: with day D centred, a forward swipe leaves pages at D, D+1, D+1.
                // Recentering arrives here from 2, so page 2 gets D+2, since 86400000 ms is one
                // day.
                getItem(2).setCourseContent(mCurrentDayDate + 86400000L, true);
            } else if (lastPageIndex == -1) {
                mCurrentDayDate = mIndexDayTime == 0 ? DateUtils.getTodayStartTimeMillis() : mIndexDayTime;
                getItem(0).setCourseContent(mCurrentDayDate - 86400000L, false);
                getItem(1).setCourseContent(mCurrentDayDate, false);
                getItem(2).setCourseContent(mCurrentDayDate + 86400000L, false);
            }
            lastPageIndex = position;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        int currentIndex = vpDays.getCurrentItem();
        // shift the shown day when settling on an edge page, then jump back to the middle page once idle
        if (state == ViewPager.SCROLL_STATE_SETTLING && lastPageIndex != currentIndex) {
            lastPageIndex = currentIndex;
            if (currentIndex == 0) {
                mCurrentDayDate = mCurrentDayDate - 86400000L;
                getItem(1).setCourseContent(mCurrentDayDate, true);
                getItem(2).setCourseContent(mCurrentDayDate + 86400000L, true);
            } else if (currentIndex == 2) {
                mCurrentDayDate = mCurrentDayDate + 86400000L;
                getItem(0).setCourseContent(mCurrentDayDate - 86400000L, true);
                getItem(1).setCourseContent(mCurrentDayDate, true);
            }
        }
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            if (currentIndex == 0 || currentIndex == 2) {
                vpDays.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        vpDays.setCurrentItem(1, false);
                    }
                }, 50);
            }
        }
    }

    public void updateCourseContent(long defaultTime) {
        mCurrentDayDate = defaultTime;
        getItem(0).setCourseContent(mCurrentDayDate - 86400000L, false);
        getItem(1).setCourseContent(mCurrentDayDate, false);
        getItem(2).setCourseContent(mCurrentDayDate + 86400000L, false);
    }

    /**
     * Returns null for a page that getItem has not yet built.
     */
    public FragmentGroupCourseDayList getCurrentFragment(int currentItem) {
        return mFragments[currentItem];
    }

    public long getCurrentPageDate() {
        return mCurrentDayDate;
    }
}
