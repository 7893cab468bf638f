package net.duohuo.magappx.main.login.model;

import net.duohuo.core.util.Preference;

/**
 * The signed-in user; a user is signed in while token is set.
 */
public class UserPreference extends Preference {
    public String token;
    public String userId;
    public String name;
    /** avatar URL */
    public String head;
}
