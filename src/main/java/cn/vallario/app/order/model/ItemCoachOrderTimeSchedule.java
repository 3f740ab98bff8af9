/*
 * Builds the half-hour start slots a user can pick for a booking, with their HH:mm labels and the
 * index of the preselected slot. Times are in seconds and are multiplied by 1000 only for
 * DateUtils formatting. parseTimeData uses isCurrentTimeMoreThanCourseStartTime to drop slots
 * already past when the selected day is today. parseTodayTimeData lists every slot and preselects
 * one in the current hour.
 */
package cn.vallario.app.order.model;

import cn.vallario.app.common.util.DateUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ItemCoachOrderTimeSchedule implements Serializable{

    //选中到position
    public int selectedPosition;

    public long selectedDate;

    //可预约的开始时间
    public List<String> enableOrderTimeStrList;
    //可预约的时间列表
    public List<ItemOrderCoach> orderInfoItems;

    /**
     * Needs at least two entries: the span runs from the first entry's start to the end of the
     * second-to-last entry, and selectedPosition must be a valid index into orderInfoItems.
     */
    public static ItemCoachOrderTimeSchedule parseTimeData(int selectedPosition, List<ItemOrderCoach> orderInfoItems, long selectedTimeMillis){

        //安排计划的起始时间和结束时间
        long from = orderInfoItems.get(0).taskStartTime;
        long to = orderInfoItems.get(orderInfoItems.size() - 2).taskEndTime;
        long selectedTaskStartTime = orderInfoItems.get(selectedPosition).taskStartTime;

        ItemCoachOrderTimeSchedule schedule = new ItemCoachOrderTimeSchedule();

        List<String> enableOrderStartTimeStrList = new ArrayList<>();
        List<ItemOrderCoach> enableOrderItems = new ArrayList<>();

        // 以半小时为基本时间单位计算
        int coursePeriodCount = (int) (to - from) / 1800;
        // The slot count truncates, so a span of 7200 seconds gives four slots and so does 7500.
        // newSelectedPosition stays 0 if no slot matches the selected start.
        int newSelectedPosition = 0;
        int timeOffset = 0;
        for(int index = 0; index < coursePeriodCount; index++){
            ItemOrderCoach orderInfoItem = new ItemOrderCoach();
            long taskTime = from + index * 1800;
            // timeOffset counts skipped slots, so index - timeOffset is a slot's position in the
            // filtered list: with the first slot past and the selected start at index 2, the new
            // position is 1.
            boolean isCurrentTimeMoreThanCourseStartTime = isCurrentTimeMoreThanCourseStartTime(taskTime, selectedTimeMillis);
            if(isCurrentTimeMoreThanCourseStartTime){
                //剔除已过时间段
                timeOffset++;
                continue;
            }

            if (taskTime == selectedTaskStartTime) {
                //更新当前选中的起始值
                newSelectedPosition = index - timeOffset;
            }

            // Only taskStartTime is filled in the generated entries.
            orderInfoItem.taskStartTime = taskTime;
            enableOrderItems.add(orderInfoItem);
            enableOrderStartTimeStrList.add(DateUtils.formatDate(taskTime * 1000, "HH:mm"));
        }

        schedule.selectedPosition = newSelectedPosition;
        schedule.orderInfoItems = enableOrderItems;
        schedule.enableOrderTimeStrList = enableOrderStartTimeStrList;
        schedule.selectedDate = selectedTaskStartTime;

        return schedule;
    }

    /**
     * Lists every half-hour slot between the two second-based bounds; no slot is filtered out.
     */
    public static ItemCoachOrderTimeSchedule parseTodayTimeData(long todayStartTime, long todayEndTime) {
        ItemCoachOrderTimeSchedule schedule = new ItemCoachOrderTimeSchedule();

        List<String> enableOrderStartTimeStrList = new ArrayList<>();

        // 以半小时为基本时间单位计算
        int coursePeriodCount = (int) (todayEndTime - todayStartTime) / 1800;
        int currentCountIndex = 0;
        long currentTaskTime = 0;
        for (int index = 0; index < coursePeriodCount; index++) {
            long taskTime = todayStartTime + index * 1800;

            String currentTimeHour = DateUtils.formatDate(taskTime * 1000, "HH");
            String currentTimeHourMinute = DateUtils.formatDate(taskTime * 1000, "HH:mm");
            String currentHour = DateUtils.formatDate(System.currentTimeMillis(), "HH");
            // Both the :00 and :30 slots of the current hour match, and the later one overwrites:
            // at 14:10, with slots 14:00 at index 4 and 14:30 at index 5, the selected index is 5.
            if (currentTimeHour.equals(currentHour)) {
                currentCountIndex = index;
                currentTaskTime = taskTime;
            }
            enableOrderStartTimeStrList.add(currentTimeHourMinute);

        }

        // A span under 1800 seconds yields no slots, so only the start and end labels are shown
        // and the original start stays as selectedDate. Otherwise selectedDate becomes the start
        // of the last slot that matched.
        if (coursePeriodCount == 0) {
            //不足一个时间段，只展示起止时间
            enableOrderStartTimeStrList.add(DateUtils.formatDate(todayStartTime * 1000, "HH:mm"));
            enableOrderStartTimeStrList.add(DateUtils.formatDate(todayEndTime * 1000, "HH:mm"));
            currentCountIndex = 0;
        } else {
            todayStartTime = currentTaskTime;
        }
        schedule.enableOrderTimeStrList = enableOrderStartTimeStrList;
        schedule.selectedPosition = currentCountIndex;
        schedule.selectedDate = todayStartTime;

        return schedule;
    }

    /**
     * courseStartTime is in seconds and selectedTime in milliseconds. The result is true only when
     * the selected day is today and the current time is past the course start, so a slot on any
     * other day is never filtered.
     */
    public static boolean isCurrentTimeMoreThanCourseStartTime(long courseStartTime, long selectedTime) {
        long selectedDayStartTime = DateUtils.getDayStartTimeMillis(selectedTime);
        long todayStartTime = DateUtils.getTodayStartTimeMillis();
        if (selectedDayStartTime == todayStartTime) {
            long currentTimeMillis = System.currentTimeMillis();
            long courseStartTimeMillis = courseStartTime * 1000;
            if (currentTimeMillis > courseStartTimeMillis) {
                return true;
            }
        }
        return false;
    }

}
