/*
 * Renders a list of service types as rows with a circle marker and a title, drawing the row whose
 * id equals mCurrentId in a selected style and all other rows in a plain style. The caller marks a
 * row with setCurrentTypeId, which stores the id and rebinds every row. resizeView sets the sizes
 * through the base class's helpers, and onBindItem sets the style and the text.
 */
package cn.vallario.app.club.adapter;

import android.content.Context;
import android.graphics.Color;

import cn.vallario.app.club.model.ItemClubServeType;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.databinding.ItemClubServeTypeBinding;

/**
 * 服务类型列表适配器
 */
public class AdapterClubServeTypeList extends BaseBindingAdapter<ItemClubServeType, ItemClubServeTypeBinding> {
    
    /**
     * 当前服务id
     */
    public int mCurrentId;
    
    public AdapterClubServeTypeList(Context context) {
        super(context);
    }
    
    @Override
    protected void resizeView(ItemClubServeTypeBinding binding, int position) {
        // The values are passed to the base class's resize helpers: a row height of 32, a 13 by 13
        // circle and a text size of 12.
        resizeHeight(binding.layItem, 32);
        resizePadding(binding.layItem, 7, 0, 12, 0);
        resizeView(binding.layCircle, 13, 13);
        resizeText(binding.tv, 12);
    }
    
    @Override
    protected void onBindItem(ItemClubServeTypeBinding binding, ItemClubServeType item, int position) {
        // ui
        if (item.id == mCurrentId) {
            // Both branches set the stroke, the fill and the text colour, so a row reused after
            // being selected does not keep the selected look. The selected row gets a stroke of
            // realPx(4), and the others get realPx(1).
            binding.layCircle.getShapeDrawableBuilder()
                .setStrokeSize(realPx(4))
                .setStrokeColor(Color.parseColor("#505595"))
                .setSolidColor(Color.parseColor("#EEEEFD"))
                .intoBackground();
            binding.tv.setTextColor(Color.parseColor("#505595"));
        } else {
            binding.layCircle.getShapeDrawableBuilder()
                .setStrokeSize(realPx(1))
                .setStrokeColor(Color.parseColor("#9AAAD5"))
                .setSolidColor(Color.parseColor("#F2F2FF"))
                .intoBackground();
            binding.tv.setTextColor(Color.parseColor("#7C86A2"));
        }
        // data
        binding.tv.setText(item.title);
    }
    
    /**
     * 设置当前服务类型id
     */
    public void setCurrentTypeId(int typeId) {
        // A full refresh is needed because both the old and the new selected rows change their
        // look.
        mCurrentId = typeId;
        notifyDataSetChanged();
    }
}
