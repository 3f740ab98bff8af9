/*
 * Tests the court-order list reached from the Mine tab, and the venue reviews reached from the
 * venue page. order builds one order with the given states and name. openOrders serves a list of
 * orders, opens the list screen and waits for its rows, and row returns the row view on screen so
 * its buttons can be tapped. Each test sets up its server replies first, then acts, and checks
 * request parameters, toasts and which screen comes next.
 */
package cn.vallario.app.gym;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.club.ClubTestBase;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.gym.activity.ActivityGymComment;
import cn.vallario.app.gym.activity.ActivityGymCommentList;
import cn.vallario.app.gym.activity.ActivityGymDetail;
import cn.vallario.app.gym.activity.ActivityGymOrderDetail;
import cn.vallario.app.gym.activity.ActivityGymOrderList;
import cn.vallario.app.gym.activity.ActivityGymPay;
import cn.vallario.app.home.activity.ActivityHome;
import cn.vallario.app.home.fragment.FragmentHomeClub;
import cn.vallario.app.home.fragment.FragmentHomeUser;
import cn.vallario.app.home.view.ViewHomeTab;

import org.junit.Test;

/**
 * A member's court orders from Mine: an unpaid one cancelled or paid, a played one
 * reviewed, one opened; the venue's reviews from the venue page.
 */
public class GymOrderTest extends ClubTestBase {

    /**
     * The state pairs pick which actions a row offers. The tests use order 1 with pay 1 for an
     * unpaid order with cancel and pay, 4 with 2 for a played order to review, and 3 with 2 to
     * open a detail.
     */
    static String order(String id, int orderState, int payState, String name) {
        return "{\"id\":\"" + id + "\",\"orderSn\":\"CT" + id + "\",\"orderName\":\"" + name + "\",\"clubId\":" + CLUB_ID + ","
                + "\"clubName\":\"跃动健身 滨江店\",\"clubLogo\":\"\",\"clubPhone\":\"0571-88886666\",\"clubTheme\":\"\","
                + "\"courtProjectId\":\"p1\",\"courtProjectName\":\"" + name + "\",\"courtWeek\":[{\"courtId\":\"c1\",\"courtName\":\"1号场\","
                + "\"date\":1700000000,\"day\":2,\"startTime\":\"10:00\",\"endTime\":\"11:00\",\"price\":60,\"half\":0}],"
                + "\"actualMoney\":60,\"payState\":" + payState + ",\"orderState\":" + orderState + ",\"payType\":1,"
                + "\"insertTime\":" + System.currentTimeMillis() / 1000 + ",\"detailUrl\":\"\",\"payUrl\":\"\"}";
    }

    private ListView openOrders(String... orders) throws Exception {
        storeClubMember(RoleType.User, RoleType.User);
        answer("app/court/subscribe/getList", "{\"list\":[" + String.join(",", orders) + "]}");
        FragmentHomeUser mine = openMine("场地订单", "courtModel");
        tapMineMenu(mine, "场地订单");
        ActivityGymOrderList list = follow(ActivityGymOrderList.class);
        // A one-element array lets the lambda hand back the list view it finds, since a lambda
        // cannot assign a local variable.
        ListView[] orderList = new ListView[1];
        waitUntil("the orders", () -> {
            orderList[0] = list.findViewById(R.id.lv_gym_order_list);
            // At least one adapter item is needed per order, beyond headers and footers. For
            // example, one order with one header needs a count of 2 or more.
            return orderList[0] != null && orderList[0].getAdapter() != null
                    && orderList[0].getAdapter().getCount() >= orders.length + orderList[0].getHeaderViewsCount() + orderList[0].getFooterViewsCount();
        });
        return orderList[0];
    }

    /**
     * Turns an order position into a child index by adding the header count and subtracting the
     * first visible position. For example, position 0 with one header and no scrolling gives child
     * 1.
     */
    private View row(ListView list, int position) {
        // The row the list shows, as a user sees it, not a fresh copy from the adapter.
        return list.getChildAt(position + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
    }

    @Test
    public void anUnpaidOrderIsCancelled() throws Exception {
        write("app/court/subscribe/cancel", "{\"cn\":0,\"message\":\"订单已取消\"}");
        ListView list = openOrders(order("s901", 1, 1, "羽毛球"));

        tap(row(list, 0).findViewById(R.id.tv_gym_order_item_btn_cancel));
        // The confirmation dialog is found through its confirm button, and tapping that button
        // sends the cancellation.
        tap(dialogWith(R.id.btn_confirm).findViewById(R.id.btn_confirm));

        waitUntil("the cancellation", () -> "订单已取消".equals(latestToast()));
        assertEquals("s901", lastRequest("app/court/subscribe/cancel").params.get("subscribeId"));
        // A second getList request shows that the list was reloaded after the cancellation.
        waitUntil("the list reloaded", () -> server.requests("app/court/subscribe/getList").size() >= 2);
    }

    @Test
    public void anUnpaidOrderIsPaid() throws Exception {
        ListView list = openOrders(order("s901", 1, 1, "羽毛球"));

        tap(row(list, 0).findViewById(R.id.tv_gym_order_item_btn_pay));

        ActivityGymPay pay = follow(ActivityGymPay.class);
        // The pay screen shows the name of the order whose pay button was tapped.
        assertEquals("羽毛球", ((TextView) pay.findViewById(R.id.tv_gym_pay_order_name)).getText().toString());
    }

    @Test
    public void aPlayedOrderIsReviewed() throws Exception {
        write("app/court/review/add", "{\"cn\":0,\"message\":\"感谢评价\"}");
        ListView list = openOrders(order("s902", 4, 2, "篮球"));

        tap(row(list, 0).findViewById(R.id.tv_gym_order_item_btn_comment));
        ActivityGymComment review = follow(ActivityGymComment.class);
        ((RatingBar) review.findViewById(R.id.lay_gym_comment_stars)).setRating(4);
        ((EditText) review.findViewById(R.id.et_gym_comment)).setText("场地干净，灯光很好，下次还来");
        // The commit button is found by its text, not by an id.
        tap(findText(review.getWindow().getDecorView(), review.getString(R.string.txt_gym_comment_commit)));

        waitUntil("the review", () -> "感谢评价".equals(latestToast()));
        assertEquals("s902", lastRequest("app/court/review/add").params.get("subscribeId"));
        // A rating of 4 is sent in float form, as 4.0.
        assertEquals("4.0", lastRequest("app/court/review/add").params.get("starLevel"));
        assertTrue(review.isFinishing());
    }

    @Test
    public void aShortReviewIsRefused() throws Exception {
        ListView list = openOrders(order("s902", 4, 2, "篮球"));
        tap(row(list, 0).findViewById(R.id.tv_gym_order_item_btn_comment));
        ActivityGymComment review = follow(ActivityGymComment.class);
        ((RatingBar) review.findViewById(R.id.lay_gym_comment_stars)).setRating(5);
        ((EditText) review.findViewById(R.id.et_gym_comment)).setText("不错");

        tap(findText(review.getWindow().getDecorView(), review.getString(R.string.txt_gym_comment_commit)));

        // The two-character note is below the minimum named by this toast, so nothing is sent and
        // the review screen stays open.
        waitForToast(R.string.toast_gym_comment_at_least_8_words);
        assertTrue(server.requests("app/court/review/add").isEmpty());
        assertFalse(review.isFinishing());
    }

    @Test
    public void anOrderOpensItsDetail() throws Exception {
        // The detail screen loads the order again by id through getOne. The same order builder
        // serves both the list and the detail.
        answer("app/court/subscribe/getOne", "{\"subscribes\":" + order("s903", 3, 2, "网球") + "}");
        ListView list = openOrders(order("s903", 3, 2, "网球"));

        // Tapping the row itself, not one of its buttons, opens the detail.
        tapRow(list, list.getHeaderViewsCount());

        ActivityGymOrderDetail detail = follow(ActivityGymOrderDetail.class);
        waitForRequest("app/court/subscribe/getOne");
        waitForText(detail.getWindow().getDecorView(), "网球");
        assertEquals("s903", lastRequest("app/court/subscribe/getOne").params.get("subscribeId"));
    }

    @Test
    public void theVenueReviewsOpenFromTheVenue() throws Exception {
        storeClubMember(RoleType.User, RoleType.User);
        answerClub("[" + menu("VenueDetailsType", "场馆预订") + "]");
        // A venue with no projects and one review, whose text 灯光很好 appears on the venue page.
        answer("app/court/court/info", "{\"clubData\":{\"id\":" + CLUB_ID + ",\"name\":\"跃动健身 滨江店\",\"logo\":\"\","
                + "\"clubAddress\":\"滨江区江南大道1号\",\"gps\":[],\"clubPhone\":\"\",\"courtState\":0,\"shareUrl\":\"\",\"clubThemeList\":[]},"
                + "\"isVip\":1,\"projectList\":[],\"order\":{\"count\":0,\"list\":[]},\"review\":[" + REVIEW + "]}");
        // The full list adds a second review with different text, so 地板防滑 appears only on the
        // review-list screen.
        answer("app/court/review/review", "{\"list\":[" + REVIEW + "," + REVIEW.replace("灯光很好", "地板防滑") + "]}");
        ActivityHome home = openHome();
        tapTab(home, ViewHomeTab.TabType.Club);
        FragmentHomeClub club = clubTabShowing(home, "场馆预订");
        tapClubMenu(club, 0);
        ActivityGymDetail venue = follow(ActivityGymDetail.class);
        waitForText(venue.getWindow().getDecorView(), "灯光很好");

        tap(venue.findViewById(R.id.lay_gym_detail_comment_list));

        ActivityGymCommentList reviews = follow(ActivityGymCommentList.class);
        waitForText(reviews.getWindow().getDecorView(), "地板防滑");
        assertEquals(String.valueOf(CLUB_ID), lastRequest("app/court/review/review").params.get("clubId"));
    }

    /**
     * This constant is declared after the tests but, being a static final, it is set before any of
     * them runs.
     */
    static final String REVIEW = "{\"id\":1002,\"header\":\"\",\"name\":\"周一\",\"insertTime\":1700000000,\"starLevel\":5,"
            + "\"contents\":\"灯光很好\",\"images\":[]}";
}
