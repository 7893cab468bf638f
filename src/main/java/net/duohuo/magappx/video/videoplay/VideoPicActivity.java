/*
 * Plays one video full screen from a url and an optional cover picture. It closes on a tap, and in
 * delete mode it lets the user confirm removal and hands back the item's position. onCreate reads
 * the injected extras, styles the window and starts VideoPicView, which reports finish and error
 * through listeners set here. An isDelete value of "1" decides two things: whether the navigator
 * with its delete action is shown, and whether the black status bar styling is skipped. onDestroy
 * releases the view's player.
 */
package net.duohuo.magappx.video.videoplay;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import java.io.File;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.LoginHintUtil;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.video.videoplay.view.VideoPicView;

import okhttp3.Call;

public class VideoPicActivity extends MagBaseActivity {

    /**
     * Video address passed to VideoPicView.downVideo on start and again after each finish.
     */
    @Extra
    String url;
    /**
     * Cover picture; an empty string when the extra is absent.
     */
    @Extra(def = "")
    String urlPic;
    private Call call;

    @Extra
    String isDelete;
    @BindView(R.id.videoPicView)
    VideoPicView videoPicView;
    private String videoName;
    private int percent;
    /**
     * Index of this video in the caller's list, read from the "position" int extra; stays -1 when
     * absent and is returned with a delete.
     */
    private int position = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videopic_view);
        setSwipeBackEnable(false);
        // When the site turns video off, the activity closes before any playback starts.
        if (Ioc.get(SiteConfig.class).isVideoClose()) {
            finish();
            return;
        }
        if (!"1".equals(isDelete)) {
            // On KitKat the status bar is made translucent; on Lollipop and later that flag is
            // cleared again in favour of a full-screen layout with an opaque black status bar
            // drawn over the content.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.parseColor("#000000"));
            }
        }
        boolean isCan=false;
        // A login hint appears only when the user is not logged in and the site config does not
        // open big pictures; the video still loads either way.
        if (!(UserApi.checkLogin()||SafeJsonUtil.getBoolean(Ioc.get(SiteConfig.class).user_is_open_big_pic))) {
            isCan=true;
        }
        if(isCan){
            LoginHintUtil.showLoginHint(getActivity());
        }
        Intent intent = getIntent();
        if (intent != null) {
            position = intent.getIntExtra("position", -1);
        }
        if (!TextUtils.isEmpty(urlPic)) {
            videoPicView.downVideo(url, urlPic);
        } else {
            videoPicView.downVideo(url, "");
        }

        // After playback ends, the same url is loaded again without the cover.
        videoPicView.setOnPlayFinishListener(new VideoPicView.OnPlayFinishListener() {
            @Override
            public void OnFinish() {
                videoPicView.downVideo(url,"");
            }
        });
        videoPicView.setOnPlayErrorListener(new VideoPicView.OnPlayErrorListener() {
            @Override
            public void OnError() {
                showToast("该视频文件暂时无法播放");
            }
        });
        // The navigator and its delete action are visible only in delete mode.
        getNavigator().setVisible("1".equals(isDelete));
        getNavigator().setAction(R.drawable.release_picture_preview_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Ioc.get(IDialog.class).showDialog(VideoPicActivity.this.getActivity(), "提示",
                        "要删除这段视频吗？", new DialogCallBack() {
                            @Override
                            public void onClick(int index) {
                                // Only the positive button deletes. Any other button just closes the
                                // dialog.
                                if (index == DialogInterface.BUTTON_POSITIVE) {
                                    // The launching intent is reused as the result, so the caller
                                    // gets its own extras back together with the position to
                                    // remove.
                                    Intent backDelIntent = getIntent();
                                    backDelIntent.putExtra("position", position);
                                    setResult(RESULT_OK, backDelIntent);
                                    finish();
                                }
                            }
                        });
            }


        });

    }

    @OnClick(R.id.videoPicView)
    public void onClick() {
        finish();
    }

    /**
     * Returning true consumes the long press, so nothing else reacts to it.
     */
    @OnLongClick(R.id.videoPicView)
    public boolean onLongClick() {
        return true;
    }


    private static void scanFile(Context context, String filePath) {

        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }

        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri data = Uri.fromFile(new File(filePath));
        scanIntent.setData(data);
        context.sendBroadcast(scanIntent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player held by the view when the screen goes away.
        videoPicView.onRelease();
    }
}
