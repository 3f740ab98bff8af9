/*
 * Event that pairs a download progress value with the APK URL it belongs to.
 */
package cn.vallario.app.common.model.event;

public class EventVersionDownLoadApkProgress {
    public int progress;
    public String apkUrl;

    public EventVersionDownLoadApkProgress(int progress, String apkUrl) {
        this.progress = progress;
        this.apkUrl = apkUrl;
    }
}
