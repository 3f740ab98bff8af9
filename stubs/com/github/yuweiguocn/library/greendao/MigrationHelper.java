// Stand-in for MigrationHelper (com.github.yuweiguocn:GreenDaoUpgradeHelper): greenDAO schema migration that keeps the rows of the columns still there.
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class MigrationHelper {
    private static final String TEMP_SUFFIX = "_TEMP";

    private MigrationHelper() {
    }

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    @SafeVarargs
    public static void migrate(Database database, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        migrate(database, null, daoClasses);
    }

    /**
     * Copies each DAO's table to a temporary table, drops and recreates the tables (through the
     * listener, or else each DAO class's static dropTable/createTable), then copies back the
     * columns that the new tables still have. A new NOT NULL column of a primitive type gets 0.
     */
    @SafeVarargs
    public static void migrate(Database database, ReCreateAllTableListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        generateTempTables(database, daoClasses);
        if (listener != null) {
            listener.onDropAllTables(database, true);
            listener.onCreateAllTables(database, false);
        } else {
            invokeTableMethod(database, "dropTable", true, daoClasses);
            invokeTableMethod(database, "createTable", false, daoClasses);
        }
        restoreData(database, daoClasses);
    }

    @SafeVarargs
    private static void generateTempTables(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String tableName = new DaoConfig(db, daoClass).tablename;
            if (!isTableExists(db, false, tableName)) {
                continue;
            }
            String tempTableName = tableName + TEMP_SUFFIX;
            db.execSQL("DROP TABLE IF EXISTS \"" + tempTableName + "\";");
            db.execSQL("CREATE TEMPORARY TABLE \"" + tempTableName + "\" AS SELECT * FROM \"" + tableName + "\";");
        }
    }

    @SafeVarargs
    private static void restoreData(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig daoConfig = new DaoConfig(db, daoClass);
            String tableName = daoConfig.tablename;
            String tempTableName = tableName + TEMP_SUFFIX;
            if (!isTableExists(db, true, tempTableName)) {
                continue;
            }
            List<String> tempColumns = getColumns(db, tempTableName);
            List<String> targetColumns = new ArrayList<>();
            List<String> sourceColumns = new ArrayList<>();
            for (int i = 0; i < daoConfig.properties.length; i++) {
                String column = daoConfig.properties[i].columnName;
                if (tempColumns.contains(column)) {
                    targetColumns.add("\"" + column + "\"");
                    sourceColumns.add("\"" + column + "\"");
                } else if (daoConfig.properties[i].type.isPrimitive()) {
                    targetColumns.add("\"" + column + "\"");
                    sourceColumns.add("0 AS \"" + column + "\"");
                }
            }
            if (!targetColumns.isEmpty()) {
                db.execSQL("REPLACE INTO \"" + tableName + "\" (" + TextUtils.join(",", targetColumns) + ") SELECT "
                        + TextUtils.join(",", sourceColumns) + " FROM \"" + tempTableName + "\";");
            }
            db.execSQL("DROP TABLE \"" + tempTableName + "\"");
        }
    }

    private static boolean isTableExists(Database db, boolean isTemp, String tableName) {
        if (db == null || TextUtils.isEmpty(tableName)) {
            return false;
        }
        String master = isTemp ? "sqlite_temp_master" : "sqlite_master";
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT COUNT(*) FROM " + master + " WHERE type = ? AND name = ?",
                    new String[]{"table", tableName});
            return cursor != null && cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private static List<String> getColumns(Database db, String tableName) {
        List<String> columns = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT * FROM \"" + tableName + "\" LIMIT 0", null);
            if (cursor != null) {
                for (String name : cursor.getColumnNames()) {
                    columns.add(name);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return columns;
    }

    @SafeVarargs
    private static void invokeTableMethod(Database db, String methodName, boolean flag,
                                          Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            try {
                Method method = daoClass.getDeclaredMethod(methodName, Database.class, boolean.class);
                method.invoke(null, db, flag);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                throw new IllegalStateException("Cannot call " + daoClass.getSimpleName() + "." + methodName, e);
            }
        }
    }
}
