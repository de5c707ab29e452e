/*
 * Shows a slide-in panel with a vertical list of stream tracks, which a PlayDefinitionAdapter
 * renders from the track list, an index array and a list of clicked positions. The one-argument
 * constructor inflates the layout into this view and sets up the list and the rl tap handler.
 * setData then replaces the adapter's data and redraws it. setViewVisble makes the panel visible
 * and slides ll_content in from the right, while setViewGone slides it out and hides the whole
 * view when the slide ends.
 */
package com.telbemex.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.nordera.qingwaplayer.player.StreamTrackInfos
import com.telbemex.R
import com.telbemex.interf.PlayHorizonClick
import com.telbemex.widget.adapter.PlayDefinitionAdapter

class PlayDefinition : RelativeLayout {

    private var rl: RelativeLayout?=null
    private var view: View?=null
    private var recyclerView:RecyclerView?=null

    private var mTrackInfos: List<StreamTrackInfos.StreamTrackInfo>? = null
    private var defintion: List<String>? = null
    private var click: List<Int>? = null
    private var tracks: IntArray? = null
    var adapter : PlayDefinitionAdapter? = null

    /**
     * Only this constructor inflates the layout and creates the adapter, so setData and
     * setViewVisble depend on the fields it fills.
     */
    constructor(context: Context) : super(context) {
        initData()
        initView(context)
    }

    constructor (context: Context?, attrs: AttributeSet?) : super(context,attrs) {

    }



    private fun initView(context: Context) {
        val inflate = context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        // With attachToRoot true, inflate returns this layout itself, so view is this widget and
        // its visibility shows or hides the whole panel.
        view = inflate.inflate(R.layout.view_play_definition, this, true)
        mTrackInfos = ArrayList()

        click = ArrayList()
        tracks = IntArray(0)
        recyclerView = view?.findViewById(R.id.rv_play_definition)

        rl = view?.findViewById(R.id.rl)

        val mLayoutManager = LinearLayoutManager(context)
        recyclerView?.layoutManager = mLayoutManager
        // The adapter starts with an empty track list, an empty index array and an empty click
        // list, so no rows appear until setData is called.
        adapter = PlayDefinitionAdapter(mTrackInfos,tracks,click)
        recyclerView?.adapter = adapter
        rl?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // setOnClick must be called before rl is tapped, because this listener
                // dereferences playHorizonClick with !!.
                playHorizonClick!!.OnClickSeletect()
            }

        })

    }

    fun setData(
        trackInfos: List<StreamTrackInfos.StreamTrackInfo>?,
        tracks: IntArray,
        clickDefinition: List<Int>?
    ) {
        mTrackInfos = trackInfos
        this.tracks = tracks
        click = clickDefinition
        // The new lists replace the old ones outright, and notifyDataSetChanged rebinds every row
        // rather than only the rows that changed.
        adapter!!.setData(mTrackInfos, tracks, clickDefinition)
        adapter!!.notifyDataSetChanged()
    }

    fun setViewGone() {
        setAnimOut()
    }

    fun setViewVisble() {

        view!!.visibility = View.VISIBLE
        initAnim()

    }

    var playHorizonClick: PlayHorizonClick? = null

    fun setOnClick(mPlayHorizonClick: PlayHorizonClick?) {
        this.playHorizonClick = mPlayHorizonClick
    }

    fun setAnimOut() {
        // Moves ll_content from its own position to one full width of itself to the right over 400
        // ms. The view is set to GONE only in onAnimationEnd, so it stays visible while it slides.
        var hiddenAction = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f
        )
        hiddenAction.duration = 400L
        hiddenAction.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {

                view!!.visibility = View.GONE

            }

            override fun onAnimationStart(animation: Animation?) {
            }


        });
        val ll_content: RelativeLayout? = findViewById(R.id.ll_content)
        ll_content?.startAnimation(hiddenAction)
    }

    private fun initAnim() {
        // Reverse of setAnimOut: ll_content starts one width of itself to the right and slides
        // back to its place over 400 ms. The caller sets the view VISIBLE first so the slide can
        // be seen.
        var showAction = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f
        )
        showAction.duration = 400L
        val ll_content: RelativeLayout? = findViewById(R.id.ll_content)
        ll_content?.startAnimation(showAction)
    }

    private fun initData() {

    }
}
