/*
 * Keeps reminder records for followed courses in a SQLite table that is created on first use.
 * Every read and write is posted as a Runnable to one Handler, so they run one after another. Each
 * record holds epoch-second start and end times. Saving and reminding advance those times instead
 * of deleting rows: normal courses move forward by whole weeks, and reminded group courses are
 * marked with today's midnight. The query for today's courses passes its rows to a listener on the
 * same handler thread. The daily clean-up rolls overdue normal courses forward and drops any row
 * still starting before today.
 */
package cn.vallario.app.order.util;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.text.TextUtils;

import cn.vallario.app.common.db.DBHelper;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.SPUtils;
import cn.vallario.app.order.model.ItemGroupCourse;

import java.util.ArrayList;
import java.util.List;

public class DBGroupCourseRemindUtils {

    private static final String TABLE_REMIND_COURSE_LIST = "group_course_order_remind";// 关注列表

    /**
     * The select queries read columns by position (1 title, 2 coach, 3 start, 4 end, 5 day, 6
     * type, 7 courseId), so the column order here must stay as written. id is the integer primary
     * key and is never set on insert, so SQLite assigns it.
     */
    public static final String SQL_CREATE_TABLE =
            " create table if not exists " + TABLE_REMIND_COURSE_LIST +
                    " ( " +
                    "id Integer , " +//id
                    " courseTitle text , " +//课程名称
                    " courseCoachName text , " +//教练名
                    " courseStartTime Integer , " +//开始时间
                    " courseEndTime Integer , " +//结束时间
                    " courseDayTime Integer , " + // 哪天的课 （0点）
                    " courseType text , " +//课程类型 团课
                    " courseId text, " + // 课程的id
                    "PRIMARY KEY (id) " +
                    ") ";

    /**
     * Created lazily without synchronization; the thread of the first caller decides where the
     * handler runs.
     */
    private static DBGroupCourseRemindUtils sInstance;

    /**
     * Bound to the looper of the thread that first calls getInstance, which must have a looper.
     * Every public method posts here, so operations run one at a time in call order.
     */
    private Handler                         mHandler;
    /**
     * Set after the first getDatabase call, so the sqlite_master lookup runs only once per
     * instance.
     */
    private boolean                         mIsExist = false;

    private DBGroupCourseRemindUtils() {
        mHandler = new Handler();
    }

    public static DBGroupCourseRemindUtils getInstance(){
        if (sInstance == null){
            sInstance = new DBGroupCourseRemindUtils();
        }
        return sInstance;
    }

    /**
     * 判断某张表是否存在
     * @param db
     * @return
     */
    private boolean isTableExists(SQLiteDatabase db) {
        boolean result = false;
        String sql = "SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?";
        String[] selectionArgs = new String[] {"table", TABLE_REMIND_COURSE_LIST};
        Cursor cursor = db.rawQuery(sql, selectionArgs);
        try {
            // COUNT(*) with no GROUP BY always returns one row; this check only guards the read.
            if (!cursor.moveToFirst()) {
                return result;
            }
            int count = cursor.getInt(0);
            result = count > 0;
        } finally {
            cursor.close();
        }

        return result;
    }

    /**
     * Both the writable and the readable branch run the existence check on first use, so whichever
     * method is called first creates the table.
     */
    private SQLiteDatabase getDatabase(boolean writable) {
        SQLiteDatabase database;
        if (writable) {
            database = DBHelper.getInstance().getWritableDatabase();
        } else {
            database = DBHelper.getInstance().getReadableDatabase();
        }
        if (!mIsExist) {
            if (!isTableExists(database)) {
                database.execSQL(SQL_CREATE_TABLE);
            }
        }
        mIsExist = true;
        return database;
    }

    /**
     * 保存已下单的课到数据库
     * @param courseName 课程名称
     * @param coachName 教练名字
     * @param courseStartTime 闹钟设置时间
     * @param courseEndTime 闹钟结束时间
     * @param todayTime 课对应的那天时间 （ 0 点）
     * @param uuid 用于更新状态
     */
    public void saveScheduleTableOrderedCourse(final String courseName, final String coachName, final int courseStartTime, final int courseEndTime, final int todayTime, final String uuid, final String courseType) {
        // The row lookup and the insert or update run in one posted task, so no other operation of
        // this class can run between them.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                SQLiteDatabase database = getDatabase(true);
                // 查询数据库是否有数据
                Cursor cursor =
                        database.rawQuery("select * from " + TABLE_REMIND_COURSE_LIST + " where courseId = ?", new String[]{uuid});
                // An empty courseId means no row exists yet. If several rows share the uuid, the
                // loop keeps the values of the last one.
                String cursorId = "";
                int cursorCourseStartTime = 0;
                int cursorCourseEndTime = 0;
                while (cursor.moveToNext()){
                    // 重之前的闹钟更新
                    cursorId = cursor.getString(7);
                    cursorCourseStartTime = cursor.getInt(3);
                    cursorCourseEndTime = cursor.getInt(4);
                }
                ContentValues values = new ContentValues();
                values.put("courseTitle", courseName);
                values.put("courseCoachName", coachName);
                values.put("courseType", courseType);
                values.put("courseDayTime", todayTime);
                if (TextUtils.isEmpty(cursorId)){
                    // 没有的话 插入数据
                    int timeStamp = (int) (System.currentTimeMillis()/1000);
                    values.put("courseId", uuid);
                    // A normal course whose start has already passed is stored one week later. For
                    // example, a course saved one hour after its 10:00 start is stored with start
                    // and end 604800 seconds later, at next week's 10:00.
                    if (timeStamp > courseStartTime && ItemGroupCourse.CourseType.NormalCourse.courseTypeValue.equals(courseType)){
                        // 常规课下一次提醒日期改为一周后
                        values.put("courseStartTime", courseStartTime + 60*60*24*7);
                        values.put("courseEndTime", courseEndTime + 60*60*24*7);
                    } else {
                        values.put("courseStartTime", courseStartTime);
                        values.put("courseEndTime", courseEndTime);
                    }
                    database.insert(TABLE_REMIND_COURSE_LIST, null, values);
                } else {
                    // A difference of a whole number of weeks, such as a stored start 604800
                    // seconds after the new one, means the row was already advanced. The stored
                    // times are kept in that case, so a reminder already given is not repeated.
                    int startTimeMod = (cursorCourseStartTime - courseStartTime) % (60 * 60 * 24 * 7);
                    int endTimeMod = (cursorCourseEndTime - courseEndTime) % (60 * 60 * 24 * 7);
                    if (ItemGroupCourse.CourseType.NormalCourse.courseTypeValue.equals(courseType)){
                        if (startTimeMod != 0 || endTimeMod != 0){
                            values.put("courseStartTime", courseStartTime);
                            values.put("courseEndTime", courseEndTime);
                        }
                    } else if (ItemGroupCourse.CourseType.GroupCourse.courseTypeValue.equals(courseType)){
                        // Start and end both equal to today's midnight is the mark set after a
                        // group course was reminded today. That mark is kept; otherwise the new
                        // times replace the stored ones.
                        if (!(cursorCourseStartTime == (int) (DateUtils.getTodayStartTimeMillis()/1000) && cursorCourseEndTime == (int) (DateUtils.getTodayStartTimeMillis()/1000))) {
                            // 团课的话直接更新到当天的提醒时间
                            values.put("courseStartTime", courseStartTime);
                            values.put("courseEndTime", courseEndTime);
                        }
                    }
                    // 更新数据库
                    database.update(TABLE_REMIND_COURSE_LIST, values, "courseId = ?", new String[]{uuid});
                }
                DBHelper.close(database, cursor);
            }
        });
    }

    /**
     * 更换下一次提醒日期
     * @param uuid
     * @param courseStartTime
     * @param courseEndTime
     */
    public void updateScheduleTableAlreadyWarnOrderedCourseTime(final String uuid, final int courseStartTime, final int courseEndTime, final String courseType){
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                SQLiteDatabase database = getDatabase(true);
                ContentValues values = new ContentValues();
                if (ItemGroupCourse.CourseType.NormalCourse.courseTypeValue.equals(courseType)){
                    // Normal courses repeat weekly, so 604800 seconds are added to the times
                    // passed in, for example moving this week's 10:00 to next week's.
                    values.put("courseStartTime", courseStartTime + 60 * 60 * 24 * 7);
                    values.put("courseEndTime", courseEndTime + 60 * 60 * 24 * 7);
                } else if (ItemGroupCourse.CourseType.GroupCourse.courseTypeValue.equals(courseType)){
                    // Group courses get both times set to today's midnight. That is below the
                    // current-time lower bound of the daily query, so the row stops matching
                    // today, and the clean-up on a later day deletes it.
                    values.put("courseStartTime", (int)(DateUtils.getTodayStartTimeMillis()/1000));
                    values.put("courseEndTime", (int)(DateUtils.getTodayStartTimeMillis()/1000));
                }
                database.update(TABLE_REMIND_COURSE_LIST, values, "courseId = ?", new String[]{uuid});
                DBHelper.close(database, null);
            }
        });
    }

    /**
     * 获取今天的日程课表已下单的课程
     * @param courseStartTime
     * @param courseEndTime
     */
    public void getScheduleTableOrderedCourseInToDay(final int courseStartTime, final int courseEndTime, final OnScheduleTableOrderedCourseListener onScheduleTableOrderedCourseListener){
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                SQLiteDatabase database = getDatabase(false);
                List<ItemGroupCourse> list = new ArrayList<>();
                // Half-open range: start >= lower bound and start < upper bound, earliest first.
                // This ordering is why the service takes index 0 as the next course.
                Cursor cursor =  database.rawQuery("select * from " + TABLE_REMIND_COURSE_LIST + " where  " + "courseStartTime" + " >= ? and  " + "courseStartTime" + " < ?  order by " + "courseStartTime" + "  " + "asc",new String[]{String.valueOf(courseStartTime), String.valueOf(courseEndTime)});
                try {
                    while (cursor.moveToNext()){
                        ItemGroupCourse itemGroupCourse = new ItemGroupCourse();
                        itemGroupCourse.name = cursor.getString(1);
                        itemGroupCourse.coachName = cursor.getString(2);
                        itemGroupCourse.startHourTime = String.valueOf(cursor.getInt(3));
                        itemGroupCourse.endHourTime = String.valueOf(cursor.getInt(4));
                        itemGroupCourse.dayTime = String.valueOf(cursor.getInt(5));
                        itemGroupCourse.courseType = ItemGroupCourse.CourseType.getCourseType(cursor.getString(6));
                        itemGroupCourse.id = cursor.getString(7);
                        list.add(itemGroupCourse);
                    }
                    // The listener runs on this handler's thread while the database is still open.
                    // The finally block closes the cursor and database even if the listener
                    // throws.
                    onScheduleTableOrderedCourseListener.backOrderedCourse(list);
                } finally {
                    DBHelper.close(database, cursor);
                }
            }
        });
    }

    /**
     * 取消关注的课并在数据库中删除
     * @param uuid
     */
    public void cancelScheduleTableOrderedCourse(final String uuid){
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                SQLiteDatabase database = getDatabase(true);
                // Removes every row with the given courseId.
                database.delete(TABLE_REMIND_COURSE_LIST, "courseId = ? ", new String[]{uuid});
                DBHelper.close(database, null);
            }
        });
    }

    /**
     * 删除该时间之前的所有已下单的课
     */
    public void deleteOrderCourseTimeBeforeToday(final int todayStartTime){
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                SQLiteDatabase database = getDatabase(true);
                // 查询数据库是否有数据
                Cursor cursor = database.rawQuery("select * from " + TABLE_REMIND_COURSE_LIST + " where " + "courseStartTime" + " <= ? and courseType =? " + "",new String[]{String.valueOf((int) (System.currentTimeMillis()/1000)), ItemGroupCourse.CourseType.NormalCourse.courseTypeValue});
                try {
                    List<ItemGroupCourse> list = new ArrayList<>();
                    while (cursor.moveToNext()){
                        ItemGroupCourse itemGroupCourse = new ItemGroupCourse();
                        itemGroupCourse.id = cursor.getString(7);
                        itemGroupCourse.startHourTime = String.valueOf(cursor.getInt(3));
                        itemGroupCourse.endHourTime = String.valueOf(cursor.getInt(4));
                        list.add(itemGroupCourse);
                    }
                    // Each selected row moves exactly one week. A course that started ten days ago
                    // ends up three days ago and is removed by the delete below, while yesterday's
                    // course lands six days ahead and is kept.
                    for (int i=0; i<list.size(); i++){
                        // 时间保留，延后一周
                        ContentValues values = new ContentValues();
                        values.put("courseStartTime", Integer.parseInt(list.get(i).startHourTime) + 60*60*24*7);
                        values.put("courseEndTime", Integer.parseInt(list.get(i).endHourTime) + 60*60*24*7);
                        database.update(TABLE_REMIND_COURSE_LIST, values, "courseId = ?", new String[]{list.get(i).id});
                    }
                    // 时间之前的闹钟直接删除
                    database.delete(TABLE_REMIND_COURSE_LIST, "courseStartTime" + " < ? ", new String[]{String.valueOf(todayStartTime)});
                } finally {
                    DBHelper.close(database, cursor);
                }
            }
        });
    }

    /**
     * Also clears the per-course preference entries keyed "id&&type" that the reminder service
     * checks, so afterwards no listed course counts as followed.
     */
    public void deleteAllOrderedCourse() {
        // 将数据库所有关注的课删除，同时发消息取消想要取消的的闹钟
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                SQLiteDatabase database = getDatabase(true);
                List<ItemGroupCourse> list = new ArrayList<>();
                Cursor cursor = database.rawQuery("select * from " + TABLE_REMIND_COURSE_LIST, null);
                try {
                    while (cursor.moveToNext()){
                        ItemGroupCourse itemGroupCourse = new ItemGroupCourse();
                        itemGroupCourse.courseType = ItemGroupCourse.CourseType.getCourseType(cursor.getString(6));
                        itemGroupCourse.id = cursor.getString(7);
                        list.add(itemGroupCourse);
                    }
                    for (int i=0; i<list.size(); i++){
                        String key = String.format("%s&&%s", list.get(i).id, list.get(i).courseType.courseTypeValue);
                        SPUtils.getInstance().removeString(key);
                    }
                    // id is the rowid SQLite assigns on insert, so id >= 0 matches every row
                    // inserted by saveScheduleTableOrderedCourse.
                    database.delete(TABLE_REMIND_COURSE_LIST, "id >= ? ", new String[]{String.valueOf(0)});
                } finally {
                    DBHelper.close(database, cursor);
                }
            }
        });
    }

    /**
     * Called on the database handler's thread with the matching rows; the list is empty when no
     * row falls in the range.
     */
    public interface OnScheduleTableOrderedCourseListener {
        void backOrderedCourse(List<ItemGroupCourse> orderedList);
    }
}
