/*
 * Lists staff rows with avatar and name and lets the user pick exactly one. A tap records the
 * staff id, redraws every row so only the matching row shows the checked icon, then reports the id
 * to the callback. getChosenId returns the same id, or -1 before any tap.
 */
package cn.vallario.app.crm.view.memberlist;

import android.content.Context;

import cn.vallario.app.R;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.crm.model.addmember.ItemStaff;
import cn.vallario.app.databinding.ItemCrmMemberAllocateStaffBinding;

public class AdapterCrmMemberAllocateStaffList extends BaseBindingAdapter<ItemStaff, ItemCrmMemberAllocateStaffBinding> {
    /**
     * Selection is kept by staff id, not by position, so it still points to the same person if the
     * data is reordered. -1 means nothing is chosen yet.
     */
    private int mChosenId = -1;
    private final StaffChosenCallback mCallback;

    public interface StaffChosenCallback {
        void onStaffChosen(int chosenId);
    }

    public AdapterCrmMemberAllocateStaffList(Context context, StaffChosenCallback callback) {
        super(context);
        mCallback = callback;

        setClickListener(new OnItemClickListener<ItemStaff>() {
            @Override
            public void onClick(ItemStaff itemStaff, int position) {
                mChosenId = itemStaff.id;
                // The full refresh is needed because the row that was checked before also has to
                // switch back to the unchecked icon.
                notifyDataSetChanged();
                mCallback.onStaffChosen(mChosenId);
            }

            @Override
            public void onLongClick(ItemStaff itemStaff, int position) {

            }
        });
    }

    @Override
    protected void onBindItem(ItemCrmMemberAllocateStaffBinding binding, ItemStaff itemStaff, int position) {
        binding.tvName.setText(itemStaff.name);
        ImageUtils.loadImage(mContext, itemStaff.avatar, binding.ivAvatar, R.drawable.default_avatar);
        // Each row works out its own state by comparing ids, so at most one row looks checked
        // unless two staff share an id.
        binding.ivCheck.setImageResource(mChosenId == itemStaff.id ? R.drawable.ic_crm_member_checked : R.drawable.ic_crm_member_check_enable);
    }

    @Override
    protected void resizeView(ItemCrmMemberAllocateStaffBinding binding, int position) {
        resizeView(binding.ivAvatar, 50, 50);
        resizeText(binding.tvName, 15);
        resizeView(binding.ivCheck, 35, 35);
        resizePadding(binding.ivCheck, 9, 9, 9, 9);
    }

    public int getChosenId() {
        return mChosenId;
    }
}
