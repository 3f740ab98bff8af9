/*
 * Supplies a ViewPager with exactly two pages, each built by FragmentActionFilterPager.getFragment
 * from its position index, 0 or 1.
 */
package cn.vallario.app.plan.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.vallario.app.plan.fragment.FragmentActionFilterPager;

public class AdapterActionFilterPager extends FragmentPagerAdapter {

    public AdapterActionFilterPager(FragmentManager fm) {
        super(fm);
    }

    @Override
    public FragmentActionFilterPager getItem(int position) {
        return FragmentActionFilterPager.getFragment(position);
    }

    public int getCount() {
        return 2;
    }
}
