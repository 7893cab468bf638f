package net.duohuo.magappx.video.videoedit;

import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Holds the editor of the video being edited and that video's info, which the screen that picks
 * the video fills, for the editing screens that follow; passes the editor's preview events on to
 * them and keeps the cut range they chose.
 */
public class TCVideoEditerWrapper {
    private static final TCVideoEditerWrapper instance = new TCVideoEditerWrapper();

    private TXVideoEditer editer;
    private TXVideoEditConstants.TXVideoInfo txVideoInfo;
    /** weakly held, so a closed screen is not kept */
    private final Set<TXVideoPreviewListenerWrapper> previewListeners = Collections.newSetFromMap(new WeakHashMap<>());
    private long cutterStartTime;
    private long cutterEndTime;

    public static TCVideoEditerWrapper getInstance() {
        return instance;
    }

    /**
     * The editor of the picked video (null when none is picked); its preview events reach the
     * listeners.
     */
    public void setEditer(TXVideoEditer editer) {
        this.editer = editer;
        if (editer != null) {
            editer.setTXVideoPreviewListener(new TXVideoEditer.TXVideoPreviewListener() {
                @Override
                public void onPreviewProgress(int timeMs) {
                    for (TXVideoPreviewListenerWrapper listener : new ArrayList<>(previewListeners)) {
                        listener.onPreviewProgressWrapper(timeMs);
                    }
                }

                @Override
                public void onPreviewFinished() {
                    for (TXVideoPreviewListenerWrapper listener : new ArrayList<>(previewListeners)) {
                        listener.onPreviewFinishedWrapper();
                    }
                }
            });
        }
    }

    public TXVideoEditer getEditer() {
        return editer;
    }

    public void setTXVideoInfo(TXVideoEditConstants.TXVideoInfo txVideoInfo) {
        this.txVideoInfo = txVideoInfo;
    }

    public TXVideoEditConstants.TXVideoInfo getTXVideoInfo() {
        return txVideoInfo;
    }

    public void addTXVideoPreviewListenerWrapper(TXVideoPreviewListenerWrapper listener) {
        previewListeners.add(listener);
    }

    /**
     * The chosen range of the video, in ms.
     */
    public void setCutterStartTime(long startTime, long endTime) {
        cutterStartTime = startTime;
        cutterEndTime = endTime;
    }

    /**
     * A screen that follows the editor's preview.
     */
    public interface TXVideoPreviewListenerWrapper {
        void onPreviewProgressWrapper(int time);

        void onPreviewFinishedWrapper();
    }
}
