/*
 * Searches gyms by name in the current city and lists them with load-more paging. afterTextChanged
 * drives the search: empty text cancels requests and clears the list, and any other text starts a
 * fresh first-page request. getDataFromServer posts through a per-activity Volley queue under one
 * tag, stores the parsed page in mItems and sends a message to mHandler. The handler applies the
 * result: a first page replaces the list and may show the empty page, and a later page is
 * appended. mAllItems mirrors the adapter so item clicks can find the tapped gym. onDestroy
 * cancels tagged requests and stops the queue.
 */
package cn.vallario.app.gym.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.util.location.LocationUtils;
import cn.vallario.app.common.view.EmptyPage;
import cn.vallario.app.common.view.FooterListView;
import cn.vallario.app.gym.adapter.AdapterGymList;
import cn.vallario.app.gym.model.ItemGym;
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

public class ActivityGymSearchList extends BaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener, TextWatcher, FooterListView.OnLoadMoreListener {
    public static void redirectToActivity(Context context) {
        Intent intent = new Intent(context, ActivityGymSearchList.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private Activity mActivity;
    private AdapterGymList mAdapter;

    private View laySearchEmpty;
    private View laySearch;
    private EditText etSearch;
    private View laySearchClear;
    private View layClose;

    private SwipeRefreshLayout swipeGyms;
    private FooterListView lvGyms;
    private EmptyPage layEmpty;

    /**
     * Message codes, with one success and one failure code each for first-page and load-more
     * requests.
     */
    private final int MSG_GET_DATA_SUCCESS = 1001;
    private final int MSG_GET_DATA_FAIL = 1002;
    private final int MSG_GET_MORE_DATA_SUCCESS = 1003;
    private final int MSG_GET_MORE_DATA_FAIL = 1004;

    private String mCity;
    /**
     * Holds only the page from the latest response. The Volley callback writes it and the handler
     * reads it after the message arrives.
     */
    private List<ItemGym> mItems;
    /**
     * Every row currently shown, in adapter order. onItemClick indexes it by list position, so it
     * must change together with the adapter.
     */
    private List<ItemGym> mAllItems = new ArrayList<>();

    private RequestQueue mQueue;
    /**
     * Page size of 30. It is sent as limit, passed to the list view, and used for the has-more
     * check.
     */
    private int mDefaultLoadCount = 30;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so every
     * UI update below runs on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_GET_DATA_SUCCESS:
                    swipeGyms.setRefreshing(false);

                    // A copy is made so that a later addAll on mAllItems never changes the list
                    // just handed to the adapter.
                    mAllItems = new ArrayList<>(mItems);
                    mAdapter.notifyDataSetChanged(mItems);
                    if (mItems.size() == 0) {
                        layEmpty.setVisibility(View.VISIBLE);
                        lvGyms.setVisibility(View.GONE);
                    } else {
                        layEmpty.setVisibility(View.GONE);
                        lvGyms.setVisibility(View.VISIBLE);
                    }
                    break;
                case MSG_GET_DATA_FAIL:
                    swipeGyms.setRefreshing(false);
                    ToastUtils.show(R.string.toast_load_error);
                    break;
                case MSG_GET_MORE_DATA_SUCCESS:
                    // More pages are assumed to exist only when this page had more than half a
                    // page of rows. With 30 the cut is 30/2 = 15, so 16 rows keep loading and 15
                    // stop.
                    lvGyms.setHasMore(mItems.size() > mDefaultLoadCount / 2);
                    mAllItems.addAll(mItems);
                    mAdapter.notifyDataSetChangedMore(mItems);
                    break;
                case MSG_GET_MORE_DATA_FAIL:
                    lvGyms.setLoadError();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gym_search_list);
        initVariable();
        initView();
        initListener();
        bindData();
    }

    @Override
    protected void onDestroy() {
        // Tagged requests are cancelled before the queue stops, so Volley delivers no callback
        // into a destroyed activity.
        mQueue.cancelAll("volley_tag_gym_search");
        mQueue.stop();
        super.onDestroy();
    }

    private void initVariable() {
        mActivity = this;
        // Each screen gets its own RequestQueue, released in onDestroy.
        mQueue = Volley.newRequestQueue(this);
        mAdapter = new AdapterGymList(mActivity, false);
        mItems = new ArrayList<>();
        // The city is read once at creation. A later city change is not picked up by this screen.
        mCity = ActivityGymChooseCity.getCurrentCity();
    }

    private void initView() {
        laySearchEmpty = findViewById(R.id.lay_gym_search_list_search_empty);
        laySearch = findViewById(R.id.lay_gym_search_list_search);
        etSearch = findViewById(R.id.et_gym_search_list_search);
        laySearchClear = findViewById(R.id.lay_gym_search_list_search_clear);
        layClose = ((TitleView) findViewById(R.id.lay_title)).addTextButton(false,
                getString(R.string.txt_gym_search_list_close));

        swipeGyms = findViewById(R.id.swipe_gym_search_list);
        // Pull-to-refresh is turned off for the user. The swipe layout only serves as a loading
        // spinner through setRefreshing.
        swipeGyms.setEnabled(false);
        swipeGyms.setColorSchemeResources(R.color.gym_base_color);
        lvGyms = findViewById(R.id.lv_gym_search);
        lvGyms.initVariable(mDefaultLoadCount, 5, this, null);
        layEmpty = findViewById(R.id.lay_empty);
    }

    private void initListener() {
        layClose.setOnClickListener(this);
        laySearchEmpty.setOnClickListener(this);
        laySearchClear.setOnClickListener(this);
        etSearch.addTextChangedListener(this);
        lvGyms.setOnItemClickListener(this);
    }

    private void bindData() {
        lvGyms.setAdapter(mAdapter);
    }

    private void getDataFromServer(final String name, final boolean isLoadMore) {
        // Cancelling the earlier tagged request means fast typing gets only the last query's
        // response, not stale pages that arrive later.
        mQueue.cancelAll("volley_tag_gym_search");

        HashMap<String, String> params = VolleyUtils.getBaseParams();
        params.put("city", mCity);
        params.put("name", name);
        if (!isLoadMore) {
            params.put("start", "0");
            swipeGyms.setRefreshing(true);
        } else {
            // A load-more request uses the adapter's row count as the offset, so with 30 rows it
            // asks from 30.
            params.put("start", String.valueOf(mAdapter.getCount()));
        }
        params.put("limit", String.valueOf(mDefaultLoadCount));

        BDLocation location = LocationUtils.getLastLocation();
        // Coordinates are sent only when both are non-zero, in "longitude,latitude" order.
        if (location.getLatitude() != 0 && location.getLongitude() != 0) {
            params.put("coordinate", location.getLongitude() + "," + location.getLatitude());
        }

        String url = Constant.getBaseUrl() + "app/Court/Court/recommend";

        VolleyUtils.post(mQueue, url, params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ItemResponseBase base = ItemResponseBase.parse(response);
                    // Only cn == 0 counts as success. Any other value sends the failure message
                    // for this kind of load.
                    if (base.cn == 0) {
                        mItems = ItemGym.parseList(base.data);

                        if (isLoadMore) {
                            mHandler.sendEmptyMessage(MSG_GET_MORE_DATA_SUCCESS);
                        } else {
                            mHandler.sendEmptyMessage(MSG_GET_DATA_SUCCESS);
                        }
                    } else {
                        if (isLoadMore) {
                            mHandler.sendEmptyMessage(MSG_GET_MORE_DATA_FAIL);
                        } else {
                            mHandler.sendEmptyMessage(MSG_GET_DATA_FAIL);
                        }
                    }
                } catch (JSONException e) {
                    Logger.e(e, e.getMessage());
                    // A parse error shows a network-error toast and also sends the failure
                    // message, so the spinner or footer still resets.
                    ToastUtils.show(R.string.toast_network_error);

                    if (isLoadMore) {
                        mHandler.sendEmptyMessage(MSG_GET_MORE_DATA_FAIL);
                    } else {
                        mHandler.sendEmptyMessage(MSG_GET_DATA_FAIL);
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                if (isLoadMore) {
                    mHandler.sendEmptyMessage(MSG_GET_MORE_DATA_FAIL);
                } else {
                    mHandler.sendEmptyMessage(MSG_GET_DATA_FAIL);
                }
            }
        }, "volley_tag_gym_search");
    }

    @Override
    public void onClick(View v) {
        if (v == layClose) {
            finish();
        } else if (v == laySearchEmpty) {
            // Swaps the placeholder bar for the real search field, then focuses it and opens the
            // keyboard.
            laySearchEmpty.setVisibility(View.GONE);
            laySearch.setVisibility(View.VISIBLE);
            etSearch.requestFocus();
            ScreenUtils.openSoftInput(etSearch, mActivity);
        } else if (v == laySearchClear) {
            // Setting empty text runs afterTextChanged, which clears the results and cancels
            // requests.
            etSearch.setText("");
            etSearch.clearFocus();
            ScreenUtils.closeSoftInput(mActivity);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Looks up by position in mAllItems, so this relies on that list matching the adapter
        // order.
        ItemGym item = mAllItems.get(position);
        ActivityGymDetail.redirectToActivity(mActivity, item.id);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String name = s.toString().trim();
        // Empty trimmed text sends no request. It cancels pending searches, stops the spinner and
        // clears both mAllItems and the adapter.
        if (name.isEmpty()) {
            mQueue.cancelAll("volley_tag_gym_search");
            swipeGyms.setRefreshing(false);
            mAllItems = new ArrayList<>();
            mAdapter.notifyDataSetChanged(new ArrayList<ItemGym>());
        } else {
            getDataFromServer(name, false);
        }

        // INVISIBLE keeps the clear button's space in the layout while no text is entered.
        laySearchClear.setVisibility(name.isEmpty() ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onLoadMore() {
        // Load-more reuses the current trimmed text, so the next page belongs to the same query.
        getDataFromServer(etSearch.getText().toString().trim(), true);
    }

    @Override
    public void onClickFooter(FooterListView.FooterStatus status) {
        // Only a tap on a footer in the error state acts. It puts the footer back into loading.
        if (status == FooterListView.FooterStatus.ERROR) {
            lvGyms.setFooterLoading();
        }
    }
}
