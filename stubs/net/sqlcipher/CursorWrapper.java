// Stand-in for SQLCipher for Android (net.sqlcipher): a cursor over the platform SQLite's cursor.
package net.sqlcipher;

public class CursorWrapper extends android.database.CursorWrapper implements Cursor {

    public CursorWrapper(android.database.Cursor cursor) {
        super(cursor);
    }
}
