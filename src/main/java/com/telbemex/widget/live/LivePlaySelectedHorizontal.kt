/*
 * Slide-in panel that lists items from a PlayInfoBean through a LivePlaySelectedHorizontalAdapter.
 * Its layout depends on type: a five-column grid for 0 and a vertical list for 1 or 2. The main
 * constructor stores the bean, type and selected positions, inflates the layout, and then builds
 * the list and the close listener. SelectViewRefresh later switches the type and the selection,
 * swaps the layout manager and refreshes the adapter. setViewVisible and setViewGone slide
 * ll_content in from the right and back out over 400 ms, and the whole view is hidden once the
 * exit slide ends.
 */
package com.telbemex.widget.live

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telbemex.R
import com.telbemex.bean.PlayInfoBean
import com.telbemex.interf.PlayHorizonClick
import com.telbemex.widget.adapter.LivePlaySelectedHorizontalAdapter

class LivePlaySelectedHorizontal : RelativeLayout {

    private var view: View?=null
    private var recyclerView: RecyclerView?=null
    var adapter : LivePlaySelectedHorizontalAdapter? = null
    private var mSelectedList: List<Int>? = null
    private var type: Int = 0
    private var mPlayInfoBean : PlayInfoBean? = null
    private var ll_content: LinearLayout?=null
    private var rl_close : RelativeLayout?=null
    private var mContext: Context?=null

    /**
     * Inflation must come before initView and setOnClose, because they dereference view and
     * rl_close with !!.
     */
    constructor(context: Context, mPlayInfoBean: PlayInfoBean?, type: Int, mSelectedList: List<Int>?) : super(context) {
        this.mPlayInfoBean  = mPlayInfoBean
        this.mSelectedList = mSelectedList
        this.mContext = context
        this.type=type
        val inflate = context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        view = inflate.inflate(R.layout.view_play_selected_horizontal, this,
            true)
        initView(context)
        setOnClose()
    }

    /**
     * This constructor inflates nothing, so view, adapter and rl_close stay null, and the other
     * methods depend on the four-argument constructor.
     */
    constructor (context: Context?, attrs: AttributeSet?) : super(context,attrs) {

    }



    private fun initView(context: Context) {

        recyclerView = view!!.findViewById(R.id.rv_play_definition)
        rl_close = view!!.findViewById(R.id.rl_close)
        ll_content = view!!.findViewById(R.id.ll_content)
        adapter = LivePlaySelectedHorizontalAdapter(mPlayInfoBean,context,type,mSelectedList)
        // A type other than 0, 1 or 2 sets no layout manager here, and a RecyclerView without one
        // lays out no rows.
        if(type == 0) {
            val mLayoutManager = GridLayoutManager(context,5)
            recyclerView?.layoutManager = mLayoutManager

        }else if(type == 1){
            val mLayoutManager = LinearLayoutManager(context)
            recyclerView?.layoutManager = mLayoutManager

        }else if(type == 2){
            val mLayoutManager = LinearLayoutManager(context)
            recyclerView?.layoutManager = mLayoutManager
        }
        recyclerView?.adapter = adapter

    }

    fun setOnClose() {
        rl_close!!.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                // A tap on rl_close before setOnClick has been called is ignored rather than
                // dereferencing a null listener.
                if (playHorizonClick == null) return
                playHorizonClick!!.OnClickSeletect()

            }

        })
    }

    fun setViewVisible() {

        view!!.visibility = View.VISIBLE
        initAnim()

    }

    fun setViewGone() {
        setAnimOut()

    }

    /**
     * For a type other than 0, 1 or 2, the previous layout manager stays, but the adapter still
     * receives the new type. For example, calling with type 1 after type 0 replaces the 5-column
     * grid with a single vertical column. notifyDataSetChanged then rebinds every row with the new
     * selection.
     */
    fun SelectViewRefresh(mSelectedList: List<Int>?, type: Int) {
        this.type = type
        this.mSelectedList = mSelectedList
        if (type == 0) {
            val mLayoutManager = GridLayoutManager(mContext,5)
            recyclerView!!.layoutManager = mLayoutManager
        } else if (type == 1) {
            val mLayoutManager = LinearLayoutManager(mContext)
            recyclerView!!.layoutManager = mLayoutManager
        } else if (type == 2) {
            val mLayoutManager = LinearLayoutManager(mContext)
            recyclerView!!.layoutManager = mLayoutManager
        }
        adapter!!.setData(this.mSelectedList, this.type)
        recyclerView!!.adapter = adapter
        adapter!!.notifyDataSetChanged()


    }

    var playHorizonClick: PlayHorizonClick? = null
    fun setOnClick(mPlayHorizonClick: PlayHorizonClick?){
        this.playHorizonClick = mPlayHorizonClick
    }

    fun setAnimOut() {
        // Slides ll_content from its place to one width of itself to the right in 400 ms. The
        // listener hides the whole view only when the slide ends, so setViewVisible has to set it
        // VISIBLE again before the next show.
        var hiddenAction : TranslateAnimation
                 hiddenAction = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f
        );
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
        ll_content?.startAnimation(hiddenAction)
    }

    private fun initAnim() {
        // ll_content starts one width of itself to the right and returns to its place.
        // setViewVisible sets the view VISIBLE first, because the slide cannot be seen on a view
        // that is GONE.
        var showAction = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f
        );
        showAction.duration = 400L
        ll_content?.startAnimation(showAction);
    }

}
