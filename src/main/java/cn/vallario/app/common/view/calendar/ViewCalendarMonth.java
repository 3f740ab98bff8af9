/*
 * Draws one month as a grid of up to six week rows of seven day cells, built once in the
 * constructor and refilled on each setData. On an IO thread, setData works out where the grid
 * starts, how many leading days from the previous month it holds, the month's length and the row
 * count. On the UI thread it stores these in fields, hides unused rows, sizes the rest to share a
 * height of 250 and fills each cell. A cell's day always comes from mFirstDayTime plus the cell's
 * index, both for display and for the click report. The listener must be set before any click.
 */
package cn.vallario.app.common.view.calendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import cn.vallario.app.Constant;
import cn.vallario.app.club.view.clubbtn.ClubFontUtils;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.RxSchedulerUtils;
import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.databinding.ItemDialogCalendarDayBinding;
import cn.vallario.app.databinding.ViewBaseLinearlayoutBinding;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

/**
 * 一个月的View，理论上可显示所有日期的月份，方便自定义操作
 */
public class ViewCalendarMonth extends BaseBindingLinearLayout<ViewBaseLinearlayoutBinding> {
    private final Calendar mThisMonth = Calendar.getInstance();
    /**
     * Days drawn with the selected background; membership is by exact time, so entries must be day
     * starts to match cell times.
     */
    private final HashSet<Long> mSelectedDays = new HashSet<>();
    /**
     * mFirstDayTime is the first cell's time, the week start of the week holding the month's first
     * day.
     */
    private long mMonthStartTime, mCurrentWeekTime, mFirstDayTime;
    /**
     * mLastMonthDays counts the leading cells before the month's first day and mMonthDays is the
     * month's length; together they decide which cells belong to the month.
     */
    private int mMonthDays, mLastMonthDays;
    private OnDaySelectedListener mListener;
    private ChangeDayViewListener mDayViewListener;

    public ViewCalendarMonth(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewCalendarMonth(Context context) {
        this(context, null);
    }

    public ViewCalendarMonth(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        b.getRoot().setOrientation(LinearLayout.VERTICAL);
        addWeekViews();
    }

    private void addWeekViews() {
        //初始默认6行
        for (int i = 0; i < 6; i++) {
            // Six rows cover the largest case, 31 days after six leading days, which is 37 cells.
            final ViewBaseLinearlayoutBinding weekView = ViewBaseLinearlayoutBinding.inflate(LayoutInflater.from(mContext));
            b.getRoot().addView(weekView.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            weekView.getRoot().setOrientation(LinearLayout.HORIZONTAL);
            addDayViews(weekView.getRoot(), i);
        }
    }

    private void addDayViews(LinearLayout oneWeek, final int weekPosition/* 第几行 */) {
        //每行7天
        for (int i = 0; i < 7; i++) {
            final int dayPosition/* 第几天 */ = i;
            final ItemDialogCalendarDayBinding dayView = ItemDialogCalendarDayBinding.inflate(LayoutInflater.from(mContext));
            oneWeek.addView(dayView.getRoot());
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dayView.getRoot().getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            // Equal weights split each row's width evenly across the seven cells.
            params.weight = 1;
            resizeView(dayView.layDay, 34, 34);
            dayView.layDay.getShapeDrawableBuilder().setRadius(realPx(3)).intoBackground();
            resizeText(dayView.tvDay, 13);
            resizeView(dayView.layDot, 5, 5);
            resizeMargin(dayView.layDot, 0, 0, 0, 2);
            ClubFontUtils.setNumberFont(dayView.tvDay);

            // The index weekPosition * 7 + dayPosition is fixed per cell, but mFirstDayTime is
            // read at click time, so a reused view reports the day of its latest data.
            dayView.layDay.setOnClickListener(v -> mListener.onDaySelected(addDays(mFirstDayTime, weekPosition * 7 + dayPosition)));
        }
    }

    @Override
    protected boolean isHeightMatchParent() {
        return true;
    }

    public void setData(final long thisMonth, final long selectedDay, final long currentWeekTime) {
        // Wraps the single selected day in a set so both entry points share one path.
        HashSet<Long> set = new HashSet<>();
        set.add(selectedDay);
        setData(thisMonth, set, currentWeekTime);
    }

    public void setData(final long thisMonth, final Set<Long> selectedDays, final long currentWeekTime) {
        //获取日历数据，从主线程耗时
        RxSchedulerUtils.runOnIOThread(() -> {
            // thisMonth is treated as a time on the month's first day; the grid starts at that
            // day's week start.
            final long firstDayTime = DateUtils.getWeekStartTime(thisMonth);
            // Copied so the UI-thread step keeps the set as it was at this call.
            final HashSet<Long> days = new HashSet<>(selectedDays);
            final Calendar month = Calendar.getInstance();
            month.setTimeInMillis(thisMonth);
            // Whole days between the week start and the first of the month, rounded because a
            // clock change can leave the gap an hour off a multiple of 86400000; a first two days
            // after the week start gives 2.
            final int lastMonthDays = (int) Math.round((DateUtils.getDayStartTimeMillis(thisMonth) - firstDayTime) / 86400000d);
            final int monthDays = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            // Ceiling of cells over seven: 31 days plus 2 leading is 33, giving 4 full rows plus
            // 1, while 28 days with none leading gives exactly 4.
            final int weekCount = (monthDays + lastMonthDays) / 7 + ((monthDays + lastMonthDays) % 7 == 0 ? 0 : 1);
            //日历数据获取完毕后，在main线程中的显示需要重新调整一下显示宽高、设置数据
            RxSchedulerUtils.runOnUiThread(() -> {
                mFirstDayTime = firstDayTime;
                mSelectedDays.clear();
                mSelectedDays.addAll(days);
                mCurrentWeekTime = currentWeekTime;
                mMonthStartTime = thisMonth;
                mThisMonth.setTimeInMillis(mMonthStartTime);
                mLastMonthDays = lastMonthDays;
                mMonthDays = monthDays;
                for (int i = 0; i < 6; i++) {
                    final int weekPosition = i;
                    LinearLayout oneWeek = (LinearLayout) b.getRoot().getChildAt(weekPosition);
                    if (weekPosition >= weekCount) {
                        //最多显示6行，多余的行隐藏
                        oneWeek.setVisibility(GONE);
                        continue;
                    } else {
                        //调整每行的高度
                        oneWeek.setVisibility(VISIBLE);
                        // Rows share 250 so the grid height stays fixed: 5 rows get 50 each and 6
                        // rows about 41.7.
                        resizeHeight(oneWeek, (float) 250 / (float) weekCount);
                        //加载这一行的数据
                        setOneWeekData(oneWeek, addDays(mFirstDayTime, weekPosition * 7), weekPosition);
                    }
                }
            });
        });
    }

    private void setOneWeekData(LinearLayout oneWeek, long firstDayTime, final int weekPosition) {
        //每行7天
        for (int i = 0; i < 7; i++) {
            final long dayTime = addDays(firstDayTime, i);
            ItemDialogCalendarDayBinding dayView = ItemDialogCalendarDayBinding.bind(oneWeek.getChildAt(i));
            // The dot shows on every cell of the row whose first day equals mCurrentWeekTime,
            // marking the current week.
            dayView.layDot.setVisibility(mCurrentWeekTime == firstDayTime ? VISIBLE : GONE);//设置圆点
            dayView.layDay.setSelected(mSelectedDays.contains(dayTime));//设置背景色
            // A cell is in the month when its index lies in [mLastMonthDays, mLastMonthDays +
            // mMonthDays).
            boolean isCurrentMonth = (weekPosition * 7 + i) >= mLastMonthDays && (weekPosition * 7 + i) < (mLastMonthDays + mMonthDays);
            int day;
            if ((weekPosition * 7 + i) < mLastMonthDays) {
                // Leading cells read their number from the date itself, since the previous month's
                // length is not tracked.
                day = Integer.parseInt(DateUtils.formatDate(dayTime, "d"));
            } else if ((weekPosition * 7 + i) >= (mLastMonthDays + mMonthDays)) {
                // Trailing cells count on from 1: with 2 leading and 30 month days, index 32 shows
                // 1.
                day = weekPosition * 7 + i - mLastMonthDays - mMonthDays + 1;
            } else {
                // Month cells count from 1 at index mLastMonthDays, so index 2 shows 1 when 2 days
                // lead.
                day = weekPosition * 7 + i - mLastMonthDays + 1;
            }
            dayView.tvDay.setText(String.valueOf(day));
            dayView.layDay.getShapeDrawableBuilder().setSolidSelectedColor(isCurrentMonth ? Constant.BASE_COLOR_1 : Color.parseColor("#D6D7DE")).intoBackground();
            dayView.tvDay.getTextColorBuilder().setTextColor(isCurrentMonth ? Color.parseColor("#494751") : Color.parseColor("#D6D7DE")).intoTextColor();
            dayView.layDot.getShapeDrawableBuilder().setSolidColor(isCurrentMonth ? Constant.BASE_COLOR_1 : Color.parseColor("#D6D7DE")).intoBackground();
            // The hook runs after the default styling, so whatever it sets on the cell wins.
            if (mDayViewListener != null) {
                mDayViewListener.changeDayView(dayView, dayTime, isCurrentMonth);
            }
        }
    }

    /**
     * Calendar-day steps, so each result stays at local day start across clock changes.
     */
    private static long addDays(long dayStart, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dayStart);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTimeInMillis();
    }

    //当某天被点击时的回调
    public interface OnDaySelectedListener {
        void onDaySelected(Long dayTime);
    }

    //当天的View被改变时的回调
    public interface ChangeDayViewListener {
        void changeDayView(ItemDialogCalendarDayBinding dayView, Long dayTime, boolean isInCurrentMonth);
    }

    public void setListener(OnDaySelectedListener mListener) {
        this.mListener = mListener;
    }

    public void setDayViewListener(ChangeDayViewListener mDayViewListener) {
        this.mDayViewListener = mDayViewListener;
    }
}
