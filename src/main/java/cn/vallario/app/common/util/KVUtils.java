/*
 * Wraps the default MMKV key-value store behind static typed getters and setters, plus JSON
 * storage of whole objects through fastjson. The store is created lazily by a holder class the
 * first time any method runs, and every call then reads or writes that single instance. putItem
 * and getItem pair up: objects are stored as JSON strings, and an empty or missing string reads
 * back as null.
 */
package cn.vallario.app.common.util;

import android.text.TextUtils;

import cn.vallario.app.App;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

public class KVUtils {

    /**
     * The holder class is initialized only on first use, and JVM class initialization runs the
     * constructor exactly once even with several threads.
     */
    private static class SingletonHolder {
        private static final KVUtils sInstance = new KVUtils();
    }

    private final MMKV mMMKV;

    private KVUtils() {
        // MMKV must be initialized with the application context before defaultMMKV is requested.
        MMKV.initialize(App.getInstance());
        mMMKV = MMKV.defaultMMKV();
    }

    private static MMKV getMMKV() {
        return SingletonHolder.sInstance.mMMKV;
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getMMKV().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        getMMKV().encode(key, value);
    }

    public static String getString(String key, String defaultValue) {
        return getMMKV().decodeString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        getMMKV().encode(key, value);
    }

    public static void putInt(String key, int value) {
        getMMKV().encode(key, value);
    }

    public static int getInt(String key) {
        return getMMKV().decodeInt(key);
    }

    public static int getInt(String key, int defaultValue) {
        return getMMKV().decodeInt(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        getMMKV().encode(key, value);
    }

    public static long getLong(String key, long defaultValue) {
        return getMMKV().decodeLong(key, defaultValue);
    }

    public static void putDouble(String key, double value) {
        getMMKV().encode(key, value);
    }

    public static double getDouble(String key, double defaultValue) {
        return getMMKV().decodeDouble(key, defaultValue);
    }

    public static void clear() {
        getMMKV().clear();
    }

    public static void remove(String key) {
        getMMKV().remove(key);
    }

    public static void putItem(String key, Object item) {
        // A null item is stored as "", which getItem then reads back as null.
        putString(key, item == null ? "" : JSON.toJSONString(item));
    }

    public static <T> T getItem(String key, Class<T> clazz) {
        String json = getString(key, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // Parses into the requested class; JSON stored by putItem for a different type may not map
        // onto clazz.
        return JSON.parseObject(json, clazz);
    }
}
