package com.telbemex.bean;

import androidx.fragment.app.Fragment;

/**
 * A tab of a pager: its title and the fragment it shows.
 */
public class MainFragmentBean {
    private String title;
    private Fragment fragment;

    public MainFragmentBean(String title, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
