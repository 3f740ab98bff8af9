/*
 * Hosts a day-by-day schedule pager whose pages come from AdapterScheduleDays, built on the child
 * fragment manager. Most public methods forward to the adapter or the pager on behalf of the host
 * ActivitySchedule, and changedPageDay passes a page's day back to the activity. Whether the pager
 * is mid-swipe is tracked from onPageScrolled, and the current page is refreshed on each resume.
 * setScheduleOpenTime writes opening hours into the static ScheduleConstant, which every reader of
 * those values shares.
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
import cn.vallario.app.order.adapter.AdapterScheduleDays;
import cn.vallario.app.order.view.schedulescrollview.ScrollableViewPager;

public class FragmentScheduleDays extends Fragment implements ViewPager.OnPageChangeListener {

    private ScrollableViewPager vpDays;
    private AdapterScheduleDays mAdapter;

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
        mActivity = (ActivitySchedule) getActivity();
        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        mFragmentManager = getChildFragmentManager();
    }

    private void initView() {
        vpDays = (ScrollableViewPager) mView.findViewById(R.id.vp_schedule_pages);
        // The adapter receives the pager as well as the fragment manager.
        mAdapter = new AdapterScheduleDays(mFragmentManager, vpDays);
    }

    private void initListener() {
        vpDays.addOnPageChangeListener(this);
    }

    private void bindData() {

    }

    public void changedPageDay(long time) {
        mActivity.changedPageDay(time);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // An offset of 0 means the pager rests exactly on a page; any fraction, such as 0.3 of the
        // way to the next page, counts as scrolling.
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
        // The null check lets callers use this before onCreateView has built the adapter; the
        // other forwarding methods need the view created first.
        if (mAdapter != null) {
            mAdapter.goToTime(time);
        }
    }

    public long getCurrentDayStartTime() {

         return mAdapter.getCurrentDayStartTime();
    }

    public void setViewPagerScrollable(boolean isScrollable) {
        vpDays.setScrollable(isScrollable);
    }

    public boolean getIsViewPagerScrolling() {
        //判断vpDays是否手动滑动了
        return this.mIsViewPagerScrolling;
    }

    public void refreshCurrentPage() {
        mAdapter.refreshCurrentPage();
    }

    public void scrollTo(ObservableScrollView scrollView, int scrollY) {
        mAdapter.scrollTo(scrollView, scrollY);
    }

    /**
     * Stores opening and closing times as millisecond offsets from baseDayStartTime. With the base
     * at midnight, 09:00 becomes 32,400,000, and an end on the following day stays above
     * 86,400,000.
     */
    public void setScheduleOpenTime(long baseDayStartTime, long dayStartTime, long dayEndTime) {
        ScheduleConstant.setDayStartTime(dayStartTime - baseDayStartTime);
        ScheduleConstant.setDayEndTime(dayEndTime - baseDayStartTime);
    }

    public void refreshTimeRange() {
        mAdapter.refreshTimeRange();
    }

    /**
     * Moves to the page with the pager's smooth-scroll animation.
     */
    public void setViewPageItem(int position){
        vpDays.setCurrentItem(position, true);
    }
}
