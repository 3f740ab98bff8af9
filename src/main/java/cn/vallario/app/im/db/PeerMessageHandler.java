/*
 * Receives peer messages from the IM library, stores each new one locally and passes it on.
 * handleMessage looks the uuid up through IMDBUtils; only when no row exists does it build a
 * message, insert it, notify when the current user is the receiver and hand the original to each
 * observer. Failure and ACK reports just set the matching flag on the stored row. setUID must be
 * called first, since isSent and the notification check depend on it.
 */
package cn.vallario.app.im.db;

import cn.vallario.app.im.utils.IMNotifier;

import com.beetle.im.IMMessage;
import com.beetle.im.PeerMessageObserver;

import java.util.ArrayList;
import java.util.List;

public class PeerMessageHandler implements com.beetle.im.PeerMessageHandler {

    private static PeerMessageHandler instance = new PeerMessageHandler();

    private long mCurrentUserId;

    public static PeerMessageHandler getInstance() {
        return instance;
    }

    public void setUID(long uid) {
        mCurrentUserId = uid;
    }

    @Override
    public boolean handleMessage(IMMessage newMsg, List<PeerMessageObserver> peerObservers) {
        IMDBUtils.getInstance().getMessage(newMsg.uuid, new IMDBUtils.GetMessageCallBack() {
            @Override
            public void getMessage(ArrayList<IMessage> messages) {
                // A uuid already stored causes no insert, notification or observer call, so
                // redelivered messages are dropped.
                if (messages.size() == 0) {
                    IMessage imessage = new IMessage();
                    imessage.timestamp = newMsg.timestamp;
                    imessage.sender = newMsg.sender;
                    imessage.receiver = newMsg.receiver;
                    imessage.setContent(newMsg.content);
                    imessage.isSent = mCurrentUserId == newMsg.sender;
                    imessage.setListened(false);
                    imessage.setFailure(false);
                    imessage.setRead(false);
                    // Incoming messages are stored already acknowledged, and unread.
                    imessage.setAck(true);

                    IMDBUtils.getInstance().insertMessage(imessage);

                    if (imessage.receiver == mCurrentUserId) {
                        IMNotifier.getInstant().onNewPeerMessage(imessage);
                    }

                    for (int i = 0; i < peerObservers.size(); i++) {
                        PeerMessageObserver ob = peerObservers.get(i);
                        ob.onPeerMessage(newMsg);
                    }
                }
            }
        });

        // Returns true before the lookup finishes, since the work runs later on IMDBUtils'
        // handler.
        return true;
    }

    @Override
    public boolean handleMessageFailure(String uuid) {
        IMDBUtils.getInstance().changeMessageFailureStatus(uuid, true);
        return true;
    }

    @Override
    public boolean handleMessageACK(String uuid) {
        IMDBUtils.getInstance().changeMessageAckStatus(uuid, true);
        return true;
    }

}
