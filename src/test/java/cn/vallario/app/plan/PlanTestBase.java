package cn.vallario.app.plan;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import cn.vallario.app.R;
import cn.vallario.app.entry.activity.ActivityEntry;
import cn.vallario.app.home.activity.ActivityHome;
import cn.vallario.app.pictureselector.SelectorTestBase;
import cn.vallario.app.plan.activity.ActivityMakePlan;
import cn.vallario.app.plan.activity.ActivityMakePlanDay;
import cn.vallario.app.plan.activity.ActivityMakePlanList;
import cn.vallario.app.plan.activity.ActivityPlanActionList;

import org.robolectric.RuntimeEnvironment;

/**
 * A signed-in user whose home offers the plan menus (my plans, make a plan, the motion library),
 * as the app opens them from its start.
 */
public abstract class PlanTestBase extends SelectorTestBase {
    static final String HOME_WITH_PLAN_MENUS = "{\"signed\":0,\"score\":0,\"tips\":\"\",\"shareUrl\":\"\",\"recordNotice\":\"\","
            + "\"findList\":[" + menu("我的计划", "myPlan") + "," + menu("制定计划", "makePlan") + "," + menu("动作库", "motionLibrary")
            + "],\"postsData\":[]}";

    private static String menu(String title, String model) {
        return "{\"cover\":\"\",\"title\":\"" + title + "\",\"model\":\"" + model + "\",\"data\":{}}";
    }

    /**
     * Starts the app signed in, taps the home menu entry of the title and opens the screen it
     * starts.
     */
    protected <T extends Activity> T openFromHomeMenu(String title, Class<T> cls) throws Exception {
        answer("app/posts/wefit-home", HOME_WITH_PLAN_MENUS);
        agree();
        storeSession();
        launch(ActivityEntry.class);
        ActivityHome home = follow(ActivityHome.class);
        tap(clickableParent(waitForText(home.getWindow().getDecorView(), title)));
        return follow(cls);
    }

    protected ActivityMakePlanList mPlanList;
    protected ActivityMakePlanDay mDay;

    /**
     * The make-plan screen of a new plan, opened from the (empty) list of the user's plans.
     */
    protected ActivityMakePlan openNewPlan() throws Exception {
        answer("app/customplan/get-list", "{\"customPlan\":[]}");
        answer("app/customplan/get-plan-cover", "{\"background\":\"\"}");
        mPlanList = openFromHomeMenu("制定计划", ActivityMakePlanList.class);
        waitForRequest("app/customplan/get-list");
        settle();
        tap(mPlanList.findViewById(R.id.tv_make_plan_list_empty));
        ActivityMakePlan make = follow(ActivityMakePlan.class);
        tapTipsAway(make.findViewById(R.id.iv_make_plan_tips));
        return make;
    }

    /**
     * The first-visit tips cover the screen's content: a user taps them, picture by picture, until
     * they go.
     */
    protected void tapTipsAway(View tips) {
        for (int i = 0; i < 5 && tips.getVisibility() == View.VISIBLE; i++) {
            tap(tips);
        }
        assertTrue("the tips are gone", tips.getVisibility() != View.VISIBLE);
    }

    /**
     * The action picker, opened from the add-action row of the first day of a new plan.
     */
    protected ActivityPlanActionList openActionPicker(ActivityMakePlan make) {
        // Rows under the header: the default week, its day, add a day, add a week.
        tapRow(make.findViewById(R.id.lv_make_plan), 2);
        mDay = follow(ActivityMakePlanDay.class);
        tapTipsAway(mDay.findViewById(R.id.iv_make_plan_day_tips));
        // Rows under the header: the default stage, add an action, add a stage.
        tapRow(mDay.findViewById(R.id.lv_make_plan_day), 2);
        ActivityPlanActionList actions = follow(ActivityPlanActionList.class);
        tapTipsAway(actions.findViewById(R.id.iv_action_list_tips));
        return actions;
    }

    protected static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * A button the screen's title bar shows with the text.
     */
    protected View titleButton(Activity activity, String text) {
        View view = findText(activity.findViewById(R.id.lay_title), text);
        assertNotNull("title button " + text, view);
        return clickableParent(view);
    }

    /**
     * The list's own adapter, without its header and footer rows.
     */
    @SuppressWarnings("unchecked")
    protected static <T extends ListAdapter> T adapterOf(ListView list) {
        ListAdapter adapter = list.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return (T) adapter;
    }

    protected void waitForRows(ListView list, int rows) {
        waitUntil(rows + " rows", () -> list.getAdapter() != null && adapterOf(list).getCount() == rows);
    }

    /**
     * The row's view as the list shows it, the list laid out first.
     */
    protected static View rowView(ListView list, int position) {
        layOut(list);
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        assertNotNull("row " + position, row);
        return row;
    }


    /**
     * Lets answers already on their way (the server's, after a cached copy was shown) arrive.
     */
    protected void settle() throws InterruptedException {
        for (int i = 0; i < 3; i++) {
            Thread.sleep(200);
            idle();
        }
    }

    /**
     * Presses and holds the row as a user does.
     */
    protected void longPressRow(ListView list, int position) {
        View row = rowView(list, position);
        list.getOnItemLongClickListener().onItemLongClick(list, row, position, list.getItemIdAtPosition(position));
        idle();
    }
}
