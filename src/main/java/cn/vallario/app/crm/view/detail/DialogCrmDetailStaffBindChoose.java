/*
 * Bottom dialog for picking membership staff or coaches to bind to a member. show stores the role,
 * member id, already bound staffs, selection mode and callback, then enters Loading. Entering
 * Loading fetches the staff list, both at first and when the info text is tapped after an error.
 * Fetched staffs whose ids match the bound ones are pre-marked before the list is shown. Confirm
 * posts the chosen ids to the bind endpoint for the role, and on success passes them to the
 * callback and dismisses.
 */
package cn.vallario.app.crm.view.detail;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.dialog.BaseBindingDialog;
import cn.vallario.app.crm.model.addmember.ItemStaff;
import cn.vallario.app.databinding.DialogCrmDetailStaffBindChooseBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class DialogCrmDetailStaffBindChoose extends BaseBindingDialog<DialogCrmDetailStaffBindChooseBinding> {
    private final AdapterCrmDetailStaffBindChooseList mAdapter;
    private final List<ItemStaff> mStaffList = new ArrayList<>();
    /**
     * The dialog's context is cast to BaseActivity, so it must be built with such an activity or
     * the constructor throws ClassCastException; the activity shows the wait dialog during
     * binding.
     */
    private final BaseActivity mActivity;
    private RoleType mRole;
    private int mUserId;
    private boolean mIsMulti;
    /**
     * Used only to pre-mark fetched staffs by id.
     */
    private List<ItemStaff> mChosenStaffs;
    private Status mStatus = Status.Loading;
    private OnBindCallback mCallback;

    public DialogCrmDetailStaffBindChoose(@NonNull Context context) {
        super(context);
        mActivity = (BaseActivity) mContext;

        mAdapter = new AdapterCrmDetailStaffBindChooseList(mContext);
        b.rvList.setAdapter(mAdapter);

        b.tvCancel.setOnClickListener(v -> dismiss());
        b.tvConfirm.setOnClickListener(v -> bindToServer());
        // Tapping the info text retries only from Error; re-entering Loading issues a new request.
        b.tvInfo.setOnClickListener(v -> {
            if (mStatus == Status.Error) setStatus(Status.Loading);
        });

        // The info text and the list get the same height, two thirds of the screen, so the dialog
        // keeps its size as states switch.
        b.tvInfo.getLayoutParams().height = ScreenUtils.getScreenHeight() * 2 / 3;
        b.rvList.getLayoutParams().height = ScreenUtils.getScreenHeight() * 2 / 3;

        resizePadding(b.tvCancel, 17, 17, 17, 17);
        resizeText(b.tvCancel, 15);

        resizeText(b.tvTitle, 15);

        resizeMargin(b.tvConfirm, 17, 12, 17, 12);
        resizePadding(b.tvConfirm, 10, 6, 10, 6);
        resizeText(b.tvConfirm, 14);
        b.tvConfirm.getShapeDrawableBuilder().setRadius(realPx(4)).intoBackground();

        resizeText(b.tvInfo, 16);
    }

    @Override
    protected boolean isBottomDialog() {
        return true;
    }

    public void show(RoleType role, int vipId, List<ItemStaff> chosenStaffs, boolean isMulti, OnBindCallback callback) {
        mRole = role;
        mUserId = vipId;
        mIsMulti = isMulti;
        // Copied, so later changes to the caller's list do not change the marking; the caller must
        // pass a non-null list.
        mChosenStaffs = new ArrayList<>(chosenStaffs);
        mCallback = callback;

        mAdapter.setIsMulti(mIsMulti);
        if (mRole == RoleType.Membership) {
            b.tvTitle.setText(R.string.txt_crm_detail_membership_title);
        } else if (mRole == RoleType.Coach) {
            b.tvTitle.setText(R.string.txt_crm_detail_coach_title);
        }

        // Starts the staff request before the dialog is made visible.
        setStatus(Status.Loading);
        show();
    }

    private void getListFromServer() {
        String url = null;
        if (mRole == RoleType.Membership) {
            url = "app/club/to-do/getSpecialList";
        } else if (mRole == RoleType.Coach) {
            url = "app/club/to-do/getCoachList";
        }
        RxHttpUtils.post(url, null, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String resultMessage) throws JSONException {
                // Cleared so a retried fetch does not add rows twice.
                mStaffList.clear();
                List<ItemStaff> list = ItemStaff.parseList(response.dataArray);
                // Mark the staffs that were already bound
                for (ItemStaff staff : list) {
                    for (ItemStaff chosenStaff : mChosenStaffs) {
                        // Staffs are matched by id: with bound ids 3 and 8 and fetched ids 3, 5
                        // and 8, rows 3 and 8 start checked.
                        if (staff.id == chosenStaff.id) {
                            staff.isChosen = true;
                            break;
                        }
                    }
                }
                mStaffList.addAll(list);
                setStatus(Status.Choosing);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                ToastUtils.show(errorMessage, R.string.toast_network_error);
                setStatus(Status.Error);
            }
        });
    }

    private void bindToServer() {
        ArrayList<ItemStaff> chosenStaffs = mAdapter.getChosenStaffs();
        // Nothing is sent when no row is checked; a role-specific toast tells the user to pick
        // one.
        if (chosenStaffs.isEmpty()) {
            if (mRole == RoleType.Membership) {
                ToastUtils.show(R.string.toast_crm_detail_membership_chosen_none);
            } else if (mRole == RoleType.Coach) {
                ToastUtils.show(R.string.toast_crm_detail_coach_chosen_none);
            }
            return;
        }

        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("vipUserId", mUserId);

        String url = null;
        if (mRole == RoleType.Membership) {
            // Membership binding sends only the first chosen staff's id.
            params.put("membershipId", chosenStaffs.get(0).id);
            url = "app/club/vip-user/bind-membership";
        } else if (mRole == RoleType.Coach) {
            // In multi mode coach ids go as one JSON array string, so ids 4 and 9 are sent as
            // [4,9]; in single mode only the first id is sent.
            if (mIsMulti) {
                JSONArray array = new JSONArray();
                for (ItemStaff item : chosenStaffs) {
                    array.put(item.id);
                }
                params.put("coachIds", array.toString());
            } else {
                params.put("coachId", chosenStaffs.get(0).id);
            }
            url = "app/club/vip-user/bind-coach";
        }

        // The wait dialog is dismissed in both callbacks, so it does not stay up after the reply.
        mActivity.showWaitDialog();
        RxHttpUtils.post(url, params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String resultMessage) {
                mActivity.dismissWaitDialog();
                ToastUtils.show(resultMessage);
                // Callback must be set through show; it receives the chosen staffs only after the
                // server accepts the binding.
                mCallback.onBindSuccess(chosenStaffs);
                dismiss();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                mActivity.dismissWaitDialog();
                // On error the dialog stays open with the selection kept, so confirm can be
                // pressed again.
                ToastUtils.show(errorMessage, R.string.toast_network_error);
            }
        });
    }

    /**
     * Only Loading starts a request; Error and Choosing just change what is shown.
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
            // An empty fetch result shows a role-specific empty text in place of the list.
            if (mStaffList.isEmpty()) {
                if (mRole == RoleType.Membership) {
                    b.tvInfo.setText(R.string.txt_crm_detail_membership_empty);
                } else if (mRole == RoleType.Coach) {
                    b.tvInfo.setText(R.string.txt_crm_detail_coach_empty);
                }
                b.tvInfo.setVisibility(View.VISIBLE);
                b.rvList.setVisibility(View.GONE);
            } else {
                mAdapter.setData(mStaffList);
                b.tvInfo.setVisibility(View.GONE);
                b.rvList.setVisibility(View.VISIBLE);
            }
        }
    }

    enum Status {
        Loading,
        Error,
        Choosing,
    }

    /**
     * Called only after a successful bind, before the dialog is dismissed.
     */
    public interface OnBindCallback {
        void onBindSuccess(List<ItemStaff> chosenStaffs);
    }
}
