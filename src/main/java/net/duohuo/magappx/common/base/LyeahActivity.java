/*
 * Base activity that shows short toasts through the Ioc-bound dialog service; getActivity returns
 * itself so subclasses can narrow the type.
 */
package net.duohuo.magappx.common.base;

import androidx.fragment.app.FragmentActivity;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;

/**
 * Base of the app's activities.
 */
public class LyeahActivity extends FragmentActivity {

    public void showToast(String msg) {
        Ioc.get(IDialog.class).showToastShort(this, msg);
    }

    public LyeahActivity getActivity() {
        return this;
    }
}
