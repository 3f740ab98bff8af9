/*
 * A floating add button that opens and closes a menu of shortcut actions for one CRM contact. Call
 * initData with the relative before setData, because setData and the click handlers read
 * mRelative. setData stores the detail, shows the view and picks which menu rows appear, based on
 * the detail's flags and the current user's role. Each row opens its screen and then collapses the
 * menu through showBtns(false). That keeps mIsShow, the add icon's rotation and the overlay views
 * in step.
 */
package cn.vallario.app.crm.view.detail;

import android.content.Context;
import android.util.AttributeSet;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.club.activity.ActivityPhysicalTestDetail;
import cn.vallario.app.common.model.enums.MemberRole;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.crm.activity.ActivityCrmAddMemberChooseCard;
import cn.vallario.app.crm.activity.ActivityCrmDetailAddRecord;
import cn.vallario.app.crm.activity.ActivityCrmTaskAdd;
import cn.vallario.app.crm.model.ItemCrmRelative;
import cn.vallario.app.crm.model.ItemCrmTaskAddChooseUser;
import cn.vallario.app.crm.model.detail.ItemCrmDetail;
import cn.vallario.app.databinding.ViewCrmDetailAddBtnsBinding;
import cn.vallario.app.order.activity.ActivityOrderCoachAddMember;
import cn.vallario.app.order.model.ItemCoachOrderTimeSchedule;
import cn.vallario.app.order.model.ItemScheduleVipUser;

public class ViewCrmDetailAddBtns extends BaseBindingLinearLayout<ViewCrmDetailAddBtnsBinding> {
    /**
     * True while the menu is expanded; the add button toggles it, and tapping the background layer
     * or any row sets it back to false.
     */
    private boolean mIsShow=false;
    private ItemCrmRelative mRelative;
    private ItemCrmDetail mDetail;

    public ViewCrmDetailAddBtns(Context context) {
        this(context,null);
    }

    public ViewCrmDetailAddBtns(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ViewCrmDetailAddBtns(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initListener();
    }

    private void initListener() {
        b.ivAdd.setOnClickListener(v-> showBtns(!mIsShow));
        b.layBg.setOnClickListener(v -> showBtns(false));

        b.layRecord.setOnClickListener(v->{
            ActivityCrmDetailAddRecord.start(mContext, mRelative);
            showBtns(false);
        });
        b.layTask.setOnClickListener(v->{
            // Reads both mDetail and mRelative, so setData and initData must have run before this
            // row can be tapped.
            ActivityCrmTaskAdd.start(mContext, new ItemCrmTaskAddChooseUser(mDetail.name, mRelative.targetId, mRelative.targetRole));
            showBtns(false);
        });
        b.laySchedule.setOnClickListener(v->{
            // Builds the schedule target from the detail. Note that id takes the detail's userId,
            // while vipUserId is copied separately.
            ItemScheduleVipUser vipUser=new ItemScheduleVipUser();
            vipUser.avatar= mDetail.avatar;
            vipUser.realName= mDetail.name;
            vipUser.recentlyCourseTime= mDetail.studentSpendTime;
            vipUser.vipUserId= mDetail.vipUserId;
            vipUser.id= mDetail.userId;
            // Today's bookable time data is derived from the club's opening and closing times held
            // on the detail.
            ActivityOrderCoachAddMember.redirectToActivity(mContext, vipUser, ItemCoachOrderTimeSchedule.parseTodayTimeData(mDetail.clubStartTime, mDetail.clubEndTime));
            showBtns(false);
        });
        b.layPhysical.setOnClickListener(v->{
            ActivityPhysicalTestDetail.startCreate(mContext, mRelative.targetId);
            showBtns(false);
        });
        b.layCard.setOnClickListener(v->{
            ActivityCrmAddMemberChooseCard.start(mContext, mRelative.targetId);
            showBtns(false);
        });

    }

    @Override
    protected void resizeView() {
        resizePadding(b.layBtnsFrame,0,0,20,22);

        resizeWidth(b.layBtns,141);
        resizePadding(b.layBtns,0,9,0,8);
        b.layBtns.getShapeDrawableBuilder().setRadius(realPx(5)).intoBackground();

        // The five menu rows share one sizing: a 29 by 29 icon, 14 side margins, 6 vertical
        // margins and text size 14.
        resizeView(b.ivRecord,29,29);
        resizeMargin(b.ivRecord,14,6,14,6);
        resizeText(b.tvRecord,14);

        resizeView(b.ivTask,29,29);
        resizeMargin(b.ivTask,14,6,14,6);
        resizeText(b.tvTask,14);

        resizeView(b.ivSchedule,29,29);
        resizeMargin(b.ivSchedule,14,6,14,6);
        resizeText(b.tvSchedule,14);

        resizeView(b.ivPhysical,29,29);
        resizeMargin(b.ivPhysical,14,6,14,6);
        resizeText(b.tvPhysical,14);

        resizeView(b.ivCard,29,29);
        resizeMargin(b.ivCard,14,6,14,6);
        resizeText(b.tvCard,14);

        resizeView(b.ivArrow,18,12);
        resizeMargin(b.ivArrow,0,-2,18,12);

        resizeView(b.ivAdd,48,48);
    }

    private void showBtns(boolean isShow){
        // The background layer, arrow and button list are switched together from the same flag, so
        // they are either all visible or all gone.
        mIsShow =isShow;

        b.ivAdd.setRotation(mIsShow?45:0);
        b.layBg.setVisibility(mIsShow?VISIBLE:GONE);
        b.ivArrow.setVisibility(mIsShow?VISIBLE:GONE);
        b.layBtns.setVisibility(mIsShow?VISIBLE:GONE);
    }

    public void initData(ItemCrmRelative relative){
        this.mRelative=relative;
    }

    public void setData(ItemCrmDetail detail) {
        this.mDetail=detail;

        // Each row is shown only when its flag equals exactly 1. A 0, or any other value, hides
        // it.
        setVisibility(VISIBLE);
        RoleType roleType = GlobalModels.getCurrentRole();


        if (mDetail.addMaintain==1){
            b.layRecord.setVisibility(VISIBLE);
        }else {
            b.layRecord.setVisibility(GONE);
        }

        // Needs all three conditions. For example, a coach viewing a PotentialCustomer with
        // addSchedule 1 still gets no schedule row.
        if (mDetail.addSchedule==1&& roleType== RoleType.Coach&&mRelative.targetRole!= MemberRole.PotentialCustomer){
            b.laySchedule.setVisibility(VISIBLE);
        }else {
            b.laySchedule.setVisibility(GONE);
        }

        // A Director never sees the task row, even when addTask is 1.
        if (mDetail.addTask!=1||roleType== RoleType.Director){
            b.layTask.setVisibility(GONE);
        }else {
            b.layTask.setVisibility(VISIBLE);
        }

        // Unlike the schedule row, the current role is not checked here; only potential customers
        // are excluded.
        if (mDetail.addPhysical==1&&mRelative.targetRole!= MemberRole.PotentialCustomer){
            b.layPhysical.setVisibility(VISIBLE);
        }else {
            b.layPhysical.setVisibility(GONE);
        }

        if (mDetail.vipInput==1){
            b.layCard.setVisibility(VISIBLE);
        }else {
            b.layCard.setVisibility(GONE);
        }

    }
}
