/*
 * Shows the refund records of one order and lets the user open the refund form again. Records are
 * first read from a local cache keyed by the order id, then fetched from the server on every
 * onResume, on pull-to-refresh and on a tap on the error view. Every outcome goes through
 * sendHandlerMSGWithDelay to mHandler, which updates the adapter, stops the refresh indicator and
 * calls checkStatus to choose between list, error view and the resubmit button. The resubmit
 * button passes the store, order and an amount cap on to ActivityMallOrderRefund.
 */
package cn.vallario.app.mall.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.SwipeFreeListView;
import cn.vallario.app.mall.adapter.AdapterMallOrderRefundList;
import cn.vallario.app.mall.model.ItemOrderRefund;
import cn.vallario.app.mall.view.MallTitleView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActivityMallOrderRefundList extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private static final String INTENT_STORE_ID = "intent_store_id";
    private static final String INTENT_ORDER_ID = "intent_order_id";
    private static final String INTENT_ORDER_AMOUNT = "intent_order_amount";

    /**
     * Message codes telling mHandler whether the latest load produced a new mItems list.
     */
    private static final int MSG_GET_DATA_SUCCESS = 1001;
    private static final int MSG_GET_DATA_FAIL = 1002;

    private final String DB_CACHE_MALL_REFUND_LIST = "db_cache_mall_refund_list";

    private Activity mActivity;
    private RequestQueue mQueue;

    private List<ItemOrderRefund> mItems;
    private AdapterMallOrderRefundList mAdapter;

    /**
     * Stays 0 until a refresh starts, so results that arrive without a refresh are delivered at
     * once by sendHandlerMSGWithDelay.
     */
    private long mRefreshStartTime;
    private int mStoreId;
    private int mOrderId;
    private double mOrderAmount;

    private View layBack;
    private SwipeRefreshLayout swipeRefund;
    private View layError;
    private SwipeFreeListView lvRefund;
    private TextView tvCommitAgain;

    public static void redirectToActivity(Context context, int storeId, int orderId, double orderAmount) {
        Intent intent = new Intent(context, ActivityMallOrderRefundList.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INTENT_STORE_ID, storeId);
        intent.putExtra(INTENT_ORDER_ID, orderId);
        intent.putExtra(INTENT_ORDER_AMOUNT, orderAmount);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_order_refund_list);
        initVariable();
        initView();
        initListener();
        bindData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first start too, so a fresh server result follows the cached list shown in
        // onCreate, and the list reloads after returning from the refund form.
        getDataFromServer();
    }

    @Override
    protected void onDestroy() {
        mQueue.stop();
        super.onDestroy();
    }

    private void initVariable() {
        mActivity = this;
        mQueue = Volley.newRequestQueue(this);
        mAdapter = new AdapterMallOrderRefundList(mActivity);
        mItems = new ArrayList<>();
        mStoreId = getIntent().getIntExtra(INTENT_STORE_ID, 0);
        mOrderId = getIntent().getIntExtra(INTENT_ORDER_ID, 0);
        mOrderAmount = getIntent().getDoubleExtra(INTENT_ORDER_AMOUNT, 0);
    }

    private void initView() {
        layBack = ((MallTitleView) findViewById(R.id.lay_title)).getBackButton();
        swipeRefund = findViewById(R.id.swipe_mall_order_refund_list);
        swipeRefund.setColorSchemeResources(R.color.mall_base_red);
        layError = findViewById(R.id.lay_mall_network_error);
        lvRefund = findViewById(R.id.lv_mall_order_refund_list);
        lvRefund.setSwipeRefreshLayout(swipeRefund);
        tvCommitAgain = findViewById(R.id.tv_mall_order_refund_list_commit_again);
        lvRefund.setAdapter(mAdapter);
    }

    private void initListener() {
        layBack.setOnClickListener(this);
        swipeRefund.setOnRefreshListener(this);
        layError.setOnClickListener(this);
        tvCommitAgain.setOnClickListener(this);
    }

    private void bindData() {
        getDataFromCache();
    }

    /**
     * Only the first record decides the resubmit button: it shows when there are no records or
     * that record's status is 0, 10 or 11, and is hidden for any other status.
     */
    private void checkStatus(boolean success) {
        if (success) {
            layError.setVisibility(View.GONE);
            lvRefund.setVisibility(View.VISIBLE);
            if (mItems.size() == 0) {
                tvCommitAgain.setVisibility(View.VISIBLE);
            } else {
                ItemOrderRefund item = mItems.get(0);
                if (item.status == 0 || item.status == 10 || item.status == 11) {
                    tvCommitAgain.setVisibility(View.VISIBLE);
                } else {
                    tvCommitAgain.setVisibility(View.GONE);
                }
            }
        } else {
            // A failed load shows the error view only when nothing is listed; cached records stay
            // on screen, and only a toast reports the failure.
            if (mItems.size() == 0) {
                lvRefund.setVisibility(View.GONE);
                layError.setVisibility(View.VISIBLE);
            } else {
                ToastUtils.show(R.string.toast_mall_network_error);
            }
        }
    }

    private void getDataFromCache() {
        // The key joins the constant with the order id, so order 42 reads
        // "db_cache_mall_refund_list42", the same key getDataFromServer writes to.
        DBCacheUtils.getData(DB_CACHE_MALL_REFUND_LIST + mOrderId, cacheData -> {
            if (cacheData != null && !cacheData.isEmpty()) {
                try {
                    ItemResponseBase response = ItemResponseBase.parse(cacheData);
                    // A cached body whose cn is not 0, or that fails to parse, is ignored
                    // silently, with no error shown before the server answers.
                    if (response.cn == 0) {
                        mItems = ItemOrderRefund.parseList(response.data);
                        sendHandlerMSGWithDelay(MSG_GET_DATA_SUCCESS);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void getDataFromServer() {
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        params.put("storeId", String.valueOf(mStoreId));
        params.put("orderId", String.valueOf(mOrderId));
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/shop/refund/getOne", params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    ItemResponseBase response = ItemResponseBase.parse(result);
                    if (response.cn == 0) {
                        mItems = ItemOrderRefund.parseList(response.data);
                        sendHandlerMSGWithDelay(MSG_GET_DATA_SUCCESS);
                        // The raw response is cached only when it parsed with cn 0, so a failed
                        // reply never overwrites the last good list.
                        DBCacheUtils.putData(DB_CACHE_MALL_REFUND_LIST + mOrderId, result);
                        // Returning here keeps the failure message below from also being sent.
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                sendHandlerMSGWithDelay(MSG_GET_DATA_FAIL);
            }

            @Override
            public void onError(VolleyError error) {
                sendHandlerMSGWithDelay(MSG_GET_DATA_FAIL);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Recording the start time makes the result wait until the indicator has shown for 1.5
        // seconds.
        mRefreshStartTime = System.currentTimeMillis();
        getDataFromServer();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_GET_DATA_SUCCESS:
                    mAdapter.notifyDataSetChanged(mItems);
                    swipeRefund.setRefreshing(false);
                    checkStatus(true);
                    break;
                case MSG_GET_DATA_FAIL:
                    swipeRefund.setRefreshing(false);
                    checkStatus(false);
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        if (v == layBack) {
            finish();
        } else if (v == tvCommitAgain) {
            // The first record's orderAmount, or the order's amount when there is no record,
            // becomes the cap that the refund form checks the amount against.
            ActivityMallOrderRefund.redirectToActivity(mActivity, mStoreId, mOrderId, mItems.isEmpty() ? mOrderAmount : mItems.get(0).orderAmount);
        } else if (v == layError) {
            swipeRefund.setRefreshing(true);
            // The indicator is turned on by hand here, since this tap does not come from a swipe
            // gesture.
            mRefreshStartTime = System.currentTimeMillis();
            getDataFromServer();
        }
    }

    // keeps the refresh indicator visible for at least 1.5 seconds after a refresh starts
    private void sendHandlerMSGWithDelay(int what) {
        long minDelay = 1500;
        // With a refresh that began 400 ms ago, the message is posted after a further 1100 ms;
        // after more than 1500 ms it goes out at once.
        if (System.currentTimeMillis() - mRefreshStartTime > minDelay) {
            mHandler.sendEmptyMessage(what);
        } else {
            mHandler.sendEmptyMessageDelayed(what, minDelay - (System.currentTimeMillis() - mRefreshStartTime));
        }
    }
}
