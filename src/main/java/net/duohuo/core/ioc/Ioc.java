package net.duohuo.core.ioc;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import net.duohuo.core.util.Preference;

/**
 * Service locator: one instance per class, interfaces bound to their implementation, and the
 * application context. The Application sets it up at start.
 */
public class Ioc {
    private static Context context;
    private static final Map<Class<?>, Class<?>> bindings = new HashMap<>();
    private static final Map<Class<?>, Object> instances = new HashMap<>();

    /**
     * Starts afresh for this application: instances made for an earlier one are dropped.
     */
    public static synchronized void initApplication(Context application) {
        context = application;
        instances.clear();
    }

    public static synchronized void bind(Class<?> type, Class<?> implementation) {
        bindings.put(type, implementation);
    }

    public static Context getApplicationContext() {
        return context;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T get(Class<T> type) {
        Object instance = instances.get(type);
        if (instance == null) {
            Class<?> implementation = bindings.containsKey(type) ? bindings.get(type) : type;
            try {
                instance = implementation.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("cannot create " + implementation, e);
            }
            if (instance instanceof Preference) {
                ((Preference) instance).load();
            }
            instances.put(type, instance);
        }
        return (T) instance;
    }
}
