/*
 * Keeps a foreground location service running while the user shares their position, and uploads
 * the latest fix to the server on a timer. onStartCommand registers this service as a listener on
 * the shared LocationUtils instance, shows an ongoing notification and posts the first upload
 * message. onGetLocation only records coordinates and a timestamp; the Handler decides when to
 * upload by comparing that timestamp with the last successful upload. Each upload reschedules the
 * next check from its network callback. onDestroy reports going offline, stops the timer, and
 * detaches the listener.
 */
package cn.vallario.app.crm.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import androidx.core.app.NotificationCompat;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityPushMessageTransitional;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.service.BaseService;
import cn.vallario.app.common.util.PermissionUtils;
import cn.vallario.app.common.util.location.LocationUtils;
import cn.vallario.app.common.util.location.OnLocationListener;

import com.baidu.location.BDLocation;
import com.hjq.permissions.permission.PermissionLists;
import com.orhanobut.logger.Logger;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceMembershipLocation extends BaseService implements OnLocationListener {
    /**
     * Static, so other screens can query it through isRunning() without binding; true from the
     * first onStartCommand until onDestroy.
     */
    private static boolean isRunning = false;
    private NotificationManager mNotificationManager;
    private LocationUtils mLocationUtils;

    /**
     * Both start at 0.0 and are sent as-is if no fix has arrived, but the Handler blocks that case
     * because it needs mUpdateTime to be newer than mLastUploadTime.
     */
    private double mLat, mLng;                  //Current coordinates
    private long mUpdateTime;                   //Location update time
    /**
     * Stays 0 until the first successful upload, so the first check only needs a fix to have
     * arrived.
     */
    private long mLastUploadTime;               //Last time to upload location information
    /**
     * Checked in the network callbacks, because a request already in flight can finish after
     * onDestroy has cleared the pending messages and would otherwise start the upload timer again.
     */
    private boolean mDestroyed;                 //Set once onDestroy has run

    /**
     * The share flag is set before the start request, so LocationUtils already sees sharing as
     * enabled when onStartCommand runs.
     */
    public static void startService(Context context) {
        LocationUtils.getInstance().setShareLocation(true);

        Intent backgroundService = new Intent(context, ServiceMembershipLocation.class);
        context.startService(backgroundService);
    }

    /**
     * The share flag is cleared first; the service itself clears its location option and listener
     * in onDestroy.
     */
    public static void stopService(Context context) {
        LocationUtils.getInstance().setShareLocation(false);
        context.stopService(new Intent(context, ServiceMembershipLocation.class));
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
        isRunning = true;

        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        mLocationUtils = LocationUtils.getInstance();
        // Runs on every start request, not only the first, so repeated startService calls call
        // addMapListener again on the same instance.
        mLocationUtils.addMapListener(this);
        mLocationUtils.setLocOption(true);
        mLocationUtils.updateLocation();

        showNotification();
        // The first check comes one second after start, which gives updateLocation a short window
        // to deliver a fix.
        mHandler.sendEmptyMessageDelayed(MSG_UPLOAD_LOCATION, 1000L);

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // Called while the listener and handler are still attached; it sends no parameters and
        // ignores the response.
        sendOfflineToServer();

        mDestroyed = true;
        mHandler.removeMessages(MSG_UPLOAD_LOCATION);
        mLocationUtils.setLocOption(false);
        mLocationUtils.removeMapListener(this);

        isRunning = false;
        stopForeground(true);

        super.onDestroy();
    }

    /**
     * The request code of the pending intent and the foreground notification id are both 36243.
     */
    private void showNotification() {
        JSONObject objExtra = new JSONObject();
        try {
            objExtra.put("type", "membershipLocation");
        } catch (JSONException e) {
            Logger.e(e, e.getMessage());
        }
        PendingIntent pending = ActivityPushMessageTransitional.getTransitionalPendingIntent(this, objExtra.toString(), 36243);

        NotificationChannel notificationChannel;
        // Notification channels exist only from Android O, so older versions build the
        // notification without creating one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationChannel = new NotificationChannel("wefitLocation", "wefitLocation", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null, null);

            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        Notification notification = new NotificationCompat.Builder(this, "wefitLocation")
                .setSmallIcon(R.drawable.ic_notification)
                .setAutoCancel(false)
                .setTicker(getString(R.string.txt_membership_location_notification_ticker))
                .setContentTitle(getString(R.string.txt_membership_location_notification_title))
                .setContentText(getString(R.string.txt_membership_location_notification_content))
                .setContentIntent(pending)
                .build();

        //Add flag
        notification.flags |= Notification.FLAG_NO_CLEAR;//Not removed by "clear all"
        notification.flags |= Notification.FLAG_ONGOING_EVENT;//Marks the notification as ongoing

        // Up to Android 13 the two-argument form is used; later versions declare the location
        // foreground-service type explicitly.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU) {
            startForeground(36243, notification);
        } else {
            startForeground(36243, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
        }
    }

    private void uploadLocationToService() {
        HashMap<String, Object> param = RxHttpUtils.getBaseParams();
        // The server takes longitude as x and latitude as y, both sent as strings.
        param.put("x", String.valueOf(mLng));
        param.put("y", String.valueOf(mLat));

        RxHttpUtils.post("app/club/membership/maintain/set-gps", param, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase resBody, String resultMessage) {
                // Only a successful upload moves this time forward, so after an error the next
                // check still sees the same fix as newer and retries it.
                mLastUploadTime = System.currentTimeMillis();

                if (!mDestroyed) {
                    // Success waits 20 s, which matches the minimum interval the Handler checks
                    // for, while an error waits only 10 s.
                    mHandler.sendEmptyMessageDelayed(MSG_UPLOAD_LOCATION, 20000L);
                }
            }

            @Override
            public void onError(int httpErrorCode, String errorMessage) {
                if (!mDestroyed) {
                    mHandler.sendEmptyMessageDelayed(MSG_UPLOAD_LOCATION, 10000L);
                }
            }
        });
    }

    public void sendOfflineToServer() {
        RxHttpUtils.post("app/club/membership/maintain/on-gps", null, null);
    }

    @Override
    public void onGetLocation(BDLocation bdLocation) {
        mLng = bdLocation.getLongitude();
        mLat = bdLocation.getLatitude();
        mUpdateTime = System.currentTimeMillis();
    }

    @Override
    public void onGetLocationFail() {

    }

    private final int MSG_UPLOAD_LOCATION = 101;
    /**
     * Drives the upload loop; at most one MSG_UPLOAD_LOCATION is kept pending because each message
     * clears any duplicates before it reschedules.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_UPLOAD_LOCATION:
                    removeMessages(MSG_UPLOAD_LOCATION);

                    // Losing fine-location permission ends sharing entirely rather than pausing
                    // it.
                    if (PermissionUtils.checkPermissionGranted(ServiceMembershipLocation.this, PermissionLists.getAccessFineLocationPermission())) {
                        // Example: the last upload was at t=0 and a fix came at t=5 s. At t=20 s,
                        // 0 <= 20-20 holds and 5 > 0, so it uploads. At t=25 s with no newer fix,
                        // it waits another 10 s.
                        if (mLastUploadTime <= System.currentTimeMillis() - 20000L && mUpdateTime > mLastUploadTime) {
                            uploadLocationToService();
                        } else {
                            sendEmptyMessageDelayed(MSG_UPLOAD_LOCATION, 10000L);
                        }
                    } else {
                        ServiceMembershipLocation.stopService(ServiceMembershipLocation.this);
                    }
                    break;
            }
        }
    };
}
