/*
 * Shows a store's goods in a two-column grid, in one of three modes chosen by the factory method:
 * category list, keyword search or favorites. onCreateView runs initVariable, initView,
 * initListener and bindData in that order, and bindData starts the first load unless the mode is
 * search. getDataFromServer builds POST parameters from the mode, the one active sort field and a
 * paging offset. Network callbacks post message codes to mHandler, which updates the adapter, the
 * footer and the empty page. Sort-header clicks flip a direction flag, clear the other two sorts
 * and reload from offset 0.
 */
package cn.vallario.app.mall.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.widget.recyvlerview.AdapterFooterRecyclerView;
import cn.vallario.app.mall.adapter.AdapterMallGoodsList;
import cn.vallario.app.mall.model.ItemGoods;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * 商品列表界面-首页商品列表(分类)/搜索商品列表/商品收藏列表
 */

public class FragmentMallGoodsList extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        AdapterFooterRecyclerView.OnLoadMoreListener,View.OnClickListener{

    private static final String BUNDLE_STORE_ID = "storeId";
    private static final String BUNDLE_CATEGORY_ID = "categoryId";
    /**
     * Holds one of the TYPE_PAGE_IS_* values, which picks both the endpoint in initVariable and
     * the extra parameter sent by getDataFromServer.
     */
    private static final String BUNDLE_PAGE_TYPE = "pageType";//标识当前展示的是哪个界面

    //BUNDLE_PAGE_TYPE的值
    private static final int TYPE_PAGE_IS_MALL_GOODS_SEARCH = 1001;//商城-商品搜索
    private static final int TYPE_PAGE_IS_MALL_GOODS_LIST = 1002;//商城(首页)-商品列表(分类)
    private static final int TYPE_PAGE_IS_MALL_GOODS_COLLECTION = 1003;//商城(我的)-商品收藏

    /**
     * Sent as the value of sortSale, sortNew or sortPrice; a sort field left at 0 is not sent at
     * all.
     */
    private static final int TYPE_SORT_UP = 0x01;
    private static final int TYPE_SORT_DOWN = 0x02;

    /**
     * Sent as the "limit" parameter on every request, refresh or load-more.
     */
    private static final int DEFAULT_MSG_LOAD_COUNT = 10;//每页加载条数
    /**
     * With 20 adapter items, the scroll listener reacts once the last visible position reaches 16
     * (20 - 4).
     */
    private static final int DEFAULT_COUNT_BEFORE_LOAD_MORE = 4;//距离最后一条，多少条时触发加载更多

    /**
     * Refresh codes go through sendMsgDelay so the pull spinner shows at least 1500 ms; load-more
     * codes are sent at once.
     */
    private static final int MSG_REFRESH_SUCCESS = 100;
    private static final int MSG_REFRESH_FAIL = 101;
    private static final int MSG_LOAD_MORE_SUCCESS = 102;
    private static final int MSG_LOAD_MORE_FAIL = 103;

    private View mView;
    private Activity mActivity;
    private RequestQueue mQueue;

    private AdapterMallGoodsList mAdapter;
    private GridLayoutManager mManager;
    /**
     * Set only in onRefresh and 0 until the first pull, so loads before any pull pass
     * sendMsgDelay's check and post at once.
     */
    private long mRefreshTime;//处理下拉刷新，最小时间间隔

    /**
     * Replaced by each successful response, so it holds only the last page parsed, not the whole
     * list.
     */
    private List<ItemGoods> mItems;
    private int mPageType;

    //-----初始化参数--------
    private String mServerUrl;//请求页面（接口）
    //----关键词搜索--------------
    private int mStoreId;//店铺id
    private int mCategoryId;//分类ID
    private String mSearchContents;//搜索内容

    //----排序数据-----------------
    private int mSortTypeByNew;
    /**
     * After any click at most one of the three sort fields is non-zero, because onClick clears the
     * other two.
     */
    private int mSortTypeBySaleCounts;
    private int mSortTypeByPrice;
    /**
     * Flag false selects ascending and true selects descending. Sales starts true while bindData
     * sets ascending, so the first sales click stays ascending and the second switches to
     * descending.
     */
    private boolean isClickTagSortByCounts = true;
    private boolean isClickTagSortByNew;
    private boolean isClickTagSortByPrice;
    //----视图-------------------
    private View viewSortBySaleCount,viewSortByNew,viewSortByPrice,goodsListSortView;
    private ImageView ivSortBySaleCount,ivSortByNew,ivSortByPrice;
    private TextView tvSortBySaleCount,tvSortByNew,tvSortByPrice;
    private SwipeRefreshLayout swipeGoodsList;
    private RecyclerView ryGoodsList;
    private View viewEmptyPage;//空页面

    /**
     * Network callbacks only post message codes here, and this handler applies all list, footer
     * and empty-page changes.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){

                case MSG_REFRESH_SUCCESS:
                    swipeGoodsList.setRefreshing(false);
                    mAdapter.notifyData(mItems);
                    // Passes whether the latest page had more than 5 goods and whether the adapter
                    // holds more than 5. For example, a page of 3 after 23 loaded gives false and
                    // true.
                    mAdapter.setHasMore(mItems.size() > 5,
                            mAdapter.getRealItemCount() > 5);
                    // The empty page is checked only after a refresh; load-more results never
                    // toggle it.
                    checkIsEmptyPage();//商品为空
                    break;

                case MSG_REFRESH_FAIL:
                    swipeGoodsList.setRefreshing(false);
                    ToastUtils.show(R.string.toast_mall_get_data_fail);
                    break;

                case MSG_LOAD_MORE_SUCCESS:
                    mAdapter.notifyDataSetChangedMore(mItems);
                    mAdapter.setHasMore(mItems.size() > 5,
                            mAdapter.getRealItemCount() > 5);
                    break;

                case MSG_LOAD_MORE_FAIL:
                    // The footer shows its error state; a later footer tap reaches onClickFooter.
                    mAdapter.setFooterError();
                    break;
            }
        }
    };

    /**
     * 商品搜索页面
     */
    public static FragmentMallGoodsList getFragment(int storeId){
        // No category id is stored, so initVariable reads 0 for it from getInt's default.
        FragmentMallGoodsList instance = new FragmentMallGoodsList();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_STORE_ID, storeId);
        bundle.putInt(BUNDLE_PAGE_TYPE, TYPE_PAGE_IS_MALL_GOODS_SEARCH);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * 商品列表/分类商品列表
     */
    public static FragmentMallGoodsList getFragment(int storeId,int categoryId){
        FragmentMallGoodsList instance = new FragmentMallGoodsList();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_STORE_ID, storeId);
        bundle.putInt(BUNDLE_CATEGORY_ID,categoryId);
        bundle.putInt(BUNDLE_PAGE_TYPE, TYPE_PAGE_IS_MALL_GOODS_LIST);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * 商品/首页收藏的商品列表
     */
    public static FragmentMallGoodsList getGoodsCollectionFragment(int storeId){
        FragmentMallGoodsList instance = new FragmentMallGoodsList();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_PAGE_TYPE,TYPE_PAGE_IS_MALL_GOODS_COLLECTION);
        bundle.putInt(BUNDLE_STORE_ID,storeId);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the layout root's layout_* attributes are not
        // applied.
        mView = inflater.inflate(R.layout.fragment_mall_goods_list, null);

        // Order matters: initVariable creates mAdapter and mManager, which initView and
        // initListener use, and bindData sets the adapter before the first request.
        initVariable();
        initView();
        initListener();
        bindData();
        return mView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops this fragment's own queue, created in initVariable.
        if (mQueue != null) {
            mQueue.stop();
        }
    }

    private void initVariable() {
        // Bundle.getInt returns 0 for a missing key, so category id is 0 in search and favorites
        // mode.
        mStoreId = getArguments().getInt(BUNDLE_STORE_ID);
        mCategoryId = getArguments().getInt(BUNDLE_CATEGORY_ID);
        mPageType = getArguments().getInt(BUNDLE_PAGE_TYPE);
        mActivity = getActivity();
        if (mQueue == null) {
            // Each instance builds its own queue rather than borrowing the activity's.
            mQueue = Volley.newRequestQueue(mActivity);
        }
        mAdapter = new AdapterMallGoodsList(mActivity,this,mStoreId);
        mManager = new GridLayoutManager(mActivity, 2);
        // The position equal to the real item count spans both columns. With 10 goods, positions 0
        // to 9 take one column each and position 10 takes the full row.
        mManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if(mAdapter.getRealItemCount() == position){
                    return 2;
                }else {
                    return 1;
                }
            }
        });
        //根据页面类型选择接口
        if(mPageType == TYPE_PAGE_IS_MALL_GOODS_LIST){
            mServerUrl = "app/shop/category/getGoodsList";
        }else if(mPageType == TYPE_PAGE_IS_MALL_GOODS_SEARCH){
            mServerUrl = "app/shop/search";
            // With empty search text, getDataFromServer returns early until startGoodsSearch
            // supplies a keyword.
            mSearchContents = "";
        }else if(mPageType == TYPE_PAGE_IS_MALL_GOODS_COLLECTION){
            mServerUrl = "app/shop/favorite/getFavoriteGoodsList";
            mSearchContents = "";
        }
    }

    private void initView() {
        //控件
        goodsListSortView = mView.findViewById(R.id.ly_goods_list_sort);
        viewSortBySaleCount = mView.findViewById(R.id.ly_goods_list_sort_by_sale_counts);
        viewSortByNew = mView.findViewById(R.id.ly_goods_list_sort_by_new);
        viewSortByPrice = mView.findViewById(R.id.ly_goods_list_sort_by_price);
        ivSortBySaleCount = mView.findViewById(R.id.iv_goods_list_sort_by_sale_counts);
        ivSortByNew = mView.findViewById(R.id.iv_goods_list_sort_by_new);
        ivSortByPrice = mView.findViewById(R.id.iv_goods_list_sort_by_price);
        tvSortBySaleCount = mView.findViewById(R.id.tv_goods_list_sort_by_sale_counts);
        tvSortByNew = mView.findViewById(R.id.tv_goods_list_sort_by_new);
        tvSortByPrice = mView.findViewById(R.id.tv_goods_list_sort_by_price);
        swipeGoodsList = mView.findViewById(R.id.swipe_goods_list);
        swipeGoodsList.setColorSchemeResources(R.color.mall_base_red);
        ryGoodsList = mView.findViewById(R.id.rv_goods_list);
        viewEmptyPage = mView.findViewById(R.id.ly_goods_list_empty_page);
        //设置适配器参数
        ryGoodsList.setLayoutManager(mManager);
    }

    private void initListener() {
        swipeGoodsList.setOnRefreshListener(this);
        viewSortBySaleCount.setOnClickListener(this);
        viewSortByNew.setOnClickListener(this);
        viewSortByPrice.setOnClickListener(this);
        ryGoodsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Runs on every scroll event while the last visible position is within 4 of the
                // adapter count, so setFooterLoading(false) can be called many times in one
                // scroll.
                if(mManager.findLastVisibleItemPosition() >=
                        mAdapter.getItemCount() - DEFAULT_COUNT_BEFORE_LOAD_MORE){
                    mAdapter.setFooterLoading(false);
                }
            }
        });
    }

    private void bindData() {
        ryGoodsList.setAdapter(mAdapter);
        // Favorites mode leaves every sort field at 0, so its request carries no sort parameter.
        if(mPageType == TYPE_PAGE_IS_MALL_GOODS_COLLECTION){//商品收藏
            goodsListSortView.setVisibility(View.GONE);//隐藏排序功能
            getDataFromServer(true);
        }else {
            // Sets sales ascending before setTagSortStatus, which makes the header's first request
            // already include sortSale=1.
            mSortTypeBySaleCounts = TYPE_SORT_UP;//默认：根据销量排序(升序)
            setTagSortStatus(tvSortBySaleCount,tvSortByNew,tvSortByPrice,
                    ivSortBySaleCount,ivSortByNew,ivSortByPrice,
                    R.drawable.ic_mall_goods_list_sort_up);
        }
    }

    /**
     * 获取数据
     */
    private void getDataFromServer(boolean isRefresh) {
        HashMap<String,String> params = VolleyUtils.getBaseParams();
        params.put("storeId", String.valueOf(mStoreId));
        if(mPageType == TYPE_PAGE_IS_MALL_GOODS_LIST){
            params.put("categoryId",mCategoryId+"");
        }else if(mPageType == TYPE_PAGE_IS_MALL_GOODS_SEARCH){
            // Search mode sends nothing until there is a keyword. The pull spinner is not reset on
            // this path.
            if(TextUtils.isEmpty(mSearchContents)){//搜索为空
                return;
            }
            params.put("keyword", mSearchContents);
        }

        // A value of 0 means that sort is not selected, so its parameter is left out.
        if(mSortTypeBySaleCounts != 0){//点击了
            params.put("sortSale", "" + mSortTypeBySaleCounts);
        }
        if(mSortTypeByNew != 0){
            params.put("sortNew", "" + mSortTypeByNew);
        }

        if(mSortTypeByPrice != 0){
            params.put("sortPrice", "" + mSortTypeByPrice);
        }

        // Refresh asks from offset 0, and load-more asks from the current real count. For example,
        // with 20 goods shown it sends start=20 and limit=10.
        if(isRefresh){
            params.put("start", "0");
        }else {
            params.put("start", "" + mAdapter.getRealItemCount());
        }
        params.put("limit", DEFAULT_MSG_LOAD_COUNT + "");

        VolleyUtils.post(mQueue, Constant.getBaseUrl() + mServerUrl, params, new VolleyUtils.OnResponseListener() {

            @Override
            public void onSuccess(String response) {
                try {
                    ItemResponseBase itemResponseBase = ItemResponseBase.parse(response);
                    // A cn of 0 marks success; any other value carries a message to show.
                    if (itemResponseBase.cn == 0) {
                        mItems = ItemGoods.parseList(itemResponseBase.data);
                        if(isRefresh){
                            sendMsgDelay(MSG_REFRESH_SUCCESS);
                        }else{
                            mHandler.sendEmptyMessage(MSG_LOAD_MORE_SUCCESS);
                        }
                    }else {
                        // On a non-zero code during refresh no handler message is sent, so the
                        // adapter keeps its old goods and the empty page is not rechecked.
                        ToastUtils.show(itemResponseBase.message);
                        swipeGoodsList.setRefreshing(false);
                        if(!isRefresh){
                            mHandler.sendEmptyMessage(MSG_LOAD_MORE_FAIL);
                        }
                    }
                } catch (JSONException e) {
                    // A parse failure is reported like a network error.
                    e.printStackTrace();
                    if(isRefresh){
                        sendMsgDelay(MSG_REFRESH_FAIL);
                    }else {
                        mHandler.sendEmptyMessage(MSG_LOAD_MORE_FAIL);
                    }
                }
            }
            @Override
            public void onError(VolleyError error) {
                if(isRefresh){
                    sendMsgDelay(MSG_REFRESH_FAIL);
                }else {
                    mHandler.sendEmptyMessage(MSG_LOAD_MORE_FAIL);
                }
            }
        });
    }

    /**
     * Holds a refresh result until 1500 ms after the last pull. For example, a pull at T with a
     * reply at T+400 posts after 1100 ms more, and a reply at T+2000 posts at once.
     */
    private void sendMsgDelay(int what){
        if (System.currentTimeMillis() - mRefreshTime > 1500L) {
            mHandler.sendEmptyMessage(what);
        } else {
            mHandler.sendEmptyMessageDelayed(what, 1500L - (System.currentTimeMillis() -
                    mRefreshTime));
        }
    }

    /**
     * 设置排序状态
     * @param one 点击状态（不管是哪个）
     * @param resId 点击后的图片资源id
     */
    private void setTagSortStatus(TextView one,TextView two,TextView three,ImageView imageOne,ImageView
            imageTwo,ImageView imageThree,int resId){
        // Highlights the chosen header and resets the other two to grey with the default icon. The
        // trailing call means every sort change reloads from offset 0.
        one.setTextColor(mActivity.getResources().getColor(R.color.mall_base_red));
        two.setTextColor(Color.parseColor("#333333"));
        three.setTextColor(Color.parseColor("#333333"));
        imageOne.setImageResource(resId);
        imageTwo.setImageResource(R.drawable.ic_mall_goods_list_sort_default);
        imageThree.setImageResource(R.drawable.ic_mall_goods_list_sort_default);
        getDataFromServer(true);//重新获取数据
    }

    /**
     * 判断是否为空页面
     */
    private void checkIsEmptyPage(){
        // When the adapter reports 0 items, the swipe layout is hidden too, so pull-to-refresh is
        // unavailable until another load shows goods.
        if(mAdapter.getItemCount() == 0){
            viewEmptyPage.setVisibility(View.VISIBLE);
            swipeGoodsList.setVisibility(View.GONE);
        }else {
            viewEmptyPage.setVisibility(View.GONE);
            swipeGoodsList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh() {
        // Records the pull time that sendMsgDelay measures from.
        mRefreshTime = System.currentTimeMillis();
        getDataFromServer(true);
    }

    @Override
    public void onLoadMore() {
        // Requests the next page at the offset given by the adapter's real item count.
        getDataFromServer(false);
    }

    @Override
    public void onClickFooter(AdapterFooterRecyclerView.FooterStatus status) {
        // A footer tap calls setFooterLoading with true, while the scroll listener passes false.
        mAdapter.setFooterLoading(true);
    }

    @Override
    public void onClick(View v) {
        // The three branches share one pattern: flip this field's flag, clear the other flags and
        // sort values, pick the icon, then restyle and reload through setTagSortStatus.
        if (v.getId() == R.id.ly_goods_list_sort_by_sale_counts) {//根据销量排序
            isClickTagSortByCounts = !isClickTagSortByCounts;
            isClickTagSortByNew = false;
            isClickTagSortByPrice = false;
            mSortTypeByNew = 0;
            mSortTypeByPrice = 0;
            int resId;
            if (!isClickTagSortByCounts) {
                mSortTypeBySaleCounts = TYPE_SORT_UP;//升序
                resId = R.drawable.ic_mall_goods_list_sort_up;
            } else {//降序
                mSortTypeBySaleCounts = TYPE_SORT_DOWN;//降序
                resId = R.drawable.ic_mall_goods_list_sort_down;
            }
            setTagSortStatus(tvSortBySaleCount, tvSortByNew, tvSortByPrice,
                    ivSortBySaleCount, ivSortByNew, ivSortByPrice,
                    resId);
        } else if (v.getId() == R.id.ly_goods_list_sort_by_new) {//根据创建时间排序
            isClickTagSortByNew = !isClickTagSortByNew;
            isClickTagSortByCounts = false;
            isClickTagSortByPrice = false;
            mSortTypeBySaleCounts = 0;
            mSortTypeByPrice = 0;
            int resId;
            if (!isClickTagSortByNew) {
                mSortTypeByNew = TYPE_SORT_UP;
                resId = R.drawable.ic_mall_goods_list_sort_up;
            } else {
                mSortTypeByNew = TYPE_SORT_DOWN;
                resId = R.drawable.ic_mall_goods_list_sort_down;
            }
            setTagSortStatus(tvSortByNew, tvSortBySaleCount, tvSortByPrice,
                    ivSortByNew, ivSortBySaleCount, ivSortByPrice,
                    resId);
        } else if (v.getId() == R.id.ly_goods_list_sort_by_price) {//根据价格排序
            isClickTagSortByPrice = !isClickTagSortByPrice;
            isClickTagSortByNew = false;
            isClickTagSortByCounts = false;
            mSortTypeByNew = 0;
            mSortTypeBySaleCounts = 0;
            int resId;
            if (!isClickTagSortByPrice) {
                mSortTypeByPrice = TYPE_SORT_UP;
                resId = R.drawable.ic_mall_goods_list_sort_up;
            } else {
                mSortTypeByPrice = TYPE_SORT_DOWN;
                resId = R.drawable.ic_mall_goods_list_sort_down;
            }
            setTagSortStatus(tvSortByPrice, tvSortBySaleCount, tvSortByNew,
                    ivSortByPrice, ivSortBySaleCount, ivSortByNew,
                    resId);
        }
    }

    /**
     * 开始搜索
     */
    public void startGoodsSearch(String key){
        // Keeps the current sort and restarts from offset 0; an empty key sends no request.
        mSearchContents = key;
        getDataFromServer(true);
    }

}
