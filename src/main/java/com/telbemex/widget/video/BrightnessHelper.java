package com.telbemex.widget.video;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

/** Reads the system screen brightness, 0..255. */
public class BrightnessHelper {

    private final ContentResolver mResolver;

    public BrightnessHelper(Context context) {
        mResolver = context.getContentResolver();
    }

    /** The system brightness 0..255; 255 when the setting is unknown. */
    public int getBrightness() {
        return Settings.System.getInt(mResolver, Settings.System.SCREEN_BRIGHTNESS, 255);
    }
}
