/*
 * Bound service that queues text-and-image posts and sends them one at a time. For each post,
 * local images go through TaskUploadFiles first; the returned URLs are then sent with the text via
 * RxHttpUtils to a URL chosen by the post type. Upload and HTTP callbacks only send messages to
 * mHandler, so all queue changes happen in handleMessage. A non-null mCurrentItem means a post is
 * in flight, and a single notification shows how many posts remain. A failed post is retried once
 * from the image upload, then reported as failed and dropped before the next one starts.
 */
package cn.vallario.app.club.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import androidx.core.app.NotificationCompat;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.network.TaskUploadFiles;
import cn.vallario.app.common.service.BaseService;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.moments.model.event.EventMomentsClickCity;
import cn.vallario.app.moments.model.event.EventMomentsPostFinish;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * Description:服务-发帖。
 * 添加帖子时，进入服务队列，等待其他帖子上传。
 * 当上传时，先上传图片，再发送文本数据到服务器。
 * 若在上传过程中，出现网络错误等错误时，重试一次，仍失败才移除该帖子。
 */
public class ServicePostMessage extends BaseService implements TaskUploadFiles.OnUploadFilesListener {
    /**
     * One notification id is reused, so each update replaces the same entry instead of adding
     * more.
     */
    private static final int NOTIFICATION_ID = 2001;

    private static final int MSG_POST_SUCCESS = 1001;
    private static final int MSG_POST_FAIL = 1002;
    private static final int MSG_UPLOAD_IMAGE_SUCCESS = 1003;

    /**
     * Holds only waiting posts; the one being sent sits in mCurrentItem, which is why the
     * remaining count shown is size() + 1.
     */
    private Queue<ItemPost> mPostQueue;
    private TaskUploadFiles mTaskUploadFiles;
    /**
     * Null means idle; startPost uses this to decide whether to start sending at once or only
     * queue.
     */
    private ItemPost mCurrentItem;
    /**
     * Set and cleared together with mCurrentItem and exposed through isPosting.
     */
    private boolean mIsPosting;
    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder mNotificationBuilder;

    /**
     * Created without a Looper, so it runs on the looper of the thread that constructs the
     * service; every change to the queue and current item happens here.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_POST_SUCCESS:
                    // 当前帖子发送成功，若队列里还有其他帖子，启动发送下一条；若队列为空，结束发送。
                    EventBus.getDefault().post(new EventMomentsPostFinish(true, mCurrentItem));
                    if (mPostQueue.isEmpty()) {
                        mNotificationManager.cancel(NOTIFICATION_ID);
                        mCurrentItem = null;
                        mIsPosting = false;

                    } else {
                        // Takes the next post; with two posts waiting, size() drops to 1 after the
                        // poll and the text shows 2 remaining.
                        mCurrentItem = mPostQueue.poll();
                        mNotificationBuilder.setTicker(getString(R.string.txt_post_message_success_one))
                                .setContentTitle(getString(R.string.txt_post_message_uploading))
                                .setContentText(getString(R.string.txt_post_message_remain, String.valueOf(mPostQueue.size() + 1)));
                        mNotificationManager.notify(NOTIFICATION_ID, mNotificationBuilder.build());

                        // The next post starts at the image upload step; the timestamp is appended
                        // to its path prefix and the placeholders are left for the upload task.
                        mTaskUploadFiles.startUpload(mCurrentItem.imagePaths, mCurrentItem.upyunPath + System.currentTimeMillis() + "{random}{.suffix}", ServicePostMessage.this);
                    }
                    break;

                case MSG_POST_FAIL:
                    // First failure: failTime goes from 0 to 1 and the whole post restarts from
                    // the image upload, even when the text request was the part that failed.
                    if (mCurrentItem.failTime == 0) {
                        mCurrentItem.failTime = 1;
                        mTaskUploadFiles.startUpload(mCurrentItem.imagePaths, mCurrentItem.upyunPath + System.currentTimeMillis() + "{random}{.suffix}", ServicePostMessage.this);
                    } else {
                        // Second failure: the post is reported as failed and dropped; the failure
                        // toast appears only for Moments posts, and with an empty queue the
                        // service goes idle.
                        if (mPostQueue.isEmpty()) {
                            EventBus.getDefault().post(new EventMomentsPostFinish(false, mCurrentItem));
                            mNotificationManager.cancel(NOTIFICATION_ID);
                            if (mCurrentItem.type == Type.Moments) {
                                ToastUtils.show(R.string.toast_post_message_upload_fail);
                            }
                            mCurrentItem = null;
                            mIsPosting = false;
                        } else {
                            EventBus.getDefault().post(new EventMomentsPostFinish(false, mCurrentItem));
                            if (mCurrentItem.type == Type.Moments) {
                                ToastUtils.show(R.string.toast_post_message_upload_fail);
                            }
                            // Moves on to the next queued post instead of stopping, so one bad
                            // post does not block the rest.
                            mCurrentItem = mPostQueue.poll();
                            mNotificationBuilder.setTicker(getString(R.string.txt_post_message_upload_fail_one))
                                    .setContentTitle(getString(R.string.txt_post_message_uploading))
                                    .setContentText(getString(R.string.txt_post_message_remain, String.valueOf(mPostQueue.size() + 1)));
                            mNotificationManager.notify(NOTIFICATION_ID, mNotificationBuilder.build());
                            mTaskUploadFiles.startUpload(mCurrentItem.imagePaths, mCurrentItem.upyunPath + System.currentTimeMillis() + "{random}{.suffix}", ServicePostMessage.this);
                        }
                    }
                    break;

                case MSG_UPLOAD_IMAGE_SUCCESS:
                    // All images are uploaded and their URLs are stored, so the text request can
                    // be sent.
                    sendDataToServer();
                    break;
            }
        }
    };

    @Override
    public void onCreate() {
        mTaskUploadFiles = new TaskUploadFiles();
        mPostQueue = new LinkedList<>();

        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("wefitNotifier", "wefitNotifier", NotificationManager.IMPORTANCE_HIGH);
            mNotificationManager.createNotificationChannel(channel);
        }
        mNotificationBuilder = new NotificationCompat.Builder(this, "wefitNotifier")
                .setSmallIcon(R.drawable.ic_notification_uploading);
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a new binder whose getService exposes this one service instance.
        return new PostMessageBinder();
    }

    /**
     * 圈子发帖
     *
     * @param content
     * @param imagePaths
     * @param postTrain  是否同步到训练记录
     */
    public void startPostToMoments(String content, List<String> imagePaths, boolean postTrain) {
        // Moments posts never set the sync-to-Moments flag; postTrain decides syncing to the
        // training diary.
        startPost(content, imagePaths, Type.Moments, false, postTrain);
    }

    /**
     * 训练记录发帖
     *
     * @param content
     * @param imagePaths
     * @param postToMoments 是否同步到圈子
     */
    public void startPostToCheck(String content, List<String> imagePaths, boolean postToMoments) {
        // Check posts always have the diary flag set; postToMoments decides syncing to the Moments
        // feed.
        startPost(content, imagePaths, Type.Check, postToMoments, true);
    }

    private void startPost(String content, List<String> imagePaths, Type type, boolean postToMoments, boolean postToCheck) {
        ItemPost item = new ItemPost();
        item.content = content;
        // Copies the caller's list so later changes by the caller do not affect the queued post; a
        // null imagePaths throws NullPointerException here.
        item.imagePaths = new ArrayList<>(imagePaths);
        item.imageUrls = new ArrayList<>();
        item.type = type;
        item.isPostToMoments = postToMoments;
        item.isPostToDiary = postToCheck;

        // The URL and upload path must be set before the post can be sent.
        initData(item);

        mPostQueue.add(item);
        // Idle: start this post at once; busy: it waits in the queue until MSG_POST_SUCCESS or
        // MSG_POST_FAIL polls it.
        if (mCurrentItem == null) {//将帖子加入到队列里面，如果当前没有帖子在发送，那么取下一个出来发送。
            mIsPosting = true;
            mCurrentItem = mPostQueue.poll();
            mNotificationBuilder.setTicker(getString(R.string.txt_post_message_start))
                    .setContentTitle(getString(R.string.txt_post_message_uploading))
                    .setContentText(getString(R.string.txt_post_message_remain, String.valueOf(mPostQueue.size() + 1)));
            mNotificationManager.notify(NOTIFICATION_ID, mNotificationBuilder.build());

            // With no images, the upload step is skipped and the text goes straight to the server.
            if (mCurrentItem.imagePaths != null && mCurrentItem.imagePaths.size() > 0) {
                mTaskUploadFiles.startUpload(mCurrentItem.imagePaths, mCurrentItem.upyunPath + System.currentTimeMillis() + "{random}{.suffix}", this);
            } else {
                sendDataToServer();
            }

        } else {
            // Only the notification changes; the new post is picked up when the current one
            // finishes.
            mNotificationBuilder.setTicker(getString(R.string.txt_post_message_add_one))
                    .setContentTitle(getString(R.string.txt_post_message_uploading))
                    .setContentText(getString(R.string.txt_post_message_remain, String.valueOf(mPostQueue.size() + 1)));
            mNotificationManager.notify(NOTIFICATION_ID, mNotificationBuilder.build());
        }
    }

    private void initData(ItemPost item) {
        if (item.type == Type.Moments) {
            // Each type gets its own endpoint and image path prefix; a type matching neither
            // branch would leave both null.
            item.url = Constant.getBaseUrl() + "app/club/circles/add";
            item.upyunPath = "club/circle/{year}/{mon}/{day}/";

        } else if (item.type == Type.Check) {
            item.url = Constant.getBaseUrl() + "app/user/diarys-new/add-diary-record";
            item.upyunPath = "user/diary/{year}/{mon}/{day}/";
        }
    }

    private void sendDataToServer() {
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("content", mCurrentItem.content);

        StringBuilder sb = new StringBuilder();
        // Joins the uploaded URLs with ";", so ["a", "b"] becomes "a;b" and no images gives an
        // empty string.
        for (int i = 0; i < mCurrentItem.imageUrls.size(); i++) {
            if (i != 0) {
                sb.append(";");
            }
            sb.append(mCurrentItem.imageUrls.get(i));
        }
        params.put("images", sb.toString());

        params.put("type", "1");

        // 是否同步到圈子。0-不同步，1-同步
        if (mCurrentItem.type == Type.Check) {
            params.put("syncToCircle", String.valueOf(mCurrentItem.isPostToMoments ? 1 : 0));
        }

        // 是否同步到训练记录 0同步 1不同步
        if (mCurrentItem.type == Type.Moments) {
            // Only one sync parameter is sent per post, depending on its type; this one is put as
            // an Integer, while syncToCircle is put as a String.
            params.put("no_sync", mCurrentItem.isPostToDiary ? 0 : 1);
        }

        // Both callbacks only post handler messages, so queue state is never changed from the
        // network callback.
        RxHttpUtils.post(mCurrentItem.url, params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase data, String resultMessage) throws JSONException {
                // The response's "belongCity" is broadcast before the success message is queued.
                String city = BaseItem.getString(data.data, "belongCity");
                EventBus.getDefault().post(new EventMomentsClickCity(city, true));

                mHandler.sendEmptyMessage(MSG_POST_SUCCESS);
            }

            @Override
            public void onError(int code, String msg) {
                mHandler.sendEmptyMessage(MSG_POST_FAIL);
            }
        });
    }

    /**
     * The empty overrides mean progress callbacks are ignored; only overall success or failure
     * moves the queue forward.
     */
    @Override
    public void onGetUpyunSecretSuccess(String upyunPolicy, String upyunSignature) {

    }

    @Override
    public void onGetUpyunSecretFail() {
        // Failing to get the upload secret is treated like any other post failure and goes through
        // the single retry.
        mHandler.sendEmptyMessage(MSG_POST_FAIL);
    }

    @Override
    public void onSingleSuccess(int totalCount, int currentIndex, String fileUrl) {

    }

    /**
     * The URL list is cleared before adding so a retry does not keep URLs from the earlier attempt
     * alongside the new ones.
     */
    @Override
    public void onSuccess(List<String> imageUrls) {
        // 图片上传成功后，发送帖子内容
        mCurrentItem.imageUrls.clear();
        mCurrentItem.imageUrls.addAll(imageUrls);
        mHandler.sendEmptyMessage(MSG_UPLOAD_IMAGE_SUCCESS);
    }

    @Override
    public void onUploadFileError(String msg) {
        mHandler.sendEmptyMessage(MSG_POST_FAIL);
    }

    @Override
    public void onCancelSuccess() {

    }

    /**
     * Chooses the endpoint and path prefix in initData and which sync parameter sendDataToServer
     * adds.
     */
    public enum Type {
        Moments,//圈子添加帖子
        Check//训练记录页添加帖子
    }


    public static class ItemPost {
        public Type type;//用来确定发送到哪里去
        public boolean isPostToMoments;//是否同步到圈子
        public boolean isPostToDiary;//是否同步到训练记录
        /**
         * Counts failures, but only 0 and 1 are used: 0 allows one retry, and 1 means the next
         * failure drops the post.
         */
        public int failTime;//失败次数
        public String url;//发送帖子的地址
        public String upyunPath;//图片上传地址
        public String content;
        public List<String> imagePaths;
        public List<String> imageUrls;//图片上传后，将返回的路径添加到这里。
    }


    /**
     * Inner class, so getService returns the enclosing service for a bound client to call
     * startPostToMoments or startPostToCheck.
     */
    public class PostMessageBinder extends Binder {
        public ServicePostMessage getService() {
            return ServicePostMessage.this;
        }
    }

    /**
     * Lets a bound client check whether a post is still in flight.
     */
    public boolean isPosting() {
        return mIsPosting;
    }
}
