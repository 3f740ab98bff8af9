/*
 * Shows a member's physical test records as a paged list under a header view, for the current club
 * and the member id passed in the intent. Saved data from the local cache is shown first; the
 * first page is then reloaded from the server on every resume and every pull-to-refresh, and
 * further pages load as the footer asks for them. Each network result is turned into a Handler
 * message, which updates the swipe spinner, footer state and adapter on the thread that owns the
 * Handler. A long press asks for confirmation and then deletes one record on the server and
 * removes it from the adapter.
 */
package cn.vallario.app.club.activity;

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
import cn.vallario.app.club.adapter.AdapterPhysicalTestList;
import cn.vallario.app.club.model.ItemPhysicalTestData;
import cn.vallario.app.club.view.HeaderPhysicalTest;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.FooterListView;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.view.dialog.DialogConfirm;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class ActivityPhysicalTest extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, FooterListView.OnLoadMoreListener, View.OnClickListener, AdapterView.OnItemLongClickListener {
    /**
     * The key is combined with the current club id, a space and the member id, so club 7 and
     * member 12 give "physical_test_list_cache7 12"; each club and member pair has its own cached
     * first page.
     */
    private final String DB_CACHE_KEY = "physical_test_list_cache";//本地缓存key
    private final int MSG_GET_DATA_SUCCESS = 1001;
    private final int MSG_GET_DATA_FAIL = 1002;
    private final int MSG_GET_MORE_DATA_SUCCESS = 1003;
    private final int MSG_GET_MORE_DATA_FAIL = 1004;
    private final int MSG_SHOW_SWIPE = 1005;
    /**
     * When the extra is missing, the member id defaults to 0, and no vipUserId parameter is sent
     * to the server.
     */
    private static final String INTENT_VIP_USER_ID = "intent_vip_user_id";

    private RequestQueue mQueue;
    private AdapterPhysicalTestList mAdapter;

    private SwipeRefreshLayout swipePhysicalTest;
    private FooterListView lvPhysicalTest;
    private View ivBack;
    private HeaderPhysicalTest layHeader;

    /**
     * Page size: it is sent as the request limit, and half of it is the threshold for whether more
     * pages exist.
     */
    private int mDefaultLoadCount = 30;
    private int mVipUserId;

    /**
     * The time when the current request started; sendHandlerMSGWithDelay uses it to hold results
     * until at least 1500 ms have passed.
     */
    private long mRefreshStartTime;

    /**
     * Holds only the most recently parsed page or cached list, not the whole list; the Handler
     * hands it to the adapter.
     */
    private List<ItemPhysicalTestData> mItems;


    public static void redirectToActivity(Context context, int vipUserId) {
        Intent intent = new Intent(context, ActivityPhysicalTest.class);
        // NEW_TASK lets callers start this screen from a Context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INTENT_VIP_USER_ID, vipUserId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_test);
        // initVariable must run first, because initView builds the header from mQueue and
        // mVipUserId.
        initVariable();
        initView();
        initListener();
        bindData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads the first page and the header every time the screen returns, for example after
        // coming back from a detail page.
        getDataFromServer(false);
        layHeader.getDataFromServer();
        swipePhysicalTest.setRefreshing(true);

        // This runs after getDataFromServer has already stamped the start time, so a response to
        // this load is dispatched at once instead of being held for 1500 ms.
        mRefreshStartTime = 0;
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue keeps pending responses from reaching callbacks after the Activity is
        // gone.
        mQueue.stop();
        super.onDestroy();
    }

    private void initVariable() {
        mQueue = Volley.newRequestQueue(mActivity);
        mAdapter = new AdapterPhysicalTestList(mActivity);
        mVipUserId = getIntent().getIntExtra(INTENT_VIP_USER_ID, 0);
        mItems = new ArrayList<>();
    }

    private void initView() {
        ivBack = ((TitleView) findViewById(R.id.lay_title)).getBackButton();
        swipePhysicalTest = (SwipeRefreshLayout) findViewById(R.id.swipe_physical_test);
        swipePhysicalTest.setColorSchemeColors(Constant.BASE_COLOR_1);
        lvPhysicalTest = (FooterListView) findViewById(R.id.lv_physical_test);
        lvPhysicalTest.initVariable(mDefaultLoadCount, 3, this, swipePhysicalTest);
        initHeader();
    }

    private void initHeader() {
        layHeader = new HeaderPhysicalTest(mActivity, mQueue, mVipUserId, swipePhysicalTest);
        lvPhysicalTest.addHeaderView(layHeader);
    }

    private void initListener() {
        ivBack.setOnClickListener(this);
        lvPhysicalTest.setOnItemClickListener(this);
        lvPhysicalTest.setOnItemLongClickListener(this);
        swipePhysicalTest.setOnRefreshListener(this);
    }

    private void bindData() {
        lvPhysicalTest.setAdapter(mAdapter);
        getDataFromCache();
    }

    //从本地缓存中获取数据
    private void getDataFromCache() {
        // Runs before any server data arrives; an empty result or a parse failure leaves the list
        // as it is, and the server load replaces it later.
        DBCacheUtils.getData(DB_CACHE_KEY + GlobalModels.getCurrentClubId() + " " + mVipUserId, data -> {
            if (data != null && !data.isEmpty()) {
                try {
                    mItems = ItemPhysicalTestData.parseList(ItemResponseBase.parse(data).data);
                    mHandler.sendEmptyMessage(MSG_GET_DATA_SUCCESS);
                } catch (Exception e) {
                    Logger.e(e, e.getMessage());
                }
            }
        });
    }

    //从服务器端获取数据
    private void getDataFromServer(final boolean isLoadMore) {
        // The spinner is shown only while nothing is listed yet; a later refresh keeps the rows
        // visible.
        if (mItems.size() == 0) {//当列表为空时显示进度条
            mHandler.sendEmptyMessage(MSG_SHOW_SWIPE);
        }
        mRefreshStartTime = System.currentTimeMillis();
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        // A refresh always starts at offset 0; load-more continues after the rows the adapter
        // already holds, so 30 loaded rows give start=30.
        if (!isLoadMore) {
            params.put("start", "0");
        } else {
            params.put("start", String.valueOf(mAdapter.getCount()));
        }
        params.put("limit", String.valueOf(mDefaultLoadCount));
        if (mVipUserId != 0) {
            params.put("vipUserId", String.valueOf(mVipUserId));
        }
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/club/physicalRecord/get-list", params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ItemResponseBase base = ItemResponseBase.parse(response);
                    // Only cn == 0 counts as success; any other code or a parse exception falls
                    // through to the failure message below.
                    if (base.cn == 0) {
                        mItems = ItemPhysicalTestData.parseList(base.data);
                        if (isLoadMore) {
                            sendHandlerMSGWithDelay(MSG_GET_MORE_DATA_SUCCESS);
                        } else {
                            sendHandlerMSGWithDelay(MSG_GET_DATA_SUCCESS);
                            // Only first-page responses are cached, so the cache can only restore
                            // the first page of the list.
                            DBCacheUtils.putData(DB_CACHE_KEY + GlobalModels.getCurrentClubId() + " " + mVipUserId, response);
                        }
                        return;
                    }
                } catch (Exception e) {
                    Logger.e(e, e.getMessage());
                }
                sendHandlerMSGWithDelay(isLoadMore ? MSG_GET_MORE_DATA_FAIL : MSG_GET_DATA_FAIL);
            }

            @Override
            public void onError(VolleyError error) {
                sendHandlerMSGWithDelay(isLoadMore ? MSG_GET_MORE_DATA_FAIL : MSG_GET_DATA_FAIL);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == ivBack) {
            finish();
        }
    }

    @Override
    public void onRefresh() {
        mRefreshStartTime = System.currentTimeMillis();
        getDataFromServer(false);
        layHeader.getDataFromServer();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The header view takes list positions, so with one header, position 1 is adapter item 0
        // and a tap on the header gives -1 and is ignored.
        position -= lvPhysicalTest.getHeaderViewsCount();
        if (position >= 0 && position < mAdapter.getCount()) {
            ItemPhysicalTestData data = mAdapter.getItem(position);
            // Records of type 4 open their url in the web page; all other types open the detail
            // screen.
            if (data.type == 4) {
                ActivityWeb.start(mActivity, data.url, null);
            } else {
                ActivityPhysicalTestDetail.startView(mActivity, data, mVipUserId);
            }
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        position -= lvPhysicalTest.getHeaderViewsCount();
        if (position >= 0 && position < mAdapter.getCount()) {
            showDeleteDialog(mAdapter.getItem(position).id);
        }
        // Returns true for every long press, including ones on the header, so the press is
        // consumed.
        return true;
    }

    //测试记录删除dialog
    private void showDeleteDialog(final int id) {
        new DialogConfirm(
                mActivity,
                getString(R.string.txt_physical_test_list_delete_title),
                getString(R.string.txt_physical_test_list_delete_content),
                new DialogConfirm.OnDialogButtonClickListener() {
                    @Override
                    public boolean onConfirm(DialogConfirm dialog) {
                        deleteItemToServer(id);
                        return false;
                    }

                    @Override
                    public void onCancel(DialogConfirm dialog) {

                    }
                }).show();
    }

    private void deleteItemToServer(final int id) {
        // Both response callbacks dismiss the wait dialog, so it never stays on screen after a
        // reply or an error.
        showWaitDialog();

        HashMap<String, String> params = VolleyUtils.getBaseParams();
        params.put("id", String.valueOf(id));
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/club/physical-record/delete-one", params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                dismissWaitDialog();
                try {
                    ItemResponseBase base = ItemResponseBase.parse(response);
                    // The server message is shown whatever the result; the row is removed locally
                    // only when cn == 0, with no reload.
                    ToastUtils.show(base.message);
                    if (base.cn == 0) {
                        mAdapter.deleteItemById(id);
                    }
                } catch (JSONException e) {
                    Logger.e(e, e.getMessage());
                    // A response that cannot be parsed is reported to the user as a network error.
                    ToastUtils.show(R.string.toast_network_error);
                }
            }

            @Override
            public void onError(VolleyError error) {
                dismissWaitDialog();
                ToastUtils.show(R.string.toast_network_error);
            }
        });
    }

    @Override
    public void onLoadMore() {
        getDataFromServer(true);
    }

    //加载更多的view点击事件
    @Override
    public void onClickFooter(FooterListView.FooterStatus footerStatus) {
        // Only a footer in the ERROR state reacts to a tap; it is put back into the loading state.
        if (footerStatus == FooterListView.FooterStatus.ERROR) {
            lvPhysicalTest.setFooterLoading();
        }
    }

    /**
     * 根据接口调用时间差发送延时handler消息，防止刷新时间太快而不刷新数据
     */
    private void sendHandlerMSGWithDelay(int msgId) {
        // Example: a reply 400 ms after the start is delayed 1100 ms, so the total is 1500 ms; a
        // reply after 2000 ms is sent at once.
        if (System.currentTimeMillis() - mRefreshStartTime > 1500) {
            mHandler.sendEmptyMessage(msgId);
        } else {
            mHandler.sendEmptyMessageDelayed(msgId, 1500 - (System.currentTimeMillis() - mRefreshStartTime));
        }
    }

    /**
     * The no-argument Handler is bound to the looper of the thread that constructs the Activity,
     * so handleMessage runs there and can touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_GET_DATA_SUCCESS://获取数据成功
                    swipePhysicalTest.setRefreshing(false);
                    // More pages are assumed when a page holds more than half the page size: with
                    // 30, 16 items keep load-more on and 15 turn it off.
                    lvPhysicalTest.setHasMore(mItems.size() > mDefaultLoadCount / 2);
                    // A first-page result goes to notifyDataSetChanged, while a load-more result
                    // below goes to notifyDataSetChangedMore.
                    mAdapter.notifyDataSetChanged(mItems);
                    break;
                case MSG_GET_DATA_FAIL://获取数据失败
                    ToastUtils.show(R.string.toast_load_error);
                    swipePhysicalTest.setRefreshing(false);
                    break;
                case MSG_GET_MORE_DATA_FAIL://获取更多数据失败
                    swipePhysicalTest.setRefreshing(false);
                    // A failed load-more puts the footer into its error state, so a tap on it can
                    // start loading again.
                    lvPhysicalTest.setLoadError();
                    break;
                case MSG_GET_MORE_DATA_SUCCESS:
                    swipePhysicalTest.setRefreshing(false);
                    lvPhysicalTest.setHasMore(mItems.size() > mDefaultLoadCount / 2);
                    mAdapter.notifyDataSetChangedMore(mItems);
                    break;
                case MSG_SHOW_SWIPE:
                    swipePhysicalTest.setRefreshing(true);
                    break;
            }

        }
    };
}
