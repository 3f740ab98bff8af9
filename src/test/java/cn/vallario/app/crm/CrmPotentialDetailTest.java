/*
 * Covers a potential customer's detail, reached as a membership consultant from the club tab's
 * `potentialCustomers` entry. `openDetail` opens the list, taps its single row, and waits for
 * three things: `ActivityCrmDetailOld`, a detail request carrying `potentialUserId` 501, and the
 * customer's name on screen. `header()` returns row 0 of the records list, where the header's
 * buttons live. The tests use those buttons to send a template SMS, place a sale call through a
 * bound floating-window service, and edit the customer. The edit check expects values from
 * `DETAIL` to come back unchanged in the save request.
 */
package cn.vallario.app.crm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.vallario.app.R;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.app.crm.activity.ActivityCrmAddPotential;
import cn.vallario.app.crm.activity.ActivityCrmDetailOld;
import cn.vallario.app.crm.activity.ActivityCrmMemberList;
import cn.vallario.app.crm.activity.ActivitySaleCall;
import cn.vallario.app.crm.service.ServiceSaleCallFloatingWindow;
import cn.vallario.app.home.activity.ActivityHome;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A potential customer's detail: the older screen that ActivityCrmDetailOld.start routes
 * potential customers to, its SMS templates, a sale call through the phone-call SDK and editing
 * the customer.
 */
public class CrmPotentialDetailTest extends CrmTestBase {
    static final String DETAIL_PATH = "app/club/membership/maintain/get-one-potential-user-details";
    /**
     * `gender` 2, `sourceInfo` id 2 and the mark's `levelId` 21 all reappear as `gender`, `source`
     * and `levelId` when the form is saved.
     */
    static final String DETAIL = "{\"user\":{\"realname\":\"孙潜\",\"phone\":\"13600000005\",\"potentialUserId\":501,\"gender\":2,"
            + "\"remark\":\"想练瑜伽\",\"sourceInfo\":{\"name\":\"朋友介绍\",\"id\":2},"
            + "\"format_m_mark\":[{\"markTitle\":\"意向强\",\"levelId\":21}]},\"taskCenter\":{\"count\":0,\"record\":{}},\"userInfo\":[]}";

    private ActivityCrmDetailOld openDetail() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        answer("app/club/membership/maintain/get-my-potential-user-list", "{\"total\":1,\"list\":[{\"potentialUserId\":501,\"name\":\"孙潜\",\"phone\":\"136****0005\",\"mobile\":\"13600000005\"}]}");
        answer(DETAIL_PATH, DETAIL);
        // An empty record list, so the records list holds only the header row.
        answer("app/club/to-do/get-one-vip-maintain-record", "[]");
        ActivityHome home = openClubTab(RoleType.Membership, "[" + menu("potentialCustomers", "潜在客户") + "]");
        tapStaffButton(home, "potentialCustomers");
        ActivityCrmMemberList list = follow(ActivityCrmMemberList.class);
        RecyclerView members = ((LoadMoreRecyclerView) list.findViewById(R.id.rv_base)).getRv();
        waitForRows(members, 1);
        tap(row(members, 0));
        ActivityCrmDetailOld detail = follow(ActivityCrmDetailOld.class);
        waitForRequest(DETAIL_PATH);
        assertParam(DETAIL_PATH, "potentialUserId", "501");
        // The wait searches the whole window for the name instead of counting rows, because the
        // header is the only row.
        waitUntil("the customer shown", () -> viewWithText(detail.getWindow().getDecorView(), "孙潜") != null);
        return detail;
    }

    private View header(ActivityCrmDetailOld detail) {
        return row(((LoadMoreRecyclerView) detail.findViewById(R.id.rv_records)).getRv(), 0);
    }

    @Test
    public void smsTemplateOpensTheMessageWithTheName() throws Exception {
        // The tag is read from the app's resources. The expected body is the template with that
        // tag replaced by the customer's name.
        String tag = RuntimeEnvironment.getApplication().getString(R.string.txt_member_detail_sms_window_member_name_tag);
        answer("app/club/user/get-sms-template-list", "{\"templateList\":[{\"id\":9,\"content\":\"" + tag + "您好，本周末瑜伽体验课还有名额\"}]}");
        ActivityCrmDetailOld detail = openDetail();
        tap(header(detail).findViewById(R.id.iv_member_detail_send_sms));
        Dialog templates = latestDialog();
        ListView list = templates.findViewById(R.id.lv_member_detail_sms_template_dialog);
        // The test waits for two rows, and row 1 is the one clicked, passed as position 1 and id
        // 1.
        waitForRows(list, 2);
        list.performItemClick(row(list, 1), 1, 1);
        idle();
        Intent sms = nextStartedActivity();
        // A single recipient gives "smsto:" plus the full number with no trailing ';'.
        assertEquals("smsto:13600000005", sms.getData().toString());
        assertEquals("孙潜您好，本周末瑜伽体验课还有名额", sms.getStringExtra("sms_body"));
        assertTrue(!templates.isShowing());
    }

    @Test
    public void saleCallGoesThroughThePhoneSdk() throws Exception {
        // `teleSales` is set before the detail opens; the call menu is then expected to show the
        // sale-call entry.
        teleSales = true;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.RECORD_AUDIO);
        answer("app/club/tele-sales/sip-dialout", "{\"status\":1,\"calleePhone\":\"13600000005\",\"sipHost\":\"127.0.0.1\",\"sipPort\":5060,"
                + "\"sipUser\":\"8001\",\"sipPwd\":\"pw\",\"recordId\":\"r1\"}");
        // The service is created here and its binder is registered for its component name, so the
        // app's `bindService` for this class connects to this instance.
        ServiceSaleCallFloatingWindow window = Robolectric.setupService(ServiceSaleCallFloatingWindow.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), ServiceSaleCallFloatingWindow.class), window.onBind(new Intent()));
        ActivityCrmDetailOld detail = openDetail();
        tap(header(detail).findViewById(R.id.iv_member_detail_call));
        Dialog menu = latestDialog();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.lay_sale_call).getVisibility());
        tap(menu.findViewById(R.id.lay_sale_call));
        waitForRequest("app/club/tele-sales/sip-dialout");
        // The dialout carries the customer id 501, `workerType` 2 and `userType` 0.
        assertParam("app/club/tele-sales/sip-dialout", "userId", "501");
        assertParam("app/club/tele-sales/sip-dialout", "workerType", "2");
        assertParam("app/club/tele-sales/sip-dialout", "userType", "0");
        ActivitySaleCall call = follow(ActivitySaleCall.class);
        // The call screen shows `calleePhone` from the dialout reply.
        assertEquals("13600000005", ((TextView) call.findViewById(R.id.tv_contact_phone)).getText().toString());
        waitUntil("the call released", call::isFinishing);
    }

    @Test
    public void editTheCustomer() throws Exception {
        String save = "app/club/membership/maintain/add-edit-potential-user";
        answer(save, "{}");
        ActivityCrmDetailOld detail = openDetail();
        tap(header(detail).findViewById(R.id.iv_member_detail_potential_edit));
        ActivityCrmAddPotential form = follow(ActivityCrmAddPotential.class);
        // The form opens filled from the loaded detail, shown here by the name.
        assertEquals("孙潜", ((TextView) form.findViewById(R.id.et_name)).getText().toString());
        type(form.findViewById(R.id.et_remark), "想练瑜伽，周末有空");
        tap(form.findViewById(R.id.tv_commit));
        waitForRequest(save);
        assertParam(save, "potentialUserId", "501");
        // `gender`, `levelId` and `source` are sent unchanged from `DETAIL`; only the remark was
        // edited.
        assertParam(save, "gender", "2");
        assertParam(save, "levelId", "21");
        assertParam(save, "source", "2");
        assertParam(save, "remark", "想练瑜伽，周末有空");
        waitUntil("the form closed", form::isFinishing);
    }
}
