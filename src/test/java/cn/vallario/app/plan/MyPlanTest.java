package cn.vallario.app.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import cn.vallario.app.R;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.plan.activity.ActivityMyPlan;
import cn.vallario.app.plan.activity.ActivitySystemPlan;
import cn.vallario.app.plan.adapter.AdapterMyPlanList;
import cn.vallario.app.plan.adapter.AdapterSystemPlanList;

import org.junit.Test;

/**
 * My plans (the current plan, the reminder and training days, unsubscribing) and the
 * system plans reached from them (subscribing, the plan page).
 */
public class MyPlanTest extends PlanTestBase {
    static final String SETTING = "{\"enabled\":1,\"time\":\"7:30\",\"days\":\"1,3,7,\"}";
    static final String RECORDS = "{\"list\":[" + record(11, 101, "21天减脂", 1, 21, 3) + ","
            + record(12, 102, "核心力量", 0, 14, 0) + "]}";
    static final String SYSTEM_PLANS = "{\"list\":[{\"id\":0,\"planId\":201,\"type\":2,\"title\":\"增肌入门\","
            + "\"subTitle\":\"四周基础增肌\",\"icon\":\"\",\"url\":\"http://127.0.0.1:18089/plans/201.html\",\"difficulty\":1,"
            + "\"subscribed\":0,\"totalDays\":28,\"completedDays\":0}]}";

    static String record(int id, int planId, String title, int current, int totalDays, int completedDays) {
        return "{\"id\":" + id + ",\"planId\":" + planId + ",\"type\":2,\"title\":\"" + title + "\",\"subTitle\":\"\",\"icon\":\"\","
                + "\"url\":\"http://127.0.0.1:18089/plans/" + planId + ".html\",\"difficulty\":2,\"subscribed\":" + current
                + ",\"totalDays\":" + totalDays + ",\"completedDays\":" + completedDays + "}";
    }

    private ActivityMyPlan openMyPlans() throws Exception {
        answer("app/plans/get-setting", SETTING);
        answer("app/plans/get-records", RECORDS);
        answer("app/plans/set-setting", "{}");
        return openFromHomeMenu("我的计划", ActivityMyPlan.class);
    }

    @Test
    public void followsAndLeavesPlans() throws Exception {
        answer("app/plans/get-system-list", SYSTEM_PLANS);
        answer("app/plans/subscribe", "{}");
        answer("app/plans/unsubscribe", "{}");
        ActivityMyPlan myPlan = openMyPlans();

        ListView list = myPlan.findViewById(R.id.lv_my_plan);
        waitForRows(list, 2);
        waitUntil("the reminder time", () -> "7:30".contentEquals(((TextView) myPlan.findViewById(R.id.tv_my_plan_remind_time)).getText()));
        // Days 1 and 3 and Sunday (7, the first cell) are training days.
        assertEquals(Color.WHITE, ((TextView) myPlan.findViewById(R.id.tv_my_plan_day0)).getCurrentTextColor());
        assertEquals(Color.WHITE, ((TextView) myPlan.findViewById(R.id.tv_my_plan_day3)).getCurrentTextColor());
        assertEquals(Color.parseColor("#B7B7B7"), ((TextView) myPlan.findViewById(R.id.tv_my_plan_day2)).getCurrentTextColor());
        assertEquals("DAY 3/21", ((TextView) rowView(list, 0).findViewById(R.id.tv_item_my_plan_time)).getText().toString());

        longPressRow(list, 1);
        tap(latestDialogView(R.id.btn_confirm));
        waitUntil("the plan left", () -> adapterOf(list).getCount() == 1);
        assertEquals("12", lastRequest("app/plans/unsubscribe").params.get("recordId"));

        // The title's add button offers the plans to add.
        tapAdd(myPlan);
        tap(latestDialogView(R.id.lay_add_plan_menu_system));
        ActivitySystemPlan systemPlan = follow(ActivitySystemPlan.class);
        ListView plans = systemPlan.findViewById(R.id.lv_add_plan_pager);
        waitForRows(plans, 1);
        // The row shows the plan's difficulty badge.
        ImageView difficulty = rowView(plans, 0).findViewById(R.id.iv_item_system_plan_difficulty);
        assertEquals(255, difficulty.getImageAlpha());
        assertEquals(1f, difficulty.getAlpha(), 0f);
        tapRow(plans, 0);
        tap(rowView(plans, 0).findViewById(R.id.tv_item_system_plan_add));
        waitForToast(R.string.toast_system_plan_item_add_success);
        assertEquals("201", lastRequest("app/plans/subscribe").params.get("planId"));
        assertEquals("增肌入门", lastRequest("app/plans/subscribe").params.get("title"));
        assertEquals("四周基础增肌", lastRequest("app/plans/subscribe").params.get("content"));

        // Adding closes the row's menu; a tap on the row opens it again.
        tapRow(plans, 0);
        tap(rowView(plans, 0).findViewById(R.id.tv_item_system_plan_preview));
        Intent page = nextStartedActivity();
        assertNotNull(page);
        assertEquals(ActivityWeb.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18089/plans/201.html", page.getStringExtra(ActivityWeb.INTENT_URL));
    }

    @Test
    public void theReminderIsSentWhenLeaving() throws Exception {
        ActivityMyPlan myPlan = openMyPlans();
        waitUntil("the reminder time", () -> "7:30".contentEquals(((TextView) myPlan.findViewById(R.id.tv_my_plan_remind_time)).getText()));
        waitForRequest("app/plans/get-setting");
        settle();

        tap(myPlan.findViewById(R.id.iv_my_plan_remind_switch));
        tap(myPlan.findViewById(R.id.tv_my_plan_day3));
        // Leaving the screen pauses it.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(myPlan);
        idle();

        waitForRequest("app/plans/set-setting");
        assertEquals("0", lastRequest("app/plans/set-setting").params.get("enabled"));
        assertEquals("7:30", lastRequest("app/plans/set-setting").params.get("time"));
        String days = lastRequest("app/plans/set-setting").params.get("days");
        assertEquals(2, days.split(",").length);
        assertFalse(days.contains("3"));
    }

    @Test
    public void aSettingThatFailedToLoadIsNotOverwrittenWhenLeaving() throws Exception {
        answerError("app/plans/get-setting", 1, "服务器繁忙");
        answer("app/plans/get-records", RECORDS);
        answer("app/plans/set-setting", "{}");
        ActivityMyPlan myPlan = openFromHomeMenu("我的计划", ActivityMyPlan.class);
        waitForRequest("app/plans/get-setting");
        settle();

        // Leaving the screen pauses it.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(myPlan);
        settle();

        assertTrue(server.requests("app/plans/set-setting").isEmpty());
    }

    @Test
    public void aRefusedListShowsTheLoadError() throws Exception {
        answer("app/plans/get-setting", SETTING);
        answerError("app/plans/get-records", 1, "登录已过期");
        ActivityMyPlan myPlan = openFromHomeMenu("我的计划", ActivityMyPlan.class);

        waitForToast(R.string.toast_load_error);
        AdapterMyPlanList adapter = adapterOf(myPlan.findViewById(R.id.lv_my_plan));
        assertEquals(0, adapter.getCount());
    }

    @Test
    public void aRefusedSubscriptionLeavesThePlanToAdd() throws Exception {
        answer("app/plans/get-system-list", SYSTEM_PLANS);
        answerError("app/plans/subscribe", 1, "已达上限");
        ActivityMyPlan myPlan = openMyPlans();
        ListView list = myPlan.findViewById(R.id.lv_my_plan);
        waitForRows(list, 2);
        tapAdd(myPlan);
        tap(latestDialogView(R.id.lay_add_plan_menu_system));
        ActivitySystemPlan systemPlan = follow(ActivitySystemPlan.class);
        ListView plans = systemPlan.findViewById(R.id.lv_add_plan_pager);
        waitForRows(plans, 1);

        // The row's menu opens when the row is tapped.
        tapRow(plans, 0);
        tap(rowView(plans, 0).findViewById(R.id.tv_item_system_plan_add));

        waitForToast(R.string.toast_system_plan_item_add_fail);
        assertEquals(0, ((AdapterSystemPlanList) adapterOf(plans)).getItem(0).subscribed);
    }

    private void tapAdd(ActivityMyPlan myPlan) {
        TitleView title = myPlan.findViewById(R.id.lay_title);
        tap(title.getBtnContainer(false).getChildAt(0));
    }
}
