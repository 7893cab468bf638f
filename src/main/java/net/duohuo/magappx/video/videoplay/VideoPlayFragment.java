/*
 * Shows the videos of one content in a swipeable pager, one page per video, fetched from the
 * server each time the view is created, using the four ids that newInstance puts in the arguments.
 * The pager adapter inflates each page, keeps its VideoPicView in players under the page's
 * position and releases it when the pager drops the page. playing records the position that plays.
 * The first page made primary starts through setPrimaryItem, and each later selection goes through
 * play, which releases the old player before starting the new one. The host can go full screen,
 * show or hide the navigator bar and turn swipe paging off.
 */
package net.duohuo.magappx.video.videoplay;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.video.model.VideoListBean;
import net.duohuo.magappx.video.videoplay.view.VideoPicView;

/**
 * The videos of one content, one page each (cover, title and player), loaded from the server;
 * the page shown plays.
 */
public class VideoPlayFragment extends Fragment {
    /**
     * Rows of the last successful answer; getCount and instantiateItem both read it, so it must
     * only change together with notifyDataSetChanged.
     */
    private final List<VideoListBean> videos = new ArrayList<>();
    /** the players of the pages the pager holds, by position */
    private final SparseArray<VideoPicView> players = new SparseArray<>();
    private SwiperViewPager viewPager;
    private View navigatorBar;
    /**
     * -1 until the first page plays; setPrimaryItem relies on that value to start exactly one page
     * on its own.
     */
    private int playing = -1;

    /**
     * These four keys are the ones load sends as query parameters, so a key added here must also
     * be added to load's list.
     */
    public static VideoPlayFragment newInstance(String contentId, String albumId, String info_cat_id, String type) {
        VideoPlayFragment fragment = new VideoPlayFragment();
        Bundle args = new Bundle();
        args.putString("content_id", contentId);
        args.putString("album_id", albumId);
        args.putString("info_cat_id", info_cat_id);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_play, container, false);
        navigatorBar = view.findViewById(R.id.navigator_bar);
        view.findViewById(R.id.navi_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
        viewPager = view.findViewById(R.id.viewpager);
        // The adapter is a field created with the fragment, so it already exists here; it reports
        // zero pages until load fills videos.
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each page the user settles on plays, and the one before it is stopped inside
                // play.
                play(position);
            }
        });
        // Started only after the pager has its adapter, so the answer always finds a pager to
        // refresh.
        load();
        return view;
    }

    private void load() {
        Net net = Net.url(API.Video.videoDetail);
        for (String key : new String[]{"content_id", "album_id", "info_cat_id", "type"}) {
            net.param(key, getArguments().getString(key));
        }
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // The answer can arrive after the view is destroyed; it is then dropped without
                // touching videos or the adapter.
                if (getView() == null) {
                    return;
                }
                // A failed answer leaves the current pages as they are and shows the server's
                // message.
                if (!result.success()) {
                    toast(result.msg());
                    return;
                }
                // parseList may give null; the list is then simply emptied, and the pager shows no
                // pages.
                List<VideoListBean> list = SafeJsonUtil.parseList(result.getList(), VideoListBean.class);
                videos.clear();
                if (list != null) {
                    videos.addAll(list);
                }
                // The pager now asks getCount and builds its pages; once one is made primary,
                // setPrimaryItem starts it.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError() {
                // Like a failed answer, a network error keeps the current pages and only warns
                // while the view exists.
                if (getView() != null) {
                    toast("网络不给力，请稍后再试");
                }
            }
        });
    }

    /**
     * Stops the page that played and plays the one at position (its cover shows until then).
     */
    private void play(int position) {
        // On the first call playing is -1, which SparseArray.get answers with null, so nothing is
        // released.
        VideoPicView old = players.get(playing);
        if (old != null) {
            old.onRelease();
        }
        playing = position;
        VideoPicView player = players.get(position);
        // The page at position may not be in players yet; the call then only records playing.
        if (player != null) {
            // The empty cover URL leaves the player's own cover hidden, so the page's cover image
            // shows until playback starts.
            player.downVideo(videos.get(position).getVideo_url(), "");
        }
    }

    private void toast(String msg) {
        Ioc.get(IDialog.class).showToastShort(getActivity(), msg);
    }

    private final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return videos.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is the page view itself, as instantiateItem returns it.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final VideoListBean video = videos.get(position);
            View page = LayoutInflater.from(container.getContext()).inflate(R.layout.item_video_play, container, false);
            ((FrescoImageView) page.findViewById(R.id.cover)).loadView(video.getCover_pic_url());
            ((TextView) page.findViewById(R.id.title)).setText(video.getTitle());
            final VideoPicView player = page.findViewById(R.id.player);
            // When a video ends it is fetched again with the same URL; the file is local or cached
            // by then, so it plays again from the file, looping the video.
            player.setOnPlayFinishListener(new VideoPicView.OnPlayFinishListener() {
                @Override
                public void OnFinish() {
                    player.downVideo(video.getVideo_url(), "");
                }
            });
            player.setOnPlayErrorListener(new VideoPicView.OnPlayErrorListener() {
                @Override
                public void OnError() {
                    toast("该视频文件暂时无法播放");
                }
            });
            // Stored by position so that play and destroyItem can find the page's player.
            players.put(position, player);
            container.addView(page);
            return page;
        }

        /**
         * The first page shown plays; later ones start when they are selected.
         */
        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The pager calls this often, on every layout; the -1 check lets only the first call
            // start a page.
            if (playing == -1) {
                play(position);
            }
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The page's download and player are stopped before the page leaves the pager.
            players.get(position).onRelease();
            players.remove(position);
            container.removeView((View) object);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pages still held by the pager would otherwise keep their players and downloads past the
        // view's end.
        for (int i = 0; i < players.size(); i++) {
            players.valueAt(i).onRelease();
        }
        players.clear();
    }

    /**
     * Hides the system bars and the navigator bar.
     */
    public void setFullScreen() {
        // Needs the fragment to be attached; navigatorBar also exists only after onCreateView.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        navigatorBar.setVisibility(View.GONE);
    }

    public void setNavigatorBarVisible(boolean visible) {
        navigatorBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setViewPagerSwiperable(boolean swiperable) {
        // Turning it off only blocks swiping; see SwiperViewPager.
        viewPager.swiperable = swiperable;
    }

    /**
     * A ViewPager whose paging by swipe can be turned off.
     */
    public static class SwiperViewPager extends ViewPager {
        boolean swiperable = true;

        public SwiperViewPager(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            // With swiping off, touches are neither intercepted nor consumed, so they reach the
            // page's children and the pager stays still.
            return swiperable && super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return swiperable && super.onTouchEvent(ev);
        }
    }
}
