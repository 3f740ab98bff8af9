/*
 * Grid adapter that shows gym type entries as an icon with a label below it, each cell sized to a
 * quarter of the screen width minus 8dp. Items are copied into a list this adapter owns at
 * construction, and notifyDataSetChanged(List) replaces that list's contents. getView inflates a
 * cell and caches its child views in a Holder on the first bind, then reuses the Holder through
 * the view tag on later binds.
 */
package cn.vallario.app.gym.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.gym.model.ItemGymType;

import java.util.ArrayList;
import java.util.List;

/**
 * 场馆首页类型Adapter
 */
public class AdapterGymMainHeaderTypes extends BaseAdapter {

    private Context mContext;
    private List<ItemGymType> mItems;
    private int mItemWidth;

    AdapterGymMainHeaderTypes(Context context, List<ItemGymType> items) {
        mContext = context;
        // Copying means later changes to the caller's list, such as a subList view passed in by
        // the pager, don't reach this adapter.
        mItems = new ArrayList<>(items);
        // Example: if dp2px(8) returns 24 on a 1080px-wide screen, each cell is (1080 − 24) / 4 =
        // 264px wide.
        mItemWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(8)) / 4;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public ItemGymType getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_gym_main_header_type, null);
            holder = new Holder();
            holder.ivType = convertView.findViewById(R.id.iv_gym_main_header_type);
            holder.tvType = convertView.findViewById(R.id.tv_gym_main_header_type);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        ItemGymType item = getItem(position);
        // A view inflated with a null root has no layout params until its parent assigns them, so
        // the first bind of a fresh cell skips this resize and keeps the layout's own width.
        if (convertView.getLayoutParams() != null) {
            ViewGroup.LayoutParams lp = convertView.getLayoutParams();
            lp.width = mItemWidth;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            convertView.setLayoutParams(lp);
        }
        ImageUtils.loadImage(mContext, item.img, holder.ivType, R.drawable.shape_transparent);
        holder.tvType.setText(item.name);
        return convertView;
    }

    /**
     * Clears and refills the same list instead of swapping the reference, so the copy made in the
     * constructor stays the one behind getCount and getItem.
     */
    public void notifyDataSetChanged(List<ItemGymType> items) {
        mItems.clear();
        mItems.addAll(items);
        super.notifyDataSetChanged();
    }

    static class Holder {
        ImageView ivType;
        TextView tvType;
    }
}
