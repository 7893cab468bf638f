/*
 * Drives VideoPicActivity under Robolectric through its launch extras. The tests cover the
 * SiteConfig close switch, a signed-out viewer playing a video from a local MockWebServer, the
 * delete confirmation that hands back the item's position, and the toast for a video that can be
 * neither fetched nor played. Each test opens the screen through open. Where the work finishes off
 * the main thread, the test waits with Async.await. Settings are written into the Ioc-held
 * SiteConfig and UserPreference objects before the activity opens.
 */
package net.duohuo.magappx.video.videoplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.testing.Async;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class VideoPicActivityTest {
    /**
     * JUnit makes a new test instance for each test, so each test has its own server, and tearDown
     * shuts it down.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        // lets Butter Knife take clicks again after a test's last click
        shadowOf(Looper.getMainLooper()).idle();
        server.shutdown();
    }

    /**
     * Builds the screen with the given url and isDelete, a fixed cover image and position 3.
     * setup() takes it through create, start and resume before it returns.
     */
    private VideoPicActivity open(String url, String isDelete) {
        Intent intent = new Intent().putExtra("url", url).putExtra("urlPic", "https://img.example/cover.png")
                .putExtra("isDelete", isDelete).putExtra("position", 3);
        return Robolectric.buildActivity(VideoPicActivity.class, intent).setup().get();
    }

    @Test
    public void closedVideoClosesTheScreenAtOnce() {
        // With video_close set to "1", the activity finishes during setup, even with an empty url
        // and isDelete.
        Ioc.get(SiteConfig.class).video_close = "1";
        assertTrue(open("", "").isFinishing());
    }

    @Test
    public void signedOutItHintsAndStillPlaysTheServedVideoOverAndOver() throws Exception {
        server.enqueue(new MockResponse().setBody("video-bytes"));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Keeps the shadow of every MediaPlayer the activity creates, in creation order, so the
        // replay can be counted.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Gives every source a duration of 1000 ms and a preparation delay of 0, so the shadow
        // player prepares at once and completes after 1000 ms of looper time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        String url = server.url("/v.mp4").toString();
        VideoPicActivity activity = open(url, "");

        Async.await(() -> !players.isEmpty() && players.get(0).getState() == ShadowMediaPlayer.State.STARTED);
        // No token is set in this test, and the login hint fragment is present.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("LoginHintDialogFragment"));
        // An empty isDelete leaves the navigator bar hidden; the delete test shows it with "1".
        assertEquals(View.GONE, activity.findViewById(R.id.navigator_bar).getVisibility());
        // The video is cached under cacheDir/video, named by the md5 of its URL. The player's
        // source is that file, not the URL, so the download must finish before playback.
        File cached = new File(new File(activity.getCacheDir(), "video"), StrUtil.md5(url));
        assertEquals(DataSource.toDataSource(cached.getPath()), players.get(0).getDataSource());
        assertEquals("video-bytes", new String(Files.readAllBytes(cached.toPath())));
        // at the end the file plays again from the cache
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // Idling for 1100 ms, just past the 1000 ms duration, lets completion fire, and a second
        // player starts. The request count stays at 1 because the replay reads the cached file.
        assertEquals(2, players.size());
        assertEquals(1, server.getRequestCount());

        // A tap on the video view closes the screen.
        activity.findViewById(R.id.videoPicView).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deleteAsksAndReturnsThePosition() {
        Ioc.get(UserPreference.class).token = "token-101";
        // An empty url with isDelete "1" shows the navigator bar, whose action asks before
        // deleting.
        VideoPicActivity activity = open("", "1");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.navigator_bar).getVisibility());
        activity.findViewById(R.id.navi_action).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("要删除这段视频吗？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the positive button posted before the finish and the result are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result carries the position that open put in the intent (3); the default -1 would
        // show the extra was missing.
        assertEquals(3, shadowOf(activity).getResultIntent().getIntExtra("position", -1));
    }

    @Test
    public void videoThatCannotBeFetchedOrPlayedToasts() throws Exception {
        Ioc.get(UserPreference.class).token = "token-101";
        server.enqueue(new MockResponse().setResponseCode(404));
        open(server.url("/gone.mp4").toString(), "");
        Async.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("该视频文件暂时无法播放", ShadowToast.getTextOfLatestToast());
        // A 404 must leave no cached file: the video folder is either absent or empty.
        assertFalse(new File(Ioc.getApplicationContext().getCacheDir(), "video").exists()
                && new File(Ioc.getApplicationContext().getCacheDir(), "video").list().length > 0);

        // Clears the first toast so the next wait needs a new one.
        ShadowToast.reset();
        // An empty temporary file given by local path covers a video that is found but cannot be
        // played.
        File unknown = File.createTempFile("broken", ".mp4");
        open(unknown.getPath(), "");
        Async.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("该视频文件暂时无法播放", ShadowToast.getTextOfLatestToast());
    }
}
