package net.duohuo.magappx.main.login;

import android.app.Activity;
import android.text.TextUtils;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.LoginHintUtil;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * Sign-in checks. Signing in itself belongs to the sign-in service, which this app does not hold.
 */
public class UserApi {

    public static boolean checkLogin() {
        return !TextUtils.isEmpty(Ioc.get(UserPreference.class).token);
    }

    /**
     * Runs the callback (if any) and returns true when the user is signed in; otherwise tells the
     * user to sign in and returns false.
     */
    public static boolean afterLogin(Activity activity, LoginCallBack callBack) {
        if (checkLogin()) {
            if (callBack != null) {
                callBack.onLogin();
            }
            return true;
        }
        if (activity instanceof MagBaseActivity) {
            LoginHintUtil.showLoginHint((MagBaseActivity) activity, false);
        } else {
            Ioc.get(IDialog.class).showToastShort(activity, "请先登录");
        }
        return false;
    }

    public interface LoginCallBack {
        void onLogin();
    }
}
