/*
 * Builds the week view's time axis with the same half-hour indexing, row spacing and midnight-end
 * rule as the day view. The first and last rows use separate top and bottom layouts, whether they
 * fall on the hour or the half-hour. Every row is labelled, including the interior half-hour rows.
 * Hour labels come from MessageFormat and are not zero-padded, so index 18 reads "9:00". Changing
 * the range clears and rebuilds all rows, and an unchanged range is ignored.
 */
package cn.vallario.app.order.view.schedulescrollview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.order.activity.ActivitySchedule;

import java.text.MessageFormat;

public class ScheduleTimeWeekScrollView extends DraggableSingleScrollView {
    private long mDayStartTime;
    private long mDayEndTime;

    public ScheduleTimeWeekScrollView(Context context) {
        super(context);
    }

    public ScheduleTimeWeekScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScheduleTimeWeekScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void changeTimeRange(long dayStartTime, long dayEndTime) {
        if (mDayStartTime == dayStartTime && mDayEndTime == dayEndTime) return;
        mDayStartTime = dayStartTime;
        mDayEndTime = dayEndTime;

        // Indices counted in half-hour steps
        int startTime = (int) (dayStartTime / (30 * 60 * 1000));
        int endTime = (int) (dayEndTime / (30 * 60 * 1000));
        // An end of midnight maps to index 48, so the bottom row reads "24:00".
        if (endTime == 0) endTime = 24 * 2;

        clearItems();
        int perItemHeight = ActivitySchedule.HEIGHT_ROW_ONE_HOUR / 2;
        initContainer(0, ActivitySchedule.HEIGHT_ROW_ONE_HOUR / 4, (endTime - startTime) * perItemHeight);

        // Example: 09:30–17:00 gives indices 19..34, which is 16 rows. Index 19 takes the top
        // layout and index 34 the bottom layout.
        for (int i = startTime; i <= endTime; i++) {
            if (i % 2 == 0) {
                addOrMoveItem(getShapeHourView(i, i == startTime, i == endTime), (i - startTime) * perItemHeight, ActivitySchedule.HEIGHT_ROW_ONE_HOUR / 2);
            } else {
                addOrMoveItem(getHalfHourView(i, i == startTime, i == endTime), (i - startTime) * perItemHeight, ActivitySchedule.HEIGHT_ROW_ONE_HOUR / 2);
            }
        }
    }

    private View getShapeHourView(int i, boolean isFirst, boolean isEnd) {
        View itemView;
        // When start equals end, both flags are true, and the top layout wins because it is
        // checked first.
        if (isFirst) {
            itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_schedule_week_time_top, null);
        } else if (isEnd) {
            itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_schedule_week_time_bottom, null);
        } else {
            itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_schedule_week_time_sharp, null);
        }
        ((TextView) itemView.findViewById(R.id.tv_main_schedule_day_time_item_clock)).setText(MessageFormat.format("{0}:00", i / 2));
        // Half-hour index 24 is 12:00, drawn in red
        if (i == (24)) {
            ((TextView) itemView.findViewById(R.id.tv_main_schedule_day_time_item_clock)).setTextColor(Color.parseColor("#ff3e3e"));
            itemView.findViewById(R.id.lay_main_schedule_day_time_item_divider).setBackgroundColor(Color.parseColor("#ff3e3e"));
        } else {
            ((TextView) itemView.findViewById(R.id.tv_main_schedule_day_time_item_clock)).setTextColor(Color.parseColor("#b3b3b3"));
            itemView.findViewById(R.id.lay_main_schedule_day_time_item_divider).setBackgroundColor(Color.parseColor("#d9d9d9"));
        }
        return itemView;
    }

    private View getHalfHourView(int i, boolean isFirst, boolean isEnd) {
        View halfView;
        if (isFirst) {
            halfView = LayoutInflater.from(getContext()).inflate(R.layout.item_schedule_week_time_top, null);
        } else if (isEnd) {
            halfView = LayoutInflater.from(getContext()).inflate(R.layout.item_schedule_week_time_bottom, null);
        } else {
            halfView = LayoutInflater.from(getContext()).inflate(R.layout.item_schedule_week_time_half, null);
        }
        ((TextView) halfView.findViewById(R.id.tv_main_schedule_day_time_item_clock)).setText(MessageFormat.format("{0}:30", i / 2));

        return halfView;
    }
}
