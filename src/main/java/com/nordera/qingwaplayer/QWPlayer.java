/*
 * IjkMediaPlayer subclass that sets its data source from a VideoInfo.Stream, using the DRM path
 * only when the stream carries a key.
 */
package com.nordera.qingwaplayer;

import android.text.TextUtils;

import com.nordera.qingwaplayer.bean.VideoInfo;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class QWPlayer extends IjkMediaPlayer {

    public void setQWDataSource(VideoInfo.Stream stream) throws IOException {

        // A null or empty key means plain playback of the file URL.
        if (TextUtils.isEmpty(stream.getKeyValue())) {
            setDataSource(stream.getFileUrl());
        } else {
            setDrmDataSource(stream.getFileUrl(),stream.getKeyValue());
        }
    }
}
