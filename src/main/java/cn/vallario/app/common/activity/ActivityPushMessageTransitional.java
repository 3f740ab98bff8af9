/*
 * Turns incoming push payloads (JSON strings) into in-app refreshes and system notifications, and
 * is also the invisible activity those notifications open. notifyToActivity parses the payload and
 * runs a side effect chosen by type: refreshing the home screen when it is in front, posting an
 * EventBus event, or passing chat messages to IMService. For every type except chat it then posts
 * a notification. That notification's PendingIntent carries the raw JSON back to this activity.
 * onCreate parses the JSON again, checks the club, dispatches through
 * ItemPushMessageBase.handlePushMessage, and finishes without showing any layout.
 */
package cn.vallario.app.common.activity;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import cn.vallario.app.ActivitiesContainer;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.GlobalNotifyTools;
import cn.vallario.app.R;
import cn.vallario.app.common.model.ItemPushMessageBase;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.crm.model.ItemNotifyTelSale;
import cn.vallario.app.crm.model.event.EventNotifyTelSale;
import cn.vallario.app.home.activity.ActivityHome;
import cn.vallario.app.moments.activity.ActivityMomentsLikedList;

import com.beetle.im.IMMessage;
import com.beetle.im.IMService;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Function  : 针对弹出推送消息中转
 */
public class ActivityPushMessageTransitional extends AppCompatActivity {

    private static final String INTENT_PUSH_MESSAGE = "intent_message_item";

    /**
     * Throws JSONException when the message is not a JSON object; the caller must handle it.
     */
    public static void notifyToActivity(Context context, String message) throws JSONException {
        ItemPushMessageBase baseItem = ItemPushMessageBase.parse(new JSONObject(message));
        // A payload without a type produces no side effect and no notification.
        if (baseItem.type == null) {
            Logger.e("push message", "push type is null");
            return;
        }
        // Math.random() lies in [0,1), so ids fall in 0..9999999. The id is used as both the
        // notification id and the PendingIntent request code, so separate pushes usually sit side
        // by side.
        int id = (int) (Math.random() * 10000000);

        switch (baseItem.type) {
            case "someUp": {
                // 固定 notificationId，新通知覆盖旧通知
                id = ActivityMomentsLikedList.NOTIFY_ID_PUSH_LIKED;
                // The unread count is refreshed only if the home screen is the current activity;
                // otherwise the notification alone informs the user.
                Activity curActivity = ActivitiesContainer.getInstance().getCurrentActivity();
                if (curActivity instanceof ActivityHome) {
                    ((ActivityHome) curActivity).getMomentsUnreadCountFromServer();
                }
                break;
            }
            case "circleComment": {
                Activity curActivity = ActivitiesContainer.getInstance().getCurrentActivity();
                if (curActivity instanceof ActivityHome) {
                    ((ActivityHome) curActivity).getMomentsUnreadCountFromServer();
                }
                break;
            }
            // Both the Main and ImHistory pages of the home screen are refreshed.
            case "CoachTimeTableModels": {
                Activity curActivity = ActivitiesContainer.getInstance().getCurrentActivity();
                if (curActivity instanceof ActivityHome) {
                    ((ActivityHome) curActivity).refreshFragment(ActivityHome.PageType.Main);
                    ((ActivityHome) curActivity).refreshFragment(ActivityHome.PageType.ImHistory);
                }
                break;
            }
            case "teleSalesMaintain": {
                // The event is posted to the default EventBus, and a notification still follows.
                ItemNotifyTelSale notifyTelSale = new ItemNotifyTelSale(baseItem.data);
                EventBus.getDefault().post(new EventNotifyTelSale(notifyTelSale));
                break;
            }
            case "clubVipUserGetPoints": {
                GlobalNotifyTools.handleNotifyData(baseItem.type, baseItem.data);
                break;
            }
            case "messageChatPush": {
                IMMessage message1 = parserIMMessage(baseItem.data);
                if (message1 != null) {
                    IMService.getInstance().handleIMMessage(message1);
                }
                // Chat messages return early and get no notification here; a payload that fails to
                // parse is logged and dropped.
                return;
            }
            default:
                break;
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26; creating one with an existing id does not
        // add a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("wefitNotifier", "wefitNotifier", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "wefitNotifier")
                .setSmallIcon(R.drawable.ic_notification)
                .setAutoCancel(true)
                .setTicker(baseItem.title)
                .setContentTitle(baseItem.title)
                .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE)
                .setContentText(baseItem.message);
        // The raw message string is handed on unchanged so onCreate can parse it again on tap.
        builder.setContentIntent(getTransitionalPendingIntent(context, message, id));
        Notification notification = builder.build();
        // Posting with an id already shown replaces that notification, which is how "someUp"
        // pushes overwrite one another.
        notificationManager.notify(id, notification);
    }

    private static IMMessage parserIMMessage(JSONObject data) {
        try {
            IMMessage imMessage = new IMMessage();
            // Each getString/getLong/getInt throws if its key is missing or not convertible, so
            // any missing field makes this method return null.
            String content = data.getString("content");
            imMessage.content = content;
            imMessage.sender = data.getLong("sender");
            imMessage.receiver = data.getLong("receiver");
            imMessage.timestamp = data.getInt("time");
            imMessage.refreshUUID();
            return imMessage;
        } catch (JSONException e) {
            Logger.e(e, e.getMessage());
            return null;
        }
    }

    public static PendingIntent getTransitionalPendingIntent(Context context, String message, int id) {
        Intent intent = new Intent(context, ActivityPushMessageTransitional.class);
        intent.putExtra(INTENT_PUSH_MESSAGE, message);
        // FLAG_CANCEL_CURRENT replaces an earlier PendingIntent with the same request code, so its
        // extras are not reused. FLAG_IMMUTABLE gives the intent the explicit mutability that API
        // 31 and later require.
        return PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            ItemPushMessageBase baseItem = ItemPushMessageBase.parse(new JSONObject(getIntent().getStringExtra(INTENT_PUSH_MESSAGE)));
            // A clubId of 0 applies to any club; otherwise it must equal the current club, or only
            // a toast is shown.
            if (baseItem.clubId != 0 && GlobalModels.getCurrentClubId() != baseItem.clubId) {
                ToastUtils.show(R.string.toast_notification_list_wrong_club);
            } else {
                ItemPushMessageBase.handlePushMessage(this, baseItem);
            }
        } catch (JSONException e) {
            Logger.e(e, e.getMessage());
        }

        // The activity always finishes, whether the payload was handled, rejected or failed to
        // parse.
        finish();
    }
}
