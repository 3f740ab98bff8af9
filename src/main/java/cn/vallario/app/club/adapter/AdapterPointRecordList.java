/*
 * Shows point income and expense records as a list, each row holding a description, an optional
 * remark, a time and a signed amount. notifyDataSetChanged(list) replaces the rows and
 * notifyDataSetChangedLoadMore appends to them, and both refresh the view. getView binds each row
 * through a ViewHolder cached in the row's tag.
 */
package cn.vallario.app.club.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.club.model.ItemPointRecord;
import cn.vallario.app.common.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Page: 积分->积分收支记录
 */
public class AdapterPointRecordList extends BaseAdapter {
    private Context mContext;

    private List<ItemPointRecord> mItems;

    public AdapterPointRecordList(Context context) {
        mContext = context;

        mItems = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public ItemPointRecord getItem(int position) {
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

            convertView = View.inflate(mContext, R.layout.item_point_record, null);
            holder.tvDescription = (TextView) convertView.findViewById(R.id.tv_point_record_item_des);
            holder.tvRemark = (TextView) convertView.findViewById(R.id.tv_point_record_item_remark);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_point_record_item_time);
            holder.tvAmount = (TextView) convertView.findViewById(R.id.tv_point_record_item_amount);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ItemPointRecord item = getItem(position);
        holder.tvDescription.setText(item.description);
        // The remark line is hidden when the remark is null or empty and shown otherwise;
        // visibility is set in both branches so a recycled row does not keep the old state.
        if(TextUtils.isEmpty(item.remark)) {
            holder.tvRemark.setVisibility(View.GONE);
        } else {
            holder.tvRemark.setVisibility(View.VISIBLE);
            holder.tvRemark.setText(mContext.getString(R.string.txt_point_record_remark, item.remark));
        }
        // The long literal makes the product long, so a value such as 1500000000 becomes
        // 1500000000000 instead of overflowing int arithmetic before DateUtils formats it.
        holder.tvTime.setText(DateUtils.formatDate(item.time * 1000L, "yyyy.MM.dd   HH:mm"));
        // Non-negative amounts get an explicit plus sign: 20 shows +20 and 0 shows +0, while -15
        // keeps its own sign as -15.
        if(item.amount >= 0) {
            holder.tvAmount.setText(String.format("+%s", String.valueOf(item.amount)));
        } else {
            holder.tvAmount.setText(String.valueOf(item.amount));
        }

        return convertView;
    }

    /**
     * Clears first, so the rows are replaced; a null list throws from addAll.
     */
    public void notifyDataSetChanged(List<ItemPointRecord> list) {
        mItems.clear();
        mItems.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Keeps the existing rows and appends a further page after them.
     */
    public void notifyDataSetChangedLoadMore(List<ItemPointRecord> list) {
        mItems.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Cached child views of one record row.
     */
    private class ViewHolder {
        TextView tvDescription;
        TextView tvTime;
        TextView tvAmount;
        TextView tvRemark;
    }
}
