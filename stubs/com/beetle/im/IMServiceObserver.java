// Stand-in for the gobelieve IM SDK's IMServiceObserver (com.beetle.im).
package com.beetle.im;

public interface IMServiceObserver {

    void onConnectState(IMService.ConnectState state);
}
