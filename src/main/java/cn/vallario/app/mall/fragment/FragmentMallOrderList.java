/*
 * Shows one tab of a store's order list, filtered by an order status picked from the tab position,
 * and fills it from a local cache and then from the server. When the view is created it binds the
 * adapter and reads the cached copy; each onResume, pull-to-refresh and load-more asks the server
 * for a page. Every cache or network result is turned into a message for mHandler, which updates
 * the adapter and switches between the list, empty and error views. Item buttons post delete or
 * confirm-receipt requests behind a wait dialog and reload the first page on success.
 */
package cn.vallario.app.mall.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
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
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.DialogUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.FooterListView;
import cn.vallario.app.mall.activity.ActivityMallOrderCancel;
import cn.vallario.app.mall.activity.ActivityMallOrderDetail;
import cn.vallario.app.mall.activity.ActivityMallOrderList;
import cn.vallario.app.mall.adapter.AdapterMallOrderList;
import cn.vallario.app.mall.model.ItemOrder;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class FragmentMallOrderList extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        FooterListView.OnLoadMoreListener, DialogInterface.OnDismissListener, AdapterView.OnItemClickListener {

    /**
     * Bundle keys written by getFragment and read back in initVariable.
     */
    private static final String ARGS_POSITION = "args_position";
    private static final String ARGS_STORE_ID = "args_store_id";

    /**
     * Message codes handled by mHandler; refresh results and load-more results are kept apart
     * because the first replace the list and the second append to it.
     */
    private static final int MSG_GET_DATA_SUCCESS = 1001;
    private static final int MSG_GET_DATA_FAIL = 1002;
    private static final int MSG_GET_MORE_DATA_SUCCESS = 1003;
    private static final int MSG_GET_MORE_DATA_FAIL = 1004;

    /**
     * Prefix of the cache key; store id, current user id and tab position are appended with "&",
     * so each store, user and tab has its own entry.
     */
    private final String DB_CACHE_MALL_ORDER_LIST = "db_cache_mall_order_list";
    /**
     * Only the item button requests carry this tag, so cancelling it never stops a list fetch.
     */
    private final String VOLLEY_TAG = "volley_tag_order_list";

    private SwipeRefreshLayout swipeOrder;
    private FooterListView lvOrder;
    private View layEmpty;
    private View layError;

    private Dialog dialogWait;

    private View mView;
    private ActivityMallOrderList mActivity;
    private AdapterMallOrderList mAdapter;
    /**
     * Holds only the most recently parsed page, not the whole list; each result replaces it before
     * it is handed to the adapter.
     */
    private List<ItemOrder> mItems;
    private int mPosition;
    private int mStoreId;

    /**
     * Time of the last pull-to-refresh or footer click; it stays 0 until then, so results of the
     * first load are delivered without delay.
     */
    private long mRefreshStartTime;
    /**
     * Page size, sent as the request limit and given to the footer list.
     */
    private int mDefaultLoadCount = 20;
    private RequestQueue mQueue;

    /**
     * Arguments go in a Bundle rather than fields so getArguments still returns them when the
     * system recreates the fragment.
     */
    public static FragmentMallOrderList getFragment(int position, int storeId) {
        FragmentMallOrderList fragment = new FragmentMallOrderList();

        Bundle bundle = new Bundle();
        bundle.putInt(ARGS_POSITION, position);
        bundle.putInt(ARGS_STORE_ID, storeId);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_mall_order_list, null);

        // Order matters: initVariable sets mActivity, mQueue and mAdapter, which the later steps
        // use.
        initVariable();
        initView();
        initListener();
        bindData();

        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the first page is fetched again after returning from the detail
        // or cancel screen.
        getDataFromServer(false);
    }

    /**
     * 初始化变量
     */
    private void initVariable() {
        // The host must be ActivityMallOrderList, otherwise this cast throws ClassCastException.
        mActivity = (ActivityMallOrderList) getActivity();
        mQueue = mActivity.getRequestQueue();

        mAdapter = new AdapterMallOrderList(mActivity, new OnItemButtonClickListener());
        mItems = new ArrayList<>();
        mPosition = getArguments().getInt(ARGS_POSITION, 0);
        mStoreId = getArguments().getInt(ARGS_STORE_ID, 0);
    }

    /**
     * 初始化视图
     */
    private void initView() {
        swipeOrder = (SwipeRefreshLayout) mView.findViewById(R.id.swipe_mall_order_list);
        swipeOrder.setColorSchemeResources(R.color.mall_base_red);

        lvOrder = (FooterListView) mView.findViewById(R.id.lv_mall_order_list);
        // Passes the page size and this fragment as the load-more listener to the footer list.
        lvOrder.initVariable(mDefaultLoadCount, 3, this, swipeOrder);
        lvOrder.setTag(mPosition);
        layEmpty = mView.findViewById(R.id.lay_mall_order_list_empty);
        layError = mView.findViewById(R.id.lay_mall_network_error);

        dialogWait = DialogUtils.createMallWaitProgressDialog(mActivity, this);
    }

    /**
     * 初始化监听事件
     */
    private void initListener() {
        swipeOrder.setOnRefreshListener(this);
        lvOrder.setOnItemClickListener(this);
    }

    /**
     * 绑定数据
     */
    private void bindData() {
        lvOrder.setAdapter(mAdapter);

        // The cached page is shown first so the list is not blank while the server request runs.
        getDataFromCache();
    }

    /**
     * 从缓存中获取数据
     */
    private void getDataFromCache() {
        DBCacheUtils.getData(
                DB_CACHE_MALL_ORDER_LIST + mStoreId + "&" + GlobalModels.getCurrentUserId() + "&" + mPosition,
                data -> {
                    // A missing or empty cache entry is skipped, leaving the views as inflated
                    // until the server answers.
                    if (data != null && !data.isEmpty()) {
                        try {
                            ItemResponseBase itemResponse = ItemResponseBase.parse(data);
                            // A cn of 0 marks success here as in the other responses; any other
                            // code or a parse exception leaves the list untouched.
                            if (itemResponse.cn == 0) {
                                mItems = ItemOrder.parseList(itemResponse.data);
                                sendHandlerMSGWithDelay(MSG_GET_DATA_SUCCESS);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 从服务器获取数据
     */
    private void getDataFromServer(final boolean isLoadMore) {
        final HashMap<String, String> params = VolleyUtils.getBaseParams();

        // Tab 0 or any position outside 1 to 4 sends no status parameter.
        switch (mPosition) {
            case 1:
                params.put("status", String.valueOf(ItemOrder.STATUS_PAYING));
                break;

            case 2:
                params.put("status", String.valueOf(ItemOrder.STATUS_PRE_SHIPPING));
                break;

            case 3:
                params.put("status", String.valueOf(ItemOrder.STATUS_SHIPPING));
                break;

            case 4:
                params.put("status", String.valueOf(ItemOrder.STATUS_FINISHED));
                break;
        }
        // Refresh always starts at 0; load-more starts at the rows already shown, e.g. 20 rows
        // loaded gives start=20 with limit=20.
        params.put("start", String.valueOf(isLoadMore ? mAdapter.getCount() : 0));
        params.put("limit", String.valueOf(mDefaultLoadCount));
        params.put("storeId", String.valueOf(mStoreId));

        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/shop/order/getStoreOrderList", params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ItemResponseBase responseBase = ItemResponseBase.parse(response);
                    if (responseBase.cn == 0) {
                        mItems = ItemOrder.parseList(responseBase.data);
                        sendHandlerMSGWithDelay(isLoadMore ? MSG_GET_MORE_DATA_SUCCESS : MSG_GET_DATA_SUCCESS);

                        if (!isLoadMore) {
                            // 只在刷新的时候进行缓存
                            DBCacheUtils.putData(DB_CACHE_MALL_ORDER_LIST
                                    + mStoreId + "&" + GlobalModels.getCurrentUserId() + "&" + mPosition, response);
                        }
                        // Returning skips the failure message, which is sent only when cn is
                        // non-zero or parsing throws.
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                sendHandlerMSGWithDelay(isLoadMore ? MSG_GET_MORE_DATA_FAIL : MSG_GET_DATA_FAIL);
            }

            @Override
            public void onError(VolleyError error) {
                sendHandlerMSGWithDelay(isLoadMore ? MSG_GET_MORE_DATA_FAIL : MSG_GET_DATA_FAIL);
            }
        });
    }

    /**
     * 根据结果修改控件状况
     */
    private void checkStatus(boolean isHasData) {
        // After a success an empty page shows the empty view; after a failure the error view
        // replaces the list only when no items are held, otherwise a toast appears and the old
        // rows stay visible.
        if (isHasData) {
            layError.setVisibility(View.GONE);
            if (mItems.size() == 0) {
                layEmpty.setVisibility(View.VISIBLE);
                lvOrder.setVisibility(View.GONE);
            } else {
                layEmpty.setVisibility(View.GONE);
                lvOrder.setVisibility(View.VISIBLE);
            }
        } else {
            if (mItems.isEmpty()) {
                layEmpty.setVisibility(View.GONE);
                lvOrder.setVisibility(View.GONE);
                layError.setVisibility(View.VISIBLE);
            } else {
                ToastUtils.show(R.string.toast_mall_network_error);
            }
        }
    }

    /**
     * 响应列表点击事件，跳转到订单明细页面
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Subtracting header rows maps the tap to an adapter index; a tap on the footer gives an
        // index at or past the count and is ignored.
        int realPosition = position - lvOrder.getHeaderViewsCount();
        if (realPosition < mAdapter.getCount()) {
            ActivityMallOrderDetail.redirectToActivity(mActivity, mAdapter.getItem(realPosition));
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Stamping the start time makes the result wait until the spinner has run for at least 1.5
        // seconds.
        mRefreshStartTime = System.currentTimeMillis();
        getDataFromServer(false);
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore() {
        getDataFromServer(true);
    }

    /**
     * 点击footer时响应事件
     */
    @Override
    public void onClickFooter(FooterListView.FooterStatus footerStatus) {
        // Only stamps the time and shows the footer as loading; no request is sent in this method.
        mRefreshStartTime = System.currentTimeMillis();
        lvOrder.setFooterLoading();
    }

    /**
     * Dialog消失时的回调方法
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // 取消请求
        mQueue.cancelAll(VOLLEY_TAG);
    }

    /**
     * 处理订单项底部的按钮点击
     */
    private void handleItemButtonClick(int type, ItemOrder item) {
        // Shown before the request and dismissed in both callbacks, so it never stays open after a
        // reply.
        dialogWait.show();

        String url = Constant.getBaseUrl();
        // Type 0 removes the order and type 1 confirms receipt; any other type would post to the
        // bare base URL.
        switch (type) {
            case 0:
                url += "app/shop/order/remove";
                break;

            case 1:
                url += "app/shop/order/receive";
                break;
        }

        final HashMap<String, String> params = VolleyUtils.getBaseParams();
        params.put("storeId", String.valueOf(mStoreId));
        params.put("orderId", String.valueOf(item.orderId));

        VolleyUtils.post(mQueue, url, params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                dialogWait.dismiss();
                try {
                    ItemResponseBase responseBase = ItemResponseBase.parse(response);
                    if (responseBase.cn == 0) {
                        // Reloads the first page so the list shows the order's new state.
                        getDataFromServer(false);
                        ToastUtils.show(R.string.toast_mall_order_list_success);
                    } else {
                        // A non-zero cn shows the server's own message instead of the generic
                        // success text.
                        ToastUtils.show(responseBase.message);
                    }
                } catch (JSONException e) {
                    ToastUtils.show(R.string.toast_mall_order_list_fail);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                dialogWait.dismiss();
                ToastUtils.show(R.string.toast_mall_order_list_fail);
            }
        }, VOLLEY_TAG);
    }

    /**
     * 接收消息,结束刷新
     */
    private Handler mHandler = new Handler() {
        // Runs on the thread that created the fragment, so the adapter and views are only changed
        // here, whichever thread the cache or network callback used.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_GET_DATA_SUCCESS:         // 首次获取/刷新获取数据成功
                    // A refresh result replaces all rows in the adapter.
                    mAdapter.notifyDataSetChanged(mItems);

                    swipeOrder.setRefreshing(false);
                    checkStatus(true);
                    break;

                case MSG_GET_DATA_FAIL:            // 首次获取/刷新获取数据失败
                    swipeOrder.setRefreshing(false);
                    checkStatus(false);
                    break;

                case MSG_GET_MORE_DATA_SUCCESS:    // 上拉加载更多获取数据成功
                    swipeOrder.setRefreshing(false);
                    // More pages are expected only when this page held over half the page size,
                    // e.g. with a limit of 20, 11 rows keep loading and 10 rows stop it.
                    lvOrder.setHasMore(mItems.size() > (mDefaultLoadCount / 2));
                    // A load-more result is appended after the rows already shown.
                    mAdapter.notifyDataSetChangedMore(mItems);
                    break;

                case MSG_GET_MORE_DATA_FAIL:       // 上拉加载更多获取数据失败
                    swipeOrder.setRefreshing(false);
                    // The footer shows the error state, and the rows already loaded stay in place.
                    lvOrder.setLoadError();
                    break;
            }
        }
    };

    /**
     * 列表项按钮点击监听器
     */
    private class OnItemButtonClickListener implements AdapterMallOrderList.OnOrderItemButtonClickListener {

        @Override
        public void cancelItem(ItemOrder item) {
            // Opens the cancel screen instead of posting here; the list reloads through onResume
            // when the user comes back.
            ActivityMallOrderCancel.redirectToActivity(mActivity, item.storeId, item.orderId);
        }

        @Override
        public void deleteItem(ItemOrder item) {
            handleItemButtonClick(0, item);
        }

        @Override
        public void finishItem(ItemOrder item) {
            handleItemButtonClick(1, item);
        }
    }

    /**
     * 控制刷新控件的结束事件
     */
    private void sendHandlerMSGWithDelay(int what) {
        // Delays delivery until 1.5 seconds after the refresh start, e.g. a reply 400 ms after
        // pulling is delivered about 1100 ms later, while a reply after 1500 ms is sent at once.
        long spendTime = System.currentTimeMillis() - mRefreshStartTime;
        if (spendTime > 1500) {
            mHandler.sendEmptyMessage(what);
        } else {
            mHandler.sendEmptyMessageDelayed(what, 1500 - (System.currentTimeMillis() - mRefreshStartTime));
        }
    }

}
