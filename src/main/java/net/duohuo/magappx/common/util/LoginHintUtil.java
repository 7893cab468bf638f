/*
 * Shows a login prompt dialog over a given activity. It does not show the dialog at once: it posts
 * the work to the activity's decor view and checks when the task runs that the activity is still
 * usable. The one-argument overload passes isFinish as true.
 */
package net.duohuo.magappx.common.util;

import android.os.Bundle;

import java.lang.ref.WeakReference;

import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.dialog.LoginHintDialogFragment;

public class LoginHintUtil {

    /**
     * Shortcut that always passes true for isFinish.
     */
    public static void showLoginHint(MagBaseActivity activity) {
        showLoginHint(activity, true);
    }

    /**
     * 展示未登录提示
     *
     * @param activity 展示提示的页面
     * @param isFinish 传给提示弹窗的isFinish参数
     */
    public static void showLoginHint(MagBaseActivity activity, boolean isFinish) {
        // A weak reference keeps the queued task from holding the activity alive. A null activity
        // yields a null reference, so the method returns without posting anything.
        WeakReference<MagBaseActivity> ref = new WeakReference<>(activity);
        if (ref.get() == null) {
            return;
        }

        ref.get()
                .getWindow()
                .getDecorView()
                .post(() -> {
                    MagBaseActivity a = ref.get();
                    // The activity can close between post and run, and showing a fragment on a
                    // finishing or destroyed activity is skipped.
                    if (a == null || a.isFinishing() || a.isDestroyed()) {
                        return;
                    }
                    LoginHintDialogFragment fragment = new LoginHintDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isFinish", isFinish);
                    fragment.setArguments(bundle);
                    // A fixed tag is used, so the dialog can be found again by that name in the
                    // fragment manager.
                    fragment.show(a.getSupportFragmentManager(), "LoginHintDialogFragment");
                });

    }
}
