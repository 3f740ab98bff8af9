/*
 * Backs a list of members who ordered a course, with the classic BaseAdapter and view-holder
 * pattern. The adapter keeps its own item list, which starts empty and is filled or replaced only
 * through notifyDateSetChange. getView inflates or reuses a row and fills name, phone, order time,
 * status with seat number, and a role badge.
 */
package cn.vallario.app.order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.model.enums.MemberRole;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.order.model.ItemGroupCourseOrderedMember;

import java.util.ArrayList;
import java.util.List;

public class AdapterGroupCourseDetailOrderedList extends BaseAdapter {

    /**
     * Owned copy of the rows; getCount and getItem read only this list, so callers must go through
     * notifyDateSetChange to change what is shown.
     */
    private final List<ItemGroupCourseOrderedMember> mItems;
    private final Context mContext;

    /**
     * Caches the five row TextViews on the row's tag, so recycled rows skip findViewById.
     */
    static class ViewHolder {
        TextView tvName;
        TextView tvPhone;
        TextView tvDate;
        TextView tvStatus;
        TextView tvType;
    }

    public AdapterGroupCourseDetailOrderedList(Context context) {
        mContext = context;
        mItems = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public ItemGroupCourseOrderedMember getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they do not stay with an item when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated with no parent, and its holder is stored as the tag; the tag is
        // then read back in both the new and the recycled case.
        if (convertView == null) {
            holder = new ViewHolder();
            View view = View.inflate(mContext, R.layout.item_group_course_detail_ordered_member, null);
            holder.tvName = view.findViewById(R.id.tv_group_course_detail_ordered_item_name);
            holder.tvPhone = view.findViewById(R.id.tv_group_course_detail_ordered_item_phone);
            holder.tvStatus = view.findViewById(R.id.tv_group_course_detail_ordered_item_status);
            holder.tvDate = view.findViewById(R.id.tv_group_course_detail_ordered_item_date);
            holder.tvType = view.findViewById(R.id.tv_group_course_detail_ordered_item_type);
            view.setTag(holder);
            convertView = view;
        }

        holder = (ViewHolder) convertView.getTag();
        ItemGroupCourseOrderedMember item = getItem(position);
        holder.tvName.setText(item.name);
        holder.tvPhone.setText(item.phone);
        holder.tvDate.setText(DateUtils.formatDate(item.orderDate, "yyyy-MM-dd HH:mm"));

        if (item.status != null) {
            // The status text is a format string filled with the localized status text and the
            // seat number; a seat number of 0 is shown as the literal placeholder text instead of
            // the number.
            holder.tvStatus.setText(String.format(mContext.getString(R.string.txt_group_course_detail_ordered_status_and_seat_number),
                    mContext.getString(item.status.orderStatusValue), item.seatNumber == 0 ? "无" : item.seatNumber));

            // Cancelled orders get a grey status, and every other status gets the base theme
            // colour.
            if (item.status == ItemGroupCourseOrderedMember.OrderStatus.HasCancel) {
                holder.tvStatus.setTextColor(Color.parseColor("#5d5d5d"));
            } else {
                holder.tvStatus.setTextColor(Constant.BASE_COLOR_1);
            }
        } else {
            holder.tvStatus.setText("");
        }

        // Each role sets background, text colour and text together, because a recycled row still
        // carries the previous row's badge.
        if (item.memberRole == MemberRole.Member) {
            holder.tvType.setBackgroundResource(R.drawable.shape_group_course_detail_ordered_item_type_member);
            holder.tvType.setTextColor(Color.parseColor("#3d9cfb"));
            holder.tvType.setText(R.string.txt_group_course_detail_ordered_type_member);

        } else if (item.memberRole == MemberRole.PotentialMember) {
            holder.tvType.setBackgroundResource(R.drawable.shape_group_course_detail_ordered_item_type_potential_member);
            holder.tvType.setTextColor(Constant.BASE_COLOR_1);
            holder.tvType.setText(R.string.txt_group_course_detail_ordered_type_potential_member);

        } else if (item.memberRole == MemberRole.PotentialCustomer && item.id != 0) {
            holder.tvType.setBackgroundResource(R.drawable.shape_group_course_detail_ordered_item_type_potential_customer);
            holder.tvType.setTextColor(Color.parseColor("#999999"));
            holder.tvType.setText(R.string.txt_group_course_detail_ordered_type_potential_customer);

        } else {
            // Resource 0 removes the background, and the text is cleared, so no stale badge
            // remains on a reused row.
            holder.tvType.setBackgroundResource(0);
            holder.tvType.setText("");
        }

        return convertView;
    }

    /**
     * A null list is ignored and the current rows stay. Otherwise the contents are copied into the
     * owned list, so later structural changes to the caller's list do not reach this adapter.
     */
    public void notifyDateSetChange(List<ItemGroupCourseOrderedMember> items) {
        if (items != null) {
            mItems.clear();
            mItems.addAll(items);
            notifyDataSetChanged();
        }
    }

}
