/*
 * Covers making a custom plan on Robolectric with native graphics. New plans are opened from the
 * plan list, titles go through a dialog, and actions come from the library picker through a detail
 * dialog and the sets screen. Results climb back one screen at a time with returnToCaller: sets
 * screen to picker, picker to day, day to plan, plan to list. Each result must be delivered in
 * that order. Server answers are registered before the request they serve, and the tests check
 * request parameters, toasts, and whether screens stay open on refusal or bad input.
 */
package cn.vallario.app.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.vallario.app.R;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.pictureselector.uis.activities.PictureSelectorActivity;
import cn.vallario.app.pictureselector.uis.views.CropImageLayout;
import cn.vallario.app.plan.activity.ActivityActionToPlan;
import cn.vallario.app.plan.activity.ActivityMakePlan;
import cn.vallario.app.plan.activity.ActivityMakePlanDay;
import cn.vallario.app.plan.activity.ActivityMakePlanList;
import cn.vallario.app.plan.activity.ActivityPlanActionList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * A custom plan is made from the plan list (title, a day of the default week, an action
 * picked from the library with its sets), saved, then subscribed, shared and deleted from the
 * list; its cover is picked and cropped to 1080x608.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakePlanTest extends PlanTestBase {
    /**
     * One motion with id 301. Its title is what the detail dialog must show before its confirm is
     * tapped.
     */
    static final String MOTION = "{\"id\":301,\"type\":2,\"title\":\"平板支撑\",\"cover\":\"\",\"url\":\"\",\"difficulty\":1,"
            + "\"part\":\"腹部\",\"weapon\":\"\",\"explain\":\"保持身体成一条直线\",\"images\":[],\"label\":[]}";
    /**
     * The motion sits in the noweapon list, so the picker has one row; the other lists stay empty.
     */
    static final String MOTIONS = "{\"noweapon\":{\"list\":[" + MOTION + "]},\"weapon\":{\"list\":[]},\"mymotion\":{\"list\":[]}}";
    /**
     * The saved plan as the list reads it back. Its id, 501, is what the subscribe and remove
     * requests must carry.
     */
    static final String SAVED = "{\"customPlan\":[{\"id\":501,\"userId\":1001,\"title\":\"七天核心\",\"difficulty\":1,\"cycle\":30,"
            + "\"explain\":\"\",\"cover\":\"\",\"icon\":\"\",\"subscribed\":0,\"subscribedId\":0,\"password\":\"\","
            + "\"url\":\"http://127.0.0.1:18089/customplan/501.html\"}]}";

    private void enterTitle(ActivityMakePlan make, String title) {
        // The title is entered in the dialog that this tap opens, then confirmed there.
        tap(make.findViewById(R.id.et_make_plan_title));
        ((EditText) latestDialogView(R.id.et_dialog_make_plan_title)).setText(title);
        tap(latestDialogView(R.id.tv_dialog_confirm));
    }

    @Test
    public void makesSavesSubscribesSharesAndDeletesAPlan() throws Exception {
        answer("app/customplan/get-motion-list", MOTIONS);
        answer("app/customplan/get-motion-one", "{\"motion\":" + MOTION + "}");
        answer("app/customplan/add-edit", "{}");
        answer("app/plans/subscribe", "{\"planRecordData\":{\"id\":77}}");
        answer("app/customplan/remove", "{}");
        ActivityMakePlan make = openNewPlan();
        enterTitle(make, "七天核心");

        ActivityPlanActionList actions = openActionPicker(make);
        // The day screen that the picker was opened from, read from mDay. The picker's result is
        // returned to it below.
        ActivityMakePlanDay day = mDay;
        ListView stages = day.findViewById(R.id.lv_make_plan_day);
        ListView motions = actions.findViewById(R.id.lv_action_pager);
        waitForRows(motions, 1);
        tapRow(motions, 0);
        // The detail dialog only counts once it shows the motion's title from the get-motion-one
        // answer, so an earlier dialog would not match.
        waitUntil("the action's detail", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView title = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.tv_dialog_title);
            return title != null && "平板支撑".contentEquals(title.getText());
        });
        tap(latestDialogView(R.id.tv_dialog_confirm));

        ActivityActionToPlan toPlan = follow(ActivityActionToPlan.class);
        ((EditText) toPlan.findViewById(R.id.et_action_to_plan_repeat)).setText("3");
        ((EditText) toPlan.findViewById(R.id.et_action_to_plan_number)).setText("30");
        ((EditText) toPlan.findViewById(R.id.et_action_to_plan_rest_time)).setText("20");
        // Repeat 3, number 30 and rest 20 are the values the saved loop must carry back as count,
        // number and workar.
        tap(titleButton(toPlan, text(R.string.txt_action_to_plan_confirm)));
        // Results go back one screen at a time: the sets screen to the picker, then the picker to
        // the day.
        returnToCaller(actions, toPlan);
        returnToCaller(day, actions);
        // The stage now holds the action.
        waitForRows(stages, 4);
        tap(((TitleView) day.findViewById(R.id.lay_title)).getBackButton());
        returnToCaller(make, day);

        // Registered only now, so the list read after the save returns plan 501.
        answer("app/customplan/get-list", SAVED);
        tap(titleButton(make, text(R.string.txt_make_plan_title_save)));
        waitForToast(R.string.toast_make_plan_title_save_success);
        assertEquals("七天核心", lastRequest("app/customplan/add-edit").params.get("title"));
        // The cycle is 30 even though the test never sets it.
        assertEquals("30", lastRequest("app/customplan/add-edit").params.get("cycle"));
        // loop nests four list levels. Taking the first entry at each level reaches the one
        // action: motion 301 with count 3, number 30 and workar 20.
        JSONArray weeks = new JSONArray(lastRequest("app/customplan/add-edit").params.get("loop"));
        JSONObject action = weeks.getJSONObject(0).getJSONArray("list").getJSONObject(0)
                .getJSONArray("list").getJSONObject(0).getJSONArray("list").getJSONObject(0);
        assertEquals(301, action.getInt("motion"));
        assertEquals(3, action.getInt("count"));
        assertEquals(30, action.getInt("number"));
        assertEquals(20, action.getInt("workar"));

        returnToCaller(mPlanList, make);
        ListView plans = mPlanList.findViewById(R.id.lv_make_plan_list);
        waitForRows(plans, 1);
        // The row is tapped before its subscribe button, and the request's planId must equal the
        // 501 from the saved list.
        tapRow(plans, 0);
        tap(rowView(plans, 0).findViewById(R.id.tv_item_make_plan_add));
        waitForToast(R.string.toast_make_plan_item_add_success);
        assertEquals("501", lastRequest("app/plans/subscribe").params.get("planId"));

        tap(rowView(plans, 0).findViewById(R.id.iv_item_make_plan_qr_code));
        assertTrue("the share dialog", ShadowDialog.getLatestDialog().isShowing());
        // The share dialog is dismissed so the next latestDialogView finds the delete confirmation
        // instead.
        ShadowDialog.getLatestDialog().dismiss();

        longPressRow(plans, 0);
        tap(latestDialogView(R.id.btn_confirm));
        // The row is gone from the adapter, and the remove request carried id 501.
        waitUntil("the plan deleted", () -> adapterOf(plans).getCount() == 0);
        assertEquals("501", lastRequest("app/customplan/remove").params.get("id"));
    }

    @Test
    public void theCoverIsPickedAndCroppedTo1080By608() throws Exception {
        // One 2000x1500 picture, so the grid is the camera cell plus this picture.
        addPicture("Camera", "gym.png", 2000, 1500);
        ActivityMakePlan make = openNewPlan();

        tap(make.findViewById(R.id.iv_make_plan_take_photo));
        PictureSelectorActivity selector = followSelector(make);
        RecyclerView grid = selectorGrid(selector, 2);
        // Tapping the picture leads to the crop page, which is looked up in the fragment on top.
        tap(rowOf(grid, 1));
        CropImageLayout crop = (CropImageLayout) shownView(selector, R.id.ps_layout_crop);
        // The crop rectangle stays empty until the views have a size, so each wait round lays out
        // the whole tree again.
        waitUntil("the picture to crop", () -> {
            layOut(crop.getRootView());
            return !crop.getCropRect().isEmpty();
        });
        tap(shownView(selector, R.id.ps_tv_ensure));
        returnToCaller(make, selector);

        Bitmap cover = ((BitmapDrawable) ((ImageView) make.findViewById(R.id.iv_make_plan_cover)).getDrawable()).getBitmap();
        // The source is larger than 1080x608 on both sides, so a cover of exactly that size shows
        // the crop output was scaled to it.
        assertEquals(1080, cover.getWidth());
        assertEquals(608, cover.getHeight());

        // Saving uploads the picked cover first.
        enterTitle(make, "七天核心");
        tap(titleButton(make, text(R.string.txt_make_plan_title_save)));
        // The cover upload request is waited for after the save tap, and its path must lie under
        // custom/motion/.
        waitForRequest("app/welcome/upyun-file");
        assertTrue(lastRequest("app/welcome/upyun-file").params.get("path").startsWith("custom/motion/"));
    }

    @Test
    public void aPlanWithoutATitleIsRefused() throws Exception {
        ActivityMakePlan make = openNewPlan();

        // Saving with no title raises the empty-title toast, sends no add-edit request and keeps
        // the screen open.
        tap(titleButton(make, text(R.string.txt_make_plan_title_save)));

        waitForToast(R.string.toast_make_plan_empty_title);
        assertTrue(server.requests("app/customplan/add-edit").isEmpty());
        assertFalse(make.isFinishing());
    }

    @Test
    public void aTooLargeNumberOfSetsKeepsTheActionOpen() throws Exception {
        answer("app/customplan/get-motion-list", MOTIONS);
        answer("app/customplan/get-motion-one", "{\"motion\":" + MOTION + "}");
        ActivityPlanActionList actions = openActionPicker(openNewPlan());
        ListView motions = actions.findViewById(R.id.lv_action_pager);
        waitForRows(motions, 1);
        tapRow(motions, 0);
        waitUntil("the action's detail", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tv_dialog_title) != null;
        });
        tap(latestDialogView(R.id.tv_dialog_confirm));
        ActivityActionToPlan toPlan = follow(ActivityActionToPlan.class);

        ((EditText) toPlan.findViewById(R.id.et_action_to_plan_number)).setText("99999999999");
        tap(titleButton(toPlan, text(R.string.txt_action_to_plan_confirm)));
        assertFalse(toPlan.isFinishing());

        ((EditText) toPlan.findViewById(R.id.et_action_to_plan_number)).setText("30");
        tap(titleButton(toPlan, text(R.string.txt_action_to_plan_confirm)));
        assertTrue(toPlan.isFinishing());
    }

    @Test
    public void aTapOnTheDaysHeaderKeepsTheDayOpen() throws Exception {
        ActivityMakePlan make = openNewPlan();
        // Row 2 of the plan's list opens a day, and the day's tips overlay is tapped away before
        // its list is used.
        tapRow(make.findViewById(R.id.lv_make_plan), 2);
        ActivityMakePlanDay day = follow(ActivityMakePlanDay.class);
        tapTipsAway(day.findViewById(R.id.iv_make_plan_day_tips));

        // Row 0 of the day list is its header, and tapping it must not finish the day screen.
        tapRow(day.findViewById(R.id.lv_make_plan_day), 0);

        assertFalse(day.isFinishing());
    }

    @Test
    public void aRefusedDeleteLeavesThePlanAndClosesTheWait() throws Exception {
        answer("app/customplan/get-list", SAVED);
        // The remove request is refused with code 1 and a message, which the screen must show as a
        // toast.
        answerError("app/customplan/remove", 1, "删除失败");
        // The list opened from the home menu entry reads SAVED, so it starts with one plan.
        ActivityMakePlanList list = openFromHomeMenu("制定计划", ActivityMakePlanList.class);
        ListView plans = list.findViewById(R.id.lv_make_plan_list);
        waitForRows(plans, 1);

        longPressRow(plans, 0);
        tap(latestDialogView(R.id.btn_confirm));

        waitUntil("the refusal", () -> "删除失败".equals(latestToast()));
        // After the refusal, the waiting dialog is closed and the plan is still listed.
        assertFalse("the wait is closed", ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, adapterOf(plans).getCount());
    }

    @Test
    public void aRefusedSaveKeepsThePlanOpen() throws Exception {
        // The save is refused with code 1, so the fail toast shows and the plan screen stays open.
        answerError("app/customplan/add-edit", 1, "保存失败");
        ActivityMakePlan make = openNewPlan();
        enterTitle(make, "七天核心");

        tap(titleButton(make, text(R.string.txt_make_plan_title_save)));

        waitForToast(R.string.toast_make_plan_title_save_fail);
        assertFalse(make.isFinishing());
    }
}
