// Stand-in for the gobelieve IM SDK's PeerMessageObserver (com.beetle.im).
package com.beetle.im;

public interface PeerMessageObserver {

    void onPeerMessage(IMMessage msg);

    void onPeerMessageACK(String uuid);

    void onPeerMessageFailure(String uuid);
}
