/*
 * Shows a club's check-in ranking as a list whose header holds the top three, the club name and
 * the current user's own count, rank and trend. On create, a user with no club gets a join prompt.
 * Otherwise a cached response is read and the server is posted to; both parse into the shared
 * fields mItems, mUser and mIsShowRank and post a success message to mHandler, which rebinds the
 * views on the thread that created it. A pull-to-refresh records its start time so that results
 * are held back until the spinner has shown for 1.5 s. Taps on header slots, rows and the user's
 * own rank open diary screens.
 */
package cn.vallario.app.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.vallario.app.Constant;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.club.activity.ActivityClubJoinedList;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.SwitchServerUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.EmptyPage;
import cn.vallario.app.common.view.SwipeFreeListView;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.home.adapter.AdapterCheckRankList;
import cn.vallario.app.home.model.ItemCheckRank;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ActivityCheckRank extends BaseActivity implements View.OnClickListener, AbsListView.OnScrollListener, SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

    /**
     * Message codes that mHandler switches on; success rebinds the views, failure only stops the
     * spinner and shows a toast.
     */
    private static final int MSG_LOAD_DATA_SUCCESS = 100;
    private static final int MSG_LOAD_DATA_FAIL = 101;
    /**
     * Prefix only: the club id is appended in getDataFromCache and getDataFromServer, so each club
     * keeps its own cached response.
     */
    private static final String DB_CACHE_KEY = "db_cache_check_rank_di29";

    private RequestQueue mQueue;
    private AdapterCheckRankList mAdapter;
    /**
     * Wall-clock time of the last pull, 0 until the first one; sendMsgDelay measures the 1500 ms
     * hold from it.
     */
    private long mRefreshTime;
    private Activity mActivity;

    private TitleView layTitle;
    private View ivBack, layStatus, layMyRank, tvJoinClub;
    private SwipeFreeListView lvRank;
    private EmptyPage layEmpty;
    private SwipeRefreshLayout swipeRank;
    private ImageView ivMyAvatar, ivMyTrend;
    private TextView tvMyCount, tvMyRank, tvMyTrend, tvClubName;
    private View[] layTops;
    private ImageView[] ivTopAvatars;
    private TextView[] tvTopNames, tvTopCounts;

    private List<ItemCheckRank> mItems;
    private ItemCheckRank mUser;
    private int mClubId;
    private String mClubName;
    /**
     * True only when the response's signCount equals 1; refreshData then shows the ranking,
     * otherwise the not-enough-members page.
     */
    private boolean mIsShowRank;

    // 上传图片使用
    private long mUploadImageClickLastTime;
    /**
     * Counts title taps that follow each other within 2000 ms; the fifth one opens the upload
     * screen and resets it to 0.
     */
    private int mUploadImageCount;

    public static void redirectToActivity(Context context) {
        Intent intent = new Intent(context, ActivityCheckRank.class);
        // NEW_TASK lets this be started from a Context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_check_rank);

        // Order matters: the header view is added in initView before bindData sets the adapter,
        // and the listeners need the views found by initView.
        initVariable();
        initView();
        initListener();
        bindData();
    }

    private void initVariable() {
        mActivity = this;
        mQueue = Volley.newRequestQueue(this);
        mAdapter = new AdapterCheckRankList(mActivity);
        mItems = new ArrayList<>();
        // A club id of 0 is read by bindData as not being in any club.
        mClubId = GlobalModels.getCurrentUser().clubId;
        mClubName = GlobalModels.getCurrentUser().clubName;
    }

    private void initView() {
        layTitle = findViewById(R.id.lay_title);
        // The title bar starts fully transparent; changeTitleAlpha brings it in as the list
        // scrolls.
        layTitle.setBgAlpha(0);
        ivBack = layTitle.getBackButton();

        swipeRank = findViewById(R.id.swipe_check_rank);
        swipeRank.setColorSchemeColors(Constant.BASE_COLOR_1);
        lvRank = findViewById(R.id.lv_check_rank);
        lvRank.setSwipeRefreshLayout(swipeRank);
        layStatus = findViewById(R.id.lay_check_rank_status);
        layEmpty = findViewById(R.id.lay_empty);
        tvJoinClub = findViewById(R.id.tv_check_rank_join_club);

        initHeaderView();
    }

    private void initHeaderView() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_check_rank, null);
        // Each array is indexed 0 to 2 for ranks 1 to 3, so refreshData and onClick use the same
        // index for the same slot.
        layTops = new View[]{
                headerView.findViewById(R.id.lay_check_rank_header_1),
                headerView.findViewById(R.id.lay_check_rank_header_2),
                headerView.findViewById(R.id.lay_check_rank_header_3),
        };
        ivTopAvatars = new ImageView[]{
                headerView.findViewById(R.id.iv_check_rank_header_avatar_1),
                headerView.findViewById(R.id.iv_check_rank_header_avatar_2),
                headerView.findViewById(R.id.iv_check_rank_header_avatar_3),
        };
        tvTopNames = new TextView[]{
                headerView.findViewById(R.id.tv_check_rank_header_name_1),
                headerView.findViewById(R.id.tv_check_rank_header_name_2),
                headerView.findViewById(R.id.tv_check_rank_header_name_3),
        };
        tvTopCounts = new TextView[]{
                headerView.findViewById(R.id.tv_check_rank_header_count_1),
                headerView.findViewById(R.id.tv_check_rank_header_count_2),
                headerView.findViewById(R.id.tv_check_rank_header_count_3),
        };
        tvClubName = headerView.findViewById(R.id.tv_check_rank_header_club);
        layMyRank = headerView.findViewById(R.id.lay_check_rank_header_my_rank);
        ivMyAvatar = headerView.findViewById(R.id.iv_check_rank_header_my_avatar);
        ivMyTrend = headerView.findViewById(R.id.iv_check_rank_header_my_trend);
        tvMyTrend = headerView.findViewById(R.id.tv_check_rank_header_my_trend);
        tvMyCount = headerView.findViewById(R.id.tv_check_rank_header_my_count);
        tvMyRank = headerView.findViewById(R.id.tv_check_rank_header_my_rank);

        // The header counts as a list position, which is why onItemClick subtracts
        // getHeaderViewsCount.
        lvRank.addHeaderView(headerView);
    }

    private void initListener() {
        layTitle.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        lvRank.setOnScrollListener(this);
        lvRank.setOnItemClickListener(this);
        swipeRank.setOnRefreshListener(this);
        tvJoinClub.setOnClickListener(this);
        layTops[0].setOnClickListener(this);
        layTops[1].setOnClickListener(this);
        layTops[2].setOnClickListener(this);
        layMyRank.setOnClickListener(this);
    }

    private void bindData() {
        // With no club, pull-to-refresh is off, no adapter is set and nothing is loaded; only the
        // empty page and the join link show.
        if (mClubId == 0) {
            // 没有加入社团
            swipeRank.setEnabled(false);
            layEmpty.setImage(R.drawable.ic_check_rank_empty_not_in_club);
            layEmpty.getTextView().setTextColor(Color.parseColor("#3f3f3f"));
            layEmpty.setText(R.string.txt_check_rank_not_in_club);
            tvJoinClub.setVisibility(View.VISIBLE);
        } else {
            // 加入了社团
            lvRank.setAdapter(mAdapter);
            // Cache first, then server: both write the same fields and each posts a success
            // message, so whichever result is handled last is what stays on screen.
            getDataFromCache();
            getDataFromServer();
        }
    }

    private void refreshData() {
        // Binds the shared fields to the views and must run on the main thread, which is why it is
        // only called from mHandler.
        if (!mIsShowRank) {
            // 显示空白
            lvRank.setVisibility(View.GONE);
            layStatus.setVisibility(View.VISIBLE);
            layEmpty.setImage(R.drawable.ic_check_rank_empty_not_enough_member);
            layEmpty.getTextView().setTextColor(Color.parseColor("#3f3f3f"));
            layEmpty.setText(getString(R.string.txt_check_rank_not_enough_member, mClubName));
        } else {
            // 显示排行榜
            lvRank.setVisibility(View.VISIBLE);
            layStatus.setVisibility(View.GONE);

            // 绑定前三
            mAdapter.notifyDataSetChanged(mItems);
            // Binds only as many slots as there are rows; with 2 rows, slots 0 and 1 are filled
            // and the third keeps whatever it showed before.
            for (int i = 0; i < Math.min(3, mItems.size()); i++) {
                ItemCheckRank item = mItems.get(i);
                ImageUtils.loadImage(mActivity, item.avatar, ivTopAvatars[i], R.drawable.default_avatar);
                tvTopNames[i].setText(item.name);
                tvTopCounts[i].setText(getString(R.string.txt_check_rank_header_count, String.valueOf(item.count)));
            }
            tvClubName.setText(getString(R.string.txt_check_rank_club, String.valueOf(mClubName)));

            // 绑定自己
            ImageUtils.loadImage(mActivity, mUser.avatar, ivMyAvatar, R.drawable.default_avatar);
            tvMyCount.setText(getString(R.string.txt_check_rank_header_count, String.valueOf(mUser.count)));
            tvMyRank.setText(getString(R.string.txt_check_rank_my_rank, String.valueOf(mUser.rank)));
            // Trend 0 is up, 1 is level and 2 is down; any other value leaves the trend text,
            // colour and icon unchanged.
            switch (mUser.trend) {
                case 0:
                    tvMyTrend.setText(R.string.txt_check_rank_trend_up);
                    tvMyTrend.setTextColor(Color.parseColor("#5fab2c"));
                    ivMyTrend.setImageResource(R.drawable.shape_check_rank_my_trend_up);
                    break;
                case 1:
                    tvMyTrend.setText(R.string.txt_check_rank_trend_stand);
                    tvMyTrend.setTextColor(Color.parseColor("#1984e8"));
                    ivMyTrend.setImageResource(R.drawable.shape_check_rank_my_trend_stand);
                    break;
                case 2:
                    tvMyTrend.setText(R.string.txt_check_rank_trend_down);
                    tvMyTrend.setTextColor(Color.parseColor("#ff402b"));
                    ivMyTrend.setImageResource(R.drawable.shape_check_rank_my_trend_down);
                    break;
            }
        }
    }

    /**
     * Turns results from the network and cache callbacks into view updates on the thread that
     * created the Handler; both cases stop the refresh spinner.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_LOAD_DATA_SUCCESS:
                    swipeRank.setRefreshing(false);
                    mAdapter.notifyDataSetChanged(mItems);
                    refreshData();
                    break;
                case MSG_LOAD_DATA_FAIL:
                    swipeRank.setRefreshing(false);
                    ToastUtils.show(R.string.toast_network_error);
                    break;
            }
        }
    };

    private void getDataFromCache() {
        // Uses the current user's club id, the same value initVariable copied into mClubId.
        String key = DB_CACHE_KEY + GlobalModels.getCurrentUser().clubId;
        DBCacheUtils.getData(key, data -> {
            // An empty cache or a response whose cn is not 0 is ignored, and a parse error is only
            // logged, so a bad cache entry never shows the network-error toast.
            if (!TextUtils.isEmpty(data)) {
                try {
                    ItemResponseBase responseBaseItem = ItemResponseBase.parse(data);
                    if (responseBaseItem.cn == 0) {
                        mIsShowRank = BaseItem.getInt(responseBaseItem.data, "signCount") == 1;
                        mUser = ItemCheckRank.parseItem(BaseItem.getJSONObject(responseBaseItem.data, "currentUser"));
                        mItems = ItemCheckRank.parseList(responseBaseItem.data);
                        sendMsgDelay(MSG_LOAD_DATA_SUCCESS);
                    }
                } catch (JSONException e) {
                    Logger.e(e,e.getMessage());
                }
            }
        });
    }

    private void getDataFromServer() {
        // Posts with no parameters; a cn other than 0, a JSON error or a network error all post
        // the failure message, which leaves the data already shown in place.
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/user/diarys-new/get-diarys-rank-list", null, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String data) {
                try {
                    ItemResponseBase responseBaseItem = ItemResponseBase.parse(data);
                    if (responseBaseItem.cn == 0) {
                        mIsShowRank = BaseItem.getInt(responseBaseItem.data, "signCount") == 1;
                        mUser = ItemCheckRank.parseItem(BaseItem.getJSONObject(responseBaseItem.data, "currentUser"));
                        mItems = ItemCheckRank.parseList(responseBaseItem.data);
                        sendMsgDelay(MSG_LOAD_DATA_SUCCESS);
                        // The raw response is cached only after it parsed with cn 0, so
                        // getDataFromCache later reads back only responses that parsed once.
                        String key = DB_CACHE_KEY + GlobalModels.getCurrentUser().clubId;
                        DBCacheUtils.putData(key, data);
                    } else {
                        sendMsgDelay(MSG_LOAD_DATA_FAIL);
                    }
                } catch (JSONException e) {
                    Logger.e(e,e.getMessage());
                    sendMsgDelay(MSG_LOAD_DATA_FAIL);
                }
            }

            @Override
            public void onError(VolleyError error) {
                sendMsgDelay(MSG_LOAD_DATA_FAIL);
            }
        });
    }

    /**
     * Holds back the result so the refresh spinner stays up at least 1500 ms after a pull. For
     * example, a pull at t and a response at t+400 ms posts the message 1100 ms later. Before any
     * pull mRefreshTime is 0, so the first load is delivered at once.
     */
    private void sendMsgDelay(int msgWhat) {
        if (System.currentTimeMillis() - mRefreshTime > 1500) {
            mHandler.sendEmptyMessage(msgWhat);
        } else {
            mHandler.sendEmptyMessageDelayed(msgWhat, 1500 - (System.currentTimeMillis() - mRefreshTime));
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by comparing the view against the stored fields.
        if (v == ivBack) {
            finish();
        } else if (v == tvJoinClub) {
            // Opens the club list and closes this screen, so returning does not land back on the
            // no-club page.
            ActivityClubJoinedList.redirectToActivity(mActivity,false);
            finish();
        } else if (v == layTops[0] && mAdapter.getCount() > 0) {
            ItemCheckRank item = mAdapter.getItem(0);
            ActivityDiary.redirectToActivity(mActivity, item.id);
        } else if (v == layTops[1] && mAdapter.getCount() > 1) {
            ItemCheckRank item = mAdapter.getItem(1);
            ActivityDiary.redirectToActivity(mActivity, item.id);
        } else if (v == layTops[2] && mAdapter.getCount() > 2) {
            ItemCheckRank item = mAdapter.getItem(2);
            ActivityDiary.redirectToActivity(mActivity, item.id);
        } else if (v == layMyRank) {
            // Opens the diary with id 0 rather than with an id taken from mUser.
            ActivityDiary.redirectToActivity(mActivity, 0);
        } else if (v == layTitle) {
            // The tap counter runs only on the dev server.
            if (SwitchServerUtils.getIsDevServer()) {
                // A tap more than 2000 ms after the previous one restarts the count at 1. For
                // example, taps at 0, 500, 1000, 1500 and 2000 ms reach 5 and open the upload
                // screen.
                if (System.currentTimeMillis() > mUploadImageClickLastTime + 2000) {
                    mUploadImageCount = 1;
                } else {
                    mUploadImageCount++;
                }
                mUploadImageClickLastTime = System.currentTimeMillis();
                if (mUploadImageCount == 5) {
                    mUploadImageCount = 0;
                    // 启动上传图片页面
                    ActivityUploadThings.start(mActivity);
                }
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The title is only recomputed while the header or the first row is at the top; further
        // down it keeps its last state.
        if (firstVisibleItem < 2) {
            changeTitleAlpha();
        }
    }

    /**
     * Screen y of the adapter's second view, taken the first time a nonzero y is seen, and used as
     * the unscrolled baseline.
     */
    private float mSecondViewPosition;

    private void changeTitleAlpha() {
        if (mAdapter != null && mAdapter.getSecondView() != null) {
            int[] viewLocation = new int[2];
            mAdapter.getSecondView().getLocationOnScreen(viewLocation);
            if (mSecondViewPosition == 0) {
                if (viewLocation[1] != 0) {
                    mSecondViewPosition = viewLocation[1];
                }
            }
            // Distance scrolled past the baseline as a fraction of the title height. For example,
            // baseline 600, current y 570 and title height 150 give 0.2, so the title is shown.
            float alpha = (mSecondViewPosition - viewLocation[1]) / getResources().getDimensionPixelSize(R.dimen.title_height);
            // Below 0.2 the title is hidden, and above it shown; the value is only compared, never
            // applied as an alpha.
            if (alpha < 0.2f) {
                layTitle.showTitleAnim(false, false, false);
            } else {
                layTitle.showTitleAnim(true, false, false);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Set before the request so that sendMsgDelay keeps the spinner up for at least 1500 ms
        // from this pull.
        mRefreshTime = System.currentTimeMillis();
        getDataFromServer();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Converts a list position to an adapter index; with one header, position 1 becomes index
        // 0, and the header itself becomes -1 and is skipped.
        int index = position - lvRank.getHeaderViewsCount();
        if (index >= 0 && index < mAdapter.getCount()) {
            ItemCheckRank item = mAdapter.getItem(index);
            ActivityDiary.redirectToActivity(mActivity, item.id);
        }
    }

    @Override
    protected void onDestroy() {
        if (mQueue != null) {
            // Stops the queue's dispatchers so that requests still queued are not run after the
            // screen is gone.
            mQueue.stop();
        }
        super.onDestroy();
    }

}
