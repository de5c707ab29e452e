/*
 * Binds a LiveVideoFullControlView to the child views under a given root, using ButterKnife's
 * generated-binding pattern. The constructor looks up each required child by resource id and
 * stores a typed reference in a field of the target. It also attaches debounced click listeners
 * that forward to the target's handler methods. Each view that gets a listener is also kept in
 * this object's own fields, so that unbind can later detach exactly those listeners. unbind undoes
 * the constructor's work and may run only once per binding, because the target reference doubles
 * as the "still bound" flag.
 */
package com.telbemex.widget.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbemex.R;
import com.telbemex.widget.VideoTipView;

public class LiveVideoFullControlView_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and set back to null by unbind; a null value here is how unbind
   * detects that the bindings were already cleared.
   */
  private LiveVideoFullControlView target;

  /**
   * This field and the ten View fields below it hold the views that received a click listener.
   * They are written only in the constructor and used by unbind to remove those listeners.
   */
  private View mLockView;

  private View mSelectView;

  private View mSyncView;

  private View mMoreView;

  private View mMicView;

  private View mCameraView;

  private View mReplayView;

  private View mGiftBlockView;

  private View mReplayTextView;

  private View mInputView;

  private View mGiftView;

  /**
   * Uses the target itself as the lookup root, so every id below must exist inside the target's
   * own view hierarchy.
   */
  public LiveVideoFullControlView_ViewBinding(LiveVideoFullControlView target) {
    this(target, target);
  }

  /**
   * target is final because the anonymous listeners capture it. If any lookup or cast fails, the
   * ButterKnife utility throws, and construction stops part way with some fields already assigned.
   */
  public LiveVideoFullControlView_ViewBinding(final LiveVideoFullControlView target, View source) {
    this.target = target;

    target.mLLplayer = Utils.findRequiredView(source, R.id.ll_player_horizontal, "field 'mLLplayer'");
    target.mLLTitle = Utils.findRequiredView(source, R.id.ll_player_horizontal_title, "field 'mLLTitle'");
    target.mLLCotl = Utils.findRequiredView(source, R.id.ll_cotl_horizontal, "field 'mLLCotl'");
    target.mLLseekBar = Utils.findRequiredView(source, R.id.ll_seekbar_horizontal, "field 'mLLseekBar'");
    target.mTvSelectSession = Utils.findRequiredViewAsType(source, R.id.tv_Selected_horizontal, "field 'mTvSelectSession'", TextView.class);
    // Each clickable view is fetched once as a plain View and then cast, so one lookup serves both
    // the typed field and the listener. The description names both uses so that a failure message
    // points at the field and the method.
    View lockView = Utils.findRequiredView(source, R.id.iv_video_lock, "field 'mIvVideoLock' and method 'onLockClick'");
    target.mIvVideoLock = Utils.castView(lockView, R.id.iv_video_lock, "field 'mIvVideoLock'", ImageView.class);
    mLockView = lockView;
    // ButterKnife's DebouncingOnClickListener drops a repeated click that arrives before the
    // previous one has been let through, which keeps a rapid double tap from calling onLockClick
    // twice.
    lockView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLockClick(p0);
      }
    });
    target.mVideoTipView = Utils.findRequiredViewAsType(source, R.id.video_tip_view, "field 'mVideoTipView'", VideoTipView.class);
    target.mRlNoSelect = Utils.findRequiredViewAsType(source, R.id.rl_no_select, "field 'mRlNoSelect'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title_horizontal, "field 'mTvTitle'", TextView.class);
    View selectView = Utils.findRequiredView(source, R.id.iv_select_horizontal, "field 'mTvSelect' and method 'onSelect'");
    target.mTvSelect = Utils.castView(selectView, R.id.iv_select_horizontal, "field 'mTvSelect'", ImageView.class);
    mSelectView = selectView;
    selectView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelect(p0);
      }
    });
    View syncView = Utils.findRequiredView(source, R.id.iv_sync_horizontal, "field 'mTvSync' and method 'onSync'");
    target.mTvSync = Utils.castView(syncView, R.id.iv_sync_horizontal, "field 'mTvSync'", ImageView.class);
    mSyncView = syncView;
    syncView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSync(p0);
      }
    });
    // The field is named iv_more, but clicks on this view go to onReport rather than to a handler
    // named after "more".
    View moreView = Utils.findRequiredView(source, R.id.iv_more_horizontal, "field 'iv_more' and method 'onReport'");
    target.iv_more = Utils.castView(moreView, R.id.iv_more_horizontal, "field 'iv_more'", ImageView.class);
    mMoreView = moreView;
    moreView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReport(p0);
      }
    });
    View micView = Utils.findRequiredView(source, R.id.iv_video_mic, "field 'mIvMic' and method 'onMicClick'");
    target.mIvMic = Utils.castView(micView, R.id.iv_video_mic, "field 'mIvMic'", ImageView.class);
    mMicView = micView;
    micView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMicClick(p0);
      }
    });
    View cameraView = Utils.findRequiredView(source, R.id.iv_video_camera, "field 'mIvCamera' and method 'onCameraClick'");
    target.mIvCamera = Utils.castView(cameraView, R.id.iv_video_camera, "field 'mIvCamera'", ImageView.class);
    mCameraView = cameraView;
    cameraView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCameraClick(p0);
      }
    });
    // mIvPlay, the seek bar and the time labels are only looked up and get no listener, so any
    // interaction with them has to be wired inside the target.
    target.mIvPlay = Utils.findRequiredViewAsType(source, R.id.iv_play_horizontal, "field 'mIvPlay'", ImageView.class);
    target.mRlMessageContainer = Utils.findRequiredViewAsType(source, R.id.rl_message_container, "field 'mRlMessageContainer'", RelativeLayout.class);
    target.tv_current = Utils.findRequiredViewAsType(source, R.id.tv_current_horizontal, "field 'tv_current'", TextView.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration_horizontal, "field 'tv_duration'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekbar_horizontal, "field 'seekBar'", AppCompatSeekBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_horizontal, "field 'progressBar'", ProgressBar.class);
    target.cl_complete = Utils.findRequiredViewAsType(source, R.id.cl_complete, "field 'cl_complete'", ConstraintLayout.class);
    target.cl_complete_owner = Utils.findRequiredViewAsType(source, R.id.cl_complete_owner, "field 'cl_complete_owner'", ConstraintLayout.class);
    // This image and the tv_replay text further below both call onReplay, so replay can start from
    // either view.
    View replayView = Utils.findRequiredView(source, R.id.iv_replay, "field 'iv_replay' and method 'onReplay'");
    target.iv_replay = Utils.castView(replayView, R.id.iv_replay, "field 'iv_replay'", ImageView.class);
    mReplayView = replayView;
    replayView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReplay(p0);
      }
    });
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.tv_user_num = Utils.findRequiredViewAsType(source, R.id.tv_user_num, "field 'tv_user_num'", TextView.class);
    target.iv_room_type = Utils.findRequiredViewAsType(source, R.id.iv_room_type, "field 'iv_room_type'", ImageView.class);
    // The gift-block toggle is both stored on the target and wired to onClickGiftBlock, unlike the
    // gift button further below, which gets a listener only.
    View giftBlockView = Utils.findRequiredView(source, R.id.iv_gift_block_horizontal, "field 'iv_gift_block_horizontal' and method 'onClickGiftBlock'");
    target.iv_gift_block_horizontal = Utils.castView(giftBlockView, R.id.iv_gift_block_horizontal, "field 'iv_gift_block_horizontal'", ImageView.class);
    mGiftBlockView = giftBlockView;
    giftBlockView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGiftBlock(p0);
      }
    });
    // No field on the target receives this view, so the description mentions only the method. The
    // local variable view is reused for the three listener-only lookups that follow.
    View view = Utils.findRequiredView(source, R.id.tv_replay, "method 'onReplay'");
    mReplayTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReplay(p0);
      }
    });
    // The input box gets only a click listener and no field, so the target can react to taps on it
    // but holds no reference to it.
    view = Utils.findRequiredView(source, R.id.tv_input_horizontal, "method 'onClickInput'");
    mInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInput(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gift_horizontal, "method 'onClickGift'");
    mGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGift(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any other work, so a second
    // call to unbind hits the check below and throws instead of clearing the fields twice.
    LiveVideoFullControlView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the target's references to the views; any code in the target
    // that reads them after unbind gets null.
    target.mLLplayer = null;
    target.mLLTitle = null;
    target.mLLCotl = null;
    target.mLLseekBar = null;
    target.mTvSelectSession = null;
    target.mIvVideoLock = null;
    target.mVideoTipView = null;
    target.mRlNoSelect = null;
    target.mTvTitle = null;
    target.mTvSelect = null;
    target.mTvSync = null;
    target.iv_more = null;
    target.mIvMic = null;
    target.mIvCamera = null;
    target.mIvPlay = null;
    target.mRlMessageContainer = null;
    target.tv_current = null;
    target.tv_duration = null;
    target.seekBar = null;
    target.progressBar = null;
    target.cl_complete = null;
    target.cl_complete_owner = null;
    target.iv_replay = null;
    target.tv_id = null;
    target.tv_user_num = null;
    target.iv_room_type = null;
    target.iv_gift_block_horizontal = null;

    // Each stored view is non-null here, because a successful constructor assigned all eleven.
    // Removing the listeners stops a later click from reaching the target through the reference
    // each listener captured.
    mLockView.setOnClickListener(null);
    mLockView = null;
    mSelectView.setOnClickListener(null);
    mSelectView = null;
    mSyncView.setOnClickListener(null);
    mSyncView = null;
    mMoreView.setOnClickListener(null);
    mMoreView = null;
    mMicView.setOnClickListener(null);
    mMicView = null;
    mCameraView.setOnClickListener(null);
    mCameraView = null;
    mReplayView.setOnClickListener(null);
    mReplayView = null;
    mGiftBlockView.setOnClickListener(null);
    mGiftBlockView = null;
    // The replay text shares onReplay with the replay image but had its own listener, so it needs
    // its own removal as well.
    mReplayTextView.setOnClickListener(null);
    mReplayTextView = null;
    mInputView.setOnClickListener(null);
    mInputView = null;
    mGiftView.setOnClickListener(null);
    mGiftView = null;
  }
}
