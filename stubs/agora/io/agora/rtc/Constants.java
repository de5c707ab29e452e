package io.agora.rtc;

/**
 * Stand-in for the Agora RTC SDK's Constants (a device SDK that can't be had here): only the values
 * com.telbemex.liveutil passes to RtcEngine.
 */
public class Constants {
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;
    public static final int AUDIO_PROFILE_DEFAULT = 0;
    public static final int AUDIO_SCENARIO_CHATROOM_ENTERTAINMENT = 1;
    public static final int CLIENT_ROLE_BROADCASTER = 1;
}
