/*
 * Displays a fixed "未能连接到互联网" title with a back button on myAppTitleBar above the
 * activity_net_error_info layout, at level 2. It loads no data, adds no listeners and handles no
 * clicks, so the layout supplies all remaining content.
 */
package com.telbemex.kotlin.ui.activity

import android.view.View

import com.telbemex.R
import com.telbemex.mvp.base.BaseActivity
import com.telbemex.mvp.presenter.NullPresenter

class NetErrorInfoActivity : BaseActivity<NullPresenter>() {
    override fun loadPresenter(): NullPresenter {
        return NullPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_net_error_info
    }

    override fun isTitle(): Boolean {
        return true
    }

    override fun getLevel(): Int {
        return 2
    }

    override fun isLeftButton(): Boolean {
        return true
    }

    override fun getTitleId(): Int {
        return R.id.myAppTitleBar
    }

    override fun getTitleStr(): String {

        return "未能连接到互联网"

    }

    override fun initData() {


    }

    override fun initListener() {

    }

    override fun initView() {
    }

    override fun otherViewClick(v: View?) {
        when (v?.id) {
        }
    }
}
