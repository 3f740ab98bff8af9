/*
 * Lists staff bound to a member, one row per ItemStaff, with a name, avatar and unbind button. The
 * role given at construction chooses the unbind label, and each unbind click passes that row's
 * ItemStaff to the listener, which does the actual unbinding.
 */
package cn.vallario.app.crm.adapter;

import android.content.Context;

import cn.vallario.app.R;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.crm.model.addmember.ItemStaff;
import cn.vallario.app.databinding.ItemCrmDetailStaffBindBinding;

public class AdapterCrmDetailStaffBindList extends BaseBindingAdapter<ItemStaff, ItemCrmDetailStaffBindBinding> {

    /**
     * Membership selects the membership unbind label; any other value, null included, selects the
     * coach label.
     */
    private final RoleType mRole;
    private final OnItemUnbindClickListener mListener;

    public AdapterCrmDetailStaffBindList(Context context, RoleType role, OnItemUnbindClickListener listener) {
        super(context);
        mRole = role;
        mListener = listener;
    }

    @Override
    protected void onBindItem(ItemCrmDetailStaffBindBinding binding, ItemStaff data, int position) {
        // Only the first row gets a top margin: position 0 gets 13, every other row 0. It is set
        // here because it depends on the position at bind time.
        resizeMargin(binding.layItem, 17, (position == 0) ? 13 : 0, 17, 10);
        //名字
        binding.tvName.setText(data.name);
        //头像
        ImageUtils.loadImage(mContext, data.avatar, binding.ivAvatar, R.drawable.default_avatar);
        //解绑
        binding.tvUnbind.setOnClickListener(v -> {
            // The lambda captures the row's data, so the listener receives the item this row was
            // last bound to.
            mListener.onUnbindClick(data);
        });
    }

    @Override
    protected void resizeView(ItemCrmDetailStaffBindBinding binding, int position) {
        //头像
        resizeView(binding.ivAvatar, 58, 58);
        resizeMargin(binding.ivAvatar, 12, 12, 17, 12);
        //名字
        resizeText(binding.tvName, 17);
        //解绑
        resizeMargin(binding.tvUnbind, 12, 0, 12, 0);
        resizePadding(binding.tvUnbind, 7, 6, 7, 6);
        resizeText(binding.tvUnbind, 14);
        binding.tvUnbind.getShapeDrawableBuilder().setRadius(realPx(4)).intoBackground();
        //解绑文字
        binding.tvUnbind.setText(mRole == RoleType.Membership ? R.string.txt_crm_detail_membership_unbind : R.string.txt_crm_detail_coach_unbind);
    }

    public interface OnItemUnbindClickListener {
        void onUnbindClick(ItemStaff data);
    }
}
