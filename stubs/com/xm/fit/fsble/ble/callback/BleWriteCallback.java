// Stand-in for the FitShow BLE library's BleWriteCallback (com.xm.fit.fsble.ble.callback).
package com.xm.fit.fsble.ble.callback;

import android.bluetooth.BluetoothGattCharacteristic;

public abstract class BleWriteCallback<T> {

    public abstract void onWriteSuccess(T device, BluetoothGattCharacteristic characteristic);

    public void onWriteFailed(T device, int failedCode) {
    }
}
