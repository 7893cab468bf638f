/*
 * Polls a condition, running the Robolectric main looper between checks, until it holds. If 10
 * seconds pass first, it fails the test.
 */
package net.duohuo.testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Waits for work that ends on the main thread (Net delivers its answers there).
 */
public class Async {

    /**
     * Each round idles the main looper so posted callbacks run, then sleeps 5 ms so background
     * threads can progress. The last idle runs whatever the deciding callback posted.
     */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
