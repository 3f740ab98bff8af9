/*
 * Builds the header shown above a gym list: a single row or paged grid of gym types, an
 * auto-scrolling ad banner, a list title and an empty page. On construction it loads types and ads
 * for the current city, first from the local cache and then from the server, each under a cache
 * key ending in the city. Each loaded result is posted to mHandler, whose handler then rebuilds
 * the matching views. The server path skips the rebuild when the new result matches what is
 * already held. The types pager also turns the shared SwipeRefreshLayout off while it is being
 * dragged.
 */
package cn.vallario.app.gym.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.view.EmptyPage;
import cn.vallario.app.common.widget.autoscrollbanner.AutoScrollBanner;
import cn.vallario.app.common.widget.hintview.ColorPointHintView;
import cn.vallario.app.common.widget.hintview.RectangleHintView;
import cn.vallario.app.gym.activity.ActivityGymChooseCity;
import cn.vallario.app.gym.activity.ActivityGymTypeList;
import cn.vallario.app.gym.adapter.AdapterGymMainHeaderAds;
import cn.vallario.app.gym.adapter.AdapterGymMainHeaderTypesPager;
import cn.vallario.app.gym.model.ItemGymMainAd;
import cn.vallario.app.gym.model.ItemGymType;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

//商家列表头
public class HeaderGymMain extends LinearLayout implements AdapterView.OnItemClickListener, View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * Cache keys; the city is appended at each use, so every city has its own cached type list and
     * ad list.
     */
    private final String DB_CACHE_KEY = "db_cache_gym_main_header_567";
    private final String DB_CACHE_KEY_ADS = "db_cache_gym_main_header_ads_83";
    //控件
    private LinearLayout laySingleLineTypes;
    private RelativeLayout layMultiLineTypes;
    private ViewPager vpTypes;
    private ColorPointHintView typesHintView;
    private AutoScrollBanner layBanner;
    private View layListTitle;
    private EmptyPage layEmpty;
    //列表相关
    private RequestQueue mQueue;
    private Context mContext;
    private List<ItemGymType> mItems;
    private List<ItemGymMainAd> mAds;
    private SwipeRefreshLayout swipeLayout;
    /**
     * Read once at construction; all four loads and both cache keys use this value.
     */
    private String mCity;

    /**
     * Order matters: initView needs the context and swipe layout set by initVariable, and bindData
     * can lead to view updates, so it runs last. mHandler is a field initializer, which runs
     * before this body, so it already exists when bindData posts to it.
     */
    public HeaderGymMain(Context context, RequestQueue queue, SwipeRefreshLayout swipeLayout) {
        super(context);
        initVariable(context, queue, swipeLayout);
        initView();
        initListener();
        bindData();
    }

    private void initVariable(Context context, RequestQueue queue, SwipeRefreshLayout swipeLayout) {
        mContext = context;
        mQueue = queue;
        this.swipeLayout = swipeLayout;
        mItems = new ArrayList<>();
        mAds = new ArrayList<>();
        mCity = ActivityGymChooseCity.getCurrentCity();
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.header_gym_main, this);
        laySingleLineTypes = findViewById(R.id.lay_gym_main_header_types_single_line);
        layMultiLineTypes = findViewById(R.id.lay_gym_main_header_types_multi_line);
        vpTypes = findViewById(R.id.vp_gym_main_header_types);
        // Starts with a null item list so the pager has an adapter before any data arrives;
        // setTypesData replaces it. This header is passed as the adapter's listener.
        vpTypes.setAdapter(new AdapterGymMainHeaderTypesPager(mContext, this, null));
        layBanner = findViewById(R.id.lay_gym_main_header_banner);
        layBanner.setConflictView(swipeLayout);
        // Banner height is screen width divided by 2.6, truncated: a 1080 px wide screen gives 415
        // px.
        layBanner.getLayoutParams().height = (int) (ScreenUtils.getScreenWidth() / 2.6);
        layListTitle = findViewById(R.id.lay_gym_main_header_list_title);
        layEmpty = findViewById(R.id.lay_empty);
        typesHintView = new ColorPointHintView(mContext, Color.parseColor("#70707C"),
                Color.parseColor("#ffffff"), 5, 1, Color.parseColor("#70707C"));
        layMultiLineTypes.addView(typesHintView);
        RelativeLayout.LayoutParams hintLayoutParams = (RelativeLayout.LayoutParams) typesHintView.getLayoutParams();
        // Centers the hint horizontally and pins its bottom to the pager's bottom, raised 8 dp by
        // the margin below.
        hintLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        hintLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.vp_gym_main_header_types);
        hintLayoutParams.bottomMargin = ScreenUtils.dp2px(8);
    }

    private void initListener() {
        vpTypes.addOnPageChangeListener(this);
    }

    /**
     * Cache reads are started before the server requests, and each server result replaces the held
     * data when it differs.
     */
    private void bindData() {
        //获取类型列表数据
        getDataFromCache();
        getDataFromServer();
        //获取轮播广告数据
        getAdsFromCache();
        getAdsFromServer();
    }

    private void getDataFromCache() {
        // A missing or empty cache entry is ignored, and a parse failure is only logged. Views are
        // not touched here; the message makes mHandler rebuild them.
        DBCacheUtils.getData(DB_CACHE_KEY + mCity, json -> {
            if (json == null || json.isEmpty()) return;
            try {
                ItemResponseBase res = ItemResponseBase.parse(json);
                mItems = ItemGymType.parseList(res.data);
                mHandler.sendEmptyMessage(MSG_GET_DATA_SUCCESS);
            } catch (Exception e) {
                Logger.e(e, e.getMessage());
            }
        });
    }

    public void getDataFromServer() {
        // The city is put into the shared map from getBaseParams before posting.
        VolleyUtils.getBaseParams().put("city", mCity);
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/Court/Court/getCourtType", null, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String json) {
                try {
                    ItemResponseBase res = ItemResponseBase.parse(json);
                    // Only a response with cn equal to 0 is used and cached; any other cn or a
                    // parse exception falls through to the fail message below.
                    if (res.cn == 0) {
                        List<ItemGymType> items = ItemGymType.parseList(res.data);
                        // Counts as the same only when the list is non-empty, the sizes are equal
                        // and every id matches at the same index. Cached ids [3,5] against server
                        // [3,5] skip the redraw; [5,3] or [3,5,7] trigger it. An empty server list
                        // always triggers it, so the type area gets hidden.
                        boolean isSame = items.size() != 0 && items.size() == mItems.size();
                        if (isSame) {
                            for (int i = 0; i < items.size(); i++) {
                                if (!items.get(i).id.equals(mItems.get(i).id)) {
                                    isSame = false;
                                    break;
                                }
                            }
                        }

                        // The new list is stored even when it matches, so later clicks read the
                        // server's item objects.
                        mItems = items;
                        if (!isSame) mHandler.sendEmptyMessage(MSG_GET_DATA_SUCCESS);

                        // The raw response is cached whether or not the view was redrawn.
                        DBCacheUtils.putData(DB_CACHE_KEY + mCity, json);
                        return;
                    }
                } catch (Exception e) {
                    Logger.e(e, e.getMessage());
                }
                mHandler.sendEmptyMessage(MSG_GET_DATA_FAIL);
            }

            @Override
            public void onError(VolleyError error) {
                mHandler.sendEmptyMessage(MSG_GET_DATA_FAIL);
            }
        });
    }

    private void getAdsFromCache() {
        DBCacheUtils.getData(DB_CACHE_KEY_ADS + mCity, json -> {
            if (json == null || json.isEmpty()) return;
            try {
                ItemResponseBase res = ItemResponseBase.parse(json);
                mAds = ItemGymMainAd.parseList(res.data);
                mHandler.sendEmptyMessage(MSG_GET_ADS_SUCCESS);
            } catch (Exception e) {
                Logger.e(e, e.getMessage());
            }
        });
    }

    public void getAdsFromServer() {
        VolleyUtils.getBaseParams().put("city", mCity);
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/Court/Court/getAdvertisementList", null, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String json) {
                try {
                    ItemResponseBase res = ItemResponseBase.parse(json);
                    if (res.cn == 0) {
                        List<ItemGymMainAd> items = ItemGymMainAd.parseList(res.data);
                        // Unlike the type path, mAds is replaced only when checkIsSame returns
                        // false, and only then is the redraw message sent.
                        if (!ItemGymMainAd.checkIsSame(mAds, items)) {
                            mAds = items;
                            mHandler.sendEmptyMessage(MSG_GET_ADS_SUCCESS);
                        }

                        // As with types, the raw JSON is cached on every response with cn equal to
                        // 0.
                        DBCacheUtils.putData(DB_CACHE_KEY_ADS + mCity, json);
                        return;
                    }
                } catch (Exception e) {
                    Logger.e(e, e.getMessage());
                }
                mHandler.sendEmptyMessage(MSG_GET_ADS_FAIL);
            }

            @Override
            public void onError(VolleyError error) {
                mHandler.sendEmptyMessage(MSG_GET_ADS_FAIL);
            }
        });
    }

    /**
     * Rebuilds the row from scratch. Each item view is tagged with its index so that onClick can
     * look the item up in mItems.
     */
    private void initSingleLineTypes(List<ItemGymType> items) {
        laySingleLineTypes.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            ItemGymType item = items.get(i);
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_gym_main_header_type, null);  // inflate item布局
            // Each cell gets a quarter of the screen width minus 8 dp. On a 1080 px screen at
            // density 3 this is (1080 - 24) / 4 = 264 px.
            laySingleLineTypes.addView(itemView, (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(8)) / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
            ImageView iv = itemView.findViewById(R.id.iv_gym_main_header_type);
            TextView tv = itemView.findViewById(R.id.tv_gym_main_header_type);

            ImageUtils.loadImage(mContext, item.img, iv,R.drawable.shape_transparent);
            tv.setText(item.name);

            itemView.setTag(i);
            itemView.setOnClickListener(this);
        }
    }

    /**
     * Message codes; handleMessage has cases only for the two success codes.
     */
    private final int MSG_GET_DATA_SUCCESS = 104;
    private final int MSG_GET_DATA_FAIL = 105;
    private final int MSG_GET_ADS_SUCCESS = 106;
    private final int MSG_GET_ADS_FAIL = 107;
    /**
     * Created with the no-argument constructor, so it handles messages on the looper of the thread
     * that built this header. Cache and network callbacks post here instead of touching views
     * directly.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_GET_DATA_SUCCESS:
                    setTypesData();
                    break;
                case MSG_GET_ADS_SUCCESS:
                    setAdsData();
                    break;
            }
        }
    };

    /**
     * Picks the layout by count: 0 hides both areas, 1 to 4 use the single row, 5 or more use the
     * pager. The page hint appears only above 8 items and gets (n - 1) / 8 + 1 points, so 9 or 16
     * items give 2 and 17 give 3.
     */
    public void setTypesData() {
        if (mItems.size() == 0) {
            laySingleLineTypes.setVisibility(View.GONE);
            layMultiLineTypes.setVisibility(View.GONE);
        } else if (mItems.size() <= 4) {
            laySingleLineTypes.setVisibility(View.VISIBLE);
            layMultiLineTypes.setVisibility(View.GONE);

            initSingleLineTypes(mItems);
        } else {
            laySingleLineTypes.setVisibility(View.GONE);
            layMultiLineTypes.setVisibility(View.VISIBLE);

            if (mItems.size() > 8) {
                typesHintView.setVisibility(View.VISIBLE);
                typesHintView.initView((mItems.size() - 1) / 8 + 1);
            } else
                typesHintView.setVisibility(View.GONE);

            // A new adapter is set rather than the old one updated, so the pager starts over with
            // the current list.
            vpTypes.setAdapter(new AdapterGymMainHeaderTypesPager(mContext, this, mItems));
        }
    }

    /**
     * Called from outside to switch between the empty page and the list title.
     */
    public void setListEmpty(boolean empty) {
        if (empty) {
            layEmpty.setVisibility(View.VISIBLE);
            layListTitle.setVisibility(View.GONE);
        } else {
            layEmpty.setVisibility(View.GONE);
            layListTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An empty list hides the banner; otherwise a new adapter and a new rectangle hint are set on
     * each call.
     */
    public void setAdsData() {
        if (mAds.size() == 0) {
            layBanner.setVisibility(View.GONE);
        } else {
            layBanner.setVisibility(View.VISIBLE);
            layBanner.setAdapter(new AdapterGymMainHeaderAds(mContext, mAds));
            layBanner.setCustomHintView(new RectangleHintView(mContext, Color.parseColor("#06d743"), Color.parseColor("#bfffffff"), 11, 2));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read from the clicked AdapterView's own adapter, not from mItems.
        ItemGymType item = (ItemGymType) parent.getAdapter().getItem(position);
        ActivityGymTypeList.redirectToActivity(mContext, item);
    }

    @Override
    public void onClick(View v) {
        // The tag set in initSingleLineTypes is the index into mItems.
        int position = (int) v.getTag();
        ItemGymType item = mItems.get(position);
        ActivityGymTypeList.redirectToActivity(mContext, item);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Moves the page hint's highlighted point to the selected page.
        typesHintView.setCurrent(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // While the user drags the pager, swipe refresh is disabled so the horizontal drag is not
        // taken as a pull to refresh; every other scroll state enables it again.
        if (state == ViewPager.SCROLL_STATE_DRAGGING)
            swipeLayout.setEnabled(false);
        else
            swipeLayout.setEnabled(true);
    }
}
