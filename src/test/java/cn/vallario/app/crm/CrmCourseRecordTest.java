/*
 * Walks a coach from the class-record list into one record's detail. The coach then posts a
 * comment through a dialog the detail opens with no tap from the test. The detail stub is replaced
 * just before the commit, so the reload after the comment returns the new remark and the comment
 * list can be checked for it.
 */
package cn.vallario.app.crm;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.vallario.app.R;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.app.crm.activity.ActivityCrmCourseRecordDetail;
import cn.vallario.app.crm.activity.ActivityCrmCourseRecordList;
import cn.vallario.app.home.activity.ActivityHome;

import org.junit.Test;

/**
 * A coach's class records, one record's detail, and the coach's comment on it.
 */
public class CrmCourseRecordTest extends CrmTestBase {
    static final String DETAIL = "app/page/book-record-remark/get-remark-one";
    static final String COMMENT = "app/page/book-record-remark/coach-add-remark";

    @Test
    public void commentOnAClassRecord() throws Exception {
        // One record, id 71, that allows a coach comment.
        answer("app/club/coache/get-book-records", "[{\"id\":71,\"userInfo\":{\"id\":301,\"username\":\"王小明\",\"gender\":1},"
                + "\"addTime\":\"2026-05-30 10:00\",\"coachName\":\"周教练\",\"cardTitle\":\"私教20节\",\"remarkCount\":0,\"allowCoachRemark\":1}]");
        answer(DETAIL, "{\"courseInfo\":{\"vipId\":301,\"vipName\":\"王小明\",\"vipPhone\":\"13900000001\",\"coachName\":\"周教练\","
                + "\"name\":\"私教课 第3节\",\"timeStr\":\"05-30 10:00\"},\"allowCoachRemark\":1,\"remarks\":[]}");
        answer(COMMENT, "{}");

        ActivityHome home = openClubTab(RoleType.Coach, "[" + menu("PersonalTrainerSpendRecordModel", "私教课消耗记录") + "]");
        tapStaffButton(home, "PersonalTrainerSpendRecordModel");
        ActivityCrmCourseRecordList list = follow(ActivityCrmCourseRecordList.class);
        RecyclerView rows = ((LoadMoreRecyclerView) list.findViewById(R.id.rv_base)).getRv();
        waitForRows(rows, 1);
        assertShows(row(rows, 0), "王小明");
        tap(row(rows, 0));

        ActivityCrmCourseRecordDetail detail = follow(ActivityCrmCourseRecordDetail.class);
        waitForRequest(DETAIL);
        assertParam(DETAIL, "id", "71");
        assertParam(DETAIL, "userType", "coach");
        // The dialog is waited for until the latest dialog holds the comment field.
        waitUntil("the comment dialog", () -> latestDialog().findViewById(R.id.et_comment) != null);
        Dialog dialog = latestDialog();
        View commit = dialog.findViewById(R.id.btn_commit);
        // Commit stays disabled until the comment field has text.
        assertFalse(commit.isEnabled());
        type(dialog.findViewById(R.id.et_comment), "动作标准，下次加重");
        assertTrue(commit.isEnabled());

        // Replaced before the commit, so the detail loaded afterwards lists the new comment.
        answer(DETAIL, "{\"courseInfo\":{\"vipId\":301,\"vipName\":\"王小明\",\"name\":\"私教课 第3节\"},\"allowCoachRemark\":1,"
                + "\"remarks\":[{\"role\":\"coach\",\"comment\":\"动作标准，下次加重\",\"date\":\"05-30\",\"isShow\":1}]}");
        tap(commit);
        waitForRequest(COMMENT);
        assertParam(COMMENT, "id", "71");
        assertParam(COMMENT, "comment", "动作标准，下次加重");
        // isShow goes out as 0, and type is bookRecordId.
        assertParam(COMMENT, "isShow", "0");
        assertParam(COMMENT, "type", "bookRecordId");
        // The dialog closes after the post, and the detail's comment list then shows one row.
        waitUntil("the dialog closed", () -> !dialog.isShowing());
        RecyclerView comments = detail.findViewById(R.id.rv_comments);
        waitForRows(comments, 1);
        assertShows(row(comments, 0), "动作标准，下次加重");
    }
}
