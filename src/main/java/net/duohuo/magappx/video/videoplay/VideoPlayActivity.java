/*
 * Hosts VideoPlayFragment for one piece of content and passes it the content, album, category and
 * type ids that arrive as extras. onCreate keeps the screen on, lays content out under the system
 * bars and normalises contentId before creating the fragment. The three public methods forward to
 * that fragment.
 */
package net.duohuo.magappx.video.videoplay;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

public class VideoPlayActivity extends MagBaseActivity {

    @Extra
    String info_cat_id;

    @Extra
    String albumId;

    @Extra
    String contentId;

    @Extra
    String type;


    private VideoPlayFragment videoPlayFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The keyboard neither resizes nor pans the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        setContentView(R.layout.activity_video_play_container);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        setSwipeBackEnable(false);
        // contentId may arrive as a string or an int. An empty string means the int extra is read,
        // so an int 42 becomes "42" and a missing one becomes "0". A string goes through
        // SafeJsonUtil.getInteger, so it is sent on as a plain number.
        if(TextUtils.isEmpty(contentId)){
            contentId=getIntent().getIntExtra("contentId",0)+"";
        }else {
            contentId=SafeJsonUtil.getInteger(contentId)+"";
        }
        // On recreation the fragment manager has already restored the fragment, so it is looked up
        // instead of being added a second time.
        if (savedInstanceState == null) {
            videoPlayFragment = VideoPlayFragment.newInstance(contentId, albumId, info_cat_id, type);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, videoPlayFragment)
                    .commit();
        } else {
            videoPlayFragment = (VideoPlayFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        }
    }

    public void setFullScreen() {
        // Each forwarder skips the call when no fragment was found.
        if (videoPlayFragment != null) {
            videoPlayFragment.setFullScreen();
        }
    }

    public void setNavigatorBarVisible(boolean visible) {
        if (videoPlayFragment != null) {
            videoPlayFragment.setNavigatorBarVisible(visible);
        }
    }

    public void setViewPagerSwiperable(boolean swiperable) {
        if (videoPlayFragment != null) {
            videoPlayFragment.setViewPagerSwiperable(swiperable);
        }
    }
}
