/*
 * Binds a list of courses to list rows in one of two modes fixed by the page type: Manage rows
 * show the booked count and the limit, and Order rows show a remind icon. Reminder state lives in
 * SPUtils under an id&&type key. getView colours the icon from that key and saves active reminders
 * again through DBGroupCourseRemindUtils, while the shared click listener toggles the key and the
 * stored reminder and then rebinds. Each row also builds its label chips, picks a status icon and
 * colour, and sets its spacing from its position in the list.
 */
package cn.vallario.app.order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.SPUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.widget.flowlayout.FlowLayout;
import cn.vallario.app.crm.model.ItemGroupCourseDay;
import cn.vallario.app.order.activity.ActivityGroupCourseRemindSetting;
import cn.vallario.app.order.model.ItemGroupCourse;
import cn.vallario.app.order.model.ItemGroupCourseLabel;
import cn.vallario.app.order.util.DBGroupCourseRemindUtils;
import cn.vallario.app.order.view.ViewGroupCourseDateCircle;
import cn.vallario.app.order.view.ViewGroupCourseLabel;

import java.util.ArrayList;
import java.util.List;

public class AdapterGroupCourseList extends BaseAdapter {

    private final Context mContext;
    private final List<ItemGroupCourse> mItems;
    private final ItemGroupCourseDay.GroupCoursePageType mPageType;
    /**
     * One click handler shared by every row's remind icon; it finds the row from the position tag
     * that getView sets.
     */
    private final OnRemindListener mOnRemindListener;

    /**
     * The adapter starts empty, and rows appear only after notifyDataSetChanged(list) fills
     * mItems. pageType decides for the adapter's whole life whether rows show booking counts or a
     * remind icon.
     */
    public AdapterGroupCourseList(Context context, ItemGroupCourseDay.GroupCoursePageType pageType) {
        mContext = context;
        mItems = new ArrayList<>();
        mPageType = pageType;
        mOnRemindListener = new OnRemindListener();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public ItemGroupCourse getItem(int position) {
        return mItems.get(position);
    }

    /**
     * Uses the position itself as the id, so ids move whenever the list is replaced.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        // Inflates the row once and keeps its child views in a ViewHolder stored as the tag.
        // Recycled rows reuse it, so every property set below must be set on every bind or it
        // keeps the previous row's value.
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_group_course, null);
            mViewHolder.layRoot = convertView.findViewById(R.id.lay_group_course_item_root);
            mViewHolder.topBlankView = convertView.findViewById(R.id.lay_group_course_item_top_blank);
            mViewHolder.circleView = convertView.findViewById(R.id.lay_group_course_item_circle);
            mViewHolder.flLabel = convertView.findViewById(R.id.fl_group_course_item_label);
            mViewHolder.tvName = convertView.findViewById(R.id.iv_group_course_item_name);
            mViewHolder.tvStartTime = convertView.findViewById(R.id.tv_group_course_item_start_time);
            mViewHolder.tvPercent = convertView.findViewById(R.id.tv_group_course_item_percent);
            mViewHolder.tvDuration = convertView.findViewById(R.id.tv_group_course_item_duration);
            mViewHolder.tvCoachName = convertView.findViewById(R.id.tv_group_course_item_coach_name);
            mViewHolder.ivStatus = convertView.findViewById(R.id.iv_group_course_item_status);
            mViewHolder.ivType = convertView.findViewById(R.id.iv_group_course_item_type);
            mViewHolder.ivRemind = convertView.findViewById(R.id.iv_group_course_item_remind_setting);
            mViewHolder.layOrderStatusView = convertView.findViewById(R.id.lay_group_course_item_ordered);
            mViewHolder.tvOrderedPersonCount = convertView.findViewById(R.id.tv_group_course_item_ordered_count);
            mViewHolder.tvOrderStatus = convertView.findViewById(R.id.tv_group_course_item_ordered_status);
            mViewHolder.tvOrderLimit = convertView.findViewById(R.id.tv_group_course_item_ordered_limit);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        ItemGroupCourse item = getItem(position);
        // Manage mode shows the booked count and the capacity (enableOrderLimitPersonCount put
        // into a format string) and hides the remind icon.
        if (this.mPageType == ItemGroupCourseDay.GroupCoursePageType.Manage) {
            mViewHolder.layOrderStatusView.setVisibility(View.VISIBLE);
            mViewHolder.ivRemind.setVisibility(View.GONE);
            mViewHolder.tvOrderedPersonCount.setText(String.valueOf(getItem(position).hasOrderedPersonCount));
            mViewHolder.tvOrderLimit.setText(String.format(mContext.getString(R.string.txt_group_course_list_item_limit_person), getItem(position).enableOrderLimitPersonCount));
        } else if (this.mPageType == ItemGroupCourseDay.GroupCoursePageType.Order) {
            mViewHolder.ivRemind.setVisibility(View.VISIBLE);
            mViewHolder.layOrderStatusView.setVisibility(View.GONE);
            // The key joins the course id and the type value with &&. Any non-empty stored value
            // means a reminder is on, giving the base colour; an empty or missing value gives the
            // grey icon.
            String orderListKey = String.format("%s&&%s", item.id, item.courseType.courseTypeValue);
            String orderListValue = SPUtils.getInstance().getString(orderListKey, "");
            if (TextUtils.isEmpty(orderListValue)) {
                mViewHolder.ivRemind.setColorFilter(Color.parseColor("#d8d8d8"));
            }else {
                mViewHolder.ivRemind.setColorFilter(Constant.BASE_COLOR_1);
                String name = item.name;
                String coachName = item.coachName;
                // While a reminder is on, every bind saves the course to the reminder store again.
                // Each time string is dayTime plus a clock time with ":00" added, so a
                // startHourTime of 09:30 becomes "<dayTime> 09:30:00". The parsed value is divided
                // by 1000 and narrowed to int seconds, and autoCloseAt is midnight at the start of
                // that day.
                String startKey = String.format("%s %s:00", item.dayTime, item.startHourTime);
                String endKey = String.format("%s %s:00", item.dayTime, item.endHourTime);
                String dayKey = String.format("%s 00:00:00", item.dayTime);
                int courseStartTime = (int) (DateUtils.stringIntoTimestamp(startKey) / 1000);
                int courseEndTime = (int) (DateUtils.stringIntoTimestamp(endKey) / 1000);
                int autoCloseAt = (int) (DateUtils.stringIntoTimestamp(dayKey) / 1000);
                DBGroupCourseRemindUtils.getInstance().saveScheduleTableOrderedCourse(name, coachName, courseStartTime, courseEndTime, autoCloseAt
                        , item.id, item.courseType.courseTypeValue);
            }
            // The icon is tagged again on every bind because a recycled view may now belong to
            // another row, and the shared listener reads this tag.
            mViewHolder.ivRemind.setTag(R.id.id_view_position_tag, position);
            mViewHolder.ivRemind.setOnClickListener(mOnRemindListener);

        }

        mViewHolder.tvStartTime.setText(item.startHourTime);
        mViewHolder.tvPercent.setText(item.percent == null ? "" : item.percent);
        mViewHolder.tvName.setText(item.name);
        mViewHolder.tvDuration.setText(item.duration);
        mViewHolder.tvCoachName.setText(item.coachName);
        ItemGroupCourse.CourseType courseType = getItem(position).courseType;
        if (courseType == ItemGroupCourse.CourseType.GroupCourse) {
            mViewHolder.ivType.setImageResource(R.drawable.ic_group_course_type_group);
        } else if (courseType == ItemGroupCourse.CourseType.NormalCourse) {
            mViewHolder.ivType.setImageResource(R.drawable.ic_group_course_type_normal);
        } else if (courseType == ItemGroupCourse.CourseType.CampCourse) {
            mViewHolder.ivType.setImageResource(R.drawable.ic_group_course_type_camp);
        }

        // Works on a copy so the labels added here never enter the item's own list. Example: item
        // labels [A, B] with isAlternated 1 and tagTitle T give [alternated, A, B, T]. The
        // FlowLayout is cleared first because a recycled row still holds the previous row's chips.
        List<ItemGroupCourseLabel> labelList = new ArrayList<>(getItem(position).itemGroupCourseLabels);
        mViewHolder.flLabel.removeAllViews();
        if (item.isAlternated == 1) {
            ItemGroupCourseLabel itemGroupCourseLabel = new ItemGroupCourseLabel();
            itemGroupCourseLabel.name = mContext.getString(R.string.txt_group_course_label_alternated);
            itemGroupCourseLabel.type = ItemGroupCourseLabel.LabelType.HasOrder;
            labelList.add(0, itemGroupCourseLabel);
        }
        if (!TextUtils.isEmpty(item.tagTitle)) {
            ItemGroupCourseLabel itemGroupCourseLabel = new ItemGroupCourseLabel();
            itemGroupCourseLabel.name = item.tagTitle;
            itemGroupCourseLabel.type = ItemGroupCourseLabel.LabelType.Tag;
            labelList.add(itemGroupCourseLabel);
        }

        // With no labels the FlowLayout is hidden so it takes no space in the row.
        if (labelList.size() == 0) {
            mViewHolder.flLabel.setVisibility(View.GONE);
        } else {
            mViewHolder.flLabel.setVisibility(View.VISIBLE);
            for (int i = 0; i < labelList.size(); i++) {
                // Each label gets a new chip view whose background and text colour follow its
                // type. Any type other than the four checked falls to the grey in-between style.
                ViewGroupCourseLabel viewGroupCourseLabel = new ViewGroupCourseLabel(mContext);
                mViewHolder.flLabel.addView(viewGroupCourseLabel);
                viewGroupCourseLabel.setLabelContent(labelList.get(i).name);
                ItemGroupCourseLabel.LabelType labelType = labelList.get(i).type;
                if (labelType == ItemGroupCourseLabel.LabelType.HasOrder) {
                    viewGroupCourseLabel.setBackgroundResource(R.drawable.shape_group_course_item_label_bg_has_order);
                    viewGroupCourseLabel.setTextColor(Color.WHITE);
                } else if (labelType == ItemGroupCourseLabel.LabelType.Normal) {
                    viewGroupCourseLabel.setBackgroundResource(R.drawable.shape_group_course_item_label_bg_normal);
                    viewGroupCourseLabel.setTextColor(Color.parseColor("#b2b2b2"));
                } else if (labelType == ItemGroupCourseLabel.LabelType.Camp) {
                    viewGroupCourseLabel.setBackgroundResource(R.drawable.shape_group_course_item_label_bg_camp);
                    viewGroupCourseLabel.setTextColor(Color.parseColor("#959595"));
                } else if (labelType == ItemGroupCourseLabel.LabelType.Tag) {
                    viewGroupCourseLabel.setBackgroundResource(R.drawable.shape_group_course_item_label_bg_tag);
                    viewGroupCourseLabel.setTextColor(mContext.getColor(R.color.theme_color));
                }else {
                    viewGroupCourseLabel.setBackgroundResource(R.drawable.shape_group_course_item_label_bg_between_has_order_and_normal);
                    viewGroupCourseLabel.setTextColor(Color.parseColor("#656565"));
                }
            }
        }

        ItemGroupCourse.CourseStatus courseStatus = item.courseStatus;
        // Visibility is reset first because an UnShow row hides the icon and this view may be
        // recycled. Each status sets an icon plus one colour shared by the date circle, the start
        // time and the percent text.
        mViewHolder.ivStatus.setVisibility(View.VISIBLE);
        if (courseStatus == ItemGroupCourse.CourseStatus.UnShow) {
            //不显示
            mViewHolder.ivStatus.setVisibility(View.GONE);
            mViewHolder.circleView.setCircleColor(Color.parseColor("#b2b2b2"));
            mViewHolder.tvStartTime.setTextColor(Color.parseColor("#b2b2b2"));
            mViewHolder.tvPercent.setTextColor(Color.parseColor("#b2b2b2"));
        } else if (courseStatus == ItemGroupCourse.CourseStatus.HasCancel) {
            //已取消
            mViewHolder.ivStatus.setImageResource(R.drawable.ic_group_course_status_has_cancel);
            mViewHolder.circleView.setCircleColor(Color.parseColor("#979797"));
            mViewHolder.tvStartTime.setTextColor(Color.parseColor("#979797"));
            mViewHolder.tvPercent.setTextColor(Color.parseColor("#979797"));
        } else if (courseStatus == ItemGroupCourse.CourseStatus.CourseIng) {
            //上课中
            mViewHolder.ivStatus.setImageResource(R.drawable.ic_group_course_status_ing);
            mViewHolder.circleView.setCircleColor(Color.parseColor("#1984e8"));
            mViewHolder.tvStartTime.setTextColor(Color.parseColor("#1984e8"));
            mViewHolder.tvPercent.setTextColor(Color.parseColor("#1984e8"));
        } else if (courseStatus == ItemGroupCourse.CourseStatus.HasFull) {
            // HasFull, OrderEnd, EnableOrder, UnNeedOrder and Alternate all use the base colour
            // and differ only in the icon.
            mViewHolder.ivStatus.setImageResource(R.drawable.ic_group_course_status_has_full);
            mViewHolder.circleView.setCircleColor(Constant.BASE_COLOR_1);
            mViewHolder.tvStartTime.setTextColor(Constant.BASE_COLOR_1);
            mViewHolder.tvPercent.setTextColor(Constant.BASE_COLOR_1);
        } else if (courseStatus == ItemGroupCourse.CourseStatus.OrderEnd) {
            mViewHolder.ivStatus.setImageResource(R.drawable.ic_group_course_status_order_end);
            mViewHolder.circleView.setCircleColor(Constant.BASE_COLOR_1);
            mViewHolder.tvStartTime.setTextColor(Constant.BASE_COLOR_1);
            mViewHolder.tvPercent.setTextColor(Constant.BASE_COLOR_1);
        } else if (courseStatus == ItemGroupCourse.CourseStatus.EnableOrder) {
            mViewHolder.ivStatus.setImageResource(R.drawable.ic_group_course_status_ordering);
            mViewHolder.circleView.setCircleColor(Constant.BASE_COLOR_1);
            mViewHolder.tvStartTime.setTextColor(Constant.BASE_COLOR_1);
            mViewHolder.tvPercent.setTextColor(Constant.BASE_COLOR_1);
        } else if (courseStatus == ItemGroupCourse.CourseStatus.UnStartOrder) {
            mViewHolder.ivStatus.setImageResource(R.drawable.ic_group_course_status_un_start_order);
            mViewHolder.circleView.setCircleColor(Color.parseColor("#898989"));
            mViewHolder.tvStartTime.setTextColor(Color.parseColor("#898989"));
            mViewHolder.tvPercent.setTextColor(Color.parseColor("#898989"));
        } else if (courseStatus == ItemGroupCourse.CourseStatus.HasEnd) {
            mViewHolder.ivStatus.setImageResource(R.drawable.ic_group_course_status_has_end);
            mViewHolder.circleView.setCircleColor(Color.parseColor("#979797"));
            mViewHolder.tvStartTime.setTextColor(Color.parseColor("#979797"));
            mViewHolder.tvPercent.setTextColor(Color.parseColor("#979797"));
        } else if (courseStatus == ItemGroupCourse.CourseStatus.DisableOrder) {
            mViewHolder.ivStatus.setImageResource(R.drawable.ic_group_course_status_disable_order);
            mViewHolder.circleView.setCircleColor(Color.parseColor("#979797"));
            mViewHolder.tvStartTime.setTextColor(Color.parseColor("#979797"));
            mViewHolder.tvPercent.setTextColor(Color.parseColor("#979797"));
        } else if (courseStatus == ItemGroupCourse.CourseStatus.UnNeedOrder) {
            mViewHolder.ivStatus.setImageResource(R.drawable.ic_group_course_status_un_need_order);
            mViewHolder.circleView.setCircleColor(Constant.BASE_COLOR_1);
            mViewHolder.tvStartTime.setTextColor(Constant.BASE_COLOR_1);
            mViewHolder.tvPercent.setTextColor(Constant.BASE_COLOR_1);
        } else if (courseStatus == ItemGroupCourse.CourseStatus.Alternate) {
            // An Alternate course the user has already joined as alternate (isAlternated 1) shows
            // the ordering icon instead of the alternate icon.
            if (item.isAlternated == 1){
                mViewHolder.ivStatus.setImageResource(R.drawable.ic_group_course_status_ordering);
            }else {
                mViewHolder.ivStatus.setImageResource(R.drawable.ic_group_course_status_alternate);
            }
            mViewHolder.circleView.setCircleColor(Constant.BASE_COLOR_1);
            mViewHolder.tvStartTime.setTextColor(Constant.BASE_COLOR_1);
            mViewHolder.tvPercent.setTextColor(Constant.BASE_COLOR_1);
        }

        ((RelativeLayout.LayoutParams) mViewHolder.layRoot.getLayoutParams()).bottomMargin =
                (position == getCount() - 1) ? ScreenUtils.dp2px(7) : 0;
        // The first row gets a 12 dp top spacer and circle margin, and other rows get 7 dp. Both
        // branches set both values because rows are recycled, just as the bottom margin set before
        // this gives only the last row 7 dp. The casts require the root's parent to be a
        // RelativeLayout and the circle's parent a LinearLayout.
        if (position == 0) {
            mViewHolder.topBlankView.getLayoutParams().height = ScreenUtils.dp2px(12);
            ((LinearLayout.LayoutParams) mViewHolder.circleView.getLayoutParams()).topMargin = ScreenUtils.dp2px(12);
        } else {
            mViewHolder.topBlankView.getLayoutParams().height = ScreenUtils.dp2px(7);
            ((LinearLayout.LayoutParams) mViewHolder.circleView.getLayoutParams()).topMargin = ScreenUtils.dp2px(7);
        }
        return convertView;
    }


    /**
     * Toggles the reminder for the tapped row, but only shows a toast when the global remind
     * switch is off; an unset switch counts as on. Turning a reminder on saves the course with the
     * same times getView computes, stores "open" under the id&&type key and toasts the coach and
     * <name>. Turning it off cancels the reminder and removes the key. Either way the adapter
     * rebinds so the icon colour follows.
     */
    private class OnRemindListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            //这里实现预定课程提醒
            boolean openCourseRemind = SPUtils.getInstance().getBoolean(ActivityGroupCourseRemindSetting.SCHEDULE_TABLE_REMIND_SWITCH, true);
            if (!openCourseRemind) {
                ToastUtils.show(R.string.toast_group_course_list_not_open_course_remind);
                return;
            }
            // The position comes from the tag set in getView, so it indexes mItems as last bound.
            int position = (int) v.getTag(R.id.id_view_position_tag);
            ItemGroupCourse item = mItems.get(position);
            String name = item.name;
            String coachName = item.coachName;
            String orderListKey = String.format("%s&&%s", item.id, item.courseType.courseTypeValue);
            String startKey = String.format("%s %s:00", item.dayTime, item.startHourTime);
            String endKey = String.format("%s %s:00", item.dayTime, item.endHourTime);
            String dayKey = String.format("%s 00:00:00", item.dayTime);

            int courseStartTime = (int) (DateUtils.stringIntoTimestamp(startKey) / 1000);
            int courseEndTime = (int) (DateUtils.stringIntoTimestamp(endKey) / 1000);
            int autoCloseAt = (int) (DateUtils.stringIntoTimestamp(dayKey) / 1000);

            String orderListValue = SPUtils.getInstance().getString(orderListKey, "");
            // An empty or missing stored value means the reminder is off, so this tap turns it on.
            if (TextUtils.isEmpty(orderListValue)) {
                DBGroupCourseRemindUtils.getInstance().saveScheduleTableOrderedCourse(name, coachName, courseStartTime, courseEndTime, autoCloseAt
                        , item.id, item.courseType.courseTypeValue);
                String orderedMsg = String.format(mContext.getString(R.string.toast_group_course_list_set_course_remind), coachName, "<" + name + ">");
                ToastUtils.show(orderedMsg);
                // The value only has to be non-empty; "open" marks the reminder as on for getView
                // and for the next tap.
                SPUtils.getInstance().putString(orderListKey, "open");
                notifyDataSetChanged();
            } else {
                // Cancelling goes by course id alone, while the preference key also includes the
                // course type.
                DBGroupCourseRemindUtils.getInstance().cancelScheduleTableOrderedCourse(item.id);
                SPUtils.getInstance().removeString(orderListKey);
                String cancelMsg = String.format(mContext.getString(R.string.toast_group_course_list_cancel_course_remind), coachName, "<" + name + ">");
                ToastUtils.show(cancelMsg);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Replaces the whole list by copying the given items into this adapter's own list, then
     * rebinds; a null argument throws from addAll.
     */
    public void notifyDataSetChanged(List<ItemGroupCourse> itemGroupCourses) {
        mItems.clear();
        mItems.addAll(itemGroupCourses);
        notifyDataSetChanged();
    }

    /**
     * Child views of one row, looked up once when the row is inflated.
     */
    static class ViewHolder {
        LinearLayout layRoot;
        View topBlankView;
        ViewGroupCourseDateCircle circleView;
        FlowLayout flLabel;
        TextView tvName;
        ImageView ivStatus;
        TextView tvStartTime;
        TextView tvPercent;
        TextView tvDuration;
        TextView tvCoachName;
        ImageView ivType;

        ImageView ivRemind;

        View layOrderStatusView;
        TextView tvOrderedPersonCount;
        TextView tvOrderStatus;
        TextView tvOrderLimit;
    }

    /**
     * Empties the list and rebinds, so the view shows no rows.
     */
    public void clearAdapterData() {
        mItems.clear();
        notifyDataSetChanged();
    }
}
