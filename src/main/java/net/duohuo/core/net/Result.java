package net.duohuo.core.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * A server answer: a JSON object with "success", "msg", "data" and "list".
 */
public class Result {
    public JSONObject jo;
    public String originPlain;
    private final String plain;
    boolean cache;

    /**
     * Throws when the text is not a JSON object.
     */
    public Result(String plain) {
        this.plain = plain;
        this.originPlain = plain;
        this.jo = JSON.parseObject(plain);
        if (jo == null) {
            throw new IllegalArgumentException("not a JSON object: " + plain);
        }
    }

    public boolean success() {
        return jo.getBooleanValue("success");
    }

    public String msg() {
        return jo.getString("msg");
    }

    public JSONObject getData() {
        return jo.getJSONObject("data");
    }

    public JSONArray getList() {
        return jo.getJSONArray("list");
    }

    public JSONObject json() {
        return jo;
    }

    public String plain() {
        return plain;
    }

    /**
     * True for an answer stored earlier rather than fetched now.
     */
    public boolean isCache() {
        return cache;
    }
}
