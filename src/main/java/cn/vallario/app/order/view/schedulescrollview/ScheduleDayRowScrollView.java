/*
 * Lays out one day's schedule rows as positioned views inside a scrollable container and turns
 * touch coordinates into either a row index or a free time slot. A caller sets it up with
 * initContainer and changeTimeRange, then pushes rows through notifyDataSetChanged, which reuses
 * views keyed by row id and type. A click on a free slot animates a marker and reports that slot's
 * time, and a long click lifts a row out of the list and hands it to the DragCallBack. During a
 * drag, onMove snaps the pointer to the grid, looks nearby for a slot that overlaps no row, and
 * shows a course or time overlay plus a minute marker in the ScheduleLeftMinuteScrollView;
 * onTouchUp removes them. Positions pass between methods as one int: zero or more for a row index,
 * -1 for none, and the negated snapped y for a free slot, with -2 meaning y 0.
 */
package cn.vallario.app.order.view.schedulescrollview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.order.activity.ActivitySchedule;
import cn.vallario.app.order.model.ItemScheduleRow;

import com.hjq.shape.view.ShapeTextView;

import java.util.ArrayList;
import java.util.List;

public class ScheduleDayRowScrollView extends DraggableSingleScrollView {
    /**
     * Host-side hooks; getIsCreatingCourse gates both click handlers, and getDraggingItem is
     * re-read on every onMove, where a rowHeight of 0 marks a bare start-time insert rather than a
     * course.
     */
    public interface DragCallBack {
        void onItemLongClick(ItemScheduleRow itemScheduleRow);

        void onItemClick(ItemScheduleRow itemScheduleRow);

        void onEmptyPositionClick(long timeMillis);

        boolean getIsCreatingCourse();

        void setCreatingCourse(boolean isCreatingCourse);

        ItemScheduleRow getDraggingItem();
    }

    /**
     * Base time of the shown day; the open-hour offsets and every height-to-time conversion are
     * added to it.
     */
    protected long mDayStartTimeMillis;
    /**
     * Row views keyed by idToKey, so a row keeps its view across refreshes unless its id or type
     * changes.
     */
    private SparseArray<View> mItemViews;
    /**
     * Private copy of the rows; the indexes returned by getItemPositionByGlobalY refer to this
     * list.
     */
    private List<ItemScheduleRow> mCurrentItems;
    private ScheduleLeftMinuteScrollView svMinute;
    private View layInsertTimeItem;
    /**
     * Row being dragged or placed; onMove rewrites its startTime and endTime.
     */
    private ItemScheduleRow mInsertItem;
    /**
     * True while an insert overlay is shown; it also makes changeInsertCourseItemData style and
     * fill the overlay only once per drag.
     */
    private boolean mIsInserted;
    private View layInsertCourseItem;
    /**
     * Last encoded position from onMove, used to skip redraws while the pointer stays in the same
     * slot.
     */
    private int mLastInsertPosition;
    /**
     * Top padding, a quarter of the hour-row height, subtracted when converting screen y to local
     * y.
     */
    private int mPaddingTop;
    /**
     * Opening and closing times as offsets from mDayStartTimeMillis, set by changeTimeRange.
     */
    private long mStartOpenTime;
    private long mEndOpenTime;
    private DragCallBack mCallBack;

    public ScheduleDayRowScrollView(Context context) {
        super(context);
    }

    public ScheduleDayRowScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScheduleDayRowScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must run before any other call: it creates the view map, the row list and both reusable
     * overlays that later methods dereference, and gives the base container a top padding of a
     * quarter hour row and a bottom padding of half a row.
     */
    public void initContainer(long dayStartTimeMillis, ScheduleLeftMinuteScrollView svMinute, DragCallBack callBack) {
        mDayStartTimeMillis = dayStartTimeMillis;
        this.svMinute = svMinute;
        mCallBack = callBack;
        mItemViews = new SparseArray<>();
        mCurrentItems = new ArrayList<>();
        layInsertCourseItem = LayoutInflater.from(getContext()).inflate(R.layout.item_schedule_day_move, null);
        layInsertTimeItem = LayoutInflater.from(getContext()).inflate(R.layout.item_schedule_day_insert, null);
        mPaddingTop = ActivitySchedule.HEIGHT_ROW_ONE_HOUR / 4;
        int paddingBottom = ActivitySchedule.HEIGHT_ROW_ONE_HOUR / 2;
        initContainer(mPaddingTop, paddingBottom, 0);
    }

    private void refreshItems(List<ItemScheduleRow> itemScheduleRows) {
        // Skipped when handed mCurrentItems itself, as onLongClick does; clearing first would
        // otherwise empty the source before it is copied.
        if (itemScheduleRows != mCurrentItems) {
            mCurrentItems.clear();
            mCurrentItems.addAll(ItemScheduleRow.copyList(itemScheduleRows));
        }

        // Walks backwards so removing a key does not shift the indexes still to be visited.
        for (int i = mItemViews.size() - 1; i >= 0; i--) {
            int key = mItemViews.keyAt(i);
            boolean isExists = false;
            for (ItemScheduleRow item : mCurrentItems) {
                if (key == idToKey(item)) {
                    isExists = true;
                    break;
                }
            }
            if (!isExists) {
                removeItem(mItemViews.get(key));
                mItemViews.remove(key);
            }
        }

        for (int i = 0; i < mCurrentItems.size(); i++) {
            ItemScheduleRow item = mCurrentItems.get(i);
            View view;
            // A view is inflated only for a key not seen before; existing views are moved and
            // refilled in place.
            if (mItemViews.get(idToKey(item)) == null) {
                view = getRowView(item);
                mItemViews.append(idToKey(item), view);
            } else {
                view = mItemViews.get(idToKey(item));
            }
            addOrMoveItem(view, item.rowMarginTop, item.rowHeight);
            changeItemViewData(view, item, false);
        }
    }

    /**
     * Fills a row view by type: group courses get only a title, peak-valley rows a color and a
     * name, and the other non-rest types a name, an HH:mm-HH:mm range and a member icon; rest rows
     * are left as inflated. Names come from the joined studentNames first, then realName, then
     * nickname.
     */
    private void changeItemViewData(View itemView, ItemScheduleRow item, boolean isDragging) {
        if (item.type == ItemScheduleRow.Type.GroupCourse) {
            TextView tvTitle = itemView.findViewById(R.id.tv_schedule_day_item_group_course_title);
            tvTitle.setText(item.groupCourseTitle);
        } else if (item.type == ItemScheduleRow.Type.PeakValleyCourse) {
            ShapeTextView tvStudentName = itemView.findViewById(R.id.tv_schedule_day_item);
            if (!TextUtils.isEmpty(item.color)) {
                tvStudentName.getShapeDrawableBuilder()
                        .setSolidColor(Color.parseColor(item.color))
                        .intoBackground();
            }
            if (item.studentNames.size() > 0) {
                tvStudentName.setText(TextUtils.join(",", item.studentNames));
            } else if (!TextUtils.isEmpty(item.student.realName)) {
                tvStudentName.setText(item.student.realName);
            } else if (!TextUtils.isEmpty(item.student.nickname)) {
                tvStudentName.setText(item.student.nickname);
            } else {
                // Peak-valley rows fall back to the group course title when no name is present;
                // the other types keep the layout's text.
                tvStudentName.setText(item.groupCourseTitle);
            }
        } else if (item.type != ItemScheduleRow.Type.Rest) {
            TextView tvStudentName = itemView.findViewById(R.id.tv_schedule_day_item_name);
            if (item.studentNames.size() > 0) {
                tvStudentName.setText(TextUtils.join(",", item.studentNames));
            } else if (!TextUtils.isEmpty(item.student.realName)) {
                tvStudentName.setText(item.student.realName);
            } else if (!TextUtils.isEmpty(item.student.nickname)) {
                tvStudentName.setText(item.student.nickname);
            }
            TextView tvStartEndTime = itemView.findViewById(R.id.tv_schedule_day_item_time);
            tvStartEndTime.setText(DateUtils.formatDate(item.startTime, "HH:mm") + "-" + DateUtils.formatDate(item.endTime, "HH:mm"));
            // A vipUserId of 0 hides the member icon.
            if (item.student.vipUserId == 0) {
                itemView.findViewById(R.id.iv_schedule_day_item_is_member).setVisibility(View.GONE);
            } else {
                itemView.findViewById(R.id.iv_schedule_day_item_is_member).setVisibility(View.VISIBLE);
            }
            // Only the drag overlay passes true and is dimmed to 0.8 alpha.
            if (isDragging) {
                itemView.setAlpha(0.8f);
            }
        }
    }

    /**
     * Inflates the layout matching the row type with no parent; refreshItems then passes the view
     * to addOrMoveItem for placement.
     */
    private View getRowView(ItemScheduleRow item) {
        View itemView = null;
        if (item.type == ItemScheduleRow.Type.Confirming) {
            itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_schedule_day_confirming, null);
        } else if (item.type == ItemScheduleRow.Type.Confirmed) {
            itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_schedule_day_confirmed, null);
        } else if (item.type == ItemScheduleRow.Type.Done) {
            itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_schedule_day_done, null);
        } else if (item.type == ItemScheduleRow.Type.Over) {
            itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_schedule_day_over, null);
        } else if (item.type == ItemScheduleRow.Type.Rest) {
            itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_schedule_day_rest, null);
        } else if (item.type == ItemScheduleRow.Type.GroupCourse) {
            itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_schedule_day_group_course, null);
        } else if (item.type == ItemScheduleRow.Type.PeakValleyCourse) {
            itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_schedule_day_peak_valley, null);
        }
        return itemView;
    }

    /**
     * 通过屏幕坐标获取相对于本控件的y坐标（Top起）
     *
     * @param globalX 屏幕横坐标
     * @param globalY 屏幕纵坐标
     * @return 相对坐标，不在范围内时返回-1
     */
    protected int getLocalYByGlobalY(int globalX, int globalY) {
        // Adds the scrolled offset and removes the top padding, so 0 stands for opening time; a
        // rect top of 200, a touch at 500, 300 scrolled and 30 padding give 570.
        Rect rect = new Rect();
        this.getGlobalVisibleRect(rect);
        if (rect.contains(globalX, globalY)) {
            int localY = globalY - rect.top + mCurrentScrolledY - mPaddingTop;
            if (localY >= 0 && localY <= mMainHeight) return localY;
        }
        return -1;
    }

    /**
     * Snaps the touch to the nearest grid line and turns that into a time. A drag with a sized
     * item is handed to isTimeSuperposition; otherwise the time is tested against open hours and
     * then against each row in order.
     */
    private int getItemPositionByGlobalY(int globalX, int globalY, boolean isDragging) {
        int localY = getLocalYByGlobalY(globalX, globalY);
        if (localY < 0) return -1;

        //计算offsetY（计算grid的整点）
        double gridHeightPerMinute = ActivitySchedule.HEIGHT_ROW_ONE_HOUR / (60.0 / ActivitySchedule.GAP_MINUTES);
        // Rounds to the nearest cell boundary: if the hour row were 120 tall with 15-minute gaps,
        // a cell is 30, so 50 (remainder 20) rounds to 60 and 40 (remainder 10) rounds to 30.
        double gridRemainder = localY % gridHeightPerMinute;
        double gridOffsetY = gridRemainder > (gridHeightPerMinute / 2) ? gridHeightPerMinute - gridRemainder : 0 - gridRemainder;
        int gridLocalY = (int) (localY + gridOffsetY);

        long timeMillis = mDayStartTimeMillis + mStartOpenTime + ItemScheduleRow.getDurationByHeight(gridLocalY);

        // A sized dragged item is treated as centered on the pointer, so its span runs half its
        // duration on each side.
        long draggingDurationMillis = isDragging && mInsertItem != null && mInsertItem.rowHeight != 0 ? ItemScheduleRow.getDurationByHeight(mInsertItem.rowHeight) : 0;
        if (draggingDurationMillis > 0) {
            long startTime = timeMillis - (draggingDurationMillis / 2);
            long endTime = timeMillis + (draggingDurationMillis / 2);
            return isTimeSuperposition(gridLocalY, draggingDurationMillis, startTime, endTime, 0);
        } else {
            // With no rows, any snapped time inside open hours is a free slot.
            if (mCurrentItems.size() == 0) {
                if (mDayStartTimeMillis + mStartOpenTime <= timeMillis && timeMillis < mDayStartTimeMillis + mEndOpenTime) {
                    // -2 encodes y 0, since negating 0 would read as row index 0.
                    return gridLocalY != 0 ? -1 * gridLocalY : -2;
                }
            } else {
                // Rows are checked in list order: a time before the current row's start is free,
                // one inside it is a hit, and after the last row it is free until closing.
                for (int i = 0; i < mCurrentItems.size(); i++) {
                    ItemScheduleRow item = mCurrentItems.get(i);
                    //非拖动/插入状态
                    if (mDayStartTimeMillis + mStartOpenTime <= timeMillis && timeMillis < item.startTime) {
                        return gridLocalY != 0 ? -1 * gridLocalY : -2;
                    } else if (draggingDurationMillis == 0L && item.startTime <= timeMillis && timeMillis < item.endTime) {
                        return i;
                    } else if (i == mCurrentItems.size() - 1 && item.endTime <= timeMillis && timeMillis < mDayStartTimeMillis + mEndOpenTime) {
                        return -1 * gridLocalY;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Searches for a placement of [startTime, endTime] that stays inside open hours and overlaps
     * no row, shifting the span and gridLocalY together by whole gaps through recursion;
     * cycleTimes counts shifts of every kind and caps the search. Returns the encoded free slot
     * for the final gridLocalY, the index of the row still overlapped once tries run out, or -1.
     */
    private int isTimeSuperposition(int gridLocalY, long duration, long startTime, long endTime, int cycleTimes) {
        // Time at gridLocalY, which is the span's middle on the first call.
        long timeMillis = mDayStartTimeMillis + mStartOpenTime + ItemScheduleRow.getDurationByHeight(gridLocalY);
        //30分钟及以上间隔最多循环3次，其余间隔最多循环5次
        int repetitionCount = ActivitySchedule.GAP_MINUTES >= 30 ? 3 : 5;

        // With no items, the only limits are the open hours. Each step moves one gap toward them,
        // and cycleTimes counts the steps taken.
        if (mCurrentItems.size() == 0) {
            int direction;
            long halfDurationMillis = duration / 2;
            if (timeMillis - halfDurationMillis < mDayStartTimeMillis + mStartOpenTime) {
                //下移
                direction = 1;
            } else if (mDayStartTimeMillis + mEndOpenTime < timeMillis + halfDurationMillis) {
                //上移
                direction = -1;
            } else {
                //不需要移动
                return gridLocalY == 0 ? -2 : -1 * gridLocalY;
            }
            // After three shifts without fitting, the search ends with -1.
            if (cycleTimes < 3) {
                int minutes = direction * ActivitySchedule.GAP_MINUTES;
                int newLocalY = (int) (gridLocalY + ActivitySchedule.HEIGHT_ROW_ONE_HOUR * minutes / 60.0);
                long milli = 60 * 1000L * minutes;
                return isTimeSuperposition(newLocalY, duration, startTime + milli, endTime + milli, cycleTimes + 1);
            }
        } else {
            for (int i = 0; i < mCurrentItems.size(); i++) {
                ItemScheduleRow item = mCurrentItems.get(i);

                // A span that begins at or after opening and ends by this row's start is free.
                if (mDayStartTimeMillis + mStartOpenTime <= startTime && endTime <= item.startTime) {
                    //未重叠，空白位置
                    return gridLocalY == 0 ? -2 : -1 * gridLocalY;
                } else if (item.startTime < endTime && endTime <= item.endTime || item.startTime <= startTime && startTime < item.endTime || startTime <= item.startTime && item.endTime <= endTime) {
                    //与item重叠，向上或向下寻找空白位置
                    if (cycleTimes < repetitionCount) {
                        // Offsets alternate in sign and grow by one gap, so the span is probed at
                        // +1, -1, +2, -2 and +3 gaps from where it started; with 15-minute gaps
                        // the steps +15, -30, +45, -60 and +75 give those net moves.
                        int minutes = (int) (Math.pow(-1, cycleTimes) * ActivitySchedule.GAP_MINUTES * (cycleTimes + 1));
                        int newLocalY = (int) (gridLocalY + ActivitySchedule.HEIGHT_ROW_ONE_HOUR * minutes / 60.0);
                        long milli = 60 * 1000L * minutes;
                        return isTimeSuperposition(newLocalY, duration, startTime + milli, endTime + milli, cycleTimes + 1);
                    } else {
                        // Out of tries, the overlapped row's index is returned, which callers read
                        // as a hit rather than a free slot.
                        return i;
                    }
                } else if (i == mCurrentItems.size() - 1 && item.endTime <= startTime && endTime <= mDayStartTimeMillis + mEndOpenTime) {
                    // After the last row, a span ending by closing time is free.
                    return gridLocalY == 0 ? -2 : -1 * gridLocalY;
                } else {
                    //超出营业时间不足20分钟时，向营业时间内移动
                    if (mDayStartTimeMillis + mStartOpenTime - 20 * 60 * 1000 <= startTime && startTime < mDayStartTimeMillis + mStartOpenTime || mDayStartTimeMillis + mEndOpenTime < endTime && endTime <= mDayStartTimeMillis + mEndOpenTime + 20 * 60 * 1000) {
                        // A span sticking out by at most 20 minutes past opening or closing is
                        // pulled one gap inward within the first three shifts; farther out, the
                        // loop moves on to the next row.
                        if (cycleTimes < 3) {
                            int factor = startTime < mDayStartTimeMillis + mStartOpenTime ? 1 : -1;
                            int minutes = factor * ActivitySchedule.GAP_MINUTES;
                            int newLocalY = (int) (gridLocalY + ActivitySchedule.HEIGHT_ROW_ONE_HOUR * minutes / 60.0);
                            long milli = 60 * 1000L * minutes;
                            return isTimeSuperposition(newLocalY, duration, startTime + milli, endTime + milli, cycleTimes + 1);
                        }
                    }
                }
            }
        }
        // Reached when no row yields a decision or a capped branch runs out of shifts.
        return -1;
    }

    /**
     * Lifts a course row out of the list to start a drag: the row is copied into mInsertItem,
     * removed, the rest redrawn, and the copy shown as the course overlay before the host is told.
     * Rest, group and peak-valley rows, free slots and touches outside the grid are ignored.
     */
    public void onLongClick(int x, int y) {
        if (mCallBack.getIsCreatingCourse()) return;
        int localY = getLocalYByGlobalY(x, y);
        if (localY < 0) return;
        //计算子view位置
        int index = getItemPositionByGlobalY(x, y, false);
        if (-1 < index && index < mCurrentItems.size() && mCurrentItems.get(index).type != ItemScheduleRow.Type.Rest && mCurrentItems.get(index).type != ItemScheduleRow.Type.GroupCourse && mCurrentItems.get(index).type != ItemScheduleRow.Type.PeakValleyCourse) {
            mInsertItem = ItemScheduleRow.copyItem(mCurrentItems.get(index), null);
            //移除该项
            mCurrentItems.remove(index);
            refreshItems(mCurrentItems);
            changeInsertCourseItemData();
            mCallBack.onItemLongClick(mInsertItem);
        }
    }

    /**
     * Sends a tap on a row to the host; a tap on a free slot starts the create-course animation,
     * but only for the coach role. Ignored while a course is being created.
     */
    public void onItemClick(int x, int y) {
        if (mCallBack.getIsCreatingCourse()) return;
        int index = getItemPositionByGlobalY(x, y, false);
        if (index == -1 || index >= mCurrentItems.size()) return;

        if (index < -1) {
            // Position -2 means y 0, so the marker goes to the top.
            if (index == -2) index = 0;
            if (GlobalModels.getCurrentRole() == RoleType.Coach) {
                startCreateCourseAnimator(-index);
            }
        } else {
            if (mCallBack != null) mCallBack.onItemClick(mCurrentItems.get(index));
        }
    }

    /**
     * Sets the creating flag, which blocks clicks until it is cleared 300 ms after the grow
     * animation ends. The marker is one hour tall and centered on localY, which maps to time
     * linearly: if the hour row were 120 tall, a localY of 180 gives 5,400,000 ms, 1.5 hours after
     * opening.
     */
    private void startCreateCourseAnimator(int localY) {
        mCallBack.setCreatingCourse(true);
        int cellMarginTop = localY - ActivitySchedule.HEIGHT_ROW_ONE_HOUR / 2;
        long offsetTime = localY * 60 * 60 * 1000L / ActivitySchedule.HEIGHT_ROW_ONE_HOUR;
        View locationView = LayoutInflater.from(getContext()).inflate(R.layout.item_schedule_day_insert, null);
        mContainerView.addView(locationView, ViewGroup.LayoutParams.MATCH_PARENT, ActivitySchedule.HEIGHT_ROW_ONE_HOUR);
        // The cast requires the container to give RelativeLayout params; topMargin then sets the
        // marker's position.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) locationView.getLayoutParams();
        layoutParams.topMargin = cellMarginTop;
        locationView.setLayoutParams(layoutParams);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(locationView, "scaleX", new float[]{0, 1}).setDuration(300);
        animatorX.setInterpolator(new AccelerateDecelerateInterpolator());
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(locationView, "scaleY", new float[]{0, 1}).setDuration(300);
        animatorY.setInterpolator(new AccelerateDecelerateInterpolator());
        // Only the X animator has a listener; both share the same 300 ms duration, so its end
        // marks the end of the grow.
        animatorX.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mCallBack.onEmptyPositionClick(mDayStartTimeMillis + mStartOpenTime + offsetTime);
                // The marker stays visible 300 ms after the host is told, then is removed and the
                // flag cleared.
                locationView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mContainerView.removeView(locationView);
                        mCallBack.setCreatingCourse(false);
                    }
                }, 300);
            }
        });
        animatorX.start();
        animatorY.start();
    }

    /**
     * Called for each pointer move during a drag; returning early while the encoded position is
     * unchanged means overlays are redrawn only when the pointer enters another slot.
     */
    public void onMove(int x, int y) {
        mInsertItem = mCallBack.getDraggingItem();
        int index = getItemPositionByGlobalY(x, y, true);
        if (index == mLastInsertPosition) return;
        mLastInsertPosition = index;

        if (index < -1) {
            if (index == -2) {
                index = 0;
            }
            mInsertItem = mCallBack.getDraggingItem();
            // A zero-height item is a bare start time: it takes the slot's time and shows the time
            // marker. A sized item keeps its duration, is centered on the slot and shows the
            // course overlay.
            if (mInsertItem.rowHeight == 0) {
                mInsertItem.startTime = mStartOpenTime + mDayStartTimeMillis + ItemScheduleRow.getDurationByHeight(-index);
                changeInsertTimeItemData();
            } else {
                long duration = ItemScheduleRow.getDurationByHeight(mInsertItem.rowHeight);
                mInsertItem.startTime = mStartOpenTime + mDayStartTimeMillis + ItemScheduleRow.getDurationByHeight(-index) - duration / 2;
                mInsertItem.endTime = mInsertItem.startTime + duration;
                changeInsertCourseItemData();
            }
        } else {
            // On a row or outside the grid, both overlays and the minute marker are hidden and
            // mIsInserted cleared, so getInsertItem returns null.
            mIsInserted = false;
            svMinute.hiddenMinute();
            layInsertTimeItem.setVisibility(View.GONE);
            layInsertCourseItem.setVisibility(View.GONE);
        }
    }

    /**
     * Places the course overlay at the height of its start above opening, at its own row height.
     * Background and content are set only on the first call after mIsInserted is cleared; the time
     * range is rewritten on every call because onMove keeps changing it.
     */
    private void changeInsertCourseItemData() {
        int localOrderY = ItemScheduleRow.getHeightByDuration(mDayStartTimeMillis + mStartOpenTime, mInsertItem.startTime);
        addOrMoveItem(layInsertCourseItem, localOrderY, mInsertItem.rowHeight);
        layInsertCourseItem.setVisibility(View.VISIBLE);
        if (!mIsInserted) {
            View lay_schedule_day_move_item = layInsertCourseItem.findViewById(R.id.lay_schedule_day_move_item);
            // Types without a case keep the overlay's previous background.
            if (mInsertItem.type == ItemScheduleRow.Type.Over || mInsertItem.type == ItemScheduleRow.Type.Done) {
                lay_schedule_day_move_item.setBackgroundResource(R.drawable.shape_schedule_day_item_done);
            } else if (mInsertItem.type == ItemScheduleRow.Type.Confirming) {
                lay_schedule_day_move_item.setBackgroundResource(R.drawable.shape_schedule_day_item_confirming);
            } else if (mInsertItem.type == ItemScheduleRow.Type.Confirmed) {
                lay_schedule_day_move_item.setBackgroundResource(R.drawable.shape_schedule_day_item_confirmed);
            }
            changeItemViewData(layInsertCourseItem, mInsertItem, true);
            mIsInserted = true;
        }
        TextView tv_schedule_day_item_time = layInsertCourseItem.findViewById(R.id.tv_schedule_day_item_time);
        tv_schedule_day_item_time.setText(String.format("%s-%s", DateUtils.formatDate(mInsertItem.startTime, "HH:mm"), DateUtils.formatDate(mInsertItem.endTime, "HH:mm")));
        svMinute.showMinute(localOrderY);
    }

    private void changeInsertTimeItemData() {
        TextView textView = layInsertTimeItem.findViewById(R.id.tv_schedule_day_insert);
        textView.setText(DateUtils.formatDate(mInsertItem.startTime, getContext().getString(R.string.txt_schedule_day_course_start_time)));
        // Starts the one-hour marker 30 minutes before the chosen time so that time sits at its
        // middle, where the minute marker is also shown.
        int localTopY = ItemScheduleRow.getHeightByDuration(mDayStartTimeMillis + mStartOpenTime, mInsertItem.startTime - 30 * 60 * 1000);
        addOrMoveItem(layInsertTimeItem, localTopY, ActivitySchedule.HEIGHT_ROW_ONE_HOUR);
        layInsertTimeItem.setVisibility(View.VISIBLE);
        mIsInserted = true;
        svMinute.showMinute(localTopY + ActivitySchedule.HEIGHT_ROW_ONE_HOUR / 2);
    }

    /**
     * Ends a drag: removes both overlays and hides the minute marker; clearing mIsInserted makes
     * the next drag restyle the course overlay and makes getInsertItem return null.
     */
    public void onTouchUp() {
        removeItem(layInsertCourseItem);
        removeItem(layInsertTimeItem);
        svMinute.hiddenMinute();
        mIsInserted = false;
        mLastInsertPosition = -1;
    }

    /**
     * Only swaps the base time; row positions are not recomputed until the next refresh or touch.
     */
    public void changeDayStartTimeMillis(long dayStartTimeMillis) {
        mDayStartTimeMillis = dayStartTimeMillis;
    }

    public void notifyDataSetChanged(List<ItemScheduleRow> currentItems) {
        refreshItems(currentItems);
    }

    /**
     * Forgets the views and rows here before the base clears its own items, so the next refresh
     * inflates every row anew.
     */
    @Override
    public void clearItems() {
        mItemViews.clear();
        mCurrentItems.clear();
        super.clearItems();
    }

    /**
     * Non-null only while an overlay is shown and the last move landed on a free slot.
     */
    public ItemScheduleRow getInsertItem() {
        return mIsInserted && mLastInsertPosition < -1 ? mInsertItem : null;
    }

    /**
     * Both times are offsets from mDayStartTimeMillis. The grid height is the open span in hours
     * times the hour-row height, so opening at 8:00 and closing at 22:00 gives 14 rows; long
     * arithmetic keeps the millisecond product from overflowing.
     */
    public void changeTimeRange(long startOpenTime, long endOpenTime) {
        mStartOpenTime = startOpenTime;
        mEndOpenTime = endOpenTime;
        mMainHeight = (int) ((endOpenTime - startOpenTime) * ActivitySchedule.HEIGHT_ROW_ONE_HOUR / (60 * 60 * 1000));
        mContainerView.changeContainerHeight(mMainHeight);
        svMinute.changeTimeRange(startOpenTime, endOpenTime);
    }

    /**
     * Builds a view key from the id and a type digit, so a row whose type changes gets a new view
     * with the matching layout; id 42 as Confirmed gives 422, and types not listed use digit 0.
     */
    private int idToKey(ItemScheduleRow item) {
        if (item.type == ItemScheduleRow.Type.Confirming) {
            return item.id * 10 + 1;
        } else if (item.type == ItemScheduleRow.Type.Confirmed) {
            return item.id * 10 + 2;
        } else if (item.type == ItemScheduleRow.Type.Done) {
            return item.id * 10 + 3;
        } else if (item.type == ItemScheduleRow.Type.Over) {
            return item.id * 10 + 4;
        } else if (item.type == ItemScheduleRow.Type.Rest) {
            return item.id * 10 + 5;
        } else if (item.type == ItemScheduleRow.Type.GroupCourse) {
            return item.id * 10 + 6;
        } else if (item.type == ItemScheduleRow.Type.PeakValleyCourse) {
            return item.id * 10 + 7;
        }
        return item.id * 10;
    }
}
