/*
 * Shows one day's group courses as a list, either for booking (Order) or for management (Manage),
 * picked by the page type stored in the fragment arguments. The host calls updateData with a day
 * in milliseconds and a tag id, which stores them and starts a refresh. loadData then posts those
 * values to the endpoint for the page type. A successful response is parsed into mItem, its
 * per-day course markers go to the host activity, and its courses fill the adapter. getShareInfo
 * exposes the parsed share info, and item taps open a detail screen or web page depending on page
 * type and current role.
 */
package cn.vallario.app.crm.fragment;

import android.os.Bundle;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.fragment.BaseLoadFragment;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.app.crm.model.ItemGroupCourseDay;
import cn.vallario.app.databinding.FragmentBaseLoadBinding;
import cn.vallario.app.databinding.ItemGroupCourse2Binding;
import cn.vallario.app.order.activity.ActivityGroupCourseList;
import cn.vallario.app.order.activity.ActivityGroupCourseManageDetail;
import cn.vallario.app.order.activity.ActivityGroupCourseOrderDetail;
import cn.vallario.app.order.adapter.AdapterGroupCourseList2;
import cn.vallario.app.order.model.ItemGroupCourse;
import cn.vallario.app.order.model.ItemGroupCourseShareInfo;

import java.util.HashMap;

import org.json.JSONException;

/**
 * 新自约团课
 */
public class FragmentGroupCourseDayList2 extends BaseLoadFragment<ItemGroupCourse, ItemGroupCourse2Binding, FragmentBaseLoadBinding> {
    /**
     * Last parsed response, kept so getShareInfo can return its share info; null until the first
     * successful load.
     */
    private ItemGroupCourseDay mItem;
    private ItemGroupCourseDay.GroupCoursePageType mPageType;
    /**
     * Selected day in milliseconds, set only by updateData and divided by 1000 when sent.
     */
    private long mCurrentTime;
    private int mTagId;
    private AdapterGroupCourseList2 mAdapter;

    private final static String ARGS_PAGE_TYPE = "args_page_type";

    /**
     * The page type travels in the arguments bundle so initVariable can read it back when the
     * fragment is created.
     */
    public static FragmentGroupCourseDayList2 getFragment(ItemGroupCourseDay.GroupCoursePageType type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGS_PAGE_TYPE, type);
        return (FragmentGroupCourseDayList2) newInstance(new FragmentGroupCourseDayList2(), bundle, true, true);
    }

    @Override
    public BaseBindingAdapter<ItemGroupCourse, ItemGroupCourse2Binding> getAdapter() {
        // The adapter receives mPageType, so it gets null if this runs before initVariable; the
        // reference is kept because onListener and updateData use it directly.
        mAdapter = new AdapterGroupCourseList2(mActivity, mPageType);
        return mAdapter;
    }

    @Override
    public LoadMoreRecyclerView getLoadListView() {
        return b.rvBase;
    }

    /**
     * The day and tag only arrive through updateData, which calls startRefresh itself once
     * loadData has the values it needs.
     */
    @Override
    public boolean canAutoLoad() {
        return false;
    }

    @Override
    protected void initVariable() {
        super.initVariable();
        mPageType = (ItemGroupCourseDay.GroupCoursePageType) getArguments().getSerializable(ARGS_PAGE_TYPE);
    }

    @Override
    protected void initView() {
        super.initView();

        b.rvBase.getPageStatusView().setEmptyImageRes(R.drawable.ic_empty_normal);
        b.rvBase.getPageStatusView().setImageSize(80, 80);
        // Each known page type gets its own empty-list text; any other type keeps the view's
        // default text.
        if (mPageType == ItemGroupCourseDay.GroupCoursePageType.Order) {
            b.rvBase.getPageStatusView().setEmptyText(getString(R.string.txt_group_course_list_course_empty_current_day));
        } else if (mPageType == ItemGroupCourseDay.GroupCoursePageType.Manage) {
            b.rvBase.getPageStatusView().setEmptyText(getString(R.string.txt_group_course_list_group_course_empty_current_day));
        }
    }

    @Override
    protected void onListener() {
        mAdapter.setClickListener(new BaseBindingAdapter.OnItemClickListener<ItemGroupCourse>() {
            @Override
            public void onClick(ItemGroupCourse item, int position) {
                // Order items open the native detail page when isRedirectToNaturePage is set,
                // otherwise a web page at courseLink titled with the course name.
                if (mPageType == ItemGroupCourseDay.GroupCoursePageType.Order) {
                    if (item.isRedirectToNaturePage) {
                        ActivityGroupCourseOrderDetail.start(mActivity, item.id);
                    } else {
                        ActivityWeb.start(mActivity, item.courseLink, item.name);
                    }
                } else if (mPageType == ItemGroupCourseDay.GroupCoursePageType.Manage) {
                    // Directors pass the course's coachId, coaches pass 0, and any other role gets
                    // no navigation.
                    if (GlobalModels.getCurrentRole() == RoleType.Director) {
                        ActivityGroupCourseManageDetail.redirectToActivity(mActivity, item.id, item.coachId);
                    } else if (GlobalModels.getCurrentRole() == RoleType.Coach) {
                        ActivityGroupCourseManageDetail.redirectToActivity(mActivity, item.id, 0);
                    }
                }
            }

            @Override
            public void onLongClick(ItemGroupCourse item, int position) {

            }
        });
    }

    @Override
    public void loadData(boolean isLoadMore) {
        HashMap<String, Object> map = RxHttpUtils.getBaseParams();
        // The server takes seconds, so 86400000 ms becomes 86400.
        map.put("weekdayTime", mCurrentTime / 1000);
        map.put("tagId", mTagId);

        // The "charge" type is added only when a director opens the manage page.
        if (mPageType == ItemGroupCourseDay.GroupCoursePageType.Manage && GlobalModels.getCurrentRole() == RoleType.Director) {
            map.put("type", "charge");
        }

        String url = "";
        if (mPageType == ItemGroupCourseDay.GroupCoursePageType.Order) {
            url = "app/club/syllabuses/getCourseList";
        } else if (mPageType == ItemGroupCourseDay.GroupCoursePageType.Manage) {
            url = "app/club/coache/getNewSyllabusGroupList";
        }
        RxHttpUtils.post(url, map, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase itemResponseBase, String msg) throws JSONException {
                mItem = ItemGroupCourseDay.parseList(itemResponseBase.data, mActivity);

                /** 设置当天有课提醒 */
                ((ActivityGroupCourseList) mActivity).setGroupCourseHasCourseRemind(mItem.dayHasCourseList);

                loadSuccess(mItem.courseItems);
            }

            @Override
            public void onError(int code, String msg) {
                loadFail(msg);
            }
        });
    }

    /**
     * Clearing the adapter only when the day or tag changed keeps the previous day's courses from
     * showing while the new request runs, while a refresh of the same day keeps the current list
     * visible. The fields are assigned before startRefresh so the request built in loadData uses
     * the new values.
     */
    public void updateData(long currentTime, int tagId) {
        if (mCurrentTime != currentTime || mTagId != tagId) {
            mAdapter.setData(null);
        }
        mTagId = tagId;
        mCurrentTime = currentTime;
        startRefresh();
    }

    public ItemGroupCourseShareInfo getShareInfo() {
        return mItem == null ? null : mItem.shareInfo;
    }
}
