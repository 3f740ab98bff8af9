/*
 * Maps a numeric connection code to one of five states, with 3 and 4 going beyond the range that
 * is shared with BleDevice.
 */
package com.xm.fit.fsble.fitshow.bean;

/**
 * 蓝牙连接状态；0到2与BleDevice的连接状态一致
 */
public enum DeviceConnectState {
    Disconnected(0),//已断开
    Connecting(1),//连接中
    Connected(2),//已连接
    ConnectedOutTime(3),//连接超时
    ConnectException(4);//连接异常

    private final long code;

    DeviceConnectState(long code) {
        this.code = code;
    }

    /**
     * An unknown code gives Disconnected.
     */
    public static DeviceConnectState getConnectState(long code) {
        // This is a linear search over values(), matched on the stored long code.
        for (DeviceConnectState state : values()) {
            if (state.code == code) {
                return state;
            }
        }
        return Disconnected;
    }
}
