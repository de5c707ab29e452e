/*
 * Embeds a muted video preview with a poster, a play/pause button, a mute button and a button that
 * opens a full player for the current schedule entry. setData loads a CmsScheduleTop by showing
 * its image as the poster and passing its play URL to setPlayAuth, which starts playback muted.
 * start, pause and stop keep the player, the play icon, the poster visibility and isPause in step.
 * The sound methods change only the player's own volume and the icon. While attached, the view
 * listens on the default EventBus, and a MainSoundEvent re-reads the system music volume to
 * refresh the mute icon.
 */
package com.telbemex.widget;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.nordera.qingwaplayer.AuthVideoInfo;
import com.telbemex.R;
import com.telbemex.bean.CmsScheduleTop;
import com.telbemex.bean.PlayVideoBean;
import com.telbemex.event.MainSoundEvent;
import com.telbemex.mvp.ui.activity.PlayActivity;
import com.telbemex.widget.video.media.IjkVideoViewMain;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class MainPlayerView extends RelativeLayout {

    CmsScheduleTop cmsScheduleTop;
    private ImageView iv_play;
    private ImageView iv_sound;
    private ImageView iv_poster;
    private ImageView iv_detail;
    private IjkVideoViewMain sv_playview;
    private AuthVideoInfo mAuthInfo = new AuthVideoInfo();
    PlayVideoBean playVideoBean;
    private int maxVolume = 0;
    private boolean isSound = false;
    private boolean isPause = false;
    private AudioManager mAudioManager;
    CmsScheduleTop mCmsScheduleTop;
    /**
     * Set only by the play button: true when the user paused and false when the user resumed;
     * start and pause called from code leave it unchanged.
     */
    public boolean isDoPause ;
    /**
     * Building in code triggers no XML inflation, so onFinishInflate is called by hand to inflate
     * the layout and wire the buttons; the other two constructors rely on the framework calling it
     * after XML inflation.
     */
    public MainPlayerView(Context context) {
        super(context);
        onFinishInflate();
    }

    public MainPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The guard is needed because onAttachedToWindow also registers, and EventBus throws when
        // the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mAudioManager = ((AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE));
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_main_play, this, true);
        sv_playview = view.findViewById(R.id.ijkVideoMian);
        sv_playview.setCurrentAspectRatio();
        iv_play = view.findViewById(R.id.iv_play);
        iv_sound = view.findViewById(R.id.iv_sound);
        iv_detail = view.findViewById(R.id.iv_detail);
        iv_poster = view.findViewById(R.id.iv_poster);
        iv_poster.setVisibility(VISIBLE);
        iv_play.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sv_playview.isPlaying()){
                    pause();
                    isDoPause = true;
                }else {
                    start();
                    isDoPause = false;
                }
            }
        });
        iv_sound.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // isSound records only the user's choice; it starts false, so the first tap
                // unmutes.
                if (isSound) {
                    isSound = false;
                    closeSound();
                } else {
                    openSound();
                    isSound = true;
                }
            }
        });

        iv_detail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until setData has stored an entry; the full player receives the
                // entry's link value under the "linkvalue" extra.
                if (cmsScheduleTop != null){
                    Intent intent = new Intent(getContext(), PlayActivity.class);
                    intent.putExtra("linkvalue", cmsScheduleTop.getLinkValue());
                    getContext().startActivity(intent);
                }

            }
        });

        sv_playview.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                // When the clip ends, the same entry is reloaded through setData, which starts it
                // again, and pause halts it at once, so the view rests on the poster with the play
                // icon, ready to replay.
                stop();
                setData(cmsScheduleTop);
                pause();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering stops event delivery while the view is off screen; onAttachedToWindow
        // registers again if the view returns.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDetachedFromWindow();
    }

    public void stop() {
        sv_playview.stop();
        isPause = false;
        iv_play.setImageResource(R.mipmap.main_player_play);
        iv_poster.setVisibility(VISIBLE);
    }

    public void start() {
        sv_playview.start();
        isPause = false;
        iv_play.setImageResource(R.mipmap.bg_main_player_pause);
        iv_poster.setVisibility(GONE);

    }

    public void pause() {
        iv_play.setImageResource(R.mipmap.main_player_play);
        sv_playview.pause();
        isPause = true;
        iv_poster.setVisibility(VISIBLE);
    }

    final Handler handler = new Handler();

    /**
     * The playAuth string is used directly as the video path. Playback starts at once and is muted
     * whatever isSound holds, so every new entry begins silent.
     */
    public void setPlayAuth(String vid, String playAuth) { //设置播放信息
        sv_playview.setVideoPath(playAuth);
        start();
        iv_poster.setVisibility(GONE);
        closeSound();
        mAuthInfo.setOnVideoInfoListener(new AuthVideoInfo.OnVideoInfoListener() {
            @Override //请求成功
            public void onSuccess() {
                if (sv_playview.isPlaying()) {

                }
                // Posting to handler runs the stream switch and restart on the looper of the
                // thread that built this view, whichever thread calls onSuccess.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        //在Handler中更新UI
                        sv_playview.setStream(mAuthInfo.getStream(0));
                        start();
                    }
                });

            }

            @Override //请求失败
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * Neither sound method changes isSound; the mute button's handler and the menu methods decide
     * when to call them.
     */
    public void openSound() {
        // Both channels are set to full volume. The null check skips this while no media player exists, but
        // the icon still changes.
        if (sv_playview != null && sv_playview.getMediaPlayer() != null) {
            sv_playview.getMediaPlayer().setVolume(1.0f, 1.0f);
        }
        iv_sound.setImageResource(R.mipmap.main_player_sound);
    }

    public void closeSound() {

        if (sv_playview != null && sv_playview.getMediaPlayer() != null) {
            sv_playview.getMediaPlayer().setVolume(0, 0);
        }
        iv_sound.setImageResource(R.mipmap.bg_main_player_nosound);
    }


    /**
     * cmsScheduleTop must not be null, because its image and play URL are read at once; it is kept
     * for the detail button and for replay on completion.
     */
    public void setData(CmsScheduleTop cmsScheduleTop) {
        this.cmsScheduleTop = cmsScheduleTop;
        setPoster(cmsScheduleTop.getImgUrl());
        setPlayAuth("", cmsScheduleTop.getPlayUrl());
    }

    public void setPoster(String url) {
        Glide.with(getContext()).load(url).into(iv_poster);
    }

    //查询当前音量，音量不大于1时显示静音图片
    public void setMusicSound() {
        if (mAudioManager != null) {
            // Only the icon changes, not isSound or the player volume; for example, volume 1 shows
            // the muted icon and volume 2 shows the sound icon.
            if (mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) <= 1) {
                iv_sound.setImageResource(R.mipmap.bg_main_player_nosound);
            } else {
                iv_sound.setImageResource(R.mipmap.main_player_sound);
            }
        }
    }

    //判断当前视频是否为暂停状态
    public boolean isPause() {
        return isPause;
    }


    /*
    声音事件的回调，随之改变按钮图片
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEvent(MainSoundEvent event) {
        setMusicSound();
    }

    /*
    未开启声音时保持静音
     */
    public void menuOpenSound() {
        if (!isSound) {
            closeSound();
        }
    }

    /*
    已开启声音时恢复声音
     */
    public void menuCloseSound() {
        if (isSound) {
            openSound();
        }
    }

}
