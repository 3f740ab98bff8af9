package cn.vallario.app.order.model;

import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemUser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Month view of a coach's schedule, built from one response: club opening span, per-day flags, and
 * the coach's bookings and plans.
 */
public class ItemCoachOrder extends BaseItem {

    //私教预约俱乐部营业开始时间
    public long clubStartWorkTime;
    //私教预约俱乐部营业结束时间
    public long clubEndWorkTime;

    //年月
    public String time;
    //本月私教排班信息
    public List<ItemCoachOrderDayStatus> coachOrderDayStatusItems;

    public List<ItemCoachOrder> items;

    public List<ItemOrderCoach> itemOrderInfo;

    public boolean isHasShareInfo;
    public String shareInfoTitle;
    public String shareInfoDesc;
    public String shareInfoImageUrl;
    public String shareInfoUrl;

    /**
     * "periods", "counts" and "coll" must be present or a JSONException is thrown. "user" and
     * "shareInfo" are optional.
     */
    public static ItemCoachOrder parseItem(JSONObject jsonObj) throws JSONException {
        ItemCoachOrder item = new ItemCoachOrder();

        JSONObject periodsObj = jsonObj.getJSONObject("periods");
        long from = getLong(periodsObj, "from");
        long to = getLong(periodsObj, "to");
        item.clubStartWorkTime = from;
        item.clubEndWorkTime = to;

        List<ItemCoachOrderDayStatus> itemCoachOrderDayStatuses = new ArrayList<>();
        JSONArray conutsArray = jsonObj.getJSONArray("counts");
        for (int index = 0; index < conutsArray.length(); index++) {
            ItemCoachOrderDayStatus itemCoachOrderDayStatus = new ItemCoachOrderDayStatus();
            JSONObject countJsonObj = conutsArray.getJSONObject(index);

            int isTodoSchedule = getInt(countJsonObj, "isTodoSchedule");
            // Any positive value marks the day as booked by the user, not only 1.
            itemCoachOrderDayStatus.isUserOrdered = isTodoSchedule > 0;

            int currentDayCoachStatus = getInt(countJsonObj, "currentDayCoachStatus");
            // Only 0 means the coach rests; every other value counts as working.
            itemCoachOrderDayStatus.isCoachRest = currentDayCoachStatus == 0;

            itemCoachOrderDayStatuses.add(itemCoachOrderDayStatus);
        }
        item.coachOrderDayStatusItems = itemCoachOrderDayStatuses;

        JSONArray collArray = jsonObj.getJSONArray("coll");
        List<ItemOrderCoach> itemOrderInfoList = new ArrayList<>();
        for (int index = 0; index < collArray.length(); index++) {
            ItemOrderCoach itemOrderCoach = new ItemOrderCoach();
            JSONObject collJsonObj = collArray.getJSONObject(index);

            int type = getInt(collJsonObj, "type");
            itemOrderCoach.orderType = type;
            int id = getInt(collJsonObj, "id");
            itemOrderCoach.recordId = id;
            int coachId = getInt(collJsonObj, "coachId");
            itemOrderCoach.coachId = coachId;
            int coachUserId = getInt(collJsonObj, "coachUserId");
            itemOrderCoach.coachUserId = coachUserId;
            long fromTime = getLong(collJsonObj, "fromTime");
            itemOrderCoach.taskStartTime = fromTime;
            long toTime = getLong(collJsonObj, "toTime");
            itemOrderCoach.taskEndTime = toTime;

            int status = getInt(collJsonObj, "status");
            itemOrderCoach.finishStatus = status;

            int schedule = getInt(collJsonObj, "schedule");
            itemOrderCoach.orderSchedule = schedule;
            String title = getString(collJsonObj, "title");
            itemOrderCoach.title = title;
            String alert = getString(collJsonObj, "alert");
            itemOrderCoach.alert = alert;

            if (collJsonObj.has("user")) {
                JSONObject userJsonObj = collJsonObj.getJSONObject("user");
                ItemUser userItem = new ItemUser();
                String avatar = getString(userJsonObj, "avatar");
                userItem.avatar = avatar;
                String nickName = getString(userJsonObj, "nickname");
                userItem.name = nickName;
                String phone = getString(userJsonObj, "phone");
                userItem.phone = phone;
                int userId = getInt(userJsonObj, "userId");
                userItem.id = userId;
                itemOrderCoach.user = userItem;
            }

            String date = getString(collJsonObj, "date");
            itemOrderCoach.date = date;

            //过滤不在俱乐部营业时间内的数据
            if (checkOrderDateInWorkTime(item.clubStartWorkTime, item.clubEndWorkTime, itemOrderCoach.taskStartTime, itemOrderCoach.taskEndTime)) {
                itemOrderInfoList.add(itemOrderCoach);
            }
        }

        // Walks backwards so removals never shift entries not yet visited. Each type 3 entry
        // removes every type 2 entry whose start lies in [start, end) or whose end lies in (start,
        // end] of the type 3 span. With type 3 at 10:00–11:00, a type 2 at 10:30–11:30 is removed,
        // while one at 09:00–12:00 stays because neither of its ends falls inside.
        for (int index = itemOrderInfoList.size() - 1; index >= 0; index--) {
            ItemOrderCoach itemOrderCoach = itemOrderInfoList.get(index);
            if (itemOrderCoach.orderType == 3) {
                for (int removeIndex = itemOrderInfoList.size() - 1; removeIndex >= 0; removeIndex--) {
                    ItemOrderCoach removeItemCoach = itemOrderInfoList.get(removeIndex);
                    if (removeItemCoach.orderType == 2) {
                        //判断预约开始时间和安排计划之间的冲突
                        if ((removeItemCoach.taskStartTime >= itemOrderCoach.taskStartTime && removeItemCoach.taskStartTime < itemOrderCoach.taskEndTime)
                                ||
                                (removeItemCoach.taskEndTime > itemOrderCoach.taskStartTime && removeItemCoach.taskEndTime <= itemOrderCoach.taskEndTime)
                                ) {
                            itemOrderInfoList.remove(removeIndex);
                            // Removing an element in front of the current type 3 entry moves that
                            // entry left by one, so index follows it.
                            if (removeIndex < index) {
                                index--;
                            }
                        }
                    }
                }
            }
        }

        item.itemOrderInfo = itemOrderInfoList;

        // Without "shareInfo" the share strings stay null.
        if (jsonObj.has("shareInfo")) {
            JSONObject shareInfoJsonObj = getJSONObject(jsonObj, "shareInfo");
            item.isHasShareInfo = true;
            item.shareInfoDesc = getString(shareInfoJsonObj, "des");
            item.shareInfoImageUrl = getString(shareInfoJsonObj, "imgUrl");
            item.shareInfoUrl = getString(shareInfoJsonObj, "shareUrl");
            item.shareInfoTitle = getString(shareInfoJsonObj, "title");
        } else {
            item.isHasShareInfo = false;
        }

        return item;
    }

    /**
     * Both ends must lie inside the club span, bounds included. With opening 9:00–22:00, an order
     * 21:00–22:00 is kept and 21:30–22:30 is dropped.
     */
    private static boolean checkOrderDateInWorkTime(long clubStartWorkTime, long clubEndWorkTime, long orderFromTime, long orderToTime) {
        return orderFromTime >= clubStartWorkTime && orderFromTime <= clubEndWorkTime
                && orderToTime >= clubStartWorkTime && orderToTime <= clubEndWorkTime;
    }

}
