/*
 * Drives the settings screen reached from the Mine tab under Robolectric, using HomeTestBase
 * helpers to stub server answers, open home and follow each started activity. Every test begins
 * with openSettings, then checks one feature: keep-alive through the application's recorded
 * service starts and stops, notifications through the shadow notification manager, account closing
 * through two dialogs and the requests the stub server records, and language through the choose,
 * save or discard flow. Keep-alive is read back through the static ActivitySetting.canKeepAlive as
 * well as the switch.
 */
package cn.vallario.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.service.ServiceKeepAlive;
import cn.vallario.app.common.util.LanguageUtils;
import cn.vallario.app.entry.activity.ActivityEntry;
import cn.vallario.app.entry.activity.ActivityEntryLogin;
import cn.vallario.app.home.activity.ActivityHome;
import cn.vallario.app.home.activity.ActivitySetting;
import cn.vallario.app.home.activity.ActivitySettingLanguage;
import cn.vallario.app.home.fragment.FragmentHomeUser;
import cn.vallario.app.home.view.ViewHomeTab;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Settings from the Mine tab: the keep-alive switch starts and stops its service,
 * notifications show their state, the account can be closed, and the language chosen restarts the
 * program in it. Keep-alive is refused while notifications are off; closing the account needs the
 * check text typed exactly.
 */
public class SettingsTest extends HomeTestBase {

    /**
     * Registers the user-info answer before home opens, so it is already in place when the Mine
     * tab asks for it. It then taps the settings row and returns the ActivitySetting that tap
     * starts.
     */
    private ActivitySetting openSettings() throws Exception {
        answer("app/users/wefitUserInfo", "{\"vipStatus\":0,\"list\":[],\"workerInfo\":[]}");
        ActivityHome home = openHome();
        tapTab(home, ViewHomeTab.TabType.Mine);
        FragmentHomeUser mine = shownFragment(home, FragmentHomeUser.class);
        assertNotNull(mine);
        tap(mine.getView().findViewById(R.id.lay_setting));
        return follow(ActivitySetting.class);
    }

    /**
     * Fetched from the Robolectric application, so its shadow can change the notifications flag
     * before the settings screen reads it.
     */
    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void keepAliveStartsAndStopsItsService() throws Exception {
        ActivitySetting setting = openSettings();
        // Robolectric's notification manager reports notifications as enabled unless a test turns
        // them off, so the label shows the "on" text here.
        assertEquals(string(R.string.txt_setting_notify_on), ((TextView) setting.findViewById(R.id.tv_notify)).getText().toString());
        SwitchCompat keepAlive = setting.findViewById(R.id.switch_keep_alive);
        assertFalse(keepAlive.isChecked());

        // The first tap turns keep-alive on. getNextStartedService pops the oldest service start
        // the application recorded, and that start must be the keep-alive service.
        tap(keepAlive);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(started);
        assertEquals(ServiceKeepAlive.class.getName(), started.getComponent().getClassName());
        // Checked through the static method as well as the switch, because the flag and the switch
        // are separate.
        assertTrue(ActivitySetting.canKeepAlive());
        assertEquals(string(R.string.txt_setting_keep_alive_on_dialog_title),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        // The confirmation dialog is closed before the switch is tapped again.
        ShadowDialog.getLatestDialog().dismiss();

        // The second tap turns keep-alive off, so the stopped-service queue must now hold the same
        // component and the flag must read false.
        tap(keepAlive);
        Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertNotNull(stopped);
        assertEquals(ServiceKeepAlive.class.getName(), stopped.getComponent().getClassName());
        assertFalse(ActivitySetting.canKeepAlive());
    }

    @Test
    public void keepAliveIsRefusedWhileNotificationsAreOff() throws Exception {
        // Set before openSettings, so the screen already sees notifications as disabled when it
        // first shows.
        shadowOf(notifications()).setNotificationsEnabled(false);
        ActivitySetting setting = openSettings();
        assertEquals(string(R.string.txt_setting_notify_off), ((TextView) setting.findViewById(R.id.tv_notify)).getText().toString());
        SwitchCompat keepAlive = setting.findViewById(R.id.switch_keep_alive);

        // With notifications off, the tap must leave the switch unchecked and start no service.
        // getNextStartedService returns null on an empty queue, and a refusal dialog is expected
        // instead.
        tap(keepAlive);
        assertFalse(keepAlive.isChecked());
        assertFalse(ActivitySetting.canKeepAlive());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals(string(R.string.txt_setting_keep_alive_no_permission_dialog_content),
                ((TextView) refused.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void closingTheAccountNeedsTheCheckTextAndLogsOut() throws Exception {
        // Stubbed before the screen opens; the message in this body is the text the final toast
        // must show.
        write("app/club/user/cancel-account", "{\"cn\":0,\"message\":\"账号已注销\",\"data\":{}}");
        ActivitySetting setting = openSettings();
        tap(setting.findViewById(R.id.lay_logoff));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et)).setText("注销");
        tap(input.findViewById(R.id.btn_confirm));
        waitForToast(R.string.toast_setting_logoff_input_empty);
        assertTrue(input.isShowing());
        assertTrue(server.requests("app/club/user/cancel-account").isEmpty());

        ((EditText) input.findViewById(R.id.et)).setText(string(R.string.txt_setting_logoff_input_check));
        tap(input.findViewById(R.id.btn_confirm));
        Dialog sure = ShadowDialog.getLatestDialog();
        assertEquals(string(R.string.txt_setting_logoff_content), ((TextView) sure.findViewById(R.id.tv_content)).getText().toString());
        tap(sure.findViewById(R.id.btn_confirm));
        // Once the request is made, the app must move to the login screen and clear the current
        // user id to 0.
        waitForRequest("app/club/user/cancel-account");
        follow(ActivityEntryLogin.class);
        assertEquals(0, GlobalModels.getCurrentUserId());
        waitUntil("the answer", () -> "账号已注销".equals(latestToast()));
    }

    @Test
    public void aFailedAccountCloseStaysSignedIn() throws Exception {
        // The server answers with an error, and its message is expected to reach the user as a
        // toast.
        answerError("app/club/user/cancel-account", 5, "有未结束的订单，暂不能注销");
        ActivitySetting setting = openSettings();
        tap(setting.findViewById(R.id.lay_logoff));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et)).setText(string(R.string.txt_setting_logoff_input_check));
        tap(input.findViewById(R.id.btn_confirm));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        waitUntil("the reason", () -> "有未结束的订单，暂不能注销".equals(latestToast()));
        // The id stays at 1001, the signed-in user's id before the attempt, and the settings
        // screen stays open.
        assertEquals(1001, GlobalModels.getCurrentUserId());
        assertFalse(setting.isFinishing());
    }

    @Test
    public void savingALanguageRestartsTheProgramInIt() throws Exception {
        ActivitySetting setting = openSettings();
        tap(setting.findViewById(R.id.lay_language));
        ActivitySettingLanguage language = follow(ActivitySettingLanguage.class);
        // Picking an option only moves the check mark; the language is not applied until save, as
        // the last test confirms by leaving unsaved.
        tap(language.findViewById(R.id.lay_setting_language_traditional));
        assertEquals(android.view.View.VISIBLE, language.findViewById(R.id.iv_setting_language_traditional).getVisibility());
        assertEquals(android.view.View.GONE, language.findViewById(R.id.iv_setting_language_system).getVisibility());
        tap(findText(language.getWindow().getDecorView(), string(R.string.txt_setting_language_save)));

        // After saving, the LanguageUtils singleton holds Traditional, settings closes, and the
        // app restarts through ActivityEntry into a fresh ActivityHome.
        assertEquals(LanguageUtils.Language.Traditional, LanguageUtils.getInstance().getCurrentLanguage());
        assertTrue(setting.isFinishing() || setting.isDestroyed());
        follow(ActivityEntry.class);
        ActivityHome home = follow(ActivityHome.class);
        // The new home resolves its resources in the chosen language, so both the string lookup
        // and the tab bar's text use the traditional form.
        assertEquals("首頁", home.getString(R.string.txt_home_tab_main));
        assertNotNull(findText(home.findViewById(R.id.lay_tabs), "首頁"));
    }

    @Test
    public void leavingWithAnUnsavedLanguageAsksAndCanDropIt() throws Exception {
        ActivitySetting setting = openSettings();
        tap(setting.findViewById(R.id.lay_language));
        ActivitySettingLanguage language = follow(ActivitySettingLanguage.class);
        tap(language.findViewById(R.id.lay_setting_language_english));
        // Back goes through the dispatcher; idle runs the posted work so the ask-to-save dialog
        // exists before it is read.
        language.getOnBackPressedDispatcher().onBackPressed();
        idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(string(R.string.txt_setting_language_save_dialog_content), ((TextView) ask.findViewById(R.id.tv_content)).getText().toString());
        // Cancel discards the choice. The page finishes and the language stays System.
        tap(ask.findViewById(R.id.btn_cancel));
        assertTrue(language.isFinishing());
        assertEquals(LanguageUtils.Language.System, LanguageUtils.getInstance().getCurrentLanguage());
    }
}
