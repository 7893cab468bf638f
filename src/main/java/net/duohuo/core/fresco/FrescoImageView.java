package net.duohuo.core.fresco;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.Postprocessor;

/**
 * A Fresco image view that loads a picture by URL, showing a placeholder until it arrives.
 */
public class FrescoImageView extends SimpleDraweeView {
    private Postprocessor postprocessor;

    public FrescoImageView(Context context) {
        super(context);
    }

    public FrescoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadView(String url) {
        loadView(url, 0);
    }

    public void loadView(String url, int defaultRes) {
        loadView(url, defaultRes, false);
    }

    /**
     * @param defaultRes drawable or colour shown while nothing is loaded; 0 for none
     * @param circle     whether the picture is cut to a circle
     */
    public void loadView(String url, int defaultRes, boolean circle) {
        if (defaultRes != 0) {
            getHierarchy().setPlaceholderImage(defaultRes);
        }
        getHierarchy().setRoundingParams(circle ? RoundingParams.asCircle() : null);
        if (TextUtils.isEmpty(url)) {
            setController(null);
            return;
        }
        setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).setPostprocessor(postprocessor).build())
                .setOldController(getController())
                .build());
    }

    /**
     * Applies to the pictures loaded after this call.
     */
    public void setPostProcessor(Postprocessor postprocessor) {
        this.postprocessor = postprocessor;
    }
}
