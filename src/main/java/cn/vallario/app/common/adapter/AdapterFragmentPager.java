/*
 * Supplies a ViewPager with fragments from a caller-supplied list, plus optional tab titles. The
 * page count follows the fragment list alone, and any page without a matching title gets an empty
 * string.
 */
package cn.vallario.app.common.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdapterFragmentPager extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;
    private List<String> mTitles = new ArrayList<>();

    public AdapterFragmentPager(@NonNull FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.mFragments = fragments;
        // A null title list leaves the empty list in place, so every page title comes back as "".
        if (titles != null) {
            mTitles.addAll(titles);
        }
    }

    public AdapterFragmentPager(@NonNull FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.mFragments = fragments;
        // Arrays.asList wraps the caller's array rather than copying it, so later writes to that
        // array change the titles.
        mTitles = Arrays.asList(titles);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are matched by index. With 3 fragments and 2 titles, position 2 gets "".
        return mTitles != null && mTitles.size() > position ? mTitles.get(position) : "";
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
