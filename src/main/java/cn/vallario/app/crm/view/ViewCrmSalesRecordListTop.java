/*
 * Top bar of a sales-record list holding a search box, a date selector and up to three staff
 * filters, all writing into one ItemSaleRecordFilter owned by this view. Each user change updates
 * that filter, refreshes the labels through setFilter, and passes the same filter object to the
 * SalesRecordFilterCallback. setCallback must be called before any interaction, since every
 * listener calls mCallback without a null check. setFilterTypes decides which staff filters
 * appear, and an empty list hides the whole filter row.
 */
package cn.vallario.app.crm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.crm.model.ItemSaleRecordFilter;
import cn.vallario.app.crm.model.ItemSalesRecordFilterType;
import cn.vallario.app.crm.model.addmember.ItemStaff;
import cn.vallario.app.crm.view.dialog.DialogCrmRecordChooseDate;
import cn.vallario.app.crm.view.dialog.OptionCrmCoach;
import cn.vallario.app.crm.view.dialog.OptionCrmMembership;
import cn.vallario.app.crm.view.dialog.OptionCrmRcp;
import cn.vallario.app.databinding.ViewCrmSalesRecordListTopBinding;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.List;

public class ViewCrmSalesRecordListTop extends BaseBindingLinearLayout<ViewCrmSalesRecordListTopBinding> {

    /**
     * Taken from the constructor's context, which must be a BaseActivity or the cast throws.
     */
    private final BaseActivity mActivity;
    /**
     * Created once and reused: each callback receives this same instance, so changes made here are
     * visible to anyone holding it.
     */
    private final ItemSaleRecordFilter mFilter;
    private SalesRecordFilterCallback mCallback;

    private final DialogCrmRecordChooseDate dialogChooseDate;
    private final OptionCrmMembership mOptionMembership = new OptionCrmMembership();
    private final OptionCrmCoach mOptionCoach = new OptionCrmCoach();
    private final OptionCrmRcp mOptionRcp = new OptionCrmRcp();

    public ViewCrmSalesRecordListTop(@NonNull Context context) {
        this(context, null);
    }

    public ViewCrmSalesRecordListTop(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewCrmSalesRecordListTop(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Used for getString and for closing the soft keyboard before dialogs open.
        mActivity = (BaseActivity) context;

        // The date dialog's range runs from 1 January 2016 to today. initListener may run before
        // mFilter is assigned because its lambdas read mFilter only when they fire.
        dialogChooseDate = new DialogCrmRecordChooseDate(mContext, DateEntity.target(2016, 1, 1), DateEntity.today(), true);

        //初始化监听器
        initListener();

        //初始化变量
        mFilter = new ItemSaleRecordFilter();
    }

    @Override
    protected void resizeView() {
        // Aligns the date label to the end edge, vertically centred.
        b.layDate.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);

        //layTopLine
        resizeHeight(b.layTopLine, 46);
        resizePadding(b.layTopLine, 14, 14, 14, 0);

        //laySearch
        resizeView(b.laySearch, 216, 32);

        //layFilters
        resizeHeight(b.layFilters, 50);
    }

    private void initListener() {
        b.laySearch.setListener(key -> {
            // Reports only real changes to the search key; this assumes mFilter.key is non-null,
            // since equals is called on it.
            if (!mFilter.key.equals(key)) {
                mFilter.key = key;
                mCallback.onFilterChange(mFilter);
            }
        });

        b.layDate.setOnClickListener(v -> {
            showChooseMonthDialog();
        });

        // dateType 0 stores the chosen time as monthTime and 1 as dayTime; any other type only
        // changes dateType, and the unused time field is kept so switching back restores it.
        dialogChooseDate.setListener((dateType, time) -> {
            mFilter.dateType = dateType;

            // 0: 按月, 1: 按日
            if (dateType == 0) {
                mFilter.monthTime = time;
            } else if (dateType == 1) {
                mFilter.dayTime = time;
            }

            setFilter(mFilter);
            mCallback.onFilterChange(mFilter);
        });
    }

    /**
     * 设置筛选的类型
     */
    public void setFilterTypes(List<ItemSalesRecordFilterType> filterTypes) {
        // Each listed type reveals and wires one staff filter; a repeated type just rebinds the
        // same control. Filters not listed keep their layout visibility.
        if (!filterTypes.isEmpty()) {
            for (ItemSalesRecordFilterType filterType : filterTypes) {
                initStaffFilter(filterType.filterType);
            }
        } else {
            b.layFilters.setVisibility(View.GONE);
        }
    }

    public void setCallback(SalesRecordFilterCallback callback) {
        mCallback = callback;
    }

    /**
     * Copies only the date fields from the argument; the staff labels always come from mFilter
     * itself. When called internally with mFilter, the copy changes nothing and only the labels
     * refresh.
     */
    public void setFilter(ItemSaleRecordFilter filter) {
        mFilter.dateType = filter.dateType;
        mFilter.monthTime = filter.monthTime;
        mFilter.dayTime = filter.dayTime;

        // dateType 0 formats monthTime with the year-month pattern, 1 formats dayTime with the
        // date pattern, and any other value shows the "all" string in place of a date.
        if (mFilter.dateType == 0) {
            b.layDate.setText(DateUtils.formatDate(mFilter.monthTime, mContext.getString(R.string.time_format_date_yyyy_MM)), true);
        } else if (mFilter.dateType == 1) {
            b.layDate.setText(DateUtils.formatDate(mFilter.dayTime, mContext.getString(R.string.time_format_date)), true);
        } else {
            b.layDate.setText(DateUtils.formatDate(mFilter.dayTime, mContext.getString(R.string.txt_dialog_record_choose_date_all)), true);
        }

        // A null staff entry means no restriction and is shown unchosen with the "all" label.
        if (mFilter.membership == null) {
            b.layFilterMembership.setChosen(false);
            b.layFilterMembership.setText(R.string.txt_crm_choose_membership_all);
        } else {
            b.layFilterMembership.setChosen(true);
            b.layFilterMembership.setText(mFilter.membership.name);
        }

        if (mFilter.coach == null) {
            b.layFilterCoach.setChosen(false);
            b.layFilterCoach.setText(R.string.txt_crm_choose_coach_all);
        } else {
            b.layFilterCoach.setChosen(true);
            b.layFilterCoach.setText(mFilter.coach.name);
        }

        if (mFilter.rcp == null) {
            b.layFilterRcp.setChosen(false);
            b.layFilterRcp.setText(R.string.txt_crm_choose_rcp_all);
        } else {
            b.layFilterRcp.setChosen(true);
            b.layFilterRcp.setText(mFilter.rcp.name);
        }
    }

    private void showChooseMonthDialog() {
        ScreenUtils.closeSoftInput(mActivity);

        // Passes all three date fields so the dialog opens on the current selection.
        dialogChooseDate.show(mFilter.dateType, mFilter.monthTime, mFilter.dayTime);
    }

    /**
     * 初始化员工筛选器
     * @param filterType 筛选类型
     */
    private void initStaffFilter(ItemSalesRecordFilterType.FilterType filterType) {
        // Every branch follows one pattern: an extra ItemStaff carrying the "all" label is offered
        // alongside the staff, and a returned item with id 0 is stored as null, which setFilter
        // renders as the "all" label before the callback fires.
        if (filterType == ItemSalesRecordFilterType.FilterType.Membership) {
            b.layFilterMembership.setVisibility(View.VISIBLE);
            b.layFilterMembership.setDefault(mActivity.getString(filterType.typeAllTitle));
            b.layFilterMembership.setOnClickListener(v -> {
                ScreenUtils.closeSoftInput(mActivity);

                ItemStaff item = new ItemStaff();
                item.name = mActivity.getString(R.string.txt_crm_choose_membership_all);
                mOptionMembership.showChooseDialog(mActivity, item, mFilter.membership, itemStaff -> {
                    mFilter.membership = itemStaff.id == 0 ? null : itemStaff;
                    setFilter(mFilter);
                    mCallback.onFilterChange(mFilter);
                });
            });
        } else if (filterType == ItemSalesRecordFilterType.FilterType.Coach) {
            b.layFilterCoach.setVisibility(View.VISIBLE);
            b.layFilterCoach.setDefault(mActivity.getString(filterType.typeAllTitle));
            b.layFilterCoach.setOnClickListener(v -> {
                ScreenUtils.closeSoftInput(mActivity);

                ItemStaff item = new ItemStaff();
                item.name = mActivity.getString(R.string.txt_crm_choose_coach_all);
                mOptionCoach.showChooseDialog(mActivity, item, mFilter.coach, itemStaff -> {
                    mFilter.coach = itemStaff.id == 0 ? null : itemStaff;
                    setFilter(mFilter);
                    mCallback.onFilterChange(mFilter);
                });
            });
        } else if (filterType == ItemSalesRecordFilterType.FilterType.Rcp) {
            b.layFilterRcp.setVisibility(View.VISIBLE);
            b.layFilterRcp.setDefault(mActivity.getString(filterType.typeAllTitle));
            b.layFilterRcp.setOnClickListener(v -> {
                ScreenUtils.closeSoftInput(mActivity);

                ItemStaff item = new ItemStaff();
                item.name = mActivity.getString(R.string.txt_crm_choose_rcp_all);
                mOptionRcp.showChooseDialog(mActivity, item, mFilter.rcp, itemStaff -> {
                    mFilter.rcp = itemStaff.id == 0 ? null : itemStaff;
                    setFilter(mFilter);
                    mCallback.onFilterChange(mFilter);
                });
            });

        }
    }

    /**
     * Receives the view's own filter instance after every change to search key, date or staff.
     */
    public interface SalesRecordFilterCallback {
        void onFilterChange(ItemSaleRecordFilter filter);
    }
}
