/*
 * Shows card types as a single-choice list with a check mark on the chosen row. A row click stores
 * that item as the chosen one and redraws every row; setChosenItem does the same from outside, and
 * getChosenItem reads the choice back. The value given to setType decides in onBindItem whether
 * each row shows a coach-card tag, whose colors and label depend on item.isMonthCoachCard.
 */
package cn.vallario.app.card.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import cn.vallario.app.R;
import cn.vallario.app.card.model.ItemCardType;
import cn.vallario.app.card.model.ItemMemberCard;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.databinding.ItemCardChooseTypeBinding;

public class AdapterCardChooseTypes extends BaseBindingAdapter<ItemCardType, ItemCardChooseTypeBinding> {

	public AdapterCardChooseTypes(Context context) {
		super(context);
		setClickListener(new OnItemClickListener<ItemCardType>() {
			@Override
			public void onClick(ItemCardType item, int position) {
				mChosenItem = item;
				notifyDataSetChanged();
			}

			@Override
			public void onLongClick(ItemCardType item, int position) {

			}
		});
	}

	/**
	 * setType does not redraw the list, so it has to be called before rows are bound, or be
	 * followed by a refresh, for the tags to change.
	 */
	private ItemMemberCard.Type mType;
	private ItemCardType mChosenItem;

	@Override
	protected void resizeView(ItemCardChooseTypeBinding binding, int position) {
		resizeHeight(binding.getRoot(), 58);
		resizePadding(binding.getRoot(), 15, 0, 15, 0);

		resizeText(binding.tvTitle, 12);

		resizeMargin(binding.tvTag, 0, 3, 0, 0);
		resizePadding(binding.tvTag, 4, 3, 4, 3);
		resizeText(binding.tvTag, 11);
		binding.tvTag.getShapeDrawableBuilder()
				.setRadius(realPx(3))
				.intoBackground();

		resizeView(binding.ivCheck, 16, 16);

		resizeHeight(binding.layDivider, 1);
	}

	@Override
	protected void onBindItem(ItemCardChooseTypeBinding binding, ItemCardType item, int position) {
		binding.tvTitle.setText(item.name);
		// Only coach cards show the tag. Other types hide it so that a recycled row does not keep
		// a tag left over from an earlier item.
		if (mType == ItemMemberCard.Type.CoachCard) {
			binding.tvTag.setVisibility(View.VISIBLE);
			if (item.isMonthCoachCard) {
				binding.tvTag.getShapeDrawableBuilder()
						.setSolidColor(Color.parseColor("#E4EDFF"))
						.intoBackground();
				binding.tvTag.setTextColor(Color.parseColor("#5C94FF"));
				binding.tvTag.setText(R.string.txt_card_choose_type_coach_month);
			} else {
				binding.tvTag.getShapeDrawableBuilder()
						.setSolidColor(Color.parseColor("#DAFFF1"))
						.intoBackground();
				binding.tvTag.setTextColor(Color.parseColor("#49DAA2"));
				binding.tvTag.setText(R.string.txt_card_choose_type_coach_times);
			}
		} else {
			binding.tvTag.setVisibility(View.GONE);
		}

		// The choice is matched by id rather than by object, so an item passed in from elsewhere
		// still checks the row with the same id. While nothing is chosen, every row shows the
		// unchecked icon.
		binding.ivCheck.setImageResource(mChosenItem != null && item.id == mChosenItem.id ? R.drawable.ic_card_choose_checked : R.drawable.ic_card_choose_check_not);

		// The divider is hidden from the last position on. For example, with 3 types, position 2
		// has no divider.
		binding.layDivider.setVisibility(position >= getItemCount() - 1 ? View.GONE : View.VISIBLE);
	}

	public void setChosenItem(ItemCardType item) {
		mChosenItem = item;
		notifyDataSetChanged();
	}

	public ItemCardType getChosenItem() {
		return mChosenItem;
	}

	public void setType(ItemMemberCard.Type type) {
		mType = type;
	}
}
