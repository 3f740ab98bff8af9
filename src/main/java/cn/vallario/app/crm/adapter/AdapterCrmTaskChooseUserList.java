/*
 * Binds each user row for choosing a task assignee, with an avatar, a name and a seal image that
 * depends on the member's role.
 */
package cn.vallario.app.crm.adapter;

import android.content.Context;

import cn.vallario.app.R;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.model.enums.MemberRole;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.crm.model.ItemCrmTaskAddChooseUser;
import cn.vallario.app.databinding.ItemCrmTaskAddChooseUserBinding;

public class AdapterCrmTaskChooseUserList extends BaseBindingAdapter<ItemCrmTaskAddChooseUser, ItemCrmTaskAddChooseUserBinding> {

    public AdapterCrmTaskChooseUserList(Context context){
        super(context);
    }

    @Override
    protected void resizeView(ItemCrmTaskAddChooseUserBinding binding, int position) {
        resizeHeight(binding.layItem, 72);
        resizeView(binding.ivAvatar, 53, 53);
        resizeMargin(binding.ivAvatar, 10, 0, 9, 0);
        binding.ivAvatar.setCornerRadius(realPx(2));

        resizeText(binding.tvName, 13);

        resizeView(binding.ivRole, 49, 49);
        resizeMargin(binding.ivRole, 0, 0, 15, 0);

        resizeHeight(binding.layDivider, 0.5f);
        resizeMargin(binding.layDivider, 10, 0, 10, 0);
    }

    @Override
    protected void onBindItem(ItemCrmTaskAddChooseUserBinding binding, ItemCrmTaskAddChooseUser item, int position) {
        // Falls back to the default avatar drawable when the avatar cannot be loaded.
        ImageUtils.loadImage(mContext, item.avatar, binding.ivAvatar, R.drawable.default_avatar);
        binding.tvName.setText(item.name);

        // Only three roles map to a seal image, and other roles set no image here.
        if(item.role == MemberRole.PotentialCustomer){
            binding.ivRole.setImageResource(R.drawable.ic_crm_seal_potential);
        }else if(item.role == MemberRole.PotentialMember){
            binding.ivRole.setImageResource(R.drawable.ic_crm_seal_member);
        }else if(item.role == MemberRole.Member){
            binding.ivRole.setImageResource(R.drawable.ic_crm_seal_coach_member);
        }
    }
}
