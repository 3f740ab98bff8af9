/*
 * Collects a task's content, due time and target customer, then posts the task to the server. A
 * caller can fix the target through start; otherwise, tapping the target row opens
 * ActivityCrmTaskAddChooseUser for a result, and onActivityResult stores the person it returns.
 * The due time is picked in a bottom dialog and kept in mCurrentTime, which stays null until a
 * time is confirmed. addTaskToServer checks the three inputs and sends them; on success it posts
 * EventCrmTaskAdded and closes the screen.
 */
package cn.vallario.app.crm.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.vallario.app.App;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.enums.MemberRole;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.dialog.DialogBottomTimePicker;
import cn.vallario.app.crm.model.ItemCrmTaskAddChooseUser;
import cn.vallario.app.crm.model.event.EventCrmTaskAdded;
import cn.vallario.app.databinding.ActivityCrmTaskAddBinding;
import cn.vallario.app.databinding.DialogBottomTimePickerBinding;

import java.util.Calendar;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ActivityCrmTaskAdd extends BaseBindingActivity<ActivityCrmTaskAddBinding> {

    /**
     * Starts with an empty target whose id is 0. bindData treats that as not fixed, so the user
     * must choose someone.
     */
    public static void start(Context context) {
        start(context, new ItemCrmTaskAddChooseUser());
    }

    public static void start(Context context, ItemCrmTaskAddChooseUser target) {
        Intent intent = new Intent(context, ActivityCrmTaskAdd.class);
        intent.putExtra("intent_item", target);
        context.startActivity(intent);
    }

    /**
     * Marks the chooser's result in onActivityResult; the chooser is launched with this same code.
     */
    public static final int REQUEST_CODE_CHOOSE_USER = 3;

    private ItemCrmTaskAddChooseUser mTarget;
    /**
     * True when the screen opened with a target id other than 0. It stops the target row from
     * opening the chooser.
     */
    private boolean mIsFixedTarget;
    private Calendar mCurrentTime;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or any other request code leaves the current target as it is. The
        // chooser returns the person under the same intent_item key that start uses.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CHOOSE_USER) {
                mTarget = (ItemCrmTaskAddChooseUser) data.getSerializableExtra("intent_item");
                b.tvTarget.setText(mTarget.name);
            }
        }
    }

    @Override
    protected void initData() {
        mTarget = (ItemCrmTaskAddChooseUser) getIntent().getSerializableExtra("intent_item");
    }

    @Override
    protected void initView() {
        resizeMargin(b.layContent, 4, 7, 4, 4);
        resizePadding(b.layContentInner, 14, 14, 14, 12);
        b.layContent.setCornerRadius(realPx(3));
        b.layContent.setShadowLimit(realPx(3));
        b.layContent.setShadowOffsetY(realPx(1));
        resizeText(b.tvContentTitle, 14);
        resizeHeight(b.etContent, 95);
        resizeText(b.etContent, 12);
        resizePadding(b.etContent, 9, 8, 2, 8);
        resizeMargin(b.etContent, 0, 11, 0, 0);
        b.etContent.getShapeDrawableBuilder()
                .setRadius(realPx(2))
                .intoBackground();

        resizeHeight(b.layDueTime, 54);
        resizeMargin(b.layDueTime, 4, 0, 4, 0);
        resizePadding(b.layDueTimeInner, 14, 0, 14, 0);
        b.layDueTime.setCornerRadius(realPx(3));
        b.layDueTime.setShadowLimit(realPx(3));
        b.layDueTime.setShadowOffsetY(realPx(1));
        resizeText(b.tvDueTimeTitle, 14);
        resizeMargin(b.tvDueTime, 17, 0, 0, 0);
        resizeText(b.tvDueTime, 14);
        resizeHeight(b.ivDueTimeArrow, 9);

        resizeHeight(b.layTarget, 54);
        resizeMargin(b.layTarget, 4, 4, 4, 7);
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

        resizeView(b.btnAdd, 247, 36);
        resizeMargin(b.btnAdd, 0, 10, 0, 10);
        resizeText(b.btnAdd, 12);
        b.btnAdd.getShapeDrawableBuilder()
                .setRadius(realPx(3))
                .intoBackground();
    }

    @Override
    protected void onListener() {
        b.layDueTime.setOnClickListener(view -> showTimePicker());
        b.layTarget.setOnClickListener(view -> {
            // Ignores rapid repeat taps and any tap while the target is fixed, so the chooser can
            // never replace a preset target.
            if (App.isFastClick() || mIsFixedTarget)
                return;
            ActivityCrmTaskAddChooseUser.startForResult(mActivity, REQUEST_CODE_CHOOSE_USER);
        });
        b.btnAdd.setOnClickListener(view -> addTaskToServer());
    }

    @Override
    protected void bindData() {
        // A non-zero id means a caller already chose the target, so it is shown as it is and the
        // arrow that invites a choice is hidden. mTarget is not null here because both start
        // overloads put one in.
        if (mTarget.id != 0) {
            mIsFixedTarget = true;
            b.tvTarget.setText(mTarget.name);
            b.ivTargetArrow.setVisibility(View.GONE);
        }
    }

    private void showTimePicker() {
        // Hides the keyboard first so it does not cover the bottom dialog.
        ScreenUtils.closeSoftInput(mActivity);
        // the field stays unset until the user actually picks a time
        Calendar currentTime = mCurrentTime;
        // Before the first pick, the dialog opens on the current moment.
        if (currentTime == null)
            currentTime = Calendar.getInstance();
        //起始时间
        Calendar startDate = Calendar.getInstance();
        // For current year Y, the range runs from Y-5 Jan 1 00:00 to Y+5 Dec 31 23:59.
        startDate.set(startDate.get(Calendar.YEAR) - 5, Calendar.JANUARY, 1, 0, 0);
        //结束时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR) + 5, Calendar.DECEMBER, 31, 23, 59);
        //时间选择器
        new DialogBottomTimePicker(mActivity, new DialogBottomTimePicker.OnTimePickerListener() {
            @Override
            public void onDateChanged(Calendar date, DialogBottomTimePickerBinding binding) {
                // Only the dialog subtitle follows the wheels as they move; mCurrentTime and the
                // due-time field change only in onDateSelected.
                binding.tvSubtitle.setText(subTitleTime(date));
            }

            @Override
            public boolean onDateSelected(Calendar date) {
                mCurrentTime = date;
                b.tvDueTime.setText(subTitleTime(date));
                return true;
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setRangDate(startDate, endDate, currentTime)
                .setTitle(getString(R.string.txt_crm_task_add_time_dialog_title), subTitleTime(currentTime))
                .show();
    }

    /**
     * Uses the shared date-and-time pattern, so the dialog subtitle and the due-time field show
     * the same text.
     */
    private String subTitleTime(Calendar date) {
        return DateUtils.formatDate(date.getTimeInMillis(),
                getString(R.string.time_format_date_and_time));
    }

    private void addTaskToServer() {
        String content = b.etContent.getText().toString().trim();
        // Checks run in the order time, content, target, so only the first missing input is
        // reported. Content is trimmed, so text that is only whitespace counts as empty.
        if (mCurrentTime == null) {
            ToastUtils.show(R.string.toast_crm_task_add_time_empty);
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(R.string.toast_crm_task_add_content_empty);
            return;
        }
        // Catches the empty default target from the no-target start, whose id is 0.
        if (mTarget == null || mTarget.id == 0) {
            ToastUtils.show(R.string.toast_crm_task_add_user_empty);
            return;
        }
        // Disabling the button blocks a second submit while the request is running; only the error
        // path turns it back on.
        b.btnAdd.setEnabled(false);
        showWaitDialog();
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        // The server receives the deadline in whole seconds, so 1,700,000,000,999 ms becomes
        // 1,700,000,000 and the sub-second part is dropped.
        params.put("deadline", mCurrentTime.getTimeInMillis() / 1000);
        params.put("vipUserId", mTarget.id);
        // Potential customers are sent as 0 and every other role as 1, the same mapping the
        // chooser uses for its isVip filter.
        params.put("isVip", mTarget.role == MemberRole.PotentialCustomer ? 0 : 1);
        params.put("content", content);
        params.put("workerType", GlobalModels.getCurrentRole().workerType);
        RxHttpUtils.post("app/club/to-do/createTask", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase base, String msg) {
                ToastUtils.show(msg);
                // Tells other screens that a task was created before this one closes.
                EventBus.getDefault().post(new EventCrmTaskAdded());
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                // Restores the button and hides the wait dialog so the user can try again. The
                // toast falls back to a generic network message.
                b.btnAdd.setEnabled(true);
                ToastUtils.show(msg, R.string.toast_network_error);
                dismissWaitDialog();
            }
        });
    }
}
