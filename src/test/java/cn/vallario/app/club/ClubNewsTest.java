/*
 * Tests reading club news and club events from the club tab's menu. openClubTab() stores a member,
 * answers the club request with a two-entry menu and returns the club fragment once it shows. Each
 * test registers its list answer, taps a menu entry by index and checks either the URL passed to
 * ActivityWeb or the paging of the news list. newsPage() and rows() build paged answers and count
 * data rows.
 */
package cn.vallario.app.club;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import cn.vallario.app.R;
import cn.vallario.app.club.activity.ActivityClubEventList;
import cn.vallario.app.club.activity.ActivityClubNews;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.home.activity.ActivityHome;
import cn.vallario.app.home.fragment.FragmentHomeClub;
import cn.vallario.app.home.view.ViewHomeTab;

import org.junit.Test;

/**
 * A member reads the club's news and its events from the club tab's menu.
 */
public class ClubNewsTest extends ClubTestBase {

    /**
     * Menu order sets the indexes used below: news is entry 0 and events entry 1.
     */
    private FragmentHomeClub openClubTab() throws Exception {
        storeClubMember(RoleType.User, RoleType.User);
        answerClub("[" + menu("news", "俱乐部新闻") + "," + menu("invite", "俱乐部活动") + "]");
        ActivityHome home = openHome();
        tapTab(home, ViewHomeTab.TabType.Club);
        return clubTabShowing(home, "俱乐部活动");
    }

    @Test
    public void newsOpensAnArticle() throws Exception {
        answer("app/club/news/get-list", "{\"newsData\":[{\"id\":81,\"title\":\"新器械到店\",\"abstract\":\"力量区升级\","
                + "\"cover\":\"\",\"url\":\"http://127.0.0.1:18089/news/81.html\",\"publishTime\":1700000000}]}");
        FragmentHomeClub club = openClubTab();

        tapClubMenu(club, 0);
        ActivityClubNews news = follow(ActivityClubNews.class);
        ListView list = news.findViewById(R.id.lv_club_news);
        // The count must exceed the footers, so an adapter holding only a footer doesn't count as
        // loaded.
        waitUntil("the news", () -> list.getAdapter() != null && list.getAdapter().getCount() > list.getFooterViewsCount());
        tapRow(list, 0);

        ActivityWeb article = follow(ActivityWeb.class);
        assertEquals("http://127.0.0.1:18089/news/81.html", article.getIntent().getStringExtra(ActivityWeb.INTENT_URL));
    }

    @Test
    public void moreNewsAddsTheNextPageOnce() throws Exception {
        // The first page holds 16 items with ids 1 to 16.
        answer("app/club/news/get-list", newsPage(1, 16));
        FragmentHomeClub club = openClubTab();

        tapClubMenu(club, 0);
        ActivityClubNews news = follow(ActivityClubNews.class);
        ListView list = news.findViewById(R.id.lv_club_news);
        waitUntil("the first page", () -> rows(list) == 16);
        // The answer is swapped before scrolling, so the next request gets a single item with id
        // 17.
        answer("app/club/news/get-list", newsPage(17, 1));
        // Scrolled to its end, the list asks for the next page.
        idle();
        // Selecting row 15, the last of 16, scrolls the list to its end, which triggers the
        // next-page request.
        list.setSelection(15);
        idle();

        waitUntil("the next page", () -> rows(list) > 16);
        // "start" is the number of rows already loaded: 16 rows give start 16.
        assertEquals("16", lastRequest("app/club/news/get-list").params.get("start"));
        // Exactly 17 rows shows the next page was added once and not twice.
        assertEquals(17, rows(list));
    }

    /**
     * Builds count items with consecutive ids from first; newsPage(17, 1) gives one item with id
     * 17. A comma goes before every item but the first, so the JSON stays valid.
     */
    private static String newsPage(int first, int count) {
        StringBuilder page = new StringBuilder("{\"newsData\":[");
        for (int i = first; i < first + count; i++) {
            page.append(i > first ? "," : "").append("{\"id\":").append(i).append(",\"title\":\"新闻").append(i)
                    .append("\",\"abstract\":\"\",\"cover\":\"\",\"url\":\"\",\"publishTime\":1700000000}");
        }
        return page.append("]}").toString();
    }

    /**
     * Counts data rows only, leaving out header and footer views; with no adapter yet it returns
     * 0.
     */
    private static int rows(ListView list) {
        return list.getAdapter() == null ? 0
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void eventsOpenAnEvent() throws Exception {
        answer("app/club/invite/get-list", "{\"inviteData\":[{\"cover\":\"\",\"type\":\"customACTIVITY\","
                + "\"url\":\"http://127.0.0.1:18089/events/5.html\",\"title\":\"周末骑行团\",\"status\":1,\"startTime\":1700000000}]}");
        FragmentHomeClub club = openClubTab();

        tapClubMenu(club, 1);
        ActivityClubEventList events = follow(ActivityClubEventList.class);
        // Tapping the event's title opens it, and its URL is passed on to ActivityWeb.
        tapText(events.getWindow().getDecorView(), "周末骑行团");

        ActivityWeb event = follow(ActivityWeb.class);
        assertEquals("http://127.0.0.1:18089/events/5.html", event.getIntent().getStringExtra(ActivityWeb.INTENT_URL));
    }
}
