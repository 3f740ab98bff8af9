/*
 * Parses one coach-booking response into club opening bounds, per-day status flags and a list of
 * booking entries. parseItem reads the periods object first because its from and to values are
 * needed to filter the coll entries. It then drops type-2 entries that overlap any type-3 entry,
 * and finally records the optional share info. Everything is built in local lists and only then
 * assigned to the new object, so a JSONException from a missing periods, counts or coll key aborts
 * the whole parse.
 */
package cn.vallario.app.order.model;

import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemUser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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

    /**
     * True only when the response carried a shareInfo object; the four share strings below are set
     * only in that case and stay null otherwise.
     */
    public boolean isHasShareInfo;
    public String shareInfoTitle;
    public String shareInfoDesc;
    public String shareInfoImageUrl;
    public String shareInfoUrl;

    /**
     * Needs the periods, counts and coll keys, because org.json getJSONObject and getJSONArray
     * throw JSONException when a key is absent.
     */
    public static ItemCoachOrder parseItem(JSONObject jsonObj) throws JSONException {
        ItemCoachOrder item = new ItemCoachOrder();

        JSONObject periodsObj = jsonObj.getJSONObject("periods");
        item.clubStartWorkTime = getLong(periodsObj, "from");
        item.clubEndWorkTime = getLong(periodsObj, "to");

        List<ItemCoachOrderDayStatus> itemCoachOrderDayStatuses = new ArrayList<>();
        JSONArray conutsArray = jsonObj.getJSONArray("counts");
        for (int index = 0; index < conutsArray.length(); index++) {
            ItemCoachOrderDayStatus itemCoachOrderDayStatus = new ItemCoachOrderDayStatus();
            JSONObject countJsonObj = conutsArray.getJSONObject(index);

            // Any positive isTodoSchedule counts as booked by the user, while only a
            // currentDayCoachStatus of exactly 0 marks the coach as resting. One status entry is
            // added per counts element, in array order.
            int isTodoSchedule = getInt(countJsonObj, "isTodoSchedule");
            itemCoachOrderDayStatus.isUserOrdered = isTodoSchedule > 0;

            int currentDayCoachStatus = getInt(countJsonObj, "currentDayCoachStatus");
            itemCoachOrderDayStatus.isCoachRest = currentDayCoachStatus == 0;

            itemCoachOrderDayStatuses.add(itemCoachOrderDayStatus);
        }
        item.coachOrderDayStatusItems = itemCoachOrderDayStatuses;

        JSONArray collArray = jsonObj.getJSONArray("coll");
        List<ItemOrderCoach> itemOrderInfoList = new ArrayList<>();
        for (int index = 0; index < collArray.length(); index++) {
            ItemOrderCoach itemOrderCoach = new ItemOrderCoach();
            JSONObject collJsonObj = collArray.getJSONObject(index);

            itemOrderCoach.orderType = getInt(collJsonObj, "type");
            itemOrderCoach.recordId = getInt(collJsonObj, "id");
            itemOrderCoach.coachId = getInt(collJsonObj, "coachId");
            itemOrderCoach.coachUserId = getInt(collJsonObj, "coachUserId");
            itemOrderCoach.taskStartTime = getLong(collJsonObj, "fromTime");
            itemOrderCoach.taskEndTime = getLong(collJsonObj, "toTime");

            itemOrderCoach.finishStatus = getInt(collJsonObj, "status");

            itemOrderCoach.orderSchedule = getInt(collJsonObj, "schedule");
            itemOrderCoach.title = getString(collJsonObj, "title");
            itemOrderCoach.alert = getString(collJsonObj, "alert");

            // The user block is optional; without it user stays null, so code reading
            // ItemOrderCoach.user must allow for null.
            if (collJsonObj.has("user")) {
                JSONObject userJsonObj = collJsonObj.getJSONObject("user");
                ItemUser userItem = new ItemUser();
                userItem.avatar = getString(userJsonObj, "avatar");
                userItem.name = getString(userJsonObj, "nickname");
                userItem.phone = getString(userJsonObj, "phone");
                userItem.id = getInt(userJsonObj, "userId");
                itemOrderCoach.user = userItem;
            }

            itemOrderCoach.date = getString(collJsonObj, "date");

            //过滤不在俱乐部营业时间内的数据
            if (checkOrderDateInWorkTime(item.clubStartWorkTime, item.clubEndWorkTime, itemOrderCoach.taskStartTime, itemOrderCoach.taskEndTime)) {
                itemOrderInfoList.add(itemOrderCoach);
            }
        }

        // Walks backwards so that removals do not disturb positions still to be visited. For each
        // type-3 entry, every type-2 entry whose start falls in [start, end) or whose end falls in
        // (start, end] is removed. Example: a type 3 from 1000 to 2800 removes a type 2 from 1800
        // to 3600, but keeps one from 2800 to 4600, which only touches the boundary.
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
                            // Removing an element before index shifts the current type-3 entry
                            // down one place, so index is decremented to keep pointing at it.
                            // removeIndex never equals index, because that entry is type 3.
                            if (removeIndex < index) {
                                index--;
                            }
                        }
                    }
                }
            }
        }

        item.itemOrderInfo = itemOrderInfoList;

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
     * Inclusive range check on both endpoints; the club bounds and task times are compared as raw
     * numbers, so they must share one unit.
     */
    private static boolean checkOrderDateInWorkTime(long clubStartWorkTime, long clubEndWorkTime, long orderFromTime, long orderToTime) {
        return orderFromTime >= clubStartWorkTime && orderFromTime <= clubEndWorkTime
                && orderToTime >= clubStartWorkTime && orderToTime <= clubEndWorkTime;
    }

}
