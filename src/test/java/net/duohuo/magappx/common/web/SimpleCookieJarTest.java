/*
 * Checks cookie handling through Net and SimpleCookieJar. A Set-Cookie on one answer must go back
 * as a Cookie header on the next request. A new jar must see the stored cookie, and
 * synCookieToWebView must copy it into the WebView CookieManager. After clearCookie, jars created
 * later load nothing.
 */
package net.duohuo.magappx.common.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.webkit.CookieManager;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.testing.Async;
import net.duohuo.testing.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class SimpleCookieJarTest {
    @Rule
    public final TestServer testServer = new TestServer();
    private final MockWebServer server = testServer.server;

    /**
     * Makes one GET through Net and blocks until its Task gets a result; the one-element array
     * lets the callback set a flag the wait can see.
     */
    private void get() {
        boolean[] done = {false};
        Net.url("https://apps.example/mag/a").get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                done[0] = true;
            }
        });
        Async.await(() -> done[0]);
    }

    @Test
    public void cookieFromOneAnswerGoesWithTheNextRequestAndToTheWebView() throws Exception {
        server.enqueue(new MockResponse().addHeader("Set-Cookie", "sid=abc; Path=/; Max-Age=3600").setBody("{\"success\":true}"));
        server.enqueue(new MockResponse().setBody("{\"success\":true}"));
        get();
        get();
        // The first request went out before any cookie was stored, so it carries no Cookie header.
        assertNull(server.takeRequest().getHeader("Cookie"));
        assertEquals("sid=abc", server.takeRequest().getHeader("Cookie"));

        // A freshly created jar still returns the cookie, so the stored cookies outlive a single
        // jar instance.
        SimpleCookieJar jar = new SimpleCookieJar();
        assertEquals("abc", jar.loadForRequest(server.url("/x")).get(0).value());
        jar.synCookieToWebView();
        assertEquals("sid=abc", CookieManager.getInstance().getCookie("http://" + server.getHostName()));

        // After clearing, yet another new jar loads nothing for the same url.
        jar.clearCookie();
        assertEquals(0, new SimpleCookieJar().loadForRequest(server.url("/x")).size());
    }
}
