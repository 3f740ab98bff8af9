/*
 * Lays out one day's schedule entries as child views stacked by time, and turns tap, long-press
 * and drag positions into either an existing entry or a free time slot. initContainer must run
 * first, and changeTimeRange and changeDayStartTimeMillis must run before positions mean anything.
 * Data enters through notifyDataSetChanged, is copied into mCurrentItems, and each entry gets a
 * cached view keyed by idToKey. Taps and drags go through getItemPositionByLocalY, which snaps the
 * pixel offset to the time grid. While dragging, isTimeSuperposition nudges the dragged block
 * around entries that collide with it, and the result is shown in the shared preview view until
 * onTouchUp.
 */
package cn.vallario.app.order.view.schedulescrollview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.order.activity.ActivitySchedule;
import cn.vallario.app.order.model.ItemScheduleRow;

import java.util.ArrayList;
import java.util.List;

public class ScheduleWeekDayRowRelativeLayout extends DraggableRelativeLayout {
    /**
     * Cached entry views keyed by idToKey, so a view is reused across refreshes while the same id
     * and type stay in the list.
     */
    private SparseArray<View> mItemViews;
    /**
     * Private copy of the shown entries; getItemPositionByLocalY returns indexes into this list.
     */
    private List<ItemScheduleRow> mCurrentItems;
    /**
     * Single preview view reused for the dragged entry, moved by changeInsertCourseItemData and
     * hidden or removed when the drag leaves a free slot or ends.
     */
    private View layInsertCourseItem;
    private View layInsertTimeItem;
    /**
     * Entry being dragged or picked up; onMove writes its startTime and endTime onto the object
     * returned by getDraggingItem.
     */
    private ItemScheduleRow mInsertItem;
    /**
     * Identifier handed back to every DragCallBack call that takes an id.
     */
    private int mId;
    private DragCallBack mCallBack;
    /**
     * Added to mStartOpenTime to give the absolute time that pixel 0 of this container stands for.
     */
    protected long mDayStartTimeMillis;
    /**
     * Opening and closing offsets from the day start, set together by changeTimeRange.
     */
    private long mStartOpenTime, mEndOpenTime;
    /**
     * True once the preview has been styled for the current drag, so changeInsertCourseItemData
     * styles it only once.
     */
    private boolean mIsInserted;
    /**
     * Last result from getItemPositionByLocalY during a drag, used to skip repeated work while the
     * snapped position does not change; onTouchUp resets it to 0.
     */
    private int mLastInsertPosition;

    public ScheduleWeekDayRowRelativeLayout(Context context) {
        super(context);
        setTodayBackground(false);
    }

    /**
     * Creates the collections and preview views that every other method relies on, so it must run
     * before any data or touch call.
     */
    public void initContainer(int id, DragCallBack callBack) {
        mId = id;
        mCallBack = callBack;
        mItemViews = new SparseArray<>();
        mCurrentItems = new ArrayList<>();

        /** 初始化插入元素 */
        layInsertCourseItem = LayoutInflater.from(getContext()).inflate(R.layout.item_schedule_week_day_move, null);
        layInsertTimeItem = LayoutInflater.from(getContext()).inflate(R.layout.item_schedule_week_day_insert, null);
    }

    /**
     * Works in three passes: copy the input unless it is already mCurrentItems, drop cached views
     * whose key no longer appears, then create or reuse a view for each entry and move it to its
     * margin and height.
     */
    private void refreshItems(List<ItemScheduleRow> items) {
        /** 刷新数据 */
        if (items != mCurrentItems) {
            mCurrentItems.clear();
            mCurrentItems.addAll(ItemScheduleRow.copyList(items));
        }
        /** 清除已不存在的元素视图 */
        for (int i = mItemViews.size() - 1; i >= 0; i--) {
            int key = mItemViews.keyAt(i);
            boolean equals = false;
            for (ItemScheduleRow item : mCurrentItems) {
                if (key == idToKey(item)) {
                    equals = true;
                    break;
                }
            }
            if (!equals) {
                // An entry whose type changed gets a new key, so its old view is removed here and
                // a new layout is inflated below.
                removeItem(mItemViews.get(key));
                mItemViews.remove(key);
            }
        }
        for (int i = 0; i < mCurrentItems.size(); i++) {
            ItemScheduleRow currentItem = mCurrentItems.get(i);
            View itemView;
            if (mItemViews.get(idToKey(currentItem)) == null) {
                itemView = getRowView(currentItem);
                mItemViews.append(idToKey(currentItem), itemView);
            } else {
                itemView = mItemViews.get(idToKey(currentItem));
            }
            // Existing views are repositioned and re-bound on every refresh as well, so time or
            // name changes appear even when the view is reused.
            addOrMoveItem(itemView, currentItem.rowMarginTop, currentItem.rowHeight);
            changeItemViewData(itemView, currentItem, false);
        }
    }

    /**
     * GroupCourse shows only its title. PeakValleyCourse gets an optional colour and falls back
     * from count to real name to nickname to group title. Other types except Rest show count or
     * name. Only that last group honours transparentItem, which the drag preview sets to 0.8
     * alpha.
     */
    private void changeItemViewData(View rowView, ItemScheduleRow item, boolean transparentItem) {
        if (item.type == ItemScheduleRow.Type.GroupCourse) {
            TextView tvGroupTitle = (TextView) rowView.findViewById(R.id.tv_main_schedule_day_item_group_course_title);
            tvGroupTitle.setText(item.groupCourseTitle);
        } else if (item.type == ItemScheduleRow.Type.PeakValleyCourse) {
            TextView tvTitle = (TextView) rowView.findViewById(R.id.tv_main_schedule_day_item_title);
            if (!TextUtils.isEmpty(item.color)) {
                tvTitle.setBackgroundColor(Color.parseColor(item.color));
            }
            // A count above 1 replaces the name with the number of students, for example 3 shows
            // as "3".
            if (item.studentCount > 1) {
                tvTitle.setText(String.valueOf(item.studentCount));
            } else if (!TextUtils.isEmpty(item.student.realName)) {
                tvTitle.setText(item.student.realName);
            } else if (!TextUtils.isEmpty(item.student.nickname)) {
                tvTitle.setText(item.student.nickname);
            } else {
                tvTitle.setText(item.groupCourseTitle);
            }
        } else if (item.type != ItemScheduleRow.Type.Rest) {
            TextView tvName = (TextView) rowView.findViewById(R.id.tv_main_schedule_day_item_student_name);
            if (item.studentCount > 1) {
                tvName.setText(String.valueOf(item.studentCount));
            } else if (!TextUtils.isEmpty(item.student.realName)) {
                tvName.setText(item.student.realName);
            } else if (!TextUtils.isEmpty(item.student.nickname)) {
                tvName.setText(item.student.nickname);
            }
            if (transparentItem) {
                rowView.setAlpha(0.8f);
            }
        }
    }

    /**
     * Picks a layout by entry type and returns null for any type not listed.
     */
    private View getRowView(ItemScheduleRow item) {
        View rowView = null;
        if (item.type == ItemScheduleRow.Type.Confirming) {
            rowView = LayoutInflater.from(getContext()).inflate(R.layout.item_schedule_week_day_confirming, null);
        } else if (item.type == ItemScheduleRow.Type.Confirmed) {
            rowView = LayoutInflater.from(getContext()).inflate(R.layout.item_schedule_week_day_confirmed, null);
        } else if (item.type == ItemScheduleRow.Type.Done) {
            rowView = LayoutInflater.from(getContext()).inflate(R.layout.item_schedule_week_day_done, null);
        } else if (item.type == ItemScheduleRow.Type.Over) {
            rowView = LayoutInflater.from(getContext()).inflate(R.layout.item_schedule_week_day_over, null);
        } else if (item.type == ItemScheduleRow.Type.Rest) {
            rowView = LayoutInflater.from(getContext()).inflate(R.layout.item_schedule_week_day_rest, null);
        } else if (item.type == ItemScheduleRow.Type.GroupCourse) {
            rowView = LayoutInflater.from(getContext()).inflate(R.layout.item_schedule_week_day_group_course, null);
        } else if (item.type == ItemScheduleRow.Type.PeakValleyCourse) {
            rowView = LayoutInflater.from(getContext()).inflate(R.layout.item_schedule_week_day_peak_valley, null);
        }
        return rowView;
    }

    /**
     * @param localY 点击或移动位置的纵坐标
     * @param insert true为拖动插入元素时的换位判断；false为点击事件
     * @return &lt;-1为可创建的空白位置（坐标取负，坐标为0时为-2）；-1为无；&gt;=0为对应元素索引
     */
    private int getItemPositionByLocalY(int localY, boolean insert) {
        //判断点击点是否在容器范围内
        if (localY < 0) {
            return -1;
        }
        //计算当前点击点最近的时间间隔倍数坐标
        double gapsPerHour = (60.0 / ActivitySchedule.GAP_MINUTES);// 每小时的份数
        double heightValue = ActivitySchedule.HEIGHT_ROW_ONE_HOUR / gapsPerHour;// 一份占的高度
        double lastHeight = (localY % heightValue);
        int clickY = (int) (lastHeight > heightValue / 2.0 ? localY + (heightValue - lastHeight) : localY - lastHeight);
        //转为时间戳
        long timeMillis = mDayStartTimeMillis + mStartOpenTime + ItemScheduleRow.getDurationByHeight(clickY);//毫秒
        long itemRowHeightMillis = 0;
        // During a drag the dragged entry's height is converted to a duration, and the test is
        // centred on the snapped point so the block spans half its length above and below.
        if (insert && mInsertItem != null && mInsertItem.rowHeight != 0) {
            itemRowHeightMillis = ItemScheduleRow.getDurationByHeight(mInsertItem.rowHeight);
        }
        if (itemRowHeightMillis > 0) {
            //拖动中的元素以点击点为中心判断是否与其他元素重叠
            long startTimeMillis = timeMillis - itemRowHeightMillis / 2;
            long endTimeMillis = timeMillis + itemRowHeightMillis / 2;
            return isTimeSuperposition(clickY, itemRowHeightMillis, startTimeMillis, endTimeMillis, 0);
        } else {
            if (mCurrentItems.size() == 0) {
                //如果没有数据则直接创建
                if (mDayStartTimeMillis + mStartOpenTime <= timeMillis && timeMillis < (mDayStartTimeMillis + mEndOpenTime)) {
                    // An empty day accepts any tap inside opening hours, and 0 is encoded as -2 so
                    // it cannot be confused with -1 meaning none.
                    return clickY == 0 ? -2 : clickY * (-1);
                }
            } else {
                // Entries are tested in list order, so the tap counts as free space as soon as it
                // lies before the current entry's startTime and after opening. This is checked
                // before the hit test against that entry.
                for (int i = 0; i < mCurrentItems.size(); i++) {
                    ItemScheduleRow item = mCurrentItems.get(i);
                    if ((mDayStartTimeMillis + mStartOpenTime) <= timeMillis && timeMillis < item.startTime) {
                        //在该数据之前的空白处则创建
                        return clickY == 0 ? -2 : clickY * (-1);
                    } else if (itemRowHeightMillis == 0 && item.startTime <= timeMillis && timeMillis < item.endTime) {
                        return i;//存在数据且点击在数据上
                    } else if (i == mCurrentItems.size() - 1 && item.endTime <= timeMillis && timeMillis < (mDayStartTimeMillis + mEndOpenTime)) {
                        return clickY * (-1);//比最后一个数据大则创建
                    }
                }
            }
        }
        return -1;
    }

    /**
     * 判断时间是否与其他元素重叠，重叠时上下移动后再次判断
     *
     * @param position        用于移动再次判断的坐标
     * @param timeMillis      时间长度
     * @param itemStartTime   起始时间
     * @param itemEndTime     结束时间(=起始时间+时间长度)
     * @param cycleTimes      当前递归次数
     * @return &lt;-1为可插入位置（坐标取负，坐标为0时为-2）；-1为无；&gt;=0为冲突元素索引
     */
    private int isTimeSuperposition(int position, long timeMillis, long itemStartTime, long itemEndTime, int cycleTimes) {
        long clickTime = mDayStartTimeMillis + mStartOpenTime + ItemScheduleRow.getDurationByHeight(position);
        // Caps how many collision retries run before the colliding index is returned; the
        // empty-row and edge branches use a fixed 3 instead.
        int cycleMaxTimes = ActivitySchedule.GAP_MINUTES >= 30 ? 3 : 5;//分钟间隔不小于30时，上下移动重复3次后不再执行
        if (mCurrentItems.size() == 0) {
            int gapDirection;
            // On an empty day a block that starts before opening is pushed down one gap, one that
            // ends after closing is pushed up one gap, and after 3 passes the result is -1.
            if (clickTime - timeMillis / 2 < mDayStartTimeMillis + mStartOpenTime) {
                gapDirection = 1;
            } else if (mDayStartTimeMillis + mEndOpenTime >= clickTime + timeMillis / 2) {
                return position == 0 ? -2 : position * (-1);
            } else {
                gapDirection = -1;
            }
            if (cycleTimes < 3) {
                int gapMinutes = gapDirection * ActivitySchedule.GAP_MINUTES;
                // The pixel position and the start and end times are shifted by the same number of
                // minutes so they stay in step for the next check. In this empty-row case
                // cycleTimes grows by one and each pass moves one gap toward the open
                // hours.
                int newPosition = (int) (position + ActivitySchedule.HEIGHT_ROW_ONE_HOUR * gapMinutes / 60.0);
                long gapMillis = gapMinutes * 60 * 1000L;
                return isTimeSuperposition(newPosition, timeMillis, itemStartTime + gapMillis, itemEndTime + gapMillis, cycleTimes + 1);
            } else {
                return -1;
            }
        }
        // Each entry is tested in list order: free space before it, overlap with it, free space
        // after the last entry, or a start or end that spills up to 20 minutes past the opening
        // hours.
        for (int i = 0; i < mCurrentItems.size(); i++) {
            ItemScheduleRow item = mCurrentItems.get(i);
            if ((mDayStartTimeMillis + mStartOpenTime) <= itemStartTime && itemEndTime <= item.startTime) {
                //不处理直接添加
                return position == 0 ? -2 : position * (-1);
            } else if ((item.startTime < itemEndTime && itemEndTime <= item.endTime)
                    || (item.startTime <= itemStartTime && itemStartTime < item.endTime)
                    || (itemStartTime <= item.startTime && item.endTime <= itemEndTime)) {
                //与该数据重叠，交替上下移动后再次判断
                if (cycleTimes < cycleMaxTimes) {
                    // Alternates direction and grows the step each pass, so the block probes both
                    // sides of where it started. With 15-minute gaps the shifts are +15, -30 and
                    // +45 minutes, giving net offsets of +15, -15 and +30.
                    int gapDirection = (int) Math.pow(-1, cycleTimes);
                    int gapMinutes = gapDirection * ActivitySchedule.GAP_MINUTES * (cycleTimes + 1);//本次间隔
                    int newPosition = (int) (position + ActivitySchedule.HEIGHT_ROW_ONE_HOUR * gapMinutes / 60.0);
                    long gapMillis = gapMinutes * 60 * 1000L;
                    return isTimeSuperposition(newPosition, timeMillis, itemStartTime + gapMillis, itemEndTime + gapMillis, cycleTimes + 1);
                } else {
                    return i;//同时间存在
                }
            } else if (i == mCurrentItems.size() - 1 && item.endTime <= itemStartTime && itemEndTime <= (mDayStartTimeMillis + mEndOpenTime)) {
                return position == 0 ? -2 : position * (-1);//比最后一个数据大则创建
            } else if ((mDayStartTimeMillis + mStartOpenTime - 1200000L <= itemStartTime && itemStartTime < (mDayStartTimeMillis + mStartOpenTime))
                    || ((mDayStartTimeMillis + mEndOpenTime) < itemEndTime && itemEndTime <= (mDayStartTimeMillis + mEndOpenTime + 1200000L))) {
                //超出开始或结束时间20分钟以内，移回营业时间内
                if (cycleTimes < 3) {
                    int gapDirection = itemStartTime < (mDayStartTimeMillis + mStartOpenTime) ? 1 : -1;
                    int gapMinutes = gapDirection * ActivitySchedule.GAP_MINUTES;
                    int newPosition = (int) (position + ActivitySchedule.HEIGHT_ROW_ONE_HOUR * gapMinutes / 60.0);
                    long gapMillis = gapMinutes * 60 * 1000L;
                    return isTimeSuperposition(newPosition, timeMillis, itemStartTime + gapMillis, itemEndTime + gapMillis, cycleTimes + 1);
                }
            }
        }
        return -1;
    }

    /**
     * Picks up an existing entry for dragging. It ignores free-space results, Rest, GroupCourse
     * and PeakValleyCourse entries, and any tap while a course is being created.
     */
    public void onLongClick(int clickY) {
        if(mCallBack.getIsCreatingCourse()){
            //正在添加课程，屏蔽此操作
            return;
        }
        if (clickY < 0) {
            return;
        }
        int position = getItemPositionByLocalY(clickY,false);
        if (-1< position&& position < mCurrentItems.size() && mCurrentItems.get(position).type != ItemScheduleRow.Type.Rest
                && mCurrentItems.get(position).type != ItemScheduleRow.Type.GroupCourse
                && mCurrentItems.get(position).type != ItemScheduleRow.Type.PeakValleyCourse) {
            // The copy becomes the drag preview, and removing the original then refreshing drops
            // its view so only the preview shows.
            mInsertItem = ItemScheduleRow.copyItem(mCurrentItems.get(position), null);
            mCurrentItems.remove(position);
            refreshItems(mCurrentItems);
            changeInsertCourseItemData();
            mCallBack.onItemLongClick(mInsertItem, mId);
        }
    }

    public void onItemClick(int clickY) {
        if(mCallBack.getIsCreatingCourse()){
            //正在添加课程，屏蔽此操作
            return;
        }
        // Free-space codes are all negative, so they always pass the size check; -2 is decoded
        // back to offset 0.
        int position = getItemPositionByLocalY(clickY,false);
        if (position != -1 && position < mCurrentItems.size()) {
            if (position < -1) {
                if (position == -2) {
                    position = 0;
                }
                // Only the coach role starts the creation animation; other roles tapping free
                // space get no response.
                if(GlobalModels.getCurrentRole() == RoleType.Coach){
                    //教练才可以插入课程
                    startCreateCourseAnimator(-position);
                }
            } else {
                if (mCallBack != null) {
                    mCallBack.onItemClick(mCurrentItems.get(position));
                }
            }
        }
    }

    /**
     * Pops a one-hour placeholder centred on the tap, then reports the tapped time. For example,
     * with 120 px per hour a tap at 60 px gives topMargin 0 and an offset of 1800000 ms, which is
     * 30 minutes after opening.
     */
    private void startCreateCourseAnimator(int clickY) {
        //添加课程
        mCallBack.setCreatingCourse(true);
        int marginTop = clickY - ActivitySchedule.HEIGHT_ROW_ONE_HOUR / 2;
        long offsetTime = clickY * 3600000L / ActivitySchedule.HEIGHT_ROW_ONE_HOUR;
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.item_schedule_week_day_new, null);
        addView(view, LayoutParams.MATCH_PARENT, ActivitySchedule.HEIGHT_ROW_ONE_HOUR);
        RelativeLayout.LayoutParams layParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layParams.topMargin = marginTop;
        view.setLayoutParams(layParams);
        ObjectAnimator oaX = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f);
        oaX.setDuration(500);
        oaX.setInterpolator(new OvershootInterpolator());
        ObjectAnimator oaY = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f);
        oaY.setDuration(500);
        oaY.setInterpolator(new OvershootInterpolator());
        // Only the X animator carries the listener; both run for 500 ms, so ending on X also means
        // Y has finished.
        oaX.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mCallBack.onEmptyPositionClick(mDayStartTimeMillis + mStartOpenTime + offsetTime);
                view.postDelayed(() -> {
                    removeView(view);
                    mCallBack.setCreatingCourse(false);
                }, 300);
            }
        });
        oaX.start();
        oaY.start();
    }

    /**
     * 上下移动效果（换位）
     *
     * @param topY 移动位置
     */
    public void onMove(int topY) {
        mInsertItem = mCallBack.getDraggingItem();
        int position = getItemPositionByLocalY(topY, true);
        // Skips the work while the snapped result is unchanged between move events.
        if (position == mLastInsertPosition) {
            return;
        }
        mLastInsertPosition = position;
        if (position < -1) {
            if (position == -2) {
                position = 0;
            }
            mInsertItem = mCallBack.getDraggingItem();
            long itemRowHeightMillis = ItemScheduleRow.getDurationByHeight(mInsertItem.rowHeight);//毫秒
            // Centres the block on the offset. For example, a one-hour entry at a snapped offset
            // equal to two hours starts 1.5 hours after opening and ends 2.5 hours after opening.
            mInsertItem.startTime = ItemScheduleRow.getDurationByHeight(-position) - itemRowHeightMillis / 2 + mStartOpenTime + mDayStartTimeMillis;
            mInsertItem.endTime = mInsertItem.startTime + itemRowHeightMillis;
            changeInsertCourseItemData();
        } else {
            mIsInserted = false;
            mCallBack.hiddenMinuteTime(mId);
            layInsertCourseItem.setVisibility(GONE);
        }
    }

    /**
     * Converts the preview's start time back to a top margin from opening, moves and shows the
     * preview, and tells the callback where to draw the minute label.
     */
    private void changeInsertCourseItemData() {
        int marginTop = ItemScheduleRow.getHeightByDuration(mDayStartTimeMillis + mStartOpenTime, mInsertItem.startTime);
        addOrMoveItem(layInsertCourseItem, marginTop, mInsertItem.rowHeight);
        layInsertCourseItem.setVisibility(VISIBLE);
        if (!mIsInserted) {
            TextView tvName = (TextView) layInsertCourseItem.findViewById(R.id.tv_main_schedule_day_item_student_name);
            // Background colour follows the dragged entry's status; other types keep the layout's
            // own background.
            if (ItemScheduleRow.Type.Over == mInsertItem.type || ItemScheduleRow.Type.Done == mInsertItem.type) {
                tvName.setBackgroundColor(Color.parseColor("#cccccc"));//灰色
            } else if (ItemScheduleRow.Type.Confirming == mInsertItem.type) {
                tvName.setBackgroundColor(Color.parseColor("#33a0ff"));//蓝色
            } else if (ItemScheduleRow.Type.Confirmed == mInsertItem.type) {
                tvName.setBackgroundColor(Color.parseColor("#3dc95d"));//绿色
            }
            changeItemViewData(layInsertCourseItem, mInsertItem, true);
            mIsInserted = true;
        }
        mCallBack.showMinuteTime(marginTop, mId);
    }

    /**
     * Ends a drag by taking both preview views out of the container and resetting the drag flags,
     * so the next drag begins unstyled.
     */
    public void onTouchUp() {
        removeItem(layInsertCourseItem);
        removeItem(layInsertTimeItem);
        mCallBack.hiddenMinuteTime(mId);
        mIsInserted = false;
        mLastInsertPosition = 0;
    }

    public void setTodayBackground(boolean flag) {
    }

    public void changeDayStartTimeMillis(long dayStartTimeMillis) {
        mDayStartTimeMillis = dayStartTimeMillis;
    }

    public void notifyDataSetChanged(List<ItemScheduleRow> items) {
        refreshItems(items);
    }

    @Override
    public void clearItems() {
        // Drops cached views and data before the base class clears its children, so the next
        // refresh inflates fresh views.
        mItemViews.clear();
        mCurrentItems.clear();
        setTodayBackground(false);
        super.clearItems();
    }

    /**
     * Packs the type into the last decimal digit so the same id with different types gets
     * different keys. For example, id 42 as Confirmed becomes 422 and as Rest becomes 425.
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
        } else {
            return item.id * 10;
        }
    }

    /**
     * Returns the dragged entry only while the preview sits on a free slot; otherwise it returns
     * null.
     */
    public ItemScheduleRow getInsertItem() {
        if (mIsInserted && mLastInsertPosition < -1) {
            return mInsertItem;
        }
        return null;
    }

    /**
     * Returns the live internal list, so callers that change it change what this container holds.
     */
    public List<ItemScheduleRow> getCurrentItems() {
        return mCurrentItems;
    }

    /**
     * Container height is the open span in pixels plus half an hour. For example, 8:00 to 20:00 at
     * 120 px per hour gives 1440 + 60 = 1500.
     */
    public void changeTimeRange(long openTime, long closeTime) {
        mStartOpenTime = openTime;
        mEndOpenTime = closeTime;
        changeContainerHeight((int) ((closeTime - openTime) * ActivitySchedule.HEIGHT_ROW_ONE_HOUR / 3600000L) + ActivitySchedule.HEIGHT_ROW_ONE_HOUR / 2);
    }

    /**
     * Hooks the container calls back into its host for drag state, the minute label, clicks and
     * the creation flag; mCallBack is used without a null check in every method but onItemClick's
     * entry branch.
     */
    public interface DragCallBack {
        void hiddenMinuteTime(int id);

        void showMinuteTime(int marginTop, int id);

        void onItemLongClick(ItemScheduleRow item, int id);

        ItemScheduleRow getDraggingItem();

        void onItemClick(ItemScheduleRow item);

        void onEmptyPositionClick(long timeMillis);

        void setCreatingCourse(boolean creatingCourse);

        boolean getIsCreatingCourse();
    }
}
