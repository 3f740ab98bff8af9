/*
 * Exercises the director's staff page on the club tab. openDirectorPageWith stores a director,
 * registers the club and staff home answers and waits for the page to show the court button;
 * openDirectorPage wraps the buttons it is given into a single row of layoutType 8. Each test then
 * taps a button by its jump type, follows the screen it opens and checks the requests that screen
 * sends. touch sends a raw press to the serve-type button, which reacts to touches and not to
 * clicks.
 */
package cn.vallario.app.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.vallario.app.R;
import cn.vallario.app.club.activity.ActivityClubPosterList;
import cn.vallario.app.club.fragment.FragmentHomeClubRoles;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.view.calendar.AdapterCalendarTopWeek;
import cn.vallario.app.common.view.calendar.ViewCalendarTopWeek;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.app.crm.activity.ActivityCrmMemberList;
import cn.vallario.app.entry.activity.ActivityEntry;
import cn.vallario.app.gym.activity.ActivityGymRecord;
import cn.vallario.app.gym.activity.ActivityGymRecordDetail;
import cn.vallario.app.home.activity.ActivityHome;
import cn.vallario.app.home.view.ViewHomeTab;

import java.util.List;

import org.junit.Test;

/**
 * The director's staff club page (FragmentHomeClubRoles on the club tab) opens from
 * its buttons the court records and a record's detail, the posters, the director's QR share and
 * the member allocation; its serve-type switch reloads the page for the type chosen.
 */
public class StaffButtonsTest extends ClubTestBase {

    /**
     * Joins the button objects with commas into the list of one layoutType 8 row.
     */
    private ActivityHome openDirectorPage(String... buttons) throws Exception {
        return openDirectorPageWith("[{\"layoutType\":8,\"list\":[" + String.join(",", buttons) + "]}]");
    }

    /**
     * The staff page of a director, its home endpoint answering the layouts given.
     */
    private ActivityHome openDirectorPageWith(String layouts) throws Exception {
        // The member is stored with director, user and director roles.
        storeClubMember(RoleType.Director, RoleType.User, RoleType.Director);
        answerClub("[]");
        // The staff home endpoint is picked by the role's ordinal.
        answer(STAFF_HOME_PATHS[RoleType.Director.ordinal()], layouts);
        ActivityHome home = openHome();
        tapTab(home, ViewHomeTab.TabType.Club);
        // Waits for the court button's text, so every layout passed here has to include that
        // button.
        staffPageShowing(home, "场地记录");
        return home;
    }

    @Test
    public void courtRecordsAndARecordsDetail() throws Exception {
        answer("app/Club/Charge/getCourtDetailList", "[{\"subscribeId\":\"s901\",\"name\":\"林跑\",\"phone\":\"13912345678\",\"isVip\":1,"
                + "\"vipId\":501,\"courtProjectName\":\"羽毛球\",\"courtName\":\"1号场\",\"price\":60,\"money\":80,\"remark\":\"\","
                + "\"insertTimeDate\":\"2024-05-01 09:00\",\"orderStateStr\":\"已支付\",\"payStateStr\":\"已支付\"}]");
        answer("app/Club/Charge/getOneCourtDetail", "{\"subscribe\":{\"orderSn\":\"CT20240001\",\"name\":\"林跑\",\"cardNumber\":\"20010001\","
                + "\"actualMoney\":60,\"money\":80,\"remark\":\"\",\"vipId\":501}}");
        ActivityHome home = openDirectorPage(staffButton("court", "场地记录"), staffButton("poster", "海报"));

        tapStaffButton(home, "court");
        ActivityGymRecord records = follow(ActivityGymRecord.class);
        // A day of the week strip (the day after the one shown, in its week) loads that day's records.
        RecyclerView week = (RecyclerView) ((ViewGroup) records.findViewById(R.id.lay_week)).getChildAt(0);
        List<Long> days = ((AdapterCalendarTopWeek) week.getAdapter()).getItems();
        // The index of the day after the current one, wrapping within the 7-day strip. For
        // example, a current day at index 6 gives (6 + 1) % 7 = 0, the first day of the same week.
        int day = (days.indexOf(((ViewCalendarTopWeek) records.findViewById(R.id.lay_week)).getCurrentDay()) + 1) % 7;
        tap(rowOf(week, day));
        // The request's date is the strip item's milliseconds divided by 1000, that is, seconds.
        waitUntil("the records of the day tapped", () -> String.valueOf(days.get(day) / 1000)
                .equals(lastRequest("app/Club/Charge/getCourtDetailList").params.get("date")));
        // Opens the detail of the record row that shows the court project.
        tap(rowWithText(records.getWindow().getDecorView(), "羽毛球").findViewById(R.id.btn_detail));

        ActivityGymRecordDetail detail = follow(ActivityGymRecordDetail.class);
        waitForText(detail.getWindow().getDecorView(), "CT20240001");
        assertEquals("s901", lastRequest("app/Club/Charge/getOneCourtDetail").params.get("subscribeId"));
    }

    @Test
    public void postersOpenAPoster() throws Exception {
        answer("app/club/worker/getPosterList", "[{\"id\":3,\"title\":\"暑期游泳班\",\"tags\":\"\",\"cover\":\"\","
                + "\"url\":\"http://127.0.0.1:18089/poster/3.html\",\"hidden\":0}]");
        // One poster purpose, with id 7.
        answer("app/club/worker/getPosterPurposeList", "[{\"id\":7,\"name\":\"暑期\"}]");
        ActivityHome home = openDirectorPage(staffButton("court", "场地记录"), staffButton("poster", "海报"));

        tapStaffButton(home, "poster");
        ActivityClubPosterList posters = follow(ActivityClubPosterList.class);
        // A theme tapped lists its posters.
        RecyclerView themes = posters.findViewById(R.id.rv_themes);
        // Two theme rows for the one purpose answered, and the row at index 1 carries purpose 7.
        waitForRows(themes, 2);
        tap(rowOf(themes, 1));
        waitUntil("the posters of the theme", () -> "7".equals(lastRequest("app/club/worker/getPosterList").params.get("purpose")));
        tap(rowWithText(posters.getWindow().getDecorView(), "暑期游泳班"));

        assertEquals("http://127.0.0.1:18089/poster/3.html", follow(ActivityWeb.class).getIntent().getStringExtra(ActivityWeb.INTENT_URL));
        // The director's poster requests are sent with role charge.
        assertEquals("charge", lastRequest("app/club/worker/getPosterList").params.get("role"));
    }

    @Test
    public void morePostersStartAfterTheLastPosterShown() throws Exception {
        // Builds a full page of 20 posters.
        StringBuilder page = new StringBuilder("[");
        for (int i = 1; i <= 20; i++) {
            page.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"title\":\"海报").append(i)
                    .append("\",\"tags\":\"\",\"cover\":\"\",\"url\":\"\",\"hidden\":0}");
        }
        answer("app/club/worker/getPosterList", page.append("]").toString());
        answer("app/club/worker/getPosterPurposeList", "[]");
        ActivityHome home = openDirectorPage(staffButton("court", "场地记录"), staffButton("poster", "海报"));

        tapStaffButton(home, "poster");
        ActivityClubPosterList posters = follow(ActivityClubPosterList.class);
        // The custom poster entry, then the 20 posters of the first page.
        RecyclerView rows = ((LoadMoreRecyclerView) posters.findViewById(R.id.rv_posters)).getRv();
        waitForRows(rows, 21);
        int loads = server.requests("app/club/worker/getPosterList").size();
        // The next page has to start at 20, the number of posters shown, not at 21, which would
        // also count the custom entry.
        rowOf(rows, 20);
        rows.scrollBy(0, 10);

        waitUntil("the next page", () -> server.requests("app/club/worker/getPosterList").size() > loads);
        assertEquals("20", lastRequest("app/club/worker/getPosterList").params.get("start"));
    }

    @Test
    public void aButtonOfATypeUnknownLeavesTheOthersOfItsRow() throws Exception {
        // One row mixes a button of unknown contentType 50 with a known contentType 2 button.
        ActivityHome home = openDirectorPageWith("[{\"layoutType\":8,\"list\":[" + staffButton("court", "场地记录") + "]},"
                + "{\"layoutType\":4,\"list\":[{\"contentType\":50,\"jumpType\":\"app\",\"jumpUrl\":\"\",\"isLock\":0,"
                + "\"count\":0,\"msg\":\"\",\"content\":{\"title\":\"新版按钮\",\"icon\":\"\"}},"
                + "{\"contentType\":2,\"jumpType\":\"app\",\"jumpUrl\":\"allmembers\",\"isLock\":0,"
                + "\"count\":0,\"msg\":\"\",\"content\":{\"title\":\"全部会员\",\"icon\":\"\"}}]}]");

        // The known button in the same row still shows.
        staffPageShowing(home, "全部会员");
    }

    @Test
    public void theDirectorsQrCodeIsShared() throws Exception {
        // Two description lines, which the dialog shows as a bulleted list.
        answer("app/club/charge/share-qrcode", "{\"title\":\"扫码关注跃动健身\",\"wxacode\":\"\",\"description\":[\"到店出示\",\"新会员专享\"]}");
        ActivityHome home = openDirectorPage(staffButton("court", "场地记录"),
                "{\"title\":\"我的二维码\",\"img\":\"\",\"jumpType\":\"modal\",\"jumpUrl\":\"app/club/charge/share-qrcode\","
                        + "\"isLock\":0,\"count\":0,\"msg\":\"\",\"content\":{}}");

        // The button with jump type modal opens the share dialog rather than a screen.
        tapStaffButton(home, "modal");

        Dialog share = dialogWith(R.id.tv_tips);
        assertEquals("扫码关注跃动健身", ((TextView) share.findViewById(R.id.tv_title)).getText().toString());
        // Each description line gets a leading dot, and the lines are joined with newlines.
        assertEquals("·到店出示\n·新会员专享", ((TextView) share.findViewById(R.id.tv_tips)).getText().toString());
        assertTrue(!server.requests("app/club/charge/share-qrcode").isEmpty());
    }

    @Test
    public void theDirectorAllocatesAMemberToACoach() throws Exception {
        answer("app/Club/Charge/get-vip-list", "{\"total\":1,\"list\":[{\"vipUserId\":301,\"name\":\"王小明\","
                + "\"gender\":1,\"phone\":\"139****0001\",\"mobile\":\"13900000001\"}]}");
        answer("app/club/to-do/getCoachList", "[{\"id\":61,\"realname\":\"陈教练\",\"avatar\":\"\"}]");
        // The raw response carries cn 0 and a success message.
        write("app/club/charge/allot-coach", "{\"cn\":0,\"message\":\"分配成功\",\"data\":{}}");
        // A one-button row of the director's tools; its content grants the allocation.
        ActivityHome home = openDirectorPageWith("[{\"layoutType\":8,\"list\":[" + staffButton("court", "场地记录") + "]},"
                + "{\"layoutType\":4,\"list\":[{\"contentType\":2,\"jumpType\":\"app\",\"jumpUrl\":\"allmembers\",\"isLock\":0,"
                + "\"count\":0,\"msg\":\"\",\"content\":{\"title\":\"全部会员\",\"icon\":\"\",\"allotVip\":1}}]}]");

        tapStaffButton(home, "allmembers");
        ActivityCrmMemberList members = follow(ActivityCrmMemberList.class);
        RecyclerView rows = ((LoadMoreRecyclerView) members.findViewById(R.id.rv_base)).getRv();
        waitForRows(rows, 1);
        // Switches the list into allocation mode, checks the first member, then asks for the coach
        // list.
        tap(members.findViewById(R.id.lay_allocate));
        tap(rowOf(rows, 0).findViewById(R.id.iv_check));
        tap(members.findViewById(R.id.tv_allocate_coach));

        Dialog allocate = dialogWith(R.id.rv_list);
        waitForText(allocate.getWindow().getDecorView(), "陈教练");
        tap(clickableParent(findText(allocate.getWindow().getDecorView(), "陈教练")));
        tap(allocate.findViewById(R.id.tv_confirm));
        waitForRequest("app/club/charge/allot-coach");
        // vipIds is sent as a JSON array of the checked members' vipUserId values.
        assertEquals("[301]", lastRequest("app/club/charge/allot-coach").params.get("vipIds"));
        assertEquals("61", lastRequest("app/club/charge/allot-coach").params.get("coachId"));
    }

    @Test
    public void aServeTypeChosenReloadsThePageForIt() throws Exception {
        answer("app/club/coaches/serverList", "[{\"id\":5,\"title\":\"游泳\"}]");
        openDirectorPage(staffButton("court", "场地记录"));
        waitForRequest("app/club/coaches/serverList");
        // The app keeps the types the club serves: from its next start the page shows the switch.
        launch(ActivityEntry.class);
        ActivityHome home = follow(ActivityHome.class);
        tapTab(home, ViewHomeTab.TabType.Club);
        FragmentHomeClubRoles page = staffPageShowing(home, "场地记录");
        View button = page.getView().findViewById(R.id.btn_serve_types);
        waitUntil("the serve-type switch", button::isShown);
        // Counts the page loads before choosing a type, so the wait below notices the reload.
        int loads = server.requests("app/club/charge/get-home-list").size();

        touch(button);
        tap(clickableParent(waitForText(page.getView().findViewById(R.id.rv_serve_types), "游泳")));

        waitUntil("the page reloaded", () -> server.requests("app/club/charge/get-home-list").size() > loads);
        // The reload sends the chosen type's id as coachServer.
        assertEquals("5", lastRequest("app/club/charge/get-home-list").params.get("coachServer"));
        // The switch then shows the chosen type's title.
        assertTrue(findText(button, "游泳") != null);
    }

    /**
     * A short press of a finger: the serve-type button reads touches, not clicks.
     */
    private void touch(View view) {
        assertTappable(view);
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // The centre of the view, in screen coordinates.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, with no meta keys, which the view reads
        // as a short press.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the work posted by the touch before the caller goes on.
        idle();
    }
}
