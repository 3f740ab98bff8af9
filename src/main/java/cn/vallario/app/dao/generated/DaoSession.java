/*
 * Holds one DAO per entity for a single session. For each DAO it copies the registered config,
 * sets up its identity scope with the chosen type and builds the DAO on that copy, then registers
 * the DAO under its entity class.
 */
package cn.vallario.app.dao.generated;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import cn.vallario.app.common.greendao.bean.ItemUserInfo;
import cn.vallario.app.common.greendao.cache.DBCacheBean;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig dBCacheBeanDaoConfig;
    private final DaoConfig itemUserInfoDaoConfig;

    private final DBCacheBeanDao dBCacheBeanDao;
    private final ItemUserInfoDao itemUserInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own identity scope, so its cache is not shared with other
        // sessions made from the same master.
        dBCacheBeanDaoConfig = daoConfigMap.get(DBCacheBeanDao.class).clone();
        dBCacheBeanDaoConfig.initIdentityScope(type);

        itemUserInfoDaoConfig = daoConfigMap.get(ItemUserInfoDao.class).clone();
        itemUserInfoDaoConfig.initIdentityScope(type);

        dBCacheBeanDao = new DBCacheBeanDao(dBCacheBeanDaoConfig, this);
        itemUserInfoDao = new ItemUserInfoDao(itemUserInfoDaoConfig, this);

        registerDao(DBCacheBean.class, dBCacheBeanDao);
        registerDao(ItemUserInfo.class, itemUserInfoDao);
    }
    
    public void clear() {
        // Empties both identity caches, so entities loaded afterwards are read again from the
        // database.
        dBCacheBeanDaoConfig.clearIdentityScope();
        itemUserInfoDaoConfig.clearIdentityScope();
    }

    public DBCacheBeanDao getDBCacheBeanDao() {
        return dBCacheBeanDao;
    }

    public ItemUserInfoDao getItemUserInfoDao() {
        return itemUserInfoDao;
    }

}
