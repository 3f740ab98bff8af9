/*
 * Drives two front-desk screens through the club tab as a receptionist. A stored-value charge
 * starts with an amount and a remark. The member's payment code is then fed straight into the scan
 * screen, the charge is sent once, and the test reads the result screen and the charge record
 * list. A scanned group-class consumption code that is a URL opens the web screen with that URL
 * unchanged. The consumption record list is then opened from a second staff menu entry.
 */
package cn.vallario.app.crm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.PointF;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.crm.activity.ActivityReceptionistChargeMoney;
import cn.vallario.app.crm.activity.ActivityReceptionistChargeMoneyRecord;
import cn.vallario.app.crm.activity.ActivityReceptionistChargeMoneyResult;
import cn.vallario.app.crm.activity.ActivityReceptionistChargeMoneyScan;
import cn.vallario.app.crm.activity.ActivityReceptionistCourseEliminateRecord;
import cn.vallario.app.crm.activity.ActivityReceptionistCourseEliminateScan;
import cn.vallario.app.home.activity.ActivityHome;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The front desk's money and group classes: charging a stored-value card by the member's
 * payment code and its record list; a group-class consumption code and the consumption records.
 */
public class CrmReceptionistChargeTest extends CrmTestBase {
    /**
     * The only request the charge flow sends. Its answer drives both the result screen and the
     * card balances.
     */
    static final String SPEND = "app/club/membership/receptionist/valueCardSpend";

    @Test
    public void chargeAStoredValueCard() throws Exception {
        // The scan screen uses the camera, so the permission is granted before it opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // successMoney of 88.5 is what the result screen shows as paid, and the user name fills
        // the member row.
        answer(SPEND, "{\"userInfo\":{\"name\":\"王小明\",\"phone\":\"13900000001\",\"cardNumber\":\"A0301\"},"
                + "\"payInfo\":{\"lacksMoney\":0,\"successMoney\":88.5},\"list\":[{\"title\":\"储值卡\",\"spendMoney\":88.5,\"overMoney\":411.5}]}");
        answer("app/club/membership/receptionist/receptionist-bank-record-list", "{\"list\":[{\"name\":\"王小明\",\"payTime\":1780000000,"
                + "\"payMoney\":88.5,\"remark\":\"蛋白粉\",\"payMethod\":\"储值卡\"}]}");
        ActivityHome home = openClubTab(RoleType.Receptionist, "[" + menu("valueCardCash", "会员卡收费") + "]");
        tapStaffButton(home, "valueCardCash");
        ActivityReceptionistChargeMoney charge = follow(ActivityReceptionistChargeMoney.class);
        View confirm = charge.findViewById(R.id.tv_receptionist_charge_money_confirm);
        // Confirm is disabled until both the amount and the remark are typed.
        assertFalse(confirm.isEnabled());
        type(charge.findViewById(R.id.et_receptionist_charge_money_amount), "88.5");
        type(charge.findViewById(R.id.et_receptionist_charge_money_remark), "蛋白粉");
        assertTrue(confirm.isEnabled());
        tap(confirm);

        ActivityReceptionistChargeMoneyScan scan = follow(ActivityReceptionistChargeMoneyScan.class);
        // The scan screen carries the amount across from the charge form and shows it at the
        // bottom.
        assertEquals(View.VISIBLE, scan.findViewById(R.id.tv_receptionist_charge_money_scan_bottom_amount).getVisibility());
        // The read callback is called directly in place of a camera scan; the empty point array
        // stands for no code corners.
        scan.onQRCodeRead("287766554433221100", new PointF[0]);
        waitForRequest(SPEND);
        // All three parameters come from the same request: the typed amount and remark, plus the
        // code just read.
        assertParam(SPEND, "spendValue", "88.5");
        assertParam(SPEND, "spendRemark", "蛋白粉");
        assertParam(SPEND, "qrcode", "287766554433221100");
        ActivityReceptionistChargeMoneyResult result = follow(ActivityReceptionistChargeMoneyResult.class);
        // The scan screen closes once the result opens, so going back returns to the charge form.
        assertTrue(scan.isFinishing());
        assertEquals(View.VISIBLE, result.findViewById(R.id.ly_success_pay).getVisibility());
        assertEquals("88.5", ((TextView) result.findViewById(R.id.tv_success_pay_has_pay_money)).getText().toString());
        assertEquals("王小明", ((TextView) result.findViewById(R.id.tv_member_name)).getText().toString());

        // The record list is opened from the charge form, which stays alive behind the result.
        tap(viewWithText(charge, R.string.txt_receptionist_charge_money_record));
        ActivityReceptionistChargeMoneyRecord records = follow(ActivityReceptionistChargeMoneyRecord.class);
        ListView list = records.findViewById(R.id.foot_lv_receive_money_record);
        waitForRows(list, 1);
        assertShows(row(list, 0), "王小明");
    }

    @Test
    public void groupClassConsumptionCodeAndRecords() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        answer("app/club/membership/receptionist/receptionist-spend-class-record", "{\"total\":1,\"list\":[{\"coachName\":\"郑教练\","
                + "\"spendTime\":1780000000,\"userName\":\"王小明\",\"cardTitle\":\"团课卡\"}]}");
        // Two menu entries are offered, so the same home screen can reach both the scan screen and
        // the records.
        ActivityHome home = openClubTab(RoleType.Receptionist, "[" + menu("courseCounsum", "团课消耗") + ","
                + menu("consumeRecords", "团课消课记录") + "]");
        tapStaffButton(home, "courseCounsum");
        ActivityReceptionistCourseEliminateScan scan = follow(ActivityReceptionistCourseEliminateScan.class);
        // The code is a URL on the test server, so the scan screen must treat it as a page to
        // open.
        String code = "http://127.0.0.1:" + PORT + "/class/consume?c=77";
        scan.onQRCodeRead(code, new PointF[0]);
        // Runs the main looper so the started web activity is recorded before it is read.
        idle();
        Intent web = nextStartedActivity();
        assertEquals(ActivityWeb.class.getName(), web.getComponent().getClassName());
        // The URL reaches the web screen exactly as scanned.
        assertEquals(code, web.getStringExtra(ActivityWeb.INTENT_URL));

        // Going back to the same home screen proves the second menu entry works independently of
        // the first.
        tapStaffButton(home, "consumeRecords");
        ActivityReceptionistCourseEliminateRecord records = follow(ActivityReceptionistCourseEliminateRecord.class);
        ListView list = records.findViewById(R.id.lv_receptionist_course_eliminate_record);
        waitForRows(list, 1);
        assertShows(row(list, 0), "王小明");
    }
}
