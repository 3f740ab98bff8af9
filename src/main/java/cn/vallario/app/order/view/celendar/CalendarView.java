/*
 * Lays out one month as a grid of day cells built by a CalendarAdapter, marks the selected day and
 * shows remind dots for one week. setData must run first: it stores the days and builds
 * mDayStarts, the array of their day-start times that indexOf and refresh look up by index.
 * refresh then creates or reuses one child per day in the same order as the data. onMeasure and
 * onLayout rely on that order, putting child i in column i % 7 and row i / 7, with each row as
 * tall as its tallest cell.
 */
package cn.vallario.app.order.view.celendar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.vallario.app.R;

import java.util.List;

/**
 * One month page: six rows of seven day cells, Monday first. Cell views come from the
 * CalendarAdapter; each row is as tall as its tallest cell.
 */
public class CalendarView extends ViewGroup {

    /**
     * The length of a day in milliseconds (86,400,000), used to turn a time difference into a
     * count of days.
     */
    private static final long MILLIS_DAY = 24 * 3600 * 1000L;

    private List<CalendarBean> mData;
    /**
     * Holds the same items in the same order as mData, so an index into one is an index into the
     * other.
     */
    private long[] mDayStarts;
    private CalendarAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int onHeightCellPosition, CalendarBean bean);
    }

    public CalendarView(Context context) {
        super(context);
    }

    /**
     * indexOf and refresh read mDayStarts, which is built only here, so this must be called before
     * either of them.
     */
    public void setData(List<CalendarBean> data, CalendarAdapter adapter, OnItemClickListener listener) {
        mData = data;
        mAdapter = adapter;
        mOnItemClickListener = listener;

        mDayStarts = new long[data.size()];
        for (int i = 0; i < data.size(); i++) {
            mDayStarts[i] = data.get(i).getDayStartTimeMillis();
        }
    }

    public List<CalendarBean> getData() {
        return mData;
    }

    /**
     * Finds the first day whose start time matches exactly, searching in order; it returns -1 when
     * no day matches.
     */
    public int indexOf(long dayStartTimeMillis) {
        for (int i = 0; i < mDayStarts.length; i++) {
            if (mDayStarts[i] == dayStartTimeMillis) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Rebinds every cell: the selected day is marked selected, and the days of the remind week
     * whose entry is true show their remind dot.
     */
    public void refresh(long selectedDay, long remindWeekStart, List<Boolean> remindList) {
        if (mData == null || mAdapter == null) {
            return;
        }
        for (int i = 0; i < mData.size(); i++) {
            final int position = i;
            final CalendarBean bean = mData.get(i);
            // The child at the same index is offered back to the adapter for reuse, so the i-th
            // child always belongs to the i-th day.
            View convertView = i < getChildCount() ? getChildAt(i) : null;
            View cell = mAdapter.getView(convertView, this, bean);
            // When the adapter returns a new view, it takes the old view's index, so the column
            // and row that the layout methods derive from the index stay right.
            if (cell != convertView) {
                if (convertView != null) {
                    removeViewAt(i);
                }
                addView(cell, i);
            }

            cell.setSelected(mDayStarts[i] == selectedDay);

            View remind = cell.findViewById(R.id.lay_group_course_calendar_text_remind);
            // A negative remindWeekStart or a null list means there is no remind week; the dot's
            // visibility is then left as it was.
            if (remind != null && remindList != null && remindWeekStart >= 0) {
                // Rounding absorbs days that are not exactly 24 hours long: a day start 47 hours
                // after the week start gives 47/24 ≈ 1.96, which rounds to index 2.
                int weekIndex = Math.round((mDayStarts[i] - remindWeekStart) / (float) MILLIS_DAY);
                if (weekIndex >= 0 && weekIndex < remindList.size() && Boolean.TRUE.equals(remindList.get(weekIndex))) {
                    remind.setVisibility(View.VISIBLE);
                } else {
                    remind.setVisibility(View.INVISIBLE);
                }
            }

            // position and bean are copied into finals so that each cell's listener reports its
            // own day.
            cell.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position, bean);
                }
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer division leaves the remainder unused at the right edge: a width of 1080 gives
        // cells 154 px wide and 2 px spare.
        int cellWidth = width / 7;
        int height = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            // A fixed layout height is measured exactly; any other height is measured unbounded,
            // so the cell takes its natural height.
            int childHeightSpec = lp != null && lp.height >= 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY), childHeightSpec);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            // A row closes after its seventh cell or at the last child, so a short last row still
            // adds its height.
            if (i % 7 == 6 || i == getChildCount() - 1) {
                height += rowHeight;
                rowHeight = 0;
            }
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // All children were measured at the exact cell width, so the column times any child's
            // width gives the column's left edge.
            int left = (i % 7) * child.getMeasuredWidth();
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            // Only full rows move top down; a short last row is already placed, so it needs no
            // advance.
            if (i % 7 == 6) {
                top += rowHeight;
                rowHeight = 0;
            }
        }
    }
}
