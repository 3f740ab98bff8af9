/*
 * Shows and edits the group, tag, membership-advisor and coach rows of a CRM member detail header.
 * The host calls initData with the viewer-to-member relation first, then setData with the loaded
 * detail. initData sets which rows and arrows show, and setData fills the texts and the manage and
 * bind button visibility. Click listeners use both stored objects to open the group dialog, the
 * tag screen or the staff-binding screen, or to post bind, unbind and group-change requests. Bind
 * and unbind successes ask the hosting activity to reload. A group change patches the row in place
 * and posts a list-refresh event.
 */
package cn.vallario.app.crm.view.detail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.enums.MemberRole;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.crm.activity.ActivityCrmDetail;
import cn.vallario.app.crm.activity.ActivityCrmDetailStaffBind;
import cn.vallario.app.crm.activity.ActivityCrmDetailTag;
import cn.vallario.app.crm.model.ItemCrmMemberGroup;
import cn.vallario.app.crm.model.ItemCrmRelative;
import cn.vallario.app.crm.model.detail.ItemCrmDetail;
import cn.vallario.app.crm.model.event.EventCrmMemberListNeedRefresh;
import cn.vallario.app.crm.view.dialog.OptionCrmGroup;
import cn.vallario.app.databinding.ViewCrmDetailHeaderInfo3Binding;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Header view whose rows depend on two inputs: the viewer's role in the stored relation, and the
 * flags in the fetched detail.
 */
public class ViewCrmDetailHeaderInfo3 extends BaseBindingLinearLayout<ViewCrmDetailHeaderInfo3Binding> {

    /**
     * Hosting detail screen, kept so bind and unbind successes can ask it to reload its data.
     */
    private final ActivityCrmDetail mActivity;
    /**
     * Created once per view and reused each time the group chooser is opened.
     */
    private final OptionCrmGroup mOptionGroup;

    /**
     * Set by initData; every click listener and setData read it, so it must be set before the view
     * is shown or clicked.
     */
    private ItemCrmRelative mRelative;

    /**
     * Set by setData; the tag click and the group dialog read its tags and group.
     */
    private ItemCrmDetail mDetail;

    public ViewCrmDetailHeaderInfo3(Context context) {
        this(context, null);
    }

    public ViewCrmDetailHeaderInfo3(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewCrmDetailHeaderInfo3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The cast throws ClassCastException unless the view is inflated inside an
        // ActivityCrmDetail.
        mActivity = (ActivityCrmDetail) mContext;
        mOptionGroup = new OptionCrmGroup();

        // Listeners are attached here but read mRelative and mDetail only when clicked, so the
        // data can arrive later.
        initListener();
    }

    private void initListener() {
        b.layGroup.setOnClickListener((v) -> {
            // Directors never get the group dialog, matching initData, which hides this row for
            // them.
            if (mRelative.sourceRole == RoleType.Director) return;

            // Only a zero sourceId allows editing; initData hides the arrow in the other case.
            if (mRelative.sourceId == 0) {
                showChangeGroupDialog();
            }
        });
        b.layTag.setOnClickListener((v) -> {
            if (mRelative.sourceRole == RoleType.Director) return;

            if (mRelative.sourceId == 0) {
                // Passes the current tags from mDetail, so setData must have run before this row
                // is tapped.
                ActivityCrmDetailTag.start(mContext, mRelative, mDetail.tags);
            }
        });
        b.layMembershipManage.setOnClickListener((v) -> ActivityCrmDetailStaffBind.start(mContext, mRelative.targetId, RoleType.Membership));
        b.layCoachManage.setOnClickListener((v) -> ActivityCrmDetailStaffBind.start(mContext, mRelative.targetId, RoleType.Coach));
        // Both bind buttons share one handler; bindToServer chooses the endpoint from
        // mRelative.sourceRole, not from which button was tapped.
        b.layMembershipBind.setOnClickListener((v) -> bindToServer());
        b.layCoachBind.setOnClickListener((v) -> bindToServer());
        // Same sharing as the bind buttons: unbindToServer chooses by source role.
        b.layMembershipUnbind.setOnClickListener((v) -> unbindToServer());
        b.layCoachUnbind.setOnClickListener((v) -> unbindToServer());
    }

    @Override
    protected void resizeView() {
        // Every size here is in the base layout's design units and is handed to its resize
        // helpers, which scale it for the screen.
        resizeMargin(b.layInfo3, 0, 6, 0, 0);

        resizeHeight(b.layGroup, 45);
        resizeMargin(b.tvGroupKey, 12, 0, 4, 0);
        resizeText(b.tvGroupKey, 13);
        resizeText(b.tvGroup, 13);
        resizeView(b.ivGroupArrow, 5, 9);
        resizeMargin(b.ivGroupArrow, 20, 0, 12, 0);

        resizeHeight(b.layTag, 45);
        resizeMargin(b.tvTagKey, 12, 0, 4, 0);
        resizeText(b.tvTagKey, 13);
        resizeText(b.tvTags, 13);
        resizeView(b.ivTagArrow, 5, 9);
        resizeMargin(b.ivTagArrow, 20, 0, 12, 0);

        resizeHeight(b.layMembership, 45);
        resizeMargin(b.tvMembershipKey, 12, 0, 4, 0);
        resizeText(b.tvMembershipKey, 13);
        resizeText(b.tvMembership, 13);
        resizeText(b.tvMembershipManage, 13);
        resizePadding(b.layMembershipManage, 20, 0, 12, 0);
        resizeMargin(b.tvMembershipManage, 0, 0, 4, 0);
        resizeView(b.ivMembershipArrow, 5, 9);
        resizeMargin(b.layMembershipBind, 20, 0, 12, 0);
        resizePadding(b.layMembershipBind, 8, 6, 8, 6);
        // The bind pill gets only a corner radius, while the unbind pill below also gets a
        // one-unit stroke.
        b.layMembershipBind.getShapeDrawableBuilder().setRadius(realPx(2)).intoBackground();
        resizeView(b.ivMembershipBind, 13, 9);
        resizeText(b.tvMembershipBind, 12);
        resizeMargin(b.tvMembershipBind, 1, 0, 0, 0);
        resizeMargin(b.layMembershipUnbind, 20, 0, 12, 0);
        resizePadding(b.layMembershipUnbind, 8, 6, 8, 6);
        b.layMembershipUnbind.getShapeDrawableBuilder().setRadius(realPx(2)).setStrokeSize(realPx(1)).intoBackground();
        resizeView(b.ivMembershipUnbind, 12, 12);
        resizeText(b.tvMembershipUnbind, 12);
        resizeMargin(b.tvMembershipUnbind, 1, 0, 0, 0);

        resizeHeight(b.layCoach, 45);
        resizeMargin(b.tvCoachKey, 12, 0, 4, 0);
        resizeText(b.tvCoachKey, 13);
        resizeText(b.tvCoach, 13);
        resizeText(b.tvCoachManage, 13);
        resizePadding(b.layCoachManage, 20, 0, 12, 0);
        resizeMargin(b.tvCoachManage, 0, 0, 4, 0);
        resizeView(b.ivCoachArrow, 5, 9);
        resizeMargin(b.layCoachBind, 20, 0, 12, 0);
        resizePadding(b.layCoachBind, 8, 6, 8, 6);
        b.layCoachBind.getShapeDrawableBuilder().setRadius(realPx(2)).intoBackground();
        resizeView(b.ivCoachBind, 13, 9);
        resizeText(b.tvCoachBind, 12);
        resizeMargin(b.tvCoachBind, 1, 0, 0, 0);
        resizeMargin(b.layCoachUnbind, 20, 0, 12, 0);
        resizePadding(b.layCoachUnbind, 8, 6, 8, 6);
        b.layCoachUnbind.getShapeDrawableBuilder().setRadius(realPx(2)).setStrokeSize(realPx(1)).intoBackground();
        resizeView(b.ivCoachUnbind, 12, 12);
        resizeText(b.tvCoachUnbind, 12);
        resizeMargin(b.tvCoachUnbind, 1, 0, 0, 0);

        // The three one-unit dividers sit under the group, tag and membership rows, and initData
        // hides the first two together with their rows.
        resizeHeight(b.layDivider1, 1);
        resizeHeight(b.layDivider2, 1);
        resizeHeight(b.layDivider3, 1);
    }

    public void initData(ItemCrmRelative relative) {
        mRelative = relative;
        GlobalModels.getCurrentRole();

        // A Director source hides both the group and the tag row with their dividers, so neither
        // editable row is reachable.
        if (mRelative.sourceRole == RoleType.Director) {
            b.layGroup.setVisibility(GONE);
            b.layDivider1.setVisibility(GONE);
        } else {
            b.layGroup.setVisibility(VISIBLE);
            b.layDivider1.setVisibility(VISIBLE);
        }
        if (mRelative.sourceRole == RoleType.Director) {
            b.layTag.setVisibility(GONE);
            b.layDivider2.setVisibility(GONE);
        } else {
            b.layTag.setVisibility(VISIBLE);
            b.layDivider2.setVisibility(VISIBLE);
            // INVISIBLE rather than GONE keeps the arrow's space, so values line up whether or not
            // the row can be edited.
            if (mRelative.sourceId != 0) {
                b.ivGroupArrow.setVisibility(View.INVISIBLE);
                b.ivTagArrow.setVisibility(View.INVISIBLE);
            } else {
                b.ivGroupArrow.setVisibility(View.VISIBLE);
                b.ivTagArrow.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Call after initData, because the manage-button check below reads mRelative.
     */
    public void setData(ItemCrmDetail detail) {
        mDetail = detail;
        refreshView();

        RoleType currentRole = GlobalModels.getCurrentRole();
        // Manage buttons need a Director viewer plus the allot flag for the target's category.
        // Example: a Director viewing a potential customer with allotPotential 1 and allotVip 0
        // sees them, but for a member with the same flags they are hidden.
        if (currentRole == RoleType.Director
                && ((mRelative.targetRole == MemberRole.PotentialCustomer && mDetail.allotPotential == 1)
                || (mRelative.targetRole != MemberRole.PotentialCustomer && mDetail.allotVip == 1))) {
            b.layMembershipManage.setVisibility(VISIBLE);
            b.layCoachManage.setVisibility(VISIBLE);
        } else {
            b.layMembershipManage.setVisibility(GONE);
            b.layCoachManage.setVisibility(GONE);
        }
    }

    private void refreshView() {
        // An empty or null group title shows as "-"; group itself must not be null.
        if (!TextUtils.isEmpty(mDetail.group.title)) {
            b.tvGroup.setText(mDetail.group.title);
        } else {
            b.tvGroup.setText("-");
        }
        StringBuilder tagsStr = new StringBuilder();
        // Joins labels with commas and no trailing comma: labels A, B, C give "A,B,C".
        for (int i = 0; i < mDetail.tags.size(); i++) {
            tagsStr.append(mDetail.tags.get(i).label);
            if (i < mDetail.tags.size() - 1) tagsStr.append(",");
        }
        // An empty tag list shows "-" instead of the empty builder.
        b.tvTags.setText(mDetail.tags.size() == 0 ? "-" : tagsStr);
        StringBuilder membershipStr = new StringBuilder();
        // Advisor and coach names are joined the same way as tags, with "-" when the list is
        // empty.
        if (mDetail.memberships.size() > 0) {
            for (int i = 0; i < mDetail.memberships.size(); i++) {
                membershipStr.append(mDetail.memberships.get(i).name);
                if (i < mDetail.memberships.size() - 1) membershipStr.append(",");
            }

            b.tvMembership.setText(membershipStr);
        } else {
            b.tvMembership.setText("-");
        }
        StringBuilder coachStr = new StringBuilder();
        if (mDetail.coaches.size() > 0) {
            for (int i = 0; i < mDetail.coaches.size(); i++) {
                coachStr.append(mDetail.coaches.get(i).name);
                if (i < mDetail.coaches.size() - 1) coachStr.append(",");
            }
            b.tvCoach.setText(coachStr);
        } else {
            b.tvCoach.setText("-");
        }
        RoleType currentRole = GlobalModels.getCurrentRole();
        // Only Coach and Membership viewers have their own bind pills updated; for other roles
        // these four views keep whatever visibility they already had.
        if (currentRole == RoleType.Coach) {
            // isMyMember decides which pill can show: 0 allows bind (if vipBind is 1), and 1
            // allows unbind (if vipUnbound is 1). So both never appear together.
            b.layCoachBind.setVisibility(mDetail.vipBind == 1 && mDetail.isMyMember == 0 ? VISIBLE : GONE);
            b.layCoachUnbind.setVisibility(mDetail.vipUnbound == 1 && mDetail.isMyMember == 1 ? VISIBLE : GONE);
        } else if (currentRole == RoleType.Membership) {
            b.layMembershipBind.setVisibility(mDetail.vipBind == 1 && mDetail.isMyMember == 0 ? VISIBLE : GONE);
            b.layMembershipUnbind.setVisibility(mDetail.vipUnbound == 1 && mDetail.isMyMember == 1 ? VISIBLE : GONE);
        }
    }

    private void showChangeGroupDialog() {
        // The current group goes to the chooser, and the picked group is passed straight to
        // changeGroupToServer.
        mOptionGroup.showChooseDialog(mContext, mRelative.sourceRole, mRelative.targetRole, mDetail.group, (group) -> changeGroupToServer(group));
    }

    private void changeGroupToServer(ItemCrmMemberGroup group) {
        ((BaseActivity) mContext).showWaitDialog();
        // Starts from the shared base parameters and adds the chosen level and the target.
        HashMap<String, Object> baseParams = RxHttpUtils.getBaseParams();
        baseParams.put("levelId", group.id);
        // The batch endpoints take a comma-separated id list, so one id is sent with a trailing
        // comma, e.g. 57 becomes "57,".
        baseParams.put("vipUserIds", mRelative.targetId + ",");
        // Coach viewers send 1; every other source role sends 2.
        baseParams.put("group", mRelative.sourceRole == RoleType.Coach ? 1 : 2);
        String url;
        // Potential customers use their own batch endpoint, and every other target role uses the
        // general one.
        if (mRelative.targetRole == MemberRole.PotentialCustomer) {
            url = "app/club/membership/maintain/batch-set-potential-user-mark-level";
        } else {
            url = "app/club/membership/maintain/batch-set-mark-level";
        }
        RxHttpUtils.post(url, baseParams, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase data, String msg) {
                dismissWaitDialog();
                // The result is applied locally instead of reloading the activity, so mDetail
                // stays in step with the label shown.
                mDetail.group = group;
                b.tvGroup.setText(group.title);
                ToastUtils.show(msg);

                // Tells member lists elsewhere to refresh, passing false to the event.
                EventBus.getDefault().post(new EventCrmMemberListNeedRefresh(false));
            }

            @Override
            public void onError(int code, String msg) {
                dismissWaitDialog();
                ToastUtils.show(msg, R.string.toast_network_error);
            }
        });
    }


    /**
     * Builds the request from the source role, then the target role. Membership uses separate
     * endpoints for members and potential customers, while Coach uses one endpoint with a type
     * string.
     */
    public void bindToServer() {
        showWaitDialog();
        String url = null;
        HashMap<String, Object> baseParams = RxHttpUtils.getBaseParams();
        if (mRelative.sourceRole == RoleType.Membership) {
            if (mRelative.targetRole == MemberRole.Member) {
                url = "app/club/membership/maintain/member-back";
                baseParams.put("vipUserId", mRelative.targetId);
            } else if (mRelative.targetRole == MemberRole.PotentialCustomer) {
                url = "app/club/membership/maintain/bind-worker";
                baseParams.put("type", "1");
                baseParams.put("id", mRelative.targetId);
            }
        } else if (mRelative.sourceRole == RoleType.Coach) {
            url = "app/club/coache/bindCoach";
            if (mRelative.targetRole == MemberRole.PotentialCustomer) {
                // Only PotentialCustomer maps to "potentialUser"; every other target role is sent
                // as "vipUser".
                baseParams.put("type", "potentialUser");
            } else {
                baseParams.put("type", "vipUser");
            }
            baseParams.put("id", mRelative.targetId);
        }
        RxHttpUtils.post(url, baseParams, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase data, String msg) {
                dismissWaitDialog();

                // Reloads through the activity rather than flipping the pills here, so the new
                // vipBind and isMyMember flags come back from the server.
                mActivity.startLoadData(false);
            }

            @Override
            public void onError(int code, String msg) {
                dismissWaitDialog();
                ToastUtils.show(msg, R.string.toast_member_detail_fail_to_bind);
            }
        });
    }

    /**
     * Mirrors bindToServer but with unlink endpoints. Membership sends a numeric type, 1 for
     * members and 2 for potential customers, and Coach sends the same type strings as binding.
     */
    public void unbindToServer() {
        showWaitDialog();

        String url = "";
        HashMap<String, Object> baseParams = RxHttpUtils.getBaseParams();
        if (mRelative.sourceRole == RoleType.Membership) {
            url = "app/club/membership/maintain/unlink-membership";
            if (mRelative.targetRole == MemberRole.Member) {
                baseParams.put("type", "1");
            } else if (mRelative.targetRole == MemberRole.PotentialCustomer) {
                baseParams.put("type", "2");
            }
        } else if (mRelative.sourceRole == RoleType.Coach) {
            url = "app/club/coache/untieCoach";
            if (mRelative.targetRole == MemberRole.PotentialCustomer) {
                baseParams.put("type", "potentialUser");
            } else {
                baseParams.put("type", "vipUser");
            }
        }
        // The target id goes in for every branch, under the single key "id".
        baseParams.put("id", mRelative.targetId);
        RxHttpUtils.post(url, baseParams, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase data, String msg) {
                dismissWaitDialog();
                // The success toast is picked by target role, with separate texts for potential
                // customers and potential members, and a third text for everyone else.
                if (mRelative.targetRole == MemberRole.PotentialCustomer) {
                    ToastUtils.show(R.string.toast_member_detail_has_unbind_potential_customer);
                } else if (mRelative.targetRole == MemberRole.PotentialMember) {
                    ToastUtils.show(R.string.toast_member_detail_has_unbind_potential_member);
                } else {
                    ToastUtils.show(R.string.toast_member_detail_has_unbind_member);
                }
                // As with binding, the activity reload brings back fresh detail flags.
                mActivity.startLoadData(false);
            }

            @Override
            public void onError(int code, String msg) {
                dismissWaitDialog();
                // The server message is passed together with a fallback string resource for a
                // failed unbind.
                ToastUtils.show(msg, R.string.toast_member_detail_fail_to_unbind);
            }
        });
    }

}
