/*
 * Shows a club's coach list with pull-to-refresh and paged loading. On creation it first fills the
 * adapter from a database cache keyed by the current club id, then posts a first-page request to
 * the coach list endpoint. Server callbacks parse the response into shared fields (mItems,
 * mCoachText and the share fields) and pass view updates to mHandler by message code. A first-page
 * success also rewrites the cache and shows the share button when the response carries shareInfo,
 * while load-more results go through the adapter's append method. The share dialog and QR-code
 * dialog read the share fields from whichever cache or server data was parsed last.
 */
package cn.vallario.app.club.activity;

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
import cn.vallario.app.club.adapter.AdapterCoachList;
import cn.vallario.app.club.model.ItemCoach;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.util.share.DialogShare;
import cn.vallario.app.common.util.share.ShareContent;
import cn.vallario.app.common.util.share.SharePlatform;
import cn.vallario.app.common.view.DialogShareQRCode;
import cn.vallario.app.common.view.FooterListView;
import cn.vallario.app.common.view.TitleView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 教练员列表
 */
public class ActivityCoachList extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, FooterListView.OnLoadMoreListener {
    private Activity mActivity;
    private View ivBack, ivShare;
    private View layEmpty;
    private TitleView layTitle;
    private FooterListView lvCoaches;
    private SwipeRefreshLayout swipeCoaches;
    private String mTitle;
    private DialogShare dialogShare;
    private DialogShareQRCode dialogShareQRCode;

    private RequestQueue mQueue;
    /**
     * Time of the last manual pull-to-refresh, used by sendDelayMessage to keep the spinner up for
     * at least DEFAULT_TIME ms; it starts at 0, so the first load's success is posted at once.
     */
    private long mRefreshTime;
    /**
     * Page size sent as "limit" and given to the footer list; it is also the threshold test, where
     * a response with more than 15 items (30 / 2) keeps load-more enabled.
     */
    private final int mDefaultLoadCount = 30;
    private AdapterCoachList mAdapter;
    private List<ItemCoach> mItems;
    private String mCoachText;
    private String mShareTitle, mShareContent, mShareUrl, mShareImg;

    private static final int MSG_GET_DATA_SUCCESS = 100;
    private static final int MSG_GET_DATA_FAIL = 101;
    private static final int MSG_GET_MORE_DATA_SUCCESS = 103;
    private static final int MSG_GET_MORE_DATA_FAIL = 104;
    private static final int DEFAULT_TIME = 1000;
    /**
     * Built as a field on the thread that constructs the activity, so the view updates below run
     * there; server callbacks only set fields and send message codes.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_GET_DATA_SUCCESS:
                    swipeCoaches.setRefreshing(false);
                    // The adapter must get the list before refreshEmptyPage, which decides
                    // visibility from the adapter's count.
                    mAdapter.notifyDataSetChanged(mItems, mCoachText);
                    refreshEmptyPage();
                    // Example: a first page of 30 items (more than 15) leaves load-more on, while
                    // 10 items turns it off.
                    if (mItems != null && mItems.size() > mDefaultLoadCount / 2) {
                        lvCoaches.setHasMore(true);
                    } else {
                        lvCoaches.setHasMore(false);
                    }
                    // The title is formatted with the server's coach label, or the default role
                    // string when the server sent none.
                    layTitle.setTitle(getString(R.string.txt_coach_list_title, mCoachText));
                    break;
                case MSG_GET_DATA_FAIL:
                    swipeCoaches.setRefreshing(false);
                    refreshEmptyPage();
                    ToastUtils.show(R.string.toast_network_error);
                    break;
                case MSG_GET_MORE_DATA_SUCCESS:
                    // On load-more, mItems holds only the page just fetched, because
                    // getDataFromServer replaces it; the adapter appends that page, and the size
                    // check below tests the page, not the whole list.
                    mAdapter.notifyDataSetChangedMore(mItems);
                    if (mItems.size() > mDefaultLoadCount / 2) {
                        lvCoaches.setHasMore(true);
                    } else {
                        lvCoaches.setHasMore(false);
                    }
                    break;
                case MSG_GET_MORE_DATA_FAIL:
                    lvCoaches.setLoadError();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private static final String INTENT_TITLE = "intent_title";

    /**
     * Finishes any open instance of this screen before starting a new one; FLAG_ACTIVITY_NEW_TASK
     * allows the context to be a non-Activity one.
     */
    public static void redirectToActivity(Context context, String title) {
        ActivitiesContainer.getInstance().finishSpecialActivities(ActivityCoachList.class);
        Intent intent = new Intent(context, ActivityCoachList.class);
        intent.putExtra(INTENT_TITLE, title);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coach_list);
        initVariable();
        initView();
        initListener();
        bindData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        dismissWaitDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mQueue.stop();
    }

    private void initVariable() {
        mActivity = this;
        mQueue = Volley.newRequestQueue(this);
        mAdapter = new AdapterCoachList(mActivity);
        mItems = new ArrayList<>();

        // Optional title; when empty, the layout's title stays until the first successful server
        // response sets it.
        mTitle = getIntent().getStringExtra(INTENT_TITLE);
    }

    private void initView() {
        layTitle = (TitleView) findViewById(R.id.lay_title);
        ivBack = layTitle.getBackButton();
        ivShare = layTitle.addImageButton(false, R.drawable.ic_title_share, 6.5f);
        // The share button stays hidden until cached or server data contains shareInfo.
        ivShare.setVisibility(View.GONE);
        swipeCoaches = (SwipeRefreshLayout) findViewById(R.id.swipe_coach_list);
        swipeCoaches.setColorSchemeColors(Constant.BASE_COLOR_1);
        lvCoaches = (FooterListView) findViewById(R.id.lv_coach_list);
        lvCoaches.initVariable(mDefaultLoadCount, 3, this, swipeCoaches);
        layEmpty = findViewById(R.id.lay_empty_page);
        initShareDialog();
        dialogShareQRCode = DialogShareQRCode.build(mActivity);
    }

    private void initShareDialog() {
        dialogShare = DialogShare.build(mActivity)
                .showButtons(true, true, false, true, true)
                .setShareListener(new OnShareDialogListener());
    }

    private void initListener() {
        ivBack.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        swipeCoaches.setOnRefreshListener(this);
        lvCoaches.setOnItemClickListener(this);
    }

    private void bindData() {
        lvCoaches.setAdapter(mAdapter);
        if (!TextUtils.isEmpty(mTitle)) {
            layTitle.setTitle(mTitle);
        }
        // The cache is read first so saved data can show right away, then a first-page request
        // (start 0) is sent.
        getDataFromCache();
        getDataFromServer(false);
    }

    private static final String DB_CACHE_KEY = "db_coach_data_fd23";

    private void getDataFromCache() {
        // Appending the current club id gives each club its own cached response; the stored text
        // has the same format as the server response, and it is applied only when cn is 0.
        DBCacheUtils.getData(DB_CACHE_KEY + GlobalModels.getCurrentClubId(), data -> {
            if (data != null && data.length() > 0) {
                try {
                    ItemResponseBase itemResponseBase = ItemResponseBase.parse(data);
                    if (itemResponseBase.cn == 0) {
                        mItems = ItemCoach.parseList(itemResponseBase.data);
                        mCoachText = BaseItem.getStringNoneNull(itemResponseBase.data, "coachRename");
                        // Cached items go straight to the adapter rather than through mHandler,
                        // and mCoachText may be empty here because no default label is filled in
                        // on this path.
                        mAdapter.notifyDataSetChanged(mItems, mCoachText);

                        if (itemResponseBase.data.has("shareInfo")) {
                            ivShare.setVisibility(View.VISIBLE);
                            JSONObject joShareInfo = itemResponseBase.data.getJSONObject("shareInfo");
                            mShareTitle = BaseItem.getString(joShareInfo, "title");
                            mShareContent = BaseItem.getString(joShareInfo, "des");
                            mShareUrl = BaseItem.getString(joShareInfo, "shareUrl");
                            mShareImg = BaseItem.getString(joShareInfo, "imgUrl");
                        }
                    }
                } catch (JSONException e) {
                    Logger.e(e, e.getMessage());
                }
            }
            // The spinner is turned on whether or not the cache had data, so it shows while the
            // server request runs; the handler's success or fail message turns it off.
            swipeCoaches.setRefreshing(true);
        });
    }

    private void getDataFromServer(final boolean loadMore) {
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        // Offset for paging: a load-more with 30 rows shown sends start=30, while a refresh always
        // sends 0.
        params.put("start", String.valueOf(loadMore ? mAdapter.getCount() : 0));
        params.put("limit", String.valueOf(mDefaultLoadCount));
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/club/coaches/get-list", params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ItemResponseBase itemResponseBase = ItemResponseBase.parse(response);
                    if (itemResponseBase.cn == 0) {
                        mItems = ItemCoach.parseList(itemResponseBase.data);
                        mCoachText = BaseItem.getStringNoneNull(itemResponseBase.data, "coachRename");
                        // An empty coachRename falls back to the club_role_coach string.
                        if (TextUtils.isEmpty(mCoachText)) {
                            mCoachText = getString(R.string.club_role_coach);
                        }
                        if (!loadMore) {
                            // Only first-page responses are cached, so the cache always holds a
                            // first page; the success message may be delayed to honour the minimum
                            // spinner time.
                            sendDelayMessage();
                            DBCacheUtils.putData(DB_CACHE_KEY + GlobalModels.getCurrentClubId(), response);

                            if (itemResponseBase.data.has("shareInfo")) {
                                ivShare.setVisibility(View.VISIBLE);
                                JSONObject joShareInfo = itemResponseBase.data.getJSONObject("shareInfo");
                                mShareTitle = BaseItem.getString(joShareInfo, "title");
                                mShareContent = BaseItem.getString(joShareInfo, "des");
                                mShareUrl = BaseItem.getString(joShareInfo, "shareUrl");
                                mShareImg = BaseItem.getString(joShareInfo, "imgUrl");
                            }
                        } else {
                            mHandler.sendEmptyMessage(MSG_GET_MORE_DATA_SUCCESS);
                        }
                        // Reached only when cn is 0; a non-zero cn or a JSONException falls
                        // through to the fail message for the current mode.
                        return;
                    }
                } catch (JSONException e) {
                    Logger.e(e, e.getMessage());
                }
                mHandler.sendEmptyMessage(loadMore ? MSG_GET_MORE_DATA_FAIL : MSG_GET_DATA_FAIL);
            }

            @Override
            public void onError(VolleyError error) {
                mHandler.sendEmptyMessage(loadMore ? MSG_GET_MORE_DATA_FAIL : MSG_GET_DATA_FAIL);
            }
        });
    }

    private void refreshEmptyPage() {
        // Visibility follows the adapter's count, so after a failed refresh any cached rows
        // already shown stay visible.
        if (mAdapter.getCount() == 0) {
            layEmpty.setVisibility(View.VISIBLE);
            lvCoaches.setVisibility(View.GONE);
        } else {
            layEmpty.setVisibility(View.GONE);
            lvCoaches.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == ivBack) {
            finish();
        } else if (v == ivShare) {
            dialogShare.show();
        }
    }

    @Override
    public void onRefresh() {
        // Recorded so sendDelayMessage can measure how long this refresh has run.
        mRefreshTime = System.currentTimeMillis();
        getDataFromServer(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the adapter's own list so the position matches the displayed rows, including
        // appended pages.
        ItemCoach coach = mAdapter.mItems.get(position);
        ActivityCoachDetail.redirectToActivity(mActivity, coach.id);
    }

    @Override
    public void onLoadMore() {
        getDataFromServer(true);
    }

    @Override
    public void onClickFooter(FooterListView.FooterStatus footerStatus) {
        // Taps are ignored while loading; any other footer state, such as after setLoadError, is
        // switched to loading.
        if (footerStatus != FooterListView.FooterStatus.LOADING) {
            lvCoaches.setFooterLoading();
        }
    }

    private void sendDelayMessage() {
        // Example: a refresh at time t that answers at t+400 ms posts success 600 ms later; an
        // answer after more than 1000 ms posts it at once.
        if (System.currentTimeMillis() - mRefreshTime > DEFAULT_TIME) {
            mHandler.sendEmptyMessage(MSG_GET_DATA_SUCCESS);
        } else {
            mHandler.sendEmptyMessageDelayed(MSG_GET_DATA_SUCCESS, DEFAULT_TIME - (System.currentTimeMillis() - mRefreshTime));
        }
    }

    private class OnShareDialogListener extends DialogShare.OnShareDialogListener {
        @Override
        public boolean onPlatformClick(SharePlatform platform) {
            // Share content is built at click time from the current share fields, and the wait
            // dialog stays up until onFinish dismisses it.
            dialogShare.setShareContent(ShareContent.makeWeb(mActivity, mShareTitle, mShareContent, mShareUrl, mShareImg));
            dialogShare.dismiss();
            showWaitDialog();
            return super.onPlatformClick(platform);
        }

        @Override
        public void onFinish() {
            dismissWaitDialog();
        }

        @Override
        public void onQRCodeClick() {
            dialogShare.dismiss();
            String title = getString(R.string.txt_coach_list_share_qr_code_dialog_title);
            String content = getString(R.string.txt_coach_list_share_qr_code_dialog_content);
            // The QR-code dialog gets fixed title and content strings plus the current share URL.
            dialogShareQRCode.setData(title, content, mShareUrl).show();
        }
    }
}
