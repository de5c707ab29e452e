/*
 * A full-screen input bar that inflates a layout holding an EmojiEditText, wraps its text to at
 * most three lines and swaps its background by line count. Callers open it with showInput, which
 * makes it visible and raises the soft keyboard. hideInput hides it and notifies an optional
 * InputHideListener, and both onSoftClose and the field's back-key callback lead there. etChat is
 * set in initView, which must run before initEditView dereferences it.
 */
package com.telbemex.widget.live

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.telbemex.R
import android.widget.FrameLayout

/**
 * Registers itself as the edit field's back-key listener so that a back press closes the bar.
 */
class VipFullScreenKeyBoard : FrameLayout, EmojiEditText.OnBackKeyClickListener {
    var etChat: EmojiEditText? = null
    var inputHideListener: InputHideListener? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    protected fun initView() {
        val view = LayoutInflater.from(context).inflate(R.layout.view_full_screen_input_keyboard, this)
        etChat = view.findViewById<View>(R.id.et_chat) as EmojiEditText?
        etChat?.setOnBackKeyClickListener(this)
        etChat?.setHorizontallyScrolling(false)
        etChat?.setMaxLines(3)
        etChat?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Multi-line input switches to a background with a smaller corner radius
            override fun afterTextChanged(s: Editable) {
                // This is read after every edit, so deleting text back to a single line restores
                // the single-line background.
                val lineCount = etChat?.lineCount!!
                if (lineCount > 1) {
                    etChat?.setBackgroundResource(R.drawable.bg_round8_white33ffffff)
                } else {
                    etChat?.setBackgroundResource(R.drawable.bg_round100_white33ffffff)
                }
            }
        })
        initEditView()
    }

    protected fun initEditView() {
        // Returning false lets the touch still reach the EditText's own handling, so it can take
        // focus after focusability is re-enabled.
        etChat!!.setOnTouchListener { v, event ->
            if (!etChat!!.isFocused) {
                etChat!!.setFocusable(true)
                etChat!!.setFocusableInTouchMode(true)
            }
            false
        }
    }

    fun clearEdit() {
        etChat?.setText("")
    }

    fun showInput() {
        visibility = View.VISIBLE
        KeyboardUtils.showSoftInput(findViewById<EmojiEditText>(R.id.et_chat))
    }

    fun hideInput() {
        visibility = View.GONE
        // With no listener set, hiding only makes the bar GONE.
        if (inputHideListener != null) {
            inputHideListener!!.onInputHide()
        }
    }

    interface InputHideListener {
        fun onInputHide()
    }

    fun onSoftClose() {
        hideInput()
    }

    override fun onBackKeyClick() {
        hideInput()
    }
}
