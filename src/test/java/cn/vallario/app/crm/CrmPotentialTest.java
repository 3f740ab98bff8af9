/*
 * Covers two flows that both start from the potential-customer list, which is reached from the
 * club tab's staff menu as a membership consultant. In the first flow, the add form is filled
 * field by field, and each missing field is refused before any save request. In the second flow, a
 * contacts provider serves two people, and the import screen sends both in one batch. Both flows
 * share openPotentialList. It answers the list, level, banner-menu and source paths, then waits
 * until the list shows its single row, so later steps can rely on the list being loaded.
 */
package cn.vallario.app.crm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListView;

import cn.vallario.app.R;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.crm.activity.ActivityCrmAddPotential;
import cn.vallario.app.crm.activity.ActivityCrmMemberList;
import cn.vallario.app.crm.activity.ActivityImportPotentialMember;
import cn.vallario.app.home.activity.ActivityHome;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A membership consultant adds a potential customer by hand and imports two from the
 * phone's contacts, both from the potential-customer list of the club tab.
 */
public class CrmPotentialTest extends CrmTestBase {
    /**
     * Server paths for the list load, the single save and the batch import; the tests count and
     * inspect requests by these keys.
     */
    static final String LIST = "app/club/membership/maintain/get-my-potential-user-list";
    static final String SAVE = "app/club/membership/maintain/add-edit-potential-user";
    static final String IMPORT = "app/club/membership/maintain/batch-add-potential-user";

    /**
     * The phone's contacts: two people.
     */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Every query returns the same two rows, whatever URI, selection or sort order is
            // asked for. The cursor takes its columns from the caller's projection, and
            // MatrixCursor.addRow throws unless each row has exactly one value per column, so the
            // rows below fit a three-column projection only.
            MatrixCursor cursor = new MatrixCursor(projection);
            // The phone is stored with spaces, so the import test can check that "138 0000 1111"
            // arrives as "13800001111".
            cursor.addRow(new Object[]{"Amy", "138 0000 1111", "Amy"});
            cursor.addRow(new Object[]{"Bob", "139 0000 2222", "Bob"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * Answers every path the list screen and its pickers ask for before the home screen opens,
     * then taps through to the list. Because the answers are set first, the list and any later
     * picker find their replies ready.
     */
    private ActivityCrmMemberList openPotentialList() throws Exception {
        // One potential user, so waitForRows below can wait for exactly one row.
        answer(LIST, "{\"total\":1,\"list\":[{\"potentialUserId\":501,\"name\":\"孙潜\",\"phone\":\"136****0005\",\"mobile\":\"13600000005\"}]}");
        answer("app/club/membership/maintain/get-potential-user-mark-level-list", "[{\"title\":\"意向强\",\"group\":1,\"id\":21}]");
        answer("app/club/membership/maintain/get-potential-user-banner-menu", "{\"data\":[{\"type\":\"addpotential\",\"name\":\"导入潜客\"}]}");
        answer("app/page/vipUser/get-potential-user-source-list", "[{\"name\":\"朋友介绍\",\"id\":2}]");
        ActivityHome home = openClubTab(RoleType.Membership, "[" + menu("potentialCustomers", "潜在客户") + "]");
        tapStaffButton(home, "potentialCustomers");
        ActivityCrmMemberList list = follow(ActivityCrmMemberList.class);
        // Returns only once the list shows its row, so callers don't race the first load.
        waitForRows(((cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView) list.findViewById(R.id.rv_base)).getRv(), 1);
        return list;
    }

    @Test
    public void addAPotentialCustomer() throws Exception {
        answer(SAVE, "{}");
        ActivityCrmMemberList list = openPotentialList();
        TitleView title = list.findViewById(R.id.lay_title);
        // The title's add button appears after the screen has built, so the test waits for it
        // rather than assuming it is already there.
        waitUntil("the add button", () -> title.getBtnContainer(false).getChildCount() == 1);
        tap(title.getBtnContainer(false).getChildAt(0));
        ActivityCrmAddPotential form = follow(ActivityCrmAddPotential.class);

        // Name is checked first and gender second, and neither refusal may reach the server, as
        // the assertion after them proves.
        tap(form.findViewById(R.id.tv_commit));
        waitForToast(R.string.hint_crm_add_potential_name);
        type(form.findViewById(R.id.et_name), "周潜");
        tap(form.findViewById(R.id.tv_commit));
        waitForToast(R.string.hint_crm_add_potential_gender);
        assertTrue(server.requests(SAVE).isEmpty());

        // pick(0) takes the first gender, and the form sends it as "1", as asserted below.
        tap(form.findViewById(R.id.lay_gender));
        pick(0);
        type(form.findViewById(R.id.et_phone), "13700007777");
        tap(form.findViewById(R.id.lay_group));
        // The group picker offers only what the level list returned, so the test waits until that
        // list has been asked for before choosing.
        waitUntil("the groups", () -> !server.requests("app/club/membership/maintain/get-potential-user-mark-level-list").isEmpty());
        // The first level has id 21, which becomes levelId.
        pick(0);
        tap(form.findViewById(R.id.lay_source));
        waitUntil("the sources", () -> !server.requests("app/page/vipUser/get-potential-user-source-list").isEmpty());
        // The first source, 朋友介绍, has id 2, which becomes source.
        pick(0);
        assertShows(form.findViewById(R.id.tv_source), "朋友介绍");
        // The list request count is taken before committing, so the later check proves a reload
        // happened after the save.
        int loads = server.requests(LIST).size();
        tap(form.findViewById(R.id.tv_commit));

        waitForRequest(SAVE);
        assertParam(SAVE, "realname", "周潜");
        assertParam(SAVE, "phone", "13700007777");
        assertParam(SAVE, "gender", "1");
        assertParam(SAVE, "levelId", "21");
        assertParam(SAVE, "source", "2");
        // A customer added from the add button sends no potentialUserId at all.
        assertEquals(null, param(SAVE, "potentialUserId"));
        waitUntil("the form closed", form::isFinishing);
        waitUntil("the list reloaded", () -> server.requests(LIST).size() > loads);
    }

    @Test
    public void importTwoContacts() throws Exception {
        answer(IMPORT, "{}");
        // Registering the provider and granting READ_CONTACTS must both happen before the import
        // screen opens.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        ActivityCrmMemberList list = openPotentialList();
        RecyclerView menu = list.findViewById(R.id.rv_menu);
        // The banner menu answer holds one entry, so the function menu settles at one item.
        waitUntil("the function menu", () -> itemCount(menu) == 1);
        tap(row(menu, 0).findViewById(R.id.lay_item));
        ActivityImportPotentialMember contacts = follow(ActivityImportPotentialMember.class);

        // Confirming with nobody selected is refused with a toast.
        tap(contacts.findViewById(R.id.tv_sure_selected_person));
        waitForToast(R.string.toast_import_potential_customer_please_select_contact_person);

        ListView people = contacts.findViewById(R.id.lv_import_potential_member);
        waitForRows(people, 2);
        // Each click uses the same number for position and id and selects one person, so two
        // clicks select both.
        for (int i = 0; i < 2; i++) {
            people.performItemClick(row(people, i), i, i);
        }
        // Lets the selection counter catch up before it is read.
        idle();
        assertShows(contacts.findViewById(R.id.tv_selected_number_of_person), "2");
        tap(contacts.findViewById(R.id.tv_sure_selected_person));

        waitForRequest(IMPORT);
        // The batch arrives as one JSON array string in a single parameter, in contact order: Amy
        // first, Bob second.
        JSONArray sent = new JSONArray(param(IMPORT, "potentialUserArray"));
        assertEquals(2, sent.length());
        assertEquals("Amy", sent.getJSONObject(0).getString("name"));
        // Spaces are stripped from the phone: "138 0000 1111" is sent as "13800001111".
        assertEquals("13800001111", sent.getJSONObject(0).getString("phone"));
        assertEquals("13900002222", sent.getJSONObject(1).getString("phone"));
        waitUntil("the import closed", contacts::isFinishing);
    }
}
