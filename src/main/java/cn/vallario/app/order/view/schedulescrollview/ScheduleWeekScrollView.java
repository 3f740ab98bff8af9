/*
 * Lays out seven equal-width day columns side by side inside a scrolling view, maps global screen
 * coordinates to a (day, y-offset) pair and passes touch, data and time-range calls on to the
 * matching column. init must run first, because it creates the columns every other method indexes.
 * Long-click, click and move events arrive as global coordinates, are turned into a column index
 * and a y inside the scheduled area, and reach only that column. Moves also send -1 to every other
 * column. Column events come back through one inner listener that forwards them to the outer
 * DragCallBack and keeps the course-creation flag and the shown minute id shared by all seven
 * columns.
 */
package cn.vallario.app.order.view.schedulescrollview;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.widget.ObservableScrollView;
import cn.vallario.app.order.activity.ActivitySchedule;
import cn.vallario.app.order.model.ItemScheduleRow;

import java.util.ArrayList;
import java.util.List;

/**
 * Column index i is day i of the week, counted from the start time given to setWeekStartTime.
 */
public class ScheduleWeekScrollView extends ObservableScrollView {
    protected int mPaddingTop;
    protected int mPaddingBottom;
    /**
     * Pixel height of the scheduled time range, set by changeTimeRange. It is the upper bound for
     * a valid y in getLocalPositionByGlobalPosition.
     */
    protected int mMainHeight;
    protected ScheduleWeekDayRowRelativeLayout[] mDayLayouts;
    private ScheduleLeftMinuteScrollView svMinute;
    private DragCallBack mCallBack;
    /**
     * One flag for the whole week: whichever column sets it, every column reads the same value.
     */
    private boolean mIsCreatingCourse;
    private long mThisWeekStartTime;
    /**
     * Id of the column that last showed the minute label, so that only that column can hide it
     * again.
     */
    private int mCurrentShowMinuteId;

    public ScheduleWeekScrollView(Context context) {
        super(context);
    }

    public ScheduleWeekScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScheduleWeekScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must be called before any other method, since mDayLayouts stays null until then. Only
     * clearItems checks for that.
     */
    public void init(ScheduleLeftMinuteScrollView svMinute, DragCallBack callBack) {
        this.svMinute = svMinute;
        // The top padding is applied to the row container and subtracted again when converting
        // touch coordinates, so the two must match.
        mPaddingTop = ActivitySchedule.HEIGHT_ROW_ONE_HOUR / 4;
        mPaddingBottom = ActivitySchedule.HEIGHT_ROW_ONE_HOUR / 2;
        mCallBack = callBack;
        //创建7个容器
        mDayLayouts = new ScheduleWeekDayRowRelativeLayout[7];
        // Each column is preceded by a 0.5dp-wide, 1-pixel-high spacer view. The shared weight-1,
        // zero-width params split the remaining width equally between the seven columns.
        LinearLayout llRoot = new LinearLayout(getContext());
        addView(llRoot, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        llRoot.setOrientation(LinearLayout.HORIZONTAL);
        llRoot.setPadding(0, mPaddingTop, 0, getPaddingBottom());
        int width = ScreenUtils.dp2px(0.5f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        for (int i = 0; i < 7; i++) {
            View ivLeft = new View(getContext());
            llRoot.addView(ivLeft, width, 1);
            mDayLayouts[i] = new ScheduleWeekDayRowRelativeLayout(getContext());
            llRoot.addView(mDayLayouts[i], params);
            mDayLayouts[i].initContainer(i, new OnItemDragListener());
        }
    }

    /**
     * @param globalX 全局X坐标
     * @param globalY 全局Y坐标
     * @return 第一个值为星期几，范围0-6 第二个值为距离顶部的y距离
     */
    protected Point getLocalPositionByGlobalPosition(int globalX, int globalY) {
        Rect globalRect = new Rect();
        getGlobalVisibleRect(globalRect);
        // Example: a rect from x=0 to x=703 gives a width of 100 after integer division, so x=702
        // yields day 7. The day < 7 check rejects that leftover strip.
        if (globalRect.contains(globalX, globalY)) {
            //能拖入列表中
            int width = (globalRect.right - globalRect.left) / 7;
            //拖课程进区域的坐标
            int day = (globalX - globalRect.left) / width;
            if (day < 7) {
                // Converts to a y inside the scrolled content by adding the inherited
                // mCurrentScrolledY and removing the top padding. Points in the padding or below
                // mMainHeight fall through to (-1, -1).
                int top = globalY - globalRect.top + mCurrentScrolledY - mPaddingTop;
                if (top >= 0 && top <= mMainHeight) {
                    return new Point(day, top);
                }
            }
        }
        return new Point(-1, -1);
    }

    /**
     * @param thisWeekStartTime 当前周的起始时间
     */
    public void setWeekStartTime(long thisWeekStartTime) {
        mThisWeekStartTime = thisWeekStartTime;
        long todayTime = DateUtils.getTodayStartTimeMillis();
        for (int i = 0; i < 7; i++) {
            // Each column starts i × 86,400,000 ms (one day) after the week start; the largest
            // product, for i = 6, still fits in an int. The today highlight needs an exact match
            // with the start of today, so it only appears when the week start is aligned the same
            // way as DateUtils.
            mDayLayouts[i].changeDayStartTimeMillis(mThisWeekStartTime + i * 86400000);
            mDayLayouts[i].setTodayBackground((mThisWeekStartTime + i * 86400000) == todayTime);
        }
    }

    public void onLongClick(int globalX, int globalY) {
        Point position = getLocalPositionByGlobalPosition(globalX, globalY);
        for (int i = 0; i < 7; i++) {
            // An outside point gives x = -1, which matches no column, so nothing is called.
            if (position.x == i) {
                mDayLayouts[i].onLongClick(position.y);
            }
        }
    }

    public void onItemClick(int globalX, int globalY) {
        Point position = getLocalPositionByGlobalPosition(globalX, globalY);
        for (int i = 0; i < 7; i++) {
            if (position.x == i) {
                mDayLayouts[i].onItemClick(position.y);
            }
        }
    }


    public void onMove(int globalX, int globalY) {
        Point position = getLocalPositionByGlobalPosition(globalX, globalY);
        for (int i = 0; i < 7; i++) {
            if (position.x == i) {
                mDayLayouts[i].onMove(position.y);
            } else {
                mDayLayouts[i].onMove(-1);
            }
        }
    }

    public void onTouchUp() {
        for (int i = 0; i < 7; i++) {
            mDayLayouts[i].onTouchUp();
        }
    }

    /**
     * allDatas must hold at least seven lists, with index i going to column i.
     */
    public void notifyDataSetChanged(List<List<ItemScheduleRow>> allDatas) {
        for (int i = 0; i < 7; i++) {
            mDayLayouts[i].notifyDataSetChanged(allDatas.get(i));
        }
    }

    /**
     * 清空所有数据
     */
    public void clearItems() {
        if (mDayLayouts != null) {
            for (int i = 0; i < 7; i++) {
                mDayLayouts[i].clearItems();
            }
        }
    }

    public List<ItemScheduleRow> getCurrentItems() {
        List<ItemScheduleRow> list = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            list.addAll(mDayLayouts[i].getCurrentItems());
        }
        return list;
    }

    public void changeTimeRange(long startTime, long endTime) {
        // Multiplying before dividing keeps part-hours. For example, 90 minutes = 5,400,000 ms
        // gives 1.5 × HEIGHT_ROW_ONE_HOUR, truncated to an int.
        mMainHeight = (int) ((endTime - startTime) * ActivitySchedule.HEIGHT_ROW_ONE_HOUR / 3600000);
        for (int i = 0; i < 7; i++) {
            mDayLayouts[i].changeTimeRange(startTime, endTime);
        }
    }

    /**
     * Returns the first non-null insert item in column order from 0 to 6, or null when no column
     * has one.
     */
    public ItemScheduleRow getInsertItem() {
        for (int i = 0; i < 7; i++) {
            ItemScheduleRow item = mDayLayouts[i].getInsertItem();
            if (item != null) {
                return item;
            }
        }
        return null;
    }

    public interface DragCallBack {
        void onItemLongClick(ItemScheduleRow item, int rawY);

        void onItemClick(ItemScheduleRow item);

        void onEmptyPositionClick(long time);

        ItemScheduleRow getDraggingItem();
    }

    /**
     * One instance is created per column, but every instance writes to the same outer fields.
     */
    private class OnItemDragListener implements ScheduleWeekDayRowRelativeLayout.DragCallBack {
        @Override
        public void onItemLongClick(ItemScheduleRow item, int rawY) {
            mCallBack.onItemLongClick(item, rawY);
        }

        @Override
        public void onItemClick(ItemScheduleRow item) {
            mCallBack.onItemClick(item);
        }

        @Override
        public void onEmptyPositionClick(long time) {
            mCallBack.onEmptyPositionClick(time);
        }

        @Override
        public ItemScheduleRow getDraggingItem() {
            return mCallBack.getDraggingItem();
        }

        @Override
        public void setCreatingCourse(boolean isOpen) {
            mIsCreatingCourse = isOpen;
        }

        @Override
        public boolean getIsCreatingCourse() {
            return mIsCreatingCourse;
        }

        @Override
        public void showMinuteTime(int rawY, int minuteId) {
            mCurrentShowMinuteId = minuteId;
            svMinute.showMinute(rawY);
        }

        @Override
        public void hiddenMinuteTime(int minuteId) {
            // A column hiding an id that is no longer current leaves the label shown by another
            // column untouched.
            if (mCurrentShowMinuteId == minuteId) {
                svMinute.hiddenMinute();
            }
        }
    }
}
