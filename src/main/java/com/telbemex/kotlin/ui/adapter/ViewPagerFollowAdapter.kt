/*
 * Feeds a FragmentStatePagerAdapter from ChatFollowFragmentBean entries, giving one page and one
 * page title per bean.
 */
package com.telbemex.kotlin.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.telbemex.bean.ChatFollowFragmentBean

open class ViewPagerFollowAdapter(
    fm: FragmentManager,
    fragments: List<out ChatFollowFragmentBean>
) : FragmentStatePagerAdapter(fm) {
    private var mFragments: List<out ChatFollowFragmentBean> = fragments

    override fun getCount(): Int {
        return mFragments.size;
    }

    override fun getItem(position: Int): Fragment {
        // Builds a new instance through the bean's fragment on every call and casts it to
        // Fragment. FragmentStatePagerAdapter calls this whenever it needs to create a page.
        return mFragments[position].fragment.newInstance() as Fragment;
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mFragments[position].title;
    }
}
