/*
 * Shows the current club's news as a pageable list that opens each item in a web page. bindData
 * draws any cached copy first, then requests the first page of DEFAULT_COUNT items; the footer
 * list asks for further pages through onLoadMore. Results go through mHandler, which swaps or
 * appends the adapter's data, toggles the empty page and sets whether more pages remain. Refresh
 * results are held back so the spinner shows for at least one second after a pull.
 */
package cn.vallario.app.club.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.vallario.app.Constant;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.club.adapter.AdapterClubNews;
import cn.vallario.app.club.model.ItemClubNews;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.model.ItemResponseBase;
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

public class ActivityClubNews extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, AdapterView.OnItemClickListener, FooterListView.OnLoadMoreListener {
    /**
     * Minimum time, in milliseconds, between a pull-to-refresh and its result being applied.
     */
    private static final int DEFAULT_TIME = 1000;
    /**
     * Page size sent as limit; half of it, 15, is the threshold for assuming more pages exist.
     */
    private static final int DEFAULT_COUNT = 30;

    private static final int MSG_REFRESH_FAIL = 100;
    private static final int MSG_GET_DATA_SUCCESS = 101;
    private static final int MSG_LOAD_MORE_SUCCESS = 102;
    private static final int MSG_LOAD_MORE_FAIL = 103;

    private static final String INTENT_TITLE = "title";
    /**
     * The current club id is appended, so each club caches its own first page.
     */
    private static final String SAVE_CLUB_NEWS_KEY = "club_news_data";

    private Activity mActivity;
    private RequestQueue mQueue;
    private String title;

    private AdapterClubNews mAdapter;
    private List<ItemClubNews> mItems;
    /**
     * Stays 0 until the first pull, so the first load from bindData is never delayed.
     */
    private long mRefreshTime;

    private TextView tvTitle;
    private EmptyPage layEmpty;
    private SwipeRefreshLayout swipeRefresh;
    private FooterListView lvNews;
    private View ivBack;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start this screen; mtitle becomes the
     * title text.
     */
    public static void redirectToActivity(Context context, String mtitle) {
        Intent intent = new Intent(context, ActivityClubNews.class);
        intent.putExtra(INTENT_TITLE, mtitle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_news);

        initVariable();
        initView();
        initListener();
        bindData();
    }

    private void initVariable() {
        mActivity = this;
        mQueue = Volley.newRequestQueue(mActivity);
        title = getIntent().getStringExtra(INTENT_TITLE);
        mItems = new ArrayList<>();
        mAdapter = new AdapterClubNews(mActivity);
    }

    private void initView() {
        TitleView layTitle = findViewById(R.id.lay_title);
        ivBack = layTitle.getBackButton();
        tvTitle = findViewById(R.id.tv_title);
        swipeRefresh = findViewById(R.id.swipe_club_news_list);
        swipeRefresh.setColorSchemeColors(Constant.BASE_COLOR_1);

        lvNews = findViewById(R.id.lv_club_news);
        // Gives the footer list the page size, this activity as load-more listener and the swipe
        // layout it works with.
        lvNews.initVariable(DEFAULT_COUNT, 5, this, swipeRefresh);

        layEmpty = findViewById(R.id.lay_empty);
    }

    private void initListener() {
        ivBack.setOnClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
        lvNews.setOnItemClickListener(this);
    }

    private void bindData() {
        tvTitle.setText(title);

        lvNews.setAdapter(mAdapter);

        // 从缓存中获取数据
        getDataFromCache();

        // 从服务器获取数据
        getDataFromServer();
    }

    private void getDataFromCache() {
        // A cached first page is shown at once and later replaced by the server result; a bad or
        // failed cache entry is only logged.
        DBCacheUtils.getData(SAVE_CLUB_NEWS_KEY + GlobalModels.getCurrentClubId(), data -> {
            if (null != data && data.length() > 0) {
                try {
                    ItemResponseBase base = ItemResponseBase.parse(data);
                    if (base.cn == 0) {
                        mItems = ItemClubNews.parseList(base.data);
                        refreshEmptyPage();
                        mAdapter.notifyDataSetChanged(mItems);
                    }
                } catch (Exception ex) {
                    Logger.e(ex, ex.getMessage());
                }
            }
        });
    }

    private void getDataFromServer() {
        HashMap<String, String> map = VolleyUtils.getBaseParams();
        // A refresh always asks for the first page, so it replaces rather than extends the list.
        map.put("start", "0");
        map.put("limit", "" + DEFAULT_COUNT);

        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/club/news/get-list", map, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String resp) {
                try {
                    ItemResponseBase base = ItemResponseBase.parse(resp);
                    if (base.cn == 0) {
                        mItems = ItemClubNews.parseList(base.data);
                        // Parsing succeeded, so the cache is overwritten only with a response
                        // whose cn is 0.
                        sendMsgDelay(MSG_GET_DATA_SUCCESS);

                        // 将数据缓存到本地
                        DBCacheUtils.putData(SAVE_CLUB_NEWS_KEY + GlobalModels.getCurrentClubId(), resp);

                        return;
                    }
                } catch (Exception ex) {
                    Logger.e(ex, ex.getMessage());
                }
                // Reached when cn is not 0 or parsing threw.
                sendMsgDelay(MSG_REFRESH_FAIL);
            }

            @Override
            public void onError(VolleyError error) {
                sendMsgDelay(MSG_REFRESH_FAIL);
            }
        });
    }

    private void getMoreDataFromServer() {
        HashMap<String, String> map = VolleyUtils.getBaseParams();
        // The offset is the number of rows already shown; with 30 rows the next request sends
        // start "30".
        map.put("start", "" + mAdapter.getCount());
        map.put("limit", "" + DEFAULT_COUNT);

        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/club/news/get-list", map, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String resp) {
                try {
                    ItemResponseBase base = ItemResponseBase.parse(resp);
                    if (base.cn == 0) {
                        // After this, mItems holds only the newly fetched page, not the whole
                        // list; the adapter's own list holds the accumulated rows.
                        mItems = ItemClubNews.parseList(base.data);

                        // Load-more results are applied at once, without the refresh delay.
                        mHandler.sendEmptyMessage(MSG_LOAD_MORE_SUCCESS);

                        return;
                    }
                } catch (Exception ex) {
                    Logger.e(ex, ex.getMessage());
                }
                mHandler.sendEmptyMessage(MSG_LOAD_MORE_FAIL);
            }

            @Override
            public void onError(VolleyError error) {
                mHandler.sendEmptyMessage(MSG_LOAD_MORE_FAIL);
            }
        });
    }

    /**
     * Shows either the empty page or the list, never both, and sets whether the footer offers more
     * pages.
     */
    private void refreshEmptyPage() {
        if (mItems.size() == 0) {
            layEmpty.setVisibility(View.VISIBLE);
            layEmpty.setText(R.string.txt_empty_page);
            lvNews.setVisibility(View.GONE);
        } else {
            layEmpty.setVisibility(View.GONE);
            lvNews.setVisibility(View.VISIBLE);
        }

        // More pages are assumed only when over half a page came back: 30 or 16 items give true,
        // 15 or fewer give false.
        if (mItems.size() > DEFAULT_COUNT / 2) {
            lvNews.setHasMore(true);
        } else {
            lvNews.setHasMore(false);
        }
    }

    /**
     * 延时发送消息
     *
     * @param what 消息
     */
    private void sendMsgDelay(int what) {
        // For example, a reply 300 ms after a pull is delayed 700 ms, while one 1500 ms after is
        // sent at once.
        if (System.currentTimeMillis() - mRefreshTime > DEFAULT_TIME) { // 刷新的时间超过1秒之后再发送消息
            mHandler.sendEmptyMessage(what);
        } else {
            mHandler.sendEmptyMessageDelayed(what, DEFAULT_TIME - (System.currentTimeMillis() - mRefreshTime));
        }
    }

    /**
     * Uses the adapter's own list, so the position matches the accumulated rows and not only the
     * last fetched page.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 跳转
        ActivityWeb.start(mActivity, mAdapter.mItems.get(position).url, mAdapter.mItems.get(position).title);
    }

    @Override
    public void onClick(View v) {
        if (v == ivBack) {
            finish();
        }
    }

    @Override
    public void onRefresh() {
        // 记录下刷新的时间
        mRefreshTime = System.currentTimeMillis();
        getDataFromServer();
    }

    @Override
    public void onLoadMore() {
        getMoreDataFromServer();
    }

    @Override
    protected void onDestroy() {
        // Stops the request queue first, so no pending response posts to mHandler after the
        // activity is torn down.
        mQueue.stop();
        super.onDestroy();
    }

    @Override
    public void onClickFooter(FooterListView.FooterStatus status) {
        // Ignores footer taps while a load is already in progress.
        if (status != FooterListView.FooterStatus.LOADING) {
            // 设置footer为加载中的状态
            lvNews.setFooterLoading();
        }
    }

    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REFRESH_FAIL:
                    swipeRefresh.setRefreshing(false);

                    // The empty page appears on failure only when nothing is displayed; otherwise
                    // the current rows stay visible.
                    if (mAdapter.getCount() == 0) {
                        refreshEmptyPage();
                    }

                    // 显示加载失败的提示
                    ToastUtils.show(R.string.toast_load_error);
                    break;

                case MSG_GET_DATA_SUCCESS:
                    swipeRefresh.setRefreshing(false);

                    refreshEmptyPage();
                    // 没有出错的情况下更新UI
                    mAdapter.notifyDataSetChanged(mItems);
                    break;

                case MSG_LOAD_MORE_SUCCESS:
                    // Appends the fetched page to the adapter's existing rows instead of replacing
                    // them.
                    mAdapter.notifyDataSetChangedMore(mItems);

                    // The same half-page rule as in refreshEmptyPage, applied to the size of the
                    // page just loaded.
                    if (mItems.size() > DEFAULT_COUNT / 2) {
                        lvNews.setHasMore(true);
                    } else {
                        lvNews.setHasMore(false);
                    }
                    break;

                case MSG_LOAD_MORE_FAIL:
                    lvNews.setLoadError();
                    break;

                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };
}
