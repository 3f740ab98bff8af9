/*
 * Provides a key-to-string cache stored as DBCacheBean rows, through static putData and getData on
 * a singleton table utility. putData builds a DBCacheBean and writes it with insertOrReplace.
 * getData looks up the row whose Key equals the key and hands back its data field. Nothing works
 * until DBManager.initialize has set the DAO.
 */
package cn.vallario.app.common.greendao.cache;

import cn.vallario.app.common.greendao.BaseDBTableUtil;
import cn.vallario.app.dao.generated.DBCacheBeanDao;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 对数据数据库的缓存表进行操作
 * 初始必须在{@link cn.vallario.app.common.greendao.DBManager#initialize()} 中设置Dao
 */
public class DBCacheUtils extends BaseDBTableUtil<DBCacheBean> {
    /**
     * The holder class is loaded on the first getInstance, so the singleton is created lazily, and
     * JVM class initialization makes that creation thread-safe.
     */
    private static class SingletonHolder {
        private static final DBCacheUtils sInstance = new DBCacheUtils();
    }

    public static DBCacheUtils getInstance() {
        return SingletonHolder.sInstance;
    }

    private DBCacheUtils() {
    }

    public static void putData(String key, String data) {
        putData(key, data, null);
    }

    public static void putData(String key, String data, final DBWriteCallback callback) {
        getInstance().insertOrUpdateItem(new DBCacheBean(key, data), callback);
    }

    /**
     * The callback gets null in three cases: the database is not ready, no row has the key, or the
     * query fails. Otherwise it gets the first matching row's data.
     */
    public static Disposable getData(String key, final DBGetCacheCallback callback) {
        if (DBCacheUtils.getInstance().getDao() == null) {
            callback.getCache(null);
            return null;
        }
        return DBCacheUtils.getInstance().queryItem(DBCacheUtils.getInstance().getDao().queryBuilder(), item -> {
            if (item == null) {
                callback.getCache(null);
            } else {
                callback.getCache(item.data);
            }
        }, DBCacheBeanDao.Properties.Key.eq(key));
    }
}
