/*
 * Holds one conversation's summary: its latest message, the unread count and the peer id toId.
 */
package cn.vallario.app.im.model;

import cn.vallario.app.im.db.IMessage;

public class IMConversation {
    public IMessage lastMessage;
    public int unreadCount;
    public long toId;
}
