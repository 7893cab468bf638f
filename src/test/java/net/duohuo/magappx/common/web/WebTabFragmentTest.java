/*
 * Tests WebTabFragment, the launcher tab that shows a url in a web view. setUp queues a tab config
 * with two url tabs: the first carries mag_need_refresh=1 and the second does not. openTab builds
 * MainActivity, waits for both tabs, clicks one, and finds its fragment by the tag "tab" plus the
 * position. The tests cover loading with the app's cookies and a JavaScript interface, how the
 * title changes, the timing of pull-to-refresh, and the placeholder and progress bar during loads.
 */
package net.duohuo.magappx.common.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;

import net.duohuo.magapp.R;
import net.duohuo.magappx.main.MainActivity;
import net.duohuo.testing.Async;
import net.duohuo.testing.TestServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class WebTabFragmentTest {
    /**
     * Its mag_need_refresh=1 parameter is what turns pull-to-refresh on for this tab; ACT lacks it
     * and stays without.
     */
    private static final String FIND = "https://app.portal.example/find?mag_need_refresh=1";
    private static final String ACT = "https://app.portal.example/act";

    @Rule
    public final TestServer testServer = new TestServer();
    private final MockWebServer server = testServer.server;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Queued before each test, so the launcher's tab request, sent when openTab builds
        // MainActivity, receives these two tabs.
        server.enqueue(new MockResponse().setBody("{\"success\":true,\"data\":{\"tabs\":["
                + "{\"title\":\"发现\",\"type\":\"url\",\"url\":\"" + FIND + "\"},"
                + "{\"title\":\"活动\",\"type\":\"url\",\"url\":\"" + ACT + "\"}]}}"));
    }

    /** Opens the launcher and the url tab at position, and gives that tab's web view. */
    private WebTabFragment openTab(int position) {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout tabsV = activity.findViewById(R.id.main_tabs);
        // The tab buttons are added only after the config answer arrives, so the click waits until
        // both exist.
        Async.await(() -> tabsV.getChildCount() == 2);
        tabsV.getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (WebTabFragment) activity.getSupportFragmentManager().findFragmentByTag("tab" + position);
    }

    private static ShadowWebView web(WebTabFragment fragment) {
        return shadowOf(fragment.webView);
    }

    private static TextView title(WebTabFragment fragment) {
        return fragment.getView().findViewById(R.id.navi_title);
    }

    @Test
    public void urlTabLoadsItsUrlWithTheAppsCookiesAndShowsTheTitle() {
        // A cookie stored in the app's jar before the tab opens must appear in the web view's
        // CookieManager for the same url.
        new SimpleCookieJar().saveFromResponse(HttpUrl.get(FIND),
                Collections.singletonList(Cookie.parse(HttpUrl.get(FIND), "sid=abc; Path=/; Max-Age=3600")));
        WebTabFragment fragment = openTab(0);

        assertEquals(FIND, web(fragment).getLastLoadedUrl());
        assertEquals("sid=abc", CookieManager.getInstance().getCookie(FIND));
        // The page gets a WebObj exposed under the name MagApp.
        assertTrue(web(fragment).getJavascriptInterface("MagApp") instanceof WebObj);
        assertTrue(fragment.navibarView.isShown());
        assertEquals(View.GONE, fragment.normalNaviV.getVisibility());
        // Until the page reports a title, the bar shows the default title text.
        assertEquals("网页", title(fragment).getText().toString());

        web(fragment).getWebChromeClient().onReceivedTitle(fragment.webView, "发现好店");
        assertEquals("发现好店", title(fragment).getText().toString());
        // a title that is only the page's address without its scheme keeps the one shown
        web(fragment).getWebChromeClient().onReceivedTitle(fragment.webView, "app.portal.example/find?mag_need_refresh=1");
        assertEquals("发现好店", title(fragment).getText().toString());

        fragment.webView.loadUrl("https://app.portal.example/shop/3");
        // refresh goes back to the tab's own url even after the web view has navigated to another
        // page.
        fragment.refresh();
        assertEquals(FIND, web(fragment).getLastLoadedUrl());
    }

    @Test
    public void pullToRefreshIsOnOnlyForMagNeedRefreshAndReloads() throws Exception {
        WebTabFragment fragment = openTab(0);
        assertTrue(fragment.swipeRefreshLayout.isEnabled());
        // The listener is a private field of SwipeRefreshLayout, so it is read by reflection and
        // its onRefresh is called as a swipe would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        fragment.swipeRefreshLayout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(fragment.swipeRefreshLayout)).onRefresh();
        // The reload is delayed: nothing has happened after 500 ms, and by 600 ms the web view has
        // reloaded once and the spinner has stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0, web(fragment).getReloadInvocations());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, web(fragment).getReloadInvocations());
        assertFalse(fragment.swipeRefreshLayout.isRefreshing());

        activity.<LinearLayout>findViewById(R.id.main_tabs).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WebTabFragment act = (WebTabFragment) activity.getSupportFragmentManager().findFragmentByTag("tab1");
        assertEquals(ACT, web(act).getLastLoadedUrl());
        // The second tab's url has no mag_need_refresh, so its pull-to-refresh is disabled.
        assertFalse(act.swipeRefreshLayout.isEnabled());
    }

    @Test
    public void placeholderShowsOnTheFirstLoadUntil20PercentAndTheBarFinishesPast50() {
        WebTabFragment fragment = openTab(0);
        ImageView placeholder = fragment.getView().findViewById(R.id.list_empty_image);
        View bar = fragment.getView().findViewById(R.id.web_progress);

        // The first page start shows an animated placeholder image together with the progress bar.
        web(fragment).getWebViewClient().onPageStarted(fragment.webView, FIND, null);
        assertEquals(View.VISIBLE, placeholder.getVisibility());
        assertTrue(((AnimationDrawable) placeholder.getDrawable()).isRunning());
        assertEquals(View.VISIBLE, bar.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // The bar stays shown even after 1100 ms with no progress reported.
        assertEquals(View.VISIBLE, bar.getVisibility());

        web(fragment).getWebChromeClient().onProgressChanged(fragment.webView, 20);
        assertEquals(View.VISIBLE, placeholder.getVisibility());
        // The placeholder hides only above 20 percent: 20 keeps it and 21 removes it, while the
        // bar stays.
        web(fragment).getWebChromeClient().onProgressChanged(fragment.webView, 21);
        assertEquals(View.GONE, placeholder.getVisibility());
        assertEquals(View.VISIBLE, bar.getVisibility());
        web(fragment).getWebChromeClient().onProgressChanged(fragment.webView, 51);
        // Once progress passes 50, the bar hides within 200 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.GONE, bar.getVisibility());

        // later loads run the bar again but not the placeholder
        web(fragment).getWebViewClient().onPageStarted(fragment.webView, "https://app.portal.example/shop/3", null);
        assertEquals(View.GONE, placeholder.getVisibility());
        assertEquals(View.VISIBLE, bar.getVisibility());
    }
}
