/*
 * Shows one live-room seat as a rounded view: an invite image when the seat is empty, or the
 * user's avatar, nickname, mic-off badge and muted overlay when it is taken. The layout is
 * inflated in onFinishInflate. The framework calls it after XML inflation, and the one-argument
 * constructor calls it directly. updateUser stores the bean and switches child visibility from it,
 * and getUser returns the last stored bean.
 */
package com.telbemex.kotlin.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.bumptech.glide.Glide
import com.telbemex.R
import com.telbemex.bean.LiveRoomUserBean

import kotlinx.android.synthetic.main.view_round_user_mic.view.*

class RoundUserMicView : FrameLayout {

    var userBean: LiveRoomUserBean? = LiveRoomUserBean()
    var placeholder: Int = 0

    constructor(context: Context) : super(context) {
        onFinishInflate()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.RoundUserMicView)
        // Index 0 is the first attribute of the RoundUserMicView styleable; unset in XML, the
        // full-seat placeholder applies. Code-built views skip this, so placeholder stays 0 and
        // the layout's own invite image is kept.
        placeholder =
            array.getResourceId(0, R.mipmap.ic_mic_one_full_placeholder)
        array.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        LayoutInflater.from(context).inflate(R.layout.view_round_user_mic, this, true)
        if (placeholder != 0) {
            iv_invite.setImageResource(placeholder)
        }
    }

    fun getUser(): LiveRoomUserBean? {
        return userBean
    }

    fun updateUser(bean: LiveRoomUserBean) {
        userBean = bean
        // A null or empty userId marks an empty seat; the name is made INVISIBLE rather than GONE
        // so it keeps its space.
        if (bean.userId.isNullOrEmpty()) {
            cl_user.visibility = View.GONE
            iv_mute.visibility = View.GONE
            tv_name.visibility = View.INVISIBLE
            iv_invite.visibility = View.VISIBLE
        } else {
            cl_user.visibility = View.VISIBLE
            iv_invite.visibility = View.GONE

            // The mic-off badge shows if the user closed the mic or had it banned.
            if (bean.isCloseMic || bean.isBanMic) {
                iv_mute.visibility = View.VISIBLE
            } else {
                iv_mute.visibility = View.GONE
            }

            if (bean.isMuted) {//禁言状态
                iv_block_background.visibility = View.VISIBLE
                iv_voice_block.visibility = View.VISIBLE
            } else {
                iv_block_background.visibility = View.GONE
                iv_voice_block.visibility = View.GONE
            }

            tv_name.visibility = View.VISIBLE
            tv_name.text = bean.nickname
            iv_head.visibility = View.VISIBLE
            // Glide.with(this) ties the avatar request to this view's lifecycle.
            Glide.with(this)
                .load(bean.avatarurl)
                .into(iv_head)
        }
    }
}
