package com.telbemex.liveutil;

/**
 * What a screen in a live channel is told by the RTC engine (through LiveEngineEventHandler, on the
 * engine's thread). Other events come through onExtraCallback with one of the EVENT_TYPE_* types.
 */
public interface AGEventHandler {

    /** data[0]: IRtcEngineEventHandler.AudioVolumeInfo[], the current speakers. */
    int EVENT_TYPE_ON_SPEAKER_STATS = 8;
    /** data: (Integer code, String message). */
    int EVENT_TYPE_ON_AGORA_MEDIA_ERROR = 9;
    /** data: (Integer uid, Integer quality, Short delay, Short lost). */
    int EVENT_TYPE_ON_AUDIO_QUALITY = 10;
    /** data: (Integer code). */
    int EVENT_TYPE_ON_APP_ERROR = 13;

    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    void onUserJoined(int uid, int elapsed);

    void onUserOffline(int uid, int reason);

    void onExtraCallback(int type, Object... data);

    void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed);

    /** newState 3 is published, 1 not published. */
    void onVideoPublishStateChanged(String channel, int oldState, int newState, int elapseSinceLastState);

    /** newState 3 is subscribed, 1 not subscribed. */
    void onVideoSubscribeStateChanged(String channel, int uid, int oldState, int newState, int elapseSinceLastState);
}
