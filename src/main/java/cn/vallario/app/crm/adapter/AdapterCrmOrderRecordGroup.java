/*
 * Renders one group-class booking record as a shadowed card row in a list. resizeView sets the
 * card's shadow and corner radius plus the margins, paddings and text sizes of each child view
 * through the base adapter's scaling helpers, and onBindItem fills those views from an
 * ItemCrmOrderRecordGroup. Empty coach, place, class time and booking time show as a dash, and the
 * seat line is shown only when a seat number is present.
 */
package cn.vallario.app.crm.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.vallario.app.R;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.crm.model.ItemCrmOrderRecordGroup;
import cn.vallario.app.databinding.ItemCrmOrderRecordGroupBinding;

/**
 * 订课记录，团课适配器
 */
public class AdapterCrmOrderRecordGroup extends BaseBindingAdapter<ItemCrmOrderRecordGroup, ItemCrmOrderRecordGroupBinding> {

    public AdapterCrmOrderRecordGroup(Context context) {
        super(context);
    }

    @Override
    protected void resizeView(ItemCrmOrderRecordGroupBinding binding, int position) {
        // The card background comes from the shape builder, not the layout, so shadow size, corner
        // radius and vertical shadow offset each go through realPx before intoBackground applies
        // them.
        binding.layShape.getShapeDrawableBuilder()
                .setShadowSize(realPx(3))
                .setRadius(realPx(4))
                .setShadowOffsetY(realPx(1))
                .intoBackground();
        resizeMargin(binding.layShape, 9, 7, 9, 0);
        resizePadding(binding.layShape, 3, 3, 3, 26);
        resizeView(binding.iv, 15, 15);
        resizeMargin(binding.iv, 15, 20, 4, 20);
        resizeText(binding.tvTitle, 13);
        resizeMargin(binding.tvStatus, 10, 0, 15, 0);
        resizeMargin(binding.layDivider, 4, 0, 4, 0);
        resizeHeight(binding.layDivider, 2);
        resizeMargin(binding.tvCoach, 15, 14, 15, 0);
        resizeText(binding.tvCoach, 12);
        resizeMargin(binding.tvPlace, 15, 14, 15, 0);
        resizeText(binding.tvPlace, 12);
        resizeMargin(binding.tvTime, 15, 14, 15, 0);
        resizeText(binding.tvTime, 12);
        resizeMargin(binding.tvOrderTime, 15, 14, 15, 0);
        resizeText(binding.tvOrderTime, 12);
        resizeMargin(binding.tvSeat, 15, 14, 15, 0);
        resizeText(binding.tvSeat, 12);
    }

    @Override
    protected void onBindItem(ItemCrmOrderRecordGroupBinding binding, ItemCrmOrderRecordGroup item, int position) {
        // R.drawable.default_img is the fallback drawable passed to ImageUtils.loadImage for the
        // icon.
        ImageUtils.loadImage(mContext, item.icon, binding.iv, R.drawable.default_img);
        binding.tvTitle.setText(item.classname);
        binding.tvStatus.setText(item.statusStr);
        // The dash is written back into the item itself, so the model keeps "-" after binding, and
        // any later reader of coachName, place, classTime or subscribeTimeDate sees the dash
        // instead of the empty value.
        if (TextUtils.isEmpty(item.coachName)) {
            item.coachName = "-";
        }
        if (TextUtils.isEmpty(item.place)) {
            item.place = "-";
        }
        if (TextUtils.isEmpty(item.classTime)) {
            item.classTime = "-";
        }
        if (TextUtils.isEmpty(item.subscribeTimeDate)) {
            item.subscribeTimeDate = "-";
        }

        binding.tvCoach.setText(mContext.getString(R.string.txt_crm_order_record_group_coach, item.coachName));
        binding.tvPlace.setText(mContext.getString(R.string.txt_crm_order_record_group_place, item.place));
        binding.tvTime.setText(mContext.getString(R.string.txt_crm_order_record_group_time, item.classTime));
        binding.tvOrderTime.setText(mContext.getString(R.string.txt_crm_order_record_group_order_time, item.subscribeTimeDate));
        // Both branches set visibility explicitly, so a reused row that showed a seat for an
        // earlier item does not keep showing it when this item has none.
        if (TextUtils.isEmpty(item.seatNumber)) {
            binding.tvSeat.setVisibility(View.GONE);
        } else {
            binding.tvSeat.setVisibility(View.VISIBLE);
            binding.tvSeat.setText(mContext.getString(R.string.txt_crm_order_record_group_seat, item.seatNumber));
        }
    }
}
