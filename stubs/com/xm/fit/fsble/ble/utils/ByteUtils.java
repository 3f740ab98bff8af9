// Stand-in for the FitShow BLE library's ByteUtils (com.xm.fit.fsble.ble.utils).
package com.xm.fit.fsble.ble.utils;

public final class ByteUtils {

    private ByteUtils() {
    }

    /** Upper-case hex, one byte a pair, pairs apart by a space: {0x02, 0x51} gives "02 51". */
    public static String toHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 3);
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(Character.toUpperCase(Character.forDigit((bytes[i] >> 4) & 0x0F, 16)));
            sb.append(Character.toUpperCase(Character.forDigit(bytes[i] & 0x0F, 16)));
        }
        return sb.toString();
    }
}
