/*
 * Lets the user pick a province, then a city, then a county, with one screen per level. Each
 * instance fetches its level's list by POST, keyed by the parent id, and shows it in a
 * pull-to-refresh list. Picking a province or city starts the next level for a result. Picking a
 * county ends that level with the choice, and each parent screen on the way back adds its own
 * choice to the returned Intent and finishes too, so the first caller gets all three. Network
 * replies reach the UI through a Handler, held back so that a refresh spinner shows for at least
 * 1.5 seconds.
 */
package cn.vallario.app.mall.activity;

import android.app.Activity;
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
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.SwipeFreeListView;
import cn.vallario.app.mall.adapter.AdapterMallAddressChoose;
import cn.vallario.app.mall.model.ItemAddressArea;
import cn.vallario.app.mall.view.MallTitleView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * 省市县级区域选择Activity<br/>
 * Intent传入参数：<br/>
 * Serializable Type mType;//地区类型<br/>
 * int mId;//上级区域id,省级列表传0<br/>
 * 运行结果：<br/>
 * Intent传出参数：<br/>
 * ItemAddressArea intent_area;//被点击的区域<br/>
 */
public class ActivityMallAddressChoose extends BaseActivity implements AdapterView.OnItemClickListener,
        View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private static final int MSG_GET_DATA_SUCCESS = 1001;
    private static final int MSG_GET_DATA_FAIL = 1002;

    private static final String INTENT_TYPE = "intent_type";
    private static final String INTENT_ID = "intent_id";
    public static final String INTENT_PROVINCE = "intent_province";
    public static final String INTENT_CITY = "intent_city";
    public static final String INTENT_AREA = "intent_area";

    /**
     * Used only between levels of this screen; outside callers pass their own code to the redirect
     * methods.
     */
    private final int REQUEST_CODE = 1093;
    private Activity mActivity;

    private View layBack;
    private SwipeRefreshLayout swipeAddressChoose;
    private SwipeFreeListView lvAddressChoose;

    private AdapterMallAddressChoose mAdapter;
    private List<ItemAddressArea> mItems;

    private RequestQueue mQueue;
    private String mUrl;
    private Type mType;
    private int mId;
    private String mParamName;
    private ItemAddressArea mItemProvince;
    private ItemAddressArea mItemCity;
    private ItemAddressArea mItemArea;

    /**
     * Zero until the first pull-to-refresh, so the first load's reply is never held back.
     */
    private long mRefreshStartTime;

    /**
     * Level shown by this instance; passed as a Serializable extra and read back in initVariable.
     */
    enum Type {
        Province,
        City,
        Area
    }

    /**
     * The province level needs no parent id; initVariable reads the missing id as 0.
     */
    public static void redirectToActivityProvince(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ActivityMallAddressChoose.class);
        intent.putExtra(INTENT_TYPE, Type.Province);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void redirectToActivityCity(Activity activity, int id, int requestCode) {
        Intent intent = new Intent(activity, ActivityMallAddressChoose.class);
        intent.putExtra(INTENT_TYPE, Type.City);
        intent.putExtra(INTENT_ID, id);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void redirectToActivityArea(Activity activity, int id, int requestCode) {
        Intent intent = new Intent(activity, ActivityMallAddressChoose.class);
        intent.putExtra(INTENT_TYPE, Type.Area);
        intent.putExtra(INTENT_ID, id);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a child level that this screen started and that returned OK is handled; a child
        // closed with back returns cancelled and leaves this screen open. The child's Intent
        // already holds the lower choices: the county screen sets intent_area, the city screen
        // adds intent_city, and the province screen adds intent_province before passing it up.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            if (mType == Type.Province) {
                data.putExtra(INTENT_PROVINCE, mItemProvince);
                setResult(RESULT_OK, data);
                finish();
            }
            if (mType == Type.City) {
                data.putExtra(INTENT_CITY, mItemCity);
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_address_choose);
        // Order matters: initView needs the adapter made in initVariable, initListener needs the
        // views from initView, and bindData then starts the first request.
        initVariable();
        initView();
        initListener();
        bindData();
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue at destroy stops it processing this screen's pending requests.
        mQueue.stop();
        super.onDestroy();
    }

    private void initVariable() {
        mActivity = this;
        mQueue = Volley.newRequestQueue(this);
        mAdapter = new AdapterMallAddressChoose(mActivity);
        mType = (Type) getIntent().getSerializableExtra(INTENT_TYPE);
        mId = getIntent().getIntExtra(INTENT_ID, 0);
        // Each level posts to its own endpoint with the parent id under a level-specific name; the
        // province call sends 0 because no id is passed.
        if (mType == Type.Province) {
            mUrl = Constant.getBaseUrl() + "app/shop/address/getProviceList";
            mParamName = "whatever";
        } else if (mType == Type.City) {
            mUrl = Constant.getBaseUrl() + "app/shop/address/getCityList";
            mParamName = "proviceId";
        } else if (mType == Type.Area) {
            mUrl = Constant.getBaseUrl() + "app/shop/address/getCountyList";
            mParamName = "cityId";
        }
    }

    private void initView() {
        MallTitleView layMallTitleView = (MallTitleView) findViewById(R.id.lay_title);
        layBack = layMallTitleView.getBackButton();

        swipeAddressChoose = (SwipeRefreshLayout) findViewById(R.id.swipe_mall_address_choose);
        swipeAddressChoose.setColorSchemeResources(R.color.mall_base_red);
        lvAddressChoose = (SwipeFreeListView) findViewById(R.id.lv_mall_address_choose);
        lvAddressChoose.setSwipeRefreshLayout(swipeAddressChoose);
        lvAddressChoose.setAdapter(mAdapter);
    }

    private void initListener() {
        layBack.setOnClickListener(this);
        swipeAddressChoose.setOnRefreshListener(this);
        lvAddressChoose.setOnItemClickListener(this);
    }

    private void bindData() {
        getDataFromServer();
    }

    private void getDataFromServer() {
        HashMap params = VolleyUtils.getBaseParams();
        // The id is sent as a string; for the city level with province id 12 this adds
        // proviceId=12.
        params.put(mParamName, mId + "");
        VolleyUtils.post(mQueue, mUrl, params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ItemResponseBase itemBase = ItemResponseBase.parse(response);
                    // A zero cn marks success; a nonzero cn or a JSON parse error both fall
                    // through to the failure message.
                    if (itemBase.cn == 0) {
                        mItems = ItemAddressArea.parseList(itemBase.data);
                        sendHandlerMSGWithDelay(MSG_GET_DATA_SUCCESS);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sendHandlerMSGWithDelay(MSG_GET_DATA_FAIL);
            }

            @Override
            public void onError(VolleyError error) {
                sendHandlerMSGWithDelay(MSG_GET_DATA_FAIL);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Province and city picks are kept so they can be added to the result when the next level
        // returns; a county pick ends the chain here.
        if (mType == Type.Province) {
            mItemProvince = mAdapter.getItem(position);
            redirectToActivityCity(mActivity, mItemProvince.id, REQUEST_CODE);
        } else if (mType == Type.City) {
            mItemCity = mAdapter.getItem(position);
            redirectToActivityArea(mActivity, mItemCity.id, REQUEST_CODE);
        } else if (mType == Type.Area) {
            mItemArea = mAdapter.getItem(position);
            Intent intent = new Intent();
            intent.putExtra(INTENT_AREA, mItemArea);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Finishing without setResult returns cancelled, which the parent level ignores.
        if (v == layBack) {
            finish();
            return;
        }
    }

    @Override
    public void onRefresh() {
        // Recording the start time makes the reply wait until the spinner has shown for 1.5
        // seconds.
        mRefreshStartTime = System.currentTimeMillis();
        getDataFromServer();
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_GET_DATA_SUCCESS://区域列表读取成功
                    mAdapter.notifyDataSetChanged(mItems);
                    swipeAddressChoose.setRefreshing(false);
                    // When a city has no counties, the county level does not wait for a pick; it
                    // returns an area with an empty name so the chain still completes.
                    if (mItems.size() == 0 && mType == Type.Area) {
                        mItemArea = new ItemAddressArea();
                        mItemArea.name = "";
                        Intent intent = new Intent();
                        intent.putExtra(INTENT_AREA, mItemArea);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    break;
                case MSG_GET_DATA_FAIL://网络错误
                    ToastUtils.show(R.string.toast_mall_network_error);
                    swipeAddressChoose.setRefreshing(false);
                    break;
            }
        }
    };

    /**
     * Delivers at once if 1500 ms have passed since the last refresh started, otherwise waits out
     * the rest; a reply 400 ms after the pull is delayed 1100 ms.
     */
    private void sendHandlerMSGWithDelay(int msg) {
        long delay = 1500;
        if ((System.currentTimeMillis() - mRefreshStartTime) > delay)
            mHandler.sendEmptyMessage(msg);
        else
            mHandler.sendEmptyMessageDelayed(msg, delay - (System.currentTimeMillis() - mRefreshStartTime));
    }
}
