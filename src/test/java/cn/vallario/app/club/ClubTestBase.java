package cn.vallario.app.club;

import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import cn.vallario.app.AppTestBase;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.model.ItemUser;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.entry.activity.ActivityEntry;
import cn.vallario.app.home.activity.ActivityHome;
import cn.vallario.app.home.fragment.FragmentHomeClub;
import cn.vallario.app.home.fragment.FragmentHomeUser;
import cn.vallario.app.home.view.ViewHomeTab;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A member of club 2001 (林跑, user 1001) signed in, and the app opened from its entry to home, as
 * the club's screens are reached.
 */
public abstract class ClubTestBase extends AppTestBase {
    protected static final int CLUB_ID = 2001;

    /**
     * The club as app/clubs/info2 answers it: one branch club (type 1) with a sister branch, and
     * the member menus given.
     */
    protected static String club(String menusJson) {
        return "{\"clubData\":{\"id\":" + CLUB_ID + ",\"type\":1,\"name\":\"跃动健身 滨江店\",\"logo\":\"\",\"slogan\":\"\","
                + "\"clubPhone\":\"0571-88886666\",\"clubAddress\":\"滨江区江南大道1号\",\"delay\":0,\"delayId\":0,"
                + "\"parentClubInfo\":{\"name\":\"跃动健身\",\"logo\":\"\"},"
                + "\"subClubLocationList\":[{\"clubId\":" + CLUB_ID + ",\"name\":\"滨江店\",\"authCode\":\"BJ2001\",\"in\":1,"
                + "\"clubAddress\":\"滨江区江南大道1号\",\"gps\":[]},{\"clubId\":2002,\"name\":\"西湖店\",\"authCode\":\"XH2002\","
                + "\"in\":0,\"clubAddress\":\"西湖区文三路8号\",\"gps\":[]}],"
                + "\"customFlags\":" + menusJson + ",\"gps\":[]}}";
    }

    /**
     * One entry of the member menu (customFlags) of the club.
     */
    protected static String menu(String key, String name) {
        return "{\"hidden\":1,\"key\":\"" + key + "\",\"name\":\"" + name + "\",\"img\":\"\",\"link\":\"\",\"type\":\"\"}";
    }

    /**
     * Stores the signed-in member of the club with the roles given (RoleType values), as a login
     * leaves them, in the role given.
     */
    protected void storeClubMember(RoleType current, RoleType... roles) throws JSONException {
        StringBuilder userRoles = new StringBuilder("[");
        for (RoleType role : roles) {
            if (userRoles.length() > 1) {
                userRoles.append(',');
            }
            userRoles.append("{\"type\":\"").append(role.value).append("\",\"name\":\"\",\"prompt\":0}");
        }
        userRoles.append(']');
        JSONObject session = new JSONObject(USER_JSON);
        session.put("inClubs", 1);
        JSONObject userData = session.getJSONObject("userData");
        userData.put("clubId", CLUB_ID);
        userData.put("clubName", "跃动健身 滨江店");
        userData.put("userRoles", new org.json.JSONArray(userRoles.toString()));
        GlobalModels.setCurrentUser(ItemUser.parseItem(session));
        GlobalModels.setCurrentRole(current);
    }

    /**
     * The app started as a user starts it, the agreement already accepted, showing home.
     */
    protected ActivityHome openHome() {
        agree();
        launch(ActivityEntry.class);
        return follow(ActivityHome.class);
    }

    /**
     * Home opened on the Mine tab, with the menu entries given (title and type each), as
     * app/users/wefitUserInfo lists them.
     */
    protected FragmentHomeUser openMine(String... titlesAndTypes) throws IOException {
        StringBuilder list = new StringBuilder("[");
        for (int i = 0; i + 1 < titlesAndTypes.length; i += 2) {
            if (list.length() > 1) {
                list.append(',');
            }
            list.append("{\"img\":\"\",\"title\":\"").append(titlesAndTypes[i]).append("\",\"type\":\"")
                    .append(titlesAndTypes[i + 1]).append("\",\"url\":\"\",\"data\":{\"points\":320}}");
        }
        list.append(']');
        answer("app/users/wefitUserInfo", "{\"vipStatus\":1,\"cardNumber\":\"20010001\",\"cardInfo\":{},\"list\":"
                + list + ",\"workerInfo\":[]}");
        ActivityHome home = openHome();
        tapTab(home, ViewHomeTab.TabType.Mine);
        return shownFragment(home, FragmentHomeUser.class);
    }

    /**
     * Taps the Mine menu entry of the title.
     */
    protected void tapMineMenu(FragmentHomeUser mine, String title) {
        // The menu is rebuilt as each load of its data (cache and server, on other threads) comes back,
        // so the row found first may be gone by the time a tap's pause is over: the row is taken once
        // it stays the same over such a pause and a moment of real time.
        View[] row = new View[1];
        waitUntil("the Mine menu entry \"" + title + "\" to stay", () -> {
            View before = findText(mine.getView(), title);
            try {
                Thread.sleep(150);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            pause(mine.getView());
            row[0] = findText(mine.getView(), title);
            return before != null && before == row[0];
        });
        tap(clickableParent(row[0]));
    }

    protected void answerClub(String menusJson) throws IOException {
        answer("app/clubs/info2", club(menusJson));
    }

    /**
     * The dialog on the screen that holds the view, the latest one if several do (a wait dialog
     * may have come and gone after it).
     */
    protected Dialog dialogWith(int viewId) {
        Dialog[] found = new Dialog[1];
        waitUntil("a dialog holding " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(viewId), () -> {
            List<Dialog> dialogs = ShadowDialog.getShownDialogs();
            for (int i = dialogs.size() - 1; i >= 0; i--) {
                if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(viewId) != null) {
                    found[0] = dialogs.get(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * Waits for the text on the screen and taps the row or button that holds it.
     */
    protected void tapText(View root, String text) {
        tap(clickableParent(waitForText(root, text)));
    }

    /**
     * The row of a RecyclerView on the screen that shows the text.
     */
    protected View rowWithText(View root, String text) {
        View view = waitForText(root, text);
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        assertNotNull("a row showing " + text, view);
        return view;
    }

    /**
     * A staff member of the club in the role, home opened on the club tab, which shows the role's
     * staff page with the buttons given (route key and title pairs).
     */
    protected ActivityHome openStaffMenu(RoleType role, String... keysAndTitles) throws Exception {
        storeClubMember(role, RoleType.User, role);
        answerClub("[]");
        String[] buttons = new String[keysAndTitles.length / 2];
        for (int i = 0; i < buttons.length; i++) {
            buttons[i] = staffButton(keysAndTitles[2 * i], keysAndTitles[2 * i + 1]);
        }
        answerStaffPage(role, buttons);
        ActivityHome home = openHome();
        tapTab(home, ViewHomeTab.TabType.Club);
        staffPageShowing(home, keysAndTitles[1]);
        return home;
    }

    /**
     * The club tab once it shows the text (the tab may be rebuilt while the club loads).
     */
    protected FragmentHomeClub clubTabShowing(ActivityHome home, String text) {
        return fragmentShowing(home, FragmentHomeClub.class, text);
    }

    /**
     * Taps the entry of the club tab's menu grid at the position.
     */
    protected void tapClubMenu(FragmentHomeClub club, int position) {
        tapRow((GridView) club.getView().findViewById(R.id.gv_home_club_menu), position);
    }
}
