/*
 * Builds one pager page per sub-category of a single category. Each page is a goods-list fragment
 * made from the category's store id and the sub-category id at that index, so the page count
 * equals the size of categorySubs.
 */
package cn.vallario.app.mall.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.vallario.app.mall.fragment.FragmentMallGoodsList;
import cn.vallario.app.mall.model.ItemCategory;
import cn.vallario.app.mall.model.ItemCategorySub;

import java.util.List;

public class AdapterMallGoodsListFragmentPager extends FragmentPagerAdapter {
    private ItemCategory mItem;
    private List<ItemCategorySub> mItems;

    public AdapterMallGoodsListFragmentPager(FragmentManager fm, ItemCategory item) {
        super(fm);

        mItem = item;
        // The sub-category list is referenced rather than copied, so the page count follows
        // whatever that list holds.
        mItems = item.categorySubs;
    }

    @Override
    public FragmentMallGoodsList getItem(int position) {
        return FragmentMallGoodsList.getFragment(mItem.storeId, mItems.get(position).categorySubId);
    }

    @Override
    public int getCount() {
        return mItems.size();
    }
}
