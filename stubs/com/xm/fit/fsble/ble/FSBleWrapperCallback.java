// Stand-in for the FitShow BLE library's FSBleWrapperCallback (com.xm.fit.fsble.ble): keeps a ready device polled with the alive command (Ble.options().setAliveCmd) while it stays connected.
package com.xm.fit.fsble.ble;

import android.os.Handler;
import android.os.Looper;

import com.xm.fit.fsble.ble.model.BleDevice;

import java.util.HashMap;
import java.util.Map;

public class FSBleWrapperCallback {
    private static final long ALIVE_PERIOD_MS = 1000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Runnable> mAliveTasks = new HashMap<>();

    public void onReady(BleDevice device) {
        stopAlive(device.getBleAddress());
        Runnable alive = new Runnable() {
            @Override
            public void run() {
                if (!device.isConnected()) {
                    mAliveTasks.remove(device.getBleAddress());
                    return;
                }
                byte[] cmd = Ble.options().mAliveCmd;
                if (cmd != null) {
                    Ble.<BleDevice>getInstance().write(device, cmd, null);
                }
                mHandler.postDelayed(this, ALIVE_PERIOD_MS);
            }
        };
        mAliveTasks.put(device.getBleAddress(), alive);
        mHandler.postDelayed(alive, ALIVE_PERIOD_MS);
    }

    public void onConnectionChanged(BleDevice device) {
        if (!device.isConnected()) {
            stopAlive(device.getBleAddress());
        }
    }

    private void stopAlive(String address) {
        Runnable alive = mAliveTasks.remove(address);
        if (alive != null) {
            mHandler.removeCallbacks(alive);
        }
    }
}
