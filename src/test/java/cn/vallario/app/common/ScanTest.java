/*
 * Drives the QR scanner the way the camera reader would, by calling onQRCodeRead with a decoded
 * string after opening it from the Mine tab's scan entry. Each test stubs the server answers
 * first, then opens the home screen with a session, and then reads one code. A download link that
 * carries an authCode asks to join a club and posts the code to join-club. For a receptionist, a
 * code that carries a phone starts a member search. A plain URL opens ActivityWeb, and anything
 * else is refused with a toast while the scanner stays open.
 */
package cn.vallario.app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityQRCodeScan;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.model.ItemUser;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.crm.activity.ActivityReceptionistMemberDetail;
import cn.vallario.app.entry.activity.ActivityEntry;
import cn.vallario.app.home.HomeTestBase;
import cn.vallario.app.home.activity.ActivityHome;
import cn.vallario.app.home.fragment.FragmentHomeUser;
import cn.vallario.app.home.view.ViewHomeTab;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The scanner opened from the Mine tab handles what it reads, as the camera's reader hands
 * it over: a club's auth code joins that club, a receptionist's member code finds the member, and
 * a link opens as a page. A code that is none of these is refused, and a failed join says why.
 */
public class ScanTest extends HomeTestBase {
    /**
     * A join link: the scanner takes the authCode value A1B2 from the query and sends it; the
     * extra from parameter is ignored.
     */
    private static final String JOIN_CODE = "https://app.scanhost.example/app/pages/download?authCode=A1B2&from=poster";

    @Before
    public void allowTheCamera() {
        // The scanner needs the camera permission, so it is granted before every test; otherwise
        // opening it would stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    private ActivityQRCodeScan openScanner(String session) throws Exception {
        // The Mine tab requests the user info when it is shown, so this answer must be in place
        // before home opens.
        answer("app/users/wefitUserInfo", "{\"vipStatus\":0,\"list\":[],\"workerInfo\":[]}");
        ActivityHome home = openHome(session);
        return openScanner(home);
    }

    private ActivityQRCodeScan openScanner(ActivityHome home) {
        tapTab(home, ViewHomeTab.TabType.Mine);
        FragmentHomeUser mine = shownFragment(home, FragmentHomeUser.class);
        assertNotNull(mine);
        tap(mine.getView().findViewById(R.id.lay_scan));
        return follow(ActivityQRCodeScan.class);
    }

    @Test
    public void anAuthCodeJoinsItsClub() throws Exception {
        // The join answer names club 7, which becomes the current club after a success.
        answer("app/clubs/join-club", "{\"clubId\":7,\"userRoles\":[]}");
        ActivityQRCodeScan scan = openScanner(USER_JSON);
        scan.onQRCodeRead(JOIN_CODE, null);
        idle();
        // The join is not sent right away: a confirm dialog appears first, and only its confirm
        // button sends the request.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(string(R.string.txt_scan_join_club_content), ((TextView) ask.findViewById(R.id.tv_content)).getText().toString());
        tap(ask.findViewById(R.id.btn_confirm));
        waitForRequest("app/clubs/join-club");
        assertEquals("A1B2", lastRequest("app/clubs/join-club").params.get("authCode"));
        waitForToast(R.string.toast_scan_join_club_success);
        assertEquals(7, GlobalModels.getCurrentClubId());
        assertTrue(scan.isFinishing());
    }

    @Test
    public void aFailedJoinSaysWhy() throws Exception {
        // The server fails the join with code 3 and a message, and the toast shows that message as
        // is.
        answerError("app/clubs/join-club", 3, "授权码已失效");
        ActivityQRCodeScan scan = openScanner(USER_JSON);
        scan.onQRCodeRead(JOIN_CODE, null);
        idle();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        waitUntil("the reason", () -> "授权码已失效".equals(latestToast()));
        // After a failed join the club stays at 0 and the scanner stays open so another code can
        // be read.
        assertEquals(0, GlobalModels.getCurrentClubId());
        assertTrue(!scan.isFinishing());
    }

    @Test
    public void aReceptionistFindsTheMemberOfACode() throws Exception {
        answer("app/club/membership/receptionist/member-search", "{\"vipUserInfo\":{\"id\":5001,\"name\":\"林跑\"},"
                + "\"otherInfo\":[],\"vipUserCards\":[],\"ringList\":{}}");
        // Makes the session a receptionist of club 7; the role set below is what turns a scanned
        // code into a member search.
        String session = USER_JSON.replace("\"clubId\":0,", "\"clubId\":7,")
                .replace("\"userRoles\":[]", "\"userRoles\":[{\"type\":\"receptionist\",\"name\":\"前台\",\"prompt\":0}]");
        answer("app/users/wefitUserInfo", "{\"vipStatus\":0,\"list\":[],\"workerInfo\":[]}");
        answer("app/posts/wefit-home", HOME_MAIN);
        agree();
        GlobalModels.setCurrentUser(ItemUser.parseItem(new JSONObject(session)));
        GlobalModels.setCurrentRole(RoleType.Receptionist);
        launch(ActivityEntry.class);
        ActivityQRCodeScan scan = openScanner(follow(ActivityHome.class));

        // The phone number sits between the open bracket and the (vip) mark; only the 11 digits
        // 13912345678 are sent as the phone parameter.
        scan.onQRCodeRead("https://app.scanhost.example/app/pages/download?authCode=C9&i=#{-[13912345678(vip)", null);
        waitForRequest("app/club/membership/receptionist/member-search");
        assertEquals("13912345678", lastRequest("app/club/membership/receptionist/member-search").params.get("phone"));
        follow(ActivityReceptionistMemberDetail.class);
        assertTrue(scan.isFinishing());
    }

    @Test
    public void aLinkOpensAsAPage() throws Exception {
        ActivityQRCodeScan scan = openScanner(USER_JSON);
        scan.onQRCodeRead("http://127.0.0.1:18089/events/run.html", null);
        idle();
        Intent web = nextStartedActivity();
        assertEquals(ActivityWeb.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18089/events/run.html", web.getStringExtra(ActivityWeb.INTENT_URL));
        assertTrue(scan.isFinishing());
    }

    @Test
    public void aJoinLinkWithoutItsCodeIsRefused() throws Exception {
        ActivityQRCodeScan scan = openScanner(USER_JSON);
        // An empty authCode is refused as a club code that is no longer valid, not opened as a web
        // page.
        scan.onQRCodeRead("https://app.scanhost.example/app/pages/download?authCode=", null);
        idle();
        waitForToast(R.string.toast_club_authentication_not_effective_qr_code);
        assertTrue(!scan.isFinishing());
    }

    @Test
    public void aCodeThatIsNoneOfTheseIsRefused() throws Exception {
        ActivityQRCodeScan scan = openScanner(USER_JSON);
        // A string with no URL scheme matches no case, so the scanner toasts a wrong URL and
        // starts nothing.
        scan.onQRCodeRead("NOTALINK", null);
        idle();
        waitForToast(R.string.toast_web_wrong_url);
        assertTrue(!scan.isFinishing());
        assertEquals(null, nextStartedActivity());
    }
}
