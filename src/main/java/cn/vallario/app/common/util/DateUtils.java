/*
 * Converts between timestamps, date strings and localized labels in the default locale and time
 * zone. It covers SimpleDateFormat formatting and parsing, day, hour and minute offsets between
 * two instants, start of day, week and month, weekday and month string resources, and a
 * player-style duration. formatDate first passes its input through formatTime, which treats values
 * below 10^10 as seconds. The parse helpers never throw: bad input gives 0, or the current time
 * for dateStringToDate.
 */
package cn.vallario.app.common.util;

import android.content.Context;
import android.text.TextUtils;

import cn.vallario.app.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期操作工具类
 */
public class DateUtils {

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus 1, so index 0 is Sunday and 6 is Saturday.
     */
    public static final int[] week = {
            R.string.time_week_sunday,
            R.string.time_week_monday,
            R.string.time_week_tuesday,
            R.string.time_week_wednesday,
            R.string.time_week_thursday,
            R.string.time_week_friday,
            R.string.time_week_saturday,
    };

    /**
     * Indexed by the result of getWeekOfDate, 1 for Monday through 7 for Sunday. Slot 0 is never
     * read because that method never returns 0.
     */
    private static final int[] WEEK_DAY_RES = new int[]{
            0,
            R.string.time_week_monday,
            R.string.time_week_tuesday,
            R.string.time_week_wednesday,
            R.string.time_week_thursday,
            R.string.time_week_friday,
            R.string.time_week_saturday,
            R.string.time_week_sunday,
    };

    /**
     * Same 1-to-7 layout as WEEK_DAY_RES, serving getWeek2.
     */
    private static final int[] WEEK_DAY_RES2 = new int[]{
            0,
            R.string.time_week_monday2,
            R.string.time_week_tuesday2,
            R.string.time_week_wednesday2,
            R.string.time_week_thursday2,
            R.string.time_week_friday2,
            R.string.time_week_saturday2,
            R.string.time_week_sunday2,
    };

    /**
     * Same 1-to-7 layout as WEEK_DAY_RES, serving getWeek3.
     */
    private static final int[] WEEK_DAY_RES3 = new int[]{
            0,
            R.string.time_week_monday3,
            R.string.time_week_tuesday3,
            R.string.time_week_wednesday3,
            R.string.time_week_thursday3,
            R.string.time_week_friday3,
            R.string.time_week_saturday3,
            R.string.time_week_sunday3,
    };
    /**
     * The date as yyyy-MM-dd; seconds or milliseconds.
     */
    public static String formatDate(long time) {
        return formatDate(time, null);
    }

    /**
     * 格式化日期
     *
     * @param format 格式化模式 如 yyyyMMdd
     */
    public static String formatDate(long time, String format) {
        // Seconds are scaled to milliseconds first, so 1500000000 and 1500000000000 format to the
        // same day.
        time = formatTime(time);
        if (TextUtils.isEmpty(format)) {
            format = "yyyy-MM-dd";
        }
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
        Date date = new Date(time);
        return formatter.format(date);
    }

    /**
     * 日期字符串 转 date类型
     *
     * @param format 格式化模式 如 yyyyMMdd
     * @return date
     */
    public static Date dateStringToDate(String dateString, String format) {
        // If parsing fails, the current time is returned rather than null.
        DateFormat df = new SimpleDateFormat(format);
        Date d = new Date();
        try {
            d = df.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * 通过字符串和格式得到毫秒数
     *
     * @param format 格式化模式 如 yyyyMMdd
     * @return 毫秒
     */
    public static long getTimeByFormatString(String dateString, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
        // Stays 0 when parsing fails.
        long time = 0;
        try {
            Date date = formatter.parse(dateString);
            time = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Returns the calendar-day difference of time minus nowTime by day of year. When the years
     * differ, the earlier year's length is added to the later instant's day. E.g. day 2 of the
     * next year against day 365 of a 365-day year gives 2 + 365 - 365 = 2. This holds for instants
     * in the same or adjacent years.
     */
    public static int getOffsetDay(long time, long nowTime) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(nowTime);
        int year1 = c.get(Calendar.YEAR);
        int year2 = c2.get(Calendar.YEAR);
        int day1 = c.get(Calendar.DAY_OF_YEAR);
        int day2 = c2.get(Calendar.DAY_OF_YEAR);
        if (year1 - year2 > 0) {
            //跨年
            day1 += c2.getActualMaximum(Calendar.DAY_OF_YEAR);
        } else if (year1 - year2 < 0) {
            day2 += c.getActualMaximum(Calendar.DAY_OF_YEAR);
        }
        return day1 - day2;
    }

    public static int getOffsetHour(long time, long nowTime) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(nowTime);
        // Hour-of-day difference plus 24 per calendar day. E.g. 01:00 the next day against 23:00
        // gives 1 - 23 + 1*24 = 2.
        return c.get(Calendar.HOUR_OF_DAY) - c2.get(Calendar.HOUR_OF_DAY) + getOffsetDay(time, nowTime) * 24;
    }

    public static int getOffsetMinutes(long time, long nowTime) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(nowTime);
        // Built the same way on top of getOffsetHour. E.g. 00:10 the next day against 23:50 gives
        // 10 - 50 + 1*60 = 20.
        return c.get(Calendar.MINUTE) - c2.get(Calendar.MINUTE) + getOffsetHour(time, nowTime) * 60;
    }

    /**
     * Expects "yyyy-MM-dd HH:mm:ss" in the default zone.
     */
    public static long stringIntoTimestamp(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        long timestamp;
        try {
            Date date = format.parse(time);
            timestamp = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            //format有误，非当前设定字符串格式
            timestamp = 0;
        }
        return timestamp;
    }

    /**
     * @param time 指定时间
     * @return 星期几，周一 = 1 周日 = 7
     */
    private static int getWeekOfDate(long time) {
        //Calendar中周日 = 1 周六 = 7
        int[] arr = {7, 1, 2, 3, 4, 5, 6};
        // DAY_OF_WEEK 1 (Sunday) maps to arr[0]=7 and 2 (Monday) maps to 1, turning Calendar's
        // Sunday-first numbering into Monday=1 through Sunday=7.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        int i = c.get(Calendar.DAY_OF_WEEK);
        i = i - 1;
        if (i < 0) {
            i = 0;
        }
        return arr[i];
    }

    public static String getWeek(Context context, long time) {
        int index = getWeekOfDate(time);
        // Picks the label for the 1-to-7 value from getWeekOfDate.
        return context.getString(WEEK_DAY_RES[index]);
    }


    public static String getWeek2(Context context, long time) {
        int index = getWeekOfDate(time);
        return context.getString(WEEK_DAY_RES2[index]);
    }

    public static String getWeek3(Context context, long time) {
        int index = getWeekOfDate(time);
        return context.getString(WEEK_DAY_RES3[index]);
    }

    public static String getYesterdayDate() {
        Calendar calendar = Calendar.getInstance();
        // Subtracting one day from now rolls back correctly across month and year ends.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.getTime());
    }

    public static int getMonthStringRes(int month) {
        // Any value outside 1 to 12 hits the default and returns the first month's string.
        switch (month) {
            case 1:
            default:
                return R.string.time_month1;
            case 2:
                return R.string.time_month2;
            case 3:
                return R.string.time_month3;
            case 4:
                return R.string.time_month4;
            case 5:
                return R.string.time_month5;
            case 6:
                return R.string.time_month6;
            case 7:
                return R.string.time_month7;
            case 8:
                return R.string.time_month8;
            case 9:
                return R.string.time_month9;
            case 10:
                return R.string.time_month10;
            case 11:
                return R.string.time_month11;
            case 12:
                return R.string.time_month12;
        }
    }

    public static String getTodayDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    public static int daysFromToday(long time) {
        long day = 0;  //计算差距几天
        try {
            SimpleDateFormat myFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String todayDateStr = myFormatter.format(new Date());
            String toDateStr = myFormatter.format(new Date(time));
            // Formatting and re-parsing each instant with a date-only pattern drops the time of
            // day, leaving the two local midnights.
            Date fromDate = myFormatter.parse(todayDateStr);
            Date toDate = myFormatter.parse(toDateStr);
            long from = fromDate.getTime();
            long to = toDate.getTime();
            day = (to - from) / 1000;
            day = day / 60;
            day = day / 60;
            // Integer divisions reduce the millisecond gap to whole hours, and rounding the
            // division by 24 absorbs a 23- or 25-hour day, e.g. 47 hours gives round(1.96)=2.
            // Future times count positive and past times negative.
            day = Math.round(day / 24.0);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return (int) day;
    }

    /**
     * 获取当前星期一时间
     */
    public static long getCurrentWeekStartTime() {
        long now = System.currentTimeMillis();
        return getWeekStartTime(now);
    }

    public static long getWeekStartTime(long time) {
        int week = getWeekOfDate(time);
        // Days to step back to Monday, e.g. Wednesday (3) steps back 2 days and Monday (1) steps
        // back 0.
        long day = week - 1;
        long startTime = getDayStartTimeMillis(time);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime);
        calendar.add(Calendar.DAY_OF_MONTH, (int) -day);
        // Truncated again after the calendar move, so the result is that Monday's local midnight.
        startTime = getDayStartTimeMillis(calendar.getTimeInMillis());
        return startTime;
    }

    public static long getMonthStartTime(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Moves to day 1 of the same month, then cuts to 00:00:00.000 local time.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return getDayStartTimeMillis(calendar.getTimeInMillis());
    }

    public static long getTodayStartTimeMillis() {
        long now = System.currentTimeMillis();
        return getDayStartTimeMillis(now);
    }

    public static long getDayStartTimeMillis(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Clears hour, minute, second and millisecond in the default time zone.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static String millisToPlayerTime(long duration) {
        long second = duration / 1000;
        StringBuilder sb = new StringBuilder();
        // Hours appear only from 3600 s upward. Minutes get a leading zero below 600 s, and
        // seconds below 10. E.g. 3725000 ms is 3725 s, giving "1:", then remainder 125 gives "02"
        // and 5 gives "05", so "1:02:05". 754000 ms gives "12:34".
        if (second >= 3600) {
            sb.append(second / 3600);
            sb.append(":");
        }
        long remain = second % 3600;
        if (remain >= 600) {
            sb.append(remain / 60);
        } else {
            sb.append("0");
            sb.append(remain / 60);
        }
        sb.append(":");
        remain = remain % 60;
        if (remain < 10) {
            sb.append("0");
        }
        sb.append(remain);
        return sb.toString();
    }

    public static long formatTime(long time) {
        //时间单位转换为毫秒
        if (time < 10000000000L) {
            time *= 1000;
        }
        return time;
    }
}
