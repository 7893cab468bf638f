/*
 * Tests VideoPlayActivity against a MockWebServer that TestServer registers as Net's server. The
 * dispatcher answers the videoDetail endpoint with the JSON in detail, answers every other path
 * with 404, and logs each path in arrival order. Each test opens content 12 of album 3 and waits
 * for the pager to fill. It then checks the request log, the page titles, the error toast,
 * swiping, the navigator bar, full screen and the videoContent link.
 */
package net.duohuo.magappx.video.videoplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.testing.Async;
import net.duohuo.testing.TestServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {
    @Rule
    public final TestServer testServer = new TestServer();
    /**
     * Field initializers run in textual order, so testServer must be declared above this line, or
     * this would read a null field.
     */
    private final MockWebServer server = testServer.server;
    /**
     * Every path that reaches the server, video file fetches included, so the tests can see which
     * videos were loaded.
     */
    private final List<String> requests = new ArrayList<>();
    /**
     * The videoDetail body is read when each request arrives, so a test may replace it before
     * open.
     */
    private String detail;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request.getPath());
                return request.getPath().startsWith("/mag/livevideo/v1/Video/videoDetail")
                        ? new MockResponse().setBody(detail) : new MockResponse().setResponseCode(404);
            }
        });
        // The video URLs point back to this server. Fetching a file shows up in requests and gets
        // a 404, which is enough for tests that only check what was requested.
        detail = "{\"success\":true,\"list\":["
                + "{\"video_content_id\":\"12\",\"title\":\"江边晨跑\",\"video_url\":\"" + server.url("/v/12.mp4") + "\"},"
                + "{\"video_content_id\":\"13\",\"title\":\"老街早市\",\"video_url\":\"" + server.url("/v/13.mp4") + "\"}]}";
    }

    private VideoPlayActivity open() {
        Intent intent = new Intent().putExtra("contentId", "12").putExtra("albumId", "3");
        return Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
    }

    /**
     * Drags at mid-height from 90% of the pager's width to 10%, in ten moves of 8% spaced 10 ms
     * apart, with UP at t+110. ViewPager treats this as a left swipe toward the next page.
     */
    private static void swipeLeft(View pager) {
        long t = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        float x = pager.getWidth() * 0.9f;
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            x -= pager.getWidth() * 0.08f;
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void showsTheServedVideosAndPlaysThePageShown() {
        VideoPlayActivity activity = open();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        Async.await(() -> pager.getAdapter().getCount() == 2 && requests.contains("/v/12.mp4"));
        // The detail request comes first, carrying contentId and albumId from the intent, with
        // info_cat_id and type sent empty.
        assertEquals("/mag/livevideo/v1/Video/videoDetail?content_id=12&album_id=3&info_cat_id=&type=", requests.get(0));
        assertEquals("江边晨跑", ((TextView) pager.getChildAt(0).findViewById(R.id.title)).getText().toString());
        // Only the detail and video 12 were requested, so video 13 is not fetched while page 0 is
        // shown.
        assertEquals(2, requests.size());
    }

    @Test
    public void unknownContentToastsTheServersMessage() {
        // A failed answer makes the activity toast the server's msg as is.
        detail = "{\"success\":false,\"msg\":\"视频不存在\"}";
        open();
        Async.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("视频不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pagingNavigatorAndFullScreenFollowTheSwitches() {
        VideoPlayActivity activity = open();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        Async.await(() -> pager.getAdapter().getCount() == 2);

        // With swiping off, the same drag leaves the pager on page 0. Once swiping is back on, it
        // moves to page 1, and only then is video 13 requested.
        activity.setViewPagerSwiperable(false);
        swipeLeft(pager);
        assertEquals(0, pager.getCurrentItem());
        activity.setViewPagerSwiperable(true);
        swipeLeft(pager);
        assertEquals(1, pager.getCurrentItem());
        Async.await(() -> requests.contains("/v/13.mp4"));

        View bar = activity.findViewById(R.id.navigator_bar);
        activity.setNavigatorBarVisible(false);
        assertEquals(View.GONE, bar.getVisibility());
        activity.setNavigatorBarVisible(true);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Full screen hides the navigator bar even right after it was made visible, and sets
        // FLAG_FULLSCREEN on the window.
        activity.setFullScreen();
        assertEquals(View.GONE, bar.getVisibility());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }

    @Test
    public void videoContentLinkOpensThisScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // A link with the app's scheme and the videoContent host starts VideoPlayActivity, with
        // contentId taken from the query.
        UrlScheme.toUrl(app, UrlScheme.appcode + "://videoContent?contentId=12");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("12", intent.getStringExtra("contentId"));
    }
}
