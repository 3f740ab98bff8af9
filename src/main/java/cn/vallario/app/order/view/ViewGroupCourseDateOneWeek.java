/*
 * Draws a one-week date strip: seven equal-width columns, each with a weekday label, a
 * day-of-month number and a small remind dot, above a thin divider and a sliding underline cursor.
 * setSevenDaysDateText fills the columns from a week of midnight timestamps and keeps them in
 * mDates. setSelectedDayViewBg highlights one column and moves the cursor under it, and
 * setGroupCourseRemindDay shows dots on days other than the selected one.
 * updateSelectedGroupCourseDateView maps a time onto a column or reports which side of the week it
 * falls on. Clicks are only forwarded as column indexes to the registered listener, which decides
 * what to select.
 */
package cn.vallario.app.order.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.vallario.app.R;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.crm.model.ItemGroupCourseDay;

import java.util.ArrayList;
import java.util.List;

public class ViewGroupCourseDateOneWeek extends RelativeLayout implements View.OnClickListener {

    private Context mContext;
    private TextView[] tvWeeks;
    private TextView[] tvDays;
    private ViewGroupCourseDateCircle[] layRemindCircles;
    /**
     * Week timestamps in column order, empty until setSevenDaysDateText runs; the first and last
     * entries are treated as the week's lower and upper bounds.
     */
    private List<Long> mDates;
    private OnDateViewListener mOnDateViewListener;

    /**
     * Where a time lies relative to the shown week, as returned by
     * updateSelectedGroupCourseDateView.
     */
    public enum WeekDateCompareResult {
        BetweenWeek,
        LessThanWeekMinDay,
        BiggerThanWeekMaxDay
    }

    public interface OnDateViewListener {
        void onClickDateView(int tagValue);
    }

    public ViewGroupCourseDateOneWeek(Context context) {
        this(context, null);
    }

    public ViewGroupCourseDateOneWeek(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewGroupCourseDateOneWeek(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initVariable();
        initView();
    }

    private void initVariable() {
        mContext = getContext();
        // One slot per column; the slot index is also the column's click tag and the selection
        // index used everywhere else.
        tvWeeks = new TextView[7];
        tvDays = new TextView[7];
        layRemindCircles = new ViewGroupCourseDateCircle[7];
        mDates = new ArrayList<>();
    }

    private void initView() {
        LinearLayout allDate = new LinearLayout(mContext);
        // Added before its params are touched, because addView assigns default layout params and a
        // detached view has none. This becomes child 0.
        this.addView(allDate);
        allDate.setOrientation(LinearLayout.VERTICAL);
        allDate.getLayoutParams().width = LayoutParams.MATCH_PARENT;
        allDate.getLayoutParams().height = ScreenUtils.dp2px(53f);

        LinearLayout sevenDate = new LinearLayout(mContext);
        allDate.addView(sevenDate);
        sevenDate.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams param1 = (LinearLayout.LayoutParams) sevenDate.getLayoutParams();
        param1.width = LayoutParams.WRAP_CONTENT;
        param1.height = 0;
        // Zero height with weight 1 lets the day row take whatever the 53dp block leaves after the
        // 1px divider.
        param1.weight = 1;
        sevenDate.setLayoutParams(param1);
        for (int i = 0; i < 7; ++i) {
            // init date view one day
            addOneGroupCourseDateView(sevenDate, i);
        }

        View line = new View(mContext);
        allDate.addView(line);
        line.getLayoutParams().height = 1;
        line.getLayoutParams().width = LayoutParams.MATCH_PARENT;
        line.setBackgroundColor(Color.parseColor("#e7e7e7"));

        LinearLayout cursorLayout = new LinearLayout(mContext);
        // Must stay the second child, because getCursorView reaches the cursor by child index 1.
        this.addView(cursorLayout);
        cursorLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams layParam1 = (LayoutParams) cursorLayout.getLayoutParams();
        layParam1.height = LayoutParams.WRAP_CONTENT;
        layParam1.width = LayoutParams.MATCH_PARENT;
        layParam1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        cursorLayout.setLayoutParams(layParam1);

        View cursor = new View(mContext);
        cursorLayout.addView(cursor);
        // One column wide, using the same integer division as the columns. For example, a 1080px
        // screen gives 154px.
        cursor.getLayoutParams().width = ScreenUtils.getScreenWidth() / 7;
        cursor.getLayoutParams().height = ScreenUtils.dp2px(2.5f);
        cursor.setBackgroundResource(R.color.group_course_cursor);
    }

    private void addOneGroupCourseDateView(LinearLayout parent, int index) {
        LinearLayout layDate = new LinearLayout(mContext);
        layDate.setOrientation(LinearLayout.VERTICAL);
        parent.addView(layDate);
        layDate.setGravity(Gravity.CENTER_HORIZONTAL);
        // Width comes from the screen rather than from this view, so columns and cursor only line
        // up when the strip spans the full screen width.
        layDate.getLayoutParams().width = ScreenUtils.getScreenWidth() / 7;
        layDate.getLayoutParams().height = LayoutParams.MATCH_PARENT;
        {
            View space1 = new View(mContext);
            layDate.addView(space1);
            LinearLayout.LayoutParams param1 = (LinearLayout.LayoutParams) space1.getLayoutParams();
            param1.width = ScreenUtils.dp2px(10f);
            param1.height = 0;
            param1.weight = 1;
            space1.setLayoutParams(param1);
        }

        TextView tvWeek = new TextView(mContext);
        layDate.addView(tvWeek);
        tvWeek.setGravity(Gravity.CENTER_HORIZONTAL);
        tvWeek.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tvWeek.setTextColor(createColorStateList());
        tvWeek.setTextSize(12); // sp
        tvWeeks[index] = tvWeek;
        // Column 0 starts selected, matching the cursor's initial zero left margin.
        tvWeek.setSelected(index == 0);

        {
            View space3 = new View(mContext);
            layDate.addView(space3);
            LinearLayout.LayoutParams param3 = (LinearLayout.LayoutParams) space3.getLayoutParams();
            param3.width = ScreenUtils.dp2px(10f);
            param3.height = 0;
            param3.weight = 1;
            space3.setLayoutParams(param3);
        }

        TextView tvDay = new TextView(mContext);
        layDate.addView(tvDay);
        tvDay.setGravity(Gravity.CENTER_HORIZONTAL);
        {
            LinearLayout.LayoutParams param1 = (LinearLayout.LayoutParams) tvDay.getLayoutParams();
            param1.width = LayoutParams.WRAP_CONTENT;
            param1.height = LayoutParams.WRAP_CONTENT;
            tvDay.setLayoutParams(param1);
        }
        tvDay.setTextColor(createColorStateList());
        tvDay.setTextSize(16); // sp
        tvDays[index] = tvDay;
        tvDay.setSelected(index == 0);

        // Fixed-height holder for the remind circle, keeps its space while the circle is hidden
        LinearLayout layRemind = new LinearLayout(mContext);
        layDate.addView(layRemind);
        layRemind.setGravity(Gravity.CENTER);
        layRemind.setOrientation(LinearLayout.VERTICAL);
        layRemind.getLayoutParams().width = LayoutParams.MATCH_PARENT;
        layRemind.getLayoutParams().height = ScreenUtils.dp2px(9f);

        ViewGroupCourseDateCircle circleSelect = new ViewGroupCourseDateCircle(mContext);
        layRemind.addView(circleSelect);
        // Hidden until setGroupCourseRemindDay marks this day.
        circleSelect.setVisibility(GONE);
        circleSelect.setRadius(2f);

        {
            LinearLayout.LayoutParams param2 = (LinearLayout.LayoutParams) circleSelect.getLayoutParams();
            param2.width = ScreenUtils.dp2px(4f);
            param2.height = ScreenUtils.dp2px(4f);
            param2.bottomMargin = ScreenUtils.dp2px(5.5f) / 2;
            circleSelect.setLayoutParams(param2);
        }

        layRemindCircles[index] = circleSelect;

        // The tag is the column index that onClick reads back and passes to the listener.
        layDate.setTag(index);
        layDate.setOnClickListener(this);
    }

    private ColorStateList createColorStateList() {
        // Order matters: ColorStateList uses the first matching state set, and the empty set
        // matches every state, so it must come last as the fallback.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_selected},
                new int[]{}
        };

        int[] colors = new int[]{ContextCompat.getColor(mContext, R.color.group_course_tab_text_selected),
                ContextCompat.getColor(mContext, R.color.group_course_tab_text_normal)};

        return new ColorStateList(states, colors);
    }

    private View getCursorView() {
        // Child 1 is cursorLayout and its only child is the cursor. Any change to the child order
        // in initView breaks this lookup.
        return ((LinearLayout) this.getChildAt(1)).getChildAt(0);
    }

    @Override
    public void onClick(View view) {
        // A listener must be registered before any column is clicked. The selection is not changed
        // here.
        int tagValue = (int) view.getTag();
        mOnDateViewListener.onClickDateView(tagValue);
    }

    /**
     * Relabels every column from the week starting at sundayZeroTime, clears all remind dots, then
     * selects the column whose timestamp equals dateZeroTime.
     */
    public void setSevenDaysDateText(long sundayZeroTime, long dateZeroTime) {
        mDates = ItemGroupCourseDay.parseCourseDates(sundayZeroTime);
        int selectedIndex = 0;
        // The bound is the parsed list's size, but the view arrays hold seven entries, so the list
        // may not be longer than seven.
        for (int i = 0; i < mDates.size(); ++i) {
            tvWeeks[i].setText(DateUtils.getWeek2(mContext, mDates.get(i)));
            String day = DateUtils.formatDate(mDates.get(i), "dd");
            tvDays[i].setText(day);
            layRemindCircles[i].setVisibility(View.GONE);
            // Exact equality is needed. If no day matches, selectedIndex stays 0 and the first
            // column is selected.
            if (dateZeroTime == mDates.get(i)) {
                selectedIndex = i;
            }
        }
        setSelectedDayViewBg(selectedIndex);
    }

    public void setSelectedDayViewBg(int tagValue) {
        for (int i = 0; i < tvDays.length; ++i) {
            TextView tvClickDay = tvDays[i];
            tvClickDay.setSelected(i == tagValue);

            TextView tvClickWeek = tvWeeks[i];
            tvClickWeek.setSelected(i == tagValue);
        }

        View cursorView = ViewGroupCourseDateOneWeek.this.getCursorView();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cursorView.getLayoutParams();
        // For example, on a 1080px screen with tagValue 3, the margin is 154 * 3 = 462px.
        params.leftMargin = (ScreenUtils.getScreenWidth() / 7) * tagValue;
        cursorView.setLayoutParams(params);
    }

    public void setGroupCourseRemindDay(List<Boolean> remindDateList) {
        // Selection is read back from the day labels' selected state. It stays -1 if none is
        // selected.
        int selectedIndex = -1;
        for (int c = 0; c < tvDays.length; ++c) {
            TextView tv = tvDays[c];
            if (tv.isSelected()) {
                selectedIndex = c;
                break;
            }
        }

        for (int n = 0; n < layRemindCircles.length; ++n) {
            // The list needs an entry for each column, so it must hold at least seven values.
            if (remindDateList.get(n)) {
                // the selected day shows no remind circle
                if (selectedIndex != -1 && selectedIndex == n) {
                    layRemindCircles[n].setVisibility(View.GONE);
                } else {
                    layRemindCircles[n].setVisibility(View.VISIBLE);
                }
            } else {
                layRemindCircles[n].setVisibility(View.GONE);
            }
        }
    }

    public WeekDateCompareResult updateSelectedGroupCourseDateView(long selectedTime) {
        // selectedTime is boxed to Long, and List.contains compares by equals, so only an exact
        // timestamp in the week selects a column.
        if (mDates.contains(selectedTime)) {
            int i = mDates.indexOf(selectedTime);
            setSelectedDayViewBg(i);
            return WeekDateCompareResult.BetweenWeek;
        } else {
            // Needs mDates to be filled and in ascending order. If setSevenDaysDateText has not
            // run, the list is empty and get throws.
            if (selectedTime > mDates.get(mDates.size() - 1)) {
                return WeekDateCompareResult.BiggerThanWeekMaxDay;
            } else if (selectedTime < mDates.get(0)) {
                return WeekDateCompareResult.LessThanWeekMinDay;
            } else {
                // Reached for a time inside the week that is not one of its exact timestamps, such
                // as midday. BetweenWeek is returned but the selection is left unchanged.
                return WeekDateCompareResult.BetweenWeek;
            }
        }
    }

    public List<Long> getDates() {
        // Returns the stored list itself, so changes made through it alter the bounds used above.
        return mDates;
    }

    public void setDateViewClickListener(OnDateViewListener onDateViewListener) {
        mOnDateViewListener = onDateViewListener;
    }

}
