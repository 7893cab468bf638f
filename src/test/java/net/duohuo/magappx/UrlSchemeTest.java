/*
 * Checks two entry points of UrlScheme under Robolectric. toUrl starts nothing for an empty link,
 * and hands an outside https link to the system as an ACTION_VIEW intent that carries the link
 * unchanged. urlToFragment gives a fragment whose view, once attached, is a web view that loaded
 * that same link.
 */
package net.duohuo.magappx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UrlSchemeTest {

    @Test
    public void outsideLinkGoesToTheSystemAndEmptyLinkIsIgnored() {
        Application app = RuntimeEnvironment.getApplication();
        UrlScheme.toUrl(app, "");
        // An empty link must leave the started-activity queue empty, which the shadow reports as
        // null.
        assertNull(shadowOf(app).getNextStartedActivity());

        UrlScheme.toUrl(app, "https://app.portal.example/page?id=3");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://app.portal.example/page?id=3", intent.getDataString());
    }

    @Test
    public void linkFragmentShowsTheLink() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = UrlScheme.urlToFragment("https://app.portal.example/page?id=3");
        // commitNow attaches the fragment at once, so its view exists when the next line reads the
        // web view.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals("https://app.portal.example/page?id=3", shadowOf((WebView) fragment.getView()).getLastLoadedUrl());
    }
}
