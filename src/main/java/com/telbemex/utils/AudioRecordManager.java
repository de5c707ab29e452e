package com.telbemex.utils;

import android.content.Context;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.telbemex.kotlin.ui.widget.VoiceFuncView;

import java.io.File;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.AudioStateMessage;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.VoiceMessage;

/**
 * Records a voice message while the voice button is held, shows it on the VoiceFuncView, and sends it
 * to the conversation when the button is let go. A state machine on the main thread: idle, recording,
 * and "will cancel" while the finger is above the panel.
 */
public class AudioRecordManager {

    private static final int MSG_START = 1;
    private static final int MSG_WILL_CANCEL = 2;
    private static final int MSG_CONTINUE = 3;
    private static final int MSG_STOP = 4;
    private static final int MSG_TICK = 5;
    private static final int MSG_DESTROY = 6;
    /** A recording shorter than this is dropped. */
    private static final int MIN_DURATION_MS = 1000;

    private static AudioRecordManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final IAudioState idleState = new IdleState();
    private final IAudioState recordState = new RecordState();
    private final IAudioState cancelState = new CancelState();
    private IAudioState currentState = idleState;

    private VoiceFuncView recordView;
    private int maxVoiceDuration = 60;
    private Context context;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private boolean burnAfterRead;
    private int burnDuration;
    private MediaRecorder recorder;
    private File audioFile;
    private long startTime;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            send(MSG_TICK);
        }
    };

    public static AudioRecordManager getInstance() {
        if (instance == null) {
            instance = new AudioRecordManager();
        }
        return instance;
    }

    public void setRecrodView(VoiceFuncView view) {
        recordView = view;
    }

    public void setMaxVoiceDuration(int seconds) {
        maxVoiceDuration = seconds;
    }

    /**
     * Starts recording for the conversation; a burning message is destroyed burnDuration seconds after
     * it is listened to.
     */
    public void startRecord(View root, Conversation.ConversationType type, String targetId, boolean burnAfterRead, int burnDuration) {
        this.context = root.getContext().getApplicationContext();
        this.conversationType = type;
        this.targetId = targetId;
        this.burnAfterRead = burnAfterRead;
        this.burnDuration = burnDuration;
        send(MSG_START);
    }

    public void willCancelRecord() {
        send(MSG_WILL_CANCEL);
    }

    public void continueRecord() {
        send(MSG_CONTINUE);
    }

    public void stopRecord() {
        send(MSG_STOP);
    }

    public void destroyRecord() {
        send(MSG_DESTROY);
    }

    private void send(int what) {
        AudioStateMessage msg = AudioStateMessage.obtain();
        msg.what = what;
        currentState.handleMessage(msg);
    }

    private void setState(IAudioState state) {
        currentState = state;
        state.enter();
    }

    private boolean startRecorder() {
        File dir = new File(context.getCacheDir(), "voice");
        dir.mkdirs();
        audioFile = new File(dir, SystemClock.elapsedRealtime() + ".amr");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(audioFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            releaseRecorder();
            audioFile.delete();
            return false;
        }
        startTime = SystemClock.elapsedRealtime();
        return true;
    }

    private void releaseRecorder() {
        handler.removeCallbacks(tick);
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // nothing was recorded
            }
            recorder.release();
            recorder = null;
        }
        if (recordView != null) {
            recordView.stop();
        }
    }

    private int elapsedMs() {
        return (int) (SystemClock.elapsedRealtime() - startTime);
    }

    /** Stops recording and sends what was recorded, unless it is too short. */
    private void finishAndSend() {
        int duration = elapsedMs();
        releaseRecorder();
        if (duration < MIN_DURATION_MS || !audioFile.exists()) {
            ToastUtil.setToast("录音时间太短");
            audioFile.delete();
            return;
        }
        VoiceMessage content = VoiceMessage.obtain(Uri.fromFile(audioFile), Math.min(duration / 1000, maxVoiceDuration));
        if (burnAfterRead) {
            content.setDestruct(true);
            content.setDestructTime(burnDuration);
        }
        Message message = Message.obtain(targetId, conversationType, content);
        RongIM.getInstance().sendMessage(message, null, null, (IRongCallback.ISendMessageCallback) null);
    }

    private void discard() {
        releaseRecorder();
        if (audioFile != null) {
            audioFile.delete();
        }
    }

    private class IdleState extends IAudioState {
        @Override
        void handleMessage(AudioStateMessage msg) {
            if (msg.what == MSG_START && recordView != null && startRecorder()) {
                recordView.starRecord();
                setState(recordState);
            }
        }
    }

    private class RecordState extends IAudioState {
        @Override
        void enter() {
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, 1000);
        }

        @Override
        void handleMessage(AudioStateMessage msg) {
            switch (msg.what) {
                case MSG_TICK:
                    int seconds = elapsedMs() / 1000;
                    recordView.updateRecordTime(seconds);
                    if (seconds >= maxVoiceDuration) {
                        finishAndSend();
                        setState(idleState);
                    } else {
                        handler.postDelayed(tick, 1000);
                    }
                    break;
                case MSG_WILL_CANCEL:
                    recordView.willCancel();
                    currentState = cancelState;
                    break;
                case MSG_STOP:
                    finishAndSend();
                    setState(idleState);
                    break;
                case MSG_DESTROY:
                    discard();
                    setState(idleState);
                    break;
            }
        }
    }

    /** The finger is above the panel: letting go drops the recording; it goes on meanwhile. */
    private class CancelState extends IAudioState {
        @Override
        void handleMessage(AudioStateMessage msg) {
            switch (msg.what) {
                case MSG_TICK:
                    int seconds = elapsedMs() / 1000;
                    if (seconds >= maxVoiceDuration) {
                        finishAndSend();
                        setState(idleState);
                    } else {
                        handler.postDelayed(tick, 1000);
                    }
                    break;
                case MSG_CONTINUE:
                    recordView.continus();
                    recordView.updateRecordTime(elapsedMs() / 1000);
                    currentState = recordState;
                    break;
                case MSG_STOP:
                case MSG_DESTROY:
                    discard();
                    setState(idleState);
                    break;
            }
        }
    }
}
