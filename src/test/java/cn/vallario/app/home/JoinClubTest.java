/*
 * Covers the club tab for a user without a club. The tab sends the device's last known location to
 * the nearest-club search, shows an offer dialog for the club found, and joins it on confirm.
 * placeTheDevice runs before each test to grant location permissions and set a network-provider
 * fix. openClubTab checks that this fix arrives as the search coordinate, and offer() polls for
 * the dialog. A successful join sets the club and switches fragments, an error keeps the offer
 * open, and a club id of 0 shows no offer.
 */
package cn.vallario.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.home.activity.ActivityHome;
import cn.vallario.app.home.fragment.FragmentHomeClub;
import cn.vallario.app.home.fragment.FragmentHomeJoinClub;
import cn.vallario.app.home.view.DialogJoinNearestClub;
import cn.vallario.app.home.view.ViewHomeTab;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Without a club, the club tab finds the nearest club from where the device is and offers
 * to join it; joining makes it the user's club. A failed join leaves the offer open, and no club
 * nearby offers nothing.
 */
public class JoinClubTest extends HomeTestBase {
    /**
     * The name and desc fill the dialog, authCode goes into the join request, and id 7 is the club
     * id expected after joining.
     */
    private static final String NEAREST = "{\"club\":{\"id\":7,\"name\":\"静安店\",\"desc\":\"离你 800 米\","
            + "\"logo\":\"\",\"background\":\"\",\"authCode\":\"A1B2\"}}";

    @Before
    public void placeTheDevice() throws Exception {
        // Both permissions are granted before any screen starts, so the location lookup has them
        // when the tab opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(31.2304);
        here.setLongitude(121.4737);
        here.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Only the network provider gets a last known location, and this is the point the search
        // must send.
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
    }

    private ActivityHome openClubTab() throws Exception {
        ActivityHome home = openHome();
        tapTab(home, ViewHomeTab.TabType.Club);
        assertNotNull(shownFragment(home, FragmentHomeJoinClub.class));
        waitForRequest("app/clubs/search-coor-club");
        // The coordinate is longitude first, then latitude, joined by a comma.
        assertEquals("121.4737,31.2304", lastRequest("app/clubs/search-coor-club").params.get("coordinate"));
        return home;
    }

    private Dialog offer() {
        // Checks the type and that the dialog is showing, because the latest dialog could be a
        // different one or one already dismissed.
        waitUntil("the offer", () -> ShadowDialog.getLatestDialog() instanceof DialogJoinNearestClub
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void joinsTheNearestClub() throws Exception {
        answer("app/clubs/search-coor-club", NEAREST);
        answer("app/clubs/join-club", "{\"clubId\":7,\"userRoles\":[]}");
        ActivityHome home = openClubTab();
        Dialog offer = offer();
        assertEquals("静安店", ((TextView) offer.findViewById(R.id.tv_join_nearest_club_dialog_title)).getText().toString());
        assertEquals("离你 800 米", ((TextView) offer.findViewById(R.id.tv_join_nearest_club_dialog_content)).getText().toString());

        // Confirming sends the club's authCode and the user's name; on success the current club id
        // becomes 7, the club fragment replaces the join page and the offer closes.
        tap(offer.findViewById(R.id.tv_join_nearest_club_dialog_confirm));
        waitForRequest("app/clubs/join-club");
        assertEquals("A1B2", lastRequest("app/clubs/join-club").params.get("authCode"));
        assertEquals("林小跑", lastRequest("app/clubs/join-club").params.get("realname"));
        waitForToast(R.string.toast_club_authentication_authenticate_success);
        assertEquals(7, GlobalModels.getCurrentClubId());
        waitUntil("the club tab", () -> shownFragment(home, FragmentHomeClub.class) != null);
        assertTrue(!offer.isShowing());
    }

    @Test
    public void aFailedJoinKeepsTheOffer() throws Exception {
        answer("app/clubs/search-coor-club", NEAREST);
        // On a code 2 error the message is toasted, the offer stays open and the club id stays 0.
        answerError("app/clubs/join-club", 2, "该俱乐部暂不接受新会员");
        openClubTab();
        Dialog offer = offer();
        tap(offer.findViewById(R.id.tv_join_nearest_club_dialog_confirm));
        waitUntil("the reason", () -> "该俱乐部暂不接受新会员".equals(latestToast()));
        assertTrue(offer.isShowing());
        assertEquals(0, GlobalModels.getCurrentClubId());
    }

    @Test
    public void noClubNearbyOffersNothing() throws Exception {
        // A club with id 0 counts as none found: after settling no offer dialog has appeared and
        // the join-club page remains.
        answer("app/clubs/search-coor-club", "{\"club\":{\"id\":0}}");
        ActivityHome home = openClubTab();
        settle();
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof DialogJoinNearestClub));
        assertNotNull(shownFragment(home, FragmentHomeJoinClub.class));
    }
}
