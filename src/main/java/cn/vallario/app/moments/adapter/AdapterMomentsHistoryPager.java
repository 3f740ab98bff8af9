/*
 * Supplies the two pages of the moments history pager: position 0 builds a new moment-list
 * fragment, every other position a comment-list fragment, and getCount fixes the total at two.
 */
package cn.vallario.app.moments.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.vallario.app.moments.fragment.FragmentMomentsHistoryCommentList;
import cn.vallario.app.moments.fragment.FragmentMomentsHistoryMomentList;

/**
 * Two pages, matching the two tabs of ActivityMomentsHistory: my moments, then comments about me.
 */
public class AdapterMomentsHistoryPager extends FragmentPagerAdapter {

    public AdapterMomentsHistoryPager(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Any other position falls through to the comment list; with a count of 2 that is only
        // position 1.
        if (position == 0) {
            return new FragmentMomentsHistoryMomentList();
        }
        return new FragmentMomentsHistoryCommentList();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
