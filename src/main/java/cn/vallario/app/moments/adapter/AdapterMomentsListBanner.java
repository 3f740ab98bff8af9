/*
 * Supplies the moments header banner to the shared image banner adapter. Each slide is full screen
 * width and 40% as tall, shows the item's image with a default placeholder, and, when tapped,
 * opens the item's link in ActivityWeb with the item's name as the title.
 */
package cn.vallario.app.moments.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.widget.autoscrollbanner.AdapterImageBanner;
import cn.vallario.app.moments.model.ItemMomentsHeaderBanner;

import java.util.List;

public class AdapterMomentsListBanner extends AdapterImageBanner<ItemMomentsHeaderBanner> {

    public AdapterMomentsListBanner(Context context, List<ItemMomentsHeaderBanner> items) {
        super(context, items);
    }

    @Override
    protected RelativeLayout.LayoutParams createLayoutParams() {
        // Example: a 1080 px wide screen gives slides of 1080x432.
        return new RelativeLayout.LayoutParams(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenWidth() * 4 / 10);
    }

    @Override
    protected String getItemImageUrl(ItemMomentsHeaderBanner item) {
        return item.image;
    }

    @Override
    protected int getItemDefaultImageRes(ItemMomentsHeaderBanner item) {
        return R.drawable.default_img;
    }

    @Override
    protected void onItemClick(ItemMomentsHeaderBanner item) {
        // Banners with an empty or missing link do nothing when tapped.
        if (!TextUtils.isEmpty(item.link)) {
            ActivityWeb.start(mContext, item.link, item.name);
        }
    }
}
