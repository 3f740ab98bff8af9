/*
 * Shows one day's group-course list inside an ActivityGroupCourseList host, loading it from one of
 * two server endpoints chosen by the page type. setCourseContent, pull-to-refresh and a tap on the
 * error page all lead to loadDataFromServer, which posts the day and the host's tag id. A
 * successful response is parsed into mItem and cached, and every outcome reaches mHandler through
 * sendMsgDelay, which holds results until the refresh spinner has shown for at least 1.5 seconds
 * after the last pull. The handler fills the adapter, passes per-day course flags back to the
 * host, and switches between the list and the empty page.
 */
package cn.vallario.app.crm.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.vallario.app.Constant;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.EmptyPage;
import cn.vallario.app.common.view.FooterListView;
import cn.vallario.app.crm.model.ItemGroupCourseDay;
import cn.vallario.app.order.activity.ActivityGroupCourseList;
import cn.vallario.app.order.activity.ActivityGroupCourseManageDetail;
import cn.vallario.app.order.activity.ActivityGroupCourseOrderDetail;
import cn.vallario.app.order.adapter.AdapterGroupCourseList;
import cn.vallario.app.order.model.ItemGroupCourse;
import cn.vallario.app.order.model.ItemGroupCourseShareInfo;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import java.util.HashMap;

import org.json.JSONException;

public class FragmentGroupCourseDayList extends Fragment implements AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Set on every request this fragment posts, so cancelAll can drop a pending load; the queue
     * belongs to the host, so it also matches requests with this tag from anything else sharing
     * that queue.
     */
    private static final String TAG_REQUEST_QUEUE = "tag_request_queue_cancel_course";

    private final static int MSG_REFRESH_SUCCESS = 100;
    private final static int MSG_REFRESH_FAIL = 101;
    private final static int MSG_CLEAR_ADAPTER = 102;

    private final static String ARGS_PAGE_INDEX = "args_page_index";
    private final static String ARGS_PAGE_TYPE = "args_page_type";
    private int mPageIndex;
    private ItemGroupCourseDay.GroupCoursePageType mPageType;

    private View mView;
    private Activity mActivity;
    private RequestQueue mQueue;
    private SwipeRefreshLayout swipeDay;
    private FooterListView lvDay;
    private EmptyPage layEmpty;

    /**
     * Day being shown, in milliseconds; sent to the server in seconds and used as the last part of
     * the cache key.
     */
    private long mCurrentTime;
    /**
     * When the user last pulled to refresh; stays 0 until the first pull.
     */
    private long mRefreshTime;

    private String mUrl;
    private AdapterGroupCourseList mAdapter;
    private ItemGroupCourseDay mItem;

    public static FragmentGroupCourseDayList getFragment(int pageIndex, ItemGroupCourseDay.GroupCoursePageType pageType) {
        FragmentGroupCourseDayList fragmentGroupCourseDayList = new FragmentGroupCourseDayList();
        Bundle bundle = new Bundle();
        bundle.putInt(ARGS_PAGE_INDEX, pageIndex);
        bundle.putSerializable(ARGS_PAGE_TYPE, pageType);
        fragmentGroupCourseDayList.setArguments(bundle);
        return fragmentGroupCourseDayList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_group_course_day_list, null);

        // Order matters: initVariable creates the adapter and page type the later steps use, and
        // initView must find the views before initListener and bindData touch them.
        initVariable();
        initView();
        initListener();
        bindData();

        return mView;
    }

    private void initVariable() {
        mActivity = getActivity();
        mPageIndex = getArguments().getInt(ARGS_PAGE_INDEX);
        mPageType = (ItemGroupCourseDay.GroupCoursePageType) getArguments().getSerializable(ARGS_PAGE_TYPE);

        mAdapter = new AdapterGroupCourseList(mActivity, mPageType);
        // Precondition: the host activity must be ActivityGroupCourseList, otherwise this cast
        // throws; the request queue is shared with it rather than created here.
        mQueue = ((ActivityGroupCourseList) mActivity).getRequestQueue();
        // Only Order and Manage set an endpoint; any other page type leaves mUrl null.
        if (mPageType == ItemGroupCourseDay.GroupCoursePageType.Order) {
            mUrl = "app/club/syllabuses/getCourseList";
        } else if (mPageType == ItemGroupCourseDay.GroupCoursePageType.Manage) {
            mUrl = "app/club/coache/getNewSyllabusGroupList";
        }
    }

    private void initView() {
        swipeDay = (SwipeRefreshLayout) mView.findViewById(R.id.swipe_group_course_day);
        swipeDay.setColorSchemeColors(Constant.BASE_COLOR_1);

        lvDay = (FooterListView) mView.findViewById(R.id.lv_group_course_day);
        layEmpty = (EmptyPage) mView.findViewById(R.id.lay_empty_page);
    }

    private void initListener() {
        lvDay.setOnItemClickListener(this);
        swipeDay.setOnRefreshListener(this);
        layEmpty.setOnClickListener(this);
    }

    private void bindData() {
        lvDay.setAdapter(mAdapter);
    }

    private void loadDataFromServer() {
        // Drops any earlier load still in flight so an older day's answer cannot land after a
        // newer one.
        mQueue.cancelAll(TAG_REQUEST_QUEUE);

        HashMap<String, String> params = VolleyUtils.getBaseParams();
        // The server takes seconds: an mCurrentTime of 86400000 ms is sent as "86400".
        params.put("weekdayTime", String.valueOf(mCurrentTime / 1000));
        params.put("tagId", "" + ((ActivityGroupCourseList) mActivity).getTagId());

        // Directors on the Manage page add type "charge"; the same role test picks the "director"
        // prefix in getCacheKey.
        if (mPageType == ItemGroupCourseDay.GroupCoursePageType.Manage && GlobalModels.getCurrentRole() == RoleType.Director) {
            params.put("type", "charge");
        }
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + mUrl, params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ItemResponseBase base = ItemResponseBase.parse(response);
                    // A cn of 0 marks success; any other value shows the server's message and
                    // takes the failure path.
                    if (base.cn == 0) {
                        mItem = ItemGroupCourseDay.parseList(base.data, mActivity);
                        sendMsgDelay(MSG_REFRESH_SUCCESS);

                        DBCacheUtils.putData(getCacheKey(mCurrentTime), response);
                    } else {
                        ToastUtils.show(base.message);
                        sendMsgDelay(MSG_REFRESH_FAIL);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    sendMsgDelay(MSG_REFRESH_FAIL);
                }
            }

            @Override
            public void onError(VolleyError error) {
                sendMsgDelay(MSG_REFRESH_FAIL);
            }
        }, TAG_REQUEST_QUEUE);

    }

    /**
     * Keeps the spinner up at least 1.5 seconds after the last pull. Example: a pull at 10000 ms
     * and an answer at 10400 ms give an elapsed time of 400, so the message is posted 1100 ms
     * later; an answer at 12000 ms gives 2000 and is sent at once. Loads not started by a pull
     * still measure from mRefreshTime, which is 0 before any pull, so their results go out
     * immediately.
     */
    private void sendMsgDelay(int what) {
        long timeLong = System.currentTimeMillis() - mRefreshTime;
        if (timeLong > 1500) {
            mHandler.sendEmptyMessage(what);
        } else {
            mHandler.sendEmptyMessageDelayed(what, 1500 - (System.currentTimeMillis() - mRefreshTime));
        }
    }

    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_REFRESH_SUCCESS:
                    if (swipeDay == null) return;

                    swipeDay.setRefreshing(false);
                    ((ActivityGroupCourseList) mActivity).setGroupCourseHasCourseRemind(mItem.dayHasCourseList);
                    mAdapter.notifyDataSetChanged(mItem.courseItems);

                    checkIsEmptyPage(false);
                    break;
                case MSG_REFRESH_FAIL:
                    if (swipeDay == null) return;

                    swipeDay.setRefreshing(false);
                    ToastUtils.show(R.string.toast_data_load_get_data_fail_please_try_again);

                    checkIsEmptyPage(true);
                    break;
                case MSG_CLEAR_ADAPTER:
                    mAdapter.clearAdapterData();
                    break;
            }
        }
    };

    /**
     * A failure shows a clickable retry text over a hidden list; otherwise the list or a
     * non-clickable per-day empty text is shown according to the adapter count, and the list
     * scrolls back to the top.
     */
    private void checkIsEmptyPage(boolean isFailed) {
        if (isFailed) {
            swipeDay.setVisibility(View.GONE);
            layEmpty.setVisibility(View.VISIBLE);
            layEmpty.setText(R.string.txt_data_loaded_fail_please_click_again);
            layEmpty.setClickable(true);
            return;
        }

        swipeDay.setVisibility(mAdapter.getCount() == 0 ? View.GONE : View.VISIBLE);
        layEmpty.setVisibility(mAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        layEmpty.setClickable(false);
        if (mPageType == ItemGroupCourseDay.GroupCoursePageType.Order) {
            layEmpty.setText(R.string.txt_group_course_list_course_empty_current_day);
        } else if (mPageType == ItemGroupCourseDay.GroupCoursePageType.Manage) {
            layEmpty.setText(R.string.txt_group_course_list_group_course_empty_current_day);
        }

        lvDay.setSelection(0);
    }

    /**
     * Example: a Manage page, Director role, club 7, user 42 and time 86400000 give
     * "director-7-42-86400000"; other cases put the page type's toString() in front instead.
     */
    private String getCacheKey(long mTime) {
        // If the page type is still unknown it is derived from the role and stored: Directors and
        // Coaches get Manage, every other role gets Order.
        if (mPageType == null) {
            RoleType roleType = GlobalModels.getCurrentRole();
            mPageType = roleType == RoleType.Director || roleType == RoleType.Coach ?
                    ItemGroupCourseDay.GroupCoursePageType.Manage :
                    ItemGroupCourseDay.GroupCoursePageType.Order;
        }

        String type = mPageType.toString();
        if (mPageType == ItemGroupCourseDay.GroupCoursePageType.Manage && GlobalModels.getCurrentRole() == RoleType.Director) {
            type = "director";
        }
        return String.format("%s-%d-%d-%s", type, GlobalModels.getCurrentClubId(), GlobalModels.getCurrentUserId(), "" + mTime);
    }

    /**
     * Inclusive on both ends; a null range from the host means no limit, so any time passes.
     */
    private boolean checkDateIsInRange(long mTime) {
        long[] current = ((ActivityGroupCourseList) mActivity).getCurrentWeekRange();
        if (current == null) return true;

        return mTime >= current[0] && mTime <= current[1];
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Order pages open the native detail or a web page according to the item's flag; on Manage
        // pages Directors pass the item's coach id, Coaches pass 0, and other roles open nothing.
        ItemGroupCourse item = mAdapter.getItem(position);
        if (mPageType == ItemGroupCourseDay.GroupCoursePageType.Order) {
            if (item.isRedirectToNaturePage) {
                ActivityGroupCourseOrderDetail.start(mActivity, item.id);
            } else {
                ActivityWeb.start(mActivity, item.courseLink, item.name);
            }
        } else if (mPageType == ItemGroupCourseDay.GroupCoursePageType.Manage) {
            if (GlobalModels.getCurrentRole() == RoleType.Director) {
                ActivityGroupCourseManageDetail.redirectToActivity(mActivity, item.id, item.coachId);
            } else if (GlobalModels.getCurrentRole() == RoleType.Coach) {
                ActivityGroupCourseManageDetail.redirectToActivity(mActivity, item.id, 0);
            }
        }
    }

    @Override
    public void onRefresh() {
        mRefreshTime = System.currentTimeMillis();
        loadDataFromServer();
    }

    /**
     * Only the page at index 1 reacts; others just store the time. A day outside the host's week
     * range cancels any pending load and stops the spinner instead of fetching, and
     * isUpdateTopDate also moves the host's top date to this day.
     */
    public void setCourseContent(long time, boolean isUpdateTopDate) {
        mCurrentTime = time;

        if (mPageIndex == 1) {
            if (checkDateIsInRange(time)) {
                loadDataFromServer();
            } else {
                mQueue.cancelAll(TAG_REQUEST_QUEUE);
                swipeDay.setRefreshing(false);
            }
            if (isUpdateTopDate) {
                ((ActivityGroupCourseList) mActivity).updateTopDate(time);
            }
        }
    }

    /**
     * Valid only after a successful load, because mItem is first set in onSuccess.
     */
    public ItemGroupCourseShareInfo getShareInfo() {
        return mItem.shareInfo;
    }

    @Override
    public void onClick(View v) {
        // Shows a loading text and blocks further taps on the page until a failure makes it
        // clickable again.
        if (v == layEmpty) {
            layEmpty.setVisibility(View.VISIBLE);
            layEmpty.setText(R.string.txt_data_loading);
            layEmpty.setClickable(false);
            loadDataFromServer();
        }
    }
}
