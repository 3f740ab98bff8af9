/*
 * Shows a paged list of notifications filtered by a type and a club id taken from the launching
 * intent. On create it first draws any response cached under a per-club key, then requests the
 * first page from the read-message endpoint and caches the raw reply when it succeeds.
 * Pull-to-refresh repeats that request, and reaching the list footer asks for the next page,
 * starting at the adapter's current count. Every cache and network result becomes a message on
 * mHandler, and only the handler updates the swipe spinner, the footer state and the adapter.
 * Tapping a row opens a web page or passes the row to the push-message handler.
 */
package cn.vallario.app.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.vallario.app.ActivitiesContainer;
import cn.vallario.app.Constant;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.model.ItemPushMessageBase;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.widget.stickylistview.FooterStickyHeaderListView;
import cn.vallario.app.home.adapter.AdapterNotificationList;
import cn.vallario.app.home.model.ItemNotification;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * description : 消息列表
 */
public class ActivityNotificationList extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, FooterStickyHeaderListView.OnLoadMoreListener {

    /**
     * Message codes posted to mHandler: the refresh codes replace the list, and the load-more
     * codes hand a further page to the adapter.
     */
    private final static int    MSG_REFRESH_SUCCESS     = 100;
    private final static int    MSG_REFRESH_FAIL        = 101;
    private final static int    MSG_LOAD_MORE_SUCCESS   = 102;
    private final static int    MSG_LOAD_MORE_FAIL      = 103;
    /**
     * Prefix of the cache key, with the club id appended: club 7 reads and writes
     * "db_cache_key_notification_list097", so no two clubs share a cached list.
     */
    private static final String DB_CACHE_KEY            = "db_cache_key_notification_list09";

    /**
     * Page size sent as count for the first page and for every later page; it is also handed to
     * the list view in initView.
     */
    private static final int    DEFAULT_LOAD_MSG_COUNT = 20;
    /**
     * Shortest time the refresh spinner stays visible after a pull; sendMsgDelay enforces it.
     */
    private static final int    DEFAULT_LOAD_TIME       = 1500;       //等时间时长固定为为1.5秒

    private static final String INTENT_TITLE            = "title";
    private static final String INTENT_TYPE_NOTIFY      = "notifyType";
    private static final String INTENT_CLUB_ID          = "clubId";

    private Activity                    mActivity;
    private RequestQueue                mQueue;

    /**
     * Holds the most recently parsed batch: the whole first page after a refresh, or only the
     * newly fetched page after a load-more.
     */
    private List<ItemNotification>      mItems;
    private AdapterNotificationList     mAdapter;

    private String                      mNotifyType;
    private int                         mClubId;
    private String                      mTitle;

    private TitleView                   layTitle;
    private View                        ivBack;

    private SwipeRefreshLayout          swipe;
    private FooterStickyHeaderListView  lvNotify;

    /**
     * Time of the last pull-to-refresh. It stays 0 until the first pull, so the reply to the
     * initial server load is never delayed.
     */
    private long                        mRefreshTime;

    /**
     * Runs on the thread that created the activity, so every view and adapter update coming from
     * cache and network callbacks happens there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_REFRESH_SUCCESS:
                    swipe.setRefreshing(false);
                    // 显示
                    if (mItems == null || mItems.size() <= 10) {
                        lvNotify.setHasMore(false);
                    } else {
                        lvNotify.setHasMore(true);
                    }
                    mAdapter.notifyDataChange(mItems);
                    break;
                case MSG_REFRESH_FAIL:
                    swipe.setRefreshing(false);
                    ToastUtils.show(R.string.toast_load_error);
                    break;
                case MSG_LOAD_MORE_SUCCESS:
                    // The same threshold is applied to the newly fetched page alone, not to the
                    // total number of rows shown.
                    if (mItems == null || mItems.size() <= 10) {
                        lvNotify.setHasMore(false);
                    } else {
                        lvNotify.setHasMore(true);
                    }
                    mAdapter.notifyMoreData(mItems);
                    break;
                case MSG_LOAD_MORE_FAIL:
                    // Puts the footer into its error state; a tap on it then reaches
                    // onClickFooter.
                    lvNotify.setLoadError();
                    break;
            }
        }
    };

    /**
     * Entry point for other screens. It calls finishSpecialActivities for this class, then starts
     * a new instance with the title, type and club id extras.
     */
    public static void redirectToActivity(Context context, String title, String notifyType, int clubId) {
        ActivitiesContainer.getInstance().finishSpecialActivities(ActivityNotificationList.class);
        Intent intent = new Intent(context, ActivityNotificationList.class);
        // Needed because the context passed in may not be an activity, for example an application
        // or service context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INTENT_TITLE, title);
        intent.putExtra(INTENT_TYPE_NOTIFY, notifyType);
        intent.putExtra(INTENT_CLUB_ID, clubId);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_list);

        initVariable();
        initView();
        initListener();
        bindData();
    }

    @Override
    protected void onDestroy() {
        // Cancels every pending request and stops the queue, so no network callback arrives after
        // teardown.
        mQueue.cancelAll(request -> true);
        mQueue.stop();
        // Drops delayed refresh messages queued by sendMsgDelay, which would otherwise reach the
        // views of a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initVariable() {
        mActivity = this;
        mQueue = Volley.newRequestQueue(this);

        mItems = new ArrayList<>();
        mAdapter = new AdapterNotificationList(mActivity);

        mNotifyType = getIntent().getStringExtra(INTENT_TYPE_NOTIFY);
        // A missing club id becomes 0 and is used as 0 in both the request and the cache key.
        mClubId = getIntent().getIntExtra(INTENT_CLUB_ID, 0);
        mTitle = getIntent().getStringExtra(INTENT_TITLE);
    }

    private void initView() {
        layTitle = findViewById(R.id.lay_title);
        ivBack = layTitle.getBackButton();

        swipe = findViewById(R.id.swipe_notify);
        swipe.setColorSchemeColors(Constant.BASE_COLOR_1);

        lvNotify = findViewById(R.id.lv_notification);
        lvNotify.initVariable(DEFAULT_LOAD_MSG_COUNT, 3, this, swipe);
    }

    private void initListener() {
        ivBack.setOnClickListener(this);
        swipe.setOnRefreshListener(this);
        lvNotify.setOnItemClickListener(this);
    }

    private void bindData() {
        lvNotify.setAdapter(mAdapter);
        layTitle.setTitle(mTitle);

        // The cache is read first so stored rows can show while the request runs; the server reply
        // replaces them later.
        getDataFromCache();
        getDataFromServer();
    }

    private void getDataFromCache() {
        DBCacheUtils.getData(DB_CACHE_KEY + mClubId, (cache) -> {
            // A null or empty cache posts no message, so the list stays as it is.
            if (cache != null && cache.length() != 0) {
                try {
                    ItemResponseBase itemResponseBase = ItemResponseBase.parse(cache);
                    mItems = ItemNotification.parseList(mActivity, itemResponseBase.data);
                    mHandler.sendEmptyMessage(MSG_REFRESH_SUCCESS);
                } catch (JSONException e) {
                    Logger.e(e ,e.getMessage());
                    mHandler.sendEmptyMessage(MSG_REFRESH_FAIL);
                }
            }
        });
    }

    private void getDataFromServer() {
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        // Concatenation turns a missing type into the text "null" in the request.
        params.put("type", "" + mNotifyType);
        params.put("clubId", "" + mClubId);
        params.put("start", "0");
        params.put("count", "" + DEFAULT_LOAD_MSG_COUNT);

        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/users/read-message", params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    ItemResponseBase itemResponseBase = ItemResponseBase.parse(result);
                    // Only cn equal to 0 counts as success; any other code, and any parse error,
                    // falls through to the fail message.
                    if (itemResponseBase.cn == 0) {
                        mItems = ItemNotification.parseList(mActivity, itemResponseBase.data);
                        sendMsgDelay(MSG_REFRESH_SUCCESS);
                        // Only successful replies are stored, and they are stored raw, so the next
                        // launch parses them the same way as here.
                        DBCacheUtils.putData(DB_CACHE_KEY + mClubId, result);
                        return;
                    }
                } catch (JSONException e) {
                    Logger.e(e ,e.getMessage());
                }

                sendMsgDelay(MSG_REFRESH_FAIL);
            }

            @Override
            public void onError(VolleyError volleyError) {
                sendMsgDelay(MSG_REFRESH_FAIL);
            }
        });
    }

    private void getMoreDataFromServer() {
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        params.put("type", "" + mNotifyType);
        params.put("clubId", "" + mClubId);
        // The offset is the number of rows already in the adapter: after one full page of 20, the
        // next request asks for start 20.
        params.put("start", "" + mAdapter.getCount());
        params.put("count", "" + DEFAULT_LOAD_MSG_COUNT);

        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/users/read-message", params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    ItemResponseBase itemResponseBase = ItemResponseBase.parse(result);
                    if (itemResponseBase.cn == 0) {
                        mItems = ItemNotification.parseList(mActivity, itemResponseBase.data);
                        // Load-more results skip sendMsgDelay because no swipe spinner is
                        // involved.
                        mHandler.sendEmptyMessage(MSG_LOAD_MORE_SUCCESS);
                        return;
                    }
                } catch (JSONException e) {
                    Logger.e(e ,e.getMessage());
                }

                mHandler.sendEmptyMessage(MSG_LOAD_MORE_FAIL);
            }

            @Override
            public void onError(VolleyError volleyError) {
                mHandler.sendEmptyMessage(MSG_LOAD_MORE_FAIL);
            }
        });
    }

    /**
     * Makes at least DEFAULT_LOAD_TIME pass between the pull and the message. A reply arriving 400
     * ms after the pull is posted 1100 ms later, and a reply arriving 1500 ms or more after it is
     * posted at once.
     */
    private void sendMsgDelay(int msgWhat) {
        if (System.currentTimeMillis() - mRefreshTime >= DEFAULT_LOAD_TIME) {
            mHandler.sendEmptyMessage(msgWhat);
        } else {
            mHandler.sendEmptyMessageDelayed(msgWhat, DEFAULT_LOAD_TIME - (System.currentTimeMillis() - mRefreshTime));
        }
    }

    @Override
    public void onClick(View v) {
        finish();
    }


    @Override
    public void onRefresh() {
        // The timestamp is taken before the request, so sendMsgDelay measures from the pull
        // itself.
        mRefreshTime = System.currentTimeMillis();
        getDataFromServer();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ItemNotification temp = mAdapter.getItem(position);
        ItemPushMessageBase notification = new ItemPushMessageBase();
        notification.type = temp.type;
        notification.data = temp.data;

        // Rows from a club other than the current one are refused with a toast. The exception is
        // courtOrderDetail notices, which open whatever the current club is.
        if (temp.clubId != GlobalModels.getCurrentClubId() && !notification.type.equals("courtOrderDetail")) {
            ToastUtils.show(R.string.toast_notification_list_wrong_club);
            return;
        }

        // A non-empty link takes priority over type-based handling and opens in ActivityWeb.
        if (!TextUtils.isEmpty(temp.link)) {
            ActivityWeb.start(mActivity, temp.link, null);
            return;
        }

        // Otherwise the row is rebuilt as a push message and goes through the same routing as an
        // incoming push.
        try {
            ItemPushMessageBase.handlePushMessage(mActivity, notification);
        } catch (JSONException e) {
            Logger.e(e ,e.getMessage());
        }
    }



    @Override
    public void onLoadMore() {
        getMoreDataFromServer();
    }


    @Override
    public void onClickFooter(FooterStickyHeaderListView.FooterStatus footerStatus) {
        // Only a footer that is not already loading is switched to loading, so a tap while loading
        // changes nothing.
        if (footerStatus != FooterStickyHeaderListView.FooterStatus.LOADING) {
            lvNotify.setFooterLoading();
        }
    }

}
