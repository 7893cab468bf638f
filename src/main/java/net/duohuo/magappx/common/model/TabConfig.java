package net.duohuo.magappx.common.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher's tabs, as the site config gives them (ConfigService fills them).
 */
public class TabConfig {
    private static final TabConfig instance = new TabConfig();
    private final List<TabBean> tabs = new ArrayList<>();

    public static TabConfig getInstance() {
        return instance;
    }

    public List<TabBean> getTabs() {
        return tabs;
    }

    public static class TabBean {
        public String title;
        /** one of the Constants.TAB_* types */
        public String type;
        public String url;
        /** what the middle of the tab's navigation bar shows */
        public int navi_middle;
        public String navi_title_color;
        public String navi_bg_color;

        public String getUrl() {
            return url;
        }

        public int getNavi_middle() {
            return navi_middle;
        }

        public void setNavi_middle(int navi_middle) {
            this.navi_middle = navi_middle;
        }

        public String getNavi_title_color() {
            return navi_title_color;
        }
    }
}
