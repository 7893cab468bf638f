/*
 * Holds a parsed album listing. fastjson fills the album_item array with AlbumItem objects, each
 * carrying one video's ids, text, playback URL, cover images and link. @JSONField maps the
 * snake_case keys onto the camelCase fields.
 */
package net.duohuo.magappx.video.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import net.duohuo.core.util.SafeJsonUtil;

public class VideoAlbumListItem {
    /**
     * fastjson leaves this null when the response has no album_item key.
     */
    @JSONField(name = "album_item")
    public List<AlbumItem> albumItem;

    public List<AlbumItem> getAlbumItem() {
        return albumItem;
    }

    public void setAlbumItem(List<AlbumItem> albumItem) {
        this.albumItem = albumItem;
    }

    public static class AlbumItem {
        @JSONField(name = "album_id")
        public String albumId;
        public String title;

        /**
         * Kept as the raw string from is_limit_tourist. getIsLimitTourist converts it through
         * SafeJsonUtil.getBoolean, so callers see a boolean while the setter still takes the JSON
         * text.
         */
        @JSONField(name = "is_limit_tourist")
        private String isLimitTourist;

        public String getAlbumId() {
            return albumId;
        }

        public void setAlbumId(String albumId) {
            this.albumId = albumId;
        }

        public boolean getIsLimitTourist() {
            return SafeJsonUtil.getBoolean(isLimitTourist);
        }

        public void setIsLimitTourist(String isLimitTourist) {
            this.isLimitTourist = isLimitTourist;
        }

        /**
         * Numeric keys parse straight into int fields and default to 0 when absent, so a missing
         * is_iframe reads the same as 0.
         */
        @JSONField(name = "video_content_id")
        public int videoContentId;
        public String desc;
        @JSONField(name = "is_iframe")
        public int isIframe;
        public int duration;
        @JSONField(name = "video_url")
        public String videoUrl;
        /**
         * The two cover images come from separate keys, cover_pic_tburl and cover_pic_url, and
         * this class does no fallback between them.
         */
        @JSONField(name = "cover_pic_tburl")
        public String coverPicTburl;
        @JSONField(name = "cover_pic_url")
        public String coverPicUrl;
        public String source;
        public String link;

        public int getVideoContentId() {
            return videoContentId;
        }

        public void setVideoContentId(int videoContentId) {
            this.videoContentId = videoContentId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getIsIframe() {
            return isIframe;
        }

        public void setIsIframe(int isIframe) {
            this.isIframe = isIframe;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getCoverPicTburl() {
            return coverPicTburl;
        }

        public void setCoverPicTburl(String coverPicTburl) {
            this.coverPicTburl = coverPicTburl;
        }

        public String getCoverPicUrl() {
            return coverPicUrl;
        }

        public void setCoverPicUrl(String coverPicUrl) {
            this.coverPicUrl = coverPicUrl;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
