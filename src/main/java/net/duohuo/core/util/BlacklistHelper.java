package net.duohuo.core.util;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import java.util.Collections;
import java.util.Set;

import net.duohuo.core.ioc.Ioc;

/**
 * The user's own block list, kept on the device: the ids under "user_ids" in the "blacklist"
 * SharedPreferences.
 */
public class BlacklistHelper {

    /**
     * True when the item's author ("user.user_id", else "user_id") is on the block list.
     */
    public static boolean isBlocked(JSONObject item) {
        String userId = SafeJsonUtil.getString(item, "user.user_id");
        if (userId.isEmpty()) {
            userId = SafeJsonUtil.getString(item, "user_id");
        }
        Set<String> blocked = Ioc.getApplicationContext().getSharedPreferences("blacklist", Context.MODE_PRIVATE)
                .getStringSet("user_ids", Collections.<String>emptySet());
        return !userId.isEmpty() && blocked.contains(userId);
    }
}
