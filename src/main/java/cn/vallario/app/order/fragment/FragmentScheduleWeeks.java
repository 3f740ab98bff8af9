/*
 * Hosts a week-by-week schedule pager whose pages come from AdapterScheduleWeeks, built on the
 * child fragment manager. Most public methods forward to the adapter or the pager on behalf of the
 * host ActivitySchedule, and changedPageWeek passes a page's week back to the activity. Whether
 * the pager is mid-swipe is tracked from onPageScrolled, and the current page is refreshed on each
 * resume. setScheduleOpenTime stores opening hours in the static ScheduleConstant as a time of
 * day.
 */
package cn.vallario.app.order.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.vallario.app.R;
import cn.vallario.app.common.widget.ObservableScrollView;
import cn.vallario.app.order.ScheduleConstant;
import cn.vallario.app.order.activity.ActivitySchedule;
import cn.vallario.app.order.adapter.AdapterScheduleWeeks;
import cn.vallario.app.order.view.schedulescrollview.ScrollableViewPager;

public class FragmentScheduleWeeks extends Fragment implements ViewPager.OnPageChangeListener {

    private ScrollableViewPager vpWeeks;
    private AdapterScheduleWeeks mAdapter;

    private ActivitySchedule mActivity;
    private View mView;
    private FragmentManager mFragmentManager;

    /**
     * True while the pager sits between two pages; onPageScrolled keeps it current.
     */
    private boolean mIsViewPagerScrolling = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_schedule_pages, null);
        initVariable();
        initView();
        initListener();
        bindData();
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onCreateView, so mAdapter is already set when this refresh runs.
        refreshCurrentPage();
    }

    private void initVariable() {
        mActivity = (cn.vallario.app.order.activity.ActivitySchedule) getActivity();
        // The child fragment manager is used because the week pages are fragments nested inside
        // this one.
        mFragmentManager = getChildFragmentManager();
    }

    private void initView() {
        vpWeeks = (ScrollableViewPager) mView.findViewById(R.id.vp_schedule_pages);
        mAdapter = new AdapterScheduleWeeks(mFragmentManager, vpWeeks);
    }

    private void initListener() {
        vpWeeks.addOnPageChangeListener(this);
    }

    private void bindData() {

    }

    public void changedPageWeek(long time) {
        mActivity.changedPageWeek(time);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // An offset of 0 means the pager rests exactly on a page; any fraction counts as
        // scrolling.
        mIsViewPagerScrolling = positionOffset != 0;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void backToToday() {
        mAdapter.backToToday();
    }

    public void goToTime(long time) {
        // There is no null check here, so this must only be called after onCreateView has created
        // mAdapter.
        mAdapter.goToTime(time);
    }

    public long getCurrentWeekStartTime() {
        return mAdapter.getCurrentWeekStartTime();
    }

    public void setViewPagerScrollable(boolean isScrollable) {
        vpWeeks.setScrollable(isScrollable);
    }

    public boolean getIsViewPagerScrolling() {
        //判断vpWeeks是否手动滑动了
        return this.mIsViewPagerScrolling;
    }

    public void refreshCurrentPage() {
        mAdapter.refreshCurrentPage();
    }

    public void scrollTo(ObservableScrollView scrollView, int scrollY) {
        mAdapter.scrollTo(scrollView, scrollY);
    }

    /**
     * The remainder keeps only the time of day. With the base at midnight, an end at 22:00 stays
     * 79,200,000, while an end at 02:00 the next day, 93,600,000, becomes 7,200,000. Java's %
     * keeps the sign, so a time before the base stays negative.
     */
    public void setScheduleOpenTime(long baseDayStartTime, long dayStartTime, long dayEndTime) {
        // keep only the time of day in milliseconds
        ScheduleConstant.setDayStartTime((dayStartTime - baseDayStartTime) % 86400000L);
        ScheduleConstant.setDayEndTime((dayEndTime - baseDayStartTime) % 86400000L);
    }

    public void refreshTimeRange() {
        mAdapter.refreshTimeRange();
    }

    /**
     * Moves to the page with the pager's smooth-scroll animation.
     */
    public void setViewPageItem(int position){
        vpWeeks.setCurrentItem(position, true);
    }
}
