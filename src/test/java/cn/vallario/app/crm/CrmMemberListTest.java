/*
 * Covers a membership consultant's member list, reached from the club tab's `memberMaintain`
 * entry. Each test registers replies up front, opens the list and waits for the two rows of
 * `MEMBERS`. The function menu from `MENU` is tapped by index: 0 opens the pool, 1 starts
 * regrouping, 2 starts group SMS. Request parameters are checked after each action: the claimed
 * id, the chosen ids with the group id, the filter values, and the SMS recipients and content. The
 * group-SMS test also checks the `SENDTO` intent built from the members' full numbers.
 */
package cn.vallario.app.crm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import cn.vallario.app.R;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.app.crm.activity.ActivityCrmMemberList;
import cn.vallario.app.crm.activity.ActivityManageMemberToSmsRecord;
import cn.vallario.app.crm.activity.ActivityManageSendGroupSms;
import cn.vallario.app.home.activity.ActivityHome;

import org.junit.Test;

/**
 * A membership consultant's member list from the club tab: rows, search, claiming from the
 * pool and regrouping chosen members.
 */
public class CrmMemberListTest extends CrmTestBase {
    /**
     * Two members: 301 carries comma-separated `userLabel`s, of which "减脂" is checked on row 0,
     * and 302 carries a to-do time and colour. `phone` is masked and `mobile` holds the full
     * number used for SMS.
     */
    static final String MEMBERS = "{\"total\":2,\"list\":["
            + "{\"vipUserId\":301,\"name\":\"王小明\",\"gender\":1,\"phone\":\"139****0001\",\"mobile\":\"13900000001\",\"userLabel\":\"减脂,晨练\"},"
            + "{\"vipUserId\":302,\"name\":\"李娜\",\"gender\":2,\"phone\":\"139****0002\",\"mobile\":\"13900000002\",\"todoTime\":\"明天\",\"todoColor\":\"#FF6600\"}]}";
    /**
     * The first group has id -1, and the second has id 11. Id 11 is the value the regroup and
     * filter steps expect to send.
     */
    static final String GROUPS = "[{\"title\":\"全部\",\"group\":0,\"id\":-1},{\"title\":\"重点跟进\",\"group\":1,\"id\":11}]";
    /**
     * Four entries, so the tests wait for four menu rows, and the entry order fixes the indexes
     * they tap.
     */
    static final String MENU = "{\"data\":[{\"type\":\"divingpool\",\"name\":\"会员公海\"},{\"type\":\"updatemark\",\"name\":\"分组\"},"
            + "{\"type\":\"smsgroup\",\"name\":\"群发短信\"},{\"type\":\"unvipuser\",\"name\":\"解绑\"}]}";

    @Test
    public void listSearchClaimFromPoolAndRegroup() throws Exception {
        answer("app/club/membership/maintain/get-my-vip-list", MEMBERS);
        answer("app/club/membership/maintain/get-mark-level-list", GROUPS);
        answer("app/club/membership/maintain/get-banner-menu", MENU);
        answer("app/club/membership/maintain/get-pool-vip-list", "{\"total\":1,\"bindAuth\":true,\"list\":"
                + "[{\"vipUserId\":401,\"name\":\"赵公海\",\"phone\":\"137****0004\",\"mobile\":\"13700000004\"}]}");
        answer("app/club/membership/maintain/member-back", "{}");
        answer("app/club/membership/maintain/batch-set-mark-level", "{}");

        ActivityHome home = openClubTab(RoleType.Membership, "[" + menu("memberMaintain", "会员维护") + "]");
        tapStaffButton(home, "memberMaintain");
        ActivityCrmMemberList list = follow(ActivityCrmMemberList.class);
        RecyclerView rows = ((LoadMoreRecyclerView) list.findViewById(R.id.rv_base)).getRv();
        waitForRows(rows, 2);
        assertShows(row(rows, 0), "王小明");
        assertShows(row(rows, 0), "减脂");
        assertShows(row(rows, 1), "李娜");

        type(list.findViewById(R.id.et_search), "王");
        // Typing sends a new list request. The test waits until that request's `keyword` parameter
        // equals the typed text.
        waitUntil("a search", () -> "王".equals(param("app/club/membership/maintain/get-my-vip-list", "keyword")));

        // The pool: claim its one member.
        RecyclerView menu = list.findViewById(R.id.rv_menu);
        // The menu arrives through its own request, so the test waits for all four rows before
        // tapping.
        waitUntil("the function menu", () -> itemCount(menu) == 4);
        tap(row(menu, 0).findViewById(R.id.lay_item));
        // The pool opens another `ActivityCrmMemberList` instance fed by `get-pool-vip-list`.
        ActivityCrmMemberList pool = follow(ActivityCrmMemberList.class);
        RecyclerView poolRows = ((LoadMoreRecyclerView) pool.findViewById(R.id.rv_base)).getRv();
        waitForRows(poolRows, 1);
        View bind = row(poolRows, 0).findViewById(R.id.lay_bind);
        // The claim button is visible here; the pool reply has `bindAuth` true.
        assertEquals(View.VISIBLE, bind.getVisibility());
        tap(bind);
        // Claiming needs the dialog confirmed. After that, `member-back` carries 401 and the row
        // leaves the pool list.
        confirmDialog();
        waitForRequest("app/club/membership/maintain/member-back");
        assertParam("app/club/membership/maintain/member-back", "vipUserId", "401");
        waitUntil("the claimed row removed", () -> itemCount(poolRows) == 0);

        // Regroup: choose the second member and move it to a group.
        tap(row(menu, 1).findViewById(R.id.lay_item));
        View bar = list.findViewById(R.id.lay_multi_choose);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Only member 302 is checked, so the batch request names just that id.
        tap(row(rows, 1).findViewById(R.id.iv_check));
        RecyclerView groups = bar.findViewById(R.id.rv_groups);
        waitUntil("the groups", () -> itemCount(groups) == 2);
        tap(row(groups, 1));
        confirmDialog();
        waitForRequest("app/club/membership/maintain/batch-set-mark-level");
        // The chosen ids are sent as a string with a trailing comma: the single choice 302 gives
        // "302,".
        assertParam("app/club/membership/maintain/batch-set-mark-level", "vipUserIds", "302,");
        assertParam("app/club/membership/maintain/batch-set-mark-level", "levelId", "11");
        waitUntil("multi-choose closed", () -> bar.getVisibility() == View.GONE);
        // The first load, the search and a reload after regrouping make at least three list
        // requests.
        assertTrue(server.requests("app/club/membership/maintain/get-my-vip-list").size() >= 3);
    }

    @Test
    public void aConfirmedFilterReloadsTheListWithItsParameters() throws Exception {
        String path = "app/club/membership/maintain/get-my-vip-list";
        answer(path, MEMBERS);
        answer("app/club/membership/maintain/get-mark-level-list", GROUPS);

        ActivityHome home = openClubTab(RoleType.Membership, "[" + menu("memberMaintain", "会员维护") + "]");
        tapStaffButton(home, "memberMaintain");
        ActivityCrmMemberList list = follow(ActivityCrmMemberList.class);
        waitForRows(((LoadMoreRecyclerView) list.findViewById(R.id.rv_base)).getRv(), 2);

        // A group, a valid state and the last of the other options (below the first screenful), then confirm.
        tap(list.findViewById(R.id.lay_filter));
        View filter = list.findViewById(R.id.lay_filter_dialog);
        // Each filter section is a layout with its own `rv_item` list. Group row 1 is the group
        // with id 11, so `levelIds` becomes "[11]".
        RecyclerView groups = filter.findViewById(R.id.lay_type_group).findViewById(R.id.rv_item);
        waitForRows(groups, 2);
        tap(row(groups, 1));
        RecyclerView valid = filter.findViewById(R.id.lay_type_valid).findViewById(R.id.rv_item);
        tap(row(valid, 0));
        RecyclerView others = filter.findViewById(R.id.lay_type_other).findViewById(R.id.rv_item);
        // The last "other" option is reached through `itemCount`, so the test does not depend on
        // how many options there are. It is expected to send `isCardOpen` 1.
        tap(row(others, itemCount(others) - 1));
        // The request count is taken before confirming, so the wait below sees only the reload the
        // confirm causes.
        int loads = server.requests(path).size();
        tap(filter.findViewById(R.id.tv_confirm));
        waitUntil("the filtered reload", () -> server.requests(path).size() > loads);
        assertEquals(View.GONE, filter.getVisibility());
        assertParam(path, "levelIds", "[11]");
        assertParam(path, "valid", "1");
        assertParam(path, "isCardOpen", "1");
    }

    @Test
    public void groupSmsToChosenMembersAndItsHistory() throws Exception {
        answer("app/club/membership/maintain/get-my-vip-list", MEMBERS);
        answer("app/club/membership/maintain/get-mark-level-list", GROUPS);
        answer("app/club/membership/maintain/get-banner-menu", MENU);
        answer("app/club/membership/maintain/add-membership-sms-record", "{}");
        answer("app/club/membership/maintain/get-sms-record-list", "{\"list\":[{\"message\":\"周末团课八折\",\"count\":2,\"insertTime\":1780000000}]}");

        ActivityHome home = openClubTab(RoleType.Membership, "[" + menu("memberMaintain", "会员维护") + "]");
        tapStaffButton(home, "memberMaintain");
        ActivityCrmMemberList list = follow(ActivityCrmMemberList.class);
        RecyclerView rows = ((LoadMoreRecyclerView) list.findViewById(R.id.rv_base)).getRv();
        waitForRows(rows, 2);
        RecyclerView menu = list.findViewById(R.id.rv_menu);
        waitUntil("the function menu", () -> itemCount(menu) == 4);
        // Menu row 2 turns on SMS choosing. The confirm button stays disabled until a member is
        // chosen.
        tap(row(menu, 2).findViewById(R.id.lay_item));
        View confirm = list.findViewById(R.id.tv_sms_confirm);
        assertFalse(confirm.isEnabled());
        tap(list.findViewById(R.id.iv_sms_choose_all));
        assertTrue(confirm.isEnabled());
        tap(confirm);

        ActivityManageSendGroupSms sms = follow(ActivityManageSendGroupSms.class);
        TextView send = viewWithText(sms, R.string.txt_send_group_sms_send_immediately);
        // Sending with empty content shows a toast and sends no record request.
        tap(send);
        waitForToast(R.string.toast_send_group_sms_content_disable_empty);
        assertTrue(server.requests("app/club/membership/maintain/add-membership-sms-record").isEmpty());

        type(sms.findViewById(R.id.et_send_sms_content), "周末团课八折");
        tap(send);
        waitForRequest("app/club/membership/maintain/add-membership-sms-record");
        // Choose-all put both members in, so `vipIdArray` is [301,302] and `count` is 2.
        assertParam("app/club/membership/maintain/add-membership-sms-record", "vipIdArray", "[301,302]");
        assertParam("app/club/membership/maintain/add-membership-sms-record", "count", "2");
        assertParam("app/club/membership/maintain/add-membership-sms-record", "content", "周末团课八折");
        Intent toSms = nextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, toSms.getAction());
        // The SMS URI joins the full `mobile` numbers, each followed by ';'. For example,
        // 13900000001 and 13900000002 give "smsto:13900000001;13900000002;".
        assertEquals("smsto:13900000001;13900000002;", toSms.getData().toString());
        assertEquals("周末团课八折", toSms.getStringExtra("sms_body"));

        tap(list.findViewById(R.id.tv_sms_record));
        ActivityManageMemberToSmsRecord record = follow(ActivityManageMemberToSmsRecord.class);
        waitUntil("the record", () -> viewWithText(record.getWindow().getDecorView(), "周末团课八折") != null);
        // The record screen's list request is expected to carry `type` 1.
        assertParam("app/club/membership/maintain/get-sms-record-list", "type", "1");
    }
}
