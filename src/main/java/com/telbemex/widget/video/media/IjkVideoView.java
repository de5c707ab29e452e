/*
 * Holds one media player at a time behind a SurfaceView and tracks two states: mCurrentState, what
 * the player has reached, and mTargetState, what the caller last asked for. openVideo releases any
 * earlier player, builds a QWPlayer for a stream or an IjkMediaPlayer for a path, routes the
 * player's callbacks through the inner listeners and calls prepareAsync. The prepared callback
 * then applies a seek kept from before and starts playback if start() came first. The surface
 * callbacks attach or detach the display as the surface comes and goes, so opening before or after
 * the surface exists both work, and both video size reports and view size changes end in
 * updateSurfaceSize.
 */
package com.telbemex.widget.video.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.MediaController;

import com.nordera.qingwaplayer.QWPlayer;
import com.nordera.qingwaplayer.bean.VideoInfo;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The video player view: a surface and the player that draws on it. setStream opens a stream of the
 * play-auth answer in a QWPlayer, setVideoPath a plain path; either prepares at once and plays when
 * start() has been asked for. The listeners may be set before or after opening; they are kept here and
 * called as the player reports. stop() releases the player and leaves the view ready for another source.
 */
public class IjkVideoView extends FrameLayout implements MediaController.MediaPlayerControl {

    /**
     * Values for mCurrentState and mTargetState; isInPlaybackState treats ERROR, IDLE and
     * PREPARING as not ready for control calls.
     */
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_PLAYBACK_COMPLETED = 5;

    private int mCurrentState = STATE_IDLE;
    /**
     * Kept apart from mCurrentState so a request made while preparing, such as start(), is
     * remembered and carried out by the prepared callback.
     */
    private int mTargetState = STATE_IDLE;

    private String mPath;
    private VideoInfo.Stream mStream;
    private IMediaPlayer mMediaPlayer;
    private SurfaceHolder mSurfaceHolder;
    /**
     * Milliseconds from a seekTo made before the player was ready; 0 means nothing is pending, so
     * a pending seek to 0 is not replayed.
     */
    private int mSeekWhenPrepared;
    /**
     * Reset to 0 on each open and updated by buffering reports; read by getBufferPercentage.
     */
    private int mCurrentBufferPercentage;
    /**
     * Stay 0 until the player reports a size, and updateSurfaceSize fills the view while either is
     * not positive.
     */
    private int mVideoWidth;
    private int mVideoHeight;
    /** Stretch the picture over the whole view instead of fitting it in its aspect ratio. */
    protected boolean mFillParent;

    protected final SurfaceView mSurfaceView;

    private IMediaPlayer.OnPreparedListener mOnPreparedListener;
    private IMediaPlayer.OnCompletionListener mOnCompletionListener;
    private IMediaPlayer.OnErrorListener mOnErrorListener;
    private IMediaPlayer.OnInfoListener mOnInfoListener;
    private IMediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener;
    private IMediaPlayer.OnSeekCompleteListener mOnSeekCompleteListener;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSurfaceView = new SurfaceView(context);
        addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Kept so a player opened after the surface exists gets it at once in openVideo.
                mSurfaceHolder = holder;
                if (mMediaPlayer != null) {
                    mMediaPlayer.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // The display is detached so the player no longer holds the destroyed surface;
                // surfaceCreated attaches the new one.
                mSurfaceHolder = null;
                if (mMediaPlayer != null) {
                    mMediaPlayer.setDisplay(null);
                }
            }
        });
    }

    public void setVideoPath(String path) {
        mPath = path;
        // Cleared because openVideo prefers mStream when both are set, so a path would otherwise
        // be ignored.
        mStream = null;
        openVideo();
    }

    public void setStream(VideoInfo.Stream stream) {
        mStream = stream;
        mPath = null;
        openVideo();
    }

    private void openVideo() {
        // A pending seek belongs to the previous source and is dropped before the new one opens.
        mSeekWhenPrepared = 0;
        if (mPath == null && mStream == null) {
            return;
        }
        // Passing false keeps mTargetState, so a start() asked for before opening still plays once
        // this source is prepared.
        release(false);
        try {
            if (mStream != null) {
                QWPlayer qwPlayer = new QWPlayer();
                mMediaPlayer = qwPlayer;
                // Listeners go on before the data source and prepareAsync, so every report of this
                // player reaches the wrappers below.
                setListeners(qwPlayer);
                qwPlayer.setQWDataSource(mStream);
            } else {
                mMediaPlayer = new IjkMediaPlayer();
                setListeners(mMediaPlayer);
                mMediaPlayer.setDataSource(mPath);
            }
            if (mSurfaceHolder != null) {
                mMediaPlayer.setDisplay(mSurfaceHolder);
            }
            mMediaPlayer.setScreenOnWhilePlaying(true);
            mCurrentBufferPercentage = 0;
            mMediaPlayer.prepareAsync();
            // Set only after prepareAsync returns; if it throws, the catch below sets ERROR
            // instead.
            mCurrentState = STATE_PREPARING;
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            // Errors thrown while opening go through the same wrapper as errors the player
            // reports, so the outer listener sees them as MEDIA_ERROR_UNKNOWN with extra 0.
            mErrorListener.onError(mMediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    private void setListeners(IMediaPlayer player) {
        player.setOnPreparedListener(mPreparedListener);
        player.setOnCompletionListener(mCompletionListener);
        player.setOnErrorListener(mErrorListener);
        player.setOnInfoListener(mInfoListener);
        player.setOnBufferingUpdateListener(mBufferingUpdateListener);
        player.setOnSeekCompleteListener(mSeekCompleteListener);
        player.setOnVideoSizeChangedListener(mSizeChangedListener);
    }

    private final IMediaPlayer.OnPreparedListener mPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            // PREPARED is set first so isInPlaybackState is true for the seekTo and start calls
            // below; the outer listener runs before both.
            mCurrentState = STATE_PREPARED;
            mVideoWidth = mp.getVideoWidth();
            mVideoHeight = mp.getVideoHeight();
            updateSurfaceSize();
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(mp);
            }
            if (mSeekWhenPrepared != 0) {
                seekTo(mSeekWhenPrepared);
            }
            if (mTargetState == STATE_PLAYING) {
                start();
            }
        }
    };

    private final IMediaPlayer.OnCompletionListener mCompletionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            mCurrentState = STATE_PLAYBACK_COMPLETED;
            // The target is set too, so a later prepare does not start playing unless start() is
            // called again.
            mTargetState = STATE_PLAYBACK_COMPLETED;
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion(mp);
            }
        }
    };

    private final IMediaPlayer.OnErrorListener mErrorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            // Returns false when no outer listener is set, or whatever the outer listener returns.
            return mOnErrorListener != null && mOnErrorListener.onError(mp, what, extra);
        }
    };

    private final IMediaPlayer.OnInfoListener mInfoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            return mOnInfoListener != null && mOnInfoListener.onInfo(mp, what, extra);
        }
    };

    private final IMediaPlayer.OnBufferingUpdateListener mBufferingUpdateListener = new IMediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(IMediaPlayer mp, int percent) {
            mCurrentBufferPercentage = percent;
            if (mOnBufferingUpdateListener != null) {
                mOnBufferingUpdateListener.onBufferingUpdate(mp, percent);
            }
        }
    };

    private final IMediaPlayer.OnSeekCompleteListener mSeekCompleteListener = new IMediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(IMediaPlayer mp) {
            if (mOnSeekCompleteListener != null) {
                mOnSeekCompleteListener.onSeekComplete(mp);
            }
        }
    };

    private final IMediaPlayer.OnVideoSizeChangedListener mSizeChangedListener = new IMediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
            mVideoWidth = width;
            mVideoHeight = height;
            updateSurfaceSize();
        }
    };

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Posted so the surface's layout params change after the current layout pass, not inside
        // it.
        post(this::updateSurfaceSize);
    }

    /** Fits the surface in the view in the video's aspect ratio, or over the whole view. */
    protected void updateSurfaceSize() {
        LayoutParams params = (LayoutParams) mSurfaceView.getLayoutParams();
        int width = getWidth();
        int height = getHeight();
        // With no known size on either side there is no ratio to keep, so the surface fills the
        // view.
        if (mFillParent || mVideoWidth <= 0 || mVideoHeight <= 0 || width <= 0 || height <= 0) {
            params.width = LayoutParams.MATCH_PARENT;
            params.height = LayoutParams.MATCH_PARENT;
        } else if ((long) mVideoWidth * height > (long) width * mVideoHeight) {
            params.width = width;
            params.height = (int) ((long) width * mVideoHeight / mVideoWidth);
        } else {
            // Here the video is taller than the view in ratio: 720x1280 in 1000x1000 gives width
            // 1000*720/1280 = 562 and height 1000.
            params.width = (int) ((long) height * mVideoWidth / mVideoHeight);
            params.height = height;
        }
        mSurfaceView.setLayoutParams(params);
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        mOnPreparedListener = l;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        mOnCompletionListener = l;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
        mOnErrorListener = l;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener l) {
        mOnInfoListener = l;
    }

    public void setOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener l) {
        mOnBufferingUpdateListener = l;
    }

    public void setOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener l) {
        mOnSeekCompleteListener = l;
    }

    /** The current player, or null while none is open. */
    public IMediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    /** Stops and releases the player; a later setStream or setVideoPath opens a new one. */
    public void stop() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
        // true clears mTargetState, so the next source prepares without starting until start() is
        // called.
        release(true);
    }

    public void release(boolean clearTargetState) {
        if (mMediaPlayer != null) {
            // Does nothing without a player, so mCurrentState and mTargetState keep their values
            // then.
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = STATE_IDLE;
            if (clearTargetState) {
                mTargetState = STATE_IDLE;
            }
        }
    }

    private boolean isInPlaybackState() {
        // True once prepared, playing, paused or completed.
        return mMediaPlayer != null && mCurrentState != STATE_ERROR && mCurrentState != STATE_IDLE
                && mCurrentState != STATE_PREPARING;
    }

    @Override
    public void start() {
        // Before the player is ready only the target is recorded; the prepared callback calls
        // start() again to carry it out.
        if (isInPlaybackState()) {
            mMediaPlayer.start();
            mCurrentState = STATE_PLAYING;
        }
        mTargetState = STATE_PLAYING;
    }

    @Override
    public void pause() {
        // Pausing is skipped unless the player reports it is playing, but the target still becomes
        // PAUSED, so a pending auto-start is cancelled.
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mCurrentState = STATE_PAUSED;
        }
        mTargetState = STATE_PAUSED;
    }

    @Override
    public int getDuration() {
        // -1 while not ready; the player's long duration is narrowed to int.
        return isInPlaybackState() ? (int) mMediaPlayer.getDuration() : -1;
    }

    @Override
    public int getCurrentPosition() {
        return isInPlaybackState() ? (int) mMediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(int msec) {
        // When not ready the position is kept for the prepared callback, replacing any earlier
        // pending seek.
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo(msec);
            mSeekWhenPrepared = 0;
        } else {
            mSeekWhenPrepared = msec;
        }
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        // 0 without a player, so no percentage from a released player is reported.
        return mMediaPlayer != null ? mCurrentBufferPercentage : 0;
    }

    @Override
    public boolean canPause() {
        // Pausing and seeking are reported as possible for every source, and getAudioSessionId
        // reports 0.
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }
}
