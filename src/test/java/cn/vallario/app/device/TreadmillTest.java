/*
 * Runs a whole treadmill session as a member and checks the upload it ends with.
 * TreadmillLink.nearby places the treadmill in the next Bluetooth LE scan and on the GATT link the
 * app opens, and the Treadmill object then reports its own status. The clock moves only through
 * the main looper's idleFor, so the scan wait, the run time and the uploaded seconds all follow
 * from those calls. The server answer to sync-run gives the page that the result screen must open.
 */
package cn.vallario.app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.vallario.app.R;
import cn.vallario.app.club.ClubTestBase;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.device.activity.ActivityDeviceFsbleFind;
import cn.vallario.app.device.activity.ActivityDeviceFsbleTreadmill;
import cn.vallario.app.home.activity.ActivityHome;
import cn.vallario.app.home.fragment.FragmentHomeClub;
import cn.vallario.app.home.view.ViewHomeTab;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import treadmill.Treadmill;

/**
 * A member finds the treadmill nearby from the club tab's menu, connects, runs and stops,
 * and the run goes up to the club.
 */
public class TreadmillTest extends ClubTestBase {

    @Test
    public void aRunOnTheTreadmillIsUploaded() throws Exception {
        // The scan, connect and location permissions are granted before the treadmill is placed or
        // any screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION);
        // The address is what the upload must send as deviceId, and the name is what the
        // found-devices dialog must list.
        Treadmill treadmill = new Treadmill("C0:11:22:33:44:55", "FS-TM0155");
        // -60 is the signal strength reported in the treadmill's scan result.
        TreadmillLink.nearby(treadmill, -60);
        storeClubMember(RoleType.User, RoleType.User);
        answerClub("[" + menu("treadmill", "智能跑步机") + "]");
        // jumpUrl is the page that ActivityWeb must be opened with once the run is stopped.
        answer("wx/uber/api/sync-run", "{\"jumpUrl\":\"http://127.0.0.1:18089/run/result/7\"}");
        ActivityHome home = openHome();
        tapTab(home, ViewHomeTab.TabType.Club);
        FragmentHomeClub club = clubTabShowing(home, "智能跑步机");

        // Index 0 is the only menu entry, "智能跑步机".
        tapClubMenu(club, 0);
        ActivityDeviceFsbleFind find = follow(ActivityDeviceFsbleFind.class);
        tap(find.findViewById(R.id.lay_btn));
        // Two seconds of looper time let the scan report the treadmill before the devices dialog
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Dialog devices = dialogWith(R.id.rv_devices);
        RecyclerView list = devices.findViewById(R.id.rv_devices);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("FS-TM0155", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        tap(list.getChildAt(0).findViewById(R.id.btn_choose));
        ActivityDeviceFsbleTreadmill run = follow(ActivityDeviceFsbleTreadmill.class);
        tap(run.findViewById(R.id.btn_start));
        // Sixty-three seconds of looper time carry the run past one minute, and the timer text is
        // then awaited at "01:00".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(63));
        assertEquals(Treadmill.RUNNING, treadmill.status());
        TextView time = run.findViewById(R.id.tv_time);
        waitUntil("a minute run", () -> "01:00".contentEquals(time.getText()));
        assertEquals("1.0", ((TextView) run.findViewById(R.id.tv_speed)).getText().toString());
        // At speed 1.0 per hour, one minute covers 1/60 ≈ 0.0167, shown rounded to two places as
        // 0.02.
        assertEquals("0.02", ((TextView) run.findViewById(R.id.tv_distance)).getText().toString());

        // A second tap on btn_start asks to stop the run, and iv_btn in the dialog that comes up
        // confirms it.
        tap(run.findViewById(R.id.btn_start));
        tap(dialogWith(R.id.iv_btn).findViewById(R.id.iv_btn));
        assertNotEquals(Treadmill.RUNNING, treadmill.status());

        ActivityWeb result = follow(ActivityWeb.class);
        assertEquals("http://127.0.0.1:18089/run/result/7", result.getIntent().getStringExtra(ActivityWeb.INTENT_URL));
        assertEquals("C0:11:22:33:44:55", lastRequest("wx/uber/api/sync-run").params.get("deviceId"));
        int seconds = Integer.parseInt(lastRequest("wx/uber/api/sync-run").params.get("time"));
        int meters = Integer.parseInt(lastRequest("wx/uber/api/sync-run").params.get("distance"));
        // The time may run from 60 to 65 seconds because the looper ran 63 seconds plus the stop
        // steps.
        assertTrue("run time " + seconds, seconds >= 60 && seconds <= 65);
        // The metres are the whole-number result of seconds × 1000 / 3600 at 1.0 per hour, written
        // as seconds * 10 / 36. For example, 63 s gives 630 / 36 = 17.
        assertEquals(seconds * 10 / 36, meters);
        // Once the run has been handed off to the result page, the run screen is finishing.
        assertTrue(run.isFinishing());
    }
}
