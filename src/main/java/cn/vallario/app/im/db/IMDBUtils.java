/*
 * Stores instant messages in one SQLite table per user, named from a fixed prefix, the user id and
 * the value of SwitchServerUtils.getIsDevServer, and created on first init. init must run before
 * any other call: until it sets the table name, writers return silently and readers hand callbacks
 * an empty list. Most reads and writes are posted to a Handler bound to the looper of the thread
 * that first called getInstance, so they and their callbacks run there in posting order.
 * getUnreadMessagesCount and init's table check touch the database on the caller's thread instead.
 * Messages become ContentValues on the way in and are rebuilt from columns by position on the way
 * out.
 */
package cn.vallario.app.im.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;

import cn.vallario.app.common.db.DBHelper;
import cn.vallario.app.common.util.SwitchServerUtils;
import cn.vallario.app.im.model.IMConversation;

import java.util.ArrayList;
import java.util.List;

public class IMDBUtils {

    private final String TAG = "IMDBUtils" ;

    /**
     * Created on the first getInstance call, and that call's thread supplies the looper the
     * Handler binds to.
     */
    private static IMDBUtils sInstance = null ;

    /**
     * Runs every posted database task one after another on a single looper, so queued reads and
     * writes do not interleave with each other.
     */
    private Handler mHandler ;

    /**
     * Null until init; each public method checks it first and does nothing, returns 0 or passes an
     * empty list while it is null.
     */
    private String mTableName ;
    /**
     * Id of the local user; it decides to_id in getContentValues and isSent when rows are read
     * back.
     */
    private long mCurrentId ;

    private final String TABLE_NAME_PREFIX        = "tb_im_messages_v1_" ;
    private final String COL_UUID                 = "uuid" ;
    private final String COL_TO_ID                = "to_id" ;
    private final String COL_SENDER               = "sender" ;
    private final String COL_RECEIVER             = "receiver" ;
    private final String COL_TIMESTAMP            = "timestamp" ;
    private final String COL_CONTENT              = "content" ;
    private final String COL_FAILURE              = "failure" ;
    private final String COL_ACK                  = "ack" ;
    private final String COL_READ                 = "read" ;
    private final String COL_LISTENED             = "listened" ;

    /**
     * Template with one %s placeholder for the per-user table name, filled by checkTableExist.
     * Booleans are kept as INT 0/1, and uuid is the primary key, so a second insert with the same
     * uuid does not add a duplicate row. The column order here must match the positions read in
     * getItemFromCursorRow.
     */
    private final String SQL_CREATE_TABLE =
            " CREATE TABLE IF NOT EXISTS %s (" +
                    COL_UUID                      + " CHAR(36) PRIMARY KEY , " +
                    COL_TO_ID                     + " INT ," +
                    COL_SENDER                    + " INT ," +
                    COL_RECEIVER                  + " INT ," +
                    COL_TIMESTAMP                 + " INT ," +
                    COL_CONTENT                   + " TEXT ," +
                    COL_FAILURE                   + " INT ," +
                    COL_ACK                       + " INT ," +
                    COL_READ                      + " INT ," +
                    COL_LISTENED                  + " INT " +
                    " )  " ;

    /**
     * A Handler built without arguments binds to the current thread's Looper, so the thread that
     * first calls getInstance must have one.
     */
    private IMDBUtils() {
        mHandler = new Handler() ;
    }

    private SQLiteDatabase getWritableDatabase() {
        return DBHelper.getInstance().getWritableDatabase();
    }

    private SQLiteDatabase getReadableDatabase() {
        return DBHelper.getInstance().getReadableDatabase();
    }

    public static IMDBUtils getInstance() {
        if (sInstance == null) {
            sInstance = new IMDBUtils();
        }
        return sInstance;
    }

    /**
     * Example: user 42 gives tb_im_messages_v1_42 followed by whatever getIsDevServer returns.
     * Calling init again with another id points all later calls at that user's table.
     */
    public void init(long userId) {
        mCurrentId = userId;
        mTableName = TABLE_NAME_PREFIX + mCurrentId + SwitchServerUtils.getIsDevServer();

        checkTableExist();
    }

    /**
     * Called only from inside posted tasks; true when a row with that uuid is present.
     */
    private boolean isExists(String uuid) {
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.query(mTableName, null, COL_UUID + " = ?", new String[] {String.valueOf(uuid)}, null, null, null);
        try {
            return cursor.moveToFirst();
        } finally {
            DBHelper.close(database, cursor);
        }
    }

    /**
     * The check runs in a posted task, and insertMessage then posts a second task, so the insert
     * runs after any tasks already queued behind the check.
     */
    public void insertIfNotExists(final IMessage message) {
        if (mTableName == null) {
            return;
        }
        mHandler.post(() -> {
            if (!isExists(message.getUUID())) {
                insertMessage(message);
            }
        });
    }

    /**
     * The values are built inside the task, so the message fields as they stand when the task runs
     * are what get stored.
     */
    public void insertMessage(final IMessage message) {
        if (mTableName == null) {
            return;
        }
        mHandler.post(() -> {
            SQLiteDatabase database = getWritableDatabase();
            ContentValues values = getContentValues(message);
            database.insert(mTableName, null, values);
        });
    }

    public void removeMessage(final String uuid) {
        if (mTableName == null) {
            return;
        }
        mHandler.post(() -> {
            SQLiteDatabase database = getWritableDatabase();
            database.delete(mTableName, COL_UUID + " = ?", new String[] {String.valueOf(uuid)});
        });
    }

    /**
     * Rewrites every column, uuid and to_id included, of the row matching the message's uuid;
     * nothing changes when no row matches.
     */
    public void updateMessage(final IMessage iMessage) {
        if (mTableName == null) {
            return;
        }
        mHandler.post(() -> {
            SQLiteDatabase database = getWritableDatabase();
            ContentValues values = getContentValues(iMessage);
            database.update(mTableName, values, COL_UUID + " = ?", new String[] {String.valueOf(iMessage.getUUID())});
        });
    }

    /**
     * The callback receives a list of zero or one message: directly on the caller's thread when
     * init has not run, otherwise on the handler thread after the cursor is closed.
     */
    public void getMessage(final String uuid, final GetMessageCallBack callBack) {
        if (mTableName == null) {
            callBack.getMessage(new ArrayList<>());
            return;
        }
        mHandler.post(() -> {
            SQLiteDatabase database = getReadableDatabase();
            ArrayList<IMessage> array = new ArrayList<>();
            Cursor cursor = database.query(mTableName, null, COL_UUID + " = ?", new String[] {String.valueOf(uuid)}, null, null, null);
            try {
                if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                    array.add(getItemFromCursorRow(cursor));
                }
            } finally {
                DBHelper.close(database, cursor);
                callBack.getMessage(array);
            }
        });
    }

    /**
     * 获取指定时间之前的、双方的消息，包括指定时间
     *
     * @param limit     获取条数
     */
    public void getMessages(final long uid, int timestamp, int limit, final GetMessageCallBack callBack) {
        if (mTableName == null) {
            callBack.getMessage(new ArrayList<>());
            return;
        }
        mHandler.post(() -> {
            SQLiteDatabase database = getReadableDatabase();
            ArrayList<IMessage> array = new ArrayList<>();
            StringBuilder sb = new StringBuilder();
            // Matches messages in either direction with the peer uid; a timestamp of 0 drops the
            // upper bound, so the newest messages come back.
            sb.append("( " + COL_RECEIVER + " = " + uid + " OR " + COL_SENDER + " = " + uid + " )");
            if (timestamp != 0) {
                sb.append(" AND " + COL_TIMESTAMP + " <= " + timestamp);
            }
            // Newest first: with limit 20 and timestamp 1000, the 20 latest rows at or before 1000
            // arrive in descending time order, so callers wanting chronological order must reverse
            // them.
            String orderAndLimit = COL_TIMESTAMP + " DESC LIMIT " + limit;
            Cursor cursor = database.query(mTableName, null, sb.toString()
                    , null, null, null, orderAndLimit);

            try {
                if (cursor.moveToFirst()) {
                    do {
                        array.add(getItemFromCursorRow(cursor));
                    } while (cursor.moveToNext());
                }
            } finally {
                callBack.getMessage(array);
                DBHelper.close(database, cursor);
            }
        });
    }

    public void getAllConversations(final GetConversationsCallBack callBack) {
        if (mTableName == null) {
            callBack.getConversations(new ArrayList<>());
            return;
        }
        mHandler.post(() -> {
            List<IMConversation> conversations = new ArrayList<>();
            SQLiteDatabase database = getReadableDatabase();
            // Sorting by to_id then timestamp puts each peer's rows together with the newest last,
            // which the grouping loop below relies on.
            String orderBy = COL_TO_ID + " , " + COL_TIMESTAMP;
            Cursor cursor = database.query(mTableName, null, null, null, null, null, orderBy);

            try {
                List<IMessage> messages = new ArrayList<>();
                while (cursor.moveToNext()) {
                    messages.add(getItemFromCursorRow(cursor));
                }

                IMConversation conversation = new IMConversation();
                for (IMessage msg : messages) {
                    // The peer id is derived from isSent rather than read from to_id. Example:
                    // rows for peer 5 then peer 7 add the current conversation when the id changes
                    // from 5 to 7 and open a new one for 7.
                    long id = msg.isSent ? msg.receiver : msg.sender;
                    if (conversation.toId != id) {
                        conversations.add(conversation);
                        conversation = new IMConversation();
                        conversation.toId = id;
                    }
                    // Rows arrive in ascending time, so the last assignment leaves the newest
                    // message; only received messages that are unread add to unreadCount.
                    conversation.lastMessage = msg;
                    if (!msg.isSent && !msg.isRead()) {
                        conversation.unreadCount++;
                    }
                }

                conversations.add(conversation);

            } finally {
                callBack.getConversations(conversations);
                DBHelper.close(database, cursor);
            }
        });
    }

    /**
     * Deletes the whole history with uid, both sent and received.
     */
    public void deleteMessages(final long uid) {
        if (mTableName == null) {
            return;
        }
        mHandler.post(() -> {
            SQLiteDatabase database = getWritableDatabase();
            String where = COL_RECEIVER + " = " + uid + " OR " + COL_SENDER + " = " + uid ;
            database.delete(mTableName, where, null);
        });
    }

    /**
     * Runs synchronously on the caller's thread, unlike the posted methods, and counts rows
     * addressed to the current user whose read flag is 0.
     */
    public int getUnreadMessagesCount() {
        if (mTableName == null) {
            return 0;
        }
        SQLiteDatabase database = getReadableDatabase();
        String selection = COL_RECEIVER + " = " + mCurrentId + " AND " + COL_READ + " = 0";
        String orderBy = COL_SENDER + " , " + COL_TIMESTAMP;
        Cursor cursor = database.query(mTableName, null, selection, null, null, null, orderBy);
        try {
            return cursor.getCount();
        } finally {
            DBHelper.close(database, cursor);
        }
    }

    /**
     * The boolean is bound as 1 or 0 in SQLite, matching the == 1 checks in getItemFromCursorRow.
     */
    public void changeMessageFailureStatus(final String uuid, final boolean status) {
        if (mTableName == null) {
            return;
        }
        mHandler.post(() -> {
            SQLiteDatabase database = getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(COL_FAILURE, status);
            database.update(mTableName, values, COL_UUID + " = ?", new String[] {String.valueOf(uuid)});
        });
    }

    public void changeMessageAckStatus(final String uuid, final boolean status) {
        if (mTableName == null) {
            return;
        }
        mHandler.post(() -> {
            SQLiteDatabase database = getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(COL_ACK, status);
            database.update(mTableName, values, COL_UUID + " = ?", new String[] {String.valueOf(uuid)});
        });
    }

    public void changeMessageListenedStatus(final String uuid, final boolean status) {
        if (mTableName == null) {
            return;
        }
        mHandler.post(() -> {
            SQLiteDatabase database = getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(COL_LISTENED, status);
            database.update(mTableName, values, COL_UUID + " = ?", new String[] {String.valueOf(uuid)});
        });
    }

    /**
     * Marks every row whose sender is senderId as read, whatever its receiver.
     */
    public void changeMessageReadStatus(final long senderId) {
        if (mTableName == null) {
            return;
        }
        mHandler.post(() -> {
            SQLiteDatabase database = getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(COL_READ, true);
            String where = COL_SENDER + " = " + senderId;
            database.update(mTableName, values, where, null);
        });
    }

    /**
     * Replaces only the stored raw content of the row whose uuid the content object carries.
     */
    public void updateMessageContentUrl(final IMessage.MessageContent content) {
        if (mTableName == null) {
            return;
        }
        mHandler.post(() -> {
            SQLiteDatabase db = getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(COL_CONTENT, content.getRaw());
            db.update(mTableName, values, COL_UUID + " = ?", new String[] {String.valueOf(content.getUUID())});
        });
    }

    private ContentValues getContentValues(IMessage message) {
        ContentValues values = new ContentValues();
        values.put(COL_UUID,         message.getUUID());
        // to_id always holds the other party: with current user 42, a message from 42 to 7 and a
        // message from 7 to 42 both get 7.
        long toID = message.sender == mCurrentId ? message.receiver : message.sender;
        values.put(COL_TO_ID,        toID);
        values.put(COL_SENDER,       message.sender);
        values.put(COL_RECEIVER,     message.receiver);
        values.put(COL_TIMESTAMP,    message.timestamp);
        values.put(COL_CONTENT,      message.content.getRaw());
        values.put(COL_FAILURE,      message.isFailure() ? 1 : 0);
        values.put(COL_ACK,          message.isAck() ? 1 : 0);
        values.put(COL_READ,         message.isRead() ? 1 : 0);
        values.put(COL_LISTENED,     message.isListened() ? 1 : 0);
        return values;
    }

    /**
     * Reads columns by position 2 to 9, so it depends on the column order in SQL_CREATE_TABLE and
     * on queries selecting all columns; uuid and to_id at positions 0 and 1 are not read.
     */
    private IMessage getItemFromCursorRow(Cursor cursor) {
        IMessage message = new IMessage();
        message.sender = cursor.getInt(2);
        message.receiver = cursor.getInt(3);
        message.timestamp = cursor.getInt(4);
        message.setContent(cursor.getString(5));
        message.setFailure(cursor.getInt(6) == 1);
        message.setAck(cursor.getInt(7) == 1);
        message.setRead(cursor.getInt(8) == 1);
        message.setListened(cursor.getInt(9) == 1);
        message.isSent = message.sender == mCurrentId;
        return message;
    }

    /**
     * Runs on init's caller, not the handler; counts sqlite_master entries of type table with this
     * name and creates the table from the template only when the count is 0.
     */
    private void checkTableExist() {
        if (mTableName == null) {
            return;
        }
        SQLiteDatabase db = getWritableDatabase();
        boolean exists = false;
        Cursor c = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?",
                new String[] {"table", mTableName});
        try {
            if (c.moveToFirst()) {
                exists = c.getInt(0) > 0;
            }
        } finally {
            c.close();
        }

        if (!exists) {
            String sqlCreateTable = String.format(SQL_CREATE_TABLE, mTableName);
            db.execSQL(sqlCreateTable);
        }
    }

    /**
     * Result callbacks for the posted readers, run on the handler's thread or directly on the
     * caller when init has not run.
     */
    public interface GetMessageCallBack {
        void getMessage(ArrayList<IMessage> messages);
    }

    public interface GetConversationsCallBack {
        void getConversations(List<IMConversation> conversations);
    }

}
