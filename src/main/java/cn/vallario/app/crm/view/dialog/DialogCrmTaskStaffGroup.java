/*
 * Shows a bottom sheet for picking one staff member for a task, from an optional membership group
 * followed by a single coach group, and passes the choice to OnStaffChosenListener. The coach
 * response is a flat list that the code wraps into one group named from a string resource. show()
 * uses the loaded groups when the list is non-empty; otherwise it requests membership first if
 * asked, then coaches, and the coach callback rebuilds the list and opens the dialog. clearData()
 * empties the list so the next show() reloads.
 */
package cn.vallario.app.crm.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.dialog.BaseBindingDialog;
import cn.vallario.app.crm.adapter.AdapterCrmStaffGroup;
import cn.vallario.app.crm.model.addmember.ItemStaff;
import cn.vallario.app.crm.model.addmember.ItemStaffGroup;
import cn.vallario.app.databinding.DialogCrmStaffGroupChooseBinding;

import java.util.ArrayList;

import org.json.JSONException;

public class DialogCrmTaskStaffGroup extends BaseBindingDialog<DialogCrmStaffGroupChooseBinding> {
    private final AdapterCrmStaffGroup mAdapter;
    private final BaseActivity mActivity;
    private OnStaffChosenListener mListener;
    private boolean mNeedMembership;
    /**
     * Starts as an empty list and is never reassigned, so emptiness, not null, marks data as not
     * yet loaded. After a successful load it holds at least the coach group, even when the server
     * returns no coaches.
     */
    private ArrayList<ItemStaffGroup> mGroups = new ArrayList<>();
    private ItemStaff mChosenStaff;
    /**
     * Set by the membership callback just before the coach request, and added to the list only
     * when mNeedMembership is true.
     */
    private ItemStaffGroup mMembershipGroup;

    public DialogCrmTaskStaffGroup(Context context) {
        super(context);
        mActivity = (BaseActivity) context;
        mAdapter = new AdapterCrmStaffGroup(mContext);
        b.rvGroups.setAdapter(mAdapter);
        b.rvGroups.setMinimumHeight(realPx(250));
        // Caps the list at two thirds of the screen height, e.g. a 1920 px screen gives 1280 px.
        b.rvGroups.setMaxHeight(ScreenUtils.getScreenHeight() * 2 / 3);

        b.tvCancel.setOnClickListener(v -> dismiss());
        b.tvConfirm.setOnClickListener(v -> {
            mListener.onStaffChosen(mChosenStaff);
            dismiss();
        });
        b.tvAll.setOnClickListener(v -> {
            mListener.onStaffChosen(null);
            dismiss();
        });

        // Tapping the already chosen person deselects them. Role type is compared as well as id
        // because a coach and a member can share an id. A null staff or id 0 also clears the pick,
        // and the adapter is then told the new pick.
        mAdapter.setListener(staff -> {
            if (staff != null && mChosenStaff != null && staff.roleType == mChosenStaff.roleType && staff.id == mChosenStaff.id) {
                mChosenStaff = null;
            } else {
                mChosenStaff = staff == null || staff.id == 0 ? null : staff;
            }
            mAdapter.setChosenStaff(mChosenStaff);
        });
    }

    @Override
    protected void resizeView() {
        b.layDialog.setSpecialCorner(realPx(12), realPx(12), 0, 0);
        resizePadding(b.tvCancel, 17, 17, 17, 17);
        resizeText(b.tvCancel, 14);

        resizeText(b.tvTitle, 16);

        resizePadding(b.tvAll, 10, 17, 7, 17);
        resizeText(b.tvAll, 14);

        resizeMargin(b.tvConfirm, 5, 12, 17, 12);
        resizePadding(b.tvConfirm, 10, 6, 10, 6);
        resizeText(b.tvConfirm, 14);
        b.tvConfirm.getShapeDrawableBuilder().setRadius(realPx(4)).intoBackground();

        resizePadding(b.rvGroups, 0, 0, 0, 40);
    }

    @Override
    protected boolean isBottomDialog() {
        return true;
    }

    /**
     * Loaded groups are reused whatever needMembership is, so the membership group appears only if
     * the call that loaded the data asked for it. An empty title keeps the previous text.
     */
    public void show(String title, boolean showAll, boolean needMembership, final ItemStaff chosenStaff, final OnStaffChosenListener listener) {
        mListener = listener;
        b.tvAll.setVisibility(showAll ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(title)) {
            b.tvTitle.setText(title);
        }
        mNeedMembership = needMembership;
        mChosenStaff = chosenStaff;
        if (!mGroups.isEmpty()) {
            mAdapter.setChosenStaff(mChosenStaff);
            show();
        } else {
            if (mNeedMembership) {
                getMembershipFromServer();
            } else {
                getCoachFromServer();
            }
        }
    }

    /**
     * Clears rather than nulls, which keeps the isEmpty test in show() working, so the next show()
     * reloads from the server.
     */
    public void clearData() {
        if (mGroups != null) {
            mGroups.clear();
        }
    }

    /**
     * On success the wait dialog stays up because the coach request follows at once and its
     * callback dismisses it. On failure the chain stops and no dialog opens.
     */
    private void getMembershipFromServer() {
        mActivity.showWaitDialog();
        RxHttpUtils.post("app/club/to-do/getSpecialList", null, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase bean, String resultMessage) throws JSONException {
                mMembershipGroup = new ItemStaffGroup();
                mMembershipGroup.name = mActivity.getString(R.string.club_role_membership);
                mMembershipGroup.staffs = ItemStaff.parseList(bean.dataArray);
                // 标记类型，区分会员与教练
                mMembershipGroup.setRoleType(RoleType.Membership);
                getCoachFromServer();
            }

            @Override
            public void onError(int code, String msg) {
                mActivity.dismissWaitDialog();
                ToastUtils.show(msg, R.string.toast_load_error);
            }
        });
    }

    private void getCoachFromServer() {
        mActivity.showWaitDialog();
        RxHttpUtils.post("app/club/to-do/getCoachList", null, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase bean, String resultMessage) throws JSONException {
                mActivity.dismissWaitDialog();
                // Cleared first so a reload does not append to groups from an earlier load. The
                // order is membership then coaches, e.g. with needMembership true the adapter gets
                // [membership, coach], and with it false only [coach].
                mGroups.clear();
                if (mNeedMembership) {
                    mGroups.add(mMembershipGroup);
                }
                ItemStaffGroup coachGroup = new ItemStaffGroup();
                coachGroup.name = mActivity.getString(R.string.club_role_coach);
                coachGroup.staffs = ItemStaff.parseList(bean.dataArray);
                // Tagged Coach so the adapter listener can tell a coach from a member with the
                // same id.
                coachGroup.setRoleType(RoleType.Coach);
                mGroups.add(coachGroup);
                mAdapter.setData(mGroups, mChosenStaff);
                show();
            }

            @Override
            public void onError(int code, String msg) {
                mActivity.dismissWaitDialog();
                ToastUtils.show(msg, R.string.toast_load_error);
            }
        });
    }

    public interface OnStaffChosenListener {
        void onStaffChosen(ItemStaff staff);
    }
}
