package net.duohuo.core.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * fastjson helpers that never throw: a missing key or unparsable input gives an empty value.
 * JSON may be given as a JSONObject/JSONArray or as its text.
 */
public class SafeJsonUtil {

    /**
     * The bean, or null when the input cannot be parsed into it.
     */
    public static <T> T parseBean(Object json, Class<T> type) {
        try {
            JSONObject jo = toJSONObject(json);
            return jo == null ? null : jo.toJavaObject(type);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The list, or null when the input cannot be parsed into it.
     */
    public static <T> List<T> parseList(Object json, Class<T> type) {
        try {
            JSONArray array = json instanceof JSONArray ? (JSONArray) json : JSON.parseArray((String) json);
            return array == null ? null : array.toJavaList(type);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The value under key, which may be a dotted path ("user.name"); "" when there is none.
     */
    public static String getString(Object json, String key) {
        JSONObject jo = toJSONObject(json);
        String[] path = key.split("\\.");
        for (int i = 0; jo != null && i < path.length - 1; i++) {
            jo = getJSONObject(jo, path[i]);
        }
        if (jo == null || jo.get(path[path.length - 1]) == null) {
            return "";
        }
        return jo.getString(path[path.length - 1]);
    }

    public static JSONObject getJSONObject(JSONObject json, String key) {
        Object value = json == null ? null : json.get(key);
        return value instanceof JSONObject ? (JSONObject) value : null;
    }

    /**
     * The array under key; an empty array when there is none.
     */
    public static JSONArray getJSONArray(JSONObject json, String key) {
        Object value = json == null ? null : json.get(key);
        return value instanceof JSONArray ? (JSONArray) value : new JSONArray();
    }

    public static JSONObject getJSONObjectFromArray(JSONArray array, int index) {
        Object value = array == null || index < 0 || index >= array.size() ? null : array.get(index);
        return value instanceof JSONObject ? (JSONObject) value : null;
    }

    public static boolean getBoolean(JSONObject json, String key) {
        return getBoolean(getString(json, key));
    }

    /**
     * "1" and "true" are true; anything else is false.
     */
    public static boolean getBoolean(String value) {
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }

    /**
     * The whole number the text holds, 0 when it holds none.
     */
    public static int getInteger(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    private static JSONObject toJSONObject(Object json) {
        try {
            return json instanceof JSONObject ? (JSONObject) json : JSON.parseObject((String) json);
        } catch (Exception e) {
            return null;
        }
    }
}
