/*
 * Searches the server's action library by title as the user types, shows the results in a paged
 * list, and returns the picked action to the caller. Each text change starts a fresh first-page
 * request, and scrolling to the end asks for the next page, both through getDataFromServer.
 * Earlier tagged requests are cancelled first, so only the latest reply reaches the list. Network
 * replies do not touch views directly: they post messages to mHandler, held back so a pull-refresh
 * spinner lasts at least one second. Tapping a result opens a detail dialog whose confirm button
 * returns that item, and tapping the first row past the results asks the caller to open the
 * make-action screen.
 */
package cn.vallario.app.plan.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.FooterListView;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.plan.adapter.AdapterPlanActionList;
import cn.vallario.app.plan.model.ItemAction;
import cn.vallario.app.plan.widget.actionimagedownload.DialogActionDetail;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class ActivityPlanActionSearch extends BaseActivity implements View.OnClickListener, TextWatcher, FooterListView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, DialogActionDetail.OnConfirmClick, AdapterPlanActionList.OnAddButtonClickListener {
    /**
     * Result code the caller checks for to open its own make-action screen; it carries no data.
     */
    public static final int RESULT_MAKE_ACTION = 5001;

    private Activity mActivity;

    /**
     * Tag on every request sent here, so cancelAll removes earlier searches and onDestroy can drop
     * any still pending.
     */
    private static final String VOLLEY_TAG = "volley_tag_plan_action_search";

    private final int MSG_GET_DATA_SUCCESS = 1001;
    private final int MSG_GET_DATA_FAIL = 1002;
    private final int MSG_GET_MORE_DATA_SUCCESS = 1003;
    private final int MSG_GET_MORE_DATA_FAIL = 1004;

    /**
     * Last non-empty query; clearing the box does not reset it.
     */
    private String mKeyWord = "";
    //默认每页
    private int mDefaultLoadCount = 20;

    //请求
    private RequestQueue mQueue;

    //视图
    private View layBack, layClear;
    private EditText etSearch;
    private FooterListView mListView;
    private AdapterPlanActionList mAdapter;
    private SwipeRefreshLayout swipe;
    private TextView tvFooter;
    private DialogActionDetail dialogAction;
    /**
     * Item shown in the detail dialog, returned by onConfirmClick.
     */
    private ItemAction mClickedItem;

    //变量
    private List<ItemAction> mItems;
    /**
     * Set only in onRefresh and 0 until then, so replies to searches started by typing are shown
     * without delay.
     */
    private long mRefreshStartTime;

    //Handler
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_GET_DATA_SUCCESS:
                    swipe.setRefreshing(false);
                    mAdapter.notifyDataSetChanged(mItems);
                    // An empty first page shows the "no result" footer text, and any result hides
                    // it again.
                    if (mItems.size() == 0) {
                        tvFooter.setVisibility(View.VISIBLE);
                    } else {
                        tvFooter.setVisibility(View.GONE);
                    }
                    break;

                case MSG_GET_DATA_FAIL:
                    swipe.setRefreshing(false);
                    ToastUtils.show(R.string.toast_network_error);
                    break;

                case MSG_GET_MORE_DATA_SUCCESS:
                    swipe.setRefreshing(false);
                    // Hands the adapter the page just fetched; whether it is added to the earlier
                    // items is up to the adapter's method.
                    mAdapter.notifyDataSetChangedMore(mItems);
                    break;
                case MSG_GET_MORE_DATA_FAIL:
                    swipe.setRefreshing(false);
                    // A failed next page marks the list footer as errored instead of showing a
                    // toast.
                    mListView.setLoadError();
                    break;
            }
        }
    };

    public static void redirectToActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ActivityPlanActionSearch.class);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_action_search);

        initVariable();
        initView();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The dialog is created lazily on the first item tap, so it may not exist yet.
        if (dialogAction != null) {
            dialogAction.resume();
        }
    }

    @Override
    protected void onPause() {
        if (dialogAction != null) {
            dialogAction.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mQueue != null) {
            // mQueue is set in initVariable, but this check still guards against it being null.
            mQueue.cancelAll(VOLLEY_TAG);
            mQueue.stop();
        }
        super.onDestroy();
    }

    private void initVariable() {
        mActivity = this;
        mQueue = Volley.newRequestQueue(this);
        mItems = new ArrayList<ItemAction>();
        mAdapter = new AdapterPlanActionList(mActivity, this);
    }

    private void initView() {
        TitleView layTitle = findViewById(R.id.lay_title);
        layBack = layTitle.getBackButton();

        etSearch = findViewById(R.id.et_plan_action_search);
        layClear = findViewById(R.id.lay_plan_action_search_clear);
        swipe = findViewById(R.id.swipe_action_search);
        swipe.setColorSchemeColors(Constant.BASE_COLOR_1);
        // The pull gesture is disabled; the spinner is only shown by startSearch, and the widget
        // is still passed to the list and given a refresh listener.
        swipe.setEnabled(false);
        mListView = findViewById(R.id.lv_action_search);
        mListView.initVariable(mDefaultLoadCount, 3, this, swipe);
        View viewFooter = View.inflate(mActivity, R.layout.view_plan_action_list_footer, null);
        tvFooter = viewFooter.findViewById(R.id.tv_action_list_footer_no_result);

        mListView.addFooterView(viewFooter);
        mListView.setAdapter(mAdapter);
    }

    private void initListener() {
        layBack.setOnClickListener(this);
        etSearch.addTextChangedListener(this);
        layClear.setOnClickListener(this);

        mListView.setOnItemClickListener(this);
        swipe.setOnRefreshListener(this);
    }

    /**
     * Called after every text change; empty text sends no request, so clearing the box leaves the
     * old results on screen.
     */
    private void startSearch() {
        String keyWord = etSearch.getText().toString();
        if (!TextUtils.isEmpty(keyWord)) {
            mKeyWord = keyWord;
            swipe.setRefreshing(true);
            getDataFromServer(false);
        }
    }

    /**
     * Builds paging from the adapter's count: with 20 items shown, load-more sends start=20 and
     * limit=20, while a fresh search always sends start=0.
     */
    private void getDataFromServer(final boolean isLoadMore) {
        // Dropping queued requests first means a reply for an older keyword cannot overwrite newer
        // results.
        mQueue.cancelAll(VOLLEY_TAG);
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        params.put("title", mKeyWord);
        if (isLoadMore) {
            params.put("start", mAdapter.getCount() + "");
            params.put("limit", mDefaultLoadCount + "");
        } else {
            params.put("start", "0");
            params.put("limit", mDefaultLoadCount + "");
        }
        params.put("type", "0");
        params.put("title", mKeyWord);

        VolleyUtils.post(
                mQueue,
                Constant.getBaseUrl() + "app/customplan/get-motion-list",
                params,
                new VolleyUtils.OnResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            ItemResponseBase itemResponseBase = ItemResponseBase.parse(response);
                            // Parses the reply's three category keys into a single list, which
                            // replaces mItems before the message is sent.
                            mItems = ItemAction.parseList(itemResponseBase.data, new String[]{"noweapon", "weapon", "mymotion"});
                            if (isLoadMore) {
                                sendHandlerMSGWithDelay(MSG_GET_MORE_DATA_SUCCESS);
                            } else {
                                sendHandlerMSGWithDelay(MSG_GET_DATA_SUCCESS);
                            }
                            // With the page size of 20 the cut-off is 10: a reply of 10 or fewer
                            // items marks the end of the list, and 11 or more allows another load.
                            if (mItems.size() <= mDefaultLoadCount / 2) {
                                //没有更多数据
                                mListView.setHasMore(false);
                            } else {
                                mListView.setHasMore(true);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (isLoadMore) {
                                sendHandlerMSGWithDelay(MSG_GET_MORE_DATA_FAIL);
                            } else {
                                sendHandlerMSGWithDelay(MSG_GET_DATA_FAIL);
                            }
                        }
                    }

                    @Override
                    public void onError(VolleyError volleyError) {
                        if (isLoadMore) {
                            sendHandlerMSGWithDelay(MSG_GET_MORE_DATA_FAIL);
                        } else {
                            sendHandlerMSGWithDelay(MSG_GET_DATA_FAIL);
                        }
                    }
                },
                VOLLEY_TAG
        );
    }

    @Override
    public void onClick(View v) {
        if (v == layBack) {
            finish();
        } else if (v == layClear) {
            etSearch.setText("");
        }
    }

    /**
     * Picks from the list's add button return the action at once, without the detail dialog.
     */
    @Override
    public void onClick(ItemAction itemAction) {
        /**作为选择动作，从创建或替换页面点击进来**/
        Intent intent = new Intent();
        intent.putExtra("intent_item", itemAction);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onRefresh() {
        mRefreshStartTime = System.currentTimeMillis();
        getDataFromServer(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions below the adapter count are results; the first position after them is the row
        // past the results, which leads to making a custom action.
        if (position < mAdapter.getCount()) {
            if (dialogAction == null) {
                // Built once and reused for later taps; it shares this screen's request queue.
                dialogAction = new DialogActionDetail(mActivity, mQueue, DialogActionDetail.TYPE_PLAN_ACTION_LIST);
                dialogAction.setOnConfirmClick(this);
            }
            mClickedItem = mAdapter.getItem(position);
            dialogAction.startShowAction(mClickedItem);
        } else if (position == mAdapter.getCount()) {
            //添加或制作自定义动作
            setResult(ActivityPlanActionSearch.RESULT_MAKE_ACTION);
            finish();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Each edit, including one made by the clear button, triggers a search.
     */
    @Override
    public void afterTextChanged(Editable s) {
        startSearch();
    }

    @Override
    public void onLoadMore() {
        getDataFromServer(true);
    }

    @Override
    public void onClickFooter(FooterListView.FooterStatus footerStatus) {
        // Taps on the footer while it is already loading are ignored; otherwise the footer is
        // switched to loading.
        if (footerStatus != FooterListView.FooterStatus.LOADING) {
            mListView.setFooterLoading();
        }
    }

    @Override
    public void onConfirmClick() {
        Intent intent = new Intent();
        intent.putExtra("intent_item", mClickedItem);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * 通过Handler发送一个消息，保证下拉刷新至少持续1秒
     */
    private void sendHandlerMSGWithDelay(int what) {
        // Minimum spinner time in milliseconds. If a refresh started 300 ms ago, the message is
        // held back 1000 − 300 = 700 ms; after more than 1000 ms it is sent at once.
        long timeOffset = 1000;
        if (System.currentTimeMillis() - mRefreshStartTime > timeOffset) {
            mHandler.sendEmptyMessage(what);
        } else {
            mHandler.sendEmptyMessageDelayed(what, timeOffset - (System.currentTimeMillis() - mRefreshStartTime));
        }
    }
}
