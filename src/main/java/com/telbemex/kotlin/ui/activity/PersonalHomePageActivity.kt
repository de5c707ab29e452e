/*
 * Shows the personal home page with no title bar, and its back image closes the screen. On KITKAT
 * and later, initStatus moves the rl_left header down by the status bar height so the header
 * clears the status bar.
 */
package com.telbemex.kotlin.ui.activity

import android.content.Context
import android.os.Build
import android.view.View
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.telbemex.R
import com.telbemex.mvp.base.BaseActivity
import com.telbemex.mvp.presenter.NullPresenter

class PersonalHomePageActivity : BaseActivity<NullPresenter?>() {
    override fun loadPresenter(): NullPresenter {
       return NullPresenter()
    }
    override fun getTitleId(): Int {
        return 0
    }

    override fun getLevel(): Int {
        return 2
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

    override fun getLayoutId(): Int {
        return R.layout.ac_personal_home_page
    }

    override fun initListener() {
        findViewById<View>(R.id.leftImgBtn).setOnClickListener(this)
    }

    override fun initData() {}
    override fun initView() {
        initStatus()
    }

    override fun otherViewClick(view: View?) {
        when (view?.id) {
            R.id.leftImgBtn-> {
                finish()
            }
            else-> {
            }
        }
    }


    private fun initStatus() {
        // The margin is applied only from KITKAT up; older versions keep the layout's own margin.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val statusBarHeight = getStatusBarHeight(this)
            val rl_title = findViewById<RelativeLayout>(R.id.rl_left)
            // The cast assumes rl_left sits directly in a ConstraintLayout; any other parent makes
            // it throw ClassCastException.
            val layoutParams = rl_title.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = statusBarHeight
            rl_title.layoutParams = layoutParams
        }
    }

    /**
     * Looks up the platform "status_bar_height" dimension by name and returns it in pixels (for
     * example, 24dp on a density-3 screen gives 72).
     */
    private fun getStatusBarHeight(context: Context): Int {
        val resources = context.resources //获得状态栏高度
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // If the lookup returns 0 because the resource is missing, getDimensionPixelSize throws
        // Resources.NotFoundException.
        return resources.getDimensionPixelSize(resourceId)
    }
}
