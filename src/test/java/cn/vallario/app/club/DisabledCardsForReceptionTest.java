/*
 * Follows a receptionist from the staff page's member search, by phone, to a member's detail and
 * on to that member's disabled cards. A second test checks that disabled cards cached for one
 * club's member don't show for a member of another club when the server fails. Both tests register
 * answers before the screens open and read requests back by their parameters. The second also
 * waits on the DB cache that ActivityMemberCardDisabledList fills.
 */
package cn.vallario.app.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.EditText;
import android.widget.ListView;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.club.activity.ActivityMemberCardDisabledList;
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.crm.activity.ActivityReceptionistMemberDetail;
import cn.vallario.app.crm.activity.ActivityReceptionistMemberScan;
import cn.vallario.app.home.activity.ActivityHome;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The receptionist finds a member by phone from the role menu and opens the member's
 * disabled cards.
 */
public class DisabledCardsForReceptionTest extends ClubTestBase {

    @Test
    public void aMembersDisabledCards() throws Exception {
        // The camera permission is granted ahead of the scan screen, where the phone is typed in
        // instead of scanned.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // One member object serves both the member list answer and the search answer.
        String member = "{\"userId\":1101,\"id\":701,\"realname\":\"周一\",\"phone\":\"13800001111\",\"cardNumber\":\"20010101\","
                + "\"avatar\":\"\",\"gender\":\"1\"}";
        answer("app/club/membership/receptionist/get-member-list", "{\"list\":[" + member + "]}");
        answer("app/club/membership/receptionist/member-search", "{\"vipUserInfo\":" + member + ",\"otherInfo\":[],"
                + "\"vipUserCards\":[" + MemberCardTest.YEAR_CARD + "],\"ringList\":{},\"sign\":0,\"agentConsume\":0}");
        // The swim card, marked enabled and renamed, is the one disabled card the list must show.
        answer("app/club/member-cards/get-vip-user-invalid-cards", "{\"cardList\":["
                + MemberCardTest.SWIM_CARD.replace("\"status\":1", "\"status\":1,\"enabled\":1").replace("游泳次卡", "已停用的次卡") + "]}");
        ActivityHome home = openStaffMenu(RoleType.Receptionist, "memberSearch", "会员查询");

        tapStaffButton(home, "memberSearch");
        ActivityReceptionistMemberScan scan = follow(ActivityReceptionistMemberScan.class);
        ((EditText) scan.findViewById(R.id.et_receptionist_member_scan_bottom)).setText("13800001111");
        tap(scan.findViewById(R.id.tv_receptionist_member_scan_bottom_confirm));
        ActivityReceptionistMemberDetail detail = follow(ActivityReceptionistMemberDetail.class);
        ListView cards = detail.findViewById(R.id.lv_receptionist_member_detail_cards);
        // Loaded once the adapter holds the one card plus the list's headers and footers.
        waitUntil("the member's cards", () -> cards.getAdapter() != null
                && cards.getAdapter().getCount() == 1 + cards.getHeaderViewsCount() + cards.getFooterViewsCount());

        // The last adapter position lies past the card and the headers, and the test expects it to
        // open the disabled list.
        tapRow(cards, cards.getAdapter().getCount() - 1);

        ActivityMemberCardDisabledList disabled = follow(ActivityMemberCardDisabledList.class);
        waitForText(disabled.getWindow().getDecorView(), "已停用的次卡");
        // The list is asked for by userId 1101, not by the member's id 701.
        assertEquals("1101", lastRequest("app/club/member-cards/get-vip-user-invalid-cards").params.get("userId"));
    }

    @Test
    public void anotherClubsMemberLeavesNoCardsBehind() throws Exception {
        storeClubMember(RoleType.Receptionist, RoleType.User, RoleType.Receptionist);
        // Club 200 here and user 11101 below give the first load a club and a member other than
        // those of the second load.
        GlobalModels.getCurrentUser().clubId = 200;
        answer("app/club/member-cards/get-vip-user-invalid-cards", "{\"cardList\":["
                + MemberCardTest.SWIM_CARD.replace("\"status\":1", "\"status\":1,\"enabled\":1").replace("游泳次卡", "别家的次卡") + "]}");
        ActivityMemberCardDisabledList.redirectToActivity(RuntimeEnvironment.getApplication(), 11101);
        waitForText(follow(ActivityMemberCardDisabledList.class).getWindow().getDecorView(), "别家的次卡");
        int[] cached = {0};
        // A holder array, because the lambda can't assign a local; the wait ends once the cache
        // has any row.
        waitUntil("the list cached", () -> {
            DBCacheUtils.getInstance().queryAll(list -> cached[0] = list.size());
            return cached[0] > 0;
        });

        GlobalModels.getCurrentUser().clubId = CLUB_ID;
        // The second load fails, so only a cached list could put the other club's card on the
        // screen.
        answerError("app/club/member-cards/get-vip-user-invalid-cards", 1, "");
        ActivityMemberCardDisabledList.redirectToActivity(RuntimeEnvironment.getApplication(), 1101);
        ActivityMemberCardDisabledList disabled = follow(ActivityMemberCardDisabledList.class);

        waitForToast(R.string.toast_network_error);
        // The other club's cached card must not show for this club's member.
        assertNull(findText(disabled.getWindow().getDecorView(), "别家的次卡"));
    }
}
