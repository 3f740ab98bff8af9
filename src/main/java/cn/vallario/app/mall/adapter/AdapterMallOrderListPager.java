/*
 * Gives a pager a fixed five pages, each a FragmentMallOrderList built from the page index and the
 * store id passed in at construction.
 */
package cn.vallario.app.mall.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.vallario.app.mall.fragment.FragmentMallOrderList;

public class AdapterMallOrderListPager extends FragmentPagerAdapter {
    private int mStoreId;

    public AdapterMallOrderListPager(FragmentManager fm, int storeId) {
        super(fm);
        mStoreId = storeId;
    }

    @Override
    public FragmentMallOrderList getItem(int pos) {
        return FragmentMallOrderList.getFragment(pos, mStoreId);
    }

    @Override
    public int getCount() {
        return 5;
    }
}
