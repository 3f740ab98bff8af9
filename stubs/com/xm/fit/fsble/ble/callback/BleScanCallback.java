// Stand-in for the FitShow BLE library's BleScanCallback (com.xm.fit.fsble.ble.callback).
package com.xm.fit.fsble.ble.callback;

public abstract class BleScanCallback<T> {

    public abstract void onLeScan(T device, int rssi, byte[] scanRecord);

    public void onStart() {
    }

    public void onStop() {
    }

    public void onScanFailed(int errorCode) {
    }
}
