/*
 * Covers a member's body-test records, reached from the Mine menu. openTests registers the list
 * and custom-field answers, opens the menu entry and returns once the list shows a record;
 * openAddForm goes on from there to the detail screen in add mode. A record opened from the list
 * shows its values read-only, and a record passed straight to startView is reloaded from the
 * server. Adding and deleting are checked through the requests sent, the toasts shown and whether
 * the detail screen finishes.
 */
package cn.vallario.app.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import cn.vallario.app.R;
import cn.vallario.app.club.activity.ActivityPhysicalTest;
import cn.vallario.app.club.activity.ActivityPhysicalTestDetail;
import cn.vallario.app.club.model.ItemPhysicalTestData;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.home.fragment.FragmentHomeUser;

import org.json.JSONObject;
import org.junit.Test;

/**
 * A member's body tests from Mine: one opened and read, one added by hand, one deleted.
 */
public class PhysicalTestTest extends ClubTestBase {
    /**
     * The one record the list answers with. Its id 31 is what the delete request has to carry, and
     * its empty realavatar is replaced in aTestsImagesShowOnce.
     */
    static final String RECORD = "{\"id\":31,\"userId\":1001,\"vipId\":501,\"physicalTime\":1700000000,\"soure\":1,\"jumpUrl\":\"\","
            + "\"height\":172,\"weight\":65.5,\"bmi\":22.14,\"physicalFat\":18.2,\"customFieldData\":[],\"realavatar\":[]}";

    private ActivityPhysicalTest openTests() throws Exception {
        storeClubMember(RoleType.User, RoleType.User);
        answer("app/club/physicalRecord/get-list", "{\"list\":[" + RECORD + "]}");
        // Exactly one custom field, which is why openAddForm waits for one child line.
        answer("app/club/physicalRecord/get-physical-filed-list",
                "{\"list\":[{\"id\":7,\"filedType\":1,\"unit\":\"cm\",\"filedName\":\"腰围\",\"value\":\"\"}]}");
        FragmentHomeUser mine = openMine("体测记录", "physical");
        tapMineMenu(mine, "体测记录");
        ActivityPhysicalTest tests = follow(ActivityPhysicalTest.class);
        ListView list = tests.findViewById(R.id.lv_physical_test);
        // Waits for at least one row beyond the header and footer views.
        waitUntil("the body test", () -> list.getAdapter() != null
                && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        return tests;
    }

    private ActivityPhysicalTestDetail openAddForm(ActivityPhysicalTest tests) throws Exception {
        tap(tests.findViewById(R.id.tv_physical_test_header_manual_add));
        ActivityPhysicalTestDetail add = follow(ActivityPhysicalTestDetail.class);
        // As a user waits for the form's own fields before confirming.
        ViewGroup fields = add.findViewById(R.id.lay_custom_lines);
        // One child matches the single custom field answered in openTests. isShown also requires
        // the fields to be on screen before a test types into them.
        waitUntil("the form's fields", () -> fields.getChildCount() == 1 && fields.isShown());
        return add;
    }

    @Test
    public void aTestOpensWithItsValues() throws Exception {
        ActivityPhysicalTest tests = openTests();
        ListView list = tests.findViewById(R.id.lv_physical_test);

        // The first position after the headers is the record.
        tapRow(list, list.getHeaderViewsCount());
        ActivityPhysicalTestDetail detail = follow(ActivityPhysicalTestDetail.class);

        EditText height = detail.findViewById(R.id.et_physical_test_detail_height);
        EditText weight = detail.findViewById(R.id.et_physical_test_detail_weight);
        assertEquals("172", height.getText().toString());
        assertEquals("65.5", weight.getText().toString());
        // Values of an opened record cannot be edited.
        assertFalse(height.isEnabled());
    }

    @Test
    public void aTestsImagesShowOnce() throws Exception {
        String withImage = RECORD.replace("\"realavatar\":[]", "\"realavatar\":[\"http://127.0.0.1:" + PORT + "/p31.jpg\"]");
        // get-one answers with a height of 173 rather than 172, so seeing 173 proves the screen
        // replaced the passed record with the server's copy. Both copies carry the same image, and
        // the grid has to show it only once.
        answer("app/club/physicalRecord/get-one", withImage.replace("\"height\":172", "\"height\":173"));
        // Opens the detail screen directly with the parsed record and 501, the record's vipId,
        // which leads to the get-one load.
        ActivityPhysicalTestDetail.startView(openTests(), ItemPhysicalTestData.parseItem(new JSONObject(withImage)), 501);
        ActivityPhysicalTestDetail detail = follow(ActivityPhysicalTestDetail.class);

        EditText height = detail.findViewById(R.id.et_physical_test_detail_height);
        waitUntil("the server's copy", () -> "173".equals(height.getText().toString()));
        assertEquals(1, ((GridView) detail.findViewById(R.id.gv_physical_test_detail_images)).getAdapter().getCount());
    }

    @Test
    public void aTestIsAddedByHand() throws Exception {
        answer("app/club/physicalRecord/addEdit", "{}");
        ActivityPhysicalTest tests = openTests();

        ActivityPhysicalTestDetail add = openAddForm(tests);
        ((EditText) add.findViewById(R.id.et_physical_test_detail_height)).setText("172");
        ((EditText) add.findViewById(R.id.et_physical_test_detail_weight)).setText("64");
        ((EditText) add.findViewById(R.id.et_physical_test_detail_physical_fat_rate)).setText("17.5");
        // The confirm button is found by its text.
        tap(findText(add.getWindow().getDecorView(), add.getString(R.string.txt_physical_test_detail_confirm)));

        waitForToast(R.string.toast_physical_test_detail_send_success);
        assertEquals("172", lastRequest("app/club/physicalRecord/addEdit").params.get("height"));
        assertEquals("64", lastRequest("app/club/physicalRecord/addEdit").params.get("weight"));
        // The fat-rate field is sent as physicalFat, and each value is sent as typed.
        assertEquals("17.5", lastRequest("app/club/physicalRecord/addEdit").params.get("physicalFat"));
        assertTrue(add.isFinishing());
    }

    @Test
    public void aTestIsDeleted() throws Exception {
        // The raw response carries cn 0 and the message that the test expects to see as the toast.
        write("app/club/physical-record/delete-one", "{\"cn\":0,\"message\":\"已删除\"}");
        ActivityPhysicalTest tests = openTests();
        ListView list = tests.findViewById(R.id.lv_physical_test);
        tapRow(list, list.getHeaderViewsCount());
        ActivityPhysicalTestDetail detail = follow(ActivityPhysicalTestDetail.class);

        tap(detail.findViewById(R.id.lay_physical_test_detail_delete));
        // The delete goes through a confirm dialog first.
        tap(dialogWith(R.id.btn_confirm).findViewById(R.id.btn_confirm));

        waitUntil("the deletion", () -> "已删除".equals(latestToast()));
        assertEquals("31", lastRequest("app/club/physical-record/delete-one").params.get("id"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aRefusedAdditionStaysOpen() throws Exception {
        // The server refuses the addition with its own message; the form has to show that message
        // and stay open.
        answerError("app/club/physicalRecord/addEdit", 1, "体测时间不能为空");
        ActivityPhysicalTest tests = openTests();

        ActivityPhysicalTestDetail add = openAddForm(tests);
        ((EditText) add.findViewById(R.id.et_physical_test_detail_height)).setText("172");
        tap(findText(add.getWindow().getDecorView(), add.getString(R.string.txt_physical_test_detail_confirm)));

        waitUntil("the refusal", () -> "体测时间不能为空".equals(latestToast()));
        assertFalse(add.isFinishing());
    }
}
