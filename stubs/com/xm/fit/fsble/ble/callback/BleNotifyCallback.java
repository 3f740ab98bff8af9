// Stand-in for the FitShow BLE library's BleNotifyCallback (com.xm.fit.fsble.ble.callback).
package com.xm.fit.fsble.ble.callback;

import android.bluetooth.BluetoothGattCharacteristic;

public abstract class BleNotifyCallback<T> {

    public abstract void onChanged(T device, BluetoothGattCharacteristic characteristic);

    public void onNotifySuccess(T device) {
    }
}
