package com.telbemex.kotlin.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * The red unread badge of a conversation: the count, or "99+" above 99.
 */
class NoticeUnReadCountView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        textSize = 10f
        val density = resources.displayMetrics.density
        minWidth = (16 * density).toInt()
        minHeight = (16 * density).toInt()
        setPadding((4 * density).toInt(), 0, (4 * density).toInt(), 0)
        background = GradientDrawable().apply {
            setColor(Color.RED)
            cornerRadius = 8 * density
        }
    }

    fun setNoticeNum(num: Int) {
        text = if (num > 99) "99+" else num.toString()
    }
}
