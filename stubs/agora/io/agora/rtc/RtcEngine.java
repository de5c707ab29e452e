package io.agora.rtc;

import android.content.Context;
import android.os.SystemClock;
import android.view.SurfaceView;

import java.util.Random;

import io.agora.rtc.video.VideoCanvas;

/**
 * Stand-in for the Agora RTC engine, a device (camera, microphone and a media network) that can't
 * be had here: a plain engine without media that lets the app's live-room code run. It keeps the
 * channel it joined and whether local video is on, and answers on the caller's thread with the
 * callbacks the app waits for: onJoinChannelSuccess (with the uid) after joinChannel, onLeaveChannel
 * after leaveChannel, and onVideoPublishStateChanged (1 not published, 3 published) when local video
 * turns on or off while in a channel. Audio, remote users, volume reports and rendering don't
 * exist: those calls succeed and do nothing.
 */
public class RtcEngine {
    private static final int PUB_STATE_NO_PUBLISHED = 1;
    private static final int PUB_STATE_PUBLISHED = 3;
    private static final int ERR_JOIN_CHANNEL_REJECTED = -17;

    private static RtcEngine sEngine;

    private final IRtcEngineEventHandler mHandler;
    /** null while not in a channel */
    private String mChannel;
    private int mUid;
    private long mJoinedAt;
    private boolean mLocalVideoEnabled = true;
    private boolean mPublished;

    private RtcEngine(IRtcEngineEventHandler handler) {
        mHandler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        sEngine = new RtcEngine(handler);
        return sEngine;
    }

    /** Releases the engine: it is no longer in its channel, and no callback follows. */
    public static synchronized void destroy() {
        if (sEngine != null) {
            sEngine.mChannel = null;
            sEngine.mPublished = false;
            sEngine = null;
        }
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    /** A uid of 0 gets one assigned, as the SDK does. */
    public synchronized int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (mChannel != null) {
            return ERR_JOIN_CHANNEL_REJECTED;
        }
        mChannel = channelName;
        mUid = optionalUid != 0 ? optionalUid : 1 + new Random().nextInt(Integer.MAX_VALUE - 1);
        mJoinedAt = SystemClock.elapsedRealtime();
        mHandler.onJoinChannelSuccess(mChannel, mUid, 0);
        updatePublishState();
        return 0;
    }

    public synchronized int leaveChannel() {
        if (mChannel == null) {
            return 0;
        }
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - mJoinedAt) / 1000);
        mChannel = null;
        mPublished = false;
        mHandler.onLeaveChannel(stats);
        return 0;
    }

    public synchronized int enableLocalVideo(boolean enabled) {
        mLocalVideoEnabled = enabled;
        updatePublishState();
        return 0;
    }

    private void updatePublishState() {
        boolean published = mChannel != null && mLocalVideoEnabled;
        if (published != mPublished) {
            mPublished = published;
            mHandler.onVideoPublishStateChanged(mChannel,
                    published ? PUB_STATE_NO_PUBLISHED : PUB_STATE_PUBLISHED,
                    published ? PUB_STATE_PUBLISHED : PUB_STATE_NO_PUBLISHED, 0);
        }
    }

    public int enableVideo() {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas local) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        return 0;
    }

    public int muteRemoteAudioStream(int uid, boolean muted) {
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        return 0;
    }

    public int adjustUserPlaybackSignalVolume(int uid, int volume) {
        return 0;
    }

    public int adjustPlaybackSignalVolume(int volume) {
        return 0;
    }

    public int adjustRecordingSignalVolume(int volume) {
        return 0;
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    public int setClientRole(int role) {
        return 0;
    }

    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        return 0;
    }
}
