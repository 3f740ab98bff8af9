/*
 * A coach books a slot for a member. The test goes from the staff menu's member list to the
 * member's CRM detail, then to the schedule page through the add menu. The stubbed detail sets a
 * bookable period from 8:00 to 22:00 today and grants the booking right. Wheel choices of tomorrow
 * and 10:00 are checked through the add-schedule request's vipUserId, realname and dayFromTime in
 * seconds.
 */
package cn.vallario.app.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.vallario.app.R;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.crm.activity.ActivityCrmDetail;
import cn.vallario.app.crm.activity.ActivityCrmMemberList;
import cn.vallario.app.home.activity.ActivityHome;
import cn.vallario.app.order.activity.ActivityOrderCoachAddMember;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * A coach books a slot for a member from the member's CRM detail.
 */
public class CoachBooksForMemberTest extends OrderTestBase {
    /**
     * Midnight of the day the class loads, in milliseconds; all the expected times are offsets
     * from it.
     */
    static final long TODAY = DateUtils.getTodayStartTimeMillis();
    static final long HOUR = 3600 * 1000L;

    @Test
    public void aCoachBooksTomorrowAtTenForAMember() throws Exception {
        // periods are given in seconds, from TODAY + 8 h to TODAY + 22 h. The auth flag addBook 1
        // is the booking right the schedule entry relies on.
        JSONObject detail = new JSONObject().put("detail", new JSONObject().put("userId", 9301).put("vipUserId", 301)
                .put("memberType", 2).put("isMyMember", 1).put("name", "王小明").put("phone", "13900000001").put("gender", 1)
                .put("spendTime", 0).put("labels", new JSONArray()).put("coach", new JSONArray()))
                .put("periods", new JSONObject().put("from", (TODAY + 8 * HOUR) / 1000).put("to", (TODAY + 22 * HOUR) / 1000))
                .put("link", new JSONArray())
                .put("auth", new JSONObject().put("vipInput", 1).put("addMaintain", 1).put("addMission", 1)
                        .put("addBook", 1).put("addPhysical", 0));
        // Grants the media-image permission in the shadow application, so a check for it succeeds
        // without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // One member, vipUserId 301; the add-schedule request is expected to send that id back.
        answer("app/club/coache/get-my-vip-list", new JSONObject().put("total", 1).put("list", new JSONArray()
                .put(new JSONObject().put("vipUserId", 301).put("name", "王小明").put("phone", "139****0001")
                        .put("mobile", "13900000001"))).toString());
        answer("app/club/vip-user/get-one-vip-detail", detail.toString());
        answer("app/club/to-do/get-one-vip-maintain-record", "[]");
        answer("app/club/coache/add-schedule", "{}");

        ActivityHome home = openClubAs(RoleType.Coach, roleMenu("MemberList", "会员维护"));
        tapMenu(home, "MemberList");
        ActivityCrmMemberList list = follow(ActivityCrmMemberList.class);
        RecyclerView members = courseRows(list);
        // Waits for the single member row before tapping it.
        waitForRows(members, 1);
        tap(rowOf(members, 0));
        ActivityCrmDetail crm = follow(ActivityCrmDetail.class);
        waitForRequest("app/club/vip-user/get-one-vip-detail");
        waitUntil("the member's detail", () -> shows(crm.getWindow().getDecorView(), "王小明"));

        // The add button opens a menu whose schedule entry leads to the booking page.
        tap(crm.findViewById(R.id.iv_add));
        tap(crm.findViewById(R.id.lay_schedule));
        ActivityOrderCoachAddMember add = follow(ActivityOrderCoachAddMember.class);
        assertEquals("王小明", shownText(add, R.id.tv_order_coach_add_member_name));
        // With no course booked yet, the latest-course field shows the no-latest-course text.
        assertEquals(string(R.string.txt_coach_add_student_no_latest_course_time),
                shownText(add, R.id.tv_order_coach_add_member_latest_course));

        // Index 1 on the date wheel is the day after index 0, which the expected dayFromTime puts
        // at tomorrow.
        scrollWheel(add.findViewById(R.id.wheel_order_date), 1);
        // The expected start is 10:00, which index 4 reaches from the 8:00 period start in
        // half-hour steps: 8:00, 8:30, 9:00, 9:30, 10:00.
        scrollWheel(add.findViewById(R.id.wheel_start_time), 4);
        tap(add.findViewById(R.id.tv_order_coach_add_member_confirm));
        waitForRequest("app/club/coache/add-schedule");
        assertEquals("301", param("app/club/coache/add-schedule", "vipUserId"));
        assertEquals("王小明", param("app/club/coache/add-schedule", "realname"));
        // TODAY + 24 h + 10 h is 10:00 tomorrow, sent in seconds.
        assertEquals(String.valueOf((TODAY + 24 * HOUR + 10 * HOUR) / 1000), param("app/club/coache/add-schedule", "dayFromTime"));
        waitUntil("the booking page closed", add::isFinishing);
    }

    private static String shownText(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
