/*
 * Renders each staff member of one group as a bordered name chip that can be selected.
 */
package cn.vallario.app.crm.adapter;

import android.content.Context;

import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.crm.model.addmember.ItemStaff;
import cn.vallario.app.databinding.ItemCrmTaskAssignStaffBinding;

public class AdapterCrmTaskAssignStaffGroup extends BaseBindingAdapter<ItemStaff,ItemCrmTaskAssignStaffBinding> {

    public AdapterCrmTaskAssignStaffGroup(Context context) {
        super(context);
    }

    @Override
    protected void resizeView(ItemCrmTaskAssignStaffBinding binding, int position) {
        resizeHeight(binding.tvName, 26);
        resizeMargin(binding.tvName, 10, 0, 0, 9);
        resizePadding(binding.tvName, 9, 0, 9, 0);
        resizeText(binding.tvName, 12);
        // Minimum width keeps short names at a uniform chip size.
        binding.tvName.setMinWidth(realPx(55));

        binding.tvName.getShapeDrawableBuilder()
                .setStrokeSize(realPx(1))
                .intoBackground();
    }

    @Override
    protected void onBindItem(ItemCrmTaskAssignStaffBinding binding, ItemStaff item, int position) {
        binding.tvName.setText(item.name);
        // The selected state mirrors isChosen; the chip's drawable presumably styles that state.
        binding.tvName.setSelected(item.isChosen);
    }
}
