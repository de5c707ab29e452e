/*
 * Connects a LiveVideoNormalControlView to its inflated views. Each annotated field is assigned
 * the matching view from the source, and clicks on the select, sync, more, anthology, back and
 * both replay views are routed to the target's handler methods through DebouncingOnClickListener.
 * The clickable views are kept in fields so that unbind can later detach their listeners and drop
 * the references, and unbind may run only once.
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

public class LiveVideoNormalControlView_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private LiveVideoNormalControlView target;

    /**
     * Clickable views, one field per view, kept so unbind can remove their listeners; this
     * includes the back view and both replay views, which have no field on the target.
     */
    private View view7f0901cf;
    private View view7f0901da;
    private View view7f090178;
    private View view7f09053c;
    private View view7f0901ca;
    private View view7f0901b5;
    private View view7f0901d0;

    /**
     * Uses the target itself as the view root, so lookups search the control view's own hierarchy.
     */
    public LiveVideoNormalControlView_ViewBinding(LiveVideoNormalControlView target) {
        this(target, target);
    }

    /**
     * The description string passed with each lookup names the field or method and appears in the
     * error raised when a required view is missing or has the wrong type, so a layout lacking one
     * of these ids fails here rather than later.
     */
    public LiveVideoNormalControlView_ViewBinding(final LiveVideoNormalControlView target, View source) {
        this.target = target;

        target.mVideoTipView = Utils.findRequiredViewAsType(source, R.id.video_tip_view, "field 'mVideoTipView'", VideoTipView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'mTvTitle'", TextView.class);
        target.mRlNoSelect = Utils.findRequiredViewAsType(source, R.id.rl_no_select, "field 'mRlNoSelect'", RelativeLayout.class);
        // A view that is both a field and a click target is looked up once, cast for the field,
        // then kept and given its listener.
        View view = Utils.findRequiredView(source, R.id.iv_select, "field 'mTvSelect' and method 'onSelect'");
        target.mTvSelect = Utils.castView(view, R.id.iv_select, "field 'mTvSelect'", ImageView.class);
        view7f0901cf = view;
        // The debouncing listener ignores clicks that arrive in quick succession, so a rapid
        // double tap on a button does not post its event twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelect(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sync, "field 'mTvSync' and method 'onSync'");
        target.mTvSync = Utils.castView(view, R.id.iv_sync, "field 'mTvSync'", ImageView.class);
        view7f0901da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSync(p0);
            }
        });
        target.mIvPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekBar'", AppCompatSeekBar.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
        target.tv_current = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tv_current'", TextView.class);
        target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
        target.cl_complete = Utils.findRequiredViewAsType(source, R.id.cl_complete, "field 'cl_complete'", ConstraintLayout.class);
        target.cl_complete_owner = Utils.findRequiredViewAsType(source, R.id.cl_complete_owner, "field 'cl_complete_owner'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onReport'");
        target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
        view7f0901b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReport(p0);
            }
        });
        target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
        target.tv_user_num = Utils.findRequiredViewAsType(source, R.id.tv_user_num, "field 'tv_user_num'", TextView.class);
        target.iv_room_type = Utils.findRequiredViewAsType(source, R.id.iv_room_type, "field 'iv_room_type'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_select_anthology, "field 'iv_select_anthology' and method 'onSelectAnthology'");
        target.iv_select_anthology = Utils.castView(view, R.id.iv_select_anthology, "field 'iv_select_anthology'", ImageView.class);
        view7f0901d0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectAnthology(p0);
            }
        });
        // The back view has only a handler and no field, so it is found but never cast.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
        view7f090178 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack(p0);
            }
        });
        // tv_replay and iv_replay are separate views, and both call onReplay.
        view = Utils.findRequiredView(source, R.id.tv_replay, "method 'onReplay'");
        view7f09053c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReplay(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_replay, "method 'onReplay'");
        view7f0901ca = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReplay(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LiveVideoNormalControlView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVideoTipView = null;
        target.mTvTitle = null;
        target.mRlNoSelect = null;
        target.mTvSelect = null;
        target.mTvSync = null;
        target.mIvPlay = null;
        target.seekBar = null;
        target.progressBar = null;
        target.tv_current = null;
        target.tv_duration = null;
        target.cl_complete = null;
        target.cl_complete_owner = null;
        target.iv_more = null;
        target.tv_id = null;
        target.tv_user_num = null;
        target.iv_room_type = null;
        target.iv_select_anthology = null;

        view7f0901cf.setOnClickListener(null);
        view7f0901cf = null;
        view7f0901da.setOnClickListener(null);
        view7f0901da = null;
        view7f0901b5.setOnClickListener(null);
        view7f0901b5 = null;
        view7f0901d0.setOnClickListener(null);
        view7f0901d0 = null;
        view7f090178.setOnClickListener(null);
        view7f090178 = null;
        view7f09053c.setOnClickListener(null);
        view7f09053c = null;
        view7f0901ca.setOnClickListener(null);
        view7f0901ca = null;
    }
}
