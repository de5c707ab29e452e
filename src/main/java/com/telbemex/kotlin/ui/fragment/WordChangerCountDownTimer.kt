/*
 * A countdown that redraws a text view through the fragment's updateTextViewWithTimeFormat. The
 * seconds left are kept in a shared holder that the caller also owns.
 */
package com.telbemex.kotlin.ui.fragment

import android.os.CountDownTimer
import android.widget.TextView
import kotlin.jvm.internal.Ref

class WordChangerCountDownTimer(private val fragment: ChatFragment,
                                private val second1: Ref.LongRef,
                                private val view: TextView,
                                private val text: String,
                                private val second: Long,
                                millisInFuture: Long,
                                countDownInterval: Long)
    : CountDownTimer(millisInFuture, countDownInterval) {

    /**
     * Each tick lowers the shared count by one, whatever millisUntilFinished is. For example, a
     * holder at 30 shows 29 and then 28.
     */
    override fun onTick(millisUntilFinished: Long) {
        second1.element -= 1L
        fragment.updateTextViewWithTimeFormat(view, second1.element, text)
    }

    /**
     * When the timer ends, the view keeps the last value it showed.
     */
    override fun onFinish() {

    }
}
