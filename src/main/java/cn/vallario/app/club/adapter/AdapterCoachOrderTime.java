/*
 * RecyclerView adapter for a vertical column of time labels, where an item's timeType picks the
 * row layout. The first row and a last row with timeType 0 get special layouts that show two
 * times, time and timeExtra. All other rows show a single time, with "12:00" in its own colour.
 * getItemViewType picks one of four view types, onCreateViewHolder inflates the matching layout,
 * and the holder finds only the TextViews that layout has. onBindViewHolder repeats the same
 * position and timeType tests to choose which of those fields to fill.
 */
package cn.vallario.app.club.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.vallario.app.R;
import cn.vallario.app.order.model.ItemOrderCoachTime;

import java.util.List;

public class AdapterCoachOrderTime extends RecyclerView.Adapter<AdapterCoachOrderTime.CoachOrderViewTimeHolder> {
    /**
     * The view types are 0 to 3. TYPE_TIME_ITEM_NORMAL equals timeType 1, so a middle item's
     * timeType can be returned directly as its view type.
     */
    private static final int TYPE_TIME_ITEM_FIRST_ALL_TIME = 0;
    private static final int TYPE_TIME_ITEM_NORMAL = 1;
    private static final int TYPE_TIME_ITEM_FIRST_HALF = 2;
    private static final int TYPE_TIME_ITEM_LAST_HALF = 3;
    private List<ItemOrderCoachTime> mItems;
    private Context mContext;

    public AdapterCoachOrderTime(Context context, List<ItemOrderCoachTime> items) {
        mContext = context;
        // The caller's list is stored without copying, and notifyData clears and refills that same
        // list.
        this.mItems = items;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is checked first, so a single item with timeType 0 is a first-half row, not a
        // last-half row. The last row with timeType 1 falls through and returns 1 (normal). A
        // middle item returns its raw timeType, so timeType 0 there gives 0, the first-position
        // layout.
        if (position == 0 && mItems.get(position).timeType == 1) {
            return TYPE_TIME_ITEM_FIRST_ALL_TIME;
        }else if (position == 0 && mItems.get(position).timeType == 0) {
            return TYPE_TIME_ITEM_FIRST_HALF;
        }else if (position == getItemCount()-1 && mItems.get(position).timeType == 0){
            return TYPE_TIME_ITEM_LAST_HALF;
        }
        return mItems.get(position).timeType;
    }

    @Override
    public CoachOrderViewTimeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == TYPE_TIME_ITEM_FIRST_ALL_TIME) {
            // The layouts are inflated with a null parent, so no parent layout params are applied.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_order_coach_time_first_position, null);
        } else if (viewType == TYPE_TIME_ITEM_NORMAL) {//正常时间为1
            view = LayoutInflater.from(mContext).inflate(R.layout.item_order_coach_time, null);
        }else if (viewType == TYPE_TIME_ITEM_FIRST_HALF){
            view = LayoutInflater.from(mContext).inflate(R.layout.item_order_coach_time_first_position_with_half, null);
        }else if (viewType == TYPE_TIME_ITEM_LAST_HALF){
            view = LayoutInflater.from(mContext).inflate(R.layout.item_order_coach_time_last_position_with_half, null);
        }
        return new CoachOrderViewTimeHolder(view,viewType);
    }

    @Override
    public void onBindViewHolder(CoachOrderViewTimeHolder holder, final int position) {
        ItemOrderCoachTime item = mItems.get(position);
        // These conditions must stay in step with getItemViewType. Only the holder built for that
        // type has tvFistTime, tvLastTime or tvTime set, and the others stay null.
        if (position == 0 && item.timeType == 0) {
            // In the first half row, timeExtra goes to tv_time_first and time goes to
            // tv_time_second.
            holder.tvFistTime.setText(item.timeExtra);
            holder.tvSecondTime.setText(item.time);
        }else if (position == getItemCount()-1 && item.timeType == 0){
            // In the last half row the order is reversed: timeExtra goes to tv_time_second and
            // time goes to tv_time_first.
            holder.tvLastTime.setText(item.timeExtra);
            holder.tvBeforeLastTime.setText(item.time);
        } else {
            holder.tvTime.setText(item.time);
            //中午时间变色
            if(item.time.equals("12:00")){
                holder.tvTime.setTextColor(Color.parseColor("#ff3e3e"));
            }else {
                holder.tvTime.setTextColor(Color.parseColor("#b3b3b3"));
            }
        }
    }

    public void notifyData(List<ItemOrderCoachTime> items) {
        // A null or empty list keeps the current items, but the refresh still happens.
        if (items != null && items.size() > 0) {
            mItems.clear();
            mItems.addAll(items);
        }
        super.notifyDataSetChanged();
    }

    public static class CoachOrderViewTimeHolder extends RecyclerView.ViewHolder {
        public View allView;
        public TextView tvTime;
        public TextView tvFistTime;
        public TextView tvSecondTime;
        public TextView tvLastTime;
        public TextView tvBeforeLastTime;
        /**
         * Looks up only the views that belong to the given type's layout. For the last-half type,
         * tv_time_second becomes tvLastTime and tv_time_first becomes tvBeforeLastTime.
         */
        public CoachOrderViewTimeHolder(View itemView,int type) {
            super(itemView);
            switch (type){
                case TYPE_TIME_ITEM_FIRST_ALL_TIME:
                    tvTime = itemView.findViewById(R.id.tv_time_first_position);
                    allView = itemView.findViewById(R.id.all_item_first_position);
                    break;
                case TYPE_TIME_ITEM_NORMAL:
                    tvTime = itemView.findViewById(R.id.tv_together_time);
                    allView = itemView.findViewById(R.id.all_item);
                    break;
                case TYPE_TIME_ITEM_FIRST_HALF:
                    tvFistTime = itemView.findViewById(R.id.tv_time_first);
                    tvSecondTime = itemView.findViewById(R.id.tv_time_second);
                    allView = itemView.findViewById(R.id.all_item_first_position_with_half);
                    break;
                case TYPE_TIME_ITEM_LAST_HALF:
                    tvLastTime = itemView.findViewById(R.id.tv_time_second);
                    tvBeforeLastTime = itemView.findViewById(R.id.tv_time_first);
                    allView = itemView.findViewById(R.id.all_item_last_position_with_half);
                    break;
            }
        }
    }
}
