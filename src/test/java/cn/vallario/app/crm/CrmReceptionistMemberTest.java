/*
 * Follows one member through the front desk as a receptionist. A phone search, refused while
 * empty, opens the member detail. On the detail, a band number checks the member in, and the same
 * band is then returned. A session is then deducted from the member's times card after a coach is
 * chosen. Each server path is answered before the home screen opens. The ringList in each answer
 * decides which check-in row the detail shows, so the sign answer switches the screen from
 * check-in to check-out.
 */
package cn.vallario.app.crm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.crm.activity.ActivityReceptionistEliminate;
import cn.vallario.app.crm.activity.ActivityReceptionistEliminateChooseStaff;
import cn.vallario.app.crm.activity.ActivityReceptionistEliminateResult;
import cn.vallario.app.crm.activity.ActivityReceptionistMemberDetail;
import cn.vallario.app.crm.activity.ActivityReceptionistMemberScan;
import cn.vallario.app.home.activity.ActivityHome;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The front desk: finding a member by phone, checking in with a band and taking it back,
 * then deducting a session from a times card with the coach who served.
 */
public class CrmReceptionistMemberTest extends CrmTestBase {
    /**
     * Paths for search, check-in, band return and the session deduction; the test asserts on each
     * one's parameters.
     */
    static final String SEARCH = "app/club/membership/receptionist/get-member-list";
    static final String SIGN = "app/club/membership/receptionist/replace-sign";
    static final String RING = "app/club/membership/receptionist/back-ring";
    static final String COST = "app/club/membership/receptionist/agentCost";
    /**
     * The member as both search and detail return it: id 301 is sent as vipUserId, and userId is a
     * separate field.
     */
    static final String MEMBER = "{\"id\":301,\"userId\":9301,\"realname\":\"王小明\",\"phone\":\"13900000001\",\"cardNumber\":\"A0301\"}";

    @Test
    public void checkInReturnTheBandAndDeductASession() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        answer(SEARCH, "{\"list\":[" + MEMBER + "]}");
        // One times card with id 55 and 5 of its 20 sessions used. isSign 0 makes the detail offer
        // check-in.
        answer("app/club/membership/receptionist/member-search", "{\"vipUserInfo\":" + MEMBER + ",\"otherInfo\":[],"
                + "\"vipUserCards\":[{\"id\":55,\"title\":\"20次卡\",\"type\":\"onceCard\",\"startUseTime\":1600000000,\"counts\":20,\"usedCounts\":5}],"
                + "\"ringList\":{\"isSign\":0},\"sign\":1,\"agentConsume\":1}");
        // After check-in the server reports isSign 1 with band A12, which switches the detail to
        // the check-out and return-band row.
        answer(SIGN, "{\"ringList\":{\"isSign\":1,\"notExpiredCount\":1,\"ringNum\":\"A12\"}}");
        answer(RING, "{}");
        answer("app/club/membership/receptionist/getSpecialUserList", "{\"list\":[{\"id\":4001,\"nickname\":\"郑教练\"}]}");
        answer(COST, "{}");

        ActivityHome home = openClubTab(RoleType.Receptionist, "[" + menu("memberSearch", "会员查询") + "]");
        tapStaffButton(home, "memberSearch");
        ActivityReceptionistMemberScan scan = follow(ActivityReceptionistMemberScan.class);
        // An empty phone is refused with a toast, and no search request is sent.
        tap(scan.findViewById(R.id.tv_receptionist_member_scan_bottom_confirm));
        waitForToast(R.string.toast_receptionist_member_scan_empty);
        assertTrue(server.requests(SEARCH).isEmpty());
        type(scan.findViewById(R.id.et_receptionist_member_scan_bottom), "13900000001");
        tap(scan.findViewById(R.id.tv_receptionist_member_scan_bottom_confirm));
        waitForRequest(SEARCH);
        assertParam(SEARCH, "phone", "13900000001");

        ActivityReceptionistMemberDetail detail = follow(ActivityReceptionistMemberDetail.class);
        // The scan screen closes when the detail opens.
        assertTrue(scan.isFinishing());
        // The detail loads the member itself, so the check-in row appears only after this request
        // is answered.
        waitForRequest("app/club/membership/receptionist/member-search");
        View checkIn = detail.findViewById(R.id.lay_receptionist_member_detail_check_in);
        waitUntil("the check-in row", () -> checkIn.getVisibility() == View.VISIBLE);
        type(detail.findViewById(R.id.et_receptionist_member_detail_band_number), "A12");
        tap(detail.findViewById(R.id.tv_receptionist_member_detail_check_in));
        waitForRequest(SIGN);
        // vipUserId carries the member's id (301), not the userId (9301).
        assertParam(SIGN, "vipUserId", "301");
        assertParam(SIGN, "status", "in");
        assertParam(SIGN, "ringNum", "A12");
        View checkedIn = detail.findViewById(R.id.lay_receptionist_member_detail_check_out_and_return_band);
        waitUntil("checked in with a band", () -> checkedIn.getVisibility() == View.VISIBLE);
        // The band returned is the one typed at check-in, A12.
        tap(detail.findViewById(R.id.tv_receptionist_member_detail_return_band));
        waitForRequest(RING);
        assertParam(RING, "ringNum", "A12");

        ListView cards = detail.findViewById(R.id.lv_receptionist_member_detail_cards);
        waitForRows(cards, 1);
        // The card row the list shows (row() builds a detached copy that no user can tap).
        View card = cards.getChildAt(cards.getHeaderViewsCount() - cards.getFirstVisiblePosition());
        // The row index skips header rows and accounts for scrolling: with one header and the list
        // at the top it is 1 - 0 = 1, the first card.
        TextView deduct = card.findViewById(R.id.tv_member_card_item_button);
        assertEquals(View.VISIBLE, deduct.getVisibility());
        tap(deduct);

        ActivityReceptionistEliminate eliminate = follow(ActivityReceptionistEliminate.class);
        // The session count starts at 1.
        assertEquals("1", ((TextView) eliminate.findViewById(R.id.et_receptionist_eliminate_detail_amount_times_card)).getText().toString());
        // Clearing the count and confirming is refused with a message built from the field's
        // label, and nothing is sent.
        type(eliminate.findViewById(R.id.et_receptionist_eliminate_detail_amount_times_card), "");
        tap(eliminate.findViewById(R.id.tv_receptionist_eliminate_detail_confirm));
        String refusal = eliminate.getString(R.string.toast_receptionist_eliminate_detail_confirm_empty,
                eliminate.getString(R.string.txt_receptionist_eliminate_detail_amount_times_card));
        waitUntil("the refusal", () -> refusal.equals(latestToast()));
        assertTrue(server.requests(COST).isEmpty());
        // After the cleared field, one tap on plus shows "1" again.
        tap(eliminate.findViewById(R.id.iv_receptionist_eliminate_detail_amount_times_card_add));
        assertEquals("1", ((TextView) eliminate.findViewById(R.id.et_receptionist_eliminate_detail_amount_times_card)).getText().toString());

        tap(eliminate.findViewById(R.id.lay_receptionist_eliminate_detail_coach));
        ActivityReceptionistEliminateChooseStaff staff = follow(ActivityReceptionistEliminateChooseStaff.class);
        ViewGroup staffs = staff.findViewById(R.id.lay_receptionist_eliminate_choose_staff_staffs);
        waitUntil("the staff", () -> staffs.getChildCount() == 1);
        tap(staffs.getChildAt(0));
        assertTrue(staff.isFinishing());
        // Robolectric does not hand a finished activity's result back to its caller, so the
        // chooser's result intent is delivered to the form by hand.
        shadowOf(eliminate).receiveResult(shadowOf(eliminate).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(staff).getResultIntent());
        idle();
        assertEquals("郑教练", ((TextView) eliminate.findViewById(R.id.tv_receptionist_eliminate_detail_coach)).getText().toString());

        tap(eliminate.findViewById(R.id.tv_receptionist_eliminate_detail_confirm));
        waitForRequest(COST);
        // Assertions are checked against the one deduction: card 55 is a onceCard and is sent as
        // cardType 1, with one session and coach 4001 from the staff list.
        assertParam(COST, "cardType", "1");
        assertParam(COST, "cardId", "55");
        assertParam(COST, "costs", "1");
        assertParam(COST, "coachId", "4001");
        assertParam(COST, "rcepteionId", "0");
        ActivityReceptionistEliminateResult result = follow(ActivityReceptionistEliminateResult.class);
        assertEquals(View.VISIBLE, result.findViewById(R.id.lay_receptionist_eliminate_result_success).getVisibility());
        assertNotNull(result);
    }
}
