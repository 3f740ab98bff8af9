/*
 * Shows member groups as four-per-row buttons in a bottom multi-choose panel. Enabled or disabled
 * state and the highlighted levelId are set from outside through setEnable and highLightItem, and
 * each one redraws all rows. A tap only forwards the group to the listener while enabled; it does
 * not highlight anything itself, so the caller has to call highLightItem to mark it.
 */
package cn.vallario.app.crm.view.memberlist;

import android.content.Context;
import android.graphics.Color;

import cn.vallario.app.Constant;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.crm.model.memberlist.ItemCrmMemberFilterOne;
import cn.vallario.app.databinding.ItemCrmMemberBottomMultiChooseGroupBinding;

import java.util.ArrayList;

public class AdapterCrmMemberBottomMultiChooseGroups extends BaseBindingAdapter<ItemCrmMemberFilterOne, ItemCrmMemberBottomMultiChooseGroupBinding> {
    /**
     * Compared against levelId; -1 highlights nothing, and setEnable resets it to that.
     */
    private int mCurrentId = -1;
    private boolean mIsEnable;
    /**
     * Screen width minus 17dp of margin and four 10dp gaps, split by slightly more than 4; for
     * example a 1080px screen at density 3 gives (1080 - 51 - 120) / 4.0666666 = 223px.
     */
    private final int mItemWidth = (int)((ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(17) - ScreenUtils.dp2px(10) * 4) / 4.0666666f);
    private final OnGroupClickListener mListener;

    public AdapterCrmMemberBottomMultiChooseGroups(Context context, OnGroupClickListener listener) {
        super(context);
        mListener = listener;
        setData(new ArrayList<>());

        setClickListener(new OnItemClickListener<ItemCrmMemberFilterOne>() {
            @Override
            public void onClick(ItemCrmMemberFilterOne one, int position) {
                // Taps on a disabled panel are dropped, so the listener never sees them.
                if (mIsEnable) {
                    mListener.onGroupClick(one);
                }
            }

            @Override
            public void onLongClick(ItemCrmMemberFilterOne one, int position) {

            }
        });
    }

    @Override
    protected void onBindItem(ItemCrmMemberBottomMultiChooseGroupBinding binding, ItemCrmMemberFilterOne one, int position) {
        binding.tvName.setText(one.name);

        // Three looks: highlighted, normal, or a uniform grey for every row while disabled,
        // whatever mCurrentId holds.
        if (mIsEnable) {
            if (mCurrentId == one.levelId) {
                binding.tvName.setTextColor(Color.WHITE);
                binding.tvName.getShapeDrawableBuilder().setSolidColor(Constant.BASE_COLOR_1).intoBackground();
            } else {
                binding.tvName.setTextColor(Color.parseColor("#787E8A"));
                binding.tvName.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#EBEDF2")).intoBackground();
            }
        } else {
            binding.tvName.setTextColor(Color.WHITE);
            binding.tvName.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#DEDEDE")).intoBackground();
        }

        resizeText(binding.tvName, 13);
        binding.tvName.getLayoutParams().width = mItemWidth;
        // Keeps a 75:43 shape; with a 223px width the height is 223 * 43 / 75 = 127px after
        // integer division.
        binding.tvName.getLayoutParams().height = mItemWidth * 43 / 75;
        binding.tvName.setPadding(realPx(10), 0, realPx(10), 0);
    }

    public void highLightItem(int levelId) {
        mCurrentId = levelId;
        notifyDataSetChanged();
    }

    public void setEnable(boolean enable) {
        // Changing the enabled state always clears the highlight, so any highLightItem call has to
        // come after setEnable.
        mCurrentId = -1;
        mIsEnable = enable;
        notifyDataSetChanged();
    }

    public interface OnGroupClickListener {
        void onGroupClick(ItemCrmMemberFilterOne one);
    }
}
