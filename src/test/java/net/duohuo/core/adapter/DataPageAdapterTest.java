/*
 * Robolectric tests of DataPageAdapter against a MockWebServer from the TestServer rule. refresh
 * and next ask for pages; each answer counts into loads or fails through the adapter's success
 * callback, and load waits for that count to grow before a test checks the request and the rows.
 * The tests cover the p, step and last_time parameters, repeated ids and rows by a blacklisted
 * author being left out, the end of the list, the stored page served on a network error, a
 * first-page answer arriving after page 2 was asked, a failed page being asked again, and a
 * fragment being handed to row views.
 */
package net.duohuo.core.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.net.Task;
import net.duohuo.core.net.cache.CachePolicy;
import net.duohuo.magappx.live.dataview.LivePicTextWordDataView;
import net.duohuo.testing.Async;
import net.duohuo.testing.TestServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class DataPageAdapterTest {
    @Rule
    public final TestServer testServer = new TestServer();
    private final MockWebServer server = testServer.server;
    private Activity activity;
    private DataPageAdapter adapter;
    /**
     * Counts of answers the adapter reported as loaded and as failed; load waits on their sum.
     */
    private int loads;
    private int fails;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        adapter = new DataPageAdapter(activity, "https://apps.example/mag/list", "row");
        new ListView(activity).setAdapter(adapter);
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                loads++;
            }

            @Override
            public void onLoadFail() {
                fails++;
            }
        });
    }

    /**
     * Builds a successful list answer; with no items, such as page("t3"), the list is empty.
     */
    private static MockResponse page(String lastTime, String... items) {
        return new MockResponse().setBody("{\"success\":true,\"last_time\":\"" + lastTime + "\",\"list\":["
                + String.join(",", items) + "]}");
    }

    /**
     * Waits until one more answer, loaded or failed, has been counted since the action ran.
     */
    private void load(Runnable action) {
        int before = loads + fails;
        action.run();
        Async.await(() -> loads + fails > before);
    }

    /**
     * Reads the id of each row's JSON data, in adapter order.
     */
    private List<String> ids() {
        List<String> ids = new ArrayList<>();
        for (Object value : adapter.getValues()) {
            ids.add(((JSONObject) ((TypeBean) value).getData()).getString("id"));
        }
        return ids;
    }

    @Test
    public void pagesThroughTheListDroppingRepeatsAndBlockedAuthors() throws Exception {
        // Blocks user 9, so item 2 of the first page must be left out.
        RuntimeEnvironment.getApplication().getSharedPreferences("blacklist", Context.MODE_PRIVATE)
                .edit().putStringSet("user_ids", Collections.singleton("9")).commit();
        server.enqueue(page("t1", "{\"id\":1}", "{\"id\":2,\"user\":{\"user_id\":\"9\"}}", "{\"id\":3}"));
        server.enqueue(page("t2", "{\"id\":3}", "{\"id\":4}"));
        server.enqueue(page("t3"));
        server.enqueue(page("t9", "{\"id\":7}"));

        load(adapter::refresh);
        RecordedRequest first = server.takeRequest();
        assertEquals("/mag/list", first.getRequestUrl().encodedPath());
        assertEquals("1", first.getRequestUrl().queryParameter("p"));
        assertEquals("20", first.getRequestUrl().queryParameter("step"));
        assertEquals("", first.getRequestUrl().queryParameter("last_time"));
        // Item 2 is gone because its author is blocked.
        assertEquals(List.of("1", "3"), ids());

        load(adapter::next);
        RecordedRequest second = server.takeRequest();
        assertEquals("2", second.getRequestUrl().queryParameter("p"));
        assertEquals("t1", second.getRequestUrl().queryParameter("last_time"));
        // The second page's 3 repeats a row already shown, so only 4 is added; last_time carries
        // the first page's "t1".
        assertEquals(List.of("1", "3", "4"), ids());

        load(adapter::next);
        // The empty third page ends the list, so a further next sends no request: the server still
        // counts 3.
        assertFalse(adapter.hasMore());
        adapter.next();
        assertEquals(3, server.getRequestCount());

        // Takes the third request off the queue so the next takeRequest returns the refresh.
        server.takeRequest();
        load(adapter::refresh);
        RecordedRequest again = server.takeRequest();
        assertEquals("1", again.getRequestUrl().queryParameter("p"));
        assertEquals("", again.getRequestUrl().queryParameter("last_time"));
        // Refresh starts over at p=1 with an empty last_time and replaces every row.
        assertEquals(List.of("7"), ids());
    }

    @Test
    public void storedPageServesWhenTheServerFails() {
        adapter.cache(CachePolicy.POLICY_ON_NET_ERROR);
        server.enqueue(page("t1", "{\"id\":1}", "{\"id\":2}"));
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody("not json"));

        // The first refresh stores its page; after clear, the 500 answer counts one failure while
        // the rows come back from the stored page.
        load(adapter::refresh);
        adapter.clear();
        load(adapter::refresh);
        Async.await(() -> fails == 1);
        assertEquals(List.of("1", "2"), ids());

        // Without the cache the unreadable answer is a second failure and no rows are served from
        // storage.
        adapter.cache(CachePolicy.POLICY_NOCACHE);
        load(adapter::refresh);
        assertEquals(2, fails);
        assertEquals(3, server.getRequestCount());
    }

    @Test
    public void firstPageAnswerReplacesRowsEvenWhenTheNextPageWasAskedMeanwhile() throws Exception {
        server.enqueue(page("t1", "{\"id\":1}", "{\"id\":2}"));
        server.enqueue(page("t1", "{\"id\":1}", "{\"id\":2}"));
        server.enqueue(page("t2", "{\"id\":3}"));
        load(adapter::refresh);

        adapter.refresh();
        // The answer is built off the main thread; ask for page 2 before it reaches the adapter.
        long end = System.currentTimeMillis() + 10000;
        // Leaves the loop once the request is no longer loading but the main looper has work
        // queued, meaning the answer is built but not yet delivered; it gives up after ten
        // seconds.
        while ((adapter.dataPage.isLoading || shadowOf(Looper.getMainLooper()).isIdle())
                && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }
        adapter.next();
        Async.await(() -> server.getRequestCount() == 3 && loads == 3);
        // The late first page still replaces the rows, and page 2 is added after it.
        assertEquals(List.of("1", "2", "3"), ids());
    }

    @Test
    public void aFailedPageIsAskedForAgain() throws Exception {
        server.enqueue(page("t1", "{\"id\":1}"));
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(page("t2", "{\"id\":2}"));
        load(adapter::refresh);
        // This page 2 request gets the 500 answer and counts a failure.
        load(adapter::next);
        load(adapter::next);
        server.takeRequest();
        server.takeRequest();
        // The page that failed is asked for again rather than skipped to page 3.
        assertEquals("2", server.takeRequest().getRequestUrl().queryParameter("p"));
        assertEquals(List.of("1", "2"), ids());
    }

    @Test
    public void rowsOfAnAdapterGivenAFragmentReceiveIt() {
        Fragment fragment = new Fragment();
        DataPageAdapter rows = new DataPageAdapter(activity, "https://apps.example/mag/list", JSONObject.class,
                LivePicTextWordDataView.class, fragment);
        rows.addAll(List.of(new JSONObject().fluentPut("data", "a"), new JSONObject().fluentPut("data", "b")));
        ListView list = new ListView(activity);
        View row = rows.getView(0, null, list);
        // Reusing the first row view for position 1 must still leave the fragment on its DataView.
        rows.getView(1, row, list);
        assertSame(fragment, DataView.fromViewTag(row).getFragment());
    }
}
