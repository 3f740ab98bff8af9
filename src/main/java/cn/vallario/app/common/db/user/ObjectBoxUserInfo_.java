/*
 * Describes the ObjectBoxUserInfo entity to ObjectBox: its names and entity id, and ten Property
 * objects that give each field an ordinal and a property id. It also supplies the id getter and
 * the factory that creates ObjectBoxUserInfoCursor. Queries in ObjectBoxUserInfoUtil use these
 * Property fields, and the cursor reads their ids to tag values on put.
 */
package cn.vallario.app.common.db.user;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox 用户信息 用户对应表
 */
public final class ObjectBoxUserInfo_ implements EntityInfo<ObjectBoxUserInfo> {

    public static final String __DB_NAME = "ObjectBoxUserInfo";

    public static final int __ENTITY_ID = 4;
    public static final String __ENTITY_NAME = "ObjectBoxUserInfo";

    public static final Class<ObjectBoxUserInfo> __ENTITY_CLASS = ObjectBoxUserInfo.class;
    public static final CursorFactory<ObjectBoxUserInfo> __CURSOR_FACTORY = new ObjectBoxUserInfoCursor.Factory();

    static final ObjectBoxUserInfoIdGetter __ID_GETTER = new ObjectBoxUserInfoIdGetter();

    /**
     * This must be created before the Property fields below, because static fields initialise in
     * textual order and each Property passes __INSTANCE to its constructor; placed lower, they
     * would receive null.
     */
    public final static ObjectBoxUserInfo_ __INSTANCE = new ObjectBoxUserInfo_();

    /**
     * The arguments are entity info, ordinal, property id, Java type and name; the extra true and
     * "id" mark this as the id property, stored under the name id.
     */
    public static final Property<ObjectBoxUserInfo> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * 用户 ID
     */
    public static final Property<ObjectBoxUserInfo> userId = new Property<>(__INSTANCE, 1, 2, int.class, "userId");

    /**
     * Ordinals run 0 to 9 in declaration order and property ids run 1 to 10, each id one above its
     * ordinal; the cursor's __ID_ fields read these ids.
     */
    public static final Property<ObjectBoxUserInfo> name = new Property<>(__INSTANCE, 2, 3, String.class, "name");

    public static final Property<ObjectBoxUserInfo> avatar = new Property<>(__INSTANCE, 3, 4, String.class, "avatar");

    public static final Property<ObjectBoxUserInfo> gender = new Property<>(__INSTANCE, 4, 5, int.class, "gender");

    public static final Property<ObjectBoxUserInfo> realName = new Property<>(__INSTANCE, 5, 6, String.class, "realName");

    public static final Property<ObjectBoxUserInfo> phone = new Property<>(__INSTANCE, 6, 7, String.class, "phone");

    public static final Property<ObjectBoxUserInfo> weight = new Property<>(__INSTANCE, 7, 8, String.class, "weight");

    public static final Property<ObjectBoxUserInfo> height = new Property<>(__INSTANCE, 8, 9, String.class, "height");

    public static final Property<ObjectBoxUserInfo> age = new Property<>(__INSTANCE, 9, 10, String.class, "age");

    /**
     * Lists every property in ordinal order; getAllProperties returns this same array.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ObjectBoxUserInfo>[] __ALL_PROPERTIES = new Property[] {
                id,
                userId,
                name,
                avatar,
                gender,
                realName,
                phone,
                weight,
                height,
                age
            };

    public static final Property<ObjectBoxUserInfo> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<ObjectBoxUserInfo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<ObjectBoxUserInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ObjectBoxUserInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ObjectBoxUserInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ObjectBoxUserInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the public id field directly, and the cursor's getId delegates here; by ObjectBox
     * convention, 0 means the entity has not been stored yet.
     */
    static final class ObjectBoxUserInfoIdGetter implements IdGetter<ObjectBoxUserInfo> {
        @Override
        public long getId(ObjectBoxUserInfo object) {
            return object.id;
        }
    }


}
