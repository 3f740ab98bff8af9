// Stand-in for the FitShow BLE library's BleConnectCallback (com.xm.fit.fsble.ble.callback).
package com.xm.fit.fsble.ble.callback;

public abstract class BleConnectCallback<T> {

    /** The device's connection state (BleDevice.getConnectionState) changed. */
    public abstract void onConnectionChanged(T device);

    public void onConnectException(T device, int errorCode) {
    }

    public void onConnectTimeOut(T device) {
    }

    public void onConnectCancel(T device) {
    }

    /** Connected and its services found: it can be written to and notify. */
    public void onReady(T device) {
    }
}
