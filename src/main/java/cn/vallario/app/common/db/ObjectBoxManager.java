/*
 * Keeps one process-wide ObjectBox store, opened lazily under a lock and named after the current
 * server environment. init() builds it from MyObjectBox; on a schema mismatch it deletes the
 * current environment's database entry and builds once more. boxFor() opens the store on demand,
 * so callers such as the cache utilities need not call init() first. close() drops the reference,
 * so the next access reopens with whichever environment is then selected.
 */
package cn.vallario.app.common.db;

import android.util.Log;

import cn.vallario.app.App;
import cn.vallario.app.common.util.SwitchServerUtils;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.exception.DbSchemaException;

import java.io.File;

/**
 * ObjectBox 数据库统一管理（线程安全 + 开发/生产环境隔离）
 * <p>
 * 用法：
 * ObjectBoxManager.init();
 * Box<T> box = ObjectBoxManager.boxFor(T.class);
 * ObjectBoxManager.close();
 */
public final class ObjectBoxManager {
  private static final String TAG = "ObjectBoxManager";

  private static final Object LOCK = new Object();
  /**
   * volatile makes the unlocked null checks in init() and boxFor() see a fully built store
   * published by another thread.
   */
  private static volatile BoxStore store;

  private ObjectBoxManager() {
  }

  /**
   * 根据当前环境（开发/生产）动态确定 ObjectBox 数据库名称
   */
  private static String dbName() {
    // Read only when the store opens; switching servers while it is open keeps using the old
    // database until close() is called.
    return SwitchServerUtils.getIsDevServer() ? "app_objectbox_dev" : "app_objectbox";
  }

  // 初始化（线程安全，重复调用不会重复创建）
  public static void init() {
    if (store == null) {
      synchronized (LOCK) {
        if (store == null) {
          try {
            store = MyObjectBox.builder()
                    .androidContext(App.getInstance())
                    .name(dbName())
                    .build();
          } catch (DbSchemaException e) {
            // Only DbSchemaException triggers the rebuild; if the second build also fails, its
            // exception propagates to the caller.
            Log.w(TAG, "Schema mismatch, deleting old DB and rebuilding. " + e.getMessage());
            deleteDbFiles();
            store = MyObjectBox.builder()
                    .androidContext(App.getInstance())
                    .name(dbName())
                    .build();
          }
        }
      }
    }
  }

  private static void deleteDbFiles() {
    String dbName = dbName();
    File baseDir = new File(App.getInstance().getFilesDir(), "objectbox");
    if (baseDir.exists()) {
      // Matches only the entry named exactly like the current database, so the other environment's
      // data survives the delete.
      File[] files = baseDir.listFiles((dir, name) ->
              name.equals(dbName) && !name.equals("objectbox-models") && !name.equals("objectbox-lock"));
      if (files != null) {
        for (File f : files) {
          deleteRecursively(f);
        }
      }
    }
  }

  private static void deleteRecursively(File f) {
    File[] children = f.listFiles();
    if (children != null) {
      for (File c : children) {
        deleteRecursively(c);
      }
    }
    f.delete();
  }

  // 安全获取 Box（defensive）：若未初始化，会自动 init
  public static <T> Box<T> boxFor(Class<T> entityClass) {
    BoxStore s = store;
    if (s == null) {
      synchronized (LOCK) {
        // init() re-enters the same lock, which Java monitors allow; its inner null check skips
        // building if another thread already opened the store.
        init();
        s = store;
      }
    }
    return s.boxFor(entityClass);
  }

  // 关闭数据库
  public static void close() {
    synchronized (LOCK) {
      if (store != null) {
        store.close();
        store = null;
      }
    }
  }

  /**
   * 检查数据库是否已打开且未关闭
   */
  public static boolean isReady() {
    return store != null && !store.isClosed();
  }
}
