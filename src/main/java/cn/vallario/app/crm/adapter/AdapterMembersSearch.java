/*
 * A ListView adapter for member search results that shows each user's avatar, real name and most
 * recent course date. It reuses recycled rows through a ViewHolder kept in the view tag. The list
 * given to the constructor is held by reference, so notifyChangeData and notifyMoreData change the
 * caller's list as well.
 */
package cn.vallario.app.crm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.order.model.ItemScheduleVipUser;

import java.util.List;

public class AdapterMembersSearch extends BaseAdapter {

    private Context mContext;
    private List<ItemScheduleVipUser> mItems;

    public AdapterMembersSearch(Context context, List<ItemScheduleVipUser> list) {
        mContext = context;
        mItems = list;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public ItemScheduleVipUser getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not follow items when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when there is no recycled view. Its child views are looked up
        // once and cached in the holder stored as the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_members_search, null);
            holder = new ViewHolder();
            holder.ivMemberHead = (ImageView) convertView.findViewById(R.id.iv_member_head);
            holder.tvMemberLatestCourseTime = (TextView) convertView.findViewById(R.id.tv_order_coach_add_member_latest_course);
            holder.tvMemberRealName = (TextView) convertView.findViewById(R.id.tv_student_real_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ItemScheduleVipUser item = getItem(position);
        ImageUtils.loadImage(mContext, item.avatar, holder.ivMemberHead, R.drawable.default_student);
        holder.tvMemberRealName.setText(item.realName);

        // A value of 0 means no recent course and shows the placeholder text. Any other value is
        // formatted with the time_format_date string pattern.
        if (item.recentlyCourseTime == 0) {
            holder.tvMemberLatestCourseTime.setText(mContext.getString(R.string.txt_coach_schedule_add_member_search_no_time));
        } else {
            holder.tvMemberLatestCourseTime.setText(DateUtils.formatDate(item.recentlyCourseTime, mContext.getString(R.string.time_format_date)));
        }


        return convertView;
    }

    /**
     * Replaces the contents in place rather than swapping the list reference.
     */
    public void notifyChangeData(List<ItemScheduleVipUser> list) {
        mItems.clear();
        mItems.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * A null or empty page adds nothing but still notifies the view.
     */
    public void notifyMoreData(List<ItemScheduleVipUser> list) {
        if (list != null && list.size() > 0) {
            mItems.addAll(list);
        }
        super.notifyDataSetChanged();
    }

    /**
     * These fields cache the row's views so getView avoids calling findViewById on recycled rows.
     */
    public class ViewHolder {
        private ImageView ivMemberHead;
        private TextView tvMemberRealName;
        private TextView tvMemberLatestCourseTime;
    }
}
