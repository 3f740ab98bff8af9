/*
 * Holds a foreground notification while the keep-alive option is on. startService starts it only
 * when notifications are enabled. onStartCommand sets the running flag and posts the notification
 * as foreground. onDestroy clears the flag and removes the notification. The flag is static, so it
 * covers only the current process.
 */
package cn.vallario.app.common.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import cn.vallario.app.R;

import com.orhanobut.logger.Logger;

/**
 * Foreground service behind the keep-alive switch in settings: its ongoing notification keeps the
 * process, and so the IM connection, alive in the background.
 */
public class ServiceKeepAlive extends BaseService {
    private static final int NOTIFICATION_ID = 36244;
    private static final String CHANNEL_ID = "wefitKeepAlive";
    /**
     * True from the first onStartCommand until onDestroy; it starts false again in a new process.
     */
    private static boolean isRunning = false;

    /**
     * @return false when notifications are off, since the service cannot show its notification;
     * nothing is started then
     */
    public static boolean startService(Context context) {
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return false;
        }
        // startService can throw, for example IllegalStateException when the app is in the
        // background on Android 8 and later; such a failure is logged and reported as false.
        try {
            context.startService(new Intent(context, ServiceKeepAlive.class));
            return true;
        } catch (Exception e) {
            Logger.e(e, e.getMessage());
            return false;
        }
    }

    public static void stopService(Context context) {
        context.stopService(new Intent(context, ServiceKeepAlive.class));
    }

    public static boolean isRunning() {
        return isRunning;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start command posts the notification again under the same id, which replaces it
        // rather than adding a second one.
        isRunning = true;
        showNotification();
        // START_STICKY has the system recreate the service after a kill; onStartCommand then may
        // get a null intent, which this code does not read.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        isRunning = false;
        // true removes the ongoing notification along with the foreground state.
        stopForeground(true);
        super.onDestroy();
    }

    private void showNotification() {
        // Notification channels exist from Android 8. Creating the channel on every start is
        // harmless, since the system keeps an existing channel with the same id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Low importance: the notification stays without sound or vibration.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }

        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setAutoCancel(false)
                .setOngoing(true)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.txt_setting_keep_alive_on_dialog_title))
                .build();

        // From Android 14, the version after TIRAMISU, a foreground service type must be passed
        // here and must also be declared for the service in the manifest.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU) {
            startForeground(NOTIFICATION_ID, notification);
        } else {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_REMOTE_MESSAGING);
        }
    }
}
