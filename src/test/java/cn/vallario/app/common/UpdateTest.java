/*
 * Follows the version check from the settings screen: the stubbed check-update answer decides
 * whether ActivityDialogUpdate appears and whether it can be dismissed. Confirming the dialog
 * starts ServiceDownloadApk and a progress dialog. The test then runs the service by hand and
 * reads the progress tip and the saved file. The download is served from a local file under the
 * test data folder, at the URL given as updateUrl.
 */
package cn.vallario.app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityDialogDownLoadProgress;
import cn.vallario.app.common.activity.ActivityDialogUpdate;
import cn.vallario.app.common.service.ServiceDownloadApk;
import cn.vallario.app.home.HomeTestBase;
import cn.vallario.app.home.activity.ActivityHome;
import cn.vallario.app.home.activity.ActivitySetting;
import cn.vallario.app.home.fragment.FragmentHomeUser;
import cn.vallario.app.home.view.ViewHomeTab;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The update: the version check of the settings offers an update, whose download shows
 * its progress and ends ready to install. With no update the check says so; a forced update can't
 * be put off.
 */
public class UpdateTest extends HomeTestBase {

    /**
     * PORT is the local test server's port, so updateUrl points to the file written in the first
     * test.
     */
    private String apkUrl() {
        return "http://127.0.0.1:" + PORT + "/apk/vallario-1.13.0.apk";
    }

    private ActivitySetting openSettings() throws Exception {
        answer("app/users/wefitUserInfo", "{\"vipStatus\":0,\"list\":[],\"workerInfo\":[]}");
        ActivityHome home = openHome();
        tapTab(home, ViewHomeTab.TabType.Mine);
        FragmentHomeUser mine = shownFragment(home, FragmentHomeUser.class);
        tap(mine.getView().findViewById(R.id.lay_setting));
        return follow(ActivitySetting.class);
    }

    /**
     * force is copied into forceUpdate; 0 lets the user cancel and 1 hides the cancel button.
     */
    private void offer(int force) throws Exception {
        answer("app/version/check-update", "{\"updateStatus\":1,\"updateExplain\":\"修复打卡问题\",\"updateUrl\":\"" + apkUrl()
                + "\",\"forceUpdate\":" + force + ",\"jumpUrl\":\"\"}");
    }

    @Test
    public void anUpdateDownloadsWithItsProgress() throws Exception {
        // 64 KiB of zero bytes; the saved copy must end up exactly this long, so the size shows
        // the whole body was written.
        File apk = new File(data, "apk/vallario-1.13.0.apk");
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), new byte[64 * 1024]);
        offer(0);
        ActivitySetting setting = openSettings();
        tap(setting.findViewById(R.id.lay_version));
        ActivityDialogUpdate update = follow(ActivityDialogUpdate.class);
        assertEquals("修复打卡问题", ((TextView) update.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(string(R.string.txt_update_dialog_confirm), ((TextView) update.findViewById(R.id.tv_confirm)).getText().toString());

        // Install permission is granted before confirming, so the dialog goes straight to the
        // download instead of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        tap(update.findViewById(R.id.tv_confirm));
        assertTrue(update.isFinishing());
        ActivityDialogDownLoadProgress progress = follow(ActivityDialogDownLoadProgress.class);
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(download);
        assertEquals(ServiceDownloadApk.class.getName(), download.getComponent().getClassName());

        // A started service is not run automatically in Robolectric, so the recorded intent is fed
        // to a built service by hand.
        Robolectric.buildService(ServiceDownloadApk.class, download).create().startCommand(0, 1);
        TextView tip = progress.findViewById(R.id.tv_dialog_download_progress_tip);
        waitUntil("the download to end", () -> string(R.string.txt_update_download_progress_done).equals(tip.getText().toString()));
        File saved = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "vallario-1.13.0.apk");
        assertEquals(64 * 1024, saved.length());
        // A one-slot array lets the lambda keep the intent it finds, because a lambda can only
        // capture effectively final locals.
        Intent[] install = new Intent[1];
        waitUntil("the installer", () -> (install[0] = nextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
    }

    @Test
    public void noUpdateSaysSo() throws Exception {
        // updateStatus 0 means no update; the envelope's message is what the toast shows.
        write("app/version/check-update", "{\"cn\":0,\"message\":\"已是最新版本\",\"data\":{\"updateStatus\":0}}");
        ActivitySetting setting = openSettings();
        tap(setting.findViewById(R.id.lay_version));
        waitUntil("the answer", () -> "已是最新版本".equals(latestToast()));
        assertEquals(null, nextStartedActivity());
    }

    @Test
    public void aForcedUpdateCantBePutOff() throws Exception {
        offer(1);
        ActivitySetting setting = openSettings();
        tap(setting.findViewById(R.id.lay_version));
        ActivityDialogUpdate update = follow(ActivityDialogUpdate.class);
        assertEquals(View.GONE, update.findViewById(R.id.tv_cancel).getVisibility());
        // With forceUpdate 1 the back key is ignored, so the dialog stays open.
        update.onBackPressed();
        assertTrue(!update.isFinishing());
    }
}
