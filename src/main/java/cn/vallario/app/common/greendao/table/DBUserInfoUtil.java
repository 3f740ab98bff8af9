/*
 * Table utility for ItemUserInfo rows, reached through a lazily created singleton whose DAO
 * DBManager sets. It adds a single lookup by user id on top of BaseDBTableUtil.queryItem.
 */
package cn.vallario.app.common.greendao.table;

import cn.vallario.app.common.greendao.BaseDBTableUtil;
import cn.vallario.app.common.greendao.bean.ItemUserInfo;
import cn.vallario.app.dao.generated.ItemUserInfoDao;

import io.reactivex.rxjava3.disposables.Disposable;

public class DBUserInfoUtil extends BaseDBTableUtil<ItemUserInfo> {
    private static class SingletonHolder {
        private static final DBUserInfoUtil sInstance = new DBUserInfoUtil();
    }

    public static DBUserInfoUtil getInstance() {
        return SingletonHolder.sInstance;
    }

    private DBUserInfoUtil() {
    }

    /**
     * Delivers the first row whose UserId equals userId, or null when the database is not ready or
     * no row matches. A new queryBuilder is built on each call, so conditions do not pile up.
     */
    public Disposable getUserById(int userId, final GetDBItemCallback<ItemUserInfo> callback) {
        if (getDao() == null) {
            callback.getItem(null);
            return null;
        }
        return queryItem(getDao().queryBuilder(), callback, ItemUserInfoDao.Properties.UserId.eq(userId));
    }
}
