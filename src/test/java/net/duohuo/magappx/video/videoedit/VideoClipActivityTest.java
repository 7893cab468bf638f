/*
 * Tests the VideoClipActivity trim screen. Each screen is backed by a TXVideoEditer bound to a
 * temp file and a TXVideoInfo whose duration each test passes to open. SiteConfig limits clips to
 * 15 seconds and output to 50 M by default. Tests drag the handles over the frame strip, press the
 * done action, and check the toasts, the size dialog, the progress dialog and the returned path.
 * The known bytes written in setUp let the result file be compared with the source.
 */
package net.duohuo.magappx.video.videoedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;

import java.io.File;
import java.nio.file.Files;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.testing.Async;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoClipActivityTest {
    private File video;

    @Before
    public void setUp() throws Exception {
        // A fresh temp file per test; the finished clip must hold exactly these bytes.
        video = File.createTempFile("clip", ".mp4");
        Files.write(video.toPath(), "clip-bytes".getBytes());
        // The longest allowed clip in seconds, as a string, and the largest allowed output in M.
        Ioc.get(SiteConfig.class).global_editor_video_time = "15";
        Ioc.get(SiteConfig.class).videoSize = 50;
    }

    /** Lets Butter Knife take clicks again after a test's last click. */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills the holder as the picking screen does, then opens the screen for the video. */
    private VideoClipActivity open(long durationMs) {
        // The editer and info go into the TCVideoEditerWrapper singleton before the activity is
        // built, because the screen reads them while it is created.
        TXVideoEditer editer = new TXVideoEditer(Ioc.getApplicationContext());
        editer.setVideoPath(video.getPath());
        TXVideoEditConstants.TXVideoInfo info = new TXVideoEditConstants.TXVideoInfo();
        info.duration = durationMs;
        TCVideoEditerWrapper.getInstance().setEditer(editer);
        TCVideoEditerWrapper.getInstance().setTXVideoInfo(info);
        Intent intent = new Intent().putExtra("key_video_editer_path", video.getPath());
        VideoClipActivity activity = Robolectric.buildActivity(VideoClipActivity.class, intent).setup().get();
        // Idle so work posted during creation runs before the test touches views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Touch down at x 0, move by dx, idle so the move is handled, then lift at dx; all events
     * share one timestamp.
     */
    private static void drag(View handle, float dx) {
        long t = SystemClock.uptimeMillis();
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, dx, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, dx, 0, 0));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void withoutAnEditorItSaysSoAndCloses() {
        // With no editer in the singleton, the screen shows its error toast and finishes by
        // itself.
        TCVideoEditerWrapper.getInstance().setEditer(null);
        Activity activity = Robolectric.buildActivity(VideoClipActivity.class).setup().get();
        assertEquals("状态异常，结束编辑", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void handlesChangeTheRangeWhichMustFitTheSiteLimits() {
        // A 20 s video against the 15 s limit: the full range is selected, and done refuses with
        // the too-long toast.
        VideoClipActivity activity = open(20000);
        LinearLayout frames = activity.findViewById(R.id.video_frame_list);
        Async.await(() -> frames.getWidth() > 0);
        assertEquals("已选取20秒", text(activity, R.id.duration));
        activity.findViewById(R.id.navi_action_text).performClick();
        assertEquals("视频时长不能大于15秒", ShadowToast.getTextOfLatestToast());

        // a quarter of the strip from the left: 5 s of 20 s go
        drag(activity.findViewById(R.id.handler_left), frames.getWidth() / 8 * 8 / 4f);
        assertEquals("已选取15秒", text(activity, R.id.duration));

        // Dragging the full strip width leaves 0 s. Done rejects this with the too-short toast,
        // and no progress dialog opens.
        drag(activity.findViewById(R.id.handler_left), frames.getWidth());
        assertEquals("已选取0秒", text(activity, R.id.duration));
        activity.findViewById(R.id.navi_action_text).performClick();
        assertEquals("视频时长不能小于1秒", ShadowToast.getTextOfLatestToast());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("progress_dialog"));
    }

    @Test
    public void validRangeIsGeneratedAndItsPathReturned() throws Exception {
        // 10 s fits, so done shows the progress dialog and the screen then finishes with
        // RESULT_OK.
        VideoClipActivity activity = open(10000);
        activity.findViewById(R.id.navi_action_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("progress_dialog") instanceof DialogFragment);

        Async.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result extra is a JSON array whose first entry is the output path in the 772 folder
        // under the files dir; that file must equal the source bytes.
        JSONArray result = JSON.parseArray(shadowOf(activity).getResultIntent().getStringExtra("result"));
        File output = new File(result.getString(0));
        assertEquals(new File(activity.getFilesDir(), "772"), output.getParentFile());
        assertEquals("clip-bytes", new String(Files.readAllBytes(output.toPath())));
    }

    @Test
    public void oversizedOutputAndStopLetTheUserTrimAgain() throws Exception {
        // 3 MB of zeros against a 2 M limit. The output is too big, so a dialog names the limit,
        // the screen stays open and done is enabled again.
        Files.write(video.toPath(), new byte[3 * 1024 * 1024]);
        Ioc.get(SiteConfig.class).videoSize = 2;
        VideoClipActivity activity = open(10000);
        View done = activity.findViewById(R.id.navi_action_text);
        done.performClick();
        Async.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("编辑后视频大小超过2M，不能上传,请重新编辑", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(activity.isFinishing());
        assertTrue(done.isEnabled());

        // Back to 50 M. Pressing stop in the progress dialog must keep the screen open, re-enable
        // done and remove the dialog.
        Ioc.get(SiteConfig.class).videoSize = 50;
        done.performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        DialogFragment progress = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("progress_dialog");
        progress.getView().findViewById(R.id.stop).performClick();
        // Waits in real time for work off the main thread, then idles the looper to run what that
        // work posted.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertTrue(done.isEnabled());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("progress_dialog"));
    }
}
