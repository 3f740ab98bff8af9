/*
 * Shows a pull-to-refresh, paged list of actions filtered by the type and title passed in the
 * launching Intent, optionally topped by a clickable header image. bindData first posts any cached
 * first page and then requests page one from the server. A swipe refresh reloads page one, and the
 * list footer requests further pages starting at the adapter's count. Each result is parsed into
 * mItems and reported to mHandler by a message code, and only the handler updates the adapter,
 * footer, empty view and header.
 */
package cn.vallario.app.plan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.ImageUtils;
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

public class ActivityActionList extends BaseActivity implements View.OnClickListener, FooterListView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

    /**
     * Extra keys written by redirectToActivity and read back in initVariable; both sides must use
     * the same strings.
     */
    private final static String INTENT_TYPE = "intent_type";
    private final static String INTENT_TITLE = "intent_title";
    private final static String INTENT_HEADER_IMAGE = "intent_header_image";
    private final static String INTENT_HEADER_LINK = "intent_header_link";

    /**
     * The type travels as a Serializable extra and is cast back to FilterType in initVariable.
     */
    public static void redirectToActivity(Context context, ItemActionFilter.FilterType type, String title, String headerImage, String headerLink) {
        Intent intent = new Intent(context, ActivityActionList.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INTENT_TYPE, type);
        intent.putExtra(INTENT_TITLE, title);
        intent.putExtra(INTENT_HEADER_IMAGE, headerImage);
        intent.putExtra(INTENT_HEADER_LINK, headerLink);
        context.startActivity(intent);
    }

    private TitleView layTitle;
    private View layBack;
    private View layHeader;
    private ImageView ivHeader;
    private View layEmpty;
    private SwipeRefreshLayout swipe;
    private FooterListView mListView;
    private Activity mActivity;
    private RequestQueue mQueue;

    private ItemActionFilter.FilterType mType;
    private String mTitle;
    private String mHeaderImage;
    private String mHeaderLink;

    private List<ItemAction> mItems;
    private AdapterActionList mAdapter;

    /**
     * Message codes keep first-page and load-more outcomes apart, since the handler updates the
     * list differently for each.
     */
    private final int MSG_GET_DATA_SUCCESS = 1001;
    private final int MSG_GET_DATA_FAIL = 1002;
    private final int MSG_GET_MORE_DATA_SUCCESS = 1003;
    private final int MSG_GET_MORE_DATA_FAIL = 1004;
    /**
     * This is only a prefix: the cache key appends mType and mTitle, so each filter keeps its own
     * cached first page.
     */
    private final String DB_CACHE_KEY = "ActivityActionList_db_cache";
    /**
     * Page size sent as the limit. Loading more stays enabled only when a page has more than half
     * of this, so with 20 a page of 11 keeps it on and a page of 10 turns it off.
     */
    private int mDefaultLoadCount = 20;
    /**
     * Set only by onRefresh. While it is still 0, the elapsed time equals the whole epoch time, so
     * the initial server load is delivered at once.
     */
    private long mRefreshStartTime;

    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that
     * constructs the activity. Every list and view update runs here.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_GET_DATA_SUCCESS:

                    swipe.setRefreshing(false);
                    // mItems holds only the items of the latest response, not the accumulated
                    // list, so this tests the size of the page just received.
                    mListView.setHasMore(mItems.size() > mDefaultLoadCount / 2);
                    mAdapter.notifyDataSetChanged(mItems);

                    if (mItems.isEmpty()) {
                        mListView.setVisibility(View.GONE);
                        layEmpty.setVisibility(View.VISIBLE);
                    } else {
                        mListView.setVisibility(View.VISIBLE);
                        layEmpty.setVisibility(View.GONE);
                    }

                    // This case can run twice, once for the cached page and once for the server
                    // page. The header count check keeps layHeader from being added twice or
                    // removed when it is absent.
                    if (!TextUtils.isEmpty(mHeaderImage)) {
                        if (mListView.getHeaderViewsCount() == 0) {
                            mListView.addHeaderView(layHeader);
                        }
                        ImageUtils.loadImage(mActivity, mHeaderImage, ivHeader, 0);
                    } else {
                        if (mListView.getHeaderViewsCount() > 0) {
                            mListView.removeHeaderView(layHeader);
                        }
                    }

                    break;
                case MSG_GET_MORE_DATA_SUCCESS:

                    swipe.setRefreshing(false);
                    mListView.setHasMore(mItems.size() > mDefaultLoadCount / 2);
                    mAdapter.notifyDataSetChangedMore(mItems);

                    break;
                case MSG_GET_DATA_FAIL:

                    // A failed first-page load keeps the current list on screen and only shows a
                    // toast, while a failed load-more marks the footer instead.
                    swipe.setRefreshing(false);
                    ToastUtils.show(R.string.toast_load_error);

                    break;
                case MSG_GET_MORE_DATA_FAIL:

                    swipe.setRefreshing(false);
                    mListView.setLoadError();

                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_list);
        initVariable();
        initView();
        initListener();
        bindData();
    }

    private void initVariable() {
        mActivity = this;
        mQueue = Volley.newRequestQueue(this);
        mAdapter = new AdapterActionList(mActivity);
        mItems = new ArrayList<>();
        // Missing extras leave mType, mTitle and the header fields null. With a null type, neither
        // filter parameter is sent.
        mType = (ItemActionFilter.FilterType) getIntent().getSerializableExtra(INTENT_TYPE);
        mTitle = getIntent().getStringExtra(INTENT_TITLE);
        mHeaderImage = getIntent().getStringExtra(INTENT_HEADER_IMAGE);
        mHeaderLink = getIntent().getStringExtra(INTENT_HEADER_LINK);
    }

    private void initView() {
        layTitle = findViewById(R.id.lay_title);
        layBack = layTitle.getBackButton();
        layHeader = View.inflate(mActivity, R.layout.view_action_list_header, null);
        ivHeader = layHeader.findViewById(R.id.iv_action_list_header);
        layEmpty = findViewById(R.id.lay_action_list_empty);
        swipe = findViewById(R.id.swipe_action_list);
        swipe.setColorSchemeColors(Constant.BASE_COLOR_1);
        mListView = findViewById(R.id.lv_action_list);
        mListView.initVariable(mDefaultLoadCount, 3, this, swipe);
    }

    private void initListener() {
        layBack.setOnClickListener(this);
        ivHeader.setOnClickListener(this);
        swipe.setOnRefreshListener(this);
        mListView.setOnItemClickListener(this);
    }

    private void bindData() {
        mListView.setAdapter(mAdapter);
        layTitle.setTitle(mTitle);
        // The cache is read first so a stored page can show at once. The server reply then
        // replaces it and refreshes the cache.
        getDataFromCache();
        getDataFromServer(false);
    }

    private void getDataFromCache() {
        DBCacheUtils.getData(DB_CACHE_KEY + mType + mTitle, s -> {
            // Cached text is used only when it is non-empty, parses, and has cn equal to 0.
            // Otherwise nothing is posted and the screen waits for the server.
            if (s != null && s.length() > 0) {
                try {
                    ItemResponseBase itemResponseBase = ItemResponseBase.parse(s);
                    if (itemResponseBase.cn == 0) {
                        mItems = ItemAction.parseList(itemResponseBase.data,"");
                        mHandler.sendEmptyMessage(MSG_GET_DATA_SUCCESS);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void getDataFromServer(final boolean isLoadMore) {
        HashMap<String, String> params = VolleyUtils.getBaseParams();

        if (mType == ItemActionFilter.FilterType.Apparatus) {
            params.put("apparatus", mTitle);
        } else if (mType == ItemActionFilter.FilterType.Muscle) {
            params.put("muscle", mTitle);
        }
        // Load-more starts at the number of items the adapter already holds, so with 20 shown the
        // request asks for start 20, limit 20. A refresh always restarts at 0.
        if (isLoadMore) {
            params.put("start", "" + mAdapter.getCount());
        } else {
            params.put("start", "" + 0);
        }
        params.put("limit", "" + mDefaultLoadCount);

        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/motion/get-motion-list", params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    ItemResponseBase itemResponseBase = ItemResponseBase.parse(result);
                    // The parsed page replaces mItems before the message is posted, because the
                    // handler reads mItems when it runs.
                    mItems = ItemAction.parseList(itemResponseBase.data,"");
                    if (isLoadMore) {
                        sendHandlerMSGWithDelay(MSG_GET_MORE_DATA_SUCCESS);
                    } else {
                        sendHandlerMSGWithDelay(MSG_GET_DATA_SUCCESS);
                        // Only first-page replies are cached, as the raw response string, under
                        // the same per-filter key that the cache read uses.
                        DBCacheUtils.putData(DB_CACHE_KEY + mType + mTitle, result);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that fails to parse is reported the same way as a network error.
                    sendHandlerMSGWithDelay(isLoadMore ? MSG_GET_MORE_DATA_FAIL : MSG_GET_DATA_FAIL);
                }
            }

            @Override
            public void onError(VolleyError error) {
                sendHandlerMSGWithDelay(isLoadMore ? MSG_GET_MORE_DATA_FAIL : MSG_GET_DATA_FAIL);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == layBack) {
            finish();
        } else if (v == ivHeader) {
            if (!TextUtils.isEmpty(mHeaderLink)) {
                ActivityWeb.start(mActivity, mHeaderLink, mTitle);
            }
        }
    }

    @Override
    public void onLoadMore() {
        getDataFromServer(true);
    }

    @Override
    public void onClickFooter(FooterListView.FooterStatus footerStatus) {
        if (footerStatus != FooterListView.FooterStatus.LOADING) {
            mListView.setFooterLoading();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions count header views first, so with the header shown, position 1 maps to
        // adapter index 0. Taps on the header or outside the adapter range are ignored.
        int index = position - mListView.getHeaderViewsCount();
        if (index >= 0 && index < mAdapter.getCount()) {
            ActivityWeb.start(mActivity, ((ItemAction) mAdapter.getItem(index)).url, null);
        }
    }

    @Override
    public void onRefresh() {
        // The start time lets sendHandlerMSGWithDelay keep the refresh indicator up for at least
        // 1.5 seconds.
        mRefreshStartTime = System.currentTimeMillis();
        getDataFromServer(false);
    }

    @Override
    protected void onDestroy() {
        mQueue.stop();
        super.onDestroy();
    }

    public RequestQueue getRequestQueue() {
        return mQueue;
    }

    // Delivers the message no earlier than 1.5 seconds after the refresh started
    private void sendHandlerMSGWithDelay(int what) {
        // Example: a reply 400 ms after a refresh waits another 1100 ms, while one arriving after
        // 2000 ms goes out at once. Load-more replies are also measured from the last refresh.
        long delta = System.currentTimeMillis() - mRefreshStartTime;
        long delay = 1500;
        if (delta > delay) {
            mHandler.sendEmptyMessage(what);
        } else {
            mHandler.sendEmptyMessageDelayed(what, delay - (System.currentTimeMillis() - mRefreshStartTime));
        }
    }
}
