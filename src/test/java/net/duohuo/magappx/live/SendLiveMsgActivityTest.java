/*
 * Checks SendLiveMsgActivity. Its text starts from the msg extra, and sending hands the text to
 * the static commentCallBack and finishes. The face button swaps the soft keyboard for a face
 * panel that appears after a delay, and each face inserts an image span at the cursor. Each test
 * builds the screen with open, and the main looper is idled after clicks so Butter Knife's click
 * guard is reset.
 */
package net.duohuo.magappx.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Editable;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import net.duohuo.magapp.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SendLiveMsgActivityTest {

    /**
     * Butter Knife's click listeners ignore clicks until the main looper runs their re-enabling
     * message; a test that ends before it would leave the next test's first click ignored.
     */
    @After
    public void runPendingClicks() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SendLiveMsgActivity open(String msg) {
        // A null msg still puts the extra; the send test uses it to start with an empty field.
        Intent intent = new Intent().putExtra("msg", msg);
        return Robolectric.buildActivity(SendLiveMsgActivity.class, intent).setup().get();
    }

    @Test
    public void sendHandsTheTextBackAndClosesButNotWhenEmpty() {
        List<String> sent = new ArrayList<>();
        // commentCallBack is static, so it is set before launch, and the test expects it to be
        // cleared after a successful send.
        SendLiveMsgActivity.commentCallBack = sent::add;
        SendLiveMsgActivity activity = open(null);
        // An empty send shows the empty-content toast, calls nothing and keeps the screen open.
        activity.findViewById(R.id.send).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(sent.isEmpty());
        assertFalse(activity.isFinishing());

        // Idle first so the second click is not ignored by the guard left from the first.
        shadowOf(Looper.getMainLooper()).idle();
        activity.commentV.setText("主持人好");
        activity.findViewById(R.id.send).performClick();
        assertEquals(List.of("主持人好"), sent);
        assertTrue(activity.isFinishing());
        assertNull(SendLiveMsgActivity.commentCallBack);
    }

    @Test
    public void faceButtonHidesTheKeyboardAndShowsTheFacesWhichGoIntoTheText() {
        SendLiveMsgActivity activity = open("你好");
        assertEquals("你好", activity.commentV.getText().toString());
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is raised only after a delay; 300 ms of looper time is enough for it to
        // show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(shadowOf(imm).isSoftInputVisible());

        activity.findViewById(R.id.faceV).performClick();
        assertFalse(shadowOf(imm).isSoftInputVisible());
        // The panel stays GONE right after the tap and turns VISIBLE only after 500 ms, once the
        // keyboard has had time to close.
        assertEquals(View.GONE, activity.faceLayout.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, activity.faceLayout.getVisibility());

        // The cursor sits after the two characters, so the face's bracketed code is inserted at
        // offset 2 with exactly one ImageSpan starting there.
        activity.commentV.setSelection(2);
        ((ViewGroup) activity.faceLayout).getChildAt(0).performClick();
        Editable text = activity.commentV.getText();
        assertEquals("你好[微笑]", text.toString());
        ImageSpan[] faces = text.getSpans(0, text.length(), ImageSpan.class);
        assertEquals(1, faces.length);
        assertEquals(2, text.getSpanStart(faces[0]));
    }
}
