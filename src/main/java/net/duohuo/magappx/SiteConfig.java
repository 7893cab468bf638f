package net.duohuo.magappx;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The site's configuration, as the server's config answer gives it (ConfigService loads it).
 */
public class SiteConfig {
    public String make_friends_domain;
    public String pay_column_domain;
    public JSONObject post_entrance_config;
    public JSONArray post_config;
    public String index_top_multiple_columns_open;
    public IndexTopMultipleColumn[] index_top_multiple_columns;
    public int index_top_multiple_columns_style;
    public JSONObject indexTopMultipleColumnsColor;
    public String index_background_cover;
    /** longest video the editor may produce, in seconds */
    public String global_editor_video_time;
    /** largest video that may be uploaded, in megabytes */
    public long videoSize;
    public String user_is_open_big_pic;
    /** "1" when the site has video turned off */
    public String video_close;

    public boolean isVideoClose() {
        return "1".equals(video_close);
    }

    /**
     * A column of the home tab's top navigator.
     */
    public static class IndexTopMultipleColumn {
        public boolean is_default;
        public String type;
        public String link;
        public String title;
        public String bg_pic_url;
    }
}
