package net.duohuo.magappx.circle.circle.model;

/**
 * The quick-post popup's header and banner menus, from the site config: top style 1 is the date
 * header, any other the configured picture with its link; a banner menu shows when its open flag
 * is 1.
 */
public class PostEntranceConfig {
    public int topStyleType;
    public String picUrl;
    public String link;
    public int bannerMenu1Open;
    public BannerMenuConfigBean bannerMenu1Config;
    public int bannerMenu2Open;
    public BannerMenuConfigBean bannerMenu2Config;

    public int getTopStyleType() {
        return topStyleType;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getLink() {
        return link;
    }

    public int getBannerMenu1Open() {
        return bannerMenu1Open;
    }

    public BannerMenuConfigBean getBannerMenu1Config() {
        return bannerMenu1Config;
    }

    public int getBannerMenu2Open() {
        return bannerMenu2Open;
    }

    public BannerMenuConfigBean getBannerMenu2Config() {
        return bannerMenu2Config;
    }

    /**
     * A banner menu: background colour ("#RRGGBB"), icon, title, text and link.
     */
    public static class BannerMenuConfigBean {
        public String bgColor;
        public String iconUrl;
        public String title;
        public String des;
        public String link;

        public String getBgColor() {
            return bgColor;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getDes() {
            return des;
        }

        public String getLink() {
            return link;
        }
    }
}
