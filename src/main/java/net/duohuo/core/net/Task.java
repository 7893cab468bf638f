package net.duohuo.core.net;

/**
 * Callback of a request: buildResult runs off the main thread, then onResult on it; a failed
 * request ends in onError. Subclasses are anonymous classes that use their outer class's names, so
 * this class declares no fields.
 */
public class Task<T> {

    @SuppressWarnings("unchecked")
    public T buildResult(Result result) {
        return (T) result;
    }

    public void onResult(T t) {
    }

    public void onError() {
    }
}
