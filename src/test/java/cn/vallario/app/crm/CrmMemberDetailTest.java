/*
 * Drives a coach's path from the club tab to a member's detail screen and onward to the screens it
 * opens. `openDetail` registers replies for three requests: the coach member list, the detail and
 * the maintain records. It then taps the only member row and waits for two things: the detail
 * request, and a records list holding a header plus one record. Each test registers its own extra
 * replies before calling `openDetail`, because the screens may send those requests as soon as they
 * open. The `auth`, `link` and `taskCenter` blocks of `DETAIL` decide which actions and menu rows
 * appear. Tests vary one field of `DETAIL` at a time with `String.replace`.
 */
package cn.vallario.app.crm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.vallario.app.R;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.app.crm.activity.ActivityCrmDetail;
import cn.vallario.app.crm.activity.ActivityCrmDetailAddRecord;
import cn.vallario.app.crm.activity.ActivityCrmDetailCallRecordList;
import cn.vallario.app.crm.activity.ActivityCrmDetailCourseRecordList;
import cn.vallario.app.crm.activity.ActivityCrmDetailTag;
import cn.vallario.app.crm.activity.ActivityCrmMemberList;
import cn.vallario.app.crm.activity.ActivityCrmOrderRecord;
import cn.vallario.app.home.activity.ActivityHome;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * A coach opens a member from the member list: the detail, a follow-up record, tags, and
 * the records and bound staff its menus lead to.
 */
public class CrmMemberDetailTest extends CrmTestBase {
    /**
     * The `link` array has three entries, so the header menu holds three rows in this order:
     * calls, classes, bookings. The tests tap them by index 0, 1 and 2. `auth.addMission` is 1
     * here, and `taskCenter` has count 0 with an empty record. A `replace` in a test must match
     * this text exactly, or the default reply is sent unchanged.
     */
    static final String DETAIL = "{\"detail\":{\"userId\":9301,\"vipUserId\":301,\"memberType\":2,\"isMyMember\":1,\"name\":\"王小明\","
            + "\"phone\":\"13900000001\",\"gender\":1,\"cardNumber\":\"A0301\",\"lastMaintainTime\":1780000000,"
            + "\"labels\":[{\"id\":41,\"label\":\"减脂\"}],\"coach\":[{\"id\":2001,\"name\":\"周教练\"}],"
            + "\"membership\":{\"id\":3001,\"name\":\"吴顾问\"},\"taskCenter\":{\"count\":0,\"record\":{}}},"
            + "\"link\":[{\"type\":\"callRecord\",\"name\":\"通话记录\"},{\"type\":\"classRecord\",\"name\":\"上课记录\"},"
            + "{\"type\":\"bookedRecord\",\"name\":\"预约记录\"}],"
            + "\"auth\":{\"vipInput\":1,\"addMaintain\":1,\"addMission\":1,\"addBook\":0,\"addPhysical\":0}}";
    /**
     * One record, so the records list shows the header at row 0 and this record at row 1, which
     * makes the two rows `openDetail` waits for.
     */
    static final String RECORDS = "[{\"id\":1,\"time\":1780000000,\"title\":\"跟进记录\",\"detail\":{\"content\":\"约了周六体测\"}}]";

    private ActivityCrmDetail openDetail() throws Exception {
        return openDetail(DETAIL);
    }

    /**
     * The list reply's `vipUserId` of 301 is the value every detail-side request is later checked
     * to carry. The list row shows the masked `phone`, while the header shows the full number from
     * the detail reply.
     */
    private ActivityCrmDetail openDetail(String detailJson) throws Exception {
        // The permission is granted on the application shadow before any screen starts, so it is
        // already in place when the detail screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        answer("app/club/coache/get-my-vip-list", "{\"total\":1,\"list\":[{\"vipUserId\":301,\"name\":\"王小明\",\"phone\":\"139****0001\",\"mobile\":\"13900000001\"}]}");
        answer("app/club/vip-user/get-one-vip-detail", detailJson);
        answer("app/club/to-do/get-one-vip-maintain-record", RECORDS);
        // The single menu entry's key, `MemberList`, is the same key `tapStaffButton` looks up on
        // the next line.
        ActivityHome home = openClubTab(RoleType.Coach, "[" + menu("MemberList", "会员维护") + "]");
        tapStaffButton(home, "MemberList");
        ActivityCrmMemberList list = follow(ActivityCrmMemberList.class);
        RecyclerView members = ((LoadMoreRecyclerView) list.findViewById(R.id.rv_base)).getRv();
        // The list loads asynchronously, so the test waits for the row before tapping index 0.
        waitForRows(members, 1);
        tap(row(members, 0));
        ActivityCrmDetail detail = follow(ActivityCrmDetail.class);
        waitForRequest("app/club/vip-user/get-one-vip-detail");
        assertParam("app/club/vip-user/get-one-vip-detail", "vipUserId", "301");
        // In the coach flow the detail request carries `workerType` 1. The potential-customer test
        // checks 2 on its own request.
        assertParam("app/club/vip-user/get-one-vip-detail", "workerType", "1");
        // Two rows means the header plus the single record from `RECORDS`. `header()` depends on
        // the header staying at position 0.
        waitForRows(records(detail), 2);
        return detail;
    }

    /**
     * The view is looked up again on every call, so helpers always read the list the activity
     * currently shows.
     */
    private RecyclerView records(ActivityCrmDetail detail) {
        return ((LoadMoreRecyclerView) detail.findViewById(R.id.rv_records)).getRv();
    }

    private View header(ActivityCrmDetail detail) {
        return row(records(detail), 0);
    }

    @Test
    public void detailFollowUpRecordAndTags() throws Exception {
        String add = "app/club/membership/maintain/add-vip-user-maintain-record";
        String save = "app/club/label/edit-one-vip-user-label";
        // All three replies are registered before the detail opens; the add and save requests only
        // go out later.
        answer(add, "{}");
        answer("app/club/label/get-worker-labels", "[{\"id\":41,\"label\":\"减脂\"},{\"id\":42,\"label\":\"增肌\"}]");
        answer(save, "{}");
        ActivityCrmDetail detail = openDetail();
        assertShows(header(detail), "王小明");
        assertShows(header(detail), "13900000001");
        assertShows(row(records(detail), 1), "约了周六体测");

        // `iv_add` opens the add choices, and `lay_record` picks the follow-up record.
        tap(detail.findViewById(R.id.iv_add));
        tap(detail.findViewById(R.id.lay_record));
        ActivityCrmDetailAddRecord record = follow(ActivityCrmDetailAddRecord.class);
        // The commit button is the first child of the title bar's button container obtained with
        // `false`. The same lookup is used on the tag screen below.
        View commit = ((TitleView) record.findViewById(R.id.lay_title)).getBtnContainer(false).getChildAt(0);
        // A commit with empty content shows a toast and sends no add request, as the next two
        // lines check.
        tap(commit);
        waitForToast(R.string.toast_crm_detail_record_add_content_empty);
        assertTrue(server.requests(add).isEmpty());
        type(record.findViewById(R.id.et), "电话回访，下周续卡");
        tap(commit);
        waitForRequest(add);
        assertParam(add, "vipUserId", "301");
        assertParam(add, "workerType", "1");
        assertParam(add, "content", "电话回访，下周续卡");
        // A successful add finishes the record screen, leaving the detail screen on top.
        waitUntil("the record screen closed", record::isFinishing);

        tap(header(detail).findViewById(R.id.lay_tag));
        ActivityCrmDetailTag tags = follow(ActivityCrmDetailTag.class);
        RecyclerView all = tags.findViewById(R.id.rv_all_tag);
        // Three rows are waited for before row 1 is tapped. The member already has label 41, so
        // the save sends 41 and then 42.
        waitForRows(all, 3);
        tap(row(all, 1));
        tap(((TitleView) tags.findViewById(R.id.lay_title)).getBtnContainer(false).getChildAt(0));
        waitForRequest(save);
        assertParam(save, "vipUserId", "301");
        // The `labels` parameter is a JSON array string, e.g. `[{"id":41,...},{"id":42,...}]`,
        // checked here for length and order.
        JSONArray labels = new JSONArray(param(save, "labels"));
        assertEquals(2, labels.length());
        assertEquals(41, labels.getJSONObject(0).getInt("id"));
        assertEquals(42, labels.getJSONObject(1).getInt("id"));
        waitUntil("the tag screen closed", tags::isFinishing);
    }

    @Test
    public void recordsAndBoundStaffFromTheDetail() throws Exception {
        answer("app/club/vip-user/get-call-list", "[{\"id\":\"c1\",\"caller\":\"周教练\",\"content\":\"通话 35 秒\",\"insertTime\":1780000000}]");
        answer("app/club/vip-user/get-class-record", "[{\"id\":7,\"title\":\"私教课 第3节\",\"coachName\":\"周教练\",\"addTime\":1780000000}]");
        ActivityCrmDetail detail = openDetail();
        RecyclerView menu = header(detail).findViewById(R.id.rv_menu);
        waitForRows(menu, 3);

        // Menu rows follow the `link` order in `DETAIL`: index 0 is `callRecord`, 1 is
        // `classRecord`, 2 is `bookedRecord`.
        tap(row(menu, 0));
        ActivityCrmDetailCallRecordList calls = follow(ActivityCrmDetailCallRecordList.class);
        RecyclerView callRows = ((LoadMoreRecyclerView) calls.findViewById(R.id.rv_base)).getRv();
        waitForRows(callRows, 1);
        assertShows(row(callRows, 0), "通话 35 秒");
        assertParam("app/club/vip-user/get-call-list", "vipUserId", "301");

        tap(row(menu, 1));
        ActivityCrmDetailCourseRecordList classes = follow(ActivityCrmDetailCourseRecordList.class);
        RecyclerView classRows = ((LoadMoreRecyclerView) classes.findViewById(R.id.rv_base)).getRv();
        waitForRows(classRows, 1);
        assertShows(row(classRows, 0), "私教课 第3节");

        // No reply is registered for the booked list here. Only the outgoing request and its
        // `vipUserId` are checked.
        tap(row(menu, 2));
        follow(ActivityCrmOrderRecord.class);
        waitForRequest("app/club/vip-user/get-private-booked-list");
        assertParam("app/club/vip-user/get-private-booked-list", "vipUserId", "301");
    }

    @Test
    public void taskCenterShowsThePendingTasksTimeLeft() throws Exception {
        // Only `taskCenter` changes: one pending task whose `timeFormat` text is expected verbatim
        // in `tv_state`.
        ActivityCrmDetail detail = openDetail(DETAIL.replace("\"taskCenter\":{\"count\":0,\"record\":{}}", "\"taskCenter\":{\"count\":1,"
                + "\"record\":{\"content\":\"回访王小明续卡\",\"status\":1,\"timeFormat\":\"剩2天\",\"dateFormat\":\"06-01\"}}"));
        TextView state = header(detail).findViewById(R.id.tv_state);
        assertEquals(View.VISIBLE, state.getVisibility());
        assertEquals("剩2天", state.getText().toString());
    }

    @Test
    public void aDetailThatForbidsTasksOffersNoTaskAction() throws Exception {
        // With `addMission` 0, opening the add choices leaves the task entry gone.
        ActivityCrmDetail detail = openDetail(DETAIL.replace("\"addMission\":1", "\"addMission\":0"));
        tap(detail.findViewById(R.id.iv_add));
        assertEquals(View.GONE, detail.findViewById(R.id.lay_task).getVisibility());
    }

    @Test
    public void aBookingWhoseStatusHasNoLabelStillShows() throws Exception {
        // `schedule` is 0 and the times are in milliseconds. The row must still render, which is
        // checked through the coach name.
        answer("app/club/vip-user/get-private-booked-list", "{\"list\":[{\"id\":81,\"schedule\":0,\"coachName\":\"周教练\",\"payType\":\"personCard\",\"payMoney\":\"1\","
                + "\"fromTime\":1780000000000,\"toTime\":1780003600000}]}");
        ActivityCrmDetail detail = openDetail();
        RecyclerView menu = header(detail).findViewById(R.id.rv_menu);
        waitForRows(menu, 3);
        tap(row(menu, 2));
        ActivityCrmOrderRecord orders = follow(ActivityCrmOrderRecord.class);
        RecyclerView rows = ((LoadMoreRecyclerView) orders.findViewById(R.id.rv_base)).getRv();
        waitForRows(rows, 1);
        assertShows(row(rows, 0), "周教练");
    }
}
