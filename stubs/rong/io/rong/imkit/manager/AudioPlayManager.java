// Stand-in for the Rong Cloud IM SDK, which no registry serves: only what this app calls, written from its callers.
package io.rong.imkit.manager;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import io.rong.common.RLog;

/** Plays one voice clip at a time through MediaPlayer. */
public class AudioPlayManager {
    private static final AudioPlayManager INSTANCE = new AudioPlayManager();

    private MediaPlayer player;
    private Uri playingUri;
    private IAudioPlayListener listener;

    public static AudioPlayManager getInstance() {
        return INSTANCE;
    }

    /** Stops what plays (its listener hears onStop), then plays uri. */
    public void startPlay(Context context, final Uri uri, IAudioPlayListener playListener) {
        stopPlay();
        listener = playListener;
        // This stub only prepares and starts a plain MediaPlayer, while the kit's own manager also
        // requests audio focus and uses the proximity sensor to switch between earpiece and
        // speaker.
        final MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(context, uri);
            mediaPlayer.prepare();
        } catch (Exception e) {
            RLog.e("AudioPlayManager", "cannot play " + uri, e);
            mediaPlayer.release();
            if (playListener != null) playListener.onStop(uri);
            return;
        }
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                IAudioPlayListener done = listener;
                release();
                if (done != null) done.onComplete(uri);
            }
        });
        player = mediaPlayer;
        playingUri = uri;
        mediaPlayer.start();
        if (playListener != null) playListener.onStart(uri);
    }

    /** The listener that hears about the clip playing now. */
    public void setPlayListener(IAudioPlayListener playListener) {
        listener = playListener;
    }

    public void stopPlay() {
        if (player == null) {
            return;
        }
        IAudioPlayListener stopped = listener;
        Uri uri = playingUri;
        player.stop();
        release();
        if (stopped != null) stopped.onStop(uri);
    }

    public boolean isPlaying() {
        return player != null;
    }

    public Uri getPlayingUri() {
        return playingUri;
    }

    public boolean isInNormalMode(Context context) {
        return audioManager(context).getMode() == AudioManager.MODE_NORMAL;
    }

    public boolean isInVOIPMode(Context context) {
        return audioManager(context).getMode() == AudioManager.MODE_IN_COMMUNICATION;
    }

    private void release() {
        if (player != null) {
            player.release();
        }
        player = null;
        playingUri = null;
        listener = null;
    }

    private static AudioManager audioManager(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }
}
