/*
 * Shows one status-bar notification that sums up incoming peer messages for the logged-in user.
 * onNewPeerMessage filters and queues each message, grouping messages by sender. It then debounces
 * through a Handler, so a burst of messages gives one update 500 ms after the last one.
 * showNotification builds the text and the click payload from the queue. setCurrentToId records
 * the open chat, drops that sender's queued messages and refreshes. init must set the user id
 * first, because messages for any other receiver are ignored.
 */
package cn.vallario.app.im.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import androidx.core.app.NotificationCompat;

import cn.vallario.app.App;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityPushMessageTransitional;
import cn.vallario.app.im.db.IMessage;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * IM消息通知栏
 */
public class IMNotifier {
    private static IMNotifier sInstant;
    private Context mContext;
    private NotificationManager mNotificationManager;
    private long mCurrentUserId;
    //当前打开聊天界面的id
    private long mCurrentToId;

    private ArrayList<IMessage> mNotifyMessages;

    /**
     * A fixed id, so each notify call replaces the same notification rather than adding another.
     */
    private final int NOTIFY_ID = 812;
    private final int MSG_SHOW_NOTIFY = 4348;

    /**
     * Created without a Looper argument, so it binds to the looper of the thread that builds the
     * singleton, and showNotification runs on that thread.
     */
    private Handler mNotifyHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_SHOW_NOTIFY) {
                showNotification();
            }
        }
    };


    private IMNotifier() {
        mContext = App.getInstance();
        mNotifyMessages = new ArrayList<>();
        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static IMNotifier getInstant() {
        if (sInstant == null) {
            sInstant = new IMNotifier();
        }
        return sInstant;
    }

    public void init(long uid) {
        mCurrentUserId = uid;
    }

    /**
     * 有新消息，显示通知栏
     *
     * @param msg
     */

    public synchronized void onNewPeerMessage(IMessage msg) {
        // Skips messages not addressed to the current user and messages from the sender whose chat
        // is open. While no chat is open, mCurrentToId is 0.
        if (msg.receiver != mCurrentUserId || msg.sender == mCurrentToId) {
            return;
        }
        //避免重复显示
        for (IMessage m : mNotifyMessages) {
            // A UUID already queued means the message is a duplicate, and it is ignored.
            if (m.getUUID().equals(msg.getUUID())) {
                return;
            }
        }
        //寻找消息插入点
        int i = 0;
        int j = 0;
        while (j < mNotifyMessages.size()) {
            IMessage m = mNotifyMessages.get(j);
            if (m.sender == msg.sender) {
                i = j;
                break;
            }
            i++;
            j++;
        }
        mNotifyMessages.add(i, msg);
        mNotifyHandler.removeMessages(MSG_SHOW_NOTIFY);
        // Removing the pending message first restarts the 500 ms delay, so rapid arrivals collapse
        // into one showNotification call.
        mNotifyHandler.sendEmptyMessageDelayed(MSG_SHOW_NOTIFY, 500);
    }

    private void showNotification() {
        if (mNotifyMessages.size() == 0) {
            cancelNotification();
            return;
        }
        // Counts runs of equal senders. Insertion keeps each sender's messages together, so [A2,
        // A1, B1] gives 2. lastUser ends as the sender of the last message, which is the only
        // sender when the count is 1.
        int userCount = 0;
        long lastUser = 0;
        for (int i = 0; i < mNotifyMessages.size(); i++) {
            IMessage msg = mNotifyMessages.get(i);
            if (msg.sender != lastUser) {
                userCount++;
            }
            lastUser = msg.sender;
        }
        String notifyContent = "";
        // A single message shows its text, or a fixed label for an image or audio. Any other type
        // returns without notifying.
        if (mNotifyMessages.size() == 1) {
            IMessage msg = mNotifyMessages.get(0);
            switch (msg.content.getType()) {
                case MESSAGE_TEXT:
                    notifyContent = ((IMessage.Text) msg.content).text;
                    break;
                case MESSAGE_IMAGE:
                    notifyContent = mContext.getString(R.string.txt_im_notify_msg_image);
                    break;
                case MESSAGE_AUDIO:
                    notifyContent = mContext.getString(R.string.txt_im_notify_msg_voice);
                    break;
                default:
                    return;
            }
        } else {
            // With several messages, the string is formatted with the sender count and the message
            // count.
            notifyContent = mContext.getString(R.string.txt_im_notify_msgs, userCount, mNotifyMessages.size());
        }

        //通知栏点击
        final String finalPayload;
        // With one sender, the click payload names that sender, for example
        // {"type":"IMMessage","data":{"sender":5}}, even when several messages are queued. With
        // more senders it carries only the type IMMessages.
        if (userCount == 1) {
            JSONObject payloadObject = new JSONObject();
            try {
                payloadObject.put("type", "IMMessage");
                JSONObject payloadDataObject = new JSONObject();
                payloadDataObject.put("sender", lastUser);
                payloadObject.put("data", payloadDataObject);
            } catch (JSONException e) {
                Logger.e(e, e.getMessage());
            }
            finalPayload = payloadObject.toString();
        } else {
            notifyContent = mContext.getString(R.string.txt_im_notify_msgs, userCount, mNotifyMessages.size());
            JSONObject payloadObject = new JSONObject();
            try {
                payloadObject.put("type", "IMMessages");
            } catch (JSONException e) {
                Logger.e(e, e.getMessage());
            }
            finalPayload = payloadObject.toString();
        }
        // Android 8.0 and later require a channel before notifying. Creating an existing channel
        // again with the same values has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "wefitIM";
            NotificationChannel channel = new NotificationChannel(channelId, "wefitIM", NotificationManager.IMPORTANCE_HIGH);
            mNotificationManager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, "wefitIM")
                .setSmallIcon(R.drawable.ic_notification)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setTicker(mContext.getString(R.string.txt_im_notify_msg_title))
                .setContentTitle(mContext.getString(R.string.txt_im_notify_msg_title))
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                .setContentText(notifyContent);
        builder.setContentIntent(ActivityPushMessageTransitional.getTransitionalPendingIntent(App.getInstance(), finalPayload, NOTIFY_ID));
        mNotificationManager.notify(NOTIFY_ID, builder.build());
    }

    /**
     * 进入IM页面，置空通知栏
     *
     * @param id
     */
    public void setCurrentToId(long id) {
        mCurrentToId = id;
        //如果通知已展示，则去掉
        boolean hasMessage = false;
        // Iterates backward so that removing by index does not skip the element that shifts into
        // the freed slot.
        for (int i = mNotifyMessages.size() - 1; i >= 0; i--) {
            IMessage msg = mNotifyMessages.get(i);
            if (msg.sender == id) {
                mNotifyMessages.remove(i);
                hasMessage = true;
            }
        }
        if (hasMessage) {
            // Refreshes only when something was removed. If the queue is now empty,
            // showNotification cancels the notification.
            showNotification();
        }
    }

    public void clearCurrentToId() {
        // 0 means no chat is open.
        mCurrentToId = 0;
    }


    public void cancelNotification() {
        // The queue is cleared along with the visible notification, so the next message starts a
        // fresh count.
        mNotifyMessages.clear();
        if (mNotificationManager != null) {
            mNotificationManager.cancel(NOTIFY_ID);
        }
    }

}
