/*
 * Checks the home feed: the list built from the wefit-home reply, the first-page request, opening
 * a post in the web screen, and that a failed reload still shows the earlier post. Both tests use
 * the default feed reply that HomeTestBase.openHome registers when none is stored.
 */
package cn.vallario.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.home.activity.ActivityHome;
import cn.vallario.app.home.fragment.FragmentHomeMain;

import org.junit.Test;

/**
 * The home tab lists the posts of posts/wefit-home and opens one in the web screen; the
 * first page is kept, so a failed reload still shows it.
 */
public class HomeFeedTest extends HomeTestBase {

    @Test
    public void feedListsThePostsAndOpensOne() throws Exception {
        ActivityHome home = openHome();
        FragmentHomeMain feed = shownFragment(home, FragmentHomeMain.class);
        assertNotNull(feed);
        ListView list = home.findViewById(R.id.lv_home_main);
        waitUntil("the post in the feed", () -> rowWithText(list, "夏季训练营开始报名") >= 0);
        // Paging starts at offset 0, read from the latest feed request.
        assertEquals("0", lastRequest("app/posts/wefit-home").params.get("start"));

        // Tapping the post starts ActivityWeb with the post's url as its INTENT_URL extra.
        tapRow(list, rowWithText(list, "夏季训练营开始报名"));
        Intent web = nextStartedActivity();
        assertEquals(ActivityWeb.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18089/posts/1.html", web.getStringExtra(ActivityWeb.INTENT_URL));
    }

    @Test
    public void aFailedReloadKeepsTheLastFeed() throws Exception {
        ActivityHome home = openHome();
        ListView list = home.findViewById(R.id.lv_home_main);
        waitUntil("the post in the feed", () -> rowWithText(list, "夏季训练营开始报名") >= 0);

        // The error reply replaces the feed answer only after the first load. The count taken just
        // before relaunching lets the wait tell the new request apart from the first.
        answerError("app/posts/wefit-home", 1, "服务器繁忙");
        int before = server.requests("app/posts/wefit-home").size();
        launch(cn.vallario.app.entry.activity.ActivityEntry.class);
        ActivityHome again = follow(ActivityHome.class);
        waitUntil("the reload", () -> server.requests("app/posts/wefit-home").size() > before);
        ListView againList = again.findViewById(R.id.lv_home_main);
        // The relaunched home must still show the post even though its own request failed.
        waitUntil("the kept post", () -> rowWithText(againList, "夏季训练营开始报名") >= 0);
        assertTrue(rowWithText(againList, "夏季训练营开始报名") >= 0);
    }
}
