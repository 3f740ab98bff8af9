/*
 * Models one cell of the court booking grid: a court at one time slot, with its booking flags,
 * prices and which halves are taken. parseItem fills it from a slot's JSON and decides
 * isEnableOrder, getCourtWeekObject turns a chosen cell into an order entry, and clone lets the
 * grid hold separate objects for each half.
 */
package cn.vallario.app.gym.model;

import android.text.TextUtils;

import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.ServerTimeUtils;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemGymCourtOrderOneCourt extends BaseItem implements Cloneable {
    public String  courtId;
    public boolean isSubscribe;
    public boolean isMember;
    public boolean isLock;
    public boolean isEnableOrder; // 是否可预订
    public boolean isSelected = false;  // 记录是否被选中
    public boolean isPermanent;
    public long    date;

    public String startTime;
    public String endTime;


    public String normalPrice;
    public String memberPrice;
    public String fixedPrice;
    public String normalPriceHalf;
    public String memberPriceHalf;
    public String fixedPriceHalf;

    public int     courtInRow;
    public int     courtInColumn;

    //半场
    public int    courtType;//场次种类(0整场，其他为半场)
    public String courtName;//名称
    public boolean isHalfCourtOpen;// 半场是否开启
    /**
     * 已预订的半场类型集合
     * [0]整场
     * [1]上半场
     * [2]下半场
     */
    public List<Integer> courtTypesSubscribe;


    /**
     * A cell is bookable only if it is not booked, locked or permanent, its price is an object, it
     * is not flagged disabled, and it starts at least 10 minutes after the current server time;
     * each later check can only switch it off.
     */
    public static ItemGymCourtOrderOneCourt parseItem(JSONObject json, String courtName, String courtId, long date, boolean isVip, boolean isHalfCourtOpen) throws JSONException {
        ItemGymCourtOrderOneCourt item = new ItemGymCourtOrderOneCourt();

        item.courtId = courtId;
        item.courtName = courtName;
        item.date = date;
        item.isMember = isVip;
        item.startTime = getString(json, "startTime");
        item.endTime = getString(json, "endTime");
        item.isSubscribe = getInt(json, "isSubscribe") == 1;
        item.isLock = getInt(json, "isLock") == 1;
        item.isPermanent = getInt(json, "isPermanent") == 1;
        item.isEnableOrder = false;
        item.isSelected = false;
        item.isHalfCourtOpen = isHalfCourtOpen;
        if (!item.isSubscribe && !item.isLock && !item.isPermanent) {
            item.isEnableOrder = true;
        }

        // json.get throws when price is absent, so each slot must carry a price key even if it is
        // not an object.
        if (isJSONObject(json.get("price").toString())) {
            JSONObject priceJson = getJSONObject(json, "price");
            item.normalPrice = getString(priceJson, "price");
            item.normalPriceHalf = getString(priceJson, "priceHalf");
            item.memberPrice = getString(priceJson, "memberPrice");
            item.memberPriceHalf = getString(priceJson, "memberPriceHalf");
            item.fixedPrice = getString(priceJson, "permanentPrice");
            item.fixedPriceHalf = getString(priceJson, "permanentPriceHalf");
        }else{
            //价格不是对象时不可预订
            item.isEnableOrder = false;
        }

        if(json.has("disabled") && getInt(json, "disabled") == 1){
            item.isEnableOrder = false;
        }

        //开始前10分钟内或已过则不可预订
        long courtStartTimeStamp = TextUtils.isEmpty(item.startTime) ? 0
            : DateUtils.stringIntoTimestamp(
                DateUtils.formatDate(date, String.format("yyyy-MM-dd %s:00", item.startTime)));
        // Example: with a start time of 09:00 on the given day the cut-off is 08:50, so at a
        // server time of 08:51 the cell is closed. An empty start time counts as 0 and always
        // closes it.
        if (courtStartTimeStamp - 600000L < ServerTimeUtils.getCurrentServerTime()) {
            item.isEnableOrder = false;
        }

        // 解析球场已预订的半场情况，形成一个集合
        List<Integer> subscribeChecks = new ArrayList<>();
        subscribeChecks.add(0); // 默认填充0状态

        // 从subscribe中解析，有数据时替换默认状态
        if ( json.has("subscribe") && isJSONArray(json.get("subscribe").toString()) ){
            JSONArray subscribe = json.getJSONArray("subscribe");

            if (subscribe.length() > 0) {
                // The default 0 is dropped only when the array has entries, so an empty subscribe
                // array still reads as the whole-court default.
                subscribeChecks.clear();
            }

            for (int i=0; i<subscribe.length(); i++) {
                JSONObject subcObj = subscribe.getJSONObject(i);
                // Each entry's half value is kept as it is, e.g. entries with half 1 and 2 give
                // [1, 2]; getInt throws if an entry lacks half.
                subscribeChecks.add(subcObj.getInt("half"));
            }
        }
        item.courtTypesSubscribe = subscribeChecks;
        return item;
    }


    /**
     * 获取订单数据(每个球场都会有一个单独的订单信息传值)
     * @param item                预定对象
     * @param serverAppendString  名称
     */
    public static JSONObject getCourtWeekObject(ItemGymCourtOrderOneCourt item, String serverAppendString) throws JSONException {

        JSONObject courtWeekObject = new JSONObject();
        courtWeekObject.put("name", serverAppendString);
        //场次种类、名称
        courtWeekObject.put("half", item.courtType);
        courtWeekObject.put("courtName", item.courtName);

        //订单时间
        courtWeekObject.put("date", item.date / 1000);
        // The date above goes out in seconds (1500000 ms becomes 1500), and day goes out as 1 for
        // Monday up to 7 for Sunday.
        courtWeekObject.put("day", getWeekOfDate(item.date));
        //球场ID
        courtWeekObject.put("courtId", item.courtId);
        //訂單對應起始時間
        courtWeekObject.put("startTime", item.startTime);
        courtWeekObject.put("endTime", item.endTime);
        //訂單對應價格
        //会员用会员价
        if (item.courtType == 0) {
            // Whole-court cells (courtType 0) use the full price and other cells the half price,
            // each in its member variant when isMember is set; the permanent prices are not used
            // here.
            courtWeekObject.put("price", item.isMember ? item.memberPrice : item.normalPrice);
        } else {
            courtWeekObject.put("price", item.isMember ? item.memberPriceHalf : item.normalPriceHalf);
        }

        return courtWeekObject;
    }

    /**
     * Calendar numbers Sunday 1 to Saturday 7 in the default time zone; subtracting 1 gives an
     * index into weekDays, so Sunday maps to 7, Monday to 1, and Wednesday (4) gives index 3 and
     * returns 3.
     */
    private static int getWeekOfDate(long date) {
        int[] weekDays = {7, 1, 2, 3, 4, 5, 6};
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(date);
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;
        return weekDays[w];
    }

    /**
     * A shallow copy through Object.clone: flags and prices are copied, but courtTypesSubscribe is
     * the same list in the original and in each clone. If cloning fails, the error is logged and
     * null is returned.
     */
    @Override
    protected ItemGymCourtOrderOneCourt clone() {
        ItemGymCourtOrderOneCourt clone = null;
        try {
            clone = (ItemGymCourtOrderOneCourt)super.clone();
        } catch (CloneNotSupportedException e) {
            Logger.e(e, e.getMessage());
        }
        return clone;
    }
}
