/*
 * Parses the members who booked a group course from the "userList" array. For each entry, the
 * booking status is set from "status", and a non-zero "admissionStatus" can then replace it. The
 * member's id and role are chosen from the "lurk" code.
 */
package cn.vallario.app.order.model;

import cn.vallario.app.R;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.enums.MemberRole;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemGroupCourseOrderedMember extends BaseItem {

    /**
     * Each constant holds the string resource for the member's displayed booking state.
     */
    public static enum OrderStatus {

        HasOrder(R.string.txt_group_course_detail_order_has_order),
        HasCancel(R.string.txt_group_course_detail_order_has_cancel),
        HasEntry(R.string.txt_group_course_detail_order_has_entry),
        HasSignIn(R.string.txt_group_course_detail_order_has_sign_up);

        public int orderStatusValue;

        OrderStatus(int orderStatusValue) {
            this.orderStatusValue = orderStatusValue;
        }

    }

    public MemberRole memberRole;
    public int id;
    public String name;
    public String phone;
    /**
     * Stored in milliseconds, converted from "insertTime" in seconds.
     */
    public long orderDate;
    public OrderStatus status;
    public int seatNumber;

    /**
     * Returns an empty list when "userList" has no entries.
     */
    public static List<ItemGroupCourseOrderedMember> parseList(JSONObject userInfo) throws JSONException {
        List<ItemGroupCourseOrderedMember> items = new ArrayList<>();

        JSONArray userListArr = getJSONArray(userInfo, "userList");
        for (int i = 0; i < userListArr.length(); i++) {
            JSONObject jsonObject = userListArr.getJSONObject(i);
            ItemGroupCourseOrderedMember member = new ItemGroupCourseOrderedMember();
            member.name = getString(jsonObject, "username");
            member.phone = getString(jsonObject, "phone");
            member.orderDate = getLong(jsonObject, "insertTime") * 1000L;
            member.seatNumber = getInt(jsonObject, "seatNumber");

            // A status code other than 0 or 1 leaves status null unless admissionStatus sets it
            // below.
            int status = getInt(jsonObject, "status");
            if (status == 0) {
                member.status = OrderStatus.HasCancel;
            } else if (status == 1) {
                member.status = OrderStatus.HasOrder;
            }

            // Admission data takes precedence over the booking status. For example, status 1 with
            // admissionStatus 2 ends as HasSignIn.
            int admissionStatus = getInt(jsonObject, "admissionStatus");
            if (admissionStatus == 1) {
                member.status = OrderStatus.HasEntry;
            } else if (admissionStatus == 2) {
                member.status = OrderStatus.HasSignIn;
            }

            // When "lurk" is 1, the id comes from potentialUserId. For 2 and for any other value,
            // the id comes from vipUserId, with role Member for 2 and PotentialMember otherwise.
            int memberType = getInt(jsonObject, "lurk");
            if (memberType == 1) {
                member.id = getInt(jsonObject, "potentialUserId");
                member.memberRole = MemberRole.PotentialCustomer;
            } else if (memberType == 2) {
                member.id = getInt(jsonObject, "vipUserId");
                member.memberRole = MemberRole.Member;
            } else {
                member.id = getInt(jsonObject, "vipUserId");
                member.memberRole = MemberRole.PotentialMember;
            }

            items.add(member);
        }
        return items;
    }

}
