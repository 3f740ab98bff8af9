// Stand-in for the gobelieve IM SDK's SyncKeyHandler (com.beetle.im).
package com.beetle.im;

public interface SyncKeyHandler {

    long getSyncKey();

    void saveSyncKey(long syncKey);
}
