/*
 * Holds the command and sub-command bytes for treadmill frames. For a continue frame with no data,
 * the checksum is 0x53 ^ 0x09 = 0x5A, giving the frame 02 53 09 5A 03.
 */
package com.xm.fit.fsble.fitshow.constants;

/**
 * 跑步机协议常量。帧为 0x02、指令、子指令、数据、校验(指令到数据的异或)、0x03
 */
public final class State {
    /**
     * Both header constants are 0x02, so frames built with either one start with the same byte.
     */
    public static final byte ORDER_START = 0x02;//帧头
    public static final byte STATUS_START = 0x02;//帧头

    public static final byte SYS_INFO = 0x50;//设备信息
    public static final byte INFO_SPEED = 0x02;//速度范围：最大、最小速度
    public static final byte INFO_INCLINE = 0x03;//坡度范围：最大、最小坡度

    public static final byte SYS_CONTROL = 0x53;//控制
    public static final byte CONTROL_USER = 0x00;//用户信息
    public static final byte CONTROL_START = 0x01;//开始，带运动模式
    public static final byte CONTROL_RUN = 0x02;//设置速度、坡度
    public static final byte CONTROL_CONTINUE = 0x09;//继续

    public static final byte SYS_MODE_NORMAL = 0x00;//自由运动模式

    private State() {
    }
}
