/*
 * Lists students by display name for a ListView that supports dragging rows: the caller marks the
 * position being dragged, and that row is drawn half transparent until finishDragging clears the
 * mark. The list can be replaced or appended to, and every change rebinds all rows.
 */
package cn.vallario.app.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.order.model.ItemScheduleVipUser;

import java.util.ArrayList;
import java.util.List;

public class AdapterScheduleDayStudentList extends BaseAdapter {
    private Context mContext;
    private List<ItemScheduleVipUser> mItems;

    /**
     * -1 means no drag in progress; only a valid position affects a row.
     */
    private int mDraggingItemPosition;// 拖动itemView的老位置

    public AdapterScheduleDayStudentList(Context context) {
        mContext = context;
        mItems = new ArrayList<>();

        mDraggingItemPosition = -1;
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
        return position;
    }

    /**
     * Reporting the dragged position as its own type (1) makes the ListView recycle its view apart
     * from type 0 rows; getView still sets alpha on every bind.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == mDraggingItemPosition ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();

            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_schedule_day_student, null);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_schedule_day_student_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ItemScheduleVipUser item = getItem(position);

        if (position == mDraggingItemPosition) {
            convertView.setAlpha(0.5f);
        } else {
            convertView.setAlpha(1f);
        }

        // Display falls back from real name to nickname to empty text, so a recycled row never
        // keeps a previous student's name.
        if (!TextUtils.isEmpty(item.realName)) {
            holder.tvName.setText(item.realName);
        } else if (!TextUtils.isEmpty(item.nickname)) {
            holder.tvName.setText(item.nickname);
        } else {
            holder.tvName.setText("");
        }

        return convertView;
    }

    /**
     * 布局中的子View
     */
    public class ViewHolder {
        private TextView tvName;
    }

    public void notifyDataSetChanged(List<ItemScheduleVipUser> items) {
        mItems.clear();
        mItems.addAll(items);

        // Calls the base no-argument notifyDataSetChanged, not this overload.
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing, so positions of existing rows, including a dragging position, stay
     * on the same students.
     */
    public void notifyDataSetChangedMore(List<ItemScheduleVipUser> items) {
        mItems.addAll(items);

        super.notifyDataSetChanged();
    }

    public void setDraggingItemPosition(int position) {
        mDraggingItemPosition = position;

        notifyDataSetChanged();
    }

    public void finishDragging() {
        mDraggingItemPosition = -1;

        notifyDataSetChanged();
    }
}
