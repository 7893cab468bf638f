/*
 * Sets up the process at start: registers the application with Ioc, binds the dialog service, then
 * starts Fresco's image pipeline.
 */
package net.duohuo.magappx;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;

import net.duohuo.core.dialog.DialogImpl;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;

public class MajiaApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Ioc.initApplication(this);
        // After this binding, lookups such as Ioc.get(IDialog.class) in LyeahActivity.showToast
        // resolve to DialogImpl.
        Ioc.bind(IDialog.class, DialogImpl.class);
        // Java memory and transcoder, so images decode without the native libraries.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .experiment().setNativeCodeDisabled(true)
                .build(), null, false);
    }
}
