/*
 * Adapter for a list of poster themes that highlights one of them. A row whose item id equals
 * mChosenId is marked selected, shows its indicator bar and uses a bold name. setChosenId stores a
 * new id and rebinds all rows, so the previous highlight is cleared.
 */
package cn.vallario.app.club.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import cn.vallario.app.club.model.ItemClubPosterTheme;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.databinding.ItemClubPosterThemeBinding;

public class AdapterClubPosterThemes extends BaseBindingAdapter<ItemClubPosterTheme, ItemClubPosterThemeBinding> {
    /**
     * Starts at 0, so before setChosenId is called, an item with id 0, if any, is shown as chosen.
     */
    private int mChosenId = 0;

    public AdapterClubPosterThemes(Context context) {
        super(context);
    }

    @Override
    protected void resizeView(ItemClubPosterThemeBinding binding, int position) {
        resizeHeight(binding.getRoot(), 53);
        resizeWidth(binding.layIndicator, 3);
        resizeText(binding.tvName, 12);
        resizePadding(binding.tvName, 10, 0, 5, 0);
    }

    @Override
    protected void onBindItem(ItemClubPosterThemeBinding binding, ItemClubPosterTheme item, final int position) {
        binding.tvName.setText(item.name);

        if(item.id == mChosenId) {
            binding.getRoot().setSelected(true);
            binding.layIndicator.setVisibility(View.VISIBLE);
            binding.tvName.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            binding.getRoot().setSelected(false);
            binding.layIndicator.setVisibility(View.GONE);
            binding.tvName.setTypeface(Typeface.DEFAULT);
        }
    }

    public int getChosenId() {
        return mChosenId;
    }

    public void setChosenId(int chosenId) {
        mChosenId = chosenId;
        notifyDataSetChanged();
    }
}
