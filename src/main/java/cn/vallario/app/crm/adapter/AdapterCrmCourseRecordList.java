/*
 * Binds course consumption records to a list: member avatar and name, an optional coach line,
 * time, source, and a payment summary whose card, value and price texts depend on payType. The
 * current role from GlobalModels decides whether the coach line and the comment prompt or count
 * appear. Tapping the avatar or name opens the member's detail screen for vipId. getPayTypeName
 * gives the same payType-to-label mapping as the bind branches as a separate lookup.
 */
package cn.vallario.app.crm.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.vallario.app.App;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.model.enums.MemberRole;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.crm.activity.ActivityCrmDetailOld;
import cn.vallario.app.crm.model.ItemCrmCourseRecord;
import cn.vallario.app.crm.model.ItemCrmRelative;
import cn.vallario.app.databinding.ItemCrmCourseRecordBinding;

import java.text.DecimalFormat;

public class AdapterCrmCourseRecordList extends BaseBindingAdapter<ItemCrmCourseRecord, ItemCrmCourseRecordBinding> {
    public AdapterCrmCourseRecordList(Context context) {
        super(context);
    }

    @Override
    protected void resizeView(ItemCrmCourseRecordBinding binding, int position) {
        binding.layContent.getLayoutParams().height = realPx(94);
        resizePadding(binding.layContent, 17, 0, 17, 0);
        resizeView(binding.layAvatar, 50, 50);

        resizeMargin(binding.layRight, 12, 15, 0, 15);
        resizeText(binding.tvName, 14);
        resizeText(binding.tvCoach, 14);
        resizeText(binding.tvTime, 12);

        resizeText(binding.tvCard, 12);
        resizeText(binding.tvSource, 12);
        resizeText(binding.tvValue, 12);
        resizeText(binding.tvPrice, 12);
        resizeText(binding.tvComment, 12);
        resizeView(binding.ivComment, 12, 12);
        resizeText(binding.tvCommentCount, 12);
    }

    @Override
    protected void onBindItem(ItemCrmCourseRecordBinding binding, ItemCrmCourseRecord item, int position) {
        binding.layAvatar.setAvatar(item.avatar);
        binding.layAvatar.setGender(item.gender);
        binding.tvName.setText(item.name);

        // The coach line is hidden for coaches themselves and whenever the record has no coach
        // name.
        if (GlobalModels.getCurrentRole() != RoleType.Coach && !TextUtils.isEmpty(item.coach)) {
            binding.tvCoach.setVisibility(View.VISIBLE);
            binding.tvCoach.setText(mContext.getString(R.string.txt_crm_course_record_item_coach, item.coach));
        } else {
            binding.tvCoach.setVisibility(View.GONE);
        }

        binding.tvTime.setText(item.time);
        binding.tvSource.setText(item.source);

        // Each payType branch sets card, value and price, so nothing carries over from a recycled
        // row. Type 1 shows a count from payMoney rounded (2.6 becomes 3) and a two-decimal unit
        // price (12.5 becomes "12.50"). When unitPrice is 0 or below, the no-price text shows
        // instead.
        if (item.payType == 1) {
            binding.tvCard.setText(String.format("%s:%s", mContext.getString(R.string.txt_crm_course_record_pay_type1), item.cardTitle));
            binding.tvValue.setText(mContext.getString(R.string.txt_crm_course_record_item_count, Math.round(item.payMoney)));

            if (item.unitPrice > 0) {
                binding.tvPrice.setText(mContext.getString(R.string.txt_crm_course_record_item_price,
                        new DecimalFormat("0.00").format(item.unitPrice)));
            } else {
                binding.tvPrice.setText(R.string.txt_crm_course_record_item_no_price);
            }
        } else if (item.payType == 2) {
            binding.tvCard.setText(String.format("%s:%s", mContext.getString(R.string.txt_crm_course_record_pay_type2), item.cardTitle));
            binding.tvValue.setText("");
            if (item.unitPrice > 0) {
                binding.tvPrice.setText(mContext.getString(R.string.txt_crm_course_record_item_price,
                        new DecimalFormat("0.00").format(item.unitPrice)));
            } else {
                binding.tvPrice.setText(R.string.txt_crm_course_record_item_no_price);
            }
        } else if (item.payType == 3) {
            binding.tvCard.setText(String.format("%s:%s", mContext.getString(R.string.txt_crm_course_record_pay_type3), item.cardTitle));
            binding.tvValue.setText(new DecimalFormat("0.00").format(item.payMoney));
            binding.tvPrice.setText("");
        } else if (item.payType == 4) {
            binding.tvCard.setText(String.format("%s:%s", mContext.getString(R.string.txt_crm_course_record_pay_type4), item.cardTitle));
            binding.tvValue.setText(mContext.getString(R.string.txt_crm_course_record_item_count, Math.round(item.payMoney)));

            if (item.unitPrice > 0) {
                binding.tvPrice.setText(mContext.getString(R.string.txt_crm_course_record_item_price,
                        new DecimalFormat("#.##").format(item.unitPrice)));
            } else {
                binding.tvPrice.setText(R.string.txt_crm_course_record_item_no_price);
            }
        } else if (item.payType == 5 || item.payType == 6) {
            binding.tvCard.setText(R.string.txt_crm_course_record_pay_type5);
            binding.tvValue.setText(new DecimalFormat("0.00").format(item.payMoney));
            binding.tvPrice.setText("");
        } else {
            binding.tvCard.setText("");
            binding.tvValue.setText("");
            binding.tvPrice.setText("");
        }

        // Both comment views start hidden on each bind, and only the coach role can reveal one of
        // them.
        binding.layComment.setVisibility(View.GONE);
        binding.tvCommentCount.setVisibility(View.GONE);

        // When coaches may remark, a record with remarks shows the count and one without remarks
        // shows the comment prompt. When they may not remark, the count shows even when it is 0.
        if (GlobalModels.getCurrentRole() == RoleType.Coach) {
            binding.tvCommentCount.setText(mContext.getString(R.string.txt_crm_course_record_comment_count, item.remarkCount));
            if (item.allowCoachRemark == 1) {
                if (item.remarkCount > 0) {
                    binding.tvCommentCount.setVisibility(View.VISIBLE);
                } else {
                    binding.layComment.setVisibility(View.VISIBLE);
                }
            } else {
                binding.tvCommentCount.setVisibility(View.VISIBLE);
            }
        }

        // The avatar and the name open the same detail screen, built from the current role, the
        // Member role and vipId.
        binding.layAvatar.setOnClickListener(view -> {
            if (App.isFastClick()) return;
            ActivityCrmDetailOld.start(mContext, new ItemCrmRelative(GlobalModels.getCurrentRole(), MemberRole.Member, item.vipId));

        });

        binding.tvName.setOnClickListener(view -> {
            if (App.isFastClick()) return;
            ActivityCrmDetailOld.start(mContext, new ItemCrmRelative(GlobalModels.getCurrentRole(), MemberRole.Member, item.vipId));
        });
    }


    /**
     * Maps payType to its label the same way as the bind branches, with 5 and 6 sharing one label;
     * any other value returns an empty string.
     */
    private String getPayTypeName(int payType) {
        switch (payType) {
            case 1:
                return mContext.getString(R.string.txt_crm_course_record_pay_type1);
            case 2:
                return mContext.getString(R.string.txt_crm_course_record_pay_type2);
            case 3:
                return mContext.getString(R.string.txt_crm_course_record_pay_type3);
            case 4:
                return mContext.getString(R.string.txt_crm_course_record_pay_type4);
            case 5:
            case 6:
                return mContext.getString(R.string.txt_crm_course_record_pay_type5);
        }

        return "";
    }
}
