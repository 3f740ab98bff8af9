/*
 * Describes the ObjectBoxCacheBean entity to ObjectBox through static fields served by the
 * EntityInfo methods: names, class, entity id, property objects, id getter and cursor factory.
 * MyObjectBox registers __INSTANCE, and the queries in ObjectBoxCacheUtils build their conditions
 * from the key property. The entity id 1 and the property ids 1 to 3 here match those declared in
 * MyObjectBox.buildEntityObjectBoxCacheBean.
 */
package cn.vallario.app.common.db.cache;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ObjectBoxCacheBean_ implements EntityInfo<ObjectBoxCacheBean> {
  // Leave initializers as they are:
  public static final String __DB_NAME = "ObjectBoxCacheBean";

  public static final int __ENTITY_ID = 1;

  public static final String __ENTITY_NAME = "ObjectBoxCacheBean";

  public static final Class<ObjectBoxCacheBean> __ENTITY_CLASS = ObjectBoxCacheBean.class;

  public static final CursorFactory<ObjectBoxCacheBean> __CURSOR_FACTORY = new ObjectBoxCacheBeanCursor.Factory();

  static final ObjectBoxCacheBeanIdGetter __ID_GETTER = new ObjectBoxCacheBeanIdGetter();

  /**
   * Must be initialized before the Property fields below, which take it as their owning entity;
   * static fields initialize in textual order, so moving it lower would hand them null.
   */
  public static final ObjectBoxCacheBean_ __INSTANCE = new ObjectBoxCacheBean_();

  /**
   * The numeric arguments are the ordinal within __ALL_PROPERTIES, 0, and the model property id,
   * 1, followed by the Java type and names.
   */
  public static final Property<ObjectBoxCacheBean> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<ObjectBoxCacheBean> key = new Property<>(__INSTANCE, 1, 2, String.class, "key");

  public static final Property<ObjectBoxCacheBean> data = new Property<>(__INSTANCE, 2, 3, String.class, "data");

  /**
   * Array order follows the ordinals 0, 1 and 2 given to the properties.
   */
  @SuppressWarnings("unchecked") public static final Property<ObjectBoxCacheBean>[] __ALL_PROPERTIES = new Property[]{id, key, data};

  public static final Property<ObjectBoxCacheBean> __ID_PROPERTY = id;

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public Class<ObjectBoxCacheBean> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {return __DB_NAME;}

  @Override
  public Property<ObjectBoxCacheBean>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<ObjectBoxCacheBean> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<ObjectBoxCacheBean> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<ObjectBoxCacheBean> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  /**
   * Reads the id field directly; ObjectBoxCacheBeanCursor uses it through __ID_GETTER.
   */
  static final class ObjectBoxCacheBeanIdGetter implements IdGetter<ObjectBoxCacheBean> {
    @Override
    public long getId(ObjectBoxCacheBean object) {
      return object.id;
    }
  }
}
