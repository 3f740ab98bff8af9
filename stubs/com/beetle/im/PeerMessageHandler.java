// Stand-in for the gobelieve IM SDK's PeerMessageHandler (com.beetle.im): stores messages and their send results.
package com.beetle.im;

import java.util.List;

public interface PeerMessageHandler {

    /** Stores an incoming message and passes it on to the observers. */
    boolean handleMessage(IMMessage msg, List<PeerMessageObserver> observers);

    boolean handleMessageACK(String uuid);

    boolean handleMessageFailure(String uuid);
}
