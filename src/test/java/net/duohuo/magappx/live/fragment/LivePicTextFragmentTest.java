/*
 * Runs LivePicTextFragment inside LiveDetailActivity against a mock server. The tests check how
 * posts become typed rows, the empty hint and reload, deleting a post, and who may post. The
 * dispatcher records every request. Removal requests are answered with the removed flag, and list
 * requests get the posts string on page 1 and an empty list on any later page. The tall h2000dp
 * screen lets the ListView lay out every row, so each row's data view can be found through its
 * tag.
 */
package net.duohuo.magappx.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.dialog.LoginHintDialogFragment;
import net.duohuo.magappx.live.LiveDetailActivity;
import net.duohuo.magappx.live.LivePicTextPostActivity;
import net.duohuo.magappx.live.dataview.LivePicTextHeadDataView;
import net.duohuo.magappx.live.dataview.LivePicTextImageV2DataView;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.videoplay.VideoPicActivity;
import net.duohuo.testing.Async;
import net.duohuo.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class LivePicTextFragmentTest {
    /**
     * Poster fields shared by both posts.
     */
    static final String USER = "\"user\":{\"user_id\":\"101\",\"name\":\"小明\",\"head\":\"https://img.example/h.png\"}";
    /** a post with text, two pictures and two videos */
    static final String FULL_POST = "{\"id\":\"1\",\"contents\":[{}]," + USER + ",\"create_time_show\":\"10:20\",\"texts\":\"你好[微笑]\","
            + "\"imgs\":[{\"url\":\"https://img.example/a.jpg\"},{\"url\":\"https://img.example/b.jpg\"}],"
            + "\"videos\":[{\"url\":\"https://img.example/v1.jpg\",\"video_url\":\"https://video.example/v1.mp4\"},"
            + "{\"url\":\"https://img.example/v2.jpg\",\"video_url\":\"https://video.example/v2.mp4\"}]}";
    /**
     * Text only, so it yields just a head row and a text row.
     */
    static final String TEXT_POST = "{\"id\":\"2\",\"contents\":[{}]," + USER + ",\"texts\":\"第二条\"}";

    @Rule
    public final TestServer testServer = new TestServer();
    private final MockWebServer server = testServer.server;
    /**
     * Every request in arrival order; the delete test picks the last removal out of it.
     */
    private final List<RecordedRequest> requests = new ArrayList<>();
    /** the posts the list answers with, and the answer to a removal */
    private volatile String posts = "";
    /**
     * Volatile because the test thread writes these while dispatch reads them on the server's
     * thread.
     */
    private volatile boolean removed = true;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                // A removal is answered only with success true or false, as removed says.
                if (request.getPath().contains("removeContent")) {
                    return new MockResponse().setBody("{\"success\":" + removed + "}");
                }
                // Only page 1 carries the posts; any later page is empty, which ends the list.
                boolean first = "1".equals(request.getRequestUrl().queryParameter("p"));
                return new MockResponse().setBody("{\"success\":true,\"list\":[" + (first ? posts : "") + "]}");
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        // lets Butter Knife's click listeners enable clicks again before the next test
        shadowOf(Looper.getMainLooper()).idle();
    }

    private LiveDetailActivity open(boolean mayPost) {
        // live_id 7 is expected back both as a request parameter and as a post-screen extra.
        // user_push_content_rule decides whether the post button shows.
        Intent intent = new Intent().putExtra("live_id", "7").putExtra("user_push_content_rule", mayPost);
        return Robolectric.buildActivity(LiveDetailActivity.class, intent).setup().get();
    }

    private static LivePicTextFragment fragment(LiveDetailActivity activity) {
        return (LivePicTextFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * TypeBean rows report their type; other rows, such as the empty hint, fall back to toString.
     */
    private static List<String> types(LivePicTextFragment fragment) {
        List<String> types = new ArrayList<>();
        for (Object row : fragment.adapter.getValues()) {
            types.add(row instanceof TypeBean ? ((TypeBean) row).getType() : row.toString());
        }
        return types;
    }

    /**
     * Sees only rows currently laid out in listV, so callers first wait until listV has more
     * children than the adapter has rows.
     */
    private static <T extends DataView> List<T> shown(LivePicTextFragment fragment, Class<T> type) {
        List<T> views = new ArrayList<>();
        for (int i = 0; i < fragment.listV.getChildCount(); i++) {
            Object tag = fragment.listV.getChildAt(i).getTag();
            if (type.isInstance(tag)) {
                views.add(type.cast(tag));
            }
        }
        return views;
    }

    @Test
    public void loadsTheLivesPostsAsRows() {
        posts = FULL_POST;
        LivePicTextFragment fragment = fragment(open(true));
        // Waits on both counts so all five rows are laid out before their views are looked up.
        Async.await(() -> fragment.adapter.getCount() == 5 && fragment.listV.getChildCount() > 5);

        assertEquals("7", requests.get(0).getRequestUrl().queryParameter("live_id"));
        assertEquals(List.of("_head", "_text", "_pic", "_video", "_video"), types(fragment));
        // Data views in list order: the pic row, then the two video rows.
        List<LivePicTextImageV2DataView> media = shown(fragment, LivePicTextImageV2DataView.class);
        ViewGroup pics = media.get(0).getRootView().findViewById(R.id.pics);
        assertEquals(2, pics.getChildCount());
        // Pictures have the play mark hidden, while video rows show it.
        assertEquals(View.GONE, pics.getChildAt(0).findViewById(R.id.play).getVisibility());
        ViewGroup video = media.get(2).getRootView().findViewById(R.id.pics);
        assertEquals(View.VISIBLE, video.getChildAt(0).findViewById(R.id.play).getVisibility());
        // only the post's last row ends with the space
        assertEquals(View.GONE, media.get(1).getRootView().findViewById(R.id.bottom_space).getVisibility());
        assertEquals(View.VISIBLE, media.get(2).getRootView().findViewById(R.id.bottom_space).getVisibility());

        // A picture tap starts no activity here. Tapping the second video opens VideoPicActivity
        // with that video's url and its cover as urlPic.
        pics.getChildAt(0).performClick();
        assertNull(shadowOf(fragment.getActivity()).getNextStartedActivity());
        video.getChildAt(0).performClick();
        Intent played = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(VideoPicActivity.class.getName(), played.getComponent().getClassName());
        assertEquals("https://video.example/v2.mp4", played.getStringExtra("url"));
        assertEquals("https://img.example/v2.jpg", played.getStringExtra("urlPic"));
    }

    @Test
    public void showsTheHintWhenEmptyAndReloadsWhenShownAgain() {
        // posts is still empty, so page 1 returns no posts and the only row is the empty hint.
        LivePicTextFragment fragment = fragment(open(true));
        Async.await(() -> fragment.adapter.getCount() == 1);
        assertEquals(List.of("EMPTY_KEY_HINT"), types(fragment));
        assertEquals("暂无内容", ((TextView) fragment.adapter.getView(0, null, fragment.listV)).getText().toString());

        posts = TEXT_POST;
        // Hiding and then showing the fragment reloads page 1, which now carries TEXT_POST.
        fragment.setUserVisibleHint(false);
        fragment.setUserVisibleHint(true);
        Async.await(() -> types(fragment).equals(List.of("_head", "_text")));
    }

    @Test
    public void deleteRemovesAllThePostsRowsOnceTheServerAgrees() throws Exception {
        // Seven rows: five from the first post and two from the second.
        posts = FULL_POST + "," + TEXT_POST;
        LivePicTextFragment fragment = fragment(open(true));
        Async.await(() -> fragment.adapter.getCount() == 7 && fragment.listV.getChildCount() > 7);
        // The first head row's delete button belongs to post id 1.
        View deleteV = shown(fragment, LivePicTextHeadDataView.class).get(0).getRootView().findViewById(R.id.delete);

        // A refused removal. Once the request is seen, 300 ms are allowed for the answer to be
        // handled; then all seven rows must remain and no toast may appear.
        removed = false;
        deleteV.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Async.await(() -> requests.stream().anyMatch(r -> r.getPath().contains("removeContent")));
        long answered = System.currentTimeMillis() + 300;
        Async.await(() -> System.currentTimeMillis() > answered);
        assertEquals(7, fragment.adapter.getCount());
        assertNull(ShadowToast.getLatestToast());

        // An accepted removal. Every row of post 1 must go, leaving the second post's head and
        // text rows, and a success toast shows.
        removed = true;
        deleteV.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Async.await(() -> fragment.adapter.getCount() == 2);
        assertEquals(List.of("_head", "_text"), types(fragment));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // reduce keeps the last removal request, which is expected to be a form POST carrying only
        // the post id.
        RecordedRequest removal = requests.stream().filter(r -> r.getPath().contains("removeContent")).reduce((a, b) -> b).get();
        assertEquals("POST", removal.getMethod());
        assertEquals("id=1", removal.getBody().readUtf8());
    }

    @Test
    public void postButtonShowsOnlyWhenAllowedAndOpensThePostScreenAfterSignIn() {
        // With user_push_content_rule false the post button stays hidden.
        assertEquals(View.GONE, fragment(open(false)).postV.getVisibility());

        LiveDetailActivity activity = open(true);
        LivePicTextFragment fragment = fragment(activity);
        assertEquals(View.VISIBLE, fragment.postV.getVisibility());
        // While signed out, the tap shows the login hint dialog and starts no screen.
        fragment.postV.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("LoginHintDialogFragment") instanceof LoginHintDialogFragment);

        // With a token set, the tap opens LivePicTextPostActivity with the live id and leaves the
        // detail screen open.
        Ioc.get(UserPreference.class).token = "token-101";
        fragment.postV.performClick();
        Intent post = shadowOf(activity).getNextStartedActivity();
        assertEquals(LivePicTextPostActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("7", post.getStringExtra("live_id"));
        assertFalse(activity.isFinishing());
    }
}
