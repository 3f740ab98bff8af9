/*
 * Shows one CRM to-do task loaded from the server by id and lets the user edit its deadline, mark
 * it done or reset it. The id comes in as an Intent extra through start and is read in initData.
 * Each onResume calls loadTaskFromServer, whose success handler replaces mTask and redraws the
 * whole screen through refreshInfo. The deadline and done/reset actions each post a change and
 * reload on success, so the screen shows server state rather than patching fields locally.
 * Assigned tasks (isAssign 1) and customer tasks take separate paths for the title, seal icon,
 * buttons and what the action button opens.
 */
package cn.vallario.app.crm.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import cn.vallario.app.Constant;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.enums.MemberRole;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.ViewPageStatus;
import cn.vallario.app.common.view.dialog.DialogBottomTimePicker;
import cn.vallario.app.crm.model.ItemCrmDetailTaskBottom;
import cn.vallario.app.crm.model.ItemCrmRelative;
import cn.vallario.app.crm.model.ItemCrmTask;
import cn.vallario.app.databinding.ActivityCrmTaskDetailBinding;
import cn.vallario.app.databinding.DialogBottomTimePickerBinding;

import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONException;

public class ActivityCrmTaskDetail extends BaseBindingActivity<ActivityCrmTaskDetailBinding> {
    private int mTaskId;
    /**
     * Null until the first successful load. Whether it is null decides between the full-page
     * status view and a wait dialog. The click handlers read it without checks, so they assume a
     * load has already succeeded.
     */
    private ItemCrmTask mTask;

    /**
     * The extra key "intent_id" must match the key initData reads, or the screen loads task 0.
     */
    public static void start(@NonNull Context context, int taskId) {
        Intent intent = new Intent(context, ActivityCrmTaskDetail.class);
        intent.putExtra("intent_id", taskId);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        mTaskId = getIntent().getIntExtra("intent_id", 0);
    }

    @Override
    protected void initView() {
        resizeMargin(b.layContent, 8, 2, 8, 0);
        b.layContent.setCornerRadius(realPx(3));
        b.layContent.setShadowLimit(realPx(5));
        resizeMargin(b.ivRole, 0, 12, 13, 0);
        resizeView(b.ivRole, 49, 49);
        resizePadding(b.layContentInner, 10, 10, 10, 23);
        resizeText(b.tvStatus, 17);
        resizeText(b.tvContent, 17);
        resizeMargin(b.layStaff, 0, 14, 0, 0);
        resizeView(b.ivStaff, 12, 20);
        resizeText(b.tvStaff, 14);
        resizeMargin(b.layUser, 0, 12, 0, 0);
        resizeView(b.ivUser, 12, 20);
        resizeText(b.tvUser, 14);
        resizeMargin(b.tvUser, 6, 0, 0, 0);
        resizeHeight(b.tvUserDetail, 19);
        resizeText(b.tvUserDetail, 12);
        resizePadding(b.tvUserDetail, 7, 0, 7, 0);
        resizeMargin(b.tvUserDetail, 5, 0, 0, 0);
        b.tvUserDetail.getShapeDrawableBuilder().setRadius(realPx(2)).setStrokeSize(realPx(1)).intoBackground();
        resizeMargin(b.layDeadline, 0, 12, 0, 0);
        resizeView(b.ivDeadline, 12, 20);
        resizeText(b.tvDeadline, 14);
        resizeMargin(b.tvDeadline, 6, 0, 6, 0);
        resizeHeight(b.tvDeadlineState, 19);
        resizeText(b.tvDeadlineState, 12);
        resizePadding(b.tvDeadlineState, 7, 0, 7, 0);
        resizeMargin(b.tvDeadlineState, 5, 0, 0, 0);
        b.tvDeadlineState.getShapeDrawableBuilder().setRadius(realPx(2)).intoBackground();
        resizeMargin(b.layRequest, 0, 12, 0, 0);
        resizeView(b.ivRequest, 12, 20);
        resizeText(b.tvRequest, 14);
        resizeMargin(b.tvRequest, 6, 0, 0, 0);
        resizeMargin(b.layAssign, 8, 2, 8, 0);
        b.layAssign.setCornerRadius(realPx(3));
        b.layAssign.setShadowLimit(realPx(5));
        resizePadding(b.layAssignInner, 0, 4, 0, 4);
        resizeView(b.ivAssignNotFinish, 6, 15);
        resizeMargin(b.tvAssignNotFinishCount, 5, 9, 0, 9);
        resizeText(b.tvAssignNotFinishCount, 14);
        resizeMargin(b.tvAssignNotFinishStaffs, 11, 0, 6, 9);
        resizeText(b.tvAssignNotFinishStaffs, 12);
        resizeView(b.ivAssignFinished, 6, 15);
        resizeMargin(b.tvAssignFinishedCount, 5, 9, 0, 9);
        resizeText(b.tvAssignFinishedCount, 14);
        resizeMargin(b.tvAssignFinishedStaffs, 11, 0, 6, 9);
        resizeText(b.tvAssignFinishedStaffs, 12);
        resizeHeight(b.layButtons, 56);
        resizePadding(b.layButtons, 57, 10, 57, 10);
        resizeText(b.btnDo, 12);
        b.btnDo.getShapeDrawableBuilder().setRadius(realPx(4)).intoBackground();
        resizeText(b.btnFinish, 12);
        resizeMargin(b.btnFinish, 0, 0, 8, 0);
        b.btnFinish.getShapeDrawableBuilder().setRadius(realPx(4)).intoBackground();
        resizeText(b.btnReset, 12);
        b.btnReset.getShapeDrawableBuilder().setRadius(realPx(4)).setStrokeSize(realPx(1)).intoBackground();
    }

    /**
     * Left empty because all binding happens in refreshInfo, after each network response.
     */
    @Override
    protected void bindData() {

    }

    @Override
    protected void onListener() {
        // Only the Error state retries. Taps on the view in any other status are ignored.
        b.layPageStatus.setClickListener(status -> {
            if (status == ViewPageStatus.Status.Error) {
                loadTaskFromServer();
            }
        });
        // Assigned tasks have no single customer, so tapping the card does nothing for them. Role
        // and id use separate tests: vipUserType 1 gives PotentialCustomer, and vipUserType 0
        // picks vipUserId, otherwise potentialUserId. For example, vipUserType 1 opens the
        // potential customer identified by potentialUserId.
        b.layContent.setOnClickListener(v -> {
            if (mTask.isAssign == 1) return;
            MemberRole role = mTask.vipUserType == 1 ? MemberRole.PotentialCustomer : MemberRole.Member;
            int vipId = mTask.vipUserType == 0 ? mTask.vipUserId : mTask.potentialUserId;
            ActivityCrmDetailOld.start(mActivity, new ItemCrmRelative(GlobalModels.getCurrentRole(),
                    role, vipId));
        });
        // For assigned tasks the button opens the add-record screen keyed by the task id.
        // Otherwise it opens the same customer detail as the card, plus the bottom-bar data that
        // taskToBottom builds from the current task.
        b.btnDo.setOnClickListener(v -> {
            if (mTask.isAssign == 1) {
                ActivityCrmTaskAssignAddRecord.start(mActivity, mTaskId);
            } else {
                MemberRole role = mTask.vipUserType == 1 ? MemberRole.PotentialCustomer : MemberRole.Member;
                int vipId = mTask.vipUserType == 0 ? mTask.vipUserId : mTask.potentialUserId;
                ActivityCrmDetailOld.start(mActivity, new ItemCrmRelative(GlobalModels.getCurrentRole(),
                                role, vipId),
                        ItemCrmDetailTaskBottom.taskToBottom(mTask));
            }
        });
        // Both buttons share one request. true sends status 1 (done) and false sends status 0.
        b.btnFinish.setOnClickListener(v -> setDoneToServer(true));
        b.btnReset.setOnClickListener(v -> setDoneToServer(false));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, not in initData, means the first load happens on the first resume. It
        // also refreshes the task after returning from the add-record or customer detail screens.
        loadTaskFromServer();
    }

    private void loadTaskFromServer() {
        // First load: mTask is still null, so the full-page loading view covers the screen. Later
        // reloads keep the old content visible behind a wait dialog.
        if (mTask == null) {
            b.layPageStatus.showLoading();
        } else {
            showWaitDialog();
        }
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("id", mTaskId);
        params.put("workerType", GlobalModels.getCurrentRole().workerType);
        RxHttpUtils.post("app/club/to-do/get-one-todo-detail", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String msg) throws JSONException {
                // This null check must run before mTask is reassigned below. Otherwise the handler
                // could not tell a first load from a reload, and would hide the wrong indicator.
                if (mTask == null) {
                    b.layPageStatus.hide();
                } else {
                    dismissWaitDialog();
                }
                // Replacing mTask before refreshInfo is required because refreshInfo and every
                // click handler read only this field.
                mTask = ItemCrmTask.parseItem(response.data);
                refreshInfo();
                // The timeline list is refreshed by task id after each successful load, so it
                // stays in step with the task.
                b.layTimelines.refreshList(mTaskId);
            }

            @Override
            public void onError(int code, String msg) {
                // When the first load fails, the error page's click retries it. When a reload
                // fails, the previous mTask stays on screen and only the dialog is dismissed.
                if (mTask == null) {
                    b.layPageStatus.showError();
                } else {
                    dismissWaitDialog();
                }
                ToastUtils.show(msg, R.string.toast_network_error);
            }
        });
    }

    private void refreshInfo() {
        // Assigned tasks get their own title and hide the customer row, because they have no
        // single customer.
        if (mTask.isAssign == 1) {
            b.layTitle.setTitle(R.string.txt_crm_task_detail_title_assign);
            b.layUser.setVisibility(View.GONE);
        } else {
            b.layTitle.setTitle(R.string.txt_crm_task_detail_title);
            b.layUser.setVisibility(View.VISIBLE);
        }
        b.tvContent.setText(mTask.content);
        // status 1 means done. Only the bold and strike-through bits are changed, and the
        // strike-through is cleared again when a task is reset.
        if (mTask.status == 1) {
            b.tvContent.setPaintFlags(b.tvContent.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            b.tvStatus.setTextColor(Color.parseColor("#ADADAD"));
            b.tvStatus.setText(String.format("【%s】", mTask.taskCenterState));
            b.tvDeadlineState.setVisibility(View.INVISIBLE);
        } else {
            // A task that is not done stays bold, and the strike-through bit is removed so a reset
            // task loses its line.
            b.tvContent.setPaintFlags((b.tvContent.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG) & ~Paint.STRIKE_THRU_TEXT_FLAG);
            // State 2 puts timeFormat in both the deadline badge and the status label, in one
            // shared color. State 1 shows the badge in a second color while the status keeps
            // taskCenterState. Any other state hides the badge, and INVISIBLE keeps its space in
            // the row.
            if (mTask.state == 2) {
                b.tvDeadlineState.setVisibility(View.VISIBLE);
                b.tvDeadlineState.setText(mTask.timeFormat);
                b.tvDeadlineState.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#F85C5C")).intoBackground();
                b.tvStatus.setTextColor(Color.parseColor("#F85C5C"));
                b.tvStatus.setText(String.format("【%s】", mTask.timeFormat));
            } else {
                if (mTask.state == 1) {
                    b.tvDeadlineState.setText(mTask.timeFormat);
                    b.tvDeadlineState.setVisibility(View.VISIBLE);
                    b.tvDeadlineState.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#3EB2FF")).intoBackground();
                } else {
                    b.tvDeadlineState.setVisibility(View.INVISIBLE);
                }
                b.tvStatus.setTextColor(Color.parseColor("#3EB2FF"));
                b.tvStatus.setText(String.format("【%s】", mTask.taskCenterState));
            }
        }
        b.tvStaff.setText(getString(R.string.txt_crm_task_detail_staff, ItemCrmTask.parseExecutor(mTask.executors)));
        b.tvUser.setText(getString(R.string.txt_crm_task_detail_user, mTask.vipName));
        // The deadline is editable in two cases: taskCenterType 0 for a non-Director role, or an
        // assigned task the Director may finish. Every other case shows plain text. deadline is in
        // seconds, so 86400 becomes 86,400,000 ms before formatting.
        if (mTask.taskCenterType == 0 && GlobalModels.getCurrentRole() != RoleType.Director) {
            setDeadlineSpannable();
        } else if (mTask.isAssign == 1 && GlobalModels.getCurrentRole() == RoleType.Director && mTask.isCanFinish == 1) {
            setDeadlineSpannable();
        } else {
            b.tvDeadline.setText(getString(R.string.txt_crm_task_detail_deadline, DateUtils.formatDate(mTask.deadline * 1000, "yyyy-MM-dd")));
        }
        // TextUtils.isEmpty is true for both null and "", so either value hides the request row.
        if (TextUtils.isEmpty(mTask.taskCenterRequest)) {
            b.layRequest.setVisibility(View.GONE);
        } else {
            b.layRequest.setVisibility(View.VISIBLE);
            b.tvRequest.setText(getString(R.string.txt_crm_task_detail_request, mTask.taskCenterRequest));
        }
        // The assigned seal takes precedence over memberType. An unknown memberType clears the
        // image with resource 0, so a seal from an earlier load does not linger.
        if (mTask.isAssign == 1) {
            b.ivRole.setImageResource(R.drawable.ic_crm_seal_assign);
        } else if (mTask.memberType == 1) {
            b.ivRole.setImageResource(R.drawable.ic_crm_seal_potential);
        } else if (mTask.memberType == 2) {
            b.ivRole.setImageResource(R.drawable.ic_crm_seal_member);
        } else if (mTask.memberType == 3) {
            b.ivRole.setImageResource(R.drawable.ic_crm_seal_coach_member);
        } else {
            b.ivRole.setImageResource(0);
        }
        // The assignment panel appears only for assigned tasks with at least one name in either
        // list. Each half is hidden on its own when its list is empty. Names are joined with a
        // full-width space. Both lists must be non-null for size() to work.
        if (mTask.isAssign == 1 && mTask.assignUnFinishedInfo.size() + mTask.assignFinishedInfo.size() > 0) {
            b.layAssign.setVisibility(View.VISIBLE);
            if (!mTask.assignUnFinishedInfo.isEmpty()) {
                b.layAssignNotFinish.setVisibility(View.VISIBLE);
                b.tvAssignNotFinishStaffs.setVisibility(View.VISIBLE);
                b.tvAssignNotFinishCount.setText(getString(R.string.txt_crm_task_detail_assign_not_finish, mTask.assignUnFinishedInfo.size()));
                b.tvAssignNotFinishStaffs.setText(TextUtils.join("　", mTask.assignUnFinishedInfo));
            } else {
                b.layAssignNotFinish.setVisibility(View.GONE);
                b.tvAssignNotFinishStaffs.setVisibility(View.GONE);
            }
            if (!mTask.assignFinishedInfo.isEmpty()) {
                b.layAssignFinished.setVisibility(View.VISIBLE);
                b.tvAssignFinishedStaffs.setVisibility(View.VISIBLE);
                b.tvAssignFinishedCount.setText(getString(R.string.txt_crm_task_detail_assign_finished, mTask.assignFinishedInfo.size()));
                b.tvAssignFinishedStaffs.setText(TextUtils.join("　", mTask.assignFinishedInfo));
            } else {
                b.layAssignFinished.setVisibility(View.GONE);
                b.tvAssignFinishedStaffs.setVisibility(View.GONE);
            }
        } else {
            b.layAssign.setVisibility(View.GONE);
        }
        // Button rules for assigned tasks. A Director who may finish sees Reset when the task is
        // done and Finish otherwise. A Director who may not finish sees no bar. Other roles see
        // only the assign-labelled Do button, and only while the task is not done.
        if (mTask.isAssign == 1) {
            if (GlobalModels.getCurrentRole() == RoleType.Director) {
                if (mTask.isCanFinish == 1) {
                    b.layButtons.setVisibility(View.VISIBLE);
                    if (mTask.status == 1) {
                        b.btnReset.setVisibility(View.VISIBLE);
                        b.btnDo.setVisibility(View.GONE);
                        b.btnFinish.setVisibility(View.GONE);
                    } else {
                        b.btnReset.setVisibility(View.GONE);
                        b.btnDo.setVisibility(View.GONE);
                        b.btnFinish.setVisibility(View.VISIBLE);
                    }
                } else {
                    b.layButtons.setVisibility(View.GONE);
                }
            } else {
                if (mTask.status == 1) {
                    b.layButtons.setVisibility(View.GONE);
                } else {
                    b.layButtons.setVisibility(View.VISIBLE);
                    b.btnReset.setVisibility(View.GONE);
                    b.btnDo.setVisibility(View.VISIBLE);
                    b.btnDo.setText(R.string.txt_crm_task_detail_btn_do_assign);
                    b.btnFinish.setVisibility(View.GONE);
                }
            }
        } else {
            // Button rules for customer tasks. A done task shows Reset. Otherwise Do depends on
            // isCanAction, Finish depends on taskCenterType 0, and the bar is hidden when neither
            // button shows. For example, isCanAction 0 with taskCenterType 1 hides the bar.
            if (mTask.status == 1) {
                b.layButtons.setVisibility(View.VISIBLE);
                b.btnReset.setVisibility(View.VISIBLE);
                b.btnDo.setVisibility(View.GONE);
                b.btnFinish.setVisibility(View.GONE);
            } else {
                b.btnReset.setVisibility(View.GONE);
                b.btnDo.setVisibility(mTask.isCanAction == 1 ? View.VISIBLE : View.GONE);
                b.btnFinish.setVisibility(mTask.taskCenterType == 0 ? View.VISIBLE : View.GONE);
                if (mTask.isCanAction == 1 || mTask.taskCenterType == 0) {
                    b.layButtons.setVisibility(View.VISIBLE);
                } else {
                    b.layButtons.setVisibility(View.GONE);
                }
            }
        }
    }

    private void setDeadlineSpannable() {
        // Uses the same yyyy-MM-dd date as the plain case, inside a resource string that has a
        // label before it.
        String s = getString(R.string.txt_crm_task_detail_deadline_edit, DateUtils.formatDate(mTask.deadline * 1000, "yyyy-MM-dd"));
        SpannableString spannable = new SpannableString(s);
        // The span runs from index 4 to the end, so the first four characters of the formatted
        // resource stay plain and the rest, including the date, opens the picker. That prefix
        // length and this offset must agree.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                showChooseDeadlineDialog();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Removes the default link underline and shadow and paints the tappable part in
                // the app's base color.
                ds.clearShadowLayer();
                ds.setUnderlineText(false);
                ds.setColor(Constant.BASE_COLOR_1);
            }
        }, 4, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpan.
        b.tvDeadline.setMovementMethod(LinkMovementMethod.getInstance());
        b.tvDeadline.setText(spannable);
    }

    private void showChooseDeadlineDialog() {
        // The soft keyboard is closed first so it does not cover the bottom picker.
        ScreenUtils.closeSoftInput(mActivity);
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(mTask.deadline * 1000);

        Calendar startDate = Calendar.getInstance();
        startDate.setTimeInMillis(System.currentTimeMillis());
        // The earliest choice is one minute from now, so a new deadline cannot be in the past. The
        // latest is 23:59 on 31 December of the current year plus five; for year Y that is the end
        // of Y+5. The picker opens on the existing deadline.
        startDate.add(Calendar.MINUTE, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR) + 5, Calendar.DECEMBER, 31, 23, 59);
        new DialogBottomTimePicker(mActivity, new DialogBottomTimePicker.OnTimePickerListener() {
            @Override
            public void onDateChanged(Calendar date, DialogBottomTimePickerBinding binding) {
                binding.tvSubtitle.setText(subTitleTime(date));
            }

            @Override
            public boolean onDateSelected(Calendar date) {
                // The picker returns milliseconds. setDeadlineToServer converts them to the
                // server's seconds.
                setDeadlineToServer(date.getTimeInMillis());
                return true;
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setRangDate(startDate, endDate, selectedDate)
                .setTitle(getString(R.string.txt_crm_task_add_time_dialog_title), subTitleTime(selectedDate))
                .show();
    }

    private void setDeadlineToServer(long time) {
        showWaitDialog();
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("id", mTaskId);
        params.put("workerType", GlobalModels.getCurrentRole().workerType);
        // Integer division drops the milliseconds: 1,500 ms is sent as 1.
        params.put("deadline", time / 1000);
        RxHttpUtils.post("app/club/to-do/modify-one-task-deadline", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String msg) {
                ToastUtils.show(msg);
                // Success reloads instead of editing mTask. Since mTask is non-null, that reload
                // shows its own wait dialog and dismisses it when it finishes.
                loadTaskFromServer();
            }

            @Override
            public void onError(int code, String msg) {
                dismissWaitDialog();
                ToastUtils.show(msg, R.string.toast_network_error);

            }
        });
    }

    private String subTitleTime(Calendar date) {
        // The date-and-time pattern comes from a string resource, so the subtitle format can
        // differ per locale.
        return DateUtils.formatDate(date.getTimeInMillis(), getString(R.string.time_format_date_and_time));
    }

    private void setDoneToServer(boolean done) {
        showWaitDialog();
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("todoRecordId", mTaskId);
        params.put("status", done ? 1 : 0);
        // personVip is added only when vipUserType is 1 and is omitted otherwise.
        if (mTask.vipUserType == 1) {
            params.put("personVip", 1);
        }
        params.put("workerType", GlobalModels.getCurrentRole().workerType);
        addDisposable(RxHttpUtils.post("app/club/membership/maintain/set-todo-record", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String msg) {
                dismissWaitDialog();
                // On success, reloads so the strike-through, status label and buttons follow the
                // new status.
                loadTaskFromServer();
            }

            @Override
            public void onError(int code, String msg) {
                dismissWaitDialog();
                ToastUtils.show(msg, R.string.toast_network_error);
            }
        }));
    }
}
