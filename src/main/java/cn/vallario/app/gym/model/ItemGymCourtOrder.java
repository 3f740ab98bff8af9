/*
 * Builds the booking grid for a gym's courts on one day from the server's per-court time slots.
 * parseGymCourtOrderData reads each court in turn; the first court's slots fix the rows, one per
 * start time, and the grid's closing time, and each later court appends its cell to the row with
 * the same index. Each slot yields one whole-court cell through
 * ItemGymCourtOrderOneCourt.parseItem and two half-court cells through addItemHalfCourtData, so a
 * half-court row holds twice as many cells as the matching whole-court row.
 */
package cn.vallario.app.gym.model;

import android.text.TextUtils;

import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.ServerTimeUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemGymCourtOrder extends BaseItem {

    /**
     * 从左到右渲染（整场）
     */
    public List<ItemGymCourtOrderInRow>    wholeCourtOrderInfoListInRow;

    /**
     * 从左到右渲染（半场以两个半场的数据来表示）
     */
    public List<ItemGymCourtOrderInRow>    halfCourtOrderInfoListInRow;

    /**
     * 球场of健身房 名称信息（从左到右）
     */
    public List<ItemGymOrderCourtName> courtNameListInRow;

    /**
     * 各时段开始时间（从上到下）
     */
    public List<String>                    courtTimeListInColumn;

    /**
     * 健身房最后一个时段的截止时间
     */
    public String courtOfGymEndTime;

    /**
     * Re-judges a half that the other half's booking left open: the clone is made bookable again
     * and only the 10-minute rule is applied, so the lock, price and disabled checks made by
     * parseItem do not carry over. For a slot starting at 18:00 the cut-off is 17:50, and a server
     * time of 17:55 leaves it unbookable.
     */
    private static ItemGymCourtOrderOneCourt getItemAnotherHalfCourt(ItemGymCourtOrderOneCourt anotherHalfCourt, long date) {
        anotherHalfCourt.isEnableOrder = true;
        //开始前10分钟内或已过则不可预订
        long courtStartTimeStamp = TextUtils.isEmpty(anotherHalfCourt.startTime) ? 0
            : DateUtils.stringIntoTimestamp(
                DateUtils.formatDate(date, String.format("yyyy-MM-dd %s:00", anotherHalfCourt.startTime)));
        // An empty start time counts as 0, so the check always fails and the half stays closed.
        if (courtStartTimeStamp - 600000L < ServerTimeUtils.getCurrentServerTime()) {
            anotherHalfCourt.isEnableOrder = false;
        }
        return anotherHalfCourt;
    }

    /**
     * Adds two cells to a half-court row, upper half first and then lower, each a separate clone
     * so flags such as isSelected can differ between the halves. The booked halves decide their
     * state: with 0 (the whole court, also the default when nothing is booked) or with both 1 and
     * 2, both halves copy the whole cell; with only 1 the lower half is re-judged, with only 2 the
     * upper half. Example: courtTypesSubscribe [2] gives a re-judged upper cell and a plain copy
     * for the lower.
     */
    private static void addItemHalfCourtData(ItemGymCourtOrderInRow halfCourt, ItemGymCourtOrderOneCourt curHalfCourt, long date) {
        List<Integer> courtTypesSubscribe = curHalfCourt.courtTypesSubscribe;
        //整场状态（0）：两个半场与整场一致
        if (courtTypesSubscribe.contains(0)) {
            halfCourt.courtOrderInRow.add(curHalfCourt.clone());
            halfCourt.courtOrderInRow.add(curHalfCourt.clone());
        }
        else {
            //两个半场都被预定不用处理（courtType: "1,2"）
            if (courtTypesSubscribe.contains(1) && courtTypesSubscribe.contains(2)) {
                halfCourt.courtOrderInRow.add(curHalfCourt.clone());
                halfCourt.courtOrderInRow.add(curHalfCourt.clone());
            }
            //上半场被预定，下半场重新判断
            else if (courtTypesSubscribe.contains(1)) {
                halfCourt.courtOrderInRow.add(curHalfCourt.clone());
                halfCourt.courtOrderInRow.add(getItemAnotherHalfCourt(curHalfCourt.clone(), date));
            }
            //下半场被预定，上半场重新判断
            else if (courtTypesSubscribe.contains(2)) {
                halfCourt.courtOrderInRow.add(getItemAnotherHalfCourt(curHalfCourt.clone(), date));
                halfCourt.courtOrderInRow.add(curHalfCourt.clone());
            }
        }
    }

    /**
     * 解析球场预订json数据
     */
    public static ItemGymCourtOrder parseGymCourtOrderData(JSONObject json, long date, boolean isVip) throws JSONException {
        ItemGymCourtOrder  item                          = new ItemGymCourtOrder();
        JSONArray          listJsonArray                 = json.getJSONArray("list");
        List<ItemGymCourtOrderInRow>    wholeCourtOrderInfoListInRow  = new ArrayList<>();
        List<ItemGymCourtOrderInRow>    halfCourtOrderInfoListInRow   = new ArrayList<>();
        List<ItemGymOrderCourtName> courtNameListInRow    = new ArrayList<>();
        List<String>                    courtTimeListInColumn         = new ArrayList<>();
        String                          courtOfGymEndTime             = "";
        // Courts are columns and slots are rows, so this outer loop moves across the grid and the
        // inner loop down it.
        for (int i = 0; i < listJsonArray.length(); i++) {
            JSONObject listJsonItem = listJsonArray.getJSONObject(i);

            String  courtId     = getString(listJsonItem, "courtId");
            String  courtName   = getString(listJsonItem, "name");
            boolean isHalfCourtOpen = getInt(listJsonItem, "half") == 1;
            //球场名称信息
            courtNameListInRow.add(ItemGymOrderCourtName.getGymOrderCourtNameItem(courtName, isHalfCourtOpen));

            JSONArray timeJsonArr = listJsonItem.getJSONArray("time");
            ItemGymCourtOrderInRow orderUnitInRow;
            ItemGymCourtOrderInRow orderHalfCourtUnitInRow;
            for (int j = 0; j < timeJsonArr.length(); j++) {
                JSONObject timeItemJson = timeJsonArr.getJSONObject(j);
                //第一个球场：创建各时段的行
                if (i == 0) {
                    //时间信息（以第一个球场的时段为准）
                    courtTimeListInColumn.add(getString(timeItemJson, "startTime"));
                    // Only the first court creates rows; later courts look rows up by index, so a
                    // later court with more slots than the first makes get(j) throw.
                    orderUnitInRow = new ItemGymCourtOrderInRow();
                    wholeCourtOrderInfoListInRow.add(orderUnitInRow);

                    ItemGymCourtOrderOneCourt curWholeCourt = ItemGymCourtOrderOneCourt
                        .parseItem(timeItemJson, courtName, courtId, date, isVip, isHalfCourtOpen);

                    orderUnitInRow.courtOrderInRow.add(curWholeCourt);

                    orderHalfCourtUnitInRow = new ItemGymCourtOrderInRow();
                    halfCourtOrderInfoListInRow.add(orderHalfCourtUnitInRow);

                    addItemHalfCourtData(orderHalfCourtUnitInRow, curWholeCourt, date);

                    //取得最迟结束时间
                    if (j == timeJsonArr.length() - 1) {
                        // The gym's closing time is the end time of the first court's last slot;
                        // the other courts' end times are not read.
                        courtOfGymEndTime = getString(timeItemJson, "endTime");
                    }
                }
                //其他球场：追加到已有的行
                else {
                    orderUnitInRow = wholeCourtOrderInfoListInRow.get(j);

                    ItemGymCourtOrderOneCourt curWholeCourt = ItemGymCourtOrderOneCourt
                        .parseItem(timeItemJson, courtName, courtId, date, isVip, isHalfCourtOpen);

                    orderUnitInRow.courtOrderInRow.add(curWholeCourt);

                    orderHalfCourtUnitInRow = halfCourtOrderInfoListInRow.get(j);
                    addItemHalfCourtData(orderHalfCourtUnitInRow, curWholeCourt, date);
                }
            }
        }

        item.halfCourtOrderInfoListInRow = halfCourtOrderInfoListInRow;
        item.wholeCourtOrderInfoListInRow = wholeCourtOrderInfoListInRow;
        item.courtNameListInRow = courtNameListInRow;
        item.courtTimeListInColumn = courtTimeListInColumn;
        item.courtOfGymEndTime = courtOfGymEndTime;

        return item;
    }
}
