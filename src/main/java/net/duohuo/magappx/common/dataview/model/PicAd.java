package net.duohuo.magappx.common.dataview.model;

import java.util.List;

/**
 * An advertisement: its pictures and link, whether its "ad" label shows and whether the user may
 * close it.
 */
public class PicAd {
    public boolean showLabel;
    public boolean isCanclose;
    public List<Pic> pics;
    public String link;

    public List<Pic> getPics() {
        return pics;
    }

    public String getLink() {
        return link;
    }
}
