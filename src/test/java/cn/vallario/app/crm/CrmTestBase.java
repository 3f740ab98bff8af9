package cn.vallario.app.crm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.vallario.app.AppTestBase;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.model.ItemUser;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.util.SPUtils;
import cn.vallario.app.entry.activity.ActivityEntry;
import cn.vallario.app.home.activity.ActivityHome;
import cn.vallario.app.home.fragment.FragmentHomeClub;
import cn.vallario.app.home.model.ItemClubMenu;

import java.util.List;

import com.contrarywind.view.WheelView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

/**
 * A staff member of club 8 signed in: the app opens on the club tab, whose role menu (answered by
 * the stand-in) leads to the CRM screens.
 */
public abstract class CrmTestBase extends AppTestBase {
    protected static final int CLUB_ID = 8;
    protected static final int STAFF_ID = 2001;

    private static final String[] ROLE_MENU_PATHS = {
            "", "app/club/coache/my-is-coach-list", "app/club/membership/maintain/get-home",
            "app/club/membership/receptionist/get-home", "app/club/coache/my-is-manageList"};

    /**
     * Every test starts with the app's data cache empty, as after a fresh install.
     */
    @Before
    public void emptyCache() {
        DBCacheUtils.getInstance().deleteAllItems();
        int[] left = {-1};
        waitUntil("the cache emptied", () -> {
            DBCacheUtils.getInstance().queryAll(list -> left[0] = list.size());
            idle();
            return left[0] == 0;
        });
    }

    /**
     * When set before signing in, the club lets the role make sale calls through the phone-call
     * SDK.
     */
    protected boolean teleSales;

    /**
     * Stores a signed-in user of club 8 who holds the role given, with that role chosen.
     */
    protected void signInAs(RoleType role) throws JSONException {
        JSONObject user = new JSONObject(USER_JSON);
        JSONObject userData = user.getJSONObject("userData");
        userData.put("id", STAFF_ID);
        userData.put("nickname", "周顾问");
        userData.put("realname", "周顾问");
        userData.put("clubId", CLUB_ID);
        userData.put("clubName", "悦动健身");
        JSONObject clubRole = new JSONObject().put("type", role.value).put("name", "");
        if (teleSales) {
            clubRole.put("teleSales", 1).put("teleSalesMode", "sip");
            user.put("showTeleSales", 1);
        }
        userData.put("userRoles", new JSONArray().put(clubRole));
        user.put("inClubs", 1);
        GlobalModels.setCurrentUser(ItemUser.parseItem(user));
        GlobalModels.setCurrentRole(role);
        SPUtils.getInstance().saveHomeDefaultShowClubPage(true);
    }

    /**
     * Answers the club and the role's menu, signs in as the role, starts the app from its entry and
     * waits until the club tab shows the menu. menuList: the JSON array of the role's grid.
     */
    protected ActivityHome openClubTab(RoleType role, String menuList) throws Exception {
        return openClubTab(role, "[]", menuList);
    }

    protected ActivityHome openClubTab(RoleType role, String header, String menuList) throws Exception {
        answer("app/clubs/info2", "{\"clubData\":{\"id\":" + CLUB_ID + ",\"type\":0,\"name\":\"悦动健身\"}}");
        answer(ROLE_MENU_PATHS[role.ordinal()], "{\"header\":" + header + ",\"list\":" + menuList + "}");
        agree();
        signInAs(role);

        launch(ActivityEntry.class);
        ActivityHome home = follow(ActivityHome.class);
        assertNotNull(shownFragment(home, FragmentHomeClub.class));
        int count = new JSONArray(menuList).length();
        try {
            waitUntil("the role menu (" + count + " items)", () -> roleMenu(home) != null && roleMenu(home).getAdapter().getCount() == count);
        } catch (AssertionError e) {
            StringBuilder shown = new StringBuilder();
            for (androidx.fragment.app.Fragment fragment : home.getSupportFragmentManager().getFragments()) {
                shown.append(fragment.getClass().getSimpleName()).append(fragment.isHidden() ? "(hidden)" : "");
                if (fragment instanceof FragmentHomeClub && fragment.getView() != null) {
                    GridView grid = fragment.getView().findViewById(R.id.gv_home_club_menu);
                    shown.append("[grid ").append(grid.getAdapter() == null ? "none" : grid.getAdapter().getCount()).append("]");
                }
                shown.append(' ');
            }
            throw new AssertionError(e.getMessage() + "; fragments: " + shown, e);
        }
        return home;
    }

    /**
     * Taps the item of the role menu grid whose type is given.
     */
    protected void tapRoleMenu(ActivityHome home, String type) {
        GridView grid = roleMenu(home);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            ItemClubMenu item = (ItemClubMenu) grid.getAdapter().getItem(i);
            if (type.equals(item.type)) {
                View view = grid.getAdapter().getView(i, null, grid);
                AdapterView.OnItemClickListener listener = grid.getOnItemClickListener();
                listener.onItemClick(grid, view, i, i);
                idle();
                return;
            }
        }
        fail("no role menu item " + type);
    }

    /**
     * The role menu grid of the club tab that shows now.
     */
    private static GridView roleMenu(ActivityHome home) {
        FragmentHomeClub club = shownFragment(home, FragmentHomeClub.class);
        if (club == null || club.getView() == null) {
            return null;
        }
        GridView grid = club.getView().findViewById(R.id.gv_home_club_menu);
        return grid != null && grid.getAdapter() != null ? grid : null;
    }

    protected static String menu(String type, String name) {
        return "{\"type\":\"" + type + "\",\"name\":\"" + name + "\",\"link\":\"\"}";
    }

    /**
     * The row views of a list, laid out.
     */
    protected View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(Math.max(list.getWidth(), 720), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(Math.max(list.getHeight(), 1280), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getLeft() + list.getMeasuredWidth(), list.getTop() + list.getMeasuredHeight());
            holder = list.findViewHolderForAdapterPosition(position);
        }
        if (holder == null) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                sb.append(child.getTop()).append('-').append(child.getBottom()).append(' ');
            }
            fail("no row " + position + " of " + list.getAdapter().getItemCount() + " in " + list.getWidth() + "x" + list.getHeight() + ": " + sb);
        }
        return holder.itemView;
    }

    /**
     * The list's own adapter, without the header and footer rows a list may add around it.
     */
    protected static ListAdapter rowsOf(ListView list) {
        ListAdapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    protected void waitForRows(ListView list, int count) {
        waitUntil(count + " rows", () -> list.getAdapter() != null && rowsOf(list).getCount() == count);
    }

    protected static View row(ListView list, int position) {
        return rowsOf(list).getView(position, null, list);
    }

    protected static TextView viewWithText(Activity activity, int stringId) {
        TextView view = viewWithText(activity.getWindow().getDecorView(), activity.getString(stringId));
        assertNotNull("no view with " + activity.getString(stringId), view);
        return view;
    }

    protected static void assertShows(View view, String text) {
        List<String> shown = texts(view);
        for (String one : shown) {
            if (one.contains(text)) {
                return;
            }
        }
        fail("\"" + text + "\" not shown in " + shown);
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

    /**
     * Turns the wheel of the DialogBottomPicker showing now to the option given and confirms it.
     */
    protected void pick(int index) {
        waitUntil("a picker", () -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != null && latest.isShowing() && latest.findViewById(R.id.options1) != null;
        });
        Dialog dialog = latestDialog();
        WheelView wheel = dialog.findViewById(R.id.options1);
        wheel.setCurrentItem(index);
        tap(dialog.findViewById(R.id.tv_confirm));
    }

    protected void type(EditText editText, String text) {
        editText.setText(text);
        idle();
    }

    protected String param(String path, String key) {
        return lastRequest(path).params.get(key);
    }

    protected void assertParam(String path, String key, String expected) {
        assertEquals(key + " of " + path, expected, param(path, key));
    }
}
