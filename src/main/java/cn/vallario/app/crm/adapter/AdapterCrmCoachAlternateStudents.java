/*
 * Shows students booked for a coach note as avatar tiles with their name and an optional status
 * badge. A tap opens the older member detail screen for that student, and fast repeat taps are
 * ignored. mIsInDetail switches the tile padding and margins between two layouts. The badge
 * reports a cancelled booking first and a consumed class second.
 */
package cn.vallario.app.crm.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import cn.vallario.app.App;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.model.enums.MemberRole;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.crm.activity.ActivityCrmDetailOld;
import cn.vallario.app.crm.model.ItemCrmCoachOrderStudent;
import cn.vallario.app.crm.model.ItemCrmRelative;
import cn.vallario.app.databinding.ItemCrmCoachAlternateStudentsBinding;

public class AdapterCrmCoachAlternateStudents extends BaseBindingAdapter<ItemCrmCoachOrderStudent, ItemCrmCoachAlternateStudentsBinding> {

    /**
     * Chosen at construction; it decides both the top padding and the margin pattern in
     * onBindItem.
     */
    public boolean mIsInDetail;

    public AdapterCrmCoachAlternateStudents(Context context, boolean isInDetail) {
        super(context);
        mIsInDetail = isInDetail;
        setClickListener(new OnItemClickListener<ItemCrmCoachOrderStudent>() {
            @Override
            public void onClick(ItemCrmCoachOrderStudent model, int position) {
                if (!App.isFastClick()) {
                    // isVip == 1 opens the student as a Member, and any other value opens the
                    // student as a PotentialCustomer. The student id goes along with the current
                    // role.
                    ActivityCrmDetailOld.start(mContext, new ItemCrmRelative(GlobalModels.getCurrentRole(), model.isVip == 1 ? MemberRole.Member : MemberRole.PotentialCustomer, model.id));
                }
            }

            @Override
            public void onLongClick(ItemCrmCoachOrderStudent model, int position) {

            }
        });
    }

    @Override
    protected void resizeView(ItemCrmCoachAlternateStudentsBinding binding, int position) {
        resizeView(binding.iv, 42, 42);
        binding.iv.setBorderWidth(realPx(1));
        resizeView(binding.tvStatus, 46, 17);
        resizeText(binding.tvStatus, 10);
        binding.tvStatus.getShapeDrawableBuilder().setStrokeSize(realPx(1)).intoBackground();
        resizeText(binding.tv, 12);
        resizeMargin(binding.tv, 0, 2, 0, 0);
    }

    @Override
    protected void onBindItem(ItemCrmCoachAlternateStudentsBinding binding, ItemCrmCoachOrderStudent model, int position) {
        //item
        resizePadding(binding.layItem, 0, mIsInDetail ? 5 : 19, 0, 8);
        if (mIsInDetail) {
            // The margins repeat every four positions: the first tile gets right 20, the fourth
            // gets left 20, and the two middle tiles get 4 on each side. For example, position 7
            // gives 7 % 4 = 3, so its left margin is 20.
            if (position % 4 == 0) {
                resizeMargin(binding.layItem, 0, 0, 20, 0);
            } else if (position % 4 == 3) {
                resizeMargin(binding.layItem, 20, 0, 0, 0);
            } else {
                resizeMargin(binding.layItem, 4, 0, 4, 0);
            }
        } else {
            resizeMargin(binding.layItem, 3, 0, 3, 0);
        }
        ImageUtils.loadImage(mContext, model.avatar, binding.iv, R.drawable.default_img);
        // Cancelled is checked first, so a student with both canceled and isCancelClass equal to 1
        // shows only the cancelled badge.
        if (model.canceled == 1) {
            binding.tvStatus.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#FF5050")).setStrokeColor(Color.parseColor("#C91616")).intoBackground();
            binding.tvStatus.setVisibility(View.VISIBLE);
            binding.tvStatus.setText(R.string.txt_crm_order_record_coach_alternate_student_canceled);
        } else {
            if (model.isCancelClass == 1) {
                binding.tvStatus.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#49DAA2")).setStrokeColor(Color.parseColor("#28B981")).intoBackground();
                binding.tvStatus.setVisibility(View.VISIBLE);
                binding.tvStatus.setText(R.string.txt_crm_order_record_coach_alternate_student_consumed);
            } else {
                // When neither flag is 1 the badge is hidden, so a recycled tile does not keep an
                // earlier badge.
                binding.tvStatus.setVisibility(View.GONE);
            }
        }
        binding.tv.setText(model.realname);
    }
}
