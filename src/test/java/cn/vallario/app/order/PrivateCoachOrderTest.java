/*
 * Drives a member's private-coach booking under Robolectric, answering each server endpoint with
 * JSON that coaches() and timetable() build here. openTomorrow() goes from the home menu to the
 * coach list, opens the order screen for the one coach, then switches to tomorrow and waits for a
 * second timetable load. slots() and slot() find the shown fragment's list and the tappable part
 * of a row. The tests replace an endpoint's answer between steps so that a later reload of the
 * timetable gets the changed day, for example one that now holds the booking.
 */
package cn.vallario.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import cn.vallario.app.R;
import cn.vallario.app.club.activity.ActivityCoachList;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.view.WheelView;
import cn.vallario.app.home.activity.ActivityHome;
import cn.vallario.app.order.activity.ActivityOrderCoach;
import cn.vallario.app.order.fragment.FragmentOrderCoach;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A member books a private coach from the club's coach menu: a day's half-hour slots, a
 * booking, changing its time and cancelling it.
 */
public class PrivateCoachOrderTest extends OrderTestBase {

    /**
     * One day in seconds (86400), since the timetable's times are in seconds.
     */
    static final long DAY = 24 * 3600L;
    /**
     * Tomorrow 09:00, in seconds; the coach works until 12:00.
     */
    static final long FROM = DateUtils.getTodayStartTimeMillis() / 1000 + DAY + 9 * 3600;
    /**
     * 10800 seconds after FROM. The booking test expects this span to show seven rows before
     * anything is booked.
     */
    static final long TO = FROM + 3 * 3600;

    /**
     * The coach's id 71 is the coachId that the timetable and booking requests are later checked
     * against.
     */
    static String coaches() throws Exception {
        JSONObject coach = new JSONObject().put("id", 71).put("userId", 5071).put("nickname", "陈教练").put("role", 1)
                .put("avatar", "").put("gender", 1).put("goodAt", "减脂 增肌").put("order", 0).put("insertTime", 0)
                .put("phone", "13900007171").put("desc", "").put("url", "").put("isMyCoach", 0);
        // The list is wrapped under "coachesData".
        return new JSONObject().put("coachesData", new JSONArray().put(coach)).toString();
    }

    /**
     * The coach's day from FROM to TO, with the member's booking 10:00 to 11:00 when booked.
     */
    static String timetable(long from, long to, boolean booked) throws Exception {
        // Seven count entries, each with currentDayCoachStatus 1.
        JSONArray counts = new JSONArray();
        for (int i = 0; i < 7; i++) {
            // Only the second entry gets isTodoSchedule 1, and only when booked is true.
            counts.put(new JSONObject().put("isTodoSchedule", booked && i == 1 ? 1 : 0).put("currentDayCoachStatus", 1));
        }
        JSONArray coll = new JSONArray();
        // When booked, the day holds one booking of type 2 with id 6601, from from + 3600 to from
        // + 7200, which is 10:00 to 11:00 for FROM. The change and cancel requests must send that
        // id 6601.
        if (booked) {
            coll.put(new JSONObject().put("type", 2).put("id", 6601).put("coachId", 71).put("coachUserId", 5071)
                    .put("fromTime", from + 3600).put("toTime", from + 7200).put("status", 0).put("schedule", 1)
                    .put("title", "私教课").put("alert", "").put("date", "")
                    .put("user", new JSONObject().put("avatar", "").put("nickname", "林小跑").put("phone", "13912345678")
                            .put("userId", 1001)));
        }
        // "periods" bounds the day, and "counts" and "coll" are sent beside it.
        return new JSONObject().put("periods", new JSONObject().put("from", from).put("to", to))
                .put("counts", counts).put("coll", coll).toString();
    }

    /**
     * The club's coach menu, the coach list, and "约教练" of its one coach, showing tomorrow.
     */
    ActivityOrderCoach openTomorrow(String timetable) throws Exception {
        // Both answers are in place before the screens open, because the coach list and the first
        // timetable are requested as soon as they are shown.
        answer("app/club/coaches/get-list", coaches());
        answer("app/club/coache/coach-time-table", timetable);
        ActivityHome home = openClubAsMember(memberMenu("coach", "私教"));
        tapMenu(home, "coach");
        ActivityOrderCoach order = orderTheCoach(follow(ActivityCoachList.class));
        // The first load is for today. Waiting for it keeps its request from being counted as
        // tomorrow's.
        waitForRequest("app/club/coache/coach-time-table");

        ViewGroup days = order.findViewById(R.id.lay_order_coach_date_view);
        // The count is taken before the tap, so the wait below only passes on a load that the tap
        // started.
        int loads = server.requests("app/club/coache/coach-time-table").size();
        // The first child of the third entry in the date strip, which this helper treats as
        // tomorrow.
        tap(((ViewGroup) days.getChildAt(2)).getChildAt(0));
        waitUntil("tomorrow's slots", () -> server.requests("app/club/coache/coach-time-table").size() > loads);
        // slots() is null until the new fragment has a view, so the null check comes before the
        // row count.
        waitUntil("tomorrow's rows", () -> slots(order) != null && slots(order).getAdapter().getItemCount() > 0);
        return order;
    }

    /**
     * Taps "约教练" of the list's first coach.
     */
    ActivityOrderCoach orderTheCoach(ActivityCoachList list) {
        ListView coaches = list.findViewById(R.id.lv_coach_list);
        // A one-slot array lets the wait lambda hand the found button back out.
        View[] button = new View[1];
        waitUntil("the coaches", () -> {
            if (coaches.getAdapter() == null || coaches.getAdapter().getCount() == 0) {
                return false;
            }
            // Child indexes count from the first visible row, so adapter position 0 is child 0 -
            // firstVisible. This is null if that row is scrolled off.
            View row = coaches.getChildAt(0 - coaches.getFirstVisiblePosition());
            button[0] = row == null ? null : row.findViewById(R.id.lay_coach_item_order);
            return button[0] != null;
        });
        tap(button[0]);
        return follow(ActivityOrderCoach.class);
    }

    /**
     * The slot row of the list, as a finger taps it.
     */
    View slot(RecyclerView slots, int position) {
        // all_item is the row's tappable area, not the row's root view.
        return rowOf(slots, position).findViewById(R.id.all_item);
    }

    static RecyclerView slots(ActivityOrderCoach order) {
        FragmentOrderCoach shown = shownFragment(order, FragmentOrderCoach.class);
        // Null while no FragmentOrderCoach is shown or its view is not yet created.
        return shown == null || shown.getView() == null ? null : shown.getView().findViewById(R.id.recycle_view_content);
    }

    @Test
    public void aMemberBooksTomorrowsSlotOfACoach() throws Exception {
        answer("app/club/coache/book", "{}");
        ActivityOrderCoach order = openTomorrow(timetable(FROM, TO, false));
        // The timetable was asked for with the coach's id from the list.
        assertEquals("71", param("app/club/coache/coach-time-table", "coachId"));
        RecyclerView slots = slots(order);
        assertEquals(7, slots.getAdapter().getItemCount());

        // With half-hour rows starting at 09:00, row 2 is 10:00, so the booking below is expected
        // to send FROM + 3600.
        tap(slot(slots, 2));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shows(dialog.getWindow().getDecorView(), "11:00"));
        // The answer is swapped before confirming, so the reload after booking returns the day
        // with the 10:00 to 11:00 booking.
        answer("app/club/coache/coach-time-table", timetable(FROM, TO, true));
        tap(dialog.findViewById(R.id.tv_dialog_confirm));
        waitForRequest("app/club/coache/book");
        assertEquals("71", param("app/club/coache/book", "coachId"));
        assertEquals("13912345678", param("app/club/coache/book", "phone"));
        assertEquals(String.valueOf(FROM + 3600), param("app/club/coache/book", "dayFromTime"));

        // The rows fall from seven to six once the hour-long booking is in the day.
        waitUntil("the booked slot", () -> slots(order).getAdapter().getItemCount() == 6);
        View booked = rowOf(slots(order), 2);
        assertTrue(shows(booked, "林小跑"));
        assertTrue(shows(booked, string(R.string.txt_order_coach_wait_coach_confirm)));
    }

    @Test
    public void aBookedSlotIsMovedAndThenCancelled() throws Exception {
        answer("app/club/coache/update-book", "{}");
        answer("app/club/coache/canel-book", "{}");
        ActivityOrderCoach order = openTomorrow(timetable(FROM, TO, true));
        RecyclerView slots = slots(order);

        // Tapping a booked row opens a popup menu, not the booking dialog.
        tap(slot(slots, 2));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        tap(menu.getContentView().findViewById(R.id.lay_order_coach_menu_change_time));
        Dialog dialog = ShadowDialog.getLatestDialog();
        WheelView wheel = dialog.findViewById(R.id.wheel_start_time);
        // The test expects this wheel move to give 11:00, which is FROM + 7200.
        scrollWheel(wheel, 4);
        tap(dialog.findViewById(R.id.tv_dialog_confirm));
        waitForRequest("app/club/coache/update-book");
        // 6601 is the id of the booking in timetable(..., true).
        assertEquals("6601", param("app/club/coache/update-book", "scheduleId"));
        assertEquals(String.valueOf(FROM + 2 * 3600), param("app/club/coache/update-book", "dayFromTime"));

        idle();
        // slots() is called again rather than reusing the earlier list, after idle() has run what
        // the change queued.
        tap(slot(slots(order), 2));
        menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(menu.getContentView().findViewById(R.id.lay_order_coach_menu_cancel));
        confirmDialog();
        waitForRequest("app/club/coache/canel-book");
        assertEquals("6601", param("app/club/coache/canel-book", "scheduleId"));
    }

    @Test
    public void aSlotOfTheCoachsRestIsNotBooked() throws Exception {
        JSONObject day = new JSONObject(timetable(FROM, TO, false));
        // An entry of type 1 covering the first half hour, FROM to FROM + 1800, so row 0 falls
        // inside it.
        day.getJSONArray("coll").put(new JSONObject().put("type", 1).put("id", 0).put("fromTime", FROM)
                .put("toTime", FROM + 1800).put("title", "").put("alert", ""));
        ActivityOrderCoach order = openTomorrow(day.toString());
        tap(slot(slots(order), 0));
        waitForToast(string(R.string.toast_order_coach_please_order_work_time));
        // The toast stands in place of a booking: no book request goes out.
        assertTrue(server.requests("app/club/coache/book").isEmpty());
    }

    @Test
    public void aTimetableThatDoesNotLoadIsOfferedAgain() throws Exception {
        // Every timetable request fails until the answer is replaced below.
        answerError("app/club/coache/coach-time-table", 1, "教练不存在");
        answer("app/club/coaches/get-list", coaches());
        ActivityHome home = openClubAsMember(memberMenu("coach", "私教"));
        tapMenu(home, "coach");
        ActivityOrderCoach order = orderTheCoach(follow(ActivityCoachList.class));
        // The screen stays on today here, since the first load failed and no date is tapped.
        FragmentOrderCoach today = shownFragment(order, FragmentOrderCoach.class);
        assertNotNull(today);
        waitUntilShows(today.requireView(), string(R.string.txt_order_coach_network_error));

        // Shifted back one DAY, which gives today 09:00 to 12:00, the day the retry asks for.
        answer("app/club/coache/coach-time-table", timetable(FROM - DAY, TO - DAY, false));
        // The empty view is the retry target; tapping it loads the day again.
        tap(today.requireView().findViewById(R.id.ly_empty_coach));
        waitUntil("today's slots", () -> slots(order).getAdapter().getItemCount() == 7);
        assertEquals(View.GONE, today.requireView().findViewById(R.id.ly_empty_coach).getVisibility());
    }

}
