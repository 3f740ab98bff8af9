/*
 * Lists staff groups, each with a header, an optional "select all" control and a flexbox grid of
 * staff chips drawn by a nested AdapterCrmTaskAssignStaffGroup. Taps are not applied here. They go
 * to the OnStaffChangedListener, which must be set first and is expected to change isChosen and
 * refresh. getChosenStaffs then reads the choices back from the group data.
 */
package cn.vallario.app.crm.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.crm.model.addmember.ItemStaff;
import cn.vallario.app.crm.model.addmember.ItemStaffGroup;
import cn.vallario.app.databinding.ItemCrmTaskAssignStaffGroupBinding;

import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;

public class AdapterCrmTaskAssignStaffGroups extends BaseBindingAdapter<ItemStaffGroup, ItemCrmTaskAssignStaffGroupBinding>{

    private final boolean mIsSingle;
    private OnStaffChangedListener mStaffChangedListener;

    public AdapterCrmTaskAssignStaffGroups(Context context, boolean isSingle){
        super(context);

        mIsSingle = isSingle;
    }

    @Override
    protected void resizeView(ItemCrmTaskAssignStaffGroupBinding binding, int position) {
        resizeHeight(binding.layTop, 42);

        resizeText(binding.tvGroupName, 14);
        resizeMargin(binding.tvGroupName, 14, 0, 0, 0);

        resizePadding(binding.layAll, 14, 0, 14, 0);
        resizeView(binding.ivAll, 14, 14);
        resizeText(binding.tvAll, 14);
        resizeMargin(binding.tvAll, 5, 0, 0, 0);
        resizePadding(binding.rvStaffs, 4, 0, 14, 0);
        binding.rvStaffs.setLayoutManager(new FlexboxLayoutManager(mContext));

        resizeHeight(binding.layDivider, 1);
        resizeMargin(binding.layDivider, 14, 15, 14, 10);

        // In single-choice mode the select-all control is INVISIBLE rather than GONE, so it still
        // keeps its space in the header.
        binding.layAll.setVisibility(mIsSingle ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    protected void onBindItem(ItemCrmTaskAssignStaffGroupBinding binding, ItemStaffGroup item, int position) {
        // The divider is shown under every group except the last.
        binding.layDivider.setVisibility(position < getItemCount() - 1 ? View.VISIBLE : View.GONE);

        binding.tvGroupName.setText(item.name);

        boolean isAll = isCheckedAll(item);
        binding.ivAll.setImageResource(isAll ? R.drawable.ic_setting_radio_checked : R.drawable.ic_setting_radio_check_not);
        binding.tvAll.setTextColor(isAll ? Constant.BASE_COLOR_1 : Color.parseColor("#9195A1"));
        // isAll is read at bind time, so the tap asks for the opposite state: a fully chosen group
        // is cleared and any other group is filled.
        binding.layAll.setOnClickListener(view -> {
            //如果已经全选，点击全选按钮就取消全选
            //如果不是全选，点击全选按钮就全选
            mStaffChangedListener.onCheckAllClick(item, !isAll);
        });

        AdapterCrmTaskAssignStaffGroup adapter;
        // A recycled row keeps its nested adapter, and only the data and click listener are
        // replaced.
        if(binding.rvStaffs.getAdapter() != null){
            adapter = (AdapterCrmTaskAssignStaffGroup) binding.rvStaffs.getAdapter();
        }else{
            adapter = new AdapterCrmTaskAssignStaffGroup(mContext);
            binding.rvStaffs.setAdapter(adapter);
        }
        adapter.setData(item.staffs);
        adapter.setClickListener(new OnItemClickListener<ItemStaff>() {
            @Override
            public void onClick(ItemStaff item, int position) {
                mStaffChangedListener.onStaffClick(item, position);
            }

            @Override
            public void onLongClick(ItemStaff item, int position) {

            }
        });
    }

    public void setStaffChangedListener(OnStaffChangedListener listener){
        mStaffChangedListener = listener;
    }

    /**
     * Replaces the groups with a copy of the given list, and null leaves the list empty. It does
     * not notify, so the caller refreshes afterwards.
     */
    public void setData(ArrayList<ItemStaffGroup> data){
        mItems.clear();

        if(data != null){
            mItems.addAll(data);
        }
    }

    private boolean isCheckedAll(ItemStaffGroup group){
        // An empty group never counts as fully chosen. Otherwise one unchosen member is enough to
        // return false.
        boolean isAll = !group.staffs.isEmpty();

        if(isAll){
            for (ItemStaff staff : group.staffs){
                if(!staff.isChosen){
                    isAll = false;
                    break;
                }
            }
        }

        return isAll;
    }

    /**
     * Collects chosen staff in group order, then member order, across all groups.
     */
    public ArrayList<ItemStaff> getChosenStaffs(){
        ArrayList<ItemStaff> staffs = new ArrayList<>();
        for (ItemStaffGroup group : mItems){
            for (ItemStaff staff : group.staffs){
                if(staff.isChosen){
                    staffs.add(staff);
                }
            }
        }

        return staffs;
    }

    public interface OnStaffChangedListener{
        void onCheckAllClick(ItemStaffGroup group, boolean isAll);
        void onStaffClick(ItemStaff staff, int pos);
    }
}
