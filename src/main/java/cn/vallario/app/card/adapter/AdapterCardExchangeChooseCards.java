/*
 * Lists a member's cards as a single-choice list, showing each card's title and its open and close
 * time text. Clicking a row makes it the chosen card and redraws every row so the check mark
 * moves. setChosenCard sets the choice from outside, and getChosenCard returns it, or null while
 * nothing is chosen.
 */
package cn.vallario.app.card.adapter;

import android.content.Context;
import android.view.View;

import cn.vallario.app.R;
import cn.vallario.app.card.model.ItemMemberCard;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.databinding.ItemCardChooseTimeCardBinding;

public class AdapterCardExchangeChooseCards extends BaseBindingAdapter<ItemMemberCard, ItemCardChooseTimeCardBinding> {

	private ItemMemberCard mChosenCard;

	public AdapterCardExchangeChooseCards(Context context) {
		super(context);
		setClickListener(new OnItemClickListener<ItemMemberCard>() {
			@Override
			public void onClick(ItemMemberCard item, int position) {
				mChosenCard = item;
				notifyDataSetChanged();
			}

			@Override
			public void onLongClick(ItemMemberCard item, int position) {

			}
		});
	}

	@Override
	protected void resizeView(ItemCardChooseTimeCardBinding binding, int position) {
		resizeHeight(binding.getRoot(), 80);
		resizePadding(binding.getRoot(), 15, 0, 15, 0);

		resizeText(binding.tvName, 12);
		resizeText(binding.tvStartTime, 12);
		resizeMargin(binding.tvStartTime, 0, 7, 0, 5);

		resizeText(binding.tvDueTime, 12);

		resizeView(binding.ivCheck, 16, 16);

		resizeHeight(binding.layDivider, 1);
	}

	@Override
	protected void onBindItem(ItemCardChooseTimeCardBinding binding, ItemMemberCard item, int position) {
		binding.tvName.setText(item.title);

		binding.tvStartTime.setText(item.openCardTimeStr);
		binding.tvDueTime.setText(item.closeCardTimeStr);

		// Rows are compared by id, so the check mark still lands on the right row after the list
		// is reloaded with new card objects.
		binding.ivCheck.setImageResource(mChosenCard != null && item.id == mChosenCard.id ? R.drawable.ic_card_choose_checked : R.drawable.ic_card_choose_check_not);

		// Every row has a divider except the last. For example, with three cards only positions 0
		// and 1 show one.
		binding.layDivider.setVisibility(position < getItemCount() - 1 ? View.VISIBLE : View.GONE);
	}

	public void setChosenCard(ItemMemberCard card) {
		mChosenCard = card;
		notifyDataSetChanged();
	}

	public ItemMemberCard getChosenCard() {
		return mChosenCard;
	}
}
