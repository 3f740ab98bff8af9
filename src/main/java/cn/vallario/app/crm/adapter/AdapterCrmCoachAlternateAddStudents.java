/*
 * Shows a grid of students whose selected state is kept on each model's isAlternateVisible flag.
 * Tapping a row flips that flag, and checkVisible can also set the flags from two id lists.
 * clearAllVisible resets every flag, and getVisibleItems collects the students whose flag is set.
 * Each change calls notifyDataSetChanged, so the background and the check icon follow the flags.
 */
package cn.vallario.app.crm.adapter;

import android.content.Context;
import android.graphics.Color;

import cn.vallario.app.R;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.crm.model.ItemCrmCoachOrderStudent;
import cn.vallario.app.databinding.ItemCrmCoachAlternateAddStudentBinding;

import java.util.ArrayList;

public class AdapterCrmCoachAlternateAddStudents extends BaseBindingAdapter<ItemCrmCoachOrderStudent, ItemCrmCoachAlternateAddStudentBinding> {

    public AdapterCrmCoachAlternateAddStudents(Context context, ArrayList<ItemCrmCoachOrderStudent> items) {
        super(context);
        // The toggle changes the model itself, so the selection lives in the data and not in the
        // views.
        setClickListener(new OnItemClickListener<ItemCrmCoachOrderStudent>() {
            @Override
            public void onClick(ItemCrmCoachOrderStudent model, int position) {
                //点击切换是否可见
                model.isAlternateVisible = !model.isAlternateVisible;
                notifyDataSetChanged();
            }

            @Override
            public void onLongClick(ItemCrmCoachOrderStudent model, int position) {

            }
        });
        setData(items);
    }

    @Override
    protected void resizeView(ItemCrmCoachAlternateAddStudentBinding binding, int position) {
        //item
        resizePadding(binding.layItem, 7, 5, 7, 5);
        binding.layItem.getShapeDrawableBuilder().setRadius(realPx(3)).intoBackground();
        resizeView(binding.iv, 24, 24);
        resizeText(binding.tv, 12);
        resizeMargin(binding.tv, 6, 0, 15, 0);
        resizeView(binding.ivCheck, 14, 14);
    }

    @Override
    protected void onBindItem(ItemCrmCoachAlternateAddStudentBinding binding, ItemCrmCoachOrderStudent model, int position) {
        //item
        resizeMargin(binding.layItem, position % 2 == 0 ? 0 : 6, 10, position % 2 == 0 ? 6 : 0, 0);
        ImageUtils.loadImage(mContext, model.avatar, binding.iv, R.drawable.default_img);
        binding.tv.setText(model.realname);
        // Both branches set the background and the icon, so a rebound row always matches its flag.
        if (model.isAlternateVisible) {
            binding.layItem.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#DEFFF2")).intoBackground();
            binding.ivCheck.setImageResource(R.drawable.ic_crm_member_checked);
        } else {
            binding.layItem.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#F6F6F6")).intoBackground();
            binding.ivCheck.setImageResource(R.drawable.ic_crm_member_check_enable);
        }
    }

    public void clearAllVisible() {
        for (ItemCrmCoachOrderStudent datum : getItems()) {
            datum.isAlternateVisible = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Returns a new list holding the same model objects in adapter order. The list is empty when
     * no flag is set.
     */
    public ArrayList<ItemCrmCoachOrderStudent> getVisibleItems() {
        ArrayList<ItemCrmCoachOrderStudent> items = new ArrayList<>();
        for (ItemCrmCoachOrderStudent datum : getItems()) {
            if (datum.isAlternateVisible) {
                items.add(datum);
            }
        }
        return items;
    }

    //根据选中的看课人ids 将学生列表中的checks勾选
    public void checkVisible(ArrayList<Integer> visibleVipIds, ArrayList<Integer> visibleNotVipIds) {
        // Vip students are matched only against visibleVipIds and non-vip students only against
        // visibleNotVipIds, because the two groups have separate id lists. An isVip value other
        // than 0 or 1 never matches. Flags that are already true stay true, so earlier selections
        // remain unless clearAllVisible ran first.
        for (ItemCrmCoachOrderStudent datum : getItems()) {
            if ((datum.isVip == 1 && visibleVipIds.contains(datum.id)) || (datum.isVip == 0 && visibleNotVipIds.contains(datum.id))) {
                datum.isAlternateVisible = true;
            }
        }
        notifyDataSetChanged();
    }
}
