package cn.vallario.app.common.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.parser.Feature;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 所有数据Item的基类
 */
public abstract class BaseItem implements Serializable {
    private final static String TAG = "Object not contain key";
    private final static boolean SHOW_JSON_PARAM_LOST = false;

    /**
     * 所有对象公用的Id，解析方式为_id;
     */
    @JSONField(parseFeatures = Feature.DisableFieldSmartMatch)
    public String _id;

    /**
     * 从指定的JSONObject对象中获取 key 对应的字符串值
     *
     * @param json         解析的JSON对象
     * @param key          key值
     * @param defaultValue 获取不到或者为空时的默认值
     * @return 获取的字符串值
     * @throws JSONException 解析失败
     */
    public static String getString(JSONObject json, String key, String defaultValue) throws JSONException {
        // A present but empty value falls back to defaultValue, just like a missing key or null
        // json.
        String res;
        if (json != null && json.has(key) && !json.isNull(key)) {
            res = json.getString(key);
            if (TextUtils.isEmpty(res)) {
                res = defaultValue;
            }
        } else {
            res = defaultValue;
        }
        return res;
    }

    public static String getString(JSONObject json, String key) throws JSONException {
        return getString(json, key, null);
    }

    /**
     * 如果值为空，返回""
     */
    public static String getStringNoneNull(JSONObject json, String key) throws JSONException {
        return getString(json, key, "");
    }

    /**
     * 从指定的JSONObject对象中获取 key 对应的Boolean值
     *
     * @param json         解析的JSON对象
     * @param key          key值
     * @param defaultValue 获取不到或者为空时的默认值
     * @return 获取的Boolean值
     * @throws JSONException 解析失败
     */
    public static boolean getBoolean(JSONObject json, String key, boolean defaultValue) throws JSONException {
        boolean res;
        // Missing, JSON null or empty-string values give defaultValue. Any other value that cannot
        // be read as a boolean throws JSONException.
        if (json != null && json.has(key) && !json.isNull(key) && json.getString(key).length() > 0) {
            res = json.getBoolean(key);
        } else {
            res = defaultValue;
        }
        return res;
    }

    public static boolean getBoolean(JSONObject json, String key) throws JSONException {
        return getBoolean(json, key, false);
    }

    /**
     * 从指定的JSONObject对象中获取 key 对应的整型值
     *
     * @param json         解析的JSON对象
     * @param key          key值
     * @param defaultValue 获取不到或者为空时的默认值
     * @return 获取后的整型值
     * @throws JSONException 解析失败
     */
    public static int getInt(JSONObject json, String key, int defaultValue) throws JSONException {
        int res;
        // "" or JSON null gives defaultValue, "12" gives 12, and a non-numeric string like "abc"
        // throws JSONException.
        if (json != null && json.has(key) && !json.isNull(key) && json.getString(key).length() > 0) {
            res = json.getInt(key);
        } else {
            res = defaultValue;
        }
        return res;
    }

    public static int getInt(JSONObject json, String key) throws JSONException {
        return getInt(json, key, 0);
    }

    /**
     * 从指定的JSONObject对象中获取 key 对应的长整型值
     *
     * @param json         解析的JSON对象
     * @param key          key值
     * @param defaultValue 获取不到或者为空时的默认值
     * @return 获取后的长整型值
     * @throws JSONException 解析失败
     */
    public static long getLong(JSONObject json, String key, long defaultValue) throws JSONException {
        long res;
        // Same fallback as getInt. Any other value that cannot be read as a long throws
        // JSONException.
        if (json != null && json.has(key) && !json.isNull(key) && json.getString(key).length() > 0) {
            res = json.getLong(key);
        } else {
            res = defaultValue;
        }
        return res;
    }

    public static long getLong(JSONObject json, String key) throws JSONException {
        return getLong(json, key, 0);
    }

    /**
     * 从指定的JSONObject对象中获取 key 对应的浮点数值
     *
     * @param json         解析的JSON对象
     * @param key          key值
     * @param defaultValue 获取不到或者为空时的默认值
     * @return 获取后的浮点数值
     * @throws JSONException 解析失败
     */
    public static double getDouble(JSONObject json, String key, double defaultValue) throws JSONException {
        double res;
        // Same fallback as getInt. Any other value that cannot be read as a double throws
        // JSONException.
        if (json != null && json.has(key) && !json.isNull(key) && json.getString(key).length() > 0) {
            res = json.getDouble(key);
        } else {
            res = defaultValue;
        }
        return res;
    }

    public static double getDouble(JSONObject json, String key) throws JSONException {
        return getDouble(json, key, 0);
    }

    /**
     * 从指定的JSONObject对象中获取 key 对应的JSONObject
     *
     * @param json 解析的JSON对象
     * @param key  key值
     * @return 获取的JSONObject，获取不到时返回一个空的新JSONObject；
     */
    public static JSONObject getJSONObject(JSONObject json, String key) throws JSONException {
        JSONObject res;
        // The value is serialized and re-parsed to check its type. A string, number or array under
        // key gives a new empty object instead of throwing, so callers can chain lookups without
        // null checks.
        if (json != null && json.has(key) && isJSONObject(json.get(key).toString())) {
            res = json.getJSONObject(key);
        } else {
            res = new JSONObject();
        }
        return res;
    }

    /**
     * 从指定的JSONObject对象中获取 key 对应的JSONArray
     *
     * @param json 解析的JSON对象
     * @param key  key值
     * @return 获取的JSONArray，获取不到时返回一个空的新JSONArray；
     */
    public static JSONArray getJSONArray(JSONObject json, String key) throws JSONException {
        JSONArray res;
        // A non-array value or missing key gives a new empty array instead of throwing.
        if (json != null && json.has(key) && isJSONArray(json.get(key).toString())) {
            res = json.getJSONArray(key);
        } else {
            res = new JSONArray();
        }
        return res;
    }

    /**
     * 判断Json字符串是否为一个Object对象
     *
     * @param content 解析的字符串
     * @return true 是一个Object对象，否则不是
     * @throws JSONException 解析失败
     */
    public static boolean isJSONObject(String content) throws JSONException {
        // Empty or null content returns false without parsing. Malformed content throws
        // JSONException rather than returning false.
        if (TextUtils.isEmpty(content)) {
            return false;
        } else {
            JSONTokener jsonTokener = new JSONTokener(content);
            return jsonTokener.nextValue() instanceof JSONObject;
        }
    }

    /**
     * 判断Json字符串是否为一个Array对象
     *
     * @param content 解析的字符串
     * @return true 是一个Array对象，否则不是
     * @throws JSONException 解析失败
     */
    public static boolean isJSONArray(String content) throws JSONException {
        // Empty or null content returns false without parsing. Malformed content throws
        // JSONException rather than returning false.
        if (TextUtils.isEmpty(content)) {
            return false;
        } else {
            JSONTokener jsonTokener = new JSONTokener(content);
            return jsonTokener.nextValue() instanceof JSONArray;
        }
    }

    /**
     * 解析JSONArray，解析其内的String字符串列表
     *
     * @param jsons 解析的jsonArray
     * @return 解析的列表字符串
     * @throws JSONException 解析失败
     */
    public static ArrayList<String> parseStringList(JSONArray jsons) throws JSONException {
        // jsons must be non-null, and an empty array gives an empty list.
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < jsons.length(); ++i) {
            list.add(jsons.getString(i));
        }
        return list;
    }

    /**
     * 解析根JSONObject下的一类key对应的列表，使用FastJSON转换到对应的Bean中，要注意Bean为JSONObject才可用
     *
     * @param json  解析的JSON对象
     * @param tag   key值
     * @param clazz 解析的类
     * @param <T>   范型类型
     * @return 解析的范型列表
     * @throws JSONException 解析异常
     */
    public static <T> ArrayList<T> parseList(JSONObject json, String tag, Class<T> clazz) throws JSONException {
        // A missing or non-array tag parses "[]" and yields an empty list. The result is wrapped
        // in a new ArrayList so callers can modify it.
        JSONArray jsons = getJSONArray(json, tag);
        return new ArrayList<>(JSON.parseArray(jsons.toString(), clazz));
    }

    /**
     * 解析JSONArray，使用FastJSON转换到对应的Bean中
     *
     * @param json  解析的json Array对象
     * @param clazz 解析的类
     * @param <T>   范型类型
     * @return 解析的范型列表
     */
    public static <T> ArrayList<T> parseList(JSONArray json, Class<T> clazz) {
        // json must be non-null.
        return new ArrayList<>(JSON.parseArray(json.toString(), clazz));
    }
}
