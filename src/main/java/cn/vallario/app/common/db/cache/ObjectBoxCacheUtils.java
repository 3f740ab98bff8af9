/*
 * Offers a string key-value cache stored as ObjectBoxCacheBean rows, with each operation run on an
 * RxJava io thread. Writes upsert by looking up the row with the same key; reads look it up and
 * deliver its data to a callback on the main thread; remove and clear delete matching or all rows.
 * Every operation gets its box through ObjectBoxManager.boxFor, which opens the store if needed.
 * All calls return at once, so a get issued right after a put may run before the put lands.
 */
package cn.vallario.app.common.db.cache;

import android.annotation.SuppressLint;

import cn.vallario.app.common.db.ObjectBoxManager;

import com.orhanobut.logger.Logger;

import io.objectbox.Box;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.json.JSONException;

/**
 * 使用 ObjectBox 实现的 KV 缓存工具类（RxJava 异步操作）
 */
public final class ObjectBoxCacheUtils {

  private ObjectBoxCacheUtils() {
  }

  private static Box<ObjectBoxCacheBean> box() {
    return ObjectBoxManager.boxFor(ObjectBoxCacheBean.class);
  }

  // 保存缓存（已在io线程中执行）
  @SuppressLint("CheckResult") public static void put(final String key, final String data) {
    Completable.fromAction(() -> {
      // The class lock makes find-then-insert atomic among concurrent put calls, so two writes of
      // one new key cannot both insert a row; get, remove and clear do not take this lock.
      synchronized (ObjectBoxCacheUtils.class) {
        Box<ObjectBoxCacheBean> b = box();
        ObjectBoxCacheBean entity = b.query(ObjectBoxCacheBean_.key.equal(key)).build().findFirst();
        if (entity != null) {
          entity.setData(data);
          b.put(entity);
        } else {
          b.put(new ObjectBoxCacheBean(key, data));
        }
      }
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
  }

  // 读取缓存（已在主线程中回调执行）
  @SuppressLint("CheckResult") public static void get(final String key, final GetCacheCallback callback) {
    Single.fromCallable(() -> {
      ObjectBoxCacheBean entity = box().query(ObjectBoxCacheBean_.key.equal(key)).build().findFirst();
      // A missing key yields "" rather than null, because an RxJava Single cannot emit null.
      return entity != null ? entity.data : "";
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
      if (null != callback) {
        try {
          callback.getCache(result);
        } catch (JSONException e) {
          Logger.e(e, e.getMessage());
          callback.getCache("");
        }
      }
    }, throwable -> {
      // Errors from the lookup, including a failed store open, also reach the callback as "".
      Logger.e(throwable, throwable.getMessage());
      if (null != callback) {
        callback.getCache("");
      }
    });
  }

  // 删除缓存（已在io线程中执行）
  @SuppressLint("CheckResult") public static void remove(final String key) {
    // Removes every row with this key, so any duplicate rows for it are cleared as well.
    Completable.fromAction(() -> box().query(ObjectBoxCacheBean_.key.equal(key)).build().remove()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
  }

  // 清空全部缓存（已在io线程中执行）
  @SuppressLint("CheckResult") public static void clear() {
    Completable.fromAction(() -> box().removeAll()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
  }

  public interface GetCacheCallback {
    void getCache(final String data) throws JSONException;
  }
}
