package net.duohuo.magappx.video.model;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/**
 * One decoded frame of a video: its pixels as raw bytes in the given format, with its size,
 * time and rotation.
 */
public class MagVideoFrame {
    private long timestampMs;
    private byte[] data;
    private PixelFormat dataFormat;
    private boolean isKeyFrame;
    private int width;
    private int height;
    private int rotation;

    /**
     * A bitmap of the frame's size rebuilt from its pixels.
     */
    public Bitmap toBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(width, height, dataFormat == PixelFormat.RGB ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(data));
        return bitmap;
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setTimestampMs(long timestampMs) {
        this.timestampMs = timestampMs;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setDataFormat(PixelFormat dataFormat) {
        this.dataFormat = dataFormat;
    }

    public void setIsKeyFrame(boolean isKeyFrame) {
        this.isKeyFrame = isKeyFrame;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * The pixel layout of the data: RGB is 16-bit RGB_565, ARGB is 32-bit ARGB_8888.
     */
    public enum PixelFormat {
        RGB, ARGB
    }
}
