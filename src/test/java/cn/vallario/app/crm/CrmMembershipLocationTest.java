/*
 * Covers the consultant location page and the switch that shares the consultant's own position.
 * `shareMyLocation` fakes a last known GPS fix and a one-colleague list, then finds the
 * consultant's own row by its tag and clicks it until the info-window switch exists. Switching on
 * sets the `LocationUtils` singleton's share flag and starts `ServiceMembershipLocation`. The test
 * builds that service from the started intent and checks the upload of the fix. Switching off
 * stops the service and sends the offline request. The other two tests close the page while the
 * list reply is still pending. They then check that `LocationUtils` holds no listeners and that no
 * dialog is showing.
 */
package cn.vallario.app.crm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;

import cn.vallario.app.R;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.util.location.LocationUtils;
import cn.vallario.app.crm.activity.ActivityMembershipLocation;
import cn.vallario.app.crm.service.ServiceMembershipLocation;
import cn.vallario.app.home.activity.ActivityHome;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

/**
 * A membership consultant's colleagues on the map stand-in, and the share switch that
 * starts the location service (which uploads the position) and stops it again.
 */
public class CrmMembershipLocationTest extends CrmTestBase {
    /**
     * Upload, offline and list paths are shared by all three tests.
     */
    static final String UPLOAD = "app/club/membership/maintain/set-gps";
    static final String OFFLINE = "app/club/membership/maintain/on-gps";
    static final String LIST = "app/club/membership/maintain/getSpecialUserList";

    @Test
    public void shareMyLocation() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The fix's longitude, 121.47, is expected as the upload's `x`, and its latitude, 31.23,
        // as `y`.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        here.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        answer("app/club/membership/maintain/getSpecialUserList", "{\"list\":[{\"userId\":2003,\"realname\":\"郑顾问\",\"online\":1,"
                + "\"gps\":\"121.48,31.24\",\"gpsLogTime\":1780000000,\"phone\":\"13700000003\"}]}");
        answer(UPLOAD, "{}");
        answer(OFFLINE, "{}");

        ActivityHome home = openClubTab(RoleType.Membership, "[" + menu("gps", "定位地图") + "]");
        tapStaffButton(home, "gps");
        ActivityMembershipLocation location = follow(ActivityMembershipLocation.class);
        ViewGroup list = (ViewGroup) ((ViewGroup) location.findViewById(R.id.lay_membership_location_memberships)).getChildAt(0);
        // Two rows: the one colleague from the reply plus the signed-in consultant.
        waitUntil("both of us listed", () -> list.getChildCount() == 2);
        assertShows(list, "郑顾问");

        View mine = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            // The row tag is compared with `STAFF_ID` boxed as an `Integer`, so `equals` can match
            // an `Integer` tag.
            if (Integer.valueOf(STAFF_ID).equals(list.getChildAt(i).getTag(R.id.id_view_position_tag))) {
                mine = list.getChildAt(i);
            }
        }
        assertNotNull(mine);
        // An effectively final copy, so the lambda below can use it.
        View me = mine;
        // The switch appears only after the page reacts to the click. Each try clicks, idles the
        // looper, and then looks for the switch.
        waitUntil("my position", () -> {
            me.performClick();
            idle();
            return location.findViewById(R.id.iv_membership_location_mine_info_window_switch) != null;
        });
        View shareSwitch = location.findViewById(R.id.iv_membership_location_mine_info_window_switch);
        assertFalse(LocationUtils.getInstance().isShareLocation());

        tap(shareSwitch);
        confirmDialog();
        assertTrue(LocationUtils.getInstance().isShareLocation());
        // Robolectric records the started service without running it, so the test builds it from
        // the same intent and delivers one start command.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ServiceMembershipLocation.class.getName(), started.getComponent().getClassName());
        ServiceController<ServiceMembershipLocation> service = Robolectric.buildService(ServiceMembershipLocation.class, started).create().startCommand(0, 1);
        assertTrue(ServiceMembershipLocation.isRunning());
        waitForRequest(UPLOAD);
        assertParam(UPLOAD, "x", "121.47");
        assertParam(UPLOAD, "y", "31.23");

        // The switch refuses a second toggle within two seconds of real time.
        Thread.sleep(2100);
        tap(location.findViewById(R.id.iv_membership_location_mine_info_window_switch));
        assertFalse(LocationUtils.getInstance().isShareLocation());
        Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(ServiceMembershipLocation.class.getName(), stopped.getComponent().getClassName());
        // Destroying the built service is what clears `isRunning`; the offline request is awaited
        // after that.
        service.destroy();
        assertFalse(ServiceMembershipLocation.isRunning());
        waitForRequest(OFFLINE);
    }

    @Test
    public void aReplyAfterLeavingDoesNotListenForLocations() throws Exception {
        answer(LIST, "{\"list\":[]}");
        leaveBeforeTheListIsHandled();
        // The private listener list is read through reflection. It must be empty, because the list
        // reply arrived after the page was gone.
        Field listeners = LocationUtils.class.getDeclaredField("mOnLocationListeners");
        listeners.setAccessible(true);
        assertTrue(((List<?>) listeners.get(LocationUtils.getInstance())).isEmpty());
    }

    @Test
    public void aFailedReplyAfterLeavingShowsNoDialog() throws Exception {
        // The stand-in has no list to give, so the reply is a failure; it comes after the page went.
        leaveBeforeTheListIsHandled();
        Dialog latest = ShadowDialog.getLatestDialog();
        // Passes when no dialog was ever created or the latest one is not showing.
        assertFalse(latest != null && latest.isShowing());
    }

    /**
     * Opens the location page as a consultant and leaves it once the list was asked for, before
     * its reply is handled.
     */
    private void leaveBeforeTheListIsHandled() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        signInAs(RoleType.Membership);
        ActivityController<ActivityMembershipLocation> page = Robolectric.buildActivity(ActivityMembershipLocation.class).create().start().resume();
        // Polls up to 250 × 20 ms, about 5 s, for the list request, then gives the reply 300 ms
        // more to arrive. It is handled by `idle()` only after the page has been destroyed.
        for (int i = 0; i < 250 && server.requests(LIST).isEmpty(); i++) Thread.sleep(20);
        Thread.sleep(300);
        page.pause().stop().destroy();
        idle();
    }
}
