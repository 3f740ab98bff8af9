/*
 * Launches the app from the entry activity with a stored session and checks the home tab bar: the
 * club tab is visible, tapping a tab swaps which fragment is shown, and a stored preference makes
 * a later launch open on the join-club page. It extends AppTestBase directly, so it registers its
 * own feed reply, agreement and session instead of using openHome.
 */
package cn.vallario.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import cn.vallario.app.AppTestBase;
import cn.vallario.app.R;
import cn.vallario.app.common.util.SPUtils;
import cn.vallario.app.entry.activity.ActivityEntry;
import cn.vallario.app.home.activity.ActivityHome;
import cn.vallario.app.home.fragment.FragmentHomeJoinClub;
import cn.vallario.app.home.fragment.FragmentHomeMain;
import cn.vallario.app.home.fragment.FragmentHomeUser;
import cn.vallario.app.home.view.ViewHomeTab;
import cn.vallario.app.im.fragment.FragmentIMHistoryList;

import org.junit.Test;

/**
 * With a session stored the app opens home; its tabs show and switch, and it opens on the
 * tab the stored choice names.
 */
public class HomeTabsTest extends AppTestBase {
    /**
     * The feed reply this class registers itself; it differs from HomeTestBase's HOME_MAIN only in
     * its blank share and record fields.
     */
    static final String HOME_MAIN = "{\"signed\":0,\"score\":12,\"tips\":\"今天还没有打卡\",\"shareUrl\":\"\",\"recordNotice\":\"\","
            + "\"findList\":[],\"postsData\":[{\"id\":1,\"title\":\"夏季训练营开始报名\",\"textDes\":\"八周体能课程，名额有限\","
            + "\"image\":\"\",\"url\":\"http://127.0.0.1:18089/posts/1.html\",\"publishTime\":1780000000,\"recommendPostType\":0}]}";

    @Test
    public void tabsSwitchAndStartTabFollowsTheStoredChoice() throws Exception {
        answer("app/posts/wefit-home", HOME_MAIN);
        agree();
        storeSession();

        launch(ActivityEntry.class);
        ActivityHome home = follow(ActivityHome.class);
        assertNotNull(shownFragment(home, FragmentHomeMain.class));
        ViewHomeTab tabs = home.findViewById(R.id.lay_tabs);
        assertEquals(View.VISIBLE, findTab(tabs, ViewHomeTab.TabType.Club).getVisibility());

        // Where checked, a tap shows the chosen tab's fragment and hides the one before it.
        tap(findTab(tabs, ViewHomeTab.TabType.Mine));
        assertNotNull(shownFragment(home, FragmentHomeUser.class));
        assertNull(shownFragment(home, FragmentHomeMain.class));
        tap(findTab(tabs, ViewHomeTab.TabType.ImHistory));
        assertNotNull(shownFragment(home, FragmentIMHistoryList.class));
        tap(findTab(tabs, ViewHomeTab.TabType.Main));
        assertNotNull(shownFragment(home, FragmentHomeMain.class));
        assertNull(shownFragment(home, FragmentIMHistoryList.class));

        // The preference is saved between launches, so only the second launch through the entry
        // activity can read it; that launch must show the join-club fragment instead of the feed.
        SPUtils.getInstance().saveHomeDefaultShowClubPage(true);
        launch(ActivityEntry.class);
        ActivityHome again = follow(ActivityHome.class);
        assertNotNull(shownFragment(again, FragmentHomeJoinClub.class));
        assertNull(shownFragment(again, FragmentHomeMain.class));
    }
}
