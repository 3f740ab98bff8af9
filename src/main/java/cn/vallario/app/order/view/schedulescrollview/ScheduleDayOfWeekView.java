/*
 * Shows a seven-column week header, and each column holds a date number and a day label from an
 * inflated layout. init caches the columns and their two text views. initDate fills the dates from
 * a start time, highlights the column that contains the current moment and greys weekend days.
 * clearData blanks everything, and getTodayPosition reports the highlighted column, or -1 if none.
 */
package cn.vallario.app.order.view.schedulescrollview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.vallario.app.Constant;
import cn.vallario.app.R;

import java.util.Calendar;
import java.util.Date;

public class ScheduleDayOfWeekView extends LinearLayout {
    private LinearLayout mView;
    private LinearLayout[] layDays;
    private TextView[] tvDates, tvDays;

    private int mTodayPosition = -1; // 今天的位置

    public ScheduleDayOfWeekView(Context context) {
        super(context);
        init();
    }

    public ScheduleDayOfWeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScheduleDayOfWeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        layDays = new LinearLayout[7];
        tvDates = new TextView[7];
        tvDays = new TextView[7];
        // The casts below depend on this layout: its first seven children are LinearLayouts, and
        // children 0 and 1 of each are the date and day TextViews.
        mView = (LinearLayout) inflate(getContext(), R.layout.view_schedule_day_of_week, null);
        addView(mView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        for (int i = 0; i < 7; i++) {
            layDays[i] = (LinearLayout) mView.getChildAt(i);
            tvDates[i] = (TextView) layDays[i].getChildAt(0);
            tvDays[i] = (TextView) layDays[i].getChildAt(1);
        }
    }

    public void initDate(long date) {
        // The position is reset so a week that doesn't include today reports -1.
        mTodayPosition = -1;
        long currentTime = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();

        for (int i = 0; i < 7; i++) {
            calendar.setTime(new Date(date));
            tvDates[i].setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));

            // A column is today when now falls in [date, date + 86,400,000 ms). For example, a
            // start at 00:00 with now at 09:00 the same day marks column 0. Only one column can
            // match, since the ranges don't overlap.
            if (date <= currentTime && currentTime < date + 24 * 60 * 60 * 1000) {
                // 当天，需要绘制背景
                layDays[i].setBackgroundColor(Constant.BASE_COLOR_1);
                tvDates[i].setTextColor(Color.parseColor("#ffffff"));
                tvDays[i].setTextColor(Color.parseColor("#ffffff"));
                mTodayPosition = i;
            } else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY
                    || calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                // 周六、周日
                layDays[i].setBackgroundColor(Color.parseColor("#00000000"));
                tvDates[i].setTextColor(Color.parseColor("#808080"));
                tvDays[i].setTextColor(Color.parseColor("#808080"));
            } else {
                layDays[i].setBackgroundColor(Color.parseColor("#00000000"));
                tvDates[i].setTextColor(Color.parseColor("#2c2c2c"));
                tvDays[i].setTextColor(Color.parseColor("#2c2c2c"));
            }

            // The loop steps by fixed 24-hour blocks in milliseconds rather than by calendar days,
            // and the Calendar is set again from date on each pass.
            date += 24 * 60 * 60 * 1000;
        }
    }

    public void clearData() {
        for (int i = 0; i < 7; i++) {
            layDays[i].setBackgroundColor(Color.parseColor("#00000000"));
            // With no dates to go by, columns 5 and 6 are treated as the weekend and keep the grey
            // weekend colour.
            tvDates[i].setTextColor(Color.parseColor(i < 5 ? "#2c2c2c" : "#808080"));
            tvDays[i].setTextColor(Color.parseColor(i < 5 ? "#2c2c2c" : "#808080"));
            tvDates[i].setText("");
        }

        mTodayPosition = -1;
    }

    public int getTodayPosition() {
        return mTodayPosition;
    }
}
