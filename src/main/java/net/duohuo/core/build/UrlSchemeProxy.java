package net.duohuo.core.build;

import android.content.Context;

import net.duohuo.magappx.UrlScheme;

/**
 * Builds the app's own links and opens them through UrlScheme.
 */
public class UrlSchemeProxy {

    public static UserHome userHome(Context context) {
        return new UserHome(context);
    }

    /**
     * A user's home page: appcode://userHome?userId=ID.
     */
    public static class UserHome {
        private final Context context;
        private String userId = "";

        UserHome(Context context) {
            this.context = context;
        }

        public UserHome userId(String userId) {
            this.userId = userId;
            return this;
        }

        public void go() {
            UrlScheme.toUrl(context, UrlScheme.appcode + "://userHome?userId=" + userId);
        }
    }
}
