/*
 * ListView adapter for exercise records grouped by date. A date header shows only on the first row
 * of each run of equal dates, and later rows in the run show a divider. Each row shows a device
 * name, a time and three value and label pairs, read from fixed positions in the layout.
 * notifyDataSetChanged(List) replaces the data and notifyDataSetChangedLoadMore appends a page.
 * Both refresh the list.
 */
package cn.vallario.app.club.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.club.model.ItemExerciseData;

import java.util.ArrayList;
import java.util.List;

/**
 * 运动列表适配器
 */
public class AdapterExerciseList extends BaseAdapter {

    private Context mContext;
    /**
     * The two notify methods change this list in place.
     */
    private List<ItemExerciseData> mItems;

    public AdapterExerciseList(Context context) {
        mContext = context;
        mItems = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public ItemExerciseData getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_exercise, null);
            holder = new ViewHolder();
            holder.tvDate = convertView.findViewById(R.id.tv_exercise_item_date);
            holder.layDivide = convertView.findViewById(R.id.lay_exercise_item_divide);
            // data
            LinearLayout layData = (LinearLayout) convertView.findViewById(R.id.lay_exercise_item_data);
            LinearLayout layFirst = (LinearLayout) layData.getChildAt(0);
            holder.tvDeviceType = (TextView) layFirst.getChildAt(0);
            holder.tvTime = (TextView) layFirst.getChildAt(1);

            // The typeface is loaded from assets for each newly inflated row only, not for
            // recycled ones. It is applied only to the three value views.
            Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/DinEngSchrift.otf");
            for (int i = 0; i < 3; i++) {
                LinearLayout layItem = (LinearLayout) layData.getChildAt(i + 1);
                holder.tvDatas[i] = (TextView) layItem.getChildAt(0);
                holder.tvDataNames[i] = (TextView) layItem.getChildAt(1);
                holder.tvDatas[i].setTypeface(tf);
            }

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ItemExerciseData item = getItem(position);
        // Only neighbouring items are compared, so the list must be grouped by date. For example,
        // dates [A, A, B] give row 0 a header, row 1 a divider and row 2 a header. Both views get
        // their visibility set, so recycled rows are reset.
        if (position == 0 || !item.date.equals(getItem(position - 1).date)) {
            holder.tvDate.setVisibility(View.VISIBLE);
            holder.layDivide.setVisibility(View.GONE);
            holder.tvDate.setText(item.date);
        } else {
            holder.tvDate.setVisibility(View.GONE);
            holder.layDivide.setVisibility(View.VISIBLE);
        }
        holder.tvDeviceType.setText(item.deviceName);
        holder.tvTime.setText(item.time);
        // itemDatas and itemDataNames need at least three entries each. Fewer throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 3; i++) {
            holder.tvDatas[i].setText(item.itemDatas[i]);
            holder.tvDataNames[i].setText(item.itemDataNames[i]);
        }

        return convertView;
    }

    public void notifyDataSetChanged(List<ItemExerciseData> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * The first appended item is compared with the last item of the earlier page, so a date that
     * runs across pages gets no second header.
     */
    public void notifyDataSetChangedLoadMore(List<ItemExerciseData> items) {
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Holds the date header, the divider and the row's fields. The two arrays have one slot for
     * each of the three value and label pairs.
     */
    private class ViewHolder {

        TextView tvDate;
        View layDivide;
        TextView tvDeviceType;
        TextView tvTime;
        TextView[] tvDatas = new TextView[3];
        TextView[] tvDataNames = new TextView[3];
    }
}
