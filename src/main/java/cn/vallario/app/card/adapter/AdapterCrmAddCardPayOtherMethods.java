/*
 * Renders payment methods as radio rows. The row whose id equals the chosen id gets the theme text
 * color and a checked radio icon, and all other rows get a dark text color and an empty radio. The
 * adapter sets no click listener itself: a caller changes the choice through setChosenId, which
 * redraws every row, and reads it back with getChoseId.
 */
package cn.vallario.app.card.adapter;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import cn.vallario.app.R;
import cn.vallario.app.card.model.ItemCardPayType;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.databinding.ItemCrmAddCardPayOtherMethodBinding;

public class AdapterCrmAddCardPayOtherMethods extends BaseBindingAdapter<ItemCardPayType, ItemCrmAddCardPayOtherMethodBinding> {

	public AdapterCrmAddCardPayOtherMethods(Context context) {
		super(context);
	}

	/**
	 * Starts at 0, so no row is checked unless some method has id 0. FragmentCardPayOther also
	 * writes 0 here to clear the choice.
	 */
	private int mChosenId;

	@Override
	protected void resizeView(ItemCrmAddCardPayOtherMethodBinding binding, int position) {
		resizeHeight(binding.getRoot(), 48);

		resizeText(binding.tvMethod, 16);
		resizeMargin(binding.tvMethod, 16, 0, 0, 0);

		resizeView(binding.ivCheck, 16, 16);
		resizeMargin(binding.ivCheck, 5, 0, 18, 0);
	}

	@Override
	protected void onBindItem(ItemCrmAddCardPayOtherMethodBinding binding, ItemCardPayType item, int position) {
		binding.tvMethod.setText(item.title);
		// Both branches set the color and the icon, so a recycled row never keeps the previous
		// row's checked state.
		if (item.id == mChosenId) {
			binding.tvMethod.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
			binding.ivCheck.setImageResource(R.drawable.ic_setting_radio_checked);
		} else {
			binding.tvMethod.setTextColor(Color.parseColor("#292C33"));
			binding.ivCheck.setImageResource(R.drawable.ic_setting_radio_check_not);
		}
	}

	public void setChosenId(int id) {
		mChosenId = id;
		notifyDataSetChanged();
	}

	public int getChoseId() {
		return mChosenId;
	}
}
