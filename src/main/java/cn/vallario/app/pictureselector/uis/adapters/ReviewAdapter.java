/*
 * Pages through FileEntity items, one ImageFragment each; the list is held by reference, so the
 * page count follows its size.
 */
package cn.vallario.app.pictureselector.uis.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.vallario.app.pictureselector.entities.FileEntity;
import cn.vallario.app.pictureselector.uis.fragments.ImageFragment;

import java.util.List;

public class ReviewAdapter extends FragmentStatePagerAdapter{
    private List<FileEntity> mItems;

    public ReviewAdapter(FragmentManager fm, List<FileEntity> items) {
        super(fm);
        this.mItems = items;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built each time the pager asks for a page.
        return new ImageFragment(mItems.get(position));
    }

    @Override
    public int getCount() {
        return mItems.size();
    }


}
