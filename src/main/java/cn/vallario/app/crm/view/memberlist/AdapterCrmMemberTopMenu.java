/*
 * Shows the menu bar of the member list, five items across the screen width. A tap is routed by
 * menu type: link items open a web page, some types go straight to the listener, and the rest act
 * as toggled multi-choose menus. Only a multi-choose menu is recorded as mCurrentType and drawn
 * highlighted. cancelMultiChoose removes that highlight once the panel it opened closes.
 */
package cn.vallario.app.crm.view.memberlist;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;

import cn.vallario.app.Constant;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.crm.model.memberlist.ItemCrmMemberTopMenu;
import cn.vallario.app.crm.model.memberlist.ItemCrmMemberTopMenu.Type;
import cn.vallario.app.databinding.ItemCrmMemberTopMenuBinding;

public class AdapterCrmMemberTopMenu extends BaseBindingAdapter<ItemCrmMemberTopMenu, ItemCrmMemberTopMenuBinding> {

    public interface OnMenuClickListener {
        void onDirectClick(Type type);

        void onMultiChooseClick(Type type);
    }

    /**
     * Null when no multi-choose menu is open; only the last branch of the click handler sets it.
     */
    private Type mCurrentType;
    private final OnMenuClickListener mListener;

    public AdapterCrmMemberTopMenu(Context context, OnMenuClickListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    protected void onBindItem(ItemCrmMemberTopMenuBinding binding, ItemCrmMemberTopMenu one, int position) {
        binding.tvMenu.setText(one.title);

        // Called on one.type, so every menu item needs a non-null type.
        if (one.type.equals(mCurrentType)) {
            binding.ivMenu.setImageResource(one.logoResChecked);
            binding.tvMenu.setTypeface(Typeface.DEFAULT_BOLD);
            binding.tvMenu.setTextColor(Constant.BASE_COLOR_1);
        } else {
            binding.ivMenu.setImageResource(one.logoRes);
            binding.tvMenu.setTypeface(Typeface.DEFAULT);
            binding.tvMenu.setTextColor(Color.parseColor("#464951"));
        }

        // A non-empty remote logo is loaded over the resource icon set just above, whichever state
        // the item is in.
        if (!TextUtils.isEmpty(one.logo)) {
            ImageUtils.loadImage(mContext, one.logo, binding.ivMenu, 0);
        }

        resizeView(binding.ivMenu, 29, 29);
        resizeText(binding.tvMenu, 12);
        // One fifth of the screen width per item, so five items fill a row.
        binding.layItem.getLayoutParams().width = ScreenUtils.getScreenWidth() / 5;
        binding.layItem.setPadding(0, realPx(14), 0, realPx(14));

        binding.layItem.setOnClickListener(v -> {
            // 外链跳转
            if (one.type == Type.Link) {
                if (!TextUtils.isEmpty(one.link)) {
                    ActivityWeb.start(mContext, one.link, "");
                }
                // A link item returns here even when its link is empty, so a tap on it does
                // nothing.
                return;
            }

            // 直接打开跳转
            if (one.type == Type.Pool
                    || one.type == Type.Add
                    || one.type == Type.Import) {
                mListener.onDirectClick(one.type);
                return;
            }

            // 已经选中了，就不再向外回调了
            if (one.type == mCurrentType) {
                return;
            }

            // 多选性质的菜单
            mListener.onMultiChooseClick(one.type);
            mCurrentType = one.type;
            notifyDataSetChanged();
        });
    }

    public void cancelMultiChoose() {
        // Redraws only when a menu was highlighted, so repeated calls cost nothing.
        if (mCurrentType != null) {
            mCurrentType = null;
            notifyDataSetChanged();
        }
    }
}
