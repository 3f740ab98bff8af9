/*
 * Supplies the seven day cells of one week and tracks which day is current. setCurrentDay
 * normalizes a time to day start, stores it and rebuilds the list from that day's week start.
 * onBindItem then marks the cell whose value equals the current day as selected. Tapping a cell
 * makes it current and then notifies the listener, so setListener must be called before any tap.
 */
package cn.vallario.app.common.view.calendar;

import android.content.Context;

import cn.vallario.app.club.view.clubbtn.ClubFontUtils;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.databinding.ItemCalendarTopWeekDayBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 月历顶部周一 - 周日，的Adapter
 */
public class AdapterCalendarTopWeek extends BaseBindingAdapter<Long, ItemCalendarTopWeekDayBinding> {
    private long mCurrentDay;
    private OnDayChangedListener mListener;

    public AdapterCalendarTopWeek(Context context) {
        super(context);
        // Starts on today so the week row has content before any caller picks a day.
        setCurrentDay(System.currentTimeMillis());
        setClickListener(new OnItemClickListener<Long>() {
            @Override
            public void onClick(Long item, int position) {
                // The tapped day lies in the shown week, so the rebuilt list holds the same seven
                // days and only the selection moves.
                setCurrentDay(item);
                mListener.onDayChanged();
            }

            @Override
            public void onLongClick(Long item, int position) {

            }
        });
    }

    public void setListener(OnDayChangedListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void resizeView(ItemCalendarTopWeekDayBinding v, int position) {
        resizeMargin(v.getRoot(), 8, 5, 8, 5);
        resizePadding(v.getRoot(), 0, 1, 0, 1);
        resizeHeight(v.getRoot(), 43);
        v.getRoot().getShapeDrawableBuilder().setRadius(realPx(3)).intoBackground();

        resizeText(v.tvWeekDay, 12);
        resizeText(v.tvDate, 13);
        ClubFontUtils.setNumberFont(v.tvDate);
    }

    @Override
    protected void onBindItem(ItemCalendarTopWeekDayBinding v, Long item, int position) {
        // The boxed item is unboxed here, so values are compared; the cell is selected only when
        // its time and mCurrentDay are the same millisecond.
        v.getRoot().setSelected(item == mCurrentDay);
        v.tvWeekDay.setText(DateUtils.getWeek2(mContext, item));
        v.tvDate.setText(DateUtils.formatDate(item, "M.d"));
    }

    public void setCurrentDay(long day) {
        // Normalizing first lets a time from anywhere in the day match a cell value exactly.
        day = DateUtils.getDayStartTimeMillis(day);
        mCurrentDay = day;
        long firstDay = DateUtils.getWeekStartTime(mCurrentDay);
        final List<Long> list = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(firstDay);
        for (int i = 0; i < 7; i++) {
            // Seven calendar-day steps from the week start, one entry per column, so each
            // entry stays at local day start across clock changes.
            long temp = cal.getTimeInMillis();
            list.add(temp);
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        setData(list);
    }

    public long getCurrentDay() {
        return mCurrentDay;
    }

    public interface OnDayChangedListener {
        void onDayChanged();
    }
}
