/*
 * Lists physical test records, one row per ItemPhysicalTestData, each showing a type label, a date
 * and four measurements. Callers replace the rows with notifyDataSetChanged(list), append a page
 * with notifyDataSetChangedMore, and drop a record by id with deleteItemById. Each of these
 * refreshes the list, and getView reads a row by position through getItem.
 */
package cn.vallario.app.club.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.club.model.ItemPhysicalTestData;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AdapterPhysicalTestList extends BaseAdapter {
    private Activity mActivity;

    /**
     * Rows in display order; getView positions index straight into this list.
     */
    private List<ItemPhysicalTestData> mItems;

    public AdapterPhysicalTestList(Activity activity) {
        mActivity = activity;

        mItems = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public ItemPhysicalTestData getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // Views are looked up once per inflated row and cached in its tag.
        if(convertView == null) {
            holder = new Holder();
            convertView = View.inflate(mActivity, R.layout.item_physical_test_list, null);
            holder.tvType = (TextView) convertView.findViewById(R.id.tv_physical_test_item_type);
            holder.tvDate = (TextView) convertView.findViewById(R.id.tv_physical_test_item_date);
            holder.tvHeight = (TextView) convertView.findViewById(R.id.tv_physical_test_item_height);
            holder.tvWeight = (TextView) convertView.findViewById(R.id.tv_physical_test_item_weight);
            holder.tvBMI = (TextView) convertView.findViewById(R.id.tv_physical_test_item_bmi);
            holder.tvFatRate = (TextView) convertView.findViewById(R.id.tv_physical_test_item_fat_rate);

            // The arrow is tinted only on inflation because its color is the same for every row
            // and stays with the view when it is recycled.
            ImageView ivArrow = (ImageView) convertView.findViewById(R.id.iv_physical_test_item_arrow);
            ivArrow.setColorFilter(Color.parseColor("#9f9f9f"));

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        ItemPhysicalTestData item = getItem(position);

        holder.tvDate.setText(item.date);
        // Type 4 selects the _type_3d label and date background, and every other value uses the
        // normal pair. Both branches set both properties, so recycled rows are redrawn correctly.
        if(item.type == 4) {
            holder.tvType.setText(R.string.txt_physical_test_item_type_3d);
            holder.tvDate.setBackgroundResource(R.drawable.shape_physical_test_item_date_type_3d);
        } else {
            holder.tvType.setText(R.string.txt_physical_test_item_type_normal);
            holder.tvDate.setBackgroundResource(R.drawable.shape_physical_test_item_date_type_normal);
        }
        // Each value shows at most two decimals with no trailing zeros, e.g. 172.0 as 172 and
        // 21.456 as 21.46.
        holder.tvHeight.setText(new DecimalFormat("#.##").format(item.height));
        holder.tvWeight.setText(new DecimalFormat("#.##").format(item.weight));
        holder.tvBMI.setText(new DecimalFormat("#.##").format(item.bmi));
        holder.tvFatRate.setText(new DecimalFormat("#.##").format(item.fatRate));

        return convertView;
    }

    /**
     * Clears first, so the rows are replaced; a null list throws from addAll.
     */
    public void notifyDataSetChanged(List<ItemPhysicalTestData> list) {
        mItems.clear();
        mItems.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Keeps the existing rows and appends the new page after them.
     */
    public void notifyDataSetChangedMore(List<ItemPhysicalTestData> list) {
        mItems.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Removes only the first record whose id matches, then refreshes. The loop breaks right after
     * the removal, so iteration does not continue over the changed list. With no match the list
     * and view stay as they are.
     */
    public void deleteItemById(int itemId) {
        for(ItemPhysicalTestData item : mItems) {
            if(item.id == itemId) {
                mItems.remove(item);
                notifyDataSetChanged();
                break;
            }
        }
    }

    static class Holder {
        TextView tvType;
        TextView tvDate;
        TextView tvHeight;
        TextView tvWeight;
        TextView tvBMI;
        TextView tvFatRate;
    }
}
