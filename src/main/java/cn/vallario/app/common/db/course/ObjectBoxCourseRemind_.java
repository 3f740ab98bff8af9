/*
 * Describes the ObjectBoxCourseRemind entity to ObjectBox: its names, entity id, one Property per
 * field, the cursor factory and the id getter. Static fields initialise in declaration order, so
 * __CURSOR_FACTORY, __ID_GETTER and __INSTANCE exist before the Property constructors receive
 * __INSTANCE; moving them below would hand null to those constructors. The cursor reads each
 * Property's id to address fields on put, and the interface methods only return these same static
 * values.
 */
package cn.vallario.app.common.db.course;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ObjectBoxCourseRemind_ implements EntityInfo<ObjectBoxCourseRemind> {
	public static final String __DB_NAME = "ObjectBoxCourseRemind";
	/**
	 * getEntityId returns this number again, so the two must stay equal.
	 */
	public static final int __ENTITY_ID = 2;
	public static final String __ENTITY_NAME = "ObjectBoxCourseRemind";
	public static final Class<ObjectBoxCourseRemind> __ENTITY_CLASS = ObjectBoxCourseRemind.class;
	public static final CursorFactory<ObjectBoxCourseRemind> __CURSOR_FACTORY = new ObjectBoxCourseRemindCursor.Factory();
	static final ObjectBoxCourseRemindIdGetter __ID_GETTER = new ObjectBoxCourseRemindIdGetter();
	public static final ObjectBoxCourseRemind_ __INSTANCE = new ObjectBoxCourseRemind_();

	/**
	 * The true argument marks id as the key property; the cursor never sends property id 1 and
	 * passes the key value separately.
	 */
	public static final Property<ObjectBoxCourseRemind> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
	/**
	 * The third argument is the property id the cursor uses as __ID_courseId, here 2, one above
	 * the ordinal.
	 */
	public static final Property<ObjectBoxCourseRemind> courseId = new Property<>(__INSTANCE, 1, 2, String.class, "courseId");
	public static final Property<ObjectBoxCourseRemind> courseTitle = new Property<>(__INSTANCE, 2, 3, String.class, "courseTitle");
	public static final Property<ObjectBoxCourseRemind> courseCoachName = new Property<>(__INSTANCE, 3, 4, String.class, "courseCoachName");
	public static final Property<ObjectBoxCourseRemind> courseStartTime = new Property<>(__INSTANCE, 4, 5, int.class, "courseStartTime");
	public static final Property<ObjectBoxCourseRemind> courseEndTime = new Property<>(__INSTANCE, 5, 6, int.class, "courseEndTime");
	public static final Property<ObjectBoxCourseRemind> courseDayTime = new Property<>(__INSTANCE, 6, 7, int.class, "courseDayTime");
	public static final Property<ObjectBoxCourseRemind> courseType = new Property<>(__INSTANCE, 7, 8, String.class, "courseType");

	/**
	 * Listed in ordinal order, matching the second argument given to each Property.
	 */
	@SuppressWarnings("unchecked")
	public static final Property<ObjectBoxCourseRemind>[] __ALL_PROPERTIES = new Property[]{
			id,
			courseId,
			courseTitle,
			courseCoachName,
			courseStartTime,
			courseEndTime,
			courseDayTime,
			courseType
	};

	public static final Property<ObjectBoxCourseRemind> __ID_PROPERTY = id;

	@Override
	public String getEntityName() {
		return "ObjectBoxCourseRemind";
	}

	@Override
	public String getDbName() {
		return "ObjectBoxCourseRemind";
	}

	@Override
	public Class<ObjectBoxCourseRemind> getEntityClass() {
		return __ENTITY_CLASS;
	}

	@Override
	public int getEntityId() {
		return 2;
	}

	@Override
	public CursorFactory<ObjectBoxCourseRemind> getCursorFactory() {
		return __CURSOR_FACTORY;
	}

	@Override
	public IdGetter<ObjectBoxCourseRemind> getIdGetter() {
		return __ID_GETTER;
	}

	@Override
	public Property<ObjectBoxCourseRemind> getIdProperty() {
		return __ID_PROPERTY;
	}

	@Override
	public Property<ObjectBoxCourseRemind>[] getAllProperties() {
		return __ALL_PROPERTIES;
	}

	/**
	 * Reads the key straight from the public field; the cursor's getId delegates here.
	 */
	static final class ObjectBoxCourseRemindIdGetter implements IdGetter<ObjectBoxCourseRemind> {
		@Override
		public long getId(ObjectBoxCourseRemind object) {
			return object.id;
		}
	}
}
