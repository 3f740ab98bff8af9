/*
 * Opens the feed post in ActivityWeb and plays the page's part by calling sendData on the JS
 * interface registered as WefitJSInterface. The bridge reads the type of the JSON it gets to
 * choose a native screen. pushNewWebview loads the URL in the same view, and pageClose 2 finishes
 * the screen. Text that is not JSON is shown in a dialog. The login's agreement link opens
 * ActivityWebSys at a fixed address.
 */
package cn.vallario.app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.activity.ActivityWebSys;
import cn.vallario.app.entry.activity.ActivityEntryLogin;
import cn.vallario.app.home.HomeTestBase;
import cn.vallario.app.home.activity.ActivityDiary;
import cn.vallario.app.home.activity.ActivityHome;
import cn.vallario.app.im.activity.ActivityIM;

import java.lang.reflect.Method;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * A post of the feed opens in the web screen, which loads it and answers the page's calls
 * of its JS bridge by opening the native screens they name; a call that is no command is shown as
 * it is. The agreement pages open in the plain web screen from the login.
 */
public class WebTest extends HomeTestBase {

    private ActivityWeb openPost() throws Exception {
        ActivityHome home = openHome();
        ListView list = home.findViewById(R.id.lv_home_main);
        waitUntil("the post in the feed", () -> rowWithText(list, "夏季训练营开始报名") >= 0);
        tapRow(list, rowWithText(list, "夏季训练营开始报名"));
        return follow(ActivityWeb.class);
    }

    /**
     * Depth-first search returning the first WebView found, since wv_web may be a wrapper around
     * the system WebView.
     */
    private static WebView systemWebView(View root) {
        if (root instanceof WebView) {
            return (WebView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = systemWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * What the page does with {@code WefitJSInterface.sendData(data)}.
     */
    private void pageSends(ActivityWeb web, String data) throws Exception {
        WebView view = systemWebView(web.findViewById(R.id.wv_web));
        assertNotNull(view);
        // The shadow keeps each object added with addJavascriptInterface by its name, so the
        // page's call is made on the same object.
        Object bridge = shadowOf(view).getJavascriptInterface("WefitJSInterface");
        assertNotNull(bridge);
        Method sendData = bridge.getClass().getMethod("sendData", String.class);
        // The bridge class may not be public, and then calling even its public method needs
        // setAccessible.
        sendData.setAccessible(true);
        sendData.invoke(bridge, data);
        // The bridge may hand its work to the main thread, so the looper is run before the result
        // is checked.
        idle();
    }

    @Test
    public void aPostLoadsAndItsBridgeOpensNativeScreens() throws Exception {
        ActivityWeb web = openPost();
        WebView view = systemWebView(web.findViewById(R.id.wv_web));
        assertNotNull(view);
        assertEquals("http://127.0.0.1:18089/posts/1.html", shadowOf(view).getLastLoadedUrl());

        pageSends(web, "{\"type\":\"pushDiary\",\"data\":{}}");
        follow(ActivityDiary.class);

        pageSends(web, "{\"type\":\"pushPrivateTalk\",\"data\":{\"userId\":2001}}");
        Intent chat = nextStartedActivity();
        assertEquals(ActivityIM.class.getName(), chat.getComponent().getClassName());

        pageSends(web, "{\"type\":\"pushNewWebview\",\"data\":{\"url\":\"http://127.0.0.1:18089/posts/2.html\"}}");
        // A new webview push reloads the same view rather than starting another web screen.
        assertEquals("http://127.0.0.1:18089/posts/2.html", shadowOf(view).getLastLoadedUrl());

        // An unknown type with pageClose 2 opens nothing, but still closes the web screen.
        pageSends(web, "{\"type\":\"x\",\"pageClose\":2,\"data\":{}}");
        assertTrue(web.isFinishing());
    }

    @Test
    public void aCallThatIsNoCommandIsShownAsItIs() throws Exception {
        ActivityWeb web = openPost();
        pageSends(web, "报名成功，请准时参加");
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        assertEquals("报名成功，请准时参加", content.getText().toString());
    }

    @Test
    public void theAgreementOpensInThePlainWebScreen() throws Exception {
        ActivityEntryLogin login = startToLogin();
        TextView check = login.findViewById(R.id.tv_check);
        // The agreement is one span of the check text; the test finds where it begins and takes
        // the clickable span at that character.
        int at = check.getText().toString().indexOf(string(R.string.txt_login_check_agreement));
        assertTrue(at >= 0);
        ClickableSpan[] links = ((Spanned) check.getText()).getSpans(at, at + 1, ClickableSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(check);
        ActivityWebSys page = follow(ActivityWebSys.class);
        WebView view = page.findViewById(R.id.wv_web);
        assertEquals("https://portal-a.example/app/pages/posts/0/1492", shadowOf(view).getLastLoadedUrl());
    }
}
