/*
 * Launches MainActivity against a mock server with one queued config answer that lists two tabs.
 * It checks that one tab view appears per entry, in order, then that the config request went to
 * the config path with the app's User-Agent prefix.
 */
package net.duohuo.magappx.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;
import android.widget.TextView;

import net.duohuo.magapp.R;
import net.duohuo.testing.Async;
import net.duohuo.testing.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final TestServer testServer = new TestServer();
    private final MockWebServer server = testServer.server;

    @Test
    public void launcherShowsTheConfiguredTabs() throws Exception {
        // Both tabs have type other, so only their titles are checked.
        server.enqueue(new MockResponse().setBody("{\"success\":true,\"data\":{\"tabs\":["
                + "{\"title\":\"首页\",\"type\":\"other\"},{\"title\":\"发现\",\"type\":\"other\"}]}}"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout tabsV = activity.findViewById(R.id.main_tabs);
        // Tabs appear only after the answer has been handled, so the test polls.
        Async.await(() -> tabsV.getChildCount() == 2);
        assertEquals("首页", ((TextView) tabsV.getChildAt(0)).getText().toString());
        assertEquals("发现", ((TextView) tabsV.getChildAt(1)).getText().toString());

        // takeRequest returns the earliest recorded request, which is expected to be the config
        // request.
        RecordedRequest request = server.takeRequest();
        assertEquals("/mag/index/v2/index/config", request.getRequestUrl().encodedPath());
        assertTrue(request.getHeader("User-Agent").startsWith("MAGAPPX|1.0-6.5.0-162|Android "));
    }
}
