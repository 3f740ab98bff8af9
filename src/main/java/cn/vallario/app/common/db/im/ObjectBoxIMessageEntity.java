/*
 * Flattens an IMessage into a storable record tagged with the owning user's id, and rebuilds an
 * IMessage from such a record. from derives toId as the other party of the chat: when userId is
 * the sender the receiver is kept, otherwise the sender.
 */
package cn.vallario.app.common.db.im;

import cn.vallario.app.im.db.IMessage;

public class ObjectBoxIMessageEntity {
    public long id;

    public String uuid;

    public long userId; // id of the user this message belongs to

    public long toId; // id of chat

    public long sender;
    public long receiver;
    public int timestamp;
    public String content;
    public boolean failure;
    public boolean ack;
    public boolean read;
    public boolean listened;

    public static ObjectBoxIMessageEntity from(IMessage message, long userId) {
        ObjectBoxIMessageEntity entity = new ObjectBoxIMessageEntity();

        entity.uuid = message.getUUID();
        entity.userId = userId;
        // Example: with userId 5, a message from 5 to 9 and one from 9 to 5 both get toId 9, so
        // both directions of one chat share toId.
        entity.toId = message.sender != userId ? message.sender : message.receiver;
        entity.sender = message.sender;
        entity.receiver = message.receiver;
        entity.timestamp = message.timestamp;
        entity.content = message.content.getRaw();
        entity.failure = message.isFailure();
        entity.ack = message.isAck();
        entity.read = message.isRead();
        entity.listened = message.isListened();

        return entity;
    }

    public IMessage toIMessage() {
        IMessage message = new IMessage();
        message.sender = sender;
        message.receiver = receiver;
        message.timestamp = timestamp;
        message.setContent(content);
        message.setFailure(failure);
        message.setAck(ack);
        message.setRead(read);
        message.setListened(listened);
        // Uses the stored userId, so a rebuilt message is marked sent only when that user was its
        // sender.
        message.isSent = sender == userId;
        return message;
    }
}
