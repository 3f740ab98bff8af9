/*
 * Binds club event items into the base binding adapter's rows. resizeView scales text sizes,
 * margins, the cover and the bottom bar through the base class helpers. onBindItem fills the name,
 * time, status badge and cover image. A click opens the event's URL in the in-app web screen, but
 * only for items whose type is customACTIVITY; other types and long clicks do nothing.
 */
package cn.vallario.app.club.adapter;

import android.content.Context;

import cn.vallario.app.R;
import cn.vallario.app.club.model.ItemClubEvent;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.databinding.ItemClubEventBinding;

public class AdapterClubEventList extends BaseBindingAdapter<ItemClubEvent, ItemClubEventBinding> {
    public AdapterClubEventList(Context context) {
        super(context);
        setClickListener(new OnItemClickListener<ItemClubEvent>() {
            @Override
            public void onClick(ItemClubEvent item, int position) {
                //跳转
                if("customACTIVITY".equals(item.type))
                    ActivityWeb.start(mContext, item.url, mContext.getString(R.string.txt_club_activity_title));
            }

            @Override
            public void onLongClick(ItemClubEvent item, int position) {}
        });
    }

    @Override
    protected void resizeView(ItemClubEventBinding binding, int position) {
        resizeText(binding.tvName, 14);
        resizeText(binding.tvTime, 14);
        resizeText(binding.tvStatus, 9);

        resizeMargin(binding.layShape, 14, 14, 14, 0);
        binding.layShape.setCornerRadius(realPx(4));
        // The cover box is sized 332 by 125 through the same base helper scaling used for the
        // margins and text sizes.
        resizeView(binding.iv, 332, 125);
        binding.layBottom.getLayoutParams().height = realPx(44);

        resizeMargin(binding.tvName, 14, 0, 8, 0);

        binding.tvStatus.getLayoutParams().height = realPx(18);
        resizeMargin(binding.tvStatus, 5, 0, 8, 0);
    }

    @Override
    protected void onBindItem(ItemClubEventBinding binding, ItemClubEvent item, final int position) {
        binding.tvName.setText(item.title);
        // A start time of 0 means there is no time to show. The text is still set to empty so a
        // recycled row does not keep another event's time.
        if(item.startTime == 0)
            binding.tvTime.setText("");
        else
            binding.tvTime.setText(item.timeStr);

        // Every branch sets both the label and the background, so a recycled row never keeps the
        // previous item's badge. Only status 3 uses the finished background; the other known codes
        // share the normal one.
        if(item.status == 0) {
            //未开始
            binding.tvStatus.setText(R.string.txt_club_activity_status_not_start);
            binding.tvStatus.setBackgroundResource(R.drawable.ic_club_activity_status_normal);
        } else if(item.status == 1) {
            //报名中
            binding.tvStatus.setText(R.string.txt_club_activity_status_enroll);
            binding.tvStatus.setBackgroundResource(R.drawable.ic_club_activity_status_normal);
        } else if(item.status == 2){
            //已开始
            binding.tvStatus.setText(R.string.txt_club_activity_status_started);
            binding.tvStatus.setBackgroundResource(R.drawable.ic_club_activity_status_normal);
        } else if(item.status == 3) {
            //已结束
            binding.tvStatus.setText(R.string.txt_club_activity_status_finished);
            binding.tvStatus.setBackgroundResource(R.drawable.ic_club_activity_status_finished);
        } else if(item.status == 4) {
            //报名结束
            binding.tvStatus.setText(R.string.txt_club_activity_status_enroll_finished);
            binding.tvStatus.setBackgroundResource(R.drawable.ic_club_activity_status_normal);
        } else {
            binding.tvStatus.setText("");
            binding.tvStatus.setBackgroundResource(R.drawable.shape_transparent);
        }

        ImageUtils.loadImage(mContext, item.cover, binding.iv, R.drawable.default_img_fit);
    }
}
