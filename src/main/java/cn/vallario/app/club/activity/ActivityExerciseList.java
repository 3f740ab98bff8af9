/*
 * Shows a paged list of exercise records under a header view, refreshed by swipe and extended by
 * footer load-more. A cached first-page response under a per-user key is shown first; then each
 * onResume and each swipe refresh requests the page at offset 0, while load-more requests from the
 * adapter's current count. The network and cache callbacks do not touch views; they store the
 * parsed page in mItems and send a message code to mHandler, which updates the swipe indicator,
 * footer and adapter. All requests go through one Volley queue owned by the activity and cancelled
 * and stopped in onDestroy. Tapping a row opens ActivityExerciseDetail.
 */
package cn.vallario.app.club.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.vallario.app.Constant;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.club.adapter.AdapterExerciseList;
import cn.vallario.app.club.model.ItemExerciseData;
import cn.vallario.app.club.view.HeaderExerciseList;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.FooterListView;
import cn.vallario.app.common.view.TitleView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActivityExerciseList extends BaseActivity implements View.OnClickListener, FooterListView.OnLoadMoreListener,
        AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * The current user id is appended to this key, so each account reads and writes its own cached
     * list.
     */
    private final String DB_CACHE_KEY = "db_cache_exercise_list39";
    private Activity mActivity;
    private RequestQueue mQueue;

    private View ivBack;
    private HeaderExerciseList layHeader;

    private SwipeRefreshLayout swipeExercise;
    private FooterListView lvExercise;

    private AdapterExerciseList mAdapter;
    private List<ItemExerciseData> mItems;

    public static void redirectToActivity(Context context) {
        Intent intent = new Intent(context, ActivityExerciseList.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_list);

        initVariable();
        initView();
        initListener();
        bindData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getDataFromServer(false);
    }

    @Override
    protected void onDestroy() {
        if (mQueue != null) {
            mQueue.cancelAll(request -> true);
            mQueue.stop();
        }
        super.onDestroy();
    }

    private void initVariable() {
        mActivity = this;
        // Created per activity and torn down in onDestroy, so responses stop arriving after the
        // screen is gone.
        mQueue = Volley.newRequestQueue(this);
        mAdapter = new AdapterExerciseList(mActivity);
        mItems = new ArrayList<>();
    }

    private void initView() {
        TitleView layTitle = findViewById(R.id.lay_title);
        ivBack = layTitle.getBackButton();

        swipeExercise = findViewById(R.id.swipe_exercise_list);
        swipeExercise.setColorSchemeColors(Constant.BASE_COLOR_1);
        lvExercise = findViewById(R.id.lv_exercise_list);
        // Gives the footer list the page size, this activity as load-more listener and the swipe
        // layout.
        lvExercise.initVariable(mDefaultLoadCount, 3, this, swipeExercise);

        initHeader();
    }

    private void initHeader() {
        layHeader = new HeaderExerciseList(mActivity);
        lvExercise.addHeaderView(layHeader);
    }

    private void initListener() {
        ivBack.setOnClickListener(this);
        lvExercise.setOnItemClickListener(this);
        swipeExercise.setOnRefreshListener(this);
    }

    private void bindData() {
        lvExercise.setAdapter(mAdapter);
        getDataFromCache();
    }

    private void getDataFromCache() {
        DBCacheUtils.getData(DB_CACHE_KEY + GlobalModels.getCurrentUserId(), response -> {
            // A null or empty cache entry is skipped; a parse failure is logged and leaves the
            // list untouched; a hit is posted at once, without the minimum-spinner delay.
            if (response != null && !response.isEmpty()) {
                try {
                    ItemResponseBase responseBase = ItemResponseBase.parse(response);
                    mItems = ItemExerciseData.parseList(mActivity, responseBase.data);

                    mHandler.sendEmptyMessage(MSG_GET_DATA_SUCCESS);
                } catch (Exception e) {
                    Logger.e(e, e.getMessage());
                }
            }
        });
    }

    private void getDataFromServer(final boolean loadMore) {
        // The spinner is forced on only when nothing is shown yet; the start time recorded next
        // feeds sendHandlerMSGWithDelay.
        if (mItems.size() == 0) {
            mHandler.sendEmptyMessage(MSG_SHOW_SWIPE);
        }
        mRefreshStartTime = System.currentTimeMillis();
        
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        // A refresh starts at offset 0, and load-more starts at the adapter's count; after one
        // full page of 30, the next request sends start=30, limit=30.
        if (!loadMore) {
            params.put("start", "0");
        } else {
            params.put("start", String.valueOf(mAdapter.getCount()));
        }
        params.put("limit", String.valueOf(mDefaultLoadCount));

        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/page/running/get-list", params,
                new VolleyUtils.OnResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            ItemResponseBase responseBase = ItemResponseBase.parse(response);

                            // Only cn == 0 counts as success, and only first-page responses are
                            // written to the cache, so the cache never holds a load-more page.
                            if (responseBase.cn == 0) {
                                mItems = ItemExerciseData.parseList(mActivity, responseBase.data);
                                if (loadMore) {
                                    sendHandlerMSGWithDelay(MSG_GET_MORE_DATA_SUCCESS);
                                } else {
                                    sendHandlerMSGWithDelay(MSG_GET_DATA_SUCCESS);
                                    DBCacheUtils.putData(DB_CACHE_KEY + GlobalModels.getCurrentUserId(), response);
                                }
                                return;
                            }
                        } catch (Exception e) {
                            Logger.e(e, e.getMessage());
                        }
                        // Reached on a non-zero cn or a parse exception; both report failure the
                        // same way a network error does.
                        sendHandlerMSGWithDelay(loadMore ? MSG_GET_MORE_DATA_FAIL : MSG_GET_DATA_FAIL);
                    }

                    @Override
                    public void onError(VolleyError error) {
                        sendHandlerMSGWithDelay(loadMore ? MSG_GET_MORE_DATA_FAIL : MSG_GET_DATA_FAIL);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (v == ivBack) {
            finish();
        }
    }

    @Override
    public void onRefresh() {
        // A swipe reloads the first page and also tells the header to fetch its own data.
        mRefreshStartTime = System.currentTimeMillis();
        getDataFromServer(false);
        layHeader.getDataFromServer();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions count header views first; subtracting them gives the adapter index, and
        // taps on the header fall out of range and are ignored.
        position = position - lvExercise.getHeaderViewsCount();
        if (position >= 0 && position < mAdapter.getCount()) {
            ItemExerciseData item = mAdapter.getItem(position);
            ActivityExerciseDetail.redirectToActivity(mActivity, item);
        }
    }

    @Override
    public void onLoadMore() {
        getDataFromServer(true);
    }

    @Override
    public void onClickFooter(FooterListView.FooterStatus status) {
        // Only a footer in the error state reacts to taps, by going back to its loading state.
        if (status == FooterListView.FooterStatus.ERROR) {
            lvExercise.setFooterLoading();
        }
    }

    /**
     * Created without a Looper, so it is tied to the thread building the activity, the main
     * thread, and every view update below runs there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_GET_DATA_SUCCESS:
                    swipeExercise.setRefreshing(false);
                    mAdapter.notifyDataSetChanged(mItems);
                    break;
                case MSG_GET_DATA_FAIL:
                    ToastUtils.show(R.string.toast_load_error);
                    swipeExercise.setRefreshing(false);
                    break;
                case MSG_GET_MORE_DATA_SUCCESS:
                    swipeExercise.setRefreshing(false);
                    // On load-more, mItems holds just the new page; with a page size of 30, 16 or
                    // more items keep paging on, and 15 or fewer end it.
                    lvExercise.setHasMore(mItems.size() > (mDefaultLoadCount / 2));
                    mAdapter.notifyDataSetChangedLoadMore(mItems);
                    break;
                case MSG_GET_MORE_DATA_FAIL:
                    swipeExercise.setRefreshing(false);
                    lvExercise.setLoadError();
                    break;
                case MSG_SHOW_SWIPE:
                    swipeExercise.setRefreshing(true);
                    break;
            }
        }
    };

    // keeps the refresh indicator visible for at least 1500 ms after a request started
    private void sendHandlerMSGWithDelay(int msg) {
        // A response after 400 ms is delayed a further 1100 ms; one after 2000 ms is delivered at
        // once.
        if (System.currentTimeMillis() - mRefreshStartTime > 1500) {
            mHandler.sendEmptyMessage(msg);
        } else {
            mHandler.sendEmptyMessageDelayed(msg, 1500
                    - (System.currentTimeMillis() - mRefreshStartTime));
        }
    }

    /**
     * Written by getDataFromServer and onRefresh, read only by sendHandlerMSGWithDelay.
     */
    private long mRefreshStartTime;

    /**
     * Distinct codes dispatched by mHandler; the success and fail pairs are chosen by whether the
     * request was a load-more.
     */
    private final int MSG_GET_DATA_SUCCESS = 1001;
    private final int MSG_GET_DATA_FAIL = 1002;
    private final int MSG_GET_MORE_DATA_SUCCESS = 1003;
    private final int MSG_GET_MORE_DATA_FAIL = 1004;
    private final int MSG_SHOW_SWIPE = 1005;
    /**
     * Sent as the request limit and also used for the hasMore threshold of half a page.
     */
    private int mDefaultLoadCount = 30;
}
