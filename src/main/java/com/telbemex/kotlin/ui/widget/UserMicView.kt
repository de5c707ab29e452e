/*
 * Shows one live-room seat: an invite image when empty, or avatar, nickname, mic-off badge and
 * muted overlay when taken. It matches RoundUserMicView in flow but uses the view_user_mic layout
 * and its own styleable and default placeholder. updateUser drives all visibility from the bean it
 * stores.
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

import kotlinx.android.synthetic.main.view_user_mic.view.*

class UserMicView : FrameLayout {
    var userBean: LiveRoomUserBean? = LiveRoomUserBean()
    var placeholder: Int = 0

    constructor(context: Context) : super(context) {
        onFinishInflate()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.UserMicView)
        // Falls back to the plain seat placeholder when the XML gives none; code-built views never
        // reach this, leaving placeholder at 0.
        placeholder = array.getResourceId(0, R.mipmap.ic_mic_one_placeholder)
        array.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        LayoutInflater.from(context).inflate(R.layout.view_user_mic, this, true)
        if (placeholder != 0) {
            iv_invite.setImageResource(placeholder)
        }
    }

    fun getUser(): LiveRoomUserBean? {
        return userBean
    }

    fun updateUser(bean: LiveRoomUserBean) {
        userBean = bean
        // Null or empty userId means an empty seat; INVISIBLE keeps the name's space so the seat
        // does not shift.
        if (bean.userId.isNullOrEmpty()) {
            cl_user.visibility = View.GONE
            iv_mute.visibility = View.GONE
            tv_name.visibility = View.INVISIBLE
            iv_invite.visibility = View.VISIBLE
        } else {
            cl_user.visibility = View.VISIBLE
            iv_invite.visibility = View.GONE

            // Either a self-closed or a banned mic shows the badge.
            if (bean.isCloseMic || bean.isBanMic) {
                iv_mute.visibility = View.VISIBLE
            } else {
                iv_mute.visibility = View.GONE
            }

            // A muted user gets both the dimming background and the block icon, and both are
            // hidden together otherwise.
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
            // The avatar request follows this view's lifecycle through Glide.with(this).
            Glide.with(this)
                .load(bean.avatarurl)
                .into(iv_head)
        }
    }
}
