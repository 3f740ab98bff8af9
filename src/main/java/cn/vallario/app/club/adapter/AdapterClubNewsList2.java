/*
 * Binds club news items into rounded cards, each showing a title, a formatted publish time and an
 * optional cover image. Fixed sizes are set in resizeView, and per-item text, margin and image
 * visibility are set in onBindItem.
 */
package cn.vallario.app.club.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.vallario.app.R;
import cn.vallario.app.club.model.ItemClubNews;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.databinding.ItemClubNewsBinding;

public class AdapterClubNewsList2 extends BaseBindingAdapter<ItemClubNews, ItemClubNewsBinding> {

    public AdapterClubNewsList2(Context context) {
        super(context);
    }

    @Override
    protected void resizeView(ItemClubNewsBinding binding, int pos) {
        resizeHeight(binding.getRoot(), 80f);
        resizeMargin(binding.getRoot(), 12f, 0, 12f, 10f);
        resizePadding(binding.getRoot(), 12f, 12f, 12f, 12f);
        binding.getRoot().getShapeDrawableBuilder().setRadius(realPx(4)).intoBackground();

        resizeView(binding.ivNews, 56f, 56f);
        resizeMargin(binding.ivNews, 0, 0, 8f, 0);
        binding.ivNews.setCornerRadius(realPx(1));
        resizeText(binding.tvTitle, 13f);
        resizeText(binding.tvTime, 12f);
    }

    @Override
    protected void onBindItem(ItemClubNewsBinding binding, ItemClubNews item, int pos) {
        // Only the first card gets a top margin of 10. It is reset on each bind, so a reused view
        // does not carry it to other positions.
        resizeMargin(binding.getRoot(), 12f, pos == 0 ? 10f : 0, 12f, 10f);

        binding.tvTitle.setText(item.title);
        // The date pattern is the localized month-day resource with " HH:mm" appended, so the time
        // part is the same in every locale.
        binding.tvTime.setText(DateUtils.formatDate(item.publishTime, mContext.getString(R.string.time_format_date_MM_dd) + " HH:mm"));
        // With no cover, the image view is GONE rather than left empty, so the text fills the
        // card.
        if (!TextUtils.isEmpty(item.cover)) {
            binding.ivNews.setVisibility(View.VISIBLE);
            ImageUtils.loadImage(mContext, ImageUtils.formatImageUrl(item.cover, 100), binding.ivNews, R.drawable.default_img);
        } else {
            binding.ivNews.setVisibility(View.GONE);
        }
    }
}
