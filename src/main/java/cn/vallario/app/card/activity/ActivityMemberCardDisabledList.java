/*
 * Lists a user's invalid member cards for the current club and opens a card's web page when the
 * card is tapped. bindData first shows any cached response stored under the club-and-user key,
 * then posts the userId to the server with the same key. Pull-to-refresh repeats that request and
 * records when it started. Cached and server results both replace mItems and the adapter data. The
 * empty page replaces the list whenever mItems is empty.
 */
package cn.vallario.app.card.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.vallario.app.Constant;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.card.adapter.AdapterMemberCardList;
import cn.vallario.app.card.model.ItemMemberCard;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.db.cache.ObjectBoxCacheUtils;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.RxSchedulerUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.EmptyPage;
import cn.vallario.app.common.view.SwipeFreeListView;
import cn.vallario.app.common.view.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class ActivityMemberCardDisabledList extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterMemberCardList.CardButtonClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * This overload sets no userId extra, so mUserId becomes 0. That 0 is sent as the userId
     * parameter and is also part of the cache key.
     */
    public static void redirectToActivity(Context context) {
        Intent intent = new Intent(context, ActivityMemberCardDisabledList.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }

    private static final String INTENT_USER_ID = "intent_user_id";
    /**
     * Followed by the club id, "_" and mUserId, so club 12 and user 34 read and write the entry
     * ending in "12_34". Each club and user pair therefore has its own cache entry.
     */
    private static final String DB_CACHE_KEY = "db_member_card_disabled_v9d";
    private int mUserId;

    public static void redirectToActivity(Context context, int userId) {
        Intent intent = new Intent(context, ActivityMemberCardDisabledList.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INTENT_USER_ID, userId);
        context.startActivity(intent);
    }

    private View ivBack;
    private SwipeRefreshLayout swipeMemberCards;
    private SwipeFreeListView lvMemberCards;

    private EmptyPage layEmpty;

    private AdapterMemberCardList mAdapter;
    private List<ItemMemberCard> mItems;

    /**
     * 刷新时间
     */
    private long mRefreshTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_card_disabled_list);
        initVariable();
        initView();
        initListener();
        bindData();
    }

    /**
     * 初始化变量
     */
    private void initVariable() {
        mAdapter = new AdapterMemberCardList(mActivity, this);
        mUserId = getIntent().getIntExtra(INTENT_USER_ID, 0);
        mItems = new ArrayList<>();
    }

    /**
     * 初始化view
     */
    private void initView() {
        ivBack = ((TitleView) findViewById(R.id.lay_title)).getBackButton();
        swipeMemberCards = findViewById(R.id.swipe_member_card_disabled);
        swipeMemberCards.setColorSchemeColors(Constant.BASE_COLOR_1);
        lvMemberCards = findViewById(R.id.lv_member_card_disabled);
        lvMemberCards.setSwipeRefreshLayout(swipeMemberCards);

        layEmpty = findViewById(R.id.lay_empty);
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        ivBack.setOnClickListener(this);
        swipeMemberCards.setOnRefreshListener(this);
        lvMemberCards.setOnItemClickListener(this);
    }

    /**
     * 绑定Activity数据，页面逻辑
     */
    private void bindData() {
        lvMemberCards.setAdapter(mAdapter);
        getDataFromCache();
        getDataFromServer();
    }

    /**
     * 从缓存中获取页面数据
     */
    private void getDataFromCache() {
        ObjectBoxCacheUtils.get(DB_CACHE_KEY + GlobalModels.getCurrentClubId() + "_" + mUserId, value -> {
            if (!TextUtils.isEmpty(value)) {
                ItemResponseBase successModel = ItemResponseBase.parse(value);

                String coachName = BaseItem.getString(successModel.data, "reCoachName");
                String memberName = BaseItem.getString(successModel.data, "reMembershipName");
                // The top-level reCoachName and reMembershipName values are passed to parseList
                // along with the cardList array.
                mItems = ItemMemberCard.parseList(successModel.data, "cardList", coachName, memberName);
                mAdapter.notifyDataSetChanged(mItems);

                swipeMemberCards.setRefreshing(false);

                mAdapter.notifyDataSetChanged(mItems);

                if (mItems.isEmpty()) {
                    layEmpty.setVisibility(View.VISIBLE);
                    lvMemberCards.setVisibility(View.GONE);
                } else {
                    layEmpty.setVisibility(View.GONE);
                    lvMemberCards.setVisibility(View.VISIBLE);
                }
            }

            // Runs whether or not a cache entry existed, so the spinner shows while the server
            // request from bindData is pending. onSuccess or onError turns it off.
            swipeMemberCards.setRefreshing(true);
        });
    }

    private void getDataFromServer() {
        HashMap params = RxHttpUtils.getBaseParams();
        params.put("userId", String.valueOf(mUserId));
        RxHttpUtils.post("app/club/member-cards/get-vip-user-invalid-cards", DB_CACHE_KEY + GlobalModels.getCurrentClubId() + "_" + mUserId, params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String hash) throws JSONException {

                String coachName = BaseItem.getString(response.data, "reCoachName");
                String memberName = BaseItem.getString(response.data, "reMembershipName");
                mItems = ItemMemberCard.parseList(response.data, "cardList", coachName, memberName);

                // mRefreshTime is 0 until the first pull-to-refresh, so the initial load passes 0.
                // A refresh passes its start time, and either value goes with 600 ms to
                // runOnUiThreadBaseTime.
                RxSchedulerUtils.runOnUiThreadBaseTime(() -> {
                    swipeMemberCards.setRefreshing(false);

                    mAdapter.notifyDataSetChanged(mItems);

                    if (mItems.isEmpty()) {
                        layEmpty.setVisibility(View.VISIBLE);
                        lvMemberCards.setVisibility(View.GONE);
                    } else {
                        layEmpty.setVisibility(View.GONE);
                        lvMemberCards.setVisibility(View.VISIBLE);
                    }
                }, mRefreshTime, 600L);
            }

            @Override
            public void onError(int code, String msg) {
                swipeMemberCards.setRefreshing(false);

                // A failed request keeps whatever was loaded last. The empty page appears only if
                // neither the cache nor an earlier response produced any cards.
                if (mItems.isEmpty()) {
                    layEmpty.setVisibility(View.VISIBLE);
                    lvMemberCards.setVisibility(View.GONE);
                } else {
                    layEmpty.setVisibility(View.GONE);
                    lvMemberCards.setVisibility(View.VISIBLE);
                }

                ToastUtils.show(R.string.toast_network_error);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Records when this refresh began so the success path can time its UI update from it.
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
        // Positions at or beyond the adapter count are ignored before getItem is called. Cards
        // with an empty url do nothing when tapped.
        if (position < mAdapter.getCount()) {
            ItemMemberCard item = mAdapter.getItem(position);
            if (item != null && !TextUtils.isEmpty(item.url)) {
                ActivityWeb.start(mActivity, item.url, null);
            }
        }
    }

    @Override
    public void onCardButtonClick(ItemMemberCard item) {

    }
}
