/*
 * Renders rows of CRM members, each with an avatar, name, phone and card number. resizeView sets
 * the scaled sizes and margins of each row's avatar, texts and divider, and onBindItem fills in
 * the member's data and the row's position-dependent spacing.
 */
package cn.vallario.app.card.adapter;

import android.content.Context;
import android.view.View;

import cn.vallario.app.R;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.util.StringUtils;
import cn.vallario.app.crm.model.memberlist.ItemCrmMember;
import cn.vallario.app.databinding.ItemCardChooseMemberBinding;

public class AdapterCardChooseMemberList extends BaseBindingAdapter<ItemCrmMember, ItemCardChooseMemberBinding> {
    public AdapterCardChooseMemberList(Context context) {
        super(context);
    }

    @Override
    protected void resizeView(ItemCardChooseMemberBinding binding, int position) {
        resizeHeight(binding.getRoot(), 90);

        resizeView(binding.layAvatar, 50, 50);
        resizeMargin(binding.layAvatar, 14, 0, 12, 0);

        resizeText(binding.tvName, 14);
        resizeText(binding.tvPhone, 12);
        resizeMargin(binding.tvPhone, 0, 9, 0, 4);

        resizeText(binding.tvCard, 12);

        resizeHeight(binding.layDivider, 1);
        resizeMargin(binding.layDivider, 43, 0, 0, 0);
    }

    @Override
    protected void onBindItem(ItemCardChooseMemberBinding binding, ItemCrmMember item, int position) {
        binding.layAvatar.setAvatar(item.avatar);
        binding.layAvatar.setGender(item.gender);

        binding.tvName.setText(item.name);
        // StringUtils.replaceEmpty is given "-" as the fallback for the phone and card number
        // before they go into the formatted string resources.
        binding.tvPhone.setText(mContext.getString(R.string.txt_card_choose_member_phone, StringUtils.replaceEmpty(item.phone, "-")));
        binding.tvCard.setText(mContext.getString(R.string.txt_card_choose_member_card, StringUtils.replaceEmpty(item.cardNumber, "-")));

        // Only the first row gets a top margin of 6 before scaling. Every other row is set back to
        // 0, because a recycled row view would otherwise keep the margin from the position it last
        // showed.
        resizeMargin(binding.getRoot(), 0, position == 0 ? 6 : 0, 0, 0);

        // The divider is hidden only on the last row. For example, with 5 members only position 4
        // has no divider, and recycled rows get it back through VISIBLE.
        binding.layDivider.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }
}
