/*
 * Checks the push path end to end: the pushed JSON is posted as one notification, its content
 * intent is launched as the trampoline activity, and the trampoline either starts the screen the
 * push type names or refuses it. Both tests open the home screen first, so the trampoline starts
 * on top of a running app. pushAndTap is the shared first half and asserts there is exactly one
 * notification. The club refusal depends on the push's clubId differing from the session's current
 * club.
 */
package cn.vallario.app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityPushMessageTransitional;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.home.HomeTestBase;
import cn.vallario.app.home.activity.ActivityHome;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The push trampoline: a push becomes a notification, and tapping it opens the screen its
 * type names through the trampoline, which closes itself. A push of another club is refused.
 */
public class PushTest extends HomeTestBase {

    /**
     * What the push service does with a message it receives, then what a tap on the notification starts.
     */
    private ActivityPushMessageTransitional pushAndTap(String message) throws Exception {
        // Stands in for the push service receiving the message; it should post exactly one
        // notification through the system manager.
        ActivityPushMessageTransitional.notifyToActivity(RuntimeEnvironment.getApplication(), message);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        // The pending intent keeps the intent it will fire, so the test can start it directly
        // instead of simulating a tap.
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(ActivityPushMessageTransitional.class.getName(), tap.getComponent().getClassName());
        // Starting the saved intent runs the trampoline, which reads the push and then acts on it.
        return launch(tap, ActivityPushMessageTransitional.class);
    }

    @Test
    public void aTappedPushOpensItsScreen() throws Exception {
        ActivityHome home = openHome();
        // A pushNewWebview push with clubId 0, the same club as the default session, so it is
        // accepted and its data.url is forwarded.
        ActivityPushMessageTransitional trampoline = pushAndTap("{\"type\":\"pushNewWebview\",\"title\":\"周末活动\","
                + "\"message\":\"周六晨跑报名开始\",\"clubId\":0,\"data\":{\"url\":\"http://127.0.0.1:18089/events/run.html\"}}");
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("周末活动", shadowOf(shown).getContentTitle().toString());
        assertEquals("周六晨跑报名开始", shadowOf(shown).getContentText().toString());
        // The trampoline opens the web screen with the push's URL as an extra, not the home
        // screen.
        Intent web = nextStartedActivity();
        assertNotNull(web);
        assertEquals(ActivityWeb.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18089/events/run.html", web.getStringExtra(ActivityWeb.INTENT_URL));
        // The trampoline finishes itself while home stays open underneath, so going back returns
        // to the app.
        assertTrue(trampoline.isFinishing());
        assertTrue(!home.isFinishing());
    }

    @Test
    public void aPushOfAnotherClubIsRefused() throws Exception {
        openHome();
        // clubId 9 differs from the session's club 0, which triggers the refusal.
        ActivityPushMessageTransitional trampoline = pushAndTap("{\"type\":\"pushNewWebview\",\"title\":\"新店开业\","
                + "\"message\":\"静安店开业\",\"clubId\":9,\"data\":{\"url\":\"http://127.0.0.1:18089/events/open.html\"}}");
        waitForToast(R.string.toast_notification_list_wrong_club);
        // A refused push starts nothing; the trampoline still closes after showing the toast.
        assertEquals(null, nextStartedActivity());
        assertTrue(trampoline.isFinishing());
    }
}
