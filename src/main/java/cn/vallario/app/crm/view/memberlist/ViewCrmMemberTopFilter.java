/*
 * Builds a drop-down filter panel for a member list from four sections (group, validity, card,
 * other), each a ViewCrmMemberTopFilterType that reports selection changes back here through
 * onSelectChange. initFilterView must run first: it chooses which sections show for the role and
 * member kind, fills the fixed sections from ItemCrmMemberFilterOne factories, and requests group
 * options from the server when the group section is shown. mFilters holds the last confirmed
 * selection and is pushed into every section each time the panel becomes visible. Confirm gathers
 * the selection of all sections into mFilters and hands it to the FilterCallback, which must be
 * set before any click, confirm or setFilters.
 */
package cn.vallario.app.crm.view.memberlist;

import android.content.Context;
import android.util.AttributeSet;

import cn.vallario.app.R;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.enums.MemberRole;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.crm.model.memberlist.ItemCrmMemberFilterOne;
import cn.vallario.app.databinding.ViewCrmMemberTopFilterBinding;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ViewCrmMemberTopFilter extends BaseBindingLinearLayout<ViewCrmMemberTopFilterBinding>
        implements AdapterCrmMemberTopFilterType.OnFilterSelectChange {

    /**
     * Last confirmed selection across all sections. It is cleared and refilled in place, never
     * replaced, so the callback and the sections all receive this same list object.
     */
    private final ArrayList<ItemCrmMemberFilterOne> mFilters = new ArrayList<>();
    /**
     * Endpoint for group options, set in initFilterView only for the Membership and Coach roles;
     * for any other role it stays null even when the group section is shown.
     */
    private String mGroupUrl;
    /**
     * True once group options have loaded, or when no group section is shown; while it is false,
     * each setVisibility(VISIBLE) sends the request again.
     */
    private boolean mIsGetGroupSuccess;
    private FilterCallback mCallback;

    public ViewCrmMemberTopFilter(Context context) {
        this(context, null);
    }

    public ViewCrmMemberTopFilter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewCrmMemberTopFilter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initListener();
    }

    private void initView() {
    }

    private void initListener() {
        b.tvClear.setOnClickListener(v -> onClearClick());
        b.tvConfirm.setOnClickListener(v -> onConfirmClick());
        // mCallback is dereferenced without a check, so setCallback must come before the user can
        // tap.
        b.layEmpty.setOnClickListener(v -> mCallback.onClickEmpty());
    }

    /**
     * Acts only on VISIBLE: it retries the group load, restores the confirmed selection into each
     * section, enables Clear only if something is selected, and keeps Confirm disabled until
     * onSelectChange reports a change.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility != VISIBLE) return;

        if (!mIsGetGroupSuccess) {
            getGroupsFromServer();
        }
        b.layTypeGroup.setSelectedFilters(mFilters);
        b.layTypeValid.setSelectedFilters(mFilters);
        b.layTypeCard.setSelectedFilters(mFilters);
        b.layTypeOther.setSelectedFilters(mFilters);

        b.tvClear.setEnabled(getAllSelectedCount() != 0);
        b.tvConfirm.setEnabled(false);
    }

    public void setCallback(FilterCallback callback) {
        this.mCallback = callback;
    }

    /**
     * For potential customers the group section shows only when the customer is not an association
     * customer and the role is not Director; for members it is hidden only for Director. Example:
     * a Coach viewing potential customers with isAssociationCustomer false gets the group section
     * with the coach potential URL, only the other section besides it, and the valid and card
     * sections hidden.
     */
    public void initFilterView(RoleType roleType, MemberRole memberRole, boolean isAssociationCustomer) {
        boolean isAuthed;
        if (memberRole == MemberRole.PotentialCustomer) {
            isAuthed = !isAssociationCustomer && roleType != RoleType.Director;
            if (isAuthed) {
                // The group section starts with null data and is filled when getGroupsFromServer
                // succeeds.
                initType(b.layTypeGroup, R.string.txt_crm_potential_filter_group, 0, null, false);
                if (roleType == RoleType.Membership) {
                    mGroupUrl = "app/club/membership/maintain/get-potential-user-mark-level-list";
                } else if (roleType == RoleType.Coach) {
                    mGroupUrl = "app/club/coache/get-potential-user-mark-level-list";
                }
                getGroupsFromServer();
            } else {
                b.layTypeGroup.setVisibility(GONE);
                // Nothing needs fetching, so the flag is set here to keep setVisibility from
                // requesting groups.
                mIsGetGroupSuccess = true;
            }

            b.layTypeValid.setVisibility(GONE);
            b.layTypeCard.setVisibility(GONE);
            initType(b.layTypeOther, R.string.txt_crm_potential_filter_other, 0,
                    ItemCrmMemberFilterOne.makePotentialOthers(mContext, roleType, isAssociationCustomer), false);
        } else {
            isAuthed = roleType == RoleType.Director;
            if (isAuthed) {
                b.layTypeGroup.setVisibility(GONE);
                mIsGetGroupSuccess = true;
            } else {
                initType(b.layTypeGroup, R.string.txt_crm_member_filter_group, 0, null, false);
                if (roleType == RoleType.Membership) {
                    mGroupUrl = "app/club/membership/maintain/get-mark-level-list";
                } else if (roleType == RoleType.Coach) {
                    mGroupUrl = "app/club/coache/get-mark-level-list";
                }
                getGroupsFromServer();
            }

            initType(b.layTypeValid, R.string.txt_crm_member_filter_valid, R.string.txt_crm_member_filter_valid_des,
                    ItemCrmMemberFilterOne.makeValid(mContext), false);
            initType(b.layTypeCard, R.string.txt_crm_member_filter_card, 0,
                    ItemCrmMemberFilterOne.makeCard(mContext), false);
            initType(b.layTypeOther, R.string.txt_crm_member_filter_other, 0,
                    ItemCrmMemberFilterOne.makeOthers(mContext, roleType, isAssociationCustomer), false);
        }
    }

    /**
     * Every call in this class passes isRadio false, so all sections are multi-select. A title or
     * description resource of 0 leaves that text blank.
     */
    private void initType(ViewCrmMemberTopFilterType typeView, int txtTitle, int txtDes,
                          List<ItemCrmMemberFilterOne> filters, boolean isRadio) {
        typeView.setTitle(txtTitle)
                .setDes(txtDes)
                .setIsRadio(isRadio)
                .setFilterSelectChangeListener(this)
                .setData(filters);
    }

    /**
     * Posts to mGroupUrl with no parameters. On success the group section's data is replaced and
     * the flag is set. On error a toast is shown from msg and the group-error string, and the flag
     * stays false so the next show retries.
     */
    public void getGroupsFromServer() {
        RxHttpUtils.post(mGroupUrl, null, new RxHttpUtils.OnResponseListener() {

            @Override
            public void onSuccess(ItemResponseBase response, String msg) throws JSONException {
                b.layTypeGroup.setData(ItemCrmMemberFilterOne.makeGroup(response.dataArray));
                mIsGetGroupSuccess = true;
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(msg, R.string.toast_crm_member_filter_group_error);
            }
        });
    }

    /**
     * Sections are read in the order group, valid, card, other, which fixes the order of the items
     * in mFilters.
     */
    public void onConfirmClick() {
        mFilters.clear();
        mFilters.addAll(b.layTypeGroup.getSelectedOnes());
        mFilters.addAll(b.layTypeValid.getSelectedOnes());
        mFilters.addAll(b.layTypeCard.getSelectedOnes());
        mFilters.addAll(b.layTypeOther.getSelectedOnes());

        mCallback.onFilterConfirm(mFilters);
    }

    /**
     * Only the sections are cleared, not mFilters. onSelectChange then disables Clear and enables
     * Confirm, so the empty selection can be confirmed.
     */
    public void onClearClick() {
        b.layTypeGroup.clearSelected();
        b.layTypeValid.clearSelected();
        b.layTypeCard.clearSelected();
        b.layTypeOther.clearSelected();
        onSelectChange();
    }

    /**
     * Called by the section adapters on every change and by onClearClick. Confirm is enabled on
     * any change, even one that returns to the confirmed selection.
     */
    @Override
    public void onSelectChange() {
        b.tvClear.setEnabled(getAllSelectedCount() != 0);
        b.tvConfirm.setEnabled(true);
    }

    /**
     * Sums all four sections, including hidden ones.
     */
    private int getAllSelectedCount() {
        return b.layTypeGroup.getSelectedCount() + b.layTypeValid.getSelectedCount() + b.layTypeCard.getSelectedCount()
                + b.layTypeOther.getSelectedCount();
    }

    /**
     * Replaces the confirmed selection without touching the sections and notifies the callback at
     * once; the sections take it up the next time the panel becomes visible.
     */
    public void setFilters(ArrayList<ItemCrmMemberFilterOne> filters) {
        mFilters.clear();
        mFilters.addAll(filters);
        mCallback.onFilterConfirm(mFilters);
    }

    /**
     * onFilterConfirm receives the live mFilters list, which is cleared and refilled on the next
     * confirm or setFilters.
     */
    public interface FilterCallback {
        void onClickEmpty();

        void onFilterConfirm(ArrayList<ItemCrmMemberFilterOne> filterOnes);
    }

}
