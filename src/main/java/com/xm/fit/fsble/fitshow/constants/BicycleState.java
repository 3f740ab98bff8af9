/*
 * Holds the command bytes for bike and rower frames: 0x41 for parameters, 0x43 for data and 0x44
 * for control. Each command is followed by its sub-command bytes. Sub-command values repeat across
 * commands, for example 0x02 is both CarTableParamInfo and CarTableControlStart, so a sub-command
 * byte means something only together with its command.
 */
package com.xm.fit.fsble.fitshow.constants;

/**
 * 车表(健身车、划船机)协议常量，帧格式与跑步机相同
 */
public final class BicycleState {
    public static final byte ORDER_START = 0x02;//帧头

    public static final byte CarTableParam = 0x41;//设备参数
    public static final byte CarTableParamInfo = 0x02;//最大阻力、最大坡度、配置、档位
    public static final byte CarTableParamTotal = 0x03;//累计数据

    public static final byte CarTableData = 0x43;//运动数据

    public static final byte CarTableControl = 0x44;//控制
    public static final byte CarTableControlReady = 0x01;//准备
    public static final byte CarTableControlStart = 0x02;//开始
    public static final byte CarTableControlStop = 0x04;//停止
    public static final byte CarTableControlParam = 0x05;//设置阻力、坡度
    public static final byte CarTableControlUser = 0x0A;//用户信息
    public static final byte CarTableControlSportMode = 0x0B;//运动模式

    public static final byte CarTableStartModeFree = 0x00;//自由运动模式

    private BicycleState() {
    }
}
