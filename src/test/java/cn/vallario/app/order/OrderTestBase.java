package cn.vallario.app.order;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.vallario.app.AppTestBase;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.club.fragment.FragmentHomeClubRoles;
import cn.vallario.app.common.model.ItemUser;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.util.SPUtils;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.view.WheelView;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.app.entry.activity.ActivityEntry;
import cn.vallario.app.home.activity.ActivityHome;
import cn.vallario.app.home.fragment.FragmentHomeClub;
import cn.vallario.app.home.model.ItemClubMenu;
import cn.vallario.app.order.activity.ActivityGroupCourseList;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;

/**
 * A user of club 3001 signed in, the app started from its entry on the club tab, whose menus (the
 * member's from the club, a staff role's from its own path) lead to the courses and coaches.
 */
public abstract class OrderTestBase extends AppTestBase {
    protected static final int CLUB_ID = 3001;
    protected static final String CLUB_NAME = "跃动健身 城西店";


    /**
     * Stores user 1001 of club 3001 as signed in, holding the roles given, in the role current.
     */
    protected void signIn(RoleType current, RoleType... roles) throws JSONException {
        JSONArray userRoles = new JSONArray();
        for (RoleType role : roles) {
            userRoles.put(new JSONObject().put("type", role.value).put("name", "").put("prompt", 0));
        }
        JSONObject session = new JSONObject(USER_JSON);
        session.put("inClubs", 1);
        JSONObject userData = session.getJSONObject("userData");
        userData.put("clubId", CLUB_ID);
        userData.put("clubName", CLUB_NAME);
        userData.put("userRoles", userRoles);
        GlobalModels.setCurrentUser(ItemUser.parseItem(session));
        GlobalModels.setCurrentRole(current);
        SPUtils.getInstance().saveHomeDefaultShowClubPage(true);
    }

    /**
     * A member's menu entry of the club (its customFlags).
     */
    protected static String memberMenu(String key, String name) throws JSONException {
        return new JSONObject().put("hidden", 1).put("key", key).put("name", name).put("img", "")
                .put("link", "").put("type", "").toString();
    }

    /**
     * A staff role's menu entry.
     */
    protected static String roleMenu(String type, String name) throws JSONException {
        return new JSONObject().put("type", type).put("name", name).put("link", "").toString();
    }

    /**
     * Starts the app from its entry signed in as a member, and waits for the club tab's menu.
     */
    protected ActivityHome openClubAsMember(String... menus) throws Exception {
        JSONArray flags = new JSONArray();
        for (String menu : menus) {
            flags.put(new JSONObject(menu));
        }
        answer("app/clubs/info2", new JSONObject().put("clubData", new JSONObject().put("id", CLUB_ID)
                .put("type", 0).put("name", CLUB_NAME).put("customFlags", flags)).toString());
        signIn(RoleType.User, RoleType.User);
        return openClubTab(menus.length);
    }

    /**
     * Starts the app from its entry signed in as the staff role, and waits for the buttons of its
     * staff page (the role's menu entries).
     */
    protected ActivityHome openClubAs(RoleType role, String... menus) throws Exception {
        String[] buttons = new String[menus.length];
        for (int i = 0; i < menus.length; i++) {
            JSONObject menu = new JSONObject(menus[i]);
            buttons[i] = staffButton(menu.getString("type"), menu.getString("name"));
        }
        answer("app/clubs/info2", new JSONObject().put("clubData", new JSONObject().put("id", CLUB_ID)
                .put("type", 0).put("name", CLUB_NAME)).toString());
        answerStaffPage(role, buttons);
        signIn(role, RoleType.User, role);
        agree();
        launch(ActivityEntry.class);
        ActivityHome home = follow(ActivityHome.class);
        staffPageShowing(home, new JSONObject(menus[menus.length - 1]).getString("name"));
        return home;
    }

    private ActivityHome openClubTab(int count) {
        agree();
        launch(ActivityEntry.class);
        ActivityHome home = follow(ActivityHome.class);
        assertNotNull(shownFragment(home, FragmentHomeClub.class));
        GridView grid = home.findViewById(R.id.gv_home_club_menu);
        waitUntil("the club menu", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == count);
        return home;
    }

    /**
     * Taps the club menu entry whose key (a member's menu) or the staff page's button whose type (a
     * staff role's) is given.
     */
    protected void tapMenu(ActivityHome home, String keyOrType) {
        if (shownFragment(home, FragmentHomeClubRoles.class) != null) {
            tapStaffButton(home, keyOrType);
            return;
        }
        GridView grid = home.findViewById(R.id.gv_home_club_menu);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            ItemClubMenu item = (ItemClubMenu) grid.getAdapter().getItem(i);
            if (keyOrType.equals(item.key)) {
                tapRow(grid, i);
                return;
            }
        }
        fail("no menu entry " + keyOrType);
    }

    /**
     * The member's club menu "团课" opens the group courses in order mode, showing the day's
     * courses of the list given.
     */
    protected ActivityGroupCourseList openCourseList(String courseList) throws Exception {
        answer("app/club/syllabuses/getTagsList", "[{\"id\":0,\"title\":\"全部\"},{\"id\":3,\"title\":\"瑜伽\"}]");
        answer("app/club/syllabuses/getCourseList", courseList);
        ActivityHome home = openClubAsMember(memberMenu("syllabus", "团课"));
        tapMenu(home, "syllabus");
        ActivityGroupCourseList list = follow(ActivityGroupCourseList.class);
        waitForRows(courseRows(list), 1);
        return list;
    }

    protected static RecyclerView courseRows(Activity activity) {
        LoadMoreRecyclerView view = activity.findViewById(R.id.rv_base);
        return view.getRv();
    }

    /**
     * The image buttons a screen added to its title, left to right, without the back button.
     */
    protected static List<View> titleButtons(TitleView title) {
        List<View> buttons = new ArrayList<>();
        addButtons(title, title.getBackButton(), buttons);
        return buttons;
    }

    private static void addButtons(View view, View back, List<View> buttons) {
        if (view instanceof ImageView && view != back && view.hasOnClickListeners()) {
            buttons.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                addButtons(((ViewGroup) view).getChildAt(i), back, buttons);
            }
        }
    }

    /**
     * Drags the wheel to the row given of its list, as a finger leaves it there.
     */
    protected void scrollWheel(WheelView wheel, int row) {
        idle();
        ViewGroup items = (ViewGroup) wheel.getChildAt(0);
        int height = items.getChildAt(0).getMeasuredHeight();
        wheel.scrollTo(0, row * height);
        long now = SystemClock.uptimeMillis();
        MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0);
        wheel.onTouchEvent(up);
        up.recycle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    protected static boolean shows(View view, String text) {
        for (String one : texts(view)) {
            if (one.contains(text)) {
                return true;
            }
        }
        return false;
    }

    protected void waitUntilShows(View view, String text) {
        waitUntil("the text \"" + text + "\"", () -> shows(view, text));
    }

    protected void waitForToast(String text) {
        waitUntil("the toast \"" + text + "\"", () -> text.equals(latestToast()));
    }

    protected Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        assertTrue("dialog not showing", dialog.isShowing());
        return dialog;
    }

    /**
     * Taps the confirm button of the DialogConfirm showing now.
     */
    protected void confirmDialog() {
        tap(latestDialog().findViewById(R.id.btn_confirm));
    }

    protected String param(String path, String key) {
        return lastRequest(path).params.get(key);
    }

    protected static String string(int id, Object... args) {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id, args);
    }
}
