/*
 * Scans for nearby BLE fitness devices, keeps those the scan parser recognizes, and connects to
 * one through the FitSportManager singleton. A scan clears the working list when it starts, adds
 * devices as advertisements arrive, and publishes a copy to scanDevices when it stops.
 * connect(position) indexes that published list, so a scan must finish first. Connection changes
 * update the manager's device and are posted on the default EventBus. Once the link is ready,
 * status notifications are parsed and published through connectedDevice.
 */
package cn.vallario.app.device.model;

import android.app.Application;
import android.bluetooth.BluetoothGattCharacteristic;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.xm.fit.fsble.ble.Ble;
import com.xm.fit.fsble.ble.callback.BleConnectCallback;
import com.xm.fit.fsble.ble.callback.BleNotifyCallback;
import com.xm.fit.fsble.ble.callback.BleScanCallback;
import com.xm.fit.fsble.ble.model.BleDevice;
import com.xm.fit.fsble.fitshow.bean.DeviceConnectState;
import com.xm.fit.fsble.fitshow.dao.FitSportScanDao;
import com.xm.fit.fsble.fitshow.device.FitSportDevice;
import com.xm.fit.fsble.fitshow.device.FitSportManager;
import com.xm.fit.fsble.fitshow.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FitSportDeviceModel extends AndroidViewModel {
    private static String TAG = "FitSportDeviceModel";
    private static Ble<BleDevice> ble = Ble.getInstance();
    private MutableLiveData<List<FitSportDevice>> scanDevices;
    private MutableLiveData<FitSportDevice> connectedDevice;
    private List<FitSportDevice> fitSportDevices = new ArrayList<>();
    private FitSportManager mFitSportManager;
    /**
     * This one object is reused for every scan result: it is refilled for each advertisement, and
     * a clone of it is added rather than the object itself.
     */
    private FitSportDevice mSportDevice = new FitSportDevice();

    //连接回调
    private BleConnectCallback<BleDevice> connectCallback = new BleConnectCallback<BleDevice>() {
        @Override
        public void onConnectionChanged(BleDevice device) {
            // Connection changes are ignored until the manager holds a connected device.
            if (mFitSportManager.getConnectDevice() == null) {
                return;
            }
            int status = device.getConnectionState();
            mFitSportManager.getConnectDevice().setConnectState(DeviceConnectState.getConnectState(status));
            // On disconnect the manager resets its status first, and the device is still posted
            // below so that listeners see the Disconnected state.
            if (mFitSportManager.getConnectDevice().getConnectState() == DeviceConnectState.Disconnected) {
                mFitSportManager.setDeviceDisconnectedStatus();
                EventBus.getDefault().unregister(getApplication().getApplicationContext());
            }

            EventBus.getDefault().post(mFitSportManager.getConnectDevice());

        }

        @Override
        public void onConnectException(BleDevice device, int errorCode) {
            super.onConnectException(device, errorCode);
            //设备连接异常
            mFitSportManager.setConnectState(DeviceConnectState.ConnectException);
            EventBus.getDefault().post(mFitSportManager.getConnectDevice());
        }

        @Override
        public void onConnectTimeOut(BleDevice device) {
            //连接超时
            mFitSportManager.setConnectState(DeviceConnectState.ConnectedOutTime);
            EventBus.getDefault().post(mFitSportManager.getConnectDevice());
        }

        @Override
        public void onReady(BleDevice device) {
            super.onReady(device);
            //连接成功后为相应的蓝牙设备赋值
            mFitSportManager.setBlueDevice(device);
            //开启同步设备状态通知
            mFitSportManager.getDeviceStatus(notifyCallBack);
        }

        @Override
        public void onConnectCancel(BleDevice device) {
            //连接取消
        }


    };

    private BleNotifyCallback<BleDevice> notifyCallBack = new BleNotifyCallback<BleDevice>() {
        @Override
        public void onChanged(BleDevice device, BluetoothGattCharacteristic characteristic) {
            if (characteristic == null) {
                return;
            }
            if (characteristic.getValue() == null) {
                return;
            }
            if (mFitSportManager.getConnectDevice() == null) {
                return;
            }

            // parseData updates the manager's device from the raw bytes. The result is republished
            // with postValue, which may be called from the BLE callback thread.
            mFitSportManager.parseData(characteristic.getValue());

            setConnectedDevice(mFitSportManager.getConnectDevice());


        }

        @Override
        public void onNotifySuccess(BleDevice device) {
            super.onNotifySuccess(device);
        }


    };


    public FitSportDeviceModel(Application application) {
        super(application);
        List<FitSportDevice> list = new ArrayList<FitSportDevice>();
        // Starts with an empty list so observers get a non-null value; a connect before any scan
        // has finished therefore finds no entries.
        getScanDevices().postValue(list);
    }

    /**
     * Both getters create their LiveData lazily, so the first call to each, here from the
     * constructor, sets it up.
     */
    public MutableLiveData<List<FitSportDevice>> getScanDevices() {
        if (scanDevices == null) {
            scanDevices = new MutableLiveData<>();
        }
        return scanDevices;
    }

    public MutableLiveData<FitSportDevice> getConnectedDevice() {
        if (connectedDevice == null) {
            connectedDevice = new MutableLiveData<>();
        }
        return connectedDevice;
    }

    public void setConnectedDevice(FitSportDevice device) {
        getConnectedDevice().postValue(device);
    }


    public void addSportDevice(FitSportDevice device) {
        // Duplicates are detected with the device's equals, and only devices whose parsed device
        // type is non-null are kept.
        if (!fitSportDevices.contains(device)) {
            //提取设备的广播信息
            FitSportScanDao.processData(device);

            //判断设备是否是一台适配的设备
            if (device.getDeviceType() != null) {
                fitSportDevices.add(device);
            }
        }
    }


    public void startScan() {
        if (!ble.isBleEnable()) {
            ToastUtils.toast("blue is not open");
            return;
        }

        ble.startScan(new BleScanCallback<BleDevice>() {
            @Override
            public void onLeScan(BleDevice device, int rssi, byte[] scanRecord) {
                // Keeps only signals whose magnitude is under 80: an rssi of -65 passes, while -80
                // and -85 are dropped.
                if (Math.abs(rssi) < 80) {
                    mSportDevice.setBlueDevice(device);
                    mSportDevice.setScanRecord(scanRecord);
                    mSportDevice.setRssi(rssi);
                    addSportDevice(mSportDevice.clone());


                }

            }

            @Override
            public void onStop() {
                super.onStop();
                // A copy is posted so that later scans, which clear fitSportDevices, do not change
                // the list observers already hold.
                getScanDevices().postValue(new ArrayList<FitSportDevice>(fitSportDevices));
            }

            @Override
            public void onScanFailed(int errorCode) {
                super.onScanFailed(errorCode);
            }

            @Override
            public void onStart() {
                super.onStart();
                // Each scan starts from an empty list, so results from an earlier scan are not
                // carried over.
                fitSportDevices.clear();
            }
        });
    }

    public void connect(int position) {
        // position indexes the list posted when the last scan stopped, not the live working list.
        List<FitSportDevice> devices = getScanDevices().getValue();
        //重新配对蓝牙设备
        mFitSportManager = FitSportManager.getInstance();
        mFitSportManager.init(devices.get(position));

        //连接设备
        mFitSportManager.connect(connectCallback);

    }

}
