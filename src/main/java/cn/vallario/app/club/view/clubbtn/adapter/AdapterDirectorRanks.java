/*
 * Serves four rank pages to a ViewPager, each built with its index 0 to 3 and kept for the
 * adapter's lifetime. The pager attaches and detaches pages as it needs them, a click on a page
 * reports its position to the listener, and setData gives every page the same chart data.
 */
package cn.vallario.app.club.view.clubbtn.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import cn.vallario.app.club.model.ItemClubBtn;
import cn.vallario.app.club.model.ItemDirectorChartData;
import cn.vallario.app.club.view.clubbtn.ViewDirectorRank;

import java.util.ArrayList;
import java.util.List;

public class AdapterDirectorRanks extends PagerAdapter {
    private final List<View> mViewList = new ArrayList<>();
    /**
     * Called without a null check on every page click, so it must be non-null.
     */
    private final OnItemClickListener mOnClickListener;

    public AdapterDirectorRanks(Context c, ItemClubBtn data, OnItemClickListener listener) {
        for (int i = 0; i < 4; i++) {
            mViewList.add(new ViewDirectorRank(c, data, i));
        }
        mOnClickListener = listener;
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
        View v = mViewList.get(position);
        container.addView(v);
        // The listener is reattached each time the page is instantiated and reports the pager
        // position, which equals the index the page was built with.
        v.setOnClickListener(v1 -> mOnClickListener.onItemClick(position));
        return mViewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        container.removeView(mViewList.get(position));
    }

    public void setData(ItemDirectorChartData data) {
        for (int i = 0; i < 4; i++) {
            ((ViewDirectorRank) mViewList.get(i)).setData(data);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int index);
    }
}
