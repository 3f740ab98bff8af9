package com.xm.fit.fsble.fitshow.device;

/**
 * 车表(健身车、划船机)运行状态，值为FitBicycleDeviceDao解析出的状态；-2为蓝牙已断开，-1为未知
 */
public enum BicycleDeviceStatus {
    DISCONNECTED(-2),//蓝牙已断开
    UNKNOWN(-1),//未知
    READY(0),//准备好
    WORKOUT(1),//健身中
    PAUSING(2),//暂停
    STOPPED(3),//停止
    SLEEP(20),//休眠
    ERROR(21);//故障

    private final int value;

    BicycleDeviceStatus(int value) {
        this.value = value;
    }

    /**
     * Any value not listed gives UNKNOWN.
     */
    public static BicycleDeviceStatus getDeviceStatus(int value) {
        for (BicycleDeviceStatus status : values()) {
            if (status.value == value) {
                return status;
            }
        }
        return UNKNOWN;
    }
}
