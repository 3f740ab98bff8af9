/*
 * A bottom-sheet dialog that loads a staff list for one role (membership or coach) and assigns the
 * given users to the staff member the user picks. show(role, userIds) stores the role and ids,
 * then enters Loading, which starts the fetch. A successful fetch fills mStaffList and moves to
 * Choosing; a failed one moves to Error, where tapping the info text retries. Confirm posts the
 * allocation with the adapter's chosen id. On success it posts a list-refresh event and closes.
 */
package cn.vallario.app.crm.view.memberlist;

import android.content.Context;
import android.view.View;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.dialog.BaseBindingDialog;
import cn.vallario.app.crm.model.addmember.ItemStaff;
import cn.vallario.app.crm.model.event.EventCrmMemberListNeedRefresh;
import cn.vallario.app.databinding.DialogCrmMemberAllocateChooseBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class DialogCrmMemberAllocateChoose extends BaseBindingDialog<DialogCrmMemberAllocateChooseBinding> {
    /**
     * The current value decides whether tvInfo or rvList is visible; setStatus is the only place
     * that changes it.
     */
    enum Status {
        Loading,
        Error,
        Choosing
    }

    private Status mStatus = Status.Loading;
    private final AdapterCrmMemberAllocateStaffList mAdapter;
    private final List<ItemStaff> mStaffList = new ArrayList<>();
    private final BaseActivity mActivity;
    /**
     * Decides whether the ids are sent under potentialUserIds or vipIds in allocateToServer.
     */
    private final boolean mIsPotential;

    //从服务器获取的{会籍列表数据 or 教练列表数据} or 分配动作
    private RoleType mRole;

    //需要被分配的{潜客 or 会员}
    private String mUserIds;

    public DialogCrmMemberAllocateChoose(Context context, boolean isPotential) {
        super(context);
        mActivity = (BaseActivity) mContext;
        mIsPotential = isPotential;

        // The adapter calls back with the picked id, and the callback only enables the confirm
        // button; the id itself is read later through getChosenId.
        mAdapter = new AdapterCrmMemberAllocateStaffList(mContext, chosenId -> b.tvConfirm.setEnabled(true));
        b.rvList.setAdapter(mAdapter);

        b.tvCancel.setOnClickListener(v -> dismiss());
        b.tvConfirm.setOnClickListener(v -> allocateToServer());
        // Retrying is allowed only from Error, so taps while loading or on the empty message do
        // nothing.
        b.tvInfo.setOnClickListener(v -> {
            if (mStatus == Status.Error) {
                setStatus(Status.Loading);
            }
        });

        // Both views get half the screen height, and only one is shown at a time, so the sheet
        // keeps the same height when setStatus swaps them.
        b.tvInfo.getLayoutParams().height = ScreenUtils.getScreenHeight() / 2;
        b.rvList.getLayoutParams().height = ScreenUtils.getScreenHeight() / 2;

        resizeText(b.tvCancel, 14);
        resizeText(b.tvTitle, 14);
        resizeText(b.tvConfirm, 16);
        resizeText(b.tvInfo, 14);
    }

    @Override
    protected boolean isBottomDialog() {
        return true;
    }

    /**
     * Role and ids must be stored before setStatus(Loading), because the fetch and the later
     * allocation both read them. For any role other than Membership or Coach the title is left as
     * it was.
     */
    public void show(RoleType role, String userIds) {
        mRole = role;
        mUserIds = userIds;

        if (mRole == RoleType.Membership) {
            b.tvTitle.setText(R.string.txt_crm_potential_bottom_allocate_membership_choose);
        } else if (mRole == RoleType.Coach) {
            b.tvTitle.setText(R.string.txt_crm_potential_bottom_allocate_coach_choose);
        }

        setStatus(Status.Loading);
        show();
    }

    /**
     * The URL stays null for roles other than Membership and Coach.
     */
    private void getListFromServer() {
        String url = null;

        if (mRole == RoleType.Membership) {
            url = "app/club/to-do/getSpecialList";
        } else if (mRole == RoleType.Coach) {
            url = "app/club/to-do/getCoachList";
        }

        RxHttpUtils.post(url, null, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase data, String msg) throws JSONException {
                // Clearing first makes a retry or a reopened dialog replace the previous list
                // instead of appending to it.
                mStaffList.clear();
                mStaffList.addAll(ItemStaff.parseList(data.dataArray));
                setStatus(Status.Choosing);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(msg, R.string.toast_network_error);
                setStatus(Status.Error);
            }
        });
    }

    private void allocateToServer() {
        String url = null;
        // The request body is the base params plus the user ids, exactly as passed to show, and
        // the chosen staff id under a role-specific key.
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();

        if (mIsPotential) {
            params.put("potentialUserIds", mUserIds);
        } else {
            params.put("vipIds", mUserIds);
        }

        if (mRole == RoleType.Membership) {
            url = "app/club/charge/allot-membership";
            params.put("membershipId", mAdapter.getChosenId());
        } else if (mRole == RoleType.Coach) {
            url = "app/club/charge/allot-coach";
            params.put("coachId", mAdapter.getChosenId());
        }

        // Both callbacks dismiss the wait dialog, so it closes whether the request succeeds or
        // fails.
        mActivity.showWaitDialog();
        RxHttpUtils.post(url, params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase data, String msg) {
                mActivity.dismissWaitDialog();
                ToastUtils.show(msg);
                // The dialog closes only on success; on error it stays open so the user can
                // confirm again.
                EventBus.getDefault().post(new EventCrmMemberListNeedRefresh(false));
                dismiss();
            }

            @Override
            public void onError(int code, String msg) {
                mActivity.dismissWaitDialog();
                ToastUtils.show(msg, R.string.toast_network_error);
            }
        });
    }

    /**
     * Entering Loading also fires the request, so every switch to Loading, including a retry,
     * sends exactly one fetch.
     */
    private void setStatus(Status status) {
        mStatus = status;

        if (mStatus == Status.Loading) {
            getListFromServer();

            b.tvInfo.setText(R.string.txt_crm_potential_bottom_allocate_membership_choose_loading);
            b.tvInfo.setVisibility(View.VISIBLE);
            b.rvList.setVisibility(View.GONE);
        } else if (mStatus == Status.Error) {
            b.tvInfo.setText(R.string.txt_crm_potential_bottom_allocate_membership_choose_fail);
            b.tvInfo.setVisibility(View.VISIBLE);
            b.rvList.setVisibility(View.GONE);
        } else if (mStatus == Status.Choosing) {
            // An empty result still counts as Choosing but shows the empty message, and the
            // adapter keeps its old data.
            if (mStaffList.size() == 0) {
                b.tvInfo.setText(R.string.txt_crm_potential_bottom_allocate_membership_choose_empty);
                b.tvInfo.setVisibility(View.VISIBLE);
                b.rvList.setVisibility(View.GONE);
            } else {
                mAdapter.setData(mStaffList);
                b.tvInfo.setVisibility(View.GONE);
                b.rvList.setVisibility(View.VISIBLE);
            }
        }
    }
}
