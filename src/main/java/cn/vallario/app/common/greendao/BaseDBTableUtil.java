/*
 * Wraps one greenDAO table behind callback-style helpers, where a subclass holds the table's DAO
 * and DBManager installs it through setDao. Writes go to RxSchedulerUtils helpers, and reads are
 * built as Observables composed with RxSchedulerUtils' transformer. Every entry point first asks
 * getDao, which returns null until DBManager is initialized. That null check drives each method's
 * fallback: an error or finish callback, a null item, an empty list or a zero count. The query
 * methods add conditions to the QueryBuilder they are given.
 */
package cn.vallario.app.common.greendao;

import cn.vallario.app.common.util.RxSchedulerUtils;

import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public abstract class BaseDBTableUtil<T> {
    /**
     * Filled by DBManager's constructor. It keeps the old DAO after DBManager.close, but getDao
     * hides it while DBManager reports uninitialized.
     */
    private AbstractDao<T, Long> mDao;
    /**
     * Wall-clock milliseconds of the last re-initialization attempt. Because it starts at 0, the
     * first call on an uninitialized database always tries to initialize.
     */
    private long mInitDBTime;

    /**
     * error has an empty default, so an implementor only has to supply finish. Callers here pass
     * an empty message when the database is not ready.
     */
    public interface DBWriteCallback {
        default void error(String msg) {

        }

        /**
         * 写入数据库完成回调
         */
        void finish();
    }

    public interface GetDBItemCallback<T> {
        void getItem(T item);
    }

    public interface GetDBListCallback<T> {
        void getList(List<T> list);
    }

    public interface GetDBCountCallback {
        void getCount(long count);
    }

    /**
     * Re-initialization is throttled to one attempt per 2000 ms. With an attempt at 10000, a call
     * at 11500 only logs, and a call at 12001 tries again. The call that triggers initialize still
     * returns null, so only a later call sees the DAO.
     */
    protected AbstractDao<T, Long> getDao() {
        if (!DBManager.isInitialized()) {
            Logger.e("DB not initialized");
            // 重新初始化最多每2秒一次
            if (mInitDBTime + 2000 < System.currentTimeMillis()) {
                DBManager.initialize();
                mInitDBTime = System.currentTimeMillis();
            }
            return null;
        }
        return mDao;
    }

    /**
     * 必须在 DBManager 初始化时赋值
     *
     * @param dao 当前表的Dao
     */
    public void setDao(AbstractDao<T, Long> dao) {
        mDao = dao;
    }

    public void insertOrUpdateItem(final T item) {
        insertOrUpdateItem(item, null);
    }

    public void insertOrUpdateItem(final T item, final DBWriteCallback callback) {
        // When the DAO is unavailable the write is dropped and the caller hears error("") at once.
        if (getDao() == null) {
            if (callback != null) {
                callback.error("");
            }
            return;
        }
        RxSchedulerUtils.doAsyncTask(new RxSchedulerUtils.OnAsyncTaskListener<Boolean>() {
            @Override
            public Boolean doInBackground() {
                getDao().insertOrReplace(item);
                return true;
            }

            @Override
            public void onFinish(Boolean result) {
                if (callback != null) {
                    if (result) {
                        callback.finish();
                    } else {
                        callback.error("");
                    }
                }
            }

            // Forwards the throwable's message, so a failure inside insertOrReplace reaches the
            // caller as error(message).
            @Override
            public void onError(Throwable e) {
                if (callback != null) {
                    callback.error(e.getMessage());
                }
            }
        });
    }

    /**
     * If the database is not ready, the callback gets finish rather than error and the return
     * value is null, so callers must allow a null Disposable.
     */
    public Disposable reinsertAllItems(final QueryBuilder<T> builder, final List<T> items, final DBWriteCallback callback) {
        if (getDao() == null) {
            if (callback != null) {
                callback.finish();
            }
            return null;
        }
        return RxSchedulerUtils.runOnIOThread(() -> {
            // The delete and the insert run in one transaction, so a failure in either rolls both
            // back and the callback's finish is never reached.
            getDao().getSession().runInTx(() -> {
                // Removes only the rows matching the builder's conditions. Entities already loaded
                // in the session stay attached.
                builder.buildDelete().executeDeleteWithoutDetachingEntities();
                getDao().insertInTx(items);
            });
            if (callback != null) {
                callback.finish();
            }
        });
    }

    /**
     * 查询某张表的某行数据
     *
     * @param builder    查询构建器
     * @param callback   查询完毕回调
     * @param cond       条件
     * @param condMore   额外条件
     * @return Disposable
     */
    public Disposable queryItem(final QueryBuilder<T> builder, final GetDBItemCallback<T> callback, final WhereCondition cond, final WhereCondition... condMore) {
        // builder.where mutates the given builder, so reusing one builder across calls piles up
        // conditions; pass a fresh queryBuilder each time. An empty result goes down the error
        // path, whose handler hands null to the callback. When several rows match, only the first
        // is delivered. The callback must not be null.
        return Observable.create((ObservableOnSubscribe<T>) emitter -> {
            builder.where(cond, condMore);
            List<T> items = builder.list();
            if (items.size() == 0) {
                emitter.onError(null);
            } else {
                emitter.onNext(items.get(0));
            }
        })
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(callback::getItem, throwable -> callback.getItem(null));
    }

    public Disposable queryAll(final GetDBListCallback<T> callback) {
        if (getDao() == null) {
            callback.getList(new ArrayList<>());
            return null;
        }
        // Both a null list and any error become a new empty ArrayList, so the callback never
        // receives null.
        return Observable.create((ObservableOnSubscribe<List<T>>) emitter -> emitter.onNext(getDao().queryBuilder().list()))
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(items -> {
                    if (items == null) {
                        callback.getList(new ArrayList<>());
                    } else {
                        callback.getList(items);
                    }
                }, throwable -> callback.getList(new ArrayList<>()));
    }

    public Disposable queryList(final QueryBuilder<T> builder, final GetDBListCallback<T> callback, final WhereCondition cond, final WhereCondition... condMore) {
        return Observable.create((ObservableOnSubscribe<List<T>>) emitter -> {
            // Mutates the caller's builder, as queryItem does. Zero matches arrive as an empty
            // list, not as an error.
            builder.where(cond, condMore);
            emitter.onNext(builder.list());
        })
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(items -> {
                    if (items == null) {
                        callback.getList(new ArrayList<>());
                    } else {
                        callback.getList(items);
                    }
                }, throwable -> callback.getList(new ArrayList<>()));
    }

    /**
     * 查询数据库总数据量
     *
     * @param callback 查询后的回调
     * @return Disposable
     */
    public Disposable queryAllCount(final GetDBCountCallback callback) {
        if (getDao() == null) {
            callback.getCount(0);
            return null;
        }
        // An uninitialized database or a failed count reports 0, the same value as an empty table.
        return Observable.create((ObservableOnSubscribe<Long>) emitter -> emitter.onNext(getDao().queryBuilder().count()))
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(callback::getCount, throwable -> callback.getCount(0));
    }

    public Disposable queryCount(final QueryBuilder<T> builder, final GetDBCountCallback callback, final WhereCondition cond, final WhereCondition... condMore) {
        return Observable.create((ObservableOnSubscribe<Long>) emitter -> {
            builder.where(cond, condMore);
            emitter.onNext(builder.count());
        })
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(callback::getCount, throwable -> callback.getCount(0));
    }

    /**
     * 删除某个条件下的某张表的部分数据
     *
     * @param builder  删除条件构建器
     * @param cond     条件
     * @param condMore 额外条件
     */
    public void deleteItems(final QueryBuilder<T> builder, final WhereCondition cond, final WhereCondition... condMore) {
        // The caller gets no Disposable and no completion signal, so a read issued right after may
        // still see the rows.
        RxSchedulerUtils.runOnIOThread(() -> builder.where(cond, condMore).buildDelete().executeDeleteWithoutDetachingEntities());
    }

    public void deleteAllItems() {
        // Deletes every row of this table and reports nothing back.
        RxSchedulerUtils.runOnIOThread(() -> getDao().deleteAll());
    }
}
