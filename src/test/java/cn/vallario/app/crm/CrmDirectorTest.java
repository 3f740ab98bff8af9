/*
 * Covers a director's tools from the club tab against stubbed answers. These are the consultant
 * and coach lists, whose rows open a menu leading to each person's members, the whole-store
 * statistics, and the dashboard tile, where today's visitors lead to a member's detail and then to
 * the consultant bound to that member. FIELDS and MEMBERS are JSON pieces several tests share, and
 * pickFromRowMenu holds the tap-then-menu step of the two list tests. The last test draws a second
 * row into the first row's view to check that a reused row is cleared.
 */
package cn.vallario.app.crm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import cn.vallario.app.R;
import cn.vallario.app.club.fragment.FragmentHomeClubRoles;
import cn.vallario.app.club.view.clubbtn.ViewDirectorChart3;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.app.crm.activity.ActivityCrmDetail;
import cn.vallario.app.crm.activity.ActivityCrmDetailStaffBind;
import cn.vallario.app.crm.activity.ActivityCrmDirectorStatisticsList;
import cn.vallario.app.crm.activity.ActivityCrmMemberList;
import cn.vallario.app.crm.activity.ActivityDirectorAllStoreStatistics;
import cn.vallario.app.crm.activity.ActivityDirectorManageCoach;
import cn.vallario.app.crm.activity.ActivityDirectorManageMemberShip;
import cn.vallario.app.home.activity.ActivityHome;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * A director's oversight from the club tab: consultants and coaches with their numbers and
 * their members, the whole store's statistics, and today's visitors from the header.
 */
public class CrmDirectorTest extends CrmTestBase {
    /**
     * One figure row, placed after a person object; the last test rewrites it into two rows.
     */
    static final String FIELDS = "\"fields\":[{\"title\":\"新增会员\",\"color\":\"#333333\",\"today\":2,\"month\":31,\"count\":410}]";
    /**
     * One member, 301, used as the member list of any staff.
     */
    static final String MEMBERS = "{\"total\":1,\"list\":[{\"vipUserId\":301,\"name\":\"王小明\",\"phone\":\"139****0001\",\"mobile\":\"13900000001\"}]}";

    /**
     * Taps the first row of a list and picks the menu entry given of the dialog it opens.
     */
    private void pickFromRowMenu(ListView rows, int entry) {
        // performItemClick reaches the list's item listener, which opens the menu dialog.
        rows.performItemClick(row(rows, 0), 0, 0);
        // Lets the dialog show before latestDialog reads it.
        idle();
        Dialog menu = latestDialog();
        ViewGroup labels = menu.findViewById(R.id.lay_dialog);
        // Each menu entry is a child of lay_dialog, and the entry's inner content view is the one
        // that takes the tap.
        tap(labels.getChildAt(entry).findViewById(R.id.ly_customer_label_content));
    }

    @Test
    public void consultantsAndTheirMembers() throws Exception {
        // Consultant 3001 with the shared figures, so its row shows the total 410.
        answer("app/club/charge/getSomeMembership", "{\"list\":[{\"membership\":{\"id\":3001,\"realname\":\"吴顾问\"},\"nearSpendTime\":1780000000," + FIELDS + "}]}");
        answer("app/club/charge/get-one-member-vip-list", MEMBERS);
        ActivityHome home = openClubTab(RoleType.Director, "[" + menu("membershipManage", "会籍管理") + "]");
        tapStaffButton(home, "membershipManage");
        ActivityDirectorManageMemberShip manage = follow(ActivityDirectorManageMemberShip.class);
        ListView rows = manage.findViewById(R.id.foot_lv);
        waitForRows(rows, 1);
        assertShows(row(rows, 0), "吴顾问");
        assertShows(row(rows, 0), "410");

        // Entry 0 of the consultant menu opens that consultant's members, requested with workerId
        // 3001.
        pickFromRowMenu(rows, 0);
        ActivityCrmMemberList members = follow(ActivityCrmMemberList.class);
        waitForRows(((LoadMoreRecyclerView) members.findViewById(R.id.rv_base)).getRv(), 1);
        assertParam("app/club/charge/get-one-member-vip-list", "workerId", "3001");
    }

    @Test
    public void coachesAndTheirStudents() throws Exception {
        answer("app/club/charge/getSomeCoache", "{\"list\":[{\"coach\":{\"id\":2002,\"realname\":\"郑教练\"},\"nearSpendTime\":1780000000," + FIELDS + "}]}");
        answer("app/club/charge/get-one-coach-vip-list", MEMBERS);
        ActivityHome home = openClubTab(RoleType.Director, "[" + menu("coachMange", "私教管理") + "]");
        tapStaffButton(home, "coachMange");
        ActivityDirectorManageCoach manage = follow(ActivityDirectorManageCoach.class);
        ListView rows = manage.findViewById(R.id.foot_lv);
        waitForRows(rows, 1);
        assertShows(row(rows, 0), "郑教练");

        // Entry 2 of the coach menu opens the coach's students, requested with potential 0.
        pickFromRowMenu(rows, 2);
        ActivityCrmMemberList students = follow(ActivityCrmMemberList.class);
        waitForRows(((LoadMoreRecyclerView) students.findViewById(R.id.rv_base)).getRv(), 1);
        assertParam("app/club/charge/get-one-coach-vip-list", "workerId", "2002");
        assertParam("app/club/charge/get-one-coach-vip-list", "potential", "0");
    }

    @Test
    public void wholeStoreStatistics() throws Exception {
        String group = "[{\"title\":\"售卡金额\",\"color\":\"#FF6600\",\"today\":5360,\"week\":12000,\"month\":48000,\"count\":960000}]";
        // The same group twice gives two statistics rows, and the first must show the sales
        // heading.
        answer("app/club/charge/getStatistics", "[" + group + "," + group + "]");
        ActivityHome home = openClubTab(RoleType.Director, "[" + menu("statistics", "全店数据") + "]");
        tapStaffButton(home, "statistics");
        ActivityDirectorAllStoreStatistics statistics = follow(ActivityDirectorAllStoreStatistics.class);
        waitForRequest("app/club/charge/getStatistics");
        ListView groups = statistics.findViewById(R.id.foot_lv_all_store_statistics);
        waitForRows(groups, 2);
        assertShows(row(groups, 0), statistics.getString(R.string.txt_director_all_store_statistics_sell));
    }

    @Test
    public void todaysVisitorsFromTheDashboardAndAVisitorsConsultant() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        answer("app/club/coache/get-admission-record", "[{\"name\":\"王小明\",\"vipUserId\":301,\"insertTime\":1780000000}]");
        // The director may allot this member to staff.
        answer("app/club/vip-user/get-one-vip-detail", CrmMemberDetailTest.DETAIL.replace("\"auth\":{", "\"auth\":{\"allotVip\":1,"));
        answer("app/club/vip-user/get-one-vip-membership-data", "{\"id\":3001,\"name\":\"吴顾问\"}");
        answer("app/club/to-do/get-one-vip-maintain-record", "[]");
        // allFlow 36 is the number the test waits for on the tile, and the other keys name the
        // dashboard's jump entries.
        answer("app/club/charge/get-dashboard", "{\"statistics\":{\"allFlow\":36,\"personalNumber\":{}},\"statisticsJump\":{"
                + "\"dataquery\":{\"name\":\"业绩\",\"jumpUrl\":\"dataquery\",\"config\":{}},"
                + "\"spendClassCount\":{\"name\":\"课时\",\"jumpUrl\":\"spendClassCount\"},"
                + "\"admissionCount\":{\"name\":\"今日入场\",\"jumpUrl\":\"admissionCount\"},"
                + "\"addVipUserCount\":{\"name\":\"新增会员\",\"jumpUrl\":\"addVipUserCount\"}}}");
        // The dashboard tile of the director's page, over a row of tools.
        ActivityHome home = openStaffPage(RoleType.Director, "[{\"layoutType\":4,\"list\":[{\"contentType\":9,\"jumpType\":\"\","
                + "\"isLock\":0,\"count\":0,\"msg\":\"\",\"content\":{}}]},{\"layoutType\":8,\"list\":[" + staffButton("toDo", "待办") + "]}]", "待办");
        // The director's page is the FragmentHomeClubRoles shown in the home activity.
        View page = shownFragment(home, FragmentHomeClubRoles.class).getView();
        waitForText(page, "36");

        // Switching the tile to tab2 and tapping the more link of its ViewDirectorChart3 opens the
        // visitor list.
        tap(page.findViewById(R.id.tv_tab2));
        tap(chart3(page).findViewById(R.id.tv_more));
        ActivityCrmDirectorStatisticsList visitors = follow(ActivityCrmDirectorStatisticsList.class);
        RecyclerView rows = ((LoadMoreRecyclerView) visitors.findViewById(R.id.rv_base)).getRv();
        waitForRows(rows, 1);
        assertShows(row(rows, 0), "王小明");
        tap(row(rows, 0));
        ActivityCrmDetail detail = follow(ActivityCrmDetail.class);
        waitForRequest("app/club/vip-user/get-one-vip-detail");
        assertParam("app/club/vip-user/get-one-vip-detail", "vipUserId", "301");
        // The tapped visitor's id is sent, and workerType is 4 for the director role.
        assertParam("app/club/vip-user/get-one-vip-detail", "workerType", "4");

        // The member's consultant, from the detail's header.
        View header = waitForText(detail.getWindow().getDecorView(), "王小明").getRootView();
        // The binding row is not shown at once, so the test waits until it is before tapping.
        waitUntil("the staff binding", () -> header.findViewById(R.id.lay_membership_manage).isShown());
        tap(header.findViewById(R.id.lay_membership_manage));
        ActivityCrmDetailStaffBind staff = follow(ActivityCrmDetailStaffBind.class);
        RecyclerView staffRows = ((LoadMoreRecyclerView) staff.findViewById(R.id.rv_base)).getRv();
        waitForRows(staffRows, 1);
        assertShows(row(staffRows, 0), "吴顾问");
    }

    /**
     * Returns the view under the given one that findView picks as a ViewDirectorChart3.
     */
    private static ViewDirectorChart3 chart3(View view) {
        return (ViewDirectorChart3) findView(view, v -> v instanceof ViewDirectorChart3);
    }

    @Test
    public void aReusedConsultantRowShowsOnlyItsOwnNumbers() throws Exception {
        // FIELDS has a single closing }] at its end, so this replace appends a second figure row.
        // The first consultant gets two rows, and the second keeps one.
        String two = FIELDS.replace("}]", "},{\"title\":\"维护次数\",\"color\":\"#333333\",\"today\":1,\"month\":9,\"count\":120}]");
        answer("app/club/charge/getSomeMembership", "{\"list\":[{\"membership\":{\"id\":3001,\"realname\":\"吴顾问\"},\"nearSpendTime\":1780000000," + two + "},"
                + "{\"membership\":{\"id\":3002,\"realname\":\"孙顾问\"},\"nearSpendTime\":1780000000," + FIELDS + "}]}");
        ActivityHome home = openClubTab(RoleType.Director, "[" + menu("membershipManage", "会籍管理") + "]");
        tapStaffButton(home, "membershipManage");
        ListView rows = follow(ActivityDirectorManageMemberShip.class).findViewById(R.id.foot_lv);
        waitForRows(rows, 2);
        // The second consultant's row drawn into the view the first one's row gave up.
        View second = rowsOf(rows).getView(1, row(rows, 0), rows);
        assertShows(second, "孙顾问");
        // Only the second consultant's single figure row may remain; a row left over from the
        // first consultant would make this two.
        assertEquals(1, ((ViewGroup) second.findViewById(R.id.ly_second_part)).getChildCount());
    }
}
