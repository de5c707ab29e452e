/*
 * Shows a title's detail sheet. setData stores a PlayDetailBean, and attchView pours it into child
 * views that the constructor looked up once; it picks the episode or duration line by type text,
 * shows only the maker rows that have a name, and builds a fresh actor adapter. The actor header
 * toggles isOpenActor, which each new adapter also reads. Entry and exit are 400 ms vertical
 * slides, and ON_DESTROY clears the cover load when the sheet is registered as a lifecycle
 * observer.
 */
package com.telbemex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.telbemex.R;
import com.telbemex.bean.PlayDetailBean;
import com.telbemex.widget.adapter.PlayDetailAdapter;

public class PlayDetail extends RelativeLayout implements LifecycleObserver {
    private Context mContext;
    private RoundedImageView iv_detail_bitmap;
    private TextView tv_detail_title;
    private TextView tv_detail_subtitle;
    private TextView tv_detail_country;
    private TextView tv_detail_time;
    private TextView tv_producer;
    private TextView tv_writer;
    private TextView tv_director;
    private TextView tv_introduction;
    private LinearLayout ll_producer;
    private LinearLayout ll_director;
    private LinearLayout ll_writer;
    private LinearLayout ll_actor;
    private TextView tv_video_type;
    private TextView tv_time;
    private TextView tv_detail_duration;
    private ImageView iv_actor;
    private RecyclerView rc_actors;
    private TextView tv_score;
    private ImageView iv_cancl;
    View view;
    private PlayDetailBean playDetailBean;
    PlayDetailAdapter playDetailAdapter;
    /**
     * Expanded state of the actor list; it is not reset by setData, and attchView hands it to each
     * new adapter.
     */
    private boolean isOpenActor = false;

    public PlayDetail(Context context) {
        super(context);
        this.mContext = context;
        initView(context);
    }

    public PlayDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView(context);


    }

    /**
     * Starts one full own height below its place (Y fraction 1.0 of its height) and slides up into
     * place over 400 ms, so a 600 px tall sheet starts 600 px lower.
     */
    private void initAnim() {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF,
                0.0f);
        animation.setDuration(400);
        this.view.startAnimation(animation);
    }


    public void setAnimInFromBottom() {
        initAnim();
    }

    /**
     * Reverse of initAnim: moves from its place down by its own height over 400 ms; a view
     * animation changes neither layout position nor visibility.
     */
    public void setAnimOutFromTop() {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                1);
        animation.setDuration(400);
        this.view.startAnimation(animation);
    }

    /**
     * INVISIBLE, not GONE, so the sheet keeps its layout space; view is the root returned by
     * inflate with attachToRoot true, which is this widget itself.
     */
    public void setViewGone() {
        view.setVisibility(View.INVISIBLE);
    }

    public void setViewVisible() {
        view.setVisibility(View.VISIBLE);
    }

    private void initView(final Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating into this with attachToRoot true makes the layout's children direct children
        // of this RelativeLayout.
        view = layoutInflater.inflate(R.layout.view_play_detail, this, true);
        iv_detail_bitmap = view.findViewById(R.id.iv_detail_bitmap);
        tv_detail_title = view.findViewById(R.id.tv_detail_title);
        tv_detail_subtitle = view.findViewById(R.id.tv_detail_subtitle);
        tv_detail_country = view.findViewById(R.id.tv_detail_country);
        tv_detail_time = view.findViewById(R.id.tv_detail_time);
        tv_producer = view.findViewById(R.id.tv_producer);
        tv_writer = view.findViewById(R.id.tv_writer);
        tv_director = view.findViewById(R.id.tv_director);
        tv_introduction = view.findViewById(R.id.tv_introduction);
        ll_producer = view.findViewById(R.id.ll_producer);
        ll_director = view.findViewById(R.id.ll_director);
        ll_writer = view.findViewById(R.id.ll_writer);
        ll_actor = view.findViewById(R.id.ll_actor);
        tv_video_type = view.findViewById(R.id.tv_video_type);
        tv_time = view.findViewById(R.id.tv_time);
        tv_detail_duration = view.findViewById(R.id.tv_detail_duration);
        // The toggle reacts only to more than three actors, the same threshold attchView uses for
        // the arrow; iv_actor and playDetailAdapter are read at click time, after the lookup below
        // and after attchView has built an adapter.
        ll_actor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playDetailBean.getActors() != null && playDetailBean.getActors().size() > 3) {
                    isOpenActor = !isOpenActor;
                    if (isOpenActor) {
                        iv_actor.setImageResource(R.mipmap.ic_arrow_up);
                    } else {
                        iv_actor.setImageResource(R.mipmap.ic_arrow_down);
                    }
                    playDetailAdapter.setOpen(isOpenActor);
                    playDetailAdapter.notifyDataSetChanged();
                }
            }
        });
        iv_actor = view.findViewById(R.id.iv_actor);
        rc_actors = view.findViewById(R.id.rc_actors);
        tv_score = view.findViewById(R.id.tv_score);
        iv_cancl = view.findViewById(R.id.iv_cancl);
        // Hides first and then starts the slide-out, so the exit animation runs on a sheet already
        // marked invisible.
        iv_cancl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setViewGone();
                setAnimOutFromTop();

            }
        });
    }

    /**
     * Replaces the held bean and redraws every field; a null bean leaves the earlier content on
     * screen because attchView returns at once.
     */
    public void setData(PlayDetailBean Info) {
        playDetailBean = Info;
        attchView(1);
    }

    public void attchView(int type) {
        if (playDetailBean == null) return;
        Glide.with(mContext).load(playDetailBean.getCoverUrl()).into(iv_detail_bitmap);
        tv_detail_title.setText(playDetailBean.getTitle());
        tv_detail_country.setText(playDetailBean.getRegion());
        tv_detail_time.setText(playDetailBean.getPremiere());
        tv_video_type.setText(playDetailBean.getType());
        playDetailBean.getType();
        // The first and third type labels both show an episode-count line: the first text when
        // getNumber() <= getHaveNumber(), such as 24 of 24, and the second when fewer are
        // available, such as 24 with 20. Any other type leaves tv_time as it was.
        if ("剧集".equals(playDetailBean.getType())) {
            if (playDetailBean.getNumber() <= playDetailBean.getHaveNumber()) {
                tv_time.setText("已完结， 全" + playDetailBean.getNumber() + "集");
            } else {
                tv_time.setText("未完结， 全" + playDetailBean.getNumber() + "集");
            }
        } else if ("电影".equals(playDetailBean.getType())) {
            tv_time.setText("总时长：" + playDetailBean.getDuration() + "分钟");
        } else if ("综艺".equals(playDetailBean.getType())) {
            if (playDetailBean.getNumber() <= playDetailBean.getHaveNumber()) {
                tv_time.setText("已完结， 全" + playDetailBean.getNumber() + "集");
            } else {
                tv_time.setText("未完结， 全" + playDetailBean.getNumber() + "集");
            }
        }
        // Each flag reflects only the last maker of its type, since later entries overwrite both
        // text and flag; a row stays hidden when no such maker exists or its name is empty.
        boolean dirShow = false;
        boolean wriiterShow = false;
        boolean produceShow = false;
        for (int i = 0; i < playDetailBean.getMakers().size(); i++) {

            // Person type "1.0" fills the director row, "4.0" the writer row and "7.0" the
            // producer row; other types are skipped.
            if (playDetailBean.getMakers().get(i).getPersonType().equals("1.0")) {
                dirShow = !StringUtils.isEmpty(playDetailBean.getMakers().get(i).getName());
                tv_director.setText(playDetailBean.getMakers().get(i).getName());
            } else if (playDetailBean.getMakers().get(i).getPersonType().equals("4.0")) {
                wriiterShow = !StringUtils.isEmpty(playDetailBean.getMakers().get(i).getName());
                tv_writer.setText(playDetailBean.getMakers().get(i).getName());
            } else if (playDetailBean.getMakers().get(i).getPersonType().equals("7.0")) {
                produceShow = !StringUtils.isEmpty(playDetailBean.getMakers().get(i).getName());
                tv_producer.setText(playDetailBean.getMakers().get(i).getName());
            }
        }
        if (!dirShow) {
            ll_director.setVisibility(View.GONE);
        } else {
            ll_director.setVisibility(View.VISIBLE);
        }
        if (!wriiterShow) {
            ll_writer.setVisibility(View.GONE);
        } else {
            ll_writer.setVisibility(View.VISIBLE);
        }
        if (!produceShow) {
            ll_producer.setVisibility(View.GONE);
        } else {
            ll_producer.setVisibility(View.VISIBLE);
        }
        // Four leading spaces indent the plot's first line.
        tv_introduction.setText("    " + playDetailBean.getPlot());
        tv_score.setText(playDetailBean.getStar());
        // With no actor list the header and list are hidden and the method returns before building
        // an adapter, so playDetailAdapter keeps what an earlier call assigned.
        if (playDetailBean.getActors() == null) {
            ll_actor.setVisibility(View.GONE);
            rc_actors.setVisibility(View.GONE);
            return;
        }
        ll_actor.setVisibility(View.VISIBLE);
        rc_actors.setVisibility(View.VISIBLE);
        if (playDetailBean.getActors().size() > 3) {
            iv_actor.setVisibility(View.VISIBLE);
        } else {
            iv_actor.setVisibility(View.GONE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rc_actors.setLayoutManager(layoutManager);
        // A new adapter is built on every call and given the current isOpenActor, so an expanded
        // list stays expanded when new data arrives.
        playDetailAdapter = new PlayDetailAdapter(playDetailBean.getActors(), mContext);
        playDetailAdapter.setOpen(isOpenActor);
        rc_actors.setAdapter(playDetailAdapter);

    }

    /**
     * On ON_DESTROY, clearing the Glide target cancels any pending cover load, and nulling the
     * field makes a second call do nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destory() {
        if (iv_detail_bitmap != null) {
            Glide.with(getContext()).clear(iv_detail_bitmap);
            iv_detail_bitmap = null;
        }
    }

}
