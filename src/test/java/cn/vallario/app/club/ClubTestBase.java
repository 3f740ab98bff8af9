package cn.vallario.app.club;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.vallario.app.AppTestBase;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.model.ItemUser;
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.entry.activity.ActivityEntry;
import cn.vallario.app.home.activity.ActivityHome;
import cn.vallario.app.home.fragment.FragmentHomeUser;
import cn.vallario.app.home.view.HomeTabItemView;
import cn.vallario.app.home.view.ViewHomeTab;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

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
        tap(ClubSwitchTest.clickableParent(waitForText(mine.getView(), title)));
    }

    protected void answerClub(String menusJson) throws IOException {
        answer("app/clubs/info2", club(menusJson));
    }

    protected void tapTab(ActivityHome home, ViewHomeTab.TabType type) {
        HomeTabItemView tab = tab(home.findViewById(R.id.lay_tabs), type);
        assertNotNull("tab " + type, tab);
        tap(tab);
    }

    private static HomeTabItemView tab(View view, ViewHomeTab.TabType type) {
        if (view instanceof HomeTabItemView && ((HomeTabItemView) view).mType == type) {
            return (HomeTabItemView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                HomeTabItemView found = tab(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Empties what the app cached under the key, so a screen shows what the server answers now
     * rather than what an earlier run left.
     */
    protected void forgetCache(String key) {
        boolean[] written = new boolean[1];
        DBCacheUtils.putData(key, "", () -> written[0] = true);
        waitUntil("the cache of " + key + " emptied", () -> written[0]);
    }

    /**
     * The first view under root that shows the text, or null.
     */
    protected static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Waits until the screen shows the text, and returns its view.
     */
    protected View waitForText(View root, String text) {
        View[] found = new View[1];
        waitUntil("the text \"" + text + "\"", () -> {
            root.requestLayout();
            found[0] = findText(root, text);
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Waits for the text on the screen and taps the row or button that holds it.
     */
    protected void tapText(View root, String text) {
        tap(ClubSwitchTest.clickableParent(waitForText(root, text)));
    }

    /**
     * Taps the row of an AdapterView (a ListView or GridView) as a user's finger does.
     */
    protected void tapRow(AdapterView<?> list, int position) {
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        idle();
        View row = adapter.getView(position, null, list);
        list.performItemClick(row, position, adapter.getItemId(position));
        idle();
    }

    /**
     * The row view of a RecyclerView at the position, laid out.
     */
    protected View rowOf(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }
}
