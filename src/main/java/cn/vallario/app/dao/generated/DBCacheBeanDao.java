/*
 * Maps DBCacheBean objects to rows of DBCACHE_BEAN for greenDAO's AbstractDao. createTable and
 * dropTable manage the table, bindValues writes an entity's fields into insert or update
 * statements, and the readEntity and readKey methods turn cursor columns back into fields. Each
 * property's ordinal is its column's place in the table and its cursor offset, and the ordinal
 * plus one is its bind index. After an insert the new row id is written into the entity, and a
 * null id marks an entity not yet stored.
 */
package cn.vallario.app.dao.generated;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import cn.vallario.app.common.greendao.cache.DBCacheBean;

/**
 * DAO for table "DBCACHE_BEAN".
 */
public class DBCacheBeanDao extends AbstractDao<DBCacheBean, Long> {

    public static final String TABLENAME = "DBCACHE_BEAN";

    /**
     * Properties of entity DBCacheBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 must match the column order in createTable, because reads use offset
         * plus ordinal.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        public final static Property Data = new Property(2, String.class, "data", false, "DATA");
    }


    public DBCacheBeanDao(DaoConfig config) {
        super(config);
    }

    public DBCacheBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // KEY is UNIQUE, so a second row with the same non-null key violates the constraint, while
        // SQLite lets several rows have a NULL key. A null id lets AUTOINCREMENT assign one.
        db.execSQL("CREATE TABLE " + constraint + "\"DBCACHE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"KEY\" TEXT UNIQUE ," + // 1: key
                "\"DATA\" TEXT);"); // 2: data
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBCACHE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBCacheBean entity) {
        // Statements are reused across entities, so clearing first makes a null field bind as NULL
        // instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.id;
        // A null id stays unbound, so the insert gets its id from AUTOINCREMENT.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String key = entity.key;
        if (key != null) {
            stmt.bindString(2, key);
        }

        String data = entity.data;
        if (data != null) {
            stmt.bindString(3, data);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBCacheBean entity) {
        stmt.clearBindings();

        // Same steps as the DatabaseStatement overload, for an Android SQLiteStatement.
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String key = entity.key;
        if (key != null) {
            stmt.bindString(2, key);
        }

        String data = entity.data;
        if (data != null) {
            stmt.bindString(3, data);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, which is 0 unless other
        // columns come first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DBCacheBean readEntity(Cursor cursor, int offset) {
        DBCacheBean entity = new DBCacheBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // key
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // data
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBCacheBean entity, int offset) {
        // Refills an existing entity in place, field for field like the constructor call above.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.key = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.data = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
     }

    @Override
    protected final Long updateKeyAfterInsert(DBCacheBean entity, long rowId) {
        // Stores the id SQLite assigned, so later updates and deletes of this object find its row.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(DBCacheBean entity) {
        if(entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DBCacheBean entity) {
        // Expects a non-null entity, unlike getKey, which returns null for one.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
