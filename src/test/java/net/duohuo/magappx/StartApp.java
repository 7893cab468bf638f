package net.duohuo.magappx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.magappx.main.MainActivity;
import net.duohuo.magappx.main.login.model.UserPreference;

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
 * running and Net pointed at it, and prints the texts the screen shows, in order.
 * <p>
 * -Dstart.activity=class (default: the launcher), -Dstart.extras=key=value,... (true/false give
 * boolean extras), -Dstart.user=name (signs in as that user of stubs/backend/users.json),
 * -Dstart.qualifiers=q (device qualifiers, such as h2000dp for a screen tall enough to show a whole
 * list).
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
            print(activity);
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

    private static List<String> texts(View view, List<String> texts) {
        if (!view.isShown()) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }
}
