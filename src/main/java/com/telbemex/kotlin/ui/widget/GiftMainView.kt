/*
 * Plays gift animations one at a time in the iv_gift_main child and queues gifts that arrive while
 * one is playing. addGift either calls showGift or appends to giftMessages. showGift uses a
 * bundled asset when the gift name maps to one, and otherwise downloads message.resourceUrl
 * through Glide; either way it builds an APNGDrawable that plays once. When that animation ends,
 * or the download fails, the image is hidden and the head of the queue is shown, so queued gifts
 * play in arrival order. The image child's visibility is the only busy flag, shared by addGift,
 * isGiftShowing and the end callbacks.
 */
package com.telbemex.kotlin.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import com.github.penfeizhou.animation.loader.FileLoader
import com.telbemex.R
import com.telbemex.constant.GiftConstant
import com.telbemex.kotlin.bean.GiftMessage
import kotlinx.android.synthetic.main.view_gift_main.view.*
import java.io.File

class GiftMainView : FrameLayout {

    /**
     * FIFO of gifts waiting for the current animation to finish; index 0 is always the next to
     * play.
     */
    var giftMessages = ArrayList<GiftMessage>()

    /**
     * The drawable attached to iv_gift_main, replaced on every showGift that reaches an animation.
     */
    var apngDrawable: APNGDrawable? = null

    constructor(context: Context) : super(context) {
        // An instance built in code is never inflated from XML, so onFinishInflate is called by
        // hand to inflate the children; the XML constructor relies on the framework making that
        // call instead.
        onFinishInflate()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    override fun onFinishInflate() {
        super.onFinishInflate()
        LayoutInflater.from(context).inflate(R.layout.view_gift_main, this, true)
        // Starting hidden makes isGiftShowing false until the first showGift.
        iv_gift_main.visibility = View.GONE
    }

    fun addGift(message: GiftMessage) {
        // Example: A is playing and B then C arrive, so the queue is [B, C]; when A ends, B plays
        // and the queue becomes [C].
        if (isGiftShowing()) {
            giftMessages.add(message)
        } else {
            showGift(message)
        }
    }

    fun clearGift() {
        // Drops pending gifts and hides the image, so the next addGift plays at once instead of
        // queueing.
        giftMessages.clear()
        apngDrawable?.stop()
        iv_gift_main.visibility = View.GONE
    }

    /**
     * Toggles only the container; iv_gift_main keeps its own visibility, so gifts still queue and
     * play while the container is hidden.
     */
    fun hide() {
        visibility = View.GONE
    }

    fun show() {
        visibility = View.VISIBLE
    }

    fun isGiftShowing(): Boolean {
        return iv_gift_main.visibility == View.VISIBLE
    }

    fun showGift(message: GiftMessage) {
        // Marked visible before any loading, so gifts added during a remote download are queued
        // rather than started in parallel.
        iv_gift_main.visibility = View.VISIBLE
        // A non-null lookup of message.name is taken as an asset path; any other gift falls back
        // to the remote file.
        val assetPath = GiftConstant.gifts[message.name]
        if (assetPath != null) {
            // 解析本地 apng 文件
            val assetStreamLoader = AssetStreamLoader(context, assetPath)
            apngDrawable = APNGDrawable(assetStreamLoader)
            iv_gift_main?.setImageDrawable(apngDrawable)
            // 播放次数
            apngDrawable?.setLoopLimit(1)
            // 注册播放完成动画回调
            apngDrawable?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable?) {
                    super.onAnimationEnd(drawable)
                    // The UI and queue work is skipped once the owning activity is no longer
                    // alive.
                    if (ActivityUtils.isActivityAlive(context)) {
                        iv_gift_main.visibility = View.GONE
                        // Cleared before showGift replaces apngDrawable; after that call the field
                        // points at the new drawable, and clearing would strip its fresh callback.
                        apngDrawable?.clearAnimationCallbacks()
                        // 显示队列中其他礼物
                        if (giftMessages.size > 0) {
                            // The head is read and shown first, and removed from the queue
                            // afterwards.
                            val temp = giftMessages[0]
                            showGift(temp)
                            giftMessages.removeAt(0)
                        }
                    }
                }
            })
        } else {
            // 获取服务器缓存的动画
            Glide.with(context).downloadOnly().load(message.resourceUrl)
                .addListener(object : RequestListener<File> {
                    // A failed download is skipped: the image is hidden and the next queued gift
                    // is removed and started.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<File>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        if (ActivityUtils.isActivityAlive(context)) {
                            iv_gift_main.visibility = View.GONE
                            // 显示队列中其他礼物
                            if (giftMessages.size > 0) {
                                showGift(giftMessages.removeAt(0))
                            }
                        }
                        // Returning false lets Glide go on with its own failure handling.
                        return false
                    }

                    override fun onResourceReady(
                        resource: File,
                        model: Any?,
                        target: Target<File>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // 解析缓存的 apng 文件
                        val fileLoader = FileLoader(resource.toString())
                        // Same single-play setup as the asset branch, but reading the downloaded
                        // cache file.
                        apngDrawable = APNGDrawable(fileLoader)
                        iv_gift_main?.setImageDrawable(apngDrawable)
                        // 播放次数
                        apngDrawable?.setLoopLimit(1)
                        // 注册动画播放完成回调
                        apngDrawable?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                            override fun onAnimationEnd(drawable: Drawable?) {
                                super.onAnimationEnd(drawable)
                                if (ActivityUtils.isActivityAlive(context)) {
                                    iv_gift_main.visibility = View.GONE
                                    apngDrawable?.clearAnimationCallbacks()
                                    // 显示队列中其他礼物
                                    if (giftMessages.size > 0) {
                                        val temp = giftMessages[0]
                                        showGift(temp)
                                        giftMessages.removeAt(0)
                                    }
                                }
                                (drawable as? Animatable2Compat)?.clearAnimationCallbacks()
                            }
                        })
                        return false
                    }

                }).preload()
        }
    }
}
