/*
 * Models one entry of a video list as fastjson fills it. Several flags arrive as strings and are
 * turned into booleans on read through SafeJsonUtil. The duration is formatted only when it is
 * positive. getShareInfo turns the nested share fields into a Share whose toChatUrl points back at
 * this video. The live fields and the filming fields are passed through as read.
 */
package net.duohuo.magappx.video.model;

import com.alibaba.fastjson.annotation.JSONField;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.util.TimerUtils;

public class VideoListBean{

    private String title;

    @JSONField(name = "create_time_show")
    private String createTimeShow;

    private String link;
    private String video_url;
    private ShareInfo shareInfo;
    /**
     * play_num and comment_num are kept as strings exactly as sent, while praise_num is an int
     * that defaults to 0 when absent.
     */
    private String play_num;
    private String comment_num;
    private int praise_num;
    private String video_content_id;
    private String is_praise;
    private String is_iframe;
    @JSONField(name = "is_limit_tourist")
    private String isLimitTourist;

    /**
     * Stored as raw strings; getIsInscreenRecord and getIsLimitTourist return the
     * SafeJsonUtil.getBoolean result instead of the text.
     */
    @JSONField(name = "is_inscreen_record")
    private String isInscreenRecord;

    @JSONField(name = "status")
    private int status; //状态
    @JSONField(name = "studio_type")
    private int studioType; //轻直播

    public int getStudioType() {
        return studioType;
    }

    public void setStudioType(int studioType) {
        this.studioType = studioType;
    }

    public boolean isLive() {
        return isLive;
    }

    public void setLive(boolean live) {
        isLive = live;
    }

    /**
     * This annotation belongs to the package-private isLive field below despite the blank line,
     * and maps the is_live key. Unlike the string flags, it is parsed as a boolean directly.
     */
    @JSONField(name = "is_live")

    boolean isLive ;
    @JSONField(name = "source")
    private String source;//来源

    @JSONField(name = "is_live_auth")
    private boolean isLiveAuth;
    private String cover_pic_url;

    @JSONField(name = "need_film")
    private int needFilm; // 是否需要先拍大片1是0否
    @JSONField(name = "film_status")
    private int filmStatus; //大片状态是否拍摄(0未拍,1已拍)
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getNeedFilm() {
        return needFilm;
    }

    public void setNeedFilm(int needFilm) {
        this.needFilm = needFilm;
    }

    public int getFilmStatus() {
        return filmStatus;
    }

    public void setFilmStatus(int filmStatus) {
        this.filmStatus = filmStatus;
    }

    public boolean getIsInscreenRecord() {
        return SafeJsonUtil.getBoolean(isInscreenRecord);
    }

    public void setIsInscreenRecord(String isInscreenRecord) {
        this.isInscreenRecord = isInscreenRecord;
    }

    public boolean getIsLimitTourist() {
        return SafeJsonUtil.getBoolean(isLimitTourist);
    }

    public void setIsLimitTourist(String isLimitTourist) {
        this.isLimitTourist = isLimitTourist;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * The getter returns a boolean while setIs_praise takes the JSON string, so the pair does not
     * carry the same type in and out.
     */
    public boolean getIs_praise() {
        return SafeJsonUtil.getBoolean(is_praise);
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCreateTimeShow() {
        return createTimeShow;
    }

    public void setCreateTimeShow(String createTimeShow) {
        this.createTimeShow = createTimeShow;
    }

    public void setIs_praise(String is_praise) {
        this.is_praise = is_praise;
    }

    /**
     * Builds a fresh Share on every call from the nested shareInfo, which must have been set
     * first. The share type is fixed to shareChat and typeText to empty. For video_content_id
     * "12", toChatUrl becomes UrlScheme.appcode + "://videoContent?contentId=12".
     */
    public Share getShareInfo() {
        Share share = new Share();
        share.pic = shareInfo.getShare_pic();
        share.title = shareInfo.getTitle();
        share.description = shareInfo.getDes();
        share.url = shareInfo.getShare_url();
        share.shareType = share.shareChat;
        share.typeText = "";
        share.toChatUrl = UrlScheme.appcode + "://videoContent?contentId=" + video_content_id;
        return share;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public String getPlay_num() {
        return play_num;
    }

    public void setPlay_num(String play_num) {
        this.play_num = play_num;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public int getPraise_num() {
        return praise_num;
    }

    public void setPraise_num(int praise_num) {
        this.praise_num = praise_num;
    }

    public String getVideo_content_id() {
        return video_content_id;
    }

    public void setVideo_content_id(String video_content_id) {
        this.video_content_id = video_content_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean getIs_iframe() {
        return SafeJsonUtil.getBoolean(is_iframe);
    }

    public void setIs_iframe(String is_iframe) {
        this.is_iframe = is_iframe;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    /**
     * Returns an empty string for a zero or negative duration, so nothing is shown, and otherwise
     * TimerUtils' formatted time. The public int field below holds the raw value.
     */
    public  String getDuration() {
        if (duration <= 0) {
            return "";
        }

        return TimerUtils.getTime(duration);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int duration;

    public String getCover_pic_url() {
        return cover_pic_url;
    }

    public void setCover_pic_url(String cover_pic_url) {
        this.cover_pic_url = cover_pic_url;
    }

    public boolean isLiveAuth() {
        return isLiveAuth;
    }

    public void setLiveAuth(boolean liveAuth) {
        isLiveAuth = liveAuth;
    }

    private String desc;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Nested share block received through setShareInfo. Its private fields are filled through
     * setters whose names match the keys title, des, share_pic and share_url.
     */
    static class ShareInfo {

        private String title;
        private String des;
        private String share_pic;
        private String share_url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public String getShare_pic() {
            return share_pic;
        }

        public void setShare_pic(String share_pic) {
            this.share_pic = share_pic;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }
    }
}
