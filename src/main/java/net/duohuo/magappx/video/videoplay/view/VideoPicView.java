/*
 * Plays one video on a TextureView inside a FrameLayout, with a FrescoImageView cover drawn above
 * it. downVideo picks the source: a local file at the given path, a file already in the cache
 * directory's "video" folder named by the md5 of the URL, or else an OkHttp download into that
 * file, whose outcome done brings back to the main thread. play builds a MediaPlayer, which gets
 * the surface whenever both exist, in either order, and fit sizes the TextureView to the video's
 * proportions. call and player are the shared state: cancelDownload, releasePlayer and onRelease
 * clear them, and errors reach the error listener through a posted message.
 */
package net.duohuo.magappx.video.videoplay.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.facebook.drawee.drawable.ScalingUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.StrUtil;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plays one video full size: shows its cover, fetches the file into the app's cache (a local file
 * plays as it is) and plays it on a TextureView. The end of playback and a failure to fetch or
 * play reach their listeners.
 */
public class VideoPicView extends FrameLayout {
    /**
     * One client, created on first use by client(), is shared by every instance.
     */
    private static OkHttpClient client;
    /**
     * Runs done and error on the main thread; onRelease removes whatever is still pending here.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TextureView textureView;
    private final FrescoImageView coverV;
    private MediaPlayer player;
    /**
     * Exists only while the TextureView's texture is available; this listener and play each attach
     * it, so whichever comes last connects the player.
     */
    private Surface surface;
    /**
     * The download in progress; done compares its call against this field to drop answers of
     * fetches that were cancelled or replaced.
     */
    private Call call;
    private OnPlayFinishListener onPlayFinishListener;
    private OnPlayErrorListener onPlayErrorListener;

    public VideoPicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                if (player != null) {
                    player.setSurface(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                // The player lets go of the surface before the surface is released; returning true
                // lets the TextureView release the SurfaceTexture itself.
                if (player != null) {
                    player.setSurface(null);
                }
                surface.release();
                surface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        // Added first, so the cover added next is drawn on top of the video.
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        coverV = new FrescoImageView(context);
        coverV.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        // Hidden until downVideo is given a non-empty cover URL.
        coverV.setVisibility(GONE);
        addView(coverV, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the cover (an empty one leaves the cover as it is), then plays the video at url once
     * its file is in the cache. The cover goes when playback starts.
     */
    public void downVideo(String url, String coverUrl) {
        // A new call replaces any fetch still running; its late answer no longer matches call and
        // is dropped in done.
        cancelDownload();
        if (!TextUtils.isEmpty(coverUrl)) {
            coverV.setVisibility(VISIBLE);
            coverV.loadView(coverUrl);
        }
        // An empty URL is reported as an error without touching the player.
        if (TextUtils.isEmpty(url)) {
            error();
            return;
        }
        File local = new File(url);
        // Named by the md5 of the URL, so the same URL always maps to the same cache file and a
        // second call plays without fetching.
        final File cached = new File(new File(getContext().getCacheDir(), "video"), StrUtil.md5(url));
        if (local.isFile() || cached.isFile()) {
            // A local file wins over a cached one when both exist.
            play(local.isFile() ? local : cached);
            return;
        }
        Request request;
        try {
            // OkHttp rejects a URL that is neither http nor https, such as a path to a file that
            // does not exist, with IllegalArgumentException; that ends as an error too.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            error();
            return;
        }
        // Kept in a local so each callback reports with its own call, which done checks against
        // the current one.
        final Call thisCall = client().newCall(request);
        call = thisCall;
        thisCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                // Fires for network failures and also for a cancel; a cancelled call has already
                // been cleared from call, so done drops it.
                done(thisCall, null);
            }

            @Override
            public void onResponse(Call c, Response response) {
                // Written beside the cache file first, so a broken download never counts as cached.
                File part = new File(cached.getPath() + ".part");
                // try-with-resources closes the response and its stream on every path.
                try (Response r = response; InputStream in = r.body().byteStream()) {
                    if (!r.isSuccessful()) {
                        // A non-2xx status is handled like a broken download.
                        throw new IOException("HTTP " + r.code());
                    }
                    // A failure to create the folder shows up as an IOException from the copy
                    // below.
                    cached.getParentFile().mkdirs();
                    Files.copy(in, part.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    Files.move(part.toPath(), cached.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    done(thisCall, cached);
                } catch (IOException e) {
                    // A partly written file is removed so that the next attempt starts clean.
                    part.delete();
                    done(thisCall, null);
                }
            }
        });
    }

    /**
     * On the main thread: plays the fetched file, or reports the failure, unless the fetch was
     * cancelled or replaced meanwhile.
     */
    private void done(final Call thisCall, final File file) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (call != thisCall) {
                    return;
                }
                // Cleared before playing, so a later cancelDownload has nothing left to cancel.
                call = null;
                if (file == null) {
                    error();
                } else {
                    play(file);
                }
            }
        });
    }

    private void play(File file) {
        // Only one player exists at a time; the one before is released first.
        releasePlayer();
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The cover stays until the video is ready, then the picture takes its place.
                coverV.setVisibility(GONE);
                mp.start();
            }
        });
        player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                fit(width, height);
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (onPlayFinishListener != null) {
                    onPlayFinishListener.OnFinish();
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                error();
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener, which would loop the video.
                return true;
            }
        });
        try {
            // A file that cannot be opened or is refused by the player throws here; the new player
            // is released and the error reported.
            player.setDataSource(file.getPath());
        } catch (IOException | RuntimeException e) {
            releasePlayer();
            error();
            return;
        }
        // The texture may not be ready yet; onSurfaceTextureAvailable then attaches it.
        if (surface != null) {
            player.setSurface(surface);
        }
        player.prepareAsync();
    }

    /**
     * Sizes the picture to fit the view with the video's proportions.
     */
    private void fit(int videoWidth, int videoHeight) {
        // Skips until the video and the view both have a size, which also avoids a division by
        // zero. Example: a 1080x1920 view and a 1920x1080 video give scale min(0.5625, 1.78) =
        // 0.5625, so 1080x607, centered by the layout's gravity.
        if (videoWidth == 0 || videoHeight == 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.min(getWidth() * 1f / videoWidth, getHeight() * 1f / videoHeight);
        LayoutParams lp = (LayoutParams) textureView.getLayoutParams();
        lp.width = (int) (videoWidth * scale);
        lp.height = (int) (videoHeight * scale);
        textureView.setLayoutParams(lp);
    }

    /**
     * Posted, so a listener set right after downVideo hears of an early failure too.
     */
    private void error() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (onPlayErrorListener != null) {
                    onPlayErrorListener.OnError();
                }
            }
        });
    }

    private void cancelDownload() {
        if (call != null) {
            Call running = call;
            // Cleared before cancel, so the onFailure that the cancel triggers no longer matches
            // call and is dropped in done.
            call = null;
            running.cancel();
        }
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * Stops the fetch and the playback and frees the player.
     */
    public void onRelease() {
        // Drops pending done and error messages, so no playback or error callback follows a
        // release.
        mainHandler.removeCallbacksAndMessages(null);
        cancelDownload();
        releasePlayer();
    }

    public void setOnPlayFinishListener(OnPlayFinishListener onPlayFinishListener) {
        this.onPlayFinishListener = onPlayFinishListener;
    }

    public void setOnPlayErrorListener(OnPlayErrorListener onPlayErrorListener) {
        this.onPlayErrorListener = onPlayErrorListener;
    }

    /**
     * Created on first use and then reused; synchronized so two callers cannot create two clients.
     */
    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public interface OnPlayFinishListener {
        void OnFinish();
    }

    public interface OnPlayErrorListener {
        void OnError();
    }
}
