/*
 * Singleton that holds the connected FitSportDevice and a static CommandOrder built for it. Every
 * send method goes through that CommandOrder, so getInstance and then init must run before any of
 * them. Connection and notification subscription are handed to the Ble singleton, and parseData
 * routes incoming bytes by device type to the treadmill or bicycle DAO. FitSportDevice's step
 * controls call back into sendSpeedCMD, sendSlopeCMD and sendResistanceCMD.
 */
package com.xm.fit.fsble.fitshow.device;

import android.util.Log;

import com.xm.fit.fsble.ble.Ble;
import com.xm.fit.fsble.ble.callback.BleConnectCallback;
import com.xm.fit.fsble.ble.callback.BleNotifyCallback;
import com.xm.fit.fsble.ble.model.BleDevice;
import com.xm.fit.fsble.fitshow.bean.DeviceConnectState;
import com.xm.fit.fsble.fitshow.bean.FitBicycleData;
import com.xm.fit.fsble.fitshow.bean.FitTreadmillData;
import com.xm.fit.fsble.fitshow.dao.FitBicycleDeviceDao;
import com.xm.fit.fsble.fitshow.dao.FitTreadDeviceDao;

/**
 * 单例模式，手动进行蓝牙连接；同时管理器材所发命令，解析。
 */
public class FitSportManager {


    private static FitSportManager fitSportManager;
    private FitSportDevice mConnectDevice;
    private static FitTreadDeviceDao fitTreadDeviceDao;
    private static FitBicycleDeviceDao fitBicycleDeviceDao;
    private static CommandOrder sendOrder;//发送信息管理工具
    private static Ble<BleDevice> ble = Ble.getInstance();
    private static String TAG = "FitSportManager";

    public FitSportDevice getConnectDevice() {
        return mConnectDevice;
    }

    public void setConnectDevice(FitSportDevice device) {
        this.mConnectDevice = device;
    }

    /**
     * The first call creates the instance and fetches both DAO singletons; later calls return that
     * same instance.
     */
    public static FitSportManager getInstance() {
        if (fitSportManager == null) {
            fitSportManager = new FitSportManager();
            fitTreadDeviceDao = FitTreadDeviceDao.getInstance();
            fitBicycleDeviceDao = FitBicycleDeviceDao.getInstance();
        }
        return fitSportManager;
    }

    /**
     * sendOrder is static and rebuilt on every init for the given device's address and type.
     * This uses the instance field, so getInstance must have run first.
     */
    public void init(FitSportDevice device) {
        sendOrder = new CommandOrder(device.getBlueDevice(), device.getDeviceType());
        fitSportManager.setConnectDevice(device);
    }

    /**
     * Requires a connected device. The status type must match the data class that setDeviceType
     * created, or the cast fails.
     */
    public void setDeviceDisconnectedStatus() {
        if (getConnectDevice().getDeviceData() == null) {
            return;
        }
        DeviceType mType = getConnectDevice().getDeviceType();
        if (mType == DeviceType.Treadmill || mType == DeviceType.Steppers) {
            ((FitTreadmillData) (getConnectDevice().getDeviceData())).setCurrentStatus(TreadsDeviceStatus.DISCONNECTED);
        } else {
            ((FitBicycleData) (getConnectDevice().getDeviceData())).setCurrentStatus(BicycleDeviceStatus.DISCONNECTED);
        }
    }


    public void sendGetBicycleDataCMD() {
        sendOrder.getBicycleData();
    }

    /**
     * Requires a device set through init or setConnectDevice.
     */
    public void connect(BleConnectCallback<BleDevice> bleConnectCallback) {
        //蓝牙进行连接
        ble.connect(mConnectDevice.getBlueDevice(), bleConnectCallback);
    }

    /**
     * A null address is ignored, and the callback is never called.
     */
    public void connect(String address, BleConnectCallback<BleDevice> bleConnectCallback) {
        //蓝牙进行连接
        if (address != null) {
            ble.connect(address, bleConnectCallback);
        }

    }

    /**
     * Notifications are enabled first, so the reply can be received. Only treadmills and steppers
     * then get an immediate status query.
     */
    public void getDeviceStatus(BleNotifyCallback<BleDevice> bleCallback) {
        Log.d(TAG, "onReady");
        ble.enableNotify(mConnectDevice.getBlueDevice(), true, bleCallback);//订阅蓝牙提示
        DeviceType dt = mConnectDevice.getDeviceType();
        if (dt == DeviceType.Treadmill || dt == DeviceType.Steppers) {
            sendOrder.getStatus();
        }

    }

    public void turnOn() {
        // Device-info queries are issued before the start sequence, so they are queued ahead of
        // it.
        sendOrder.sendDevicesInfo();
        sendOrder.turnOn();
    }

    /**
     * Sends nothing when there is no device or when setDeviceType was never called.
     */
    public void turnOff() {

        FitSportDevice device = getConnectDevice();
        if (device == null) {
            return;
        }

        if (device.getDeviceData() == null) {
            return;
        }
        sendOrder.turnOff();

    }

    public void sendSpeedCMD(int speed, int slope) {
        sendOrder.controlTreadSpeedSlope(speed, slope);
    }

    public void sendSlopeCMD(int slope, int speed) {
        sendOrder.controlTreadSlopeSpeed(slope, speed);
    }

    public void sendResistanceCMD(int resistance, int slope) {
        sendOrder.controlBicycleResSlope(resistance, slope);
    }


    public void parseData(byte[] data) {
        FitSportDevice device = getConnectDevice();

        if (device == null) {
            return;
        }

        DeviceType type = device.getDeviceType();
        // SpinningBike, null and any other type fall through both branches, and their data is
        // dropped.
        if (type == DeviceType.Treadmill || type == DeviceType.Steppers) {
            fitTreadDeviceDao.parseData(device, data);
        } else if (type == DeviceType.Boat || type == DeviceType.ExerciseBicycle) {
            fitBicycleDeviceDao.parseData(device, data);
        }
    }

    /**
     * Both setters below require a connected device to be set.
     */
    public void setConnectState(DeviceConnectState state) {
        getConnectDevice().setConnectState(state);
    }

    public void setBlueDevice(BleDevice device) {
        getConnectDevice().setBlueDevice(device);
    }
}
