/*
 * Tests the quick-post popup against a mock server. setUp builds a host activity and puts ten post
 * entries into the shared SiteConfig; open() sets the entrance config, shows the popup and drains
 * the main looper. The tests cover two header styles: today's date with a fetched ad and a banner
 * menu, or a configured picture that makes no request. They also check that entries are paged
 * eight at a time with matching dots, and that an entry opens its link only once a user token is
 * set.
 */
package net.duohuo.magappx.circle.circle.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import com.bigkoo.pickerview.utils.ChinaDate;

import java.util.Calendar;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.testing.Async;
import net.duohuo.testing.TestServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class CircleQuickPostLandWindowTest {
    /**
     * A JSON fragment, not a whole object: it is spliced inside braces next to topStyleType so
     * that banner menu 1 is turned on with its colour, title, text and link.
     */
    private static final String MENU = "\"bannerMenu1Open\":1,\"bannerMenu1Config\":{\"bgColor\":\"#FFF3E0\",\"title\":\"每日签到\","
            + "\"des\":\"签到领积分\",\"link\":\"https://app.portal.example/sign\"}";
    /**
     * The rule supplies the MockWebServer that answers are queued on and requests are read back
     * from.
     */
    @Rule
    public final TestServer testServer = new TestServer();
    private final MockWebServer server = testServer.server;
    private MagBaseActivity activity;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        JSONArray entries = new JSONArray();
        // Ten entries, numbered 1 to 10 in both name and link, so at eight per page the pager gets
        // two pages and the second holds entries 9 and 10.
        for (int i = 1; i <= 10; i++) {
            entries.add(JSON.parseObject("{\"name\":\"入口" + i + "\",\"link\":\"https://app.portal.example/post/" + i + "\"}"));
        }
        // Set on the shared SiteConfig before any popup is built, so every popup opened by these
        // tests gets the same entries.
        Ioc.get(SiteConfig.class).post_config = entries;
    }

    private CircleQuickPostLandWindow open(String entranceConfig) {
        Ioc.get(SiteConfig.class).post_entrance_config = JSON.parseObject(entranceConfig);
        CircleQuickPostLandWindow popup = new CircleQuickPostLandWindow(activity);
        popup.show();
        // Idling the main looper runs the work that show() posted, so the views are filled before
        // any assertion reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return popup;
    }

    @Test
    public void dateHeaderWithTheAdAndABannerMenu() throws Exception {
        // A single queued answer: one closable ad with a label, a link and one picture, which the
        // popup's ad request receives.
        server.enqueue(new MockResponse().setBody("{\"success\":true,\"list\":[{\"showLabel\":true,\"isCanclose\":true,"
                + "\"link\":\"https://app.portal.example/ad\",\"pics\":[{\"url\":\"https://img.example/ad.png\"}]}]}"));
        CircleQuickPostLandWindow popup = open("{\"topStyleType\":1," + MENU + "}");
        View tagV = popup.getContentView().findViewById(R.id.ad_tag);
        // The tag becomes visible only after the asynchronous ad answer arrives, so the test waits
        // for it instead of checking at once.
        Async.await(() -> tagV.getVisibility() == View.VISIBLE);
        assertEquals("quick_publish_plug_in_ad", server.takeRequest().getRequestUrl().queryParameter("place"));

        Calendar today = Calendar.getInstance();
        int y = today.get(Calendar.YEAR), m = today.get(Calendar.MONTH) + 1, d = today.get(Calendar.DAY_OF_MONTH);
        // The header shows year, two-digit month and two-digit day with the date characters; month
        // 3 and day 5, for example, appear as 03 and 05.
        assertEquals(String.format("%d年%02d月%02d日", y, m, d), popup.tvTimeV.getText().toString());
        String lunar = ChinaDate.oneDay(y, m, d);
        // The lunar line keeps only the part of ChinaDate.oneDay after its first year character,
        // with the lunar prefix in front.
        assertEquals("农历" + lunar.substring(lunar.indexOf('年') + 1), popup.tvLunarV.getText().toString());
        assertEquals(View.GONE, popup.customBgV.getVisibility());

        popup.ivAdvert.performClick();
        assertEquals("https://app.portal.example/ad", shadowOf(activity).getNextStartedActivity().getDataString());
        // Tapping the tag closes the ad: the picture turns INVISIBLE, so it keeps its space, while
        // the tag itself turns GONE.
        tagV.performClick();
        assertEquals(View.INVISIBLE, popup.ivAdvert.getVisibility());
        assertEquals(View.GONE, tagV.getVisibility());

        assertEquals(View.VISIBLE, popup.menu1V.getVisibility());
        assertEquals("每日签到", popup.menuTitle1V.getText().toString());
        assertEquals("签到领积分", popup.menuDes1V.getText().toString());
        // Only menu 1 is configured, so menu 2 stays hidden.
        assertEquals(View.GONE, popup.menu2V.getVisibility());
        popup.menu1V.performClick();
        assertEquals("https://app.portal.example/sign", shadowOf(activity).getNextStartedActivity().getDataString());
        // Following the menu link also dismisses the popup.
        assertFalse(popup.isShowing());
    }

    @Test
    public void configuredPictureOpensItsLinkAndCloses() {
        CircleQuickPostLandWindow popup = open("{\"topStyleType\":2,\"picUrl\":\"https://img.example/top.png\","
                + "\"link\":\"https://app.portal.example/top\"}");
        assertEquals(View.VISIBLE, popup.customBgV.getVisibility());
        assertEquals(View.GONE, popup.dataStyleGroupV.getVisibility());
        assertEquals(View.GONE, popup.menu1V.getVisibility());
        popup.customBgV.performClick();
        assertEquals("https://app.portal.example/top", shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(popup.isShowing());
        // Style 2 replaces the date header and the menu with the picture and asks for no ad, so
        // the server has received no requests.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void entriesFillPagesOfEightAndOpenOnlyAfterSignIn() {
        server.enqueue(new MockResponse().setBody("{\"success\":true,\"list\":[]}"));
        CircleQuickPostLandWindow popup = open("{\"topStyleType\":1}");
        // Ten entries at eight per page make two pages and two dots, with the first dot selected
        // until the pager moves.
        assertEquals(2, popup.mPager.getAdapter().getCount());
        assertEquals(View.VISIBLE, popup.dotView.getVisibility());
        assertEquals(2, popup.dotView.getChildCount());
        assertDot(popup, 0, R.drawable.dot_selected);
        assertDot(popup, 1, R.drawable.dot_normal);
        popup.mPager.setCurrentItem(1);
        assertDot(popup, 0, R.drawable.dot_normal);
        assertDot(popup, 1, R.drawable.dot_selected);

        GridView page2 = (GridView) popup.mPager.getChildAt(1);
        assertEquals(2, page2.getAdapter().getCount());
        // Position 1 on page 2 is the tenth entry; with no token, the click shows the login hint
        // dialog, keeps the popup open and starts nothing.
        page2.performItemClick(null, 1, 1);
        Async.await(() -> activity.getSupportFragmentManager().findFragmentByTag("LoginHintDialogFragment") != null);
        assertTrue(popup.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // With a token set, the same click dismisses the popup and views the tenth entry's link.
        Ioc.get(UserPreference.class).token = "token-101";
        page2.performItemClick(null, 1, 1);
        assertFalse(popup.isShowing());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://app.portal.example/post/10", intent.getDataString());
    }

    private static void assertDot(CircleQuickPostLandWindow popup, int index, int res) {
        // Compares the resource id that the dot's drawable was created from, as Robolectric's
        // drawable shadow records it.
        assertEquals(res, shadowOf(((ImageView) popup.dotView.getChildAt(index)).getDrawable()).getCreatedFromResId());
    }
}
