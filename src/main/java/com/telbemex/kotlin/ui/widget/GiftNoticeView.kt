/*
 * Displays one gift notice card with the sender's avatar and name, the receiver's name and the
 * gift image, which slides in from the left, stays for a fixed time, then slides back out. show
 * starts the entry slide and posts hideRunnable. hide runs the exit slide and, when it ends, makes
 * the card invisible and calls onNoticeHide so a container can reuse the card. Visibility is the
 * shown state read by isShowing, and cancel stops the card without going through the timed exit.
 */
package com.telbemex.kotlin.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.telbemex.R
import com.telbemex.kotlin.bean.GiftMessage
import kotlinx.android.synthetic.main.view_gift_notice.view.*

class GiftNoticeView : FrameLayout {

    // Set by the owner to learn when the card has finished sliding out.
    var onNoticeHide: OnNoticeHide? = null
    var inAnimation: Animation? = null
    var outAnimation: Animation? = null
    // A single fixed instance, so cancel can remove exactly the pending hide that show posted.
    var hideRunnable: Runnable = object : Runnable {
        override fun run() {
            hide()
        }
    }

    constructor(context: Context) : super(context) {
        onFinishInflate()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    override fun onFinishInflate() {
        super.onFinishInflate()
        LayoutInflater.from(context).inflate(R.layout.view_gift_notice, this, true)
        // INVISIBLE rather than GONE keeps the card's layout space, so neighbouring views do not
        // shift when it appears.
        this.visibility = View.INVISIBLE
    }

    fun show(message: GiftMessage) {
        visibility = View.VISIBLE
        // 加载发送者头像
        Glide.with(this)
            .load(message.sendAvatarurl)
            .into(iv_gift_notice_head)
        // 加载发送者名字
        tv_iv_gift_notice_sender.text = message.sendNickname
        // 加载接收者名字
        tv_gift_notice_receiver.text = "赠送了 " + message.receiveNickname
        // 加载礼物图片
        Glide.with(this)
            .load(message.url)
            .into(iv_gift_notice_source)
        // 设置移动动画
        inAnimation = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF,
            -1.0F,
            TranslateAnimation.RELATIVE_TO_SELF,
            0.0F,
            TranslateAnimation.RELATIVE_TO_SELF,
            0.0F,
            TranslateAnimation.RELATIVE_TO_SELF,
            0.0F
        )
        inAnimation?.interpolator = AccelerateInterpolator()
        // X moves from -1.0 of its own width to 0 over 400 ms, speeding up. Timeline: shown at
        // t=0, slid in by 400 ms, exit starts at 3000 ms, then invisible and the callback fires at
        // about 3400 ms.
        inAnimation?.duration = 400
        startAnimation(inAnimation)
        // 3000 毫秒后移除自己
        postDelayed(hideRunnable, 3000)
    }

    fun hide() {
        // 移动动画
        outAnimation = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF,
            0.0F,
            TranslateAnimation.RELATIVE_TO_SELF,
            -1.0F,
            TranslateAnimation.RELATIVE_TO_SELF,
            0.0F,
            TranslateAnimation.RELATIVE_TO_SELF,
            0.0F
        )
        // Mirrors the entry slide, from 0 to -1.0 of its own width.
        outAnimation?.duration = 400
        outAnimation?.interpolator = AccelerateInterpolator()
        startAnimation(outAnimation)
        outAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                // Visibility changes only here, so isShowing stays true for the whole slide-out.
                this@GiftNoticeView.visibility = View.INVISIBLE
                onNoticeHide?.onNoticeHide()
            }

            override fun onAnimationStart(animation: Animation?) {

            }
        })
    }

    fun cancel() {
        inAnimation?.cancel()
        outAnimation?.cancel()
        this.visibility = View.INVISIBLE
        // Removing the posted hide stops the runnable from later sliding the cancelled card out or
        // calling onNoticeHide.
        removeCallbacks(hideRunnable)
    }

    fun isShowing(): Boolean {
        return this.visibility == View.VISIBLE
    }

    interface OnNoticeHide {
        fun onNoticeHide()
    }

}
