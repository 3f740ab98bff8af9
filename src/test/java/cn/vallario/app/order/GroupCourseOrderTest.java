/*
 * Covers a member booking a group course, with stubbed answers for the course list, the course
 * detail, the cards and the booking endpoints. courseList and detail build the JSON, and a test
 * changes single fields to reach one branch: isNeedDeduct and isSelectNum for a free course with
 * seats, isVip for a non-member, subStatus and statusRight for cancelling or waiting as an
 * alternate. openDetail and openOrderPage walk list → detail → order page, so each test starts
 * from the step it needs. Each test checks the request parameters sent, which result fragment or
 * page is shown, and the month calendar's effect on the list's weekdayTime.
 */
package cn.vallario.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.vallario.app.R;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.view.ViewPageStatus;
import cn.vallario.app.order.activity.ActivityGroupCourseList;
import cn.vallario.app.order.activity.ActivityGroupCourseOrder;
import cn.vallario.app.order.activity.ActivityGroupCourseOrderDetail;
import cn.vallario.app.order.activity.ActivityGroupCourseOrderPay;
import cn.vallario.app.order.fragment.FragmentGroupCourseOrderNotMember;
import cn.vallario.app.order.fragment.FragmentGroupCourseOrderPay;
import cn.vallario.app.order.fragment.FragmentGroupCourseOrderPayFree;
import cn.vallario.app.order.fragment.FragmentGroupCourseOrderPayResultFail;
import cn.vallario.app.order.fragment.FragmentGroupCourseOrderPayResultSuccess;
import cn.vallario.app.order.view.DialogGroupCourseAlternateEndTime;
import cn.vallario.app.order.view.celendar.CalendarBean;
import cn.vallario.app.order.view.celendar.CalendarDateView;
import cn.vallario.app.order.view.celendar.CalendarView;

import com.contrarywind.view.WheelView;

import java.time.Duration;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A member books a group course from the club's course menu: by card, with nothing to pay
 * after choosing a seat, as a non-member paying online, as an alternate until a chosen time; the
 * month calendar picks the day, a booking is cancelled, and refused or failed loads show so.
 */
public class GroupCourseOrderTest extends OrderTestBase {

    static final String COURSE_ID = "501";
    /**
     * Formatted once at class load; detail() uses it for dayTime, while courseList() reads the
     * clock again each time.
     */
    static final String TODAY = DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd");

    /**
     * The day's course list with one course, 19:00 to 20:00 today, that a tap opens natively. Its
     * day is read when the list is made, as a run may pass midnight after TODAY was set.
     */
    static String courseList() throws Exception {
        return courseList("19:00", "20:00");
    }

    /**
     * isCourseList holds keys "1" to "7", and only "3" has isCourse 1; the management calendar
     * test expects the mark on that day alone. The single course has 5 of 20 places booked and
     * statusRight 6.
     */
    static String courseList(String start, String end) throws Exception {
        JSONObject days = new JSONObject();
        for (int i = 1; i <= 7; i++) {
            days.put(String.valueOf(i), new JSONObject().put("isCourse", i == 3 ? 1 : 0));
        }
        JSONObject course = new JSONObject().put("id", COURSE_ID).put("title", "燃脂搏击")
                .put("coach", new JSONObject().put("id", 71).put("nickname", "陈教练"))
                .put("startTime", start).put("endTime", end)
                .put("dayTime", DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd")).put("duration", 60)
                .put("isGroup", 1).put("url", "").put("type", "curriculum").put("statusRight", 6)
                .put("enablePeopleCount", 20).put("subscribeNum", 5).put("percent", "25%")
                .put("tags", new JSONArray().put("有氧"));
        // The share URL points at the loopback address, so nothing outside the test is reached.
        return new JSONObject().put("syllabusesData", new JSONArray().put(course))
                .put("shareInfo", new JSONObject().put("title", "本周团课").put("shareUrl", "http://127.0.0.1/share"))
                .put("isCourseList", days).toString();
    }

    /**
     * The course's detail, for a member, with the sub-status (0 book, 1 may cancel) and right-hand
     * status given.
     */
    static JSONObject detail(int subStatus, int statusRight) throws Exception {
        // Start timestamp in seconds, 3 × 24 × 3600 = 259200 s after now.
        long start = System.currentTimeMillis() / 1000 + 3 * 24 * 3600;
        // isNeedDeduct 1, isVip 1 and isSelectNum 0 are the defaults for a member paying by card;
        // the free-seat and non-member tests overwrite them.
        JSONObject syllabus = new JSONObject().put("id", COURSE_ID).put("image", "").put("groupId", 12)
                .put("title", "燃脂搏击").put("duration", 60).put("coach", "陈教练").put("coachAvatar", "")
                .put("content", "高强度间歇训练").put("isNeedDeduct", 1).put("oldVersion", 0).put("isVip", 1)
                .put("isVipUserSub", 0).put("isSelectNum", 0).put("startTimeStamp", start).put("isHasFeeCard", 1)
                .put("tagTitle", "").put("classType", 1).put("tags", new JSONArray()).put("weekname", "周三")
                .put("dayTime", TODAY).put("startTime", "19:00").put("endTime", "20:00").put("place", "一号操房")
                .put("countDec", "").put("deductNum", 1);
        JSONObject subInfo = new JSONObject().put("openGroupDesc", "满5人开课").put("subDesc", "提前一天预约")
                .put("seatNumber", 0).put("selfCancelTime", 120).put("isWaited", 0).put("deadline", 0)
                .put("subTime", "").put("subStatus", subStatus).put("statusRight", statusRight);
        // Empty classroom number arrays mean no seat list, unless a test puts one in.
        return new JSONObject().put("syllabus", syllabus).put("subInfo", subInfo).put("contentUrl", "")
                .put("shareUrl", "").put("club", new JSONObject().put("clubName", CLUB_NAME).put("clubId", CLUB_ID))
                .put("cardList", new JSONArray())
                .put("classroom", new JSONObject().put("number", new JSONArray()).put("disNum", new JSONArray()));
    }

    static String cards() throws Exception {
        // One once-card, id 88 and type onceCard; a booking by card is expected to send those two
        // values as personalTrainerCardId and type.
        JSONObject card = new JSONObject().put("id", 88).put("title", "团课十次卡").put("status", 1).put("num", 1)
                .put("type", "onceCard").put("lastCounts", 9).put("isOpen", 0).put("isUseCard", 0)
                .put("frontMoneyRemark", "").put("cardTypeTag", 0);
        return new JSONObject().put("cardInfo", new JSONObject().put("onlinePay", new JSONObject().put("classRemind", 0)))
                .put("cardList", new JSONArray().put(card)).toString();
    }

    ActivityGroupCourseList openCourseList() throws Exception {
        return openCourseList(courseList());
    }

    @Test
    public void aMemberBooksACourseWithACard() throws Exception {
        answer("app/club/syllabuses/getSyllabusGroupInfo", detail(0, 6).toString());
        answer("app/club/Syllabuses/getCardList", cards());
        answer("app/club/syllabuses/newSubscribeSyllabusGroup", "{}");

        ActivityGroupCourseList list = openCourseList();
        // The course list is requested for the start of today, in seconds.
        assertEquals(String.valueOf(DateUtils.getTodayStartTimeMillis() / 1000),
                param("app/club/syllabuses/getCourseList", "weekdayTime"));
        RecyclerView rows = courseRows(list);
        assertTrue(shows(rowOf(rows, 0), "燃脂搏击"));

        tap(rowOf(rows, 0));
        ActivityGroupCourseOrderDetail detail = follow(ActivityGroupCourseOrderDetail.class);
        View root = detail.getWindow().getDecorView();
        waitUntilShows(root, "一号操房");
        assertEquals(COURSE_ID, param("app/club/syllabuses/getSyllabusGroupInfo", "syllabusId"));

        // tv_status is the detail's booking button; its text changes with subStatus.
        tap(detail.findViewById(R.id.tv_status));
        ActivityGroupCourseOrder order = follow(ActivityGroupCourseOrder.class);
        FragmentGroupCourseOrderPay pay = shownFragment(order, FragmentGroupCourseOrderPay.class);
        assertNotNull(pay);
        ListView cardList = order.findViewById(R.id.lv_group_course_order_pay_enable_use_cards);
        // The adapter is expected to hold more than the one card, so the wait needs a count above
        // 1, not merely a non-null adapter.
        waitUntil("the member's cards", () -> cardList.getAdapter() != null && cardList.getAdapter().getCount() > 1);
        assertTrue(shows(order.getWindow().getDecorView(), "团课十次卡"));

        tap(order.findViewById(R.id.tv_group_course_order_pay_confirm));
        waitUntil("the booking's result", () -> shownFragment(order, FragmentGroupCourseOrderPayResultSuccess.class) != null);
        assertEquals(COURSE_ID, param("app/club/syllabuses/newSubscribeSyllabusGroup", "syllabusId"));
        // Card 88 and its type come from cards(), and the club id comes from the base class.
        assertEquals("88", param("app/club/syllabuses/newSubscribeSyllabusGroup", "personalTrainerCardId"));
        assertEquals("onceCard", param("app/club/syllabuses/newSubscribeSyllabusGroup", "type"));
        assertEquals(String.valueOf(CLUB_ID), param("app/club/syllabuses/newSubscribeSyllabusGroup", "clubId"));
    }

    @Test
    public void aFreeCourseWantsASeatChosenBeforeItIsBooked() throws Exception {
        JSONObject detail = detail(0, 6);
        // A free course that needs a seat chosen, so the pay fragment shows a free child fragment
        // with a seat list.
        detail.getJSONObject("syllabus").put("isNeedDeduct", 0).put("isSelectNum", 1);
        // Seats 1 to 3 are offered, with 2 listed in disNum; the test picks 3.
        detail.put("classroom", new JSONObject().put("number", new JSONArray().put(1).put(2).put(3))
                .put("disNum", new JSONArray().put(2)));
        answer("app/club/syllabuses/getSyllabusGroupInfo", detail.toString());
        answer("app/club/syllabuses/newSubscribeSyllabusGroup", "{}");

        ActivityGroupCourseOrder order = openOrderPage();
        FragmentGroupCourseOrderPay pay = shownFragment(order, FragmentGroupCourseOrderPay.class);
        // Idling lets the pay fragment attach its child fragment before it is read.
        idle();
        FragmentGroupCourseOrderPayFree free = (FragmentGroupCourseOrderPayFree) pay.getChildFragmentManager().getFragments().get(0);
        View page = free.requireView();
        tap(page.findViewById(R.id.tv_group_course_order_pay_free_confirm));
        // Confirming without a seat gives the choose-seat toast and sends nothing.
        waitForToast(R.string.toast_group_course_order_pay_please_choose_seat_number);
        assertTrue(server.requests("app/club/syllabuses/newSubscribeSyllabusGroup").isEmpty());

        View seats = page.findViewById(R.id.lay_group_course_order_seat_number_list);
        tap(viewWithText(seats, "3"));
        tap(page.findViewById(R.id.tv_group_course_order_pay_free_confirm));
        waitUntil("the booking's result", () -> shownFragment(order, FragmentGroupCourseOrderPayResultSuccess.class) != null);
        assertEquals("3", param("app/club/syllabuses/newSubscribeSyllabusGroup", "seatNumber"));
        // A free booking sends the seat number and no card id.
        assertNull(param("app/club/syllabuses/newSubscribeSyllabusGroup", "personalTrainerCardId"));
    }

    @Test
    public void aNonMemberPaysOnlineAndTheUnpaidOrderShowsSo() throws Exception {
        JSONObject detail = detail(0, 6);
        // isVip 0 sends the order page to the non-member fragment.
        detail.getJSONObject("syllabus").put("isVip", 0);
        answer("app/club/syllabuses/getSyllabusGroupInfo", detail.toString());
        // Online pay with a normal price of 30 and a member price of 25, and no cards, so the
        // payment list has one row.
        answer("app/club/Syllabuses/getCardList", new JSONObject().put("cardInfo", new JSONObject()
                .put("onlinePay", new JSONObject().put("classRemind", 1).put("priceForNomal", 30).put("priceForVip", 25)))
                .put("cardList", new JSONArray()).toString());
        // recordId R77 is expected to come back as the recordId of the payment-create request.
        answer("app/club/syllabuses/onlinePay", "{\"payLink\":\"\",\"recordId\":\"R77\"}");
        answer("app/wechat/create", "{\"aliData\":\"app_id=2021&biz_content=unpaid\"}");

        ActivityGroupCourseOrder order = openOrderPage();
        assertNotNull(shownFragment(order, FragmentGroupCourseOrderNotMember.class));
        ListView payments = order.findViewById(R.id.lv_group_course_order_not_member_pay);
        waitUntil("the online payment", () -> payments.getAdapter() != null && payments.getAdapter().getCount() == 1);

        tapRow(payments, 0);
        // After one tap on the row, confirm is refused with the choose-card toast and no onlinePay
        // request. After a second tap the row counts as chosen.
        tap(order.findViewById(R.id.tv_group_course_order_not_member_confirm));
        waitForToast(R.string.toast_group_course_order_pay_please_choose_card);
        assertTrue(server.requests("app/club/syllabuses/onlinePay").isEmpty());
        tapRow(payments, 0);
        tap(order.findViewById(R.id.tv_group_course_order_not_member_confirm));

        ActivityGroupCourseOrderPay pay = follow(ActivityGroupCourseOrderPay.class);
        // A non-member is charged the normal price 30, sent as the float text "30.0", not the
        // member price 25.
        assertEquals("30.0", param("app/club/syllabuses/onlinePay", "price"));
        assertEquals("onlinePay", param("app/club/syllabuses/onlinePay", "type"));
        // The order page finishes once the pay page opens.
        assertTrue(order.isFinishing());
        assertTrue(shows(pay.getWindow().getDecorView(), "¥30"));

        tap(pay.findViewById(R.id.lay_group_course_order_pay_alipay));
        // The stubbed payment answer does not complete a payment, so the fail layout shows while
        // the paying and success layouts stay GONE.
        waitUntil("the payment's answer", () -> pay.findViewById(R.id.lay_group_course_order_pay_fail).getVisibility() == View.VISIBLE);
        assertEquals("R77", param("app/wechat/create", "recordId"));
        assertEquals(View.GONE, pay.findViewById(R.id.lay_group_course_order_pay_paying).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.lay_group_course_order_pay_success).getVisibility());
    }

    @Test
    public void aNonMemberWithNothingToPayIsBookedAndNoWaitIsLeftShowing() throws Exception {
        // A non-member who has a usable card books without paying online.
        JSONObject detail = detail(0, 6);
        detail.getJSONObject("syllabus").put("isVip", 0);
        answer("app/club/syllabuses/getSyllabusGroupInfo", detail.toString());
        answer("app/club/Syllabuses/getCardList", cards());
        answer("app/club/syllabuses/newSubscribeSyllabusGroup", "{}");

        ActivityGroupCourseOrder order = openOrderPage();
        assertNotNull(shownFragment(order, FragmentGroupCourseOrderNotMember.class));
        View confirm = order.findViewById(R.id.tv_group_course_order_not_member_confirm);
        // The confirm button appears only after the page has loaded, so the test waits for it
        // before tapping.
        waitUntil("the booking's confirm", () -> confirm.isShown());
        tap(confirm);
        waitUntil("the booking's result", () -> shownFragment(order, FragmentGroupCourseOrderPayResultSuccess.class) != null);
        assertEquals(COURSE_ID, param("app/club/syllabuses/newSubscribeSyllabusGroup", "syllabusId"));
        // Every dialog shown so far must be closed, so no wait dialog is left on screen after the
        // booking result.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse("a dialog is left showing", dialog.isShowing());
        }
    }

    @Test
    public void aBookingIsCancelledFromTheCourseDetail() throws Exception {
        // subStatus 1 makes the status button offer cancelling.
        answer("app/club/syllabuses/getSyllabusGroupInfo", detail(1, 6).toString());
        answer("app/club/syllabuses/newCancelSubscribe", "{}");

        ActivityGroupCourseOrderDetail detail = openDetail();
        TextView status = detail.findViewById(R.id.tv_status);
        assertEquals(string(R.string.txt_group_course_detail_order_status_cancel_order), status.getText().toString());

        // The detail answer is switched to subStatus 0 before cancelling, so the reload after the
        // cancel shows the book-now text.
        answer("app/club/syllabuses/getSyllabusGroupInfo", detail(0, 6).toString());
        tap(status);
        confirmDialog();
        waitUntil("the detail again", () -> string(R.string.txt_group_course_detail_order_status_order_immediately)
                .equals(status.getText().toString()));
        assertEquals(COURSE_ID, param("app/club/syllabuses/newCancelSubscribe", "id"));
        assertEquals(String.valueOf(CLUB_ID), param("app/club/syllabuses/newCancelSubscribe", "clubId"));
        // A plain booking's cancel request sends no isWaited.
        assertNull(param("app/club/syllabuses/newCancelSubscribe", "isWaited"));
    }

    @Test
    public void aFullCourseIsBookedAsAnAlternateUntilTheChosenTime() throws Exception {
        // subStatus 3 with statusRight 12 makes the status button open the alternate end-time
        // dialog instead of the order page.
        answer("app/club/syllabuses/getSyllabusGroupInfo", detail(3, 12).toString());
        answer("app/club/Syllabuses/getCardList", cards());
        answer("app/club/syllabuses/wait", "{}");

        ActivityGroupCourseOrderDetail detail = openDetail();
        tap(detail.findViewById(R.id.tv_status));
        DialogGroupCourseAlternateEndTime dialog = (DialogGroupCourseAlternateEndTime) latestDialog();
        WheelView days = dialog.findViewById(R.id.wv_date);
        WheelView times = dialog.findViewById(R.id.wv_time);
        // Date index 1 is tomorrow and time index 19 is 19 half-hour steps after midnight, 09:30,
        // as the deadline below works out.
        days.setCurrentItem(1);
        times.setCurrentItem(19);
        tap(dialog.findViewById(R.id.btn_confirm));

        ActivityGroupCourseOrder order = follow(ActivityGroupCourseOrder.class);
        // The order page is opened in alternate mode.
        assertTrue(order.isAlternate());
        ListView cardList = order.findViewById(R.id.lv_group_course_order_pay_enable_use_cards);
        waitUntil("the member's cards", () -> cardList.getAdapter() != null && cardList.getAdapter().getCount() > 1);
        tap(order.findViewById(R.id.tv_group_course_order_pay_confirm));
        waitUntil("the result", () -> shownFragment(order, FragmentGroupCourseOrderPayResultSuccess.class) != null);
        // Today's start + 24 h + 19 × 30 min gives 09:30 tomorrow; the request sends it in
        // seconds.
        long deadline = DateUtils.getTodayStartTimeMillis() + 24 * 3600 * 1000L + 19 * 30 * 60 * 1000L;
        assertEquals(String.valueOf(deadline / 1000), param("app/club/syllabuses/wait", "deadline"));
        assertEquals("88", param("app/club/syllabuses/wait", "personalTrainerCardId"));
        // An alternate booking goes to the wait endpoint only, never to the subscribe endpoint.
        assertTrue(server.requests("app/club/syllabuses/newSubscribeSyllabusGroup").isEmpty());
    }

    @Test
    public void aRefusedBookingShowsTheFailureAndBooksAgainFromFreshData() throws Exception {
        answer("app/club/syllabuses/getSyllabusGroupInfo", detail(0, 6).toString());
        answer("app/club/Syllabuses/getCardList", cards());
        // The subscribe endpoint answers with error code 3, which should show the failure
        // fragment.
        answerError("app/club/syllabuses/newSubscribeSyllabusGroup", 3, "该课程已约满");

        ActivityGroupCourseOrder order = openOrderPage();
        ListView cardList = order.findViewById(R.id.lv_group_course_order_pay_enable_use_cards);
        waitUntil("the member's cards", () -> cardList.getAdapter() != null && cardList.getAdapter().getCount() > 1);
        tap(order.findViewById(R.id.tv_group_course_order_pay_confirm));
        waitUntil("the failure", () -> shownFragment(order, FragmentGroupCourseOrderPayResultFail.class) != null);
        // The failure fragment replaces the pay fragment.
        assertNull(shownFragment(order, FragmentGroupCourseOrderPay.class));

        // Booking again loads the detail once more, opens a new order page, and finishes the old
        // one.
        int loads = server.requests("app/club/syllabuses/getSyllabusGroupInfo").size();
        tap(order.findViewById(R.id.tv_order_once_again));
        ActivityGroupCourseOrder again = follow(ActivityGroupCourseOrder.class);
        assertEquals(loads + 1, server.requests("app/club/syllabuses/getSyllabusGroupInfo").size());
        assertTrue(order.isFinishing());
        assertNotNull(shownFragment(again, FragmentGroupCourseOrderPay.class));
    }

    @Test
    public void aDetailThatDoesNotLoadShowsTheErrorPage() throws Exception {
        // A detail load failing with error code 1 shows its message as a toast, puts the page
        // status into Error and hides the top image.
        answerError("app/club/syllabuses/getSyllabusGroupInfo", 1, "课程不存在");
        ActivityGroupCourseList list = openCourseList();
        tap(rowOf(courseRows(list), 0));
        ActivityGroupCourseOrderDetail detail = follow(ActivityGroupCourseOrderDetail.class);
        waitForToast("课程不存在");
        ViewPageStatus status = detail.findViewById(R.id.lay_page_status);
        assertEquals(ViewPageStatus.Status.Error, status.getStatus());
        assertEquals(View.GONE, detail.findViewById(R.id.iv_top_img).getVisibility());

        // With a good answer in place, tapping the error page reloads the detail.
        answer("app/club/syllabuses/getSyllabusGroupInfo", detail(0, 6).toString());
        tap(status);
        waitUntilShows(detail.getWindow().getDecorView(), "一号操房");
    }

    @Test
    public void aDetailLoadedOnRetryShowsTheCourseImage() throws Exception {
        // A failure with code 2 first; the retry then succeeds with an image URL.
        answerError("app/club/syllabuses/getSyllabusGroupInfo", 2, "服务繁忙");
        ActivityGroupCourseList list = openCourseList();
        tap(rowOf(courseRows(list), 0));
        ActivityGroupCourseOrderDetail detail = follow(ActivityGroupCourseOrderDetail.class);
        waitForToast("服务繁忙");

        JSONObject withImage = detail(0, 6);
        // The image URL points at the stub server's port, so the top image area is expected to
        // become visible.
        withImage.getJSONObject("syllabus").put("image", "http://127.0.0.1:" + PORT + "/course.jpg");
        answer("app/club/syllabuses/getSyllabusGroupInfo", withImage.toString());
        tap(detail.findViewById(R.id.lay_page_status));
        waitUntilShows(detail.getWindow().getDecorView(), "一号操房");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.lay_top_image).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_top_img).getVisibility());
    }

    @Test
    public void theMonthCalendarChangesTheDayOfTheList() throws Exception {
        ActivityGroupCourseList list = openCourseList();
        TitleView title = list.findViewById(R.id.lay_title);
        // The first title button opens the month calendar popup.
        tap(titleButtons(title).get(0));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Advancing the looper by 400 ms lets the popup's calendar lay out its pages before cells
        // are looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        Calendar day = Calendar.getInstance();
        // Picks the 1st of the month, or the 2nd when today is the 1st, so the tapped day is never
        // today and its weekdayTime differs from the first request.
        day.set(Calendar.DAY_OF_MONTH, day.get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1);
        CalendarDateView calendar = popup.getContentView().findViewById(R.id.view_group_course_calendar);
        View cell = dayCell(calendar, day);
        int requests = server.requests("app/club/syllabuses/getCourseList").size();
        tap(cell);
        // After the tap and 400 ms of looper time, the popup is expected to be closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse(popup.isShowing());
        waitUntil("the day's courses", () -> server.requests("app/club/syllabuses/getCourseList").size() > requests);
        // The new request asks for the start of the tapped day, in seconds.
        assertEquals(String.valueOf(DateUtils.getDayStartTimeMillis(day.getTimeInMillis()) / 1000),
                param("app/club/syllabuses/getCourseList", "weekdayTime"));
    }

    /**
     * The cell of the day on the calendar's page of that day's month.
     */
    static View dayCell(CalendarDateView calendar, Calendar day) {
        // Scans every month page and skips cells with a mothFlag other than 0, so a day shown at
        // the edge of a neighbouring month's page is not taken. It returns the first matching cell
        // and throws AssertionError when no page shows the day.
        for (int i = 0; i < calendar.getChildCount(); i++) {
            CalendarView page = (CalendarView) calendar.getChildAt(i);
            for (int c = 0; c < page.getData().size(); c++) {
                CalendarBean bean = page.getData().get(c);
                if (bean.mothFlag == 0 && bean.isSameDay(day)) {
                    return page.getChildAt(c);
                }
            }
        }
        throw new AssertionError("no cell of " + day.getTime());
    }

    /**
     * Waits for the stubbed place text, so the detail has loaded before its status button is used.
     */
    ActivityGroupCourseOrderDetail openDetail() throws Exception {
        ActivityGroupCourseList list = openCourseList();
        tap(rowOf(courseRows(list), 0));
        ActivityGroupCourseOrderDetail detail = follow(ActivityGroupCourseOrderDetail.class);
        waitUntilShows(detail.getWindow().getDecorView(), "一号操房");
        return detail;
    }

    /**
     * Taps the status button of a loaded detail; the answer given to the detail decides whether an
     * order page opens at all.
     */
    ActivityGroupCourseOrder openOrderPage() throws Exception {
        ActivityGroupCourseOrderDetail detail = openDetail();
        tap(detail.findViewById(R.id.tv_status));
        return follow(ActivityGroupCourseOrder.class);
    }
}
