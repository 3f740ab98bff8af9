/*
 * Runs a keyword search for actions against the server and shows the returned filter rows and
 * action rows in a pull-to-refresh list that pages on scroll. Each edit of the search box and each
 * pull-to-refresh sends a fresh request from offset 0. Reaching the list end requests the next
 * page, offset by the action rows already held. The network callback parses the response into
 * mFilterItems and mItems, then posts a Handler message that applies them to the adapter on the
 * main thread. That message is held until at least one second has passed since the last refresh
 * began, and every new request first cancels the pending ones by tag.
 */
package cn.vallario.app.plan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.FooterListView;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.plan.adapter.AdapterActionList;
import cn.vallario.app.plan.model.ItemAction;
import cn.vallario.app.plan.model.ItemActionFilter;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * description: 动作搜索页
 */
public class ActivityActionSearch extends BaseActivity implements View.OnClickListener, FooterListView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, TextWatcher {

    /**
     * VOLLEY请求SET标签
     */
    private static final String VOLLEY_TAG = "volley_tag_action_search";

    /**
     * header布局
     */
    private View layBack;

    /**
     * 搜索框
     */
    private EditText etSearch;

    /**
     * 清除按钮
     */
    private View layClear;

    /**
     * 空的时候的布局
     */
    private View layEmpty;

    private SwipeRefreshLayout swipe;

    private FooterListView mListView;

    private AdapterActionList mAdapter;

    private Activity mActivity;

    private RequestQueue mQueue;

    /* ************************获取数据************************* */
    private final int MSG_GET_DATA_SUCCESS = 1001;
    private final int MSG_GET_DATA_FAIL = 1002;
    private final int MSG_GET_MORE_DATA_SUCCESS = 1003;
    private final int MSG_GET_MORE_DATA_FAIL = 1004;

    /**
     * Set only in onRefresh; it stays 0 before any refresh, so sendHandlerMSGWithDelay then posts
     * results immediately.
     */
    private long mRefreshStartTime;

    /**
     * Both lists are replaced by each response, not accumulated. On load-more, the adapter
     * receives only the newly fetched page.
     */
    private List<ItemAction> mItems;
    private List<ItemActionFilter> mFilterItems;

    /**
     * Holds the last non-empty search text, so clearing the box keeps the old keyword for refresh
     * and load-more.
     */
    private String mKeyWord;

    /**
     * Page size, sent as limit. Half of it (10) is the cut-off used to decide whether more pages
     * exist.
     */
    private int mDefaultLoadCount = 20;
    /* ************************获取数据************************* */

    public static void redirectToActivity(Context from) {
        Intent intent = new Intent(from, ActivityActionSearch.class);
        // NEW_TASK lets a non-Activity context, such as an application context, start this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        from.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_search);

        // Order matters: the adapter must exist before initView attaches it, and the listeners
        // need the views found by initView.
        initVariable();
        initView();
        initListener();
    }

    private void initVariable() {
        mActivity = this;
        mQueue = Volley.newRequestQueue(this);
        mAdapter = new AdapterActionList(mActivity);

        mFilterItems = new ArrayList<>();
        mItems = new ArrayList<>();
    }

    private void initView() {
        TitleView layTitle = findViewById(R.id.lay_title);
        layBack = layTitle.getBackButton();

        etSearch = findViewById(R.id.et_action_search);
        layClear = findViewById(R.id.lay_action_search_clear);
        layEmpty = findViewById(R.id.lay_action_search_empty);
        swipe = findViewById(R.id.swipe_action_search);
        swipe.setColorSchemeColors(Constant.BASE_COLOR_1);

        mListView = findViewById(R.id.lv_action_search);
        mListView.setAdapter(mAdapter);
    }

    private void initListener() {
        layBack.setOnClickListener(this);

        etSearch.addTextChangedListener(this);
        layClear.setOnClickListener(this);
        swipe.setOnRefreshListener(this);
        mListView.setOnItemClickListener(this);
        // Hands the list the page size, this activity as load-more listener and the swipe layout
        // it works with.
        mListView.initVariable(mDefaultLoadCount, 3, this, swipe);
    }

    private void startSearch() {
        String text = etSearch.getText().toString();
        // Empty text, for example after the clear button, sends no request and leaves the current
        // results on screen.
        if (!TextUtils.isEmpty(text)) {
            mKeyWord = text;
            getDataFromServer(false);
        }
    }

    /**
     * Counts the action rows in the adapter, leaving out filter rows.
     */
    private int getActionRowCount() {
        int count = 0;
        // Walks every adapter position and uses the view type to tell action rows from filter
        // rows.
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // 0: filter item, 1: action item
            if (mAdapter.getItemViewType(i) == mAdapter.TYPE_ACTION) {
                count++;
            }
        }
        return count;
    }

    private void getDataFromServer(final boolean isLoadMore) {
        // Cancelling by tag keeps a slower response for an earlier keystroke from overwriting the
        // newer results.
        mQueue.cancelAll(VOLLEY_TAG);

        HashMap<String, String> params = VolleyUtils.getBaseParams();
        params.put("title", mKeyWord);

        if (isLoadMore) {
            // The offset is the number of action rows the adapter already holds; filter rows are
            // not counted. For example, after one page of 20 actions the next request asks for
            // start=20, limit=20.
            params.put("start", "" + getActionRowCount());
            params.put("limit", "" + mDefaultLoadCount);
        } else {
            params.put("start", "0");
            params.put("limit", "" + mDefaultLoadCount);
        }

        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/motion/get-motion-list", params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ItemResponseBase responseBase = ItemResponseBase.parse(response);
                    // Filter rows and action rows are both parsed from the same data payload.
                    mFilterItems = ItemActionFilter.parseSearchList(responseBase.data);
                    mItems = ItemAction.parseList(responseBase.data, "");

                    if (isLoadMore) {
                        sendHandlerMSGWithDelay(MSG_GET_MORE_DATA_SUCCESS);
                    } else {
                        sendHandlerMSGWithDelay(MSG_GET_DATA_SUCCESS);
                    }

                    // Only action rows count here. With a page size of 20, a response of 10 or
                    // fewer actions ends paging, while 11 or more keeps it on.
                    if (mItems.size() <= mDefaultLoadCount / 2) {
                        mListView.setHasMore(false);
                    } else {
                        mListView.setHasMore(true);
                    }
                } catch (JSONException e) {
                    // A parse failure is reported the same way as a network error.
                    e.printStackTrace();
                    if (isLoadMore) {
                        sendHandlerMSGWithDelay(MSG_GET_MORE_DATA_FAIL);
                    } else {
                        sendHandlerMSGWithDelay(MSG_GET_DATA_FAIL);
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                if (isLoadMore) {
                    sendHandlerMSGWithDelay(MSG_GET_MORE_DATA_FAIL);
                } else {
                    sendHandlerMSGWithDelay(MSG_GET_DATA_FAIL);
                }
            }
        }, VOLLEY_TAG);
    }

    @Override
    public void onClick(View v) {
        if (v == layBack) {
            finish();
        } else if (v == layClear) {
            // Clearing fires afterTextChanged, and startSearch ignores the empty text, so the list
            // keeps its last results.
            etSearch.setText("");
        }
    }

    @Override
    public void onLoadMore() {
        getDataFromServer(true);
    }

    @Override
    public void onClickFooter(FooterListView.FooterStatus status) {
        // Tapping the footer when it is not already loading, for example after a load error, puts
        // it back into its loading state.
        if (status != FooterListView.FooterStatus.LOADING) {
            mListView.setFooterLoading();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Searches on every change, so typing sends one request per keystroke, each cancelling the
        // one before.
        startSearch();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 0: filter item, 1: action item
        if (mAdapter.getItemViewType(position) == mAdapter.TYPE_FILTER) {
            ItemActionFilter filter = (ItemActionFilter) mAdapter.getItem(position);
            ActivityActionList.redirectToActivity(mActivity, filter.filterType, filter.name, filter.headerImage, filter.headerLink);
        } else if (mAdapter.getItemViewType(position) == mAdapter.TYPE_ACTION) {
            if (position < mAdapter.getCount()) {
                ItemAction action = (ItemAction) mAdapter.getItem(position);
                ActivityWeb.start(mActivity, action.url, null);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Recording the start keeps the refresh spinner visible for at least one second before
        // results are applied.
        mRefreshStartTime = System.currentTimeMillis();
        getDataFromServer(false);
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatchers, so no further responses are delivered to this
        // destroyed screen.
        mQueue.stop();
        super.onDestroy();
    }

    public RequestQueue getRequestQueue() {
        return mQueue;
    }

    /**
     * 发送HANDLER 信息
     *
     * @param msg 消息类型
     */
    private void sendHandlerMSGWithDelay(int msg) {
        // Example: a response 300 ms after the refresh started is delayed by 700 ms, while one
        // after 1500 ms is posted at once.
        if (System.currentTimeMillis() - mRefreshStartTime > 1000) {
            mHandler.sendEmptyMessage(msg);
        } else {
            mHandler.sendEmptyMessageDelayed(msg, 1000 - (System.currentTimeMillis() - mRefreshStartTime));
        }
    }

    /**
     * HANDLER 类
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // The Handler is created during construction on the main thread, so these branches
            // touch views safely.
            switch (msg.what) {
                case MSG_GET_DATA_SUCCESS:
                    // Every branch ends the refresh spinner, whichever request finished.
                    swipe.setRefreshing(false);
                    mAdapter.notifyDataSetChanged(mFilterItems, mItems);
                    // The empty layout depends only on action rows, so it shows even when filter
                    // rows were returned.
                    if (mItems.size() == 0) {
                        mListView.setVisibility(View.GONE);
                        layEmpty.setVisibility(View.VISIBLE);
                    } else {
                        mListView.setVisibility(View.VISIBLE);
                        layEmpty.setVisibility(View.GONE);
                    }
                    break;
                case MSG_GET_DATA_FAIL:
                    swipe.setRefreshing(false);
                    // On a failed fresh search the previous results stay on screen and only a
                    // toast appears.
                    ToastUtils.show(R.string.toast_network_error);
                    break;
                case MSG_GET_MORE_DATA_SUCCESS:
                    swipe.setRefreshing(false);
                    // Appends the new page to what the adapter already shows.
                    mAdapter.notifyDataSetChangedMore(mFilterItems, mItems);
                    break;
                case MSG_GET_MORE_DATA_FAIL:
                    swipe.setRefreshing(false);
                    // Puts the footer into its error state, which onClickFooter can turn back into
                    // loading.
                    mListView.setLoadError();
                    break;
                default:
                    break;
            }
        }

    };

}
