/*
 * Backs a ViewPager with a list of MainFragmentBean, where the page count is the list size and
 * each position returns that bean's fragment and title.
 */
package com.telbemex.mvp.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.telbemex.bean.MainFragmentBean

class ViewPagerMainAdapter(fm: FragmentManager, fragments: List<MainFragmentBean>) : FragmentStatePagerAdapter(
    fm
) {
    /**
     * Reads index into the list directly, so a position outside 0 until size throws.
     */
    private var mFragments=fragments;
    override fun getCount(): Int {
        return mFragments.size
    }
    override fun getItem(position: Int): Fragment {

        return mFragments.get(position).fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mFragments.get(position).title
    }
}
