/*
 * Shows the receptionist's course-eliminate records as a paged list, first from a local cache and
 * then from the server. onCreate sets up the views and calls bindData, which reads the cached
 * first page and then always starts a server refresh. Each server response is parsed into the
 * shared fields mItems and mCount and handed to mHandler by message code. mHandler updates the
 * adapter, the total header, the footer's has-more state and the empty page. Pull-to-refresh asks
 * for offset 0 and rewrites the cache, while load-more asks from the adapter's current row count.
 */
package cn.vallario.app.crm.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.vallario.app.Constant;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.FooterListView;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.crm.adapter.AdapterReceptionistCourseEliminateRecord;
import cn.vallario.app.crm.model.ItemReceptionistCourseEliminateRecord;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * 前台的销课记录
 */
public class ActivityReceptionistCourseEliminateRecord extends BaseActivity implements View.OnClickListener, FooterListView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Intent extra for the screen title; when it is missing or empty, bindData falls back to the
     * string resource.
     */
    private static final String INTENT_TITLE_NAME = "intent_title_name";

    /**
     * Sent as the request's limit and also used as the has-more test: a page of 20 items turns
     * load-more on, and a page of 7 turns it off.
     */
    private static final int DEFAULT_LOAD_MSG_COUNT = 20;

    /**
     * Middle part of the cache key, which is club id + this + user id, so each club and user pair
     * has its own cached first page.
     */
    private static final String KEY_SAVE_IN_CACHE = "saveEliminateCourseRecordInCache";
    /**
     * Codes handled by mHandler; refresh results go through sendMsgDelay, while load-more results
     * are sent at once.
     */
    private static final int MSG_REFRESH_DATA_SUCCESS = 100;
    private static final int MSG_REFRESH_DATA_FAIL = 101;
    private static final int MSG_LOAD_MORE_DATA_SUCCESS = 102;
    private static final int MSG_LOAD_MORE_DATA_FAIL = 103;

    private Activity mActivity;
    private RequestQueue mQueue;

    private TitleView layTitle;
    private View ivBack;

    private SwipeRefreshLayout swipe;
    private FooterListView lvRecord;
    private AdapterReceptionistCourseEliminateRecord mAdapter;
    private TextView tvTotal;
    private View layEmpty;

    private String mTitle;
    /**
     * Holds only the most recently parsed page and is replaced on every success; the adapter is
     * what keeps the rows shown.
     */
    private List<ItemReceptionistCourseEliminateRecord> mItems = new ArrayList<>();
    private int mCount;
    /**
     * Set in onRefresh and read by sendMsgDelay; it stays 0 for the refresh started from the cache
     * callback.
     */
    private long mRefreshTime;

    public static void redirectToActivity(Context activity, String title) {
        Intent intent = new Intent(activity, ActivityReceptionistCourseEliminateRecord.class);
        // Lets callers pass a non-Activity context, which Android requires this flag for.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INTENT_TITLE_NAME, title);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receptionist_course_eliminate_record);
        // The order matters: initVariable creates the queue and adapter used later, and bindData
        // comes last because it starts loading.
        initVariable();
        initView();
        initListener();
        bindData();
    }

    private void initVariable() {
        mActivity = this;
        mQueue = Volley.newRequestQueue(this);
        mAdapter = new AdapterReceptionistCourseEliminateRecord(mActivity);
        mTitle = getIntent().getStringExtra(INTENT_TITLE_NAME);
    }

    private void initView() {
        layTitle = findViewById(R.id.lay_title);
        ivBack = layTitle.getBackButton();

        swipe = findViewById(R.id.swipe_receptionist_course_eliminate_record);
        swipe.setColorSchemeColors(Constant.BASE_COLOR_1);

        lvRecord = findViewById(R.id.lv_receptionist_course_eliminate_record);
        View header = View.inflate(mActivity, R.layout.header_receptionist_course_eliminate_record, null);
        tvTotal = header.findViewById(R.id.tv_receptionist_course_eliminate_record);
        // The header is added here, before bindData sets the adapter, and is not counted by
        // mAdapter.getCount().
        lvRecord.addHeaderView(header);
        lvRecord.initVariable(DEFAULT_LOAD_MSG_COUNT, 5, this, swipe);

        layEmpty = findViewById(R.id.lay_empty_page);
    }

    private void initListener() {
        ivBack.setOnClickListener(this);
        swipe.setOnRefreshListener(this);
    }

    @Override
    protected void onDestroy() {
        mQueue.stop();
        super.onDestroy();
    }

    private void bindData() {
        lvRecord.setAdapter(mAdapter);
        layTitle.setTitle(TextUtils.isEmpty(mTitle) ? getString(R.string.txt_receptionist_course_eliminate_record_title) : mTitle);
        getDataFromCache();
    }

    private void getDataFromCache() {
        // The callback goes on to the network refresh whether or not a cached response exists.
        DBCacheUtils.getData(GlobalModels.getCurrentClubId() + KEY_SAVE_IN_CACHE + GlobalModels.getCurrentUserId(), jsonString -> {
            if (jsonString != null && jsonString.length() > 0) {
                try {
                    ItemResponseBase responseBase = ItemResponseBase.parse(jsonString);
                    // Cached data is shown through the same MSG_REFRESH_DATA_SUCCESS path as a
                    // fresh server refresh.
                    mItems = ItemReceptionistCourseEliminateRecord.parseList(responseBase.data);
                    mCount = BaseItem.getInt(responseBase.data, "total");
                    mHandler.sendEmptyMessage(MSG_REFRESH_DATA_SUCCESS);
                } catch (JSONException e) {
                    Logger.e(e, e.getMessage());
                }
            }

            // The spinner is shown even when cached rows are already on screen, because a refresh
            // always follows.
            swipe.setRefreshing(true);
            getDataFromServer(true);
        });
    }

    private void getDataFromServer(final boolean isRefresh) {
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        if (isRefresh) {
            params.put("start", "0");
        } else {
            // Load-more offset is the number of rows already in the adapter; with 40 rows shown,
            // start is "40".
            params.put("start", mAdapter.getCount() + "");
        }
        params.put("limit", DEFAULT_LOAD_MSG_COUNT + "");

        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/club/membership/receptionist/receptionist-spend-class-record", params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ItemResponseBase responseBase = ItemResponseBase.parse(response);
                    // A cn of 0 counts as success; any other value shows the server's message
                    // instead.
                    if (responseBase.cn == 0) {
                        mItems = ItemReceptionistCourseEliminateRecord.parseList(responseBase.data);
                        mCount = BaseItem.getInt(responseBase.data, "total");
                        if (isRefresh) {
                            sendMsgDelay(MSG_REFRESH_DATA_SUCCESS);
                            // Only refresh responses are stored, so the cache always holds a raw
                            // first-page response.
                            DBCacheUtils.putData(GlobalModels.getCurrentClubId() + KEY_SAVE_IN_CACHE + GlobalModels.getCurrentUserId(), response);
                        } else {
                            mHandler.sendEmptyMessage(MSG_LOAD_MORE_DATA_SUCCESS);
                        }
                    } else {
                        ToastUtils.show(responseBase.message);
                        // Here the spinner is stopped directly rather than through mHandler, and
                        // for load-more the footer shows an error.
                        swipe.setRefreshing(false);
                        if (!isRefresh) {
                            lvRecord.setLoadError();
                        }
                    }
                } catch (JSONException e) {
                    Logger.e(e, e.getMessage());
                    // A response that cannot be parsed is reported through the same failure
                    // messages as a network error.
                    if (isRefresh) {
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

    private void checkPageIsEmpty() {
        // Has-more is judged from the size of the last page, but emptiness is judged from the
        // adapter's total row count.
        lvRecord.setHasMore(mItems.size() >= DEFAULT_LOAD_MSG_COUNT);
        if (mAdapter.getCount() > 0) {
            swipe.setVisibility(View.VISIBLE);
            layEmpty.setVisibility(View.GONE);
        } else {
            layEmpty.setVisibility(View.VISIBLE);
            swipe.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the refresh spinner up for at least 1500 ms after the pull. A reply 400 ms after the
     * pull is delayed 1100 ms. With mRefreshTime at 0, the message goes at once.
     */
    private void sendMsgDelay(final int msg) {
        if (System.currentTimeMillis() - mRefreshTime > 1500) {
            mHandler.sendEmptyMessage(msg);
        } else {
            mHandler.sendEmptyMessageDelayed(msg, 1500 - (System.currentTimeMillis() - mRefreshTime));
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case MSG_REFRESH_DATA_SUCCESS:
                    swipe.setRefreshing(false);
                    tvTotal.setText(String.format(getString(R.string.txt_receptionist_course_eliminate_record_total_times), mCount));
                    mAdapter.notifyData(mItems);
                    checkPageIsEmpty();
                    break;

                case MSG_REFRESH_DATA_FAIL:
                    swipe.setRefreshing(false);
                    ToastUtils.show(R.string.toast_data_load_get_data_fail);
                    break;

                case MSG_LOAD_MORE_DATA_SUCCESS:
                    mAdapter.notifyMoreData(mItems);
                    // Uses the same page-size rule as checkPageIsEmpty to decide whether the
                    // footer offers more.
                    if (mItems.size() >= DEFAULT_LOAD_MSG_COUNT) {
                        lvRecord.setHasMore(true);
                    } else {
                        lvRecord.setHasMore(false);
                    }
                    break;

                case MSG_LOAD_MORE_DATA_FAIL:
                    lvRecord.setLoadError();
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        if (v == ivBack) {
            finish();
        }
    }

    @Override
    public void onLoadMore() {
        getDataFromServer(false);
    }

    @Override
    public void onClickFooter(FooterListView.FooterStatus status) {
        // 改变连拉状态
        if (status != FooterListView.FooterStatus.LOADING) {
            // Only switches the footer's display to loading, and leaves it alone while it is
            // already loading.
            lvRecord.setFooterLoading();
        }
    }

    @Override
    public void onRefresh() {
        // The time is recorded before the request, so sendMsgDelay can measure the spinner's
        // minimum display time from the pull.
        mRefreshTime = System.currentTimeMillis();
        getDataFromServer(true);
    }

}
