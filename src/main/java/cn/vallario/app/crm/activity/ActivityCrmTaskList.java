/*
 * Shows a user's task list as two tabs, to-do and done, each a FragmentCrmTaskList that gets the
 * same role and user and differs only in its done flag. Users and receptionists are turned away in
 * initData. The title depends on whether a specific user was passed (id not 0) and on the role.
 * Directors get an assign button, lose the add button, and see the filter view only when no
 * specific user was given. A serve-type event updates the selector and clears the chosen staff in
 * the top bar.
 */
package cn.vallario.app.crm.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.club.model.event.EventClubServeTypeChanged;
import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.adapter.AdapterFragmentPager;
import cn.vallario.app.common.fragment.BaseLoadFragment;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.view.ViewTitleRightBtn;
import cn.vallario.app.crm.fragment.FragmentCrmTaskList;
import cn.vallario.app.crm.model.ItemCrmTaskAddChooseUser;
import cn.vallario.app.databinding.ActivityCrmTaskListBinding;
import cn.vallario.app.databinding.ViewCrmTaskListTitleAddBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityCrmTaskList extends BaseBindingActivity<ActivityCrmTaskListBinding> {
    /**
     * Read once in initData and passed to both tabs; initView and the filter check read the global
     * role again instead of this field.
     */
    private RoleType mRole;
    /**
     * An id of 0 means "no specific user"; it picks the generic title and allows the director
     * filter.
     */
    private ItemCrmTaskAddChooseUser mUser;

    private View btnAdd;

    public static void start(Context context) {
        // Passes an empty user, so the list opens for no particular user.
        start(context, new ItemCrmTaskAddChooseUser());
    }

    public static void start(Context context, ItemCrmTaskAddChooseUser user) {
        Intent intent = new Intent(context, ActivityCrmTaskList.class);
        intent.putExtra("intent_item", user);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        mRole = GlobalModels.getCurrentRole();
        // These roles have no task list; finish and return skip the title and button setup below.
        if (mRole == RoleType.User || mRole == RoleType.Receptionist) {
            finish();
            return;
        }

        // Both start methods always put a user here, and the id check below relies on it not being
        // null.
        mUser = (ItemCrmTaskAddChooseUser) getIntent().getSerializableExtra("intent_item");
        if (mUser.id != 0) { //传入了用户时，标题显示用户名
            b.layTitle.setTitle(mUser.name + "-" + getString(R.string.txt_crm_task_title));
        } else {
            if (mRole == RoleType.Director) { //总监端待办列表
                b.layTitle.setTitle(R.string.txt_crm_task_title_director);
            } else { //其他角色
                b.layTitle.setTitle(R.string.txt_crm_task_title);
            }
        }

        if (mRole == RoleType.Director) {
            //添加分配待办按钮
            ViewTitleRightBtn btn = new ViewTitleRightBtn(mActivity);
            b.layTitle.getBtnContainer(false).addView(btn);
            btn.setText(getString(R.string.txt_crm_task_title_director_assign));
            btn.setImage(R.drawable.ic_title_right_btn_add);

            // The assign screen gets the same user, so assigning from a user's list targets that
            // user.
            btn.setOnClickListener(v -> ActivityCrmTaskAssign.start(mActivity, mUser));
        }
    }

    @Override
    protected void initView() {
        ViewCrmTaskListTitleAddBinding layAdd = ViewCrmTaskListTitleAddBinding.inflate(getLayoutInflater());
        // The button is kept in a field because onListener attaches its click handler later.
        b.layTitle.getBtnContainer(false).addView(btnAdd = layAdd.getRoot());
        if (GlobalModels.getCurrentRole() == RoleType.Director) {
            //隐藏添加按钮
            btnAdd.setVisibility(View.GONE);
        }

        List<Fragment> fragments = new ArrayList<>();
        //待办列表
        Bundle args = new Bundle();
        // Both bundles carry the same role and user; ARGS_IS_DONE is false for the first tab and
        // true for the second.
        args.putSerializable(FragmentCrmTaskList.ARGS_ROLE, mRole);
        args.putBoolean(FragmentCrmTaskList.ARGS_IS_DONE, false);
        args.putSerializable(FragmentCrmTaskList.ARGS_USER, mUser);
        fragments.add(BaseLoadFragment.newInstance(new FragmentCrmTaskList(), args, true, true));
        //已办列表
        Bundle args2 = new Bundle();
        args2.putSerializable(FragmentCrmTaskList.ARGS_ROLE, mRole);
        args2.putBoolean(FragmentCrmTaskList.ARGS_IS_DONE, true);
        args2.putSerializable(FragmentCrmTaskList.ARGS_USER, mUser);
        fragments.add(BaseLoadFragment.newInstance(new FragmentCrmTaskList(), args2, true, true));

        // Titles must follow the fragment order: to-do first, then done.
        String[] titles = new String[]{getString(R.string.txt_crm_task_tab_to), getString(R.string.txt_crm_task_tab_done)};
        b.vpTodo.setAdapter(new AdapterFragmentPager(getSupportFragmentManager(), fragments, titles));

        // For example, a director with user id 0 gets the filter view, while a director with user
        // id 5, or any other role, does not.
        boolean isShowFilterView = GlobalModels.getCurrentRole() == RoleType.Director && mUser.id == 0;
        b.layTop.initData(isShowFilterView, b.vpTodo);
        resizeMargin(b.vpTodo, 0, 42, 0, 0);

        b.layServeType.checkRole();
    }

    @Override
    protected void onListener() {
        // New tasks are added for the same user the list was opened with.
        btnAdd.setOnClickListener(v -> ActivityCrmTaskAdd.start(mActivity, mUser));
    }

    @Override
    protected void bindData() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServeTypeChanged(EventClubServeTypeChanged event) {
        // Keeps the selector in step with the new serve type and drops any staff chosen in the top
        // bar, since that choice may not fit the new type.
        b.layServeType.setCurrentItem(event.type);

        b.layTop.clearStaffs();
    }
}
