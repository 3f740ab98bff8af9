/*
 * Tests the venue page, which Host places in an activity of its own, then follows its city, search
 * and sport entries. openVenues stores a member and the current city, prepares the
 * recommended-venue, sport-type and city replies, and waits until the one venue is drawn. Each of
 * the three tests starts from there. They check the city saved through ActivityGymChooseCity or
 * the parameters of the recommend request.
 */
package cn.vallario.app.gym;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import cn.vallario.app.R;
import cn.vallario.app.club.ClubTestBase;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.gym.activity.ActivityGymChooseCity;
import cn.vallario.app.gym.activity.ActivityGymDetail;
import cn.vallario.app.gym.activity.ActivityGymSearchList;
import cn.vallario.app.gym.activity.ActivityGymTypeList;
import cn.vallario.app.gym.fragment.FragmentGymMain;
import cn.vallario.app.gym.model.ItemGymCity;

import org.junit.Test;

/**
 * Finding venues: the venue page (FragmentGymMain, which no screen of the program hosts,
 * so the test hosts it), choosing the city, searching by name and browsing a sport.
 */
public class FindVenueTest extends ClubTestBase {
    static final String VENUES = "{\"list\":[{\"id\":2001,\"name\":\"跃动健身 滨江店\",\"logo\":\"\",\"clubTheme\":\"\",\"price\":60,"
            + "\"address\":\"滨江区江南大道1号\",\"distance\":\"1.2km\",\"status\":1}]}";

    /** Hosts the venue page as a home screen would. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so the app's style is in place when the
            // fragment inflates its views.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout content = new FrameLayout(this);
            // The container needs this id so the transaction below can add the fragment into it.
            content.setId(R.id.lay_content);
            setContentView(content);
            // commitNow adds the fragment at once, so its views exist when onCreate returns.
            getSupportFragmentManager().beginTransaction().add(R.id.lay_content, new FragmentGymMain()).commitNow();
        }
    }

    private Host openVenues() throws Exception {
        storeClubMember(RoleType.User, RoleType.User);
        // Saved before launch so the page starts with 杭州, the city that the search request sends
        // later.
        ActivityGymChooseCity.saveCurrentCity("杭州");
        answer("app/Court/Court/recommend", VENUES);
        answer("app/Court/Court/getCourtType", "{\"list\":[{\"id\":\"t3\",\"name\":\"羽毛球\",\"typeCover\":\"\"}]}");
        // Cities grouped under letter keys, plus a hot-city list that also contains 上海.
        answer("app/communitys/get-some-city", "{\"list\":{\"h\":[{\"name\":\"杭州\"}],\"s\":[{\"name\":\"上海\"}]},"
                + "\"hotCity\":[{\"name\":\"上海\"},{\"name\":\"杭州\"}]}");
        Host host = launch(Host.class);
        waitForText(host.getWindow().getDecorView(), "跃动健身 滨江店");
        return host;
    }

    @Test
    public void aCityIsChosen() throws Exception {
        Host host = openVenues();

        tap(host.findViewById(R.id.lay_gym_main_city));
        ActivityGymChooseCity cities = follow(ActivityGymChooseCity.class);
        ListView list = cities.findViewById(R.id.lv_choose_city);
        // Waits until the adapter holds at least two items besides headers and footers.
        waitUntil("the cities", () -> list.getAdapter() != null
                && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount() + 1);
        // Scans from the first non-header position and skips items that are not ItemGymCity. The
        // index of the last item named 上海 is kept, and it stays -1 if none matches.
        int shanghai = -1;
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof ItemGymCity && "上海".equals(((ItemGymCity) item).name)) {
                shanghai = i;
            }
        }
        tapRow(list, shanghai);

        assertEquals("上海", ActivityGymChooseCity.getCurrentCity());
        // Choosing a city stores it and closes the chooser.
        assertEquals(true, cities.isFinishing());
    }

    @Test
    public void aVenueIsFoundByName() throws Exception {
        Host host = openVenues();

        tap(host.findViewById(R.id.lay_gym_main_search));
        ActivityGymSearchList search = follow(ActivityGymSearchList.class);
        ((EditText) search.findViewById(R.id.et_gym_search_list_search)).setText("滨江");
        ListView list = search.findViewById(R.id.lv_gym_search);
        // Typing is enough to start the search. The wait ends once a venue row exists beyond
        // headers and footers.
        waitUntil("the venue found", () -> list.getAdapter() != null
                && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        assertEquals("滨江", lastRequest("app/Court/Court/recommend").params.get("name"));
        // The request carries the typed text and the stored city.
        assertEquals("杭州", lastRequest("app/Court/Court/recommend").params.get("city"));

        // The first position after the headers is the one venue found.
        tapRow(list, list.getHeaderViewsCount());
        follow(ActivityGymDetail.class);
    }

    @Test
    public void aSportListsItsVenues() throws Exception {
        Host host = openVenues();

        // The sport is found by the name given in the getCourtType reply.
        tapText(host.getWindow().getDecorView(), "羽毛球");
        ActivityGymTypeList sport = follow(ActivityGymTypeList.class);
        ListView list = sport.findViewById(R.id.lv_gym_type);
        waitUntil("the venues of the sport", () -> list.getAdapter() != null
                && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        // The sport's id, t3, is sent as courtTypeId.
        assertEquals("t3", lastRequest("app/Court/Court/recommend").params.get("courtTypeId"));
    }
}
