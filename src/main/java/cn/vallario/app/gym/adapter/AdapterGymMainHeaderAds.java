/*
 * Shows the gym list header ads through AdapterImageBanner. Each ItemGymMainAd supplies its image
 * URL and the shared default image, and a tap opens its url in ActivityWeb only when that url is
 * non-empty.
 */
package cn.vallario.app.gym.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.widget.autoscrollbanner.AdapterImageBanner;
import cn.vallario.app.gym.model.ItemGymMainAd;

import java.util.List;

/**
 * 球馆列表头部广告
 */
public class AdapterGymMainHeaderAds extends AdapterImageBanner<ItemGymMainAd>{
    public AdapterGymMainHeaderAds(Context context, List<ItemGymMainAd> items) {
        super(context, items);
    }

    @Override
    protected RelativeLayout.LayoutParams createLayoutParams() {
        // Full screen width, with a height of width divided by 2.6 and truncated to an int; 1080
        // px wide gives 415 px.
        return new RelativeLayout.LayoutParams(ScreenUtils.getScreenWidth(), (int) (ScreenUtils.getScreenWidth() / 2.6));
    }

    @Override
    protected String getItemImageUrl(ItemGymMainAd itemBanner) {
        return itemBanner.image;
    }

    @Override
    protected int getItemDefaultImageRes(ItemGymMainAd itemBanner) {
        return R.drawable.default_img;
    }

    @Override
    protected void onItemClick(ItemGymMainAd itemBanner) {
        // Ads without a url do nothing when tapped.
        if (!TextUtils.isEmpty(itemBanner.url)) {
            ActivityWeb.start(mContext, itemBanner.url, null);
        }
    }
}
