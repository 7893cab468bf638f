/*
 * Helpers for screen width, dp conversion and the soft keyboard. The width comes from the activity
 * passed to init, else from the application context held by Ioc.
 */
package net.duohuo.core.util;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import net.duohuo.core.ioc.Ioc;

public class IUtil {
    private static int displayWidth;

    /**
     * Takes the screen width from the activity.
     */
    public static void init(Activity activity) {
        displayWidth = activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayWidth() {
        // Zero means init has not run yet.
        if (displayWidth > 0) {
            return displayWidth;
        }
        return Ioc.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to nearest: 3 dp at density 1.5 is 4.5, plus 0.5 gives
        // 5.0, so the result is 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Focuses the field and opens the keyboard once the field is laid out.
     */
    public static void delayShowSoftInput(final EditText editText) {
        editText.requestFocus();
        // The 200 ms delay gives the focused field time before the keyboard is requested.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                inputMethodManager(editText).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 200);
    }

    public static void hideSoftInput(EditText editText) {
        inputMethodManager(editText).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    private static InputMethodManager inputMethodManager(EditText editText) {
        return (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
