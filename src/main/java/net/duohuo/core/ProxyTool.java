/*
 * Finds and caches, per class, the generated injector named after the class plus "$$Proxy", then
 * runs inject with a context followed by injectEvent on the target.
 */
package net.duohuo.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import net.duohuo.core.ioc.Ioc;

/**
 * Runs the ClassName$$Proxy injector of an object's class, if that class has one.
 */
public class ProxyTool {
    private static final Map<Class<?>, IProxy> proxies = new HashMap<>();

    public static void inject(Object target) {
        IProxy proxy = proxyOf(target.getClass());
        if (proxy == null) {
            return;
        }
        // A target that is itself a Context is injected with itself; any other target gets the
        // application context from Ioc.
        Context context = target instanceof Context ? (Context) target : Ioc.getApplicationContext();
        proxy.inject(context, target);
        proxy.injectEvent(target);
    }

    private static synchronized IProxy proxyOf(Class<?> type) {
        if (!proxies.containsKey(type)) {
            IProxy proxy = null;
            try {
                proxy = (IProxy) Class.forName(type.getName() + "$$Proxy").newInstance();
            } catch (Exception e) {
                // no injector for this class
            }
            // A null entry is stored as well, so a class without an injector costs only one
            // reflective lookup.
            proxies.put(type, proxy);
        }
        return proxies.get(type);
    }
}
