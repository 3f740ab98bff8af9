/*
 * Robolectric tests for the complaint pages a coach reaches from the club tab. openHomeAsCoach
 * signs in a coach session derived from USER_JSON. openComplaints stubs the club info, a staff
 * page with one complaint button, the boss info and the complaint list before navigating, then
 * waits for both the list row and the introduction. The list and detail pages share row, which
 * scans the laid-out children of the recycler inside LoadMoreRecyclerView. Submissions are checked
 * through the requests the stub server records, where parentId "0" marks a new complaint and "51"
 * a comment on complaint 51.
 */
package cn.vallario.app.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.model.ItemUser;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.app.entry.activity.ActivityEntry;
import cn.vallario.app.home.HomeTestBase;
import cn.vallario.app.home.activity.ActivityHome;
import cn.vallario.app.home.view.ViewHomeTab;
import cn.vallario.app.im.activity.ActivityComplaintAdd;
import cn.vallario.app.im.activity.ActivityComplaintDetail;
import cn.vallario.app.im.activity.ActivityComplaintList;
import cn.vallario.app.pictureselector.uis.activities.PictureSelectorActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;

/**
 * A coach opens the complaints from the club tab's menu, files one, and opens one to read
 * and answer it. A complaint without text is refused, and one whose picture can't be uploaded
 * stays unsent.
 */
public class ComplaintTest extends HomeTestBase {
    /**
     * Built from USER_JSON by two literal replacements that give the user club 7 and a coach role.
     * Each replacement changes the session only if its exact substring appears in USER_JSON.
     */
    private static final String COACH_SESSION = USER_JSON
            .replace("\"clubId\":0,\"clubName\":\"\"", "\"clubId\":7,\"clubName\":\"静安店\"")
            .replace("\"userRoles\":[]", "\"userRoles\":[{\"type\":\"coach\",\"name\":\"教练\",\"prompt\":0}]");
    /**
     * The list holds one complaint, id 51, whose reply is an empty object; DETAIL for the same id
     * carries one reply inside a list.
     */
    private static final String COMPLAINTS = "[{\"id\":51,\"reportInsertTime\":1780000000,\"reportContent\":\"淋浴间热水不稳定\","
            + "\"reportImages\":[],\"reply\":{}}]";
    private static final String DETAIL = "{\"list\":{\"id\":51,\"reportInsertTime\":1780000000,\"reportContent\":\"淋浴间热水不稳定\","
            + "\"reportImages\":[],\"reply\":[{\"replyUserName\":\"王店长\",\"replyUserAvatar\":\"\",\"replyContent\":\"已安排维修\","
            + "\"replyInsertTime\":1780003600}]}}";

    private ActivityComplaintList openComplaints() throws Exception {
        // Every answer is registered before home opens, so each page finds its data on its first
        // request.
        answer("app/clubs/info2", "{\"clubData\":{\"id\":7,\"name\":\"静安店\",\"type\":0}}");
        answerStaffPage(RoleType.Coach, staffButton("debunk", "投诉处理"));
        answer("app/debunk/get-boss-info", "{\"list\":{\"avatar\":\"\",\"introduction\":\"店长亲自处理每一条投诉\",\"isMsgLock\":1,\"bossUid\":\"3001\"}}");
        answer("app/debunk/get-debunk-list", COMPLAINTS);
        ActivityHome home = openHomeAsCoach();
        tapTab(home, ViewHomeTab.TabType.Club);
        staffPageShowing(home, "投诉处理");
        tapStaffButton(home, "debunk");
        ActivityComplaintList list = follow(ActivityComplaintList.class);
        waitUntil("the complaints", () -> row(list, "淋浴间热水不稳定") != null);
        waitUntil("the introduction", () -> findText(list.getWindow().getDecorView(), "店长亲自处理每一条投诉") != null);
        return list;
    }

    private ActivityHome openHomeAsCoach() throws Exception {
        answer("app/posts/wefit-home", HOME_MAIN);
        agree();
        // User and role are set in GlobalModels before ActivityEntry launches, so entry goes on to
        // home as the coach.
        GlobalModels.setCurrentUser(ItemUser.parseItem(new JSONObject(COACH_SESSION)));
        GlobalModels.setCurrentRole(RoleType.Coach);
        launch(ActivityEntry.class);
        return follow(ActivityHome.class);
    }

    /**
     * Scans only the children currently laid out. Returns null when none contains the text, which
     * lets waitUntil keep polling.
     */
    private static View row(Activity activity, String text) {
        ViewGroup rv = ((LoadMoreRecyclerView) activity.findViewById(R.id.rv_base)).getRv();
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (findText(rv.getChildAt(i), text) != null) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void filesAComplaintAndAnswersOne() throws Exception {
        ActivityComplaintList list = openComplaints();
        tap(list.findViewById(R.id.btn_complaint_service));
        ActivityComplaintAdd add = follow(ActivityComplaintAdd.class);
        // The button's title reaches the form through the INTENT_TITLE extra.
        assertEquals(string(R.string.txt_complaint_list_complaint_service), add.getIntent().getStringExtra(ActivityComplaintAdd.INTENT_TITLE));

        write("app/debunk/add-debunk", "{\"cn\":0,\"message\":\"投诉已提交\",\"data\":{}}");
        ((EditText) add.findViewById(R.id.et_des)).setText("更衣柜门锁坏了 ");
        tap(add.findViewById(R.id.btn_commit));
        waitForRequest("app/debunk/add-debunk");
        // A complaint filed from the list is sent with parentId "0".
        assertEquals("0", lastRequest("app/debunk/add-debunk").params.get("parentId"));
        assertEquals("更衣柜门锁坏了", lastRequest("app/debunk/add-debunk").params.get("content"));
        waitUntil("the form to close", add::isFinishing);
        waitUntil("the answer", () -> "投诉已提交".equals(latestToast()));

        answer("app/debunk/get-debunk-details", DETAIL);
        tap(row(list, "淋浴间热水不稳定"));
        ActivityComplaintDetail detail = follow(ActivityComplaintDetail.class);
        // The content is checked before the detail request is awaited, so it must come from the
        // data the list passed along.
        assertEquals("淋浴间热水不稳定", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
        waitForRequest("app/debunk/get-debunk-details");
        assertEquals("51", lastRequest("app/debunk/get-debunk-details").params.get("id"));
        waitUntil("the reply", () -> row(detail, "已安排维修") != null);

        ((EditText) detail.findViewById(R.id.et_input)).setText("谢谢，今天能修好吗");
        tap(detail.findViewById(R.id.btn_commit));
        // A comment on the detail goes to the same add endpoint. The wait is for the second
        // recorded request, which carries the complaint id as parentId.
        waitUntil("the comment", () -> server.requests("app/debunk/add-debunk").size() == 2);
        assertEquals("51", lastRequest("app/debunk/add-debunk").params.get("parentId"));
        assertEquals("谢谢，今天能修好吗", lastRequest("app/debunk/add-debunk").params.get("content"));
    }

    @Test
    public void aComplaintWithoutTextIsRefused() throws Exception {
        ActivityComplaintList list = openComplaints();
        tap(list.findViewById(R.id.btn_complaint_product));
        ActivityComplaintAdd add = follow(ActivityComplaintAdd.class);
        // With no text, commit must only toast. settle lets pending work run, and then no request
        // may be recorded and the form must stay open.
        tap(add.findViewById(R.id.btn_commit));
        waitForToast(R.string.toast_complaint_add_des_empty);
        settle();
        assertTrue(server.requests("app/debunk/add-debunk").isEmpty());
        assertFalse(add.isFinishing());
    }

    @Test
    public void aComplaintWhosePictureCantUploadStaysUnsent() throws Exception {
        ActivityComplaintList list = openComplaints();
        tap(list.findViewById(R.id.btn_complaint_product));
        ActivityComplaintAdd add = follow(ActivityComplaintAdd.class);
        ViewGroup images = add.findViewById(R.id.rv_img);
        // The image grid shows its add-picture cell at position 0 once laid out.
        waitUntil("the add-picture cell", () -> images.getChildCount() > 0);
        tap(images.getChildAt(0).findViewById(R.id.iv));
        Intent pick = nextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), pick.getComponent().getClassName());
        File picture = temp.newFile("locker.jpg");
        // A four-byte file is used as the picked picture. The upload is requested but is expected
        // to fail.
        Files.write(picture.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
        Intent result = new Intent();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getAbsolutePath());
        result.putStringArrayListExtra(PictureSelectorActivity.EXTRA_RESULT, paths);
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, result);
        idle();

        ((EditText) add.findViewById(R.id.et_des)).setText("门锁坏了，见图");
        tap(add.findViewById(R.id.btn_commit));
        // Committing with a picture requests its upload first, and the failure must stop the
        // complaint from being sent.
        waitForRequest("app/welcome/upyun-file");
        // The uploading toast and the failure's are posted from other threads: either may show last.
        String failed = add.getString(R.string.toast_complaint_add_upload_img_fail);
        // Every shown toast is searched, matching the text of its custom tv_toast view, rather
        // than checking only the latest toast.
        waitUntil("the toast \"" + failed + "\"", () -> shadowOf(add.getApplication()).getShownToasts().stream()
                .anyMatch(toast -> failed.contentEquals(((TextView) toast.getView().findViewById(R.id.tv_toast)).getText())));
        assertTrue(server.requests("app/debunk/add-debunk").isEmpty());
        assertFalse(add.isFinishing());
    }
}
