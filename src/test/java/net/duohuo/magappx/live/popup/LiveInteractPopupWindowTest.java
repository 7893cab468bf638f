/*
 * Shows LiveInteractPopupWindow over a bare MagBaseActivity for a message JSON of user and value.
 * It checks the tinted name span and the reply button. The popup text reads name, a full-width
 * colon, then value, with a UserClickableSpan over the name and colon. Replies reach the replies
 * list through the callback given at construction.
 */
package net.duohuo.magappx.live.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.TextPaint;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveInteractPopupWindowTest {
    /**
     * Butter Knife's click listeners ignore clicks until the main looper runs their re-enabling
     * message; a test that ends before it would leave the next test's first click ignored.
     */
    @After
    public void runPendingClicks() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A fresh activity for each test, since JUnit creates a new instance of the class per test
     * method.
     */
    private final Activity activity = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
    private final List<String> replies = new ArrayList<>();

    private LiveInteractPopupWindow popup(String user, String value) {
        // The message JSON is built by concatenation, so value must not contain quotes.
        LiveInteractPopupWindow popup = new LiveInteractPopupWindow(activity,
                JSON.parseObject("{\"user\":" + user + ",\"value\":\"" + value + "\"}"), replies::add);
        popup.show();
        return popup;
    }

    /** the colour the name is drawn in, and the text it covers */
    private static Object[] tint(LiveInteractPopupWindow popup) {
        // Applies the span's draw state to a fresh paint to read the colour it sets, and cuts out
        // the text the span covers.
        Spanned text = (Spanned) popup.textV.getText();
        LiveInteractPopupWindow.UserClickableSpan span = text.getSpans(0, text.length(), LiveInteractPopupWindow.UserClickableSpan.class)[0];
        TextPaint paint = new TextPaint();
        span.updateDrawState(paint);
        return new Object[]{paint.getColor(), text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString()};
    }

    @Test
    public void showsTheTintedNameCutAfterNineCharacters() {
        LiveInteractPopupWindow plain = popup("{\"id\":\"1\",\"name\":\"小明\"}", "大家好");
        assertEquals("小明：大家好", plain.textV.getText().toString());
        // A plain user's name is drawn in #9DAED7.
        assertEquals(Color.parseColor("#9DAED7"), tint(plain)[0]);
        assertEquals("小明：", tint(plain)[1]);

        // Twelve characters: the first nine are kept, followed by "..." before the colon, and
        // vip_name_color replaces the default tint.
        LiveInteractPopupWindow vip = popup("{\"id\":\"2\",\"name\":\"一二三四五六七八九十十一\",\"is_vip\":1,\"vip_name_color\":\"#FF8800\"}", "好");
        assertEquals("一二三四五六七八九...：好", vip.textV.getText().toString());
        assertEquals(Color.parseColor("#FF8800"), tint(vip)[0]);
        assertEquals("一二三四五六七八九...：", tint(vip)[1]);
    }

    @Test
    public void replyNeedsSignInThenHandsTheTextOnAndCloses() {
        LiveInteractPopupWindow popup = popup("{\"id\":\"1\",\"name\":\"小明\"}", "大家好");
        // While signed out, reply hands nothing on and the popup stays open.
        popup.getContentView().findViewById(R.id.reply).performClick();
        assertTrue(replies.isEmpty());
        assertTrue(popup.isShowing());

        Ioc.get(UserPreference.class).token = "token-101";
        // Idle so Butter Knife accepts the second click; the reply then hands over the whole shown
        // text and dismisses the popup.
        shadowOf(Looper.getMainLooper()).idle();
        popup.getContentView().findViewById(R.id.reply).performClick();
        assertEquals(List.of("小明：大家好"), replies);
        assertFalse(popup.isShowing());
    }
}
