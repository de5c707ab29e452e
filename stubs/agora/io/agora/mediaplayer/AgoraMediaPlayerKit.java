package io.agora.mediaplayer;

/**
 * Stand-in for the Agora media player kit (a native player that can't be had here). The app only
 * names the type, in AGUtils.attachPlayerToRtc.
 */
public class AgoraMediaPlayerKit {
}
