/*
 * Drives the hidden server switch on the login screen against two local servers: the base class's
 * server on PORT and a second one started on DEV_PORT with its own data folder. Ten clicks on the
 * hidden layout must set SwitchServerUtils to dev, point the base URL at DEV_PORT and add (DEV) to
 * the confirm button. A country-code request must then reach only the dev server. Ten more clicks
 * must undo all three changes.
 */
package cn.vallario.app.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import cn.vallario.app.AppTestBase;
import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.util.SwitchServerUtils;
import cn.vallario.app.entry.activity.ActivityEntryLogin;

import clubserver.ClubServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Ten quick taps on the hidden spot of the login screen switch to the dev server, ten more
 * switch back.
 */
public class DevServerSwitchTest extends AppTestBase {

    @Test
    public void hiddenTapsSwitchToTheDevServerAndBack() throws Exception {
        // The dev server is started before the login screen so the switched app has somewhere to
        // connect, and the finally block stops it even when an assertion fails.
        ClubServer dev = ClubServer.start(DEV_PORT, temp.newFolder("dev-data"));
        try {
            ActivityEntryLogin login = startToLogin();
            View hidden = login.findViewById(R.id.lay_switch_server);
            TextView confirm = login.findViewById(R.id.tv_phone_confirm);

            for (int i = 0; i < 10; i++) {
                click(hidden);
            }
            assertTrue(SwitchServerUtils.getIsDevServer());
            assertEquals("http://127.0.0.1:" + DEV_PORT + "/", Constant.getBaseUrl());
            assertTrue(confirm.getText().toString().endsWith("(DEV)"));

            tap(login.findViewById(R.id.lay_country_code));
            waitUntil("a request to the dev server", () -> !dev.requests("app/users/get-area-num-list").isEmpty());
            // The main server must have no such request, so the switch moved the traffic instead
            // of copying it.
            assertTrue(server.requests("app/users/get-area-num-list").isEmpty());
            // The country dialog is closed before the second round of clicks on the login screen.
            ShadowDialog.getLatestDialog().dismiss();

            for (int i = 0; i < 10; i++) {
                click(hidden);
            }
            assertFalse(SwitchServerUtils.getIsDevServer());
            assertEquals("http://127.0.0.1:" + PORT + "/", Constant.getBaseUrl());
            assertFalse(confirm.getText().toString().contains("(DEV)"));
        } finally {
            dev.stop();
        }
    }
}
