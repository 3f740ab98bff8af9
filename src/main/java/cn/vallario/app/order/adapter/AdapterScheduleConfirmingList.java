/*
 * Lists dates with a badge count for each, for a ListView. The whole list is replaced through
 * notifyDataSetChanged(items), and getView recycles row views through a Holder kept in the view's
 * tag, filling each row with the formatted day start and its count.
 */
package cn.vallario.app.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.view.BadgeView;
import cn.vallario.app.order.model.ItemScheduleConfirming;

import java.util.ArrayList;
import java.util.List;

public class AdapterScheduleConfirmingList extends BaseAdapter {
    private Context mContext;
    private List<ItemScheduleConfirming> mItems;

    public AdapterScheduleConfirmingList(Context context) {
        mContext = context;
        mItems = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public ItemScheduleConfirming getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids shift whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;

        // A recycled convertView already carries its Holder in the tag, so inflation and view
        // lookups happen only for new rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_schedule_confirming_list, null);
            holder = new Holder();

            holder.tvDate = (TextView) convertView
                    .findViewById(R.id.tv_schedule_confirming_item_date);
            holder.bvCount = (BadgeView) convertView
                    .findViewById(R.id.bv_schedule_confirming_item_count);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        ItemScheduleConfirming item = getItem(position);

        // The date is formatted with the month-day format resource from the day's start timestamp.
        holder.tvDate.setText(DateUtils.formatDate(item.dayStartTime, mContext.getString(R.string.time_format_date_MM_dd)));
        holder.bvCount.setCount(item.count);

        return convertView;
    }

    public void notifyDataSetChanged(List<ItemScheduleConfirming> items) {
        // Copies into the adapter's own list, so later changes to the caller's list don't reach
        // the rows until this is called again.
        mItems.clear();
        mItems.addAll(items);

        super.notifyDataSetChanged();
    }

    public static class Holder {
        TextView tvDate;
        BadgeView bvCount;
    }
}
