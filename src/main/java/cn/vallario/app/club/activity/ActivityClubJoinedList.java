/*
 * Lists the clubs the current user has joined and lets them join one of them by its auth code.
 * onCreate wires the views, adapter and listeners, then fills the list from a local cache keyed by
 * the current club id. Every onResume and every pull-to-refresh posts to the server, saves the raw
 * response into that cache, and reports through mHandler, which is the only code that changes the
 * spinner, the adapter and the empty footer. A successful join clears local course bookings,
 * updates the stored user and returns to the home tab.
 */
package cn.vallario.app.club.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.vallario.app.ActivitiesContainer;
import cn.vallario.app.Constant;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.club.adapter.AdapterClubJoinedList;
import cn.vallario.app.club.model.ItemClubJoined;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.ItemUser;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.SPUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.SwipeFreeListView;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.home.view.ViewHomeTab;
import cn.vallario.app.order.util.DBGroupCourseRemindUtils;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class ActivityClubJoinedList extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, AdapterClubJoinedList.OnJoinButtonClickListener {
    private static final String INTENT_SHOW_SKIP_BTN = "intent_show_skip_btn";

    /**
     * The fixed prefix has the current club id appended, so each club keeps its own cached copy of
     * the raw server response.
     */
    private final String DB_CACHE_KEY = "db_cache_key_club_joined342d";
    private final int MSG_GET_DATA_SUCCESS = 1001;
    private final int MSG_GET_DATA_FAIL = 1002;
    /**
     * Sent only when a server fetch starts with an empty list, so the spinner is shown even though
     * the user never pulled.
     */
    private final int MSG_SHOW_SWIPE = 1005;

    private Activity mActivity;
    private RequestQueue mQueue;

    private List<ItemClubJoined> mItems;
    private AdapterClubJoinedList mAdapter;

    /**
     * When true, the embedded joined-list header replaces the normal title bar; a missing extra
     * counts as true.
     */
    private boolean mIsShowSkipBtn;

    private SwipeFreeListView lvClubs;
    private SwipeRefreshLayout swipeClubs;
    private View layBack;
    private View laySkip;
    private View layEmpty;
    private View layQRCode;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-Activity context, such as
     * an application context.
     */
    public static void redirectToActivity(Context context, boolean isShowSkipBtn) {
        Intent intent = new Intent(context, ActivityClubJoinedList.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INTENT_SHOW_SKIP_BTN, isShowSkipBtn);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_joined_list);

        initVariable();
        initView();
        initListener();
        bindData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the first after onCreate, so the list is re-fetched each
        // time the user comes back to this screen.
        getDataFromServer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the queue so no pending response callback reaches mHandler after the views are
        // gone.
        mQueue.stop();
    }

    private void initVariable() {
        mActivity = this;
        mQueue = Volley.newRequestQueue(this);

        mAdapter = new AdapterClubJoinedList(mActivity, this);

        // Defaults to true, so the skip-button layout appears unless the caller asks otherwise.
        mIsShowSkipBtn = getIntent().getBooleanExtra(INTENT_SHOW_SKIP_BTN, true);

        mItems = new ArrayList<>();
    }

    private void initView() {
        TitleView layTitle = findViewById(R.id.lay_title);
        layBack = layTitle.getBackButton();

        View joinedTitle = findViewById(R.id.lay_club_joined_list_title);
        laySkip = findViewById(R.id.lay_title_skip);

        swipeClubs = findViewById(R.id.swipe_club_joined);
        swipeClubs.setColorSchemeColors(Constant.BASE_COLOR_1);

        lvClubs = findViewById(R.id.lv_club_joined);
        lvClubs.setSwipeRefreshLayout(swipeClubs);

        // The footer holds both the empty-list notice and the QR-code entry, so both scroll with
        // the list and stay visible below any rows.
        View footerView = LayoutInflater.from(mActivity).inflate(R.layout.footer_club_joined_list, null);
        lvClubs.addFooterView(footerView);
        layEmpty = footerView.findViewById(R.id.lay_club_joined_list_footer_empty);
        layQRCode = footerView.findViewById(R.id.lay_club_joined_list_footer_qr_code);

        // Only one of the two title areas is ever visible; the skip button sits in the joined-list
        // header, so it is reachable only in skip mode.
        if (mIsShowSkipBtn) {
            layTitle.setVisibility(View.GONE);
            joinedTitle.setVisibility(View.VISIBLE);
        } else {
            layTitle.setVisibility(View.VISIBLE);
            joinedTitle.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        layBack.setOnClickListener(this);
        laySkip.setOnClickListener(this);
        layQRCode.setOnClickListener(this);

        swipeClubs.setOnRefreshListener(this);
    }

    private void bindData() {
        lvClubs.setAdapter(mAdapter);

        getDataFromCache();
    }

    private void getDataFromCache() {
        // A missing, empty or unparsable cache entry, or one whose cn is not 0, is ignored and
        // leaves mItems empty until the server answers.
        DBCacheUtils.getData(DB_CACHE_KEY + GlobalModels.getCurrentClubId(), data -> {
            if (data != null && !data.isEmpty()) {
                try {
                    ItemResponseBase base = ItemResponseBase.parse(data);
                    if (base.cn == 0) {
                        mItems = ItemClubJoined.parseList(base.dataArray);
                        mHandler.sendEmptyMessage(MSG_GET_DATA_SUCCESS);
                    }
                } catch (Exception ex) {
                    Logger.e(ex, ex.getMessage());
                }
            }
        });
    }

    private void getDataFromServer() {
        // With cached rows already on screen no spinner is forced, so the refresh happens without
        // a visible indicator.
        if (mItems.size() == 0) {
            mHandler.sendEmptyMessage(MSG_SHOW_SWIPE);
        }

        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/users/in-club", null, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String resp) {
                try {
                    ItemResponseBase base = ItemResponseBase.parse(resp);
                    if (base.cn == 0) {
                        mItems = ItemClubJoined.parseList(base.dataArray);
                        // The swap of mItems happens at once, but the UI update may be held back
                        // by up to 1500 ms after a pull (see sendHandlerMSGWithDelay).
                        sendHandlerMSGWithDelay(MSG_GET_DATA_SUCCESS);

                        // 将数据缓存到本地
                        DBCacheUtils.putData(DB_CACHE_KEY + GlobalModels.getCurrentClubId(), resp);

                        return;
                    }
                } catch (Exception ex) {
                    Logger.e(ex, ex.getMessage());
                }
                // Reached when cn is not 0 or parsing threw; the list keeps whatever it showed
                // before.
                sendHandlerMSGWithDelay(MSG_GET_DATA_FAIL);
            }

            @Override
            public void onError(VolleyError error) {
                sendHandlerMSGWithDelay(MSG_GET_DATA_FAIL);
            }
        });
    }

    private boolean mIsRequesting;

    private void joinClub(final ItemClubJoined clubJoined) {
        // Set before the request and cleared in both callbacks, so onClick(ItemClubJoined) ignores
        // taps while a join is in flight.
        mIsRequesting = true;

        // 显示等待框
        showWaitDialog();

        HashMap<String, String> map = VolleyUtils.getBaseParams();
        map.put("authCode", clubJoined.authCode);
        ItemUser user = GlobalModels.getCurrentUser();
        // Name fallback order is realName, then name, then the literal "NoName"; for example an
        // empty realName with name "Li" sends "Li".
        map.put("realname", TextUtils.isEmpty(user.realName) ?
                (TextUtils.isEmpty(user.name) ? "NoName" : user.name) : user.realName);

        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/clubs/join-club", map, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String resp) {
                dismissWaitDialog();

                mIsRequesting = false;

                try {
                    ItemResponseBase base = ItemResponseBase.parse(resp);
                    // The server message is shown for every parsed reply, whether the join
                    // succeeded or not.
                    ToastUtils.show(base.message);
                    if (base.cn == 0) {
                        // 清除所有约课记录
                        DBGroupCourseRemindUtils.getInstance().deleteAllOrderedCourse();
                        // 重置教练已预约的标记
                        SPUtils.getInstance().putBoolean("coach_has_ordered", false);

                        // 更新用户信息
                        ItemUser.parseJoinClub(base.data);

                        // 结束所有的Activity，回到首页
                        ActivitiesContainer.getInstance().finishAllActivitiesUntilHome(ViewHomeTab.TabType.Main);
                    }
                } catch (JSONException ex) {
                    Logger.e(ex, ex.getMessage());
                    // A parse failure reuses the list-load failure message, so the user sees the
                    // generic load-failed toast.
                    sendHandlerMSGWithDelay(MSG_GET_DATA_FAIL);
                }
            }

            @Override
            public void onError(VolleyError error) {
                dismissWaitDialog();

                mIsRequesting = false;

                sendHandlerMSGWithDelay(MSG_GET_DATA_FAIL);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Back and skip both simply close this screen.
        if (v == layBack || v == laySkip) {
            finish();
        } else if (v == layQRCode) {
            // Opens the scan screen and closes this one, so going back from the scan does not
            // return here.
            ActivityClubAuthenticationScan.redirectToActivity(mActivity);

            finish();
        }
    }

    private long mRefreshStartTime;

    @Override
    public void onRefresh() {
        // This timestamp is the baseline sendHandlerMSGWithDelay measures from; onResume fetches
        // reuse the last value.
        mRefreshStartTime = System.currentTimeMillis();
        getDataFromServer();
    }

    @Override
    public void onClick(ItemClubJoined clubJoined) {
        // Drops taps while a join request is pending, so at most one join is in flight.
        if (!mIsRequesting) {
            joinClub(clubJoined);
        }
    }

    private void sendHandlerMSGWithDelay(int what) {
        // Keeps the spinner up for at least 1500 ms after a pull: a reply 400 ms after the pull is
        // delayed 1100 ms, one after 2000 ms is sent at once. Before any pull mRefreshStartTime is
        // 0, so messages go out immediately.
        if (System.currentTimeMillis() - mRefreshStartTime > 1500) {
            mHandler.sendEmptyMessage(what);
        } else {
            mHandler.sendEmptyMessageDelayed(what, 1500 - (System.currentTimeMillis() - mRefreshStartTime));
        }
    }

    /**
     * Created as a field on the main thread, so with the no-argument constructor it runs every
     * message on the main looper.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_GET_DATA_SUCCESS:
                    swipeClubs.setRefreshing(false);

                    mAdapter.notifyDataSetChanged(mItems);
                    // The empty notice follows the new list size; the QR-code entry in the same
                    // footer stays visible either way.
                    if (mItems.size() > 0) {
                        layEmpty.setVisibility(View.GONE);
                    } else {
                        layEmpty.setVisibility(View.VISIBLE);
                    }
                    break;

                case MSG_GET_DATA_FAIL:
                    ToastUtils.show("加载失败，请稍后重试");

                    swipeClubs.setRefreshing(false);
                    break;

                case MSG_SHOW_SWIPE:
                    swipeClubs.setRefreshing(true);
                    break;

                default:
                    break;
            }
        }
    };
}
