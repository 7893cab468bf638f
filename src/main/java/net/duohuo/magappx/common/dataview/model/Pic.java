package net.duohuo.magappx.common.dataview.model;

/**
 * A picture, or a video with its cover picture.
 */
public class Pic {
    public String url;
    public int width;
    public int height;
    public String videoThumbnail;

    public String getUrl() {
        return url;
    }

    public void setVideoThumbnail(String videoThumbnail) {
        this.videoThumbnail = videoThumbnail;
    }
}
