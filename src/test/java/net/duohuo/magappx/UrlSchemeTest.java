package net.duohuo.magappx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UrlSchemeTest {

    @Test
    public void outsideLinkGoesToTheSystemAndEmptyLinkIsIgnored() {
        Application app = RuntimeEnvironment.getApplication();
        UrlScheme.toUrl(app, "");
        assertNull(shadowOf(app).getNextStartedActivity());

        UrlScheme.toUrl(app, "https://app.portal.example/page?id=3");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://app.portal.example/page?id=3", intent.getDataString());
    }
}
