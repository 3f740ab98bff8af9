/*
 * Drives the receptionist's device-control screens against answered server endpoints and checks
 * both what the screens show and the parameters each control request carried. openDevices answers
 * the device-type list and opens it from the staff menu, and openCabinets builds on it for the
 * locker tests. Each test answers its own endpoints before opening any screen, so the screens find
 * them as they load. Each test then waits for the toast carrying the server's message before
 * reading the last request, so its assertions read a request that has gone out and been answered.
 */
package cn.vallario.app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import cn.vallario.app.R;
import cn.vallario.app.club.ClubTestBase;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.device.activity.ActivityDeviceCabinetChoose;
import cn.vallario.app.device.activity.ActivityDeviceCabinetList;
import cn.vallario.app.device.activity.ActivityDeviceGateList;
import cn.vallario.app.device.activity.ActivityDeviceLightList;
import cn.vallario.app.device.activity.ActivityDeviceTypeList;
import cn.vallario.app.home.activity.ActivityHome;

import org.junit.Test;

/**
 * The receptionist controls the club's devices from the role menu: opens a gate, switches
 * a light and sets and removes its timers, and works the lockers: finds a member's by phone, opens
 * all of a cabinet, and opens one chosen from the cabinet's grid.
 */
public class DeviceControlTest extends ClubTestBase {
    /**
     * Answers the three device types whose names later pick the row to tap, signs in as a
     * receptionist whose staff page has one button, and returns the type list that button leads
     * to. Callers answer get-list before this, so the screen opened from a type finds its rows.
     */
    private ActivityDeviceTypeList openDevices() throws Exception {
        answer("app/club/device-control/get-type", "[{\"type\":\"door\",\"name\":\"门禁\",\"img\":\"\",\"desc\":\"闸机与门禁\"},"
                + "{\"type\":\"light\",\"name\":\"灯光\",\"img\":\"\",\"desc\":\"场馆照明\"},"
                + "{\"type\":\"cabinet\",\"name\":\"储物柜\",\"img\":\"\",\"desc\":\"电子存包柜\"}]");
        // The same "deviceControl" type is used on the next line to find and tap the button.
        ActivityHome home = openStaffMenu(RoleType.Receptionist, "deviceControl", "设备控制");
        tapStaffButton(home, "deviceControl");
        return follow(ActivityDeviceTypeList.class);
    }

    @Test
    public void aGateOpens() throws Exception {
        // One gate is listed, and control answers with the message "已开门", which the test then
        // waits to see as a toast.
        answer("app/club/device-control/get-list", "[{\"id\":\"g1\",\"type\":\"door\",\"name\":\"大门闸机\",\"desc\":\"一楼入口\"}]");
        write("app/club/device-control/control", "{\"cn\":0,\"message\":\"已开门\",\"data\":{}}");
        ActivityDeviceTypeList devices = openDevices();

        tap(rowWithText(devices.getWindow().getDecorView(), "门禁"));
        ActivityDeviceGateList gates = follow(ActivityDeviceGateList.class);
        View gate = rowWithText(gates.getWindow().getDecorView(), "大门闸机");
        // lay_switch on a gate row sends the control request at once, with no confirmation step.
        tap(gate.findViewById(R.id.lay_switch));

        waitUntil("the gate opened", () -> "已开门".equals(latestToast()));
        // id and type come from the tapped gate row, and workerType is expected as "3" in this
        // receptionist's request.
        assertEquals("g1", lastRequest("app/club/device-control/control").params.get("id"));
        assertEquals("door", lastRequest("app/club/device-control/control").params.get("type"));
        assertEquals("3", lastRequest("app/club/device-control/control").params.get("workerType"));
    }

    @Test
    public void aLightSwitchesAndTakesTimers() throws Exception {
        // The light starts off (state 0) with no timers, and its mac "A1B2" is what the screen
        // sends when it asks for the lights' states.
        answer("app/club/device-control/get-list", "[{\"id\":\"l1\",\"type\":\"light\",\"name\":\"羽毛球馆照明\",\"desc\":\"二楼\","
                + "\"mac\":\"A1B2\",\"state\":0,\"timers\":[]}]");
        answer("app/club/device-control/get-light-state", "[{\"id\":\"l1\",\"state\":0}]");
        // control answers status 1, which the row must then show by making lay_switch_on visible.
        write("app/club/device-control/control", "{\"cn\":0,\"message\":\"已开灯\",\"data\":{\"status\":1}}");
        // The added timer comes back with id t9 and time 21:30, so the row shows an off timer at
        // 21:30 whatever time the dialog held, and the later delete sends t9.
        write("app/club/device-control/add-light-timer", "{\"cn\":0,\"message\":\"定时已添加\",\"data\":{\"id\":\"t9\","
                + "\"time\":\"21:30\",\"type\":0,\"timestamp\":0}}");
        write("app/club/device-control/del-light-timer", "{\"cn\":0,\"message\":\"定时已删除\",\"data\":{}}");
        ActivityDeviceTypeList devices = openDevices();
        tap(rowWithText(devices.getWindow().getDecorView(), "灯光"));
        ActivityDeviceLightList lights = follow(ActivityDeviceLightList.class);
        View root = lights.getWindow().getDecorView();
        // The state query is awaited first, so its macs parameter is read only after the list
        // screen has sent it.
        waitForRequest("app/club/device-control/get-light-state");
        assertEquals("A1B2", lastRequest("app/club/device-control/get-light-state").params.get("macs"));

        View light = rowWithText(root, "羽毛球馆照明");
        tap(light.findViewById(R.id.lay_switch));
        waitUntil("the light on", () -> "已开灯".equals(latestToast()));
        // operate is "1" because the switched light was off.
        assertEquals("1", lastRequest("app/club/device-control/control").params.get("operate"));
        // The row is looked up again after the switch, so the check reads the row as it is shown
        // now.
        assertEquals(View.VISIBLE, rowWithText(root, "羽毛球馆照明").findViewById(R.id.lay_switch_on).getVisibility());

        tap(rowWithText(root, "羽毛球馆照明").findViewById(R.id.lay_add));
        // Each tap finds the dialog by the view it holds: lay_off chooses an off timer, and
        // tv_confirm confirms the time.
        tap(dialogWith(R.id.lay_off).findViewById(R.id.lay_off));
        tap(dialogWith(R.id.tv_confirm).findViewById(R.id.tv_confirm));
        waitUntil("the timer added", () -> "定时已添加".equals(latestToast()));
        assertEquals("l1", lastRequest("app/club/device-control/add-light-timer").params.get("id"));
        // type "0" follows from choosing lay_off.
        assertEquals("0", lastRequest("app/club/device-control/add-light-timer").params.get("type"));
        // The time is whatever the picker held, so only its two-digit hours and minutes shape is
        // checked.
        assertTrue(lastRequest("app/club/device-control/add-light-timer").params.get("time").matches("\\d\\d:\\d\\d"));
        // The timer row's text is built from the same string resource with the answered 21:30, so
        // the lookup matches the shown row.
        String timerText = lights.getString(R.string.txt_device_light_item_timer_off, "21:30");
        View timer = rowWithText(root, timerText);

        tap(timer.findViewById(R.id.iv_delete));
        // Deleting a timer asks for confirmation through a btn_confirm dialog first.
        tap(dialogWith(R.id.btn_confirm).findViewById(R.id.btn_confirm));
        waitUntil("the timer removed", () -> "定时已删除".equals(latestToast()));
        assertEquals("t9", lastRequest("app/club/device-control/del-light-timer").params.get("id"));
        // idle lets the list redraw after the delete, so the missing text shows that the timer row
        // is gone.
        idle();
        assertEquals(null, findText(root, timerText));
    }

    /**
     * Answers one locker area and opens the cabinet list from the "储物柜" type, checking that the
     * area's row is shown before returning.
     */
    private ActivityDeviceCabinetList openCabinets() throws Exception {
        answer("app/club/device-control/get-list", "[{\"areaId\":\"a1\",\"name\":\"男更衣室\",\"count\":\"48 个柜子\"}]");
        ActivityDeviceTypeList devices = openDevices();
        tap(rowWithText(devices.getWindow().getDecorView(), "储物柜"));
        ActivityDeviceCabinetList cabinets = follow(ActivityDeviceCabinetList.class);
        rowWithText(cabinets.getWindow().getDecorView(), "男更衣室");
        return cabinets;
    }

    @Test
    public void aMembersLockerIsFoundByPhoneAndOpened() throws Exception {
        // The search answers two lockers, numbers 12 and 30, and the test picks the second, so the
        // select request must carry 30, not 12.
        answer("app/club/device-control/cabinet-search-phone", "[{\"areaId\":\"a1\",\"cabinetNum\":12,\"name\":\"男更衣室 12号\",\"status\":1},"
                + "{\"areaId\":\"a1\",\"cabinetNum\":30,\"name\":\"男更衣室 30号\",\"status\":2}]");
        write("app/club/device-control/cabinet-select", "{\"cn\":0,\"message\":\"柜门已打开\",\"data\":{}}");
        ActivityDeviceCabinetList cabinets = openCabinets();

        ((EditText) cabinets.findViewById(R.id.et_phone)).setText("13912345678");
        tap(cabinets.findViewById(R.id.btn_open));
        waitForRequest("app/club/device-control/cabinet-search-phone");
        // The search results come up in a dialog. Its second row (index 1) is tapped, then the
        // dialog's own btn_open.
        Dialog lockers = dialogWith(R.id.rv_lockers);
        RecyclerView list = lockers.findViewById(R.id.rv_lockers);
        tap(list.getChildAt(1));
        tap(lockers.findViewById(R.id.btn_open));

        waitUntil("the locker open", () -> "柜门已打开".equals(latestToast()));
        assertEquals("13912345678", lastRequest("app/club/device-control/cabinet-search-phone").params.get("phone"));
        assertEquals("30", lastRequest("app/club/device-control/cabinet-select").params.get("cabinetNum"));
        // type "phone" marks an open made through the phone search, against "select" in the
        // cabinet grid test.
        assertEquals("phone", lastRequest("app/club/device-control/cabinet-select").params.get("type"));
    }

    @Test
    public void aWrongPhoneIsRefused() throws Exception {
        // Nothing is answered for the search, because the short number must be refused before any
        // search request is sent.
        ActivityDeviceCabinetList cabinets = openCabinets();

        ((EditText) cabinets.findViewById(R.id.et_phone)).setText("1391234");
        tap(cabinets.findViewById(R.id.btn_open));

        waitForToast(R.string.toast_device_cabinet_open_phone);
        // Beyond the toast, an empty request log for the search shows that no request went out.
        assertTrue(server.requests("app/club/device-control/cabinet-search-phone").isEmpty());
    }

    @Test
    public void aCabinetIsClearedAndOneOfItsLockersOpened() throws Exception {
        // clear-all answers with the message the test waits for, and the cabinet list answers one
        // locker, number 7, whose grid cell shows "7".
        write("app/club/device-control/clear-all-cabinet", "{\"cn\":0,\"message\":\"已全部开柜\",\"data\":{}}");
        answer("app/club/device-control/get-cabinet-list", "[{\"areaId\":\"a1\",\"cabinetNum\":7,\"name\":\"7\",\"status\":0,\"overdue\":0}]");
        write("app/club/device-control/cabinet-select", "{\"cn\":0,\"message\":\"7号柜已打开\",\"data\":{}}");
        ActivityDeviceCabinetList cabinets = openCabinets();
        View cabinet = rowWithText(cabinets.getWindow().getDecorView(), "男更衣室");

        // Opening a whole cabinet asks for confirmation before sending clear-all-cabinet.
        tap(cabinet.findViewById(R.id.btn_open_all));
        tap(dialogWith(R.id.btn_confirm).findViewById(R.id.btn_confirm));
        waitUntil("the cabinet cleared", () -> "已全部开柜".equals(latestToast()));
        assertEquals("a1", lastRequest("app/club/device-control/clear-all-cabinet").params.get("areaId"));

        // The same area row view is reused to reach the grid of its lockers.
        tap(cabinet.findViewById(R.id.btn_open_choose));
        ActivityDeviceCabinetChoose choose = follow(ActivityDeviceCabinetChoose.class);
        tap(rowWithText(choose.getWindow().getDecorView(), "7"));
        tap(dialogWith(R.id.btn_confirm).findViewById(R.id.btn_confirm));
        waitUntil("the locker open", () -> "7号柜已打开".equals(latestToast()));
        // type "select" marks an open chosen from the grid, with the tapped locker's number 7.
        assertEquals("select", lastRequest("app/club/device-control/cabinet-select").params.get("type"));
        assertEquals("7", lastRequest("app/club/device-control/cabinet-select").params.get("cabinetNum"));
    }
}
