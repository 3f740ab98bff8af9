/*
 * Writes ObjectBoxUserInfo entities into the ObjectBox store. The nested Factory is registered
 * through ObjectBoxUserInfo_ and builds one cursor per transaction. put serializes the entity's
 * fields in two chained collect calls, tagging each value with the property ids read from
 * ObjectBoxUserInfo_. It then assigns the returned id back onto the entity, so a later put of the
 * same object updates that row.
 */
package cn.vallario.app.common.db.user;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox 用户信息 用户对应表
 */
public final class ObjectBoxUserInfoCursor extends Cursor<ObjectBoxUserInfo> {

    /**
     * Handed out as ObjectBoxUserInfo_.__CURSOR_FACTORY; ObjectBox calls it to bind a new cursor
     * to a transaction and its native cursor pointer.
     */
    static final class Factory implements CursorFactory<ObjectBoxUserInfo> {
        @Override
        public Cursor<ObjectBoxUserInfo> createCursor(Transaction tx, long cursorPtr, BoxStore boxStore) {
            return new ObjectBoxUserInfoCursor(tx, cursorPtr, boxStore);
        }
    }

    private static final ObjectBoxUserInfo_.ObjectBoxUserInfoIdGetter ID_GETTER = ObjectBoxUserInfo_.__ID_GETTER;

    /**
     * Property ids are copied once from the metadata class and must match the ids declared there,
     * or values are written to the wrong properties.
     */
    private static final int __ID_userId = ObjectBoxUserInfo_.userId.id;
    private static final int __ID_name = ObjectBoxUserInfo_.name.id;
    private static final int __ID_avatar = ObjectBoxUserInfo_.avatar.id;
    private static final int __ID_gender = ObjectBoxUserInfo_.gender.id;
    private static final int __ID_realName = ObjectBoxUserInfo_.realName.id;
    private static final int __ID_phone = ObjectBoxUserInfo_.phone.id;
    private static final int __ID_weight = ObjectBoxUserInfo_.weight.id;
    private static final int __ID_height = ObjectBoxUserInfo_.height.id;
    private static final int __ID_age = ObjectBoxUserInfo_.age.id;


    public ObjectBoxUserInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ObjectBoxUserInfo_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ObjectBoxUserInfo entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(ObjectBoxUserInfo entity) {
        String name = entity.name;
        // A slot id of 0 marks the slot as unused, so a null string is skipped rather than
        // written.
        int __id1 = name != null ? __ID_name : 0;
        String avatar = entity.avatar;
        int __id2 = avatar != null ? __ID_avatar : 0;
        String realName = entity.realName;
        int __id6 = realName != null ? __ID_realName : 0;
        String phone = entity.phone;
        int __id7 = phone != null ? __ID_phone : 0;
        // The first chunk writes four strings and opens the put with PUT_FLAG_FIRST; the call
        // below finishes the same put.
        collect400000(this.cursor, 0, PUT_FLAG_FIRST, __id1, name, __id2, avatar, __id6, realName, __id7, phone);
        String weight = entity.weight;
        int __id8 = weight != null ? __ID_weight : 0;
        String height = entity.height;
        int __id9 = height != null ? __ID_height : 0;
        String age = entity.age;
        int __id10 = age != null ? __ID_age : 0;
        // Completes the put with the other three strings plus userId and gender in numeric slots,
        // leaving the unused slots as zeros. An entity.id of 0 asks the store for a new id, which
        // is returned here.
        long id = collect313311(this.cursor, entity.id, PUT_FLAG_COMPLETE, __id8, weight, __id9, height, __id10, age, 0, null,
                __ID_userId, entity.userId, __ID_gender, entity.gender,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

        entity.id = id;

        return id;
    }

}
