/*
 * Tests joining a club from the club tab's join screen when the user has no club yet.
 * openJoinScreen() grants the camera permission, stores a session, opens home, taps the club tab's
 * join button and returns the scan screen. Tests then enter or scan a code and check the toast,
 * the join request's parameters, the current club id in GlobalModels, and whether the scan screen
 * finished.
 */
package cn.vallario.app.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.widget.EditText;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.club.activity.ActivityClubAuthenticationScan;
import cn.vallario.app.home.activity.ActivityHome;
import cn.vallario.app.home.fragment.FragmentHomeJoinClub;
import cn.vallario.app.home.view.ViewHomeTab;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * A signed-in user without a club joins one from the club tab's join screen, by the club's
 * code or by scanning its QR code.
 */
public class ClubJoinTest extends ClubTestBase {
    /**
     * Join reply with clubId 2001 and one user role; tests compare the stored club id with CLUB_ID
     * from the base class.
     */
    static final String JOINED = "{\"clubId\":2001,\"userRoles\":[{\"type\":\"user\",\"name\":\"会员\",\"prompt\":0}]}";

    private ActivityHome mHome;

    private ActivityClubAuthenticationScan openJoinScreen() throws Exception {
        // Granted up front, since the scan screen uses the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        storeSession();
        answerClub("[]");
        // Kept in mHome so a test can go back to the home screen after the scan screen finishes.
        ActivityHome home = mHome = openHome();
        tapTab(home, ViewHomeTab.TabType.Club);
        FragmentHomeJoinClub join = shownFragment(home, FragmentHomeJoinClub.class);
        tap(join.getView().findViewById(R.id.tv_join));
        return follow(ActivityClubAuthenticationScan.class);
    }

    @Test
    public void joinsByTheClubCode() throws Exception {
        answer("app/clubs/join-club", JOINED);
        ActivityClubAuthenticationScan scan = openJoinScreen();

        EditText code = scan.findViewById(R.id.et_club_authentication_bottom);
        code.setText("BJ2001");
        tap(scan.findViewById(R.id.tv_club_authentication_bottom_confirm));

        waitForToast(R.string.toast_club_authentication_authenticate_success);
        assertEquals("BJ2001", lastRequest("app/clubs/join-club").params.get("authCode"));
        // The real name isn't typed on this screen, so it must come from the signed-in user's
        // data.
        assertEquals("林小跑", lastRequest("app/clubs/join-club").params.get("realname"));
        assertEquals(CLUB_ID, GlobalModels.getCurrentClubId());
        assertTrue(scan.isFinishing());
        // Back home, the club tab shows the club joined at once.
        tapTab(mHome, ViewHomeTab.TabType.Club);
        clubTabShowing(mHome, "跃动健身 滨江店");
        assertNull(shownFragment(mHome, FragmentHomeJoinClub.class));
    }

    @Test
    public void joinsByTheScannedQrCode() throws Exception {
        answer("app/clubs/join-club", JOINED);
        ActivityClubAuthenticationScan scan = openJoinScreen();

        // Only the link's authCode parameter is sent; its other parameters play no part in the
        // request.
        scan.onQRCodeRead("https://club.example.com/join?authCode=BJ2001&from=poster", null);

        waitForToast(R.string.toast_club_authentication_authenticate_success);
        assertEquals("BJ2001", lastRequest("app/clubs/join-club").params.get("authCode"));
        assertEquals(CLUB_ID, GlobalModels.getCurrentClubId());
    }

    @Test
    public void anEmptyCodeIsRefused() throws Exception {
        // No join reply is registered, since no request should go out for an empty code.
        ActivityClubAuthenticationScan scan = openJoinScreen();

        tap(scan.findViewById(R.id.tv_club_authentication_bottom_confirm));

        waitForToast(R.string.toast_club_authentication_input_empty);
        assertTrue(server.requests("app/clubs/join-club").isEmpty());
    }

    @Test
    public void aQrCodeOfNoClubIsRefused() throws Exception {
        ActivityClubAuthenticationScan scan = openJoinScreen();

        // A link with no authCode must give the not-effective toast and send nothing.
        scan.onQRCodeRead("https://example.com/some/page", null);

        waitForToast(R.string.toast_club_authentication_not_effective_qr_code);
        assertTrue(server.requests("app/clubs/join-club").isEmpty());
    }

    @Test
    public void aCodeTheServerRefusesKeepsTheUserOutside() throws Exception {
        answerError("app/clubs/join-club", 1, "邀请码已失效");
        ActivityClubAuthenticationScan scan = openJoinScreen();

        EditText code = scan.findViewById(R.id.et_club_authentication_bottom);
        code.setText("OLD123");
        tap(scan.findViewById(R.id.tv_club_authentication_bottom_confirm));

        waitUntil("the server's refusal", () -> "邀请码已失效".equals(latestToast()));
        // The club id stays 0, meaning no club, and the scan screen stays open for another try.
        assertEquals(0, GlobalModels.getCurrentClubId());
        assertTrue(!scan.isFinishing());
    }
}
