/*
 * Turns a coach's bookings for a day into a list of timeline rows for AdapterCoachOrderContent,
 * filling gaps with empty half-hour slots. parseList takes the club's opening and closing times
 * from ItemCoachOrder. It pads from opening time to the first booking, between consecutive
 * bookings, and from the last booking to closing time. It also gives each booking a view type
 * based on its order type, schedule, finish status and whether it belongs to the current user.
 * Times are in seconds, since one slot is 30 * 60. Bookings are used in list order, so they must
 * be sorted by start time for the gaps to be computed correctly.
 */
package cn.vallario.app.order.model;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.club.adapter.AdapterCoachOrderContent;
import cn.vallario.app.common.model.ItemUser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ItemOrderCoach implements Serializable {
    /**
     * The view type given to every padding row.
     */
    private static final int TYPE_ITEM_VIEW_EMPTY_HALF = 0; // 非预约时间 半个小时
    public int itemType; // item 显示
    public String title;   // 上课主题
    public String date;

    public long taskStartTime;
    public long taskEndTime;

    public String alert;

    public int recordId;    // 预约
    public int orderType;   // 预约
    public int orderSchedule;   // 预约
    public int finishStatus;    // 1 已完成
    public int coachId;      // 预约

    public ItemUser user;

    public int coachUserId;   // 私教


    /**
     * The booking objects from coachOrder are placed into the result themselves, and their
     * itemType is overwritten in place.
     */
    public static List<ItemOrderCoach> parseList(ItemCoachOrder coachOrder) {
        List<ItemOrderCoach> orderCoachList = new ArrayList<>();
        long clubStartTime = coachOrder.clubStartWorkTime;
        long clubEndTime = coachOrder.clubEndWorkTime;
        List<ItemOrderCoach> itemOrderInfo = coachOrder.itemOrderInfo;
        if (itemOrderInfo != null && itemOrderInfo.size() > 0) {
            // Integer division drops any partial slot. For example, if the club opens at 36000 and
            // the first booking starts at 39600, this creates 2 empty rows; a gap of 2700 would
            // create only 1.
            int firstPosCount = (int) ((itemOrderInfo.get(0).taskStartTime - clubStartTime) / (30 * 60));
            for (int i = 0; i < firstPosCount; i++) {
                ItemOrderCoach coach = new ItemOrderCoach();
                coach.taskStartTime = i * (30 * 60) + clubStartTime;
                coach.taskEndTime = i * (30 * 60) + clubStartTime + (30 * 60);
                coach.itemType = TYPE_ITEM_VIEW_EMPTY_HALF;
                orderCoachList.add(coach);
            }
        } else {
            // With no bookings, there is one extra row so the last row starts at closing time. For
            // example, opening at 36000 and closing at 39600 gives 2 + 1 = 3 rows, the last
            // starting at 39600.
            int firstPosCount = (int) ((clubEndTime - clubStartTime) / (30 * 60));
            for (int i = 0; i < firstPosCount + 1; i++) {
                ItemOrderCoach coach = new ItemOrderCoach();
                coach.taskStartTime = i * (30 * 60) + clubStartTime;
                coach.taskEndTime = i * (30 * 60) + clubStartTime + (30 * 60);
                coach.itemType = TYPE_ITEM_VIEW_EMPTY_HALF;
                orderCoachList.add(coach);
            }
        }
        // A null list returns only the padding rows. An empty list continues, but the loop and the
        // tail padding both do nothing for it.
        if (itemOrderInfo == null) {
            return orderCoachList;
        }
        int i = 0;
        while (i < itemOrderInfo.size()) {
            ItemOrderCoach itemOrder = itemOrderInfo.get(i);
            long startTime = itemOrder.taskStartTime;
            long endTime = itemOrder.taskEndTime;
            int orderType = itemOrder.orderType;
            int orderSchedule = itemOrder.orderSchedule;
            int finishStatus = itemOrder.finishStatus;
            if (orderType == 2) {
                // For orderType 2, itemOrder.user is dereferenced, so it must be non-null.
                // Bookings that belong to another user get the HAS_FINISH view type.
                if (orderSchedule == 1 && itemOrder.user.id == GlobalModels.getCurrentUserId()) {
                    itemOrder.itemType = AdapterCoachOrderContent.TYPE_ITEM_VIEW_WAIT_CONFIRM;
                } else if (orderSchedule == 2 && itemOrder.user.id == GlobalModels.getCurrentUserId()) {
                    itemOrder.itemType = AdapterCoachOrderContent.TYPE_ITEM_VIEW_HAS_CONFIRM;
                    if (finishStatus == 1) {
                        itemOrder.itemType = AdapterCoachOrderContent.TYPE_ITEM_VIEW_HAS_FINISH;
                    }
                } else {
                    itemOrder.itemType = AdapterCoachOrderContent.TYPE_ITEM_VIEW_HAS_FINISH;
                }
            } else if (orderType == 1 || orderType == 3) {
                // A rest block exactly 1800 seconds long gets the half-hour type. Any orderType
                // other than 1, 2 or 3 keeps whatever itemType it already had.
                if (endTime - startTime == 30 * 60) {
                    itemOrder.itemType = AdapterCoachOrderContent.TYPE_ITEM_VIEW_COACH_REST_HALF; // 半个小时
                } else {
                    itemOrder.itemType = AdapterCoachOrderContent.TYPE_ITEM_VIEW_COACH_REST;
                }
            }
            orderCoachList.add(itemOrder);
            i++;
            if (i >= itemOrderInfo.size()) {
                break;
            } else {
                // 两个预约之间的空闲时段
                int centerPosCount = (int) ((itemOrderInfo.get(i).taskStartTime - endTime) / (30 * 60));
                for (int j = 0; j < centerPosCount; j++) {
                    ItemOrderCoach coach = new ItemOrderCoach();
                    coach.taskStartTime = j * (30 * 60L) + endTime;
                    coach.taskEndTime = j * (30 * 60L) + endTime + (30 * 60);
                    coach.itemType = TYPE_ITEM_VIEW_EMPTY_HALF;
                    orderCoachList.add(coach);
                }
            }
        }

        if (itemOrderInfo.size() > 0) {
            // Tail padding starts at the last booking's end and includes one extra row. For
            // example, a last end of 57600 and closing at 64800 gives 4 + 1 = 5 rows.
            long lastPosStartTime = itemOrderInfo.get(itemOrderInfo.size() - 1).taskEndTime;
            int lastPosCount = (int) ((clubEndTime - lastPosStartTime) / (30 * 60));
            for (int j = 0; j < lastPosCount + 1; j++) {
                ItemOrderCoach coach = new ItemOrderCoach();
                coach.taskStartTime = j * (30 * 60L) + lastPosStartTime;
                coach.taskEndTime = j * (30 * 60L) + lastPosStartTime + (30 * 60);
                coach.itemType = TYPE_ITEM_VIEW_EMPTY_HALF;
                orderCoachList.add(coach);
            }
        }
        return orderCoachList;
    }

}
