/*
 * Shows member-group tabs in a horizontal strip that always begins with an added "all" entry. A
 * tap clears the shown member total, highlights the tapped group by levelId and passes it to the
 * listener. The caller can then report that group's member count through setTotal, which shows the
 * count only on the highlighted tab. reset hands the "all" entry to the listener.
 */
package cn.vallario.app.crm.view.memberlist;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.model.enums.MemberRole;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.crm.model.memberlist.ItemCrmMemberFilterOne;
import cn.vallario.app.databinding.ItemCrmMemberTopGroupBinding;

import java.util.ArrayList;
import java.util.List;

public class AdapterCrmMemberTopGroups extends BaseBindingAdapter<ItemCrmMemberFilterOne, ItemCrmMemberTopGroupBinding> {
    public interface OnGroupClickListener {
        void onGroupClick(ItemCrmMemberFilterOne one);
    }

    private int mCurrentId = -1;
    /**
     * -1 hides the total badge; any other value is shown on the highlighted row.
     */
    private int mCurrentTotal = -1;
    private final MemberRole mTargetRole;
    private final OnGroupClickListener mListener;
    /**
     * Screen width minus five 7dp gaps split by about 4⅓, so a part of the next tab shows; for
     * example 1080px at density 3 gives (1080 - 105) / 4.3333335 = 225px, and the height below is
     * 225 * 60 / 75 = 180px.
     */
    private final int mItemWidth = (int)((ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(7) * 5) / 4.3333335f);

    public AdapterCrmMemberTopGroups(Context context, MemberRole role, OnGroupClickListener listener) {
        super(context);
        mTargetRole = role;
        mListener = listener;

        // Goes through the override below, so even an empty adapter holds the "all" entry;
        // mTargetRole has to be assigned before this line because the override reads it.
        setData(new ArrayList<>());
    }

    @Override
    protected void onBindItem(ItemCrmMemberTopGroupBinding binding, ItemCrmMemberFilterOne one, int position) {
        binding.tvName.setText(one.name);

        if (mCurrentId == one.levelId) {
            binding.layItem.setLayoutBackground(Constant.BASE_COLOR_1);
            binding.tvName.setTextColor(Color.parseColor("#2A2C2E"));

            if (mCurrentTotal == -1) {
                binding.tvTotal.setVisibility(View.GONE);
            } else {
                binding.tvTotal.setVisibility(View.VISIBLE);
                binding.tvTotal.setText(String.valueOf(mCurrentTotal));
            }
        } else {
            binding.layItem.setLayoutBackground(Color.parseColor("#EBEDF2"));
            binding.tvName.setTextColor(Color.parseColor("#787E8A"));
            binding.tvTotal.setVisibility(View.GONE);
        }

        resizeText(binding.tvName, 13);
        resizeText(binding.tvTotal, 11);
        binding.tvTotal.setMinWidth(realPx(25));
        binding.layItem.getLayoutParams().width = mItemWidth;
        binding.layItem.getLayoutParams().height = mItemWidth * 60 / 75;
        binding.tvName.setPadding(realPx(10), 0, realPx(10), 0);

        binding.layItem.setOnClickListener(v -> {
            // 重置总人数
            mCurrentTotal = -1;

            mCurrentId = one.levelId;
            notifyDataSetChanged();

            mListener.onGroupClick(one);
        });
    }

    @Override
    public void setData(List<ItemCrmMemberFilterOne> data) {
        // 添加"全部"分组
        if (mTargetRole != MemberRole.PotentialCustomer) {
            // The entry is inserted into the caller's own list, so the list must be modifiable,
            // and passing the same list again adds a second entry.
            data.add(0, new ItemCrmMemberFilterOne(mContext.getString(R.string.txt_crm_member_group_all), 0, -1));
        } else {
            data.add(0, new ItemCrmMemberFilterOne(mContext.getString(R.string.txt_crm_potential_group_all), 0, -1));
        }

        super.setData(data);
    }

    public void reset() {
        mCurrentId = -1;
        mCurrentTotal = -1;
        // Index 0 is always the "all" entry added in setData; this method itself does not redraw,
        // so the rows refresh on the next notify, for example from setTotal.
        mListener.onGroupClick(mItems.get(0));
    }

    public void setTotal(int total) {
        mCurrentTotal = total;
        notifyDataSetChanged();
    }
}
