/*
 * Shows the current user's follow and fans lists as two swipeable tabs. A list of title and
 * fragment-class pairs feeds ViewPagerFollowAdapter, and the tab layout is then bound to the
 * pager. A tab listener hides the search icon on the second tab, the icon opens ChatSearch in
 * follow mode, and the screen supplies its own back button instead of the base title bar.
 */
package com.telbemex.kotlin.ui.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView

import androidx.viewpager.widget.ViewPager

import com.androidkun.xtablayout.XTabLayout
import com.telbemex.R
import com.telbemex.bean.ChatFollowFragmentBean
import com.telbemex.kotlin.ui.adapter.ViewPagerFollowAdapter
import com.telbemex.kotlin.ui.fragment.ChatFansListFragment
import com.telbemex.kotlin.ui.fragment.ChatFollowListFragment
import com.telbemex.mvp.base.BaseActivity
import com.telbemex.mvp.presenter.NullPresenter

class ChatPersonalListActivity : BaseActivity<NullPresenter>() {
    private lateinit var viewpager: ViewPager
    private lateinit var tablayout: XTabLayout
    private lateinit var leftImgBtn: ImageView
    private lateinit var iv_search: ImageView

    override fun loadPresenter(): NullPresenter {
        return NullPresenter()
    }

    override fun initListener() {
        leftImgBtn.setOnClickListener(this)
        iv_search.setOnClickListener(this)
        tablayout.addOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: XTabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: XTabLayout.Tab?) {

            }

            override fun onTabSelected(tab: XTabLayout.Tab?) {
                // Position 1 is the second entry from initFragments; a null tab or any other
                // position shows the icon again. Until a tab is selected, the icon keeps the
                // visibility given by the layout.
                if (tab != null && tab.position == 1) {
                    iv_search.visibility = View.GONE
                } else {
                    iv_search.visibility = View.VISIBLE
                }
            }
        })
    }

    override fun initData() {

    }

    override fun initView() {
        viewpager = findViewById(R.id.viewpager)
        tablayout = findViewById(R.id.tablayout)
        leftImgBtn = findViewById(R.id.leftImgBtn)
        iv_search = findViewById(R.id.iv_search)
        initTabLayout()
    }

    override fun otherViewClick(view: View?) {
        when (view?.id) {
            R.id.leftImgBtn -> {
                finish()
            }
            R.id.iv_search -> {
                // Passes ChatSearch.FOLLOW_TYPE under ChatSearch.TYPE, so search always opens in
                // follow mode whichever tab is shown.
                val it = Intent(this, ChatSearch::class.java)
                it.putExtra(ChatSearch.TYPE, ChatSearch.FOLLOW_TYPE)
                startActivity(it)
            }
        }
    }

    fun initTabLayout() {
        val adapter = ViewPagerFollowAdapter(supportFragmentManager, initFragments())
        // Setting the limit to the page count (2 here) keeps both fragments alive while swiping
        // instead of rebuilding them.
        viewpager.offscreenPageLimit = adapter.count
        viewpager.adapter = adapter
        // Runs after the adapter is set, so the tabs are created from the pager's pages.
        tablayout.setupWithViewPager(viewpager)
    }

    /**
     * 初始化ViewPager Fragment信息
     *
     * @return 加载到ViewPager的fragment
     */
    private fun initFragments(): List<ChatFollowFragmentBean> {
        // List order fixes tab positions: index 0 is the follow list and index 1 the fans list,
        // which onTabSelected relies on.
        val list = ArrayList<ChatFollowFragmentBean>()
        list.add(
            ChatFollowFragmentBean(
                "关注",
                ChatFollowListFragment::class.java
            )
        )
        list.add(
            ChatFollowFragmentBean(
                "粉丝",
                ChatFansListFragment::class.java
            )
        )
        return list
    }

    override fun getTitleStr(): String {
        return ""
    }

    override fun getTitleId(): Int {
        return 0
    }

    override fun isTitle(): Boolean {
        return false
    }

    override fun isLeftButton(): Boolean {
        return false
    }

    override fun getLevel(): Int {
        return 2
    }

    override fun getLayoutId(): Int {
        return R.layout.ac_chat_personal_list
    }
}
