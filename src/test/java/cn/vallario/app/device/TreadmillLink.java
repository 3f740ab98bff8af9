package cn.vallario.app.device;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

import treadmill.Treadmill;

/**
 * Puts the treadmill stand-in where the platform's Bluetooth finds it: switched-on Bluetooth,
 * the treadmill's advertisement in the next LE scan, and its GATT service on the link the app
 * opens to it, with its answers coming back as notifications.
 */
final class TreadmillLink {

    private TreadmillLink() {
    }

    static void nearby(Treadmill treadmill, int rssi) {
        BluetoothManager manager = (BluetoothManager) RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager.getAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(treadmill.address());
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(
                new ScanResult(device, ScanRecord.parseFromBytes(treadmill.scanRecord()), rssi, 0));
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            ShadowBluetoothGatt link = shadowOf(gatt);
            link.addDiscoverableService(treadmill.service());
            link.allowCharacteristicNotification(treadmill.notifyCharacteristic());
            treadmill.setListener((characteristic, value) -> {
                BluetoothGattCallback callback = link.getGattCallback();
                if (link.isConnected() && callback != null) {
                    callback.onCharacteristicChanged(gatt, characteristic, value);
                }
            });
            link.notifyConnection(treadmill.address());
        });
    }
}
