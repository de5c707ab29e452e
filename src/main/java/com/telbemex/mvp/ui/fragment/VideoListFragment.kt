/*
 * Extends BaseFragment with no presenter, no title, layout id 0 and empty view, listener and data
 * hooks, so it defines no content or behaviour of its own apart from reporting level 2.
 */
package com.telbemex.mvp.ui.fragment

import android.view.View
import com.telbemex.mvp.base.BaseFragment
import com.telbemex.mvp.presenter.NullPresenter

class VideoListFragment : BaseFragment<NullPresenter>() {
    /**
     * Returns null rather than a NullPresenter instance, unlike MainSearchUser.
     */
    override fun loadPresenter(): NullPresenter? {
        return null;
    }

    override fun getTitleId(): Int {
        return -1;
    }

    override fun isTitle(): Boolean {
        return false;
    }

    override fun isLeftButton(): Boolean {
        return false;
    }

    override fun getTitleStr(): String? {
        return null;
    }

    override fun getLayoutId(): Int {
        return 0;
    }

    override fun initView() {

    }

    override fun initListener() {

    }

    override fun initData() {

    }

    override fun getLevel(): Int {
        return 2;
    }

    override fun otherViewClick(view: View?) {

    }

}
