/*
 * Watches the phone's call state from a started, sticky service. Each time the phone returns to
 * idle, it reads the newest call-log row on an IO thread, and if that row is an outgoing call it
 * posts an EventCallStateIdle with the number, call time and duration on the default EventBus.
 * startService will not start the service on API 30 and above, without the phone-call permissions,
 * or when isRunning says it already runs. onStartCommand registers the listener and onDestroy
 * unregisters it. The listener class and checkCallLog are static and keep no state of their own
 * between calls.
 */
package cn.vallario.app.common.service;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.IBinder;
import android.provider.CallLog;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import cn.vallario.app.App;
import cn.vallario.app.common.model.event.EventCallStateIdle;
import cn.vallario.app.common.util.PermissionUtils;
import cn.vallario.app.common.util.RxSchedulerUtils;

import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

public class ServicePhoneCallState extends BaseService {

    private TelephonyManager mTelephonyManager;
    private PhoneCallListener mListener;

    /**
     * Returns silently in each of the three gate cases. A failing Context.startService call is
     * logged rather than thrown, so callers never see an exception from here.
     */
    public static void startService(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return;
        }
        if (!hasPhoneCallPermission(context)) {
            //当前无权限则不检查电话状态
            return;
        }
        if (!isRunning(context)) {
            Intent intent = new Intent(context, ServicePhoneCallState.class);
            try {
                context.startService(intent);
                Logger.d("checkCallLog startService");
            } catch (Exception e) {
                Logger.e(e, e.getMessage());
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.d("checkCallLog onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A fresh listener is built and registered for call-state changes on every start command.
        // START_STICKY asks the system to recreate the service if its process is killed.
        mListener = new PhoneCallListener();
        mTelephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        mTelephonyManager.listen(mListener, PhoneStateListener.LISTEN_CALL_STATE);
        return START_STICKY;
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        Logger.d("checkCallLog onDestroy");
        if (mTelephonyManager != null) {
            // LISTEN_NONE detaches the listener registered in onStartCommand. The null check
            // covers a destroy that was never preceded by a start command.
            mTelephonyManager.listen(mListener, PhoneStateListener.LISTEN_NONE);
        }
        super.onDestroy();
        stopSelf();
    }

    @SuppressWarnings("deprecation")
    public static boolean isRunning(Context context) {
        return checkServiceRunning(context, ServicePhoneCallState.class.getName());
    }

    /**
     * Every state is logged, but only CALL_STATE_IDLE leads to further work; RINGING and OFFHOOK
     * produce log lines only.
     */
    public static class PhoneCallListener extends PhoneStateListener {

        @Override
        @SuppressWarnings("deprecation")
        public void onCallStateChanged(int state, final String incomingNumber) {
            Logger.d("call state: " + state + " | incomingNumber:" + incomingNumber);
            switch (state) {
                //电话打进打出时，状态变为TelephonyManager.CALL_STATE_OFFHOOK。电话空闲时处于状态 TelephonyManager.CALL_STATE_IDLE
                case TelephonyManager.CALL_STATE_RINGING: //当有电话打入时，电话状态变为TelephonyManager.CALL_STATE_RINGING
                    Logger.d("CALL_STATE_RINGING " + incomingNumber);
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK://当通话处于拨打、建立连接、联通状态下为CALL_STATE_OFFHOOK
                    Logger.d("CALL_STATE_OFFHOOK " + incomingNumber);
                    break;
                case TelephonyManager.CALL_STATE_IDLE: //当通话结束或者当前手机处于不活动状态下为CALL_STATE_IDLE
                    Logger.d("CALL_STATE_IDLE " + incomingNumber);
                    // The call log is read only when READ_CALL_LOG is granted. The lookup then
                    // runs on an IO thread 100 ms after the idle report rather than on the
                    // callback's thread.
                    if (PermissionUtils.checkPermissionGranted(App.getInstance(), PermissionLists.getReadCallLogPermission())) {
                        RxSchedulerUtils.runOnIOThreadDelay(() -> checkCallLog(), 100);
                    }
            }
        }
    }

    /**
     * 检测最近一条通话记录，若为拨出电话则发送通话结束事件
     */
    private static void checkCallLog() {
        // A null projection returns all columns, so the later lookups by name can find NUMBER,
        // DATE, DURATION and TYPE.
        String[] projection = null;

        String where = null;
        String[] selectionArgs = null;
        // Sorting by _ID descending with "limit 1" appended to the sort string returns at most one
        // row: the one with the highest id.
        String sortOrder = CallLog.Calls._ID + " DESC limit 1";
        Cursor cursor = App.getInstance().getContentResolver().query(CallLog.Calls.CONTENT_URI, projection, where, selectionArgs, sortOrder);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                String number = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));
                if (number != null) {
                    // Spaces are stripped from the number, e.g. "12 34 56" becomes "123456".
                    number = number.replaceAll(" ", "");
                }
                // DATE is read as epoch milliseconds. A missing or non-numeric value throws into
                // the outer catch, so no event is posted.
                long calltime = Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow(CallLog.Calls.DATE)));
                String duration = cursor.getString(cursor.getColumnIndexOrThrow(CallLog.Calls.DURATION));
                int calllength = 0;
                // An unparsable duration is only logged and leaves calllength at 0, so the event
                // is still sent.
                try {
                    calllength = Integer.parseInt(duration);
                } catch (Exception ex) {
                    Logger.e(ex, ex.getMessage());
                }
                int type = Integer.parseInt(cursor.getString(cursor.getColumnIndex(CallLog.Calls.TYPE)));
                // Only outgoing calls produce an event; incoming, missed and other types are
                // logged and dropped.
                if (type == CallLog.Calls.OUTGOING_TYPE) {
                    EventBus.getDefault().post(new EventCallStateIdle(number, calltime, calllength));
                }
                Logger.d("checkCallLog: " + type + "|" + number + "|" + calltime + "|" + duration);
            }
        } catch (Exception ex) {
            Logger.e(ex, ex.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static IPermission[] getPhoneCallPermissions() {
        // On API 26 and above, READ_PHONE_NUMBERS is required together with READ_CALL_LOG; below
        // that, READ_CALL_LOG alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return new IPermission[]{
                    PermissionLists.getReadPhoneNumbersPermission(),
                    PermissionLists.getReadCallLogPermission()
            };
        }
        return new IPermission[]{
                PermissionLists.getReadCallLogPermission()
        };
    }

    public static boolean hasPhoneCallPermission(Context context) {
        return PermissionUtils.checkPermissionGranted(context, getPhoneCallPermissions());
    }
}
