package cn.vallario.app.crm.fragment;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.fragment.BaseLoadFragment;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.app.crm.adapter.AdapterCrmTodo;
import cn.vallario.app.crm.model.ItemCrmTodo;
import cn.vallario.app.crm.model.addmember.ItemStaff;
import cn.vallario.app.crm.model.event.EventCrmTodoChecked;
import cn.vallario.app.crm.model.event.EventCrmTodoFilter;
import cn.vallario.app.databinding.FragmentBaseLoadBinding;
import cn.vallario.app.databinding.ItemCrmTodoBinding;

import java.util.HashMap;

import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator;
import jp.wasabeef.recyclerview.animators.SlideInRightAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class FragmentCrmTodoList extends BaseLoadFragment<ItemCrmTodo, ItemCrmTodoBinding, FragmentBaseLoadBinding> {

    public static final String ARGS_ROLE = "args_role";
    public static final String ARGS_IS_DONE = "args_is_done";

    private RoleType mRoleType;
    private boolean mIsDone;
    /**
     * A null value means no staff filter. A filter event sets it, and every later load keeps using
     * it.
     */
    private ItemStaff mStaff;

    @Override
    protected void initVariable() {
        super.initVariable();
        // The arguments bundle must be present, otherwise this line throws a NullPointerException.
        mRoleType = (RoleType) getArguments().getSerializable(ARGS_ROLE);
        mIsDone = getArguments().getBoolean(ARGS_IS_DONE);
    }

    @Override
    protected void initView() {
        super.initView();
        b.rvBase.getPageStatusView().setEmptyView(R.layout.view_crm_todo_empty);
        // New rows slide in from the right in the undone tab and from the left in the done tab.
        if (!mIsDone) {
            b.rvBase.getRv().setItemAnimator(new SlideInRightAnimator());
        } else {
            b.rvBase.getRv().setItemAnimator(new SlideInLeftAnimator());
        }
    }

    @Override
    protected void onListener() {
        ((AdapterCrmTodo) mAdapter).setListener(this::checkItem);
    }

    @Override
    public BaseBindingAdapter<ItemCrmTodo, ItemCrmTodoBinding> getAdapter() {
        return new AdapterCrmTodo(mActivity, mRoleType, mIsDone);
    }

    @Override
    public LoadMoreRecyclerView getLoadListView() {
        return b.rvBase;
    }

    @Override
    public void loadData(boolean isLoadMore) {
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        // A load-more request starts at the current item count, and a refresh starts at 0. For
        // example, 20 rows already loaded with a page size of 20 sends start 20 and limit 20.
        params.put("start", isLoadMore ? mAdapter.getItemCount() : 0);
        params.put("limit", mPageSize);
        params.put("status", mIsDone ? 1 : 0);
        // workerType stays 0 for any role other than Coach, Membership or Director.
        int workerType = 0;
        if (mRoleType == RoleType.Coach) workerType = RoleType.Coach.workerType;
        else if (mRoleType == RoleType.Membership) workerType = RoleType.Membership.workerType;
        else if (mRoleType == RoleType.Director) workerType = RoleType.Director.workerType;
        params.put("workerType", workerType);
        // With a staff filter set, the request also sends that staff member's worker type as
        // recordType and their id as workerId.
        if (mStaff != null) {
            params.put("recordType", mStaff.roleType.workerType);
            params.put("workerId", mStaff.id);
        }
        addDisposable(RxHttpUtils.post("app/club/to-do/get-list", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase entity, String msg) throws JSONException {
                loadSuccess(ItemCrmTodo.parseList(entity.dataArray));
            }

            @Override
            public void onError(int code, String msg) {
                loadFail(msg);
            }
        }));
    }

    private void checkItem(ItemCrmTodo item) {
        showWaitDialog();
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("todoRecordId", item.id);
        // The new status is the opposite of this tab: the undone tab sends 1 to mark the item
        // done, and the done tab sends 0 to reopen it.
        params.put("status", !mIsDone ? 1 : 0);
        // personVip is sent only for potential customers, that is vipUserType 1.
        if (item.vipUserType == 1) {
            params.put("personVip", 1);
        }
        // The worker type comes from the current global role, not from the role in this fragment's
        // arguments.
        params.put("workerType", GlobalModels.getCurrentRole().workerType);
        mDisposable = RxHttpUtils.post("app/club/membership/maintain/set-todo-record", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase entity, String msg) {
                dismissWaitDialog();
                ((AdapterCrmTodo) mAdapter).onItemChecked(item);
                // This tab has already removed the row locally, so the event carries the other
                // tab's flag and only that tab reloads.
                EventBus.getDefault().post(new EventCrmTodoChecked(!mIsDone));
                ToastUtils.show(msg);
            }

            @Override
            public void onError(int code, String msg) {
                // On failure the row stays where it is and only the server message is shown.
                dismissWaitDialog();
                ToastUtils.show(msg);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTodoStatusChange(EventCrmTodoChecked e) {
        // Only the tab whose done flag matches the event reloads from the start.
        if (mIsDone == e.mIsDone) {
            startRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTodoFilterChange(EventCrmTodoFilter e) {
        // Every tab that receives this event takes the new staff filter and reloads; a null staff
        // clears the filter.
        mStaff = e.staff;
        startRefresh();
    }
}
