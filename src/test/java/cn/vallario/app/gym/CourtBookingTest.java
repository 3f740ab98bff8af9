/*
 * Books a court from the club tab, through the venue page and the court grid to the confirm
 * screen, against stubbed court endpoints. answerVenue supplies the venue, its open days, two
 * courts with 10:00 and 11:00 slots, and the booking reply. openCourts walks the screens up to the
 * grid, and cell picks a court or a half from the 10:00 row. bookToPay adds a member and the venue
 * menu entry and confirms the first court. The tests then pay online or by club card, check the
 * half-court choice, and book a free court under a locale whose decimal mark is a comma.
 */
package cn.vallario.app.gym;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.club.ClubTestBase;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.gym.activity.ActivityGymCourtOrder;
import cn.vallario.app.gym.activity.ActivityGymCourtOrderConfirm;
import cn.vallario.app.gym.activity.ActivityGymDetail;
import cn.vallario.app.gym.activity.ActivityGymPay;
import cn.vallario.app.gym.activity.ActivityGymPayCard;
import cn.vallario.app.gym.activity.ActivityGymPayResult;
import cn.vallario.app.home.activity.ActivityHome;
import cn.vallario.app.home.fragment.FragmentHomeClub;
import cn.vallario.app.home.view.ViewHomeTab;

import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/**
 * A member books a court of the club from the club tab's venue entry and pays: Alipay
 * answers unpaid, the club card pays.
 */
public class CourtBookingTest extends ClubTestBase {

    /**
     * Returns tomorrow's local midnight in epoch seconds, the unit the week-time reply uses. For
     * example, at 15:30 on one day the result is 00:00:00.000 of the next day divided by 1000.
     */
    static long tomorrow() {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, 1);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis() / 1000;
    }

    /**
     * Builds one slot that is free and unlocked, with fixed prices: 80 whole and 45 half, 60 and
     * 35 for members, 50 and 30 for permanent bookings. The grid in these tests shows ¥60, the
     * member price.
     */
    static String slot(String start, String end) {
        return "{\"startTime\":\"" + start + "\",\"endTime\":\"" + end + "\",\"isSubscribe\":0,\"isLock\":0,\"isPermanent\":0,"
                + "\"price\":{\"price\":\"80\",\"priceHalf\":\"45\",\"memberPrice\":\"60\",\"memberPriceHalf\":\"35\","
                + "\"permanentPrice\":\"50\",\"permanentPriceHalf\":\"30\"},\"subscribe\":[]}";
    }

    /**
     * The venue of the club, its badminton project, tomorrow open; two courts, 10:00 to 12:00.
     */
    void answerVenue() throws Exception {
        // With 0 the project and both courts are booked whole only.
        answerVenue(0);
    }

    /** half 1: the project and both courts are also booked by halves. */
    void answerVenue(int half) throws Exception {
        // The second day is 86400 seconds later. openCourts waits for both days and taps the first
        // one, which has status 0.
        long day = tomorrow();
        answer("app/court/court/info", "{\"clubData\":{\"id\":" + CLUB_ID + ",\"name\":\"跃动健身 滨江店\",\"logo\":\"\","
                + "\"clubAddress\":\"滨江区江南大道1号\",\"gps\":[],\"clubPhone\":\"\",\"courtState\":0,\"shareUrl\":\"\",\"clubThemeList\":[]},"
                + "\"isVip\":1,\"projectList\":[{\"id\":\"p1\",\"name\":\"羽毛球\",\"projectCover\":\"\",\"half\":" + half + ",\"facility\":[]}],"
                + "\"order\":{\"count\":0,\"list\":[]},\"review\":[]}");
        answer("app/court/subscribe/getWeekTime", "{\"list\":[{\"time\":" + day + ",\"status\":0},{\"time\":" + (day + 86400) + ",\"status\":1}]}");
        // The same half value goes to the project above and to both courts, so a value of 1 makes
        // halves available everywhere.
        answer("app/court/subscribe/getWeekList", "{\"list\":[{\"courtId\":\"c1\",\"name\":\"1号场\",\"half\":" + half + ",\"time\":["
                + slot("10:00", "11:00") + "," + slot("11:00", "12:00") + "]},{\"courtId\":\"c2\",\"name\":\"2号场\",\"half\":" + half + ",\"time\":["
                + slot("10:00", "11:00") + "," + slot("11:00", "12:00") + "]}]}");
        // orderAmount 60 matches the member price. subscribeId s901 is the id the payment tests
        // expect to be sent.
        answer("app/court/subscribe/subscribe", "{\"subscribeId\":\"s901\",\"orderSn\":\"CT20240001\",\"insertTime\":"
                + System.currentTimeMillis() / 1000 + ",\"orderAmount\":60,\"orderName\":\"羽毛球 1号场\"}");
    }

    /**
     * From the club tab to the pay screen: the first court at 10:00 tomorrow chosen and confirmed.
     */
    ActivityGymPay bookToPay() throws Exception {
        storeClubMember(RoleType.User, RoleType.User);
        // A club menu with one venue-booking entry, which openCourts taps as item 0.
        answerClub("[" + menu("VenueDetailsType", "场馆预订") + "]");
        answerVenue();
        ActivityGymCourtOrderConfirm confirm = confirmFirstCourt("¥60");
        tap(confirm.findViewById(R.id.tv_go_pay));
        ActivityGymPay pay = follow(ActivityGymPay.class);
        // The booking request carries the club, project p1 and the price with two decimals, so 60
        // becomes 60.00.
        assertEquals(String.valueOf(CLUB_ID), lastRequest("app/court/subscribe/subscribe").params.get("clubId"));
        assertEquals("p1", lastRequest("app/court/subscribe/subscribe").params.get("courtProjectId"));
        assertEquals("60.00", lastRequest("app/court/subscribe/subscribe").params.get("actualMoney"));
        return pay;
    }

    ActivityGymCourtOrderConfirm confirmFirstCourt(String price) throws Exception {
        ActivityGymCourtOrder order = openCourts();
        // Court 0, part 0 is the whole first court in the 10:00 row.
        View court = cell(order, 0, 0);
        assertEquals(price, ((TextView) court).getText().toString());
        tap(court);
        tap(order.findViewById(R.id.tv_court_order_confirm));

        return follow(ActivityGymCourtOrderConfirm.class);
    }

    /** The 10:00 row's court (index), its whole court or left half (part 0) or right half (part 1). */
    static View cell(ActivityGymCourtOrder order, int court, int part) {
        // The row the list shows, as a user sees it, not a fresh copy from the adapter.
        View row = ((ListView) order.findViewById(R.id.lv_court_order_court)).getChildAt(0);
        // Walks from the row to the court group at the given index inside lay_court_in_row, then
        // to that group's child for the given part.
        return ((ViewGroup) ((ViewGroup) row.findViewById(R.id.lay_court_in_row)).getChildAt(court)).getChildAt(part);
    }

    ActivityGymCourtOrder openCourts() throws Exception {
        ActivityHome home = openHome();
        tapTab(home, ViewHomeTab.TabType.Club);
        FragmentHomeClub club = clubTabShowing(home, "场馆预订");

        tapClubMenu(club, 0);
        ActivityGymDetail venue = follow(ActivityGymDetail.class);
        LinearLayout days = venue.findViewById(R.id.lay_gym_detail_day);
        // The two entries of the getWeekTime reply become the two children of the day layout.
        waitUntil("the days open", () -> days.getChildCount() == 2);
        tap(days.getChildAt(0));

        ActivityGymCourtOrder order = follow(ActivityGymCourtOrder.class);
        ListView courts = order.findViewById(R.id.lv_court_order_court);
        // The grid has one row per time slot, 10:00 and 11:00, which makes two.
        waitUntil("the courts", () -> courts.getAdapter() != null && courts.getAdapter().getCount() == 2);
        return order;
    }

    @Test
    public void aWholeCourtStaysTakenWhileItsOtherHalfIsChosen() throws Exception {
        storeClubMember(RoleType.User, RoleType.User);
        answerClub("[" + menu("VenueDetailsType", "场馆预订") + "]");
        answerVenue(1);
        ActivityGymCourtOrder order = openCourts();

        // In half mode the test picks the left half, then the right half, then taps the left half
        // again to clear it, so only the right half of court 0 stays chosen. Back in whole mode,
        // that court's whole cell must be disabled.
        tap(order.findViewById(R.id.tv_gym_court_order_choose_half_court));
        tap(cell(order, 0, 0));
        tap(cell(order, 0, 1));
        tap(cell(order, 0, 0));
        tap(order.findViewById(R.id.tv_gym_court_order_choose_whole_court));

        assertFalse(cell(order, 0, 0).isEnabled());
    }

    @Test
    public void aFreeCourtIsOrderedWithoutPayingWhereTheDecimalMarkIsAComma() throws Exception {
        // The default locale is switched to German, whose decimal mark is a comma, and restored in
        // finally so later tests keep their own.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            storeClubMember(RoleType.User, RoleType.User);
            answerClub("[" + menu("VenueDetailsType", "场馆预订") + "]");
            answerVenue();
            // Every quoted run of digits becomes "0", so all six prices drop to 0. Times such as
            // "10:00" contain a colon and are left as they are. For example "80" becomes "0".
            String free = (slot("10:00", "11:00") + "," + slot("11:00", "12:00")).replaceAll("\"[0-9]+\"", "\"0\"");
            // This reply is set after answerVenue so these free courts are the ones the grid
            // shows.
            answer("app/court/subscribe/getWeekList", "{\"list\":[{\"courtId\":\"c1\",\"name\":\"1号场\",\"half\":0,\"time\":["
                    + free + "]},{\"courtId\":\"c2\",\"name\":\"2号场\",\"half\":0,\"time\":[" + free + "]}]}");
            answer("app/court/subscribe/zerosPay", "{\"subscribeId\":\"s902\",\"orderSn\":\"CT20240002\",\"insertTime\":"
                    + System.currentTimeMillis() / 1000 + ",\"orderAmount\":0,\"orderName\":\"羽毛球 1号场\"}");
            ActivityGymCourtOrderConfirm confirm = confirmFirstCourt("¥0");
            // At a price of 0 the flow goes to zerosPay and straight on to the result screen,
            // without the pay screen.
            tap(confirm.findViewById(R.id.tv_go_pay));

            follow(ActivityGymPayResult.class);
            // The amount is sent as 0.00 with a dot even though the default locale uses a comma.
            assertEquals("0.00", lastRequest("app/court/subscribe/zerosPay").params.get("actualMoney"));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void alipayAnswersUnpaid() throws Exception {
        // The create reply returns an order string for the online channel.
        answer("app/court/pay/create", "{\"data\":\"app_id=2021000&biz_content=s901\"}");
        ActivityGymPay pay = bookToPay();

        tap(pay.findViewById(R.id.lay_gym_pay_alipay));

        ActivityGymPayResult result = follow(ActivityGymPayResult.class);
        // The online option is sent as channel 2, with the booking's id.
        assertEquals("2", lastRequest("app/court/pay/create").params.get("channel"));
        assertEquals("s901", lastRequest("app/court/pay/create").params.get("subscribeId"));
        // The result screen must show the fail title.
        assertEquals(result.getString(R.string.txt_gym_pay_result_fail_title),
                ((TextView) result.findViewById(R.id.tv_gym_pay_result_title)).getText().toString());
    }

    @Test
    public void theClubCardPays() throws Exception {
        // The card balance of 500 covers the booking of 60.
        answer("app/court/pay/getRechargeInfo", "{\"clubName\":\"跃动健身 滨江店\",\"money\":500}");
        answer("app/court/pay/rechargePay", "{}");
        ActivityGymPay pay = bookToPay();

        tap(pay.findViewById(R.id.lay_gym_pay_card));
        ActivityGymPayCard card = follow(ActivityGymPayCard.class);
        tap(card.findViewById(R.id.tv_gym_pay_card_confirm));
        // Once the card screen finishes, the test takes the intent the pay screen started for a
        // result and delivers the card screen's result code and data back to the pay screen by
        // hand.
        waitUntil("the card payment", card::isFinishing);
        ShadowActivity shadowCard = shadowOf(card);
        Intent sent = shadowOf(pay).getNextStartedActivityForResult().intent;
        shadowOf(pay).receiveResult(sent, shadowCard.getResultCode(), shadowCard.getResultIntent());

        ActivityGymPayResult result = follow(ActivityGymPayResult.class);
        assertEquals("s901", lastRequest("app/court/pay/rechargePay").params.get("subscribeId"));
        assertEquals(result.getString(R.string.txt_gym_pay_result_success_title),
                ((TextView) result.findViewById(R.id.tv_gym_pay_result_title)).getText().toString());
        // After a successful card payment the pay screen also finishes.
        assertTrue(pay.isFinishing());
    }
}
