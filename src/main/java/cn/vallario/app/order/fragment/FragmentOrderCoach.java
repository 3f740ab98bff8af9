/*
 * Shows one day of a coach's bookable time table, the day that lies mCurrentDay days after today.
 * Data is requested from the server when the fragment is shown again after being hidden, and when
 * the empty or error area is tapped. The Volley callback parses the response and posts a message
 * to mHandler, which either refreshes both lists and passes day status and share data to the
 * activity, or shows the error page. The content list and the time column are kept in step by
 * replaying vertical content scrolls on the time column. The host must be ActivityOrderCoach,
 * which supplies the request queue.
 */
package cn.vallario.app.order.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.club.adapter.AdapterCoachOrderContent;
import cn.vallario.app.club.adapter.AdapterCoachOrderTime;
import cn.vallario.app.club.model.ItemCoach;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.order.activity.ActivityOrderCoach;
import cn.vallario.app.order.model.ItemCoachOrder;
import cn.vallario.app.order.model.ItemOrderCoach;
import cn.vallario.app.order.model.ItemOrderCoachTime;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class FragmentOrderCoach extends Fragment implements View.OnClickListener {

    /**
     * Argument key for the day offset; getFragment writes it and initVariable reads it.
     */
    private static final String KEY_CURRENT_DAY = "currentDay";
    /**
     * Message codes the request callback sends to mHandler; the handler ignores any other code.
     */
    private static final int MSG_REFRESH_SUCCESS = 100;
    private static final int MSG_REFRESH_FAIL = 101;

    private View mView;
    private View layEmpty;
    private TextView tvEmptyPrompt;
    private RecyclerView recyclerViewContent;
    private RecyclerView recycleViewTime;
    private View loadingView;

    private ActivityOrderCoach mActivity;
    private AdapterCoachOrderContent mAdapterContent;
    private AdapterCoachOrderTime mAdapterTime;
    private RecycleViewScrollListener mRecycleViewScrollListener;
    private ItemCoachOrder mItemCoachOrder;

    private LinearLayoutManager mLayoutManagerContent;
    private LinearLayoutManager mLayoutManagerTime;

    private List<ItemOrderCoach> mItems;
    private List<ItemOrderCoachTime> mTimes;

    private RequestQueue mQueue;

    private String mCoachId;
    /**
     * Time of the request in seconds since the epoch; it is sent as "currentDay" and handed to the
     * content adapter in refreshAdapter.
     */
    private long mCurrentDate;
    private int mCurrentDay; // day offset from today

    /**
     * Time of the last tap on the empty area, used by onClick to ignore taps that come within 1500
     * ms of each other.
     */
    private long mClickTime;
    private ItemCoach mItemCoach;

    /**
     * The key "coach" is written here as a literal and read back with the same literal in
     * initVariable, so the two must match.
     */
    public static FragmentOrderCoach getFragment(int currentDay, ItemCoach itemCoach) {
        FragmentOrderCoach fragment = new FragmentOrderCoach();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_CURRENT_DAY, currentDay);
        bundle.putSerializable("coach", itemCoach);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Showing the fragment again triggers a fresh request; hiding it does nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            getDataFromServer();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_order_coach_content, null);
        initVariable();
        initView();
        initListener();
        bindData();
        return mView;
    }

    private void initVariable() {
        mActivity = (ActivityOrderCoach) getActivity();
        mQueue = mActivity.getRequestQueue();
        mLayoutManagerContent = new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);
        mLayoutManagerTime = new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);

        mItems = new ArrayList<>();
        mTimes = new ArrayList<>();

        // Falls back to 0, meaning today, when the argument is missing.
        mCurrentDay = getArguments().getInt(KEY_CURRENT_DAY, 0);
        mItemCoach = (ItemCoach) getArguments().getSerializable("coach");
        // The id is turned into a String because request params are a String map.
        mCoachId = mItemCoach.id + "";

        // The content adapter receives the queue, the coach and the day offset along with mItems;
        // the time adapter only needs mTimes.
        mAdapterContent = new AdapterCoachOrderContent(mActivity, mQueue, mItems, mItemCoach, mCurrentDay);
        mAdapterTime = new AdapterCoachOrderTime(mActivity, mTimes);
        mRecycleViewScrollListener = new RecycleViewScrollListener();
    }

    private void initView() {
        recyclerViewContent = (RecyclerView) mView.findViewById(R.id.recycle_view_content);
        recyclerViewContent.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recycleViewTime = (RecyclerView) mView.findViewById(R.id.recycle_view_time);
        layEmpty = mView.findViewById(R.id.ly_empty_coach);
        tvEmptyPrompt = (TextView) mView.findViewById(R.id.tv_empty_prompt);
        loadingView = mView.findViewById(R.id.ry_loading_coach);
    }

    private void initListener() {
        recyclerViewContent.addOnScrollListener(mRecycleViewScrollListener);
        layEmpty.setOnClickListener(this);
    }

    private void bindData() {
        recyclerViewContent.setLayoutManager(mLayoutManagerContent);
        recyclerViewContent.setAdapter(mAdapterContent);
        recycleViewTime.setLayoutManager(mLayoutManagerTime);
        recycleViewTime.setAdapter(mAdapterTime);
    }

    private void getDataFromServer() {
        // Adds mCurrentDay whole days in milliseconds to now and divides by 1000, so the value is
        // in seconds; for mCurrentDay 1 that adds 86,400,000 ms, which is 86,400 s.
        mCurrentDate = (int) ((System.currentTimeMillis() + 24 * 60 * 60 * 1000 * mCurrentDay) / 1000);

        HashMap<String, String> params = VolleyUtils.getBaseParams();
        params.put("currentDay", String.valueOf(mCurrentDate));
        params.put("coachId", mCoachId);

        // Neither callback touches views directly; both outcomes go through mHandler.
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/club/coache/coach-time-table", params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {

                try {
                    ItemResponseBase result = ItemResponseBase.parse(response);
                    // A cn of 0 means success; any other code, or a JSONException while parsing,
                    // falls through to the failure message.
                    if (result.cn == 0) {
                        mItemCoachOrder = ItemCoachOrder.parseItem(result.data);
                        mHandler.sendEmptyMessage(MSG_REFRESH_SUCCESS);
                        // Returning here keeps the failure message below from also being sent
                        // after a success.
                        return;
                    }
                } catch (JSONException e) {
                    Logger.e(e, e.getMessage());
                }

                mHandler.sendEmptyMessage(MSG_REFRESH_FAIL);
            }

            @Override
            public void onError(VolleyError e) {
                mHandler.sendEmptyMessage(MSG_REFRESH_FAIL);
            }
        });
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, and
     * refreshUI and showErrorPage run on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case MSG_REFRESH_SUCCESS:
                    refreshUI();
                    break;
                case MSG_REFRESH_FAIL:
                    showErrorPage();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Updates the activity's day status first, then share data only when the response carries it,
     * then rebuilds both lists from the same parsed order.
     */
    private void refreshUI() {
        mActivity.refreshCoachOrderDayStatusView(mItemCoachOrder.coachOrderDayStatusItems);

        if (mItemCoachOrder.isHasShareInfo) {
            mActivity.setShareData(mItemCoachOrder.shareInfoTitle,
                    mItemCoachOrder.shareInfoDesc,
                    mItemCoachOrder.shareInfoUrl,
                    mItemCoachOrder.shareInfoImageUrl);
        }

        // Sorts the order entries in place by taskStartTime ascending, before either parser below
        // reads them, so both see start-time order; entries with equal start times compare as 0,
        // and for example starts of 900 and 600 end up as 600, 900.
        Collections.sort(mItemCoachOrder.itemOrderInfo, new Comparator<ItemOrderCoach>() {
            @Override
            public int compare(ItemOrderCoach item1, ItemOrderCoach item2) {
                return item1.taskStartTime == item2.taskStartTime ?
                        0 :
                        (item1.taskStartTime < item2.taskStartTime ? -1 : 1);
            }
        });

        List<ItemOrderCoachTime> items = ItemOrderCoachTime.parseList(mItemCoachOrder);

        refreshAdapter(ItemOrderCoach.parseList(mItemCoachOrder), items);
    }

    /**
     * The content adapter also gets mCurrentDate, in seconds, so its items refer to the requested
     * day.
     */
    public void refreshAdapter(List<ItemOrderCoach> items, List<ItemOrderCoachTime> times) {
        mAdapterContent.notifyData(items, mCurrentDate);
        mAdapterTime.notifyData(times);
    }

    /**
     * Shows the grey empty layout and hides both lists and the loading view, or does the reverse;
     * the rest-info prompt is set in both cases, and any exception is logged rather than thrown.
     */
    public void showEmptyPage(boolean isShow) {

        try {
            if (isShow) {
                layEmpty.setVisibility(View.VISIBLE);
                layEmpty.setBackgroundColor(Color.parseColor("#f2f2f2"));
                recyclerViewContent.setVisibility(View.GONE);
                recycleViewTime.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
            } else {
                layEmpty.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                recyclerViewContent.setVisibility(View.VISIBLE);
                recycleViewTime.setVisibility(View.VISIBLE);
            }
            tvEmptyPrompt.setText(R.string.txt_order_coach_rest_info);
        } catch (Exception e) {
            Logger.e(e, e.getMessage());
        }
    }

    /**
     * Uses the same empty layout as showEmptyPage, but with a white background and the
     * network-error text, so the two states look different.
     */
    private void showErrorPage() {
        layEmpty.setVisibility(View.VISIBLE);
        layEmpty.setBackgroundColor(Color.parseColor("#ffffff"));
        recyclerViewContent.setVisibility(View.GONE);
        recycleViewTime.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        tvEmptyPrompt.setText(R.string.txt_order_coach_network_error);
    }

    @Override
    public void onClick(View v) {
        // A tap within 1500 ms of the previous one is ignored and still resets mClickTime, so
        // steady tapping never reloads. Taps at 0, 1000 and 2000 ms only reload on the first,
        // because each later tap comes 1000 ms after the one before.
        if (System.currentTimeMillis() - mClickTime < 1500) {
            mClickTime = System.currentTimeMillis();
            return;
        }

        mClickTime = System.currentTimeMillis();
        getDataFromServer();
    }

    /**
     * Replays the content list's vertical scroll on the time column by the same dy in pixels;
     * scrolling the time column is not mirrored back onto the content.
     */
    private class RecycleViewScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            recycleViewTime.scrollBy(0, dy);
        }
    }
}
