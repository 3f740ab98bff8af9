/*
 * Builds the day view's time axis as one row per half-hour slot, from the range start to the range
 * end inclusive. Rows are placed at a fixed step of half an hour-row. Rows on the hour show a
 * zero-padded "HH:00" label and a divider. The 12:00 row is drawn in a highlight colour. Half-hour
 * rows stay blank except at either end of the range. Each new range clears the existing rows and
 * rebuilds them all, and an unchanged range is ignored.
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

import java.text.DecimalFormat;

public class ScheduleTimeDayScrollView extends DraggableSingleScrollView {
    private long mDayStartTime;
    private long mDayEndTime;

    public ScheduleTimeDayScrollView(Context context) {
        super(context);
    }

    public ScheduleTimeDayScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScheduleTimeDayScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void changeTimeRange(long dayStartTime, long dayEndTime) {
        if (mDayStartTime == dayStartTime && mDayEndTime == dayEndTime) return;
        mDayStartTime = dayStartTime;
        mDayEndTime = dayEndTime;

        // Indices counted in half-hour steps
        int startTime = (int) (dayStartTime / (30 * 60 * 1000));
        int endTime = (int) (dayEndTime / (30 * 60 * 1000));
        // An end index of 0 means the range ends at midnight, so it becomes 48. For example, 22:00
        // to 0 gives indices 44..48, and the last row is labelled "24:00".
        if (endTime == 0) endTime = 24 * 2;

        // Existing rows are removed before the new set is added, so two ranges never mix.
        clearItems();
        int perItemHeight = ActivitySchedule.HEIGHT_ROW_ONE_HOUR / 2;
        // Example: 08:00–18:00 gives indices 16..36, so the span passed here is 20 half-hour
        // steps.
        initContainer(0, ActivitySchedule.HEIGHT_ROW_ONE_HOUR / 4, (endTime - startTime) * perItemHeight);

        // The loop is inclusive, so that example yields 21 rows; rows 0 and 20 sit at offsets 0
        // and 20 × perItemHeight.
        for (int i = startTime; i <= endTime; i++) {
            if (i % 2 == 0) {
                addOrMoveItem(getShapeHourView(i), (i - startTime) * perItemHeight, ActivitySchedule.HEIGHT_ROW_ONE_HOUR / 2);
            } else {
                // A half-hour row only gets a label when it is the first or last row. For example,
                // a range starting at 08:30 (index 17) shows "08:30".
                addOrMoveItem(getHalfHourView(i, i == startTime || i == endTime), (i - startTime) * perItemHeight, ActivitySchedule.HEIGHT_ROW_ONE_HOUR / 2);
            }
        }
    }

    private View getShapeHourView(int i) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_schedule_day_time_sharp, null);
        // Half-hour index 24 is 12:00, drawn in red
        if (i == (24)) {
            ((TextView) itemView.findViewById(R.id.tv_main_schedule_day_time_item_clock)).setTextColor(Color.parseColor("#ff3e3e"));
            itemView.findViewById(R.id.lay_main_schedule_day_time_item_divider).setBackgroundColor(Color.parseColor("#ff3e3e"));
        } else {
            ((TextView) itemView.findViewById(R.id.tv_main_schedule_day_time_item_clock)).setTextColor(Color.parseColor("#b3b3b3"));
            itemView.findViewById(R.id.lay_main_schedule_day_time_item_divider).setBackgroundColor(Color.parseColor("#d9d9d9"));
        }
        ((TextView) itemView.findViewById(R.id.tv_main_schedule_day_time_item_clock)).setText(String.format("%s:00", new DecimalFormat("00").format(i / 2)));
        return itemView;
    }

    private View getHalfHourView(int i, boolean isFirstOrEnd) {
        View halfView = LayoutInflater.from(getContext()).inflate(R.layout.item_schedule_day_time_half, null);
        if (isFirstOrEnd) {
            ((TextView) halfView.findViewById(R.id.tv_main_schedule_day_time_item_clock)).setText(String.format("%s:30", new DecimalFormat("00").format(i / 2)));
        } else {
            ((TextView) halfView.findViewById(R.id.tv_main_schedule_day_time_item_clock)).setText("");
        }
        return halfView;
    }
}
