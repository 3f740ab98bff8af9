/*
 * Wraps one scanned or connected machine: its BleDevice, signal strength, scan record, type,
 * connection state and a per-type data object. setDeviceType creates that data object, a
 * FitTreadmillData for Treadmill or Steppers and a FitBicycleData otherwise, and the step controls
 * later cast it back to the matching class. Each add/reduce method reads the current value and its
 * limits from the data object, moves it by one, and passes an in-range result to the
 * FitSportManager singleton, which sends it through CommandOrder. Equality and hashing use the BLE
 * address, so two wrappers holding the same address are equal.
 */
package com.xm.fit.fsble.fitshow.device;

import com.xm.fit.fsble.ble.model.BleDevice;
import com.xm.fit.fsble.fitshow.base.FitDeviceData;
import com.xm.fit.fsble.fitshow.bean.DeviceConnectState;
import com.xm.fit.fsble.fitshow.bean.FitBicycleData;
import com.xm.fit.fsble.fitshow.bean.FitTreadmillData;

/**
 * 封装器材数据，里面包含了蓝牙的Device、器材数据以及器材类型
 */
public class FitSportDevice implements Cloneable {
    private BleDevice blueDevice;//当前链接蓝牙设备
    private int rssi;//信号值
    private byte[] scanRecord;
    private DeviceType deviceType;//设备类型
    private FitDeviceData deviceData; //设置设备类型的时候就会确定这个对象
    private DeviceConnectState connectState;//蓝牙链接状态
    /**
     * Defaults to true until setShowDialog changes it.
     */
    private boolean showDialog = true;
    public boolean disconnected = false;//是否断开蓝牙

    public DeviceConnectState getConnectState() {
        return connectState;
    }

    public void setConnectState(DeviceConnectState connectState) {
        this.connectState = connectState;
    }

    public boolean isShowDialog() {
        return showDialog;
    }

    public boolean isDisconnected() {
        return disconnected;
    }

    public void setDisconnected(boolean disconnected) {
        this.disconnected = disconnected;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    public FitDeviceData getDeviceData() {
        return deviceData;
    }

    public DeviceType getDeviceType() {
        return deviceType;
    }

    /**
     * Replaces deviceData on every call, even when the type is unchanged, so previously parsed
     * values are lost. A null type gets FitBicycleData.
     */
    public void setDeviceType(DeviceType deviceType) {
        if (deviceType == DeviceType.Treadmill || deviceType == DeviceType.Steppers) {
            deviceData = new FitTreadmillData();
        } else {     //boat和ExerciseBicycle 和 SpinningBike
            deviceData = new FitBicycleData();
        }

        this.deviceType = deviceType;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }

    public void setScanRecord(byte[] scanRecord) {
        this.scanRecord = scanRecord;
    }

    public BleDevice getBlueDevice() {
        return blueDevice;
    }

    public void setBlueDevice(BleDevice blueDevice) {
        this.blueDevice = blueDevice;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FitSportDevice)) {
            return false;
        }
        // Requires both wrappers to have a BleDevice with a non-null address. hashCode hashes that
        // same address, so equal objects hash alike.
        FitSportDevice device = (FitSportDevice) o;//按蓝牙地址比较
        return this.blueDevice.getBleAddress().equals(device.getBlueDevice().getBleAddress());
    }

    @Override
    public int hashCode() {
        if (blueDevice == null || blueDevice.getBleAddress() == null) {
            return 0;
        }
        return blueDevice.getBleAddress().hashCode();
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares its BleDevice, deviceData and
     * scanRecord array with the original. If the clone throws, the stack trace is printed and null
     * is returned.
     */
    @Override
    public FitSportDevice clone() {
        FitSportDevice o = null;
        try {
            o = (FitSportDevice) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }

    public void addSpeed() {
        speedControl(true);
    }

    public void reduceSpeed() {
        speedControl(false);
    }

    /**
     * Treadmills and steppers only; other types are ignored. A maximum of 0 blocks any change. The
     * minimum is truncated to int, so 1.5 allows 1. For example, speed 5 with max 12 becomes 6 and
     * is sent as sendSpeedCMD(6, current slope), while speed 12 stepped up becomes 13 and nothing
     * is sent.
     */
    private void speedControl(boolean flag) {
        if (deviceData == null) {
            return;
        }
        if (deviceType == null) {
            return;
        }

        if (deviceType == DeviceType.Treadmill || deviceType == DeviceType.Steppers) {
            FitTreadmillData deviceData = (FitTreadmillData) this.deviceData;

            int maxSpeed = deviceData.getMaxSpeed();
            float minSpeed = (deviceData.getMinSpeed());
            if (maxSpeed == 0) {
                return;
            }
            int nowSpeed = deviceData.getSpeed();
            if (flag) {
                nowSpeed += 1;
            } else {
                nowSpeed -= 1;
            }
            if (nowSpeed > maxSpeed || nowSpeed < (int) minSpeed) {
                return;
            }

            FitSportManager.getInstance().sendSpeedCMD(nowSpeed, deviceData.getSlope());
        }
    }

    public void addSlope() {
        slopeControl(true);
    }

    public void reduceSlope() {
        slopeControl(false);
    }

    /**
     * Same rules as speedControl, with an int minimum. The new slope is sent along with the
     * unchanged current speed.
     */
    private void slopeControl(boolean flag) {
        if (deviceData == null) {
            return;
        }
        if (deviceType == null) {
            return;
        }
        if (deviceType == DeviceType.Treadmill || deviceType == DeviceType.Steppers) {
            FitTreadmillData deviceData = (FitTreadmillData) this.deviceData;

            int maxSlope = deviceData.getMaxSlope();
            int minSlope = (deviceData.getMinSlope());
            if (maxSlope == 0) {
                return;
            }
            int nowSlope = deviceData.getSlope();
            if (flag) {
                nowSlope += 1;
            } else {
                nowSlope -= 1;
            }
            if (nowSlope > maxSlope || nowSlope < minSlope) {
                return;
            }
            FitSportManager.getInstance().sendSlopeCMD(nowSlope, deviceData.getSpeed());
        }
    }

    public void addResistance() {
        resistanceControl(true);
    }


    public void reduceResistance() {
        resistanceControl(false);
    }

    /**
     * Only Boat, ExerciseBicycle and SpinningBike are handled. For example, resistance 8 with max
     * 8 steps to 9, which is out of range, so no command is sent.
     */
    private void resistanceControl(boolean flag) {
        if (deviceData == null) {
            return;
        }
        if (deviceType == null) {
            return;
        }
        if (deviceType == DeviceType.Boat || deviceType == DeviceType.ExerciseBicycle
                || deviceType == DeviceType.SpinningBike) {
            FitBicycleData deviceData = (FitBicycleData) this.deviceData;

            int maxRes = deviceData.getMaxResistance();
            int minRes = deviceData.getMinResistance();
            if (maxRes == 0) {
                return;
            }
            int nowRes = deviceData.getResistance();
            if (flag) {
                nowRes += 1;
            } else {
                nowRes -= 1;
            }
            if (nowRes > maxRes || nowRes < minRes) {
                return;
            }
            FitSportManager.getInstance().sendResistanceCMD(nowRes, deviceData.getSlope());
        }
    }
}
