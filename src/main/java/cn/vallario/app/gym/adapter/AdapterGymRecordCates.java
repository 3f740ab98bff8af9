/*
 * Shows consumption record categories as chips and highlights the one whose id equals mCurrentId.
 * setCurrentId stores the new selection and rebinds the rows, so the highlight moves without the
 * caller refreshing the list.
 */
package cn.vallario.app.gym.adapter;

import android.content.Context;
import android.graphics.Color;

import cn.vallario.app.Constant;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.databinding.ItemGymRecordCateBinding;
import cn.vallario.app.gym.model.ItemGymRecordCate;

/**
 * 用户场馆消费记录品类Adapter
 */
public class AdapterGymRecordCates extends BaseBindingAdapter<ItemGymRecordCate, ItemGymRecordCateBinding> {

    /**
     * Compared on each bind through item.id.equals(mCurrentId), so item.id must be non-null, while
     * mCurrentId may be anything.
     */
    private String mCurrentId;

    public AdapterGymRecordCates(Context context) {
        super(context);
        mCurrentId = "";
    }

    @Override
    protected void resizeView(ItemGymRecordCateBinding binding, int position) {
        resizePadding(binding.getRoot(), 15, 0, 15, 0);
        resizeHeight(binding.getRoot(), 26);
        resizeText(binding.getRoot(), 12);
        binding.getRoot().getShapeDrawableBuilder().setShadowOffsetY(realPx(1)).intoBackground();
    }

    @Override
    protected void onBindItem(ItemGymRecordCateBinding binding, ItemGymRecordCate item, int position) {
        // The first chip gets a left margin of 6, and every chip gets a top margin of 7 and a
        // right margin of 9.
        resizeMargin(binding.getRoot(), position == 0 ? 6 : 0, 7, 9, 0);
        binding.getRoot().setText(item.name);
        // The selected chip gets no shadow, a stroke of 1, a light fill and the base colour text.
        // Other chips get a shadow of 2, no stroke, white fill and grey text. Both branches set
        // every property because recycled views keep their previous styling.
        if (item.id.equals(mCurrentId)) {
            binding.getRoot().getShapeDrawableBuilder()
                    .setShadowSize(realPx(0))
                    .setStrokeSize(realPx(1))
                    .setSolidColor(Color.parseColor("#EFFFF9"))
                    .intoBackground();
            binding.getRoot().getTextColorBuilder().setTextColor(Constant.BASE_COLOR_1).intoTextColor();
        } else {
            binding.getRoot().getShapeDrawableBuilder()
                    .setShadowSize(realPx(2))
                    .setStrokeSize(0)
                    .setSolidColor(Color.parseColor("#FFFFFF"))
                    .intoBackground();
            binding.getRoot().getTextColorBuilder().setTextColor(Color.parseColor("#989FB8")).intoTextColor();
        }
    }

    public void setCurrentId(String currentId) {
        mCurrentId = currentId;
        // Rebinds all rows so the old chip loses its highlight and the new one gains it.
        notifyDataSetChanged();
    }

    public String getCurrentId() {
        return mCurrentId;
    }
}
