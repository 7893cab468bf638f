/* Stand-in for UIUtil of the MagicIndicator library (net.lucode.hackware.magicindicator.buildins),
   which is not served: dp to pixel conversion. */
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

public class UIUtil {

    /** Pixels for a dp value at the screen's density, rounded to the nearest pixel. */
    public static int dip2px(Context context, double dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
