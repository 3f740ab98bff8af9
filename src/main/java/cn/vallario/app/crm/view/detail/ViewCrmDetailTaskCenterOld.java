/*
 * Renders a task-center card for a CRM detail screen with two tap targets. layTaskAdd opens
 * ActivityCrmTaskAdd and layTaskCenter opens ActivityCrmTaskList, both for the record passed to
 * initData and the name passed to setData. The current role is checked once in the constructor,
 * and for a director the add control is hidden. setData then shows one task, the task count and a
 * colored status badge, or only the empty text when the count is zero.
 */
package cn.vallario.app.crm.view.detail;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.crm.activity.ActivityCrmTaskAdd;
import cn.vallario.app.crm.activity.ActivityCrmTaskList;
import cn.vallario.app.crm.model.ItemCrmRelative;
import cn.vallario.app.crm.model.ItemCrmTaskAddChooseUser;
import cn.vallario.app.crm.model.detail.ItemCrmDetailTaskCenter;
import cn.vallario.app.databinding.ViewCrmDetailTaskCenterOldBinding;

public class ViewCrmDetailTaskCenterOld extends BaseBindingLinearLayout<ViewCrmDetailTaskCenterOldBinding> {
    public ItemCrmRelative mRelative;
    public String mUserName;
    public ItemCrmDetailTaskCenter mTask;

    public ViewCrmDetailTaskCenterOld(Context context) {
        this(context, null);
    }

    public ViewCrmDetailTaskCenterOld(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewCrmDetailTaskCenterOld(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initListener();

        // The role is read only once, at construction, so a later role change does not update this
        // view. INVISIBLE keeps the add control's space, and a view that is not visible receives
        // no taps, so a director cannot open ActivityCrmTaskAdd from this control.
        if (GlobalModels.getCurrentRole() == RoleType.Director) {
            b.layTaskAdd.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void resizeView() {
        resizeMargin(b.layTaskCenter, 0, 6, 0, 0);
        resizePadding(b.layTaskCenter, 12, 0, 12, 0);
        resizeText(b.tvTitle, 15);
        resizePadding(b.tvTaskCount, 5, 2, 5, 2);
        resizeText(b.tvTaskCount, 10);
        resizePadding(b.layTaskAdd, 5, 11, 0, 11);
        resizeView(b.ivAdd, 17, 17);
        resizeText(b.tvAdd, 12);
        resizeText(b.tvContent, 13);
        resizeMargin(b.tvContent, 0, 11, 0, 0);
        resizeText(b.tvDeadline, 12);
        resizeText(b.tvState, 10);
        resizePadding(b.tvState, 5, 2, 5, 2);
        resizeMargin(b.tvState, 5, 11, 5, 11);
        //箭头
        resizeView(b.ivArrow, 8, 16);
        resizeMargin(b.ivArrow, 10, 0, 0, 0);

        resizeText(b.tvEmpty, 13);
        resizeHeight(b.tvEmpty, 70);
    }

    private void initListener() {
        // Both handlers build their payload at tap time from the same three values: mUserName,
        // mRelative.targetId and mRelative.targetRole. initData must therefore run before either
        // control is tapped.
        b.layTaskAdd.setOnClickListener(view -> ActivityCrmTaskAdd.start(mContext, new ItemCrmTaskAddChooseUser(mUserName, mRelative.targetId, mRelative.targetRole)));
        b.layTaskCenter.setOnClickListener(view -> ActivityCrmTaskList.start(mContext, new ItemCrmTaskAddChooseUser(mUserName, mRelative.targetId, mRelative.targetRole)));
    }

    public void initData(ItemCrmRelative relative) {
        mRelative = relative;
    }

    /**
     * Makes the whole view visible on every call, including when there are no tasks. name is kept
     * only for the two tap handlers. task must be non-null whenever count is nonzero, because its
     * fields are read directly.
     */
    public void setData(String name, ItemCrmDetailTaskCenter task, int count) {
        mUserName = name;
        setVisibility(VISIBLE);

        if (count == 0) {//没有任务中心数据，进行UI更新
            b.tvTaskCount.setVisibility(GONE);
            b.layContent.setVisibility(GONE);
            b.tvEmpty.setVisibility(VISIBLE);
            // Returning here leaves the content views and mTask as a previous call left them. They
            // stay hidden inside layContent until a nonzero count arrives.
            return;
        }

        b.tvTaskCount.setVisibility(VISIBLE);
        b.layContent.setVisibility(VISIBLE);
        b.tvEmpty.setVisibility(GONE);

        mTask = task;
        b.tvContent.setText(mTask.content);
        // The badge shows the total, so a count of 3 displays "3", while only the single passed
        // task is described.
        b.tvTaskCount.setText(String.valueOf(count));
        // The string resource places dateFormat into its format argument.
        b.tvDeadline.setText(mContext.getString(R.string.txt_crm_detail_task_deadline, mTask.dateFormat));

        // Status 2 (overdue) shows timeFormat on red and status 1 (pending) on blue. Any other
        // status hides the badge; INVISIBLE keeps its space, so the row layout does not shift.
        if (mTask.status == 2) {
            b.tvState.setVisibility(View.VISIBLE);
            b.tvState.setText(task.timeFormat);
            b.tvState.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#F85C5C")).intoBackground();
        } else if (task.status == 1) {
            b.tvState.setText(task.timeFormat);
            b.tvState.setVisibility(View.VISIBLE);
            b.tvState.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#3EB2FF")).intoBackground();
        } else {
            b.tvState.setVisibility(View.INVISIBLE);
        }

    }
}
