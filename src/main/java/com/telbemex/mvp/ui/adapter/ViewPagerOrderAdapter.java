package com.telbemex.mvp.ui.adapter;

import androidx.fragment.app.FragmentManager;

import com.telbemex.bean.OrderFragmentBean;
import com.telbemex.kotlin.ui.adapter.ViewPagerFollowAdapter;

import java.util.List;

/** The order pager's tabs: a fragment class and a title each, as in the follow pager. */
public class ViewPagerOrderAdapter extends ViewPagerFollowAdapter {

    public ViewPagerOrderAdapter(FragmentManager fm, List<OrderFragmentBean> fragments) {
        super(fm, fragments);
    }
}
