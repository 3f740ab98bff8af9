// Stand-in for the FitShow BLE library's BleDevice (com.xm.fit.fsble.ble.model): a remote device's address, name and connection state.
package com.xm.fit.fsble.ble.model;

public class BleDevice {
    public static final int DISCONNECT = 0;
    public static final int CONNECTING = 1;
    public static final int CONNECTED = 2;

    private final String mBleAddress;
    private String mBleName;
    private int mConnectionState = DISCONNECT;
    private boolean mSpecialCmd;

    public BleDevice(String address, String name) {
        mBleAddress = address;
        mBleName = name;
    }

    public String getBleAddress() {
        return mBleAddress;
    }

    public String getBleName() {
        return mBleName;
    }

    public void setBleName(String name) {
        mBleName = name;
    }

    public int getConnectionState() {
        return mConnectionState;
    }

    public void setConnectionState(int state) {
        mConnectionState = state;
    }

    public boolean isConnected() {
        return mConnectionState == CONNECTED;
    }

    /** Marks that the next command sent to the device is a framed one of its own. */
    public void setSpecialCmd(boolean specialCmd) {
        mSpecialCmd = specialCmd;
    }

    public boolean isSpecialCmd() {
        return mSpecialCmd;
    }

    @Override
    public String toString() {
        return "BleDevice(" + mBleName + ", " + mBleAddress + ", state " + mConnectionState + ")";
    }
}
