package com.xm.fit.fsble.fitshow.dao;

import com.xm.fit.fsble.fitshow.device.FitSportDevice;

/**
 * 器材数据解析：一帧通知数据写入设备的数据对象
 */
public interface FitDeviceInterface {

    /**
     * 解析一帧完整的通知数据
     */
    void parseData(FitSportDevice fitSportDevice, byte[] dataIn);

    /**
     * 解析状态数据
     */
    void parseStatus(FitSportDevice fitSportDevice, byte[] dataIn);

    /**
     * 解析运动数据
     */
    void setData(FitSportDevice fitSportDevice, byte[] dataIn);
}
