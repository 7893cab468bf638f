package net.duohuo.magappx.common.comp.share;

/**
 * What is shared: its picture, title, description and link, how it is shared, and for a share
 * into a chat the app link that opens it there.
 */
public class Share {
    /** shareType of a share into the app's chat */
    public static final int shareChat = 1;

    public String pic;
    public String title;
    public String description;
    public String url;
    public int shareType;
    public String typeText;
    public String toChatUrl;
}
