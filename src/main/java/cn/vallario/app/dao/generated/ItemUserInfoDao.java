/*
 * Maps ItemUserInfo objects to rows of ITEM_USER_INFO, which has ten columns. createTable and
 * dropTable manage the table, bindValues writes an entity into insert or update statements, and
 * the readEntity and readKey methods read cursor columns back. Property ordinal and cursor offset
 * are the same, and the bind index is the ordinal plus one. Unlike the string columns, userId and
 * gender are ints, so they are always bound and read without a NULL check. After an insert the new
 * row id goes into the entity, and a null id marks an entity not yet stored.
 */
package cn.vallario.app.dao.generated;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import cn.vallario.app.common.greendao.bean.ItemUserInfo;

/**
 * DAO for table "ITEM_USER_INFO".
 */
public class ItemUserInfoDao extends AbstractDao<ItemUserInfo, Long> {

    public static final String TABLENAME = "ITEM_USER_INFO";

    /**
     * Properties of entity ItemUserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 9 follow the column order in createTable; age, ordinal 9, is read at
         * cursor offset plus 9 and bound at index 10.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * userId and gender use int.class, and their columns are NOT NULL to match.
         */
        public final static Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Avatar = new Property(3, String.class, "avatar", false, "AVATAR");
        public final static Property Gender = new Property(4, int.class, "gender", false, "GENDER");
        public final static Property RealName = new Property(5, String.class, "realName", false, "REAL_NAME");
        public final static Property Phone = new Property(6, String.class, "phone", false, "PHONE");
        public final static Property Weight = new Property(7, String.class, "weight", false, "WEIGHT");
        public final static Property Height = new Property(8, String.class, "height", false, "HEIGHT");
        public final static Property Age = new Property(9, String.class, "age", false, "AGE");
    }


    public ItemUserInfoDao(DaoConfig config) {
        super(config);
    }

    public ItemUserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // USER_ID is NOT NULL UNIQUE, so there can be only one row per user id, and a plain insert
        // of another row with that id fails on the constraint. WEIGHT, HEIGHT and AGE are kept as
        // text.
        db.execSQL("CREATE TABLE " + constraint + "\"ITEM_USER_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL UNIQUE ," + // 1: userId
                "\"NAME\" TEXT," + // 2: name
                "\"AVATAR\" TEXT," + // 3: avatar
                "\"GENDER\" INTEGER NOT NULL ," + // 4: gender
                "\"REAL_NAME\" TEXT," + // 5: realName
                "\"PHONE\" TEXT," + // 6: phone
                "\"WEIGHT\" TEXT," + // 7: weight
                "\"HEIGHT\" TEXT," + // 8: height
                "\"AGE\" TEXT);"); // 9: age
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ITEM_USER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ItemUserInfo entity) {
        // Clearing first makes each null string bind as NULL instead of keeping a value from the
        // previous entity on this reused statement.
        stmt.clearBindings();

        Long id = entity.id;
        // A null id stays unbound, so AUTOINCREMENT assigns one.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound with no null check, since an int field always has a value.
        stmt.bindLong(2, entity.userId);

        String name = entity.name;
        if (name != null) {
            stmt.bindString(3, name);
        }

        String avatar = entity.avatar;
        if (avatar != null) {
            stmt.bindString(4, avatar);
        }
        // gender, also an int, is always bound, so a row never holds NULL here, as the column
        // requires.
        stmt.bindLong(5, entity.gender);

        String realName = entity.realName;
        if (realName != null) {
            stmt.bindString(6, realName);
        }

        String phone = entity.phone;
        if (phone != null) {
            stmt.bindString(7, phone);
        }

        String weight = entity.weight;
        if (weight != null) {
            stmt.bindString(8, weight);
        }

        String height = entity.height;
        if (height != null) {
            stmt.bindString(9, height);
        }

        String age = entity.age;
        if (age != null) {
            stmt.bindString(10, age);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ItemUserInfo entity) {
        // Same steps as the DatabaseStatement overload, for a plain SQLiteStatement; the two must
        // change together when a column changes.
        stmt.clearBindings();

        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.userId);

        String name = entity.name;
        if (name != null) {
            stmt.bindString(3, name);
        }

        String avatar = entity.avatar;
        if (avatar != null) {
            stmt.bindString(4, avatar);
        }
        stmt.bindLong(5, entity.gender);

        String realName = entity.realName;
        if (realName != null) {
            stmt.bindString(6, realName);
        }

        String phone = entity.phone;
        if (phone != null) {
            stmt.bindString(7, phone);
        }

        String weight = entity.weight;
        if (weight != null) {
            stmt.bindString(8, weight);
        }

        String height = entity.height;
        if (height != null) {
            stmt.bindString(9, height);
        }

        String age = entity.age;
        if (age != null) {
            stmt.bindString(10, age);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, 0 unless other columns come
        // first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ItemUserInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow column order. A NULL in a text column becomes null, while getInt gives
        // userId and gender directly.
        ItemUserInfo entity = new ItemUserInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // avatar
            cursor.getInt(offset + 4), // gender
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // realName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // phone
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // weight
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // height
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // age
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ItemUserInfo entity, int offset) {
        // Refills an existing entity in place with the same reads as the constructor call above.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.userId = cursor.getInt(offset + 1);
        entity.name = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.avatar = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.gender = cursor.getInt(offset + 4);
        entity.realName = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.phone = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.weight = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.height = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.age = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
     }

    @Override
    protected final Long updateKeyAfterInsert(ItemUserInfo entity, long rowId) {
        // Writes the id SQLite assigned back into the entity, so later updates and deletes of this
        // object reach its row.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(ItemUserInfo entity) {
        if(entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ItemUserInfo entity) {
        // Expects a non-null entity, unlike getKey.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
