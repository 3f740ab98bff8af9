/*
 * Singleton Outbox for one-to-one chat that fills in its hooks. A failure is flagged both on the
 * message object and in the database by UUID. Image and audio messages are sent as peer IMMessages
 * through IMService.
 */
package cn.vallario.app.im.tools;

import cn.vallario.app.im.db.IMDBUtils;
import cn.vallario.app.im.db.IMessage;

import com.beetle.im.IMMessage;
import com.beetle.im.IMService;

public class PeerOutbox extends Outbox {
    private static PeerOutbox instance = new PeerOutbox();

    public static PeerOutbox getInstance() {
        return instance;
    }

    @Override
    protected void markMessageFailure(IMessage msg) {
        msg.setFailure(true);
        IMDBUtils.getInstance().changeMessageFailureStatus(msg.getUUID(), true);
    }

    @Override
    protected void sendImageMessage(IMessage msg) {
        // The UUID is copied so that the sent message carries the same id that the local database
        // row uses.
        IMMessage im = new IMMessage();
        im.sender = msg.sender;
        im.receiver = msg.receiver;
        im.content = msg.content.getRaw();
        im.uuid = msg.getUUID();
        IMService.getInstance().sendPeerMessage(im);
    }

    @Override
    protected void sendAudioMessage(IMessage msg) {
        IMMessage im = new IMMessage();
        im.sender = msg.sender;
        im.receiver = msg.receiver;
        im.uuid = msg.getUUID();
        im.content = msg.content.getRaw();

        IMService.getInstance().sendPeerMessage(im);
    }
}
