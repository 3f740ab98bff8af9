/*
 * Supplies the goods detail image carousel. Each item is already an image URL and is returned
 * unchanged, a shared default drawable covers loading, and taps are ignored.
 */
package cn.vallario.app.mall.adapter;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.vallario.app.R;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.widget.autoscrollbanner.AdapterImageBanner;

import java.util.List;

// 商城商品详情轮播图adapter
public class AdapterMallGoodsDetailImages extends AdapterImageBanner<String> {

    public AdapterMallGoodsDetailImages(Context context, List<String> mItems) {
        super(context, mItems);
    }

    @Override
    protected String getItemImageUrl(String imageUrl) {
        return imageUrl;
    }

    @Override
    protected int getItemDefaultImageRes(String s) {
        return R.drawable.default_img;
    }

    @Override
    protected void onItemClick(String s) {

    }

    @Override
    protected RelativeLayout.LayoutParams createLayoutParams() {
        // Width and height both use the screen width, so each carousel page is a square.
        return new RelativeLayout.LayoutParams(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenWidth());
    }
}
