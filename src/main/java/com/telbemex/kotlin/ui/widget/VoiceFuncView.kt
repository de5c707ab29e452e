/*
 * Shows the hold-to-talk panel and switches its status text, timer label, microphone icon and
 * spinning image between an idle state and a recording state. starRecord sets isRecord and starts
 * the spin. willCancel, continus and updateRecordTime return at once unless isRecord is true. stop
 * clears the flag, cancels the spin and hides the timer and spinner. The child views are looked up
 * only in onFinishInflate, so the lateinit fields must not be read before it runs.
 */
package com.telbemex.kotlin.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.telbemex.R

class VoiceFuncView : FrameLayout {
    constructor(context: Context) : super(context) {
        // A view built in code is never inflated from XML, so the framework would not call
        // onFinishInflate; calling it here inflates the children for this constructor.
        onFinishInflate()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    lateinit var tvVoiceStatus: TextView
    lateinit var tvVoiceRecordTime: TextView

    lateinit var ivVoice: ImageView
    lateinit var gvVoice: ImageView
    var rotateAnimation: RotateAnimation? = null
    var lin: LinearInterpolator? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        LayoutInflater.from(context).inflate(R.layout.view_chat_keyboard_voice, this, true)

        tvVoiceStatus = findViewById(R.id.tv_voice_status)
        tvVoiceRecordTime = findViewById(R.id.tv_voice_record_time)
        ivVoice = findViewById(R.id.iv_voice)
        gvVoice = findViewById(R.id.gv_voice)


        // Turns once around the image's own centre (0.5, 0.5 relative to itself) every 1000 ms at
        // constant speed, repeating until stop cancels it.
        rotateAnimation = RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        lin = LinearInterpolator()
        rotateAnimation?.interpolator = lin
        rotateAnimation?.duration = 1000
        rotateAnimation?.repeatCount = Animation.INFINITE// 设置循环播放
        // With fillAfter false, the image goes back to its unrotated angle once the animation
        // ends.
        rotateAnimation?.fillAfter = false
        rotateAnimation?.startOffset = 10
    }


    var isRecord = false

    fun starRecord() {
        isRecord = true
        tvVoiceStatus.text = "松手发送，上滑取消"

        tvVoiceRecordTime.text = "0''"
        gvVoice.visibility = View.VISIBLE
        tvVoiceRecordTime.visibility = View.VISIBLE
        ivVoice.setImageResource(R.mipmap.ic_voice_press)
        gvVoice.startAnimation(rotateAnimation)
    }

    /**
     * Clears only the status text; the spinner and timer stay visible, and continus restores the
     * text.
     */
    fun willCancel() {
        if (!isRecord){
            return
        }
        tvVoiceStatus.text = ""
    }

    fun continus() {
        if (!isRecord){
            return
        }
        tvVoiceStatus.text = "松手发送，上滑取消"

        gvVoice.visibility = View.VISIBLE
        tvVoiceRecordTime.visibility = View.VISIBLE
        ivVoice.setImageResource(R.mipmap.ic_voice_press)
    }

    fun stop() {
        isRecord = false
        tvVoiceStatus.text = "按住说话"
        rotateAnimation?.cancel()
        // The timer text is not reset here; starRecord sets it back to 0''.
        gvVoice.visibility = View.GONE
        tvVoiceRecordTime.visibility = View.GONE

        ivVoice.setImageResource(R.mipmap.ic_voice_normal)

    }

    /**
     * A time of 5 shows as 5''. Calls after stop are ignored.
     */
    fun updateRecordTime(time: Int) {
        if (!isRecord){
            return
        }
        tvVoiceRecordTime.text = "$time''"
    }


}
