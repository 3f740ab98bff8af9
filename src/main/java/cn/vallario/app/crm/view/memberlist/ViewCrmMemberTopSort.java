/*
 * Builds a sort menu whose options are TextViews created at runtime. initSortView picks the option
 * list by member kind, sets the sizes of the dialog parts, selects the first option and adds one
 * row per option. Tapping a row highlights it, greys the others, stores it as selected and reports
 * it through SortCallback, which must be set before any tap. initSortView should run only once,
 * because rows are appended to layList without removing the earlier ones.
 */
package cn.vallario.app.crm.view.memberlist;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.vallario.app.Constant;
import cn.vallario.app.common.model.enums.MemberRole;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.crm.model.memberlist.ItemCrmMemberSort;
import cn.vallario.app.databinding.ViewCrmMemberTopSortBinding;

import java.util.ArrayList;

public class ViewCrmMemberTopSort extends BaseBindingLinearLayout<ViewCrmMemberTopSortBinding> {

    /**
     * Parallel to mItems by index: tvs[i] shows mItems.get(i).
     */
    private TextView[] tvs;
    private ArrayList<ItemCrmMemberSort> mItems;
    private ItemCrmMemberSort mSelectedItem;
    private SortCallback mCallback;

    public ViewCrmMemberTopSort(Context context) {
        this(context, null);
    }

    public ViewCrmMemberTopSort(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewCrmMemberTopSort(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initSortView(RoleType roleType, MemberRole memberRole) {
        if (memberRole != MemberRole.PotentialCustomer) {
            mItems = ItemCrmMemberSort.makeItems(mContext, roleType);
        } else {
            mItems = ItemCrmMemberSort.makePotentialItems(mContext, roleType);
        }
        resizeMargin(b.layDialog, 0, 6, 32, 0);
        resizeView(b.ivArrow, 18, 12);
        resizeMargin(b.layFrame, 0, -6, 0, 0);
        b.layFrame.setCornerRadius(realPx(3));
        resizePadding(b.layList, 0, 12, 0, 12);

        // The first option is the default. An empty list from the factory would make get(0) throw
        // IndexOutOfBoundsException.
        mSelectedItem = mItems.get(0);
        initItems();

        b.layEmpty.setOnClickListener(v -> mCallback.onClickEmpty());
    }

    /**
     * Highlighting compares by identity with mSelectedItem, so at setup only the first row gets
     * BASE_COLOR_1 and all others get the grey.
     */
    private void initItems() {
        tvs = new TextView[mItems.size()];
        for (int i = 0; i < mItems.size(); i++) {
            ItemCrmMemberSort item = mItems.get(i);
            tvs[i] = new TextView(mContext);
            b.layList.addView(tvs[i]);
            tvs[i].setIncludeFontPadding(false);
            resizeText(tvs[i], 14);
            resizePadding(tvs[i], 24, 12, 24, 12);
            tvs[i].setText(item.name);
            tvs[i].setTextColor(item == mSelectedItem ? Constant.BASE_COLOR_1 : Color.parseColor("#333333"));
            // Copied into an effectively final local so the lambda captures this row's index.
            final int index = i;
            tvs[i].setOnClickListener(v -> onSortClick(index));
        }
    }

    /**
     * Every row's colour is reset, and the callback fires even when the tapped option was already
     * selected.
     */
    private void onSortClick(int index) {
        for (int i = 0; i < tvs.length; i++) {
            if (i == index) {
                tvs[i].setTextColor(Constant.BASE_COLOR_1);
                ItemCrmMemberSort selectedItem = mItems.get(i);
                mSelectedItem = selectedItem;
                mCallback.onSortClick(selectedItem);
            } else {
                tvs[i].setTextColor(Color.parseColor("#333333"));
            }
        }
    }

    public void setCallback(SortCallback callback) {
        this.mCallback = callback;
    }

    /**
     * Null before initSortView; after it, the first option until a row is tapped.
     */
    public ItemCrmMemberSort getSelectedItem() {
        return mSelectedItem;
    }

    public interface SortCallback {
        void onClickEmpty();

        void onSortClick(ItemCrmMemberSort item);
    }
}
