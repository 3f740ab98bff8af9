/*
 * Hosts one page of a seven-day date strip for the group course screen. Callers set the strip's
 * dates through setCourseTopDateData. If the view is not created yet, the call retries on a
 * Handler every 400 ms until it is. When this week contains today and no remind time is given,
 * today is selected. Only the page at index 1 pushes the chosen date to the host
 * ActivityGroupCourseList, which it must be, because mActivity is cast to that type. The pending
 * retries are removed in onDestroy.
 */
package cn.vallario.app.crm.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cn.vallario.app.R;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.order.activity.ActivityGroupCourseList;
import cn.vallario.app.order.view.ViewGroupCourseDateOneWeek;

import java.util.List;

public class FragmentGroupCourseDateOneWeek extends Fragment implements ViewGroupCourseDateOneWeek.OnDateViewListener {

    private static final String BUNDLE_PAGE_INDEX = "bundle_page_index";

    // 最近7天 view
    private ViewGroupCourseDateOneWeek layWeek;

    // context
    private Activity mActivity;

    // 所在的 viewPager 的索引
    private int mPageIndex;

    private View mView;
    private final Handler mHandler = new Handler();

    public static FragmentGroupCourseDateOneWeek getFragment(int pageIndex) {
        FragmentGroupCourseDateOneWeek fragment = new FragmentGroupCourseDateOneWeek();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_PAGE_INDEX, pageIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 创建view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_group_course_date_one_week, null);

        initVariable();
        initView();
        initListener();

        return mView;
    }

    private void initVariable() {
        mActivity = getActivity();
        // Reads the page position set in getFragment. Only index 1 forwards date changes to the
        // activity.
        mPageIndex = getArguments().getInt(BUNDLE_PAGE_INDEX);
    }

    private void initView() {
        layWeek = mView.findViewById(R.id.lay_group_course_date_one_week);
    }

    private void initListener() {
        layWeek.setDateViewClickListener(this);
    }

    /**
     * 更新课程信息
     */
    private void updateCourseRelatedInfo(long currentDateLong, boolean notRefreshDetail, long postRemindRequestTime) {
        layWeek.setSevenDaysDateText(currentDateLong, postRemindRequestTime);

        // 该7天包含今天时，刷新课程界面的时间为当天，选中默认为当天的背景状态
        if (postRemindRequestTime == 0 && layWeek.getDates().contains(DateUtils.getTodayStartTimeMillis())) {
            currentDateLong = DateUtils.getTodayStartTimeMillis();
            layWeek.setSelectedDayViewBg(layWeek.getDates().indexOf(currentDateLong));
        }

        // 刷新课程表格
        if (mPageIndex == 1 && !notRefreshDetail) {
            ((ActivityGroupCourseList) mActivity).updateContent(currentDateLong);
        }
    }

    /**
     * 设置顶部日期，view 未创建时延迟刷新
     */
    public void setCourseTopDateData(long currentDateLong, boolean notRefreshDetail, long postRemindRequestTime) {
        // Retries every 400 ms and checks for the view again each time.
        if (layWeek == null) {
            // Each retry reuses the same captured arguments. Several calls made before the view
            // exists each schedule their own chain, and these run in the order they were posted.
            mHandler.postDelayed(() -> setCourseTopDateData(currentDateLong, notRefreshDetail, postRemindRequestTime), 400L);
        } else {
            updateCourseRelatedInfo(currentDateLong, notRefreshDetail, postRemindRequestTime);
        }
    }

    /**
     * 点击时间view回调
     */
    @Override
    public void onClickDateView(int index) {
        layWeek.setSelectedDayViewBg(index);

        // 刷新课程表格
        if (mPageIndex == 1) {
            ((ActivityGroupCourseList) mActivity).updateContent(layWeek.getDates().get(index));
        }
    }

    /**
     * 设置时间并刷新课程内容
     */
    public void setCourseTopDateAndContent(long currentDateLong) {
        // Passing 0 as the remind time lets the week jump to today when it contains today.
        setCourseTopDateData(currentDateLong, false, 0L);
    }

    /**
     * 设置时间，不刷新课程内容
     */
    public void setCourseTopDateOnly(long currentDateLong) {
        // Updates only the strip. The notRefreshDetail flag keeps page 1 from pushing the date to
        // the activity.
        setCourseTopDateData(currentDateLong, true, 0L);
    }

    /**
     * 获取所选日期与当前页面日期的比较结果
     */
    public ViewGroupCourseDateOneWeek.WeekDateCompareResult getSelectedCourseDateCompareResult(long selectedDateLong) {
        // Unlike setCourseTopDateData, this method and the ones below use layWeek directly, so
        // onCreateView must already have run.
        return layWeek.updateSelectedGroupCourseDateView(selectedDateLong);
    }

    /**
     * 设置课程顶部提醒
     */
    public void setGroupCourseHasCourseRemind(List<Boolean> hasCourse) {
        layWeek.setGroupCourseRemindDay(hasCourse);
    }

    public List<Long> getOneWeekDates() {
        return layWeek.getDates();
    }

    @Override
    public void onDestroy() {
        // Drops any retry still queued from setCourseTopDateData, so none of them runs after
        // destruction.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
