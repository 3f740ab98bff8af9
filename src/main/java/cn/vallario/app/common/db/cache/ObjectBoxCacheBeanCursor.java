/*
 * Writes ObjectBoxCacheBean rows for ObjectBox: put() gathers the key and data strings with their
 * property ids and passes them to the native collect call in one step. Property ids and the id
 * getter come from ObjectBoxCacheBean_, and the nested Factory is what that info class exposes so
 * the store can create this cursor for a transaction.
 */
package cn.vallario.app.common.db.cache;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class ObjectBoxCacheBeanCursor extends Cursor<ObjectBoxCacheBean> {
  private static final ObjectBoxCacheBean_.ObjectBoxCacheBeanIdGetter ID_GETTER = ObjectBoxCacheBean_.__ID_GETTER;

  private static final int __ID_key = ObjectBoxCacheBean_.key.id;

  private static final int __ID_data = ObjectBoxCacheBean_.data.id;


  @SuppressWarnings("unchecked") public ObjectBoxCacheBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, ObjectBoxCacheBean_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(ObjectBoxCacheBean entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * @noinspection ConstantConditions
   */
  @Override
  public long put(ObjectBoxCacheBean entity) {
    String key = entity.key;
    // A null string is sent with property id 0 instead of its real id, so that slot carries no
    // value.
    int __id1 = key != null ? __ID_key : 0;
    String data = entity.data;
    int __id2 = data != null ? __ID_data : 0;

    long __assignedId=collect313311(cursor, entity.id, 3, __id1, key, __id2, data, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
    // The id returned by the store is copied back into the entity, so a fresh bean knows its row
    // id after the call.
    entity.id = __assignedId;
    return __assignedId;
  }

  static final class Factory implements CursorFactory<ObjectBoxCacheBean> {
    @Override
    public Cursor<ObjectBoxCacheBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new ObjectBoxCacheBeanCursor(tx, cursor, boxStore);
    }
  }
}
