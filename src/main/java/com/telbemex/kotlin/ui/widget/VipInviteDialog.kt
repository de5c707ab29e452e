/*
 * Bottom dialog for choosing whom to invite, with a follow-list tab and a fans-list tab.
 * showInvite adds it under a fixed tag. onCreate sets a titleless bottom style, and onCreateView
 * inflates the layout. onActivityCreated, once the dialog window exists, sizes the window and then
 * builds the tabs. The pages are nested in this dialog through childFragmentManager.
 */
package com.telbemex.kotlin.ui.widget

import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.telbemex.R
import com.telbemex.bean.ChatFollowFragmentBean
import com.telbemex.kotlin.ui.adapter.ViewPagerFollowAdapter
import com.telbemex.kotlin.ui.fragment.VipFansListFragment
import com.telbemex.kotlin.ui.fragment.VipFollowListFragment

import kotlinx.android.synthetic.main.dialog_vip_live_invite.*

import me.jessyan.autosize.utils.AutoSizeUtils

//选择邀请的Dialog
class VipInviteDialog : DialogFragment() {

    fun showInvite(fragmentManager: FragmentManager) {
        show(fragmentManager, "VipInviteDialog")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it is here.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog_bottom)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because DialogFragment puts the returned view into the dialog
        // itself.
        return layoutInflater.inflate(R.layout.dialog_vip_live_invite, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog and its window exist by this callback, so both assertions hold; changed
        // attributes only take effect once written back below.
        val window = dialog!!.window!!
        window.setGravity(Gravity.BOTTOM)
        val lp = window.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        // 475 dp converted to pixels for the current screen.
        lp.height = AutoSizeUtils.dp2px(window.context, 475f)
        window.attributes = lp
        val decor = window.decorView
        if (decor != null) {
            val dm = DisplayMetrics()
            window.windowManager.defaultDisplay.getMetrics(dm)
            // A transparent background, a screen-wide minimum width and zero padding let the
            // layout reach both edges.
            decor.setBackgroundColor(Color.TRANSPARENT)
            decor.minimumWidth = dm.widthPixels
            decor.setPadding(0, 0, 0, 0)
            decor.invalidate()
        }
        initTabLayout()
    }

    fun initTabLayout() {
        tv_cancel.setOnClickListener {
            dismiss()
        }
        val mFragmentList = initFragments()
        val adapter = ViewPagerFollowAdapter(childFragmentManager, mFragmentList)
        // With two pages the limit is 2, so neither page is destroyed when switching tabs.
        vp_vip_invite.offscreenPageLimit = adapter.count
        vp_vip_invite.adapter = adapter
        tablayout.setupWithViewPager(vp_vip_invite)
    }

    private fun initFragments(): MutableList<ChatFollowFragmentBean> {
        val mFragmentList = mutableListOf<ChatFollowFragmentBean>()
        // List order is tab order: the follow list first, the fans list second.
        mFragmentList.add(ChatFollowFragmentBean("我的关注", VipFollowListFragment::class.java))
        mFragmentList.add(ChatFollowFragmentBean("我的粉丝", VipFansListFragment::class.java))
        return mFragmentList
    }
}
