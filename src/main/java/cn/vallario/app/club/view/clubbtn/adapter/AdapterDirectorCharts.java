/*
 * Serves four fixed chart pages to a ViewPager, all built up front from the same button data and
 * kept for the adapter's lifetime. instantiateItem attaches the prebuilt page and returns the view
 * itself as the page key, which is why isViewFromObject compares by identity. setData pushes new
 * chart data to every page.
 */
package cn.vallario.app.club.view.clubbtn.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import cn.vallario.app.club.model.ItemClubBtn;
import cn.vallario.app.club.model.ItemDirectorChartData;
import cn.vallario.app.club.view.clubbtn.ViewDirectorChart1;
import cn.vallario.app.club.view.clubbtn.ViewDirectorChart2;
import cn.vallario.app.club.view.clubbtn.ViewDirectorChart3;
import cn.vallario.app.club.view.clubbtn.ViewDirectorChart4;

import java.util.ArrayList;
import java.util.List;

public class AdapterDirectorCharts extends PagerAdapter {
    private final List<View> mViewList = new ArrayList<>();

    public AdapterDirectorCharts(Context c, ItemClubBtn data) {
        mViewList.add(new ViewDirectorChart1(c, data));
        mViewList.add(new ViewDirectorChart2(c, data));
        mViewList.add(new ViewDirectorChart3(c, data));
        mViewList.add(new ViewDirectorChart4(c, data));
    }

    @Override
    public int getCount() {
        return mViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Pages are never recreated; destroyItem only detaches the view, so a page keeps its state
        // between visits.
        container.addView(mViewList.get(position));
        return mViewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        container.removeView(mViewList.get(position));
    }

    /**
     * Each list index is cast to a specific chart class, so the order of adds in the constructor
     * must match these casts.
     */
    public void setData(ItemDirectorChartData data, ItemClubBtn btn) {
        ((ViewDirectorChart1) mViewList.get(0)).setData(data, btn);
        ((ViewDirectorChart2) mViewList.get(1)).setData(data, btn);
        ((ViewDirectorChart3) mViewList.get(2)).setData(data, btn);
        ((ViewDirectorChart4) mViewList.get(3)).setData(data, btn);
    }
}
