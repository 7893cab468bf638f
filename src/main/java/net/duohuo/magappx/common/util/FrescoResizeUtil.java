/*
 * Sets the view's controller to a Fresco request for the URL whose resize options bound both width
 * and height by the display width, or clears the controller when the URL is empty.
 */
package net.duohuo.magappx.common.util;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;

/**
 * Loads pictures decoded no larger than the screen is wide, to spare memory on big pictures.
 */
public class FrescoResizeUtil {

    public static void loadPic(FrescoImageView view, String url) {
        // A null or empty URL clears the controller, so the view stops showing the picture it held
        // before.
        if (TextUtils.isEmpty(url)) {
            view.setController(null);
            return;
        }
        // Passing the old controller lets Fresco reuse it instead of building a new one.
        view.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                        .setResizeOptions(ResizeOptions.forSquareSize(IUtil.getDisplayWidth())).build())
                .setOldController(view.getController())
                .build());
    }
}
