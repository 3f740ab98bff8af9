/*
 * Writes ObjectBoxCourseRemind objects into an ObjectBox store through a native cursor handle,
 * addressing each field by the property id read from ObjectBoxCourseRemind_. put sends the four
 * string fields in a first collect call and the three int times in a completing call, then copies
 * the id the store returns back onto the object. Factory is what the entity info hands out, so the
 * store can build this cursor for each transaction.
 */
package cn.vallario.app.common.db.course;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class ObjectBoxCourseRemindCursor extends Cursor<ObjectBoxCourseRemind> {
	public ObjectBoxCourseRemindCursor(Transaction tx, long cursor, BoxStore boxStore) {
		super(tx, cursor, ObjectBoxCourseRemind_.__INSTANCE, boxStore);
	}

	@Override
	public long getId(ObjectBoxCourseRemind remind) {
		return ID_GETTER.getId(remind);
	}

	@Override
	public long put(ObjectBoxCourseRemind remind) {
		String courseId = remind.courseId;
		// A null string is sent with property id 0, so that slot carries no value for the field.
		int __id1 = courseId != null ? __ID_courseId : 0;
		String courseTitle = remind.courseTitle;
		int __id2 = courseTitle != null ? __ID_courseTitle : 0;
		String courseCoachName = remind.courseCoachName;
		int __id3 = courseCoachName != null ? __ID_courseCoachName : 0;
		String courseType = remind.courseType;
		int __id4 = courseType != null ? __ID_courseType : 0;

		collect400000(cursor, 0, PUT_FLAG_FIRST,
				__id1, courseId, __id2, courseTitle, __id3, courseCoachName, __id4, courseType);
		// Passes the object's current id; the trailing 0, 0 pair fills a slot this entity doesn't
		// use.
		long __assignedId = collect004000(cursor, remind.id, PUT_FLAG_COMPLETE,
				__ID_courseStartTime, remind.courseStartTime, __ID_courseEndTime, remind.courseEndTime, __ID_courseDayTime, remind.courseDayTime, 0, 0);
		// Writing the id back lets a later put of the same object update the stored record instead
		// of adding another.
		remind.id = __assignedId;
		return __assignedId;
	}

	private static final ObjectBoxCourseRemind_.ObjectBoxCourseRemindIdGetter ID_GETTER = ObjectBoxCourseRemind_.__ID_GETTER;

	private static final int __ID_courseId = ObjectBoxCourseRemind_.courseId.id;
	private static final int __ID_courseTitle = ObjectBoxCourseRemind_.courseTitle.id;
	private static final int __ID_courseCoachName = ObjectBoxCourseRemind_.courseCoachName.id;
	private static final int __ID_courseStartTime = ObjectBoxCourseRemind_.courseStartTime.id;
	private static final int __ID_courseEndTime = ObjectBoxCourseRemind_.courseEndTime.id;
	private static final int __ID_courseDayTime = ObjectBoxCourseRemind_.courseDayTime.id;
	private static final int __ID_courseType = ObjectBoxCourseRemind_.courseType.id;

	static final class Factory implements CursorFactory<ObjectBoxCourseRemind> {
		@Override
		public Cursor<ObjectBoxCourseRemind> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
			return new ObjectBoxCourseRemindCursor(tx, cursor, boxStore);
		}
	}
}
