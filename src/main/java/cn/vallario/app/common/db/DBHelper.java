/*
 * Wraps one SQLite database file as a lazily created singleton and stores string values by id in
 * tables named by the caller. saveOrUpdate reads the current value through getData and then calls
 * insertData or updateData, so each path opens a database handle and closes it through close
 * before returning. onCreate builds the reminder table on first open, and version is the number
 * SQLiteOpenHelper compares to decide whether onUpgrade runs.
 */
package cn.vallario.app.common.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.vallario.app.App;

public class DBHelper extends SQLiteOpenHelper {
    //声明一个数据库名称
    private static final String DB_NAME = "fitness_db";
    /**
     * Created on the first getInstance call with App.getInstance() as its Context, then reused for
     * the rest of the process.
     */
    private static DBHelper instance;
    public static final int version = 4; // 设置的版本号

    private DBHelper(Context context) {
        super(context, DB_NAME, null, version);
    }

    public static DBHelper getInstance() {
        if (instance == null) {
            instance = new DBHelper(App.getInstance());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // 创建团课预约提醒表
        db.execSQL(" create table if not exists " + "group_course_order_remind" + " ( "
                + "id Integer" + " , "
                + " courseTitle text , "
                + "courseCoachName text" + " , "
                + " courseStartTime Integer , "
                + "courseEndTime Integer" + " , "
                + "courseDayTime Integer , "
                + "courseType" + " text , "
                + "courseId text"
                + ", PRIMARY KEY (id) "
                + ") ");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // 实现方法 tag 为操作数据库的表单的名称
    private void insertData(String id, String data, String tag) {
        // 创建一个数据库操作类对象
        SQLiteDatabase db = getWritableDatabase();
        // Content提供了一种安全的定义机制，用来保存你想要写入的数据
        ContentValues cv = new ContentValues();
        // put 随时添加键值对
        cv.put("id", id);
        // Only the id and data columns are written, so table tag must have both; getData later
        // reads the value back by column index 1.
        cv.put("data", data);
        // 使用 db的 insert 方法，就可以往 db表单中 添加对应的数据
        db.insert(tag, null, cv);
        // 操作完成务必关闭数据库
        close(db, null);
    }

    // 实现方法 tag 为操作数据库的表单的名称
    private void updateData(String id, String data, String tag) {
        //   创建一个数据库操作类对象
        SQLiteDatabase db = getWritableDatabase();
        //   Content提供了一种安全的定义机制，用来保存你想要写入的数据
        ContentValues cv = new ContentValues();
        //   put 随时添加键值对
        cv.put("data", data);
        //   使用 db的 update 方法，就可以更新 db表单中 对应的数据
        db.update(tag, cv, "id = ?", new String[]{id});
        //   操作完成务必关闭数据
        close(db, null);
    }

    // 实现获取数据方法 tag 为操作数据库的表单的名称
    public String getData(String id, String tag) {
        String data = null;
        // 创建cursor对象和db对象
        SQLiteDatabase db = getReadableDatabase();
        // The table name is concatenated into the SQL because placeholders can bind only values,
        // while the id is passed as a ? argument.
        Cursor cursor = db.rawQuery("select * from " + tag + " where " + "id" + " = ?", new String[]{id});
        try {
            // If several rows share the id, the last one's value is kept; with no match data stays
            // null, which saveOrUpdate treats as absent.
            while (cursor.moveToNext()) {
                // Index 1 is the second column of select *, which is the data column when the
                // table's columns are (id, data).
                data = cursor.getString(1);
            }
        } finally {
            // Runs even if reading throws, so the cursor and database are always released.
            close(db, cursor);
        }
        return data;
    }

    // 实现方法 tag 为操作数据库的表单的名称
    public void saveOrUpdate(String id, String data, String tag) {
        String oldData = getData(id, tag);
        // data must not be null since equals is called on it. Example: stored "a" and new "a"
        // writes nothing, stored "a" and new "b" updates, nothing stored inserts.
        if (!data.equals(oldData)) {
            if (oldData != null) {
                updateData(id, data, tag);
            } else {
                insertData(id, data, tag);
            }
        }
    }

    /**
     * Used by every method here; either argument may be null and is then skipped.
     */
    public static void close(SQLiteDatabase db, Cursor cursor) {
        if (db != null) {
            db.close();
        }
        if (cursor != null) {
            cursor.close();
        }
    }
}
