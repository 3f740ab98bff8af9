/*
 * Screen for one moment: a header showing the moment above a paged comment list with
 * pull-to-refresh and a comment input dialog. onCreate must run initVariable, initView,
 * initListener and bindData in that order, because each step uses fields set by the one before.
 * Comments come first from the local cache and then from the server. Results pass through
 * sendHandlerMSGWithDelay to mHandler, which updates the list on the main thread from the shared
 * mCommentsItems. Refresh, load-more and a sent comment all call getDataFromServer again, and
 * dialog callbacks adjust the list layout.
 */
package cn.vallario.app.moments.activity;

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
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.FooterListView;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.moments.adapter.AdapterMomentDetailCommentsList;
import cn.vallario.app.moments.model.ItemMoments;
import cn.vallario.app.moments.model.ItemMomentsComment;
import cn.vallario.app.moments.view.DialogMomentDetailCommentInput;
import cn.vallario.app.moments.view.HeaderMomentsDetail;
import cn.vallario.app.pictureselector.PictureSelectorHelper;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class ActivityMomentDetail extends BaseActivity implements View.OnClickListener, FooterListView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener,
        DialogMomentDetailCommentInput.MomentsDetailInputListener, AdapterView.OnItemClickListener {
    /**
     * Intent extra keys; the serialized moment uses the literal "intent_item" in both
     * redirectToActivity and initVariable.
     */
    private static final String INTENT_CLUB_ID = "intent_club_id";
    private static final String INTENT_MOMENT_ID = "intent_moment_id";
    private static final String INTENT_IS_COMMENT = "intent_is_comment";
    private static final String INTENT_SHOW_LOCATION = "intent_show_location";

    private Activity mActivity;
    private RequestQueue mQueue;

    private int mClubId;
    private int mMomentId;
    private ItemMoments mItem;
    private boolean mIsComment;//是否直接打开评论输入框
    private boolean mShowLocation;//是否显示位置信息

    private View layBack;
    private SwipeRefreshLayout swipe;
    private FooterListView lvComments;
    private HeaderMomentsDetail layHeader;
    private View layInput;

    private DialogMomentDetailCommentInput dialogInput;

    private List<ItemMomentsComment> mCommentsItems;
    private AdapterMomentDetailCommentsList mAdapter;

    /**
     * Codes that sendHandlerMSGWithDelay posts and mHandler's switch handles, one success and one
     * failure each for a first page and for load-more.
     */
    private final int MSG_GET_DATA_SUCCESS = 1001;
    private final int MSG_GET_DATA_FAIL = 1002;
    private final int MSG_GET_MORE_DATA_SUCCESS = 1003;
    private final int MSG_GET_MORE_DATA_FAIL = 1004;

    /**
     * Set only in onRefresh; while it is still 0 the elapsed time is huge, so messages are sent
     * without delay.
     */
    private long mRefreshStartTime;

    /**
     * Prefix of the per-moment cache key; club 12 and moment 345 give the prefix followed by
     * "12&345".
     */
    private final String DB_CACHE_KEY = "moments_detail_comments_db_cache";
    /**
     * Page size sent to the server; half of it, 15, is also the hasMore threshold in mHandler.
     */
    private final int mDefaultLoadCount = 30;

    // region 跳转

    /**
     * 进入动态详情
     *
     * @param context   上下文
     * @param clubId    社团 ID
     * @param momentsId 动态 ID
     * @param isComment 评论
     */
    public static void redirectToActivity(Context context, int clubId, int momentsId, boolean isComment) {
        Intent intent = new Intent(context, ActivityMomentDetail.class);
        // NEW_TASK lets a caller holding a non-activity context start this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INTENT_CLUB_ID, clubId);
        intent.putExtra(INTENT_MOMENT_ID, momentsId);
        intent.putExtra(INTENT_IS_COMMENT, isComment);
        context.startActivity(intent);
    }

    /**
     * 进入动态详情
     *
     * @param context      上下文
     * @param item         动态 Item
     * @param isComment    评论
     * @param showLocation 显示位置
     */
    public static void redirectToActivity(Context context, ItemMoments item, boolean isComment, boolean showLocation) {
        Intent intent = new Intent(context, ActivityMomentDetail.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("intent_item", item);
        intent.putExtra(INTENT_IS_COMMENT, isComment);
        intent.putExtra(INTENT_SHOW_LOCATION, showLocation);
        context.startActivity(intent);
    }

    /**
     * 进入动态详情
     *
     * @param context   上下文
     * @param item      动态 Item
     * @param isComment 评论
     */
    public static void redirectToActivity(Context context, ItemMoments item, boolean isComment) {
        redirectToActivity(context, item, isComment, false);
    }

    // endregion

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored; a picked image path goes to the dialog built in initView.
        if (resultCode != RESULT_OK)
            return;
        if (requestCode == PictureSelectorHelper.REQUEST_CODE) {
            String imgPath = PictureSelectorHelper.getImagePath(data);
            dialogInput.onPictureSelected(imgPath);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moment_detail);

        initVariable();
        initView();
        initListener();
        bindData();
    }

    @Override
    protected void onDestroy() {
        // Stops the queue's dispatchers, which the dialog also uses, before the activity is torn
        // down.
        mQueue.stop();
        super.onDestroy();
    }

    private void initVariable() {
        mActivity = this;

        mQueue = Volley.newRequestQueue(this);

        mAdapter = new AdapterMomentDetailCommentsList(mActivity);
        mCommentsItems = new ArrayList<>();

        // Without a club id extra the current global club is used.
        mClubId = getIntent().getIntExtra(INTENT_CLUB_ID, GlobalModels.getCurrentClubId());
        mMomentId = getIntent().getIntExtra(INTENT_MOMENT_ID, 0);
        // Zero means no moment id extra was passed, so the serialized item is read and its club
        // and moment ids replace the defaults.
        if (mMomentId == 0) {
            mItem = (ItemMoments) getIntent().getSerializableExtra("intent_item");
            mClubId = mItem.clubId;
            mMomentId = mItem.id;
        }
        mIsComment = getIntent().getBooleanExtra(INTENT_IS_COMMENT, false);
        mShowLocation = getIntent().getBooleanExtra(INTENT_SHOW_LOCATION, false);
    }

    private void initView() {
        TitleView layTitle = findViewById(R.id.lay_title);
        layBack = layTitle.getBackButton();

        swipe = findViewById(R.id.swipe_moment_detail);
        swipe.setColorSchemeColors(Constant.BASE_COLOR_1);

        lvComments = findViewById(R.id.lv_moment_detail);
        // Registers this activity as the load-more listener, with the page size, and gives the
        // list the refresh layout.
        lvComments.initVariable(mDefaultLoadCount, 5, this, swipe);

        layInput = findViewById(R.id.lay_moment_detail_input);

        layHeader = new HeaderMomentsDetail(mActivity);
        layHeader.setShowLocation(mShowLocation);
        // Added before bindData sets the adapter, so the header is row 0 and onItemClick must
        // subtract it.
        lvComments.addHeaderView(layHeader);

        // The dialog shares this queue and ids and reports show, dismiss and send events back to
        // this activity.
        dialogInput = DialogMomentDetailCommentInput.build(mActivity, mQueue, mClubId, mMomentId, this);
    }

    private void initListener() {
        layBack.setOnClickListener(this);
        swipe.setOnRefreshListener(this);
        lvComments.setOnItemClickListener(this);
        layInput.setOnClickListener(this);
    }

    private void bindData() {
        lvComments.setAdapter(mAdapter);
        if (mItem != null)
            layHeader.setMomentData(mItem);
        else
            layHeader.setMomentData(mClubId, mMomentId);

        // Both loads end in MSG_GET_DATA_SUCCESS, so cached comments show at once and are then
        // replaced by the server page.
        getDataFromCache();
        getDataFromServer(false);

        if (mIsComment)
            dialogInput.show(false, "", 0);
    }

    private void getDataFromCache() {
        // A missing or empty cache entry is skipped. The stored string is the raw server response
        // written in getDataFromServer, so it is parsed the same way.
        DBCacheUtils.getData(DB_CACHE_KEY + mClubId + "&" + mMomentId, s -> {
            if (s != null && s.length() > 0) {
                try {
                    ItemResponseBase response = ItemResponseBase.parse(s);
                    // A cn of 0 counts as success here and in the server callback.
                    if (response.cn == 0) {
                        mCommentsItems = ItemMomentsComment.parseList(response.data);
                        mHandler.sendEmptyMessage(MSG_GET_DATA_SUCCESS);
                    }
                } catch (JSONException e) {
                    Logger.e(e, e.getMessage());
                }
            }
        });
    }

    private void getDataFromServer(final boolean isLoadMore) {
        HashMap<String, String> map = VolleyUtils.getBaseParams();
        map.put("circleId", String.valueOf(mMomentId));
        map.put("clubId", String.valueOf(mClubId));
        // Load-more starts at the number of comments shown, e.g. 30 rows request start=30; a
        // refresh restarts at 0.
        if (isLoadMore)
            map.put("start", String.valueOf(mAdapter.getCount()));
        else
            map.put("start", String.valueOf(0));
        map.put("count", String.valueOf(mDefaultLoadCount));

        String url = Constant.getBaseUrl() + "app/club/circles/comments-list";
        VolleyUtils.post(mQueue, url, map, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ItemResponseBase responseObj = ItemResponseBase.parse(response);
                    if (responseObj.cn != 0) {
                        // A non-zero cn is reported as the failure that matches the request kind.
                        sendHandlerMSGWithDelay(isLoadMore ? MSG_GET_MORE_DATA_FAIL : MSG_GET_DATA_FAIL);
                        return;
                    }
                    // Overwrites the shared list; for load-more it holds only the new page, which
                    // mHandler hands to the adapter later.
                    mCommentsItems = ItemMomentsComment.parseList(responseObj.data);

                    if (isLoadMore)
                        sendHandlerMSGWithDelay(MSG_GET_MORE_DATA_SUCCESS);
                    else {
                        sendHandlerMSGWithDelay(MSG_GET_DATA_SUCCESS);
                        // Only a successful first page is cached, under the same key
                        // getDataFromCache reads.
                        DBCacheUtils.putData(DB_CACHE_KEY + mClubId + "&" + mMomentId, response);
                    }
                } catch (JSONException e) {
                    Logger.e(e, e.getMessage());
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
        } else if (v == layInput) {
            dialogInput.show(false, "", 0);
        }
    }

    //加载更多监听
    @Override
    public void onLoadMore() {
        getDataFromServer(true);
    }

    //手动加载监听
    @Override
    public void onClickFooter(FooterListView.FooterStatus status) {
        // A footer tap while idle or failed switches the footer to loading; a tap during loading
        // is ignored.
        if (status != FooterListView.FooterStatus.LOADING)
            lvComments.setFooterLoading();
    }

    //下拉刷新监听
    @Override
    public void onRefresh() {
        mRefreshStartTime = System.currentTimeMillis();
        getDataFromServer(false);
    }

    @Override
    public void onSendTextSuccess() {
        // After a send, the header is refetched and the comments reload from the start.
        layHeader.getDataFromServer();//刷新头部
        getDataFromServer(false);
    }

    @Override
    public void onSendImageSuccess() {
        layHeader.getDataFromServer();//刷新头部
        getDataFromServer(false);
    }

    //显示评论输入框
    @Override
    public void onShow() {
        // While the dialog is up the bottom padding grows to 59dp and the inline input bar is
        // hidden; onDismiss returns it to 10dp and shows the bar.
        lvComments.setPadding(0, 0, 0, ScreenUtils.dp2px(59));
        layInput.setVisibility(View.GONE);
    }

    //取消显示评论输入框
    @Override
    public void onDismiss() {
        lvComments.setPadding(0, 0, 0, ScreenUtils.dp2px(10));
        layInput.setVisibility(View.VISIBLE);
    }

    //点击评论列表回调
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions count the header row: with one header, position 3 is comment 2, and the header
        // itself gives -1 and is ignored.
        int commentIndex = position - lvComments.getHeaderViewsCount();
        if (commentIndex < 0)
            return;
        // Rows past the adapter's items, such as the footer, are ignored.
        if (commentIndex < mAdapter.getCount()) {
            ItemMomentsComment item = mAdapter.getItem(commentIndex);
            if (!item.isRecomment)//只有非回复的评论才打开输入框对其回复
                dialogInput.show(true, item.user.name, item.id);
        }
    }

    //响应动画效果，防止刷新动画闪烁
    private void sendHandlerMSGWithDelay(int msg) {
        // Results arrive no sooner than 1.5s after a pull-to-refresh: a response at 400ms is
        // posted after about 1100ms more. Later responses, and load-more within that window,
        // follow the same rule.
        long costTime = System.currentTimeMillis() - mRefreshStartTime;
        long delayTime = 1500L;
        if (costTime > delayTime) {
            mHandler.sendEmptyMessage(msg);
        } else {
            mHandler.sendEmptyMessageDelayed(msg, delayTime - (System.currentTimeMillis() - mRefreshStartTime));
        }
    }

    /**
     * Created as a field on the main thread, so its messages run there and UI updates are done
     * from network callbacks.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_GET_DATA_SUCCESS:
                    swipe.setRefreshing(false);
                    // More pages are assumed when this page had over 15 items: 16 enables
                    // load-more, 15 disables it.
                    lvComments.setHasMore(mCommentsItems.size() > mDefaultLoadCount / 2);
                    mAdapter.notifyDataSetChanged(mCommentsItems);
                    break;
                case MSG_GET_DATA_FAIL:
                    swipe.setRefreshing(false);
                    ToastUtils.show(R.string.toast_load_error);
                    break;
                case MSG_GET_MORE_DATA_SUCCESS:
                    swipe.setRefreshing(false);
                    lvComments.setHasMore(mCommentsItems.size() > mDefaultLoadCount / 2);
                    // Only the newly fetched page is passed, unlike the first-page case, which
                    // passes the whole list.
                    mAdapter.notifyDataSetChangedLoadMore(mCommentsItems);
                    break;
                case MSG_GET_MORE_DATA_FAIL:
                    swipe.setRefreshing(false);
                    // The footer shows the error state, and the list rows stay as they were.
                    lvComments.setLoadError();
                    break;
            }
        }
    };

    /**
     * Exposes this screen's request queue, which onDestroy stops.
     */
    public RequestQueue getRequestQueue() {
        return mQueue;
    }

}
