/*
 * Lets the user pick staff for a task: it loads a membership list and then a coach list, marks the
 * staff the caller passed in as already chosen, and returns the choice as an activity result. The
 * two requests run one after the other, and the adapter gets the groups only after both succeed.
 * In single mode the first tapped staff is returned at once, and the confirm and cancel buttons
 * are hidden. In multi mode taps toggle each staff's isChosen flag, and confirm returns whatever
 * the adapter reports as chosen. onListener uses mAdapter, so initView must have run first.
 */
package cn.vallario.app.crm.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.ViewPageStatus;
import cn.vallario.app.crm.adapter.AdapterCrmTaskAssignStaffGroups;
import cn.vallario.app.crm.model.addmember.ItemStaff;
import cn.vallario.app.crm.model.addmember.ItemStaffGroup;
import cn.vallario.app.databinding.ActivityCrmTaskAssignChooseStaffsBinding;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONException;

public class ActivityCrmTaskAssignChooseStaffs extends BaseBindingActivity<ActivityCrmTaskAssignChooseStaffsBinding> {
    /**
     * Extra key for the single-pick flag; when the extra is absent, initData falls back to false,
     * which means multi-select.
     */
    public static final String INTENT_IS_SINGLE = "intent_is_single";

    /**
     * The caller's current selection, used only to preselect matching staff once both lists have
     * loaded.
     */
    private ArrayList<ItemStaff> mChosenStaffs;
    /**
     * Holds the membership group first and the coach group second; it is cleared on each
     * membership reload so a retry does not stack groups.
     */
    private final ArrayList<ItemStaffGroup> mGroups = new ArrayList<>();
    private AdapterCrmTaskAssignStaffGroups mAdapter;
    private boolean mIsSingle;

    /**
     * The items travel under "intent_items", the same key this screen uses for its result, so the
     * caller reads input and output alike.
     */
    @SuppressWarnings("unchecked")
    public static void startForResult(Activity activity, ArrayList<ItemStaff> items, boolean isSingle, int requestCode) {
        Intent intent = new Intent(activity, ActivityCrmTaskAssignChooseStaffs.class);
        intent.putExtra("intent_items", items);
        intent.putExtra(INTENT_IS_SINGLE, isSingle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initData() {
        mChosenStaffs = (ArrayList<ItemStaff>) getIntent().getSerializableExtra("intent_items");
        mIsSingle = getIntent().getBooleanExtra(INTENT_IS_SINGLE, false);
    }

    @Override
    protected void initView() {
        // The adapter gets the single flag too, so rows can behave differently per mode.
        b.rvGroups.setAdapter(mAdapter = new AdapterCrmTaskAssignStaffGroups(mActivity, mIsSingle));
    }

    @Override
    protected void onListener() {
        // Tapping the error state restarts the whole load from the membership request, not just
        // the step that failed.
        b.layPageStatus.setClickListener(status -> {
            if (status == ViewPageStatus.Status.Error) {
                getMembershipFromServer();
            }
        });

        // In single mode a tap ends the screen directly, so there is nothing to confirm or cancel.
        b.layBtns.setVisibility(mIsSingle ? View.GONE : View.VISIBLE);
        b.btnCancel.setOnClickListener(v -> finish());
        b.btnConfirm.setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra("intent_items", mAdapter.getChosenStaffs());
            setResult(RESULT_OK, data);
            finish();
        });

        mAdapter.setStaffChangedListener(new AdapterCrmTaskAssignStaffGroups.OnStaffChangedListener() {
            @Override
            public void onStaffClick(ItemStaff item, int position) {
                if (mIsSingle) {
                    Intent data = new Intent();
                    // The item is wrapped in an ArrayList so the single-pick result has the same
                    // list type as the multi-select result and the starting extra.
                    data.putExtra("intent_items", new ArrayList<>(Collections.singletonList(item)));
                    setResult(RESULT_OK, data);
                    finish();
                } else {
                    item.isChosen = !item.isChosen;
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onCheckAllClick(ItemStaffGroup currentGroup, boolean isChosen) {
                // Sets every staff in the group to the same state and then redraws once, instead
                // of redrawing per item.
                for (ItemStaff item : currentGroup.staffs) {
                    item.isChosen = isChosen;
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void bindData() {
        getMembershipFromServer();
    }

    private void getMembershipFromServer() {
        b.layPageStatus.showLoading();
        RxHttpUtils.post("app/club/to-do/getSpecialList", null, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase item, String message) throws JSONException {
                ItemStaffGroup group = new ItemStaffGroup();
                group.name = mActivity.getString(R.string.club_role_membership);
                group.staffs = ItemStaff.parseList(item.dataArray);
                group.setRoleType(RoleType.Membership);

                // Clearing here matters when a coach request failed after an earlier membership
                // success; otherwise a retry would add a second membership group.
                mGroups.clear();
                mGroups.add(group);

                // The coach request starts only after membership succeeds, which fixes the group
                // order as membership then coach.
                getCoachFromServer();
            }

            @Override
            public void onError(int errorCode, String message) {
                b.layPageStatus.showError();
                ToastUtils.show(message, R.string.toast_load_error);
            }
        });
    }

    private void getCoachFromServer() {
        RxHttpUtils.post("app/club/to-do/getCoachList", null, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase item, String message) throws JSONException {
                ItemStaffGroup group = new ItemStaffGroup();
                group.name = mActivity.getString(R.string.club_role_coach);
                group.staffs = ItemStaff.parseList(item.dataArray);
                group.setRoleType(RoleType.Coach);
                mGroups.add(group);

                for (ItemStaffGroup itemGroup : mGroups) {
                    for (ItemStaff staff : itemGroup.staffs) {
                        for (ItemStaff chosen : mChosenStaffs) {
                            // A staff is preselected only when both role type and id match, so the
                            // same id under another role stays unchosen; break stops at the first
                            // match.
                            if (chosen.roleType == staff.roleType && chosen.id == staff.id) {
                                staff.isChosen = true;
                                break;
                            }
                        }
                    }
                }

                // Data reaches the adapter and the loading view is hidden only here, after both
                // groups exist and preselection is done.
                mAdapter.setData(mGroups);
                b.layPageStatus.hide();
            }

            @Override
            public void onError(int errorCode, String message) {
                b.layPageStatus.showError();
                ToastUtils.show(message, R.string.toast_load_error);
            }
        });
    }
}
