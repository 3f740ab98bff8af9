/*
 * Shows a paged list of CRM tasks, either pending or finished, depending on the done flag in the
 * arguments. A user id of 0 loads the club to-do list for the role, with an optional handler
 * filter. A positive id loads that one member's tasks from a role-specific URL. EventBus events
 * keep the list current: a filter change refreshes it, an added task refreshes only the pending
 * list, and a finished task refreshes only the done list.
 */
package cn.vallario.app.crm.fragment;

import cn.vallario.app.R;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.fragment.BaseLoadFragment;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.enums.MemberRole;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.app.crm.adapter.AdapterCrmTaskList;
import cn.vallario.app.crm.model.ItemCrmTask;
import cn.vallario.app.crm.model.ItemCrmTaskAddChooseUser;
import cn.vallario.app.crm.model.addmember.ItemStaff;
import cn.vallario.app.crm.model.event.EventCrmTaskAdded;
import cn.vallario.app.crm.model.event.EventCrmTaskFilter;
import cn.vallario.app.crm.model.event.EventCrmTaskFinished;
import cn.vallario.app.databinding.FragmentBaseLoadBinding;
import cn.vallario.app.databinding.ItemCrmTaskBinding;

import java.util.HashMap;
import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator;
import jp.wasabeef.recyclerview.animators.SlideInRightAnimator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class FragmentCrmTaskList extends  BaseLoadFragment<ItemCrmTask,ItemCrmTaskBinding,FragmentBaseLoadBinding>{

    public static final String ARGS_ROLE = "args_role";
    public static final String ARGS_IS_DONE = "args_is_done";
    public static final String ARGS_USER = "args_user";

    private RoleType mRoleType;
    private boolean mIsDone;
    private ItemCrmTaskAddChooseUser mUser;

    /**
     * Handler filter from EventCrmTaskFilter. It is null until an event arrives, and then loadData
     * sends no handler filter.
     */
    private ItemStaff mStaff;

    @Override
    public BaseBindingAdapter<ItemCrmTask, ItemCrmTaskBinding> getAdapter() {
        // mUser must already be set by initVariable, since its id is read directly. The last flag
        // is true when the list shows one member's tasks.
        return new AdapterCrmTaskList(mActivity, mRoleType, mIsDone, mUser.id > 0);
    }

    @Override
    public LoadMoreRecyclerView getLoadListView() {
        return b.rvBase;
    }

    @Override
    protected void initVariable() {
        super.initVariable();
        mRoleType = (RoleType) getArguments().getSerializable(ARGS_ROLE);
        mIsDone = getArguments().getBoolean(ARGS_IS_DONE);
        mUser = (ItemCrmTaskAddChooseUser) getArguments().getSerializable(ARGS_USER);
    }

    @Override
    protected void initView() {
        super.initView();
        b.rvBase.getPageStatusView().setEmptyView(R.layout.view_crm_task_empty);

        // The pending and done lists slide items in from opposite sides.
        if (!mIsDone) {
            //待办任务列表itemAnimator
            b.rvBase.getRv().setItemAnimator(new SlideInRightAnimator());
        } else {
            //已办任务列表itemAnimator
            b.rvBase.getRv().setItemAnimator(new SlideInLeftAnimator());
        }
    }

    @Override
    protected void onListener() {

    }

    @Override
    public void loadData(boolean loadMore) {
        HashMap<String,Object> params = RxHttpUtils.getBaseParams();
        // An offset rather than a page number: the count of tasks already loaded, or 0 on refresh.
        params.put("start", loadMore ? mAdapter.getItemCount() : 0);
        params.put("limit", mPageSize);
        params.put("status", mIsDone ? 1 : 0); //0：未完成 1：已完成
        String url;
        // An id of 0 means the general to-do list, filtered by the role's worker type.
        if (mUser.id == 0) {
            params.put("workerType", mRoleType.workerType);
            if (mStaff != null) {
                // Filters by both the handler's role worker type and the handler's id, taken from
                // the chosen staff.
                params.put("recordType", mStaff.roleType.workerType); //筛选任务类型
                params.put("workerId", mStaff.id); //筛选处理人id
            }
            url = "app/club/to-do/get-list";
        } else {
            // 会员任务列表
            if (mRoleType == RoleType.Coach) {
                url = "app/club/coache/get-one-vip-task-list";
            } else if (mRoleType == RoleType.Membership){
                url = "app/club/membership/maintain/get-one-vip-task-list";
            } else if (mRoleType == RoleType.Director) {
                url = "app/club/charge/get-one-vip-task-list";
            } else {
                url = null;
            }
            params.put("vipUserId",mUser.id);
            // The server flag separates potential customers (0) from members (1). Any role other
            // than PotentialCustomer counts as a member.
            params.put("isVip", mUser.role == MemberRole.PotentialCustomer ? 0 : 1); //0：潜在客户 1：正式会员
        }
        mDisposable = RxHttpUtils.post(url, params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase responseBase, String msg) throws JSONException {
                List<ItemCrmTask> list = ItemCrmTask.parseList(responseBase.dataArray);
                loadSuccess(list);
            }

            @Override
            public void onError(int code, String msg) {
                loadFail(msg);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTodoFilterChange(EventCrmTaskFilter event) {
        // Stores the staff from the event as given. A null staff removes the handler filter on the
        // next load.
        mStaff = event.staff;
        startRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskAdded(EventCrmTaskAdded event) {
        if (!mIsDone) {
            //待办添加了任务
            startRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskFinished(EventCrmTaskFinished event) {
        if (mIsDone) {
            //有任务已完成
            startRefresh();
        }
    }
}
