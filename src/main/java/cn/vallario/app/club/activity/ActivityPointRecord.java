/*
 * Shows the current user's point record list. On creation it fills the list from a per-user
 * database cache, and each resume, pull-to-refresh or load-more posts a page request with a start
 * offset and a limit. Network and cache callbacks only parse the reply into mItems and post a
 * message code. mHandler then applies that code to the adapter, the footer list, the swipe
 * indicator and the empty page. mItems is shared between the callbacks and the handler, and it
 * holds only the latest fetched page, not the whole list.
 */
package cn.vallario.app.club.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.vallario.app.Constant;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.club.adapter.AdapterPointRecordList;
import cn.vallario.app.club.model.ItemPointRecord;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.NetWorkUtils;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.EmptyPage;
import cn.vallario.app.common.view.FooterListView;
import cn.vallario.app.common.view.TitleView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActivityPointRecord extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, FooterListView.OnLoadMoreListener {

    /**
     * Sets FLAG_ACTIVITY_NEW_TASK so callers can start this screen from a non-Activity context,
     * which Android requires for startActivity outside an Activity.
     */
    public static void redirectToActivity(Context context) {
        Intent intent = new Intent(context, ActivityPointRecord.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private Activity mActivity;

    private View ivBack;
    private SwipeRefreshLayout swipeRecords;
    private FooterListView lvRecords;
    private EmptyPage layEmpty;

    private RequestQueue mQueue;

    private AdapterPointRecordList mAdapter;
    private List<ItemPointRecord> mItems;

    private final int MSG_LOAD_DATA_SUCCESS = 11;
    private final int MSG_LOAD_DATA_FAIL = 12;
    private final int MSG_LOAD_MORE_DATA_SUCCESS = 23;
    private final int MSG_LOAD_MORE_DATA_FAIL = 24;
    private final int MSG_NETWORK_BREAK = 500;

    /**
     * The current user id is appended to this key, so each user reads and writes a separate cached
     * first page.
     */
    private final String DB_CACHE_KEY = "db_cache_point_record";

    /**
     * Sent as the page limit. Half of it, 15, is also the threshold used by mHandler to decide
     * whether more pages exist.
     */
    private int mDefaultLoadNumber = 30;

    /**
     * Stays 0 until the first pull-to-refresh, so sendHandlerMSGWithDelay sends at once for loads
     * not started by a refresh.
     */
    private long mRefreshStartTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_record);
        // initVariable must run first, because initView uses mActivity for the color and gives
        // mAdapter to the list. initListener in turn needs ivBack and swipeRecords from initView.
        initVariable();
        initView();
        initListener();
        bindData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on first show, so the cached page from onCreate is followed by a fresh
        // first page from the server each time the screen returns to the foreground.
        getDataFromServer(false);
    }

    @Override
    protected void onDestroy() {
        mQueue.stop();
        super.onDestroy();
    }

    private void initVariable() {
        mActivity = this;
        mQueue = Volley.newRequestQueue(this);

        mAdapter = new AdapterPointRecordList(mActivity);
        mItems = new ArrayList<>();
    }

    private void initView() {
        TitleView layTitle = findViewById(R.id.lay_title);
        ivBack = layTitle.getBackButton();

        swipeRecords = findViewById(R.id.swipe_point_record);
        swipeRecords.setColorSchemeColors(ContextCompat.getColor(mActivity, R.color.point_blue));
        lvRecords = findViewById(R.id.lv_point_record);
        lvRecords.initVariable(mDefaultLoadNumber, 3, this, swipeRecords);
        layEmpty = findViewById(R.id.lay_empty);

        lvRecords.setAdapter(mAdapter);
    }

    private void initListener() {
        ivBack.setOnClickListener(this);
        swipeRecords.setOnRefreshListener(this);
    }

    private void bindData() {
        getDataFromCache();
    }

    private void getDataFromCache() {
        // The callback gets null or empty when nothing is cached, and the screen then waits for
        // the server reply. A parse failure is only logged.
        DBCacheUtils.getData(DB_CACHE_KEY + GlobalModels.getCurrentUserId(), s -> {
            if(s != null && !s.isEmpty()) {
                try {
                    // The cached value is a whole server response, so it is parsed through
                    // ItemResponseBase just like a live reply.
                    mItems = ItemPointRecord.parseList(ItemResponseBase.parse(s).data);
                    sendHandlerMSGWithDelay(MSG_LOAD_DATA_SUCCESS);
                } catch (Exception e) {
                    Logger.e(e, e.getMessage());
                }
            }
        });
    }

    private void getDataFromServer(final boolean isLoadMore) {
        HashMap<String, String> p = VolleyUtils.getBaseParams();
        // For example, after a first page of 30 rows the adapter count is 30, so load-more asks
        // for start=30, limit=30. Refresh and resume always restart at 0.
        if (!isLoadMore)
            p.put("start", "0");
        else
            p.put("start", "" + mAdapter.getCount());
        p.put("limit", "" + mDefaultLoadNumber);
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/club/membership/points/getRecordList", p, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ItemResponseBase responseBase = ItemResponseBase.parse(response);
                    // Only cn equal to 0 counts as success. Any other code, or a parse exception,
                    // falls through to the failure messages below.
                    if (responseBase.cn == 0) {
                        mItems = ItemPointRecord.parseList(responseBase.data);

                        if(!isLoadMore)
                            sendHandlerMSGWithDelay(MSG_LOAD_DATA_SUCCESS);
                        else
                            sendHandlerMSGWithDelay(MSG_LOAD_MORE_DATA_SUCCESS);
                        // Only first-page replies are stored, so the cache never holds a later
                        // page. The raw response string is kept, to be re-parsed by
                        // getDataFromCache.
                        if(!isLoadMore)
                            DBCacheUtils.putData(DB_CACHE_KEY + GlobalModels.getCurrentUserId(), response);

                        return;
                    }
                } catch (Exception e) {
                    Logger.e(e, e.getMessage());
                }

                if (!isLoadMore)
                    sendHandlerMSGWithDelay(MSG_LOAD_DATA_FAIL);
                else
                    sendHandlerMSGWithDelay(MSG_LOAD_MORE_DATA_FAIL);
            }

            @Override
            public void onError(VolleyError error) {
                if (!isLoadMore)
                    sendHandlerMSGWithDelay(MSG_LOAD_DATA_FAIL);
                else
                    sendHandlerMSGWithDelay(MSG_LOAD_MORE_DATA_FAIL);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if(v == ivBack) {
            finish();
        }
    }

    @Override
    public void onRefresh() {
        mRefreshStartTime = System.currentTimeMillis();
        getDataFromServer(false);
    }

    @Override
    public void onLoadMore() {
        getDataFromServer(true);
    }

    @Override
    public void onClickFooter(FooterListView.FooterStatus status) {
        if (!NetWorkUtils.isNetworkConnected(mActivity)) {
            // Without a connection, a toast is shown and the refresh spinner is stopped instead of
            // switching the footer to loading.
            mHandler.sendEmptyMessage(MSG_NETWORK_BREAK);
        } else {
            lvRecords.setFooterLoading();
        }
    }

    /**
     * Created as a field, so it binds to the looper of the thread that constructs the activity,
     * the main thread. That is why all view updates for load results are done here.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            boolean hasMore;

            switch (msg.what) {
                case MSG_LOAD_DATA_SUCCESS:
                    mAdapter.notifyDataSetChanged(mItems);
                    // For example, with a limit of 30, a page of 16 rows enables more loading and
                    // a page of 15 rows does not.
                    hasMore = mItems.size() > mDefaultLoadNumber / 2;
                    lvRecords.setHasMore(hasMore);
                    swipeRecords.setRefreshing(false);
                    layEmpty.setVisibility(mItems.size() == 0 ? View.VISIBLE : View.GONE);
                    lvRecords.setVisibility(mItems.size() <= 0 ? View.GONE : View.VISIBLE);
                    break;
                case MSG_LOAD_MORE_DATA_SUCCESS:
                    // Here mItems is only the newly fetched page, which the adapter's load-more
                    // method receives.
                    mAdapter.notifyDataSetChangedLoadMore(mItems);
                    hasMore = mItems.size() > mDefaultLoadNumber / 2;
                    lvRecords.setHasMore(hasMore);
                    break;
                case MSG_LOAD_DATA_FAIL:
                    ToastUtils.show(R.string.toast_network_error);
                    swipeRecords.setRefreshing(false);
                    break;
                case MSG_LOAD_MORE_DATA_FAIL:
                    break;
                case MSG_NETWORK_BREAK:
                    ToastUtils.show(R.string.toast_network_break);
                    swipeRecords.setRefreshing(false);
                    break;
            }

            super.handleMessage(msg);
        }
    };

    // Keeps the refresh indicator visible for at least 1.5 seconds after a pull-to-refresh
    private void sendHandlerMSGWithDelay(int msg) {
        // For example, if a refresh began 400 ms ago the message is delayed about 1100 ms, while a
        // result arriving 2000 ms after the refresh goes out at once. The time is read again for
        // the delay, so it can differ slightly from diff.
        long diff = System.currentTimeMillis() - mRefreshStartTime;
        if(diff > 1500)
            mHandler.sendEmptyMessage(msg);
        else
            mHandler.sendEmptyMessageDelayed(msg, 1500 - (System.currentTimeMillis() - mRefreshStartTime));
    }
}
