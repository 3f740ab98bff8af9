package cn.vallario.app.crm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.vallario.app.AppTestBase;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.model.ItemUser;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.util.SPUtils;
import cn.vallario.app.entry.activity.ActivityEntry;
import cn.vallario.app.home.activity.ActivityHome;

import java.util.List;

import com.contrarywind.view.WheelView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;

/**
 * A staff member of club 8 signed in: the app opens on the club tab, whose staff page (its buttons
 * answered by the stand-in) leads to the CRM screens.
 */
public abstract class CrmTestBase extends AppTestBase {
    protected static final int CLUB_ID = 8;
    protected static final int STAFF_ID = 2001;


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
     * Answers the club and the role's staff page, signs in as the role, starts the app from its entry
     * and waits until the club tab shows the staff page's buttons. menuList: the JSON array of the
     * role's menu entries (type and name each), listed as the buttons of the page's grid.
     */
    protected ActivityHome openClubTab(RoleType role, String menuList) throws Exception {
        JSONArray menus = new JSONArray(menuList);
        String[] buttons = new String[menus.length()];
        for (int i = 0; i < buttons.length; i++) {
            buttons[i] = staffButton(menus.getJSONObject(i).getString("type"), menus.getJSONObject(i).getString("name"));
        }
        return openStaffPage(role, "[{\"layoutType\":8,\"list\":[" + String.join(",", buttons) + "]}]",
                menus.getJSONObject(buttons.length - 1).getString("name"));
    }

    /**
     * The same with the staff page's home endpoint answering the layouts given, waiting for the text.
     */
    protected ActivityHome openStaffPage(RoleType role, String layouts, String text) throws Exception {
        answer("app/clubs/info2", "{\"clubData\":{\"id\":" + CLUB_ID + ",\"type\":0,\"name\":\"悦动健身\"}}");
        answer(STAFF_HOME_PATHS[role.ordinal()], layouts);
        agree();
        signInAs(role);

        launch(ActivityEntry.class);
        ActivityHome home = follow(ActivityHome.class);
        staffPageShowing(home, text);
        return home;
    }

    protected static String menu(String type, String name) {
        return "{\"type\":\"" + type + "\",\"name\":\"" + name + "\",\"link\":\"\"}";
    }

    /**
     * The row view of a list at the position, where the list shows it.
     */
    protected View row(RecyclerView list, int position) {
        return rowOf(list, position);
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
