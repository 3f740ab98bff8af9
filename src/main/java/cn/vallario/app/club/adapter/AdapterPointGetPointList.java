/*
 * Shows the ways to earn points as a list, each row holding a title and a description from an
 * ItemPointGetPoint. notifyDataSetChanged(list) replaces the rows and notifyDataSetChangedLoadMore
 * appends to them; both refresh the view, and getView binds each row through a cached ViewHolder.
 */
package cn.vallario.app.club.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.club.model.ItemPointGetPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Page: 积分->如何获得积分
 */
public class AdapterPointGetPointList extends BaseAdapter {
    private Context mContext;

    private List<ItemPointGetPoint> mItems;

    public AdapterPointGetPointList(Context context) {
        mContext = context;
        mItems = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public ItemPointGetPoint getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a freshly inflated row looks up its TextViews; recycled rows take the holder from
        // the tag.
        if(convertView == null) {
            holder = new ViewHolder();

            convertView = View.inflate(mContext, R.layout.item_point_get_point, null);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_point_get_point_item_title);
            holder.tvDescription = (TextView) convertView.findViewById(R.id.tv_point_get_point_item_des);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ItemPointGetPoint item = getItem(position);
        holder.tvTitle.setText(item.title);
        holder.tvDescription.setText(item.des);

        return convertView;
    }

    /**
     * Clears first, so the rows are replaced; a null list throws from addAll.
     */
    public void notifyDataSetChanged(List<ItemPointGetPoint> list) {
        mItems.clear();
        mItems.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Keeps the existing rows and adds the new page after them.
     */
    public void notifyDataSetChangedLoadMore(List<ItemPointGetPoint> list) {
        mItems.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Cached child views of one row, stored in the row's tag.
     */
    private class ViewHolder {
        TextView tvTitle;
        TextView tvDescription;
    }
}
