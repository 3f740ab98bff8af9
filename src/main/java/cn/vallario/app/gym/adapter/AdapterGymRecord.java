/*
 * Binds gym consumption records into cards. resizeView sets sizes, margins, padding and text sizes
 * through the base adapter's resize helpers, and onBindItem fills in each record's texts and click
 * actions. VIP and non-VIP members get a different avatar border, name colour and name format, and
 * only an isVip of 1 opens the member detail screen. The call and detail actions are skipped
 * whenever App.isFastClick() returns true.
 */
package cn.vallario.app.gym.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import cn.vallario.app.App;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.club.view.clubbtn.ClubFontUtils;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.model.enums.MemberRole;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.StringUtils;
import cn.vallario.app.crm.activity.ActivityCrmDetailOld;
import cn.vallario.app.crm.model.ItemCrmRelative;
import cn.vallario.app.crm.view.DialogCrmCallMenu;
import cn.vallario.app.databinding.ItemGymRecordBinding;
import cn.vallario.app.gym.activity.ActivityGymRecordDetail;
import cn.vallario.app.gym.model.ItemGymRecord;

import java.text.DecimalFormat;

/**
 * 用户场馆消费记录Adapter
 */
public class AdapterGymRecord extends BaseBindingAdapter<ItemGymRecord, ItemGymRecordBinding> {

    public AdapterGymRecord(Context context) {
        super(context);
    }

    @Override
    protected void resizeView(ItemGymRecordBinding binding, int position) {
        binding.getRoot().setCornerRadius(realPx(3));
        binding.getRoot().setShadowOffsetY(realPx(1));
        binding.getRoot().setShadowLimit(realPx(6));

        resizePadding(binding.layTop, 11, 0, 11, 0);
        resizeHeight(binding.layTop, 34);
        ClubFontUtils.setNumberFont(binding.tvTime);
        resizeText(binding.tvTime, 13);
        resizeText(binding.tvOrderStatus, 11);
        // Gives the status badge a dashed outline: a 0.5 stroke with dashes of 2 and gaps of 1,
        // all converted by realPx.
        binding.tvOrderStatus.getShapeDrawableBuilder()
                .setStrokeSize(realPx(0.5d))
                .setStrokeDashSize(realPx(2))
                .setStrokeDashGap(realPx(1))
                .intoBackground();
        resizePadding(binding.tvOrderStatus, 9, 0, 9, 0);
        resizeHeight(binding.tvOrderStatus, 19);

        resizePadding(binding.layCenter, 11, 0, 11, 0);
        resizeHeight(binding.layCenterTop, 32);
        resizeText(binding.tvCate, 13);
        resizeMargin(binding.tvCate, 0, 0, 5, 0);
        resizeText(binding.tvGround, 13);
        resizeText(binding.tvAmountOrg, 13);
        resizeHeight(binding.layDivider1, 0.5f);
        resizeHeight(binding.layCenterBottom, 63);
        resizePadding(binding.layCenterBottom, 0, 11, 0, 14);
        resizeView(binding.ivAvatar, 38, 38);
        resizeMargin(binding.ivAvatar, 0, 0, 9, 0);
        resizeText(binding.tvMemberName, 13);
        // This 58 right padding matches layCall's -58 left margin below, so change the two
        // together.
        resizePadding(binding.tvMemberName, 0, 0, 58, 0);
        resizeView(binding.layCall, 53, 18);
        resizeMargin(binding.layCall, -58, 0, 0, 0);
        resizeView(binding.ivCall, 9, 9);
        resizeText(binding.tvCall, 12);
        resizeMargin(binding.tvCall, 4, 0, 0, 0);
        resizeText(binding.tvAmount, 13);
        resizeText(binding.tvInsertTime, 12);
        resizeHeight(binding.layDivider2, 0.5f);
        resizeText(binding.tvRemark, 12);
        resizeMargin(binding.tvRemark, 11, 0, 5, 0);

        resizeHeight(binding.btnDetail, 29);
        resizeMargin(binding.btnDetail, 5, 12, 12, 12);
        resizePadding(binding.btnDetail, 20, 0, 20, 0);
        resizeText(binding.btnDetail, 12);
    }

    @Override
    protected void onBindItem(ItemGymRecordBinding binding, ItemGymRecord item, int position) {
        // Only the first card gets a top margin of 4. It is set on every bind because recycled
        // views would otherwise keep a margin from an earlier position.
        resizeMargin(binding.getRoot(), 0, position == 0 ? 4 : 0, 0, 0);
        // Example: startTime "09:00" and endTime "10:00" give "09:00-10:00".
        binding.tvTime.setText(String.format("%s-%s", item.startTime, item.endTime));
        // TextUtils.isEmpty is true for both null and "", and either one hides the badge.
        if (!TextUtils.isEmpty(item.orderStateStr)) {
            binding.tvOrderStatus.setVisibility(View.VISIBLE);
            binding.tvOrderStatus.setText(item.orderStateStr);
        } else {
            binding.tvOrderStatus.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.payStateStr)) {
            binding.tvPayStatus.setVisibility(View.VISIBLE);
            binding.tvPayStatus.setText(item.payStateStr);
        } else {
            binding.tvPayStatus.setVisibility(View.GONE);
        }
        binding.tvCate.setText(item.courtProjectName);
        binding.tvGround.setText(item.courtName);
        // "0.##" drops trailing zeros: 30.0 gives "30" and 30.5 gives "30.5".
        binding.tvAmountOrg.setText(mContext.getString(R.string.txt_gym_record_item_amount_org, (new DecimalFormat("0.##")).format(item.money)));
        ImageUtils.loadImage(mContext, item.avatar, binding.ivAvatar, R.drawable.default_avatar);
        // An isVip of 0 takes the non-member styling. Any other value gets the member styling, but
        // the click handlers below act only when isVip is exactly 1.
        if (item.isVip == 0) {
            binding.ivAvatar.setBorderWidth(0);
            binding.tvMemberName.setTextColor(Color.parseColor("#343435"));
            binding.tvMemberName.setText(mContext.getString(R.string.txt_gym_record_item_not_member_name, item.name));
        } else {
            binding.ivAvatar.setBorderWidth(realPx(1));
            binding.tvMemberName.setTextColor(Color.parseColor("#EAA63F"));
            binding.tvMemberName.setText(mContext.getString(R.string.txt_gym_record_item_member_name, item.name));
        }
        binding.tvAmount.setText(mContext.getString(R.string.txt_gym_record_item_amount, (new DecimalFormat("0.##")).format(item.price)));
        binding.tvInsertTime.setText(mContext.getString(R.string.txt_gym_record_item_insert_time, item.insertTimeDate));
        binding.tvRemark.setText(mContext.getString(R.string.txt_gym_record_item_remark, StringUtils.replaceEmpty(item.remark, "-")));
        // Each bind sets new listeners that capture this bind's item, so a recycled card acts on
        // the record it currently shows.
        binding.ivAvatar.setOnClickListener(v -> {
            if (item.isVip == 1) {
                // Opens the member's CRM detail, built from the current role, the Member role and
                // vipId.
                ActivityCrmDetailOld.start(mContext, new ItemCrmRelative(GlobalModels.getCurrentRole(), MemberRole.Member, item.vipId));
            }
        });
        binding.tvMemberName.setOnClickListener(v -> {
            if (item.isVip == 1) {
                ActivityCrmDetailOld.start(mContext, new ItemCrmRelative(GlobalModels.getCurrentRole(), MemberRole.Member, item.vipId));
            }
        });
        binding.layCall.setOnClickListener(v -> {
            // Taps for which App.isFastClick() returns true are dropped, so quick repeated taps
            // don't start the call action more than once.
            if (!App.isFastClick()) {
                DialogCrmCallMenu.systemCall(mContext, item.phone);
            }
        });
        binding.btnDetail.setOnClickListener(v -> {
            if (!App.isFastClick()) {
                // Opens the record detail screen using subscribeId, again guarded against fast
                // repeated taps.
                ActivityGymRecordDetail.start(mContext, item.subscribeId);
            }
        });
    }
}
