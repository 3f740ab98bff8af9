/*
 * Builds a header for a club's moments list that shows a banner strip and up to three pinned
 * moments, all read from one JSON response. Only the four-argument constructor inflates the layout
 * and wires the views, and it then paints whatever response is cached under this club's key.
 * getDataFromServer fetches a fresh response, paints it through the same showStickyArea path and
 * stores it in the cache when it succeeds. Tapping the "more" label opens the full pinned list,
 * but only once a cached response exists for the club.
 */
package cn.vallario.app.moments.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.widget.autoscrollbanner.AutoScrollBanner;
import cn.vallario.app.moments.activity.ActivityMomentDetail;
import cn.vallario.app.moments.activity.ActivityMomentsStickyList;
import cn.vallario.app.moments.adapter.AdapterMomentsListBanner;
import cn.vallario.app.moments.model.ItemMoments;
import cn.vallario.app.moments.model.ItemMomentsHeaderBanner;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * The class acts as its own click listener, so onClick can match the single "more" label by
 * identity.
 */
public class HeaderMomentList extends LinearLayout implements View.OnClickListener {

    /**
     * This is the prefix of the cache key, and the club id is appended to it: club 7 reads and
     * writes "db_cache_moment_sticky_list7", so clubs never share a cached response.
     */
    private final String DB_CACHE = "db_cache_moment_sticky_list";

    private Context mContext;
    private RequestQueue mQueue;
    private int mClubId;
    private View swipe;

    private AutoScrollBanner layBanner;
    private RelativeLayout ryStickyArea;
    private LinearLayout layStickyContent;
    private TextView tvStickyMore;

    /**
     * These three constructors never inflate the layout, so every view field stays null; only the
     * four-argument constructor builds the content.
     */
    public HeaderMomentList(Context context) {
        this(context, null);
    }

    public HeaderMomentList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderMomentList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The fields are assigned before initView because inflation and the banner setup read mContext
     * and swipe, and bindData reads mClubId for the cache key.
     */
    public HeaderMomentList(Activity context, RequestQueue queue, SwipeRefreshLayout swipe, int clubId) {
        this(context);
        this.mContext = context;
        this.mQueue = queue;
        this.mClubId = clubId;
        this.swipe = swipe;
        this.initView();
        this.initListener();
        this.bindData();
    }

    private void initView() {
        inflate(mContext, R.layout.header_moments_list, this);
        layBanner = (AutoScrollBanner) findViewById(R.id.lay_moments_list_header_banner);
        layBanner.setConflictView(swipe);
        // The banner height follows the screen width at a ratio of 0.4, so a screen 1080 pixels
        // wide gives a banner 432 pixels high, with any fraction dropped by the int cast.
        layBanner.getLayoutParams().height = (int) (ScreenUtils.getScreenWidth() * 0.4f);
        ryStickyArea = (RelativeLayout) findViewById(R.id.lay_moments_list_header_sticky);
        layStickyContent = (LinearLayout) findViewById(R.id.lay_moments_list_header_sticky_container);
        tvStickyMore = (TextView) findViewById(R.id.tv_moments_list_header_sticky_more);
    }

    private void initListener() {
        tvStickyMore.setOnClickListener(this);
    }

    private void bindData() {
        getDataFromCache();
    }

    private void getDataFromCache() {
        // If the cache entry is missing or empty, the header keeps its default inflated state; if
        // the entry fails to parse, the error is only logged.
        DBCacheUtils.getData(DB_CACHE + mClubId, s -> {
            if (!TextUtils.isEmpty(s)) {
                try {
                    this.showStickyArea(s);
                } catch (JSONException e) {
                    Logger.e(e, e.getMessage());
                }
            }
        });
    }

    /**
     * This asks for the first 20 pinned entries (start 0, count 20). A network failure only shows
     * a toast and leaves the current content and the cache as they were.
     */
    public void getDataFromServer() {
        HashMap params = VolleyUtils.getBaseParams();
        params.put("start", "0");
        params.put("count", "20");
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/club/circles/topList", params, new VolleyUtils.OnResponseListener() {

            @Override
            public void onSuccess(String response) {
                try {
                    showStickyArea(response);
                    // The raw response is cached only after showStickyArea returns without
                    // throwing and only when cn is 0, so unparsable or error responses never
                    // replace the cache.
                    if (ItemResponseBase.parse(response).cn == 0) {
                        DBCacheUtils.putData(DB_CACHE + mClubId, response);
                    }
                } catch (JSONException e) {
                    Logger.e(e, e.getMessage());
                }
            }

            @Override
            public void onError(VolleyError error) {
                ToastUtils.show(R.string.toast_network_error);
            }

        });
    }

    private void showStickyArea(String response) throws JSONException {
        ItemResponseBase responseBase = ItemResponseBase.parse(response);
        // Any nonzero cn hides the pinned area and shows the server message, falling back to the
        // generic network error text; the banner keeps whatever visibility it already had.
        if (responseBase.cn == 0) {// 显示Banner
            List<ItemMomentsHeaderBanner> banners = ItemMomentsHeaderBanner.parseList(responseBase.data);
            if (banners.size() > 0) {
                layBanner.setVisibility(View.VISIBLE);
                layBanner.setAdapter(new AdapterMomentsListBanner(mContext, banners));
            } else {
                layBanner.setVisibility(View.GONE);
            }

            // The moments come from the circlesData array inside the same data object the banners
            // were parsed from, and each is tagged with this club's id.
            List<ItemMoments> moments = ItemMoments.parseList(BaseItem.getJSONArray(responseBase.data, "circlesData"), mClubId);
            layStickyContent.setVisibility(View.VISIBLE);
            ryStickyArea.setVisibility(View.VISIBLE);
            // Old rows are removed first, so repeated calls, such as the cache result followed by
            // the server result, replace the rows instead of adding to them.
            layStickyContent.removeAllViews();
            // At most three rows are shown: with five moments the loop stops after index 2, and
            // with none the area stays visible but empty.
            for (int i = 0; i < Math.min(moments.size(), 3); i++) {
                final ItemMoments item = moments.get(i);
                View view = View.inflate(mContext, R.layout.item_moments_list_header_sticky, null);
                layStickyContent.addView(view);
                TextView tvStickyItem = (TextView) view.findViewById(R.id.tv_moments_list_header_sticky_item);
                tvStickyItem.setText(item.content);
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        ActivityMomentDetail.redirectToActivity(mContext, item, false);
                    }
                });
            }

        } else {
            layStickyContent.setVisibility(View.GONE);
            ryStickyArea.setVisibility(View.GONE);
            ToastUtils.show(responseBase.message, R.string.toast_network_error);
        }
    }

    @Override
    public void onClick(View view) {
        // The cached response serves as the test for whether pinned data exists; if nothing is
        // cached for this club, the tap does nothing.
        if (view == tvStickyMore) {
            DBCacheUtils.getData(DB_CACHE + mClubId, data -> {
                if (null != data && data.length() > 0) {
                    ActivityMomentsStickyList.redirectToActivity(mContext);
                }
            });
        }
    }

}
