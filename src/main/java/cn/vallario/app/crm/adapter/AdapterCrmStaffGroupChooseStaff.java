/*
 * Shows staff names as outlined chips and highlights the one that matches mChosenStaff. resizeView
 * sets the text size, padding, minimum width, margins and a base stroke, and onBindItem then
 * restyles each chip as chosen or unchosen. setChosenStaff changes the match and rebinds all rows.
 */
package cn.vallario.app.crm.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import androidx.core.content.ContextCompat;

import cn.vallario.app.R;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.crm.model.addmember.ItemStaff;
import cn.vallario.app.databinding.ItemCrmStaffGroupChooseStaffBinding;

/**
 * 员工分组-选择员工
 */
public class AdapterCrmStaffGroupChooseStaff extends BaseBindingAdapter<ItemStaff, ItemCrmStaffGroupChooseStaffBinding> {
    private ItemStaff mChosenStaff;

    public AdapterCrmStaffGroupChooseStaff(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(ItemCrmStaffGroupChooseStaffBinding binding, ItemStaff item, int position) {
        binding.tvName.setText(item.name);
        // A staff counts as chosen only when both roleType and id match, so the same id under
        // another role stays plain; a null choice highlights nothing.
        if (mChosenStaff != null && mChosenStaff.roleType == item.roleType && mChosenStaff.id == item.id) {
            // Chosen chips get bold text, a 1.2 stroke and the theme colour for both stroke and
            // text, with the pressed theme colour for the pressed state.
            binding.tvName.setTypeface(Typeface.DEFAULT_BOLD);
            binding.tvName.getShapeDrawableBuilder()
                    .setStrokeSize(realPx(1.2f))
                    .setStrokeColor(ContextCompat.getColor(mContext, R.color.theme_color))
                    .setStrokePressedColor(ContextCompat.getColor(mContext, R.color.theme_color_pressed))
                    .intoBackground();
            binding.tvName.getTextColorBuilder()
                    .setTextColor(ContextCompat.getColor(mContext, R.color.theme_color))
                    .setTextPressedColor(ContextCompat.getColor(mContext, R.color.theme_color_pressed))
                    .intoTextColor();
        } else {
            // Every property set in the chosen branch is reset here, because a reused chip may
            // have been highlighted before. The pressed colours are the same literal colours with
            // an AA alpha prefix.
            binding.tvName.setTypeface(Typeface.DEFAULT);
            binding.tvName.getShapeDrawableBuilder()
                    .setStrokeSize(realPx(1))
                    .setStrokeColor(Color.parseColor("#DFE0E2"))
                    .setStrokePressedColor(Color.parseColor("#AADFE0E2"))
                    .intoBackground();
            binding.tvName.getTextColorBuilder()
                    .setTextColor(Color.parseColor("#9196a1"))
                    .setTextPressedColor(Color.parseColor("#AA9196a1"))
                    .intoTextColor();
        }
    }

    @Override
    protected void resizeView(ItemCrmStaffGroupChooseStaffBinding binding, int position) {
        resizeText(binding.tvName, 12);
        resizePadding(binding.tvName, 10, 6, 10, 6);
        binding.tvName.setMinWidth(realPx(56));
        resizeMargin(binding.tvName, 10, 0, 0, 10);
        binding.tvName.getShapeDrawableBuilder().setStrokeSize(realPx(1)).intoBackground();
    }

    public void setChosenStaff(ItemStaff chosenStaff) {
        mChosenStaff = chosenStaff;
        notifyDataSetChanged();
    }
}
