/*
 * Shows a list of scheduled rest periods, each row with a day, a time range and a cancel button,
 * and removes an entry by its start time once its cancellation is done. resizeView sets the fixed
 * row sizes and the rounded, shadowed backgrounds. onBindItem fills in the text and passes cancel
 * taps to the listener given to setCancelListener. cancelRest drops the matching item and redraws
 * the list.
 */
package cn.vallario.app.order.adapter;

import android.content.Context;

import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.databinding.ItemScheduleRestManageBinding;
import cn.vallario.app.order.model.ItemScheduleRest;

public class AdapterScheduleRestManage extends BaseBindingAdapter<ItemScheduleRest, ItemScheduleRestManageBinding> {

    private OnCancelClickListener mListener;
    public AdapterScheduleRestManage(Context context) {
        super(context);
    }

    @Override
    protected void resizeView(ItemScheduleRestManageBinding binding, int position) {
        resizeHeight(binding.getRoot(), 88);
        resizeMargin(binding.getRoot(), 9, 3, 9, 3);
        resizePadding(binding.getRoot(), 15, 0, 15, 0);
        binding.getRoot().getShapeDrawableBuilder()
                .setRadius(realPx(4.0))
                .setShadowSize(realPx(3.0))
                .intoBackground();

        resizeText(binding.tvDay, 14);
        resizeText(binding.tvTime, 14);
        resizeText(binding.btnCancel, 14);
        resizeView(binding.btnCancel, 91, 29);
        binding.btnCancel.getShapeDrawableBuilder()
                .setRadius(realPx(4.0))
                .intoBackground();
    }

    @Override
    protected void onBindItem(ItemScheduleRestManageBinding binding, final ItemScheduleRest model, int position) {
        // The first row gets a top margin of 11 instead of 3, so the list starts with extra space;
        // every later row keeps the margins that resizeView set.
        resizeMargin(binding.getRoot(), 9, position == 0 ? 11 : 3, 9, 3);
        binding.tvDay.setText(model.dateStr);
        binding.tvTime.setText(model.restStr);
        // The listener field is read only when the button is tapped, so setCancelListener must be
        // called before any tap reaches a row.
        binding.btnCancel.setOnClickListener(v->mListener.onCancel(model));
    }

    public void setCancelListener(OnCancelClickListener listener) {
        mListener = listener;
    }

    public void cancelRest(long fromTime) {
        for (ItemScheduleRest item : getItems()) {
            if (item.fromTime == fromTime) {
                // Only the first item with a matching fromTime is removed, and returning right
                // after the removal stops the for-each loop from going on over the changed list.
                getItems().remove(item);
                notifyDataSetChanged();
                return;
            }
        }
    }

    public interface OnCancelClickListener {
        void onCancel(ItemScheduleRest item);
    }
}
