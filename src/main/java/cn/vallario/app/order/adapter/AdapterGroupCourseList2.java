/*
 * Binds course rows for a day timetable in one of two modes, chosen at construction. The Manage
 * mode shows ordered and limit counts; the Order mode shows a reminder bell. Whether a reminder is
 * on is kept in SPUtils under the key "id&&courseTypeValue". The bell's click toggles that key and
 * the DBGroupCourseRemindUtils schedule entry together, then refreshes the list so onBindItem
 * re-reads the key and recolours the bell. onBindItem also sets time, percent, name, coach and
 * duration, type icon, label chips and status icon and colours; each branch resets what a recycled
 * row may carry.
 */
package cn.vallario.app.order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.SPUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.crm.model.ItemGroupCourseDay;
import cn.vallario.app.databinding.ItemGroupCourse2Binding;
import cn.vallario.app.order.activity.ActivityGroupCourseRemindSetting;
import cn.vallario.app.order.model.ItemGroupCourse;
import cn.vallario.app.order.model.ItemGroupCourseLabel;
import cn.vallario.app.order.util.DBGroupCourseRemindUtils;
import cn.vallario.app.order.view.ViewGroupCourseLabel;

import java.util.ArrayList;
import java.util.List;

public class AdapterGroupCourseList2 extends BaseBindingAdapter<ItemGroupCourse, ItemGroupCourse2Binding> {

    /**
     * Decides which right-hand block a row shows; for page types other than Manage and Order,
     * neither block's visibility is touched here.
     */
    private final ItemGroupCourseDay.GroupCoursePageType mPageType;
    /**
     * A single listener instance is shared by every row; it finds its row through the position tag
     * that onBindItem sets on the bell.
     */
    private final OnRemindListener mOnRemindListener;

    private class OnRemindListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The global reminder switch defaults to on. When it is off, a toast is shown and
            // neither the preference nor the schedule changes.
            boolean isOpenRemind = SPUtils.getInstance().getBoolean(ActivityGroupCourseRemindSetting.SCHEDULE_TABLE_REMIND_SWITCH, true);
            if (!isOpenRemind) {
                ToastUtils.show(R.string.toast_group_course_list_not_open_course_remind);
                return;
            }

            // The position comes from the tag written on each bind, so a recycled bell always
            // points at the row it was last bound to.
            int position = (int) v.getTag(R.id.id_view_position_tag);
            final ItemGroupCourse item = mItems.get(position);
            String courseName = item.name;
            String coachName = item.coachName;
            // This key must match the one built in onBindItem. For example, id 25 with
            // courseTypeValue 2 gives "25&&2".
            String dataKey = String.format("%s&&%s", item.id, item.courseType.courseTypeValue);
            // Start and end append ":00" seconds to the hour-and-minute strings, giving full
            // date-time strings; the day value is midnight of the same day.
            String startTime = String.format("%s %s:00", item.dayTime, item.startHourTime);
            String endTime = String.format("%s %s:00", item.dayTime, item.endHourTime);
            String dayTime = String.format("%s 00:00:00", item.dayTime);
            // Millisecond timestamps are divided by 1000 to get epoch seconds, then cast to int,
            // which holds values up to 2147483647.
            int startTimeInt = (int) (DateUtils.stringIntoTimestamp(startTime) / 1000);
            int endTimeInt = (int) (DateUtils.stringIntoTimestamp(endTime) / 1000);
            int dayTimeInt = (int) (DateUtils.stringIntoTimestamp(dayTime) / 1000);
            String remindValue = SPUtils.getInstance().getString(dataKey, "");
            // An empty stored value means no reminder yet: the handler saves the schedule entry,
            // shows a toast and stores "open". A non-empty value cancels the entry by course id
            // only, removes the key and shows the cancel toast.
            if (TextUtils.isEmpty(remindValue)) {
                DBGroupCourseRemindUtils.getInstance().saveScheduleTableOrderedCourse(courseName, coachName,
                        startTimeInt, endTimeInt, dayTimeInt, item.id, item.courseType.courseTypeValue);
                ToastUtils.show(String.format(mContext.getString(R.string.toast_group_course_list_set_course_remind),
                        coachName, "<" + courseName + ">"));
                SPUtils.getInstance().putString(dataKey, "open");
                // A full refresh makes onBindItem recolour the bell from the updated preference.
                notifyDataSetChanged();

            } else {
                DBGroupCourseRemindUtils.getInstance().cancelScheduleTableOrderedCourse(item.id);
                SPUtils.getInstance().removeString(dataKey);
                ToastUtils.show(String.format(mContext.getString(R.string.toast_group_course_list_cancel_course_remind),
                        coachName, "<" + courseName + ">"));
                notifyDataSetChanged();
            }
        }
    }

    public AdapterGroupCourseList2(Context context, ItemGroupCourseDay.GroupCoursePageType pageType) {
        super(context);
        mPageType = pageType;
        mOnRemindListener = new OnRemindListener();
    }

    /**
     * Fixed design sizes for every row view, applied through the base class helpers; the root's 7
     * margin spaces rows apart and realPx(1) sets the card corner radius.
     */
    @Override
    protected void resizeView(ItemGroupCourse2Binding binding, int position) {
        resizeMargin(binding.getRoot(), 0, 0, 0, 7);
        binding.getRoot().getShapeDrawableBuilder().setRadius(realPx(1)).intoBackground();

        resizeWidth(binding.layLeft, 66);
        resizeText(binding.tvStartTime, 13);
        resizeView(binding.ivStatus, 38, 14);
        resizeMargin(binding.ivStatus, 0, 7, 0, 7);
        resizeText(binding.tvPercent, 12);

        resizeMargin(binding.layDivide, -3.5f, 0, 12, 0);
        resizeWidth(binding.layLine, 0.5f);
        resizeView(binding.layCircle, 7, 7);

        resizePadding(binding.layCenter, 0, 10, 5, 10);
        resizeView(binding.ivType, 15, 15);
        resizeText(binding.tvName, 13);
        resizeMargin(binding.tvName, 5, 0, 0, 0);
        resizeText(binding.tvCoachAndDuration, 12);
        resizeMargin(binding.tvCoachAndDuration, 0, 4, 0, 0);
        resizeMargin(binding.flLabel, 0, 4, 0, 0);
        resizeText(binding.tvLabel, 10);
        resizeMargin(binding.tvLabel, 0, 4, 0, 0);

        // The bell's 10 padding on each side enlarges its touch area around a small icon inside
        // the 36 by 38 box.
        resizeView(binding.ivRemind, 36, 38);
        resizePadding(binding.ivRemind, 10, 10, 10, 10);
        resizeMargin(binding.ivRemind, 0, 0, 6, 0);

        resizeWidth(binding.layManage, 54);
        resizeText(binding.tvManageCount, 17);
        resizeText(binding.tvManageOrdered, 10);
        resizeMargin(binding.tvManageOrdered, 0, 1, 0, 1);
        resizeText(binding.tvManageLimit, 10);
    }

    @Override
    protected void onBindItem(ItemGroupCourse2Binding binding, ItemGroupCourse item, int position) {

        // Manage rows hide the bell and show the ordered count plus the limit filled into a format
        // string.
        if (mPageType == ItemGroupCourseDay.GroupCoursePageType.Manage) {
            binding.layManage.setVisibility(View.VISIBLE);
            binding.ivRemind.setVisibility(View.GONE);
            binding.tvManageCount.setText(String.valueOf(item.hasOrderedPersonCount));
            binding.tvManageLimit.setText(String.format(mContext.getString(R.string.txt_group_course_list_item_limit_person), item.enableOrderLimitPersonCount));

        } else if (mPageType == ItemGroupCourseDay.GroupCoursePageType.Order) {
            // Order rows show the bell and hide the manage block; the bell is grey when the key is
            // empty and uses the theme colour when set.
            binding.ivRemind.setVisibility(View.VISIBLE);
            binding.layManage.setVisibility(View.GONE);

            String dataKey = String.format("%s&&%s", item.id, item.courseType.courseTypeValue);
            String remindValue = SPUtils.getInstance().getString(dataKey, "");
            if (TextUtils.isEmpty(remindValue)) {
                binding.ivRemind.setColorFilter(Color.parseColor("#d8d8d8"));
            } else {
                // For a row marked "open", the schedule entry is saved again on every bind, with
                // times computed the same way as in the click handler.
                binding.ivRemind.setColorFilter(Constant.BASE_COLOR_1);
                String courseName = item.name;
                String coachName = item.coachName;
                String startTime = String.format("%s %s:00", item.dayTime, item.startHourTime);
                String endTime = String.format("%s %s:00", item.dayTime, item.endHourTime);
                String dayTime = String.format("%s 00:00:00", item.dayTime);
                int startTimeInt = (int) (DateUtils.stringIntoTimestamp(startTime) / 1000);
                int endTimeInt = (int) (DateUtils.stringIntoTimestamp(endTime) / 1000);
                int dayTimeInt = (int) (DateUtils.stringIntoTimestamp(dayTime) / 1000);
                DBGroupCourseRemindUtils.getInstance().saveScheduleTableOrderedCourse(courseName, coachName,
                        startTimeInt, endTimeInt, dayTimeInt, item.id, item.courseType.courseTypeValue);
            }

            // The position is stored on each bind, so the shared listener resolves the current row
            // even after the view is recycled.
            binding.ivRemind.setTag(R.id.id_view_position_tag, position);
            binding.ivRemind.setOnClickListener(mOnRemindListener);
        }

        binding.tvStartTime.setText(item.startHourTime);
        // An empty or null percent hides the view entirely instead of showing blank text.
        if (TextUtils.isEmpty(item.percent)) {
            binding.tvPercent.setVisibility(View.GONE);
        } else {
            binding.tvPercent.setVisibility(View.VISIBLE);
            binding.tvPercent.setText(item.percent);
        }

        binding.tvName.setText(item.name);
        // The coach name gets a "  |  " separator only when present. For example, coach "A" with
        // duration 45 gives "A  |  45", and no coach gives just "45".
        String coachAndDuration = "";
        if (!TextUtils.isEmpty(item.coachName)) {
            coachAndDuration = item.coachName + "  |  ";
        }
        coachAndDuration += item.duration;
        binding.tvCoachAndDuration.setText(coachAndDuration);

        // A course type outside these three leaves whatever icon the recycled view last had.
        if (item.courseType == ItemGroupCourse.CourseType.GroupCourse) {
            binding.ivType.setImageResource(R.drawable.ic_group_course_type_group);
        } else if (item.courseType == ItemGroupCourse.CourseType.NormalCourse) {
            binding.ivType.setImageResource(R.drawable.ic_group_course_type_normal);
        } else if (item.courseType == ItemGroupCourse.CourseType.CampCourse) {
            binding.ivType.setImageResource(R.drawable.ic_group_course_type_camp);
        }

        // The labels are copied so that inserting the alternated chip does not change the item's
        // own list across rebinds.
        List<ItemGroupCourseLabel> label = new ArrayList<>(item.itemGroupCourseLabels);
        // Old chips are cleared first, because a recycled row would otherwise keep the previous
        // row's labels.
        binding.flLabel.removeAllViews();
        // An alternated booking adds a chip at index 0, styled as HasOrder, so it appears before
        // the course's own labels.
        if (item.isAlternated == 1) {
            ItemGroupCourseLabel alternatedLabel = new ItemGroupCourseLabel();
            alternatedLabel.name = mContext.getString(R.string.txt_group_course_label_alternated);
            alternatedLabel.type = ItemGroupCourseLabel.LabelType.HasOrder;
            label.add(0, alternatedLabel);
        }
        if (label.isEmpty()) {
            binding.flLabel.setVisibility(View.GONE);

        } else {
            binding.flLabel.setVisibility(View.VISIBLE);
            // A fresh label view is built for each chip and styled by type; any other type,
            // including null, gets the intermediate style.
            for (int i = 0; i < label.size(); i++) {
                ViewGroupCourseLabel view = new ViewGroupCourseLabel(mContext);
                binding.flLabel.addView(view);
                view.setLabelContent(label.get(i).name);
                if (label.get(i).type == ItemGroupCourseLabel.LabelType.HasOrder) {
                    view.setBackgroundResource(R.drawable.shape_group_course_item_label_bg_has_order);
                    view.setTextColor(Color.WHITE);

                } else if (label.get(i).type == ItemGroupCourseLabel.LabelType.Normal) {
                    view.setBackgroundResource(R.drawable.shape_group_course_item_label_bg_normal);
                    view.setTextColor(Color.parseColor("#b2b2b2"));

                } else if (label.get(i).type == ItemGroupCourseLabel.LabelType.Camp) {
                    view.setBackgroundResource(R.drawable.shape_group_course_item_label_bg_camp);
                    view.setTextColor(Color.parseColor("#959595"));

                } else if (label.get(i).type == ItemGroupCourseLabel.LabelType.Tag) {
                    view.setBackgroundResource(R.drawable.shape_group_course_item_label_bg_tag);
                    view.setTextColor(mContext.getColor(R.color.theme_color));

                } else {
                    view.setBackgroundResource(R.drawable.shape_group_course_item_label_bg_between_has_order_and_normal);
                    view.setTextColor(Color.parseColor("#656565"));
                }
            }
        }

        if (TextUtils.isEmpty(item.labelString)) {
            binding.tvLabel.setVisibility(View.GONE);
        } else {
            binding.tvLabel.setVisibility(View.VISIBLE);
            binding.tvLabel.setText(item.labelString);
        }

        // The status icon is made visible first because only UnShow hides it, and a reused row may
        // have been hidden.
        ItemGroupCourse.CourseStatus status = item.courseStatus;
        binding.ivStatus.setVisibility(View.VISIBLE);
        // Each status sets the icon, circle fill, start time and percent colours together; a
        // status matching no branch keeps the previous row's colours.
        if (status == ItemGroupCourse.CourseStatus.UnShow) {
            binding.ivStatus.setVisibility(View.GONE);
            binding.layCircle.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#b2b2b2"));
            binding.tvStartTime.setTextColor(Color.parseColor("#b2b2b2"));
            binding.tvPercent.setTextColor(Color.parseColor("#b2b2b2"));

        } else if (status == ItemGroupCourse.CourseStatus.HasCancel) {
            binding.ivStatus.setImageResource(R.drawable.ic_group_course_status_has_cancel);
            binding.layCircle.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#979797"));
            binding.tvStartTime.setTextColor(Color.parseColor("#979797"));
            binding.tvPercent.setTextColor(Color.parseColor("#979797"));

        } else if (status == ItemGroupCourse.CourseStatus.CourseIng) {
            binding.ivStatus.setImageResource(R.drawable.ic_group_course_status_ing);
            binding.layCircle.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#1984e8"));
            binding.tvStartTime.setTextColor(Color.parseColor("#1984e8"));
            binding.tvPercent.setTextColor(Color.parseColor("#1984e8"));

        } else if (status == ItemGroupCourse.CourseStatus.HasFull) {
            binding.ivStatus.setImageResource(R.drawable.ic_group_course_status_has_full);
            binding.layCircle.getShapeDrawableBuilder().setSolidColor(Constant.BASE_COLOR_1);
            binding.tvStartTime.setTextColor(Constant.BASE_COLOR_1);
            binding.tvPercent.setTextColor(Constant.BASE_COLOR_1);

        } else if (status == ItemGroupCourse.CourseStatus.OrderEnd) {
            binding.ivStatus.setImageResource(R.drawable.ic_group_course_status_order_end);
            binding.layCircle.getShapeDrawableBuilder().setSolidColor(Constant.BASE_COLOR_1);
            binding.tvStartTime.setTextColor(Constant.BASE_COLOR_1);
            binding.tvPercent.setTextColor(Constant.BASE_COLOR_1);

        } else if (status == ItemGroupCourse.CourseStatus.EnableOrder) {
            binding.ivStatus.setImageResource(R.drawable.ic_group_course_status_ordering);
            binding.layCircle.getShapeDrawableBuilder().setSolidColor(Constant.BASE_COLOR_1);
            binding.tvStartTime.setTextColor(Constant.BASE_COLOR_1);
            binding.tvPercent.setTextColor(Constant.BASE_COLOR_1);

        } else if (status == ItemGroupCourse.CourseStatus.UnStartOrder) {
            binding.ivStatus.setImageResource(R.drawable.ic_group_course_status_un_start_order);
            binding.layCircle.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#898989"));
            binding.tvStartTime.setTextColor(Color.parseColor("#898989"));
            binding.tvPercent.setTextColor(Color.parseColor("#898989"));

        } else if (status == ItemGroupCourse.CourseStatus.HasEnd) {
            binding.ivStatus.setImageResource(R.drawable.ic_group_course_status_has_end);
            binding.layCircle.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#979797"));
            binding.tvStartTime.setTextColor(Color.parseColor("#979797"));
            binding.tvPercent.setTextColor(Color.parseColor("#979797"));

        } else if (status == ItemGroupCourse.CourseStatus.DisableOrder) {
            binding.ivStatus.setImageResource(R.drawable.ic_group_course_status_disable_order);
            binding.layCircle.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#979797"));
            binding.tvStartTime.setTextColor(Color.parseColor("#979797"));
            binding.tvPercent.setTextColor(Color.parseColor("#979797"));

        } else if (status == ItemGroupCourse.CourseStatus.UnNeedOrder) {
            binding.ivStatus.setImageResource(R.drawable.ic_group_course_status_un_need_order);
            binding.layCircle.getShapeDrawableBuilder().setSolidColor(Constant.BASE_COLOR_1);
            binding.tvStartTime.setTextColor(Constant.BASE_COLOR_1);
            binding.tvPercent.setTextColor(Constant.BASE_COLOR_1);

        } else if (status == ItemGroupCourse.CourseStatus.Alternate) {
            // For the Alternate status, a row already alternated shows the ordering icon instead
            // of the alternate icon.
            if (item.isAlternated == 1) {
                binding.ivStatus.setImageResource(R.drawable.ic_group_course_status_ordering);
            } else {
                binding.ivStatus.setImageResource(R.drawable.ic_group_course_status_alternate);
            }
            binding.layCircle.getShapeDrawableBuilder().setSolidColor(Constant.BASE_COLOR_1);
            binding.tvStartTime.setTextColor(Constant.BASE_COLOR_1);
            binding.tvPercent.setTextColor(Constant.BASE_COLOR_1);
        }
        // Called once after all branches, so whichever colour a branch put on the builder is
        // applied to the circle's background here.
        binding.layCircle.getShapeDrawableBuilder().intoBackground();
    }
}
