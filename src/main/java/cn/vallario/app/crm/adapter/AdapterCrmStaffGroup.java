/*
 * Lists staff grouped by role, with each group row holding a nested
 * AdapterCrmStaffGroupChooseStaff that shows its staff as chips. The chosen staff is kept here and
 * pushed into every nested adapter on each bind, so setData and setChosenStaff refresh the
 * highlight across all groups through notifyDataSetChanged. Taps on any chip pass through one
 * shared OnSubListClickListener to the OnStaffClickListener given by setListener.
 */
package cn.vallario.app.crm.adapter;

import android.content.Context;
import android.view.View;

import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.crm.model.addmember.ItemStaff;
import cn.vallario.app.crm.model.addmember.ItemStaffGroup;
import cn.vallario.app.databinding.ItemCrmStaffGroupBinding;

import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

/**
 * 员工分组适配器
 */
public class AdapterCrmStaffGroup extends BaseBindingAdapter<ItemStaffGroup, ItemCrmStaffGroupBinding> {
    /**
     * One instance, created in the constructor and shared by every nested adapter.
     */
    private final OnSubListClickListener mSubItemListener;
    private OnStaffClickListener mListener;
    /**
     * May be null, in which case no chip is highlighted.
     */
    private ItemStaff mChosenStaff;

    public AdapterCrmStaffGroup(Context context) {
        super(context);
        mSubItemListener = new OnSubListClickListener();
    }

    public void setListener(OnStaffClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void resizeView(ItemCrmStaffGroupBinding binding, int position) {
        resizeText(binding.tvGroupName, 13);
        resizeMargin(binding.tvGroupName, 15, 12, 0, 10);
        resizeHeight(binding.layDivider, 1);
        resizeMargin(binding.layDivider, 15, 17, 15, 15);
        resizePadding(binding.rvStaffs, 5, 0, 15, 0);

        // The FlexboxLayoutManager lays the staff chips out in flex lines rather than as a single
        // linear list.
        binding.rvStaffs.setLayoutManager(new FlexboxLayoutManager(mContext));
    }

    @Override
    protected void onBindItem(ItemCrmStaffGroupBinding binding, ItemStaffGroup item, int position) {
        // 会籍分组显示分割线
        if (item.roleType == RoleType.Membership && getItemCount() > 0) {
            binding.layDivider.setVisibility(View.VISIBLE);
        } else {
            binding.layDivider.setVisibility(View.GONE);
        }

        binding.tvGroupName.setText(item.name);
        AdapterCrmStaffGroupChooseStaff adapter;
        // A row that already has a nested adapter reuses it and only swaps its data, so the click
        // listener is attached once per nested list.
        if (binding.rvStaffs.getAdapter() != null) {
            adapter = (AdapterCrmStaffGroupChooseStaff) binding.rvStaffs.getAdapter();
        } else {
            adapter = new AdapterCrmStaffGroupChooseStaff(mContext);
            binding.rvStaffs.setAdapter(adapter);
            adapter.setClickListener(mSubItemListener);
        }
        adapter.setData(item.staffs);
        // The chosen staff is passed on every bind, after the data, so each group's chips reflect
        // the current choice.
        adapter.setChosenStaff(mChosenStaff);
    }

    public void setData(List<ItemStaffGroup> data, ItemStaff chosenStaff) {
        mChosenStaff = chosenStaff;
        mItems.clear();
        // A null list leaves the groups empty rather than failing.
        if (data != null) {
            mItems.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setChosenStaff(ItemStaff staff) {
        mChosenStaff = staff;
        notifyDataSetChanged();
    }

    /**
     * 子列表点击item
     */
    private class OnSubListClickListener implements OnItemClickListener<ItemStaff> {

        @Override
        public void onClick(ItemStaff item, int position) {
            // setListener must have been called before any chip is tapped, because the tap goes
            // straight to mListener.
            mListener.onStaffClick(item);
        }

        @Override
        public void onLongClick(ItemStaff item, int position) {

        }
    }

    public interface OnStaffClickListener {
        void onStaffClick(ItemStaff staff);
    }
}
