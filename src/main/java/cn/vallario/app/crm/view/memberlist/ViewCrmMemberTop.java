/*
 * Runs the member list's top bar: search text, a sort dropdown and a filter dropdown. It holds the
 * trimmed search key, the chosen sort and the confirmed filters. Key and filter changes reach the
 * host through onParamChange, and sort changes through onSortChange; the host then calls
 * refreshParams to copy all three into its request parameters. A Status value decides which
 * dropdown is open and how the arrows are rotated, and the keyboard appearing switches it to Edit.
 * initData supplies the roles and the callback that the listeners use.
 */
package cn.vallario.app.crm.view.memberlist;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.model.enums.MemberRole;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.keyboard.KeyboardUtil;
import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.crm.model.memberlist.ItemCrmMemberFilterOne;
import cn.vallario.app.crm.model.memberlist.ItemCrmMemberSort;
import cn.vallario.app.databinding.ViewCrmMemberTopBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class ViewCrmMemberTop extends BaseBindingLinearLayout<ViewCrmMemberTopBinding> {
    /**
     * Normal has no dropdown open, Edit means the soft keyboard is up, and Sort or Filter means
     * that dropdown is showing.
     */
    public enum Status {Normal, Edit, Sort, Filter}

    private MemberListTopCallBack mCallback;

    private Status mStatus = Status.Normal;
    /**
     * Trimmed search text that was last reported to the host.
     */
    private String mKey = "";
    private ItemCrmMemberSort mSortItem;

    /**
     * Replaced in place when filters are confirmed, so the host always receives this same list
     * instance.
     */
    private final ArrayList<ItemCrmMemberFilterOne> mFilters = new ArrayList<>();

    /**
     * Unlike the filter-and-menu view, this view wires itself up at construction; only the data
     * and the callback come later through initData.
     */
    public ViewCrmMemberTop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initVariable();
        initView();
        initListener();
    }

    public ViewCrmMemberTop(Context context) {
        this(context, null);
    }

    public ViewCrmMemberTop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initVariable() {

    }

    private void initView() {
        //字体
        resizeText(b.etSearch, 14);
        resizeText(b.tvSort, 14);
        resizeText(b.tvFilter, 14);
        //图标
        resizeView(b.ivSearch, 16, 16);
        resizeView(b.ivSortArrow, 8, 6);
        resizeView(b.ivFilterArrow, 8, 6);
    }

    private void initListener() {
        b.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The comparison uses the trimmed text, so typing a trailing space, as in "ab" to
                // "ab ", does not notify the host.
                if (!mKey.equals(s.toString().trim())) {
                    mKey = s.toString().trim();
                    mCallback.onParamChange(mKey, mFilters);
                }
            }
        });
        // Tapping the sort header toggles between the sort dropdown and Normal. Opening it also
        // closes the filter dropdown through setStatus.
        b.laySort.setOnClickListener(v -> {
            if (mStatus != Status.Sort) {
                setStatus(Status.Sort);
            } else {
                setStatus(Status.Normal);
            }
        });
        b.layFilter.setOnClickListener(v -> {
            if (mStatus != Status.Filter) {
                setStatus(Status.Filter);
            } else {
                setStatus(Status.Normal);
            }
        });
        b.laySortDialog.setCallback(new ViewCrmMemberTopSort.SortCallback() {
            @Override
            public void onClickEmpty() {
                setStatus(Status.Normal);
            }

            @Override
            public void onSortClick(ItemCrmMemberSort item) {
                // The choice is stored before it is reported, so a refreshParams call made from
                // the host's onSortChange already sees it.
                mSortItem = item;
                mCallback.onSortChange(mSortItem);
                setStatus(Status.Normal);
            }
        });
        b.layFilterDialog.setCallback(new ViewCrmMemberTopFilter.FilterCallback() {
            @Override
            public void onClickEmpty() {
                setStatus(Status.Normal);
            }

            @Override
            public void onFilterConfirm(ArrayList<ItemCrmMemberFilterOne> filters) {
                // The dialog's list is copied in rather than kept, so later changes in the dialog
                // do not alter the confirmed filters.
                mFilters.clear();
                mFilters.addAll(filters);
                mCallback.onParamChange(mKey, mFilters);

                setStatus(Status.Normal);

                // The filter label and arrow use the base color while any filter is active and
                // grey otherwise.
                if (!filters.isEmpty()) {
                    b.ivFilterArrow.setImageTintList(ColorStateList.valueOf(Constant.BASE_COLOR_1));
                    b.tvFilter.setTextColor(Constant.BASE_COLOR_1);
                } else {
                    b.ivFilterArrow.setImageTintList(ColorStateList.valueOf(Color.parseColor("#c5c5c5")));
                    b.tvFilter.setTextColor(Color.parseColor("#333333"));
                }
            }
        });
        // The keyboard listener is attached after a 2000 ms delay and needs an Activity context.
        // Showing the keyboard moves to Edit; hiding it returns to Normal only from Edit, so an
        // open dropdown is left alone.
        postDelayed(() -> KeyboardUtil.attach((Activity) mContext, isShow -> {
            if (isShow) {
                setStatus(Status.Edit);
            } else if (mStatus == Status.Edit) {
                setStatus(Status.Normal);
            }
        }), 2000);

    }

    /**
     * The hint depends on whether the target is potential customers. Both dropdowns are prepared
     * for the given roles, and the callback used by the listeners above is stored.
     */
    public void initData(RoleType roleType, MemberRole targetRole, boolean isPool, MemberListTopCallBack callback) {
        b.etSearch.setHint(
                targetRole == MemberRole.PotentialCustomer ?
                        R.string.hint_crm_potential_search :
                        R.string.hint_crm_member_search
        );
        b.layFilterDialog.initFilterView(roleType, targetRole, isPool);
        b.laySortDialog.initSortView(roleType, targetRole);

        mCallback = callback;
    }

    /**
     * Edit is the one state that keeps the search field focused, since the keyboard is in use.
     * Every other state closes the soft input and drops focus.
     */
    private void setStatus(Status status) {
        mStatus = status;
        if (mStatus == Status.Normal) {
            clearEtFocus();

            b.ivSortArrow.setRotation(0);
            b.laySortDialog.setVisibility(GONE);
            b.ivFilterArrow.setRotation(0);
            b.layFilterDialog.setVisibility(GONE);
        } else if (mStatus == Status.Edit) {
            b.ivSortArrow.setRotation(0);
            b.laySortDialog.setVisibility(GONE);
            b.ivFilterArrow.setRotation(0);
            b.layFilterDialog.setVisibility(GONE);
        } else if (mStatus == Status.Sort) {
            clearEtFocus();

            b.ivSortArrow.setRotation(180);
            b.laySortDialog.setVisibility(VISIBLE);
            b.ivFilterArrow.setRotation(0);
            b.layFilterDialog.setVisibility(GONE);
        } else if (mStatus == Status.Filter) {
            clearEtFocus();

            b.ivSortArrow.setRotation(0);
            b.laySortDialog.setVisibility(GONE);
            b.ivFilterArrow.setRotation(180);
            b.layFilterDialog.setVisibility(VISIBLE);
        }
    }

    /**
     * Hides the soft keyboard and then removes focus from the search field.
     */
    private void clearEtFocus() {
        ScreenUtils.closeSoftInput((Activity) mContext);
        b.etSearch.clearFocus();
        b.etSearch.setEnabled(false);
        b.etSearch.setEnabled(true);
    }

    /**
     * The keyword is added only when non-empty, and order defaults to 1 until a sort is chosen.
     * The filters are written by their own helper. For example, key "li" with no sort and no
     * filters puts keyword "li" and order 1, then returns false. The result tells the caller
     * whether any filter is applied.
     */
    public boolean refreshParams(HashMap<String, Object> params) {
        if (!TextUtils.isEmpty(mKey)) {
            params.put("keyword", mKey);
        }
        if (mSortItem == null) {
            params.put("order", 1);
        } else {
            params.put("order", mSortItem.paramValue);
        }
        ItemCrmMemberFilterOne.setFilterParams(params, mFilters);
        return !mFilters.isEmpty();
    }

    public void showShadow(boolean needShow) {
        b.layShadow.setVisibility(needShow ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Drives the filter dialog's own clear and confirm actions instead of editing mFilters
     * directly.
     */
    public void clearFilters() {
        b.layFilterDialog.onClearClick();
        b.layFilterDialog.onConfirmClick();
    }

    /**
     * Only preloads the dialog; mFilters changes only when the filters are confirmed.
     */
    public void setFilters(ArrayList<ItemCrmMemberFilterOne> filters) {
        b.layFilterDialog.setFilters(filters);
    }

    /**
     * Any open state is closed back to Normal, and the back press is consumed. In Normal it
     * returns false, so the host handles back itself.
     */
    public boolean onBackPressed() {
        if (mStatus == Status.Edit) {
            setStatus(Status.Normal);
            return true;
        }
        if (mStatus == Status.Sort) {
            setStatus(Status.Normal);
            return true;
        }
        if (mStatus == Status.Filter) {
            setStatus(Status.Normal);
            return true;
        }
        return false;
    }

    public interface MemberListTopCallBack {
        void onParamChange(String mKey, ArrayList<ItemCrmMemberFilterOne> mFilters);

        void onSortChange(ItemCrmMemberSort item);
    }
}
