package com.telbemex;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part for android-gif-drawable, whose native decoder has no JVM build: a GIF opens as a
 * one-pixel image that renders no frames, so a GifDrawable can be created, started and stopped.
 * Registered for every test in robolectric.properties.
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected void __constructor__(AssetFileDescriptor afd) {
    }

    @Implementation
    protected int getWidth() {
        return 1;
    }

    @Implementation
    protected int getHeight() {
        return 1;
    }

    @Implementation
    protected long renderFrame(Bitmap frameBuffer) {
        return -1;
    }
}
