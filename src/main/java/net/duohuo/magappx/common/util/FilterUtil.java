package net.duohuo.magappx.common.util;

import net.duohuo.core.util.SafeJsonUtil;

/**
 * Limits for the videos the user edits.
 */
public class FilterUtil {
    /** longest video in seconds when the site sets none */
    private static final int DEFAULT_VIDEO_MAX_TIME = 60;
    /** highest bitrate in kbps that an edited video is written with */
    private static final int MAX_BITRATE = 2400;

    /**
     * The site's longest video in seconds (its global_editor_video_time), 60 when it sets none.
     */
    public static int getVideoMaxTime(String siteMaxTime) {
        int maxTime = SafeJsonUtil.getInteger(siteMaxTime);
        return maxTime > 0 ? maxTime : DEFAULT_VIDEO_MAX_TIME;
    }

    /**
     * The bitrate in kbps to write an edited video with: the source's, at most 2400; 2400 when
     * the source's is unknown.
     */
    public static int getCustomBitrate(int bitrate) {
        return bitrate > 0 ? Math.min(bitrate, MAX_BITRATE) : MAX_BITRATE;
    }
}
