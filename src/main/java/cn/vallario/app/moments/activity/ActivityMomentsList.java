/*
 * Shows the current club's moments as a paged list with a header view, pull-to-refresh, long-press
 * menus and per-row buttons to like, comment, delete and pin. Feed data comes first from the local
 * cache and then from the server. It is stored in mItems and reaches the adapter and footer only
 * through mHandler. A refresh asks for offset 0, while load-more asks for the next page starting
 * at the adapter's count. sendMsgDelay holds back refresh results so the spinner stays up for at
 * least 1.5 seconds after a pull. Deletions come back through EventMomentsRemoved, and a
 * successful post from the compose screen triggers a reload.
 */
package cn.vallario.app.moments.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.vallario.app.Constant;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.club.model.ItemClubRole;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.FooterListView;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.view.dialog.DialogConfirm;
import cn.vallario.app.moments.adapter.AdapterMomentsList;
import cn.vallario.app.moments.model.ItemMoments;
import cn.vallario.app.moments.model.event.EventMomentsPostFinish;
import cn.vallario.app.moments.model.event.EventMomentsRemoved;
import cn.vallario.app.moments.view.HeaderMomentList;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class ActivityMomentsList extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
        AdapterView.OnItemClickListener, AdapterMomentsList.IMomentsBtnListener, FooterListView.OnLoadMoreListener {
    /*************************************
     * 基础函数
     *************************************/
    private static final String INTENT_TITLE = "INTENT_TITLE";

    /**
     * @param context
     * @param title   标题名字
     */
    public static void redirectToActivity(Context context, String title) {
        Intent intent = new Intent(context, ActivityMomentsList.class);
        intent.putExtra(INTENT_TITLE, title);
        // NEW_TASK lets callers start this screen from a Context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /*************************************
     * Internal Activity Circle
     *************************************/
    /************** 成员变量 **************/
    // 标题
    private TitleView layTitle;
    private View ivBack;
    private View ivAdd;
    // 下拉刷新
    private SwipeRefreshLayout swipeMoments;
    // 动态列表
    private HeaderMomentList layHeader;
    private FooterListView lvMoments;
    private AdapterMomentsList mAdapter;
    private List<ItemMoments> mItems;

    // 数据参数
    private String mTitle;
    /**
     * Read once in initVariable; it keys the cache entry and is passed to parsing and to the
     * header.
     */
    private int mClubId;

    private Activity mActivity;
    /**
     * One Volley queue per screen, shared by the header and every request here, stopped in
     * onDestroy.
     */
    private RequestQueue mQueue;

    /************** 生命周期函数 **************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moments_list);
        this.initVariable();
        this.initView();
        this.initListener();
        this.bindData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 这个可能数据已经改变了，需要拉取一下数据
        layHeader.getDataFromServer();
    }

    @Override
    protected void onDestroy() {
        // Stops the queue shared with the header so it dispatches no further requests once the
        // screen is being destroyed.
        mQueue.stop();
        super.onDestroy();
    }

    /************** 初始化 **************/
    private void initVariable() {
        mActivity = this;
        mQueue = Volley.newRequestQueue(this);

        mItems = new ArrayList<>();
        mAdapter = new AdapterMomentsList(mActivity, this);

        mTitle = getIntent().getStringExtra(INTENT_TITLE);

        mClubId = GlobalModels.getCurrentClubId();
    }

    private void initView() {
        layTitle = (TitleView) findViewById(R.id.lay_title);
        ivBack = layTitle.getBackButton();
        ivAdd = layTitle.addImageButton(false, R.drawable.ic_moments_add, 6.5f);

        swipeMoments = (SwipeRefreshLayout) findViewById(R.id.swipe_moments);
        swipeMoments.setColorSchemeColors(Constant.BASE_COLOR_1);

        lvMoments = (FooterListView) findViewById(R.id.lv_moments);
        // mDefaultLoadCount is already 20 here, because field initializers run during
        // construction, before onCreate.
        lvMoments.initVariable(mDefaultLoadCount, 3, this, swipeMoments);

        // 初始化头部的消息
        layHeader = new HeaderMomentList(mActivity, mQueue, swipeMoments, mClubId);
        // Because this is a list header, adapter positions are list positions minus
        // getHeaderViewsCount() in the click and menu handlers.
        lvMoments.addHeaderView(layHeader);
    }

    private void initListener() {
        ivBack.setOnClickListener(this);
        ivAdd.setOnClickListener(this);
        swipeMoments.setOnRefreshListener(this);
        lvMoments.setOnItemClickListener(this);
        // Registering the activity routes long presses on rows to onCreateContextMenu below.
        lvMoments.setOnCreateContextMenuListener(this);
    }

    private void bindData() {
        mAdapter.setListView(lvMoments);
        layTitle.setTitle(mTitle);
        // The cache gives content at once, and the server reply started next replaces it; both
        // paths end in MSG_LOAD_DATA_SUCCESS.
        getDataFromCache();
        getDataFromServer(false);
    }

    /************** 数据函数 **************/
    private final String DB_CACHE = "db_cache_moment_list";

    /**
     * The cache key is DB_CACHE plus the club id, so each club has its own entry; for example,
     * club 12 uses "db_cache_moment_list12".
     */
    private void getDataFromCache() {
        DBCacheUtils.getData(DB_CACHE + mClubId, result -> {
            // An empty or missing cache entry leaves the list untouched.
            if (TextUtils.isEmpty(result)) {
                return;
            }
            try {
                ItemResponseBase response = ItemResponseBase.parse(result);
                // Only cn == 0 counts as a successful stored response; anything else is ignored.
                if (response.cn != 0) {
                    return;
                }
                List<ItemMoments> items = ItemMoments.parseList(BaseItem.getJSONArray(response.data, "circlesData"), mClubId);

                // Cached items are copied into mItems in place, then the handler pushes them to
                // the adapter.
                mItems.clear();
                mItems.addAll(items);

                mHandler.sendEmptyMessage(MSG_LOAD_DATA_SUCCESS);
            } catch (Exception e) {
                Logger.e(e, e.getMessage());
            }
        });
    }

    /**
     * Page size for each request; half of it is also the threshold for whether more pages are
     * expected.
     */
    private final int mDefaultLoadCount = 20;

    private void getDataFromServer(final boolean isLoadMore) {
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        if (!isLoadMore) {
            params.put("start", "0");
        } else {
            // Load-more uses the adapter's current count as the offset; with 40 rows shown, it
            // asks for start=40, limit=20.
            params.put("start", "" + mAdapter.getCount());
        }
        params.put("limit", "" + mDefaultLoadCount);

        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/club/circles/get-list", params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String result) {

                try {
                    ItemResponseBase response = ItemResponseBase.parse(result);
                    if (response.cn == 0) {
                        // mItems is replaced by only this page, so on load-more the handler hands
                        // just the new rows to notifyDataSetChangedLoadMore.
                        mItems = ItemMoments.parseList(BaseItem.getJSONArray(response.data, "circlesData"), mClubId);

                        if (!isLoadMore) {
                            // Only refresh replies are delayed and cached, so the cache always
                            // holds a first page.
                            sendMsgDelay(MSG_LOAD_DATA_SUCCESS);
                            DBCacheUtils.putData(DB_CACHE + mClubId, result);
                        } else {
                            // Load-more results skip the delay, since no pull spinner is waiting
                            // on them.
                            mHandler.sendEmptyMessage(MSG_LOAD_MORE_DATA_SUCCESS);
                        }

                        // Returning here skips the failure messages below, which are reached only
                        // on a parse exception or a nonzero cn.
                        return;
                    }
                } catch (Exception e) {
                    Logger.e(e, e.getMessage());
                }

                if (!isLoadMore) {
                    sendMsgDelay(MSG_LOAD_DATA_FAIL);
                } else {
                    sendMsgDelay(MSG_LOAD_MORE_DATA_FAIL);
                }
            }

            @Override
            public void onError(VolleyError error) {
                if (!isLoadMore) {
                    sendMsgDelay(MSG_LOAD_DATA_FAIL);
                } else {
                    sendMsgDelay(MSG_LOAD_MORE_DATA_FAIL);
                }
            }
        });

    }

    private final int MSG_LOAD_DATA_SUCCESS = 1001;
    private final int MSG_LOAD_DATA_FAIL = 1003;
    private final int MSG_LOAD_MORE_DATA_SUCCESS = 2001;
    private final int MSG_LOAD_MORE_DATA_FAIL = 2002;
    /**
     * A Handler built without a Looper binds to the creating thread, here the main thread, so
     * these cases can touch views.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA_SUCCESS:
                    mAdapter.notifyDataSetChanged(mItems);
                    // Integer division gives 20 / 2 = 10, so a page of 11 or more rows keeps
                    // paging on, and 10 or fewer ends it.
                    lvMoments.setHasMore(mItems.size() > mDefaultLoadCount / 2);
                    // Ends the pull spinner that sendMsgDelay may have held open.
                    swipeMoments.setRefreshing(false);
                    break;

                case MSG_LOAD_DATA_FAIL:
                    swipeMoments.setRefreshing(false);
                    ToastUtils.show(R.string.toast_network_error);
                    break;

                case MSG_LOAD_MORE_DATA_SUCCESS:
                    mAdapter.notifyDataSetChangedLoadMore(mItems);
                    lvMoments.setHasMore(mItems.size() > mDefaultLoadCount / 2);
                    break;

                case MSG_LOAD_MORE_DATA_FAIL:
                    // Only the footer shows the load-more failure; the rows already shown are
                    // kept.
                    lvMoments.setLoadError();
                    break;
            }
        }
    };

    /************** 响应点击相关函数 **************/
    /**
     * 查看动态详情的点击事件
     *
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 去掉Header后计算点击的位置
        position = position - lvMoments.getHeaderViewsCount();
        // Negative positions are header rows, because the header count was subtracted above.
        if (position < 0) {
            // 这里说明点击的是ListView的Header部分，忽略就行
            return;
        }

        // 如果是普通的Item，则需要将数据传给下一个界面
        if (position < mAdapter.getCount()) {
            // 跳转
            ActivityMomentDetail.redirectToActivity(mActivity, mAdapter.getItem(position), false);
        }
    }

    /**
     * 下拉刷新开始的时间
     */
    private long mRefreshStartTime;

    @Override
    public void onRefresh() {
        // Recorded so sendMsgDelay can measure how long this pull has been showing.
        mRefreshStartTime = System.currentTimeMillis();
        getDataFromServer(false);

        // 刷新动态界面
        layHeader.getDataFromServer();
    }

    /**
     * 点击了返回键结束界面，点击添加按钮发表动态
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        if (v == ivBack) {
            finish();
        } else if (v == ivAdd) {
            ActivityMomentsPostMessage.redirectToActivity(mActivity);
        }
    }

    /**
     * 创建点击的长按菜单，可以进行点赞、评论、删除、置顶
     *
     * @param menu
     * @param v
     * @param menuInfo
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // 定位子Tab
        int position = ((AdapterView.AdapterContextMenuInfo) menuInfo).position;

        // 如果有ListView的Header部分，则需要再次矫正
        if (lvMoments.getHeaderViewsCount() == 1) {
            // The position is adjusted only when there is exactly one header, which is the single
            // HeaderMomentList added in initView.
            position -= 1;
        }

        // Long presses on the header or footer map outside the adapter's range and get no menu.
        if (position < 0 || position >= mAdapter.getCount()) {
            return;
        }

        // 设置菜单内容
        int userId = GlobalModels.getCurrentUserId();

        // Item id 0 is used for both like and unlike; likeItem calls the same endpoint either way
        // and takes the new state from the reply.
        if (mAdapter.getItem(position).hasUp == 1) {
            // 显示取消点赞
            menu.add(0, 0, 0, getString(R.string.txt_moments_item_menu_like_cancel));
        } else {
            // 显示点赞
            menu.add(0, 0, 0, getString(R.string.txt_moments_item_menu_like));
        }

        menu.add(0, 1, 0, getString(R.string.txt_moments_item_menu_comment));

        // Only the author of the moment gets the delete entry.
        if (userId == mAdapter.getItem(position).user.id) {
            // 如果是自己的动态，则显示删除按钮
            menu.add(0, 2, 0, getString(R.string.txt_moments_item_menu_delete));
        }

        // Any Director role among the current user's roles enables pinning, and the break adds the
        // pin entry only once.
        for (ItemClubRole itemClubRole : GlobalModels.getCurrentUser().roles) {
            if (itemClubRole.role == RoleType.Director) {
                // 如果是管理员，则能置顶、取消置顶队友动态
                if (mAdapter.getItem(position).pin == 0) {
                    menu.add(0, 3, 0, getString(R.string.txt_moments_item_menu_sticky));
                } else {
                    menu.add(0, 3, 0, getString(R.string.txt_moments_item_menu_sticky_cancel));
                }
                break;
            }
        }
    }

    /**
     * 长按点击操作的点击事件
     *
     * @param item
     * @return
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Menu item ids 0 to 3 map to the actions added in onCreateContextMenu.
        int position = ((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position;

        // 如果有ListView的Header部分，则需要再次矫正
        if (lvMoments.getHeaderViewsCount() == 1) {
            position -= 1;
        }

        switch (item.getItemId()) {
            case 0:
                likeItem(position);
                break;

            case 1:
                commentItem(position);
                break;

            case 2:
                deleteItem(position);
                break;

            case 3:
                stickyItem(position);
                break;
        }
        // The event is not marked as handled here; super's result is returned.
        return super.onContextItemSelected(item);
    }

    /**
     * 点赞或者取消点赞
     *
     * @param position
     */
    private void likeItem(final int position) {
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        // Both ids are read from the item at the time of the request.
        params.put("clubId", "" + mAdapter.getItem(position).clubId);
        params.put("circleId", "" + mAdapter.getItem(position).id);

        // The item object is kept so the reply updates it even if positions shift before the
        // response arrives.
        final ItemMoments likedItem = mAdapter.getItem(position);
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/club/circles/up", params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String result) {
                try {

                    ItemResponseBase response = ItemResponseBase.parse(result);
                    if (response.cn == 0) {
                        // The item taken when the request was sent is updated, and the
                        // server's hasUp and upCount overwrite the local values.
                        likedItem.hasUp = BaseItem.getInt(response.data, "hasUp");
                        likedItem.upCount = BaseItem.getInt(response.data, "upCount");
                        // Re-renders with the adapter's current data so the new like state and
                        // count show.
                        mAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.show(response.message);
                    }
                } catch (JSONException e) {
                    Logger.e(e, e.getMessage());
                    ToastUtils.show(R.string.toast_network_error);
                }
            }

            @Override
            public void onError(VolleyError error) {
                ToastUtils.show(R.string.toast_network_error);
            }
        });
    }

    /**
     * 评论按钮
     *
     * @param position
     */
    private void commentItem(int position) {
        // Passes true where onItemClick passes false, so the detail screen opens in its comment
        // mode.
        ActivityMomentDetail.redirectToActivity(mActivity, mAdapter.getItem(position), true);
    }

    /**
     * 删除按钮
     *
     * @param position
     */
    private void deleteItem(int position) {
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        // Captured for the callback, which sends it in the removal event.
        final int momentId = mAdapter.getItem(position).id;
        params.put("circleId", String.valueOf(momentId));
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/club/circles/remove-circle", params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    ItemResponseBase response = ItemResponseBase.parse(result);
                    if (response.cn == 0) {
                        // The list is not changed here; the row is removed when this event comes
                        // back to onMomentsRemoved, and other subscribers are notified too.
                        EventBus.getDefault().post(new EventMomentsRemoved(momentId));
                        ToastUtils.show(R.string.toast_moments_item_delete_success);
                        return;
                    }
                } catch (Exception e) {
                    Logger.e(e, e.getMessage());
                }
                // Reached on a parse exception or a nonzero cn.
                ToastUtils.show(R.string.toast_moments_item_delete_fail);
            }

            @Override
            public void onError(VolleyError error) {
                ToastUtils.show(R.string.toast_moments_item_delete_fail);
            }
        });
    }

    /**
     * 置顶
     *
     * @param position
     */
    private void stickyItem(final int position) {
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        params.put("circleId", "" + mAdapter.getItem(position).id);

        // The item is kept so the pin flag is changed on the same object the request was made for.
        final ItemMoments pinnedItem = mAdapter.getItem(position);
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/club/circles/setToplist", params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    ItemResponseBase response = ItemResponseBase.parse(result);
                    if (response.cn == 0) {
                        // The pin flag is flipped locally from its old value once the reply
                        // reports success.
                        if (pinnedItem.pin == 0) {
                            pinnedItem.pin = 1;
                            ToastUtils.show(R.string.toast_moments_item_sticky_success);
                        } else {
                            pinnedItem.pin = 0;
                            ToastUtils.show(R.string.toast_moments_item_sticky_cancel_success);
                        }

                        // 重新刷新列表头部的数据
                        layHeader.getDataFromServer();
                        return;
                    }
                } catch (Exception e) {
                    Logger.e(e, e.getMessage());
                }
                // Reached on a parse exception or a nonzero cn; the pin flag is left as it was.
                ToastUtils.show(R.string.toast_moments_item_sticky_fail);
            }

            @Override
            public void onError(VolleyError error) {
                ToastUtils.show(R.string.toast_moments_item_sticky_fail);
            }
        });
    }

    /************** EventBus 响应函数 **************/
    /**
     * 发表动态完毕，发送了这个消息下来
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostFinish(EventMomentsPostFinish event) {
        if (event.success) {
            // Reloads from offset 0 so the new post shows; mRefreshStartTime is not reset, so any
            // delay is measured from the last pull.
            getDataFromServer(false);
        }
    }

    /**
     * 删除队友动态消息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMomentsRemoved(EventMomentsRemoved event) {
        // Removes by moment id, not position, so it works no matter where the row has moved.
        mAdapter.remove(event.id);
    }

    /************** IMomentsBtnListener 响应函数 **************/
    @Override
    public void onClickLikeBtn(int position) {
        likeItem(position);
    }

    @Override
    public void onClickCommentBtn(int position) {
        commentItem(position);
    }

    @Override
    public void onClickDeleteBtn(final int position) {
        // The row's delete button asks for confirmation first, while the context-menu delete calls
        // deleteItem directly.
        new DialogConfirm(mActivity, getString(R.string.toast_moments_item_delete_dialog_content),
                new DialogConfirm.OnDialogButtonClickListener() {
                    @Override
                    public boolean onConfirm(DialogConfirm dialog) {
                        deleteItem(position);
                        return false;
                    }

                    @Override
                    public void onCancel(DialogConfirm dialog) {

                    }
                }).show();
    }

    /************** OnLoadMoreListener 加载更多函数 **************/

    @Override
    public void onLoadMore() {
        // Asks for the next page, starting at the adapter's current count.
        getDataFromServer(true);
    }

    @Override
    public void onClickFooter(FooterListView.FooterStatus footerStatus) {
        // 如果不是正在加载
        if (footerStatus != FooterListView.FooterStatus.LOADING) {
            // Tapping the footer while it is not loading puts it back into the loading state.
            lvMoments.setFooterLoading();
        }
    }

    /************** 其他函数 **************/
    private void sendMsgDelay(final int msgWhat) {
        // Messages are held until 1500 ms after the last pull started. For example, with a pull at
        // t=1000 and a reply at t=1600, the reply waits 900 ms. Since mRefreshStartTime starts at
        // 0, the first load is sent at once.
        final int DELAY_TIME = 1500;
        if (System.currentTimeMillis() - DELAY_TIME > mRefreshStartTime) {
            mHandler.sendEmptyMessage(msgWhat);
        } else {
            mHandler.sendEmptyMessageDelayed(msgWhat, DELAY_TIME - (System.currentTimeMillis() - mRefreshStartTime));
        }
    }
}
