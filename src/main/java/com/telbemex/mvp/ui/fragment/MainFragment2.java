package com.telbemex.mvp.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.telbemex.R;
import com.telbemex.bean.MainFragmentBean;
import com.telbemex.kotlin.ui.activity.MainSearch;
import com.telbemex.kotlin.ui.fragment.WatchListFragment;
import com.telbemex.mvp.base.BaseFragment;
import com.telbemex.mvp.presenter.NullPresenter;
import com.telbemex.mvp.ui.activity.ChatActivity;
import com.telbemex.mvp.ui.activity.SearchActivity;
import com.telbemex.mvp.ui.adapter.ViewPagerMainAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab: the feed, the viewing rooms and the companions in tabs, with the show search, the
 * room and user search and the conversation list above them.
 */
public class MainFragment2 extends BaseFragment<NullPresenter> {

    @Override
    protected NullPresenter loadPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_main2;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected String getTitleStr() {
        return null;
    }

    @Override
    protected boolean isLeftButton() {
        return false;
    }

    @Override
    protected boolean isTitle() {
        return false;
    }

    @Override
    protected int getLevel() {
        return 0;
    }

    @Override
    protected void initView() {
        List<MainFragmentBean> fragments = new ArrayList<>();
        fragments.add(new MainFragmentBean("首页", new MainFragment()));
        fragments.add(new MainFragmentBean("放映厅", new LiveListFragment()));
        fragments.add(new MainFragmentBean("陪看", new WatchListFragment()));
        ViewPager viewPager = findViewById(R.id.vp_main);
        viewPager.setAdapter(new ViewPagerMainAdapter(getChildFragmentManager(), fragments));
        viewPager.setOffscreenPageLimit(fragments.size());
        XTabLayout tabLayout = findViewById(R.id.tab_main);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_search).setOnClickListener(this);
        findViewById(R.id.iv_search_room).setOnClickListener(this);
        findViewById(R.id.iv_chat).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void otherViewClick(View view) {
        if (view.getId() == R.id.iv_search) {
            startActivity(new Intent(getContext(), MainSearch.class));
        } else if (view.getId() == R.id.iv_search_room) {
            startActivity(new Intent(getContext(), SearchActivity.class));
        } else if (view.getId() == R.id.iv_chat) {
            startActivity(new Intent(getContext(), ChatActivity.class));
        }
    }
}
