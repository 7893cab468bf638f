/* Stand-in for the logger of Qiniu's short video SDK (com.qiniu.pili.droid.shortvideo.g.e), which
   is not served: e.w.d(tag, msg) writes a debug log line. */
package com.qiniu.pili.droid.shortvideo.g;

import android.util.Log;

public class e {

    public static class w {

        public static void d(String tag, String msg) {
            Log.d(tag, msg);
        }
    }
}
