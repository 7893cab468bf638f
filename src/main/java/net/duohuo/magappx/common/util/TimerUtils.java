package net.duohuo.magappx.common.util;

import java.util.Locale;

/**
 * Formats lengths of time for display.
 */
public class TimerUtils {

    /**
     * A duration in seconds as "mm:ss", or "h:mm:ss" from an hour on: 125 gives "02:05".
     */
    public static String getTime(int duration) {
        int hours = duration / 3600;
        int minutes = duration % 3600 / 60;
        int seconds = duration % 60;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, seconds);
    }
}
