/*
 * Returns an install id: a random UUID created on the first call when KVUtils holds none, then
 * stored there and reused. Each call returns it without dashes and in lowercase, as 32 hexadecimal
 * characters.
 */
package cn.vallario.app.common.util;

import android.text.TextUtils;

import java.util.UUID;

public class DeviceUtils {

    private static final String KEY_UUID = "device_uuid";


    public static String getAppUUID() {
        String uuid = KVUtils.getString(KEY_UUID, "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            KVUtils.putString(KEY_UUID, uuid);
        }
        return uuid.replace("-", "").toLowerCase();
    }
}
