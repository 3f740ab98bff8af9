/*
 * Collects a task's content, a due time, one or more staff members and an optional reminder
 * target, then posts them as an assigned task. The screen is opened with a target item, and a
 * nonzero target id fixes that target so it cannot be picked again. Staff and target choices come
 * back through onActivityResult from two chooser screens, and refreshData redraws the staff
 * summary and decides whether the target row shows. A successful post sends EventCrmTaskAdded over
 * EventBus and closes the screen.
 */
package cn.vallario.app.crm.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.vallario.app.App;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.enums.MemberRole;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.dialog.DialogBottomTimePicker;
import cn.vallario.app.crm.model.ItemCrmTaskAddChooseUser;
import cn.vallario.app.crm.model.addmember.ItemStaff;
import cn.vallario.app.crm.model.event.EventCrmTaskAdded;
import cn.vallario.app.databinding.ActivityCrmTaskAssignBinding;
import cn.vallario.app.databinding.DialogBottomTimePickerBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * crm 任务 指派方
 */
public class ActivityCrmTaskAssign extends BaseBindingActivity<ActivityCrmTaskAssignBinding> {
    /**
     * These request codes tell the two chooser results apart in onActivityResult.
     */
    public static final int REQUEST_CODE_STAFFS = 3;
    public static final int REQUEST_CODE_CHOOSE_TARGET = 4;

    /**
     * Stays null until the picker confirms a date; commitToServer refuses to post while it is
     * null, and showTimePicker opens on it when it is set.
     */
    private Calendar mDueTime;
    /**
     * Replaced as a whole by the chooser's result; its size decides whether the target fields are
     * sent, since they go only with exactly one staff member.
     */
    private ArrayList<ItemStaff> mStaffs = new ArrayList<>();
    private ItemCrmTaskAddChooseUser mTarget;   //  我自己add的 就传0
    //  是否带着Target的  不能重新选择
    private boolean mIsFixedTarget;

    /**
     * The target must not be null, because initData reads its id straight away.
     */
    public static void start(Context context, ItemCrmTaskAddChooseUser target){
        Intent intent = new Intent(context, ActivityCrmTaskAssign.class);
        intent.putExtra("intent_item", target);
        context.startActivity(intent);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            if(requestCode == REQUEST_CODE_STAFFS){
                // The chooser's list replaces the current one rather than being merged into it.
                mStaffs = (ArrayList<ItemStaff>) data.getSerializableExtra("intent_items");
                refreshData();
            }else if(requestCode == REQUEST_CODE_CHOOSE_TARGET){
                mTarget = (ItemCrmTaskAddChooseUser) data.getSerializableExtra("intent_item");
                // Showing the name, clearing the hint and revealing the delete button lets the
                // user clear the choice again.
                b.tvTarget.setText(mTarget.name);
                b.tvTarget.setHint("");
                b.ivTargetDelete.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initData() {
        mTarget = (ItemCrmTaskAddChooseUser) getIntent().getSerializableExtra("intent_item");
        // Computed once: clearing mTarget later with the delete button does not change this flag,
        // so a fixed target's row stays locked.
        mIsFixedTarget = mTarget.id != 0;
    }

    @Override
    protected void initView() {
        //  任务内容
        resizeMargin(b.layContent, 4, 7, 4, 4);
        resizePadding(b.layContentInner, 14, 14, 14, 12);
        // Each card (content, due time, staff, target) gets the same corner radius, shadow limit
        // and shadow offset, converted by realPx.
        b.layContent.setCornerRadius(realPx(3));
        b.layContent.setShadowLimit(realPx(3));
        b.layContent.setShadowOffsetY(realPx(1));
        resizeText(b.tvContentTitle, 14);
        //  输入框
        resizeHeight(b.etContent, 95);
        resizeText(b.etContent, 12);
        resizePadding(b.etContent, 9, 8, 2, 8);
        resizeMargin(b.etContent, 0, 11, 0, 0);
        b.etContent.getShapeDrawableBuilder().setRadius(realPx(2)).intoBackground();
        //  到期时间
        resizeHeight(b.layDueTime, 54);
        resizeMargin(b.layDueTime, 4, 0, 4, 0);
        resizePadding(b.layDueTimeInner, 14, 0, 14, 0);
        b.layDueTime.setCornerRadius(realPx(3));
        b.layDueTime.setShadowLimit(realPx(3));
        b.layDueTime.setShadowOffsetY(realPx(1));
        resizeText(b.tvDueTimeTitle, 14);
        resizeMargin(b.tvDueTime, 17, 0, 0, 0);
        resizeText(b.tvDueTime, 14);
        //  箭头
        resizeHeight(b.ivDueTimeArrow, 9);
        //  选择成员
        resizeMargin(b.layStaff, 4, 4, 4, 4);
        b.layStaff.setCornerRadius(realPx(3));
        b.layStaff.setShadowLimit(realPx(3));
        b.layStaff.setShadowOffsetY(realPx(1));
        resizePadding(b.layStaffsTop, 11, 16, 11, 16);
        resizeText(b.tvStaffsTitle, 14);
        resizeHeight(b.ivStaffsArrow, 9);
        resizeText(b.tvStaffs, 14);
        resizePadding(b.tvStaffs, 10,16, 5, 16);
        resizeMargin(b.tvStaffs, 11, 0, 11, 12);
        b.tvStaffs.getShapeDrawableBuilder().setRadius(realPx(2)).intoBackground();
        //  选择提醒对象
        resizeHeight(b.layTarget, 54);
        resizeMargin(b.layTarget, 4, 0, 4, 7);
        resizePadding(b.layTargetInner, 14, 0, 14, 0);
        b.layTarget.setCornerRadius(realPx(3));
        b.layTarget.setShadowLimit(realPx(3));
        b.layTarget.setShadowOffsetY(realPx(1));
        resizeText(b.tvTargetTitle, 14);
        resizeMargin(b.tvTarget, 17, 0, 0, 0);
        resizeText(b.tvTarget, 14);
        resizeView(b.ivTargetDelete, 27, 27);
        resizePadding(b.ivTargetDelete, 5, 5, 5, 5);
        resizeHeight(b.ivTargetArrow, 9);
        //  添加btn
        resizeView(b.btnAdd, 247, 36);
        resizeMargin(b.btnAdd, 0, 10, 0, 10);
        resizeText(b.btnAdd, 12);
        b.btnAdd.getShapeDrawableBuilder().setRadius(realPx(3)).intoBackground();
    }

    @Override
    protected void onListener() {
        //choose_time
        b.layDueTime.setOnClickListener(v -> {
            // The fast-click guard keeps a double tap from opening the picker twice.
            if(!App.isFastClick()){
                showTimePicker();
            }
        });
        //choose_member
        b.layStaffsTop.setOnClickListener(v -> {
            if(!App.isFastClick()){
                // Passes the current staff selection and whether the target is fixed to the
                // chooser, which returns under REQUEST_CODE_STAFFS.
                ActivityCrmTaskAssignChooseStaffs.startForResult(mActivity, mStaffs, mIsFixedTarget, REQUEST_CODE_STAFFS);
            }
        });
        //repminder target
        b.layTarget.setOnClickListener(v -> {
            if(!App.isFastClick()){
                // A fixed target cannot be replaced, which is also why bindData hides its arrow.
                if(!mIsFixedTarget){
                    ActivityCrmTaskAddChooseUser.startForResult(mActivity, REQUEST_CODE_CHOOSE_TARGET);
                }
            }
        });
        //  ivTargetDelete
        b.ivTargetDelete.setOnClickListener(v -> {
            // With mTarget null, commitToServer leaves out isVip and vipUserId even when only one
            // staff member is chosen.
            mTarget = null;
            b.ivTargetDelete.setVisibility(View.GONE);
            b.tvTarget.setHint(R.string.hint_crm_task_assign_target);
            b.tvTarget.setText("");
        });
        //save
        b.btnAdd.setOnClickListener(v -> {
            if(!App.isFastClick()){
                commitToServer();
            }
        });
    }

    @Override
    protected void bindData() {
        // A fixed target shows its row with the name and no arrow; otherwise the row stays hidden
        // until refreshData finds exactly one staff member.
        if(mIsFixedTarget){
            b.layTarget.setVisibility(View.VISIBLE);
            b.ivTargetArrow.setVisibility(View.GONE);
            b.tvTarget.setText(mTarget.name);
        }else{
            b.layTarget.setVisibility(View.GONE);
            b.ivTargetArrow.setVisibility(View.VISIBLE);
        }
    }

    private void showTimePicker(){
        ScreenUtils.closeSoftInput(mActivity);
        // The picker opens on the previous due time, or on now when none has been chosen.
        Calendar calendar = mDueTime;
        if(calendar == null){
            calendar = Calendar.getInstance();
        }
        Calendar start = Calendar.getInstance();
        // The range runs from January 1, 00:00, five years before the current year to December 31,
        // 23:59, five years after; for a current year Y that is Y-5 to Y+5.
        start.set(start.get(Calendar.YEAR) - 5, Calendar.JANUARY, 1, 0, 0);
        Calendar end = Calendar.getInstance();
        end.set(end.get(Calendar.YEAR) + 5, Calendar.DECEMBER, 31, 23, 59);
        DialogBottomTimePicker picker = new DialogBottomTimePicker(mActivity, new DialogBottomTimePicker.OnTimePickerListener() {
            @Override
            public void onDateChanged(Calendar date, DialogBottomTimePickerBinding binding) {
                // The subtitle follows the value as the wheels move, before anything is confirmed.
                binding.tvSubtitle.setText(subTitleTime(date));
            }

            @Override
            public boolean onDateSelected(Calendar date) {
                // The due time is stored only when a date is confirmed, not on each change.
                mDueTime = date;
                b.tvDueTime.setText(subTitleTime(date));
                return true;
            }
        });
        picker.setType(new boolean[]{true, true ,true,true,true,false})
                .setRangDate(start, end, calendar)
                .setTitle(
                        getString(R.string.txt_crm_task_assign_due_time),
                        subTitleTime(calendar))
                .show();
    }

    private String subTitleTime(Calendar calendar){
        // Both the subtitle and the due time label use the date-and-time pattern from resources.
        return DateUtils.formatDate(calendar.getTimeInMillis(), getString(R.string.time_format_date_and_time));
    }

    private void refreshData(){
        // On an empty list the summary text is hidden and cleared and the top padding is restored;
        // the target row's visibility is left as it was.
        if(mStaffs.isEmpty()){
            resizePadding(b.layStaffsTop, 14, 16, 14, 16);
            b.tvStaffs.setVisibility(View.GONE);
            b.tvStaffs.setText("");
        }else{
            resizePadding(b.layStaffsTop, 14, 14, 14, 11);
            b.tvStaffs.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            for(ItemStaff staff : mStaffs){
                if(builder.length() != 0){
                    builder.append("　");
                }
                if(staff.roleType == RoleType.Membership){
                    builder.append(getString(R.string.club_role_membership)).append("-");
                }else if(staff.roleType == RoleType.Coach){
                    builder.append(getString(R.string.club_role_coach)).append("-");
                }
                builder.append(staff.name);
            }
            b.tvStaffs.setText(builder);
            if(!mIsFixedTarget){
                // A non-fixed target can only be chosen for a single staff member, matching
                // commitToServer, which sends the target only when the list has exactly one entry.
                b.layTarget.setVisibility(mStaffs.size() == 1 ? View.VISIBLE : View.GONE);
            }
        }
    }

    private void commitToServer(){
        // The content is trimmed, so text made only of whitespace counts as empty.
        String text = b.etContent.getText().toString().trim();
        if(TextUtils.isEmpty(text)){
            ToastUtils.show(R.string.toast_crm_task_assign_content_empty);
            return;
        }
        if(mDueTime == null){
            ToastUtils.show(R.string.toast_crm_task_assign_due_time_empty);
            return;
        }
        if(mStaffs.isEmpty()){
            ToastUtils.show(R.string.toast_crm_task_assign_staff_empty);
            return;
        }

        // The button stays disabled while the request runs; only onError enables it again, because
        // success closes the screen.
        b.btnAdd.setEnabled(false);
        showWaitDialog();
        HashMap<String, Object> request = RxHttpUtils.getBaseParams();
        request.put("content", text);
        // The deadline is sent in whole seconds: 1,700,000,000,123 ms becomes 1,700,000,000.
        request.put("deadline", mDueTime.getTimeInMillis()/1000);
        // Ids are split by role into two JSON array strings; staff of any other role type are not
        // sent.
        JSONArray membershipIds = new JSONArray();
        JSONArray coachIds = new JSONArray();
        for(ItemStaff staff : mStaffs){
            if(staff.roleType == RoleType.Membership){
                membershipIds.put(staff.id);
            }else if(staff.roleType == RoleType.Coach){
                coachIds.put(staff.id);
            }
        }
        request.put("membershipIds", membershipIds.toString());
        request.put("coachIds", coachIds.toString());
        if(mStaffs.size() == 1 && mTarget != null){
            // isVip is 1 for any role except PotentialCustomer, which gives 0.
            request.put("isVip", mTarget.role != MemberRole.PotentialCustomer ? 1 : 0);
            request.put("vipUserId", mTarget.id);
        }

        RxHttpUtils.post("app/club/to-do/assign-task", request, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase responseBase, String msg) {
                ToastUtils.show(msg);
                // The event is posted before finish, so screens listening for it can reload their
                // task lists.
                EventBus.getDefault().post(new EventCrmTaskAdded());
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                b.btnAdd.setEnabled(true);
                ToastUtils.show(msg, R.string.toast_network_error);
                dismissWaitDialog();
            }
        });
    }
}
