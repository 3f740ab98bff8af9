/*
 * Runs one apk download at a time. onStartCommand reads the URL, starts RxHttpUtils.downloadFile
 * under a file name taken from the URL, and turns its callbacks into EventBus progress and failure
 * events. The service stops itself on an empty URL, on failure or on completion. onDestroy
 * disposes the download, so stopping the service also cancels it.
 */
package cn.vallario.app.common.service;

import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import cn.vallario.app.common.model.event.EventVersionDownLoadApkProgress;
import cn.vallario.app.common.model.event.EventVersionDownloadApkFail;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.network.VersionUtils;

import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * Downloads the apk named by the "intent_apk_url" extra into VersionUtils' download folder,
 * posting the progress for ActivityDialogDownLoadProgress, then opens the installer and stops.
 */
public class ServiceDownloadApk extends BaseService {
    private static final String INTENT_APK_URL = "intent_apk_url";

    private Disposable mDisposable;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is treated like a missing URL.
        String apkUrl = intent == null ? null : intent.getStringExtra(INTENT_APK_URL);
        if (TextUtils.isEmpty(apkUrl)) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // A download already under way is not started twice.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            // Returns without stopSelf, so the running download goes on; the new URL is ignored.
            return START_NOT_STICKY;
        }

        File dir = VersionUtils.getApkDownloadDirectory(this);
        // The Disposable is kept so that onDestroy can cancel the transfer and the guard above can
        // see it running.
        mDisposable = RxHttpUtils.downloadFile(apkUrl, dir, VersionUtils.getAppName(apkUrl), new RxHttpUtils.DownloadListener() {
            @Override
            public void onFail(Throwable throwable) {
                Logger.e(throwable, "download apk fail: " + apkUrl);
                EventBus.getDefault().post(new EventVersionDownloadApkFail());
                stopSelf();
            }

            @Override
            public void onProgress(int progress, long readLen) {
                // 100 is posted by onDone, once the file is complete.
                if (progress < 100) {
                    EventBus.getDefault().post(new EventVersionDownLoadApkProgress(progress, apkUrl));
                }
            }

            @Override
            public void onDone(File file) {
                EventBus.getDefault().post(new EventVersionDownLoadApkProgress(100, apkUrl));
                VersionUtils.installApk(ServiceDownloadApk.this, file);
                stopSelf();
            }
        });
        // After being killed, the service is not restarted, so an interrupted download is not
        // resumed.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }
}
