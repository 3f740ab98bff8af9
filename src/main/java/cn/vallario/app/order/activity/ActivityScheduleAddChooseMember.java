/*
 * Shows a list of members that the user can scroll, refresh and search, and returns the one tapped
 * to the calling activity as an activity result. Each request goes out on a Volley queue. Its
 * callback stores the parsed page in mItems and posts a message code to mHandler, which updates
 * the adapter, the refresh spinner and the empty view. Only one request runs at a time, because
 * every load cancels the shared tag first. A typed keyword switches requests from the full list
 * endpoint to the search endpoint.
 */
package cn.vallario.app.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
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
import cn.vallario.app.crm.adapter.AdapterMembersSearch;
import cn.vallario.app.order.model.ItemScheduleVipUser;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class ActivityScheduleAddChooseMember extends BaseActivity
        implements View.OnClickListener, FooterListView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, TextWatcher, TextView.OnEditorActionListener {

    /**
     * Page size for load-more requests and for the footer list view.
     */
    private static final int MSG_DEFAULT_LOAD_COUNT = 20;
    /**
     * Shared by every request, so a new load, or onDestroy, can cancel whatever is still in
     * flight.
     */
    private static final String VOLLEY_TAG = "volley_tag_members_search";
    /**
     * Message codes that the network callbacks post to mHandler. The first pair is for first-page
     * loads and the second pair is for load-more.
     */
    private final int MSG_GET_DATA_SUCCESS = 1001;
    private final int MSG_GET_DATA_FAIL = 1002;
    private final int MSG_GET_MORE_DATA_SUCCESS = 1003;
    private final int MSG_GET_MORE_DATA_FAIL = 1004;

    private View layEmpty;
    private SwipeRefreshLayout swipe;
    private ImageView ivSearchIcon;
    private ImageView ivSearchCancelIcon;
    private EditText etSearch;
    private FooterListView mListView;
    private AdapterMembersSearch mAdapter;
    /**
     * Reassigned on each successful response to the page just parsed. It does not hold the running
     * total of items.
     */
    private List<ItemScheduleVipUser> mItems;
    private View ivBack;
    private View initStatusSearchView;

    private Activity mActivity;
    private RequestQueue mQueue;
    private String mKeyWord;
    /**
     * Starts at 0, so loads that are not started by a pull-to-refresh always pass the one-second
     * check in sendHandlerMSGWithDelay and are delivered at once.
     */
    private long mRefreshStartTime;

    /**
     * The caller receives the chosen member in onActivityResult under requestID.
     */
    public static void redirectToActivityForResult(Activity activity,int requestID) {
        Intent intent = new Intent(activity, ActivityScheduleAddChooseMember.class);
        activity.startActivityForResult(intent,requestID);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_add_choose_member);

        // Order matters: initView sets the adapter built in initVariable, listeners need the
        // views, and bindData starts the first load last.
        initVariable();
        initView();
        initListener();
        bindData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        mQueue.cancelAll(VOLLEY_TAG);
        mQueue.stop();
        super.onDestroy();
    }

    private void initVariable() {
        mActivity = this;
        // Each instance owns its queue, which onDestroy stops.
        mQueue = Volley.newRequestQueue(this);
        mItems = new ArrayList<>();
        mAdapter = new AdapterMembersSearch(mActivity, mItems);
    }

    private void initView() {
        TitleView layTitle = (TitleView) findViewById(R.id.lay_title);
        ivBack = layTitle.getBackButton();

        etSearch = (EditText) findViewById(R.id.et_search);

        initStatusSearchView = findViewById(R.id.ry_init_search_status);
        ivSearchIcon = (ImageView) findViewById(R.id.iv_coach_search_icon);
        ivSearchCancelIcon = (ImageView) findViewById(R.id.iv_coach_search_cancel_icon);

        layEmpty = findViewById(R.id.lay_members_search_empty);

        swipe = (SwipeRefreshLayout) findViewById(R.id.swipe_members_search);
        swipe.setColorSchemeColors(Constant.BASE_COLOR_1);

        mListView = (FooterListView) findViewById(R.id.lv_members_search);
        // Page size is 20, so the footer's paging matches the limit that load-more requests use.
        mListView.initVariable(MSG_DEFAULT_LOAD_COUNT, 5, this, swipe);
        mListView.setAdapter(mAdapter);
    }

    private void initListener() {
        ivBack.setOnClickListener(this);
        etSearch.setOnEditorActionListener(this);
        etSearch.addTextChangedListener(this);
        swipe.setOnRefreshListener(this);
        mListView.setOnItemClickListener(this);

        initStatusSearchView.setOnClickListener(this);
        ivSearchCancelIcon.setOnClickListener(this);
    }

    private void bindData() {
        searchMembersFromServer();
    }

    /**
     * hasMore depends on the size of the latest page, not the total. A page of 20 turns load-more
     * on, while a page of 8 turns it off. The empty view depends on the adapter count, so a
     * load-more that returns nothing still leaves the list visible.
     */
    private void checkIsEmptyPage() {
        if(mItems.size() > 10)
            mListView.setHasMore(true);
        else
            mListView.setHasMore(false);

        if (mAdapter.getCount() == 0) {
            swipe.setVisibility(View.GONE);
            layEmpty.setVisibility(View.VISIBLE);
        }else{
            swipe.setVisibility(View.VISIBLE);
            layEmpty.setVisibility(View.GONE);
        }
    }

    private void searchMembersFromServer() {
        // Cancels any earlier request so that a slower reply for an older keyword cannot overwrite
        // this one.
        mQueue.cancelAll(VOLLEY_TAG);

        HashMap<String, String> params = VolleyUtils.getBaseParams();

        // An empty or null keyword selects the full-list endpoint. Any other keyword selects the
        // search endpoint and sends it as realname.
        final boolean isSearchMember = !TextUtils.isEmpty(mKeyWord); //是否为搜索或者查询全部数据

        String method;
        // Always asks for the first page of 20, so a refresh or a new search starts from offset 0.
        params.put("start","0");
        params.put("limit","20");

        if (isSearchMember) {
            params.put("realname", mKeyWord);
            method = "app/club/coache/search-vip-user";
        } else {
            method = "app/club/coache/get-coach-vip-user-list";
        }

        String url = Constant.getBaseUrl() + method;
        VolleyUtils.post(mQueue, url, params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String s) {
                try {
                    ItemResponseBase result = ItemResponseBase.parse(s);
                    // A cn of 0 posts the success message. Any other code, or a parse failure,
                    // posts the failure message.
                    if (result.cn == 0) {
                        // The search flag goes to the parser because the two endpoints are parsed
                        // according to which one was called.
                        mItems = ItemScheduleVipUser.parseList(result.data, isSearchMember);
                        // Delayed so that a pull-to-refresh spinner stays visible for at least one
                        // second.
                        sendHandlerMSGWithDelay(MSG_GET_DATA_SUCCESS);
                    } else {
                        sendHandlerMSGWithDelay(MSG_GET_DATA_FAIL);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    sendHandlerMSGWithDelay(MSG_GET_DATA_FAIL);
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                sendHandlerMSGWithDelay(MSG_GET_DATA_FAIL);
            }
        }, VOLLEY_TAG);
    }

    private void getMoreMembersDataFromServer() {
        // Also cancels a pending first-page load, so whichever of the two was started last is the
        // only one that completes.
        mQueue.cancelAll(VOLLEY_TAG);

        final boolean isSearchMember = !TextUtils.isEmpty(mKeyWord); //是否为搜索或者查询全部数据

        String method;

        HashMap<String, String> params = VolleyUtils.getBaseParams();
        // The offset is the number of rows already shown. With 20 rows shown, the next request
        // asks for start 20 and limit 20.
        params.put("start", mAdapter.getCount() + "");
        params.put("limit", MSG_DEFAULT_LOAD_COUNT + "");

        if (isSearchMember) {
            params.put("realname", mKeyWord);
            method = "app/club/coache/search-vip-user";
        } else {
            method = "app/club/coache/get-coach-vip-user-list";
        }

        String url = Constant.getBaseUrl() + method;
        VolleyUtils.post(mQueue, url, params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String s) {
                try {
                    ItemResponseBase result = ItemResponseBase.parse(s);
                    if (result.cn == 0) {
                        mItems = ItemScheduleVipUser.parseList(result.data, isSearchMember);
                        // Sent without the spinner delay, because load-more does not use the swipe
                        // spinner.
                        mHandler.sendEmptyMessage(MSG_GET_MORE_DATA_SUCCESS);
                    } else {
                        mHandler.sendEmptyMessage(MSG_GET_MORE_DATA_FAIL);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(MSG_GET_MORE_DATA_FAIL);
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                mHandler.sendEmptyMessage(MSG_GET_MORE_DATA_FAIL);
            }
        }, VOLLEY_TAG);
    }

    @Override
    public void onClick(View v) {
        if (v == ivBack)
            finish();
        else if (v == initStatusSearchView){
            // Replaces the placeholder with the live search field. setText("") fires
            // afterTextChanged, which reloads the full list with an empty keyword.
            initStatusSearchView.setVisibility(View.GONE);
            ivSearchCancelIcon.setVisibility(View.VISIBLE);
            ivSearchIcon.setVisibility(View.VISIBLE);
            etSearch.setVisibility(View.VISIBLE);
            etSearch.setText("");
            initStatusSearchView.setFocusable(false);
            etSearch.setEnabled(true);
            etSearch.requestFocus();
            ((InputMethodManager) mActivity.getSystemService(INPUT_METHOD_SERVICE)).
                    toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }else if (v == ivSearchCancelIcon){
            // Returns to the placeholder state. Clearing the text again triggers afterTextChanged,
            // so the full list is reloaded.
            initStatusSearchView.setVisibility(View.VISIBLE);
            ivSearchCancelIcon.setVisibility(View.GONE);
            ivSearchIcon.setVisibility(View.GONE);
            etSearch.setVisibility(View.GONE);
            etSearch.setText("");
        }
    }

    public void onLoadMore() {
        getMoreMembersDataFromServer();
    }

    public void onClickFooter(FooterListView.FooterStatus status) {
        // Moves the footer into its loading state only if it is not already loading.
        if (status != FooterListView.FooterStatus.LOADING) {
            mListView.setFooterLoading();
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Every edit starts a new search. The cancel in searchMembersFromServer drops the request for
     * the previous text.
     */
    public void afterTextChanged(Editable s) {
        mKeyWord = etSearch.getText().toString();
        searchMembersFromServer();
    }

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action reruns the search. Other editor actions return false and fall
        // through to default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            mKeyWord = etSearch.getText().toString();
            searchMembersFromServer();
            return true;
        }

        return false;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The member goes back under the "intent_item" extra. putExtra with this object compiles
        // only if the item type is Parcelable or Serializable.
        ItemScheduleVipUser item = mAdapter.getItem(position);
        Intent it = new Intent();
        it.putExtra("intent_item", item);
        setResult(RESULT_OK, it);
        finish();
    }

    public void onRefresh() {
        // Marks the refresh start so that the reply is held until at least one second has passed.
        mRefreshStartTime = System.currentTimeMillis();
        searchMembersFromServer();
    }

    /**
     * If a reply arrives 300 ms after the refresh started, it is delivered 700 ms later. A reply
     * after 1500 ms, or any reply when no refresh has been recorded, is delivered at once.
     */
    private void sendHandlerMSGWithDelay(int msg_what){
        if(System.currentTimeMillis() - mRefreshStartTime > 1000){
            mHandler.sendEmptyMessage(msg_what);
        }else{
            mHandler.sendEmptyMessageDelayed(msg_what, 1000 - (System.currentTimeMillis() - mRefreshStartTime));
        }
    }

    /**
     * Created with no looper argument, so it binds to the thread that builds the activity. The
     * adapter and view updates below therefore run there rather than on Volley's delivery path.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case MSG_GET_DATA_SUCCESS:
                    // A first-page success replaces the adapter's contents and then recomputes
                    // paging and the empty state.
                    swipe.setRefreshing(false);
                    mAdapter.notifyChangeData(mItems);
                    checkIsEmptyPage();
                    break;
                case MSG_GET_DATA_FAIL:
                    // On failure the rows already shown are kept, and only the spinner stops and a
                    // toast appears.
                    swipe.setRefreshing(false);
                    ToastUtils.show(R.string.toast_data_load_get_data_fail);
                    break;
                case MSG_GET_MORE_DATA_SUCCESS:
                    // Appends the latest page to the rows already shown.
                    mAdapter.notifyMoreData(mItems);
                    checkIsEmptyPage();
                    break;
                case MSG_GET_MORE_DATA_FAIL:
                    // Puts the footer into its error state. The list and the paging flags are left
                    // unchanged.
                    mListView.setLoadError();
                    break;
            }
        }
    };
}
