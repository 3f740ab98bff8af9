/*
 * Shows a single-choice list of alternative payment methods, marking the row whose id matches the
 * stored choice. Row sizes are applied in resizeView, and onBindItem paints each row as chosen or
 * not chosen. setChosenId changes the choice and rebinds every row, and getChoseId reads it back.
 */
package cn.vallario.app.crm.adapter;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import cn.vallario.app.R;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.crm.model.ItemCrmAddCardPayMethod;
import cn.vallario.app.databinding.ItemCrmAddCardPayOtherMethodBinding;

public class AdapterCrmAddCardPayOtherMethods extends BaseBindingAdapter<ItemCrmAddCardPayMethod, ItemCrmAddCardPayOtherMethodBinding> {

    /**
     * Id of the chosen method; it starts at 0, so a row whose id is 0 shows as chosen until
     * setChosenId is called.
     */
    private int mChosenId;

    public AdapterCrmAddCardPayOtherMethods(Context context) {
        super(context);
    }

    @Override
    protected void resizeView(ItemCrmAddCardPayOtherMethodBinding binding, int position) {
        resizeHeight(binding.getRoot(), 48);
        resizeText(binding.tvMethod, 16);
        resizeMargin(binding.tvMethod, 16, 0, 0, 0);
        resizeView(binding.ivCheck, 16, 16);
        resizeMargin(binding.ivCheck, 5, 0, 18, 0);
    }

    @Override
    protected void onBindItem(ItemCrmAddCardPayOtherMethodBinding binding, ItemCrmAddCardPayMethod model, int position) {
        binding.tvMethod.setText(model.title);
        // Both branches set the color and the icon, so a row bound earlier never keeps the chosen
        // look.
        if (model.id == mChosenId) {
            binding.tvMethod.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
            binding.ivCheck.setImageResource(R.drawable.ic_setting_radio_checked);
        } else {
            binding.tvMethod.setTextColor(Color.parseColor("#292C33"));
            binding.ivCheck.setImageResource(R.drawable.ic_setting_radio_check_not);
        }
    }

    public void setChosenId(int chooseId) {
        mChosenId = chooseId;
        // A full rebind is needed because the old row must lose its highlight as well as the new
        // row gaining it.
        notifyDataSetChanged();
    }

    public int getChoseId() {
        return mChosenId;
    }
}
