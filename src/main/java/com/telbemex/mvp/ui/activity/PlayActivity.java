/*
 * Drives the video play screen for one show. It requests show info, recommendations and details
 * through the presenter, builds per-episode and per-trailer marker lists from the show info, and
 * fetches the playable stream for whichever item is marked. The presenter callbacks loadSuccess,
 * RecommendSuccess and DetailSuccess rebuild the adapters, drawers and landscape overlays.
 * VideoSuccess hands the stream address to setPlayUrl, which picks a definition and starts the
 * IjkVideoView. mSelectedList and mTrailerList are shared by every list, drawer and completion
 * handler, while a Handler runs a 100 ms progress loop, a one-second play-log heartbeat and a
 * trial-length check that can raise the payment overlay.
 */
package com.telbemex.mvp.ui.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nordera.qingwaplayer.AuthVideoInfo;
import com.nordera.qingwaplayer.player.StreamTrackInfos;
import com.telbemex.NetWork.ResponseData;
import com.telbemex.R;
import com.telbemex.bean.OrderDialogBean;
import com.telbemex.bean.PlayDetailBean;
import com.telbemex.bean.PlayInfoBean;
import com.telbemex.bean.PlayRecommendBean;
import com.telbemex.bean.PlayVideoBean;
import com.telbemex.event.KickedOfflineByOtherEvent;
import com.telbemex.event.LoginEvent;
import com.telbemex.event.PaySuccessEvent;
import com.telbemex.interf.PlayHorizonClick;
import com.telbemex.interf.PlayHorizontalItemClick;
import com.telbemex.interf.PlayItemClick;
import com.telbemex.interf.PlayerInterf;
import com.telbemex.mvp.base.BaseActivity;
import com.telbemex.mvp.contract.PlayContract;
import com.telbemex.mvp.presenter.PlayPresenter;
import com.telbemex.mvp.ui.adapter.PlayPositiveAdapter;
import com.telbemex.mvp.ui.adapter.PlayRecommendAdapter;
import com.telbemex.mvp.ui.adapter.PlayTrailerAdapter;
import com.telbemex.order.ui.OrderDialog;
import com.telbemex.utils.DateUtils;
import com.telbemex.utils.LoginManager;
import com.telbemex.utils.ToastUtil;
import com.telbemex.widget.PlayDefinition;
import com.telbemex.widget.PlayDetail;
import com.telbemex.widget.PlayLoginDialog;
import com.telbemex.widget.PlayMoreHorizontal;
import com.telbemex.widget.PlayMoreList;
import com.telbemex.widget.PlayMoreRecommend;
import com.telbemex.widget.PlaySelected;
import com.telbemex.widget.PlaySelectedHorizontal;
import com.telbemex.widget.PlayTryPay;
import com.telbemex.widget.VideoFullControlView;
import com.telbemex.widget.VideoNormalControlView;
import com.telbemex.widget.loading.PlayErrorView;
import com.telbemex.widget.video.media.IjkVideoView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.internal.CancelAdapt;
import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The activity is both the presenter's view (the loadSuccess, RecommendSuccess, DetailSuccess and
 * VideoSuccess callbacks) and the PlayerInterf player host. Implementing CancelAdapt opts it out
 * of AutoSize's automatic density adaptation, which onCreate then applies by hand.
 */
public class PlayActivity extends BaseActivity<PlayPresenter> implements PlayContract.PlayView, PlayerInterf, CancelAdapt {
    /**
     * Media id last passed to setVideoId. replayFinish passes this stored value back to setVideoId
     * rather than reading the last episode's id.
     */
    private String showVideoid;
    /**
     * Recommended shows from RecommendSuccess, in server order. Index 0 feeds the portrait replay
     * screen's title, cover and "play next" action, so that action needs at least one entry.
     */
    private List<PlayRecommendBean> mRecommendList;
    private TextView tv_promotion;
    private TextView tv_title;
    private ImageView iv_detail;
    /**
     * Id of the show on screen, first read from the "linkvalue" intent extra. It is replaced
     * whenever a recommended show is opened, and it is sent with every reload, detail request and
     * play-log heartbeat.
     */
    private String showOpenId;
    /**
     * Show info parsed in loadSuccess. Its positive list and trailer list are indexed in step with
     * mSelectedList and mTrailerList, so index i in a marker list always refers to element i of
     * the matching bean list.
     */
    private PlayInfoBean mPlayInfoBean;
    private ImageView iv_selected;
    private ImageView tv_Sidelights;
    private ImageView iv_more;
    private IjkVideoView sv_playview;
    private RelativeLayout rl_video_control;
    private AppCompatSeekBar seekbar;
    private TextView tv_current;
    private ImageView iv_play;
    private TextView tv_video_title;
    private RelativeLayout rl_replay;
    private ImageView iv_play_horizontal;
    private ImageView iv_video_back;
    public ImageView iv_replay_back;
    private LinearLayout ll_cotl;
    private RoundedImageView iv_replay_bitmap;
    private LinearLayout ll_replay_font;
    private TextView tv_replay_play;
    /**
     * A single AuthVideoInfo is kept for the whole activity. setPlayUrl replaces its listener on
     * each video, and the definition switcher reads streams from it by index.
     */
    private AuthVideoInfo mAuthInfo = new AuthVideoInfo();
    private ImageView iv_Full;
    private RelativeLayout rl_playview;
    private LinearLayout ll_root;
    private TextView tv_fraction;
    private TextView tv_set;
    private TextView tv_replay_title;
    private LinearLayout ll_detail;
    private TextView tv_subtitle;
    private RelativeLayout rl_common;
    private RelativeLayout rl_horizontal_control;
    private RelativeLayout rl_horizontal_replay;
    private PlayPositiveAdapter playPositiveAdapter;
    private PlayTrailerAdapter playTrailerAdapter;
    private PlayRecommendAdapter playRecommendAdapter;
    private RecyclerView rv_recommend, rv_selected, rv_notice;
    private LinearLayout ll_trailer, ll_selected, ll_title;
    /**
     * One Integer per trailer, parallel to the show's trailer list. A 1 marks the trailer playing
     * and 0 marks the rest, so an all-zero list means a positive episode is playing.
     */
    private List<Integer> mTrailerList;
    /**
     * One Integer per positive episode, with 1 on the episode playing. Example: a three-episode
     * show resumed at meta index 1 gives [0, 1, 0]. The list may be replaced by the list an
     * adapter hands back, so other views get it through setData and SelectViewRefresh after each
     * change.
     */
    private List<Integer> mSelectedList;//选集
    /**
     * Last parsed video response. It supplies the trial length in seconds and the last watched
     * position that setPlayUrl and the TRY_TIME check compare.
     */
    PlayVideoBean playVideoBean;
    /**
     * Definition heights from sort(), highest first. Because sort() reorders, tracks[i] is not
     * tied to stream index i; getStreamIndex maps a height back to its stream.
     */
    int[] tracks;
    private TextView tv_current_horizontal;
    private TextView tv_duration;
    String payTryImgurl;

    private AppCompatSeekBar seekbar_horizontal;
    private TextView tv_Selected_horizontal;
    private TextView tv_resolving_horizontal;
    private TextView tv_video_title_horizontal;
    private TextView tv_duration_horizontal;
    private ImageView iv_back_horizoutal;
    private LinearLayout ll_cotl_horizontal, ll_seekbar_horizontal;
    private LinearLayout ll_player_horizontal;
    private LinearLayout ll_player_horizontal_title;
    private String description;
    private String title;
    private String price;
    private String waprice;
    private String skuid;
    /**
     * Play mode: 0 while a positive episode plays (the heartbeat reports only in this mode), 2
     * while a trailer plays. The completion handler branches on it.
     */
    private int isplayType;
    /**
     * Type value passed to the landscape selector: the show's meta type (0, 1 or 2) for episodes,
     * or 3 for trailers. The landscape item handler routes on the same values.
     */
    private int isplayTypeH;
    /**
     * PROGRESS_CHANGED skips its update while this is true.
     */
    private boolean isSeekBarChange;
    /**
     * Whether the landscape episode selector is open. Both the toolbar button and the selector's
     * own close click flip it, so they must stay in step.
     */
    private boolean isSelectedhorizontalshow;
    /**
     * Set once the last trailer has been marked. The next completion in trailer mode then moves to
     * episode one, or shows the end screens when there are no episodes.
     */
    private boolean isTrailerComplate;
    /**
     * Set once the last episode has been marked. The next completion in episode mode then shows
     * the replay screen or the landscape recommendations instead of advancing.
     */
    private boolean isSelectedComplate;
    /**
     * Index of the playing episode, read by the heartbeat to pick the media id it reports. It must
     * stay within the positive list.
     */
    private int SelectedPOS;
    /**
     * True while the landscape layout is active. setFullScreen sets it, and the buy tips and
     * kick-off handler call setFullScreen to leave landscape before showing a dialog.
     */
    public boolean isFullScreen;
    private PlayDetailBean playDetailBean;
    private List<Integer> rePlaySelectedList;
    /**
     * Bottom drawers hosted in rl_common. Each is recreated by a presenter callback and stays null
     * until that callback has run, which is why the click handlers check for null before opening
     * one.
     */
    private PlaySelected mPlaySelected;
    private PlayMoreRecommend mPlayMore;
    private PlayMoreList mPlaySidelights;
    private PlaySelectedHorizontal playSelectedHorizontal;
    private PlayMoreHorizontal playMoreHorizontal;
    private PlayDetail mPlayDetail;
    private PlayDefinition playDefinition;
    /**
     * True once addHorizontalView has placed its overlays. loadSuccess uses it to remove the old
     * overlays before adding new ones, so repeated loads do not stack them.
     */
    boolean isAddView;
    private String mIngurl;
    /**
     * Definition list for the current video, filled from mAuthInfo inside the setPlayUrl success
     * callback. sort() and getStreamIndex read it and fail if it is still null.
     */
    private StreamTrackInfos trackInfos;
    /**
     * One flag per definition, aligned with tracks, where 1 marks the definition in use.
     * VideoSuccess recreates it for each video and setPlayUrl fills it.
     */
    private List<Integer> clickDefinition;

    /**
     * Whether the landscape definition picker is open, toggled by the resolution button.
     */
    private boolean isDefinitionshow;
    /**
     * Payment overlay added by the TRY_TIME check. VideoSuccess removes and clears it when a new
     * video arrives, and the pay and login events tell it the purchase finished.
     */
    PlayTryPay playTryPay;
    private PlayErrorView play_error_view;
    /**
     * Portrait and landscape control overlays. Both are bound to the same player, so every
     * loading, tip and control call here is made on both to keep them alike.
     */
    VideoNormalControlView video_normal_controlView;
    VideoFullControlView video_full_controlView;

    @Override
    protected PlayPresenter loadPresenter() {
        return new PlayPresenter();
    }

    @Override
    protected void initData() {
        // Loading stays visible until a presenter callback hides it. The three requests run
        // independently, and their callbacks build the screen in whatever order they arrive.
        showLoading();
        showOpenId = getIntent().getStringExtra("linkvalue");
        mPresenter.loadInfo(showOpenId);
        mPresenter.recommendInfo();
        mPresenter.DetailInfo(showOpenId);
        // Empty lists are created up front so that RecommendSuccess and the handlers can call
        // size() on them before loadSuccess replaces them.
        mSelectedList = new ArrayList<>();
        mTrailerList = new ArrayList<>();
        rePlaySelectedList = new ArrayList<>();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void initListener() {
        //详情抽屉
        iv_detail.setOnClickListener(this);
        //选集抽屉
        iv_selected.setOnClickListener(this);
        //彩蛋抽屉
        tv_Sidelights.setOnClickListener(this);
        //片花抽屉
        ll_trailer.setOnClickListener(this);

        //猜你喜欢抽屉
        iv_more.setOnClickListener(this);

        //播放暂停
        rl_video_control.setOnClickListener(this);
        iv_play.setOnClickListener(this);
        //重新播放
        ll_replay_font.setOnClickListener(this);
        tv_replay_play.setOnClickListener(this);
        iv_Full.setOnClickListener(this);

        iv_back_horizoutal.setOnClickListener(this);
        iv_play_horizontal.setOnClickListener(this);
        //横屏清晰度
        tv_resolving_horizontal.setOnClickListener(this);
        //横屏选集
        tv_Selected_horizontal.setOnClickListener(this);
        ll_player_horizontal_title.setOnClickListener(this);
        ll_seekbar_horizontal.setOnClickListener(this);
        ll_player_horizontal.setOnClickListener(this);
        tv_set.setOnClickListener(this);
        iv_video_back.setOnClickListener(this);
        //详情
        ll_detail.setOnClickListener(this);
        //重播页返回
        iv_replay_back.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        // Dark status bar with light icons, and the root is pushed down by the status bar height
        // so content starts below it.
        BarUtils.setStatusBarLightMode(this, false);
        BarUtils.setStatusBarColor(this, Color.BLACK);
        BarUtils.addMarginTopEqualStatusBarHeight(findViewById(R.id.ll_root));
        rv_recommend = (RecyclerView) findViewById(R.id.rv_recommend);
        rv_selected = (RecyclerView) findViewById(R.id.rv_selected);
        rv_notice = (RecyclerView) findViewById(R.id.rv_notice);
        tv_title = (TextView) findViewById(io.rong.imkit.R.id.tv_title);
        iv_video_back = (ImageView) findViewById(R.id.iv_video_back);
        tv_fraction = (TextView) findViewById(R.id.tv_fraction);
        tv_set = (TextView) findViewById(R.id.tv_set);
        tv_subtitle = (TextView) findViewById(R.id.tv_subtitle);
        tv_promotion = (TextView) findViewById(R.id.tv_promotion);
        iv_detail = (ImageView) findViewById(R.id.iv_detail);
        rl_common = (RelativeLayout) findViewById(R.id.rl_common);

        iv_selected = (ImageView) findViewById(R.id.iv_selected);
        tv_Sidelights = (ImageView) findViewById(R.id.tv_Sidelights);
        iv_more = (ImageView) findViewById(R.id.iv_more);

        sv_playview = (IjkVideoView) findViewById(R.id.sv_playview);
        rl_video_control = (RelativeLayout) findViewById(R.id.rl_video_control);
        seekbar = (AppCompatSeekBar) findViewById(R.id.seekbar);
        tv_duration = (TextView) findViewById(R.id.tv_duration);
        tv_current = (TextView) findViewById(R.id.tv_current);
        iv_play = (ImageView) findViewById(R.id.iv_play);
        tv_video_title = (TextView) findViewById(R.id.tv_video_title);
        rl_replay = (RelativeLayout) findViewById(R.id.rl_replay);
        ll_cotl = (LinearLayout) findViewById(R.id.ll_cotl);
        iv_replay_bitmap = (RoundedImageView) findViewById(R.id.iv_replay_bitmap);
        ll_replay_font = (LinearLayout) findViewById(R.id.ll_replay_font);
        tv_replay_play = (TextView) findViewById(R.id.tv_replay_play);
        iv_Full = (ImageView) findViewById(R.id.iv_Full);
        rl_playview = (RelativeLayout) findViewById(R.id.rl_playview);

        ll_root = (LinearLayout) findViewById(R.id.ll_root);
        rl_horizontal_control = (RelativeLayout) findViewById(R.id.rl_horizontal_control);
        rl_horizontal_replay = (RelativeLayout) findViewById(R.id.rl_horizontal_replay);

        // The error view stays hidden until a load fails on the first attempt (see loadFail and
        // isFirstLoad).
        play_error_view = (PlayErrorView) findViewById(R.id.play_error_view);
        play_error_view.hide();

        video_normal_controlView = findViewById(R.id.video_normal_control);
        video_full_controlView = findViewById(R.id.video_full_control);

        iv_back_horizoutal = (ImageView) findViewById(R.id.iv_back_horizoutal);
        tv_video_title_horizontal = (TextView) findViewById(R.id.tv_video_title_horizontal);
        tv_current_horizontal = (TextView) findViewById(R.id.tv_current_horizontal);
        tv_duration_horizontal = (TextView) findViewById(R.id.tv_duration_horizontal);
        tv_Selected_horizontal = (TextView) findViewById(R.id.tv_Selected_horizontal);
        tv_resolving_horizontal = (TextView) findViewById(R.id.tv_resolving_horizontal);

        iv_play_horizontal = (ImageView) findViewById(R.id.iv_play_horizontal);
        seekbar_horizontal = (AppCompatSeekBar) findViewById(R.id.seekbar_horizontal);
        ll_player_horizontal_title = (LinearLayout) findViewById(R.id.ll_player_horizontal_title);
        ll_seekbar_horizontal = (LinearLayout) findViewById(R.id.ll_seekbar_horizontal);
        ll_player_horizontal = (LinearLayout) findViewById(R.id.ll_player_horizontal);
        ll_cotl_horizontal = (LinearLayout) findViewById(R.id.ll_cotl_horizontal);
        ll_selected = (LinearLayout) findViewById(R.id.ll_selected);
        ll_trailer = (LinearLayout) findViewById(R.id.ll_trailer);
        ll_title = (LinearLayout) findViewById(R.id.ll_title);
        iv_replay_back = (ImageView) findViewById(R.id.iv_replay_back);
        ll_detail = (LinearLayout) findViewById(R.id.ll_detail);
        tv_replay_title = (TextView) findViewById(R.id.tv_replay_title);

        //初始化播放器
        initPlayer();
        // initPlayer has already attached the player listeners above; the seek bar listeners come
        // next because they call into the same handler and player.
        seekBarChange();
        // Both overlays start in the loading state, and onPrepared hides it once the first stream
        // is ready.
        video_normal_controlView.videoLoadingView.showLoading();
        video_normal_controlView.videoLoadingView.setLoadingText("努力加载中...");
        video_full_controlView.videoLoadingView.showLoading();
        video_full_controlView.videoLoadingView.setLoadingText("努力加载中...");
        //重新加载
        play_error_view.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry repeats the same three requests as initData. loadSuccess hides the error
                // view after the first good response.
                mPresenter.loadInfo(showOpenId);
                mPresenter.recommendInfo();
                mPresenter.DetailInfo(showOpenId);
            }
        });

    }

    @Override
    protected void otherViewClick(View view) {
        // Routes clicks by view id. Drawer cases return early when the drawer has not been built
        // yet.
        switch (view.getId()) {
            // The enter-fullscreen button and the landscape back arrow share one toggle, since
            // setFullScreen flips based on the current orientation.
            case R.id.iv_Full:
            case R.id.iv_back_horizoutal:
                setFullScreen();
                break;
            case R.id.iv_detail:
            case R.id.ll_detail://详情
                // The detail drawer exists only after DetailSuccess.
                if (mPlayDetail == null) {
                    return;
                }
                // The detail drawer opens only when it reports INVISIBLE. The other drawers open
                // on every click.
                if (mPlayDetail.getVisibility() == View.INVISIBLE) {
                    mPlayDetail.setViewVisible();
                    mPlayDetail.setAnimInFromBottom();
                }
                break;
            case R.id.iv_selected://选集
            case R.id.tv_set:
                if (mPlaySelected == null) {
                    return;
                }
                mPlaySelected.setViewVisible();
                mPlaySelected.setAnimInFromBottom();

                break;
            case R.id.ll_trailer:
            case R.id.tv_Sidelights://彩蛋
                if (mPlaySidelights == null) {
                    return;
                }
                mPlaySidelights.setViewVisible();
                mPlaySidelights.setAnimInFromBottom();
                break;
            case R.id.iv_more://猜你喜欢
                if (mPlayMore == null) {
                    return;
                }
                mPlayMore.setViewVisible();
                mPlayMore.setAnimInFromBottom();
                break;
            // Tapping the portrait video area is caught here but does nothing.
            case R.id.rl_video_control:
                break;
            case R.id.iv_play:
            case R.id.iv_play_horizontal:
                // Plays or pauses based on the player's live state. start and pause also swap both
                // play icons.
                if (sv_playview.isPlaying()) {
                    pause();
                } else {
                    start();
                }
                break;
            //重播时，点击后播放第一个推荐视频
            case R.id.tv_replay_play:
                // On the replay screen, "play next" clears every marker and loads the first
                // recommended show. This needs RecommendSuccess to have filled mRecommendList.
                rl_replay.setVisibility(View.INVISIBLE);
                ll_cotl.setVisibility(View.VISIBLE);
                resetList(mSelectedList);
                resetList(mTrailerList);
                playTrailerAdapter.setData(mTrailerList);
                playTrailerAdapter.notifyDataSetChanged();
                playPositiveAdapter.setData(mSelectedList);
                playPositiveAdapter.notifyDataSetChanged();
                mPlaySelected.SelectViewRefresh(mSelectedList);
                mPlaySidelights.SelectViewRefresh(mTrailerList);
                // refreshUiFromvid stops playback and reloads show info. loadSuccess then rebuilds
                // the markers and requests the resumed episode of the new show.
                refreshUiFromvid(mRecommendList.get(0).getShowOpenId());
                showOpenId = mRecommendList.get(0).getShowOpenId();

                break;
            case R.id.ll_replay_font:
                // Tapping the replay text plays the final episode again through replayFinish.
                rl_replay.setVisibility(View.INVISIBLE);
                ll_cotl.setVisibility(View.VISIBLE);
                replayFinish();
                break;
            case R.id.iv_video_back:
            case R.id.iv_replay_back:
                onBackPressed();
                break;
            case R.id.tv_Selected_horizontal:
                // Opens or closes the landscape episode selector. The full controls are hidden
                // while it is open and shown again when it closes.
                if (isSelectedhorizontalshow == false) {
                    playSelectedHorizontal.setViewVisible();
                    isSelectedhorizontalshow = true;

                    setViewGoneHorizontal();
                } else {
                    playSelectedHorizontal.setViewGone();
                    isSelectedhorizontalshow = false;

                    setViewVisibieHorizontal();
                }
                break;
            case R.id.tv_resolving_horizontal:
                // Same toggle for the definition picker, tracked by isDefinitionshow.
                if (isDefinitionshow == false) {
                    playDefinition.setViewVisble();
                    isDefinitionshow = true;

                    setViewGoneHorizontal();
                } else {
                    playDefinition.setViewGone();
                    isDefinitionshow = false;

                    setViewVisibieHorizontal();
                }
                break;
        }

    }


    @Override
    public void setVideoId(String videoId) {
        // Records the media id being requested. Nothing here reads it except replayFinish.
        showVideoid = videoId;
    }

    @Override
    public void prepare() {

    }

    @Override
    public void start() {
        if (sv_playview == null) {
            return;
        }
        sv_playview.start();
        iv_play.setImageResource(R.mipmap.video_pause);
        iv_play_horizontal.setImageResource(R.mipmap.video_pause);
    }

    @Override
    public void stop() {
        if (sv_playview == null) {
            return;
        }

        sv_playview.stop();
    }

    @Override
    public void pause() {
        if (sv_playview == null) {
            return;
        }
        sv_playview.pause();
        iv_play.setImageResource(R.mipmap.video_play);
        iv_play_horizontal.setImageResource(R.mipmap.video_play);
    }

    @Override
    public void refreshVideo() {

    }

    @Override
    public void initPlayer() {
        playerInit();
        OnSufaceCallBack();
        OnErrorListener();
        OnCompletionListener();
        OnPreparedListener();
        OnInfoListener();
        OnBufferingUpdateListener();
        OnSeekComplete();
        OnLoadIngStatus();
        OnTrackChange();
        //绑定 播放器
        video_normal_controlView.bindPlay(sv_playview);
        video_full_controlView.bindPlay(sv_playview);
    }

    @Override
    public void playerInit() {

    }

    @Override
    public void updateTextViewWithTimeFormat(TextView view, int second) {
        int totalSeconds = second / 1000;
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int seconds = totalSeconds % 60;
        String timeText;
        if (hours == 0)
            timeText = String.format("%02d:%02d", minutes, seconds);
        else
            timeText = String.format("%02d:%02d:%02d", hours, minutes, seconds);
        view.setText(timeText);

    }

    @Override
    public void OnCompletionListener() {
        sv_playview.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                int selectedPos = 0;
                int trailerPos = 0;
                // Moves the trailer marker forward one index unless it is already last. Example:
                // [0, 1, 0] becomes [0, 0, 1] and trailerPos is 2, while [0, 0, 1] stays put and
                // trailerPos stays 0.
                if (mTrailerList.size() != 0) {
                    for (int i = 0; i < mTrailerList.size(); i++) {
                        if (1 == mTrailerList.get(i) && i != mTrailerList.size() - 1) {
                            mTrailerList.set(i, 0);
                            // Stepping i here, on top of the loop's own step, keeps the loop from
                            // meeting the moved marker again and pushing it further.
                            i++;
                            mTrailerList.set(i, 1);
                            trailerPos = i;
                        }
                    }
                }
                // Same forward step for episodes. When no episode is marked or the last one is,
                // nothing moves and selectedPos stays 0.
                if (mSelectedList.size() != 0) {
                    for (int i = 0; i < mSelectedList.size(); i++) {
                        if (1 == mSelectedList.get(i) && i != mSelectedList.size() - 1) {
                            mSelectedList.set(i, 0);
                            i++;
                            mSelectedList.set(i, 1);
                            selectedPos = i;
                        }
                    }
                }



                // Episode mode ends the sequence when isSelectedComplate was set by an earlier
                // step or selection; otherwise it requests the episode the marker just moved to.
                if (isplayType == 0) {
                    //选片播放
                    if (isSelectedComplate) {
                        isSelectedComplate = false;
                        // In landscape the end state is the horizontal recommendation strip; in
                        // portrait it is the replay screen with the title and controls hidden.
                        if (isFullScreen) {
                            if (playMoreHorizontal == null) {
                                return;
                            }
                            playMoreHorizontal.setViewVisible();
                            setViewGoneHorizontal();
                        } else {
                            rl_replay.setVisibility(View.VISIBLE);
                            tv_video_title.setVisibility(View.INVISIBLE);
                            ll_cotl.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        // If this step landed on the final episode, the flag is set so the
                        // following completion ends playback instead of trying to advance.
                        if (mSelectedList.get(mSelectedList.size() - 1) == 1) {
                            isSelectedComplate = true;
                            rePlaySelectedList = mSelectedList;
                        }
                        playTrailerAdapter.setData(mTrailerList);
                        playTrailerAdapter.notifyDataSetChanged();
                        playPositiveAdapter.setData(mSelectedList);
                        playPositiveAdapter.notifyDataSetChanged();
                        mPlaySelected.SelectViewRefresh(mSelectedList);
                        mPlaySidelights.SelectViewRefresh(mTrailerList);

                        // The player is stopped before the next VideoInfo request. VideoSuccess
                        // then calls setPlayUrl, which sets the new stream and seeks.
                        sv_playview.stop();
                        playSelectedHorizontal.SelectViewRefresh(mSelectedList, isplayTypeH, mTrailerList);
                        SelectedPOS = selectedPos;
                        mPresenter.VideoInfo(mPlayInfoBean.getPositive().get(selectedPos).getMediaOpenId());
                        setVideoId(mPlayInfoBean.getPositive().get(selectedPos).getMediaOpenId());
                    }
                } else if (isplayType == 2) {
                    video_full_controlView.hideTrailerTip();
                    video_normal_controlView.hideTrailerTip();
                    // While a trailer plays, tapping the trailer tip in either layout switches to
                    // episode one. This handler reuses the marker lists as they stand when tapped.
                    video_normal_controlView.setOnTrailerTipClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            isplayType = 0;
                            SelectedPOS = 0;
                            playTrailerAdapter.setData(mTrailerList);
                            playTrailerAdapter.notifyDataSetChanged();
                            playPositiveAdapter.setData(mSelectedList);
                            playPositiveAdapter.notifyDataSetChanged();
                            mPlaySelected.SelectViewRefresh(mSelectedList);
                            mPlaySidelights.SelectViewRefresh(mTrailerList);
                            sv_playview.stop();
                            playSelectedHorizontal.SelectViewRefresh(mSelectedList, isplayTypeH, mTrailerList);
                            mPresenter.VideoInfo(mPlayInfoBean.getPositive().get(0).getMediaOpenId());
                            setVideoId(mPlayInfoBean.getPositive().get(0).getMediaOpenId());
                        }
                    });
                    video_full_controlView.setOnTrailerTipClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            isplayType = 0;
                            SelectedPOS = 0;
                            playTrailerAdapter.setData(mTrailerList);
                            playTrailerAdapter.notifyDataSetChanged();
                            playPositiveAdapter.setData(mSelectedList);
                            playPositiveAdapter.notifyDataSetChanged();
                            mPlaySelected.SelectViewRefresh(mSelectedList);
                            mPlaySidelights.SelectViewRefresh(mTrailerList);
                            sv_playview.stop();
                            playSelectedHorizontal.SelectViewRefresh(mSelectedList, isplayTypeH, mTrailerList);
                            mPresenter.VideoInfo(mPlayInfoBean.getPositive().get(0).getMediaOpenId());
                            setVideoId(mPlayInfoBean.getPositive().get(0).getMediaOpenId());
                        }
                    });
                    //片花播放
                    if (isTrailerComplate) {
                        isTrailerComplate = false;
                        if (mPlayInfoBean.getPositive().size() != 0) {
                            isplayType = 0;
                            SelectedPOS = 0;
                            //第一个点亮
                            for (int i = 0; i < mPlayInfoBean.getPositive().size(); i++) {
                                if (i == 0) {
                                    mSelectedList.set(i, 1);
                                } else {
                                    mSelectedList.set(i, 0);
                                }
                            }
                            // Both branches write 0, so every trailer marker is cleared.
                            for (int i = 0; i < mPlayInfoBean.getTrailer().size(); i++) {
                                if (i == 0) {
                                    mTrailerList.set(i, 0);
                                } else {
                                    mTrailerList.set(i, 0);
                                }
                            }
                            playTrailerAdapter.setData(mTrailerList);
                            playTrailerAdapter.notifyDataSetChanged();
                            playPositiveAdapter.setData(mSelectedList);
                            playPositiveAdapter.notifyDataSetChanged();
                            mPlaySelected.SelectViewRefresh(mSelectedList);
                            mPlaySidelights.SelectViewRefresh(mTrailerList);

                            sv_playview.stop();
                            playSelectedHorizontal.SelectViewRefresh(mSelectedList, isplayTypeH, mTrailerList);
                            mPresenter.VideoInfo(mPlayInfoBean.getPositive().get(0).getMediaOpenId());
                            setVideoId(mPlayInfoBean.getPositive().get(0).getMediaOpenId());
                        } else {
                            // A trailers-only show shows the recommendation strip or the replay
                            // screen once its last trailer ends.
                            if (isFullScreen) {
                                if (playMoreHorizontal == null) {
                                    return;
                                }
                                playMoreHorizontal.setViewVisible();
                                rl_horizontal_control.setVisibility(View.VISIBLE);
                                ll_cotl_horizontal.setVisibility(View.GONE);
                            } else {
                                rl_replay.setVisibility(View.VISIBLE);
                                tv_video_title.setVisibility(View.INVISIBLE);
                                ll_cotl.setVisibility(View.INVISIBLE);
                            }
                        }
                    } else {
                        // Sets the flag when the step reached the final trailer, then requests the
                        // trailer at trailerPos.
                        if (mTrailerList.get(mTrailerList.size() - 1) == 1) {
                            isTrailerComplate = true;
                        }
                        playTrailerAdapter.setData(mTrailerList);
                        playTrailerAdapter.notifyDataSetChanged();
                        playPositiveAdapter.setData(mSelectedList);
                        playPositiveAdapter.notifyDataSetChanged();
                        mPlaySelected.SelectViewRefresh(mSelectedList);
                        mPlaySidelights.SelectViewRefresh(mTrailerList);

                        sv_playview.stop();
                        // Unlike the other refresh calls, this one passes the show's meta type
                        // rather than isplayTypeH.
                        playSelectedHorizontal.SelectViewRefresh(mSelectedList, mPlayInfoBean.getMeta().getType(), mTrailerList);
                        mPresenter.VideoInfo(mPlayInfoBean.getTrailer().get(trailerPos).getMediaOpenId());
                        setVideoId(mPlayInfoBean.getTrailer().get(trailerPos).getMediaOpenId());

                    }
                }
            }
        });
    }

    @Override
    public void OnSufaceCallBack() {


    }

    @Override
    public void OnErrorListener() {
        // Player errors only raise a toast. Returning false reports the error as not handled.
        sv_playview.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
                toast("播放器播放错误");
                return false;
            }
        });
    }

    @Override
    public void OnStateChanged() {


    }

    @Override
    public void OnPreparedListener() {
        // When a stream is ready, both overlays drop the loading state and show their controls,
        // and the heartbeat restarts.
        sv_playview.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                video_normal_controlView.videoLoadingView.hideLoading();
                video_full_controlView.videoLoadingView.hideLoading();
                video_full_controlView.showControl();
                video_normal_controlView.showControl();
                // Removing pending heartbeat messages before sending one keeps a single one-second
                // chain running even when several streams are prepared.
                mHandler.removeMessages(HRARTBEAT);
                mHandler.sendEmptyMessage(HRARTBEAT);
            }
        });
    }

    @Override
    public void OnInfoListener() {
        // Only buffering start and end and bandwidth reports change the UI; the other info codes
        // are just logged. Returning false leaves the codes unhandled.
        sv_playview.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {

                switch (what) {
                    case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                        LogUtils.d("MEDIA_INFO_VIDEO_RENDERING_START:");
                        break;
                    case IMediaPlayer.MEDIA_INFO_UNSUPPORTED_SUBTITLE:
                        LogUtils.d("MEDIA_INFO_UNSUPPORTED_SUBTITLE:");
                        break;
                    case IMediaPlayer.MEDIA_INFO_SUBTITLE_TIMED_OUT:
                        LogUtils.d("MEDIA_INFO_SUBTITLE_TIMED_OUT:");
                        break;
                    case IMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED:
                        LogUtils.d("MEDIA_INFO_VIDEO_ROTATION_CHANGED: " + extra);
                        break;
                    case IMediaPlayer.MEDIA_INFO_AUDIO_RENDERING_START:
                        LogUtils.d("MEDIA_INFO_AUDIO_RENDERING_START:");
                        break;
                    case IMediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
                        LogUtils.d("MEDIA_INFO_VIDEO_TRACK_LAGGING:");
                        break;
                    // Buffering start shows the loading state on both overlays, and buffering end
                    // hides it.
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                        video_full_controlView.videoLoadingView.setLoadingText("努力加载中...");
                        video_full_controlView.videoLoadingView.showLoading();
                        video_normal_controlView.videoLoadingView.setLoadingText("努力加载中...");
                        video_normal_controlView.videoLoadingView.showLoading();
                        break;
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                        video_full_controlView.videoLoadingView.hideLoading();
                        video_normal_controlView.videoLoadingView.hideLoading();
                        break;
                    // The bandwidth value arrives in extra and is shown as-is with a "/kbs"
                    // suffix.
                    case IMediaPlayer.MEDIA_INFO_NETWORK_BANDWIDTH:
                        video_full_controlView.videoLoadingView.setLoadingSpeed(extra + "/kbs");
                        video_normal_controlView.videoLoadingView.setLoadingSpeed(extra + "/kbs");
                        break;
                    case IMediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
                        LogUtils.d("MEDIA_INFO_BAD_INTERLEAVING:");
                        break;
                    case IMediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
                        LogUtils.d("MEDIA_INFO_NOT_SEEKABLE:");
                        break;
                    case IMediaPlayer.MEDIA_INFO_METADATA_UPDATE:
                        LogUtils.d("MEDIA_INFO_METADATA_UPDATE:");
                        break;

                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Turns the buffered percentage into a secondary progress in the seek bars' millisecond scale.
     * Example: duration 200000 and i = 25 give 50000.
     */
    public void OnBufferingUpdateListener() {
        sv_playview.setOnBufferingUpdateListener(new IMediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {
                if (sv_playview != null) {
                    seekbar.setSecondaryProgress(sv_playview.getDuration() * i / 100);
                    seekbar_horizontal.setSecondaryProgress(i * sv_playview.getDuration() / 100);
                }

            }
        });
    }

    @Override
    public void OnSeekComplete() {
        // Reposts the progress loop once a seek lands. Together with the drag-start removal in
        // seekBarChange, this pauses updates only while the user drags.
        sv_playview.setOnSeekCompleteListener(new IMediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(IMediaPlayer iMediaPlayer) {
                mHandler.post(mShowProgress);
            }
        });
    }

    @Override
    public void OnRenderingStart() {

    }

    @Override
    public void OnLoadIngStatus() {

    }

    @Override
    public void OnTrackChange() {

    }


    /**
     * Message codes for mHandler. Their values only need to be distinct.
     */
    final int HRARTBEAT = 10001;
    final int PROGRESS_CHANGED = 10000;
    final int TRY_TIME = 10002;
    //更新播放器状态
    Handler mHandler = new Handler() {
        // Runs on the thread that created the handler, the activity's main thread, so it can touch
        // views directly. onDestroy removes every pending message.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PROGRESS_CHANGED: {
                    // Skips the update while either overlay or the seek bar reports a drag, or
                    // while the player is paused. This way a moving thumb is not pulled back to
                    // the play position.
                    if (!isSeekBarChange && sv_playview != null && sv_playview.isPlaying() && !video_full_controlView.isDragSeeking() && !video_normal_controlView.isDragSeeking()) {
                        long duration = sv_playview.getDuration();
                        int progress = sv_playview.getCurrentPosition();
                        updateTextViewWithTimeFormat(tv_current, progress);
                        updateTextViewWithTimeFormat(tv_duration, new Long(duration).intValue());
                        // The seek bar max is set to the duration in milliseconds, so progress and
                        // the values the seek listeners read are milliseconds too.
                        seekbar.setMax(new Long(duration).intValue());
                        seekbar.setProgress(progress);

                        //横屏

                        updateTextViewWithTimeFormat(tv_current_horizontal, progress);
                        updateTextViewWithTimeFormat(tv_duration_horizontal, new Long(duration).intValue());
                        seekbar_horizontal.setMax(new Long(duration).intValue());
                        seekbar_horizontal.setProgress(progress);
                    }
                    break;
                }
                case HRARTBEAT:// Periodic behavior logging
                    //如果是选片则需要开启心跳
                    if (0 == isplayType) {
                        // The heartbeat only reports in episode mode with a non-empty episode
                        // list. It sends the current episode's media id, the position in whole
                        // seconds and the show id.
                        if (mPlayInfoBean.getPositive().size() != 0) {
                            int mpos = SelectedPOS;
                            if (sv_playview != null) {
                                mPresenter.rewritePlayLog(mPlayInfoBean.getPositive().get(mpos).getMediaOpenId(), sv_playview.getCurrentPosition() / 1000 + "", showOpenId);
                            }
                        }
                    }
                    // Reschedules itself every second in every mode. The chain continues until
                    // onDestroy clears the handler.
                    mHandler.sendEmptyMessageDelayed(HRARTBEAT, 1000L);
                    break;
                // Trial check, fired every 100 ms by mShowProgress. It needs a parsed video, show
                // info and a playing player.
                case TRY_TIME:
                    //达到试看时长且当前集需付费时，弹出充值弹窗
                    if (playVideoBean != null && mPlayInfoBean != null && sv_playview.isPlaying()) {
                        int curpostion = sv_playview.getCurrentPosition() / 1000;
                        if (curpostion >= playVideoBean.getTryDuration()) {
                            for (int i = 0; i < mSelectedList.size(); i++) {
                                // The overlay appears only when the marked episode's purchase flag
                                // is not "0" and its price is neither "0.0" nor "0". The same rule
                                // drives the buy tip elsewhere.
                                if (1 == mSelectedList.get(i) && !"0".equals(mPlayInfoBean.getPositive().get(i).getIsPurchase()) && !"0.0".equals(mPlayInfoBean.getPositive().get(i).getAndroidPromotionPrice()) && !"0".equals(mPlayInfoBean.getPositive().get(i).getAndroidPromotionPrice())) {
                                    playTryPay = new PlayTryPay(rl_common, PlayActivity.this, mPlayInfoBean, mSelectedList, showOpenId, mPlayInfoBean.getMeta().getShowCoverUrl(), mPlayInfoBean.getMeta().getType() + "");
                                    // Inserts the payment overlay as child index 3 of the play
                                    // area, so it needs at least three children there already.
                                    rl_playview.addView(playTryPay, 3);
                                    playTryPay.setVisibility(View.VISIBLE);
                                    // Pausing makes isPlaying false, so later ticks skip this
                                    // branch until playback resumes.
                                    pause();
                                }
                            }
                        }
                    }

                    break;
            }
        }
    };

    //每100毫秒运行一次获取进度
    private final Runnable mShowProgress = new Runnable() {
        // Reschedules itself first, then queues a progress update and a trial check, giving both a
        // 100 ms rhythm. Callers remove it before posting it again to avoid running two loops.
        @Override
        public void run() {
            mHandler.postDelayed(mShowProgress, 100);
            mHandler.sendEmptyMessage(PROGRESS_CHANGED);
            mHandler.sendEmptyMessage(TRY_TIME);
        }
    };


    //自适应设置
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Because CancelAdapt turns off automatic adaptation for this screen, density is converted
        // here against the configured design width.
        super.onCreate(savedInstanceState);
        AutoSize.autoConvertDensityBaseOnWidth(this, AutoSizeConfig.getInstance().getDesignWidthInDp());
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

    }


    @Override
    protected void onResume() {
        super.onResume();

        // Page-start and page-end analytics events are paired in onResume and onPause under the
        // same page name.
        MobclickAgent.onPageStart("Android_playpage_pv");
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pauses the player view directly, so the play icons are not changed here.
        sv_playview.pause();
        MobclickAgent.onPageEnd("Android_playpage_pv");
    }

    @Override
    protected void onRestart() {
        // Coming back to the screen hides stale loading indicators and resumes playback if it is
        // not already running.
        super.onRestart();
        if (sv_playview != null) {
            video_normal_controlView.videoLoadingView.hideLoading();
            video_full_controlView.videoLoadingView.hideLoading();
            if (sv_playview.isPlaying() == false) {
                start();
            }
        }
    }

    @Override
    protected void onStop() {
        // Pauses through pause() when playing, so the icons update, then pauses the view again
        // either way.
        super.onStop();
        if (sv_playview != null) {
            if (sv_playview.isPlaying() == true) {
                pause();
            }
            sv_playview.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // Pending progress, heartbeat and trial messages are cleared before the handler and player
        // are released. Otherwise queued messages would run against a destroyed screen.
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        destroyPlay();
    }

    //停止并释放播放器
    private void destroyPlay() {

        // After this the player field is null. start, stop and pause return early, and other
        // callers that check for null skip their work.
        sv_playview.stop();
        sv_playview = null;
    }

    @Override
    protected int getLevel() {
        return 4;
    }

    /**
     * Turns each stream's definition label into a height and returns the heights from highest to
     * lowest. Example: labels SD, HD, LD give 720, 1080, 540, which sort to 540, 720, 1080 and
     * reverse to 1080, 720, 540.
     */
    public int[] sort() {
        int[] mTrackList = new int[trackInfos.getStreamTrackInfoList().size()];
        for (int i = 0; i < trackInfos.getStreamTrackInfoList().size(); i++) {
            String definition = trackInfos.getStreamTrackInfoList().get(i).getDefinition();
            // Labels other than the five listed leave 0 in the array, so they sort to the end.
            switch (definition) {
                case "HD":
                    mTrackList[i] = 1080;
                    break;
                case "OD":
                    mTrackList[i] = 2160;
                    break;
                case "FD":
                    mTrackList[i] = 360;
                    break;
                case "SD":
                    mTrackList[i] = 720;
                    break;
                case "LD":
                    mTrackList[i] = 540;
                    break;

            }
        }
        // An ascending bubble sort done in place on the same array.
        int a[] = mTrackList;
        for (int i = 0; i < a.length; i++) {
            for (int j = 0; j < a.length - i - 1; j++) {
                if (a[j] > a[j + 1]) {
                    int temp = a[j];
                    a[j] = a[j + 1];
                    a[j + 1] = temp;
                }
            }
        }
        //从高到低排列
        ArrayUtils.reverse(a);
        // The array has been reversed in place to descending order. setPlayUrl stores it in
        // tracks, and the definition picker gets it alongside the unsorted stream list.
        return a;
    }

    /**
     * Returns the stream index whose label maps to the given height, or 0 when none does. Example:
     * labels HD, LD with num 540 give 1. If two streams share a label, the later index wins.
     */
    public int getStreamIndex(int num) {
        int mIndex = 0;
        for (int i = 0; i < trackInfos.getStreamTrackInfoList().size(); i++) {
            String definition = trackInfos.getStreamTrackInfoList().get(i).getDefinition();
            switch (definition) {
                case "HD":
                    if (num == 1080) {
                        mIndex = i;
                    }
                    break;
                case "OD":
                    if (num == 2160) {
                        mIndex = i;
                    }
                    break;
                case "FD":
                    if (num == 360) {
                        mIndex = i;
                    }
                    break;
                case "SD":
                    if (num == 720) {
                        mIndex = i;
                    }
                    break;
                case "LD":
                    if (num == 540) {
                        mIndex = i;
                    }
                    break;
            }
        }
        return mIndex;
    }

    /**
     * Sets every entry to 0 without changing the size, so index alignment with the bean lists
     * holds. Null or empty lists are left alone.
     */
    @Override
    public void resetList(List list) {

        if (list != null && list.size() != 0) {

            for (int i = 0; i < list.size(); i++) {
                list.set(i, 0);
            }
        }


    }

    /**
     * Builds the landscape definition picker and episode selector inside the landscape control
     * layer, both hidden. Their click handlers are wired here. loadSuccess calls it on each load
     * after removing the previous pair.
     */
    @Override
    public void addHorizontalView() {
        isAddView = true;
        playDefinition = new PlayDefinition(this);
        playDefinition.setViewGone();
        rl_horizontal_control.addView(playDefinition);
        // The picker's own close action only hides it, and isDefinitionshow is left as it was.
        playDefinition.setOnClick(new PlayHorizonClick() {
            @Override
            public void OnClickSeletect() {
                playDefinition.setViewGone();
            }

            @Override
            public void OnClickItemHorizonListSelected(int postion) {

            }


        });
        if (playDefinition != null) {
            playDefinition.getAdapter().setOnItemViewClick(new PlayHorizontalItemClick() {
                @Override
                public void OnClickDefinitionItem(int pos, int position) {
                    // position is the picked height, kept for the tip text; pos is the stream
                    // index passed to getStream.
                    textPosition = position;
                    video_normal_controlView.showTip("切换中");
                    video_full_controlView.showTip("切换中");
                    playDefinition.setViewGone();
                    // Position and play state are captured before the stream changes, so playback
                    // can resume at the same point after the new stream prepares.
                    long lastPlayPosition = 0;
                    boolean isPlaying = false;
                    if (sv_playview != null) {
                        lastPlayPosition = sv_playview.getCurrentPosition();
                        isPlaying = sv_playview.isPlaying();

                    }
                    // Swaps to the chosen stream in place.
                    sv_playview.setStream(mAuthInfo.getStream(pos));
                    prepare();
                    int finalLastPlayPosition = (int) lastPlayPosition;
                    boolean finalIsPlaying = isPlaying;
                    // This prepared listener replaces the standard one for this switch only. It
                    // restores the paused state, seeks back and updates the labels.
                    sv_playview.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(IMediaPlayer iMediaPlayer) {
                            // Keeps a paused video paused after the switch.
                            if (finalIsPlaying == false) {
                                sv_playview.pause();
                            }

                            sv_playview.seekTo(finalLastPlayPosition);
                            video_normal_controlView.showTip("成功切换至" + textPosition + "p");
                            video_full_controlView.showTip("成功切换至" + textPosition + "p");
                            playDefinition.setData(getTrackInfo().getStreamTrackInfoList(), tracks, clickDefinition);
                            tv_resolving_horizontal.setText(textPosition + "p");
                            video_full_controlView.showControl();
                            // Reinstalls the standard prepared listener so later streams again
                            // hide loading and restart the heartbeat.
                            OnPreparedListener();
                        }
                    });
                }

                @Override
                public void OnClickItemListSelected(List<Integer> SelectedList, int pos, int type, List<Integer> TrailerList) {

                }

            });
        }

        // The selector receives the current show, landscape type and both marker lists. Later
        // changes are pushed through SelectViewRefresh.
        playSelectedHorizontal = new PlaySelectedHorizontal(this, mPlayInfoBean, isplayTypeH, mSelectedList, mTrailerList);
        playSelectedHorizontal.setViewGone();
        rl_horizontal_control.addView(playSelectedHorizontal);
        // The selector's close action runs the same toggle as the toolbar button, keeping
        // isSelectedhorizontalshow accurate.
        playSelectedHorizontal.setOnClick(new PlayHorizonClick() {
            @Override
            public void OnClickSeletect() {
                if (isSelectedhorizontalshow == false) {
                    playSelectedHorizontal.setViewVisible();
                    isSelectedhorizontalshow = true;

                    setViewGoneHorizontal();
                } else {
                    playSelectedHorizontal.setViewGone();
                    isSelectedhorizontalshow = false;

                    setViewVisibieHorizontal();
                }
            }

            @Override
            public void OnClickItemHorizonListSelected(int postion) {

            }
        });
    }

    /**
     * Detaches both landscape overlays from the control layer so addHorizontalView can add fresh
     * ones.
     */
    private void removeHorizontalView() {
        if (rl_horizontal_control != null) {
            rl_horizontal_control.removeView(playDefinition);
        }
        if (playSelectedHorizontal != null) {
            rl_horizontal_control.removeView(playSelectedHorizontal);
        }

        isAddView = false;
    }


    /**
     * Wires item clicks for every episode and trailer list: the episode drawer, the episode row,
     * the trailer drawer, the trailer row and the landscape selector. Each handler sets the play
     * mode, stores the list the view returns, clears the other list, refreshes all views, stops
     * playback and requests the chosen video.
     */
    @Override
    public void selectedViewUpdateList() {
        //选集抽屉监听
        if (mPlaySelected != null) {
            // Episode drawer: handles picks made inside the bottom drawer.
            mPlaySelected.adapter.setOnItemViewClick(new PlayItemClick() {
                @Override
                public void OnClickItemView(List<Integer> SelectedList, int pos) {
                    closeReplayView();
                    video_full_controlView.hideTrailerTip();
                    video_normal_controlView.hideTrailerTip();
                    SelectedPOS = pos;
                    isplayType = 0;
                    isplayTypeH = mPlayInfoBean.getMeta().getType();
                    // The drawer hands back its marker list, and that list becomes the shared
                    // episode list.
                    mSelectedList = SelectedList;
                    // Clears trailer markers, since an episode is now playing.
                    resetList(mTrailerList);
                    //刷新选集
                    mPlaySelected.SelectViewRefresh(mSelectedList);
                    playPositiveAdapter.setData(mSelectedList);
                    playPositiveAdapter.notifyDataSetChanged();
                    mPlaySidelights.SelectViewRefresh(mTrailerList);
                    playTrailerAdapter.setData(mTrailerList);
                    playTrailerAdapter.notifyDataSetChanged();

                    sv_playview.stop();
                    playSelectedHorizontal.SelectViewRefresh(mSelectedList, isplayTypeH, mTrailerList);
                    mPresenter.VideoInfo(mPlayInfoBean.getPositive().get(pos).getMediaOpenId());
                    setVideoId(mPlayInfoBean.getPositive().get(pos).getMediaOpenId());
                    // The last-episode flag follows the new marker, so completion of the final
                    // episode shows the end screens.
                    if (mSelectedList.get(mSelectedList.size() - 1) == 1) {
                        isSelectedComplate = true;
                        rePlaySelectedList = mSelectedList;
                    } else {
                        isSelectedComplate = false;

                    }
                    // Shows the buy tip only for a marked episode whose purchase flag is not "0"
                    // and whose price is neither "0.0" nor "0".
                    for (int i = 0; i < mSelectedList.size(); i++) {
                        if (mSelectedList.get(i) == 1) {
                            if ("0".equals(mPlayInfoBean.getPositive().get(i).getIsPurchase())) {

                                video_full_controlView.hidePositiveTip();
                                video_normal_controlView.hidePositiveTip();
                            } else {
                                if ("0.0".equals(mPlayInfoBean.getPositive().get(i).getAndroidPromotionPrice()) || "0".equals(mPlayInfoBean.getPositive().get(i).getAndroidPromotionPrice())) {
                                    video_full_controlView.hidePositiveTip();
                                    video_normal_controlView.hidePositiveTip();
                                } else {
                                    video_full_controlView.showPositiveTip();
                                    video_normal_controlView.showPositiveTip();
                                }

                            }
                        }
                    }


                }

                @Override
                public void OnClickItemList(List<Integer> SelectedList, int pos) {
                }

                @Override
                public void OnClickTrailerList(List<Integer> SelectedList, int pos) {

                }

                @Override
                public void OnClickTrailerView(List<Integer> SelectedList, int pos) {

                }

                @Override
                public void OnClickMoreList(int pos) {

                }

                @Override
                public void OnClickMoreView(int pos) {

                }
            });
        }
        if (playPositiveAdapter != null) {
            // Episode row under the player: same steps as the drawer pick, with the refresh order
            // swapped.
            playPositiveAdapter.setOnItemViewClick(new PlayItemClick() {
                @Override
                public void OnClickItemView(List<Integer> SelectedList, int pos) {

                }

                @Override
                public void OnClickItemList(List<Integer> SelectedList, int pos) {
                    closeReplayView();
                    video_full_controlView.hideTrailerTip();
                    video_normal_controlView.hideTrailerTip();
                    SelectedPOS = pos;
                    isplayType = 0;
                    isplayTypeH = mPlayInfoBean.getMeta().getType();
                    mSelectedList = SelectedList;
                    resetList(mTrailerList);
                    //刷新选集
                    playPositiveAdapter.setData(mSelectedList);
                    playPositiveAdapter.notifyDataSetChanged();
                    mPlaySelected.SelectViewRefresh(mSelectedList);
                    mPlaySidelights.SelectViewRefresh(mTrailerList);
                    playTrailerAdapter.setData(mTrailerList);
                    playTrailerAdapter.notifyDataSetChanged();
                    sv_playview.stop();
                    playSelectedHorizontal.SelectViewRefresh(mSelectedList, isplayTypeH, mTrailerList);
                    mPresenter.VideoInfo(mPlayInfoBean.getPositive().get(pos).getMediaOpenId());
                    setVideoId(mPlayInfoBean.getPositive().get(pos).getMediaOpenId());
                    if (mSelectedList.get(mSelectedList.size() - 1) == 1) {
                        isSelectedComplate = true;
                        rePlaySelectedList = mSelectedList;
                    } else {
                        isSelectedComplate = false;

                    }
                    for (int i = 0; i < mSelectedList.size(); i++) {
                        if (mSelectedList.get(i) == 1) {
                            if ("0".equals(mPlayInfoBean.getPositive().get(i).getIsPurchase())) {
                                video_full_controlView.hidePositiveTip();
                                video_normal_controlView.hidePositiveTip();
                            } else {
                                if ("0.0".equals(mPlayInfoBean.getPositive().get(i).getAndroidPromotionPrice()) || "0".equals(mPlayInfoBean.getPositive().get(i).getAndroidPromotionPrice())) {
                                    video_full_controlView.hidePositiveTip();
                                    video_normal_controlView.hidePositiveTip();
                                } else {
                                    video_full_controlView.showPositiveTip();
                                    video_normal_controlView.showPositiveTip();
                                }

                            }
                        }
                    }
                }

                @Override
                public void OnClickTrailerList(List<Integer> SelectedList, int pos) {

                }

                @Override
                public void OnClickTrailerView(List<Integer> SelectedList, int pos) {

                }

                @Override
                public void OnClickMoreList(int pos) {

                }

                @Override
                public void OnClickMoreView(int pos) {

                }
            });
        }

        if (mPlaySidelights != null) {
            // Trailer drawer: switches to trailer mode, clears the episode markers and requests
            // the chosen trailer.
            mPlaySidelights.playMoreListAdapter.setOnItemViewClick(new PlayItemClick() {
                @Override
                public void OnClickItemView(List<Integer> SelectedList, int pos) {

                }

                @Override
                public void OnClickItemList(List<Integer> SelectedList, int pos) {

                }

                @Override
                public void OnClickTrailerList(List<Integer> SelectedList, int pos) {

                }

                @Override
                public void OnClickTrailerView(List<Integer> TrailerList, int pos) {
                    // The trailer tip, which offers to jump to the episodes, appears only when the
                    // show has episodes. The buy tip is hidden while trailers play.
                    if (mPlayInfoBean != null && (mPlayInfoBean.getPositive().size() != 0)) {
                        video_full_controlView.showTrailerTip();
                        video_normal_controlView.showTrailerTip();
                        video_full_controlView.hidePositiveTip();
                        video_normal_controlView.hidePositiveTip();
                    }
                    closeReplayView();

                    // Mode 2 for the completion handler, and type 3 so the landscape selector
                    // highlights trailers.
                    isplayType = 2;
                    isplayTypeH = 3;
                    mTrailerList = TrailerList;
                    resetList(mSelectedList);
                    //刷新选集
                    playPositiveAdapter.setData(mSelectedList);
                    playPositiveAdapter.notifyDataSetChanged();
                    mPlaySelected.SelectViewRefresh(mSelectedList);
                    mPlaySidelights.SelectViewRefresh(TrailerList);
                    playTrailerAdapter.setData(mTrailerList);
                    playTrailerAdapter.notifyDataSetChanged();

                    sv_playview.stop();
                    playSelectedHorizontal.SelectViewRefresh(mSelectedList, isplayTypeH, mTrailerList);
                    mPresenter.VideoInfo(mPlayInfoBean.getTrailer().get(pos).getMediaOpenId());
                    setVideoId(mPlayInfoBean.getTrailer().get(pos).getMediaOpenId());

                    // Choosing the final trailer arms the switch to episode one on completion. The
                    // flag is not cleared for earlier picks.
                    if (mTrailerList.get(mTrailerList.size() - 1) == 1) {
                        isTrailerComplate = true;
                    }

                }

                @Override
                public void OnClickMoreList(int pos) {

                }

                @Override
                public void OnClickMoreView(int pos) {

                }
            });
        }
        if (playTrailerAdapter != null) {
            // Trailer row under the player: same behavior as the trailer drawer.
            playTrailerAdapter.setOnItemViewClick(new PlayItemClick() {
                @Override
                public void OnClickItemView(List<Integer> SelectedList, int pos) {
                }

                @Override
                public void OnClickItemList(List<Integer> SelectedList, int pos) {

                }

                @Override
                public void OnClickTrailerList(List<Integer> TrailerList, int pos) {
                    closeReplayView();
                    mTrailerList = TrailerList;
                    if (mPlayInfoBean != null && (mPlayInfoBean.getPositive().size() != 0)) {
                        video_full_controlView.showTrailerTip();
                        video_normal_controlView.showTrailerTip();
                        video_normal_controlView.hidePositiveTip();
                        video_full_controlView.hidePositiveTip();
                    }
                    isplayType = 2;
                    isplayTypeH = 3;
                    resetList(mSelectedList);
                    playTrailerAdapter.setData(mTrailerList);
                    playTrailerAdapter.notifyDataSetChanged();
                    playPositiveAdapter.setData(mSelectedList);
                    playPositiveAdapter.notifyDataSetChanged();
                    mPlaySelected.SelectViewRefresh(mSelectedList);
                    mPlaySidelights.SelectViewRefresh(TrailerList);

                    sv_playview.stop();
                    playSelectedHorizontal.SelectViewRefresh(mSelectedList, isplayTypeH, mTrailerList);
                    mPresenter.VideoInfo(mPlayInfoBean.getTrailer().get(pos).getMediaOpenId());
                    setVideoId(mPlayInfoBean.getTrailer().get(pos).getMediaOpenId());
                    if (mTrailerList.get(mTrailerList.size() - 1) == 1) {
                        isTrailerComplate = true;

                    }

                }

                @Override
                public void OnClickTrailerView(List<Integer> SelectedList, int pos) {

                }

                @Override
                public void OnClickMoreList(int pos) {

                }

                @Override
                public void OnClickMoreView(int pos) {

                }
            });
        }
        if (playSelectedHorizontal != null) {
            // Landscape selector: type 0, 1 or 2 means an episode was picked and type 3 a trailer.
            // The selector closes and the full controls return in both cases.
            playSelectedHorizontal.adapter.setOnItemViewClick(new PlayHorizontalItemClick() {


                @Override
                public void OnClickItemListSelected(List<Integer> SelectedList, int pos, int type, List<Integer> TrailerList) {
                    isplayTypeH = type;
                    // Episode pick: the same steps as the portrait handlers, except that the
                    // trailer list comes from the selector and is cleared in place.
                    if (type == 0 || type == 1 || type == 2) {
                        SelectedPOS = pos;
                        isplayType = 0;
                        mSelectedList = SelectedList;
                        playSelectedHorizontal.setViewGone();
                        isSelectedhorizontalshow = false;

                        setViewVisibieHorizontal();
                        resetList(TrailerList);
                        playPositiveAdapter.setData(mSelectedList);
                        playPositiveAdapter.notifyDataSetChanged();
                        mPlaySelected.SelectViewRefresh(mSelectedList);
                        mPlaySidelights.SelectViewRefresh(TrailerList);
                        playTrailerAdapter.setData(TrailerList);
                        playTrailerAdapter.notifyDataSetChanged();

                        sv_playview.stop();
                        playSelectedHorizontal.SelectViewRefresh(mSelectedList, isplayTypeH, TrailerList);
                        mPresenter.VideoInfo(mPlayInfoBean.getPositive().get(pos).getMediaOpenId());
                        setVideoId(mPlayInfoBean.getPositive().get(pos).getMediaOpenId());
                        if (mSelectedList.get(mSelectedList.size() - 1) == 1) {
                            isSelectedComplate = true;

                            rePlaySelectedList = mSelectedList;
                        } else {
                            isSelectedComplate = false;

                        }

                        for (int i = 0; i < mSelectedList.size(); i++) {
                            if (mSelectedList.get(i) == 1) {
                                if ("0".equals(mPlayInfoBean.getPositive().get(i).getIsPurchase())) {
                                    video_full_controlView.hidePositiveTip();
                                    video_normal_controlView.hidePositiveTip();
                                } else {
                                    if ("0.0".equals(mPlayInfoBean.getPositive().get(i).getAndroidPromotionPrice()) || "0".equals(mPlayInfoBean.getPositive().get(i).getAndroidPromotionPrice())) {
                                        video_full_controlView.hidePositiveTip();
                                        video_normal_controlView.hidePositiveTip();
                                    } else {
                                        video_full_controlView.showPositiveTip();
                                        video_normal_controlView.showPositiveTip();
                                    }

                                }
                            }
                        }

                    } else if (type == 3) {

                        // Trailer pick: episodes are cleared and the trailer tip replaces the buy
                        // tip. Unlike the portrait trailer handlers, this path does not set
                        // isTrailerComplate.
                        isplayType = 2;
                        playSelectedHorizontal.setViewGone();
                        isSelectedhorizontalshow = false;

                        setViewVisibieHorizontal();
                        resetList(mSelectedList);
                        playPositiveAdapter.setData(mSelectedList);
                        playPositiveAdapter.notifyDataSetChanged();
                        mPlaySelected.SelectViewRefresh(mSelectedList);
                        mPlaySidelights.SelectViewRefresh(TrailerList);
                        playTrailerAdapter.setData(TrailerList);
                        playTrailerAdapter.notifyDataSetChanged();

                        playSelectedHorizontal.SelectViewRefresh(mSelectedList, isplayTypeH, TrailerList);
                        sv_playview.stop();
                        mPresenter.VideoInfo(mPlayInfoBean.getTrailer().get(pos).getMediaOpenId());
                        setVideoId(mPlayInfoBean.getTrailer().get(pos).getMediaOpenId());
                        video_full_controlView.hidePositiveTip();
                        video_normal_controlView.hidePositiveTip();
                        video_normal_controlView.showTrailerTip();
                        video_full_controlView.showTrailerTip();

                    }

                }

                @Override
                public void OnClickDefinitionItem(int pos, int position) {

                }
            });
        }

    }

    /**
     * Wires clicks on the recommendation row and the recommendation drawer. Both clear all markers
     * and load the chosen show's info and details.
     */
    @Override
    public void MoreViewUpdate() {
        //推荐列表监听
        if (playRecommendAdapter != null) {
            playRecommendAdapter.setOnItemViewClick(new PlayItemClick() {
                @Override
                public void OnClickItemView(List<Integer> SelectedList, int pos) {
                }

                @Override
                public void OnClickItemList(List<Integer> SelectedList, int pos) {


                }

                @Override
                public void OnClickTrailerList(List<Integer> TrailerList, int pos) {

                }

                @Override
                public void OnClickTrailerView(List<Integer> SelectedList, int pos) {

                }

                @Override
                public void OnClickMoreList(int position) {
                    // Loading stays up until loadSuccess or loadFail for the new show.
                    showLoading();

                    video_full_controlView.hideTrailerTip();
                    video_normal_controlView.hideTrailerTip();
                    // The trailer row is hidden when the current show has no trailers, and the
                    // episode row when it has no episodes. loadSuccess repeats this check for the
                    // new show.
                    if (mPlayInfoBean.getTrailer().size() == 0) {
                        ll_trailer.setVisibility(View.GONE);
                    } else {
                        if (mPlayInfoBean.getPositive().size() == 0) {
                            ll_selected.setVisibility(View.GONE);
                        } else {
                            if (mPlayInfoBean.getTrailer().size() != 0) {
                                ll_trailer.setVisibility(View.VISIBLE);
                            } else if (mPlayInfoBean.getPositive().size() != 0) {
                                ll_selected.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    resetList(mSelectedList);
                    resetList(mTrailerList);
                    if (playTrailerAdapter != null) {
                        playTrailerAdapter.setData(mTrailerList);
                        playTrailerAdapter.notifyDataSetChanged();
                    }
                    if (playPositiveAdapter != null) {
                        playPositiveAdapter.setData(mSelectedList);
                        playPositiveAdapter.notifyDataSetChanged();
                    }
                    if (mPlaySelected != null) {
                        mPlaySelected.SelectViewRefresh(mSelectedList);
                    }
                    if (mPlaySidelights != null) {
                        mPlaySidelights.SelectViewRefresh(mTrailerList);
                    }
                    if (playSelectedHorizontal != null) {
                        playSelectedHorizontal.SelectViewRefresh(mSelectedList, mPlayInfoBean.getMeta().getType(), mTrailerList);

                    }
                    // Loads the chosen show, then records its id so later reloads, heartbeats and
                    // orders use it.
                    refreshUiFromvid(mRecommendList.get(position).getShowOpenId());
                    showOpenId = mRecommendList.get(position).getShowOpenId();
                    // Details are requested separately so the detail drawer matches the new show.
                    mPresenter.DetailInfo(mRecommendList.get(position).getShowOpenId());

                }

                @Override
                public void OnClickMoreView(int position) {

                }
            });
        }


        if (mPlayMore != null) {
            mPlayMore.playMoreRecommendAdapter.setOnItemViewClick(new PlayItemClick() {
                @Override
                public void OnClickItemView(List<Integer> SelectedList, int pos) {

                }

                @Override
                public void OnClickItemList(List<Integer> SelectedList, int pos) {

                }

                @Override
                public void OnClickTrailerList(List<Integer> SelectedList, int pos) {

                }

                @Override
                public void OnClickTrailerView(List<Integer> SelectedList, int pos) {

                }

                @Override
                public void OnClickMoreList(int pos) {

                }

                @Override
                public void OnClickMoreView(int position) {
                    // The drawer variant also closes the replay screen, which the row variant
                    // leaves alone.
                    closeReplayView();
                    video_full_controlView.hideTrailerTip();
                    video_normal_controlView.hideTrailerTip();
                    resetList(mSelectedList);
                    resetList(mTrailerList);
                    if (playTrailerAdapter != null) {
                        playTrailerAdapter.setData(mTrailerList);
                        playTrailerAdapter.notifyDataSetChanged();
                    }
                    if (playPositiveAdapter != null) {
                        playPositiveAdapter.setData(mSelectedList);
                        playPositiveAdapter.notifyDataSetChanged();
                    }
                    if (mPlaySelected != null) {
                        mPlaySelected.SelectViewRefresh(mSelectedList);
                    }
                    if (mPlaySidelights != null) {
                        mPlaySidelights.SelectViewRefresh(mTrailerList);
                    }
                    if (playSelectedHorizontal != null) {
                        playSelectedHorizontal.SelectViewRefresh(mSelectedList, mPlayInfoBean.getMeta().getType(), mTrailerList);
                    }
                    refreshUiFromvid(mRecommendList.get(position).getShowOpenId());

                    showOpenId = mRecommendList.get(position).getShowOpenId();

                    mPresenter.DetailInfo(mRecommendList.get(position).getShowOpenId());

                }
            });
        }

    }

    /**
     * Definition info comes from mAuthInfo, which setPlayUrl fills. Null is returned only if
     * mAuthInfo itself is null.
     */
    @Override
    public StreamTrackInfos getTrackInfo() {
        if (mAuthInfo != null) {
            return mAuthInfo.getStreamTrackInfos();
        }
        return null;
    }


    /**
     * 加载失败
     *
     * @param FileMsg
     */
    @Override
    public void loadFail(String FileMsg) {
        // The error page appears only when the first load fails. Once a load has succeeded,
        // failures show a toast and leave the current content.
        hideLoading();

        if (isFirstLoad) {
            play_error_view.showError();
        } else {
            ToastUtil.setToast("网络遇到问题啦，请稍后重试");
        }
    }

    /**
     * Stays true until the first successful show-info response, so later failures keep the loaded
     * page.
     */
    private boolean isFirstLoad = true;
    /**
     * Height most recently chosen in the definition picker, shown in the switch tips and the
     * resolution label.
     */
    int textPosition = 0;

    /**
     * 加载成功
     *
     * @param data
     */
    @Override
    public void loadSuccess(ResponseData data) {
        // Code "0" means success. Any other code shows the error page on the first load, or a
        // toast with the server message after that.
        hideLoading();
        if ("0".equals(data.getCode())) {
            if (isFirstLoad) {
                isFirstLoad = false;
                play_error_view.hide();
            }
            data.getData();
            // Serializing the generic payload and parsing it back maps it onto PlayInfoBean.
            mPlayInfoBean = new Gson().fromJson(new Gson().toJson(data.getData()), PlayInfoBean.class);
            // A fresh load always drops the replay screen.
            rl_replay.setVisibility(View.GONE);
            if (isFirstLoad) {
                isFirstLoad = false;
                play_error_view.hide();
            }
            // With no show info there is nothing to build, so the screen keeps its previous state.
            if (mPlayInfoBean == null) {
                return;
            }

            if (mPlayInfoBean.getPositive().size() != 0) {

                // New lists are built here, so references that views kept from older lists no
                // longer receive updates. The episode at meta index is marked, resuming where the
                // user stopped, and all trailers start cleared.
                mSelectedList = new ArrayList<>();
                //选片
                for (int i = 0; i < mPlayInfoBean.getPositive().size(); i++) {
                    //上次播放
                    if (i == mPlayInfoBean.getMeta().getIndex()) {
                        mSelectedList.add(1);
                    } else {
                        mSelectedList.add(0);
                    }

                }
                mTrailerList = new ArrayList<>();
                //片花&彩蛋
                for (int i = 0; i < mPlayInfoBean.getTrailer().size(); i++) {
                    if (i == 0) {
                        mTrailerList.add(0);
                    } else {
                        mTrailerList.add(0);
                    }

                }
            } else if (mPlayInfoBean.getPositive().size() == 0) {
                // A show without episodes gets an empty episode list and the first trailer marked,
                // so playback starts on trailer one.
                mSelectedList = new ArrayList<>();
                for (int i = 0; i < mPlayInfoBean.getPositive().size(); i++) {
                    if (i == 0) {
                        mSelectedList.add(0);
                    } else {
                        mSelectedList.add(0);
                    }

                }

                mTrailerList = new ArrayList<>();
                //片花&彩蛋
                for (int i = 0; i < mPlayInfoBean.getTrailer().size(); i++) {
                    if (i == 0) {
                        mTrailerList.add(1);
                    } else {
                        mTrailerList.add(0);
                    }

                }
            }
            //是否正在播放最后一集
            if (mSelectedList.size() > 0 && mSelectedList.get(mSelectedList.size() - 1) == 1) {
                // A non-empty list whose last entry is marked means the resumed episode is the
                // final one, so its completion ends the sequence.
                isSelectedComplate = true;
                rePlaySelectedList = mSelectedList;
            } else {
                isSelectedComplate = false;
            }
            // The trailer row is hidden when there are no trailers, and the episode row when there
            // are no episodes. Otherwise the trailer row is shown.
            if (mPlayInfoBean.getTrailer().size() == 0) {
                ll_trailer.setVisibility(View.GONE);
            } else {
                if (mPlayInfoBean.getPositive().size() == 0) {
                    ll_selected.setVisibility(View.GONE);
                } else {
                    if (mPlayInfoBean.getTrailer().size() != 0) {
                        ll_trailer.setVisibility(View.VISIBLE);
                    } else if (mPlayInfoBean.getPositive().size() != 0) {
                        ll_selected.setVisibility(View.VISIBLE);
                    }
                }

            }

            // The trailer tips in both layouts switch to episode one and refresh every view. These
            // handlers stay installed until the completion handler replaces them.
            video_full_controlView.setOnTrailerTipClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    resetList(mTrailerList);
                    for (int i = 0; i < mPlayInfoBean.getPositive().size(); i++) {
                        if (i == 0) {
                            mSelectedList.set(i, 1);
                        } else {
                            mSelectedList.set(i, 0);
                        }
                    }
                    video_full_controlView.hideTrailerTip();
                    video_normal_controlView.hideTrailerTip();
                    playPositiveAdapter.setData(mSelectedList);
                    playPositiveAdapter.notifyDataSetChanged();
                    mPlaySelected.SelectViewRefresh(mSelectedList);
                    mPlaySidelights.SelectViewRefresh(mTrailerList);

                    playTrailerAdapter.setData(mTrailerList);
                    playTrailerAdapter.notifyDataSetChanged();
                    isplayTypeH = 0;
                    isplayType = 0;
                    SelectedPOS = 0;
                    sv_playview.stop();
                    playSelectedHorizontal.SelectViewRefresh(mSelectedList, isplayTypeH, mTrailerList);
                    mPresenter.VideoInfo(mPlayInfoBean.getPositive().get(0).getMediaOpenId());
                    setVideoId(mPlayInfoBean.getPositive().get(0).getMediaOpenId());

                    if (mSelectedList.get(mSelectedList.size() - 1) == 1) {
                        isSelectedComplate = true;

                        rePlaySelectedList = mSelectedList;
                    } else {
                        isSelectedComplate = false;

                    }
                }
            });
            video_normal_controlView.setOnTrailerTipClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    resetList(mTrailerList);
                    for (int i = 0; i < mPlayInfoBean.getPositive().size(); i++) {
                        if (i == 0) {
                            mSelectedList.set(i, 1);
                        } else {
                            mSelectedList.set(i, 0);
                        }
                    }
                    isplayTypeH = 0;
                    isplayType = 0;
                    SelectedPOS = 0;

                    video_full_controlView.hideTrailerTip();
                    video_normal_controlView.hideTrailerTip();
                    playPositiveAdapter.setData(mSelectedList);
                    playPositiveAdapter.notifyDataSetChanged();
                    mPlaySelected.SelectViewRefresh(mSelectedList);
                    mPlaySidelights.SelectViewRefresh(mTrailerList);
                    playTrailerAdapter.setData(mTrailerList);
                    playTrailerAdapter.notifyDataSetChanged();
                    sv_playview.stop();
                    playSelectedHorizontal.SelectViewRefresh(mSelectedList, isplayTypeH, mTrailerList);
                    mPresenter.VideoInfo(mPlayInfoBean.getPositive().get(0).getMediaOpenId());
                    setVideoId(mPlayInfoBean.getPositive().get(0).getMediaOpenId());

                    if (mSelectedList.get(mSelectedList.size() - 1) == 1) {
                        isSelectedComplate = true;

                        rePlaySelectedList = mTrailerList;
                    } else {
                        isSelectedComplate = false;

                    }
                }
            });
            // The buy tip leaves landscape first. A user who is not logged in sees the login
            // dialog; otherwise an order dialog opens with data for the marked episode.
            video_normal_controlView.setOnPositiveTipClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MobclickAgent.onEvent(PlayActivity.this, "Android_playpage_buy_hits");
                    if (isFullScreen) {
                        setFullScreen();
                    }


                    if (LoginManager.userIsLogin == false) {
                        PlayLoginDialog.init(PlayActivity.this);
                    } else {
                        OrderDialog payDialog = new OrderDialog();
                        // The dialog observes the activity's lifecycle so it can react to
                        // lifecycle changes.
                        getLifecycle().addObserver(payDialog);
                        OrderDialogBean data = getPayData();
                        payDialog.showPayDialog(PlayActivity.this, data);
                    }

                }
            });
            video_full_controlView.setOnPositiveTipClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isFullScreen) {
                        setFullScreen();
                    }
                    if (LoginManager.userIsLogin == false) {
                        PlayLoginDialog.init(PlayActivity.this);
                    } else {
                        OrderDialog payDialog = new OrderDialog();
                        getLifecycle().addObserver(payDialog);
                        OrderDialogBean data = getPayData();
                        payDialog.showPayDialog(PlayActivity.this, data);
                    }
                }
            });


            //选片
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            // Both rows get new adapters bound to the new lists. selectedViewUpdateList must run
            // afterwards so the click handlers attach to these new adapters.
            mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_selected.setLayoutManager(mLayoutManager);
            playPositiveAdapter = new PlayPositiveAdapter(this, mPlayInfoBean, mSelectedList);
            rv_selected.setAdapter(playPositiveAdapter);
            //片花
            LinearLayoutManager mLayoutNoticeManager = new LinearLayoutManager(this);
            mLayoutNoticeManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_notice.setLayoutManager(mLayoutNoticeManager);
            playTrailerAdapter = new PlayTrailerAdapter(this, mPlayInfoBean, mTrailerList);
            rv_notice.setAdapter(playTrailerAdapter);

            // With episodes, episode mode starts at the resumed episode. Without episodes, trailer
            // mode starts at trailer one. Without either, both rows are hidden.
            if (mPlayInfoBean.getPositive().size() != 0) {
                isplayType = 0;
                // The landscape type copies the meta type only for 0, 1 or 2; any other value
                // leaves the previous isplayTypeH.
                if (mPlayInfoBean.getMeta().getType() == 0) {
                    isplayTypeH = 0;
                } else if (mPlayInfoBean.getMeta().getType() == 1) {
                    isplayTypeH = 1;
                } else if (mPlayInfoBean.getMeta().getType() == 2) {
                    isplayTypeH = 2;
                }
                tv_title.setText(mPlayInfoBean.getMeta().getTitle());
                // An empty star value hides the score, and any other value is shown with a "分"
                // suffix.
                if (!"".equals(mPlayInfoBean.getPositive().get(mPlayInfoBean.getMeta().getIndex()).getStar())) {
                    tv_fraction.setText(mPlayInfoBean.getPositive().get(mPlayInfoBean.getMeta().getIndex()).getStar() + "分");
                } else {
                    tv_fraction.setVisibility(View.INVISIBLE);
                }

                // Episode count label built from the size of the positive list.
                tv_set.setText("全" + mPlayInfoBean.getPositive().size() + "集");
                tv_subtitle.setText(mPlayInfoBean.getMeta().getSubtitle());
                // The promotion label is shown only when the promotion text is not empty.
                if ("".equals(mPlayInfoBean.getMeta().getPromotion())) {
                    tv_promotion.setVisibility(View.GONE);
                } else {
                    tv_promotion.setVisibility(View.VISIBLE);
                }
                tv_promotion.setText(mPlayInfoBean.getMeta().getPromotion());
                tv_video_title.setText(mPlayInfoBean.getPositive().get(mPlayInfoBean.getMeta().getIndex()).getTitle());
                tv_video_title_horizontal.setText(mPlayInfoBean.getPositive().get(mPlayInfoBean.getMeta().getIndex()).getTitle());
                // Requests the resumed episode's stream, and SelectedPOS follows it so the
                // heartbeat reports the same episode.
                mPresenter.VideoInfo(mPlayInfoBean.getPositive().get(mPlayInfoBean.getMeta().getIndex()).getMediaOpenId());
                SelectedPOS = mPlayInfoBean.getMeta().getIndex();
                video_full_controlView.hideTrailerTip();
                video_normal_controlView.hideTrailerTip();

                // Applies the buy tip rule to the marked episode.
                for (int i = 0; i < mSelectedList.size(); i++) {
                    if (mSelectedList.size() - 1 == i) {
                    }
                    if (mSelectedList.get(i) == 1) {
                        if (null != mPlayInfoBean.getPositive().get(i)) {
                            if ("0".equals(mPlayInfoBean.getPositive().get(i).getIsPurchase())) {
                                video_full_controlView.hidePositiveTip();
                                video_normal_controlView.hidePositiveTip();
                            } else {
                                if ("0.0".equals(mPlayInfoBean.getPositive().get(i).getAndroidPromotionPrice()) || "0".equals(mPlayInfoBean.getPositive().get(i).getAndroidPromotionPrice())) {
                                    video_full_controlView.hidePositiveTip();
                                    video_normal_controlView.hidePositiveTip();
                                } else {
                                    video_full_controlView.showPositiveTip();
                                    video_normal_controlView.showPositiveTip();
                                }

                            }
                        }
                    }
                }


            } else if (mPlayInfoBean.getTrailer().size() != 0) {
                // Trailers-only show: trailer mode, landscape type 3, and trailer one requested.
                isplayType = 2;
                isplayTypeH = 3;
                if (mPlayInfoBean.getPositive().size() != 0) {

                    video_full_controlView.showTrailerTip();
                    video_normal_controlView.showTrailerTip();
                    video_full_controlView.hidePositiveTip();
                    video_normal_controlView.hidePositiveTip();
                }
                if (mPlayInfoBean.getTrailer().size() != 0) {
                    mPresenter.VideoInfo(mPlayInfoBean.getTrailer().get(0).getMediaOpenId());
                }
            } else {
                ll_trailer.setVisibility(View.GONE);
                ll_selected.setVisibility(View.GONE);

            }
            // Old landscape overlays are removed before new ones are built from the new show info.
            if (isAddView) {
                removeHorizontalView();
            }
            addHorizontalView();

            //片花开关关闭
            isTrailerComplate = false;

            // Meta type 1 hides the episode count and the episode drawer button; any other type
            // shows them.
            if (1 == mPlayInfoBean.getMeta().getType()) {

                tv_set.setVisibility(View.GONE);
                iv_selected.setVisibility(View.GONE);
            } else {
                tv_set.setVisibility(View.VISIBLE);
                iv_selected.setVisibility(View.VISIBLE);
            }
            //为抽屉赋值
            rl_common.removeView(mPlaySelected);
            // The previous drawers are removed before new ones are added, so reloads replace the
            // drawers instead of stacking them.
            rl_common.removeView(mPlaySidelights);
            mPlaySelected = new PlaySelected(this);
            rl_common.addView(mPlaySelected);
            mPlaySelected.setData(mPlayInfoBean, mSelectedList);
            mPlaySelected.setViewGone();
            mPlaySidelights = new PlayMoreList(this, mPlayInfoBean, mPlayInfoBean.getMeta().getType(), mTrailerList);
            rl_common.addView(mPlaySidelights);
            mPlaySidelights.setViewGone();

            // Runs last so the handlers attach to the new adapters and drawers built above.
            selectedViewUpdateList();

        } else {
            if (isFirstLoad) {
                play_error_view.showError();
            } else {
                toast(data.getMsg());
            }
        }
    }

    /**
     * Parses the recommendations, then rebuilds the recommendation row, the portrait replay screen
     * content, the drawer and the landscape strip from them. Non-"0" codes are ignored.
     */
    @Override
    public void RecommendSuccess(ResponseData data) {
        if ("0".equals(data.getCode())) {

            //推荐视频
            mRecommendList = new Gson().fromJson(new Gson().toJson(data.getData()), new TypeToken<List<PlayRecommendBean>>() {
            }.getType());
            // The recommendation list does not scroll vertically, so it moves along with the
            // surrounding page.
            LinearLayoutManager mLayoutmanager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    //重写父类的方法屏蔽滚动
                    return false;
                }
            };
            rv_recommend.setLayoutManager(mLayoutmanager);
            playRecommendAdapter = new PlayRecommendAdapter(this, mRecommendList);
            rv_recommend.setAdapter(playRecommendAdapter);


            //重播页面
            if (mRecommendList != null && mRecommendList.size() > 0 && mSelectedList.size() > 0) {
                // The replay screen advertises recommendation one, which is also the show that
                // "play next" loads.
                tv_replay_title.setText(mRecommendList.get(0).getTitle());
            }
            //防止没有内容
            if (mRecommendList.size() != 0 && mRecommendList.get(0).getMdbShowCoverList() != null && mRecommendList.get(0).getMdbShowCoverList().size() != 0) {
                // The replay cover comes from recommendation one's cover whose type is "0.0". When
                // several covers match, the last match loaded wins.
                for (int j = 0; j < mRecommendList.get(0).getMdbShowCoverList().size(); j++) {
                    if (mRecommendList.get(0).getMdbShowCoverList().get(j).getType().equals("0.0")) {
                        Glide.with(this).load(mRecommendList.get(0).getMdbShowCoverList().get(j).getCoverUrl()).into(iv_replay_bitmap);
                    }
                }
            }

            // The old drawer is removed before the new one is added, and MoreViewUpdate then wires
            // the new adapter.
            rl_common.removeView(mPlayMore);
            mPlayMore = new PlayMoreRecommend(this, mRecommendList);
            rl_common.addView(mPlayMore);
            mPlayMore.setViewGone();
            MoreViewUpdate();


            //横屏
            rl_horizontal_replay.removeView(playMoreHorizontal);
            // The landscape recommendation strip is rebuilt and hidden. The completion handler
            // shows it when playback ends in landscape.
            playMoreHorizontal = new PlayMoreHorizontal(this, mRecommendList);
            playMoreHorizontal.setViewGone();
            rl_horizontal_replay.setVisibility(View.VISIBLE);
            rl_horizontal_replay.addView(playMoreHorizontal);

            //注册监听事件
            playMoreHorizontal.adapter.setOnItemViewClick(new PlayHorizonClick() {

                @Override
                public void OnClickSeletect() {

                }

                @Override
                public void OnClickItemHorizonListSelected(int pos) {


                    // Picking from the landscape strip hides it, clears all markers, loads the
                    // chosen show and brings the full controls back.
                    playMoreHorizontal.setViewGone();
                    rl_horizontal_replay.setVisibility(View.GONE);
                    resetList(mSelectedList);
                    resetList(mTrailerList);
                    playTrailerAdapter.setData(mTrailerList);
                    playTrailerAdapter.notifyDataSetChanged();
                    playPositiveAdapter.setData(mSelectedList);
                    playPositiveAdapter.notifyDataSetChanged();
                    //刷新选集
                    mPlaySelected.SelectViewRefresh(mSelectedList);
                    mPlaySidelights.SelectViewRefresh(mTrailerList);
                    playSelectedHorizontal.SelectViewRefresh(mSelectedList, mPlayInfoBean.getMeta().getType(), mTrailerList);
                    refreshUiFromvid(mRecommendList.get(pos).getShowOpenId());
                    showOpenId = mRecommendList.get(pos).getShowOpenId();
                    setViewVisibieHorizontal();


                }
            });


        }
    }

    @Override
    public void RecommendFail(String FileMsg) {

    }

    /**
     * Builds a fresh detail drawer from the parsed detail response; non-"0" codes are ignored.
     */
    @Override
    public void DetailSuccess(ResponseData data) {
        String code = data.getCode();
        Object obj = data.getData();

        String msg = data.getMsg();
        if ("0".equals(data.getCode())) {
            playDetailBean = new Gson().fromJson(new Gson().toJson(data.getData()), PlayDetailBean.class);

            // The old drawer is removed first so only one detail drawer sits in rl_common.
            rl_common.removeView(mPlayDetail);
            mPlayDetail = new PlayDetail(this);
            rl_common.addView(mPlayDetail);
            mPlayDetail.setViewGone();
            mPlayDetail.setData(playDetailBean);


            // The detail cover is kept in its own field.
            payTryImgurl = playDetailBean.getCoverUrl();

        }
    }

    @Override
    public void DetailFail(String FileMsg) {

    }

    /**
     * Turns a video response into playback: the stream request goes to setPlayUrl, the buy tip is
     * updated, any payment overlay is removed, and start() is called.
     */
    @Override
    public void VideoSuccess(ResponseData data) {
        if ("0".equals(data.getCode())) {
            // A new definition flag list for each video, filled once definitions arrive in
            // setPlayUrl.
            clickDefinition = new ArrayList<>();

            playVideoBean = new Gson().fromJson(new Gson().toJson(data.getData()), PlayVideoBean.class);

            if (playVideoBean == null) {
                return;
            }
            // Passes the video id and the auth address. setPlayUrl fetches definitions from that
            // address.
            setPlayUrl(playVideoBean.getObject().getVideoId(), playVideoBean.getOpenApiUrl());
            if (mSelectedList != null) {
                // Applies the buy tip rule to the marked episode, which needs show info to be
                // loaded whenever the episode list is not empty.
                for (int i = 0; i < mSelectedList.size(); i++) {
                    if (mSelectedList.size() - 1 == i) {
                    }
                    if (mSelectedList.get(i) == 1) {
                        if (null != mPlayInfoBean.getPositive().get(i)) {
                            String aaa = mPlayInfoBean.getPositive().get(i).getIsPurchase();
                            if ("0".equals(mPlayInfoBean.getPositive().get(i).getIsPurchase())) {
                                video_full_controlView.hidePositiveTip();
                                video_normal_controlView.hidePositiveTip();
                            } else {
                                if ("0.0".equals(mPlayInfoBean.getPositive().get(i).getAndroidPromotionPrice()) || "0".equals(mPlayInfoBean.getPositive().get(i).getAndroidPromotionPrice())) {
                                    video_full_controlView.hidePositiveTip();
                                    video_normal_controlView.hidePositiveTip();
                                } else {
                                    video_full_controlView.showPositiveTip();
                                    video_normal_controlView.showPositiveTip();
                                }

                            }
                        }
                    }
                }
            }
            // A payment overlay left from the previous video is hidden, emptied and dropped.
            if (playTryPay != null) {
                playTryPay.setVisibility(View.GONE);
                playTryPay.removeAllViews();
                playTryPay = null;
            }

            start();

        }
    }

    @Override
    public void VideoFail(String FileMsg) {

    }


    @Override
    public void setPlayUrl(String vid, String authinfo) {

        // The listener is set on the shared AuthVideoInfo before getVideo runs, so the result of
        // this request reaches this video's handlers.
        LogUtils.e("setpalyeUrl====================");
        //设置监听
        mAuthInfo.setOnVideoInfoListener(new AuthVideoInfo.OnVideoInfoListener() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                // On failure only the tips are cleared, and the previous stream stays in place.
                video_full_controlView.hideTip();
                video_normal_controlView.hideTip();

            }

            @Override
            public void onSuccess() {

                // The success callback hops to the UI thread because it updates views and the
                // player.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //通过mAuthInfo获取清晰度信息
                        trackInfos = getTrackInfo();
                        //排序
                        tracks = sort();
                        // Flags the 540 entry in sorted order. Example: tracks 1080, 720, 540 give
                        // flags 0, 0, 1.
                        for (int i = 0; i < trackInfos.getStreamTrackInfoList().size(); i++) {
                            if (tracks[i] == 540) {
                                clickDefinition.add(1);
                            } else {
                                clickDefinition.add(0);
                            }
                        }
                        // The picker gets the unsorted stream list together with the sorted
                        // heights and their flags.
                        playDefinition.setData(trackInfos.getStreamTrackInfoList(), tracks, clickDefinition);
                        // Each new video starts at 540, so the label is set before the stream is
                        // chosen.
                        tv_resolving_horizontal.setText("540P");
                        // The screen may have been destroyed while definitions were loading.
                        if (sv_playview == null) {
                            return;
                        }
                        video_full_controlView.hideTip();
                        video_normal_controlView.hideTip();
                        try {
                            // Chooses the stream whose label maps to 540, or stream 0 when none
                            // does.
                            sv_playview.setStream(mAuthInfo.getStream(getStreamIndex(540)));

                            //当前集需付费且上次观看超过试看时长时，不定位到上次观看位置
                            boolean bc = true;
                            // The saved position is skipped only when it is at or past the trial
                            // length and the marked episode is paid. A free episode, or a saved
                            // position inside the trial window, resumes where the user left off.
                            if (playVideoBean != null && mPlayInfoBean != null) {

                                if (playVideoBean.getObject().getPlayDuration() >= playVideoBean.getTryDuration()) {
                                    for (int i = 0; i < mSelectedList.size(); i++) {

                                        if (1 == mSelectedList.get(i)) {
                                            // Free means a purchase flag of "0" or a price of
                                            // "0.0" or "0". Any other marked episode clears bc.
                                            // Example: trial 300, saved 420, price "6.0" starts
                                            // from zero.
                                            if ("0".equals(mPlayInfoBean.getPositive().get(i).getIsPurchase()) || "0.0".equals(mPlayInfoBean.getPositive().get(i).getAndroidPromotionPrice()) || "0".equals(mPlayInfoBean.getPositive().get(i).getAndroidPromotionPrice())) {

                                            } else {
                                                bc = false;
                                            }
                                        }
                                    }
                                } else {
                                    bc = true;
                                }
                            }

                            if (bc) {
                                // The saved position is in seconds and the player seeks in
                                // milliseconds. A saved 0 seeks to the start without a tip.
                                sv_playview.seekTo(playVideoBean.getObject().getPlayDuration() * 1000);
                                if (playVideoBean.getObject().getPlayDuration() != 0) {
                                    video_normal_controlView.showTip("已为您定位上次观看位置");
                                    video_full_controlView.showTip("已为您定位上次观看位置");
                                }
                            }
                            // The progress loop is removed before being posted, so only one 100 ms
                            // loop runs.
                            mHandler.removeCallbacks(mShowProgress);
                            mHandler.post(mShowProgress);
                            prepare();

                        } catch (Exception e) {
                            // Any exception while setting up the stream ends in a toast and the
                            // loop is not restarted.
                            ToastUtil.setToast("播放错误，请稍后重试");
                        }
                    }
                });
            }
        });
        // Starts the definition request. The listener above handles the result.
        mAuthInfo.getVideo(authinfo);


    }

    /**
     * Hides the full controls while a landscape overlay is open; setViewVisibieHorizontal shows
     * them again.
     */
    private void setViewGoneHorizontal() {
        video_full_controlView.hideControl();
    }

    private void setViewVisibieHorizontal() {
        video_full_controlView.showControl();
    }

    /**
     * Toggles between portrait (200 dp play area, status bar shown) and landscape (full-size play
     * area, status bar hidden). It forces the matching orientation and swaps which control layer
     * is visible.
     */
    @Override
    public void setFullScreen() {
        // Cast to LinearLayout params, so rl_playview must sit inside a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl_playview.getLayoutParams();
        int orientation = getResources().getConfiguration().orientation;


        // The orientation is read once before either branch, so only one branch runs. An
        // orientation that is neither landscape nor portrait changes nothing but the params reset.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            BarUtils.setStatusBarVisibility(this, true);
            // Portrait height is fixed in dp so it scales with the screen density.
            params.height = AutoSizeUtils.dp2px(this, 200);
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            rl_horizontal_control.setVisibility(View.INVISIBLE);
            rl_video_control.setVisibility(View.VISIBLE);
            isFullScreen = false;


        }
        // From portrait, the play area fills the screen and the landscape controls take over.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            BarUtils.setStatusBarVisibility(this, false);
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            rl_horizontal_control.setVisibility(View.VISIBLE);
            rl_video_control.setVisibility(View.INVISIBLE);
            isFullScreen = true;

        }
        // The new size is applied, and the full controls are shown in both directions.
        rl_playview.setLayoutParams(params);
        video_full_controlView.showControl();

    }

    /**
     * Both seek bars keep their time labels updated while moving. Dragging stops the progress loop
     * so it cannot move the thumb, and releasing seeks to the chosen millisecond; OnSeekComplete
     * then restarts the loop.
     */
    @Override
    public void seekBarChange() {
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            //当进度条发生改变的时候
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for user drags and for programmatic progress updates alike, so the label
                // follows the thumb in both cases.
                updateTextViewWithTimeFormat(tv_current, progress);
            }
            //当进度条开始滑动的时候

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //时间进度停止运行
                mHandler.removeCallbacks(mShowProgress);
            }

            //当进度条结束滑动

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress is in milliseconds because the loop sets max to the duration.
                int position = seekBar.getProgress();
                sv_playview.seekTo(position);
            }
        });


        seekbar_horizontal.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            //当进度条发生改变的时候
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                updateTextViewWithTimeFormat(tv_current_horizontal, progress);
            }

            //当进度条开始滑动的时候

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Landscape drag pauses the loop the same way.
                mHandler.removeCallbacks(mShowProgress);
            }

            //当进度条结束滑动

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int position = seekBar.getProgress();
                // The value is already an int, so it reaches seekTo unchanged.
                sv_playview.seekTo(new Long(position).intValue());
            }
        });
    }

    /**
     * Shows the portrait replay screen.
     */
    public void replayShow() {
        rl_replay.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the replay screen. Every item pick calls it so the screen does not cover the new
     * video.
     */
    private void closeReplayView() {
        rl_replay.setVisibility(View.INVISIBLE);

    }


    /**
     * Stops the current video and reloads show info for the given id. loadSuccess then rebuilds
     * the markers and starts the resumed episode.
     */
    @Override
    public void refreshUiFromvid(String vid) {
        sv_playview.stop();
        mPresenter.loadInfo(vid);
    }

    /**
     * After a purchase, the show is reloaded so the purchase flags update, and the payment overlay
     * is told the purchase is complete.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySucess(PaySuccessEvent event) {

        refreshUiFromvid(showOpenId);
        if (playTryPay != null) {
            playTryPay.PayComplete();
        }
    }

    /**
     * A login gets the same reload, since purchase state can depend on the account.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payLogin(LoginEvent event) {

        refreshUiFromvid(showOpenId);
        if (playTryPay != null) {
            playTryPay.PayComplete();
        }
    }


    /**
     * Builds order data for the first marked episode and pauses playback. With no show info or no
     * marked episode it returns an empty bean and playback continues.
     */
    public OrderDialogBean getPayData() {
        OrderDialogBean data = new OrderDialogBean();
        if (mPlayInfoBean != null) {
            for (int i = 0; i < mSelectedList.size(); i++) {
                if (mSelectedList.get(i) == 1) {
                    // Type 0 names the episode number in the title; the other types use the show
                    // title alone.
                    if (0 == mPlayInfoBean.getMeta().getType()) {
                        title = "购买《" + mPlayInfoBean.getMeta().getTitle() + "》第" + mPlayInfoBean.getPositive().get(i).getNumber() + "集";
                    } else if (1 == mPlayInfoBean.getMeta().getType()) {
                        title = "购买《" + mPlayInfoBean.getMeta().getTitle() + "》";
                    } else {
                        title = "购买《" + mPlayInfoBean.getMeta().getTitle() + "》";
                    }


                    // Price, second price and SKU come from the marked episode, and the validity
                    // text from the show meta.
                    price = mPlayInfoBean.getPositive().get(i).getAndroidPromotionPrice();
                    waprice = mPlayInfoBean.getPositive().get(i).getFictitiousPromotionPrice();
                    skuid = mPlayInfoBean.getPositive().get(i).getSkuId();
                    description = mPlayInfoBean.getMeta().getValidityDuration();

                    // The validity text is passed to DateUtils.getCurrentAdd, and its result
                    // follows the "有效期至" prefix.
                    data.setDescription("有效期至" + DateUtils.getCurrentAdd(description));
                    data.setSkuIds(skuid);
                    data.setImgUrl(mPlayInfoBean.getMeta().getShowCoverUrl());

                    data.setAmount(price);
                    data.setOrderType("1");
                    data.setWaAmount(waprice);
                    data.setVideoType(mPlayInfoBean.getMeta().getType() + "");
                    data.setTitle(title);
                    data.setShowOpenId(showOpenId);


                    // Playback pauses before the order dialog opens.
                    pause();
                    return data;

                }

            }
        }
        return data;
    }

    public void replayFinish() {
        video_full_controlView.hideTrailerTip();
        video_normal_controlView.hideTrailerTip();
        isplayType = 0;

        isplayTypeH = mPlayInfoBean.getMeta().getType();
        // Marks only the final episode, then requests it again.
        for (int i = 0; i < mSelectedList.size(); i++) {
            mSelectedList.set(i, 0);
            if (mSelectedList.size() - 1 == i) {
                mSelectedList.set(i, 1);
            }
        }
        resetList(mTrailerList);
        playPositiveAdapter.setData(mSelectedList);
        playPositiveAdapter.notifyDataSetChanged();
        mPlaySelected.SelectViewRefresh(mSelectedList);
        mPlaySidelights.SelectViewRefresh(mTrailerList);

        playTrailerAdapter.setData(mTrailerList);
        playTrailerAdapter.notifyDataSetChanged();

        sv_playview.stop();
        playSelectedHorizontal.SelectViewRefresh(mSelectedList, isplayTypeH, mTrailerList);
        // Requests the last positive episode, so the show must have episodes when this runs.
        mPresenter.VideoInfo(mPlayInfoBean.getPositive().get(mPlayInfoBean.getPositive().size() - 1).getMediaOpenId());
        // Passes back the stored id unchanged.
        setVideoId(showVideoid);
        // The final episode is marked, so the flag is set again and its completion shows the end
        // screens once more.
        if (mSelectedList.get(mSelectedList.size() - 1) == 1) {
            isSelectedComplate = true;

            rePlaySelectedList = mSelectedList;
        }

        for (int i = 0; i < mSelectedList.size(); i++) {
            if (mSelectedList.get(i) == 1) {
                if ("0".equals(mPlayInfoBean.getPositive().get(i).getIsPurchase())) {

                    video_full_controlView.hidePositiveTip();
                    video_normal_controlView.hidePositiveTip();
                } else {
                    if ("0.0".equals(mPlayInfoBean.getPositive().get(i).getAndroidPromotionPrice()) || "0".equals(mPlayInfoBean.getPositive().get(i).getAndroidPromotionPrice())) {
                        video_full_controlView.hidePositiveTip();
                        video_normal_controlView.hidePositiveTip();
                    } else {
                        video_full_controlView.showPositiveTip();
                        video_normal_controlView.showPositiveTip();
                    }

                }
            }
        }
    }

    /**
     * 被踢下线
     */
    @Override
    public void onKickedOfflineByOtherEvent(KickedOfflineByOtherEvent event) {
        // When the session is kicked offline, playback pauses and landscape is left so the base
        // activity's handling appears in portrait.
        super.onKickedOfflineByOtherEvent(event);
        //暂停播放
        pause();
        if (isFullScreen) {
            setFullScreen();
        }

    }

    /**
     * Layout for this screen, which holds the ids that initView looks up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.ac_play;
    }

    @Override
    protected int getTitleId() {
        return -1;
    }

    @Override
    protected String getTitleStr() {
        return null;
    }

    @Override
    protected boolean isLeftButton() {
        return false;
    }

    @Override
    protected boolean isTitle() {
        return false;
    }

}
