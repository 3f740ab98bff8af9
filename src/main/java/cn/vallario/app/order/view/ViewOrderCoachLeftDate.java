/*
 * Builds, in code, a vertical column of seven date cells for booking a coach, from today through
 * six days ahead. Each cell has a day label, a weekday label, a small remind bar and a right
 * border. Cell taps only report the index to the listener. The host then drives the look through
 * refreshSelectedDay, setCoachRestDayBg and refreshCourseRemind. Selection and rest days appear
 * through the text views' selected and enabled states, and mSelectedDay and mCacheCoachRestDays
 * carry state between those calls.
 */
package cn.vallario.app.order.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ViewOrderCoachLeftDate extends LinearLayout {

    private Context mContext;
    private TextView[] tvCourseDays,tvCourseWeeks;
    private ImageView[] ivCourseReminds;
    private RelativeLayout[] layOneDates;
    private View[] dateRightBorderViews;
    private OnCoachOrderDateListener mOnCoachOrderDateListener;
    /**
     * Index last passed to refreshSelectedDay. It starts at 0, matching the first cell, which
     * starts selected.
     */
    private int mSelectedDay;

    /**
     *  外层布局 - 记录锁课日期，如果锁定则不能被选中,若没有则不用保存
     */
    private List<Integer> mCacheCoachRestDays;

    public ViewOrderCoachLeftDate(Context context) {
        this(context, null);
    }

    public ViewOrderCoachLeftDate(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewOrderCoachLeftDate(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        init();
    }

    private void init() {
        mCacheCoachRestDays = new ArrayList<>();
        tvCourseDays = new TextView[7];
        tvCourseWeeks = new TextView[7];
        ivCourseReminds = new ImageView[7];
        dateRightBorderViews = new View[7];
        layOneDates = new RelativeLayout[7];
        // Children alternate between a cell and a 1 px separator, giving seven cells and six
        // separators, with none after the last cell.
        for (int i=0 ; i<7 ; i++){
            addOneDateView(i);

            if (i != 6){
                View view = new View(mContext);
                addView(view);
                view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                view.getLayoutParams().height = 1;
                view.setBackgroundColor(Color.parseColor("#dedede"));
            }
        }

        initCoachOrderTime();
    }

    private void addOneDateView(final int index){
        LinearLayout layout = new LinearLayout(mContext);
        // The row is added before its params are edited, because LinearLayout params exist only
        // after addView. Height 0 with weight 1 makes the seven rows split the column height
        // equally.
        addView(layout);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        ((LayoutParams)layout.getLayoutParams()).width = LayoutParams.WRAP_CONTENT;
        ((LayoutParams)layout.getLayoutParams()).height = 0;
        ((LayoutParams)layout.getLayoutParams()).weight = 1;

        RelativeLayout layOneDate = new RelativeLayout(mContext);
        layout.addView(layOneDate);
        layOneDates[index] = layOneDate;
        layOneDate.setBackgroundColor(Color.parseColor("#f2f2f2"));
        // Only the first cell starts selected, matching the initial mSelectedDay of 0.
        layOneDate.setSelected(index == 0);
        // Cell width is 21% of ScreenUtils.getScreenWidth(), for example 226 px on a 1080 px
        // width, since the cast truncates 226.8.
        int width_forward = (int)(ScreenUtils.getScreenWidth() * 0.21f);
        layOneDate.setLayoutParams(new LayoutParams(width_forward, LayoutParams.MATCH_PARENT));
        layOneDate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap only reports the index. setDateClickListener must have been called
                // first, and the listener decides whether to call refreshSelectedDay.
                mOnCoachOrderDateListener.onClickDay(index);
            }
        });

        //添加文字的布局
        LinearLayout layText = new LinearLayout(mContext);
        layOneDate.addView(layText);
        // Ids index+1 (1 to 7) keep every anchor non-zero, because RelativeLayout reads a rule
        // value of 0 as no anchor. The remind bar is placed BELOW this id.
        layText.setId(index+1);
        layText.setOrientation(LinearLayout.VERTICAL);
        layText.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        layText.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
        layText.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        ((RelativeLayout.LayoutParams)layText.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
        //显示时间-日
        TextView tvDay = new TextView(mContext);
        layText.addView(tvDay);
        tvCourseDays[index] = tvDay;
        tvDay.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
        tvDay.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        tvDay.setTextSize(15);
        tvDay.setTextColor(mContext.getResources().getColorStateList(R.color.selector_order_coach_date_day_bg));
        //显示时间-周
        TextView tvWeek = new TextView(mContext);
        layText.addView(tvWeek);
        tvCourseWeeks[index] = tvWeek;
        // The LinearLayout params casts below hold because tvWeek's parent, layText, is a
        // LinearLayout.
        tvWeek.setTextSize(12);
        ((LayoutParams)tvWeek.getLayoutParams()).width = LayoutParams.WRAP_CONTENT;
        ((LayoutParams)tvWeek.getLayoutParams()).height = LayoutParams.WRAP_CONTENT;
        ((LayoutParams)tvWeek.getLayoutParams()).topMargin = ScreenUtils.dp2px(4);
        tvWeek.setTextColor(mContext.getResources().getColorStateList(R.color.selector_order_coach_date_week_bg));

        //添加"已选中"的小控件
        ImageView iv = new ImageView(mContext);
        layOneDate.addView(iv);
        ivCourseReminds[index] = iv;
        iv.setBackgroundResource(R.drawable.shape_order_coach_choose_date);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)iv.getLayoutParams();
        params.width = ScreenUtils.dp2px(22);
        params.height = ScreenUtils.dp2px(3);
        params.topMargin = ScreenUtils.dp2px(3);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.BELOW, index+1);
        iv.setLayoutParams(params);
        // INVISIBLE keeps the bar's space, so showing it later does not shift the texts above.
        iv.setVisibility(INVISIBLE);


        //添加一个在右侧的灰色边框
        View view = new View(mContext);
        layout.addView(view);
        dateRightBorderViews[index] = view;
        view.getLayoutParams().width = 1;
        view.getLayoutParams().height = LayoutParams.MATCH_PARENT;
        view.setBackgroundColor(Color.parseColor("#dedede"));
    }

    private void initCoachOrderTime(){
        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday).
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        final int day = calendar.get(Calendar.DAY_OF_MONTH);
        final int currentMonth = calendar.get(Calendar.MONTH);
        final int year = calendar.get(Calendar.YEAR);

        int max;
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, currentMonth);
        //确定每个月天数
        max = calendar.getActualMaximum(Calendar.DATE);

        for (int i=0 ; i<tvCourseWeeks.length ; i++){
            calendar.add(Calendar.DATE, 1);
            // Maps week+i (1 to 13) to an index from 0 to 6. Values up to 7 drop by one, and
            // higher values wrap with %8. For example, Thursday (5) with i=3 gives 8 and then 0,
            // the same index Sunday (1) gets at i=0.
            int temp_week = week + i;
            if (temp_week <= 7)
                temp_week -= 1;
            else
                temp_week = temp_week%8;
            tvCourseWeeks[i].setText(DateUtils.week[temp_week]);
            if (i == 0)//** 今天 Today
                tvCourseDays[i].setText(R.string.time_today);
            else if (i==1)//** 明天 Tomorrow
                tvCourseDays[i].setText(R.string.time_tomorrow);
            else
                tvCourseDays[i].setText(getFormatDay(day + i, max, currentMonth, year));
        }
    }

    private String getFormatDay(int dayNum, int max, int currentMonth, int year){
        // day+i never exceeds max+6, so one subtraction moves it into the next month. For example,
        // the 30th of a 31-day month with i=3 gives 33 and then 2.
        if (dayNum > max)
            dayNum -= max;
        String day = dayNum+"";

        // The first of the next month is labelled with the month or year instead of the day.
        // year+1 and currentMonth+2 are added as ints before the string is joined, and +2 turns
        // the 0-based current month into the next month's 1-based number, so March (2) gives 4.
        if (dayNum == 1 && currentMonth == Calendar.DECEMBER)
            day = year+1+ getResources().getString(R.string.time_year);
        else if (dayNum == 1)
            day = currentMonth+2+ getResources().getString(R.string.time_month);
        else
            day = day + getResources().getString(R.string.time_day);
        return day;
    }

    /**
     * 刷新选中的日期
     * 1.选中背景，字体颜色改变
     * 2.日期右侧边框隐藏
     */
    public void refreshSelectedDay(int position){
        // The chosen cell becomes selected and enabled and hides its right border. Every other
        // cell loses its background selection and shows its border.
        for (int i=0 ; i<tvCourseDays.length ; i++){
            if (i == position){
                layOneDates[i].setSelected(true);
                tvCourseDays[i].setEnabled(true);
                tvCourseWeeks[i].setEnabled(true);

                tvCourseDays[i].setSelected(true);
                tvCourseWeeks[i].setSelected(true);
                //隐藏右侧边框
                dateRightBorderViews[i].setVisibility(INVISIBLE);
            }else{
                layOneDates[i].setSelected(false);
                 // A cached rest day that is not selected is disabled and keeps its text selected
                 // flags. Other days have those flags cleared.
                 if (mCacheCoachRestDays.contains(i)){
                     tvCourseDays[i].setEnabled(false);
                     tvCourseWeeks[i].setEnabled(false);
                 }else{
                     tvCourseDays[i].setSelected(false);
                     tvCourseWeeks[i].setSelected(false);
                 }

                dateRightBorderViews[i].setVisibility(VISIBLE);
            }
        }
        mSelectedDay = position;
    }

    /**
     * 设置教练休息的一天 - 灰化标注
     * @param position
     * @param isBlock - true:被封锁 禁止点击
     */
    public void setCoachRestDayBg(int position, boolean isBlock){
        // Position 0 clears the cache, so callers are expected to report the days in order
        // starting from 0.
        if (position == 0)
            mCacheCoachRestDays.clear();

        // A blocked day that is not selected is greyed out at once. A blocked day that is selected
        // is only cached, and refreshSelectedDay disables it when another day becomes selected.
        // Passing false never re-enables a day.
        if (mSelectedDay != position){//** 当前选中日不是休息日 点击无影响，变灰
            if (isBlock){
                tvCourseDays[position].setEnabled(false);
                tvCourseWeeks[position].setEnabled(false);
            }
        }else{//** 当前选中日是休息日
            if (isBlock)
                mCacheCoachRestDays.add(position);
        }
    }

    /**
     * 设置"已选中"状态-底部有一个小标签表示选中
     * @param position
     * @param isShow
     */
  	public void refreshCourseRemind(int position, boolean isShow){
        // INVISIBLE rather than GONE keeps the cell layout stable when the bar toggles.
        if (isShow)
            ivCourseReminds[position].setVisibility(VISIBLE);
        else
            ivCourseReminds[position].setVisibility(INVISIBLE);
    }

    public void setDateClickListener(OnCoachOrderDateListener l){
        mOnCoachOrderDateListener = l;
    }
    public interface OnCoachOrderDateListener{
        void onClickDay(int position);
    }

}
