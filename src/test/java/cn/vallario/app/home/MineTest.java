/*
 * Exercises the Mine tab and the profile screen it opens: the user's name and phone, the menu from
 * the wefitUserInfo reply, edits saved one field per save-profile request, the avatar pick and
 * upload, and logout. user() builds the reply used both for the info load and for each save, so
 * every save's reply already holds the values the screen should show next. openProfile goes home,
 * switches to Mine, taps edit, then waits for the info request and settles, so each test starts
 * from a loaded profile.
 */
package cn.vallario.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.entry.activity.ActivityEntryLogin;
import cn.vallario.app.home.activity.ActivityDiary;
import cn.vallario.app.home.activity.ActivityHome;
import cn.vallario.app.home.activity.ActivityProfile;
import cn.vallario.app.home.fragment.FragmentHomeUser;
import cn.vallario.app.home.view.ViewHomeTab;
import cn.vallario.app.pictureselector.PictureSelectorHelper;
import cn.vallario.app.pictureselector.uis.activities.PictureSelectorActivity;

import com.contrarywind.view.WheelView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Mine tab shows the user and the menu the server gives; the profile edits name,
 * gender and body data one field at a time; logging out goes back to the login. A blank name is
 * refused and an avatar whose upload can't start says so.
 */
public class MineTest extends HomeTestBase {
    /**
     * Two menu entries: the diary entry is later tapped to open the diary screen, and the other is
     * only checked for presence.
     */
    private static final String MENU = "{\"vipStatus\":0,\"cardNumber\":\"\",\"cardInfo\":{},\"list\":["
            + "{\"img\":\"\",\"title\":\"训练日记\",\"type\":\"diary\",\"url\":\"\",\"data\":{}},"
            + "{\"img\":\"\",\"title\":\"我的计划\",\"type\":\"myPlan\",\"url\":\"\",\"data\":{}}],\"workerInfo\":[]}";

    /**
     * A full user reply in which only nickname, gender and weight vary; its sess value is the
     * session that must survive each save.
     */
    private static String user(String nickname, int gender, String weight) {
        return "{\"sess\":\"sess-1001\",\"inClubs\":0,\"isChat\":1,\"chatToken\":\"\",\"im\":{\"host\":\"\",\"port\":0},"
                + "\"leafletUrl\":\"\",\"showTeleSales\":0,\"userData\":{\"id\":1001,\"nickname\":\"" + nickname + "\",\"avatar\":\"\","
                + "\"gender\":" + gender + ",\"realname\":\"林跑\",\"phone\":\"13912345678\",\"weight\":\"" + weight + "\",\"height\":\"172\","
                + "\"age\":\"28\",\"clubId\":0,\"clubName\":\"\",\"clubLogo\":\"\",\"userRoles\":[],\"isWxBind\":1,\"homeIndex\":0,\"hideCircle\":0}}";
    }

    /**
     * Fails at once if the tab switch did not show the Mine fragment.
     */
    private FragmentHomeUser openMine(ActivityHome home) {
        tapTab(home, ViewHomeTab.TabType.Mine);
        FragmentHomeUser mine = shownFragment(home, FragmentHomeUser.class);
        assertNotNull(mine);
        return mine;
    }

    /**
     * Both replies are registered before openHome, so they are in place once the screens request
     * them.
     */
    private ActivityProfile openProfile() throws Exception {
        answer("app/users/wefitUserInfo", MENU);
        answer("app/users/info", user("林小跑", 1, "60"));
        ActivityHome home = openHome();
        FragmentHomeUser mine = openMine(home);
        tap(mine.getView().findViewById(R.id.iv_edit));
        ActivityProfile profile = follow(ActivityProfile.class);
        waitForRequest("app/users/info");
        settle();
        return profile;
    }

    /**
     * Shared by the name and weight edits: it types into the dialog's field with id et and
     * confirms, leaving the caller to check whether a request follows.
     */
    private void edit(ActivityProfile profile, int row, String value) {
        tap(profile.findViewById(row));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et)).setText(value);
        tap(dialog.findViewById(R.id.btn_confirm));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void mineShowsTheUserAndTheMenu() throws Exception {
        answer("app/users/wefitUserInfo", MENU);
        ActivityHome home = openHome();
        FragmentHomeUser mine = openMine(home);
        assertEquals("林小跑", ((TextView) mine.getView().findViewById(R.id.tv_name)).getText().toString());
        assertEquals("13912345678", ((TextView) mine.getView().findViewById(R.id.tv_phone)).getText().toString());
        // The menu comes from its own request after the tab opens, so it is polled rather than
        // read once.
        waitUntil("the menu", () -> findText(mine.getView(), "训练日记") != null);
        assertNotNull(findText(mine.getView(), "我的计划"));

        // The tap goes to the parent of the title text, and the diary screen must follow.
        tap((android.view.View) findText(mine.getView(), "训练日记").getParent());
        follow(ActivityDiary.class);
    }

    @Test
    public void profileEditsNameGenderAndBodyData() throws Exception {
        ActivityProfile profile = openProfile();
        assertEquals("林小跑", text(profile, R.id.tv_profile_name));
        assertEquals(string(R.string.male), text(profile, R.id.tv_profile_gender));
        assertEquals("60", text(profile, R.id.tv_profile_weight_value));

        // Each save's reply is set just before its edit; the screen must then show the returned
        // name, and the session must stay the same.
        answer("app/users/save-profile", user("跑跑", 1, "60"));
        edit(profile, R.id.lay_profile_name, "跑跑");
        waitForRequest("app/users/save-profile");
        // fields names the single field being saved, and that field's value is sent alongside it.
        assertEquals("nickname", lastRequest("app/users/save-profile").params.get("fields"));
        assertEquals("跑跑", lastRequest("app/users/save-profile").params.get("nickname"));
        waitUntil("the new name", () -> "跑跑".equals(text(profile, R.id.tv_profile_name)));
        assertEquals("跑跑", GlobalModels.getCurrentUser().name);
        assertEquals("sess-1001", GlobalModels.getUserSession());

        answer("app/users/save-profile", user("跑跑", 2, "60"));
        // Wheel item 1 is sent as gender 2 and then shown as the female text; the wait for two
        // save requests includes the earlier name save.
        tap(profile.findViewById(R.id.lay_profile_gender));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.options1)).setCurrentItem(1);
        tap(picker.findViewById(R.id.tv_confirm));
        waitUntil("the gender save", () -> server.requests("app/users/save-profile").size() == 2);
        assertEquals("2", lastRequest("app/users/save-profile").params.get("gender"));
        waitUntil("the new gender", () -> string(R.string.female).equals(text(profile, R.id.tv_profile_gender)));

        answer("app/users/save-profile", user("跑跑", 2, "65"));
        // Typing 065 must go out as 65, without the leading zero; the third request counts both
        // earlier saves.
        edit(profile, R.id.lay_profile_weight, "065");
        waitUntil("the weight save", () -> server.requests("app/users/save-profile").size() == 3);
        assertEquals("weight", lastRequest("app/users/save-profile").params.get("fields"));
        assertEquals("65", lastRequest("app/users/save-profile").params.get("weight"));
        waitUntil("the new weight", () -> "65".equals(text(profile, R.id.tv_profile_weight_value)));
    }

    @Test
    public void aBlankNameIsRefused() throws Exception {
        ActivityProfile profile = openProfile();
        // A name of only spaces is refused with a toast while the dialog stays open; after
        // settling no save was sent and the old name remains.
        edit(profile, R.id.lay_profile_name, "   ");
        waitForToast(R.string.toast_profile_name_empty);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        settle();
        assertTrue(server.requests("app/users/save-profile").isEmpty());
        assertEquals("林小跑", text(profile, R.id.tv_profile_name));
    }

    @Test
    public void aFailedSaveSaysWhy() throws Exception {
        ActivityProfile profile = openProfile();
        // The error reply is set after openProfile, so only the save fails, and its message is
        // toasted while the loaded name stays.
        answerError("app/users/save-profile", 4, "昵称含有敏感词");
        edit(profile, R.id.lay_profile_name, "坏名字");
        waitUntil("the reason", () -> "昵称含有敏感词".equals(latestToast()));
        assertEquals("林小跑", text(profile, R.id.tv_profile_name));
    }

    @Test
    public void anAvatarWhoseUploadCantStartSaysSo() throws Exception {
        ActivityProfile profile = openProfile();
        tap(profile.findViewById(R.id.lay_profile_avatar));
        // Tapping the avatar row starts the picture selector; its result is handed back by hand
        // below.
        Intent pick = nextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), pick.getComponent().getClassName());

        File picture = temp.newFile("avatar.jpg");
        // Writes a small file so the picked path points at an existing file.
        Files.write(picture.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
        Intent result = new Intent();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getAbsolutePath());
        result.putStringArrayListExtra(PictureSelectorActivity.EXTRA_RESULT, paths);
        // The result goes back to the profile with RESULT_OK and the path list under EXTRA_RESULT,
        // and idle lets the profile handle it.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, result);
        idle();
        assertEquals(picture.getAbsolutePath(), PictureSelectorHelper.getImagePath(result));

        // No reply is registered for upyun-file, so the upload request, whose path starts with
        // avatar/, is expected to end in the avatar-fail toast with no profile save.
        waitForRequest("app/welcome/upyun-file");
        assertTrue(lastRequest("app/welcome/upyun-file").params.get("path").startsWith("avatar/"));
        waitForToast(R.string.toast_profile_update_avatar_fail);
        assertTrue(server.requests("app/users/save-profile").isEmpty());
    }

    @Test
    public void logoutGoesBackToTheLogin() throws Exception {
        answer("app/users/wefitUserInfo", MENU);
        ActivityHome home = openHome();
        FragmentHomeUser mine = openMine(home);
        // Logout asks for confirmation first; after confirming, the login screen starts, the
        // current user id reads 0 and home is finishing or destroyed.
        tap(mine.getView().findViewById(R.id.lay_logout));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(string(R.string.txt_home_user_logout_content), ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        tap(confirm.findViewById(R.id.btn_confirm));
        follow(ActivityEntryLogin.class);
        assertEquals(0, GlobalModels.getCurrentUserId());
        assertTrue(home.isFinishing() || home.isDestroyed());
    }
}
