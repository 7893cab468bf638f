/*
 * Gives OkHttp a cookie jar backed by a PersistentCookieStore. Cookies from each response are
 * stored against the response URL and returned for later requests that the store matches.
 * synCookieToWebView copies the unexpired stored cookies to the WebView side through
 * CookieCompatUtil, each as an origin string plus a rebuilt Set-Cookie line, and clearCookie
 * empties both sides.
 */
package net.duohuo.magappx.common.web;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.PersistentCookieStore;
import net.duohuo.webview.CookieCompatUtil;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class SimpleCookieJar implements CookieJar {
	private final PersistentCookieStore cookieStore = new PersistentCookieStore(Ioc.getApplicationContext());
	public void clearCookie(){
		cookieStore.removeAll();
		CookieCompatUtil.clearCookie(Ioc.getApplicationContext());
	}

	public synchronized void synCookieToWebView(){
		List<Cookie> cookies = cookieStore.getCookies();
		List<Map<String,String>> cookieObjList = new ArrayList<>();
		for (Cookie it : cookies){
			// Cookies whose expiry time has already passed are skipped, not copied.
			if (it.expiresAt() < System.currentTimeMillis()){
				continue;
			}
			Map<String,String> cookieObj = new HashMap<>();
			String domain = it.domain();
			if (domain.startsWith(".")){
				domain = domain.substring(1);
			}
			domain = (it.secure()?"https://":"http://") + domain;
			String  cookie = buildSetCookieString(it);
			Log.d("SimpleCookieJar", "synCookie: url="+domain);
			cookieObj.put("domain", domain);
			cookieObj.put("cookieString", cookie);
			cookieObjList.add(cookieObj);
		}
		CookieCompatUtil.synCookie(Ioc.getApplicationContext(),cookieObjList);
	}

	private String buildSetCookieString(Cookie cookie) {
			StringBuilder sb = new StringBuilder();
			sb.append(cookie.name()).append("=").append(cookie.value());
			// Host-only cookies get no Domain attribute. Domain cookies get one, with a leading
			// dot added when it is missing.
			if (!cookie.hostOnly()) {
				String domainName = cookie.domain();
				if (!domainName.startsWith(".")) {
					domainName = "." + domainName;
				}
				sb.append("; Domain=").append(domainName);
			}
			sb.append("; Path=").append(cookie.path());
			// Expires is written for every expiry value except Long.MIN_VALUE.
			if (cookie.expiresAt() != Long.MIN_VALUE) {
				sb.append("; Expires=").append(formatExpires(cookie.expiresAt()));
			}
			if (cookie.secure()) {
				sb.append("; Secure");
			}
			if (cookie.httpOnly()) {
				sb.append("; HttpOnly");
			}
			return sb.toString();
		}

	private String formatExpires(long expire) {
		// A new formatter is made on each call because SimpleDateFormat is not thread-safe. The US
		// locale and GMT keep day and month names in English and the time in GMT.
		SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("GMT"));
		return format.format(new Date(expire));
	}


	@Override
	public void saveFromResponse(HttpUrl httpUrl, List<Cookie> list) {
		// A null or empty list stores nothing.
		if (list != null && list.size() > 0) {
			Iterator<Cookie> it = list.iterator();
			while (it.hasNext()) {
				Cookie cur = it.next();
				cookieStore.add(httpUrl, cur);
			}
		}
	}

	@Override
	public List<Cookie> loadForRequest(HttpUrl httpUrl) {
		return cookieStore.get(httpUrl);
	}
}
