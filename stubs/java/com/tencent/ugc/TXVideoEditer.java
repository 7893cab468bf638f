/* Stand-in for TXVideoEditer of Tencent's video editing SDK (com.tencent.ugc), which is not served.
   Its device-side encoder cannot be rebuilt, so generating copies the input file to the output
   path, reporting progress and completion as the SDK does. */
package com.tencent.ugc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A video editor without an encoder: generateVideo copies the file given by setVideoPath to the
 * output path on a background thread. The cut range, bitrate and quality are accepted but do not
 * change the copy. Listener calls arrive on the main thread.
 */
public class TXVideoEditer {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile String videoPath;
    private volatile TXVideoGenerateListener generateListener;
    /** Raised by each start and cancel; a generation whose number is no longer current is dropped. */
    private volatile int generation;

    public interface TXVideoPreviewListener {
        void onPreviewProgress(int timeMs);

        void onPreviewFinished();
    }

    public interface TXVideoGenerateListener {
        /** progress runs from 0 to 1. */
        void onGenerateProgress(float progress);

        void onGenerateComplete(TXVideoEditConstants.TXGenerateResult result);
    }

    public TXVideoEditer(Context context) {
    }

    /** The input video that generateVideo copies. */
    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    /** Accepted only: this editor has no preview, so the listener is never called. */
    public void setTXVideoPreviewListener(TXVideoPreviewListener listener) {
    }

    /** Accepted only: the copy keeps the input's bitrate. */
    public void setVideoBitrate(int bitrate) {
    }

    /** Accepted only: the copy keeps the whole input. */
    public void setCutFromTime(long startMs, long endMs) {
    }

    public void setVideoGenerateListener(TXVideoGenerateListener listener) {
        this.generateListener = listener;
    }

    /**
     * Starts copying the input to outputPath, cancelling a generation still running. Progress
     * goes 0, 0.25, 0.5, 0.75, 1, then completion with retCode 0; a failed copy completes with
     * retCode -1 and a message, and leaves no output file.
     */
    public void generateVideo(int quality, final String outputPath) {
        final int id = ++generation;
        final String input = videoPath;
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                TXVideoEditConstants.TXGenerateResult result = new TXVideoEditConstants.TXGenerateResult();
                try {
                    copy(id, input, outputPath);
                } catch (IOException | RuntimeException e) {
                    new File(outputPath).delete();
                    result.retCode = -1;
                    result.descMsg = "视频生成失败：" + e.getMessage();
                }
                if (id != generation) {
                    new File(outputPath).delete();
                    return;
                }
                deliver(id, -1, result);
            }
        }, "TXVideoEditer-generate");
        worker.setDaemon(true);
        worker.start();
    }

    /** Stops the running generation; its listener hears nothing more. */
    public void cancel() {
        generation++;
    }

    private void copy(int id, String input, String outputPath) throws IOException {
        if (input == null) {
            throw new IOException("no input video");
        }
        File source = new File(input);
        if (!source.isFile()) {
            throw new IOException("input not found: " + input);
        }
        File target = new File(outputPath);
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        long total = source.length();
        long done = 0;
        int reported = 0;
        deliver(id, 0f, null);
        byte[] buffer = new byte[64 * 1024];
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            int n;
            while ((n = in.read(buffer)) != -1 && id == generation) {
                out.write(buffer, 0, n);
                done += n;
                // Reports each quarter once it is passed.
                while (reported < 3 && done * 4 >= total * (reported + 1)) {
                    reported++;
                    deliver(id, reported / 4f, null);
                }
            }
        }
        while (reported < 3) {
            reported++;
            deliver(id, reported / 4f, null);
        }
        deliver(id, 1f, null);
    }

    /** Posts progress (result null) or completion to the listener, unless the generation is stale. */
    private void deliver(final int id, final float progress, final TXVideoEditConstants.TXGenerateResult result) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                TXVideoGenerateListener listener = generateListener;
                if (id != generation || listener == null) {
                    return;
                }
                if (result == null) {
                    listener.onGenerateProgress(progress);
                } else {
                    listener.onGenerateComplete(result);
                }
            }
        });
    }
}
