package net.duohuo.webview;

import android.content.Context;
import android.webkit.CookieManager;

import java.util.List;
import java.util.Map;

/**
 * Keeps the WebView's cookie store in step with the app's.
 */
public class CookieCompatUtil {

    public static void clearCookie(Context context) {
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }

    /**
     * Each map holds a "domain" URL and a Set-Cookie "cookieString" for it.
     */
    public static void synCookie(Context context, List<Map<String, String>> cookies) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        for (Map<String, String> cookie : cookies) {
            cookieManager.setCookie(cookie.get("domain"), cookie.get("cookieString"));
        }
        cookieManager.flush();
    }
}
