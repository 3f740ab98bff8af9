/*
 * Adapter for a grid of club posters in which an item with id 0 is a dashed-border placeholder
 * tile rather than a poster. onBindItem switches each row between the placeholder layout and a
 * poster with its cover image and title. The click handler opens the URL set through setDiyUrl for
 * id 0, or the poster's own URL otherwise, in the web screen.
 */
package cn.vallario.app.club.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.vallario.app.R;
import cn.vallario.app.club.model.ItemClubPoster;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.databinding.ItemClubPosterBinding;

public class AdapterClubPosterList extends BaseBindingAdapter<ItemClubPoster, ItemClubPosterBinding> {
    /**
     * Read only when the id 0 tile is clicked, so setting it needs no rebind.
     */
    private String mDiyUrl;

    public AdapterClubPosterList(Context context) {
        super(context);

        setClickListener(new OnItemClickListener<ItemClubPoster>() {
            @Override
            public void onClick(ItemClubPoster item, int position) {
                //跳转
                if(item.id == 0 && !TextUtils.isEmpty(mDiyUrl))
                    ActivityWeb.start(mContext, mDiyUrl, null);
                else if(item.id != 0)
                    ActivityWeb.start(mContext, item.url, null);
            }

            @Override
            public void onLongClick(ItemClubPoster item, int position) {}
        });
    }

    @Override
    protected void resizeView(ItemClubPosterBinding binding, int position) {
        resizePadding(binding.getRoot(), 5, 10, 5, 12);

        resizeView(binding.layTop, 115, 180);
        binding.layTop.getShapeDrawableBuilder().setRadius(realPx(4)).intoBackground();
        binding.ivBg.setCornerRadius(realPx(4));

        resizeView(binding.ivDiy, 67, 67);
        resizeMargin(binding.ivDiy, 0, 14, 0, 10);
        resizeText(binding.tvDiy, 12);
        resizeText(binding.btnDiy, 12);
        resizeMargin(binding.btnDiy, 0, 0, 0, 12);
        resizeView(binding.btnDiy, 99, 26);

        resizeText(binding.tvTitle, 12);
        resizeMargin(binding.tvTitle, 0, 6, 0 ,0);
    }

    @Override
    protected void onBindItem(ItemClubPosterBinding binding, ItemClubPoster item, int position) {
        if(item.id == 0) {
            // The dash gap, dash size and stroke width pass through realPx, the same scaling used
            // in resizeView.
            binding.layTop.getShapeDrawableBuilder().setStrokeDashGap(realPx(3)).setStrokeDashSize(realPx(3)).setStrokeSize(realPx(0.5)).intoBackground();
            binding.ivBg.setVisibility(View.GONE);
            binding.layDiy.setVisibility(View.VISIBLE);
            binding.tvTitle.setText("");
        } else {
            // Stroke size 0 removes a dashed outline left on a recycled row that showed the
            // placeholder. The title is set in both branches for the same reason.
            binding.layTop.getShapeDrawableBuilder().setStrokeSize(realPx(0)).intoBackground();
            binding.ivBg.setVisibility(View.VISIBLE);
            binding.layDiy.setVisibility(View.GONE);
            ImageUtils.loadImage(mContext, item.cover, binding.ivBg, R.drawable.default_img);
            binding.tvTitle.setText(item.title);
        }
    }

    public void setDiyUrl(String diyUrl) {
        mDiyUrl = diyUrl;
    }
}
