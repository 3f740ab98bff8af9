/*
 * Builds the detail model for one group course from a server JSON object that has "syllabus",
 * "subInfo", "club", "cardList" and "classroom" sections. parseItem is the only entry point. It
 * copies the course fields, turns the numeric codes classType, subStatus and statusRight into enum
 * values, and fills display strings from string resources. It also builds the list of cards that
 * can pay for the course and the seat grid. The statusRight step runs after the subStatus step and
 * can overwrite status, so the two steps must stay in that order.
 */
package cn.vallario.app.order.model;

import android.app.Activity;
import android.text.TextUtils;

import cn.vallario.app.App;
import cn.vallario.app.R;
import cn.vallario.app.club.model.ItemPayCourseOrderCard;
import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemGroupCourseOrderDetail extends BaseItem {

    /**
     * Each constant carries the string resource for the status text shown on the left. parseItem
     * picks the constant from the server's subStatus code, and any code it does not list ends up
     * as UnKnown.
     */
    public static enum CourseStatus {
        OrderCourse(R.string.txt_group_course_detail_order_status_order_immediately), // 立即预约
        EnableCancelOrder(R.string.txt_group_course_detail_order_status_cancel_order), // 取消预约
        HasOrdered(R.string.txt_group_course_detail_order_has_order), // 已预约
        HasFull(R.string.txt_group_course_detail_order_has_full), // 已满
        UnStartOrder(R.string.txt_group_course_detail_order_un_start_order), // 未开始预约
        HasCancel(R.string.txt_group_course_detail_order_has_cancel), // 已取消
        HasEnd(R.string.txt_group_course_detail_order_has_end),
        HasEndOrder(R.string.txt_group_course_detail_order_has_end_order),
        CourseIng(R.string.txt_group_course_detail_order_ing), // 进行中
        UnNeedOrder(R.string.txt_group_course_detail_order_un_need_order), // 无需预约
        DisableOrder(R.string.txt_group_course_detail_order_disable_order), // 不可预约
        Alternate(R.string.txt_group_course_detail_order_alternate), // 候补中
        UnKnown(R.string.txt_group_course_unknown_info);// 未查询到


        /**
         * Holds a string resource id, not a server code. The mapping from server codes to
         * constants lives only in the if-chain in parseItem.
         */
        public final int mCourseValue;

        private CourseStatus(int courseValue) {
            mCourseValue = courseValue;
        }


    }

    // 详情项的名字
    public static int[] getDetailInfoNameRes() {
        // Returns a new array on every call, so a caller can change it without affecting others.
        // The order is time, place, status, order, start course, tag.
        return new int[]{R.string.txt_group_course_detail_item_name_time,
                R.string.txt_group_course_detail_item_name_place,
                R.string.txt_group_course_detail_item_name_status,
                R.string.txt_group_course_detail_item_name_order,
                R.string.txt_group_course_detail_item_name_start_course,
                R.string.txt_group_course_detail_item_name_tag};
    }

    public String id;
    public String image;
    public int groupId;
    public String name;
    public String duration;  // 上课时长
    public String coachAvatar;
    public String coachName;

    public String tagTitle;

    public String startDate; // 开始日期
    public String startWeek; // 周几
    public String address; // 地点

    public String countDec;// 计数说明

    public String des;

    /**
     * These flags come from 0/1 integer codes in parseItem. isUnMemberEnableOrder is inverted: it
     * is true when "isVipUserSub" is 0.
     */
    public boolean isNeedReduceCardTimes;
    public boolean isOldCourseOrderPay;
    public boolean isMember;
    public boolean isUnMemberEnableOrder;
    public boolean isShowSeatNumbers; // 是否显示选择座位号
    /**
     * Stored in milliseconds; the server value in seconds is multiplied by 1000.
     */
    public long courseStartTimeDate; // 课程开课时间戳
    /**
     * Derived rather than read directly: it is true only for a member whose "isHasFeeCard" is 0.
     */
    public boolean isShowRecommendBuy; // 是否展示推荐购买页面


    /**
     * Set from "classType": 0 gives GroupCourse, 2 gives CampCourse, and 1 or any other value
     * gives NormalCourse.
     */
    public ItemGroupCourse.CourseType courseType;
    public List<ItemGroupCourseLabel> labels;

    // 开课说明
    public String openInfo;
    // 预约说明
    public String orderInfo;
    // 已购座位号
    public int seatNumber;
    // 课程状态
    public CourseStatus status;
    // 可自行取消的时间（分钟）
    public int courseSelfCancelMins;

    //相关信息
    public String moreInfoUrl;
    public String shareUrl;

    //相关会所信息
    public String clubName;
    public int clubId;

    // 候补信息
    public int isAlternated;
    /**
     * Stored in milliseconds, converted from the "deadline" value in seconds.
     */
    public long alternateDeadline;

    //购课卡信息
    public List<ItemPayCourseOrderCard> cardList;
    //座位号信息
    public List<ItemCourseOrderPaySeatNumber> seatNumbers;

    // 上课时间
    public String startHour;
    public String endHour;

    // 格式化后的上课时间
    public String startTimeStr;

    /**
     * Copied unchanged from the syllabus "deductNum" field.
     */
    public int deductNum;

    // 拓展信息
    public String courseWholeStatusExtraInfo;

    // 当前状态最右边可以操作的内容部分
    public ItemGroupCourse.CourseStatus courseOrderStatus;

    /**
     * The "syllabus" and "club" objects are read with org.json's getJSONObject, which throws
     * JSONException when either key is missing, so both sections are required. activity supplies
     * the string resources used for the start-time and card-rule text.
     */
    public static ItemGroupCourseOrderDetail parseItem(JSONObject jsonInfo, Activity activity) throws JSONException {
        ItemGroupCourseOrderDetail item = new ItemGroupCourseOrderDetail();

        JSONObject courseInfo = jsonInfo.getJSONObject("syllabus");
        item.image = getString(courseInfo, "image");
        item.id = getString(courseInfo, "id");
        item.groupId = getInt(courseInfo, "groupId");
        item.name = getString(courseInfo, "title");
        // The integer "duration" is substituted into a resource pattern, so duration ends up
        // holding display text rather than a number.
        item.duration = String.format(App.getInstance().getString(R.string.txt_group_course_detail_course_length), getInt(courseInfo, "duration"));
        item.coachName = getString(courseInfo, "coach");
        item.coachAvatar = getString(courseInfo, "coachAvatar");
        item.des = getString(courseInfo, "content");

        item.isNeedReduceCardTimes = getInt(courseInfo, "isNeedDeduct") == 1;
        item.isOldCourseOrderPay = getInt(courseInfo, "oldVersion") == 1;
        item.isMember = getInt(courseInfo, "isVip") == 1;
        item.isUnMemberEnableOrder = getInt(courseInfo, "isVipUserSub") == 0;
        item.isShowSeatNumbers = getInt(courseInfo, "isSelectNum") == 1;
        // Multiplying by 1000L promotes the product to long before it is computed. For example,
        // 1,600,000,000 seconds times 1000 is far outside the int range and would overflow if the
        // multiplication were done in int.
        item.courseStartTimeDate = getInt(courseInfo, "startTimeStamp") * 1000L;
        // This line reads item.isMember, so it has to stay after the line that sets isMember.
        item.isShowRecommendBuy = item.isMember && getInt(courseInfo, "isHasFeeCard") == 0;
        item.tagTitle = getString(courseInfo, "tagTitle");

        int courseTypeInt = getInt(courseInfo, "classType");
        if (courseTypeInt == 0) {
            item.courseType = ItemGroupCourse.CourseType.GroupCourse;
        } else if (courseTypeInt == 1) {
            item.courseType = ItemGroupCourse.CourseType.NormalCourse;
        } else if (courseTypeInt == 2) {
            item.courseType = ItemGroupCourse.CourseType.CampCourse;
        } else {
            item.courseType = ItemGroupCourse.CourseType.NormalCourse;
        }

        List<ItemGroupCourseLabel> labels = new ArrayList<>();
        // Each element of "tags" is read as a string and becomes a label with only its name set.
        JSONArray labelsJsonArr = getJSONArray(courseInfo, "tags");
        for (int i = 0; i < labelsJsonArr.length(); i++) {
            ItemGroupCourseLabel label = new ItemGroupCourseLabel();
            label.name = labelsJsonArr.getString(i);
            labels.add(label);
        }
        item.labels = labels;

        item.startWeek = getString(courseInfo, "weekname");
        item.startDate = getString(courseInfo, "dayTime");
        item.startHour = getString(courseInfo, "startTime");
        item.endHour = getString(courseInfo, "endTime");
        // The pattern receives, in order, the date, the week name, the start hour and the end
        // hour. The week name is read from the JSON again here; it is the same value stored in
        // startWeek.
        item.startTimeStr = String.format(activity.getString(R.string.txt_group_course_detail_start_time),
                item.startDate, getString(courseInfo, "weekname"), item.startHour, item.endHour);
        item.address = getString(courseInfo, "place");
        item.countDec = getString(courseInfo, "countDec");

        item.deductNum = getInt(courseInfo, "deductNum");

        JSONObject courseStatusInfo = getJSONObject(jsonInfo, "subInfo");
        item.openInfo = getStringNoneNull(courseStatusInfo, "openGroupDesc");
        item.orderInfo = getStringNoneNull(courseStatusInfo, "subDesc");
        item.seatNumber = getInt(courseStatusInfo, "seatNumber");
        item.courseSelfCancelMins = getInt(courseStatusInfo, "selfCancelTime");

        // 候补信息
        item.isAlternated = getInt(courseStatusInfo, "isWaited");
        item.alternateDeadline = getLong(courseStatusInfo, "deadline") * 1000L;

        // 拓展信息附加
        String subTime = getStringNoneNull(courseStatusInfo, "subTime");
        // A non-empty subTime gets a ", " prefix so it can be appended directly after the status
        // text; for example, "10:00" becomes ", 10:00". When subTime is empty, it is stored as
        // returned, with no prefix.
        if (!TextUtils.isEmpty(subTime)) {
            item.courseWholeStatusExtraInfo = String.format(", %s", subTime);
        } else {
            item.courseWholeStatusExtraInfo = subTime;
        }

        // 课程状态
        int courseStatus = getInt(courseStatusInfo, "subStatus");
        // Code 10 is not in this chain, so it falls through to UnKnown along with any other
        // unlisted code.
        if (courseStatus == 0) {
            item.status = CourseStatus.OrderCourse;
        } else if (courseStatus == 1) {
            item.status = CourseStatus.EnableCancelOrder;
        } else if (courseStatus == 2) {
            item.status = CourseStatus.HasOrdered;
        } else if (courseStatus == 3) {
            item.status = CourseStatus.HasFull;
        } else if (courseStatus == 4) {
            item.status = CourseStatus.UnStartOrder;
        } else if (courseStatus == 5) {
            item.status = CourseStatus.HasCancel;
        } else if (courseStatus == 6) {
            item.status = CourseStatus.HasEnd;
        } else if (courseStatus == 7) {
            item.status = CourseStatus.HasEndOrder;
        } else if (courseStatus == 8) {
            item.status = CourseStatus.CourseIng;
        } else if (courseStatus == 9) {
            item.status = CourseStatus.UnNeedOrder;
        } else if (courseStatus == 11) {
            item.status = CourseStatus.DisableOrder;
        } else if (courseStatus == 12) {
            item.status = CourseStatus.Alternate;
        } else {
            item.status = CourseStatus.UnKnown;
        }

        int statusRight = getInt(courseStatusInfo, "statusRight");
        // The right-hand action state comes from "statusRight". Code 0, code 1, code 10 and any
        // other unlisted code all produce UnShow.
        if (statusRight == 0) {
            item.courseOrderStatus = ItemGroupCourse.CourseStatus.UnShow;
        } else if (statusRight == 2) {
            item.courseOrderStatus = ItemGroupCourse.CourseStatus.HasCancel;
        } else if (statusRight == 3) {
            item.courseOrderStatus = ItemGroupCourse.CourseStatus.CourseIng;
        } else if (statusRight == 4) {
            item.courseOrderStatus = ItemGroupCourse.CourseStatus.HasFull;
            // If the user has already booked (HasOrdered or EnableCancelOrder), the left status is
            // left alone so their booking stays visible even when the class shows as full.
            if (!(item.status == CourseStatus.HasOrdered || item.status == CourseStatus.EnableCancelOrder)) {
                item.status = CourseStatus.HasFull; // 保持右边和当前状态一致
            }
        } else if (statusRight == 5) {
            item.courseOrderStatus = ItemGroupCourse.CourseStatus.OrderEnd;
        } else if (statusRight == 6) {
            item.courseOrderStatus = ItemGroupCourse.CourseStatus.EnableOrder;
        } else if (statusRight == 7) {
            item.courseOrderStatus = ItemGroupCourse.CourseStatus.UnStartOrder;
        } else if (statusRight == 8) {
            item.courseOrderStatus = ItemGroupCourse.CourseStatus.HasEnd;
            // Code 8 overrides status to HasEnd no matter what subStatus said.
            item.status = CourseStatus.HasEnd;
        } else if (statusRight == 9) {
            item.courseOrderStatus = ItemGroupCourse.CourseStatus.UnNeedOrder;
        } else if (statusRight == 11) {
            item.courseOrderStatus = ItemGroupCourse.CourseStatus.DisableOrder;
        } else if (statusRight == 12) {
            item.courseOrderStatus = ItemGroupCourse.CourseStatus.Alternate;
        } else {
            item.courseOrderStatus = ItemGroupCourse.CourseStatus.UnShow;
        }

        item.moreInfoUrl = getString(jsonInfo, "contentUrl");
        item.shareUrl = getString(jsonInfo, "shareUrl");

        JSONObject clubInfo = jsonInfo.getJSONObject("club");
        item.clubName = getString(clubInfo, "clubName");
        item.clubId = getInt(clubInfo, "clubId");

        List<ItemPayCourseOrderCard> cards = new ArrayList<>();
        JSONArray cardsJsonArr = getJSONArray(jsonInfo, "cardList");
        // The rule text is fetched once, outside the loop, and every card gets the same text.
        String cardRulesStr = activity.getString(R.string.txt_group_course_detail_card_charge_rule);
        for (int i = 0; i < cardsJsonArr.length(); i++) {
            JSONObject cardJsonObj = cardsJsonArr.getJSONObject(i);
            ItemPayCourseOrderCard card = new ItemPayCourseOrderCard();
            card.isSelected = false;
            // Every card is created unselected and typed as PersonalCoachCard, whatever the server
            // sends.
            card.cardType = ItemPayCourseOrderCard.PayChargesCardType.PersonalCoachCard;
            card.cardId = getInt(cardJsonObj, "id");
            card.cardName = getString(cardJsonObj, "title");
            card.cardPayChargesRule = cardRulesStr;
            card.cardRemainTimes = getInt(cardJsonObj, "lastCounts");
            cards.add(card);
        }
        item.cardList = cards;

        JSONObject classroom = getJSONObject(jsonInfo, "classroom");
        JSONArray num = getJSONArray(classroom, "number");
        List<ItemCourseOrderPaySeatNumber> seatNumbers = new ArrayList<>();
        for (int i = 0; i < num.length(); i++) {
            ItemCourseOrderPaySeatNumber seatNum = new ItemCourseOrderPaySeatNumber();
            seatNum.numberInitialStatus = ItemCourseOrderPaySeatNumber.NumberStatus.EnableChoose;
            seatNum.isNumberSelected = false;
            // JSONArray.get returns an Object, so the cast unboxes each element as an Integer.
            seatNum.numberValue = (int) num.get(i);
            seatNumbers.add(seatNum);
        }

        // Marks seats that cannot be chosen. For each number in "disNum", the matching seat built
        // from "number" is switched to DisableChoose. For example, with number [1,2,3] and disNum
        // [2,5], seat 2 is disabled and 5 is ignored because no seat has that number.
        JSONArray disNum = getJSONArray(classroom, "disNum");
        for (int i = 0; i < disNum.length(); i++) {
            int numberValue = (int) disNum.get(i);
            for (int seatNumPos = 0; seatNumPos < seatNumbers.size(); seatNumPos++) {
                if (seatNumbers.get(seatNumPos).numberValue == numberValue) {
                    seatNumbers.get(seatNumPos).numberInitialStatus = ItemCourseOrderPaySeatNumber.NumberStatus.DisableChoose;
                    // The search stops at the first match, so if a seat value appears twice in
                    // "number", only the first copy is disabled.
                    break;
                }
            }
        }
        item.seatNumbers = seatNumbers;

        return item;
    }
}
