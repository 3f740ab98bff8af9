package com.xm.fit.fsble.fitshow.device;

/**
 * 器材类型，值为广播厂商数据中产品编号的最高4位
 */
public enum DeviceType {
    Treadmill(0),//跑步机
    ExerciseBicycle(1),//健身车
    SpinningBike(2),//动感单车
    Boat(3),//划船机
    Steppers(4);//踏步机

    private final int value;

    DeviceType(int value) {
        this.value = value;
    }

    /**
     * A value of no known type gives null, and such a device is not listed.
     */
    public static DeviceType getDeviceType(int value) {
        for (DeviceType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
