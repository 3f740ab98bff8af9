/*
 * Shows one store's mall home page as a vertical stack of sections (banner, notice, list, grid)
 * built from JSON. The page first renders any response cached in the local DB under a key that
 * includes the store id, and only then requests fresh data from the server, which replaces the
 * cache on success. Parsed sections go into mItems and the share fields, and results reach the UI
 * only through mHandler. The refresh posts one MSG_ADD_GROUP message per section, so each section
 * is inflated on its own pass of the message loop. onDestroyView raises mViewDestroyed and drops
 * all queued messages, so late cache or network callbacks post nothing.
 */
package cn.vallario.app.mall.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.DialogUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.util.share.DialogShare;
import cn.vallario.app.common.util.share.ShareContent;
import cn.vallario.app.common.util.share.SharePlatform;
import cn.vallario.app.common.view.OnTouchWithoutSwipeRefreshLayout;
import cn.vallario.app.common.widget.autoscrollbanner.AutoScrollBanner;
import cn.vallario.app.common.widget.hintview.IconHintView;
import cn.vallario.app.mall.activity.ActivityMallGoodsSearch;
import cn.vallario.app.mall.activity.ActivityMallHome;
import cn.vallario.app.mall.adapter.AdapterMallHomeMainBanner;
import cn.vallario.app.mall.adapter.AdapterMallHomeMainGrid;
import cn.vallario.app.mall.adapter.AdapterMallHomeMainList;
import cn.vallario.app.mall.model.ItemMallHome;
import cn.vallario.app.mall.model.ItemStore;
import cn.vallario.app.mall.view.MallTitleView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentMallHomeMain extends Fragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Message codes handled by mHandler; only MSG_ADD_GROUP carries data, the section index in
     * arg1.
     */
    private static final int MSG_LOAD_DATA_SUCCESS = 101;
    private static final int MSG_LOAD_DATA_FAIL = 102;
    private static final int MSG_ADD_GROUP = 103;
    private static final int MSG_NETWORK_BREAK = 3;
    private static final int MSG_SHOW_DIALOG_WAIT = 5;
    /**
     * Bundle key shared by getFragment, which writes it, and initVariable, which reads it back.
     */
    private static final String ARGS_STORE_ITEM = "args_store_item";
    /*views*/
    private View layBack, layShare, laySearch;
    private TextView tvTitle;
    private SwipeRefreshLayout swipeMain;
    private LinearLayout layMain;
    private DialogShare dialogShare;
    private View mView;
    private ActivityMallHome mActivity;
    private RequestQueue mQueue;
    private Handler mHandler;
    private Dialog dialogWait;
    /**
     * Replaced as a whole by each successful cache or server parse; MSG_ADD_GROUP indices and
     * notice view tags are positions in this list.
     */
    private List<ItemMallHome> mItems;
    private ItemStore mStoreItem;
    /*share*/
    private String mShareContent, mShareImage, mShareTitle, mShareUrl;
    private OnTouchWithoutSwipeRefreshLayout mOnTouchWithoutSwipeRefreshLayout;
    /**
     * Start of the last pull-to-refresh; it stays 0 until the first refresh, so the initial loads
     * post at once because now minus 0 exceeds 1500 ms.
     */
    private long mRefreshStartTime;
    /**
     * Cleared in onCreateView and set in onDestroyView; sendHandlerMSGWithDelay checks it before
     * posting anything.
     */
    private boolean mViewDestroyed;
    /**
     * The store id is appended, so store 42 is cached under "db_cache_mall_home_main42", keeping
     * each store's page separate.
     */
    private final String DB_CACHE_MALL_HOME_MAIN = "db_cache_mall_home_main";

    {
        // Built in an instance initializer, so it exists before onCreateView; the no-argument
        // constructor binds it to the Looper of the thread that constructs the fragment.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_LOAD_DATA_SUCCESS:  //获取商品列表成功
                        refreshView();
                        // The wait dialog was shown through MSG_SHOW_DIALOG_WAIT in bindData; both
                        // the success and failure paths dismiss it and stop the spinner.
                        dialogWait.dismiss();
                        swipeMain.setRefreshing(false);
                        break;
                    case MSG_LOAD_DATA_FAIL:  //获取商品列表失败
                        dialogWait.dismiss();
                        swipeMain.setRefreshing(false);
                        break;
                    case MSG_ADD_GROUP:
                        // One section per message, so a long mItems list is built over several
                        // loop passes instead of in one block.
                        addOneGroup(msg.arg1);
                        break;
                    case MSG_NETWORK_BREAK:
                        ToastUtils.show(R.string.toast_network_break);
                        swipeMain.setRefreshing(false);
                        dialogWait.dismiss();
                        break;
                    case MSG_SHOW_DIALOG_WAIT:
                        dialogWait.show();
                        break;
                }
                super.handleMessage(msg);
            }
        };
    }

    /**
     * initVariable reads the store item back from these arguments, so the fragment has to be
     * created through this factory.
     */
    public static FragmentMallHomeMain getFragment(ItemStore itemStore) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGS_STORE_ITEM, itemStore);
        FragmentMallHomeMain fragmentMallHomeMain = new FragmentMallHomeMain();
        fragmentMallHomeMain.setArguments(bundle);
        return fragmentMallHomeMain;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewDestroyed = false;
        // Inflated without a parent; the fragment framework attaches the returned view.
        mView = inflater.inflate(R.layout.fragment_mall_home_main, null);
        initVariable();
        initView();
        initListener();
        bindData();
        return mView;
    }

    private void initVariable() {
        // The host must be ActivityMallHome, otherwise this cast throws; its shared RequestQueue
        // carries every request made here.
        mActivity = (ActivityMallHome) getActivity();
        mQueue = mActivity.getRequestQueue();
        mStoreItem = (ItemStore) getArguments().getSerializable(ARGS_STORE_ITEM);
        mItems = new ArrayList<>();
    }

    private void initView() {
        MallTitleView mallTitleView = mView.findViewById(R.id.lay_title);
        layBack = mallTitleView.getBackButton();
        tvTitle = mallTitleView.getTitleTextView();
        layShare = mallTitleView.addImageButton(false, R.drawable.selector_mall_title_share, false);
        laySearch = mView.findViewById(R.id.lay_mall_home_main_search);
        swipeMain = mView.findViewById(R.id.swipe_mall_home_main);
        swipeMain.setColorSchemeResources(R.color.mall_base_red);
        layMain = mView.findViewById(R.id.lay_mall_home_main);

        //create share dialog
        dialogShare = DialogShare.build(mActivity);
        //create dialogWait
        dialogWait = DialogUtils.createMallWaitProgressDialog(mActivity, null);
    }

    private void initListener() {
        layBack.setOnClickListener(this);
        layShare.setOnClickListener(this);
        swipeMain.setOnRefreshListener(this);
        laySearch.setOnClickListener(this);
        dialogShare.setShareListener(new OnShareButtonClickDialogListener());
        // Wraps swipeMain; addOneGroup later attaches this same listener to each banner.
        mOnTouchWithoutSwipeRefreshLayout = new OnTouchWithoutSwipeRefreshLayout(swipeMain);
    }

    private void bindData() {
        //first show dialog
        mHandler.sendEmptyMessage(MSG_SHOW_DIALOG_WAIT);
        // An empty store name keeps the title the layout already has.
        if (!TextUtils.isEmpty(mStoreItem.name)) {
            tvTitle.setText(mStoreItem.name);
        }
        getDataFromCache();
    }

    private void getDataFromCache() {
        // Empty data, a non-zero cn or any parse exception skips rendering, yet the flow still
        // reaches getDataFromServer, so the server is asked on every path.
        DBCacheUtils.getData(DB_CACHE_MALL_HOME_MAIN + mStoreItem.id, data -> {
            if (!TextUtils.isEmpty(data)) {
                try {
                    ItemResponseBase item = ItemResponseBase.parse(data);
                    // A cn of 0 is treated as success here and in getDataFromServer.
                    if (item.cn == 0) {
                        mItems = ItemMallHome.parseList(item.data, mStoreItem);
                        JSONObject jsonObject = BaseItem.getJSONObject(item.data, "share");
                        mShareTitle = BaseItem.getString(jsonObject, "title");
                        mShareContent = BaseItem.getString(jsonObject, "content");
                        mShareImage = BaseItem.getString(jsonObject, "image");
                        mShareUrl = BaseItem.getString(jsonObject, "shareUrl");
                        sendHandlerMSGWithDelay(MSG_LOAD_DATA_SUCCESS);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Called from inside the cache callback, so the server request starts only after the
            // cache lookup finishes.
            getDataFromServer();
        });
    }

    private void getDataFromServer() {
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        params.put("storeId", String.valueOf(mStoreItem.id));
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/shop/store/index", params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String jsonResult) {
                try {
                    ItemResponseBase item = ItemResponseBase.parse(jsonResult);
                    if (item.cn == 0) {
                        mItems = ItemMallHome.parseList(item.data, mStoreItem);
                        JSONObject jsonObject = BaseItem.getJSONObject(item.data, "share");
                        mShareTitle = BaseItem.getString(jsonObject, "title");
                        mShareContent = BaseItem.getString(jsonObject, "content");
                        mShareImage = BaseItem.getString(jsonObject, "image");
                        mShareUrl = BaseItem.getString(jsonObject, "shareUrl");
                        // mItems was just replaced, so any MSG_ADD_GROUP still queued from the
                        // cached render would use an index into the new list; removing them leaves
                        // the coming refreshView to rebuild everything.
                        mHandler.removeMessages(MSG_ADD_GROUP);
                        sendHandlerMSGWithDelay(MSG_LOAD_DATA_SUCCESS);
                        //store cache
                        DBCacheUtils.putData(DB_CACHE_MALL_HOME_MAIN + mStoreItem.id, jsonResult);
                        // Returns so that the failure message below is not also sent.
                        return;
                    }
                    /*fail*/
                    ToastUtils.show(item.message);
                } catch (JSONException e) {
                    ToastUtils.show(R.string.toast_network_error);
                    e.printStackTrace();
                }
                // Reached for a non-zero cn or a JSON error; the page keeps showing whatever
                // sections were already built.
                sendHandlerMSGWithDelay(MSG_LOAD_DATA_FAIL);
            }

            @Override
            public void onError(VolleyError volleyError) {
                ToastUtils.show(R.string.toast_network_error);
                sendHandlerMSGWithDelay(MSG_LOAD_DATA_FAIL);
            }
        });
    }

    private void refreshView() {
        // Clears the earlier sections first, so a refresh replaces the stack instead of appending
        // to it.
        layMain.removeAllViewsInLayout();
        for (int i = 0; i < mItems.size(); i++) {
            // Messages are queued in index order, so the sections appear in the same order as
            // mItems.
            Message msg = new Message();
            msg.what = MSG_ADD_GROUP;
            msg.arg1 = i;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Section type codes 1 to 4 choose the layout; any other type adds nothing for that index.
     */
    private void addOneGroup(int index) {
        ItemMallHome item = mItems.get(index);
        View v;
        ListView listView;
        GridView gridView;
        switch (item.type) {
            case 1:  //layMain_carousel
                v = View.inflate(mActivity, R.layout.view_mall_home_main_banner, null);
                AutoScrollBanner recyclerViewBanner = v.findViewById(R.id.lay_mall_main_item_banner);
                recyclerViewBanner.setAdapter(new AdapterMallHomeMainBanner(mActivity, item.subItems));
                recyclerViewBanner.setCustomHintView(new IconHintView(mActivity, R.drawable.ic_mall_banner_indicator_selected, R.drawable.ic_mall_banner_indicator_normal, ScreenUtils.dp2px(6f), ScreenUtils.dp2px(5f)));
                recyclerViewBanner.setOnTouchListener(mOnTouchWithoutSwipeRefreshLayout);
                layMain.addView(v);
                /*set height*/
                RelativeLayout.LayoutParams paBanner = (RelativeLayout.LayoutParams) recyclerViewBanner.getLayoutParams();
                paBanner.height = (int) (ScreenUtils.getScreenWidth() * 0.56);
                recyclerViewBanner.setLayoutParams(paBanner);
                break;
            case 2:  //Notice
                //add Notice
                v = View.inflate(mActivity, R.layout.view_mall_home_main_news, null);
                TextView tvNotice = v.findViewById(R.id.tv_mall_home_main_news);
                tvNotice.setText(item.title);
                // The tag holds the mItems index that onClick uses to find this notice's item.
                tvNotice.setTag(index);
                tvNotice.setOnClickListener(this);
                layMain.addView(v);
                break;
            case 3:  //layMain_listView
                //add ListView
                v = View.inflate(mActivity, R.layout.view_mall_home_main_list, null);
                TextView tvListViewTitle = v.findViewById(R.id.tv_mall_main_item_list_title);
                listView = v.findViewById(R.id.lv_mall_main_item_list);
                tvListViewTitle.setText(item.title);
                listView.setAdapter(new AdapterMallHomeMainList(mActivity, item.subItems));
                layMain.addView(v);
                listView.setFocusable(false);
                break;
            case 4:  //layMain_gridview
                //add GridView
                v = View.inflate(mActivity, R.layout.view_mall_home_main_grid, null);
                TextView tvGridViewTitle = v.findViewById(R.id.tv_mall_main_item_grid_title);
                gridView = v.findViewById(R.id.gv_mall_main_item_grid);
                gridView.setFocusable(false);
                tvGridViewTitle.setText(item.title);
                gridView.setAdapter(new AdapterMallHomeMainGrid(mActivity, item.subItems));
                layMain.addView(v);
                gridView.setFocusable(false);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_mall_home_main_news) {
            // The tag is the index set in addOneGroup's notice case.
            int position = (int) v.getTag();
            ItemMallHome item = mItems.get(position);
            // A notice without sub-items opens nothing.
            if (!item.subItems.isEmpty() && item.subItems.get(0) != null) {
                // Opens the URL of the first sub-item, with an empty title.
                ActivityWeb.start(mActivity, item.subItems.get(0).url, "");
            }
        } else if (v == layBack) {
            mActivity.finish();
        } else if (v == laySearch) {
            ActivityMallGoodsSearch.redirectToActivity(mActivity, mStoreItem.id);
        } else if (v == layShare) {
            dialogShare.show();
        }
    }

    @Override
    public void onRefresh() {
        mRefreshStartTime = System.currentTimeMillis();
        // A pull-to-refresh goes straight to the server, without the cache read and without the
        // wait dialog.
        getDataFromServer();
    }

    @Override
    public void onDestroyView() {
        mViewDestroyed = true;
        // A null token removes every queued message, including the delayed ones from
        // sendHandlerMSGWithDelay.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Posts a result no sooner than 1.5 s after the last refresh start. For a refresh at T, a
     * reply at T+400 ms is delayed 1100 ms, and a reply at T+2000 ms is posted at once.
     */
    private void sendHandlerMSGWithDelay(int msgType) {
        if (mViewDestroyed) {
            // Replies that arrive after the view is destroyed post nothing.
            return;
        }
        // keep the refresh indicator visible for at least 1.5 seconds
        if (System.currentTimeMillis() - mRefreshStartTime > 1500L) {
            mHandler.sendEmptyMessage(msgType);
        } else {
            mHandler.sendEmptyMessageDelayed(msgType, 1500L - (System.currentTimeMillis() - mRefreshStartTime));
        }
    }

    /**
     * 分享功能
     */
    private class OnShareButtonClickDialogListener extends DialogShare.OnShareDialogListener {
        @Override
        public boolean onPlatformClick(SharePlatform platform) {
            // The share content is built at click time, so it uses the share fields from the
            // latest successful parse; before any parse they are still unset.
            dialogShare.setShareContent(ShareContent.makeWeb(mActivity, mShareTitle, mShareContent, mShareUrl, mShareImage));
            dialogShare.dismiss();
            // Stays visible until onFinish dismisses it.
            dialogWait.show();
            return super.onPlatformClick(platform);
        }

        @Override
        public void onFinish() {  //分享结束
            dialogWait.dismiss();
        }
    }
}
