/* Stand-in for TXVideoEditConstants of Tencent's video editing SDK (com.tencent.ugc), which is not
   served: the video facts and the generation result the editor hands out. */
package com.tencent.ugc;

public class TXVideoEditConstants {

    /** Facts about a video: duration in ms, bitrate in kbps, size in pixels, frame rate. */
    public static class TXVideoInfo {
        public long duration;
        public int bitrate;
        public int width;
        public int height;
        public float fps;
    }

    /** The end of a generation: retCode 0 means success, otherwise descMsg says why it failed. */
    public static class TXGenerateResult {
        public int retCode;
        public String descMsg;
    }
}
