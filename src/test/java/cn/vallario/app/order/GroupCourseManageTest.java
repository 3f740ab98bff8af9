/*
 * A coach and a director manage group courses from the staff menu entry. openManageList stubs the
 * tag list, the course list and a course's manage detail, opens the entry, and waits for one
 * course row. For a coach, the list and detail requests carry no type and no coachId. The
 * director's requests send type "charge", and the detail request also sends the coach id 71 taken
 * from the course list. The director test also opens the calendar popup and checks that only the
 * day flagged in the course list's isCourseList is marked.
 */
package cn.vallario.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.vallario.app.R;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.home.activity.ActivityHome;
import cn.vallario.app.order.activity.ActivityGroupCourseList;
import cn.vallario.app.order.activity.ActivityGroupCourseManageDetail;
import cn.vallario.app.order.view.celendar.CalendarDateView;

import java.time.Duration;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * A coach or a director manages the group courses from the staff menu "团课排课": the
 * day's courses with their bookings, a course's detail with the booked members, and the month
 * calendar marking the days that have courses.
 */
public class GroupCourseManageTest extends OrderTestBase {

    /**
     * The manage detail lists two bookings. The first has seat 4 and a vipUserId. The second has
     * an empty phone and potentialUserId 0, and tapping it is expected to give the no-phone toast.
     */
    static String manageDetail() throws Exception {
        JSONObject syllabus = new JSONObject().put("id", GroupCourseOrderTest.COURSE_ID).put("title", "燃脂搏击")
                .put("duration", 60).put("coach", "陈教练").put("coachId", 71).put("coachAvatar", "")
                .put("content", "").put("tagTitle", "").put("classType", 1).put("tags", new JSONArray().put("有氧"))
                .put("dayTime", GroupCourseOrderTest.TODAY).put("weekname", "周三").put("startTime", "19:00")
                .put("endTime", "20:00").put("place", "一号操房");
        JSONObject subInfo = new JSONObject().put("openGroupDesc", "满5人开课").put("subDesc", "提前一天预约")
                .put("subTime", "").put("statusRight", 6);
        JSONArray users = new JSONArray()
                .put(new JSONObject().put("username", "王小美").put("phone", "13800001111").put("insertTime", 1780000000)
                        .put("seatNumber", 4).put("status", 1).put("admissionStatus", 0).put("lurk", 2).put("vipUserId", 901))
                .put(new JSONObject().put("username", "路过的").put("phone", "").put("insertTime", 1780000000)
                        .put("seatNumber", 0).put("status", 1).put("admissionStatus", 0).put("lurk", 1).put("potentialUserId", 0));
        return new JSONObject().put("syllabus", syllabus).put("subInfo", subInfo).put("userList", users).toString();
    }

    /**
     * The three answers are registered before the menu is tapped, because the list loads as soon
     * as it opens.
     */
    ActivityGroupCourseList openManageList(RoleType role, String menuType) throws Exception {
        answer("app/club/syllabuses/getTagsList", "[]");
        answer("app/club/coache/getNewSyllabusGroupList", GroupCourseOrderTest.courseList());
        answer("app/club/coache/getNewSyllabusGroupOneInfo", manageDetail());
        ActivityHome home = openClubAs(role, roleMenu(menuType, "团课排课"));
        tapMenu(home, menuType);
        ActivityGroupCourseList list = follow(ActivityGroupCourseList.class);
        waitForRows(courseRows(list), 1);
        return list;
    }

    @Test
    public void aCoachSeesTheBookingsOfACourse() throws Exception {
        ActivityGroupCourseList list = openManageList(RoleType.Coach, "SyllabusRecordList");
        // A coach's list request carries no type; the director's carries "charge".
        assertNull(param("app/club/coache/getNewSyllabusGroupList", "type"));
        View row = rowOf(courseRows(list), 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.lay_manage).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.iv_remind).getVisibility());
        // "5" is the subscribeNum from the course list, shown on the row.
        assertTrue(shows(row, "5"));

        tap(row);
        ActivityGroupCourseManageDetail detail = follow(ActivityGroupCourseManageDetail.class);
        ListView members = detail.findViewById(R.id.lv_group_course_manage_detail);
        // The two bookings give three adapter rows, with the bookings at positions 1 and 2, so
        // position 0 holds something else.
        waitUntil("the booked members", () -> members.getAdapter().getCount() == 3);
        assertEquals(GroupCourseOrderTest.COURSE_ID, param("app/club/coache/getNewSyllabusGroupOneInfo", "id"));
        assertNull(param("app/club/coache/getNewSyllabusGroupOneInfo", "coachId"));
        assertTrue(shows(detail.getWindow().getDecorView(), "一号操房"));
        assertTrue(shows(members.getAdapter().getView(1, null, members), "王小美"));

        // Position 2 is the booking without a phone.
        tapRow(members, 2);
        waitForToast(string(R.string.toast_group_course_manage_detail_potential_no_phone));
    }

    @Test
    public void aDirectorSeesEveryCourseAndTheCalendarMarksItsDays() throws Exception {
        ActivityGroupCourseList list = openManageList(RoleType.Director, "SyllabusRecordList");
        assertEquals("charge", param("app/club/coache/getNewSyllabusGroupList", "type"));

        // The first title button opens the month calendar in a popup window.
        tap(titleButtons(list.findViewById(R.id.lay_title)).get(0));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        int loads = server.requests("app/club/coache/getNewSyllabusGroupList").size();
        // Advancing the main looper by 400 ms runs the popup's delayed work, after which a further
        // course-list request for the calendar's marks is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        waitUntil("the calendar's marks", () -> server.requests("app/club/coache/getNewSyllabusGroupList").size() > loads);
        assertEquals(String.valueOf(DateUtils.getTodayStartTimeMillis() / 1000),
                param("app/club/coache/getNewSyllabusGroupList", "weekdayTime"));

        CalendarDateView calendar = popup.getContentView().findViewById(R.id.view_group_course_calendar);
        // The course list flags only key "3" with isCourse 1, and the test expects the mark on the
        // week start plus two days; the next day is expected unmarked.
        Calendar wednesday = Calendar.getInstance();
        wednesday.setTimeInMillis(DateUtils.getCurrentWeekStartTime() + 2 * 24 * 3600 * 1000L);
        Calendar thursday = (Calendar) wednesday.clone();
        thursday.add(Calendar.DAY_OF_MONTH, 1);
        View marked = GroupCourseOrderTest.dayCell(calendar, wednesday).findViewById(R.id.lay_group_course_calendar_text_remind);
        waitUntil("the mark of the day with courses", () -> marked.getVisibility() == View.VISIBLE);
        // An unmarked day hides its mark as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, GroupCourseOrderTest.dayCell(calendar, thursday)
                .findViewById(R.id.lay_group_course_calendar_text_remind).getVisibility());

        // The popup is dismissed before the list row is tapped.
        popup.dismiss();
        tap(rowOf(courseRows(list), 0));
        follow(ActivityGroupCourseManageDetail.class);
        waitForRequest("app/club/coache/getNewSyllabusGroupOneInfo");
        // The director's detail request sends the course's coach id, which the coach's request
        // left out.
        assertEquals("71", param("app/club/coache/getNewSyllabusGroupOneInfo", "coachId"));
        assertEquals("charge", param("app/club/coache/getNewSyllabusGroupOneInfo", "type"));
    }
}
