/*
 * Shows the to-do list as two pager tabs, undone first and done second, each a FragmentCrmTodoList
 * given the same role but a different done flag. start chooses between this screen and
 * ActivityCrmTaskList. initData reads the current role, which initView then writes into both tabs'
 * arguments.
 */
package cn.vallario.app.crm.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.vallario.app.Constant;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.adapter.AdapterFragmentPager;
import cn.vallario.app.common.fragment.BaseLoadFragment;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.crm.fragment.FragmentCrmTodoList;
import cn.vallario.app.databinding.ActivityCrmTodoListBinding;

import java.util.ArrayList;
import java.util.List;

public class ActivityCrmTodoList extends BaseBindingActivity<ActivityCrmTodoListBinding> {

    private RoleType mRole;

    public static void start(Context context) {
        // Only when Constant.UNIQUE_NAME equals the literal checked here does this screen open;
        // every other value hands off to ActivityCrmTaskList.
        if ("LikingFit".equals(Constant.UNIQUE_NAME)) {
            Intent intent = new Intent(context, ActivityCrmTodoList.class);
            context.startActivity(intent);
        } else {
            ActivityCrmTaskList.start(context);
        }
    }

    @Override
    protected void initData() {
        mRole = GlobalModels.getCurrentRole();
        // User and Receptionist close the screen at once, Director gets its own title, and every
        // other role keeps the layout's default title.
        if (mRole == RoleType.User || mRole == RoleType.Receptionist) {
            finish();
        } else if (mRole == RoleType.Director) {
            b.layTitle.setTitle(R.string.txt_crm_task_title_director);
        }
    }

    @Override
    protected void initView() {
        List<Fragment> fragments = new ArrayList<>();
        Bundle bundleUndone = new Bundle();
        bundleUndone.putSerializable(FragmentCrmTodoList.ARGS_ROLE, mRole);
        bundleUndone.putBoolean(FragmentCrmTodoList.ARGS_IS_DONE, false);
        // The tab order must match tabTitles: index 0 is the undone list and index 1 is the done
        // list.
        fragments.add(BaseLoadFragment.newInstance(new FragmentCrmTodoList(), bundleUndone, true, true));
        Bundle bundleDone = new Bundle();
        bundleDone.putSerializable(FragmentCrmTodoList.ARGS_ROLE, mRole);
        bundleDone.putBoolean(FragmentCrmTodoList.ARGS_IS_DONE, true);
        fragments.add(BaseLoadFragment.newInstance(new FragmentCrmTodoList(), bundleDone, true, true));
        String[] tabTitles = {getString(R.string.txt_crm_task_tab_to), getString(R.string.txt_crm_task_tab_done)};
        b.vpTodo.setAdapter(new AdapterFragmentPager(getSupportFragmentManager(), fragments, tabTitles));
        // The top bar is told whether the role is Director and is bound to the pager; the role is
        // read again from GlobalModels here rather than from mRole.
        b.layTop.initData(GlobalModels.getCurrentRole() == RoleType.Director, b.vpTodo);
        resizeMargin(b.vpTodo, 0, 42, 0, 0);
    }

    @Override
    protected void bindData() {

    }

    @Override
    protected void onListener() {

    }
}
