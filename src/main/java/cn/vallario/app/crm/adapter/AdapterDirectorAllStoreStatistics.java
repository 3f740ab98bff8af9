/*
 * ListView adapter for grouped store statistics. Each group row shows a title and column headings
 * derived from mCalender, above child rows that addChildView rebuilds on every getView. In a group
 * with more than six children, the first six always show and the rest go into a collapsible
 * container under an arrow row. The open or closed state is kept in each item's isExpand, so it
 * survives the rebuild that notifyDataSetChanged causes. notifyData replaces the list and the
 * calendar, and notifyMoreData appends. getViewMeasureHeight measures views with no size limit so
 * the code can work out vertical margins.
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
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.crm.model.ItemDirectorStoreStatistics;
import cn.vallario.app.crm.model.ItemDirectorStoreStatisticsSingleData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AdapterDirectorAllStoreStatistics extends BaseAdapter {

    private Context mContext;
    private List<ItemDirectorStoreStatistics> mItems;
    /**
     * Drives the headings: the today column shows its MM-dd, the month column its month name, and
     * the year column the total string for the current year or the plain year otherwise.
     */
    private Calendar mCalender;
    /**
     * Children at index 0 to 5 are always visible; from 7 children on, indices 6 and up go into
     * the collapsible container.
     */
    private static final int ENABLE_EXPAND_UP_LIMIT_COUNT = 6;


    public AdapterDirectorAllStoreStatistics(Context context) {
        mContext = context;
        mItems = new ArrayList<>();
        mCalender = Calendar.getInstance();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public ItemDirectorStoreStatistics getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view1;
        // A new row is inflated only when there is no view to recycle, and its views are cached in
        // a tag-held ViewHolder to avoid repeated lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            view1 = View.inflate(mContext, R.layout.item_director_all_store_statistics, null);
            holder.tvProjectName = (TextView) view1.findViewById(R.id.tv_target_text);
            holder.tvTodayCount = (TextView) view1.findViewById(R.id.tv_today_count);
            holder.tvCurrentMonthCount = (TextView) view1.findViewById(R.id.tv_current_month_count);
            holder.tvCurrentYear = (TextView) view1.findViewById(R.id.tv_total_count);
            holder.tvTitle = (TextView) view1.findViewById(R.id.tv_header_name);
            holder.lyEachChild = (LinearLayout) view1.findViewById(R.id.ly_each_record);
            holder.lyEachChildTitle = (LinearLayout) view1.findViewById(R.id.ly_each_horizon_view);
            holder.topDivider = view1.findViewById(R.id.view_top_divider);
            holder.bottomDivider = view1.findViewById(R.id.view_bottom_divider);
            view1.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view1 = convertView;
        }
        ItemDirectorStoreStatistics item = mItems.get(position);
        holder.tvTitle.setText(item.statisticsName);
        holder.tvTodayCount.setText(String.format("%s", DateUtils.formatDate(mCalender.getTimeInMillis(), "MM-dd")));
        // Calendar.MONTH is zero-based, so adding 1 passes 1 to 12 to getMonthStringRes.
        holder.tvCurrentMonthCount.setText(DateUtils.getMonthStringRes(mCalender.get(Calendar.MONTH) + 1));
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        int calenderCurrentYear = mCalender.get(Calendar.YEAR);
        // Compares against the real current year, not mCalender, so viewing a past year shows that
        // year's number instead of the total label.
        if(calenderCurrentYear==currentYear) {
            holder.tvCurrentYear.setText(R.string.txt_column_total);
        }else{
            holder.tvCurrentYear.setText(String.valueOf(calenderCurrentYear));

        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.lyEachChildTitle.getLayoutParams();
        // Top margin = 11dp − (24dp/2 − height/2). For example, with 11dp = 33px, 24dp = 72px and
        // a measured height of 40px: 33 − (36 − 20) = 17px.
        layoutParams.setMargins(0,ScreenUtils.dp2px(11f)-(ScreenUtils.dp2px(24f)/2-getViewMeasureHeight(holder.tvProjectName)/2),0,0);
        holder.lyEachChildTitle.setLayoutParams(layoutParams);
        addChildView(holder.lyEachChild, mItems.get(position).statisticsData, position);
        // Only the first group shows the top divider and only the last shows the bottom one.
        holder.topDivider.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        holder.bottomDivider.setVisibility(position==getCount()-1?View.VISIBLE:View.GONE);
        return view1;
    }

/**
     *@描  述   动态添加子view
     */
    private void addChildView(LinearLayout ly_root, List<ItemDirectorStoreStatisticsSingleData> obj, final int groupPosition) {
        // A recycled row still holds the previous group's children, so they are cleared before
        // rebuilding.
        ly_root.removeAllViews();
        //折叠状态
        final boolean isExpand = mItems.get(groupPosition).isExpand;
        final LinearLayout lyExpandRoot;
        // With 6 or fewer children the container stays null. It is only used when the size is 7 or
        // more, where it is always created.
        if(obj.size()<=ENABLE_EXPAND_UP_LIMIT_COUNT){
            lyExpandRoot=null;
        }else {
            lyExpandRoot=new LinearLayout(mContext);
            lyExpandRoot.setOrientation(LinearLayout.VERTICAL);
            lyExpandRoot.setVisibility(isExpand ? View.VISIBLE : View.GONE);
        }
        for (int index = 0; index < obj.size(); index++) {
            final ItemDirectorStoreStatisticsSingleData single = obj.get(index);
            View child_view = View.inflate(mContext, R.layout.item_director_all_store_statistics_child, null);
            LinearLayout childTitle = (LinearLayout) child_view.findViewById(R.id.ly_each_horizon_view);
            TextView tvName = (TextView) child_view.findViewById(R.id.tv_target_text);
            TextView tvToday = (TextView) child_view.findViewById(R.id.tv_today_count);
            TextView tvThisWeek = (TextView) child_view.findViewById(R.id.tv_current_week_count);
            TextView tvThisMonth = (TextView) child_view.findViewById(R.id.tv_current_month_count);
            TextView tvTotal = (TextView) child_view.findViewById(R.id.tv_total_count);
            // Each value column takes the child's textColor, bold, at size 14 in the default
            // scaled units.
            tvToday.setTextColor(single.textColor);
            tvToday.getPaint().setFakeBoldText(true);
            tvToday.setTextSize(14);
            tvThisWeek.setTextColor(single.textColor);
            tvThisWeek.getPaint().setFakeBoldText(true);
            tvThisWeek.setTextSize(14);
            tvThisMonth.setTextColor(single.textColor);
            tvThisMonth.getPaint().setFakeBoldText(true);
            tvThisMonth.setTextSize(14);
            tvTotal.setTextColor(single.textColor);
            tvTotal.getPaint().setFakeBoldText(true);
            tvTotal.setTextSize(14);
            tvName.setText(single.statisticsName);
            tvToday.setText(single.todayCount);
            tvThisWeek.setText(single.currentWeekCount);
            tvThisMonth.setText(single.currentMonthCount);
            tvTotal.setText(single.totalCount);
            if(index >= ENABLE_EXPAND_UP_LIMIT_COUNT) {
                lyExpandRoot.addView(child_view);
            }else{
                ly_root.addView(child_view);
            }
            //根view最后一个子view添加完毕之后的下方折叠区域
            if(index==obj.size()-1) {
                //超过限制时添加折叠区域，否则调整margin
                if(obj.size()-1>=ENABLE_EXPAND_UP_LIMIT_COUNT) {
                    // The container goes after the six fixed rows and the arrow row after it. Its
                    // layout params exist only once it has been added, so width and height are set
                    // after addView.
                    ly_root.addView(lyExpandRoot);
                    lyExpandRoot.getLayoutParams().height=ViewGroup.LayoutParams.WRAP_CONTENT;
                    lyExpandRoot.getLayoutParams().width=ViewGroup.LayoutParams.MATCH_PARENT;
                    // The arrow row reuses the child layout, with the title row hidden and only
                    // the expand icon shown.
                    final View childViewToExpand = View.inflate(mContext, R.layout.item_director_all_store_statistics_child, null);
                    LinearLayout childTitle1 = (LinearLayout) childViewToExpand.findViewById(R.id.ly_each_horizon_view);
                    final ImageView ivExpand = (ImageView) childViewToExpand.findViewById(R.id.iv_expand);
                    ivExpand.setImageResource(isExpand?R.drawable.arrow_up:R.drawable.arrow_down);
                    childTitle1.setVisibility(View.GONE);
                    ivExpand.setVisibility(View.VISIBLE);
                    ivExpand.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Flips visibility right away, stores the inverse of the captured
                            // state in the item, then refreshes so the row is rebuilt from the
                            // stored state.
                            lyExpandRoot.setVisibility(isExpand?View.GONE:View.VISIBLE);
                            ivExpand.setImageResource(isExpand?R.drawable.arrow_up:R.drawable.arrow_down);
                            //取反操作
                            mItems.get(groupPosition).isExpand=!isExpand;
                            notifyDataSetChanged();
                        }
                    });
                    ly_root.addView(childViewToExpand);
                }else{
                    // With 7 or fewer children there is no arrow row, so the last child's title
                    // row gets the same margin formula as the heading, applied at the bottom
                    // instead.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) childTitle.getLayoutParams();
                    layoutParams.setMargins(0,0,0,ScreenUtils.dp2px(11f)-(ScreenUtils.dp2px(24f)/2-getViewMeasureHeight(tvName)/2));
                    childTitle.setLayoutParams(layoutParams);
                }
            }
        }
    }
    //先测量再拿view高度
    private int getViewMeasureHeight(View view) {
        // UNSPECIFIED on both axes gives the view's natural height before layout, independent of
        // its parent's size.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    /**
     * Replaces the calendar used for headings as well as the items. Unlike notifyMoreData, a null
     * list is not filtered here and addAll would throw.
     */
    public void notifyData(List<ItemDirectorStoreStatistics> list, Calendar calendar) {
        mCalender = calendar;
        mItems.clear();
        mItems.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * A null or empty page is ignored without a refresh.
     */
    public void notifyMoreData(List<ItemDirectorStoreStatistics> list) {
        if (list != null && list.size() > 0) {
            mItems.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * tvProjectName is only used to measure its height for the heading margin; its text is never
     * set here.
     */
    class ViewHolder{
        TextView tvProjectName;
        TextView tvTodayCount;
        TextView tvCurrentMonthCount;
        TextView tvCurrentYear;
        TextView tvTitle;
        LinearLayout lyEachChild;
        LinearLayout lyEachChildTitle;
        View topDivider;
        View bottomDivider;
    }

}
