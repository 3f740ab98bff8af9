/*
 * Splits gym type items into pages of eight and builds one grid view per page up front, each
 * backed by its own AdapterGymMainHeaderTypes and all sharing the click listener given to the
 * constructor. The pager then only adds and removes these prebuilt views. instantiateItem returns
 * the view itself, so isViewFromObject can match pages by identity.
 */
package cn.vallario.app.gym.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import cn.vallario.app.R;
import cn.vallario.app.common.view.MeasuredGridView;
import cn.vallario.app.gym.model.ItemGymType;

import java.util.ArrayList;
import java.util.List;

/**
 * 场馆首页类型Pager Adapter
 */
public class AdapterGymMainHeaderTypesPager extends PagerAdapter {

    private Context mContext;
    private List<View> mViews;
    /**
     * Shared by every page's grid. The position it receives is the index within that page's grid,
     * not within the full item list.
     */
    private AdapterView.OnItemClickListener mListener;

    public AdapterGymMainHeaderTypesPager(
            Context context,
            AdapterView.OnItemClickListener listener,
            List<ItemGymType> items) {
        mContext = context;
        mViews = new ArrayList<>();
        this.mListener = listener;
        // A null list becomes an empty one, which gives zero pages, so getCount returns 0.
        init(items == null ? (new ArrayList<ItemGymType>()) : items);
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(mViews.get(position));
        return mViews.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(mViews.get(position));
    }


    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Appends to mViews without clearing it and does not call notifyDataSetChanged, so calling it
     * again after construction adds pages after the existing ones.
     */
    public void init(List<ItemGymType> items) {
        // 对集合进行分页
        int pageSize = 8;
        int totalSize = items.size();
        // Example: 19 items give the ranges [0,8), [8,16) and [16,19), so three pages with 8, 8
        // and 3 entries.
        for (int start = 0; start < totalSize; start += pageSize) {
            int endSize = Math.min(start + pageSize, totalSize);
            // subList is a view of the input list, but the grid adapter copies it, so each page
            // keeps its own items.
            List<ItemGymType> pageObj = items.subList(start, endSize);
            View view = getGridChildView(pageObj);
            mViews.add(view);
        }
    }

    private View getGridChildView(List<ItemGymType> items) {
        View convertView = View.inflate(mContext, R.layout.view_gym_main_header_grid, null);
        MeasuredGridView gridView = convertView.findViewById(R.id.gv_gym_main_header_types);
        gridView.setAdapter(new AdapterGymMainHeaderTypes(mContext, items));
        gridView.setOnItemClickListener(mListener);
        return convertView;
    }
}
