package net.duohuo.magappx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.magapp.R;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.main.MainActivity;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.videoedit.TCVideoEditerWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (see README), not a test: boots the app under Robolectric the way the Android
 * host does (the Application, then an activity, like "am start"), with the backend stand-in
 * running and Net pointed at it, and prints the texts the screen shows, in order (a web view as
 * "[web page address]", the address it was asked to load; a described picture as [description]).
 * <p>
 * -Dstart.activity=class (default: the launcher), -Dstart.extras=key=value,... (true/false give
 * boolean extras), -Dstart.user=name (signs in as that user of stubs/backend/users.json),
 * -Dstart.tab=N (taps the launcher's tab N once it shows; tabs count from 0), -Dstart.popup=class
 * (then shows that popup over the activity and prints its texts), -Dstart.qualifiers=q (device
 * qualifiers, such as h2000dp for a screen tall enough to show a whole list), -Dstart.video=file
 * (an MP4 file picked for editing, as the picking screen gives it to VideoClipActivity). A screen
 * other than the launcher opens once the site config is loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer backend = BackendServer.start(Paths.get("stubs/backend"));
        System.setProperty(Net.SERVER_PROPERTY, backend.url());
        try {
            signIn(System.getProperty("start.user", ""), backend);
            if (!System.getProperty("start.qualifiers", "").isEmpty()) {
                RuntimeEnvironment.setQualifiers("+" + System.getProperty("start.qualifiers"));
            }
            Class<?> activityClass = Class.forName(System.getProperty("start.activity", MainActivity.class.getName()));
            Intent intent = new Intent(Intent.ACTION_MAIN);
            if (activityClass != MainActivity.class) {
                loadConfig();
            }
            String video = System.getProperty("start.video", "");
            if (!video.isEmpty()) {
                pickVideo(video, intent);
            }
            for (String extra : System.getProperty("start.extras", "").split(",")) {
                String[] pair = extra.split("=", 2);
                if (pair.length < 2) {
                    continue;
                }
                if (pair[1].equals("true") || pair[1].equals("false")) {
                    intent.putExtra(pair[0], Boolean.parseBoolean(pair[1]));
                } else {
                    intent.putExtra(pair[0], pair[1]);
                }
            }
            Activity activity = (Activity) Robolectric.buildActivity(activityClass.asSubclass(Activity.class), intent).setup().get();
            settle();
            String tab = System.getProperty("start.tab");
            if (tab != null) {
                ((ViewGroup) activity.findViewById(R.id.main_tabs)).getChildAt(Integer.parseInt(tab)).performClick();
                settle();
            }
            print(activity);
            String popup = System.getProperty("start.popup", "");
            if (!popup.isEmpty()) {
                showPopup(activity, popup);
            }
        } finally {
            backend.stop();
            System.clearProperty(Net.SERVER_PROPERTY);
        }
    }

    private static void signIn(String name, BackendServer backend) {
        for (Object user : JSON.parseArray(backend.read("users.json"))) {
            if (((JSONObject) user).getString("name").equals(name)) {
                UserPreference preference = Ioc.get(UserPreference.class);
                JSONObject jo = (JSONObject) user;
                preference.token = jo.getString("token");
                preference.userId = jo.getString("userId");
                preference.name = name;
                preference.head = jo.getString("head");
                preference.commit();
            }
        }
    }

    /**
     * Loads the site config, as the launcher does before any other screen opens.
     */
    private static void loadConfig() throws InterruptedException {
        Ioc.get(ConfigService.class).loadConfig(new Task<Result>());
        settle();
    }

    /**
     * Does the part of the screen that picks a video: gives the editor holder an editor of the
     * file and the file's info, and the next screen the file's path.
     */
    private static void pickVideo(String path, Intent intent) throws IOException {
        TXVideoEditer editer = new TXVideoEditer(Ioc.getApplicationContext());
        editer.setVideoPath(path);
        TXVideoEditConstants.TXVideoInfo info = new TXVideoEditConstants.TXVideoInfo();
        info.duration = mp4DurationMs(Files.readAllBytes(Paths.get(path)));
        info.bitrate = info.duration > 0 ? (int) (new File(path).length() * 8 / info.duration) : 0;
        TCVideoEditerWrapper.getInstance().setEditer(editer);
        TCVideoEditerWrapper.getInstance().setTXVideoInfo(info);
        intent.putExtra("key_video_editer_path", path);
    }

    /**
     * The duration an MP4 file's movie header (mvhd box) gives, in ms; 0 when it has none.
     */
    private static long mp4DurationMs(byte[] mp4) {
        ByteBuffer buffer = ByteBuffer.wrap(mp4);
        for (int i = 4; i + 32 <= mp4.length; i++) {
            if (mp4[i] == 'm' && mp4[i + 1] == 'v' && mp4[i + 2] == 'h' && mp4[i + 3] == 'd') {
                boolean v1 = mp4[i + 4] == 1;
                long timescale = buffer.getInt(i + (v1 ? 24 : 16)) & 0xFFFFFFFFL;
                long duration = v1 ? buffer.getLong(i + 28) : buffer.getInt(i + 20) & 0xFFFFFFFFL;
                return timescale > 0 ? duration * 1000 / timescale : 0;
            }
        }
        return 0;
    }

    /**
     * Lets the requests to the stand-in finish and their answers reach the screen.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finished)" : ""));
        for (String text : texts(activity.getWindow().getDecorView(), new ArrayList<>())) {
            System.out.println(text);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            for (String text : texts(dialog.getWindow().getDecorView(), new ArrayList<>())) {
                System.out.println(text);
            }
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Shows the popup (constructed with the activity) over the activity and prints its texts.
     */
    private static void showPopup(Activity activity, String popupClass) throws Exception {
        PopupWindow popup = (PopupWindow) Class.forName(popupClass).getConstructor(Activity.class).newInstance(activity);
        popup.getClass().getMethod("show").invoke(popup);
        settle();
        System.out.println("== " + popup.getClass().getSimpleName() + (popup.isShowing() ? "" : " (closed)"));
        for (String text : texts(popup.getContentView(), new ArrayList<>())) {
            System.out.println(text);
        }
    }

    private static List<String> texts(View view, List<String> texts) {
        if (!view.isShown()) {
            return texts;
        }
        if (view instanceof WebView) {
            texts.add("[web page " + shadowOf((WebView) view).getLastLoadedUrl() + "]");
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (!(view instanceof TextView) && view.getContentDescription() != null) {
            texts.add("[" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }
}
