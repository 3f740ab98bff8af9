// Stand-in for the gobelieve IM SDK's IMMessage (com.beetle.im): one peer message.
package com.beetle.im;

import java.util.UUID;

public class IMMessage {
    public long sender;
    public long receiver;
    public int timestamp;
    public String content;
    public String uuid;

    public void refreshUUID() {
        uuid = UUID.randomUUID().toString();
    }
}
