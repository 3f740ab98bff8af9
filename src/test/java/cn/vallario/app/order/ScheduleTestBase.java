/*
 * Shared fixtures and helpers for the coach timetable tests. Times are kept in milliseconds from
 * TODAY and are divided by 1000 where the server's JSON takes seconds. lesson(), student() and
 * day() build the server answers, and openTimetable() opens the screen as a coach and waits for
 * the day to load. dayPage() finds the visible day, pointOf() turns a time into a screen point on
 * its grid, and tapGrid(), dragGrid() and touch() send synthetic MotionEvents to that grid.
 */
package cn.vallario.app.order;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.vallario.app.R;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.home.activity.ActivityHome;
import cn.vallario.app.order.activity.ActivitySchedule;
import cn.vallario.app.order.fragment.FragmentScheduleDay;
import cn.vallario.app.order.fragment.FragmentScheduleDays;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A coach's timetable, opened from the coach's staff menu "私教排课", with a day of 08:00 to 22:00
 * holding a lesson of 王小美 from 10:00 to 11:00 that waits for the coach's confirmation.
 */
public abstract class ScheduleTestBase extends OrderTestBase {
    /**
     * The start of the local day, in milliseconds.
     */
    static final long TODAY = DateUtils.getTodayStartTimeMillis();
    static final long HOUR = 3600 * 1000L;
    static final int LESSON_ID = 7001;

    static JSONObject lesson(long from, long to, int schedule) throws Exception {
        // id and scheduleId are both LESSON_ID, so every request about the lesson is checked
        // against 7001. The caller passes schedule, and the tests use 1 and 2.
        return new JSONObject().put("id", LESSON_ID).put("scheduleId", LESSON_ID).put("type", 2)
                .put("fromTime", from / 1000).put("toTime", to / 1000).put("isOver", 0).put("status", 0)
                .put("isCancelClass", 0).put("schedule", schedule).put("coachId", 71).put("coachUserId", 1001)
                .put("user", student()).put("studentType", 1).put("perTrainerCard", new JSONObject())
                .put("remark", "").put("tags", new JSONArray()).put("userCount", 1).put("color", "");
    }

    static JSONObject student() throws Exception {
        // id 5001 is where the chat message goes, and vipUserId 901 is what add-schedule sends for
        // this member.
        return new JSONObject().put("id", 5001).put("vipUserId", 901).put("realname", "王小美").put("nickname", "小美")
                .put("phone", "13800001111").put("tags", new JSONArray());
    }

    /**
     * The day's timetable: open 08:00 to 22:00, with the lessons given.
     */
    static String day(JSONObject... lessons) throws Exception {
        JSONArray coll = new JSONArray();
        for (JSONObject lesson : lessons) {
            coll.put(lesson);
        }
        JSONArray waiting = new JSONArray();
        // An empty day has an empty subList. Otherwise one entry for today counts the lessons
        // given.
        if (lessons.length > 0) {
            waiting.put(new JSONObject().put("time", TODAY / 1000).put("count", lessons.length));
        }
        return new JSONObject().put("periods", new JSONObject().put("from", (TODAY + 8 * HOUR) / 1000)
                .put("to", (TODAY + 22 * HOUR) / 1000)).put("coll", coll).put("subList", waiting).toString();
    }

    ActivitySchedule openTimetable(String day) throws Exception {
        answer("app/club/coache/coach-time-new-table", day);
        // The member list holds only student(), so a picker shows one row.
        answer("app/club/coache/get-coach-vip-user-list", new JSONObject().put("list", new JSONArray().put(student())).toString());
        ActivityHome home = openClubAs(RoleType.Coach, roleMenu("CoachTimeTableModels", "私教排课"));
        tapMenu(home, "CoachTimeTableModels");
        ActivitySchedule schedule = follow(ActivitySchedule.class);
        waitForRequest("app/club/coache/coach-time-new-table");
        // The status layout is gone only once the day has loaded, and dayPage() can be null before
        // the pager's pages exist.
        waitUntil("the day's timetable", () -> dayPage(schedule) != null
                && dayPage(schedule).requireView().findViewById(R.id.lay_schedule_day_status).getVisibility() == View.GONE);
        idle();
        return schedule;
    }

    /**
     * The day shown, the middle page of the day pager.
     */
    static FragmentScheduleDay dayPage(ActivitySchedule schedule) {
        FragmentScheduleDays days = shownFragment(schedule, FragmentScheduleDays.class);
        if (days == null) {
            return null;
        }
        // The pager keeps its neighbouring days as child fragments, so the visible one is found by
        // its global visible rect. The result is null if none is visible.
        for (Fragment fragment : days.getChildFragmentManager().getFragments()) {
            if (fragment instanceof FragmentScheduleDay && fragment.getView() != null
                    && fragment.getView().getGlobalVisibleRect(new Rect())) {
                return (FragmentScheduleDay) fragment;
            }
        }
        return null;
    }

    /**
     * The screen point of the time given on the day grid.
     */
    static int[] pointOf(ActivitySchedule schedule, long time) {
        View grid = dayPage(schedule).requireView().findViewById(R.id.sv_schedule_day);
        Rect rect = new Rect();
        grid.getGlobalVisibleRect(rect);
        // Rows are HEIGHT_ROW_ONE_HOUR high from 08:00. For example, 10:30 is 2.5 hours in, giving
        // 2.5 row heights. Multiplying before dividing keeps the half hour.
        int localY = (int) ((time - TODAY - 8 * HOUR) * ActivitySchedule.HEIGHT_ROW_ONE_HOUR / HOUR);
        // The point is measured from the grid's visible top, less its scroll, plus the quarter row
        // this helper adds.
        int y = rect.top - grid.getScrollY() + ActivitySchedule.HEIGHT_ROW_ONE_HOUR / 4 + localY;
        return new int[]{rect.centerX(), y};
    }

    /**
     * A finger's tap on the day grid at the time given.
     */
    void tapGrid(ActivitySchedule schedule, long time) {
        View grid = dayPage(schedule).requireView().findViewById(R.id.sv_schedule_day);
        int[] point = pointOf(schedule, time);
        touch(grid, MotionEvent.ACTION_DOWN, point);
        touch(grid, MotionEvent.ACTION_UP, point);
        // Advancing the main looper by 700 ms lets delayed work from the tap run before the test
        // goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }

    /**
     * A finger held on the lesson at the time given, moved to the time "to" and lifted there.
     */
    void dragGrid(ActivitySchedule schedule, long from, long to) {
        View grid = dayPage(schedule).requireView().findViewById(R.id.sv_schedule_day);
        int[] start = pointOf(schedule, from);
        touch(grid, MotionEvent.ACTION_DOWN, start);
        long held = System.currentTimeMillis();
        waitUntil("the long press", () -> System.currentTimeMillis() - held > 700);
        int[] end = pointOf(schedule, to);
        for (int i = 1; i <= 4; i++) {
            // Four MOVE steps along the same x. For example, a drag from y 500 to y 900 passes
            // through 600, 700, 800 and 900.
            touch(grid, MotionEvent.ACTION_MOVE, new int[]{start[0], start[1] + (end[1] - start[1]) * i / 4});
        }
        touch(grid, MotionEvent.ACTION_UP, end);
        idle();
    }

    static void touch(View view, int action, int[] point) {
        long now = SystemClock.uptimeMillis();
        // The down time and the event time are both now, with no meta state.
        MotionEvent event = MotionEvent.obtain(now, now, action, point[0], point[1], 0);
        view.dispatchTouchEvent(event);
        // The event is recycled once the view has handled it.
        event.recycle();
    }
}
