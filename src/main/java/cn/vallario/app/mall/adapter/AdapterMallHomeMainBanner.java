/*
 * Adapts home-page banner entries to the shared image-banner base class. It supplies a full-width
 * layout, each entry's image URL, a common placeholder image and a click handler that routes
 * through ItemMallHomeSub.handleClickItem.
 */
package cn.vallario.app.mall.adapter;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.vallario.app.R;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.widget.autoscrollbanner.AdapterImageBanner;
import cn.vallario.app.mall.model.ItemMallHomeSub;

import java.util.List;

public class AdapterMallHomeMainBanner extends AdapterImageBanner<ItemMallHomeSub> {
    public AdapterMallHomeMainBanner(Context context, List<ItemMallHomeSub> items) {
        super(context, items);
    }

    @Override
    protected RelativeLayout.LayoutParams createLayoutParams() {
        // Banners span the screen width at a 0.56 height ratio; on a 1080px screen that is 1080 ×
        // (int)604.8 = 604.
        return new RelativeLayout.LayoutParams(
                ScreenUtils.getScreenWidth(),
                (int)(ScreenUtils.getScreenWidth() * 0.56)
        );
    }

    @Override
    protected String getItemImageUrl(ItemMallHomeSub item) {
        return item.image;
    }

    @Override
    protected int getItemDefaultImageRes(ItemMallHomeSub item) {
        return R.drawable.default_img;
    }

    @Override
    protected void onItemClick(ItemMallHomeSub item) {
        // mContext comes from the base class.
        ItemMallHomeSub.handleClickItem(mContext, item);
    }
}
