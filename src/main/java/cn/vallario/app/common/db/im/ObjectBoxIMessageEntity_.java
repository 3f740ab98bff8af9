/*
 * Describes the ObjectBoxIMessageEntity entity to ObjectBox: its names, entity id 3, one Property
 * per field, the cursor factory and the id getter. Static fields initialise top to bottom, so
 * __INSTANCE is built before the Property constructors that take it. The cursor reads each
 * Property's id as the slot number for put, and each interface method returns one of these static
 * values, so the constants and the methods must change together.
 */
package cn.vallario.app.common.db.im;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ObjectBoxIMessageEntity_ implements EntityInfo<ObjectBoxIMessageEntity> {
    public static final String __DB_NAME = "ObjectBoxIMessageEntity";
    /**
     * Must differ from other entities' ids, such as 2 for the course reminder entity.
     */
    public static final int __ENTITY_ID = 3;
    public static final String __ENTITY_NAME = "ObjectBoxIMessageEntity";
    public static final Class<ObjectBoxIMessageEntity> __ENTITY_CLASS = ObjectBoxIMessageEntity.class;
    public static final CursorFactory<ObjectBoxIMessageEntity> __CURSOR_FACTORY = new ObjectBoxIMessageEntityCursor.Factory();
    static final ObjectBoxIMessageEntityIdGetter __ID_GETTER = new ObjectBoxIMessageEntityIdGetter();
    public static final ObjectBoxIMessageEntity_ __INSTANCE = new ObjectBoxIMessageEntity_();

    /**
     * The true argument marks id as the key; the cursor passes the key value separately instead of
     * using property id 1.
     */
    public static final Property<ObjectBoxIMessageEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<ObjectBoxIMessageEntity> uuid = new Property<>(__INSTANCE, 1, 2, String.class, "uuid");
    /**
     * userId and toId are plain long columns; toId is filled with the chat partner by
     * ObjectBoxIMessageEntity.from.
     */
    public static final Property<ObjectBoxIMessageEntity> userId = new Property<>(__INSTANCE, 2, 3, long.class, "userId");
    public static final Property<ObjectBoxIMessageEntity> toId = new Property<>(__INSTANCE, 3, 4, long.class, "toId");
    public static final Property<ObjectBoxIMessageEntity> sender = new Property<>(__INSTANCE, 4, 5, long.class, "sender");
    public static final Property<ObjectBoxIMessageEntity> receiver = new Property<>(__INSTANCE, 5, 6, long.class, "receiver");
    public static final Property<ObjectBoxIMessageEntity> timestamp = new Property<>(__INSTANCE, 6, 7, int.class, "timestamp");
    public static final Property<ObjectBoxIMessageEntity> content = new Property<>(__INSTANCE, 7, 8, String.class, "content");
    public static final Property<ObjectBoxIMessageEntity> failure = new Property<>(__INSTANCE, 8, 9, boolean.class, "failure");
    public static final Property<ObjectBoxIMessageEntity> ack = new Property<>(__INSTANCE, 9, 10, boolean.class, "ack");
    public static final Property<ObjectBoxIMessageEntity> read = new Property<>(__INSTANCE, 10, 11, boolean.class, "read");
    public static final Property<ObjectBoxIMessageEntity> listened = new Property<>(__INSTANCE, 11, 12, boolean.class, "listened");
    
    /**
     * Ordered by ordinal, the second Property argument, running from 0 for id to 11 for listened.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ObjectBoxIMessageEntity>[] __ALL_PROPERTIES = new Property[]{
        id,
        uuid,
        userId,
        toId,
        sender,
        receiver,
        timestamp,
        content,
        failure,
        ack,
        read,
        listened
    };

    public static final Property<ObjectBoxIMessageEntity> __ID_PROPERTY = id;

	@Override
    public String getEntityName() { return "ObjectBoxIMessageEntity"; }

	@Override
    public String getDbName() { return "ObjectBoxIMessageEntity"; }

	@Override
    public Class<ObjectBoxIMessageEntity> getEntityClass() { return __ENTITY_CLASS; }

	/**
	 * Repeats __ENTITY_ID; changing one without the other would give the store two different ids
	 * for this entity.
	 */
	@Override
    public int getEntityId() { return 3; }

	@Override
    public CursorFactory<ObjectBoxIMessageEntity> getCursorFactory() { return __CURSOR_FACTORY; }

	@Override
    public IdGetter<ObjectBoxIMessageEntity> getIdGetter() { return __ID_GETTER; }

	@Override
    public Property<ObjectBoxIMessageEntity> getIdProperty() { return __ID_PROPERTY; }

	@Override
    public Property<ObjectBoxIMessageEntity>[] getAllProperties() { return __ALL_PROPERTIES; }

    /**
     * Returns the public id field, which the cursor's put overwrites with the id the store
     * assigns.
     */
    static final class ObjectBoxIMessageEntityIdGetter implements IdGetter<ObjectBoxIMessageEntity> {
	    @Override
        public long getId(ObjectBoxIMessageEntity object) {
            return object.id;
        }
    }
}
