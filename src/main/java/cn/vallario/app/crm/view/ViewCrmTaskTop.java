/*
 * Header for the task screen: a tab strip bound to a ViewPager plus a staff filter that chooses
 * whose tasks are listed. Picking a staff in the reusable dialog, or tapping the all button, goes
 * through setChosenStaff. That method updates the remembered staff and the filter label, then
 * posts an EventCrmTaskFilter on the default EventBus, with null meaning all staff. initData must
 * be given the pager before the tabs show pages, and clearStaffs also resets the dialog's data.
 */
package cn.vallario.app.crm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import cn.vallario.app.R;
import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.crm.model.addmember.ItemStaff;
import cn.vallario.app.crm.model.event.EventCrmTaskFilter;
import cn.vallario.app.crm.view.dialog.DialogCrmTaskStaffGroup;
import cn.vallario.app.databinding.ViewCrmTaskTopBinding;

import org.greenrobot.eventbus.EventBus;

public class ViewCrmTaskTop extends BaseBindingLinearLayout<ViewCrmTaskTopBinding> {

    /**
     * Null means no single staff member is chosen; the value is passed back to the dialog as its
     * current selection.
     */
    private ItemStaff mChosenStaff;//选择要查看哪个员工的任务
    private DialogCrmTaskStaffGroup dialogStaffGroup; //选择员工的Dialog

    public ViewCrmTaskTop(Context context) {
        this(context, null);
    }

    public ViewCrmTaskTop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewCrmTaskTop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initVariable();
        initView();
        initListener();
    }

    private void initVariable() {

    }

    private void initView() {
        //设置指示器的宽度
        ViewGroup.LayoutParams tabParams = b.tabsDirector.getLayoutParams();
        // realPx scales the 160 design width to pixels; the params are set again so the new width
        // takes effect.
        tabParams.width = realPx(160.0d);
        b.tabsDirector.setLayoutParams(tabParams);

        //设置任务顶部的高度
        b.layTaskTop.getLayoutParams().height = realPx(42.0d);
        //设置全部按钮的字号
        resizeText(b.tvAll, 13);

        // Built once and reused for every tap, so it keeps its data between openings until
        // clearStaffs clears it.
        dialogStaffGroup = new DialogCrmTaskStaffGroup(mContext);
    }

    private void initListener() {
        // Passes the current choice in, and the dialog's pick comes back through setChosenStaff,
        // which posts the filter event.
        b.layStaff.setOnClickListener(v -> dialogStaffGroup.show(mContext.getString(R.string.txt_crm_task_choose),
                false, true, mChosenStaff, this::setChosenStaff));

        // Clearing the choice restores the default label and posts a filter with null staff.
        b.tvAll.setOnClickListener(v -> setChosenStaff(null));
    }

    /**
     * 初始化数据
     *
     * @param isDirector 是否是主任他也能看到顶层的Tab
     */
    public void initData(boolean isDirector, ViewPager viewPager) {
        // Only one of the two tab strips is shown and bound to the pager, depending on the flag.
        if (isDirector) {
            b.tabsNormal.setVisibility(View.GONE);
            b.layDirector.setVisibility(View.VISIBLE);

            b.tabsDirector.setupWithViewPager(viewPager);
        } else {
            b.tabsNormal.setVisibility(View.VISIBLE);
            b.layDirector.setVisibility(View.GONE);

            b.tabsNormal.setupWithViewPager(viewPager);
        }
    }

    /**
     * 选择查看哪个员工的任务
     */
    private void setChosenStaff(ItemStaff staff) {
        // An event is posted on every call, even when the same staff is picked again.
        mChosenStaff = staff;
        if (mChosenStaff == null) {
            b.layStaff.showDefault();
        } else {
            b.layStaff.setText(mChosenStaff.name);
        }

        EventBus.getDefault().post(new EventCrmTaskFilter(mChosenStaff));
    }

    /**
     * Unlike setChosenStaff(null), this also clears the dialog's cached data before posting the
     * null filter.
     */
    public void clearStaffs() {
        dialogStaffGroup.clearData();
        mChosenStaff = null;
        b.layStaff.showDefault();
        EventBus.getDefault().post(new EventCrmTaskFilter(mChosenStaff));
    }
}
