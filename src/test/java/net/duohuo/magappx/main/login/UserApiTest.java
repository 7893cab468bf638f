/*
 * Checks UserApi.afterLogin. With no token it returns false, skips the callback and shows
 * LoginHintDialogFragment while leaving the activity open. Once UserPreference has a token, it
 * returns true and runs the callback.
 */
package net.duohuo.magappx.main.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.dialog.LoginHintDialogFragment;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserApiTest {

    @Test
    public void afterLoginRunsTheCallbackOnlyWhenSignedIn() {
        MagBaseActivity activity = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        // A one-element array so that the lambdas can count their runs.
        int[] runs = {0};
        assertFalse(UserApi.afterLogin(activity, () -> runs[0]++));
        // Idle so the pending fragment transaction runs before the dialog lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, runs[0]);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("LoginHintDialogFragment") instanceof LoginHintDialogFragment);
        assertFalse(activity.isFinishing());

        Ioc.get(UserPreference.class).token = "token-101";
        assertTrue(UserApi.afterLogin(activity, () -> runs[0]++));
        // The count is already 1 when afterLogin returns, so the callback runs during the call.
        assertEquals(1, runs[0]);
    }
}
