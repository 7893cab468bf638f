package net.duohuo.core.dataview;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A list row: its type picks the DataView, its data is what the view shows.
 */
public class TypeBean {
    private final String type;
    private final Object data;

    public TypeBean(String type, Object data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public Object getData() {
        return data;
    }

    /**
     * Each item becomes a row of its own "type"; its data is parsed into beanType when one is
     * given, and stays a JSONObject otherwise.
     */
    public static List parseList(String json, Class beanType) {
        List list = new ArrayList();
        JSONArray array = JSON.parseArray(json);
        for (int i = 0; array != null && i < array.size(); i++) {
            JSONObject item = array.getJSONObject(i);
            Object data = beanType == null ? item : item.toJavaObject(beanType);
            list.add(new TypeBean(item.getString("type"), data));
        }
        return list;
    }
}
