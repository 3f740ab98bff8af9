/*
 * Renders a list of tag rows and highlights those whose id matches a stored chosen id. Calling
 * setChosenId stores the id and rebinds every row, so a matching row gets a white background and a
 * visible indicator, while every other row turns transparent and its indicator is gone.
 */
package cn.vallario.app.order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.databinding.ItemGroupCourseTagBinding;
import cn.vallario.app.order.model.ItemGroupCourseTag;

public class AdapterGroupCourseTagList extends BaseBindingAdapter<ItemGroupCourseTag, ItemGroupCourseTagBinding> {
    /**
     * Starts at -1, so no row is highlighted unless an item's own id is -1.
     */
    private int mChosenId = -1;

    public AdapterGroupCourseTagList(Context context) {
        super(context);
    }

    @Override
    protected void resizeView(ItemGroupCourseTagBinding mBinding, int position) {
        mBinding.layItem.getLayoutParams().height = realPx(43);
        resizeView(mBinding.layIndicator, 3, 12);
        resizeText(mBinding.tvTag, 12);
        resizePadding(mBinding.tvTag, 5, 5, 5, 5);
    }

    @Override
    protected void onBindItem(ItemGroupCourseTagBinding mBinding, ItemGroupCourseTag item, int position) {
        mBinding.tvTag.setText(item.title);

        // The matched row is compared by id, not by position, so the highlight follows the item if
        // the list order changes.
        if (item.id == mChosenId) {
            mBinding.layItem.setBackgroundColor(Color.WHITE);
            mBinding.layIndicator.setVisibility(View.VISIBLE);
        } else {
            mBinding.layItem.setBackgroundColor(Color.TRANSPARENT);
            mBinding.layIndicator.setVisibility(View.GONE);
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
