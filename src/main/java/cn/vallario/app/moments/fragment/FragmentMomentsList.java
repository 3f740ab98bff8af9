/*
 * Shows a pull-to-refresh, paged list of moments filtered by the current city, with a header view
 * above the rows. Data comes first from a local cache keyed by user and city, then from POST
 * requests sent through one Volley queue. Results are handed to a Handler as message codes, which
 * updates the adapter, footer, spinner and header. Row buttons and a long-press context menu send
 * like, delete and pin requests, or open the detail screen. EventBus subscribers react to finished
 * posts, removals and city changes by changing the shared city value and reloading.
 */
package cn.vallario.app.moments.fragment;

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
import cn.vallario.app.common.fragment.BaseBindingFragment;
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.FooterListView;
import cn.vallario.app.common.view.dialog.DialogConfirm;
import cn.vallario.app.databinding.FragmentMomentsListBinding;
import cn.vallario.app.moments.activity.ActivityMomentDetail;
import cn.vallario.app.moments.activity.ActivityMomentsPostMessage;
import cn.vallario.app.moments.adapter.AdapterMomentsList;
import cn.vallario.app.moments.model.ItemMoments;
import cn.vallario.app.moments.model.event.EventMomentsCityChange;
import cn.vallario.app.moments.model.event.EventMomentsClickCity;
import cn.vallario.app.moments.model.event.EventMomentsPostFinish;
import cn.vallario.app.moments.model.event.EventMomentsRemoved;
import cn.vallario.app.moments.view.HeaderMomentListLikingFit;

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

/**
 * Acts as its own refresh, row-click, row-button and load-more listener, so every user action
 * comes back into this class.
 */
public class FragmentMomentsList extends BaseBindingFragment<FragmentMomentsListBinding>
        implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, AdapterMomentsList.IMomentsBtnListener,
        FooterListView.OnLoadMoreListener {
    @Override
    public void onResume() {
        // The header reloads its own data on every resume, separately from the list.
        super.onResume();

        // 刷新顶部
        layHeader.getDataFromServer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the dispatchers of the queue created in initVariable; each request below is sent
        // through this one queue.
        if (mQueue != null) {
            mQueue.stop();
        }
    }

    /**
     * Message codes passed as Message.what to mHandler; refresh and load-more have separate
     * success and fail codes because their UI updates differ.
     */
    private final int MSG_LOAD_DATA_SUCCESS = 1001;
    private final int MSG_LOAD_DATA_FAIL = 1003;
    private final int MSG_LOAD_MORE_DATA_SUCCESS = 2001;
    private final int MSG_LOAD_MORE_DATA_FAIL = 2002;
    /**
     * Key prefix for the saved city; the current user id is appended so each user keeps their own
     * choice.
     */
    private final String DB_CURRENT_CITY = "db_moment_current_city";
    /**
     * Key prefix for the cached first page; the city is appended, and a null city concatenates as
     * the text "null", so reads and writes build the same key.
     */
    private final String DB_CACHE = "db_cache_moment_list";
    private RequestQueue mQueue;
    /**
     * Holds only the most recent result: the cache read fills it, while each server success
     * replaces it with the newly parsed page.
     */
    private List<ItemMoments> mItems;
    private AdapterMomentsList mAdapter;
    private HeaderMomentListLikingFit layHeader;
    /**
     * Set only in onRefresh and starts at 0, so before any pull-to-refresh sendMsgDelay finds more
     * than 1500 ms elapsed and sends at once.
     */
    private long mRefreshStartTime;
    /**
     * Page size sent as "limit" and also given to the list view's setup.
     */
    private final int mDefaultLoadCount = 20;
    private String mCurrentCity;

    @Override
    protected void initVariable() {
        mQueue = Volley.newRequestQueue(mActivity);
        mItems = new ArrayList<>();
        mAdapter = new AdapterMomentsList(mActivity, this);
    }

    @Override
    protected void initView() {
        // layHeader is assigned at the end of this block, so the title button, colours, list setup
        // and header view are added only once per fragment instance.
        if (layHeader == null) {
            b.layTitle.addImageButton(false, R.drawable.ic_moments_add, 6.5f).setOnClickListener(v -> {
                ActivityMomentsPostMessage.redirectToActivity(mActivity);
            });

            // 设置下拉刷新颜色
            b.swipeMoments.setColorSchemeColors(Constant.BASE_COLOR_1);

            // 设置列表个数等信息
            b.lvMoments.initVariable(mDefaultLoadCount, 3, this, b.swipeMoments);

            // header
            layHeader = new HeaderMomentListLikingFit(mActivity);
            b.lvMoments.addHeaderView(layHeader);
        }
    }

    @Override
    protected void onListener() {
        // The fragment also registers for context menus on the list, which drives
        // onCreateContextMenu below.
        b.swipeMoments.setOnRefreshListener(this);
        b.lvMoments.setOnItemClickListener(this);
        b.lvMoments.setOnCreateContextMenuListener(this);
    }

    @Override
    protected void bindData() {
        // 设置适配器
        mAdapter.setListView(b.lvMoments);

        // 读取缓存数据
        getDataFromCache();
    }

    /**
     * Public entry point that reloads the first page without starting the refresh timer.
     */
    public void refreshData() {
        getDataFromServer(false);
    }

    /**
     * Created without a looper argument, so it binds to the looper of the thread that builds the
     * fragment; network and cache callbacks reach the views only through these messages.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA_SUCCESS:
                    // A refresh replaces the adapter's contents with mItems; the footer allows
                    // more loads when more than 10 rows came back, e.g. 15 of a limit of 20 keeps
                    // load-more on.
                    mAdapter.notifyDataSetChanged(mItems);
                    b.lvMoments.setHasMore(mItems.size() > 10);
                    b.swipeMoments.setRefreshing(false);
                    layHeader.showEmpty(mItems.size() == 0);
                    break;
                case MSG_LOAD_MORE_DATA_SUCCESS:
                    // Here mItems holds only the newly fetched page, which the adapter appends to
                    // the rows it already shows.
                    mAdapter.notifyDataSetChangedLoadMore(mItems);
                    b.lvMoments.setHasMore(mItems.size() > 10);
                    break;
                case MSG_LOAD_DATA_FAIL:
                    b.swipeMoments.setRefreshing(false);
                    break;
                case MSG_LOAD_MORE_DATA_FAIL:
                    // Only the footer shows the error; rows already shown stay.
                    b.lvMoments.setLoadError();
                    break;
            }
        }
    };

    /**
     * 获取缓存数据
     */
    private void getDataFromCache() {
        // Reads the saved city first, because the list cache key depends on it, then reads that
        // city's cached page inside the first callback.
        DBCacheUtils.getData(DB_CURRENT_CITY + GlobalModels.getCurrentUserId(), response -> {
            mCurrentCity = response;
            b.layMomentsTop.changeCity(mCurrentCity);
            layHeader.changeCity(mCurrentCity);
            DBCacheUtils.getData(DB_CACHE + mCurrentCity, response1 -> {
                // An empty cache entry or a response whose cn is not 0 leaves the list as it is;
                // parse errors are only logged.
                if (!TextUtils.isEmpty(response1)) {
                    try {
                        ItemResponseBase ritem = ItemResponseBase.parse(response1);
                        if (ritem.cn == 0) {
                            List<ItemMoments> items = ItemMoments.parseList(ritem.dataArray, 0);
                            mItems.clear();
                            mItems.addAll(items);
                            mHandler.sendEmptyMessage(MSG_LOAD_DATA_SUCCESS);
                        }
                    } catch (Exception e) {
                        Logger.e(e, e.getMessage());
                    }
                }
            });
        });
    }

    /**
     * 访问网络获取新数据
     *
     * @param isLoadMore 【true】 加载更多 【false】刷新
     */
    private void getDataFromServer(final boolean isLoadMore) {
        //设置参数
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        // With no city chosen the "city" parameter is left out of the request.
        if (mCurrentCity != null)
            params.put("city", mCurrentCity);
        if (!isLoadMore) {
            params.put("start", "0");
        } else {
            // Load-more asks for rows after those already shown, e.g. 40 rows shown gives start=40
            // and limit=20.
            params.put("start", mAdapter.getCount() + "");
        }
        params.put("limit", mDefaultLoadCount + "");

        // 访问网络
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/club/circles/getLikingList",
                params, new VolleyUtils.OnResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            ItemResponseBase ritem = ItemResponseBase.parse(response);
                            // cn equal to 0 marks success; any other value, or a parse exception,
                            // falls through to the fail message below.
                            if (ritem.cn == 0) {
                                mItems = ItemMoments.parseList(ritem.dataArray, 0);
                                if (!isLoadMore) {
                                    // 刷新
                                    sendMsgDelay(MSG_LOAD_DATA_SUCCESS);

                                    // 缓存
                                    DBCacheUtils.putData(DB_CACHE + mCurrentCity, response);
                                } else {
                                    // 加载更多
                                    mHandler.sendEmptyMessage(MSG_LOAD_MORE_DATA_SUCCESS);
                                }
                                // Returning here skips the fail messages that follow the try
                                // block.
                                return;
                            } else {
                                if (!isLoadMore)
                                    ToastUtils.show(ritem.message, R.string.toast_network_error);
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

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //跳转至详情页
        int realPosition = position - b.lvMoments.getHeaderViewsCount();
        if (realPosition < 0) return;
        if (realPosition < mAdapter.getCount()) {
            // Opens the detail screen; the third argument is false here and true from commentItem,
            // which is the only difference between the two entry points.
            ActivityMomentDetail.redirectToActivity(mActivity, mAdapter.getItem(realPosition), false, true);
        }
    }

    @Override
    public void onRefresh() {
        // 访问网络获取新的数据
        mRefreshStartTime = System.currentTimeMillis();
        getDataFromServer(false);
        layHeader.getDataFromServer();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        AdapterView.AdapterContextMenuInfo adapterContextMenuInfo = (AdapterView.AdapterContextMenuInfo) menuInfo;
        int selectedPosition = adapterContextMenuInfo.position;
        // Only one header row is subtracted, and only when exactly one header is present; the
        // bounds check then drops header rows and footer rows.
        if (b.lvMoments.getHeaderViewsCount() == 1) selectedPosition--;
        if (selectedPosition < 0 || selectedPosition >= mAdapter.getCount()) return;
        int currentUserId = GlobalModels.getCurrentUserId();
        if (mAdapter.getItem(selectedPosition).hasUp == 1) {
            // Item id 0 toggles the like; its label depends on whether hasUp is 1.
            menu.add(0, 0, 0, getString(R.string.txt_moments_item_menu_like_cancel));
        } else {
            menu.add(0, 0, 0, getString(R.string.txt_moments_item_menu_like));
        }
        menu.add(0, 1, 0, getString(R.string.txt_moments_item_menu_comment));
        // Delete, id 2, is offered only on the current user's own posts.
        if (currentUserId == mAdapter.getItem(selectedPosition).user.id) {
            menu.add(0, 2, 0, getString(R.string.txt_moments_item_menu_delete));
        }
        // Pin or unpin, id 3, is offered when any of the current user's roles is Director; the
        // break keeps the menu item from being added twice.
        for (ItemClubRole role : GlobalModels.getCurrentUser().roles) {
            if (role.role == RoleType.Director) {
                if (mAdapter.getItem(selectedPosition).pin == 0)
                    menu.add(0, 3, 0, getString(R.string.txt_moments_item_menu_sticky));
                else
                    menu.add(0, 3, 0, getString(R.string.txt_moments_item_menu_sticky_cancel));
                break;
            }
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo adapterContextMenuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        int selectedPosition = adapterContextMenuInfo.position;
        // The same header adjustment as in onCreateContextMenu, so each menu id applies to the row
        // that built the menu.
        if (b.lvMoments.getHeaderViewsCount() == 1) selectedPosition--;
        switch (item.getItemId()) {
            case 0:
                likeItem(selectedPosition);
                break;
            case 1:
                commentItem(selectedPosition);
                break;
            case 2:
                deleteItem(selectedPosition);
                break;
            case 3:
                stickyItem(selectedPosition);
                break;
        }
        // Handled items still fall back to the superclass, whose return value is passed on.
        return super.onContextItemSelected(item);
    }

    private void likeItem(final int position) {
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        params.put("clubId", mAdapter.getItem(position).clubId + "");
        params.put("circleId", mAdapter.getItem(position).id + "");
        // The item object is captured before the request, so the response updates that object even
        // if the list changes meanwhile.
        final ItemMoments moments = mAdapter.getItem(position);
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/club/circles/up", params,
                new VolleyUtils.OnResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            ItemResponseBase ritem = ItemResponseBase.parse(response);
                            if (ritem.cn == 0) {
                                // The like state and count are taken from the server's reply
                                // rather than toggled locally, then the adapter redraws.
                                moments.hasUp = BaseItem.getInt(ritem.data, "hasUp");
                                moments.upCount = BaseItem.getInt(ritem.data, "upCount");
                                mAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtils.show(ritem.message);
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

    private void commentItem(int position) {
        ActivityMomentDetail.redirectToActivity(mActivity, mAdapter.getItem(position), true, true);
    }

    private void deleteItem(final int position) {
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        // The id is captured before the request, because the success path removes the row by id.
        final int id = mAdapter.getItem(position).id;
        params.put("circleId", String.valueOf(id));
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/club/circles/remove-circle", params,
                new VolleyUtils.OnResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        // The row is removed by id in onMomentsRemoved, not by position.
                        try {
                            ItemResponseBase ritem = ItemResponseBase.parse(response);
                            if (ritem.cn == 0) {
                                // The removal is broadcast as an event, which onMomentsRemoved in
                                // this class handles along with any other subscribers.
                                EventBus.getDefault().post(new EventMomentsRemoved(id));
                                ToastUtils.show(R.string.toast_moments_item_delete_success);
                            } else {
                                ToastUtils.show(ritem.message, R.string.toast_moments_item_delete_fail);
                            }
                        } catch (JSONException e) {
                            Logger.e(e, e.getMessage());
                            ToastUtils.show(R.string.toast_moments_item_delete_fail);
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        ToastUtils.show(R.string.toast_moments_item_delete_fail);
                    }
                });
    }

    private void stickyItem(final int position) {
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        params.put("circleId", mAdapter.getItem(position).id + "");
        final ItemMoments moments = mAdapter.getItem(position);
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/club/circles/setToplist", params,
                new VolleyUtils.OnResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            ItemResponseBase ritem = ItemResponseBase.parse(response);
                            // A non-zero cn or a parse error shows the failure toast and returns
                            // before the local pin flag is touched.
                            if (ritem.cn != 0) {
                                ToastUtils.show(ritem.message, R.string.toast_moments_item_sticky_fail);
                                return;
                            }
                        } catch (JSONException e) {
                            Logger.e(e, e.getMessage());
                            ToastUtils.show(R.string.toast_moments_item_sticky_fail);
                            return;
                        }
                        // On success the pin flag is flipped locally, e.g. 0 becomes 1 with the
                        // pinned toast; the adapter is not notified here.
                        if (moments.pin == 0) {
                            moments.pin = 1;
                            ToastUtils.show(R.string.toast_moments_item_sticky_success);
                        } else {
                            moments.pin = 0;
                            ToastUtils.show(R.string.toast_moments_item_sticky_cancel_success);
                        }
                        // The header is asked to reload from the server after every successful pin
                        // change.
                        layHeader.getDataFromServer();
                    }

                    @Override
                    public void onError(VolleyError error) {
                        ToastUtils.show(R.string.toast_moments_item_sticky_fail);
                    }
                });
    }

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
        // Delete from the row button goes through a confirm dialog, while the context menu calls
        // deleteItem directly.
        new DialogConfirm(mActivity, getString(R.string.toast_moments_item_delete_dialog_content), new DialogConfirm.OnDialogButtonClickListener() {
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

    @Override
    public void onLoadMore() {
        // 加载更多数据
        getDataFromServer(true);
    }

    @Override
    public void onClickFooter(FooterListView.FooterStatus status) {
        // 点击底部
        if (status != FooterListView.FooterStatus.LOADING) {
            b.lvMoments.setFooterLoading();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostFinish(EventMomentsPostFinish event) {
        // A failed post leaves the list unchanged; a successful one reloads the first page without
        // the refresh timer.
        if (event.success) {
            getDataFromServer(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMomentsRemoved(EventMomentsRemoved event) {
        mAdapter.remove(event.id);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityChange(EventMomentsCityChange event) {
        // Only a change of city is acted on; the same city, including null to null, does nothing.
        if (!TextUtils.equals(event.city, mCurrentCity)) {
            mCurrentCity = event.city;
            // The new city is saved under the per-user key, so getDataFromCache restores it next
            // time.
            DBCacheUtils.putData(DB_CURRENT_CITY + GlobalModels.getCurrentUserId(), mCurrentCity);
            layHeader.changeCity(mCurrentCity);
            b.lvMoments.setSelection(0);
            b.swipeMoments.setRefreshing(true);
            // Scrolls to the top and shows the spinner before calling onRefresh, which reloads
            // both the list and the header.
            onRefresh();
            // A null city is shown with the all-cities text in the toast.
            ToastUtils.show(getString(R.string.toast_moments_change_city, mCurrentCity == null ? getString(R.string.txt_home_club_choose_city_all) : mCurrentCity));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityChange(EventMomentsClickCity event) {
        // A post-origin event while no city is set is ignored, leaving the all-cities view in
        // place.
        if (mCurrentCity == null && event.isPost) return;
        if (!TextUtils.equals(event.city, mCurrentCity)) {
            // A post-origin event with a city already set clears it to null instead of adopting
            // the event's city, e.g. current "A", event "B" with isPost gives null; without isPost
            // it gives "B".
            if (event.isPost && mCurrentCity != null) {
                mCurrentCity = null;
            } else {
                mCurrentCity = event.city;
            }
            DBCacheUtils.putData(DB_CURRENT_CITY + GlobalModels.getCurrentUserId(), mCurrentCity);
            // Unlike the other city handler, this one also updates the top bar's city.
            b.layMomentsTop.changeCity(mCurrentCity);
            layHeader.changeCity(mCurrentCity);
            b.lvMoments.setSelection(0);
            b.swipeMoments.setRefreshing(true);
            onRefresh();
            ToastUtils.show(getString(R.string.toast_moments_change_city, mCurrentCity == null ? getString(R.string.txt_home_club_choose_city_all) : mCurrentCity));
        }
    }

    /**
     * 延时发送msg，使刷新状态至少持续1500毫秒
     * @param what msg
     */
    private void sendMsgDelay(int what) {
        // Sends at once when more than 1500 ms have passed since mRefreshStartTime; otherwise
        // waits for the rest, e.g. a reply 600 ms after the refresh started waits 900 ms.
        if (System.currentTimeMillis() - 1500 > mRefreshStartTime) {
            mHandler.sendEmptyMessage(what);
            return;
        }
        // Load-more failures use this delay too, measured from the last refresh start, so they
        // usually go out at once.
        mHandler.sendEmptyMessageDelayed(what, 1500 - (System.currentTimeMillis() - mRefreshStartTime));
    }
}
