/*
 * Uploads the files behind image and audio chat messages and reports each result to registered
 * observers. The upload starts through TaskUploadFiles. On single-file success the returned URL is
 * written into the message content and stored, the message is sent, and observers are told. On
 * either failure callback the message is marked failed and observers are told. The messages list
 * is shared by isUploading and the upload callbacks. The send and mark-failure steps are empty
 * hooks here that subclasses override. The one-argument overloads skip the upload for content that
 * already holds a URL.
 */
package cn.vallario.app.im.tools;

import cn.vallario.app.common.network.TaskUploadFiles;
import cn.vallario.app.im.db.IMDBUtils;
import cn.vallario.app.im.db.IMessage;

import java.util.ArrayList;
import java.util.List;

public class Outbox {

    /**
     * Observers are called in the order they were registered. addObserver skips one already
     * present by equals, so each registered observer gets each event once.
     */
    private ArrayList<OutboxObserver> observers = new ArrayList<>();

    public Outbox() {

    }

    public void addObserver(OutboxObserver ob) {
        if (this.observers.contains(ob)) {
            return;
        }
        this.observers.add(ob);
    }

    public void removeObserver(OutboxObserver ob) {
        this.observers.remove(ob);
    }

    public static interface OutboxObserver {
        public void onImageUploadSuccess(IMessage imMessage, String url);

        public void onImageUploadFail(IMessage imMessage);

        public void onAudioUploadSuccess(IMessage imMessage, String url);

        public void onAudioUploadFail(IMessage imMessage);
    }

    /**
     * Messages whose upload is in flight. An entry is added before the upload starts and is
     * removed only after observers have heard the outcome.
     */
    private ArrayList<IMessage> messages = new ArrayList<>();

    public boolean isUploading(IMessage msg) {
        for (IMessage m : messages) {
            // Matches on sender, receiver and UUID rather than on the object, so a separate
            // IMessage instance with the same three values also counts as uploading.
            if (m.sender == msg.sender &&
                    m.receiver == msg.receiver &&
                    m.getUUID().equals(msg.getUUID())) {
                return true;
            }
        }
        return false;
    }

    //imageMessage上传url成功，UI上没有显示的，重新发送
    public boolean uploadImage(IMessage imMessage) {
        // For an image whose content already holds a remote URL: sends it, reports success with
        // that URL and drops any pending entry, with no new upload.
        sendImageMessage(imMessage);
        onUploadImageSuccess(imMessage, ((IMessage.Image) imMessage.content).url);
        messages.remove(imMessage);
        return true;
    }

    //发送图片
    public boolean uploadImage(final IMessage imMessage, String path) {
        final IMessage im = imMessage;
        // Added before startUpload, so isUploading is true from the moment the upload is
        // requested.
        messages.add(im);

        TaskUploadFiles manager = new TaskUploadFiles();
        // The remote path is keyed by sender id: sender 42 uploads under im/image/42/, and the
        // braced placeholders are passed to TaskUploadFiles unchanged.
        manager.startUpload(path, "im/image/" + im.sender + "/{random}{.suffix}", new TaskUploadFiles.OnUploadFilesListener() {
            @Override
            public void onSingleSuccess(int totalCount, int currentIndex, String url) {
                ((IMessage.Image) im.content).url = url;

                // The URL is written into the content first, so both the stored row and the raw
                // content sent next carry the uploaded URL.
                IMDBUtils.getInstance().updateMessageContentUrl(im.content);
                sendImageMessage(im);
                onUploadImageSuccess(im, url);
                // Removed last, so observers still see isUploading return true while they handle
                // the event.
                messages.remove(im);
            }

            @Override
            public void onUploadFileError(String errorMsg) {
                // Both failure callbacks run the same three steps: mark the message failed through
                // the hook, tell image observers, then drop the pending entry.
                markMessageFailure(im);
                onUploadImageFail(im);
                messages.remove(im);
            }

            @Override
            public void onGetUpyunSecretFail() {
                markMessageFailure(im);
                onUploadImageFail(im);
                messages.remove(im);
            }

            // The remaining callbacks are ignored. The pending entry is cleared only by
            // onSingleSuccess or one of the two failure callbacks.
            @Override
            public void onCancelSuccess() {
            }

            @Override
            public void onGetUpyunSecretSuccess(String upyunPolicy, String upyunSignature) {
            }

            @Override
            public void onSuccess(List<String> urls) {
            }
        });

        // Always returns true. The real outcome arrives later through the observers.
        return true;
    }

    //上传语音
    public boolean uploadAudio(IMessage imMessage) {
        // Audio counterpart of the one-argument uploadImage: sends content that already holds a
        // URL and reports audio success without uploading.
        this.sendAudioMessage(imMessage);
        this.onUploadAudioSuccess(imMessage, ((IMessage.Audio) imMessage.content).url);
        messages.remove(imMessage);
        return true;
    }

    //发送语音
    public boolean uploadAudio(final IMessage imMessage, String path) {
        final IMessage im = imMessage;
        messages.add(im);

        TaskUploadFiles manager = new TaskUploadFiles();

        // Same flow as the image upload, but under im/audio/<sender>/ and with the audio
        // callbacks, so observers can tell the two kinds apart.
        manager.startUpload(path, "im/audio/" + im.sender + "/{random}{.suffix}", new TaskUploadFiles.OnUploadFilesListener() {
            @Override
            public void onSingleSuccess(int totalCount, int currentIndex, String url) {
                ((IMessage.Audio) im.content).url = url;
                IMDBUtils.getInstance().updateMessageContentUrl(im.content);
                sendAudioMessage(im);
                onUploadAudioSuccess(im, url);
                messages.remove(im);
            }

            @Override
            public void onUploadFileError(String errorMsg) {
                markMessageFailure(im);
                onUploadAudioFail(im);
                messages.remove(im);
            }

            @Override
            public void onGetUpyunSecretFail() {
                markMessageFailure(im);
                onUploadAudioFail(im);
                messages.remove(im);
            }

            @Override
            public void onCancelSuccess() {
            }

            @Override
            public void onGetUpyunSecretSuccess(String upyunPolicy, String upyunSignature) {
            }

            @Override
            public void onSuccess(List<String> urls) {
            }
        });

        return true;
    }

    //单个文件上传成功
    private void onUploadAudioSuccess(IMessage imMessage, String url) {
        // Each dispatcher loops over the current observer list and passes the message and URL
        // through unchanged.
        for (OutboxObserver observer : this.observers) {
            observer.onAudioUploadSuccess(imMessage, url);
        }
    }

    //单个文件上传失败
    private void onUploadAudioFail(IMessage imMessage) {
        for (OutboxObserver observer : this.observers) {
            observer.onAudioUploadFail(imMessage);
        }
    }

    //单个文件上传成功
    private void onUploadImageSuccess(IMessage imMessage, String url) {
        for (OutboxObserver ob : this.observers) {
            ob.onImageUploadSuccess(imMessage, url);
        }
    }

    //单个文件上传失败
    private void onUploadImageFail(IMessage imMessage) {
        for (OutboxObserver ob : this.observers) {
            ob.onImageUploadFail(imMessage);
        }
    }

    /**
     * FOR override
     */
    protected void markMessageFailure(IMessage msg) {
    }

    /**
     * These hooks are empty here, so a plain Outbox uploads and notifies but sends nothing.
     */
    protected void sendAudioMessage(IMessage msg) {
    }

    protected void sendImageMessage(IMessage msg) {
    }
}
