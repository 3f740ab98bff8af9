/*
 * Lists the ways to earn points under a header showing the user's total. On create the list is
 * filled from a per-user database cache, and every onResume asks the server for the first page.
 * Pull-to-refresh also reloads the first page, while onLoadMore requests the next page starting
 * from the adapter's current count. Cache and network callbacks only store the parsed page and
 * total in mItems and mTotalPoint, then post a message. mHandler then applies these to the
 * adapter, the header and the refresh spinner. Messages are held back so results land no sooner
 * than 1500ms after a pull-to-refresh began.
 */
package cn.vallario.app.club.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.vallario.app.Constant;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.club.adapter.AdapterPointGetPointList;
import cn.vallario.app.club.model.ItemPointGetPoint;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.NetWorkUtils;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.ScreenUtils;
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

/**
 * 如何获得积分 Activity
 */
public class ActivityPointGetPoint extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, FooterListView.OnLoadMoreListener {

    private Activity mActivity;
    private List<ItemPointGetPoint> mItems;
    private RequestQueue mQueue;
    private AdapterPointGetPointList mAdapter;
    private View ivBack;
    private TextView tvPoint;
    private SwipeRefreshLayout swipeGetPoint;
    private FooterListView lvGetPoint;
    /**
     * Total from the latest cache or server reply; it is also shown when a first-page load fails.
     */
    private int mTotalPoint;
    /**
     * Time of the last pull-to-refresh; it stays 0 until one happens, so earlier messages are sent
     * at once.
     */
    private long mRefreshStartTime;

    /**
     * Message codes handled by mHandler; first-page and load-more results use separate codes, so
     * each is applied through a different adapter call.
     */
    private final int MSG_LOAD_DATA_SUCCESS = 11;
    private final int MSG_LOAD_DATA_FAIL = 12;
    private final int MSG_LOAD_MORE_DATA_SUCCESS = 23;
    private final int MSG_LOAD_MORE_DATA_FAIL = 24;
    private final int MSG_NETWORK_BREAK = 500; //无网络
    private final String DB_CACHE_KEY = "db_cache_point_get_point";

    /**
     * Page size sent as limit; half of it is also the threshold that decides whether more pages
     * exist.
     */
    private int mDefaultLoadNumber = 30;

    public static void redirectToActivity(Context context) {
        Intent intent = new Intent(context, ActivityPointGetPoint.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_get_point);

        initVariable();
        initView();
        initListener();
        bindData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first after onCreate, so cached rows shown at start
        // are followed by a fresh first page.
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
        mAdapter = new AdapterPointGetPointList(mActivity);
        mItems = new ArrayList<>();
    }

    private void initView() {
        ivBack = ((TitleView) findViewById(R.id.lay_title)).getBackButton();
        View layTop = findViewById(R.id.lay_point_get_point_top);
        View layCircle = findViewById(R.id.lay_point_get_point_circle);
        tvPoint = (TextView) findViewById(R.id.tv_point_get_point_point);
        swipeGetPoint = (SwipeRefreshLayout) findViewById(R.id.swipe_point_get_point);
        lvGetPoint = (FooterListView) findViewById(R.id.lv_point_get_point);

        layTop.getLayoutParams().height = (int) (ScreenUtils.getScreenWidth() * 0.4);
        layCircle.getLayoutParams().height = (int) (ScreenUtils.getScreenWidth() * 0.35);
        layCircle.getLayoutParams().width = (int) (ScreenUtils.getScreenWidth() * 0.35);

        swipeGetPoint.setColorSchemeColors(ContextCompat.getColor(mActivity, R.color.point_blue));
        lvGetPoint.initVariable(mDefaultLoadNumber, 3, this, swipeGetPoint);
    }

    private void initListener() {
        ivBack.setOnClickListener(this);
        swipeGetPoint.setOnRefreshListener(this);
    }

    private void bindData() {
        lvGetPoint.setAdapter(mAdapter);

        getDataFromCache();
    }

    /**
     * 获取缓存
     */
    private void getDataFromCache() {
        // The key appends the current user id so each account keeps its own cached reply; an
        // absent or empty entry leaves the list unchanged.
        DBCacheUtils.getData(DB_CACHE_KEY + GlobalModels.getCurrentUserId(), (result) -> {
            if (result == null || result.isEmpty()) {
                return;
            }

            try {
                ItemResponseBase responseBase = ItemResponseBase.parse(result);
                // The cached text is the raw first-page reply stored by getDataFromServer, so it
                // parses the same way.
                mItems = ItemPointGetPoint.parseList(responseBase.data);
                mTotalPoint = BaseItem.getInt(responseBase.data, "points");

                // Reuses the first-page success path in mHandler, including the minimum-delay
                // rule.
                sendHandlerMSGWithDelay(MSG_LOAD_DATA_SUCCESS);
            } catch (Exception e) {
                Logger.e(e, e.getMessage());
            }
        });
    }

    /**
     * 获取数据
     *
     * @param isLoadMore 是否加载更多数据
     */
    private void getDataFromServer(final boolean isLoadMore) {
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        // start is an offset, either 0 for the first page or the number of rows the adapter holds;
        // with 30 rows shown, a load-more asks for start 30, limit 30.
        if (!isLoadMore) {
            params.put("start", "0");
        } else {
            params.put("start", "" + mAdapter.getCount());
        }
        params.put("limit", "" + mDefaultLoadNumber);
        String url = Constant.getBaseUrl() + "app/club/membership/points/getHowToPoints";
        VolleyUtils.post(mQueue, url, params, new VolleyUtils.OnResponseListener() {

            @Override
            public void onSuccess(String result) {
                try {
                    ItemResponseBase responseBase = ItemResponseBase.parse(result);
                    if (responseBase.cn == 0) {
                        // mItems is replaced by just this page, not accumulated, and is what the
                        // handler passes to the adapter.
                        mItems = ItemPointGetPoint.parseList(responseBase.data);
                        mTotalPoint = BaseItem.getInt(responseBase.data, "points");

                        if (!isLoadMore) {
                            sendHandlerMSGWithDelay(MSG_LOAD_DATA_SUCCESS);
                        } else {
                            sendHandlerMSGWithDelay(MSG_LOAD_MORE_DATA_SUCCESS);
                        }

                        // A successful first-page reply overwrites the per-user cache
                        // that getDataFromCache reads at start.
                        if (!isLoadMore) {
                            DBCacheUtils.putData(DB_CACHE_KEY + GlobalModels.getCurrentUserId(), result);
                        }

                        // Returning here skips the failure messages below, which are reached when
                        // cn is nonzero or parsing throws.
                        return;
                    }
                } catch (Exception e) {
                    Logger.e(e, e.getMessage());
                }

                if (!isLoadMore) {
                    sendHandlerMSGWithDelay(MSG_LOAD_DATA_FAIL);
                } else {
                    sendHandlerMSGWithDelay(MSG_LOAD_MORE_DATA_FAIL);
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                if (!isLoadMore) {
                    sendHandlerMSGWithDelay(MSG_LOAD_DATA_FAIL);
                } else {
                    sendHandlerMSGWithDelay(MSG_LOAD_MORE_DATA_FAIL);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == ivBack) {
            finish();
        }
    }

    /**
     * 下拉刷新回调
     */
    @Override
    public void onRefresh() {
        // Recording the start time lets sendHandlerMSGWithDelay keep the spinner visible for at
        // least 1500ms.
        mRefreshStartTime = System.currentTimeMillis();
        getDataFromServer(false);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        getDataFromServer(true);
    }

    /**
     * 点击不同的footer事件回调
     *
     * @param status footer当前状态
     */
    @Override
    public void onClickFooter(FooterListView.FooterStatus status) {
        // Without a connection the footer is left as it is and the handler shows a toast and stops
        // the spinner; otherwise the footer only switches to its loading state.
        if (!NetWorkUtils.isNetworkConnected(mActivity)) {
            mHandler.sendEmptyMessage(MSG_NETWORK_BREAK);
            return;
        }

        lvGetPoint.setFooterLoading();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * messages posted from network or cache callbacks run there.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA_SUCCESS:
                    mAdapter.notifyDataSetChanged(mItems);
                    refreshTop();

                    // With a page size of 30, more than 15 rows means another page may exist, and
                    // 15 or fewer turns load-more off.
                    lvGetPoint.setHasMore(mItems.size() > (mDefaultLoadNumber / 2));

                    swipeGetPoint.setRefreshing(false);
                    break;
                case MSG_LOAD_DATA_FAIL:
                    ToastUtils.show(R.string.toast_network_error);
                    // A failed first load still shows the last known total, from the cache or an
                    // earlier reply, or 0 if there was none.
                    tvPoint.setText(String.valueOf(mTotalPoint));
                    swipeGetPoint.setRefreshing(false);
                    break;
                case MSG_LOAD_MORE_DATA_SUCCESS:
                    mAdapter.notifyDataSetChangedLoadMore(mItems);

                    lvGetPoint.setHasMore(mItems.size() > (mDefaultLoadNumber / 2));
                    break;
                // A failed load-more changes nothing on screen.
                case MSG_LOAD_MORE_DATA_FAIL:
                    break;
                case MSG_NETWORK_BREAK:
                    ToastUtils.show(R.string.toast_network_break);
                    swipeGetPoint.setRefreshing(false);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private void refreshTop() {
        tvPoint.setText(String.valueOf(mTotalPoint));
        // Sizes shrink with the digit count so digits times size stays near 175 (6×29, 7×25,
        // 8×22); up to five digits use 35.
        int digits = String.valueOf(mTotalPoint).length();
        if (digits > 7) {
            tvPoint.setTextSize(22);
        } else if (digits == 7) {
            tvPoint.setTextSize(25);
        } else if (digits == 6) {
            tvPoint.setTextSize(29);
        } else {
            tvPoint.setTextSize(35);
        }
    }

    /**
     * 延迟发送Handler, 保证从刷新开始至少间隔1500毫秒
     *
     * @param msg 消息类型
     */
    private void sendHandlerMSGWithDelay(int msg) {
        long minDelay = 1500;
        // Time elapsed since the refresh decides the wait: a reply 400ms after the pull is posted
        // 1100ms later, and one arriving after 1500ms goes at once.
        if (System.currentTimeMillis() - mRefreshStartTime > minDelay) {
            mHandler.sendEmptyMessage(msg);
        } else {
            mHandler.sendEmptyMessageDelayed(msg, minDelay - (System.currentTimeMillis() - mRefreshStartTime));
        }
    }

}
