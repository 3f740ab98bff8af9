/*
 * Home news feed: a pull-to-refresh, load-more list under a header view, filled first from a local
 * cache kept per user and then from the server. Every cache or network result reaches the UI as a
 * message to mHandler. sendHandlerMSGWithDelay holds that message until at least 1500 ms after the
 * last refresh start, so a refresh spinner does not just flash. A first-page load from the server
 * also reloads the header's moments and overwrites the cached copy; load-more pages are not
 * cached. The fragment listens on EventBus between onCreateView and onDestroyView and reloads
 * moments when one is removed.
 */
package cn.vallario.app.home.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.vallario.app.Constant;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.view.FooterListView;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.home.activity.ActivityHome;
import cn.vallario.app.home.adapter.AdapterHomeMainNews;
import cn.vallario.app.home.model.ItemHomeMain;
import cn.vallario.app.home.view.HeaderHomeMain;
import cn.vallario.app.moments.model.event.EventMomentsRemoved;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentHomeMain extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        FooterListView.OnLoadMoreListener, AdapterView.OnItemClickListener, AbsListView.OnScrollListener {
    //UI Object
    private TitleView layTitle;
    private SwipeRefreshLayout swipeNews;
    private FooterListView lvNews;
    private View mView;

    //Variable
    private final String DB_CACHE_HOME_MAIN = "db_cache_home_main_dk293";//首页缓存变量名称

    private ActivityHome mActivity;
    private HeaderHomeMain layHeader;
    private AdapterHomeMainNews mAdapter;
    /**
     * Holds only the items of the most recent response, not the whole list; the adapter takes it
     * as a full replacement or as an appended page depending on the message.
     */
    private List<ItemHomeMain> mItems;
    /**
     * Time of the last pull-to-refresh or footer click; zero until then, so the first results are
     * posted without delay.
     */
    private long mRefreshStartTime;
    private final int mDefaultLoadCount = 20;

    private static final int MSG_GET_DATA_SUCCESS = 1001;//获取数据成功之后进行界面的加载
    private static final int MSG_GET_DATA_FAIL = 1002;//获取数据失败
    private static final int MSG_GET_MORE_DATA_SUCCESS = 1003;//获取数据成功之后进行界面的加载
    private static final int MSG_GET_MORE_DATA_FAIL = 1004;//获取数据失败

    //Handler
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each case stops the refresh spinner; the success cases also push mItems into the
            // adapter.
            switch (msg.what) {
                case MSG_GET_DATA_SUCCESS:
                    mAdapter.notifyDataSetChanged(mItems);
                    swipeNews.setRefreshing(false);
                    break;
                case MSG_GET_DATA_FAIL:
                    swipeNews.setRefreshing(false);
                    break;
                case MSG_GET_MORE_DATA_SUCCESS:
                    swipeNews.setRefreshing(false);
                    // A page counts as having more only when it returned more than half the page
                    // size: with 20 per page, 11 items means more, while 10 or fewer ends paging.
                    lvNews.setHasMore(mItems.size() > mDefaultLoadCount / 2);
                    mAdapter.notifyDataSetChangedMore(mItems);
                    break;
                case MSG_GET_MORE_DATA_FAIL:
                    swipeNews.setRefreshing(false);
                    lvNews.setLoadError();
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_home_main, null);
        initVariable();
        initView();
        initListener();
        bindData();
        // Registered here and unregistered in onDestroyView, so events reach the fragment only
        // while its view exists.
        EventBus.getDefault().register(this);
        return mView;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page, header moments included, each time the fragment resumes,
        // including right after creation.
        getDataFromServer(false);
    }

    private void initVariable() {
        mActivity = (ActivityHome) getActivity();
        mAdapter = new AdapterHomeMainNews(mActivity);
        mItems = new ArrayList<>();
    }

    private void initView() {
        layTitle = mView.findViewById(R.id.lay_title);
        swipeNews = mView.findViewById(R.id.swipe_home_main);
        swipeNews.setColorSchemeColors(Constant.BASE_COLOR_1);
        lvNews = mView.findViewById(R.id.lv_home_main);
        lvNews.initVariable(mDefaultLoadCount, 3, this, swipeNews);

        initHeader();
    }

    private void initHeader() {
        layHeader = new HeaderHomeMain(mActivity);
        lvNews.addHeaderView(layHeader);
        // Measures the header with unspecified size so its dimensions are known before the first
        // layout pass.
        layHeader.measure(0, 0);
    }

    private void initListener() {
        swipeNews.setOnRefreshListener(this);
        lvNews.setOnItemClickListener(this);
    }

    private void bindData() {
        lvNews.setAdapter(mAdapter);
        lvNews.setOnScrollListener(this);
        getDataFromCache();
    }

    //获取缓存数据
    private void getDataFromCache() {
        // Same per-user key the server success path writes to.
        String key = DB_CACHE_HOME_MAIN + GlobalModels.getCurrentUserId();
        DBCacheUtils.getData(key, cacheString -> {
            // A missing or empty cache leaves the list empty until the server answers; a cache
            // that fails to parse is logged and ignored.
            if (cacheString != null && !cacheString.isEmpty()) {
                try {
                    JSONObject jsonObject = new JSONObject(cacheString);
                    mItems = ItemHomeMain.parseList(jsonObject);
                    layHeader.setData(jsonObject);
                    sendHandlerMSGWithDelay(MSG_GET_DATA_SUCCESS);
                } catch (Exception e) {
                    Logger.e(e, e.getMessage());
                }
            }
        });
        layHeader.getMomentsDataFromCache();
    }

    //网络请求服务器数据
    private void getDataFromServer(final boolean isLoadMore) {
        if (!isLoadMore) {
            layHeader.getMomentsDataFromServer();
        }
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        // Load-more starts at the number of items already in the adapter, while a refresh always
        // starts at 0; both values are sent as strings.
        params.put("start", String.valueOf(isLoadMore ? mAdapter.getCount() : 0));
        params.put("limit", String.valueOf(mDefaultLoadCount));

        RxHttpUtils.post("app/posts/wefit-home", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String msg) throws JSONException {
                mItems = ItemHomeMain.parseList(response.data);
                layHeader.setData(response.data);
                //发送消息通知界面刷新
                sendHandlerMSGWithDelay(isLoadMore ? MSG_GET_MORE_DATA_SUCCESS : MSG_GET_DATA_SUCCESS);
                //加载更多数据无需存储到数据库
                if (!isLoadMore) {
                    //保存数据至数据库
                    String key = DB_CACHE_HOME_MAIN + GlobalModels.getCurrentUserId();
                    // Only the first page is cached, overwriting this user's previous copy.
                    DBCacheUtils.putData(key, response.data.toString());
                }
            }

            @Override
            public void onError(int code, String msg) {
                sendHandlerMSGWithDelay(isLoadMore ? MSG_GET_MORE_DATA_FAIL : MSG_GET_DATA_FAIL);
            }
        });
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The title animation switches on whether the list has scrolled past its first row, which
        // is the header.
        layTitle.showTitleAnim(view.getFirstVisiblePosition() != 0, true, true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions count header views; subtracting them gives the adapter index, and clicks
        // on the header fall below 0 and are ignored.
        position -= lvNews.getHeaderViewsCount();
        if (position >= 0 && position < mAdapter.getCount()) {
            ItemHomeMain item = mAdapter.getItem(position);
            ActivityWeb.start(mActivity, item.url, "");
        }
    }

    @Override
    public void onRefresh() {
        mRefreshStartTime = System.currentTimeMillis();
        getDataFromServer(false);
    }

    //加载更多数据
    @Override
    public void onLoadMore() {
        getDataFromServer(true);
    }

    //数据加载失败之后进行重新获取数据
    @Override
    public void onClickFooter(FooterListView.FooterStatus footerStatus) {
        // Resets the delay start and puts the footer into its loading state.
        mRefreshStartTime = System.currentTimeMillis();
        lvNews.setFooterLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMomentsRemoved(EventMomentsRemoved event) {
        // A removed moment makes the header reload its moments from the server; the news list is
        // left as it is.
        layHeader.getMomentsDataFromServer();
    }

    private void sendHandlerMSGWithDelay(int what) {
        // Example: results arriving 400 ms after a refresh start are held back 1100 ms, while
        // results arriving more than 1500 ms after it are posted at once.
        if (System.currentTimeMillis() - mRefreshStartTime > 1500) {
            mHandler.sendEmptyMessage(what);
        } else {
            mHandler.sendEmptyMessageDelayed(what, 1500 - (System.currentTimeMillis() - mRefreshStartTime));
        }
    }

}
