/*
 * Supplies the time column beside the court grid, one label per time slot, with heights that match
 * the court rows so the times line up. Each label is as tall as a half or whole cell, plus the row
 * margin for every row after the first. The last row also shows the closing time centred on its
 * bottom edge. notifyDataSetChanged(list, endTime) loads the slots and resets to whole-court
 * heights, so updateCourtType has to come after it to switch to half heights.
 */
package cn.vallario.app.gym.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.gym.view.ViewGymSiteOrderDate;

import java.util.ArrayList;
import java.util.List;

/**
 * 场地预定，左边时间适配器
 */
public class AdapterGymCourtOrderTime extends BaseAdapter {
    private List<String> mItems = new ArrayList<>();
    private Context mContext;
    private String mCourtOfGymEndTime;
    private boolean isHalfCourt;        //是否是半场

    public AdapterGymCourtOrderTime(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public String getItem(int position) {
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
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_gym_court_order_time, null);
            holder.tvCourtOrderTime = (TextView) convertView.findViewById(R.id.tv_court_order_time);
            holder.tvCourtOrderEndTime = (TextView) convertView.findViewById(R.id.tv_court_order_end_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvCourtOrderTime.setText(getItem(position));
        RelativeLayout.LayoutParams siteHalfParams = (RelativeLayout.LayoutParams) holder.tvCourtOrderTime.getLayoutParams();
        if (position == 0) {
            // The first slot's label is blank, and its height leaves out the margin, as the first
            // court row does.
            holder.tvCourtOrderTime.setText("");

            siteHalfParams.height = mContext.getResources().getDimensionPixelSize(isHalfCourt ? R.dimen.site_order_site_item_half_site_height : R.dimen.site_order_site_item_whole_site_height);
        } else {
            siteHalfParams.height = mContext.getResources().getDimensionPixelSize(isHalfCourt ? R.dimen.site_order_site_item_half_site_height : R.dimen.site_order_site_item_whole_site_height) + mContext.getResources().getDimensionPixelSize(R.dimen.site_order_item_margin);
        }


        if (position == getCount() - 1) {
            holder.tvCourtOrderEndTime.setVisibility(View.VISIBLE);
            holder.tvCourtOrderEndTime.setText(mCourtOfGymEndTime);
            RelativeLayout.LayoutParams siteHalfEndParams = (RelativeLayout.LayoutParams) holder.tvCourtOrderEndTime.getLayoutParams();
            // Centres the end-time label on the bottom edge of the last row; a 100 px label with a
            // 40 px end label gives a top margin of 80.
            siteHalfEndParams.topMargin = siteHalfParams.height - ViewGymSiteOrderDate.getViewMeasureHeight(holder.tvCourtOrderEndTime) / 2;
            holder.tvCourtOrderEndTime.setLayoutParams(siteHalfEndParams);
        } else {
            holder.tvCourtOrderEndTime.setVisibility(View.GONE);
        }

        holder.tvCourtOrderTime.setLayoutParams(siteHalfParams);

        return convertView;
    }


    public void notifyDataSetChanged(List<String> data, String endTime) {
        // Each data load returns to whole-court heights. A null list keeps the previous slots, but
        // the end time is still replaced.
        isHalfCourt = false;
        mCourtOfGymEndTime = endTime;
        if (data != null) {
            mItems.clear();
            mItems.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * 更新时间表格的高度。
     * 由于时间显示需要一半一半显示，所以需要作高度区分。
     * @param isHalfOpen    是否是半场包场
     */
    public void updateCourtType(boolean isHalfOpen){
        // Only the heights change; the slot list stays the same.
        isHalfCourt = isHalfOpen;
        notifyDataSetChanged();
    }

    class ViewHolder {
        TextView tvCourtOrderTime;
        TextView tvCourtOrderEndTime;
    }
}
