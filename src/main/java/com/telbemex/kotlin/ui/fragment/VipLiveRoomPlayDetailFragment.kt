/*
 * Shows a video's episode picker and detail page inside a live room, fed by two network results
 * that arrive separately. loadSuccess turns the episode payload into a PlayInfoBean and builds a
 * horizontal episode strip plus a hidden PlaySelected popup inside rl_common. DetailSuccess turns
 * the detail payload into a PlayDetailBean and fills the cover, text fields, crew rows and actor
 * list. The selected episodes live in LiveRoomConstance.mSelectedList, which is shared by the
 * strip, the popup and EventBus subscribers. refresh() pushes that shared list back into both
 * views, whether the change comes from a click or from a LiveRoomDetailSelectRefreshEvent.
 */
package com.telbemex.kotlin.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.github.siyamed.shapeimageview.RoundedImageView
import com.google.gson.Gson
import com.telbemex.NetWork.ResponseData
import com.telbemex.R
import com.telbemex.bean.PlayDetailBean
import com.telbemex.bean.PlayInfoBean
import com.telbemex.event.LiveRoomDetailSelectRefreshEvent
import com.telbemex.event.OnClickSelectEvent
import com.telbemex.interf.PlayItemClick
import com.telbemex.mvp.ui.adapter.PlayPositiveAdapter
import com.telbemex.utils.LiveRoomConstance
import com.telbemex.widget.PlaySelected
import com.telbemex.widget.adapter.VipPlayDetailAdapter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Handles clicks on iv_selected and tv_set itself; the actor row gets its own anonymous listener
 * in initView.
 */
class VipLiveRoomPlayDetailFragment : Fragment(), View.OnClickListener {

    /**
     * Root view set in onCreateView; initView reads every child through it, so it must be assigned
     * first.
     */
    var inflate: View? = null
    private var rv_selected: RecyclerView? = null
    private var rc_actors: RecyclerView? = null
    private var playPositiveAdapter: PlayPositiveAdapter? = null
    var playDetailAdapter: VipPlayDetailAdapter? = null
    private var mPlaySelected: PlaySelected? = null
    private var mPlayInfoBean: PlayInfoBean? = null
    private var playDetailBean: PlayDetailBean? = null
    /**
     * Whether the actor list is expanded. It survives a later DetailSuccess because the new
     * adapter is seeded with it.
     */
    private var isOpenActor: Boolean = false

    private var tv_set: TextView? = null
    /**
     * Container that receives the PlaySelected popup created in loadSuccess.
     */
    var rl_common: RelativeLayout? = null

    private var ll_detail: LinearLayout? = null
    private var ll_selected: LinearLayout? = null
    private var ll_actor: LinearLayout? = null
    private var ll_director: LinearLayout? = null
    private var ll_writer: LinearLayout? = null
    private var ll_producer: LinearLayout? = null

    private var iv_selected: ImageView? = null
    private var iv_actor: ImageView? = null
    private var iv_detail_bitmap: RoundedImageView? = null

    private var tv_detail_title: TextView? = null
    private var tv_detail_subtitle: TextView? = null
    private var tv_detail_country: TextView? = null
    private var tv_detail_time: TextView? = null
    private var tv_detail_duration: TextView? = null
    private var tv_video_type: TextView? = null
    private var tv_producer: TextView? = null
    private var tv_writer: TextView? = null
    private var tv_director: TextView? = null
    private var tv_introduction: TextView? = null
    private var tv_score: TextView? = null

    private var rl_empty: RelativeLayout? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The inflated root must exist before initView runs. initListener must come after
        // initView, because it dereferences iv_selected and tv_set.
        inflate = inflater.inflate(R.layout.fragment_vip_live_play_detail, container, false)
        initView()
        initListener()
        return inflate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate and unregistered in onDestroy, so the subscription follows the
        // fragment's lifetime rather than its view's.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    protected fun initListener() {
        iv_selected!!.setOnClickListener(this)
        tv_set!!.setOnClickListener(this)
    }

    protected fun initView() {
        ll_detail = inflate!!.findViewById(R.id.ll_detail)
        tv_set = inflate!!.findViewById(R.id.tv_set)
        rl_common = inflate!!.findViewById(R.id.rl_common)
        iv_selected = inflate!!.findViewById(R.id.iv_selected)
        rv_selected = inflate!!.findViewById(R.id.rv_selected)
        ll_selected = inflate!!.findViewById(R.id.ll_selected)
        iv_detail_bitmap = inflate!!.findViewById(R.id.iv_detail_bitmap)
        tv_detail_title = inflate!!.findViewById(R.id.tv_detail_title)
        tv_detail_subtitle = inflate!!.findViewById(R.id.tv_detail_subtitle)
        tv_detail_country = inflate!!.findViewById(R.id.tv_detail_country)
        tv_detail_time = inflate!!.findViewById(R.id.tv_detail_time)
        ll_producer = inflate!!.findViewById(R.id.ll_producer)
        ll_writer = inflate!!.findViewById(R.id.ll_writer)
        ll_director = inflate!!.findViewById(R.id.ll_director)
        tv_producer = inflate!!.findViewById(R.id.tv_producer)
        tv_writer = inflate!!.findViewById(R.id.tv_writer)
        tv_director = inflate!!.findViewById(R.id.tv_director)
        tv_introduction = inflate!!.findViewById(R.id.tv_introduction)
        ll_actor = inflate!!.findViewById(R.id.ll_actor)
        tv_video_type = inflate!!.findViewById(R.id.tv_video_type)
        tv_detail_duration = inflate!!.findViewById(R.id.tv_detail_duration)
        rl_empty = inflate!!.findViewById(R.id.rl_empty)

        // Toggling only happens when there are more than three actors. With 5 actors each tap
        // flips isOpenActor, the arrow and the adapter; with 3 actors a tap does nothing.
        ll_actor!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (playDetailBean!!.actors != null && playDetailBean!!.actors.size > 3) {
                    isOpenActor = !isOpenActor
                    if (isOpenActor) {
                        iv_actor!!.setImageResource(R.mipmap.ic_arrow_up)
                    } else {
                        iv_actor!!.setImageResource(R.mipmap.ic_arrow_down)
                    }
                    playDetailAdapter!!.isOpen = isOpenActor
                    playDetailAdapter!!.notifyDataSetChanged()
                }
            }
        })

        // Assigned after the listener above is attached; the listener reads iv_actor only when a
        // click arrives, by which time this assignment has run.
        iv_actor = inflate!!.findViewById(R.id.iv_actor)
        rc_actors = inflate!!.findViewById(R.id.rc_actors)
        tv_score = inflate!!.findViewById(R.id.tv_score)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Both views open the same popup. Before loadSuccess has created mPlaySelected, the
            // click is ignored.
            R.id.iv_selected, R.id.tv_set -> if (mPlaySelected != null) {
                mPlaySelected!!.setViewVisible()
                mPlaySelected!!.setAnimInFromBottom()
            }
        }
    }

    /**
     * Handles the episode list result. Nothing is changed unless data.code is "0"; otherwise only
     * the two hides below take effect.
     */
    fun loadSuccess(data: ResponseData<*>, isOwner: Boolean) {
        if (context == null) {
            return
        }
        // Both episode views start hidden; the branch below decides what to show again.
        ll_selected!!.visibility = View.GONE
        rv_selected!!.visibility = View.GONE
        if ("0" == data.code) { //视频分集选集列表
            rl_empty!!.visibility = View.GONE
            ll_detail!!.visibility = View.VISIBLE
            // Converting data.data to JSON and back yields a typed PlayInfoBean from the untyped
            // response payload.
            mPlayInfoBean = Gson().fromJson<PlayInfoBean>(Gson().toJson(data.data), PlayInfoBean::class.java)
            // Only an empty, non-null positive list hides the row. For example, 0 episodes hides
            // it, while a null list or null bean leaves it visible.
            if (mPlayInfoBean != null && mPlayInfoBean!!.positive != null && mPlayInfoBean!!.positive.size == 0) {
                ll_selected!!.visibility = View.GONE
            } else {
                ll_selected!!.visibility = View.VISIBLE
            }
            // Non-owners never see the episode row or strip, whatever the episode count decided
            // above.
            if (!isOwner) {
                ll_selected!!.visibility = View.GONE
                rv_selected!!.visibility = View.GONE
            } else {
                rv_selected!!.visibility = View.VISIBLE
            }
            // Skipped when positive is null. For example, 12 episodes gives "全12集".
            if (mPlayInfoBean?.positive != null && mPlayInfoBean!!.positive.size > 0) {
                tv_set!!.text = "全" + mPlayInfoBean!!.positive.size + "集"
            }
            // A meta type of 1 hides the episode-count label; a missing meta or any other type
            // shows it.
            if (mPlayInfoBean!!.meta != null && 1 == mPlayInfoBean!!.meta.type) {
                // 1表示单片
                tv_set!!.visibility = View.GONE
            } else {
                tv_set!!.visibility = View.VISIBLE
            }
            // 选集列表横向
            val linearLayoutManager = LinearLayoutManager(context)
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
            rv_selected!!.setLayoutManager(linearLayoutManager)
            // The strip and the popup receive the same shared selection list, so both start from
            // the same selected episodes.
            playPositiveAdapter = PlayPositiveAdapter(context, mPlayInfoBean, LiveRoomConstance.mSelectedList)
            rv_selected!!.setAdapter(playPositiveAdapter)
            // 选集弹框初始化
            mPlaySelected = PlaySelected(context)
            rl_common!!.addView(mPlaySelected)
            mPlaySelected!!.setData(mPlayInfoBean, LiveRoomConstance.mSelectedList)
            // The popup is added hidden; onClick shows it with setViewVisible and a bottom
            // slide-in.
            mPlaySelected!!.setViewGone()
            if (mPlayInfoBean!!.meta != null && 1 == mPlayInfoBean!!.meta.type) {
                // 1表示单片
                iv_selected!!.visibility = View.GONE
            } else {
                iv_selected!!.visibility = View.VISIBLE
            }
            // Must run after both playPositiveAdapter and mPlaySelected are created, because
            // selectLisener skips whichever is still null.
            selectLisener()
        }
    }

    /**
     * Handles the detail result. It fills the page only when data.code is "0".
     */
    fun DetailSuccess(data: ResponseData<*>) {
        if (context == null) {
            return
        }
        if ("0" == data.code) {
            rl_empty!!.visibility = View.GONE
            ll_detail!!.visibility = View.VISIBLE
            // The same JSON round-trip as in loadSuccess, this time yielding a typed
            // PlayDetailBean.
            playDetailBean = Gson().fromJson<PlayDetailBean>(Gson().toJson(data.data), PlayDetailBean::class.java)
            //详情简介
            Glide.with(requireContext()).load(playDetailBean?.coverUrl).into(iv_detail_bitmap!!)
            tv_detail_title!!.text = playDetailBean?.title
            tv_detail_subtitle!!.text = playDetailBean?.title
            tv_detail_country!!.text = playDetailBean?.region
            tv_detail_time!!.text = playDetailBean?.premiere
            tv_video_type!!.text = playDetailBean?.type
            // For example, a duration of 90 is shown as "90分钟".
            tv_detail_duration!!.text = playDetailBean?.duration.toString() + "分钟"
            var hasDirector: Boolean
            var hasProducer = false
            var hasWriter = false
            hasDirector = false
            // If several makers share a personType, the last one wins for both the text and the
            // flag. Two "1.0" entries, the second with an empty name, leave that empty name shown
            // and hide the director row.
            for (i in playDetailBean?.makers!!.indices) {
                if (playDetailBean!!.makers[i].personType == "1.0") {
                    hasDirector = !StringUtils.isEmpty(playDetailBean!!.makers[i].name)
                    tv_director!!.text = playDetailBean!!.makers[i].name
                } else if (playDetailBean!!.makers[i].personType == "4.0") {
                    hasWriter = !StringUtils.isEmpty(playDetailBean!!.makers[i].name)
                    tv_writer!!.text = playDetailBean!!.makers[i].name
                } else if (playDetailBean!!.makers[i].personType == "7.0") {
                    hasProducer = !StringUtils.isEmpty(playDetailBean!!.makers[i].name)
                    tv_producer!!.text = playDetailBean!!.makers[i].name
                }
            }
            // Each crew row is visible only if the last matching maker had a non-empty name; a
            // type with no makers at all stays hidden.
            if (!hasDirector) {
                ll_director!!.visibility = View.GONE
            } else {
                ll_director!!.visibility = View.VISIBLE
            }
            if (!hasWriter) {
                ll_writer!!.visibility = View.GONE
            } else {
                ll_writer!!.visibility = View.VISIBLE
            }
            if (!hasProducer) {
                ll_producer!!.visibility = View.GONE
            } else {
                ll_producer!!.visibility = View.VISIBLE
            }
            // The four leading spaces indent the first line of the plot text.
            tv_introduction!!.text = "    " + playDetailBean?.plot
            tv_score!!.text = playDetailBean?.star
            // The expand arrow appears under the same rule the actor click listener uses: more
            // than three actors.
            if (playDetailBean!!.actors != null && playDetailBean!!.actors.size > 3) {
                iv_actor!!.visibility = View.VISIBLE
            } else {
                iv_actor!!.visibility = View.GONE
            }
            val gridLayoutManager = LinearLayoutManager(context)
            rc_actors!!.setLayoutManager(gridLayoutManager)
            playDetailAdapter = VipPlayDetailAdapter(playDetailBean?.actors, context)
            // Carries the current expand state into the new adapter, so a reload keeps the list
            // open or closed as before.
            playDetailAdapter!!.isOpen = isOpenActor
            rc_actors!!.setAdapter(playDetailAdapter)
        }
    }

    /**
     * Wires selection clicks from both views. The popup reports through OnClickItemView and the
     * strip through OnClickItemList. Each stores the list as the shared selection, posts
     * OnClickSelectEvent and calls refresh, which redraws both views. The popup posts before
     * refreshing; the strip refreshes before posting.
     */
    fun selectLisener() {
        if (mPlaySelected != null) {
            mPlaySelected!!.adapter.setOnItemViewClick(object : PlayItemClick {
                override fun OnClickItemList(mSelectedList: MutableList<Int>, pos: Int) {
                }

                override fun OnClickItemView(mSelectedList: MutableList<Int>, pos: Int) {
                    // Replacing the shared list first lets refresh and any OnClickSelectEvent
                    // subscriber see the new selection.
                    LiveRoomConstance.mSelectedList = mSelectedList
                    EventBus.getDefault().post(OnClickSelectEvent(mSelectedList, pos))
                    refresh()
                }

                override fun OnClickMoreList(position: Int) {
                }

                override fun OnClickMoreView(position: Int) {
                }

                override fun OnClickTrailerList(mTrailerList: MutableList<Int>, pos: Int) {
                }

                override fun OnClickTrailerView(mTrailerList: MutableList<Int>, pos: Int) {
                }
            })
        }
        if (playPositiveAdapter != null) {
            playPositiveAdapter!!.setOnItemViewClick(object : PlayItemClick {
                override fun OnClickItemList(mSelectedList: MutableList<Int>, pos: Int) {
                    LiveRoomConstance.mSelectedList = mSelectedList
                    refresh()
                    EventBus.getDefault().post(OnClickSelectEvent(mSelectedList, pos))
                }

                override fun OnClickItemView(mSelectedList: MutableList<Int>, pos: Int) {
                }

                override fun OnClickMoreList(position: Int) {
                }

                override fun OnClickMoreView(position: Int) {
                }

                override fun OnClickTrailerList(mTrailerList: MutableList<Int>, pos: Int) {
                }

                override fun OnClickTrailerView(mTrailerList: MutableList<Int>, pos: Int) {
                }
            })
        }
    }

    /**
     * Delivered on the main thread, so refresh can touch the views directly when another component
     * asks for a redraw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnRefreshSelect(refreshEvent: LiveRoomDetailSelectRefreshEvent) {
        refresh()
    }


    //选集弹框刷新
    fun refresh() {
        // Pushes the shared selection into the strip adapter and redraws it, then updates the
        // popup from the same list. Both objects must already exist, so this depends on
        // loadSuccess having run.
        playPositiveAdapter!!.setData(LiveRoomConstance.mSelectedList)
        playPositiveAdapter!!.notifyDataSetChanged()
        mPlaySelected!!.SelectViewRefresh(LiveRoomConstance.mSelectedList)
    }
}
