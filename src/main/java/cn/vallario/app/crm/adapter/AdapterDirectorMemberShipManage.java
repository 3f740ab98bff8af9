/*
 * Feeds a ListView with one row per membership consultant, using the same row layout as the coach
 * list. Each row shows the avatar, name and last maintenance time. Below that is a table of
 * statistics lines with today, this-month and total or year counts. notifyData swaps the whole
 * list along with the reference Calendar that sets the column headers, while notifyMoreData
 * appends a page. Row views are recycled through a ViewHolder tag, and statistics child views are
 * rebound in place when their count matches. A measured text height gives matching spacing above
 * the first line and below the last statistics line.
 */
package cn.vallario.app.crm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.crm.model.ItemDirectorMemberShipManage;
import cn.vallario.app.crm.model.ItemDirectorStoreStatisticsSingleData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 管理端-店长-元素管理-会籍数据
 */
public class AdapterDirectorMemberShipManage extends BaseAdapter {


    private final Context mContext;
    private final List<ItemDirectorMemberShipManage> mItems;
    /**
     * Reference date for the day, month and year column headers. It starts as the construction
     * moment, is replaced by notifyData and is read by every row during getView.
     */
    private Calendar mCalender;

    public AdapterDirectorMemberShipManage(Context mContext) {
        this.mContext = mContext;
        mItems = new ArrayList<>();
        mCalender = Calendar.getInstance();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public ItemDirectorMemberShipManage getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions and change whenever the list is replaced or extended.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views already hold a ViewHolder in their tag, so inflation and lookups happen
        // only when convertView is null.
        View view = convertView;
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(mContext, R.layout.item_director_manage_describe, null);
            holder.ivMembershipAvatar = (ImageView) view.findViewById(R.id.rv_member_avatar);
            holder.tvMembershipName = (TextView) view.findViewById(R.id.tv_member_name);
            holder.tvTimeLatestMaintenance = (TextView) view.findViewById(R.id.tv_time);
            holder.layMembershipTop = (LinearLayout) view.findViewById(R.id.ly_first_part);
            holder.layMembershipDescribeDetail = (LinearLayout) view.findViewById(R.id.ly_second_part);
            holder.tvMembershipDetailDescribe = (TextView) view.findViewById(R.id.tv_height);
            holder.topBlankView = view.findViewById(R.id.view_top_blank);
            holder.tvToday= (TextView) view.findViewById(R.id.tv_today);
            holder.tvCurrentMonth= (TextView) view.findViewById(R.id.tv_current_month);
            holder.tvCurrentYear= (TextView) view.findViewById(R.id.tv_current_year);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The spacer must be set both ways on every bind, since a recycled first-row view may land
        // at a later position.
        holder.topBlankView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        /** 设置日、月、年列的表头 */
        holder.tvToday.setText(String.format("%s", DateUtils.formatDate(mCalender.getTimeInMillis(), "MM-dd")));
        // Calendar.MONTH counts from 0, so the value passed ranges from 1 to 12.
        holder.tvCurrentMonth.setText(DateUtils.getMonthStringRes(mCalender.get(Calendar.MONTH) + 1));
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        int calenderYear = mCalender.get(Calendar.YEAR);
        // When mCalender falls in the year of a fresh Calendar, the third header shows the "total"
        // string; for any other year it shows that year as digits.
        if (calenderYear == currentYear) {
            holder.tvCurrentYear.setText(R.string.txt_column_total);
        } else {
            holder.tvCurrentYear.setText(String.valueOf(calenderYear));
        }
        // UNSPECIFIED measure specs give the text view's natural height even before the list has
        // laid the row out.
        int height = getViewMeasureHeight(holder.tvMembershipDetailDescribe);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.layMembershipTop.getLayoutParams();
        // Top margin = dp2px(11) - (dp2px(24)/2 - height/2), with integer division. If dp2px(11)
        // returns 22 and dp2px(24) returns 48, a height of 20 gives 22 - (24 - 10) = 8 px.
        layoutParams.setMargins(0, ScreenUtils.dp2px(11.0F) - (ScreenUtils.dp2px(24.0F) / 2 - height / 2), 0, 0);
        holder.layMembershipTop.setLayoutParams(layoutParams);


        ItemDirectorMemberShipManage memberShipManage = getItem(position);
        holder.tvMembershipName.setText(memberShipManage.memberShipManageUserName);
        // Unlike the coach list, the date or the "never" string always goes into the maintenance
        // format string. A lastCancelCourseTime of 0 selects "never"; any other value is formatted
        // with the app's date pattern.
        holder.tvTimeLatestMaintenance.setText(String.format(mContext.getString(R.string.txt_director_manage_membership_latest_maintenance_date), memberShipManage.lastCancelCourseTime == 0 ? mContext.getString(R.string.txt_director_manage_membership_latest_maintenance_never) : DateUtils.formatDate(memberShipManage.lastCancelCourseTime, mContext.getString(R.string.time_format_date))));
        ImageUtils.loadImage(mContext, memberShipManage.memberShipManageUserAvatar, holder.ivMembershipAvatar,R.drawable.default_avatar);




        List<ItemDirectorStoreStatisticsSingleData> singleList =  memberShipManage.singleList;

        // Existing children are rebound in place only when their count equals this item's list
        // length. Otherwise the old children are removed and a new child is inflated and appended
        // for each entry.
        boolean isEnableAddNot = false;   //是否可以重新利用已有的子view
        if (holder.layMembershipDescribeDetail.getChildCount() == singleList.size()){
            isEnableAddNot = true;
        } else {
            holder.layMembershipDescribeDetail.removeAllViews();
        }

        for (int i = 0; i < singleList.size(); i++) {
            ItemDirectorStoreStatisticsSingleData data = singleList.get(i);
            View linearLayout;
            // After a matching count, getChildAt(i) is non-null for every index in range, so
            // inflation happens only on the removeAllViews path.
            if (!isEnableAddNot || holder.layMembershipDescribeDetail.getChildAt(i) == null) {
                linearLayout = View.inflate(mContext, R.layout.item_director_manage_describe_one, null);
                holder.layMembershipDescribeDetail.addView(linearLayout);
            } else {
                linearLayout = holder.layMembershipDescribeDetail.getChildAt(i);
            }
            // Child rows carry no holder, so their views are found again on every bind.
            LinearLayout lyColumn = (LinearLayout) linearLayout.findViewById(R.id.ly_all_item);

            TextView tvColumnName = (TextView) linearLayout.findViewById(R.id.tv_column_first_data);
            TextView tvColumnFirstData = (TextView) linearLayout.findViewById(R.id.tv_column_second_data);
            TextView tvColumnSecondData = (TextView) linearLayout.findViewById(R.id.tv_column_third_data);
            TextView tvColumnThirdData = (TextView) linearLayout.findViewById(R.id.tv_column_last_data);
            tvColumnName.setText(data.statisticsName);
            tvColumnFirstData.setText(data.todayCount);
            tvColumnFirstData.setTextColor(data.textColor);
            tvColumnSecondData.setText(data.currentMonthCount);
            tvColumnSecondData.setTextColor(data.textColor);
            tvColumnThirdData.setText(data.totalCount);
            tvColumnThirdData.setTextColor(data.textColor);
            // The last statistics line receives a bottom margin computed with the same formula as
            // the top margin, balancing the block's spacing.
            if (i==singleList.size()-1){
                LinearLayout.LayoutParams columnLayoutParams = (LinearLayout.LayoutParams) lyColumn.getLayoutParams();
                columnLayoutParams.setMargins(0, 0, 0, ScreenUtils.dp2px(11.0F) - (ScreenUtils.dp2px(24.0F) / 2 - height / 2));
                lyColumn.setLayoutParams(columnLayoutParams);
            }
        }
        return view;
    }

    /**
     * Holds one row's views so recycled rows skip findViewById.
     */
    static class ViewHolder {
        ImageView ivMembershipAvatar;
        TextView tvMembershipName;
        TextView tvTimeLatestMaintenance;
        LinearLayout layMembershipTop;
        LinearLayout layMembershipDescribeDetail;
        TextView tvMembershipDetailDescribe;
        View topBlankView;
        TextView tvToday;
        TextView tvCurrentMonth;
        TextView tvCurrentYear;
    }

    /**
     * 替换全部数据
     */
    public void notifyData(List<ItemDirectorMemberShipManage> nextItems,Calendar calendar) {
        // Keeps a reference to the caller's Calendar, so changes the caller later makes to it
        // affect the next redraw.
        mCalender = calendar;
        mItems.clear();
        mItems.addAll(nextItems);
        notifyDataSetChanged();
    }
    /**
     * 当前加载下一页的数据
     */
    public void notifyMoreData(List<ItemDirectorMemberShipManage> nextItems) {
        // Null or empty pages leave the list unchanged and trigger no redraw.
        if (nextItems!= null && nextItems.size() > 0){
            mItems.addAll(nextItems);
            notifyDataSetChanged();
        }
    }

    /**
     * Measures the view with no size constraint and returns its natural height.
     */
    private int getViewMeasureHeight(View view) {
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(width, height);
        return view.getMeasuredHeight();
    }

}
