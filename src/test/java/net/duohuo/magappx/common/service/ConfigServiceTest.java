/*
 * Checks ConfigService.loadAd against a mock server. One queued answer holding a single ad must be
 * requested with the given place as a query parameter. The parsed PicAd list must then reach the
 * Task callback, keeping the ad's link and picture url.
 */
package net.duohuo.magappx.common.service;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Task;
import net.duohuo.magappx.common.dataview.model.PicAd;
import net.duohuo.testing.Async;
import net.duohuo.testing.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class ConfigServiceTest {
    @Rule
    public final TestServer testServer = new TestServer();
    private final MockWebServer server = testServer.server;

    @Test
    public void loadAdGivesThePlacesAds() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"success\":true,\"list\":[{\"link\":\"https://app.portal.example/ad\","
                + "\"showLabel\":true,\"pics\":[{\"url\":\"https://img.example/ad.png\"}]}]}"));
        // The callback adds to this list, and the test waits until the list is non-empty, because
        // the result arrives asynchronously.
        List<List<PicAd>> got = new ArrayList<>();
        Ioc.get(ConfigService.class).loadAd("quick_publish_plug_in_ad", new Task<List<PicAd>>() {
            @Override
            public void onResult(List<PicAd> ads) {
                got.add(ads);
            }
        });
        Async.await(() -> !got.isEmpty());
        // takeRequest returns the request the call made; the place passed to loadAd must appear as
        // its place parameter.
        assertEquals("quick_publish_plug_in_ad", server.takeRequest().getRequestUrl().queryParameter("place"));
        PicAd ad = got.get(0).get(0);
        assertEquals("https://app.portal.example/ad", ad.getLink());
        assertEquals("https://img.example/ad.png", ad.getPics().get(0).getUrl());
    }
}
