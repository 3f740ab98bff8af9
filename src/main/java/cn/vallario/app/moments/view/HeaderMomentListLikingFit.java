/*
 * Shows the pinned moments for the selected city as tappable rows inside a data-bound layout.
 * Construction reads the cache right away, before changeCity can be called, so the first lookup
 * uses a key ending in "null". getDataFromServer posts the city, paints the returned array and
 * caches it as a JSON string under the city's key; getDataFromCache later reparses that string
 * through the same ItemMoments.parseList path. showEmpty toggles a page-status placeholder sized
 * to two thirds of the screen height.
 */
package cn.vallario.app.moments.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.databinding.HeaderMomentsListLikingFitBinding;
import cn.vallario.app.moments.activity.ActivityMomentDetail;
import cn.vallario.app.moments.model.ItemMoments;

import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 顶部置顶区域
 */
public class HeaderMomentListLikingFit extends BaseBindingLinearLayout<HeaderMomentsListLikingFitBinding> {

    private final String DB_CACHE = "db_cache_moment_sticky_list";
    private String mCurrentCity;

    private BaseActivity mActivity;

    public HeaderMomentListLikingFit(Context context) {
        this(context, null);
    }

    public HeaderMomentListLikingFit(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderMomentListLikingFit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context must be a BaseActivity or the cast throws ClassCastException; it is kept for
        // inflating rows and for starting the detail screen.
        this.init((BaseActivity) context);
    }

    private void init(BaseActivity activity) {
        this.mActivity = activity;
        this.initView();
        this.initListener();
        this.bindData();
    }

    private void initView() {

    }

    private void initListener() {

    }

    private void bindData() {
        getDataFromCache();
    }

    private void getDataFromCache() {
        // While mCurrentCity is null, string concatenation gives a key ending in "null". The
        // moments are parsed with id 0, the same value the server path uses.
        DBCacheUtils.getData(DB_CACHE + mCurrentCity, s -> {
            if (!TextUtils.isEmpty(s)) {
                try {
                    this.showStickyArea(ItemMoments.parseList(new JSONArray(s), 0));
                } catch (JSONException e) {
                    Logger.e(e, e.getMessage());
                }
            }
        });
    }

    public void getDataFromServer() {

        // The page-status placeholder is hidden before each request, so an earlier empty state
        // does not stay on screen while loading.
        b.layPageStatus.hide();
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();

        // When no city has been set, the parameter is left out entirely rather than sent empty.
        if (mCurrentCity != null) {
            params.put("city", mCurrentCity);
        }

        RxHttpUtils.post("app/clubs/get-top-three-circle", params, new RxHttpUtils.OnResponseListener() {

            @Override
            public void onSuccess(ItemResponseBase responseBase, String resultMessage) throws JSONException {
                showStickyArea(ItemMoments.parseList(responseBase.dataArray, 0));
                // The cache is written only after painting, so if parsing throws JSONException,
                // the cache keeps its previous array.
                DBCacheUtils.putData(DB_CACHE + mCurrentCity, responseBase.dataArray.toString());
            }

            @Override
            public void onError(int cn, String msg) {
                ToastUtils.show(msg, R.string.toast_network_error);
            }
        });
    }

    /**
     * 显示置顶区域
     */
    private void showStickyArea(List<ItemMoments> moments) {
        b.layStickyContainer.removeAllViews();
        // Unlike HeaderMomentList, every returned moment gets a row; there is no cap.
        for (int i = 0; i < moments.size(); i++) {

            final ItemMoments item = moments.get(i);
            View view = View.inflate(mActivity, R.layout.item_moments_list_header_sticky_liking_fit, null);
            b.layStickyContainer.addView(view);
            TextView tvStickyItem = (TextView) view.findViewById(R.id.tv_moments_list_header_sticky_item);
            // A moment with null or empty content shows a fixed placeholder string instead of a
            // blank row.
            if (TextUtils.isEmpty(item.content)) {
                tvStickyItem.setText(R.string.txt_moments_sticky_item_picture);
            } else {
                tvStickyItem.setText(item.content);
            }
            view.setOnClickListener(view1 -> ActivityMomentDetail.redirectToActivity(mActivity, item, false, true));
        }
    }

    public void showEmpty(boolean show) {
        if (show) {
            b.layPageStatus.showEmpty();
            // The placeholder is stretched to two thirds of the screen height; for example, a
            // screen height of 1920 gives 1280 pixels.
            b.layPageStatus.getLayoutParams().height = ScreenUtils.getScreenHeight() * 2 / 3;
        } else {
            b.layPageStatus.hide();
        }
    }

    /**
     * This only stores the city; the new value takes effect in the next getDataFromServer call and
     * the next cache key built from it.
     */
    public void changeCity(String city) {
        this.mCurrentCity = city;
    }
}
