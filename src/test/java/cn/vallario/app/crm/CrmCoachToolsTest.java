/*
 * Opens three coach tools from the club tab against stubbed answers and checks both what each
 * screen shows and the parameters it sends. The session-code test relies on the screen asking for
 * the status more than once. A first, empty answer leaves the student panel hidden, and swapping
 * the stub lets a later answer show it. The sales test finds the time-card page among the
 * fragments of the sales screen and waits until its list holds both stubbed rows.
 */
package cn.vallario.app.crm;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.vallario.app.R;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.app.crm.activity.ActivityCoachUseCoachCardTimes;
import cn.vallario.app.crm.activity.ActivityCrmSalesRecord;
import cn.vallario.app.crm.activity.ActivityManageQueryMyData;
import cn.vallario.app.crm.fragment.FragmentCrmSalesRecord;
import cn.vallario.app.home.activity.ActivityHome;

import org.junit.Test;

/**
 * A coach's tools from the club tab: the QR code a member scans to use a PT-card session,
 * the coach's own numbers, and card sales.
 */
public class CrmCoachToolsTest extends CrmTestBase {

    @Test
    public void ptCardSessionCodeWaitsForTheMember() throws Exception {
        String status = "app/page/ThirdConform/ptChkStatus";
        // The url points at the local test server on PORT. The code C9 returned here is what later
        // status requests must send.
        answer("app/page/ThirdConform/personalTrainerCardCoachAPI", "{\"conformCode\":\"C9\",\"url\":\"http://127.0.0.1:" + PORT
                + "/conform/C9\",\"clubName\":\"悦动健身\",\"checkType\":2}");
        // An empty status object leaves the student panel hidden, as the assert further down
        // checks.
        answer(status, "{\"status\":{}}");
        ActivityHome home = openClubTab(RoleType.Coach, "[" + menu("LinkModel", "关联私教次卡消耗") + "]");
        tapStaffButton(home, "LinkModel");
        ActivityCoachUseCoachCardTimes code = follow(ActivityCoachUseCoachCardTimes.class);
        waitUntil("the code", () -> code.findViewById(R.id.iv_qr_code).getVisibility() == View.VISIBLE);
        assertEquals("悦动健身", ((TextView) code.findViewById(R.id.tv_club_name)).getText().toString());
        waitForRequest(status);
        assertParam(status, "conformCode", "C9");
        assertEquals(View.GONE, code.findViewById(R.id.lay_student).getVisibility());

        // The stub is replaced while the screen is open, so only a repeated status request can
        // pick up the member and card.
        answer(status, "{\"status\":{\"userInfo\":{\"realname\":\"王小明\",\"headimg\":\"\"},\"PTCard\":{\"title\":\"私教20节\"}}}");
        waitUntil("the member's confirmation", () -> code.findViewById(R.id.lay_student).getVisibility() == View.VISIBLE);
        assertShows(code.findViewById(R.id.tv_student), "王小明");
        assertShows(code.findViewById(R.id.tv_student_card_name), "私教20节");
        assertEquals(View.VISIBLE, code.findViewById(R.id.iv_success).getVisibility());
    }

    @Test
    public void myNumbersAsACoach() throws Exception {
        String path = "app/club/charge/getSomeCoache";
        // One table with two rows of today, month and total figures, plus a source entry whose
        // title fills the statistics heading.
        answer(path, "{\"list\":[{\"fields\":[{\"title\":\"上课节数\",\"color\":\"#333333\",\"today\":3,\"month\":42,\"count\":380},"
                + "{\"title\":\"售课金额\",\"color\":\"#FF6600\",\"today\":0,\"month\":12800.5,\"count\":96000}]}],"
                + "\"source\":{\"type\":\"h5\",\"url\":\"http://127.0.0.1:" + PORT + "/source.html\",\"title\":\"客户来源\"}}");
        ActivityHome home = openClubTab(RoleType.Coach, "[" + menu("MyData", "个人数据") + "]");
        tapStaffButton(home, "MyData");
        ActivityManageQueryMyData data = follow(ActivityManageQueryMyData.class);
        waitForRequest(path);
        // A coach's request carries type 1.
        assertParam(path, "type", "1");
        View table = data.findViewById(R.id.ly_second_part);
        waitUntil("the numbers", () -> viewWithText(table, "上课节数") != null);
        assertShows(table, "12800.5");
        assertShows(table, "380");
        assertShows(data.findViewById(R.id.tv_sale_source_statistics_title), "客户来源");
    }

    @Test
    public void cardSalesOfTheMonth() throws Exception {
        String path = "app/club/TimeCard/coacheSeeTimeCardList";
        answer(path, "{\"date\":{\"onces\":2,\"actualMoney\":5360},\"list\":["
                + "{\"username\":\"王小明\",\"cardName\":\"年卡\",\"actualMoney\":2680,\"insertTime\":1780000000,\"coachName\":\"周教练\"},"
                + "{\"username\":\"李娜\",\"cardName\":\"年卡\",\"actualMoney\":2680,\"insertTime\":1780000000,\"coachName\":\"周教练\"}]}");
        ActivityHome home = openClubTab(RoleType.Coach, "[" + menu("dataquery", "数据查询") + "]");
        tapStaffButton(home, "dataquery");
        ActivityCrmSalesRecord sales = follow(ActivityCrmSalesRecord.class);
        // A one-slot array lets the lambda hand back the page it found.
        View[] page = new View[1];
        // Only a FragmentCrmSalesRecord whose view exists and whose list already holds both rows
        // is accepted; any other fragment is passed over.
        waitUntil("the time-card page", () -> {
            for (Fragment fragment : sales.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof FragmentCrmSalesRecord && fragment.getView() != null
                        && itemCount(((LoadMoreRecyclerView) fragment.getView().findViewById(R.id.rv_base)).getRv()) == 2) {
                    page[0] = fragment.getView();
                    return true;
                }
            }
            return false;
        });
        assertParam(path, "workType", "1");
        // The totals shown are the actualMoney and onces of the answer's date object.
        assertEquals("5360", ((TextView) page[0].findViewById(R.id.tv_total_money_value)).getText().toString());
        assertEquals("2", ((TextView) page[0].findViewById(R.id.tv_total_count_value)).getText().toString());
        RecyclerView rows = ((LoadMoreRecyclerView) page[0].findViewById(R.id.rv_base)).getRv();
        assertShows(row(rows, 0), "王小明");
    }
}
