package com.xm.fit.fsble.fitshow.device;

/**
 * 跑步机运行状态，值为状态帧(0x51)的状态字节；-2为蓝牙已断开，-1为未知
 */
public enum TreadsDeviceStatus {
    DISCONNECTED(-2),//蓝牙已断开
    UNKNOWN(-1),//未知
    NORMAL(0),//待机
    END(1),//已停机，带本次运动数据
    START(2),//启动倒计时
    RUNNING(3),//运行中，带运动数据
    STOPPING(4),//减速停止中，带运动数据
    ERROR(5),//故障
    SAFETY(6),//安全锁断开
    PAUSED(10);//暂停

    private final int value;

    TreadsDeviceStatus(int value) {
        this.value = value;
    }

    /**
     * Any value not listed gives UNKNOWN.
     */
    public static TreadsDeviceStatus getDeviceStatus(int value) {
        for (TreadsDeviceStatus status : values()) {
            if (status.value == value) {
                return status;
            }
        }
        return UNKNOWN;
    }
}
