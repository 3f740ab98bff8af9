/*
 * A bottom action bar for a CRM member list in multi-select mode, with four modes: group SMS,
 * change group level, unbind, and allocate to a coach or membership. The host must call init
 * before any button is tapped, because every click handler reads the callback and the two roles
 * set there. setMultiType then shows the matching sub-layout. The host pushes selection counts
 * through setTotal, which enables or disables each mode's action buttons. Each action pulls the
 * current selection from MultiChooseCallback.getChoseMembers, builds an id list from it, and then
 * opens another screen or dialog or posts to the server, broadcasting
 * EventCrmMemberListNeedRefresh on success.
 */
package cn.vallario.app.crm.view.memberlist;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.enums.MemberRole;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.common.view.dialog.DialogConfirm;
import cn.vallario.app.crm.activity.ActivityManageMemberToSmsRecord;
import cn.vallario.app.crm.activity.ActivityManageSendGroupSms;
import cn.vallario.app.crm.model.event.EventCrmMemberListNeedRefresh;
import cn.vallario.app.crm.model.memberlist.ItemCrmMember;
import cn.vallario.app.crm.model.memberlist.ItemCrmMemberFilterOne;
import cn.vallario.app.crm.model.memberlist.ItemCrmMemberTopMenu;
import cn.vallario.app.databinding.ViewCrmMemberBottomMultiChooseBinding;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

public class ViewCrmMemberBottomMultiChoose extends BaseBindingLinearLayout<ViewCrmMemberBottomMultiChooseBinding> {

    /**
     * Cast from mContext in the constructor, so the view must be inflated inside a
     * BaseBindingActivity. It is used only to show and dismiss the wait dialog around server
     * calls.
     */
    private final BaseBindingActivity mActivity;

    /**
     * Source role, id, target role and callback stay unset until init runs. The target role
     * decides whether potentialUserId or vipUserId is read from each selected member.
     */
    private RoleType                           mSourceRole;
    private int                                mMemberShipOrCoachId;
    private MemberRole                         mTargetRole;
    private MultiChooseCallback                mCallback;
    private AdapterCrmMemberBottomMultiChooseGroups mAdapterGroups;
    /**
     * Mirrors the select-all state last computed by setTotal in SMS mode. The choose-all handlers
     * request its negation from the host.
     */
    private boolean                            mIsChosenAll;
    /**
     * Set by setMultiType and read by setTotal, so setTotal changes nothing until a mode has been
     * chosen.
     */
    private ItemCrmMemberTopMenu.Type          mCurrentType;

    public ViewCrmMemberBottomMultiChoose(Context context) {
        this(context, null);
    }

    public ViewCrmMemberBottomMultiChoose(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewCrmMemberBottomMultiChoose(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initListener();
        // initView and initListener run before this assignment; they touch only mContext and the
        // binding, not mActivity.
        this.mActivity = (BaseBindingActivity) mContext;
    }

    /**
     * Stores the roles, id and callback that every later action depends on; it does not refresh
     * any layout itself.
     */
    public void init(RoleType sourceType, int membershipId, MemberRole memberType, MultiChooseCallback callback) {
        this.mSourceRole = sourceType;
        this.mMemberShipOrCoachId = membershipId;
        this.mTargetRole = memberType;
        this.mCallback = callback;
    }

    private void initView() {
        b.tvGroupTotal.setText(mContext.getString(R.string.txt_crm_member_bottom_group_total, 0));
        b.tvSmsConfirm.setEnabled(false);
        b.tvUnbindConfirm.setEnabled(false);
        b.rvGroups.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Tapping a group level highlights it and asks for confirmation. Confirm sends the change
        // for all selected members and re-enables the adapter; cancel resets the highlight by
        // passing -1.
        b.rvGroups.setAdapter(mAdapterGroups = new AdapterCrmMemberBottomMultiChooseGroups(mContext, item -> {
            mAdapterGroups.highLightItem(item.levelId);
            new DialogConfirm(mContext,
                    mContext.getString(R.string.txt_crm_member_group_title),
                    mContext.getString(R.string.txt_crm_member_group_content),
                    new DialogConfirm.OnDialogButtonClickListener() {
                        @Override
                        public boolean onConfirm(DialogConfirm dialog) {
                            changeGroupToService(item);
                            mAdapterGroups.setEnable(true);
                            return false;
                        }

                        @Override
                        public void onCancel(DialogConfirm dialog) {
                            mAdapterGroups.highLightItem(-1);
                        }
                    }).show();
        }));
        // The allocate-to-membership button is hidden when the current club's clubVersion equals 1
        // and shown otherwise.
        b.tvAllocateMembership.setVisibility(GlobalModels.getCurrentClub().clubVersion == 1 ? GONE : VISIBLE);
    }

    private void initListener() {
        b.tvSmsCancel.setOnClickListener(v -> mCallback.onMultiCancel());
        b.tvGroupCancel.setOnClickListener(v -> mCallback.onMultiCancel());
        b.tvUnbindCancel.setOnClickListener(v -> mCallback.onMultiCancel());
        b.tvAllocateCancel.setOnClickListener(v -> mCallback.onMultiCancel());
        // Both choose-all views send the opposite of mIsChosenAll to the host. mIsChosenAll itself
        // changes only when setTotal runs again.
        b.ivSmsChooseAll.setOnClickListener(v -> mCallback.onChosenAll(!mIsChosenAll));
        b.tvSmsChooseAll.setOnClickListener(v -> mCallback.onChosenAll(!mIsChosenAll));
        b.tvSmsRecord.setOnClickListener(v -> ActivityManageMemberToSmsRecord.redirectToActivity(mContext, mSourceRole, mTargetRole));
        b.tvSmsConfirm.setOnClickListener(v -> {
            // Builds two parallel outputs from the selection: phone numbers joined with a trailing
            // ';' (members with phones a and b give "a;b;") and a JSON array of ids picked by
            // target role. The count passed along is the map size.
            JSONArray jOldIds = new JSONArray();
            HashMap<Integer, ItemCrmMember> members = mCallback.getChoseMembers();
            StringBuilder mobiles = new StringBuilder();
            for (ItemCrmMember member : members.values()) {
                mobiles.append(member.phone).append(";");
                jOldIds.put(mTargetRole == MemberRole.PotentialCustomer ? member.potentialUserId : member.vipUserId);
            }
            ActivityManageSendGroupSms.redirectToActivity(mContext, mSourceRole, mTargetRole, mobiles.toString(), jOldIds.toString(), members.size());
        });
        b.tvUnbindConfirm.setOnClickListener(v -> new DialogConfirm(mContext,
                mContext.getString(R.string.txt_crm_member_unbind_title),
                mContext.getString(R.string.txt_crm_member_unbind_content),
                new DialogConfirm.OnDialogButtonClickListener() {
                    @Override
                    public boolean onConfirm(DialogConfirm dialog) {
                        unbindToService();
                        return false;
                    }

                    @Override
                    public void onCancel(DialogConfirm dialog) {

                    }
                }).show()
        );
        // Unlike SMS, group and unbind, the allocate buttons send the selection map's keys rather
        // than fields read from each member. The boolean tells the dialog whether potential
        // customers are being allocated.
        b.tvAllocateCoach.setOnClickListener(v -> {
            HashMap<Integer, ItemCrmMember> members = mCallback.getChoseMembers();
            JSONArray jOldIds = new JSONArray();
            for (Integer id : members.keySet()) {
                jOldIds.put(id);
            }
            new DialogCrmMemberAllocateChoose(mContext, mCurrentType == ItemCrmMemberTopMenu.Type.AllocatePotential)
                    .show(RoleType.Coach, jOldIds.toString());
        });
        b.tvAllocateMembership.setOnClickListener(v -> {
            HashMap<Integer, ItemCrmMember> members = mCallback.getChoseMembers();
            JSONArray jOldIds = new JSONArray();
            for (Integer id : members.keySet()) {
                jOldIds.put(id);
            }
            new DialogCrmMemberAllocateChoose(mContext, mCurrentType == ItemCrmMemberTopMenu.Type.AllocatePotential)
                    .show(RoleType.Membership, jOldIds.toString());
        });
    }

    /**
     * Makes the whole bar visible and exactly one of the four sub-layouts visible for the known
     * types. Entering Group mode reloads the level list each time. For any other type only the
     * bar's visibility and mCurrentType change.
     */
    public void setMultiType(ItemCrmMemberTopMenu.Type type) {
        this.setVisibility(VISIBLE);
        this.mCurrentType = type;
        if (mCurrentType == ItemCrmMemberTopMenu.Type.Sms) {
            b.laySms.setVisibility(VISIBLE);
            b.layGroup.setVisibility(GONE);
            b.layUnbind.setVisibility(GONE);
            b.layAllocate.setVisibility(GONE);
        } else if (mCurrentType == ItemCrmMemberTopMenu.Type.Group) {
            loadGroupData();
            b.laySms.setVisibility(GONE);
            b.layGroup.setVisibility(VISIBLE);
            b.layUnbind.setVisibility(GONE);
            b.layAllocate.setVisibility(GONE);
        } else if (mCurrentType == ItemCrmMemberTopMenu.Type.Unbind) {
            b.laySms.setVisibility(GONE);
            b.layGroup.setVisibility(GONE);
            b.layUnbind.setVisibility(VISIBLE);
            b.layAllocate.setVisibility(GONE);
        } else if (mCurrentType == ItemCrmMemberTopMenu.Type.AllocatePotential || mCurrentType == ItemCrmMemberTopMenu.Type.AllocateMember) {
            b.laySms.setVisibility(GONE);
            b.layGroup.setVisibility(GONE);
            b.layUnbind.setVisibility(GONE);
            b.layAllocate.setVisibility(VISIBLE);
            b.tvAllocateTitle.setText(mCurrentType == ItemCrmMemberTopMenu.Type.AllocatePotential ?
                                      R.string.txt_crm_potential_bottom_allocate :
                                      R.string.txt_crm_potential_bottom_allocate_member);
        }
    }

    /**
     * Picks the level-list endpoint from source role (membership or coach) and target role
     * (potential customer or member). A source role other than these two keeps the initial url
     * value.
     */
    private void loadGroupData() {
        String url = "";
        if (mSourceRole == RoleType.Membership) {
            if (mTargetRole == MemberRole.PotentialCustomer) {
                url = "app/club/membership/maintain/get-potential-user-mark-level-list";
            } else {
                url = "app/club/membership/maintain/get-mark-level-list";
            }
        } else if (mSourceRole == RoleType.Coach) {
            if (mTargetRole == MemberRole.PotentialCustomer) {
                url = "app/club/coache/get-potential-user-mark-level-list";
            } else {
                url = "app/club/coache/get-mark-level-list";
            }
        }
        RxHttpUtils.post(url, null, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String msg) throws JSONException {
                // The response's data array is converted by makeGroup into the items the
                // horizontal group list displays.
                mAdapterGroups.setData(ItemCrmMemberFilterOne.makeGroup(response.dataArray));
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(msg, R.string.toast_crm_member_filter_group_error);
            }
        });
    }

    /**
     * Joins the selected ids with a comma after each one, so ids 12 and 15 become "12,15,". The
     * endpoint depends only on target role and always uses the membership maintain path, whatever
     * the source role. The ids go under "vipUserIds" even when they are potential-customer ids.
     */
    private void changeGroupToService(ItemCrmMemberFilterOne item) {
        HashMap<Integer, ItemCrmMember> members = mCallback.getChoseMembers();
        StringBuilder oldIds = new StringBuilder();
        for (ItemCrmMember member : members.values()) {
            if (mTargetRole == MemberRole.PotentialCustomer) {
                oldIds.append(member.potentialUserId);
            } else {
                oldIds.append(member.vipUserId);
            }
            oldIds.append(",");
        }
        String url;
        // The wait dialog is shown before the request, and both the success and error callbacks
        // dismiss it.
        mActivity.showWaitDialog();
        if (mTargetRole == MemberRole.PotentialCustomer) {
            url = "app/club/membership/maintain/batch-set-potential-user-mark-level";
        } else {
            url = "app/club/membership/maintain/batch-set-mark-level";
        }
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("vipUserIds", oldIds.toString());
        params.put("levelId", item.levelId);
        params.put("group", item.groupId);
        RxHttpUtils.post(url, params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String msg) {
                mActivity.dismissWaitDialog();
                ToastUtils.show(msg);
                // Tells the member list to reload, passing false to the event, so the new levels
                // appear.
                EventBus.getDefault().post(new EventCrmMemberListNeedRefresh(false));
            }

            @Override
            public void onError(int code, String msg) {
                mActivity.dismissWaitDialog();
                ToastUtils.show(msg, R.string.toast_network_error);
            }
        });
    }

    /**
     * Chooses among four unlink endpoints by source and target role, then sends the same
     * trailing-comma id string format as changeGroupToService, under "vipUserIds".
     */
    private void unbindToService() {
        String url = "";
        if (mSourceRole == RoleType.Membership) {
            if (mTargetRole == MemberRole.PotentialCustomer) {
                url = "app/club/membership/maintain/batchUnlinkPotentialUser";
            } else {
                url = "app/club/membership/maintain/batchUnlink";
            }
        } else if (mSourceRole == RoleType.Coach) {
            if (mTargetRole == MemberRole.PotentialCustomer) {
                url = "app/club/coache/batchUnlinkPotentialUser";
            } else {
                url = "app/club/coache/batchUnlink";
            }
        }
        HashMap<Integer, ItemCrmMember> members = mCallback.getChoseMembers();
        StringBuilder oldIds = new StringBuilder();
        for (ItemCrmMember member : members.values()) {
            if (mTargetRole == MemberRole.PotentialCustomer) {
                oldIds.append(member.potentialUserId);
            } else {
                oldIds.append(member.vipUserId);
            }
            oldIds.append(",");
        }
        mActivity.showWaitDialog();
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("vipUserIds", oldIds.toString());
        RxHttpUtils.post(url, params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String msg) {
                mActivity.dismissWaitDialog();
                ToastUtils.show(msg);
                EventBus.getDefault().post(new EventCrmMemberListNeedRefresh(false));
            }

            @Override
            public void onError(int code, String msg) {
                mActivity.dismissWaitDialog();
                ToastUtils.show(msg, R.string.toast_network_error);
            }
        });
    }

    /**
     * Only the branch for mCurrentType runs. In SMS mode, curIds against totalIds sets the
     * select-all icon: totalIds 0 disables it; curIds 3 of totalIds 5 shows it enabled but
     * unchecked; 5 of 5 shows it checked and sets mIsChosenAll. totalItems, the selection size,
     * enables confirm only when above zero and fills the count label.
     */
    public void setTotal(int curIds, int totalIds, int totalItems) {
        if (mCurrentType == ItemCrmMemberTopMenu.Type.Sms) {
            if (totalIds == 0) {
                mIsChosenAll = false;
                b.ivSmsChooseAll.setEnabled(false);
                b.ivSmsChooseAll.setImageResource(R.drawable.ic_crm_member_check_disable);
            } else if (curIds < totalIds) {
                mIsChosenAll = false;
                b.ivSmsChooseAll.setEnabled(true);
                b.ivSmsChooseAll.setImageResource(R.drawable.ic_crm_member_check_enable);
            } else {
                mIsChosenAll = true;
                b.ivSmsChooseAll.setEnabled(true);
                b.ivSmsChooseAll.setImageResource(R.drawable.ic_crm_member_checked);
            }
            b.tvSmsConfirm.setEnabled(totalItems > 0);
            b.tvSmsTotal.setText(mContext.getString(R.string.txt_crm_member_bottom_sms_total, totalItems));
        } else if (mCurrentType == ItemCrmMemberTopMenu.Type.Group) {
            // Group levels become tappable only while at least one member is selected.
            mAdapterGroups.setEnable(totalItems > 0);
            b.tvGroupTotal.setText(mContext.getString(R.string.txt_crm_member_bottom_group_total, totalItems));
        } else if (mCurrentType == ItemCrmMemberTopMenu.Type.Unbind) {
            b.tvUnbindConfirm.setEnabled(totalItems > 0);
            b.tvUnbindTotal.setText(mContext.getString(R.string.txt_crm_member_bottom_unbind_total, totalItems));
        } else if (mCurrentType == ItemCrmMemberTopMenu.Type.AllocatePotential || mCurrentType == ItemCrmMemberTopMenu.Type.AllocateMember) {
            // Both allocate buttons are enabled together; the membership one may still be hidden
            // by the clubVersion check in initView.
            b.tvAllocateCoach.setEnabled(totalItems > 0);
            b.tvAllocateMembership.setEnabled(totalItems > 0);
            b.tvAllocateTotal.setText(mContext.getString(R.string.txt_crm_potential_bottom_allocate_total, totalItems));
        }
    }

    /**
     * Implemented by the host, which owns the selection: a map of Integer ids to members, read
     * fresh each time an action runs.
     */
    public interface MultiChooseCallback {
        void onMultiCancel();

        HashMap<Integer, ItemCrmMember> getChoseMembers();

        void onChosenAll(boolean isChosen);
    }

    /**
     * Returns true to consume the back press when the bar is visible, turning it into a cancel of
     * multi-select mode. Otherwise it returns false so the host handles back normally.
     */
    public boolean onBackPressed() {
        if (this.getVisibility() == VISIBLE) {
            mCallback.onMultiCancel();
            return true;
        }
        return false;
    }
}
