/*
 * Shows a paged list of the receptionist's received-money records. The first page comes first from
 * a local cache, keyed by club and user id, and then from the server. Each server or cache result
 * is parsed into mItems, and a message code is posted to mHandler. The handler then updates the
 * adapter, the swipe indicator, the footer and the empty view. Pull-to-refresh reloads page one,
 * at least 1.5 s after the refresh began, and load-more asks for the next page starting at the
 * adapter's current row count.
 */
package cn.vallario.app.crm.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.vallario.app.Constant;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.FooterListView;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.crm.adapter.AdapterReceptionistToReceiveMoneyRecord;
import cn.vallario.app.crm.model.ItemReceptionistPayRecord;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * 收钱列表
 */
public class ActivityReceptionistChargeMoneyRecord extends BaseActivity implements View.OnClickListener,
        FooterListView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Middle part of the cache key: club id + this + user id, so club "12" and user "34" give
     * "12saveInCache34", one cached first page per user per club.
     */
    private static final String KEY_SAVE_IN_CACHE = "saveInCache";
    /**
     * Page size sent as "limit", and also the threshold for hasMore: a page of 20 or more rows
     * means another page may exist.
     */
    private static final int DEFAULT_LOAD_MSG_COUNT = 20;
    /**
     * Message codes for mHandler: refresh codes hand a page to notifyData, load-more codes hand it
     * to notifyMoreData, and the fail codes only stop the spinner or mark the footer.
     */
    private static final int MSG_REFRESH_DATA_SUCCESS = 100;
    private static final int MSG_REFRESH_DATA_FAIL = 101;
    private static final int MSG_LOAD_MORE_DATA_SUCCESS = 102;
    private static final int MSG_LOAD_MORE_DATA_FAIL = 103;
    /**
     * Set only in onRefresh; while it is 0, now minus 0 is far above 1500, so results from the
     * first load are posted at once.
     */
    private long mRefreshTime;

    private View ivBack;
    private SwipeRefreshLayout swipe;
    private FooterListView footerLv;
    private View viewEmpty;

    private RequestQueue mQueue;
    private AdapterReceptionistToReceiveMoneyRecord mAdapter;
    /**
     * Holds only the most recently parsed page, not the whole list; checkPageIsEmpty uses its size
     * to decide whether more pages may follow.
     */
    private List<ItemReceptionistPayRecord> mItems;

    /**
     * 启动
     */
    public static void redirectToActivity(Context context) {
        Intent intent = new Intent(context, ActivityReceptionistChargeMoneyRecord.class);
        // NEW_TASK lets a non-Activity Context start this page.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Runs the list's view updates from message codes, so network and cache callbacks only parse
     * data and post a code.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //加载的数据刷新
                case MSG_REFRESH_DATA_SUCCESS:
                    swipe.setRefreshing(false);
                    mAdapter.notifyData(mItems);
                    checkPageIsEmpty();
                    break;

                //加载数据失败
                case MSG_REFRESH_DATA_FAIL:
                    swipe.setRefreshing(false);
                    ToastUtils.show(R.string.toast_data_load_get_data_fail);
                    break;

                case MSG_LOAD_MORE_DATA_SUCCESS:
                    // Only the newly fetched page is passed here.
                    mAdapter.notifyMoreData(mItems);
                    checkPageIsEmpty();
                    break;

                case MSG_LOAD_MORE_DATA_FAIL:
                    footerLv.setLoadError();
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receptionist_charge_money_record);
        // Order matters: the queue and adapter must exist before bindData uses them, and views
        // must be found before listeners are attached.
        initVariable();
        initView();
        initListener();
        bindData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the request queue's dispatchers when the page closes.
        mQueue.stop();
    }

    private void initVariable() {
        mQueue = Volley.newRequestQueue(this);
        mAdapter = new AdapterReceptionistToReceiveMoneyRecord(this);
    }

    private void initView() {
        TitleView titleView = (TitleView) findViewById(R.id.lay_title);
        ivBack = titleView.getBackButton();
        swipe = (SwipeRefreshLayout) findViewById(R.id.swipe_receive_money_record);
        swipe.setColorSchemeColors(Constant.BASE_COLOR_1);
        footerLv = (FooterListView) findViewById(R.id.foot_lv_receive_money_record);
        footerLv.initVariable(DEFAULT_LOAD_MSG_COUNT, 5, this, swipe);
        viewEmpty = findViewById(R.id.lay_empty_page);
    }

    private void initListener() {
        ivBack.setOnClickListener(this);
        swipe.setOnRefreshListener(this);
    }

    private void bindData() {
        footerLv.setAdapter(mAdapter);
        // The cache is read before the server request, so stored rows can appear while page one
        // loads.
        getDataFromCache();
        getDataFromServer(true);
    }

    private void getDataFromCache() {
        DBCacheUtils.getData(GlobalModels.getCurrentClubId() + KEY_SAVE_IN_CACHE + GlobalModels.getCurrentUserId(), cache -> {
            if (cache != null && !cache.isEmpty()) {
                try {
                    ItemResponseBase responseBase = ItemResponseBase.parse(cache);
                    mItems = ItemReceptionistPayRecord.parseList(responseBase.data);
                    // The cached first page goes through the same refresh message as fresh server
                    // data.
                    mHandler.sendEmptyMessage(MSG_REFRESH_DATA_SUCCESS);
                } catch (JSONException e) {
                    Logger.e(e, e.getMessage());
                }
            }
            // The spinner is turned on whether or not a cache entry was found; it is switched off
            // by the refresh success or fail message.
            swipe.setRefreshing(true);
        });
    }

    /**
     * 从后台获取数据
     *
     * @param isRefresh
     */
    private void getDataFromServer(final boolean isRefresh) {
        //是刷新数据则加载一页数据，不是则获取下一页的数据
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        if (isRefresh) {
            // A refresh always asks from offset 0.
            params.put("start", "0");
        } else {
            // Load-more continues from the rows already shown, e.g. 40 rows in the adapter give
            // start=40 and limit=20.
            params.put("start", "" + mAdapter.getCount());
        }
        params.put("limit", "" + DEFAULT_LOAD_MSG_COUNT);
        String url = Constant.getBaseUrl() + "app/club/membership/receptionist/receptionist-bank-record-list";
        VolleyUtils.post(mQueue, url, params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    final ItemResponseBase itemResponseBase = ItemResponseBase.parse(response);
                    // cn 0 is the success code; any other value carries a message to show instead.
                    if (itemResponseBase.cn == 0) {
                        mItems = ItemReceptionistPayRecord.parseList(itemResponseBase.data);
                        //加载数据成功
                        if (isRefresh) {
                            sendMsgDelay(MSG_REFRESH_DATA_SUCCESS);
                            // Only first-page responses are cached, as the raw response string, so
                            // getDataFromCache parses them the same way.
                            DBCacheUtils.putData(GlobalModels.getCurrentClubId() + KEY_SAVE_IN_CACHE + GlobalModels.getCurrentUserId(), response);
                        } else {
                            mHandler.sendEmptyMessage(MSG_LOAD_MORE_DATA_SUCCESS);
                        }
                    } else {
                        ToastUtils.show(itemResponseBase.message);
                        // On a non-zero code the spinner is stopped here directly; a refresh posts
                        // no handler message in this case.
                        swipe.setRefreshing(false);
                        if (!isRefresh) {
                            mHandler.sendEmptyMessage(MSG_LOAD_MORE_DATA_FAIL);
                        }
                    }
                } catch (JSONException e) {
                    Logger.e(e, e.getMessage());
                    if (isRefresh) {
                        // An unparseable refresh response goes through the same delayed fail path
                        // as a network error.
                        sendMsgDelay(MSG_REFRESH_DATA_FAIL);
                    } else {
                        mHandler.sendEmptyMessage(MSG_LOAD_MORE_DATA_FAIL);
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                if (isRefresh) {
                    sendMsgDelay(MSG_REFRESH_DATA_FAIL);
                } else {
                    mHandler.sendEmptyMessage(MSG_LOAD_MORE_DATA_FAIL);
                }
            }
        });
    }

    /**
     * 延迟消息的发送
     *
     * @param message
     */
    private void sendMsgDelay(int message) {
        // Holds refresh results until 1.5 s after the pull began: refresh at 1000 ms and response
        // at 1600 ms give 600 ms elapsed, so the message is delayed 900 ms and arrives at 2500 ms.
        if (System.currentTimeMillis() - mRefreshTime > 1500L) {
            mHandler.sendEmptyMessage(message);
        } else {
            mHandler.sendEmptyMessageDelayed(message, 1500L - (System.currentTimeMillis() - mRefreshTime));
        }
    }

    /**
     * 检查当前的列表是否为空
     */
    private void checkPageIsEmpty() {
        //判断是否需要加载更多
        footerLv.setHasMore(mItems.size() >= DEFAULT_LOAD_MSG_COUNT);
        // Uses the adapter count rather than mItems, so a page with rows from earlier loads still
        // counts as not empty.
        if (mAdapter.getCount() > 0) {
            swipe.setVisibility(View.VISIBLE);
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            swipe.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        //返回
        if (v == ivBack) {
            finish();
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        getDataFromServer(false);
    }

    /**
     * 点击底部按钮
     *
     * @param status
     */
    @Override
    public void onClickFooter(FooterListView.FooterStatus status) {
        // Only switches the footer into its loading state when it is not already loading; no
        // request is made here.
        if (status != FooterListView.FooterStatus.LOADING) {
            footerLv.setFooterLoading();
        }
    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefresh() {
        // The time is taken before the request so sendMsgDelay can measure from the start of the
        // pull.
        mRefreshTime = System.currentTimeMillis();
        getDataFromServer(true);
    }
}
