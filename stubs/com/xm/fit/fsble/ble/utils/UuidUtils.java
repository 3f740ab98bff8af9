// Stand-in for the FitShow BLE library's UuidUtils (com.xm.fit.fsble.ble.utils).
package com.xm.fit.fsble.ble.utils;

public final class UuidUtils {

    private UuidUtils() {
    }

    /** A 16-bit UUID ("fff0") on the Bluetooth base UUID: "0000fff0-0000-1000-8000-00805f9b34fb". */
    public static String uuid16To128(String uuid16) {
        return "0000" + uuid16.toLowerCase() + "-0000-1000-8000-00805f9b34fb";
    }
}
