/*
 * Lists a receptionist's course-elimination records, one row per record. Each row shows the coach
 * with a success message, the time, the member and the card name. notifyData replaces every
 * record, while notifyMoreData appends a page and ignores null or empty ones.
 */
package cn.vallario.app.crm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.crm.model.ItemReceptionistCourseEliminateRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 前台-消课记录 适配器
 */
public class AdapterReceptionistCourseEliminateRecord extends BaseAdapter {

    private List<ItemReceptionistCourseEliminateRecord> mItems;

    private Context mContext;

    public AdapterReceptionistCourseEliminateRecord(Context context) {
        this.mContext = context;
        mItems = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public ItemReceptionistCourseEliminateRecord getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder ;
        // Recycled rows carry their ViewHolder as a tag, so the layout is inflated and searched
        // only when no view is supplied.
        if (view == null){
            holder = new ViewHolder();
            view = View.inflate(mContext,R.layout.item_receptionist_course_eliminate_record,null);
            holder.tvCoachName = (TextView) view.findViewById(R.id.tv_receptionist_course_eliminate_record_item_coach_name);
            holder.tvSpendTime = (TextView) view.findViewById(R.id.tv_receptionist_course_eliminate_record_item_time);
            holder.tvMemberName = (TextView) view.findViewById(R.id.tv_receptionist_course_eliminate_record_item_member_name);
            holder.tvCardName = (TextView) view.findViewById(R.id.tv_receptionist_course_eliminate_record_item_card_name);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }

        ItemReceptionistCourseEliminateRecord item = getItem(position);
        // Each line inserts one field of the record into its own string resource, so the wording
        // comes from the resources and only the value is taken from the record.
        holder.tvCoachName.setText(String.format(mContext.getString(R.string.txt_receptionist_course_eliminate_record_success),item.coachName));
        // spendTime is formatted with a fixed "yyyy-MM-dd HH:mm" pattern rather than the app's
        // date-pattern resource used elsewhere.
        holder.tvSpendTime.setText(String.format(mContext.getString(R.string.txt_receptionist_course_eliminate_record_date),DateUtils.formatDate(item.spendTime,"yyyy-MM-dd HH:mm")));
        holder.tvMemberName.setText(String.format(mContext.getString(R.string.txt_receptionist_course_eliminate_record_member_name),item.memberName));
        holder.tvCardName.setText(String.format(mContext.getString(R.string.txt_receptionist_course_eliminate_record_card_name),item.cardName));

        return view;
    }
    class ViewHolder {
        TextView tvCoachName;
        TextView tvSpendTime;
        TextView tvMemberName;
        TextView tvCardName;
    }

    /**
     * 当前item数据更新
     */
    public void notifyData(List<ItemReceptionistCourseEliminateRecord> items) {
        // Clears and refills the existing list so the adapter keeps one list object for its whole
        // life.
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }
    /**
     * 当前加载下一页的数据
     */
    public void notifyMoreData(List<ItemReceptionistCourseEliminateRecord> items) {
        // Null or empty pages are skipped and cause no redraw.
        if (items!= null && items.size() > 0){
            mItems.addAll(items);
            notifyDataSetChanged();
        }
    }



}
