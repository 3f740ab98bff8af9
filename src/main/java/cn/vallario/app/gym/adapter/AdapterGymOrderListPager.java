/*
 * Supplies four fixed pages, each a FragmentGymOrderList built from the page index and the gym id
 * given at construction.
 */
package cn.vallario.app.gym.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.vallario.app.gym.fragment.FragmentGymOrderList;

/**
 * 场馆订单列表Pager Adapter
 */
public class AdapterGymOrderListPager extends FragmentPagerAdapter {

    private int mGymId;

    public AdapterGymOrderListPager(FragmentManager fragmentManager, int gymId) {
        super(fragmentManager);
        mGymId = gymId;
    }

    @Override
    public FragmentGymOrderList getItem(int position) {
        return FragmentGymOrderList.getFragment(position, mGymId);
    }

    @Override
    public int getCount() {
        // The positions passed to getItem therefore run from 0 to 3.
        return 4;
    }
}
