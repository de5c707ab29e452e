package com.telbemex.widget.video.media;

import android.content.Context;
import android.util.AttributeSet;

/** The home screen's preview player: the player view with its picture over the whole view. */
public class IjkVideoViewMain extends IjkVideoView {

    public IjkVideoViewMain(Context context) {
        super(context);
    }

    public IjkVideoViewMain(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentAspectRatio() {
        mFillParent = true;
        updateSurfaceSize();
    }
}
