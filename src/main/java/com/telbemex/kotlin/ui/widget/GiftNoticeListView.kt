/*
 * Shows gift notices in two card slots, one_gift_notice_view and two_gift_notice_view, and queues
 * any notice that arrives while both slots are busy. addNotice fills the first free slot. Each
 * slot's hide callback, wired in initView, pulls the oldest queued notice into that same slot. For
 * example, if A, B and C arrive together, they go to slot one, slot two and the queue, and C
 * appears in whichever slot finishes hiding first.
 */
package com.telbemex.kotlin.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.ActivityUtils
import com.telbemex.R
import com.telbemex.kotlin.bean.GiftMessage
import kotlinx.android.synthetic.main.view_gift_notice_list.view.*

class GiftNoticeListView : FrameLayout {

    // FIFO of notices waiting for a free slot; index 0 is shown next.
    var giftNotices = ArrayList<GiftMessage>()

    constructor(context: Context) : super(context) {
        // An instance built in code is not inflated from XML, so onFinishInflate is called by
        // hand.
        onFinishInflate()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    override fun onFinishInflate() {
        super.onFinishInflate()
        LayoutInflater.from(context).inflate(R.layout.view_gift_notice_list, this, true)
        // Must run after inflation, since it sets callbacks on the inflated slot views.
        initView()
    }

    fun initView() {
        one_gift_notice_view.onNoticeHide = object : GiftNoticeView.OnNoticeHide {
            override fun onNoticeHide() {
                // The queue is left alone once the owning activity is gone.
                if (ActivityUtils.isActivityAlive(context)) {
                    if (giftNotices.isNotEmpty()) {
                        val temp = giftNotices[0]
                        giftNotices.removeAt(0)
                        val view = one_gift_notice_view as GiftNoticeView
                        view.show(temp)
                    }
                }
            }
        }
        two_gift_notice_view.onNoticeHide = object : GiftNoticeView.OnNoticeHide {
            override fun onNoticeHide() {
                if (ActivityUtils.isActivityAlive(context)) {
                    if (giftNotices.isNotEmpty()) {
                        val temp = giftNotices[0]
                        giftNotices.removeAt(0)
                        val view = two_gift_notice_view as GiftNoticeView
                        view.show(temp)
                    }
                }
            }
        }
    }

    fun addNotice(notice: GiftMessage) {
        // A slot counts as free only after it has slid out and turned invisible, so a slot that is
        // still leaving does not take a new notice.
        if (!(one_gift_notice_view as GiftNoticeView).isShowing()) {
            val view = one_gift_notice_view as GiftNoticeView
            view.show(notice)
        } else if (!(two_gift_notice_view as GiftNoticeView).isShowing()) {
            val view = two_gift_notice_view as GiftNoticeView
            view.show(notice)
        } else {
            giftNotices.add(notice)
        }
    }

    fun clearGift() {
        // The queue is emptied before the slots are cancelled, so any hide callback reached during
        // cancelling finds nothing to show.
        giftNotices.clear()
        val view1 = one_gift_notice_view as GiftNoticeView
        view1.cancel()
        val view2 = two_gift_notice_view as GiftNoticeView
        view2.cancel()
    }

    fun show() {
        this.visibility = View.VISIBLE
    }

    fun hide() {
        this.visibility = View.GONE
    }

}
