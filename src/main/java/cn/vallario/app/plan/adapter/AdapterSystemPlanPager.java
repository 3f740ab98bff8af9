/*
 * Supplies a fixed four pages to a ViewPager, each being the FragmentSystemPlanPager that
 * getFragment returns for positions 0 to 3.
 */
package cn.vallario.app.plan.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.vallario.app.plan.fragment.FragmentSystemPlanPager;

public class AdapterSystemPlanPager extends FragmentPagerAdapter {

    public AdapterSystemPlanPager(FragmentManager fm) {
        super(fm);
    }

    @Override
    public FragmentSystemPlanPager getItem(int position) {
        return FragmentSystemPlanPager.getFragment(position);
    }

    @Override
    public int getCount() {
        return 4;
    }

}
