/*
 * Covers a coach's timetable: the day grid loads with its lesson, tapping a lesson opens its
 * detail where a booking is confirmed or cancelled, and tapping a free time opens the add screen.
 * The member picker is started for a result, so the tests launch it by hand from that intent and
 * feed its result intent back with receiveResult(). Adding a member to a lesson is checked through
 * the chat store that IMDBUtils reads. A director reaches the same timetable screen from the coach
 * management list and gets the week table in place of the day table.
 */
package cn.vallario.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.vallario.app.R;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.crm.activity.ActivityDirectorManageCoach;
import cn.vallario.app.home.activity.ActivityHome;
import cn.vallario.app.im.db.IMDBUtils;
import cn.vallario.app.im.db.IMessage;
import cn.vallario.app.order.activity.ActivitySchedule;
import cn.vallario.app.order.activity.ActivityScheduleAddOne;
import cn.vallario.app.order.activity.ActivityScheduleChooseUser;
import cn.vallario.app.order.activity.ActivityScheduleDetail;
import cn.vallario.app.order.fragment.FragmentScheduleWeeks;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/**
 * A coach's timetable: the day's lessons, a lesson's detail where the coach confirms or
 * cancels a booking or adds a member who is told the lesson's time, and a lesson added on a free
 * time for a chosen member.
 */
public class ScheduleTest extends ScheduleTestBase {

    @Test
    public void aCoachConfirmsAndCancelsABookingFromTheLessonDetail() throws Exception {
        // The detail asks privateBookList for the lesson's members. Here it returns the lesson
        // with schedule 1.
        answer("app/club/coache/privateBookList", new JSONArray().put(lesson(TODAY + 10 * HOUR, TODAY + 11 * HOUR, 1)).toString());
        answer("app/club/coache/confirm-schedule", "{}");
        answer("app/club/coache/cancel-schedule", "{}");
        ActivitySchedule schedule = openTimetable(day(lesson(TODAY + 10 * HOUR, TODAY + 11 * HOUR, 1)));
        // currentDay is today's start in seconds.
        assertEquals(String.valueOf(TODAY / 1000), param("app/club/coache/coach-time-new-table", "currentDay"));
        // No coachId is sent when the coach opens their own timetable.
        assertNull(param("app/club/coache/coach-time-new-table", "coachId"));
        // The count 1 comes from the subList entry that day() adds for one lesson.
        assertTrue(shows(schedule.findViewById(R.id.lay_schedule_title_confirming_list),
                string(R.string.txt_schedule_confirming_count, "1")));
        assertTrue(shows(dayPage(schedule).requireView(), "王小美"));

        // 10:30, the middle of the 10:00 to 11:00 lesson.
        tapGrid(schedule, TODAY + 10 * HOUR + HOUR / 2);
        ActivityScheduleDetail detail = follow(ActivityScheduleDetail.class);
        RecyclerView students = detail.findViewById(R.id.rv_students);
        waitUntil("the lesson's member", () -> students.getAdapter().getItemCount() == 1);
        assertEquals(String.valueOf(LESSON_ID), param("app/club/coache/privateBookList", "id"));
        View member = rowOf(students, 0);
        assertTrue(shows(member, "王小美"));

        tap(member.findViewById(R.id.btn_confirm));
        waitForRequest("app/club/coache/confirm-schedule");
        assertEquals(String.valueOf(LESSON_ID), param("app/club/coache/confirm-schedule", "scheduleId"));

        // Waits for the detail's reload after confirming before swapping in an empty list, so that
        // reload still has the member row and a later one gets [].
        waitUntil("the detail again", () -> server.requests("app/club/coache/privateBookList").size() >= 2);
        answer("app/club/coache/privateBookList", "[]");
        tap(rowOf(students, 0).findViewById(R.id.btn_cancel));
        confirmDialog();
        waitForRequest("app/club/coache/cancel-schedule");
        assertEquals(String.valueOf(LESSON_ID), param("app/club/coache/cancel-schedule", "scheduleId"));
        // The detail is expected to close once its member list comes back empty.
        waitUntil("the empty lesson closing", detail::isFinishing);
    }

    @Test
    public void aLessonIsAddedOnAFreeTimeForAChosenMember() throws Exception {
        answer("app/club/coache/add-schedule", "{}");
        ActivitySchedule schedule = openTimetable(day());

        // 15:00 has no lesson, so the tap opens the add screen rather than a detail.
        tapGrid(schedule, TODAY + 15 * HOUR);
        ActivityScheduleAddOne add = follow(ActivityScheduleAddOne.class);
        TextView confirm = add.findViewById(R.id.tv_confirm);
        // Confirm stays disabled until a member is chosen.
        assertTrue(!confirm.isEnabled());

        tap(add.findViewById(R.id.lay_student));
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        ActivityScheduleChooseUser choose = launch(pick, ActivityScheduleChooseUser.class);
        RecyclerView members = courseRows(choose);
        waitForRows(members, 1);
        tap(rowOf(members, 0));
        // Tapping a member ends the picker, and its result intent is then delivered to the add
        // screen by hand.
        assertTrue(choose.isFinishing());
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        idle();
        assertEquals("王小美", ((TextView) add.findViewById(R.id.tv_student)).getText().toString());
        assertTrue(confirm.isEnabled());

        tap(confirm);
        waitForRequest("app/club/coache/add-schedule");
        // 901 is student()'s vipUserId.
        assertEquals("901", param("app/club/coache/add-schedule", "vipUserId"));
        assertEquals(String.valueOf((TODAY + 15 * HOUR) / 1000), param("app/club/coache/add-schedule", "dayFromTime"));
        waitUntil("the added lesson closing", add::isFinishing);
    }

    @Test
    public void aMemberAddedToALessonIsToldTheLessonsTime() throws Exception {
        answer("app/club/coache/privateBookList", new JSONArray().put(lesson(TODAY + 10 * HOUR, TODAY + 11 * HOUR, 2)).toString());
        answer("app/club/coache/add-schedule", "{}");
        ActivitySchedule schedule = openTimetable(day(lesson(TODAY + 10 * HOUR, TODAY + 11 * HOUR, 2)));
        // 1001 is the lesson's coachUserId. The chat store is opened as that user so the message
        // the app sends can be read back.
        IMDBUtils.getInstance().init(1001);

        tapGrid(schedule, TODAY + 10 * HOUR + HOUR / 2);
        ActivityScheduleDetail detail = follow(ActivityScheduleDetail.class);
        RecyclerView students = detail.findViewById(R.id.rv_students);
        waitUntil("the lesson's member", () -> students.getAdapter().getItemCount() == 1);
        ViewGroup buttons = ((TitleView) detail.findViewById(R.id.lay_title)).getBtnContainer(false);
        // The title bar's last button opens the member picker for this lesson.
        tap(buttons.getChildAt(buttons.getChildCount() - 1));
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        ActivityScheduleChooseUser choose = launch(pick, ActivityScheduleChooseUser.class);
        RecyclerView members = courseRows(choose);
        waitForRows(members, 1);
        tap(rowOf(members, 0));
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        waitForRequest("app/club/coache/add-schedule");
        // The added member gets the lesson's own start, 10:00, in seconds.
        assertEquals(String.valueOf((TODAY + 10 * HOUR) / 1000), param("app/club/coache/add-schedule", "dayFromTime"));

        List<IMessage> sent = new ArrayList<>();
        waitUntil("the member's message", () -> {
            // Messages to 5001, student()'s id, are read through a callback, and idle() lets that
            // callback run before the list is checked.
            IMDBUtils.getInstance().getMessages(5001, 0, 10, sent::addAll);
            idle();
            return !sent.isEmpty();
        });
        String text = ((IMessage.Text) sent.get(0).content).text;
        // The message must contain the lesson's start formatted as yyyy-MM-dd HH:mm.
        assertTrue(text, text.contains(DateUtils.formatDate(TODAY + 10 * HOUR, "yyyy-MM-dd HH:mm")));
    }

    @Test
    public void aDirectorViewsTheWeekOfACoach() throws Exception {
        long weekStart = DateUtils.getCurrentWeekStartTime();
        // Seven day lists, and only the first, the week's start day, holds the 10:00 lesson.
        JSONArray week = new JSONArray().put(new JSONArray().put(lesson(weekStart + 10 * HOUR, weekStart + 11 * HOUR, 2)));
        for (int i = 1; i < 7; i++) {
            week.put(new JSONArray());
        }
        // The periods are 08:00 to 22:00 on the seventh day of the week, in seconds.
        answer("app/club/coache/coach-time-week-table", new JSONObject()
                .put("periods", new JSONObject().put("from", (weekStart + 6 * 24 * HOUR + 8 * HOUR) / 1000)
                        .put("to", (weekStart + 6 * 24 * HOUR + 22 * HOUR) / 1000))
                .put("coll", week).put("subList", new JSONArray()).toString());
        answer("app/club/charge/getSomeCoache", new JSONObject().put("list", new JSONArray().put(new JSONObject()
                .put("nearSpendTime", 0).put("fields", new JSONArray())
                .put("coach", new JSONObject().put("id", 71).put("userId", 5071).put("realname", "陈教练")))).toString());
        ActivityHome home = openClubAs(RoleType.Director, roleMenu("coachMange", "私教管理"));
        tapMenu(home, "coachMange");
        ActivityDirectorManageCoach coaches = follow(ActivityDirectorManageCoach.class);
        ListView list = coaches.findViewById(R.id.foot_lv);
        waitUntil("the coaches", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0
                && list.getAdapter().getItem(0) != null);
        tapRow(list, 0);
        // Tapping a coach opens a dialog, and its label content leads to the coach's timetable.
        tap(latestDialog().findViewById(R.id.ly_customer_label_content));

        ActivitySchedule schedule = follow(ActivitySchedule.class);
        waitForRequest("app/club/coache/coach-time-week-table");
        assertEquals("71", param("app/club/coache/coach-time-week-table", "coachId"));
        // The week table is asked for from the week's start, in seconds.
        assertEquals(String.valueOf(weekStart / 1000), param("app/club/coache/coach-time-week-table", "startTime"));
        FragmentScheduleWeeks weeks = shownFragment(schedule, FragmentScheduleWeeks.class);
        assertTrue(weeks != null);
        // A director's view keeps the add-rest button invisible.
        assertEquals(View.INVISIBLE, schedule.findViewById(R.id.tv_schedule_add_rest).getVisibility());
        waitUntilShows(weeks.requireView(), "王小美");
    }
}
