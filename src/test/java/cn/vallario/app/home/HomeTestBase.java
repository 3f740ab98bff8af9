package cn.vallario.app.home;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

import cn.vallario.app.AppTestBase;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.common.model.ItemUser;
import cn.vallario.app.entry.activity.ActivityEntry;
import cn.vallario.app.home.activity.ActivityHome;


import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/**
 * What the tests of the home tabs, messages and common screens share: the program started with a
 * session stored, up to its home screen, and ways to find and press what a screen shows.
 */
public abstract class HomeTestBase extends AppTestBase {
    /**
     * The main feed: not checked in today, one post.
     */
    protected static final String HOME_MAIN = "{\"signed\":0,\"score\":12,\"tips\":\"今天还没有打卡\","
            + "\"shareUrl\":\"http://127.0.0.1:18089/share/check.html\",\"recordNotice\":\"说说今天练了什么\","
            + "\"findList\":[],\"postsData\":[{\"id\":1,\"title\":\"夏季训练营开始报名\",\"textDes\":\"八周体能课程，名额有限\","
            + "\"image\":\"\",\"url\":\"http://127.0.0.1:18089/posts/1.html\",\"publishTime\":1780000000,\"recommendPostType\":0}]}";

    /**
     * Starts the program as a returning user whose session is stored and follows it to home.
     */
    protected ActivityHome openHome() throws Exception {
        return openHome(USER_JSON);
    }

    /**
     * As openHome, with the session the login left given as the login's answer.
     */
    protected ActivityHome openHome(String session) throws Exception {
        if (!new java.io.File(data, "app/posts/wefit-home.json").exists()) {
            answer("app/posts/wefit-home", HOME_MAIN);
        }
        agree();
        GlobalModels.setCurrentUser(ItemUser.parseItem(new JSONObject(session)));
        launch(ActivityEntry.class);
        return follow(ActivityHome.class);
    }

    /**
     * The stored session with a chat token, so home signs in to the IM service.
     */
    protected static final String CHAT_USER_JSON = USER_JSON.replace("\"chatToken\":\"\"", "\"chatToken\":\"chat-1001\"");

    /**
     * The first shown view under root whose text is the one given, or null.
     */
    protected static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The row of the list (counting its headers) whose view shows the text, or -1.
     */
    protected static int rowWithText(AdapterView<?> list, String text) {
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        if (adapter == null) {
            return -1;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            if (findText(row, text) != null) {
                return i;
            }
        }
        return -1;
    }

    protected void longClickRow(AdapterView<?> list, int position) {
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        AdapterView.OnItemLongClickListener listener = list.getOnItemLongClickListener();
        assertNotNull(listener);
        listener.onItemLongClick(list, adapter.getView(position, null, list), position, adapter.getItemId(position));
        idle();
    }

    /**
     * Lets answers already on their way arrive and be handled: about half a second of clock and
     * real time.
     */
    protected void settle() {
        for (int i = 0; i < 10; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Waits until the program has stopped asking the server: no new request for about a second
     * (at most ten seconds in all).
     */
    protected void settleRequests() {
        int seen = -1;
        int quiet = 0;
        for (int i = 0; i < 100 && quiet < 10; i++) {
            settleBriefly();
            int now = server.requests().size();
            quiet = now == seen ? quiet + 1 : 0;
            seen = now;
        }
        settle();
    }

    private void settleBriefly() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    protected String string(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }
}
