package net.duohuo.magappx;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.video.videoplay.VideoPlayActivity;

/**
 * Opens links: the app's own screens for appcode:// links that name one, the system for the
 * others.
 */
public class UrlScheme {
    /** the app's link scheme */
    public static String appcode = Ioc.getApplicationContext().getString(R.string.app_code);

    public static void toUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        Intent intent;
        if (appcode.equals(uri.getScheme()) && "videoContent".equals(uri.getHost())) {
            intent = new Intent(context, VideoPlayActivity.class);
            intent.putExtra("contentId", uri.getQueryParameter("contentId"));
        } else {
            intent = new Intent(Intent.ACTION_VIEW, uri);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // nothing on the device opens this link
        }
    }

    /**
     * A page that shows the link.
     */
    public static Fragment urlToFragment(String url) {
        BaseWebFragment fragment = new BaseWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }
}
