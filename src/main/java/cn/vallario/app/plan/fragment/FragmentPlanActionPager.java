/*
 * Shows one tab of the plan action list; the tab position from the arguments picks the list label
 * and request type through the parallel TYPE_NAME and TYPE_ID arrays. onCreateView sets up fields,
 * the footer list view and the listeners, then loads data: the cached first page unless the type
 * is 3, and then a POST request. Responses replace mItems and post a message code to mHandler,
 * which pushes them into the adapter. FooterListView gets this fragment as its load-more listener.
 * Tapping an item opens a reused DialogActionDetail whose confirm button returns the item to the
 * activity, and tapping the row after the last item opens the create-action screen.
 */
package cn.vallario.app.plan.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.FooterListView;
import cn.vallario.app.plan.activity.ActivityMakeAction;
import cn.vallario.app.plan.activity.ActivityPlanActionList;
import cn.vallario.app.plan.adapter.AdapterPlanActionList;
import cn.vallario.app.plan.model.ItemAction;
import cn.vallario.app.plan.widget.actionimagedownload.DialogActionDetail;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class FragmentPlanActionPager extends Fragment implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, FooterListView.OnLoadMoreListener, DialogActionDetail.OnConfirmClick {

    /**
     * Key for the tab position that getFragment stores and initVariable reads.
     */
    private static final String ARGS_POSITION = "args_position";

    /**
     * Prefix for the cache key; the position is appended, so each tab caches separately.
     */
    private static final String DB_CACHE_KEY = "DB_CACHE_plan_action_page_dk3";
    /**
     * Indexed by position together with TYPE_ID: 0 gives "noweapon"/2, 1 gives "weapon"/1, 2 gives
     * "mymotion"/3. Any position outside 0..2 throws when either array is indexed.
     */
    private static final String[] TYPE_NAME = {"noweapon", "weapon", "mymotion"};
    private static final int[] TYPE_ID = {2, 1, 3};

    private final int MSG_GET_DATA_SUCCESS = 1001; // 刷新成功
    private final int MSG_GET_DATA_FAIL = 1002; // 刷新失败
    private final int MSG_GET_MORE_DATA_SUCCESS = 1003; //加载更多成功
    private final int MSG_GET_MORE_DATA_FAIL = 1004; // 加载更多失败

    private ActivityPlanActionList mActivity;

    private FooterListView mListView;
    private SwipeRefreshLayout swipe;

    /**
     * Page size sent as "limit"; half of it, 10, is the threshold for whether more pages exist.
     */
    private int mDefaultLoadCount = 20;
    private int mPosition;
    private RequestQueue mQueue;
    private AdapterPlanActionList mAdapter;
    private List<ItemAction> mItems;
    private long mRefreshStartTime;
    private View mView;
    private DialogActionDetail dialogAction;
    /**
     * Kept from the last tap so onConfirmClick can hand it to the activity.
     */
    private ItemAction mClickedItem;

    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_GET_DATA_SUCCESS:
                    swipe.setRefreshing(false);
                    mAdapter.notifyDataSetChanged(mItems);
                    break;
                case MSG_GET_DATA_FAIL:
                    swipe.setRefreshing(false);
                    ToastUtils.show(R.string.toast_load_error);
                    break;
                case MSG_GET_MORE_DATA_SUCCESS:
                    swipe.setRefreshing(false);
                    mAdapter.notifyDataSetChangedMore(mItems);
                    break;
                // A load-more failure also stops the swipe indicator and marks the list footer as
                // failed.
                case MSG_GET_MORE_DATA_FAIL:
                    swipe.setRefreshing(false);
                    mListView.setLoadError();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The position is stored as given and must fall within 0..2 for the type arrays.
     */
    public static FragmentPlanActionPager getFragment(int position) {
        FragmentPlanActionPager fragment = new FragmentPlanActionPager();

        Bundle args = new Bundle();
        args.putInt(ARGS_POSITION, position);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_plan_action_pager, null);

        initVariable();
        initView();
        initListener();
        bindData();

        return mView;
    }

    private void initVariable() {
        mActivity = (ActivityPlanActionList) getActivity();
        mQueue = mActivity.getRequestQueue();
        mPosition = getArguments().getInt(ARGS_POSITION);
        // The adapter forwards add-button clicks to the hosting activity's listener.
        mAdapter = new AdapterPlanActionList(mActivity, mActivity.getOnAddButtonClickListener());
        mItems = new ArrayList<>();
    }

    private void initView() {
        swipe = (SwipeRefreshLayout) mView.findViewById(R.id.swipe_action_pager);
        swipe.setColorSchemeColors(Constant.BASE_COLOR_1);

        mListView = (FooterListView) mView.findViewById(R.id.lv_action_pager);
        mListView.setTag(mPosition);

        // Hands the list the page size, this fragment as load-more listener and the swipe layout.
        mListView.initVariable(mDefaultLoadCount, 3, this, swipe);
        // The footer is added before setAdapter, the order that older ListView versions require.
        mListView.addFooterView(View.inflate(mActivity, R.layout.view_plan_action_list_footer, null));

        mListView.setAdapter(mAdapter);

    }

    private void initListener() {
        mListView.setOnItemClickListener(this);
        swipe.setOnRefreshListener(this);
    }

    private void bindData() {
        // Type 3 ("mymotion") skips the cache, so that tab always waits for the server.
        if (TYPE_ID[mPosition] != 3) {
            getDataFromCache();
        }

        getDataFromServer(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume and pause reach the dialog only if a tap has already created it.
        if (dialogAction != null) dialogAction.resume();
    }

    @Override
    public void onPause() {
        if (dialogAction != null) dialogAction.pause();
        super.onPause();
    }


    //解析缓存
    private void getDataFromCache() {
        DBCacheUtils.getData(DB_CACHE_KEY + mPosition, ret -> {
            if (ret == null || ret.isEmpty()) return;

            try {
                ItemResponseBase response = ItemResponseBase.parse(ret);
                if (response.cn == 0) {
                    mItems = ItemAction.parseList(response.data, TYPE_NAME[mPosition]);
                    sendHandlerMSGWithDelay(MSG_GET_DATA_SUCCESS);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    private void getDataFromServer(final boolean isLoadMore) {
        VolleyUtils.OnResponseListener listener = new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ItemResponseBase data = ItemResponseBase.parse(response);
                    // Replaces mItems with only this page; the handler decides whether it replaces
                    // or extends the adapter.
                    mItems = ItemAction.parseList(data.data, TYPE_NAME[mPosition]);

                    if (isLoadMore) {
                        sendHandlerMSGWithDelay(MSG_GET_MORE_DATA_SUCCESS);
                    } else {
                        sendHandlerMSGWithDelay(MSG_GET_DATA_SUCCESS);
                        DBCacheUtils.putData(DB_CACHE_KEY + mPosition, response);
                    }

                    // With a limit of 20, a batch of 10 ends paging and a batch of 11 keeps it on.
                    // This runs immediately, while the data message may be held for up to 1 s.
                    if (mItems.size() <= mDefaultLoadCount / 2) {
                        mListView.setHasMore(false);
                    } else {
                        mListView.setHasMore(true);
                    }
                } catch (JSONException e) {
                    if (isLoadMore) {
                        sendHandlerMSGWithDelay(MSG_GET_MORE_DATA_FAIL);
                    } else {
                        sendHandlerMSGWithDelay(MSG_GET_DATA_FAIL);
                    }
                }
            }

            @Override
            public void onError(VolleyError exception) {
                if (isLoadMore) {
                    sendHandlerMSGWithDelay(MSG_GET_MORE_DATA_FAIL);
                } else {
                    sendHandlerMSGWithDelay(MSG_GET_DATA_FAIL);
                }
            }
        };

        HashMap<String, String> p = VolleyUtils.getBaseParams();

        if (isLoadMore) {
            // Offset is the number of items already in the adapter, so the next page follows them.
            p.put("start", "" + mAdapter.getCount());
            p.put("limit", "" + mDefaultLoadCount);
        } else {
            p.put("start", "0");
            p.put("limit", "" + mDefaultLoadCount);
        }
        p.put("type", "" + TYPE_ID[mPosition]);

        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/customplan/get-motion-list", p, listener);
    }

    @Override
    public void onRefresh() {
        mRefreshStartTime = System.currentTimeMillis();
        getDataFromServer(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Positions below the adapter count are actions; the one equal to the count is the footer
        // row added in initView.
        if (position < mAdapter.getCount()) {
            if (dialogAction == null) {
                // Created once on the first tap and reused afterwards; pause and resume also
                // depend on it.
                dialogAction = new DialogActionDetail(mActivity, mQueue, DialogActionDetail.TYPE_PLAN_ACTION_LIST);
                dialogAction.setOnConfirmClick(this);
            }

            mClickedItem = mAdapter.getItem(position);
            dialogAction.startShowAction(mClickedItem);

        } else if (position == mAdapter.getCount()) {
            ActivityMakeAction.redirectToActivity(mActivity, ActivityPlanActionList.REQUEST_CODE_CREATE_ACTION);
        }
    }

    @Override
    public void onLoadMore() {
        getDataFromServer(true);
    }

    @Override
    public void onClickFooter(FooterListView.FooterStatus footerStatus) {
        // Taps are ignored while the footer is already loading, so a second request isn't started.
        if (footerStatus != FooterListView.FooterStatus.LOADING) {
            mListView.setFooterLoading();
        }
    }

    /**
     * 一般都用于接口请求成功的情况，延时1秒发送，优化用户体验
     */
    private void sendHandlerMSGWithDelay(int type) {
        // For example, a refresh at t=0 whose response arrives at 300 ms is delayed about 700 ms,
        // while one arriving after 1000 ms is posted at once.
        long curTime = System.currentTimeMillis();
        if (curTime - mRefreshStartTime > 1000) {
            mHandler.sendEmptyMessage(type);
        } else {
            mHandler.sendEmptyMessageDelayed(type, 1000 - (System.currentTimeMillis() - mRefreshStartTime));
        }
    }

    @Override
    public void onConfirmClick() {
        // Passes the action from the last tap back to the activity.
        mActivity.onClick(mClickedItem);
    }

}
