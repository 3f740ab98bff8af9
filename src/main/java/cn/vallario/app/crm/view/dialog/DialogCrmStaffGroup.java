/*
 * Shows a bottom sheet where the user picks one staff member from grouped coach lists, optionally
 * preceded by a membership group, and reports the pick through OnStaffChosenListener. show()
 * reuses groups already loaded; otherwise it chains two server requests, membership first when
 * asked, then coaches. The coach callback builds the list, hands it to the adapter and opens the
 * dialog. The pick lives in mChosenStaff, which adapter taps update and the confirm button reads,
 * and clearData() drops the loaded groups so the next show() fetches again.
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

/**
 * describe：选择员工分组(教练+会员)
 */
public class DialogCrmStaffGroup extends BaseBindingDialog<DialogCrmStaffGroupChooseBinding> {

	private final AdapterCrmStaffGroup mAdapter;
	private final BaseActivity mActivity;
	private OnStaffChosenListener mListener;
	private boolean mNeedMembership;
	/**
	 * Null until the coach request succeeds; once set, show() skips the network. It is kept
	 * whatever needMembership is, so a later call with another flag gets the groups built by the
	 * first load.
	 */
	private ArrayList<ItemStaffGroup> mGroups;
	/**
	 * Current pick; null means nothing chosen, which confirm reports the same way as the all
	 * button.
	 */
	private ItemStaff mChosenStaff;
	/**
	 * Filled by the membership request and read by the coach callback, which inserts it at index
	 * 0.
	 */
	private ItemStaffGroup mMembershipGroup;

	public DialogCrmStaffGroup(Context context) {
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

		// Tapping the already chosen person deselects them. The match needs the same role type and
		// id, since a coach and a member can share an id. A null staff or one with id 0 also
		// clears the pick, and the adapter is then given the new pick to redraw its marks.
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
	 * Listener, title and flags are replaced on each call, but an empty title keeps the previous
	 * text.
	 */
	public void show(String title, boolean showAll, boolean needMembership, final ItemStaff chosenStaff, final OnStaffChosenListener listener) {
		mListener = listener;
		b.tvAll.setVisibility(showAll ? View.VISIBLE : View.GONE);
		if (!TextUtils.isEmpty(title)) {
			b.tvTitle.setText(title);
		}
		mNeedMembership = needMembership;
		mChosenStaff = chosenStaff;
		if (mGroups != null) {
			mAdapter.setChosenStaff(chosenStaff);
			show();
		} else {
			if (needMembership) {
				getMembershipFromServer();
			} else {
				getCoachFromServer();
			}
		}
	}

	public void clearData() {
		if (mGroups != null) {
			mGroups.clear();
			mGroups = null;
		}
	}

	/**
	 * On success the wait dialog is left up because getCoachFromServer follows at once and
	 * dismisses it when coaches arrive. A failure here ends the chain, so no dialog opens.
	 */
	private void getMembershipFromServer() {
		mActivity.showWaitDialog();
		RxHttpUtils.post("app/page/vipUser/get-all-membership", null, new RxHttpUtils.OnResponseListener() {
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
		RxHttpUtils.post("app/club/coaches/getCoachToGroup", null, new RxHttpUtils.OnResponseListener() {
			@Override
			public void onSuccess(ItemResponseBase bean, String resultMessage) throws JSONException {
				mActivity.dismissWaitDialog();
				mGroups = ItemStaffGroup.parseList(bean.dataArray);
				// Each coach group is tagged Coach so picks can be compared with membership staff
				// by role type and id.
				for (ItemStaffGroup group : mGroups) {
					group.setRoleType(RoleType.Coach);
				}
				if (mNeedMembership) {
					mGroups.add(0, mMembershipGroup);
				}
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
