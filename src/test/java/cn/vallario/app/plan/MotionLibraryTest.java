/*
 * Tests the motion library screen against canned answers from the test server. Each test queues
 * answers for the category and motion lists, then opens the library from the home menu. The first
 * two tests follow the taps through the screens to an action's web page. They check the request
 * parameters that each path sends: a muscle or apparatus name taken from a category cell, or the
 * typed title. The third test refuses the category list and expects the generic load-error toast.
 */
package cn.vallario.app.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.plan.activity.ActivityActionFilter;
import cn.vallario.app.plan.activity.ActivityActionList;
import cn.vallario.app.plan.activity.ActivityActionSearch;
import cn.vallario.app.plan.adapter.AdapterActionFilter;
import cn.vallario.app.plan.fragment.FragmentActionFilterPager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The motion library lists its categories by muscle and by apparatus; a category lists its
 * actions, an action opens its page; actions are also found by name.
 */
public class MotionLibraryTest extends PlanTestBase {
    /**
     * One category only, so categories() can wait for exactly one real item; both tabs are served
     * by this same answer.
     */
    static final String CATEGORIES = "{\"list\":[{\"id\":1,\"name\":\"胸部\",\"img\":\"\",\"link\":\"http://127.0.0.1:18089/muscles/1.html\","
            + "\"headImg\":\"\",\"desc\":\"胸大肌、胸小肌\",\"difficulty\":1}]}";
    /**
     * One action, whose url is the one assertOpensThePage expects after row 0 is tapped.
     */
    static final String MOTIONS = "{\"list\":[{\"id\":401,\"type\":1,\"title\":\"俯卧撑\",\"cover\":\"\","
            + "\"url\":\"http://127.0.0.1:18089/motions/401.html\",\"difficulty\":1,\"part\":\"胸部\",\"weapon\":\"\","
            + "\"explain\":\"\",\"images\":[],\"label\":[\"徒手\"]}],\"muscleList\":[],\"apparatusList\":[]}";

    /**
     * The category grid of the tab (0 muscles, 1 apparatus), its categories loaded.
     */
    private RecyclerView categories(ActivityActionFilter filter, int tab) {
        // An array holder, because the waiting lambda cannot assign a local; it keeps the grid
        // seen on the last check.
        RecyclerView[] found = new RecyclerView[1];
        waitUntil("the categories of tab " + tab, () -> {
            List<Fragment> pages = new ArrayList<>();
            for (Fragment fragment : filter.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof FragmentActionFilterPager && fragment.getView() != null) {
                    pages.add(fragment);
                }
            }
            // The pager has not built this tab's page yet: for tab 1 with only page 0 made, the
            // wait goes on.
            if (pages.size() <= tab) {
                return false;
            }
            found[0] = pages.get(tab).getView().findViewById(R.id.rv_action_filter);
            // Loaded means the adapter's real items equal the single category of CATEGORIES.
            return ((AdapterActionFilter) found[0].getAdapter()).getRealItemCount() == 1;
        });
        // Laid out so that cell(..., 0) has a child view to search for the text.
        layOut(found[0]);
        return found[0];
    }

    private void assertOpensThePage(String url) {
        Intent page = nextStartedActivity();
        assertNotNull("a page opened", page);
        assertEquals(ActivityWeb.class.getName(), page.getComponent().getClassName());
        assertEquals(url, page.getStringExtra(ActivityWeb.INTENT_URL));
    }

    @Test
    public void browsesActionsByMuscleAndByApparatus() throws Exception {
        answer("app/motion/get-motion-type-list", CATEGORIES);
        answer("app/motion/get-motion-list", MOTIONS);
        ActivityActionFilter filter = openFromHomeMenu("动作库", ActivityActionFilter.class);

        // The muscle tab's cell, so the list request carries the name as "muscle".
        tap(clickableParent(findText(cell(categories(filter, 0), 0), "胸部")));
        ActivityActionList actions = follow(ActivityActionList.class);
        waitForRequest("app/motion/get-motion-list");
        assertEquals("胸部", lastRequest("app/motion/get-motion-list").params.get("muscle"));
        ListView list = actions.findViewById(R.id.lv_action_list);
        waitForRows(list, 1);
        tapRow(list, 0);
        assertOpensThePage("http://127.0.0.1:18089/motions/401.html");

        // Switching to the apparatus tab lets categories(filter, 1) find the second pager page.
        tap(filter.findViewById(R.id.rb_action_filter_1));
        tap(clickableParent(findText(cell(categories(filter, 1), 0), "胸部")));
        follow(ActivityActionList.class);
        // This waits for a second request, because lastRequest would still return the first one
        // until the new one arrives.
        waitUntil("the apparatus' actions asked for", () -> server.requests("app/motion/get-motion-list").size() == 2);
        assertEquals("胸部", lastRequest("app/motion/get-motion-list").params.get("apparatus"));
    }

    @Test
    public void findsActionsByName() throws Exception {
        answer("app/motion/get-motion-type-list", CATEGORIES);
        answer("app/motion/get-motion-list", MOTIONS);
        ActivityActionFilter filter = openFromHomeMenu("动作库", ActivityActionFilter.class);

        tap(filter.findViewById(R.id.lay_action_filter_search));
        ActivityActionSearch search = follow(ActivityActionSearch.class);
        ((EditText) search.findViewById(R.id.et_action_search)).setText("俯卧");
        waitForRequest("app/motion/get-motion-list");
        assertEquals("俯卧", lastRequest("app/motion/get-motion-list").params.get("title"));
        ListView list = search.findViewById(R.id.lv_action_search);
        waitForRows(list, 1);
        tapRow(list, 0);
        assertOpensThePage("http://127.0.0.1:18089/motions/401.html");
    }

    @Test
    public void aRefusedCategoryListShowsTheLoadError() throws Exception {
        // The server refuses with code 1 and its own message, yet the test expects the app's
        // generic load-error string.
        answerError("app/motion/get-motion-type-list", 1, "服务器繁忙");
        openFromHomeMenu("动作库", ActivityActionFilter.class);

        waitForToast(R.string.toast_load_error);
    }
}
