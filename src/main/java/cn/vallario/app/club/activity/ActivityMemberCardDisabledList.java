/*
 * Lists a member's invalid cards in a pull-to-refresh list, loading first from a DB cache keyed by
 * club and user, then from the server. Both loads replace mItems and post MSG_GET_DATA_SUCCESS
 * through sendDelayMessage, which holds the result back after a pull so the spinner shows at least
 * one second. Server failures post MSG_GET_DATA_FAIL. mHandler is the single place that stops the
 * spinner and chooses between the empty page and the list. Tapping a card with a url opens it in
 * ActivityWeb, and card buttons do nothing.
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

import cn.vallario.app.Constant;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.club.adapter.AdapterMemberCardList;
import cn.vallario.app.club.model.ItemMemberCard;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.EmptyPage;
import cn.vallario.app.common.view.SwipeFreeListView;
import cn.vallario.app.common.view.TitleView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class ActivityMemberCardDisabledList extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        AdapterMemberCardList.CardButtonClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Intent extra carrying the member's user ID; when it is absent, mUserId becomes 0 and "0" is
     * sent to the server.
     */
    private static final String INTENT_USER_ID = "intent_user_id";

    private static final int MSG_GET_DATA_SUCCESS = 100;
    private static final int MSG_GET_DATA_FAIL = 101;

    /**
     * Prefix of the cache key: the club ID and "_" plus the user ID are appended. For example,
     * club 5 and user 12 give this prefix followed by "5_12".
     */
    private static final String DB_CACHE_KEY = "db_member_card_disabled_v9d";

    private RequestQueue mQueue;

    private Activity mActivity;

    private AdapterMemberCardList mAdapter;
    private List<ItemMemberCard> mItems;

    private View ivBack;

    private SwipeRefreshLayout swipeMemberCards;
    private SwipeFreeListView lvMemberCards;
    private EmptyPage layEmpty;

    private int mUserId;

    /**
     * Time of the last pull-to-refresh in milliseconds. It stays 0 until the first pull, so
     * earlier results are delivered at once.
     */
    private long mRefreshTime;

    public static void redirectToActivity(Context context) {
        Intent intent=new Intent(context,ActivityMemberCardDisabledList.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void redirectToActivity(Context context, int userId) {
        Intent intent=new Intent(context,ActivityMemberCardDisabledList.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INTENT_USER_ID, userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_card_disabled_list);

        initVariable();
        initView();
        initListener();

        bindData();
    }

    private void initVariable() {
        mActivity = this;
        mQueue = Volley.newRequestQueue(this);
        // The adapter is created in Member mode with this activity as its card-button listener.
        mAdapter = new AdapterMemberCardList(mActivity, mQueue, AdapterMemberCardList.Type.Member, this);

        mUserId = getIntent().getIntExtra(INTENT_USER_ID, 0);

        mItems = new ArrayList<>();
    }

    private void initView() {
        TitleView titleView = (TitleView) findViewById(R.id.lay_title);
        ivBack = titleView.getBackButton();

        swipeMemberCards = (SwipeRefreshLayout) findViewById(R.id.swipe_member_card_disabled);
        swipeMemberCards.setColorSchemeColors(Constant.BASE_COLOR_1);

        lvMemberCards = (SwipeFreeListView) findViewById(R.id.lv_member_card_disabled);
        lvMemberCards.setSwipeRefreshLayout(swipeMemberCards);

        layEmpty = (EmptyPage) findViewById(R.id.lay_empty);
    }

    private void initListener() {
        ivBack.setOnClickListener(this);

        swipeMemberCards.setOnRefreshListener(this);
        lvMemberCards.setOnItemClickListener(this);
    }

    private void bindData() {
        lvMemberCards.setAdapter(mAdapter);

        getDataFromCache();
        getDataFromServer();
    }

    private void getDataFromCache() {

        long clubId = GlobalModels.getCurrentClubId();
        // Cached items go to the adapter immediately, and again when the success message is
        // handled. The spinner is turned on whether or not the cache held data, to cover the
        // server request; the handler turns it off.
        DBCacheUtils.getData(DB_CACHE_KEY + clubId + "_" + mUserId, content -> {
            if (null != content && content.length() > 0) {
                try {
                    ItemResponseBase base = ItemResponseBase.parse(content);
                    if (base.cn == 0) {
                        String reCoachName = BaseItem.getString(base.data, "reCoachName");
                        String reMembershipName = BaseItem.getString(base.data, "reMembershipName");
                        mItems = ItemMemberCard.parseList(base.data, "cardList", reCoachName, reMembershipName);
                        mAdapter.notifyDataSetChanged(mItems);
                        sendDelayMessage(MSG_GET_DATA_SUCCESS);
                    }
                } catch (JSONException e) {
                    Logger.e(e, e.getMessage());
                }
            }

            swipeMemberCards.setRefreshing(true);
        });
    }

    private void getDataFromServer() {
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        params.put("userId", String.valueOf(mUserId));

        // Sends the base parameters plus userId. With cn 0, the items are replaced, success is
        // posted, and only then is the raw response cached under the same club and user key. A
        // non-zero cn or a JSONException posts a failure.
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/club/member-cards/get-vip-user-invalid-cards", params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ItemResponseBase base = ItemResponseBase.parse(response);
                    if (base.cn == 0) {
                        String reCoachName = BaseItem.getString(base.data, "reCoachName");
                        String reMembershipName = BaseItem.getString(base.data, "reMembershipName");
                        mItems = ItemMemberCard.parseList(base.data, "cardList", reCoachName, reMembershipName);
                        sendDelayMessage(MSG_GET_DATA_SUCCESS);
                        long clubId = GlobalModels.getCurrentClubId();
                        DBCacheUtils.putData(DB_CACHE_KEY + clubId + "_" + mUserId, response);
                        return;
                    }
                } catch (JSONException e) {
                    Logger.e(e, e.getMessage());
                }

                mHandler.sendEmptyMessage(MSG_GET_DATA_FAIL);
            }

            @Override
            public void onError(VolleyError error) {
                mHandler.sendEmptyMessage(MSG_GET_DATA_FAIL);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Records the pull time so sendDelayMessage can hold back the result.
        mRefreshTime = System.currentTimeMillis();
        getDataFromServer();
    }

    @Override
    public void onClick(View v) {
        if (v == ivBack) {
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions at or past the adapter's count are ignored, as are items with no url.
        if (position >= mAdapter.getCount()) {
            return;
        }

        ItemMemberCard item = mAdapter.getItem(position);
        if (null == item || TextUtils.isEmpty(item.url)) {
            return;
        }

        ActivityWeb.start(mActivity, item.url, null);
    }

    /**
     * Card buttons trigger no action on this screen.
     */
    @Override
    public void onCardButtonClick(ItemMemberCard item) {}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatchers when the screen closes, so no further requests are
        // processed.
        mQueue.stop();
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Both cases stop the spinner and pick the empty page or the list by the size of
            // mItems. A failure also shows the network-error toast, even when cached items are
            // still displayed or the server answered with a non-zero cn.
            switch (msg.what) {
                case MSG_GET_DATA_SUCCESS: {
                    swipeMemberCards.setRefreshing(false);

                    mAdapter.notifyDataSetChanged(mItems);

                    if (mItems.size() == 0) {
                        layEmpty.setVisibility(View.VISIBLE);
                        lvMemberCards.setVisibility(View.GONE);
                    } else {
                        layEmpty.setVisibility(View.GONE);
                        lvMemberCards.setVisibility(View.VISIBLE);
                    }
                }
                break;

                case MSG_GET_DATA_FAIL: {
                    swipeMemberCards.setRefreshing(false);

                    if (mItems.size() == 0) {
                        layEmpty.setVisibility(View.VISIBLE);
                        lvMemberCards.setVisibility(View.GONE);
                    } else {
                        layEmpty.setVisibility(View.GONE);
                        lvMemberCards.setVisibility(View.VISIBLE);
                    }

                    ToastUtils.show(R.string.toast_network_error);
                }
                break;
            }

            super.handleMessage(msg);
        }
    };

    // 距上次下拉刷新不足 1 秒时延迟发送，保证刷新动画至少显示 1 秒
    private void sendDelayMessage(int msg) {
        // For example, a pull at 10000 ms and a response at 10300 ms give 300 ms elapsed, so the
        // message is delayed 700 ms and handled at 11000. At exactly 1000 ms elapsed, the else
        // branch runs with a zero delay.
        if (System.currentTimeMillis() - mRefreshTime > 1000) {
            mHandler.sendEmptyMessage(msg);
        } else {
            mHandler.sendEmptyMessageDelayed(msg, 1000 - (System.currentTimeMillis() - mRefreshTime));
        }
    }
}
