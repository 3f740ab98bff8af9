/*
 * Follows a coach from the booked-class list into one class's records, all against stubbed
 * answers. The coach adds a record, hides it from its students and opens the class's student list.
 * Every path is answered before the club tab opens, and the same class JSON serves both the list,
 * wrapped in an array, and the class detail. Each screen reached is checked by the request it
 * sends, mostly carrying the class id 81 from the tapped row, and by the rows it shows.
 */
package cn.vallario.app.crm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.vallario.app.R;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.app.crm.activity.ActivityCrmCoachAlternate;
import cn.vallario.app.crm.activity.ActivityCrmCoachAlternateAdd;
import cn.vallario.app.crm.activity.ActivityCrmCoachAlternateChangeVisible;
import cn.vallario.app.crm.activity.ActivityCrmCoachAlternateStudentList;
import cn.vallario.app.crm.activity.ActivityCrmCoachOrderList;
import cn.vallario.app.home.activity.ActivityHome;

import org.junit.Test;

/**
 * A coach's booked classes; one class's records: adding one, changing which students see
 * it, and the class's whole student list.
 */
public class CrmCoachAlternateTest extends CrmTestBase {
    /**
     * One class, id 81, with two students: 301 is a member (isVip 1) and 501 is not (isVip 0). The
     * add form below posts them in separate lists by that flag.
     */
    static final String ORDER = "{\"id\":81,\"coachName\":\"周教练\",\"courseTitle\":\"双人私教\",\"bookedCount\":2,\"readyCount\":1,"
            + "\"tag\":\"noSolo\",\"date\":\"2026-06-01\",\"schedule\":1,\"fromTime\":1780300800,\"toTime\":1780304400,"
            + "\"coachInfo\":{\"id\":2001,\"userId\":" + STAFF_ID + ",\"name\":\"周教练\"},"
            + "\"vipInfo\":[{\"id\":301,\"realname\":\"王小明\",\"isVip\":1},{\"id\":501,\"realname\":\"孙潜\",\"isVip\":0}]}";
    static final String RECORDS = "app/club/vip-user/getOneReadyRecords";
    static final String ADD = "app/club/coache/addReadyRecord";
    static final String SHOW = "app/club/coache/setReadyShow";

    @Test
    public void recordsOfABookedClass() throws Exception {
        answer("app/club/coache/getScheduleRecords", "[" + ORDER + "]");
        answer("app/club/vip-user/getOneScheduleDetail", ORDER);
        // One existing record, id 91, seen only by member 301.
        answer(RECORDS, "[{\"id\":91,\"insertTime\":1780300000,\"content\":\"热身10分钟\",\"showVipUserIds\":[301],"
                + "\"showNotVipUserIds\":[],\"showVipUserNames\":[\"王小明\"],\"showNotVipUserNames\":[]}]");
        answer(ADD, "{}");
        answer(SHOW, "{}");
        answer("app/club/vip-user/getMoreNoSoloStudents", "[{\"id\":301,\"realname\":\"王小明\",\"isVip\":1},{\"id\":501,\"realname\":\"孙潜\",\"isVip\":0}]");

        ActivityHome home = openClubTab(RoleType.Coach, "[" + menu("ready", "购课") + "]");
        tapStaffButton(home, "ready");
        ActivityCrmCoachOrderList orders = follow(ActivityCrmCoachOrderList.class);
        // The rows live in the RecyclerView inside the load-more list.
        RecyclerView orderRows = ((LoadMoreRecyclerView) orders.findViewById(R.id.rv_base)).getRv();
        waitForRows(orderRows, 1);
        assertShows(row(orderRows, 0), "双人私教");
        tap(row(orderRows, 0).findViewById(R.id.btn_view));

        ActivityCrmCoachAlternate alternate = follow(ActivityCrmCoachAlternate.class);
        waitForRequest("app/club/vip-user/getOneScheduleDetail");
        assertParam("app/club/vip-user/getOneScheduleDetail", "scheduleId", "81");
        RecyclerView records = alternate.findViewById(R.id.rv_list);
        waitForRows(records, 1);
        assertShows(row(records, 0), "热身10分钟");
        // The add button is the first child of the title's button container. It becomes visible
        // only some time after the screen opens, so the test waits for it.
        View add = ((TitleView) alternate.findViewById(R.id.lay_title)).getBtnContainer(false).getChildAt(0);
        waitUntil("the add button", () -> add.getVisibility() == View.VISIBLE);

        tap(add);
        ActivityCrmCoachAlternateAdd form = follow(ActivityCrmCoachAlternateAdd.class);
        tap(form.findViewById(R.id.btn_commit));
        waitForToast(R.string.toast_crm_coach_alternate_add_content_empty);
        // Blank content is refused with a toast and is never posted.
        assertTrue(server.requests(ADD).isEmpty());
        type(form.findViewById(R.id.et_content), "深蹲3组，注意膝盖");
        // Making the record visible to all sends both students, each in the list that matches its
        // isVip flag.
        tap(form.findViewById(R.id.lay_visible_all));
        // The request count is taken before the commit, so the reload that the commit causes shows
        // up as growth.
        int loads = server.requests(RECORDS).size();
        tap(form.findViewById(R.id.btn_commit));
        waitForRequest(ADD);
        assertParam(ADD, "scheduleId", "81");
        assertParam(ADD, "content", "深蹲3组，注意膝盖");
        assertParam(ADD, "showVipUserIds", "[301]");
        assertParam(ADD, "showNotVipUserIds", "[501]");
        waitUntil("the add screen closed", form::isFinishing);
        waitUntil("the records reloaded", () -> server.requests(RECORDS).size() > loads);
        waitForRows(records, 1);

        tap(row(records, 0).findViewById(R.id.lay_students));
        ActivityCrmCoachAlternateChangeVisible visible = follow(ActivityCrmCoachAlternateChangeVisible.class);
        // Hiding record 91 from everyone posts an empty member list.
        tap(visible.findViewById(R.id.lay_visible_disable));
        tap(visible.findViewById(R.id.btn_commit));
        waitForRequest(SHOW);
        assertParam(SHOW, "id", "91");
        assertParam(SHOW, "showVipUserIds", "[]");
        waitUntil("the visibility screen closed", visible::isFinishing);

        tap(alternate.findViewById(R.id.lay_students_more));
        ActivityCrmCoachAlternateStudentList students = follow(ActivityCrmCoachAlternateStudentList.class);
        RecyclerView studentRows = ((LoadMoreRecyclerView) students.findViewById(R.id.rv_base)).getRv();
        waitForRows(studentRows, 2);
        // The student list asks for the same class, 81.
        assertEquals("81", param("app/club/vip-user/getMoreNoSoloStudents", "scheduleId"));
    }
}
