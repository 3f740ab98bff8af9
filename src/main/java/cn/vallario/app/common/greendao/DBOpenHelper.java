/*
 * Supplies the greenDAO open helper used by DBManager and defines what happens when the schema
 * version rises. MigrationHelper drives the upgrade and calls back into DaoMaster to drop and
 * recreate the tables.
 */
package cn.vallario.app.common.greendao;

import android.content.Context;

import cn.vallario.app.dao.generated.DBCacheBeanDao;
import cn.vallario.app.dao.generated.DaoMaster;

import com.github.yuweiguocn.library.greendao.MigrationHelper;

import org.greenrobot.greendao.database.Database;

public class DBOpenHelper extends DaoMaster.OpenHelper {
    DBOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // The listener lets MigrationHelper drop and create tables through DaoMaster. Only
        // DBCacheBeanDao.class is passed as a table to migrate.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, DBCacheBeanDao.class);
    }
}
