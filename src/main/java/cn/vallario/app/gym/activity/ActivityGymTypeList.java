/*
 * Shows a paged list of gyms of one gym type in the current city and opens a gym's detail page on
 * tap. On create it reads the type from the launching intent, shows any cached first page, then
 * requests the first page from the server; pull-to-refresh reloads page one and the list footer
 * asks for further pages. Cache and network callbacks only store the parsed page in mItems and
 * post a message. The Handler then applies that page to the adapter, the empty page and
 * mShownItems, which item clicks index into. Only successful first-page server responses are
 * written back to the cache.
 */
package cn.vallario.app.gym.activity;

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
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.util.location.LocationUtils;
import cn.vallario.app.common.view.EmptyPage;
import cn.vallario.app.common.view.FooterListView;
import cn.vallario.app.gym.adapter.AdapterGymList;
import cn.vallario.app.gym.model.ItemGym;
import cn.vallario.app.gym.model.ItemGymType;
import cn.vallario.app.gym.view.TitleView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.baidu.location.BDLocation;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class ActivityGymTypeList extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        FooterListView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener
{
    /**
     * Prefix of the cache key; reads and writes append the type id and city, so each type and city
     * pair has its own cached response.
     */
    private final String DB_CACHE_KEY = "db_cache_gym_type_list_129";
    /**
     * Consecutive message codes 1001 to 1004 that mHandler switches on.
     */
    private final int MSG_GET_DATA_SUCCESS = 1001;
    private final int MSG_GET_DATA_FAIL = MSG_GET_DATA_SUCCESS + 1;
    private final int MSG_GET_MORE_DATA_SUCCESS = MSG_GET_DATA_FAIL + 1;
    private final int MSG_GET_MORE_DATA_FAIL = MSG_GET_MORE_DATA_SUCCESS + 1;

    /**
     * Page size, sent as "limit", given to the footer list and used in the has-more check.
     */
    private int mDefaultLoadCount = 30;

    private Activity mActivity;
    private ItemGymType mItem;
    private String mCity;

    private SwipeRefreshLayout swipeGyms;
    private FooterListView lvGyms;
    private AdapterGymList mAdapter;
    private TitleView layTitle;
    private EmptyPage layEmpty;
    private View layBack;

    private RequestQueue mQueue;
    /**
     * Holds only the most recently parsed page, cached or from the network; each callback
     * reassigns it before posting its message.
     */
    private List<ItemGym> mItems;
    /**
     * All rows in adapter order; onItemClick indexes into it, so it must grow and reset together
     * with the adapter.
     */
    private List<ItemGym> mShownItems = new ArrayList<>();

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be started from a non-Activity context; the type travels as
     * the serializable extra "intent_item" that initVariable reads back.
     */
    public static void redirectToActivity(Context context, ItemGymType item)
    {
        Intent intent = new Intent(context, ActivityGymTypeList.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("intent_item", item);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gym_type_list);

        // Order matters: bindData needs mItem and mAdapter from initVariable, and initListener
        // needs the views found by initView.
        initVariable();
        initView();
        initListener();
        bindData();
    }

    private void initVariable()
    {
        mActivity = this;
        mQueue = Volley.newRequestQueue(this);

        mAdapter = new AdapterGymList(mActivity, false);
        mItem = (ItemGymType)getIntent().getSerializableExtra("intent_item");
        mItems = new ArrayList<>();
        // The city is read once here, so refreshes and later pages keep using it.
        mCity = ActivityGymChooseCity.getCurrentCity();
    }

    private void initView()
    {
        layTitle = (TitleView)findViewById(R.id.lay_title);
        layBack = layTitle.getBackButton();

        swipeGyms = (SwipeRefreshLayout)findViewById(R.id.swipe_gym_type);
        swipeGyms.setColorSchemeResources(R.color.gym_base_color);
        lvGyms = (FooterListView)findViewById(R.id.lv_gym_type);
        lvGyms.initVariable(mDefaultLoadCount, 5, this, swipeGyms);
        layEmpty = (EmptyPage)findViewById(R.id.lay_empty);
    }

    private void initListener()
    {
        layBack.setOnClickListener(this);
        swipeGyms.setOnRefreshListener(this);
        lvGyms.setOnItemClickListener(this);
    }

    private void bindData()
    {
        layTitle.setTitle(mItem.name);
        lvGyms.setAdapter(mAdapter);

        getDataFromCache();

        swipeGyms.setRefreshing(true);
        getDataFromServer(false);
    }

    // 从缓存中提取数据
    private void getDataFromCache()
    {
        // Only a non-empty cached string is parsed, and its response code is not checked; a parse
        // failure is only logged and leaves the list as it was.
        DBCacheUtils.getData(DB_CACHE_KEY + mItem.id + mCity, s ->
        {
            if (s != null && !s.isEmpty())
            {
                try
                {
                    ItemResponseBase itemResponse = ItemResponseBase.parse(s);
                    mItems = ItemGym.parseList(itemResponse.data);

                    mHandler.sendEmptyMessage(MSG_GET_DATA_SUCCESS);
                }
                catch (Exception e)
                {
                    Logger.e(e, e.getMessage());
                }
            }
        });
    }

    private void getDataFromServer(final boolean isLoadMore)
    {
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        params.put("city", mCity);
        params.put("courtTypeId", mItem.id);
        // A first page or refresh starts at 0; a later page starts at the adapter's row count,
        // e.g. 60 after two full pages of 30.
        if (!isLoadMore)
        {
            params.put("start", "0");
        }
        else
        {
            params.put("start", String.valueOf(mAdapter.getCount()));
        }
        params.put("limit", String.valueOf(mDefaultLoadCount));
        BDLocation lastLocation = LocationUtils.getLastLocation();
        // Coordinates are sent only when both latitude and longitude are non-zero, formatted as
        // "longitude,latitude".
        if (lastLocation.getLatitude() != 0 && lastLocation.getLongitude() != 0)
        {
            params.put("coordinate", lastLocation.getLongitude() + "," + lastLocation.getLatitude());
        }
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/Court/Court/recommend", params, new VolleyUtils.OnResponseListener()
        {
            @Override
            public void onSuccess(String response)
            {
                try
                {
                    ItemResponseBase itemResponse = ItemResponseBase.parse(response);
                    // A code of 0 marks success; any other code, or a JSONException, falls through
                    // to the failure message below.
                    if (itemResponse.cn == 0)
                    {
                        mItems = ItemGym.parseList(itemResponse.data);

                        if (isLoadMore)
                        {
                            mHandler.sendEmptyMessage(MSG_GET_MORE_DATA_SUCCESS);
                        }
                        else
                        {
                            mHandler.sendEmptyMessage(MSG_GET_DATA_SUCCESS);
                            // The raw response is cached only for first pages, so the cache always
                            // holds page one.
                            DBCacheUtils.putData(DB_CACHE_KEY + mItem.id + mCity, response);
                        }
                        // Returning skips the failure message that follows.
                        return;
                    }
                }
                catch (JSONException e)
                {
                    Logger.e(e, e.getMessage());
                    ToastUtils.show(R.string.toast_network_error);
                }
                mHandler.sendEmptyMessage(isLoadMore ? MSG_GET_MORE_DATA_FAIL : MSG_GET_DATA_FAIL);
            }

            @Override
            public void onError(VolleyError error)
            {
                mHandler.sendEmptyMessage(isLoadMore ? MSG_GET_MORE_DATA_FAIL : MSG_GET_DATA_FAIL);
            }
        });
    }

    /**
     * Created with the no-argument constructor on the main thread during construction, so every UI
     * change in handleMessage runs on the main thread.
     */
    private Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case MSG_GET_DATA_SUCCESS:
                    swipeGyms.setRefreshing(false);
                    mAdapter.notifyDataSetChanged(mItems);
                    // A first page replaces both the adapter content and the click list, then an
                    // empty page swaps the list for the empty view.
                    mShownItems = new ArrayList<>(mItems);
                    if (mItems.size() == 0)
                    {
                        layEmpty.setVisibility(View.VISIBLE);
                        lvGyms.setVisibility(View.GONE);
                    }
                    else
                    {
                        layEmpty.setVisibility(View.GONE);
                        lvGyms.setVisibility(View.VISIBLE);
                    }
                    break;
                case MSG_GET_DATA_FAIL:
                    swipeGyms.setRefreshing(false);
                    ToastUtils.show(R.string.toast_load_error);
                    break;
                case MSG_GET_MORE_DATA_SUCCESS:
                    swipeGyms.setRefreshing(false);
                    // More pages are expected when this page held more than half the page size:
                    // with 30, a page of 16 keeps loading and 15 or fewer stops.
                    lvGyms.setHasMore(mItems.size() > mDefaultLoadCount / 2);
                    mAdapter.notifyDataSetChangedMore(mItems);
                    mShownItems.addAll(mItems);
                    break;
                case MSG_GET_MORE_DATA_FAIL:
                    swipeGyms.setRefreshing(false);
                    // The footer shows an error state; onClickFooter puts it back into loading
                    // when tapped.
                    lvGyms.setLoadError();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onClick(View v)
    {
        if (v == layBack)
        {
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        ItemGym item = mShownItems.get(position);
        ActivityGymDetail.redirectToActivity(mActivity, item.id);
    }

    @Override
    public void onLoadMore()
    {
        getDataFromServer(true);
    }

    @Override
    public void onClickFooter(FooterListView.FooterStatus status)
    {
        if (status == FooterListView.FooterStatus.ERROR)
        {
            lvGyms.setFooterLoading();
        }
    }

    @Override
    public void onRefresh()
    {
        getDataFromServer(false);
    }

    @Override
    protected void onDestroy()
    {
        // Stops the queue's dispatchers so this screen's requests are no longer processed after it
        // is destroyed.
        mQueue.stop();
        super.onDestroy();
    }
}
