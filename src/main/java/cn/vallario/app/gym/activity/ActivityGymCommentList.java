/*
 * Shows a paged list of reviews for one gym: a cached first page appears at once, then the server
 * is asked for fresh data, with pull-to-refresh and load-more. onCreate runs setup in a fixed
 * order, and bindData starts the cache read and a first-page request. Network and cache callbacks
 * do not update the list views themselves; they store the parsed page in mItems and post a message
 * code to mHandler. mHandler then updates the adapter, empty page, spinner and footer. mItems is
 * replaced by each parsed page, so it holds only the latest page, not the whole list.
 */
package cn.vallario.app.gym.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.EmptyPage;
import cn.vallario.app.common.view.FooterListView;
import cn.vallario.app.gym.adapter.AdapterGymCommentList;
import cn.vallario.app.gym.model.ItemGymComment;
import cn.vallario.app.gym.view.TitleView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class ActivityGymCommentList extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, FooterListView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * These extra keys are private, so callers pass the gym id and review count through
     * redirectToActivity.
     */
    private static final String INTENT_ID = "intent_id";
    private static final String INTENT_COUNT = "intent_count";

    private int mGymId;
    private int mCount;

    private TitleView layTitle;
    private View layBack;
    private SwipeRefreshLayout swipeComment;
    private FooterListView lvComment;
    private EmptyPage layEmpty;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be started from a context that is not an Activity.
     */
    public static void redirectToActivity(Context context, int id, int count) {
        Intent intent = new Intent(context, ActivityGymCommentList.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INTENT_ID, id);
        intent.putExtra(INTENT_COUNT, count);
        context.startActivity(intent);
    }

    private Activity mActivity;

    private RequestQueue mQueue;
    private AdapterGymCommentList mAdapter;
    private List<ItemGymComment> mItems;

    /**
     * The gym id is appended to this key, so each gym has its own cache entry.
     */
    private final String DB_CACHE_KEY = "db_cache_gym_comment_list_58g";

    private final int MSG_GET_DATA_SUCCESS = 1001;
    private final int MSG_GET_DATA_FAIL = 1002;
    private final int MSG_GET_MORE_DATA_SUCCESS = 1003;
    private final int MSG_GET_MORE_DATA_FAIL = 1004;

    /**
     * Page size: it is sent as the request limit, given to the footer list, and halved for the
     * has-more check.
     */
    private int mDefaultLoadCount = 20;

    /**
     * Built with no Looper argument, so it binds to the thread creating the activity, which is the
     * main thread; view updates are done only here.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_GET_DATA_SUCCESS:
                    swipeComment.setRefreshing(false);
                    // Replaces the adapter contents with the newly parsed first page.
                    mAdapter.notifyDataSetChanged(mItems);
                    if (mItems.size() == 0) {
                        layEmpty.setVisibility(View.VISIBLE);
                        lvComment.setVisibility(View.GONE);
                    } else {
                        layEmpty.setVisibility(View.GONE);
                        lvComment.setVisibility(View.VISIBLE);
                    }
                    break;
                case MSG_GET_DATA_FAIL:
                    swipeComment.setRefreshing(false);
                    ToastUtils.show(R.string.toast_load_error);
                    break;
                case MSG_GET_MORE_DATA_SUCCESS:
                    swipeComment.setRefreshing(false);
                    // Load-more stays enabled only if this page was more than half full; with a
                    // page size of 20, a page of 11 keeps it on and a page of 10 turns it off.
                    lvComment.setHasMore(mItems.size() > (mDefaultLoadCount / 2));
                    // Appends the new page to the rows already shown, unlike the full replace done
                    // for the first page.
                    mAdapter.notifyDataSetChangedMore(mItems);
                    break;
                case MSG_GET_MORE_DATA_FAIL:
                    swipeComment.setRefreshing(false);
                    // Puts the footer in its error state; tapping it comes back through
                    // onClickFooter.
                    lvComment.setLoadError();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gym_comment_list);

        // The order matters: listeners need the views from initView, and bindData needs the
        // adapter, views and intent values set up before it.
        initVariable();
        initView();
        initListener();
        bindData();
    }

    private void initVariable() {
        mActivity = this;
        mQueue = Volley.newRequestQueue(this);
        mAdapter = new AdapterGymCommentList(mActivity);

        mGymId = getIntent().getIntExtra(INTENT_ID, 0);
        mCount = getIntent().getIntExtra(INTENT_COUNT, 0);
        mItems = new ArrayList<>();
    }

    private void initView() {
        layTitle = (TitleView) findViewById(R.id.lay_title);
        layBack = layTitle.getBackButton();
        swipeComment = (SwipeRefreshLayout) findViewById(R.id.swipe_gym_comment);
        swipeComment.setColorSchemeResources(R.color.gym_base_color);
        lvComment = (FooterListView) findViewById(R.id.lv_gym_comment);
        // The footer list gets the page size, the value 3, this activity as its load-more
        // listener, and the swipe layout.
        lvComment.initVariable(mDefaultLoadCount, 3, this, swipeComment);
        layEmpty = (EmptyPage) findViewById(R.id.lay_empty);
    }

    private void initListener() {
        layBack.setOnClickListener(this);
        swipeComment.setOnRefreshListener(this);
        lvComment.setOnItemClickListener(this);
    }

    private void bindData() {
        // A count of 0 shows the plain title; a count of 12 appends "(12)".
        if (mCount == 0) {
            layTitle.setTitle(R.string.txt_gym_comment_list_title);
        } else {
            layTitle.setTitle(getString(R.string.txt_gym_comment_list_title) + "(" + mCount + ")");
        }
        lvComment.setAdapter(mAdapter);
        // Cached data is shown before the spinner starts and the server request is sent. A cache
        // hit posts the same message as a fresh first page.
        getDataFromCache();
        swipeComment.setRefreshing(true);
        getDataFromServer(false);
    }

    private void getDataFromCache() {
        // A null or empty cache leaves the list as it is. Parse errors are only logged.
        DBCacheUtils.getData(DB_CACHE_KEY + mGymId, (String cache) -> {
            if (cache == null || cache.isEmpty()) {
                return;
            }
            try {
                ItemResponseBase result = ItemResponseBase.parse(cache);
                mItems = ItemGymComment.parseList(mActivity, result.data);
                mHandler.sendEmptyMessage(MSG_GET_DATA_SUCCESS);
            } catch (Exception e) {
                Logger.e(e, e.getMessage());
            }
        });
    }

    private void getDataFromServer(final boolean isLoadMore) {
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        params.put("clubId", String.valueOf(mGymId));
        // Refresh and first load start at offset 0. Load-more uses the adapter's row count as the
        // offset, so with 40 rows shown it asks for start=40.
        if (!isLoadMore) {
            params.put("start", "0");
        } else {
            params.put("start", String.valueOf(mAdapter.getCount()));
        }
        params.put("limit", String.valueOf(mDefaultLoadCount));

        String url = Constant.getBaseUrl() + "app/court/review/review";
        VolleyUtils.post(mQueue, url, params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ItemResponseBase result = ItemResponseBase.parse(response);
                    // Only cn == 0 counts as success. Any other code falls through to the fail
                    // message below.
                    if (result.cn == 0) {
                        mItems = ItemGymComment.parseList(mActivity, result.data);
                        if (isLoadMore) {
                            mHandler.sendEmptyMessage(MSG_GET_MORE_DATA_SUCCESS);
                        } else {
                            mHandler.sendEmptyMessage(MSG_GET_DATA_SUCCESS);
                            // Only first-page responses are cached, so the cache always holds the
                            // most recent refresh.
                            DBCacheUtils.putData(DB_CACHE_KEY + mGymId, response);
                        }
                        return;
                    }
                } catch (JSONException e) {
                    Logger.e(e, e.getMessage());
                    ToastUtils.show(R.string.toast_network_error);
                }
                // Reached on a nonzero cn or a JSONException. In the exception case the
                // network-error toast has already been shown, and a failed first page adds the
                // load-error toast.
                mHandler.sendEmptyMessage(isLoadMore ? MSG_GET_MORE_DATA_FAIL : MSG_GET_DATA_FAIL);
            }

            @Override
            public void onError(VolleyError error) {
                mHandler.sendEmptyMessage(isLoadMore ? MSG_GET_MORE_DATA_FAIL : MSG_GET_DATA_FAIL);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == layBack) {
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // mItems holds only the last loaded page, and the footer row has no item
        if (position < 0 || position >= mItems.size()) {
            return;
        }
    }

    @Override
    public void onLoadMore() {
        getDataFromServer(true);
    }

    @Override
    public void onClickFooter(FooterListView.FooterStatus status) {
        // Only the ERROR state reacts to a tap: it puts the footer back into its loading state.
        if (status == FooterListView.FooterStatus.ERROR) {
            lvComment.setFooterLoading();
        }
    }

    @Override
    public void onRefresh() {
        // A pull refetches from offset 0, replacing both the list and the cached response.
        getDataFromServer(false);
    }

    @Override
    protected void onDestroy() {
        // Stops the request queue's dispatching before the activity is destroyed.
        mQueue.stop();
        super.onDestroy();
    }

}
