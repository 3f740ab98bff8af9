/*
 * Identifies a scanned fitness device's type from its BLE advertisement. processData walks the
 * scan record as length-prefixed structures and stops at the first manufacturer-specific one (type
 * 0xFF) with a length of at least 13. It verifies that structure's XOR check and, if the check
 * passes, sets the device type from the high four bits of the byte at offset 5 of that structure.
 */
package com.xm.fit.fsble.fitshow.dao;

import com.xm.fit.fsble.fitshow.device.DeviceType;
import com.xm.fit.fsble.fitshow.device.FitSportDevice;

public class FitSportScanDao {

    /**
     * 处理相关数据
     */
    public static void processData(FitSportDevice fitSportDevice) {
        byte[] bytes = fitSportDevice.getScanRecord();
        int rssi = fitSportDevice.getRssi();
        if (bytes == null) {
            return;
        }
        byte product4 = 0;
        byte product3 = 0;
        byte product2 = 0;
        byte product1 = 0;
        boolean isSuccess = false;
        // Each structure is a length byte followed by that many bytes; i += j plus the loop's i++
        // moves on to the next length byte. A zero length, or a length byte in the last position,
        // ends the walk with failure.
        for (int i = 0; i < bytes.length; i++) {
            int j = 0;
            if (bytes[i] != 0) {
                j = bytes[i] & 0xFF;
            } else {
                isSuccess = false;
                break;
            }
            if (i + 1 >= bytes.length) {
                isSuccess = false;
                break;
            }
            if ((bytes[i + 1] & 0xFF) == 255 && (bytes[i] & 0xFF) >= 0x0d) {
                // Offset i+13 is the last byte the check covers, so it must exist inside the
                // record.
                if (i + 13 >= bytes.length) {
                    isSuccess = false;
                    break;
                }
                isSuccess = true;
                product4 = bytes[i + 2];
                product3 = bytes[i + 3];
                product2 = bytes[i + 4];
                product1 = bytes[i + 5];
                i += 6;
                int product5 = bytes[i ++];
                int product6 = bytes[i ++];
                int product7 = bytes[i ++];
                int product8 = bytes[i];
                // The check XORs twelve bytes, offsets i+2 to i+13: product4 and the eleven bytes
                // after it. The structure is accepted only if they cancel to zero.
                int checksum = product4 &0xFF;
                //回到厂商数据第4字节,校验其后11个字节
                i -= 6;
                for(int loop = 0;loop<11;loop++){
                    checksum ^= (bytes[i++] &0xFF);

                }
                if(checksum != 0){
                    isSuccess = false;
                }else{
                    isSuccess = true;
                }

                break;
            }
            i += j;
        }
        if (isSuccess) {
            int productId = product4 & 0xFF;
            int softVersion = (product3 & 0xFF) << 8;
            int sportType = (product2 & 0xFF) << 16;
            long hardVersion = (long) (product1 & 0xFF) << 24;

            // The four bytes are packed with product1 on top, so dividing by 0x10000000 keeps only
            // product1's high four bits; for example product1 = 0x23 gives type index 2.
            long finalId = hardVersion + sportType + softVersion + productId;

            fitSportDevice.setDeviceType(DeviceType.getDeviceType((int)(finalId/0x10000000L)));
            fitSportDevice.setRssi(rssi);
        }
    }
}
