/*
 * Drives a coach's edits on the timetable screen through the base class's grid touch helpers. A
 * long press and drag on a lesson sends coach-update-schedule with the new start, a failed move
 * can be made again by the same drag, rest days are listed, added from a calendar and cancelled,
 * and a day that failed to load is retried by tapping its status view. Times here are in
 * milliseconds and are divided by 1000 where the server takes seconds. dayOfMonth() finds a
 * calendar cell through shownMonth(), which picks the month page in view, and collectById(), which
 * gathers that page's day cells.
 */
package cn.vallario.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.vallario.app.R;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.view.calendar.ViewCalendarMonth;
import cn.vallario.app.home.activity.ActivityHome;
import cn.vallario.app.order.activity.ActivitySchedule;
import cn.vallario.app.order.activity.ActivityScheduleRestAdd;
import cn.vallario.app.order.activity.ActivityScheduleRestManage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/**
 * A coach moves a lesson by dragging it on the day grid, sets rest days and takes one back,
 * and a day that does not load is offered again.
 */
public class ScheduleEditTest extends ScheduleTestBase {

    @Test
    public void aLessonIsMovedByDraggingItToAnotherTime() throws Exception {
        answer("app/club/coache/coach-update-schedule", "{}");
        // The lesson runs 10:00 to 11:00 and is picked up at 10:30, inside it. It is dropped at
        // 14:30, so it moves by four hours to 14:00.
        ActivitySchedule schedule = openTimetable(day(lesson(TODAY + 10 * HOUR, TODAY + 11 * HOUR, 2)));
        // The count is taken before the drag, so the last wait only passes on a reload after the
        // move.
        int loads = server.requests("app/club/coache/coach-time-new-table").size();

        dragGrid(schedule, TODAY + 10 * HOUR + HOUR / 2, TODAY + 14 * HOUR + HOUR / 2);
        waitForRequest("app/club/coache/coach-update-schedule");
        assertEquals(String.valueOf(LESSON_ID), param("app/club/coache/coach-update-schedule", "scheduleId"));
        // 14:00 today, in seconds.
        assertEquals(String.valueOf((TODAY + 14 * HOUR) / 1000), param("app/club/coache/coach-update-schedule", "dayFromTime"));
        waitUntil("the day again", () -> server.requests("app/club/coache/coach-time-new-table").size() > loads);
    }

    @Test
    public void aMoveThatFailedIsMadeAgainByTheSameDrag() throws Exception {
        // Every move fails until the answer is replaced after the toast.
        answerError("app/club/coache/coach-update-schedule", 2, "服务繁忙");
        ActivitySchedule schedule = openTimetable(day(lesson(TODAY + 10 * HOUR, TODAY + 11 * HOUR, 2)));
        long from = TODAY + 10 * HOUR + HOUR / 2;
        long to = TODAY + 14 * HOUR + HOUR / 2;

        dragStraight(schedule, from, to);
        waitForRequest("app/club/coache/coach-update-schedule");
        waitForToast(R.string.toast_network_error);

        answer("app/club/coache/coach-update-schedule", "{}");
        dragStraight(schedule, from, to);
        // Two requests in all: the failed one and the one made again.
        waitUntil("the move made again", () -> server.requests("app/club/coache/coach-update-schedule").size() == 2);
        assertEquals(String.valueOf((TODAY + 14 * HOUR) / 1000), param("app/club/coache/coach-update-schedule", "dayFromTime"));
    }

    @Test
    public void restDaysAreAddedAndTakenBack() throws Exception {
        long restFrom = TODAY + 12 * HOUR;
        // One listed rest from 12:00 to 14:00 today, in seconds, with "12:00-14:00" as the text
        // the list shows.
        answer("app/club/coache/rest-list", new JSONArray().put(new JSONObject().put("type", 1).put("color", "")
                .put("fromTime", restFrom / 1000).put("toTime", (restFrom + 2 * HOUR) / 1000)
                .put("dateStr", DateUtils.formatDate(restFrom, "MM-dd")).put("restStr", "12:00-14:00")).toString());
        answer("app/club/coache/add-all-day-rest", "{}");
        answer("app/club/coache/cancel-rest", "{}");
        ActivitySchedule schedule = openTimetable(day());

        tap(schedule.findViewById(R.id.tv_schedule_add_rest));
        ActivityScheduleRestManage manage = follow(ActivityScheduleRestManage.class);
        RecyclerView rests = courseRows(manage);
        waitForRows(rests, 1);
        assertTrue(shows(rowOf(rests, 0), "12:00-14:00"));

        ViewGroup buttons = ((TitleView) manage.findViewById(R.id.lay_title)).getBtnContainer(false);
        // The last button in the title bar opens the add screen.
        tap(buttons.getChildAt(buttons.getChildCount() - 1));
        ActivityScheduleRestAdd add = follow(ActivityScheduleRestAdd.class);
        // Confirming with no day chosen only shows a toast and sends nothing.
        tap(add.findViewById(R.id.btn_confirm));
        waitForToast(string(R.string.toast_schedule_rest_add_day_empty));
        assertTrue(server.requests("app/club/coache/add-all-day-rest").isEmpty());

        tap(dayOfMonth(add, TODAY));
        tap(add.findViewById(R.id.btn_confirm));
        waitForRequest("app/club/coache/add-all-day-rest");
        // The start of today, in seconds.
        assertEquals(String.valueOf(TODAY / 1000), param("app/club/coache/add-all-day-rest", "dayFromTime"));
        waitUntil("the rest day added", add::isFinishing);

        // The row still shows the rest from rest-list, so the cancel sends that rest's start,
        // 12:00.
        tap(rowOf(rests, 0).findViewById(R.id.btn_cancel));
        confirmDialog();
        waitForRequest("app/club/coache/cancel-rest");
        assertEquals(String.valueOf(restFrom / 1000), param("app/club/coache/cancel-rest", "dayFromTime"));
    }

    @Test
    public void aDayThatDoesNotLoadIsOfferedAgain() throws Exception {
        answerError("app/club/coache/coach-time-new-table", 2, "服务繁忙");
        answer("app/club/coache/get-coach-vip-user-list", new JSONObject().put("list", new JSONArray()).toString());
        ActivitySchedule schedule = openFailingTimetable();
        // The status view is looked up once, while the day shows its error, and it is reused after
        // the retry.
        View status = dayPage(schedule).requireView().findViewById(R.id.lay_schedule_day_status);
        assertEquals(View.VISIBLE, dayPage(schedule).requireView().findViewById(R.id.tv_schedule_day_status_load_error).getVisibility());

        // The answer is replaced before the tap, so the retry gets a day holding the lesson of
        // 王小美.
        answer("app/club/coache/coach-time-new-table", day(lesson(TODAY + 10 * HOUR, TODAY + 11 * HOUR, 2)));
        tap(status);
        waitUntil("the day's lessons", () -> status.getVisibility() == View.GONE);
        assertTrue(shows(dayPage(schedule).requireView(), "王小美"));
    }

    /**
     * A finger held on the lesson at the time given, moved straight to the time "to" in one step
     * and lifted there.
     */
    private void dragStraight(ActivitySchedule schedule, long from, long to) {
        View grid = dayPage(schedule).requireView().findViewById(R.id.sv_schedule_day);
        touch(grid, MotionEvent.ACTION_DOWN, pointOf(schedule, from));
        // Wall-clock time, not the looper's: the finger stays down for over 700 ms before it
        // moves.
        long held = System.currentTimeMillis();
        waitUntil("the long press", () -> System.currentTimeMillis() - held > 700);
        // Unlike dragGrid(), the finger moves in a single MOVE event.
        touch(grid, MotionEvent.ACTION_MOVE, pointOf(schedule, to));
        touch(grid, MotionEvent.ACTION_UP, pointOf(schedule, to));
        idle();
    }

    private ActivitySchedule openFailingTimetable() throws Exception {
        ActivityHome home = openClubAs(RoleType.Coach,
                roleMenu("CoachTimeTableModels", "私教排课"));
        tapMenu(home, "CoachTimeTableModels");
        ActivitySchedule schedule = follow(ActivitySchedule.class);
        // Waits on both the error label and the status layout, where openTimetable() instead waits
        // for the status layout to be gone.
        waitUntil("the failed day", () -> dayPage(schedule) != null && dayPage(schedule).requireView()
                .findViewById(R.id.tv_schedule_day_status_load_error).getVisibility() == View.VISIBLE
                && dayPage(schedule).requireView().findViewById(R.id.lay_schedule_day_status).getVisibility() == View.VISIBLE);
        return schedule;
    }

    /**
     * The day's cell on the first month page of the rest-day calendar.
     */
    private View dayOfMonth(ActivityScheduleRestAdd add, long day) {
        // pause() is applied to the pager before a page is read from it.
        pause(add.findViewById(R.id.vp_calendar));
        ViewCalendarMonth month = shownMonth(add.findViewById(R.id.vp_calendar));
        List<View> cells = new ArrayList<>();
        // Cells are gathered depth-first, in the page's layout order.
        collectById(month, R.id.lay_day, cells);
        // The grid starts at the start of the week that holds the month's first day.
        long first = DateUtils.getWeekStartTime(DateUtils.getMonthStartTime(day));
        // Adding HOUR before the integer division keeps a day that is one hour short on the right
        // index. For example, with the month's first grid day three days before the 1st, the 5th
        // is seven days later and lands on index 7.
        View cell = cells.get((int) ((day - first + HOUR) / (24 * HOUR)));
        // The month's days are worked out off the main thread and then written into the cells.
        waitUntil("the month's days", () -> ((TextView) cell.findViewById(R.id.tv_day)).length() > 0);
        return cell;
    }

    /**
     * The month page of the pager that stands in the window (the pager keeps the months beside it).
     */
    private static ViewCalendarMonth shownMonth(View view) {
        // The neighbouring months sit left or right of the window, so only the page whose left
        // edge falls inside the root view's width is taken.
        return (ViewCalendarMonth) findView(view, v -> {
            int[] at = new int[2];
            v.getLocationInWindow(at);
            return v instanceof ViewCalendarMonth && at[0] >= 0 && at[0] < v.getRootView().getWidth();
        });
    }

    private static void collectById(View view, int id, List<View> into) {
        // The view itself is checked first, so a matching root is included.
        if (view.getId() == id) {
            into.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectById(((ViewGroup) view).getChildAt(i), id, into);
            }
        }
    }
}
