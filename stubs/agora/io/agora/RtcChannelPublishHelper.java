package io.agora;

import io.agora.mediaplayer.AgoraMediaPlayerKit;
import io.agora.rtc.RtcEngine;

/**
 * Stand-in for the Agora helper that publishes a media player's output into the RTC channel. The
 * stand-in engine carries no media, so attaching and publishing send nothing.
 */
public class RtcChannelPublishHelper {
    private static final RtcChannelPublishHelper INSTANCE = new RtcChannelPublishHelper();

    public static RtcChannelPublishHelper getInstance() {
        return INSTANCE;
    }

    public void attachPlayerToRtc(AgoraMediaPlayerKit playerKit, RtcEngine rtcEngine) {
    }

    public void publishVideo() {
    }

    public void publishAudio() {
    }
}
