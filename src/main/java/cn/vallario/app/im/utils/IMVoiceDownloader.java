/*
 * Downloads the audio files of voice messages into FileCache's directory and reports each outcome
 * to registered observers. It keeps a list of messages in progress, so the same message is not
 * fetched twice at once. downloadAudio checks and records a message before
 * RxHttpUtils.downloadFile starts. Each completion callback notifies observers first and then
 * removes the entry.
 */
package cn.vallario.app.im.utils;

import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.im.db.IMessage;
import cn.vallario.app.im.tools.FileCache;

import java.io.File;
import java.util.ArrayList;

/**
 * 语音下载器 内部维护一个下载列表
 */
public class IMVoiceDownloader {

    public static interface AudioDownloaderObserver {
        public void onVoiceDownloadSuccess(IMessage imMessage);

        public void onVoiceDownloadFail(IMessage imMessage);
    }

    /**
     * Created eagerly in the static block. The public constructor still allows separate instances
     * with their own lists.
     */
    private static final IMVoiceDownloader sInstance;

    static {
        sInstance = new IMVoiceDownloader();
    }

    public static IMVoiceDownloader getInstance() {
        return sInstance;
    }

    private final ArrayList<AudioDownloaderObserver> observers;
    private final ArrayList<IMessage> messages;


    public IMVoiceDownloader() {
        this.observers = new ArrayList<>();
        this.messages = new ArrayList<>();
    }

    public void addObserver(AudioDownloaderObserver ob) {
        if (this.observers.contains(ob)) {
            return;
        }
        this.observers.add(ob);
    }

    public void removeObserver(AudioDownloaderObserver ob) {
        this.observers.remove(ob);
    }

    /**
     * Matches on sender, receiver and UUID, not on the object.
     */
    public boolean isDownloading(IMessage msg) {
        for (IMessage m : messages) {
            if (m.sender == msg.sender &&
                    m.receiver == msg.receiver &&
                    m.getUUID().equals(msg.getUUID())) {
                return true;
            }
        }
        return false;
    }

    public void downloadAudio(final IMessage msg) {

        final String url = ((IMessage.Audio) msg.content).url;
        //已经是本地路径 不需要再进行下载
        if (url.startsWith("/data/user")) {
            return;
        }
        //正在下载的列表 不需要重复下载
        if (isDownloading(msg)) {
            return;
        }
        // Added before the download starts, so a second call while it is in flight returns at the
        // isDownloading check.
        messages.add(msg);
        // The saved file's name is derived from the URL by FileCache.
        RxHttpUtils.downloadFile(url, FileCache.getInstance().getDir(), FileCache.getInstance().getFileName(url), new RxHttpUtils.DownloadListener() {
            @Override
            public void onProgress(int progress, long total) {

            }

            @Override
            public void onDone(File outputFile) {
                // Observers are notified before removal, so isDownloading is still true while they
                // run.
                onDownloadSuccess(msg);
                messages.remove(msg);
            }

            @Override
            public void onFail(Throwable throwable) {
                onDownloadFail(msg);
                messages.remove(msg);
            }
        });
    }

    //下载成功
    private void onDownloadSuccess(IMessage msg) {
        for (AudioDownloaderObserver ob : this.observers) {
            ob.onVoiceDownloadSuccess(msg);
        }
    }

    //下载失败
    private void onDownloadFail(IMessage msg) {
        for (AudioDownloaderObserver ob : this.observers) {
            ob.onVoiceDownloadFail(msg);
        }
    }
}
