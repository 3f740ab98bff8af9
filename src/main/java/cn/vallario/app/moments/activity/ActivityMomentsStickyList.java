/*
 * Shows the current club's top-listed moments and lets the user like, comment on, delete or un-top
 * each one. bindData first fills the list from a per-club database cache, then fetches the first
 * 30 items from the server. A successful fetch replaces the adapter data and rewrites the cache,
 * and pull-to-refresh repeats the fetch. The context menu and the adapter's button callbacks both
 * lead to likeItem, commentItem, deleteItem and stickyItem. These post through a Volley queue
 * owned by this activity and stopped in onDestroy. A response counts as successful only when its
 * parsed cn is 0.
 */
package cn.vallario.app.moments.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import cn.vallario.app.common.view.SwipeFreeListView;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.view.dialog.DialogConfirm;
import cn.vallario.app.moments.adapter.AdapterMomentsList;
import cn.vallario.app.moments.model.ItemMoments;
import cn.vallario.app.moments.model.event.EventMomentsRemoved;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

/** sticky list
 */
public class ActivityMomentsStickyList extends BaseActivity implements View.OnClickListener, AdapterMomentsList.IMomentsBtnListener, AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener
{
    /**
     * NEW_TASK lets callers start this screen from a Context that is not an Activity.
     */
    public static void redirectToActivity(Context context)
    {
        Intent intent = new Intent(context, ActivityMomentsStickyList.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private Activity mActivity;
    /**
     * A queue created per activity. Every request on this screen goes through it, and onDestroy
     * stops it.
     */
    private RequestQueue mQueue;

    private View ivBack;
    private SwipeRefreshLayout swipe;
    private SwipeFreeListView lvMoments;
    private AdapterMomentsList mAdapter;

    /**
     * Read once at creation. The cache key and the list parsing both use it.
     */
    private int mClubId;

    /**
     * Prefix of the cache key. The full key appends the club id, so club 12 uses
     * "db_cache_moment_sticky_list12".
     */
    private final String DB_CACHE = "db_cache_moment_sticky_list";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moments_sticky_list);

        // initVariable must run first, because initView hands the list view to the adapter it
        // creates.
        initVariable();
        initView();
        initListener();
        bindData();
    }

    private void initVariable()
    {
        mActivity = this;
        mQueue = Volley.newRequestQueue(this);
        mAdapter = new AdapterMomentsList(mActivity, this);
        mClubId = GlobalModels.getCurrentClubId();
    }

    private void initView()
    {
        TitleView layTitle = findViewById(R.id.lay_title);
        ivBack = layTitle.getBackButton();

        swipe = findViewById(R.id.swipe_moments_sticky);
        swipe.setColorSchemeColors(Constant.BASE_COLOR_1);

        lvMoments = findViewById(R.id.lv_moments_sticky_list);
        // The list is given the refresh layout it sits in, and the adapter is given the list.
        lvMoments.setSwipeRefreshLayout(swipe);
        mAdapter.setListView(lvMoments);
    }

    private void initListener()
    {
        ivBack.setOnClickListener(this);
        lvMoments.setOnItemClickListener(this);
        lvMoments.setOnCreateContextMenuListener(this);
        swipe.setOnRefreshListener(this);
    }

    private void bindData()
    {
        // The cache is shown first so content appears before the network answers. Both paths
        // replace the whole adapter list.
        getDataFromCache();
        getDataFromServer();
    }

    private void getDataFromCache()
    {
        DBCacheUtils.getData(DB_CACHE + mClubId, cache ->
        {
            // With an empty or missing cache, nothing is shown and the list waits for the server.
            if(TextUtils.isEmpty(cache))
                return;

            try
            {
                ItemResponseBase item = ItemResponseBase.parse(cache);
                // Only a cached response with cn 0 is shown. Any other code is ignored without a
                // message.
                if(item.cn == 0)
                {
                    JSONArray data = BaseItem.getJSONArray(item.data, "circlesData");
                    List<ItemMoments> list = ItemMoments.parseList(data, mClubId);
                    mAdapter.notifyDataSetChanged(list);
                }
            }
            catch(JSONException e)
            {
                Logger.e(e, e.getMessage());
            }
        });
    }

    public void getDataFromServer()
    {
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        // Asks for only the first page, items 0 to 29. This screen does no paging.
        params.put("start", "0");
        params.put("count", "30");

        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/club/circles/topList", params, new VolleyUtils.OnResponseListener()
        {
            @Override
            public void onSuccess(String response)
            {
                try
                {
                    // Refreshing stops before parsing, so the spinner ends even when parsing
                    // throws.
                    swipe.setRefreshing(false);
                    ItemResponseBase item = ItemResponseBase.parse(response);
                    if(item.cn == 0)
                    {
                        JSONArray data = BaseItem.getJSONArray(item.data, "circlesData");
                        List<ItemMoments> list = ItemMoments.parseList(data, mClubId);
                        mAdapter.notifyDataSetChanged(list);
                        // Only a response that parsed with cn 0 is cached, so getDataFromCache
                        // always reads the same shape.
                        DBCacheUtils.putData(DB_CACHE + mClubId, response);
                    }
                }
                catch(JSONException e)
                {
                    Logger.e(e, e.getMessage());
                }
            }

            @Override
            public void onError(VolleyError error)
            {
                swipe.setRefreshing(false);
                ToastUtils.show(R.string.toast_network_error);
            }
        });
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
    {
        // The long-pressed row comes from the adapter context menu info.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        final int position = info.position;
        int currentUserId = GlobalModels.getCurrentUserId();

        // Item id 0 covers both like and cancel-like. likeItem decides which by reading hasUp, so
        // one id is enough.
        if(mAdapter.getItem(position).hasUp == 1) // Cancel Like
            menu.add(0, 0, 0, getString(R.string.txt_moments_item_menu_like_cancel));
        else // Like
            menu.add(0, 0, 0, getString(R.string.txt_moments_item_menu_like));

        menu.add(0, 1, 0, getString(R.string.txt_moments_item_menu_comment)); // Comment

        // Delete is offered only on the current user's own moments.
        if(currentUserId == mAdapter.getItem(position).user.id) // Delete
            menu.add(0, 2, 0, getString(R.string.txt_moments_item_menu_delete));

        // Any Director role adds the cancel-sticky entry. The break keeps it from being added
        // twice when the user has several such roles.
        for(ItemClubRole role : GlobalModels.getCurrentUser().roles)
            if(role.role == RoleType.Director) // Cancel Sticky
            {
                menu.add(0, 3, 0, getString(R.string.txt_moments_item_menu_sticky_cancel));
                break;
            }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item)
    {
        // Context item ids match the ones added in onCreateContextMenu: 0 like, 1 comment, 2
        // delete, 3 cancel sticky.
        AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        int position = menuInfo.position;
        switch(item.getItemId())
        {
            case 0: // Like
                likeItem(position);
                break;
            case 1: // Comment
                commentItem(position);
                break;
            case 2: // Delete
                deleteItem(position);
                break;
            case 3: // Cancel Sticky
                stickyItem(position);
                break;
        }
        return super.onContextItemSelected(item);
    }

    private void likeItem(final int position)
    {
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        // The server receives the moment id and its own club id, not mClubId.
        params.put("circleId", Integer.toString(mAdapter.getItem(position).id));
        params.put("clubId", mAdapter.getItem(position).clubId + "");

        // The item object is captured before the request, so the response updates that same object
        // even if the list is refreshed meanwhile.
        final ItemMoments item = mAdapter.getItem(position);
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/club/circles/up", params, new VolleyUtils.OnResponseListener()
        {
            @Override
            public void onSuccess(String response)
            {
                // Local like state changes only after the server confirms success.
                if(!isSuccess(response))
                {
                    ToastUtils.show(R.string.toast_network_error);
                    return;
                }
                // Example: hasUp 0 and upCount 4 become hasUp 1 and upCount 5. Liking again brings
                // them back to 0 and 4.
                if(item.hasUp == 0) // 点赞
                {
                    item.upCount++;
                    item.hasUp = 1;
                }
                else // 取消点赞
                {
                    item.upCount--;
                    item.hasUp = 0;
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(VolleyError error)
            {
                // A transport error shows toast_network_break, while a failed cn shows
                // toast_network_error.
                ToastUtils.show(R.string.toast_network_break);
            }
        });
    }

    private void commentItem(int position)
    {
        ActivityMomentDetail.redirectToActivity(mActivity, mAdapter.getItem(position), true);
    }

    private void deleteItem(final int position)
    {
        HashMap<String, String> params = VolleyUtils.getBaseParams();

        // The id is captured instead of the position, because positions can shift before the
        // response arrives.
        final int id = mAdapter.getItem(position).id;
        params.put("circleId", String.valueOf(id));

        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/club/circles/remove-circle", params, new VolleyUtils.OnResponseListener()
        {
            @Override
            public void onSuccess(String response)
            {
                if(!isSuccess(response))
                {
                    ToastUtils.show(R.string.toast_moments_item_delete_fail);
                    return;
                }
                // This method does not change the list. The row disappears through
                // onMomentsRemoved, which removes by id when the event arrives.
                EventBus.getDefault().post(new EventMomentsRemoved(id));
                ToastUtils.show(R.string.toast_moments_item_delete_success);
            }

            @Override
            public void onError(VolleyError error)
            {
                ToastUtils.show(R.string.toast_moments_item_delete_fail);
            }
        });
    }

    private void stickyItem(final int position)
    {
        HashMap<String, String> params = VolleyUtils.getBaseParams();

        final int id = mAdapter.getItem(position).id;
        params.put("circleId", String.valueOf(id));

        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/club/circles/setToplist", params, new VolleyUtils.OnResponseListener()
        {
            @Override
            public void onSuccess(String response)
            {
                if(!isSuccess(response))
                {
                    ToastUtils.show(R.string.toast_moments_item_sticky_fail);
                    return;
                }
                // On success the moment is removed from this list by id. No event is posted, so
                // only this screen changes.
                mAdapter.remove(id);
            }

            @Override
            public void onError(VolleyError error)
            {
                ToastUtils.show(R.string.toast_moments_item_sticky_fail);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMomentsRemoved(EventMomentsRemoved event)
    {
        // Removing by id works whatever position the row is now at. This runs on the main thread,
        // as the annotation requests.
        mAdapter.remove(event.id);
    }

    @Override
    public void onClick(View v)
    {
        if(v == ivBack)
        {
            finish();
        }
    }

    @Override
    public void onClickLikeBtn(int position)
    {
        likeItem(position);
    }

    @Override
    public void onClickCommentBtn(final int position)
    {
        commentItem(position);
    }

    @Override
    public void onClickDeleteBtn(final int position)
    {
        // The adapter's delete button asks for confirmation first. The context-menu delete calls
        // deleteItem directly.
        DialogConfirm dialog = new DialogConfirm(mActivity, getString(R.string.toast_moments_item_delete_dialog_content), new DialogConfirm.OnDialogButtonClickListener()
        {
            @Override
            public boolean onConfirm(DialogConfirm dialog)
            {
                deleteItem(position);
                return false;
            }

            @Override
            public void onCancel(DialogConfirm dialog)
            {

            }
        });
        dialog.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Opens the same detail screen as commentItem, but passes false as the last argument
        // instead of true.
        ActivityMomentDetail.redirectToActivity(mActivity, mAdapter.getItem(position), false);
    }

    @Override
    public void onRefresh()
    {
        getDataFromServer();
    }

    @Override
    protected void onDestroy()
    {
        // The queue is stopped before the base class is destroyed.
        mQueue.stop();
        super.onDestroy();
    }

    /**
     * Shared success test for the action requests. A response that fails to parse is logged and
     * counts as a failure.
     */
    private boolean isSuccess(String response)
    {
        try
        {
            return ItemResponseBase.parse(response).cn == 0;
        }
        catch(JSONException e)
        {
            Logger.e(e, e.getMessage());
            return false;
        }
    }
}
