/*
 * Robolectric tests of group-course reminders, reached through the course list that the member's
 * club menu opens. The first test checks that the remind settings screen reads and writes the
 * switch and the advance hours in SPUtils, and that with the switch off a course's bell only shows
 * a toast and stores nothing. The second sets the clock so that a course 20 minutes ahead ends the
 * same day, and follows that course. It then pauses My Plan to start the reminder service, checks
 * the service's single notification and opens the notification's intent to reload today's courses.
 */
package cn.vallario.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.vallario.app.R;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.SPUtils;
import cn.vallario.app.order.activity.ActivityGroupCourseList;
import cn.vallario.app.order.activity.ActivityGroupCourseRemindSetting;
import cn.vallario.app.order.service.ServiceGroupCourseRemind;
import cn.vallario.app.plan.activity.ActivityMyPlan;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/**
 * A member sets when group courses are reminded, follows a course with its bell, and the
 * reminder service (started when My Plan is left) shows a notice that opens the group courses.
 */
public class GroupCourseRemindTest extends OrderTestBase {

    @Test
    public void theRemindSettingsAreKeptAndTheSwitchGuardsTheBells() throws Exception {
        SPUtils.getInstance().putBoolean(ActivityGroupCourseRemindSetting.SCHEDULE_TABLE_REMIND_SWITCH, true);
        SPUtils.getInstance().putInt(ActivityGroupCourseRemindSetting.SCHEDULE_TABLE_REMIND_ADVANCE_HOUR, 1);
        ActivityGroupCourseList list = openCourseList(GroupCourseOrderTest.courseList());
        // titleButtons lists the title's clickable image buttons from left to right, leaving out
        // back; the second of them opens the remind settings.
        tap(titleButtons(list.findViewById(R.id.lay_title)).get(1));
        ActivityGroupCourseRemindSetting settings = follow(ActivityGroupCourseRemindSetting.class);

        ImageView onOff = settings.findViewById(R.id.iv_group_course_remind_setting_switch);
        LinearLayout hours = settings.findViewById(R.id.lay_group_course_remind_setting_time_list);
        assertTrue(onOff.isSelected());
        assertEquals(5, hours.getChildCount());
        // The hour rows map index to hours as index plus one, so the stored advance of 1 marks row
        // 0.
        assertEquals(View.VISIBLE, hours.getChildAt(0).findViewById(R.id.iv_group_course_remain_item_selected).getVisibility());

        tap(hours.getChildAt(2).findViewById(R.id.lay_group_course_remain_item));
        // Row index 2 gives 3 hours; the fallback of 1 would fail this check, so a stored 3 is
        // proven.
        assertEquals(3, SPUtils.getInstance().getInt(ActivityGroupCourseRemindSetting.SCHEDULE_TABLE_REMIND_ADVANCE_HOUR, 1));
        assertEquals(View.VISIBLE, hours.getChildAt(2).findViewById(R.id.iv_group_course_remain_item_selected).getVisibility());
        assertEquals(View.INVISIBLE, hours.getChildAt(0).findViewById(R.id.iv_group_course_remain_item_selected).getVisibility());

        tap(onOff);
        assertFalse(onOff.isSelected());
        // The fallback is true, so reading false proves a stored false.
        assertFalse(SPUtils.getInstance().getBoolean(ActivityGroupCourseRemindSetting.SCHEDULE_TABLE_REMIND_SWITCH, true));
        settings.finish();
        // The settings screen is finished and the looper idled so that the list is in front again
        // before its bell is tapped.
        idle();

        tap(rowOf(courseRows(list), 0).findViewById(R.id.iv_remind));
        waitForToast(string(R.string.toast_group_course_list_not_open_course_remind));
        // A course is followed under the key COURSE_ID plus "&&curriculum"; with the switch off
        // nothing may be stored there.
        assertEquals("", SPUtils.getInstance().getString(GroupCourseOrderTest.COURSE_ID + "&&curriculum", ""));
    }

    @Test
    public void aFollowedCourseIsRemindedAndTheNoticeOpensTheGroupCourses() throws Exception {
        // The course starts in 20 minutes and ends within today: past 10:00 the clock is set back to
        // 10:00 of the same day.
        TimeZone zone = TimeZone.getDefault();
        long now = System.currentTimeMillis();
        // Local milliseconds since midnight, minus 10 hours, cut to whole minutes. At 15:30:40
        // local this gives 19,800,000, and the zone offset is lowered by that much, so the clock
        // then reads 10:00:40. Before 10:00 the value is negative and the zone stays.
        long sinceTen = ((now + zone.getOffset(now)) % 86_400_000L - 10 * 3600_000L) / 60_000L * 60_000L;
        if (sinceTen > 0) {
            TimeZone.setDefault(new SimpleTimeZone((int) (zone.getOffset(now) - sinceTen), "10:00"));
        }
        try {
            remindsAFollowedCourse();
        } finally {
            // The default zone is restored even when the test fails, so later tests keep the real
            // clock.
            TimeZone.setDefault(zone);
        }
    }

    private void remindsAFollowedCourse() throws Exception {
        Calendar start = Calendar.getInstance();
        start.add(Calendar.MINUTE, 20);
        Calendar end = (Calendar) start.clone();
        // From a 10:00 clock the course runs 10:20 to 11:20, inside today.
        end.add(Calendar.MINUTE, 60);
        String startTime = DateUtils.formatDate(start.getTimeInMillis(), "HH:mm");
        String endTime = DateUtils.formatDate(end.getTimeInMillis(), "HH:mm");

        SPUtils.getInstance().putBoolean(ActivityGroupCourseRemindSetting.SCHEDULE_TABLE_REMIND_SWITCH, true);
        SPUtils.getInstance().putInt(ActivityGroupCourseRemindSetting.SCHEDULE_TABLE_REMIND_ADVANCE_HOUR, 1);
        ActivityGroupCourseList list = openCourseList(GroupCourseOrderTest.courseList(startTime, endTime));
        tap(rowOf(courseRows(list), 0).findViewById(R.id.iv_remind));
        // The toast names the coach and the course in angle brackets; the notification below
        // repeats them without the brackets.
        waitForToast(string(R.string.toast_group_course_list_set_course_remind, "陈教练", "<燃脂搏击>"));
        // With the switch on, the bell stores "open" under the course key.
        assertEquals("open", SPUtils.getInstance().getString(GroupCourseOrderTest.COURSE_ID + "&&curriculum", ""));

        answer("app/plans/get-setting", "{\"enabled\":1,\"time\":\"07:45\",\"days\":\"1,3,5\"}");
        answer("app/plans/get-records", "{\"list\":[]}");
        ActivityController<ActivityMyPlan> plan = Robolectric.buildActivity(ActivityMyPlan.class).setup();
        // Waiting for the plan's time shows that its setting has loaded before the screen is
        // paused.
        waitUntilShows(plan.get().getWindow().getDecorView(), "07:45");
        plan.pause();
        // Pausing My Plan starts the reminder service; the shadow application records the intent
        // that started it.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ServiceGroupCourseRemind.class.getName(), started.getComponent().getClassName());

        ServiceController<ServiceGroupCourseRemind> service =
                Robolectric.buildService(ServiceGroupCourseRemind.class, started).create().startCommand(0, 1);
        NotificationManager notices = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Exactly one notification must be posted for the followed course.
        waitUntil("the course's notice", () -> shadowOf(notices).getAllNotifications().size() == 1);
        Notification notice = shadowOf(notices).getAllNotifications().get(0);
        assertEquals(string(R.string.txt_group_course_list_course_time_arrive, startTime, "陈教练", "燃脂搏击"),
                shadowOf(notice).getContentText().toString());
        service.destroy();
        plan.stop().destroy();

        Intent open = shadowOf(notice.contentIntent).getSavedIntent();
        // Requests are counted first, so the wait below sees a new load by the reopened list and
        // not the one made before.
        int loads = server.requests("app/club/syllabuses/getCourseList").size();
        ActivityGroupCourseList reopened = launch(open, ActivityGroupCourseList.class);
        waitUntil("the day's courses", () -> server.requests("app/club/syllabuses/getCourseList").size() > loads);
        // weekdayTime is the start of today in seconds, so the notification leads to today's
        // courses.
        assertEquals(String.valueOf(DateUtils.getTodayStartTimeMillis() / 1000),
                param("app/club/syllabuses/getCourseList", "weekdayTime"));
        waitForRows(courseRows(reopened), 1);
    }
}
