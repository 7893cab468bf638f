package net.duohuo.magappx.common.dataview.model;

/**
 * A user as the server sends it with a post or a message.
 */
public class User {
    public String user_id;
    public String name;
    /** avatar URL */
    public String head;
    /** the badge shown on the avatar of a certified user; empty for others */
    public String cert_pic_url;

    public String getName() {
        return name;
    }

    public String getHead() {
        return head;
    }

    public String getCertPicUrl() {
        return cert_pic_url;
    }
}
