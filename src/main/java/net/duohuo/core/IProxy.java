package net.duohuo.core;

import android.content.Context;

/**
 * Contract of the generated ClassName$$Proxy injectors that fill a target's extras and events.
 */
public interface IProxy<T> {

    void injectEvent(T target);

    void inject(Context context, T target);

    void unInjectEvent(T target);
}
