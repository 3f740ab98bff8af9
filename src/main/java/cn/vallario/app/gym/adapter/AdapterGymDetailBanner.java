/*
 * Shows the gym detail banner through AdapterImageBanner. Each ItemClubBanner supplies its image
 * URL and the shared default image, and a tap opens its url in ActivityWeb when that url is
 * non-empty.
 */
package cn.vallario.app.gym.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import cn.vallario.app.R;
import cn.vallario.app.club.model.ItemClubBanner;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.widget.autoscrollbanner.AdapterImageBanner;

import java.util.List;

public class AdapterGymDetailBanner extends AdapterImageBanner<ItemClubBanner> {
    public AdapterGymDetailBanner(Context context, List<ItemClubBanner> items) {
        super(context, items);
    }

    @Override
    protected RelativeLayout.LayoutParams createLayoutParams() {
        // Full screen width, with a height of width × 177 / 360 in integer arithmetic; 1080 px
        // wide gives 531 px.
        return new RelativeLayout.LayoutParams(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenWidth() * 177 / 360);
    }

    @Override
    protected String getItemImageUrl(ItemClubBanner itemBanner) {
        return itemBanner.image;
    }

    @Override
    protected int getItemDefaultImageRes(ItemClubBanner itemBanner) {
        return R.drawable.default_img;
    }

    @Override
    protected void onItemClick(ItemClubBanner itemBanner) {
        // Banners without a url do nothing when tapped.
        if (!TextUtils.isEmpty(itemBanner.url)) {
            ActivityWeb.start(mContext, itemBanner.url, null);
        }
    }
}
