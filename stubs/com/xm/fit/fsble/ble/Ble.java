// Stand-in for the FitShow BLE library's Ble (com.xm.fit.fsble.ble): hands scan, connect, write and notify on to the platform's Bluetooth LE (BluetoothLeScanner, connectGatt).
package com.xm.fit.fsble.ble;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothStatusCodes;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.xm.fit.fsble.ble.callback.BleConnectCallback;
import com.xm.fit.fsble.ble.callback.BleNotifyCallback;
import com.xm.fit.fsble.ble.callback.BleScanCallback;
import com.xm.fit.fsble.ble.callback.BleWriteCallback;
import com.xm.fit.fsble.ble.model.BleDevice;
import com.xm.fit.fsble.ble.queue.RequestTask;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

@SuppressLint("MissingPermission")
public class Ble<T extends BleDevice> {
    private static final int INIT_ALREADY = 2001;
    private static final int NOT_SUPPORT_BLE = 2005;
    private static final int SCAN_ALREADY = 2020;
    private static final int SCAN_ERROR = 2023;
    private static final int CONNECT_EXCEPTION = 2033;
    private static final int MAX_CONNECT_NUM_EXCEPTION = 2034;
    private static final int REQUEST_ENABLE_BT = 1;
    private static final long DISCONNECT_WAIT_MS = 1000;
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private static final Options sOptions = new Options();
    private static final Ble<BleDevice> sInstance = new Ble<>();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<String, T> mDevices = new HashMap<>();
    private final Map<String, Connection> mConnections = new HashMap<>();
    private final ArrayDeque<QueuedWrite> mWriteQueue = new ArrayDeque<>();
    private boolean mWriteQueueRunning;
    private Context mContext;
    private BluetoothAdapter mAdapter;
    private ScanCallback mScanCallback;

    private Ble() {
    }

    public static Options options() {
        return sOptions;
    }

    @SuppressWarnings("unchecked")
    public static <T extends BleDevice> Ble<T> getInstance() {
        return (Ble<T>) sInstance;
    }

    private Ble<T> init(Context context, InitCallback callback) {
        if (mContext != null) {
            if (callback != null) {
                callback.failed(INIT_ALREADY);
            }
            return this;
        }
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        BluetoothManager manager = (BluetoothManager) appContext.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
        if (adapter == null) {
            if (callback != null) {
                callback.failed(NOT_SUPPORT_BLE);
            }
            return this;
        }
        mContext = appContext;
        mAdapter = adapter;
        if (callback != null) {
            callback.success();
        }
        return this;
    }

    public boolean isBleEnable() {
        return mAdapter != null && mAdapter.isEnabled();
    }

    /** Asks the user to switch Bluetooth on. */
    public void turnOnBlueTooth(Activity activity) {
        if (isBleEnable()) {
            return;
        }
        try {
            activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
        } catch (SecurityException e) {
            // BLUETOOTH_CONNECT not granted
        }
    }

    /** Scans for the options' scan period; each advertisement goes to onLeScan, then onStop. */
    public void startScan(BleScanCallback<T> callback) {
        if (mScanCallback != null) {
            callback.onScanFailed(SCAN_ALREADY);
            return;
        }
        BluetoothLeScanner scanner = isBleEnable() ? mAdapter.getBluetoothLeScanner() : null;
        if (scanner == null) {
            callback.onScanFailed(SCAN_ERROR);
            return;
        }
        final Set<String> seen = new HashSet<>();
        final ScanCallback scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                mHandler.post(() -> onScanResultOnMain(result, seen, callback));
            }

            @Override
            public void onBatchScanResults(List<ScanResult> results) {
                for (ScanResult result : results) {
                    onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
                }
            }

            @Override
            public void onScanFailed(int errorCode) {
                mHandler.post(() -> {
                    if (mScanCallback == this) {
                        mScanCallback = null;
                        mHandler.removeCallbacksAndMessages(scanner);
                        callback.onScanFailed(errorCode);
                    }
                });
            }
        };
        try {
            mScanCallback = scanCallback;
            callback.onStart();
            scanner.startScan(scanCallback);
        } catch (SecurityException | IllegalStateException e) {
            mScanCallback = null;
            callback.onScanFailed(SCAN_ERROR);
            return;
        }
        mHandler.postAtTime(() -> {
            if (mScanCallback != scanCallback) {
                return;
            }
            mScanCallback = null;
            try {
                scanner.stopScan(scanCallback);
            } catch (SecurityException | IllegalStateException e) {
                // Bluetooth went off or the permission was withdrawn: the scan has stopped anyway
            }
            callback.onStop();
        }, scanner, SystemClock.uptimeMillis() + sOptions.mScanPeriod);
    }

    private void onScanResultOnMain(ScanResult result, Set<String> seen, BleScanCallback<T> callback) {
        String address = result.getDevice().getAddress();
        if (sOptions.mIgnoreRepeat && !seen.add(address)) {
            return;
        }
        String name = result.getScanRecord() != null ? result.getScanRecord().getDeviceName() : null;
        T device = obtainDevice(address, name);
        callback.onLeScan(device, result.getRssi(), result.getScanRecord() != null ? result.getScanRecord().getBytes() : null);
    }

    @SuppressWarnings("unchecked")
    private T obtainDevice(String address, String name) {
        T device = mDevices.get(address);
        if (device == null) {
            device = (T) new BleDevice(address, name);
            mDevices.put(address, device);
        } else if (name != null) {
            device.setBleName(name);
        }
        return device;
    }

    public void connect(String address, BleConnectCallback<T> callback) {
        String name = null;
        if (mAdapter != null && BluetoothAdapter.checkBluetoothAddress(address)) {
            try {
                name = mAdapter.getRemoteDevice(address).getName();
            } catch (SecurityException e) {
                // BLUETOOTH_CONNECT not granted: no name
            }
        }
        connect(obtainDevice(address, name), callback);
    }

    /**
     * Connects over GATT; a failed attempt is retried the options' retry count of times, an
     * attempt that outlasts the connect timeout is given up (onConnectTimeOut).
     */
    public void connect(T device, BleConnectCallback<T> callback) {
        if (device == null) {
            return;
        }
        String address = device.getBleAddress();
        mDevices.put(address, device);
        Connection existing = mConnections.get(address);
        if (existing != null) {
            existing.mConnectCallback = callback;
            if (device.isConnected() && existing.mReady) {
                callback.onReady(device);
            }
            return;
        }
        if (mAdapter == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            callback.onConnectException(device, CONNECT_EXCEPTION);
            return;
        }
        if (mConnections.size() >= sOptions.mMaxConnectNum) {
            callback.onConnectException(device, MAX_CONNECT_NUM_EXCEPTION);
            return;
        }
        Connection connection = new Connection(device, callback);
        mConnections.put(address, connection);
        connection.open();
    }

    public void disconnect(T device) {
        if (device == null) {
            return;
        }
        Connection connection = mConnections.get(device.getBleAddress());
        if (connection != null) {
            connection.close();
        }
    }

    public void disconnectAll() {
        for (Connection connection : new ArrayList<>(mConnections.values())) {
            connection.close();
        }
    }

    public void enableNotify(T device, boolean enable, BleNotifyCallback<T> callback) {
        Connection connection = device != null ? mConnections.get(device.getBleAddress()) : null;
        if (connection != null) {
            connection.enableNotify(enable, callback);
        }
    }

    public void write(T device, byte[] data, BleWriteCallback<T> callback) {
        Connection connection = device != null ? mConnections.get(device.getBleAddress()) : null;
        if (connection == null || !device.isConnected()) {
            if (callback != null && device != null) {
                callback.onWriteFailed(device, BluetoothGatt.GATT_FAILURE);
            }
            return;
        }
        connection.write(data, callback);
    }

    /** Queued writes go out one after another, each the given delay after the one before. */
    public void writeQueueDelay(long delay, RequestTask task) {
        mWriteQueue.add(new QueuedWrite(delay, task));
        if (!mWriteQueueRunning) {
            runWriteQueue();
        }
    }

    private void runWriteQueue() {
        QueuedWrite next = mWriteQueue.peek();
        if (next == null) {
            mWriteQueueRunning = false;
            return;
        }
        mWriteQueueRunning = true;
        mHandler.postDelayed(() -> {
            mWriteQueue.poll();
            T device = mDevices.get(next.mTask.getAddress());
            if (device != null) {
                write(device, next.mTask.getData(), null);
            }
            runWriteQueue();
        }, Math.max(0, next.mDelay));
    }

    private static final class QueuedWrite {
        final long mDelay;
        final RequestTask mTask;

        QueuedWrite(long delay, RequestTask task) {
            mDelay = delay;
            mTask = task;
        }
    }

    /** A GATT operation; start returns false when it could not be issued. */
    private interface GattOp {
        boolean start();

        void finish(int status);
    }

    /** One device's GATT link. GATT operations go one at a time, in order. */
    private final class Connection {
        final T mDevice;
        BleConnectCallback<T> mConnectCallback;
        BleNotifyCallback<T> mNotifyCallback;
        BluetoothGatt mGatt;
        BluetoothGattCharacteristic mWriteCharacteristic;
        BluetoothGattCharacteristic mNotifyCharacteristic;
        boolean mReady;
        boolean mClosing;
        int mRetriesLeft = sOptions.mConnectFailedRetryCount;
        final ArrayDeque<GattOp> mOps = new ArrayDeque<>();
        GattOp mCurrentOp;

        final Runnable mTimeout = this::onTimeout;
        final Runnable mDisconnectWait = () -> onDisconnected(BluetoothGatt.GATT_SUCCESS);

        Connection(T device, BleConnectCallback<T> callback) {
            mDevice = device;
            mConnectCallback = callback;
        }

        void open() {
            mDevice.setConnectionState(BleDevice.CONNECTING);
            mConnectCallback.onConnectionChanged(mDevice);
            BluetoothDevice remote = mAdapter.getRemoteDevice(mDevice.getBleAddress());
            try {
                mGatt = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        ? remote.connectGatt(mContext, false, mGattCallback, BluetoothDevice.TRANSPORT_LE)
                        : remote.connectGatt(mContext, false, mGattCallback);
            } catch (SecurityException e) {
                mGatt = null;
            }
            if (mGatt == null) {
                fail(CONNECT_EXCEPTION);
                return;
            }
            mHandler.postDelayed(mTimeout, sOptions.mConnectTimeout);
        }

        void close() {
            mClosing = true;
            mHandler.removeCallbacks(mTimeout);
            if (mDevice.getConnectionState() == BleDevice.CONNECTED && mGatt != null) {
                try {
                    mGatt.disconnect();
                } catch (SecurityException e) {
                    onDisconnected(BluetoothGatt.GATT_SUCCESS);
                    return;
                }
                mHandler.postDelayed(mDisconnectWait, DISCONNECT_WAIT_MS);
            } else {
                release();
                mDevice.setConnectionState(BleDevice.DISCONNECT);
                mConnectCallback.onConnectCancel(mDevice);
            }
        }

        private void onTimeout() {
            if (mDevice.getConnectionState() != BleDevice.CONNECTING) {
                return;
            }
            release();
            mDevice.setConnectionState(BleDevice.DISCONNECT);
            mConnectCallback.onConnectTimeOut(mDevice);
        }

        private void fail(int errorCode) {
            mHandler.removeCallbacks(mTimeout);
            release();
            mDevice.setConnectionState(BleDevice.DISCONNECT);
            mConnectCallback.onConnectException(mDevice, errorCode);
        }

        /** Closes the GATT client and forgets this link. */
        private void release() {
            mHandler.removeCallbacks(mDisconnectWait);
            if (mGatt != null) {
                try {
                    mGatt.close();
                } catch (SecurityException e) {
                    // closed anyway
                }
                mGatt = null;
            }
            mOps.clear();
            mCurrentOp = null;
            mReady = false;
            if (mConnections.get(mDevice.getBleAddress()) == this) {
                mConnections.remove(mDevice.getBleAddress());
            }
        }

        private void onConnected() {
            mHandler.removeCallbacks(mTimeout);
            mDevice.setConnectionState(BleDevice.CONNECTED);
            mConnectCallback.onConnectionChanged(mDevice);
            if (sOptions.mBleWrapperCallback != null) {
                sOptions.mBleWrapperCallback.onConnectionChanged(mDevice);
            }
            boolean started;
            try {
                started = mGatt.discoverServices();
            } catch (SecurityException e) {
                started = false;
            }
            if (!started) {
                close();
            }
        }

        private void onDisconnected(int status) {
            if (mConnections.get(mDevice.getBleAddress()) != this) {
                return;
            }
            int previous = mDevice.getConnectionState();
            if (previous == BleDevice.CONNECTING && !mClosing) {
                if (mRetriesLeft > 0) {
                    mRetriesLeft--;
                    mHandler.removeCallbacks(mTimeout);
                    if (mGatt != null) {
                        try {
                            mGatt.close();
                        } catch (SecurityException e) {
                            // closed anyway
                        }
                        mGatt = null;
                    }
                    open();
                } else {
                    fail(status != BluetoothGatt.GATT_SUCCESS ? status : CONNECT_EXCEPTION);
                }
                return;
            }
            release();
            mDevice.setConnectionState(BleDevice.DISCONNECT);
            mConnectCallback.onConnectionChanged(mDevice);
            if (sOptions.mBleWrapperCallback != null) {
                sOptions.mBleWrapperCallback.onConnectionChanged(mDevice);
            }
        }

        private void onServicesDiscovered(int status) {
            if (status != BluetoothGatt.GATT_SUCCESS || mGatt == null) {
                close();
                return;
            }
            mWriteCharacteristic = findCharacteristic(sOptions.mUuidWriteCha);
            mNotifyCharacteristic = findCharacteristic(sOptions.mUuidNotifyCha);
            mReady = true;
            mConnectCallback.onReady(mDevice);
            if (sOptions.mBleWrapperCallback != null) {
                sOptions.mBleWrapperCallback.onReady(mDevice);
            }
        }

        /** In the options' main service first, then its extra services, then any service. */
        private BluetoothGattCharacteristic findCharacteristic(UUID uuid) {
            if (uuid == null) {
                return null;
            }
            List<BluetoothGattService> services = new ArrayList<>();
            if (sOptions.mUuidService != null && mGatt.getService(sOptions.mUuidService) != null) {
                services.add(mGatt.getService(sOptions.mUuidService));
            }
            if (sOptions.mUuidServicesExtra != null) {
                for (UUID extra : sOptions.mUuidServicesExtra) {
                    BluetoothGattService service = mGatt.getService(extra);
                    if (service != null) {
                        services.add(service);
                    }
                }
            }
            services.addAll(mGatt.getServices());
            for (BluetoothGattService service : services) {
                BluetoothGattCharacteristic characteristic = service.getCharacteristic(uuid);
                if (characteristic != null) {
                    return characteristic;
                }
            }
            return null;
        }

        void enableNotify(boolean enable, BleNotifyCallback<T> callback) {
            final BluetoothGattCharacteristic characteristic = mNotifyCharacteristic;
            if (characteristic == null) {
                return;
            }
            mNotifyCallback = enable ? callback : null;
            enqueue(new GattOp() {
                @Override
                @SuppressWarnings("deprecation")
                public boolean start() {
                    if (!mGatt.setCharacteristicNotification(characteristic, enable)) {
                        return false;
                    }
                    BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
                    if (descriptor == null) {
                        mHandler.post(() -> finishOp(this, BluetoothGatt.GATT_SUCCESS));
                        return true;
                    }
                    byte[] value = enable ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                            : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        return mGatt.writeDescriptor(descriptor, value) == BluetoothStatusCodes.SUCCESS;
                    }
                    descriptor.setValue(value);
                    return mGatt.writeDescriptor(descriptor);
                }

                @Override
                public void finish(int status) {
                    if (status == BluetoothGatt.GATT_SUCCESS && enable && callback != null) {
                        callback.onNotifySuccess(mDevice);
                    }
                }
            });
        }

        void write(byte[] data, BleWriteCallback<T> callback) {
            final BluetoothGattCharacteristic characteristic = mWriteCharacteristic;
            if (characteristic == null || data == null) {
                if (callback != null) {
                    callback.onWriteFailed(mDevice, BluetoothGatt.GATT_FAILURE);
                }
                return;
            }
            final byte[] value = data.clone();
            enqueue(new GattOp() {
                @Override
                @SuppressWarnings("deprecation")
                public boolean start() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        return mGatt.writeCharacteristic(characteristic, value, characteristic.getWriteType())
                                == BluetoothStatusCodes.SUCCESS;
                    }
                    characteristic.setValue(value);
                    return mGatt.writeCharacteristic(characteristic);
                }

                @Override
                public void finish(int status) {
                    if (callback == null) {
                        return;
                    }
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        callback.onWriteSuccess(mDevice, characteristic);
                    } else {
                        callback.onWriteFailed(mDevice, status);
                    }
                }
            });
        }

        private void enqueue(GattOp op) {
            mOps.add(op);
            if (mCurrentOp == null) {
                nextOp();
            }
        }

        private void nextOp() {
            while (mCurrentOp == null && !mOps.isEmpty()) {
                GattOp op = mOps.poll();
                boolean started;
                try {
                    started = mGatt != null && op.start();
                } catch (SecurityException e) {
                    started = false;
                }
                if (started) {
                    mCurrentOp = op;
                } else {
                    op.finish(BluetoothGatt.GATT_FAILURE);
                }
            }
        }

        private void finishOp(GattOp op, int status) {
            if (mCurrentOp != op) {
                return;
            }
            mCurrentOp = null;
            op.finish(status);
            nextOp();
        }

        @SuppressWarnings("deprecation")
        private void onCharacteristicChanged(BluetoothGattCharacteristic characteristic, byte[] value) {
            BluetoothGattCharacteristic copy = new BluetoothGattCharacteristic(characteristic.getUuid(),
                    characteristic.getProperties(), characteristic.getPermissions());
            copy.setValue(value);
            if (mNotifyCallback != null) {
                mNotifyCallback.onChanged(mDevice, copy);
            }
        }

        final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                mHandler.post(() -> {
                    if (gatt != mGatt) {
                        return;
                    }
                    if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                        onConnected();
                    } else if (newState == BluetoothProfile.STATE_DISCONNECTED
                            || status != BluetoothGatt.GATT_SUCCESS) {
                        onDisconnected(status);
                    }
                });
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                mHandler.post(() -> {
                    if (gatt == mGatt) {
                        Connection.this.onServicesDiscovered(status);
                    }
                });
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                mHandler.post(() -> {
                    if (gatt == mGatt) {
                        finishOp(mCurrentOp, status);
                    }
                });
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                mHandler.post(() -> {
                    if (gatt == mGatt) {
                        finishOp(mCurrentOp, status);
                    }
                });
            }

            @Override
            @SuppressWarnings("deprecation")
            public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                byte[] value = characteristic.getValue() != null ? characteristic.getValue().clone() : null;
                mHandler.post(() -> {
                    if (gatt == mGatt) {
                        Connection.this.onCharacteristicChanged(characteristic, value);
                    }
                });
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
                byte[] copy = value != null ? value.clone() : null;
                mHandler.post(() -> {
                    if (gatt == mGatt) {
                        Connection.this.onCharacteristicChanged(characteristic, copy);
                    }
                });
            }
        };
    }

    public interface InitCallback {
        void success();

        void failed(int code);
    }

    /** The library's settings, kept as data; create() starts it. */
    public static final class Options {
        boolean mLogBleEnable;
        boolean mThrowBleException;
        String mLogTag = "AndroidBLE";
        boolean mAutoConnect;
        boolean mIgnoreRepeat;
        int mConnectFailedRetryCount;
        long mConnectTimeout = 10000L;
        long mScanPeriod = 10000L;
        int mMaxConnectNum = 7;
        UUID mUuidService;
        UUID mUuidWriteCha;
        UUID mUuidNotifyCha;
        UUID[] mUuidServicesExtra;
        FSBleWrapperCallback mBleWrapperCallback;
        byte[] mAliveCmd;

        Options() {
        }

        /**
         * The flag is only stored, and nothing in this stub logs, unlike the library, where
         * turning it on prints its BLE log under the tag set by setLogTAG.
         */
        public Options setLogBleEnable(boolean enable) {
            mLogBleEnable = enable;
            return this;
        }

        public Options setThrowBleException(boolean throwBleException) {
            mThrowBleException = throwBleException;
            return this;
        }

        public Options setLogTAG(String tag) {
            mLogTag = tag;
            return this;
        }

        public Options setAutoConnect(boolean autoConnect) {
            mAutoConnect = autoConnect;
            return this;
        }

        public Options setIgnoreRepeat(boolean ignoreRepeat) {
            mIgnoreRepeat = ignoreRepeat;
            return this;
        }

        public Options setConnectFailedRetryCount(int count) {
            mConnectFailedRetryCount = count;
            return this;
        }

        public Options setConnectTimeout(long timeout) {
            mConnectTimeout = timeout;
            return this;
        }

        public Options setScanPeriod(long scanPeriod) {
            mScanPeriod = scanPeriod;
            return this;
        }

        public Options setMaxConnectNum(int maxConnectNum) {
            mMaxConnectNum = maxConnectNum;
            return this;
        }

        public Options setUuidService(UUID uuid) {
            mUuidService = uuid;
            return this;
        }

        public Options setUuidWriteCha(UUID uuid) {
            mUuidWriteCha = uuid;
            return this;
        }

        public Options setUuidNotifyCha(UUID uuid) {
            mUuidNotifyCha = uuid;
            return this;
        }

        public Options setUuidServicesExtra(UUID[] uuids) {
            mUuidServicesExtra = uuids;
            return this;
        }

        public Options setBleWrapperCallback(FSBleWrapperCallback callback) {
            mBleWrapperCallback = callback;
            return this;
        }

        /** The command the wrapper callback sends a ready device every second. */
        public Options setAliveCmd(byte[] aliveCmd) {
            mAliveCmd = aliveCmd;
            return this;
        }

        public <T extends BleDevice> Ble<T> create(Context context, InitCallback callback) {
            Ble<T> ble = getInstance();
            return ble.init(context, callback);
        }
    }
}
