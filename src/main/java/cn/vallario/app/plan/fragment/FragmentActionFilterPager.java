/*
 * Shows one page of action filters: muscle groups in a one-column list, or apparatus in a
 * two-column grid, chosen by the FilterType stored in the fragment arguments. onCreateView runs
 * initVariable, initView, initListener and bindData in that order, because the views need the
 * layout manager and adapter built first. Data comes first from the database cache and then from a
 * POST request. Both callbacks replace mItems and post a message code to mHandler, which pushes
 * the list into the adapter and stops the swipe indicator. The fragment is handed to the adapter
 * as its load-more listener, and onLoadMore fetches the next page through the same request path.
 */
package cn.vallario.app.plan.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.widget.recyvlerview.AdapterFooterRecyclerView;
import cn.vallario.app.plan.activity.ActivityActionFilter;
import cn.vallario.app.plan.adapter.AdapterActionFilter;
import cn.vallario.app.plan.model.ItemActionFilter;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class FragmentActionFilterPager extends Fragment implements SwipeRefreshLayout.OnRefreshListener, AdapterFooterRecyclerView.OnLoadMoreListener {

    /**
     * Key under which getFragment stores the FilterType and initVariable reads it back.
     */
    private static final String ARGS_TYPE = "args_type";

    /**
     * Values for the request "type" parameter: index 0 is used for Muscle and index 1 for every
     * other type.
     */
    private static final String[] TYPE_NAME = {"muscle", "apparatus"};

    /**
     * Prefix for the cache key; the FilterType is appended, so each type keeps its own cached
     * response.
     */
    private final String DB_CACHE_ACTION_FILTER_LIST = "db_cache_action_filter_list";

    /**
     * Codes posted through sendHandlerMSGWithDelay and dispatched in mHandler.
     */
    private final int MSG_GET_DATA_SUCCESS = 1001; // 刷新成功
    private final int MSG_GET_DATA_FAIL = 1002; // 刷新失败
    private final int MSG_GET_MORE_DATA_SUCCESS = 1003; //加载更多成功
    private final int MSG_GET_MORE_DATA_FAIL = 1004; // 加载更多失败

    private ActivityActionFilter mActivity;

    private RecyclerView rvFilter;
    private SwipeRefreshLayout swipe;

    /**
     * Page size sent as "limit"; half of it is also the threshold for deciding whether more pages
     * exist.
     */
    private int mDefaultLoadCount;
    /**
     * Distance from the end of the adapter at which scrolling sets the footer loading.
     */
    private int mDefaultStartLoadMore;

    private LinearLayoutManager mLayoutManager;
    private ItemActionFilter.FilterType mType;

    private RequestQueue mQueue;
    private AdapterActionFilter mAdapter;
    private List<ItemActionFilter> mItems;

    /**
     * Time of the last pull-to-refresh; it stays 0 until the first one, so earlier messages are
     * sent without delay.
     */
    private long mRefreshStartTime;

    private View mView;

    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_GET_DATA_SUCCESS:
                    swipe.setRefreshing(false);
                    mAdapter.notifyDataSetChanged(mItems);
                    // The first flag is whether the batch held more than half a page, the second
                    // whether the adapter does; with a limit of 14 the threshold is 7, so a batch
                    // of 7 gives false.
                    mAdapter.setHasMore(mItems.size() > mDefaultLoadCount / 2, mAdapter.getRealItemCount() > mDefaultLoadCount / 2);
                    break;
                case MSG_GET_DATA_FAIL:
                    swipe.setRefreshing(false);
                    ToastUtils.show(R.string.toast_load_error);
                    break;
                case MSG_GET_MORE_DATA_SUCCESS:
                    swipe.setRefreshing(false);
                    // mItems holds only the page just fetched here, because getDataFromServer
                    // replaces it instead of adding to it.
                    mAdapter.notifyDataSetChangedMore(mItems);
                    mAdapter.setHasMore(mItems.size() > mDefaultLoadCount / 2, mAdapter.getRealItemCount() > mDefaultLoadCount / 2);
                    break;
                case MSG_GET_MORE_DATA_FAIL:
                    // A load-more failure leaves the swipe indicator alone and only marks the
                    // footer as failed.
                    mAdapter.setFooterError();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * A type of 0 maps to Muscle; any other value, such as 1 or 5, maps to Apparatus.
     */
    public static FragmentActionFilterPager getFragment(int type) {
        FragmentActionFilterPager fragment = new FragmentActionFilterPager();

        Bundle args = new Bundle();
        args.putSerializable(ARGS_TYPE, type == 0 ? ItemActionFilter.FilterType.Muscle : ItemActionFilter.FilterType.Apparatus);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_action_filter, null);

        initVariable();
        initView();
        initListener();
        bindData();

        return mView;
    }

    private void initVariable() {
        // The cast requires ActivityActionFilter as host, because the request queue comes from it.
        mActivity = (ActivityActionFilter) getActivity();
        mQueue = mActivity.getRequestQueue();
        mType = (ItemActionFilter.FilterType) getArguments().getSerializable(ARGS_TYPE);

        mItems = new ArrayList<>();
        // The adapter is built before the layout manager, because the grid's span lookup reads it.
        mAdapter = new AdapterActionFilter(mActivity, mType, this);

        if (mType == ItemActionFilter.FilterType.Muscle) {
            mLayoutManager = new LinearLayoutManager(mActivity);

            mDefaultLoadCount = 20;
            mDefaultStartLoadMore = 5;
        } else {
            mLayoutManager = new GridLayoutManager(mActivity, 2);

            mDefaultLoadCount = 14;
            mDefaultStartLoadMore = 4;

            GridLayoutManager gridLayoutManager = ((GridLayoutManager) mLayoutManager);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The slot right after the last real item takes both columns; for example,
                    // with 14 items position 14 spans 2, and every other position spans 1 of 2.
                    return mAdapter.getRealItemCount() == position ? 2 : 1;
                }
            });
        }
    }

    private void initView() {
        swipe = (SwipeRefreshLayout) mView.findViewById(R.id.swipe_action_filter);
        swipe.setColorSchemeColors(Constant.BASE_COLOR_1);

        rvFilter = (RecyclerView) mView.findViewById(R.id.rv_action_filter);
        rvFilter.setLayoutManager(mLayoutManager);
        // The tag uses the same 0/1 numbering that getFragment accepts.
        rvFilter.setTag(mType == ItemActionFilter.FilterType.Muscle ? 0 : 1);
    }

    private void initListener() {
        swipe.setOnRefreshListener(this);
        rvFilter.addOnScrollListener(new OnRecyclerViewScrollListener());
    }

    private void bindData() {
        rvFilter.setAdapter(mAdapter);

        // The cache is read first so stored data can show while the request runs; the server
        // request is sent whether or not the cache had data.
        getDataFromCache();
        getDataFromServer(false);
    }

    //解析缓存
    private void getDataFromCache() {
        DBCacheUtils.getData(DB_CACHE_ACTION_FILTER_LIST + mType, ret -> {
            // Null or empty means nothing was cached, so the list waits for the server.
            if (ret == null || ret.isEmpty()) return;

            try {
                ItemResponseBase response = ItemResponseBase.parse(ret);
                // Only a cn of 0 is taken as success; any other code, or any exception, leaves the
                // list as it was.
                if (response.cn == 0) {
                    mItems = ItemActionFilter.parseList(response.data, mType);
                    sendHandlerMSGWithDelay(MSG_GET_DATA_SUCCESS);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * isLoadMore picks the start offset and which pair of message codes the callbacks send.
     */
    private void getDataFromServer(final boolean isLoadMore) {
        VolleyUtils.OnResponseListener listener = new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ItemResponseBase data = ItemResponseBase.parse(response);
                    if (data.cn == 0) {
                        mItems = ItemActionFilter.parseList(data.data, mType);

                        if (isLoadMore) {
                            sendHandlerMSGWithDelay(MSG_GET_MORE_DATA_SUCCESS);
                        } else {
                            sendHandlerMSGWithDelay(MSG_GET_DATA_SUCCESS);
                            // Only first-page responses are cached, so the cache holds the latest
                            // page one.
                            DBCacheUtils.putData(DB_CACHE_ACTION_FILTER_LIST + mType, response);
                        }
                        // The return skips the failure branch; a non-zero cn or a JSONException
                        // falls through to send a failure code.
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (isLoadMore) {
                    sendHandlerMSGWithDelay(MSG_GET_MORE_DATA_FAIL);
                } else {
                    sendHandlerMSGWithDelay(MSG_GET_DATA_FAIL);
                }
            }

            @Override
            public void onError(VolleyError exception) {
                if (isLoadMore) {
                    sendHandlerMSGWithDelay(MSG_GET_MORE_DATA_FAIL);
                } else {
                    sendHandlerMSGWithDelay(MSG_GET_DATA_FAIL);
                }
            }
        };

        HashMap<String, String> p = VolleyUtils.getBaseParams();

        if (isLoadMore) {
            // Offset is the number of data items already shown; for example, 14 loaded apparatus
            // items give start 14 with limit 14.
            p.put("start", "" + mAdapter.getRealItemCount());
        } else {
            p.put("start", "0");
        }

        p.put("limit", "" + mDefaultLoadCount);

        p.put("type", TYPE_NAME[mType == ItemActionFilter.FilterType.Muscle ? 0 : 1] + "");

        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/motion/get-motion-type-list", p, listener);
    }

    @Override
    public void onRefresh() {
        // Stamps the refresh so its result messages are held until 1.5 s after the pull.
        mRefreshStartTime = System.currentTimeMillis();
        getDataFromServer(false);
    }

    @Override
    public void onLoadMore() {
        getDataFromServer(true);
    }

    @Override
    public void onClickFooter(AdapterFooterRecyclerView.FooterStatus footerStatus) {
        mAdapter.setFooterLoading(true);
    }

    /**
     * 一般都用于接口请求成功的情况，延时1.5秒发送，优化用户体验
     */
    private void sendHandlerMSGWithDelay(int type) {
        // For example, a refresh at t=0 whose response arrives at 400 ms is delayed about 1100 ms,
        // while one arriving at 2000 ms is posted at once.
        long curTime = System.currentTimeMillis();
        if (curTime - mRefreshStartTime > 1500) {
            mHandler.sendEmptyMessage(type);
        } else {
            mHandler.sendEmptyMessageDelayed(type, 1500 - (System.currentTimeMillis() - mRefreshStartTime));
        }
    }

    /**
     * 监听滚动，接近底部时加载更多
     */
    class OnRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // GridLayoutManager extends LinearLayoutManager, so this call works for both layouts.
            int lastItemPosition = mLayoutManager.findLastVisibleItemPosition();
            // With 21 adapter items and a threshold of 5, this fires once the last visible
            // position reaches 16; it runs on every scroll callback, so it can fire many times
            // near the end.
            if (lastItemPosition >= mAdapter.getItemCount() - mDefaultStartLoadMore) {
                mAdapter.setFooterLoading(false);
            }
        }
    }
}
