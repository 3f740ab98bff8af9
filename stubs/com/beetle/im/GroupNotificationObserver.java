// Stand-in for the gobelieve IM SDK's GroupNotificationObserver (com.beetle.im).
package com.beetle.im;

public interface GroupNotificationObserver {

    void onNotification(String notification);
}
