/*
 * Hosts the ChatFragment declared in ac_chat as a full screen without a title bar, and passes it
 * the data Uri of the launching intent. Touches and back presses go to the fragment first. A press
 * outside the input area hides the keyboard, and the activity handles back only when the fragment
 * reports it did not. initView sets the fragment field that both overrides use.
 */
package com.telbemex.kotlin.ui.activity

import android.net.Uri
import android.view.MotionEvent
import android.view.View
import com.telbemex.R
import com.telbemex.kotlin.ui.fragment.ChatFragment
import com.telbemex.mvp.base.BaseActivity
import com.telbemex.mvp.presenter.NullPresenter

class ChatActivity : BaseActivity<NullPresenter?>() {
    override fun loadPresenter(): NullPresenter {
        return NullPresenter()
    }

    override fun otherViewClick(view: View?) {
    }

    override fun getLevel(): Int {
        return 2
    }

    override fun getLayoutId(): Int {
        return R.layout.ac_chat
    }

    lateinit var fragment: ChatFragment


    override fun initView() {
        // the companion's incoming orders show over the chat too (the chat bar leaves waiting orders to it)
        initTopOrder()
        // The cast requires the conversation container in the layout to hold a ChatFragment.
        fragment =
            supportFragmentManager.findFragmentById(R.id.conversation) as ChatFragment
        val intent = intent
        val data: Uri? = intent.data
        // initFragment is called only when the intent carries a data Uri.
        if (data != null) {
            fragment.initFragment(data)
        }
    }

    override fun getTitleId(): Int {
        return 0
    }

    override fun getTitleStr(): String {
        return ""
    }

    override fun isTitle(): Boolean {
        return false
    }

    override fun isLeftButton(): Boolean {
        return false
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun dispatchTouchEvent(me: MotionEvent): Boolean {
        //按下时若点击在输入区域外则收起键盘
        if (me.action == MotionEvent.ACTION_DOWN) {
            // Checked only on ACTION_DOWN, and the event is always passed on to super afterwards,
            // so hiding the keyboard does not consume the touch.
            if (fragment.isShouldHideKeyboard(me)) {
                fragment.resetKeyBorad()
            }
        }

        return super.dispatchTouchEvent(me)
    }

    override fun onBackPressed() {
        // The fragment's onBackPressed returning true means it handled back itself, so the
        // activity stays open.
        if (!fragment.onBackPressed()) {
            super.onBackPressed()
        }
    }


}
