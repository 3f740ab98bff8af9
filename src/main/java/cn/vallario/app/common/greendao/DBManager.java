/*
 * Opens the encrypted "app_db" database once, builds a DaoSession and hands each table utility its
 * DAO. Until initialize runs, BaseDBTableUtil.getDao returns null for every table. close tears the
 * session down so the next access builds it again.
 */
package cn.vallario.app.common.greendao;

import cn.vallario.app.App;
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.greendao.table.DBUserInfoUtil;
import cn.vallario.app.dao.generated.DaoMaster;
import cn.vallario.app.dao.generated.DaoSession;

import org.greenrobot.greendao.database.Database;

public class DBManager {
    /**
     * Password passed to getEncryptedWritableDb to open the encrypted database file.
     */
    private final String ENCRYPTED_PSW = "YOUR_DB_PASSWORD";
    private final DaoSession mDaoSession;
    private static Database mDatabase;
    private final DBOpenHelper mHelper;
    private static DBManager sInstance;

    /**
     * The table utilities only get their DAOs here. A new table utility needs its own setDao line
     * in this constructor, or its getDao stays null forever.
     */
    private DBManager() {
        mHelper = new DBOpenHelper(App.getInstance(), "app_db");
        mDatabase = mHelper.getEncryptedWritableDb(ENCRYPTED_PSW);
        DaoMaster mDaoMaster = new DaoMaster(mDatabase);
        mDaoSession = mDaoMaster.newSession();

        DBCacheUtils.getInstance().setDao(mDaoSession.getDBCacheBeanDao());
        DBUserInfoUtil.getInstance().setDao(mDaoSession.getItemUserInfoDao());
    }

    /**
     * The lock makes concurrent callers share one instance rather than open the database twice.
     */
    public static DBManager initialize() {
        synchronized (DBManager.class) {
            if (sInstance == null) {
                sInstance = new DBManager();
            }
        }
        return sInstance;
    }

    public static boolean isInitialized() {
        return sInstance != null;
    }

    private static Database getDatabase() {
        if (!isInitialized()) {
            initialize();
        }
        return mDatabase;
    }

    /**
     * Clears the session cache, then closes the database and the helper. Setting sInstance to null
     * makes isInitialized false, so the next table call goes through getDao's throttled
     * re-initialization.
     */
    public static void close() {
        if (sInstance != null) {
            sInstance.mDaoSession.clear();
            mDatabase.close();
            sInstance.mHelper.close();
            sInstance = null;
        }
    }
}
