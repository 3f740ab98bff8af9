/*
 * Writes ObjectBoxIMessageEntity objects into an ObjectBox store through a native cursor handle.
 * put splits the eleven non-key fields over two collect calls: the first, flagged PUT_FLAG_FIRST,
 * carries both strings plus userId, toId, sender, timestamp, failure and ack; the second, flagged
 * PUT_FLAG_COMPLETE, carries receiver, read and listened together with the current id and returns
 * the id the store assigns.
 */
package cn.vallario.app.common.db.im;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class ObjectBoxIMessageEntityCursor extends Cursor<ObjectBoxIMessageEntity> {
	static final class Factory implements CursorFactory<ObjectBoxIMessageEntity> {
		@Override
		public Cursor<ObjectBoxIMessageEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
			return new ObjectBoxIMessageEntityCursor(tx, cursor, boxStore);
		}
	}

	private static final ObjectBoxIMessageEntity_.ObjectBoxIMessageEntityIdGetter ID_GETTER = ObjectBoxIMessageEntity_.__ID_GETTER;

	private static final int __ID_uuid = ObjectBoxIMessageEntity_.uuid.id;
	private static final int __ID_userId = ObjectBoxIMessageEntity_.userId.id;
	private static final int __ID_toId = ObjectBoxIMessageEntity_.toId.id;
	private static final int __ID_sender = ObjectBoxIMessageEntity_.sender.id;
	private static final int __ID_receiver = ObjectBoxIMessageEntity_.receiver.id;
	private static final int __ID_timestamp = ObjectBoxIMessageEntity_.timestamp.id;
	private static final int __ID_content = ObjectBoxIMessageEntity_.content.id;
	private static final int __ID_failure = ObjectBoxIMessageEntity_.failure.id;
	private static final int __ID_ack = ObjectBoxIMessageEntity_.ack.id;
	private static final int __ID_read = ObjectBoxIMessageEntity_.read.id;
	private static final int __ID_listened = ObjectBoxIMessageEntity_.listened.id;

	public ObjectBoxIMessageEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
		super(tx, cursor, ObjectBoxIMessageEntity_.__INSTANCE, boxStore);
	}

	@Override
	public long getId(ObjectBoxIMessageEntity entity) {
		return ID_GETTER.getId(entity);
	}

	@Override
	public long put(ObjectBoxIMessageEntity entity) {
		String uuid = entity.uuid;
		// A null uuid or content is sent with property id 0, so that field gets no value.
		int __id1 = uuid != null ? __ID_uuid : 0;
		String content = entity.content;
		int __id7 = content != null ? __ID_content : 0;

		// Pairs of 0 and null or 0 and 0 fill slots the call requires but this entity doesn't use;
		// booleans travel as 1 or 0.
		collect313311(cursor, 0, PUT_FLAG_FIRST,
				__id1, uuid, __id7, content, 0, null, 0, null,
				__ID_userId, entity.userId, __ID_toId, entity.toId, __ID_sender, entity.sender, __ID_timestamp, entity.timestamp, __ID_failure, entity.failure ? 1 : 0, __ID_ack, entity.ack ? 1 : 0,
				0, 0, 0, 0);
		long __assignedId = collect004000(cursor, entity.id, PUT_FLAG_COMPLETE,
				__ID_receiver, entity.receiver, __ID_read, entity.read ? 1 : 0, __ID_listened, entity.listened ? 1 : 0,
				0, 0);
		// Storing the assigned id on the entity lets callers see it after an insert and makes a
		// later put update the same record.
		entity.id = __assignedId;
		return __assignedId;
	}
}
