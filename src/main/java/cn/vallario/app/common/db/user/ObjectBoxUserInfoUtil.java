/*
 * Wraps ObjectBox access to ObjectBoxUserInfo in RxJava types keyed by userId rather than by the
 * internal id. Each method defers its work until subscription, runs it on the io scheduler and
 * delivers the result on the Android main thread. Saving first looks up a stored row with the same
 * userId and reuses its id, so the put replaces that row instead of adding a second one.
 */
package cn.vallario.app.common.db.user;

import cn.vallario.app.common.db.ObjectBoxManager;

import io.objectbox.Box;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

/**
 * Description：ObjectBox 用户信息操作工具类
 */
public final class ObjectBoxUserInfoUtil {
    private ObjectBoxUserInfoUtil() {
    }

    /**
     * Fetched from the shared ObjectBoxManager on every call rather than cached here.
     */
    private static Box<ObjectBoxUserInfo> box() {
        return ObjectBoxManager.boxFor(ObjectBoxUserInfo.class);
    }

    /**
     * 新增或更新（根据 userId）
     *
     * @param obj 实例
     */
    public static Completable save(ObjectBoxUserInfo obj) {
        return Completable.fromAction(() -> {
            Box<ObjectBoxUserInfo> box = box();
            // Copying the stored id makes put an update; with no match, obj.id stays as given, so
            // an object with id 0 is inserted.
            ObjectBoxUserInfo info = box.query(ObjectBoxUserInfo_.userId.equal(obj.userId)).build().findFirst();
            if (info != null) {
                obj.id = info.id;
            }
            box.put(obj);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 新增或更新（根据 userId）
     *
     * @param objects 实例数组
     * @see Box#put(java.util.Collection)
     */
    public static Completable saveAll(List<ObjectBoxUserInfo> objects) {
        return Completable.fromAction(() -> {
            Box<ObjectBoxUserInfo> box = box();
            // Each lookup sees only rows already stored, so two new objects sharing one userId in
            // the list both keep id 0 and are both inserted.
            for (ObjectBoxUserInfo obj : objects) {
                ObjectBoxUserInfo info = box.query(ObjectBoxUserInfo_.userId.equal(obj.userId)).build().findFirst();
                if (info != null) {
                    obj.id = info.id;
                }
            }
            // A single batch put for the whole list, run only after every id has been resolved.
            box.put(objects);
        }).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 删除
     *
     * @param userId 用户 ID
     */
    public static Completable deleteByUserId(int userId) {
        return Completable.fromAction(() -> box().query(ObjectBoxUserInfo_.userId.equal(userId)).build().remove())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 删除全部
     */
    public static Completable clear() {
        return Completable.fromAction(() -> box().removeAll())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 根据 userId 查询
     *
     * @param id 用户 ID
     * @return 实例
     */
    public static Single<ObjectBoxUserInfo> getByUserId(int id) {
        // findFirst yields null when no row matches, and RxJava 3's fromCallable then signals a
        // NullPointerException to onError instead of emitting a value.
        return Single.fromCallable(() -> box().query(ObjectBoxUserInfo_.userId.equal(id)).build().findFirst())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查询所有对象
     */
    public static Single<List<ObjectBoxUserInfo>> getAll() {
        return Single.fromCallable(() -> box().getAll())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 统计数据
     *
     * @return count
     */
    public static Single<Long> count() {
        return Single.fromCallable(() -> box().count())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
