/*
 * Loads list pages from a server with Volley, shows them in a FooterListView inside a
 * SwipeRefreshLayout, and keeps the latest first page in a local cache. Creating the view shows
 * any cached page, onResume and pull-to-refresh reload the first page, and reaching the footer
 * requests the next one; subclasses supply the URL, post parameters, parsing, adapter and cache
 * key. Each result is parsed into mItems in the callback and then handed to the UI through
 * mHandler, delayed so a refresh stays visible for at least 1.5 seconds from when it started.
 */
package cn.vallario.app.common.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.vallario.app.R;
import cn.vallario.app.common.adapter.BaseFooterListAdapter;
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.view.FooterListView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseFooterListFragment<T> extends Fragment implements FooterListView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

    /**
     * Message codes handled by mHandler; sendHandlerMSGWithDelay posts one for each finished
     * request.
     */
    protected static final int MSG_GET_DATA_SUCCESS = 1001;
    protected static final int MSG_GET_DATA_FAIL = 1002;
    protected static final int MSG_GET_MORE_DATA_SUCCESS = 1003;
    protected static final int MSG_GET_MORE_DATA_FAIL = 1004;

    protected View mView;

    protected Activity mActivity;

    protected RequestQueue mQueue;

    protected BaseFooterListAdapter<T> mAdapter;

    protected SwipeRefreshLayout swipe;
    protected FooterListView lv;
    protected View layEmpty;

    /**
     * Replaced, not appended, by each parse, so it holds only the most recently loaded page or
     * cached list.
     */
    protected List<T> mItems;

    /**
     * Page size passed to the list view and used to judge whether another page exists.
     */
    protected int mDefaultLoadCount = 20;

    /**
     * Time of the last pull-to-refresh or footer click; it stays zero until then, which makes the
     * first delays zero.
     */
    protected long mRefreshStartTime;

    /**
     * Created without a Looper argument, so it handles messages on the Looper of the thread that
     * constructs the fragment.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_GET_MORE_DATA_SUCCESS:
                    swipe.setRefreshing(false);
                    // Another page is assumed when the page just loaded has more than half of
                    // mDefaultLoadCount items; with 20, 11 items keeps paging and 10 stops.
                    lv.setHasMore(mItems.size() > mDefaultLoadCount / 2);
                    mAdapter.notifyMoreDataSetChanged(mItems);
                    break;
                case MSG_GET_MORE_DATA_FAIL:
                    swipe.setRefreshing(false);
                    lv.setLoadError();
                    break;
                case MSG_GET_DATA_SUCCESS:
                    // On a first-page success the adapter gets the new list before checkEmpty
                    // chooses between the list and the empty layout.
                    mAdapter.notifyDataSetChanged(mItems);
                    swipe.setRefreshing(false);
                    checkEmpty();
                    break;
                case MSG_GET_DATA_FAIL:
                    swipe.setRefreshing(false);
                    // After a failure checkEmpty uses whatever mItems already holds, such as a
                    // cached list, so earlier data keeps the list visible.
                    checkEmpty();
                    break;
            }
        }
    };


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the init hooks run in order so views exist before listeners
        // and the adapter are attached.
        mView = inflater.inflate(R.layout.fragment_base_footer_list, null);
        initVariable();
        initView();
        initListener();
        bindData();
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the first page from the server, after the cached copy shown in
        // bindData.
        getDataFromServer(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The stopped queue is cleared from the field so it is not used again.
        if (mQueue != null) {
            mQueue.stop();
            mQueue = null;
        }
    }

    protected abstract BaseFooterListAdapter<T> getAdapter();

    protected abstract String getUrl();

    protected abstract HashMap<String, String> getPostParams(boolean isLoadMore);

    protected abstract List<T> parseList(JSONObject data) throws JSONException;

    protected abstract void onListItemClick(FooterListView lv, View v, int position, long id);

    protected abstract String getDbKey();

    protected void initVariable() {
        mActivity = getActivity();
        // The queue is created once and kept, while the adapter and an empty item list are
        // replaced on every call.
        if (mQueue == null) {
            mQueue = Volley.newRequestQueue(mActivity);
        }
        mAdapter = getAdapter();
        mItems = new ArrayList<>();
    }

    protected void initView() {
        swipe = mView.findViewById(R.id.swipe_base_footer_list_fragment);
        swipe.setColorSchemeResources(R.color.theme_color);
        lv = mView.findViewById(R.id.lv_base_footer_list_fragment);
        lv.initVariable(mDefaultLoadCount, 3, this, swipe);
        layEmpty = mView.findViewById(R.id.lay_empty);
    }

    protected void initListener() {
        swipe.setOnRefreshListener(this);
        lv.setOnItemClickListener(this);
    }

    protected void bindData() {
        lv.setAdapter(mAdapter);
        // Shows the cached first page at once; the server response requested in onResume replaces
        // it later.
        getDataFromCache();
    }

    protected void getDataFromCache() {
        DBCacheUtils.getData(getDbKey(), data -> {
            if (data != null && !data.isEmpty()) {
                try {
                    ItemResponseBase ibResponse = ItemResponseBase.parse(data);
                    // Only a cached response whose cn is 0 is shown; empty values are skipped and
                    // parse errors are only logged.
                    if (ibResponse.cn == 0) {
                        mItems = parseList(ibResponse.data);
                        sendHandlerMSGWithDelay(MSG_GET_DATA_SUCCESS);
                    }
                } catch (Exception e) {
                    Logger.e(e, e.getMessage());
                }
            }
        });
    }

    protected void getDataFromServer(boolean isLoadMore) {
        HashMap<String, String> params = getPostParams(isLoadMore);
        VolleyUtils.post(mQueue, getUrl(), params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    ItemResponseBase ibResponse = ItemResponseBase.parse(result);
                    if (ibResponse.cn == 0) {
                        mItems = parseList(ibResponse.data);
                        // Only a first-page success is cached, as the raw response under getDbKey;
                        // later pages are never stored.
                        sendHandlerMSGWithDelay(isLoadMore ? MSG_GET_MORE_DATA_SUCCESS : MSG_GET_DATA_SUCCESS);
                        if (!isLoadMore) {
                            DBCacheUtils.putData(getDbKey(), result);
                        }
                        return;
                    }
                } catch (Exception e) {
                    Logger.e(e, e.getMessage());
                }
                // Reached when cn is not 0 or parsing throws, so both are reported like a network
                // error.
                sendHandlerMSGWithDelay(isLoadMore ? MSG_GET_MORE_DATA_FAIL : MSG_GET_DATA_FAIL);
            }

            @Override
            public void onError(VolleyError error) {
                sendHandlerMSGWithDelay(isLoadMore ? MSG_GET_MORE_DATA_FAIL : MSG_GET_DATA_FAIL);
            }
        });
    }

    protected void checkEmpty() {
        if (mItems.size() == 0) {
            layEmpty.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
        } else {
            layEmpty.setVisibility(View.GONE);
            lv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        onListItemClick(lv, view, position, id);
    }

    @Override
    public void onRefresh() {
        mRefreshStartTime = System.currentTimeMillis();
        getDataFromServer(false);
    }

    @Override
    public void onLoadMore() {
        // Load-more does not reset mRefreshStartTime, so its delay is measured from the last
        // refresh or footer click.
        getDataFromServer(true);
    }

    @Override
    public void onClickFooter(FooterListView.FooterStatus status) {
        mRefreshStartTime = System.currentTimeMillis();
        // Only puts the footer into its loading state; no request is sent from here.
        lv.setFooterLoading();
    }

    protected void sendHandlerMSGWithDelay(int msgWhat) {
        long delTime = 1500;
        // Example: a refresh started 400 ms ago gets its message after another 1100 ms; one
        // started 2 s ago, or never (time 0), is sent at once.
        if (System.currentTimeMillis() - mRefreshStartTime > delTime) {
            mHandler.sendEmptyMessage(msgWhat);
        } else {
            mHandler.sendEmptyMessageDelayed(msgWhat, delTime - (System.currentTimeMillis() - mRefreshStartTime));
        }
    }
}
