/* Stand-in for UTDevice of Umeng's UTDID library (com.umeng.ut.device), which is not served: a
   stable id for this installation of the app. */
package com.umeng.ut.device;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class UTDevice {
    private static final String PREFS = "ut_device";
    private static final String KEY = "utdid";

    /**
     * The device id: a random UUID made on the first call and kept in the app's SharedPreferences,
     * so later calls return the same id.
     */
    public static synchronized String getUtdid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY, id).apply();
        }
        return id;
    }
}
