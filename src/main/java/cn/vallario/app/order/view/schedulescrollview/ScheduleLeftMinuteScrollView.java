/*
 * Shows one floating "HH:mm" label at a chosen vertical position inside a day's time range. init
 * inflates the label once, and every later call reuses it. changeTimeRange stores the range start
 * and sizes the scroll content. showMinute turns a pixel offset into a time relative to that
 * start, then places and shows the label. hiddenMinute hides it. Until changeTimeRange runs, the
 * start is 0, so offsets are read from midnight.
 */
package cn.vallario.app.order.view.schedulescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.order.activity.ActivitySchedule;
import cn.vallario.app.order.model.ItemScheduleRow;

import java.text.DecimalFormat;

public class ScheduleLeftMinuteScrollView extends DraggableSingleScrollView {
    private long mDayStartTime;
    private long mDayEndTime;

    private int mItemHeight;
    private TextView tvMinute;
    private View layMinute;

    public ScheduleLeftMinuteScrollView(Context context) {
        super(context);
        init();
    }

    public ScheduleLeftMinuteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScheduleLeftMinuteScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void init() {
        layMinute = LayoutInflater.from(getContext()).inflate(R.layout.item_schedule_left_minute, null);
        tvMinute = layMinute.findViewById(R.id.tv_schedule_left_minute);
        mItemHeight = ActivitySchedule.HEIGHT_ROW_ONE_HOUR / 2;
        initContainer(0, ActivitySchedule.HEIGHT_ROW_ONE_HOUR / 4, 0);
    }

    public void changeTimeRange(long dayStartTime, long dayEndTime) {
        // Both fields start at 0, so a first call with (0, 0) returns here and leaves the height
        // unset.
        if (mDayStartTime == dayStartTime && mDayEndTime == dayEndTime) return;
        mDayStartTime = dayStartTime;
        mDayEndTime = dayEndTime;
        // The range is multiplied in long before dividing, so partial hours keep their share:
        // 08:00–18:30 with a 120px hour row gives 10.5h × 120 = 1260.
        mMainHeight = (int) ((dayEndTime - dayStartTime) * ActivitySchedule.HEIGHT_ROW_ONE_HOUR / (60 * 60 * 1000));
        mContainerView.changeContainerHeight(mMainHeight + ActivitySchedule.HEIGHT_ROW_ONE_HOUR / 2);
    }

    // Shows the "HH:mm" label for the time at the given vertical position
    public void showMinute(int top) {
        long currentTime = mDayStartTime + ItemScheduleRow.getDurationByHeight(top);
        // Times are read as milliseconds since midnight: 34,200,000 gives hour 9 and minute 30,
        // shown as "09:30".
        int hour = (int) (currentTime / (60 * 60 * 1000));
        int minute = (int) ((currentTime % (60 * 60 * 1000)) / (60 * 1000));
        tvMinute.setText(String.format("%s:%s", new DecimalFormat("00").format(hour), new DecimalFormat("00").format(minute)));
        // The same view is passed on every call, so only one label is ever involved.
        addOrMoveItem(layMinute, top, mItemHeight);
        layMinute.setVisibility(View.VISIBLE);
    }

    public void hiddenMinute() {
        layMinute.setVisibility(View.GONE);

    }
}
