/*
 * Fills the same student card layout from ItemScheduleDetailStudent rows in read-only form. There
 * are no tags, no status text and no confirm or cancel buttons. resizeView sets the same fixed
 * sizes and hides the two buttons. onBindItem sets the avatar and name, shows details, chat and
 * call from vipUserId, userId and phone, sets the two dividers from those three, and wires the
 * click handlers.
 */
package cn.vallario.app.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.model.enums.MemberRole;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.crm.activity.ActivityCrmCoachAlternate;
import cn.vallario.app.crm.activity.ActivityCrmDetail;
import cn.vallario.app.crm.activity.ActivityCrmDetailOld;
import cn.vallario.app.crm.model.ItemCrmRelative;
import cn.vallario.app.crm.view.DialogCrmCallMenu;
import cn.vallario.app.databinding.ItemScheduleDetailStudentBinding;
import cn.vallario.app.im.activity.ActivityIM;
import cn.vallario.app.order.model.ItemScheduleDetailStudent;

/**
 * 忙闲班详情学员适配器
 */
public class AdapterScheduleDetailStudentsPeakValley extends BaseBindingAdapter<ItemScheduleDetailStudent,
        ItemScheduleDetailStudentBinding> {
    public AdapterScheduleDetailStudentsPeakValley(Context context) {
        super(context);
    }

    @Override
    protected void resizeView(ItemScheduleDetailStudentBinding b, int index) {
        // 整体
        resizeMargin(b.layItem, 8, 3, 8, 3);
        b.layItem.setCornerRadius(realPx(4));
        b.layItem.setShadowLimit(realPx(4));
        // 顶部信息
        resizePadding(b.layTop, 8, 10, 8, 20);
        // 头像
        resizeView(b.ivAvatar, 40, 40);
        resizeMargin(b.ivAvatar, 0, 0, 10, 0);
        b.ivAvatar.setCornerRadius(realPx(2));
        // 姓名信息
        resizeHeight(b.layInfo, 40);
        resizeView(b.ivIsMember, 14, 14);
        resizeMargin(b.ivIsMember, 0, 0, 2, 0);
        resizeText(b.tvName, 13);
        // 状态
        resizeText(b.tvStatus, 13);
        // 标签
        resizeHeight(b.layTags, 16);
        // 代课
        resizeMargin(b.tvAlternate, 3, 0, 3, 0);
        resizeText(b.tvAlternate, 12);
        resizeView(b.ivAlternate, 12, 12);
        // 按钮
        resizePadding(b.layBottom, 0, 10, 8, 10);
        resizeHeight(b.layBottom, 42);
        // 详情
        resizePadding(b.layDetail, 8, 0, 8, 0);
        resizeView(b.ivDetail, 16, 16);
        resizeMargin(b.ivDetail, 0, 0, 1, 0);
        resizeText(b.tvDetail, 12);
        // 聊天
        resizePadding(b.layChat, 8, 0, 8, 0);
        resizeView(b.ivChat, 16, 16);
        resizeMargin(b.ivChat, 0, 0, 1, 0);
        resizeText(b.tvChat, 12);
        // 打电话
        resizePadding(b.layCall, 8, 0, 8, 0);
        resizeView(b.ivCall, 16, 16);
        resizeMargin(b.ivCall, 0, 0, 1, 0);
        resizeText(b.tvCall, 12);
        // 分隔符
        resizeView(b.layDivider1, 1, 8);
        resizeView(b.layDivider2, 1, 8);
        // 不显示取消和确定
        b.btnCancel.setVisibility(View.GONE);
        b.btnConfirm.setVisibility(View.GONE);
    }

    @Override
    protected void onBindItem(ItemScheduleDetailStudentBinding b, ItemScheduleDetailStudent item, int index) {
        // 头像
        ImageUtils.loadImage(mContext, item.avatar, b.ivAvatar, R.drawable.default_student);
        // 姓名
        if (!TextUtils.isEmpty(item.userRealname)) {
            b.tvName.setText(item.userRealname);
        } else {
            b.tvName.setText("");
        }
        // 是否是会员
        if (item.vipUserId != 0) {
            b.ivIsMember.setVisibility(View.VISIBLE);
            b.layDetail.setVisibility(View.VISIBLE);
        } else {
            b.ivIsMember.setVisibility(View.GONE);
            b.layDetail.setVisibility(View.GONE);
        }
        // 是否可以聊天
        if (item.userId != 0) {
            b.layChat.setVisibility(View.VISIBLE);
        } else {
            b.layChat.setVisibility(View.GONE);
        }
        // 是否可以拨打电话
        if (!TextUtils.isEmpty(item.phone)) {
            b.layCall.setVisibility(View.VISIBLE);
        } else {
            b.layCall.setVisibility(View.GONE);
        }
        // 分隔符
        if (b.layDetail.getVisibility() == View.GONE || (b.layChat.getVisibility() == View.GONE && b.layCall.getVisibility() == View.GONE)) {
            b.layDivider1.setVisibility(View.GONE);
        } else {
            b.layDivider1.setVisibility(View.VISIBLE);
        }
        if (b.layCall.getVisibility() == View.GONE || (b.layDetail.getVisibility() == View.GONE && b.layChat.getVisibility() == View.GONE)) {
            b.layDivider2.setVisibility(View.GONE);
        } else {
            b.layDivider2.setVisibility(View.VISIBLE);
        }
        // 代课
        b.layAlternate.setOnClickListener(v -> ActivityCrmCoachAlternate.start(mContext, item.scheduleId));
        // 详情
        b.layDetail.setOnClickListener(v -> {
            // A studentType of 3 opens the older detail screen as PotentialCustomer, and any other
            // value opens the member screen as Member.
            if (item.studentType == 3) {
                ActivityCrmDetailOld.start(mContext, new ItemCrmRelative(GlobalModels.getCurrentRole(), MemberRole.PotentialCustomer, item.vipUserId));
            } else {
                ActivityCrmDetail.start(mContext, new ItemCrmRelative(GlobalModels.getCurrentRole(), MemberRole.Member, item.vipUserId));
            }
        });
        // 聊天
        b.layChat.setOnClickListener(v -> ActivityIM.redirectToActivity(mContext, item.userId));
        // 打电话
        b.layCall.setOnClickListener(v -> DialogCrmCallMenu.systemCall(mContext, item.phone));
    }
}
