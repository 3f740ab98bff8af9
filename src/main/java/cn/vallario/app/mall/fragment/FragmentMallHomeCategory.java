/*
 * Shows one store's goods categories in a pull-to-refresh list under a title bar with back and
 * search buttons. The host must be ActivityMallHome, whose request queue is borrowed. On creation
 * the cached category response is parsed and shown, then the server is queried. A successful
 * server reply replaces the list and is written back to the cache under a store-specific key.
 * Results reach the list only through mHandler.
 */
package cn.vallario.app.mall.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.mall.activity.ActivityMallGoodsSearch;
import cn.vallario.app.mall.activity.ActivityMallHome;
import cn.vallario.app.mall.adapter.AdapterMallHomeCategory;
import cn.vallario.app.mall.model.ItemCategory;
import cn.vallario.app.mall.view.MallTitleView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * 商城首页-商品分类界面
 */

public class FragmentMallHomeCategory extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener{

    /**
     * Appended to the store id to form the cache key; for example, store 12 uses
     * "12saveCategoryDataInCache".
     */
    private final static String KEY_CACHE_CATEGORY = "saveCategoryDataInCache";

    private static final String BUNDLE_STORE_ID = "storeId";
    private static final int MSG_REFRESH_SUCCESS = 100;
    private static final int MSG_REFRESH_FAIL = 101;

    private View mView;
    private View layBack,laySearch;
    private SwipeRefreshLayout swipeCategory;
    private ListView lvCategory;

    private RequestQueue mQueue;
    /**
     * Cast from getActivity in initVariable, so hosting this fragment in any other activity throws
     * ClassCastException.
     */
    private ActivityMallHome mActivity;
    private AdapterMallHomeCategory mAdapter;
    /**
     * Stays 0 until the first pull, so results before any pull are posted without delay.
     */
    private long mRefreshTime;

    //store参数
    private int mStoreId;
    private List<ItemCategory> mItems;

    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case MSG_REFRESH_SUCCESS:
                    swipeCategory.setRefreshing(false);
                    // Used by both the cache path and the server path, so whichever sets mItems
                    // last decides what the list shows.
                    mAdapter.notifyDataSetChange(mItems);
                    break;
                case MSG_REFRESH_FAIL:
                    swipeCategory.setRefreshing(false);
                    ToastUtils.show(R.string.toast_mall_get_data_fail);
                    break;
            }
        }
    };

    public static FragmentMallHomeCategory getFragment(int storeId){
        FragmentMallHomeCategory instance = new FragmentMallHomeCategory();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_STORE_ID, storeId);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_mall_home_category, null);

        initVariable();
        initView();
        initListener();
        bindData();
        return mView;
    }

    private void initVariable(){
        mStoreId = getArguments().getInt(BUNDLE_STORE_ID);
        mActivity = (ActivityMallHome) getActivity();
        // The queue belongs to the activity and is not stopped here.
        mQueue = mActivity.getRequestQueue();
        mAdapter = new AdapterMallHomeCategory(mActivity);
    }

    private void initView(){
        MallTitleView layTitle = mView.findViewById(R.id.lay_title);
        layBack = layTitle.getBackButton();
        laySearch = layTitle.addImageButton(false, R.drawable.selector_mall_title_search, false);
        swipeCategory = mView.findViewById(R.id.swipe_mall_home_category);
        swipeCategory.setColorSchemeResources(R.color.mall_base_red);
        lvCategory = mView.findViewById(R.id.lv_mall_home_category);
    }

    private void initListener(){
        layBack.setOnClickListener(this);
        laySearch.setOnClickListener(this);
        swipeCategory.setOnRefreshListener(this);
    }

    private void bindData(){
        lvCategory.setAdapter(mAdapter);
        // Both calls parse into mItems and post MSG_REFRESH_SUCCESS.
        getDataFromCache();
        getDataFromServer();
    }

    /**
     * 获取缓存数据
     */
    private void getDataFromCache(){

        // A null or empty cache string is skipped silently; only a cached string that fails to
        // parse posts the failure toast.
        DBCacheUtils.getData(mStoreId+KEY_CACHE_CATEGORY, s -> {
            if(s!=null && s.length()>0){
                try {
                    mItems = ItemCategory.parseList(ItemResponseBase.parse(s).data,mStoreId);
                    mHandler.sendEmptyMessage(MSG_REFRESH_SUCCESS);
                } catch (JSONException e) {
                    mHandler.sendEmptyMessage(MSG_REFRESH_FAIL);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取数据
     */
    private void getDataFromServer() {
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        params.put("storeId",mStoreId+"");
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/shop/category/getList", params, new VolleyUtils.OnResponseListener() {

            @Override
            public void onSuccess(String response) {
                try {
                    ItemResponseBase itemResponseBase = ItemResponseBase.parse(response);
                    if (itemResponseBase.cn == 0) {
                        mItems = ItemCategory.parseList(itemResponseBase.data,mStoreId);
                        sendMsgDelay(MSG_REFRESH_SUCCESS);
                        // Only responses with a cn of 0 are cached, in the same raw form that
                        // getDataFromCache parses.
                        DBCacheUtils.putData(mStoreId+KEY_CACHE_CATEGORY, response);
                    }else {
                        // On a non-zero code the list keeps what it showed, from cache or an
                        // earlier load.
                        swipeCategory.setRefreshing(false);
                        ToastUtils.show(itemResponseBase.message);
                    }
                } catch (JSONException e) {
                    sendMsgDelay(MSG_REFRESH_FAIL);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                sendMsgDelay(MSG_REFRESH_FAIL);
            }
        });
    }

    /**
     * Same rule as the list fragment: a reply 400 ms after a pull is held for another 1100 ms, so
     * the spinner shows at least 1500 ms.
     */
    private void sendMsgDelay(int what){
        if (System.currentTimeMillis() - mRefreshTime > 1500L) {
            mHandler.sendEmptyMessage(what);
        } else {
            mHandler.sendEmptyMessageDelayed(what, 1500L - (System.currentTimeMillis() -
                    mRefreshTime));
        }
    }

    @Override
    public void onRefresh() {
        mRefreshTime = System.currentTimeMillis();
        getDataFromServer();
    }

    @Override
    public void onClick(View v) {
        // Compares view identity against the two title buttons saved in initView.
        if(v == layBack){
            mActivity.finish();
        }else if(v == laySearch){
            ActivityMallGoodsSearch.redirectToActivity(mActivity,mStoreId);
        }
    }

}
