/*
 * Runs a started service that checks every five seconds for the earliest stored course reminder
 * between now and the next midnight, and posts a notification once the current time enters that
 * course's advance window. A java.util.Timer ticks on its own thread and forwards each tick
 * through a main-thread Handler to setOrderScheduleRemind, which queries DBGroupCourseRemindUtils
 * and gets its rows through a listener. Each start call first purges stale rows and then restarts
 * the timer. Once a notification is shown, the row's time is moved forward so later ticks skip it.
 */
package cn.vallario.app.order.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import cn.vallario.app.R;
import cn.vallario.app.common.service.BaseService;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.SPUtils;
import cn.vallario.app.crm.model.ItemGroupCourseDay;
import cn.vallario.app.order.activity.ActivityGroupCourseList;
import cn.vallario.app.order.activity.ActivityGroupCourseRemindSetting;
import cn.vallario.app.order.model.ItemGroupCourse;
import cn.vallario.app.order.util.DBGroupCourseRemindUtils;

import com.orhanobut.logger.Logger;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ServiceGroupCourseRemind extends BaseService {

    /**
     * What code the timer task sends; handleMessage ignores any other code.
     */
    private final static int MSG_TIMER_REFRESH           = 100;

    /**
     * Counter that supplies both the PendingIntent request code and the notification id. It grows
     * by two per notification and wraps at 256.
     */
    private int                     mOrderedCourseTag;
    private Timer                   mTimer;
    private TimerTask               mTimerTask;

    /**
     * Created without an explicit Looper, so it binds to the thread that constructs the service,
     * which Android makes the main thread. Ticks from the timer thread therefore run the check
     * there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_TIMER_REFRESH) {
                setOrderScheduleRemind();
            }
        }
    };

    /**
     * startService can throw, for example when the app is not allowed to start a background
     * service. A failure is only logged and the caller continues.
     */
    public static void startRemindService(Context context) {
        try {
            Intent intent = new Intent(context, ServiceGroupCourseRemind.class);
            context.startService(intent);
        } catch (Exception e){
            Logger.e(e, e.getMessage());
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A TimerTask that is already scheduled cannot be scheduled again, so a repeated start
        // cancels and discards the old Timer and task before startTimer builds new ones.
        if (mTimer != null){
            stopTimer();
        }
        // Clean-up gets the start of today in seconds, the unit the table stores times in. It is
        // posted to the database handler ahead of the first tick's query.
        DBGroupCourseRemindUtils.getInstance().deleteOrderCourseTimeBeforeToday((int) (DateUtils.getTodayStartTimeMillis()/1000));
        startTimer();
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onStartCommand again and restarts the timer.
        return START_STICKY;
    }

    private void startTimer() {
        if (mTimer == null) {
            mTimer = new Timer();
        }
        if (mTimerTask == null) {
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(MSG_TIMER_REFRESH);
                }
            };
        }
        // First tick after one second, then one every five seconds.
        mTimer.schedule(mTimerTask, 1000, 5 * 1000);
    }

    private void stopTimer() {
        if (mTimer != null) {
            // A cancelled Timer or TimerTask cannot be reused, so both references are cleared and
            // startTimer creates fresh ones.
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    private void setOrderScheduleRemind() {
        boolean isOpenCourseOrderRemind = SPUtils.getInstance().getBoolean(ActivityGroupCourseRemindSetting.SCHEDULE_TABLE_REMIND_SWITCH, true);
        if (!isOpenCourseOrderRemind)
            return;
        // Window bounds in epoch seconds, from now up to the start of the next day, found by
        // adding 24 hours to now and truncating to that day's start.
        final int startTime = (int) (System.currentTimeMillis()/1000);
        final int endTime = (int) (DateUtils.getDayStartTimeMillis(System.currentTimeMillis() + 1000*60*60*24)/1000);
        int num = SPUtils.getInstance().getInt(ActivityGroupCourseRemindSetting.SCHEDULE_TABLE_REMIND_ADVANCE_HOUR, 1);
        DBGroupCourseRemindUtils.getInstance().getScheduleTableOrderedCourseInToDay(startTime, endTime, new DBGroupCourseRemindUtils.OnScheduleTableOrderedCourseListener() {
            @Override
            public void backOrderedCourse(List<ItemGroupCourse> orderedList) {
                // The query orders by start time ascending, so each tick handles only the earliest
                // upcoming course. Later courses wait until this one's row moves out of the
                // window.
                if (orderedList.size() > 0){
                    ItemGroupCourse orderedCourse = orderedList.get(0);
                    int startCourseTime = Integer.parseInt(orderedCourse.startHourTime);
                    int endCourseTime = Integer.parseInt(orderedCourse.endHourTime);
                    // With an advance of 1 hour, a course starting at 10:00 gets a remind time of
                    // 09:00 in milliseconds. The notification can then fire on any tick from 09:00
                    // until the course's end time.
                    long remindTime = (startCourseTime*1000L - num*1000L*3600);
                    long nowTime = System.currentTimeMillis();
                    if (nowTime >= remindTime && nowTime <= endCourseTime*1000L){
                        // 进入提醒时间内
                        boolean openCourseOrderRemind = SPUtils.getInstance().getBoolean(ActivityGroupCourseRemindSetting.SCHEDULE_TABLE_REMIND_SWITCH, true);
                        if (openCourseOrderRemind) {
                            // The key is "id&&type", the same key deleteAllOrderedCourse removes.
                            // An empty value means the course is no longer followed, so its row is
                            // deleted instead of notified.
                            String key = String.format("%s&&%s", orderedCourse.id, orderedCourse.courseType.courseTypeValue);
                            String remindValue = SPUtils.getInstance().getString(key, "");
                            if (TextUtils.isEmpty(remindValue)){
                                // 关注已取消
                                DBGroupCourseRemindUtils.getInstance().cancelScheduleTableOrderedCourse(orderedCourse.id);
                            } else {
                                showCourseOrderedNotification(orderedCourse);
                            }
                        } else {
                            // When the switch reads false here, the row is still advanced to its
                            // next reminder time without showing anything.
                            DBGroupCourseRemindUtils.getInstance().updateScheduleTableAlreadyWarnOrderedCourseTime(orderedCourse.id, Integer.parseInt(orderedCourse.startHourTime), Integer.parseInt(orderedCourse.endHourTime), orderedCourse.courseType.courseTypeValue);
                        }
                    }
                }
            }
        });
    }

    private void showCourseOrderedNotification(ItemGroupCourse orderedCourse) {
        // The stored row is advanced before the notification is built: normal courses by one week,
        // group courses to today's midnight. Both values lie outside the now-to-midnight query
        // window, so the next tick five seconds later does not notify again.
        String courseName = orderedCourse.name;
        String startTime = orderedCourse.startHourTime;
        String endTime = orderedCourse.endHourTime;
        String coachName = orderedCourse.coachName;
        // The day start is stored in seconds and converted to milliseconds for the course list
        // screen's INTENT_INDEX extra.
        long todayTime = Integer.parseInt(orderedCourse.dayTime) * 1000L;
        // 更新数据
        DBGroupCourseRemindUtils.getInstance().updateScheduleTableAlreadyWarnOrderedCourseTime(orderedCourse.id, Integer.parseInt(startTime), Integer.parseInt(endTime), orderedCourse.courseType.courseTypeValue);
        // 显示通知
        String tip = getString(R.string.txt_group_course_list_course_time_arrive);
        // The string resource receives the start time as HH:mm, then the coach name, then the
        // course name, in that order.
        tip = String.format(tip, DateUtils.formatDate(Integer.parseInt(startTime) * 1000L, "HH:mm"), coachName, courseName);
        NotificationManager notificationManager = (NotificationManager)this.getSystemService(NOTIFICATION_SERVICE);

        // 判断Android版本，8.0 以上使用此方法
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 a notification needs a channel. Creating a channel whose id already
            // exists is allowed, so repeating this on every notification does no harm.
            NotificationChannel channel = new NotificationChannel("wefitNotifier", "wefitNotifier", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "wefitNotifier")
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(tip);

        builder.setTicker(tip);
        builder.setAutoCancel(true);
        Intent intent = new Intent(this, ActivityGroupCourseList.class);
        intent.putExtra(ActivityGroupCourseList.INTENT_INDEX, todayTime);
        intent.putExtra(ActivityGroupCourseList.INTENT_PAGE_TYPE, ItemGroupCourseDay.GroupCoursePageType.Order);
        PendingIntent pendingIntent =
                PendingIntent.getActivity(this, mOrderedCourseTag++, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);

        Notification notification = builder.build();
        // Starting from 0, the first notification uses request code 0 and notification id 1,
        // leaving the counter at 2. Because the counter rises by two from zero, it reaches exactly
        // 256 and then restarts at 0.
        notificationManager.notify(mOrderedCourseTag++, notification);
        if (mOrderedCourseTag >= 256) {
            mOrderedCourseTag = 0;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any foreground notification; stopTimer then cancels the timer so no new ticks
        // are scheduled.
        stopForeground(true);
        stopTimer();
    }
}
