/*
 * Drives the home tab's IndexFragment under Robolectric against a mock server. The server answers
 * the site-config request with the JSON held in config. Every other request is treated as a
 * content page, and its p parameter is logged in pages. Tests set config, build MainActivity, wait
 * for the tab0 fragment, then inspect its navibar, pagers and column titles. Page 1 always returns
 * two items and every other page returns an empty list. So a body that has finished loading has
 * requested p=1 then p=2, and each refresh adds one more p=1 request.
 */
package net.duohuo.magappx.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.BaseWebFragment;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.main.MainActivity;
import net.duohuo.testing.Async;
import net.duohuo.testing.TestServer;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class IndexFragmentTest {
    /**
     * A single index-type tab, spliced into each config, so MainActivity hosts the IndexFragment
     * that launch casts from tab0.
     */
    private static final String TABS = "\"tabs\":[{\"title\":\"首页\",\"type\":\"index\",\"navi_middle\":1,"
            + "\"navi_title_color\":\"#333333\",\"navi_bg_color\":\"#FFFFFF\"}]";
    /**
     * Two top columns. The index column becomes IndexMainBodyFragment at position 0, and the url
     * column, marked is_default, becomes a BaseWebFragment at position 1. The multi-column test
     * expects the pager to open on that default position 1.
     */
    private static final String COLUMNS = "\"index_top_multiple_columns\":[{\"title\":\"推荐\",\"type\":\"index\"},"
            + "{\"title\":\"本地\",\"type\":\"url\",\"link\":\"https://app.portal.example/local\",\"is_default\":true}]";

    @Rule
    public final TestServer testServer = new TestServer();
    private final MockWebServer server = testServer.server;
    /** the p of each home content request */
    private final List<String> pages = new CopyOnWriteArrayList<>();
    /**
     * The JSON object returned as data for the config request. It must be set before the activity
     * is built, since dispatch reads it each time the config is requested.
     */
    private String config;

    @Before
    public void setUp() throws Exception {
        // Routes by path: only the config endpoint receives config, and everything else is
        // answered as a content page.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/mag/index/v2/index/config")) {
                    return new MockResponse().setBody("{\"success\":true,\"data\":" + config + "}");
                }
                // A request lacking p logs null and gets the empty list.
                String p = request.getRequestUrl().queryParameter("p");
                pages.add(p);
                // For example, p=1 gives two info rows and p=2 gives an empty list; that empty
                // page is what awaitBodyLoaded waits for through hasMore().
                return new MockResponse().setBody("1".equals(p)
                        ? "{\"success\":true,\"list\":[{\"id\":\"1\",\"type\":\"info\"},{\"id\":\"2\",\"type\":\"info\"}]}"
                        : "{\"success\":true,\"list\":[]}");
            }
        });
    }

    /**
     * Stores config for the dispatcher first, then runs MainActivity through its full lifecycle.
     * It polls for tab0 because the tabs only exist once the config answer has been handled.
     */
    private IndexFragment launch(String config) {
        this.config = config;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Async.await(() -> activity.getSupportFragmentManager().findFragmentByTag("tab0") != null);
        return (IndexFragment) activity.getSupportFragmentManager().findFragmentByTag("tab0");
    }

    /** Waits until the body has loaded all its pages (a refresh while a page loads is dropped). */
    private static IndexMainBodyFragment awaitBodyLoaded(IndexFragment fragment) {
        // Only position 0 is cast to the body, so every config used here must list the index
        // column first.
        IndexMainBodyFragment body = (IndexMainBodyFragment) fragment.fragments.get(0);
        // adapter stays null until the body has set up its list. hasMore turns false only after
        // the empty page, so this returns once both p=1 and p=2 were answered.
        Async.await(() -> body.adapter != null && !body.adapter.hasMore());
        return body;
    }

    /**
     * Counts only p=1 requests, so a count of 2 means the first load plus exactly one refresh.
     */
    private void awaitPageOneRequests(int count) {
        Async.await(() -> pages.stream().filter("1"::equals).count() == count);
    }

    private static LinearLayout titles(IndexFragment fragment) {
        // The indicator's first child is the CommonNavigator, whose title container holds one
        // title view per column.
        return ((CommonNavigator) fragment.navibarView.getMagicIndicator().getChildAt(0)).getTitleContainer();
    }

    @Test
    public void singleColumnShowsTheBodyUnderTheNavibar() {
        // Columns are off and a background cover is given. Expected: one page in the pager, a
        // visible navibar, a hidden plain bar and indicator, and the cover handed to the
        // background image.
        IndexFragment fragment = launch("{\"index_top_multiple_columns_open\":\"0\","
                + "\"index_background_cover\":\"https://pic.portal.example/cover.jpg\"," + COLUMNS + "," + TABS + "}");
        assertEquals(2, awaitBodyLoaded(fragment).adapter.getCount());
        assertEquals("[1, 2]", pages.toString());

        assertEquals(1, fragment.pageView.getAdapter().getCount());
        assertEquals(View.VISIBLE, fragment.navibarView.getVisibility());
        assertEquals(View.GONE, fragment.normalNaviV.getVisibility());
        assertEquals(View.GONE, fragment.navibarView.getMagicIndicator().getVisibility());
        // A non-null controller shows the cover URL reached the FrescoImageView.
        assertNotNull(((FrescoImageView) fragment.getView().findViewById(R.id.index_bg_image)).getController());
    }

    @Test
    public void multipleColumnsShowOneTitleEachAndATapSwitchesOrRefreshes() {
        // Style 2 is expected to draw ClipPagerTitleView titles, one per column in list order.
        IndexFragment fragment = launch("{\"index_top_multiple_columns_open\":\"1\",\"index_top_multiple_columns_style\":2,"
                + COLUMNS + "," + TABS + "}");
        LinearLayout titles = titles(fragment);
        assertEquals(2, titles.getChildCount());
        assertTrue(titles.getChildAt(0) instanceof ClipPagerTitleView);
        assertEquals("推荐", ((TextView) titles.getChildAt(0)).getText().toString());
        assertEquals("本地", ((TextView) titles.getChildAt(1)).getText().toString());
        assertEquals(View.VISIBLE, fragment.navibarView.getMagicIndicator().getVisibility());
        // The pager opens on the default url column, so the body at 0 has not been shown yet and
        // no content request has been made.
        assertEquals(1, fragment.pageView.getCurrentItem());
        assertTrue(fragment.fragments.get(1) instanceof BaseWebFragment);
        // the body loads once it is shown
        assertTrue(pages.isEmpty());

        // Tapping a title that is not current moves both the content pager and the background
        // pager to it; showing the body starts its load.
        titles.getChildAt(0).performClick();
        Async.await(() -> fragment.pageView.getCurrentItem() == 0 && fragment.bgPagerView.getCurrentItem() == 0);
        awaitBodyLoaded(fragment);

        // Tapping the already-current title refreshes instead of switching: a second p=1 request
        // arrives while the pager stays at 0.
        titles.getChildAt(0).performClick();
        awaitPageOneRequests(2);
        assertEquals(0, fragment.pageView.getCurrentItem());
    }

    @Test
    public void slideBackgroundShowsAndHides() {
        // No style key is given here. The first title view is kept so that a redraw after the
        // background change can be detected by identity.
        IndexFragment fragment = launch("{\"index_top_multiple_columns_open\":\"1\"," + COLUMNS + "," + TABS + "}");
        View firstTitle = titles(fragment).getChildAt(0);
        View bg = fragment.getView().findViewById(R.id.slide_combination_pic_bg);

        // Arguments are the show flag, the picture URL and the colour. Showing makes both the
        // picture layer and the bottom layer visible.
        fragment.setSlideCombinationBg(true, "https://pic.portal.example/slide.jpg", "#FF3366");
        assertEquals(View.VISIBLE, bg.getVisibility());
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.slide_combination_bottom_bg).getVisibility());
        // the navigator redraws its titles for the new background
        assertNotSame(firstTitle, titles(fragment).getChildAt(0));

        // Hiding passes empty strings, and each picture layer is expected to go GONE.
        fragment.setSlideCombinationBg(false, "", "");
        assertEquals(View.GONE, bg.getVisibility());
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.slide_combination_pic_bg_f).getVisibility());
    }

    @Test
    public void withoutATabThePlainBarShowsAndRefreshReachesTheCurrentPage() {
        // Empties the shared tab list and writes the columns straight into SiteConfig, so no
        // config request is involved. The fragment is hosted in a bare FragmentActivity with empty
        // arguments.
        TabConfig.getInstance().getTabs().clear();
        SiteConfig siteConfig = Ioc.get(SiteConfig.class);
        siteConfig.index_top_multiple_columns_open = "1";
        siteConfig.index_top_multiple_columns = new SiteConfig.IndexTopMultipleColumn[]{column("推荐", "index"), column("本地", "url")};
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IndexFragment fragment = new IndexFragment();
        fragment.setArguments(new Bundle());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        awaitBodyLoaded(fragment);

        // With no tab, the navibar hides and normalNaviV shows, and the titles use
        // ScaleTransitionPagerTitleView rather than the clip style.
        assertEquals(View.GONE, fragment.navibarView.getVisibility());
        assertEquals(View.VISIBLE, fragment.normalNaviV.getVisibility());
        assertTrue(titles(fragment).getChildAt(0) instanceof ScaleTransitionPagerTitleView);

        // refresh() reaches the current page, here the body at 0, which produces the second p=1
        // request.
        fragment.refresh();
        awaitPageOneRequests(2);

        // a page change resets the bar, which has no tab to draw from here
        fragment.pageView.setCurrentItem(1);
        Async.await(() -> fragment.getCurrentFragment() instanceof BaseWebFragment);
        assertEquals(View.VISIBLE, fragment.normalNaviV.getVisibility());
    }

    @Test
    public void afterARecreationTheListedPagesAreTheOnesShown() {
        // Set directly because this test builds the activity through a controller instead of
        // launch.
        config = "{\"index_top_multiple_columns_open\":\"1\"," + COLUMNS + "," + TABS + "}";
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Async.await(() -> controller.get().getSupportFragmentManager().findFragmentByTag("tab0") != null);
        // After recreate, the current page must have a view and the first listed fragment must be
        // added. This shows that the fragments list points at the restored instances.
        controller.recreate();
        IndexFragment fragment = (IndexFragment) controller.get().getSupportFragmentManager().findFragmentByTag("tab0");
        assertNotNull(fragment.getCurrentFragment().getView());
        assertTrue(fragment.fragments.get(0).isAdded());
    }

    /**
     * Every column built here gets the same link, and is_default is left unset.
     */
    private static SiteConfig.IndexTopMultipleColumn column(String title, String type) {
        SiteConfig.IndexTopMultipleColumn column = new SiteConfig.IndexTopMultipleColumn();
        column.title = title;
        column.type = type;
        column.link = "https://app.portal.example/local";
        return column;
    }
}
