package net.duohuo.magappx.common.view.popup;

import android.view.View;
import android.widget.ImageView;

/**
 * The "ad" label on an advertisement: shown when the ad has one; when the ad may be closed, a tap
 * on the label closes it through the callback.
 */
public class AdTagClosePopupWindow {

    public static void setAdTag(ImageView tagV, boolean showLabel, boolean isCanclose, final AdClosecallback callback) {
        tagV.setVisibility(showLabel ? View.VISIBLE : View.GONE);
        tagV.setOnClickListener(isCanclose ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.callback();
            }
        } : null);
    }

    public interface AdClosecallback {
        void callback();
    }
}
