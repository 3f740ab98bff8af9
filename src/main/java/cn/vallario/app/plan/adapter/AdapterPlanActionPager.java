/*
 * Supplies a fixed three pages to a ViewPager, each being the FragmentPlanActionPager that
 * getFragment returns for positions 0 to 2.
 */
package cn.vallario.app.plan.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.vallario.app.plan.fragment.FragmentPlanActionPager;

public class AdapterPlanActionPager extends FragmentPagerAdapter {

    public AdapterPlanActionPager(FragmentManager fm) {
        super(fm);
    }

    @Override
    public FragmentPlanActionPager getItem(int position) {
        return FragmentPlanActionPager.getFragment(position);
    }

    @Override
    public int getCount() {
        return 3;
    }

}
