package com.telbemex.bean;

/**
 * A tab of a follow or fan pager: its title and the fragment class it shows.
 */
public class ChatFollowFragmentBean {
    private String title;
    private Class<?> fragment;

    public ChatFollowFragmentBean(String title, Class<?> fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Class<?> getFragment() {
        return fragment;
    }

    public void setFragment(Class<?> fragment) {
        this.fragment = fragment;
    }
}
