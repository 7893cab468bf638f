/*
 * An in-memory map of cookies is filled from SharedPreferences in the constructor, and each change
 * is written through, so both hold the same entries under the same key. add stores or removes a
 * cookie, get filters the map for a URL, getCookies copies it and removeAll empties both, all
 * under the store's lock.
 */
package net.duohuo.core.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * OkHttp cookies kept in SharedPreferences, so they outlive the process. A cookie replaces the one
 * with the same domain, path and name.
 */
public class PersistentCookieStore {
    private final SharedPreferences preferences;
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public PersistentCookieStore(Context context) {
        preferences = context.getSharedPreferences("cookie_store", Context.MODE_PRIVATE);
        for (Object stored : preferences.getAll().values()) {
            // Each stored value is the JSON text that toJson wrote, and fromJson rebuilds the
            // cookie; expired cookies are rebuilt too, which get then skips.
            Cookie cookie = fromJson(JSONObject.parseObject((String) stored));
            cookies.put(keyOf(cookie), cookie);
        }
    }

    public synchronized void add(HttpUrl url, Cookie cookie) {
        String key = keyOf(cookie);
        // An already expired cookie, such as one a server sends to delete itself, removes the
        // stored cookie with that key instead of being kept.
        if (cookie.expiresAt() < System.currentTimeMillis()) {
            cookies.remove(key);
            preferences.edit().remove(key).apply();
        } else {
            cookies.put(key, cookie);
            // apply writes to disk in the background, and the in-memory map is already updated by
            // then.
            preferences.edit().putString(key, toJson(cookie).toJSONString()).apply();
        }
    }

    /**
     * The unexpired cookies that go with a request to the URL.
     */
    public synchronized List<Cookie> get(HttpUrl url) {
        List<Cookie> matching = new ArrayList<>();
        for (Cookie cookie : cookies.values()) {
            if (cookie.matches(url) && cookie.expiresAt() >= System.currentTimeMillis()) {
                matching.add(cookie);
            }
        }
        return matching;
    }

    public synchronized List<Cookie> getCookies() {
        return new ArrayList<>(cookies.values());
    }

    public synchronized void removeAll() {
        cookies.clear();
        preferences.edit().clear().apply();
    }

    private static String keyOf(Cookie cookie) {
        // Domain "example.com", path "/" and name "sid" give the key "example.com/|sid".
        return cookie.domain() + cookie.path() + "|" + cookie.name();
    }

    private static JSONObject toJson(Cookie cookie) {
        JSONObject jo = new JSONObject();
        jo.put("name", cookie.name());
        jo.put("value", cookie.value());
        jo.put("expiresAt", cookie.expiresAt());
        jo.put("domain", cookie.domain());
        jo.put("path", cookie.path());
        jo.put("secure", cookie.secure());
        jo.put("httpOnly", cookie.httpOnly());
        jo.put("hostOnly", cookie.hostOnly());
        return jo;
    }

    private static Cookie fromJson(JSONObject jo) {
        Cookie.Builder builder = new Cookie.Builder().name(jo.getString("name")).value(jo.getString("value"))
                .expiresAt(jo.getLongValue("expiresAt")).path(jo.getString("path"));
        // hostOnly picks between hostOnlyDomain and domain, so a restored cookie matches the same
        // hosts as before.
        if (jo.getBooleanValue("hostOnly")) {
            builder.hostOnlyDomain(jo.getString("domain"));
        } else {
            builder.domain(jo.getString("domain"));
        }
        if (jo.getBooleanValue("secure")) {
            builder.secure();
        }
        if (jo.getBooleanValue("httpOnly")) {
            builder.httpOnly();
        }
        return builder.build();
    }
}
