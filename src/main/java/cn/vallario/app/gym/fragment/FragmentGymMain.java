/*
 * Shows the gym list for the current city with a header, pull-to-refresh and paged loading. On
 * view creation it fills the list from a database cache keyed by city; every onResume and pull
 * refresh rereads the city and requests the first page from the recommend endpoint, while
 * load-more requests the next page from the adapter's count. Network callbacks store the parsed
 * page in mItems and post a message to mHandler, which updates the swipe indicator, header and
 * adapter. sendHandlerMSGWithDelay holds each result until at least 1500 ms after
 * mRefreshStartTime, and responses for a city that changed while pending are dropped.
 */
package cn.vallario.app.gym.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.util.location.LocationUtils;
import cn.vallario.app.common.view.FooterListView;
import cn.vallario.app.gym.activity.ActivityGymChooseCity;
import cn.vallario.app.gym.activity.ActivityGymDetail;
import cn.vallario.app.gym.activity.ActivityGymSearchList;
import cn.vallario.app.gym.adapter.AdapterGymList;
import cn.vallario.app.gym.model.ItemGym;
import cn.vallario.app.gym.view.HeaderGymMain;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.baidu.location.BDLocation;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FragmentGymMain extends Fragment implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, FooterListView.OnLoadMoreListener {
    /**
     * Cache key prefix; the city name is appended, so each city has its own cached first page.
     */
    private final String DB_CACHE                   = "db_cache_gym_main67";
    /**
     * Message codes handled by mHandler; success and failure are split between first-page and
     * load-more requests.
     */
    private final int    MSG_GET_DATA_SUCCESS       = 1001;
    private final int    MSG_GET_DATA_FAIL          = 1002;
    private final int    MSG_GET_MORE_DATA_SUCCESS  = 1003;
    private final int    MSG_GET_MORE_DATA_FAIL     = 1004;
    private final int    MSG_SHOW_SWIPE             = 1005;      //显示SwipeRefreshLayout下拉刷新视图

    /**
     * Page size sent as "limit"; load-more also uses half of it as the has-more threshold.
     */
    private int mDefaultLoadCount = 30;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_GET_DATA_SUCCESS:
                    // A first-page success replaces the adapter data and tells the header whether
                    // the list is empty.
                    swipeGym.setRefreshing(false);
                    layHeader.setListEmpty(mItems.isEmpty());
                    mAdapter.notifyDataSetChanged(mItems);
                    break;

                case MSG_GET_DATA_FAIL:
                    ToastUtils.show(R.string.toast_load_error);
                    swipeGym.setRefreshing(false);
                    break;

                case MSG_GET_MORE_DATA_SUCCESS:
                    swipeGym.setRefreshing(false);
                    // mItems holds only the latest page, so more pages are expected only when it
                    // has over 15 items: 15 stops paging, 16 keeps it.
                    lvGym.setHasMore(mItems.size() <= mDefaultLoadCount / 2 ? false : true);
                    mAdapter.notifyDataSetChangedMore(mItems);
                    break;

                case MSG_GET_MORE_DATA_FAIL:
                    swipeGym.setRefreshing(false);
                    // Puts the footer into its error state; tapping it then reaches onClickFooter.
                    lvGym.setLoadError();
                    break;

                case MSG_SHOW_SWIPE:
                    swipeGym.setRefreshing(true);
                    break;

            }
        }
    };

    private Activity            mActivity;
    private View                mView;
    /**
     * One queue per view, shared with the header and stopped in onDestroyView.
     */
    private RequestQueue        mQueue;

    private HeaderGymMain       layHeader;
    private SwipeRefreshLayout  swipeGym;
    private FooterListView      lvGym;          //场馆列表
    private AdapterGymList      mAdapter;
    private List<ItemGym>       mItems;

    private View                layCity;
    private View                laySearch;
    private TextView            tvCity;         //城市View

    /**
     * Read in initVariable for the cache key and reread in onResume; pending responses are
     * compared against it.
     */
    private String              mCity;          //当前城市

    /**
     * Baseline for the minimum 1500 ms delay in sendHandlerMSGWithDelay.
     */
    private long                mRefreshStartTime;      //开始请求数据前的时间

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_gym_main, null);
        initVariable();
        initView();
        initListener();
        bindData();
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();

        /*[step 1] 刷新城市*/
        mCity = ActivityGymChooseCity.getCurrentCity();
        tvCity.setText(mCity);

        /*[step 2] 请求刷新列表数据*/
        getDataFromServer(false);
        // The header refreshes its own data alongside the list; ads are reloaded only on pull
        // refresh.
        layHeader.getDataFromServer();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops this view's queue; a new queue is made if the view is created again.
        mQueue.stop();
    }

    /**
     * 初始化变量
     */
    private void initVariable() {
        mActivity = getActivity();
        mQueue = Volley.newRequestQueue(mActivity);
        mAdapter = new AdapterGymList(mActivity, true);
        mItems = new ArrayList<>();
        // Set here so the cache lookup in bindData uses the current city before onResume runs.
        mCity = ActivityGymChooseCity.getCurrentCity();
    }

    /**
     * 初始化Views
     */
    private void initView() {
        layCity = mView.findViewById(R.id.lay_gym_main_city);
        tvCity = (TextView) mView.findViewById(R.id.tv_gym_main_city);
        ImageView ivCityArrow = (ImageView) mView.findViewById(R.id.iv_gym_main_city);
        ivCityArrow.setImageDrawable(ImageUtils.getImagePressStatesDrawable(mActivity, R.drawable.ic_gym_main_city_arrow, -1));

        laySearch = mView.findViewById(R.id.lay_gym_main_search);

        swipeGym = (SwipeRefreshLayout) mView.findViewById(R.id.swipe_gym_main);
        swipeGym.setColorSchemeResources(R.color.gym_base_color);

        lvGym = (FooterListView) mView.findViewById(R.id.lv_gym_main);
        // The header shares the request queue and swipe layout with this fragment.
        layHeader = new HeaderGymMain(mActivity, mQueue, swipeGym);
        // Hands the page size, this fragment as load-more listener and the swipe layout to the
        // footer list.
        lvGym.initVariable(mDefaultLoadCount, 5, this, swipeGym);
        lvGym.addHeaderView(layHeader);
        lvGym.setAdapter(mAdapter);
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        layCity.setOnClickListener(this);
        laySearch.setOnClickListener(this);
        swipeGym.setOnRefreshListener(this);
        lvGym.setOnItemClickListener(this);
    }

    /**
     * 绑定数据
     */
    private void bindData() {
        getDataFromCache();
    }

    /**
     * 从缓存中获取数据
     */
    private void getDataFromCache() {
        // A null or empty cache leaves the list as it is; parse failures are only logged.
        DBCacheUtils.getData(DB_CACHE + mCity, cache -> {
            try {
                if(cache == null || cache.isEmpty()) {
                    return;
                }

                /*[step 1] 更新数据 */
                ItemResponseBase itemResponseBase = ItemResponseBase.parse(cache);
                mItems = ItemGym.parseList(itemResponseBase.data);
                mHandler.sendEmptyMessage(MSG_GET_DATA_SUCCESS);
            } catch (Exception e) {
                Logger.e(e, e.getMessage());
            }
        });
    }

    /**
     * 从服务器获取数据
     */
    private void getDataFromServer(final boolean isLoadMore) {
        // The spinner is shown only when there is nothing on screen yet.
        if (mItems.size() == 0) {
            mHandler.sendEmptyMessage(MSG_SHOW_SWIPE);
        }

        mRefreshStartTime = System.currentTimeMillis();     //请求开始时间
        HashMap params = VolleyUtils.getBaseParams();
        // The city is captured so the response can be checked against mCity when it arrives.
        final String requestCity = mCity;
        params.put("city", requestCity);
        // The first page starts at 0 and load-more starts at the adapter's count, e.g. 30 loaded
        // items give start "30".
        params.put("start", !isLoadMore ? "0" : String.valueOf(mAdapter.getCount()));
        params.put("limit", String.valueOf(mDefaultLoadCount));

        // Coordinates are sent only when both latitude and longitude are nonzero, as
        // "longitude,latitude".
        BDLocation bdLocation = LocationUtils.getLastLocation();
        if (bdLocation.getLatitude() != 0 && bdLocation.getLongitude() != 0)
            params.put("coordinate", bdLocation.getLongitude() + "," + bdLocation.getLatitude());

        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/Court/Court/recommend", params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String data) {
                try {
                    ItemResponseBase itemResponseBase = ItemResponseBase.parse(data);
                    // Only cn == 0 counts as success; any other value falls through to the failure
                    // message below.
                    if (itemResponseBase.cn == 0) {
                        // A response for a city the user has since switched away from is dropped.
                        if (!TextUtils.equals(requestCity, mCity)) {
                            return;
                        }
                        mItems = ItemGym.parseList(itemResponseBase.data);
                        if (isLoadMore) {
                            sendHandlerMSGWithDelay(MSG_GET_MORE_DATA_SUCCESS);
                        } else {
                            sendHandlerMSGWithDelay(MSG_GET_DATA_SUCCESS);
                            // Only a successful first page is cached, under the requested city.
                            // Load-more pages are never cached.
                            DBCacheUtils.putData(DB_CACHE + requestCity, data);
                        }
                        // Returning here skips the failure message sent after the try block.
                        return;
                    }
                } catch (Exception e) {
                    Logger.e(e, e.getMessage());
                }

                // Reached on a nonzero cn or on any exception while parsing.
                sendHandlerMSGWithDelay(isLoadMore ? MSG_GET_MORE_DATA_FAIL : MSG_GET_DATA_FAIL);
            }

            @Override
            public void onError(VolleyError error) {
                sendHandlerMSGWithDelay(isLoadMore ? MSG_GET_MORE_DATA_FAIL : MSG_GET_DATA_FAIL);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == layCity) { //选择城市
            ActivityGymChooseCity.redirectToActivity(mActivity);
        } else if (v == laySearch) {    //点击搜索
            ActivityGymSearchList.redirectToActivity(mActivity);
        }
    }

    @Override
    public void onRefresh() {
        mRefreshStartTime = System.currentTimeMillis();     //请求开始时间
        getDataFromServer(false);
        // Unlike onResume, pull refresh also reloads the header ads.
        layHeader.getDataFromServer();
        layHeader.getAdsFromServer();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions include header views; with one header, position 1 maps to adapter item 0.
        position -= lvGym.getHeaderViewsCount();
        if (position >= 0 && position < mAdapter.getCount()) {
            ItemGym item = mAdapter.getItem(position);
            ActivityGymDetail.redirectToActivity(mActivity, item);
        }
    }

    @Override
    public void onLoadMore() {
        getDataFromServer(true);
    }

    @Override
    public void onClickFooter(FooterListView.FooterStatus footerStatus) {
        // Only a footer in its error state reacts to a tap, switching back to loading.
        if (footerStatus == FooterListView.FooterStatus.ERROR) {
            lvGym.setFooterLoading();
        }
    }

    /**
     * 发送带延迟的消息，保证距请求开始至少1500毫秒
     */
    private void sendHandlerMSGWithDelay(int what) {
        // A response after 400 ms is delayed about 1100 ms more; one after 2000 ms is posted at
        // once.
        long offsetTime = System.currentTimeMillis() - mRefreshStartTime;
        long delayTimeMax = 1500;
        if (offsetTime > delayTimeMax) {
            mHandler.sendEmptyMessage(what);
        } else {
            mHandler.sendEmptyMessageDelayed(what, delayTimeMax - (System.currentTimeMillis() - mRefreshStartTime));
        }
    }
}
