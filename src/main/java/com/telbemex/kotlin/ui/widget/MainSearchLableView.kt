package com.telbemex.kotlin.ui.widget

import android.content.Context
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telbemex.bean.tagCountryzbean
import com.telbemex.event.MainSearchClearEvent
import com.telbemex.kotlin.ui.adapter.MainSearchLableViewAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * One row of search tags (the index-th tag group), single choice, first tag selected; a
 * MainSearchClearEvent puts it back on the first tag.
 */
class MainSearchLableView(context: Context, rows: List<tagCountryzbean>, index: Int) : FrameLayout(context) {

    private val adapter = MainSearchLableViewAdapter(context, rows.toMutableList(), index)

    init {
        val recyclerView = RecyclerView(context)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = adapter
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClearEvent(event: MainSearchClearEvent) {
        adapter.reView()
    }
}
