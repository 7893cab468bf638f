package net.duohuo.magappx.circle.circle.model;

/**
 * An entry of the quick-post popup: its name, icon and the link it opens.
 */
public class CirclePostItem {
    public String name;
    public String iconUrl;
    public String link;

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getLink() {
        return link;
    }
}
