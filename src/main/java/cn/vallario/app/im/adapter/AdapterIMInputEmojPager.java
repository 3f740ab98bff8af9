/*
 * Backs a ViewPager with a list of views that the caller builds in advance, one view per page,
 * adding each view to the pager when it is shown and removing it when it is dropped.
 */
package cn.vallario.app.im.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * One page a view, the views made beforehand by the caller.
 */
public class AdapterIMInputEmojPager extends PagerAdapter {

    private final List<View> views;

    public AdapterIMInputEmojPager(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // The view itself is returned as the page key, so isViewFromObject can match it by
        // identity.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
